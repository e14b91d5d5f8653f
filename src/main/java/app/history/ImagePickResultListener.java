/*
 * Receives the image picker's result for GenerateFragment. It also serves as the reward listener
 * passed to AdManager when a rewarded ad is loaded.
 */
package app.history;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;

import kotlin.jvm.internal.Intrinsics;

public final class ImagePickResultListener implements ActivityResultCallback<ActivityResult>, OnUserEarnedRewardListener {
    public final GenerateFragment fragment;

    public ImagePickResultListener(GenerateFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onActivityResult(ActivityResult activityResult) {
        int code = GenerateFragment.requestCode;
        Intrinsics.checkNotNullParameter(this.fragment, "this$0");
        // A cancelled pick, or a result without a URI, changes nothing, so any previous selection
        // stays in place.
        if (activityResult.getResultCode() == Activity.RESULT_OK) {
            Intent intent = activityResult.getData();
            Uri uri;
            if (intent != null) {
                uri = intent.getData();
            } else {
                uri = null;
            }
            if (uri != null) {
                // Shows the preview, reveals the generate and local cards, and keeps the URI so
                // openResultPage can pass it on.
                this.fragment.getBinding().ivLocalFile.setImageURI(uri);
                this.fragment.getBinding().cardGenerate.setVisibility(View.VISIBLE);
                this.fragment.getBinding().cardLocal.setVisibility(View.VISIBLE);
                this.fragment.selectedImageUri = uri;
            }
        }
    }

    @Override
    public final void onUserEarnedReward(RewardItem rewardItem) {
        int code = GenerateFragment.requestCode;
        Intrinsics.checkNotNullParameter(this.fragment, "this$0");
    }
}
