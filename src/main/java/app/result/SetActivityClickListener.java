/*
 * One listener class serves every row of the settings screen. The mode fixed at construction picks
 * the action: each action either closes the screen or starts an activity or an intent.
 */
package app.result;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.torravex.art.fantasy.R;
import com.torravex.art.fantasy.ui.LangueActivity;
import com.torravex.art.fantasy.ui.SetActivity;

/** The settings entries: 0 back, 1 rate (store page), 2 language, 3 feedback (email), 4 privacy page. */
public final class SetActivityClickListener implements View.OnClickListener {
    public final SetActivity activity;
    public final int mode;

    public SetActivityClickListener(SetActivity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0:
                activity.finish();
                return;
            case 1:
                // The store URL resource is a format string filled with this app's package name,
                // so the link follows whatever package the build runs as.
                activity.startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse(activity.getString(R.string.store_page_url, activity.getPackageName()))));
                return;
            case 2:
                activity.startActivity(new Intent(activity, LangueActivity.class));
                return;
            case 3:
                // ACTION_SENDTO with a mailto URI limits the handlers to email apps. The address
                // comes from a resource, and the subject goes in EXTRA_SUBJECT.
                Intent email = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + activity.getString(R.string.feedback_email)));
                email.putExtra(Intent.EXTRA_SUBJECT, activity.getString(R.string.feedback_subject));
                activity.startActivity(email);
                return;
            // Every mode not listed above, 4 or any other number, opens the privacy page.
            default:
                activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(activity.getString(R.string.privacy_url))));
        }
    }
}
