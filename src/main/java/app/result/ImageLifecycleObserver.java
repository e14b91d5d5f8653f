package app.result;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import app.databinding.ResultImageBinding;

/**
 * Observes the screen's lifecycle. On ON_DESTROY it passes resultImage, wrapped, to a call made
 * with the root view's context.
 */
public final class ImageLifecycleObserver implements LifecycleObserver {
    public final ResultImageBinding binding;

    public ImageLifecycleObserver(ResultImageBinding resultImageBinding) {
        this.binding = resultImageBinding;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public final void onDestroy() {
        ResultImageBinding resultImageBinding = this.binding;
        com.bumptech.glide.b_2.d(resultImageBinding.root.getContext())
                .k(new com.bumptech.glide.m_2(resultImageBinding.resultImage));
    }
}
