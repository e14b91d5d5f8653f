/*
 * Listens to one progress animator and restarts it from its own end callback, so a single listener
 * object carries the per-run state across every repeat. Its two fields belong to whichever run
 * started last.
 */
package app.result;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.os.SystemClock;

/**
 * Keeps the result screen's progress-bar sweep running: a sweep that played starts again when it
 * ends, until it is cancelled (an image arrived, or startLoading restarts it). A sweep that ended
 * at once (animations switched off) is not repeated, so the bar does not spin every frame.
 */
public final class AnimationEndListener extends AnimatorListenerAdapter {
    private boolean cancelled;
    private long startedAt;

    @Override
    public void onAnimationStart(Animator animation) {
        // This is reset at each start because the restart below reuses this listener, so a cancel
        // from an earlier run must not stop a new one.
        cancelled = false;
        startedAt = SystemClock.uptimeMillis();
    }

    @Override
    public void onAnimationCancel(Animator animation) {
        cancelled = true;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // Android calls cancel and then end, so a cancelled sweep reaches this line with the flag
        // set and stops. For a start at uptime 5000 ms, an end at 5000 ms is not repeated and an
        // end at 5600 ms starts the next sweep.
        if (!cancelled && SystemClock.uptimeMillis() > startedAt) {
            animation.start();
        }
    }
}
