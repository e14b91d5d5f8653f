/*
 * Handles one Glide bitmap request for the result picture. On failure it schedules a fresh request
 * through activity.loadImage, which gets a try count one higher. On success, or after the last
 * try, it hides the loading layout in the activity's binding.
 */
package app.result;

import android.graphics.Bitmap;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.torravex.art.fantasy.ui.ResultImageActivity;

/**
 * Glide listener of the result picture. A failed load is tried again one second later, up to the
 * activity's maxCount tries, then logged; a loaded picture hides the loading spinner.
 */
public final class ImageLoadListener implements RequestListener<Bitmap> {
    /**
     * This is a try count, not a time. The wait is fixed at 1000 ms, and each retry passes delay +
     * 1 to loadImage.
     */
    public final int delay;
    public final AppCompatImageView imageView;
    public final RequestOptions options;
    public final ResultImageActivity activity;
    public final String path;

    public ImageLoadListener(int delay, AppCompatImageView imageView, RequestOptions options,
            ResultImageActivity activity, String path) {
        this.delay = delay;
        this.imageView = imageView;
        this.options = options;
        this.activity = activity;
        this.path = path;
    }

    @Override
    public boolean onLoadFailed(GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
        // With maxCount 3 and a first load made with 0, the tries 0, 1 and 2 each schedule another
        // load. The load made with 3 logs the failure and stops, so there are four loads in all.
        if (delay < activity.getMaxCount()) {
            // Glide does not allow starting a load from inside its own callback, and it would restart an
            // equivalent failed request on the view (with its old listener), so the view is cleared first.
            imageView.postDelayed(() -> {
                Glide.with(imageView.getContext()).clear(imageView);
                activity.loadImage(path, imageView, options, delay + 1);
            }, 1000L);
        } else {
            activity.logLoadFailure(path);
            activity.getBinding().llImaLoading.setVisibility(View.GONE);
        }
        // Returning false lets Glide go on with its normal failure handling of the target, such as
        // showing an error drawable.
        return false;
    }

    @Override
    public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource,
            boolean isFirstResource) {
        // Returning false below still lets Glide put the bitmap into the target view.
        activity.getBinding().llImaLoading.setVisibility(View.GONE);
        return false;
    }
}
