/*
 * Completes the coroutine that waits for an ID token, either resuming it with the token or
 * throwing into it.
 */
package ai.imagegen

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.firebase.auth.GetTokenResult
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

/** Resumes [continuation] with the user's ID token; [kind] tells the callers apart (0 after sign-in, 1 for a signed-in user). */
class IdTokenListener(
    private val continuation: CancellableContinuation<String>,
    private val kind: Int
) : OnCompleteListener<GetTokenResult> {
    override fun onComplete(task: Task<GetTokenResult>) {
        if (task.isSuccessful) {
            // A token that comes back null resumes the coroutine with an empty string.
            continuation.resume(task.result.token.orEmpty())
        } else {
            // If the failed task carries no exception, an IllegalStateException is thrown into the
            // coroutine.
            continuation.resumeWithException(task.exception ?: IllegalStateException("No ID token"))
        }
    }
}
