/*
 * Handles the generate screen's clicks with a single listener class, choosing the behaviour by the
 * action code given at construction. Action 0 opens a system image picker, actions 1 and 3 open
 * ProActivity, and action 2 opens SetActivity. Action 3 also dismisses the fragment's current
 * loading dialog, which showAdDialog sets to the ad tips dialog.
 */
package app.history;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.view.View;
import android.widget.Toast;

import com.torravex.art.fantasy.R;
import com.torravex.art.fantasy.ui.ProActivity;
import com.torravex.art.fantasy.ui.SetActivity;

import kotlin.jvm.internal.Intrinsics;

public final class GenerateClickListener implements View.OnClickListener {

    public final int action;
    public final GenerateFragment fragment;

    public GenerateClickListener(GenerateFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                {
                    int code = GenerateFragment.requestCode;
                    Intrinsics.checkNotNullParameter(fragment, "this$0");
                    final Intent intent = new Intent("android.intent.action.GET_CONTENT");
                    intent.setType("image/*");
                    try {
                        fragment.pickImageLauncher.launch(intent);
                    } catch (Exception unused) {
                        Context applicationContext = fragment.getContext();
                        Context applicationContext2 = fragment.getContext();
                        Resources resources;
                        String string;
                        if (applicationContext2 != null && (resources = applicationContext2.getResources()) != null) {
                            string = resources.getString(R.string.no_picker);
                        } else {
                            string = null;
                        }
                        Toast.makeText(applicationContext, string, Toast.LENGTH_SHORT).show();
                    }
                    return;
                }
            case 1:
                {
                    int code = GenerateFragment.requestCode;
                    Intrinsics.checkNotNullParameter(fragment, "this$0");
                    final Intent intent3 = new Intent(fragment.getContext(), ProActivity.class);
                    fragment.startActivity(intent3);
                    return;
                }
            case 2:
                {
                    int code = GenerateFragment.requestCode;
                    Intrinsics.checkNotNullParameter(fragment, "this$0");
                    final Intent intent2 = new Intent(fragment.getContext(), SetActivity.class);
                    Context context = fragment.getContext();
                    // This activity is started through the context and is skipped when the
                    // fragment has no context. The ProActivity cases, by contrast, start through
                    // the fragment.
                    if (context != null) {
                        context.startActivity(intent2);
                    }
                    return;
                }
            // Action 3 belongs to the Pro button of the ad tips dialog. After ProActivity is
            // started, that dialog is dismissed so it closes as the Pro page opens.
            default:
                {
                    int code = GenerateFragment.requestCode;
                    Intrinsics.checkNotNullParameter(fragment, "this$0");
                    final Intent intent4 = new Intent(fragment.getContext(), ProActivity.class);
                    fragment.startActivity(intent4);
                    final Dialog dialog = this.fragment.loadingDialog;
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                    return;
                }
        }
    }
}
