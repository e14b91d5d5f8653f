// Stand-in for the FirebaseApp that firebase-auth's token refresher is built with (firebase-auth is
// not served); only used as a type here.
package core.base;

public class AuthStateChecker {
}
