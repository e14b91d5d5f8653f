// Stand-in for a library's activity controller (R8-merged into ClickHandler kind 2): its state and activity.
package controller;

import android.app.Activity;

public final class ActivityController {
    public int state;
    public Activity activity;
}
