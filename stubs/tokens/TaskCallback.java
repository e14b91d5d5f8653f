// Stand-in for Firebase Realtime Database's TokenProvider.TokenChangeListener as R8 left it (a type here).
package tokens;

public interface TaskCallback {
}
