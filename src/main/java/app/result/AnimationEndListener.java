package app.result;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

/**
 * Keeps the result screen's progress-bar sweep running: the sequence starts again each time it
 * ends, until it is cancelled (an image arrived, or startLoading restarts it).
 */
public final class AnimationEndListener extends AnimatorListenerAdapter {
    private boolean cancelled;

    @Override
    public void onAnimationStart(Animator animation) {
        cancelled = false;
    }

    @Override
    public void onAnimationCancel(Animator animation) {
        cancelled = true;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        if (!cancelled) {
            animation.start();
        }
    }
}
