// Stand-in for firebase-auth's GetTokenResult (not served): the ID token.
package authresult;

public class AuthTokenResult {
    public String token;
}
