// Stand-in for com.google.firebase.FirebaseApiNotAvailableException (firebase-auth interop, not served).
package core.base;

public class UnavailableException extends BaseException {
    public UnavailableException(String message) {
        super(message);
    }
}
