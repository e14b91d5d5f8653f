/*
 * Main screen with three bottom tabs, for home, head and history, which share one fragment
 * container. initView observes ActivityTracker's live data, shows the home fragment and gives each
 * tab card a MainMenuClickListener with its index. It also makes this activity the purchases
 * customer-info listener and shows a banner ad only when the stored config allows it. showFragment
 * swaps the fragment and restyles all three tabs with styleActiveTab and styleInactiveTab.
 * onDestroy clears the shared NavigationHelper holder when it points to this activity.
 */
package com.torravex.art.fantasy.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.data.AppPreferences;

import base.BaseActivity;
import base.BaseBindingFragment;

import app.result.MainActivityHolder;
import app.result.MainMenuClickListener;
import app.result.ObserverCallback;

import com.google.android.gms.ads.AdView;
import com.google.android.material.card.MaterialCardView;
import com.google.gson.Gson;
import com.revenuecat.purchases.CustomerInfo;
import com.revenuecat.purchases.Purchases;
import com.revenuecat.purchases.interfaces.UpdatedCustomerInfoListener;
import com.torravex.art.fantasy.R;
import com.torravex.art.fantasy.bean.FireBaseConfig;
import com.torravex.art.fantasy.widget.FontTextView;

import common.ActivityTracker;

import app.ui.NavigationHelper;

import databinding.MainBinding;

import androidx.fragment.app.FragmentManager;

import app.history.HomeFragment;

import kotlin.jvm.internal.Intrinsics;

import viewmodel.AppViewModel;

public final class MainActivity extends BaseActivity implements UpdatedCustomerInfoListener {

    public static final int DEFAULT_TAB = 0;

    @Override
    public final void onPreCreate() {
    }

