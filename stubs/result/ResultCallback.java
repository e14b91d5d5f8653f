// Stand-in for androidx.activity.result.ActivityResultCallback as R8 left it.
package result;

public interface ResultCallback {
    void onResult(Object result);
}
