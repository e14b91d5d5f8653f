// Stand-in for Firebase Realtime Database's core.RepoInfo (the database client is not served); only
// used as a map key here.
package engine;

public final class RepoInfo {
}
