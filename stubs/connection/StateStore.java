// Stand-in for Firebase Realtime Database's connection.Connection type as R8 left it (the database
// client is not served); only used as a type here.
package connection;

public interface StateStore {
}
