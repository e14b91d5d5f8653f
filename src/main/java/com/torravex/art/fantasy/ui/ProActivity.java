/*
 * Builds a subscription screen. inflateBinding checks the activity_pro layout for every required
 * view and wraps them in a ProActivityBinding, and setupViews then wires behavior onto that
 * binding. setupViews subscribes to EventBus, hides the purchase button when the stored
 * isSubscribed value is non-empty, prepares the overflow popup and attaches click listeners.
 * showMorePopup reads ivMore from the binding, so it must run after inflateBinding has produced
 * it. It stores the popup and the anchor coordinates in public fields that this class does not
 * read itself, and offering is never assigned here.
 */
package com.torravex.art.fantasy.ui;

import android.content.SharedPreferences;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.data.AppPreferences;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;
import com.revenuecat.purchases.Offering;
import com.torravex.art.fantasy.R;
import com.torravex.art.fantasy.widget.FontTextView;

import kotlin.jvm.internal.Intrinsics;
import app.result.ObserverCallback;
import app.result.ProClickListener;

import views.ViewFinder;

import androidx.viewbinding.ViewBinding;

import base.BaseActivity;

import binding.ProActivityBinding;

import ui.listener.ClickHandler;

import events.EventBus;

import viewmodel.BaseViewModel;

public final class ProActivity extends BaseActivity {
    /**
     * DEFAULT_PLAN and the initial selectedPlan are both 1, and nothing in this class changes
     * selectedPlan.
     */
    public static final int DEFAULT_PLAN = 1;
    public static final int REQUEST_CODE = 0;
    public Offering offering;
    public int selectedPlan = 1;
    /**
     * Assigned by showMorePopup; each call builds a new window and overwrites this reference.
     */
    public PopupWindow morePopup;
    /**
     * anchorX is ivMore's left edge on screen and anchorBottom is its top plus its height, so
     * together they mark the point just below the icon's left corner; e.g. an icon at (900, 120)
     * with height 48 gives 900 and 168.
     */
    public int anchorX;
    public int anchorBottom;


    @Override
    public final Class getViewModelClass() {
        return BaseViewModel.class;
    }

