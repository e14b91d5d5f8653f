package app.result;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import app.databinding.ResultImageBinding;

/**
 * Observes the screen's lifecycle. On ON_DESTROY it clears Glide's load into resultImage, using
 * the root view's context.
 */
public final class ImageLifecycleObserver implements LifecycleObserver {
    public final ResultImageBinding binding;

    public ImageLifecycleObserver(ResultImageBinding resultImageBinding) {
        this.binding = resultImageBinding;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public final void onDestroy() {
        ResultImageBinding resultImageBinding = this.binding;
        com.bumptech.glide.Glide.with(resultImageBinding.root.getContext())
                .clear(resultImageBinding.resultImage);
    }
}
