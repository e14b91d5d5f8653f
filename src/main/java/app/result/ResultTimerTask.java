/*
 * Runs one step of ResultImageActivity's result screen: mode 0 shows loadingView and hides
 * placeholderView, and every other mode is a progress tick. Each tick adds 0.01 to the activity's
 * progress and shows it with two decimals and an "s". Once progress reaches the stored time_delay
 * plus 60, the tick shows the conti_fail_tipsl message and closes the screen.
 */
package app.result;

import android.content.SharedPreferences;
import android.view.View;
import android.widget.Toast;

import app.data.AppPreferences;

import com.torravex.art.fantasy.R;
import com.torravex.art.fantasy.ui.ResultImageActivity;

import java.util.Arrays;

import kotlin.jvm.internal.Intrinsics;

public final class ResultTimerTask implements Runnable {
    public final int mode;
    public final ResultImageActivity activity;

    public ResultTimerTask(ResultImageActivity activity, int i) {
        this.mode = i;
        this.activity = activity;
    }

    @Override
    public final void run() {
        int i = this.mode;
        ResultImageActivity activity = this.activity;

        switch (i) {
            case 0:
                int requestCode = ResultImageActivity.DEFAULT_CODE;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.getBinding().loadingView.setVisibility(View.VISIBLE);
                activity.getBinding().placeholderView.setVisibility(View.GONE);
                return;

            default:
                int requestCode2 = TimerConstants.VALUE;
                Intrinsics.checkNotNullParameter(activity, "this$0");

                // Example: after 150 ticks progress is about 1.50 and the text reads "1.50s".
                // Repeated 0.01 steps do not add up exactly, but %.2f rounds the shown value.
                activity.progress += 0.01;
                activity.getBinding().timerText.setText(
                        String.format("%.2f", Arrays.copyOf(new Object[]{Double.valueOf(activity.progress)}, 1)) + "s"
                );

                SharedPreferences sharedPref = AppPreferences.sharedPreferences;
                if (sharedPref == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("sharedPreferences");
                    throw null;
                }

                // Give up once the counter passes the stored delay by 60
                int delayMillis = sharedPref.getInt("time_delay", 180);
                // Example: with time_delay stored as 30 the limit is 90; with no stored value it
                // is 180 + 60 = 240.
                if (activity.progress >= delayMillis + 60) {
                    String fail = activity.getResources().getString(R.string.conti_fail_tipsl);
                    Intrinsics.checkNotNullExpressionValue(fail, "getString(...)");
                    // Uses the shared Toast, which is created on first use and given new text
                    // afterwards.
                    Toast toast = com.bumptech.glide.e_2.z;
                    if (toast == null) {
                        com.bumptech.glide.e_2.z = Toast.makeText(activity, fail, Toast.LENGTH_SHORT);
                    } else {
                        toast.setText(fail);
                    }
                    Toast current = com.bumptech.glide.e_2.z;
                    Intrinsics.checkNotNull(current);
                    current.show();
                    activity.finish();
                }
                return;
        }
    }
}