    @Override
    public final ViewBinding inflateBinding() {
        // Inflated with no parent and attachToRoot false, so the root becomes the binding's own
        // root view and must be a ConstraintLayout for the cast at the end.
        View root = getLayoutInflater().inflate(R.layout.activity_pro, null, false);
        // id of the first required view that is missing, reported in the exception below
        int missingId = R.id.btn_pro;
        // missingId is set before each lookup, so when a view is null the nesting falls through
        // with missingId naming exactly that view; e.g. if card_year is absent, btn_pro and
        // card_week pass and the error names card_year.
        MaterialButton btnPro = (MaterialButton) ViewFinder.findChildViewById(root, R.id.btn_pro);
        if (btnPro != null) {
            missingId = R.id.card_week;
            MaterialCardView cardWeek = (MaterialCardView) ViewFinder.findChildViewById(root, R.id.card_week);
            if (cardWeek != null) {
                missingId = R.id.card_year;
                MaterialCardView cardYear = (MaterialCardView) ViewFinder.findChildViewById(root, R.id.card_year);
                if (cardYear != null) {
                    missingId = R.id.ft_pro;
                    // ft_pro, ll_btn, plan_name_week and plan_name_year are only checked for
                    // presence and are not kept in the binding.
                    if ((FontTextView) ViewFinder.findChildViewById(root, R.id.ft_pro) != null) {
                        missingId = R.id.iv_close;
                        AppCompatImageView ivClose = (AppCompatImageView) ViewFinder.findChildViewById(root, R.id.iv_close);
                        if (ivClose != null) {
                            missingId = R.id.iv_more;
                            AppCompatImageView ivMore = (AppCompatImageView) ViewFinder.findChildViewById(root, R.id.iv_more);
                            if (ivMore != null) {
                                missingId = R.id.ll_btn;
                                if ((LinearLayout) ViewFinder.findChildViewById(root, R.id.ll_btn) != null) {
                                    missingId = R.id.ll_week;
                                    ConstraintLayout llWeek = (ConstraintLayout) ViewFinder.findChildViewById(root, R.id.ll_week);
                                    if (llWeek != null) {
                                        missingId = R.id.ll_year;
                                        ConstraintLayout llYear = (ConstraintLayout) ViewFinder.findChildViewById(root, R.id.ll_year);
                                        if (llYear != null) {
                                            missingId = R.id.pb_load;
                                            ProgressBar pbLoad = (ProgressBar) ViewFinder.findChildViewById(root, R.id.pb_load);
                                            if (pbLoad != null) {
                                                missingId = R.id.plan_name_week;
                                                if ((FontTextView) ViewFinder.findChildViewById(root, R.id.plan_name_week) != null) {
                                                    missingId = R.id.plan_name_year;
                                                    if ((FontTextView) ViewFinder.findChildViewById(root, R.id.plan_name_year) != null) {
                                                        missingId = R.id.plan_week_num;
                                                        MaterialTextView planWeekNum = (MaterialTextView) ViewFinder.findChildViewById(root, R.id.plan_week_num);
                                                        if (planWeekNum != null) {
                                                            missingId = R.id.plan_year_num;
                                                            MaterialTextView planYearNum = (MaterialTextView) ViewFinder.findChildViewById(root, R.id.plan_year_num);
                                                            if (planYearNum != null) {
                                                                // Reached only when all fourteen lookups return a
                                                                // view.
                                                                return new ProActivityBinding((ConstraintLayout) root, btnPro, cardWeek,
                                                                        cardYear, ivClose, ivMore, llWeek, llYear, pbLoad,
                                                                        planWeekNum, planYearNum);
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
            }
        }
        // getResourceName gives the full package:type/entry name of the failing id for the
        // message.
        String resourceName = root.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void initArguments() {

    }


    @Override
    public final void initObservers() {


    }

    @Override
    public final void setupViews() {
        // Subscribes to EventBus before the rest of the setup, passing this activity as the owner
        // and into an ObserverCallback built with the index 1.
        EventBus.instance.observe(this, new ObserverCallback(this, 1));

        // AppPreferences.sharedPreferences must be assigned before this screen is set up, or the lookup throws here. The
        // "throw null" makes the compiler treat this branch as ending.
        SharedPreferences sharedPreferences = AppPreferences.sharedPreferences;
        if (sharedPreferences == null) {
            Intrinsics.throwUninitializedPropertyAccessException("sharedPreferences");
            throw null;
        }
        // Any non-empty stored value counts as subscribed. A missing key yields the empty default,
        // and the null check below treats null as empty, so in both cases the purchase button
        // stays visible.
        String subscribed = sharedPreferences.getString("isSubscribed", "");
        if((subscribed != null ? subscribed : "").length()>0){
            ((ProActivityBinding) getBinding()).btnPro.setVisibility(View.GONE);

        }else {
            ((ProActivityBinding) getBinding()).btnPro.setVisibility(View.VISIBLE);
        }
        // Builds morePopup before the ivMore listener is attached below; the popup is only created
        // here, not shown.
        showMorePopup();

        ((ProActivityBinding) getBinding()).ivMore.setOnClickListener(new ProClickListener(this, 0));
        ((ProActivityBinding) getBinding()).ivClose.setOnClickListener(new ProClickListener(this, 1));
        ((ProActivityBinding) getBinding()).cardWeek.setOnClickListener(new ProClickListener(this, 2));
        ((ProActivityBinding) getBinding()).cardYear.setOnClickListener(new ProClickListener(this, 3));
        ((ProActivityBinding) getBinding()).btnPro.setOnClickListener(new ClickHandler(this, 6));
    }

    /**
     * Inflates pop_more, hooks its two options to ProClickListener with indexes 4 and 5, and wraps
     * the view in a wrap-content PopupWindow without showing it. With outside touches and focus
     * enabled, a shown popup closes on a tap elsewhere and receives key events such as back.
     */
    public final void showMorePopup() {
        // Pop-up-View Inflaten
        View popupView = getLayoutInflater().inflate(R.layout.pop_more, null);
        // findViewById here searches the popup's own view tree, not the activity layout.
        FontTextView proManager = popupView.findViewById(R.id.pro_manager);
        FontTextView proAgain = popupView.findViewById(R.id.pro_again);

        // OnClickListener für die Menüoptionen
        proManager.setOnClickListener(new ProClickListener(this, 4));
        proAgain.setOnClickListener(new ProClickListener(this, 5));

        // Pop-up-Fenster erstellen
        morePopup = new PopupWindow(popupView, ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        morePopup.setOutsideTouchable(true);
        // Setze den Fokus auf das PopupWindow
        morePopup.setFocusable(true);
        // Berechnen der x- und y-Koordinaten des Ankers
        int[] location = new int[2];
        ((ProActivityBinding) getBinding()).ivMore.getLocationOnScreen(location);
        anchorX = location[0];
        // location[1] is the icon's top edge in screen pixels; adding its height moves the point
        // to the bottom edge.
        anchorBottom = location[1] + ((ProActivityBinding) getBinding()).ivMore.getHeight();


    }

}
