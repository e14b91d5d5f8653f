/*
 * Turns the anonymous sign-in Task into a coroutine result. On success it asks the signed-in user
 * for an ID token and passes the same continuation to IdTokenListener, which resumes it.
 */
package ai.imagegen

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.firebase.auth.AuthResult
import com.google.firebase.auth.FirebaseAuth
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resumeWithException

/** After the anonymous sign-in, asks the new user for its ID token and resumes [continuation] with it. */
class AnonymousSignInListener(
    private val auth: FirebaseAuth,
    private val forceRefresh: Boolean,
    private val continuation: CancellableContinuation<String>
) : OnCompleteListener<AuthResult> {
    override fun onComplete(task: Task<AuthResult>) {
        val user = auth.currentUser
        // A successful task with no current user also counts as a failure. The task's exception is
        // thrown into the coroutine when there is one, otherwise an IllegalStateException.
        if (!task.isSuccessful || user == null) {
            continuation.resumeWithException(task.exception ?: IllegalStateException("Anonymous sign-in failed"))
            return
        }
        user.getIdToken(forceRefresh).addOnCompleteListener(IdTokenListener(continuation, 0))
    }
}