    @Override
    public final ViewBinding inflateBinding() {
        View inflate = getLayoutInflater().inflate(R.layout.activity_main, (ViewGroup) null, false);
        // i always holds the ID being checked, so the exception names the first missing view. The
        // bottom_navigation view is only checked for presence and is not passed to the binding.
        int i = R.id.bottom_navigation;
        if (((ConstraintLayout) ViewBindings.findChildViewById(inflate, R.id.bottom_navigation)) != null) {
            i = R.id.card_head;
            MaterialCardView materialCardView = (MaterialCardView) ViewBindings.findChildViewById(inflate, R.id.card_head);
            if (materialCardView != null) {
                i = R.id.card_history;
                MaterialCardView materialCardView2 = (MaterialCardView) ViewBindings.findChildViewById(inflate, R.id.card_history);
                if (materialCardView2 != null) {
                    i = R.id.card_home;
                    MaterialCardView materialCardView3 = (MaterialCardView) ViewBindings.findChildViewById(inflate, R.id.card_home);
                    if (materialCardView3 != null) {
                        i = R.id.fl_ad;
                        FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(inflate, R.id.fl_ad);
                        if (frameLayout != null) {
                            i = R.id.fragment_container;
                            FrameLayout frameLayout2 = (FrameLayout) ViewBindings.findChildViewById(inflate, R.id.fragment_container);
                            if (frameLayout2 != null) {
                                i = R.id.iv_head;
                                AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(inflate, R.id.iv_head);
                                if (appCompatImageView != null) {
                                    i = R.id.iv_history;
                                    AppCompatImageView appCompatImageView2 = (AppCompatImageView) ViewBindings.findChildViewById(inflate, R.id.iv_history);
                                    if (appCompatImageView2 != null) {
                                        i = R.id.iv_home;
                                        AppCompatImageView appCompatImageView3 = (AppCompatImageView) ViewBindings.findChildViewById(inflate, R.id.iv_home);
                                        if (appCompatImageView3 != null) {
                                            i = R.id.tv_head;
                                            FontTextView fontTextView = (FontTextView) ViewBindings.findChildViewById(inflate, R.id.tv_head);
                                            if (fontTextView != null) {
                                                i = R.id.tv_history;
                                                FontTextView fontTextView2 = (FontTextView) ViewBindings.findChildViewById(inflate, R.id.tv_history);
                                                if (fontTextView2 != null) {
                                                    i = R.id.tv_home;
                                                    FontTextView fontTextView3 = (FontTextView) ViewBindings.findChildViewById(inflate, R.id.tv_home);
                                                    if (fontTextView3 != null) {
                                                        // The root is cast to ConstraintLayout, so the
                                                        // layout's root must be one.
                                                        return new MainBinding((ConstraintLayout) inflate, materialCardView, materialCardView2, materialCardView3, frameLayout, frameLayout2, appCompatImageView, appCompatImageView2, appCompatImageView3, fontTextView, fontTextView2, fontTextView3);
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    @Override
    public final Class getViewModelClass() {
        return AppViewModel.class;
    }

    @Override
    public final void onPostCreate() {
    }

    @Override
    public final void initView() {
        // Observed with this activity as the lifecycle owner, so LiveData drops the observer once
        // the activity is destroyed.
        ActivityTracker.liveData.observe(this, new ObserverCallback(this, 0));
        // Index 0 gives the home tab styling and matches the home fragment.
        showFragment(0, new HomeFragment());
        ((MainBinding) getBinding()).cardHome.setOnClickListener(new MainMenuClickListener(this, 0));
        ((MainBinding) getBinding()).cardHead.setOnClickListener(new MainMenuClickListener(this, 1));
        ((MainBinding) getBinding()).cardHistory.setOnClickListener(new MainMenuClickListener(this, 2));
        // Replaces the listener set in the Application class, so later updates go to onReceived
        // below, which does nothing beyond a null check.
        Purchases.Companion.getSharedInstance().setUpdatedCustomerInfoListener(this);
        try {
            // A missing key yields the empty default, and a null value is turned into the empty
            // string, so both end in the else branch that hides the ad frame.
            String fireBaseConfig = AppPreferences.sharedPreferences.getString("imageApiModels", "");
            if (fireBaseConfig == null) {
                fireBaseConfig = "";
            }
            // The && stops before Gson when the string is empty. Malformed JSON, or a JSON null
            // that leaves nothing to call getAdShow on, throws and is handled by the catch below.
            if (fireBaseConfig.length() > 0
                    && new Gson().fromJson(fireBaseConfig, FireBaseConfig.class).getAdShow()) {
                AdView adBanner = NavigationHelper.createAdBanner(this, ((MainBinding) getBinding()).flAd.getWidth());
                // Stored in a static field that onDestroy clears again for this activity.
                NavigationHelper.helper = new MainActivityHolder(this);
                ((MainBinding) getBinding()).flAd.addView(adBanner);
            } else {
                ((MainBinding) getBinding()).flAd.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            ((MainBinding) getBinding()).flAd.setVisibility(View.GONE);
        }
    }

    /**
     * Multiplies dp by the screen density and rounds to the nearest pixel. For example, at density
     * 2.75, 24 becomes 66 and 18 becomes 49.5, which rounds to 50. NaN throws instead, because
     * Math.round would turn it into 0.
     */
    public final int dpToPx(int i) {
        float f = i;
        float f2 = this.getResources().getDisplayMetrics().density;
        if (Float.isNaN(f * f2)) {
            throw new IllegalArgumentException("Cannot round NaN value.");
        }
        return Math.round(f * f2);
    }

    /**
     * Replacing the fragment removes whatever was in the container. commit schedules the
     * transaction rather than running it at once. i chooses the styling: 0 means home, 1 means
     * head, and any other value means history.
     */
    public final void showFragment(int i, BaseBindingFragment fragment) {
        // Replace the fragment in the container and commit the transaction.
        FragmentManager fragmentManager = getSupportFragmentManager();
        fragmentManager.beginTransaction().replace(R.id.fragment_container, fragment).commit();
        // Trace for i = 1: head becomes active, home and history become inactive, and the early
        // return skips the trailing block that would reset head. For i = 2: history becomes
        // active, home inactive, then the code falls through to head inactive. For i = 0: home
        // becomes active, history inactive, then head inactive.
        if (i != 0) {
            if (1 == i) {
                FontTextView tvHead = ((MainBinding) getBinding()).tvHead;
                Intrinsics.checkNotNullExpressionValue(tvHead, "tvHead");
                AppCompatImageView ivHead = ((MainBinding) getBinding()).ivHead;
                Intrinsics.checkNotNullExpressionValue(ivHead, "ivHead");
                styleActiveTab(tvHead, ivHead, R.drawable.ic_head_select);
                FontTextView tvHome = ((MainBinding) getBinding()).tvHome;
                Intrinsics.checkNotNullExpressionValue(tvHome, "tvHome");
                AppCompatImageView ivHome = ((MainBinding) getBinding()).ivHome;
                Intrinsics.checkNotNullExpressionValue(ivHome, "ivHome");
                styleInactiveTab(tvHome, ivHome, R.mipmap.ic_home_nomal);
                FontTextView tvHistory = ((MainBinding) getBinding()).tvHistory;
                Intrinsics.checkNotNullExpressionValue(tvHistory, "tvHistory");
                AppCompatImageView ivHistory = ((MainBinding) getBinding()).ivHistory;
                Intrinsics.checkNotNullExpressionValue(ivHistory, "ivHistory");
                styleInactiveTab(tvHistory, ivHistory, R.drawable.ic_history);
                return;
            } else {
                FontTextView tvHistory = ((MainBinding) getBinding()).tvHistory;
                Intrinsics.checkNotNullExpressionValue(tvHistory, "tvHistory");
                AppCompatImageView ivHistory = ((MainBinding) getBinding()).ivHistory;
                Intrinsics.checkNotNullExpressionValue(ivHistory, "ivHistory");
                styleActiveTab(tvHistory, ivHistory, R.drawable.ic_history_select);
                FontTextView tvHome = ((MainBinding) getBinding()).tvHome;
                Intrinsics.checkNotNullExpressionValue(tvHome, "tvHome");
                AppCompatImageView ivHome = ((MainBinding) getBinding()).ivHome;
                Intrinsics.checkNotNullExpressionValue(ivHome, "ivHome");
                styleInactiveTab(tvHome, ivHome, R.mipmap.ic_home_nomal);
            }
        } else {
            FontTextView tvHome = ((MainBinding) getBinding()).tvHome;
            Intrinsics.checkNotNullExpressionValue(tvHome, "tvHome");
            AppCompatImageView ivHome = ((MainBinding) getBinding()).ivHome;
            Intrinsics.checkNotNullExpressionValue(ivHome, "ivHome");
            styleActiveTab(tvHome, ivHome, R.mipmap.ic_home_select);
            FontTextView tvHistory = ((MainBinding) getBinding()).tvHistory;
            Intrinsics.checkNotNullExpressionValue(tvHistory, "tvHistory");
            AppCompatImageView ivHistory = ((MainBinding) getBinding()).ivHistory;
            Intrinsics.checkNotNullExpressionValue(ivHistory, "ivHistory");
            styleInactiveTab(tvHistory, ivHistory, R.drawable.ic_history);
        }
        FontTextView tvHead = ((MainBinding) getBinding()).tvHead;
        Intrinsics.checkNotNullExpressionValue(tvHead, "tvHead");
        AppCompatImageView ivHead = ((MainBinding) getBinding()).ivHead;
        Intrinsics.checkNotNullExpressionValue(ivHead, "ivHead");
        styleInactiveTab(tvHead, ivHead, R.drawable.ic_head);
    }

    /**
     * The active tab gets the main text color, 12 sp text and a 24 dp icon. The icon is drawn as
     * the view's background, not its image.
     */
    public final void styleActiveTab(FontTextView tabText, AppCompatImageView tabIcon, int tabIconResource) {
        tabText.setTextColor(ContextCompat.getColor(this, R.color.text_color));
        tabIcon.setBackgroundResource(tabIconResource);
        tabText.setTextSize(12.0f);
        ViewGroup.LayoutParams params = tabIcon.getLayoutParams();
        // Width and height are set to the same value, so the icon stays square.
        params.width = params.height = dpToPx(24);
        tabIcon.setLayoutParams(params);
    }

    /**
     * The inactive style mirrors the active one with the navigation text color, 10 sp text and an
     * 18 dp icon, so switching tabs visibly shrinks the old tab.
     */
    public final void styleInactiveTab(FontTextView tabText, AppCompatImageView tabIcon, int tabIconResource) {
        tabText.setTextColor(ContextCompat.getColor(this, R.color.text_nav_color));
        tabIcon.setBackgroundResource(tabIconResource);
        tabText.setTextSize(10.0f);
        ViewGroup.LayoutParams params = tabIcon.getLayoutParams();
        params.width = params.height = dpToPx(18);
        tabIcon.setLayoutParams(params);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The shared holder lets go of this screen, so a destroyed activity is not kept alive.
        if (NavigationHelper.helper != null && NavigationHelper.helper.activity == this) {
            NavigationHelper.helper = null;
        }
    }

    @Override
    public final void onReceived(CustomerInfo customerInfo) {
        // The only work done on a customer-info update is this null check.
        Intrinsics.checkNotNullParameter(customerInfo, "customerInfo");
    }
}
