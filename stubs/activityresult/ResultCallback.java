// Stand-in for androidx.activity.result.ActivityResultCallback<ActivityResult> under the name ImagePickResultListener
// implements: the real callback is handed on to onResult with the result as a ResultData.
package activityresult;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

public interface ResultCallback extends ActivityResultCallback<ActivityResult> {
    void onResult(Object result);

    @Override
    default void onActivityResult(ActivityResult result) {
        onResult(new ResultData(result.getResultCode(), result.getData()));
    }
}
