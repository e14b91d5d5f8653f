// Stand-in for firebase-auth-interop's InternalAuthProvider (not served); the FirebaseAuth
// stand-in implements it.
package authsupport;

public interface FirebaseAuthHolder {
}
