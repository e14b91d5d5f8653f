/*
 * Click handler whose index picks a main tab. Index 0 shows a new home fragment in slot 0, index 1
 * a generate fragment in slot 1, and any other index a history fragment in slot 2. Every click
 * creates a fresh fragment instance.
 */
package app.result;

import android.view.View;

import app.history.GenerateFragment;
import app.history.HistoryFragment;
import app.history.HomeFragment;

import com.torravex.art.fantasy.ui.MainActivity;

import kotlin.jvm.internal.Intrinsics;

public final class MainMenuClickListener implements View.OnClickListener {
    public final int index;
    public final MainActivity activity;

    public MainMenuClickListener(MainActivity mainActivity, int i) {
        this.index = i;
        this.activity = mainActivity;
    }

    public final void onClick(View view) {
        switch (this.index) {
            case 0:
                int i = MainActivity.DEFAULT_TAB;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.showFragment(0, new HomeFragment());
                return;
            case 1:
                int i2 = MainActivity.DEFAULT_TAB;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.showFragment(1, new GenerateFragment());
                return;
            // Every index other than 0 or 1, including negative ones, opens history.
            default:
                int i3 = MainActivity.DEFAULT_TAB;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.showFragment(2, new HistoryFragment());
                return;
        }
    }
}
