// Stand-in for Firebase Auth's reCAPTCHA config holder (R8 name, not served), read by Firebase Auth internals merged
// into NavigationHelper; only library code reaches them.
package j1;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.android.recaptcha.RecaptchaAction;

public class a_2 {
    /** The project's reCAPTCHA config. */
    public Object b;

    /** The reCAPTCHA token task for an action. */
    public Task e(String identifier, Boolean forceRefresh, RecaptchaAction action) {
        return Tasks.forResult(null);
    }
}
