package app.history;

import activityresult.ResultCallback;
import activityresult.ResultData;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import databinding.FragmentHeadBinding;

import kotlin.jvm.internal.Intrinsics;

import rewarddata.EarnedReward;

import rewards.RewardListener;

/**
 * Acts as both the image picker result callback and the reward listener that
 * ResultDialogClickListener passes to loadRewardedAd.
 */
public final class ImagePickResultListener implements ResultCallback, RewardListener {
    public final GenerateFragment fragment;

    public ImagePickResultListener(GenerateFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onResult(Object obj) {
        ResultData activityResult = (ResultData) obj;
        int code = GenerateFragment.requestCode;
        Intrinsics.checkNotNullParameter(this.fragment, "this$0");
        // -1 is Activity.RESULT_OK, so a cancelled pick changes nothing.
        if (activityResult.resultCode == -1) {
            Intent intent = activityResult.data;
            Uri uri;
            if (intent != null) {
                uri = intent.getData();
            } else {
                uri = null;
            }
            // The views and selectedImageUri update only when the result carries a URI.
            if (uri != null) {
                ((FragmentHeadBinding) this.fragment.getBinding()).ivLocalFile.setImageURI(uri);
                ((FragmentHeadBinding) this.fragment.getBinding()).cardGenerate.setVisibility(View.VISIBLE);
                ((FragmentHeadBinding) this.fragment.getBinding()).cardLocal.setVisibility(View.VISIBLE);
                this.fragment.selectedImageUri = uri;
            }
        }
    }

    /**
     * The reward item itself is not used here.
     */
    @Override
    public final void onUserEarnedReward(EarnedReward rewardItem) {
        int code = GenerateFragment.requestCode;
        Intrinsics.checkNotNullParameter(this.fragment, "this$0");
    }
}
