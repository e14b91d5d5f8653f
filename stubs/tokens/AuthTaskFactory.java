// Stand-in for Firebase Realtime Database's core.TokenProvider as R8 left it (a type here).
package tokens;

public interface AuthTaskFactory {
}
