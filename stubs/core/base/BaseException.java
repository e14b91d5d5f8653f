// Stand-in for com.google.firebase.FirebaseException as the decompiled subclasses call it: the
// served one refuses a null message, and those subclasses pass null.
package core.base;

public class BaseException extends Exception {
    public BaseException(String message) {
        super(message);
    }
}
