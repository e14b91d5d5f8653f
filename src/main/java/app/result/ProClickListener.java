/*
 * Click handler for the subscription screen; index selects the action. Index 0 toggles a popup
 * menu and 1 closes the screen. Indexes 2 and 3 select the weekly or annual plan and relabel the
 * subscribe button with that plan's price. Index 4 opens the store's subscription page, and any
 * other index restores purchases. Plan state lives in ProActivity: selectedPlan is 1 for weekly
 * and 0 for annual, and offering supplies the prices.
 */
package app.result;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.Toast;

import binding.ProActivityBinding;

import com.revenuecat.purchases.ListenerConversionsCommonKt;
import com.revenuecat.purchases.Offering;
import com.revenuecat.purchases.Purchases;
import com.revenuecat.purchases.models.Price;
import com.revenuecat.purchases.models.StoreProduct;
import com.torravex.art.fantasy.R;
import com.torravex.art.fantasy.ui.ProActivity;

import kotlin.jvm.internal.Intrinsics;

public final class ProClickListener implements View.OnClickListener {
    public final int index;
    public final ProActivity activity;

    public ProClickListener(ProActivity proActivity, int i) {
        this.index = i;
        this.activity = proActivity;
    }

    public final void onClick(View view) {
        switch (this.index) {
            case 0:
                int i = ProActivity.DEFAULT_PLAN;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // morePopup is read after showMorePopup returns; if it is still null the click
                // does nothing.
                activity.showMorePopup();
                PopupWindow popupWindow = activity.morePopup;

                if (popupWindow != null) {
                    Boolean valueOf = Boolean.valueOf(popupWindow.isShowing());

                    // Dismisses a showing popup and otherwise shows it at anchorX, anchorBottom in
                    // the root layout with no gravity, so successive clicks toggle it.
                    if (valueOf.booleanValue()) {
                        popupWindow.dismiss();
                    } else {
                        popupWindow.showAtLocation(((ProActivityBinding) activity.getBinding()).rootLayout, 0, activity.anchorX, activity.anchorBottom);
                    }

                    return;
                }

                return;
            case 1:
                int i2 = ProActivity.DEFAULT_PLAN;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.finish();
                return;
            case 2:
                int i3 = ProActivity.DEFAULT_PLAN;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                ((ProActivityBinding) activity.getBinding()).weeklyPlan.setBackgroundResource(R.drawable.bg_pro_select);
                ((ProActivityBinding) activity.getBinding()).annualPlan.setBackgroundResource(R.drawable.bg_pro_select_nomal);
                activity.selectedPlan = 1;

                ProActivityBinding b = (ProActivityBinding) activity.getBinding();
                StringBuilder sb = new StringBuilder();
                Offering offering = activity.offering;
                String string = null;

                // The price lookup goes from offering to the weekly package, then its product,
                // then its price. A null anywhere in that chain leaves string null.
                if (offering != null) {
                    com.revenuecat.purchases.Package weekly = offering.getWeekly();
                    StoreProduct product = weekly != null ? weekly.getProduct() : null;

                    if (product != null) {
                        Price price = product.getPrice();

                        if (price != null) {
                            string = price.getFormatted();
                        }
                    }
                }

                // Appending a null String writes "null", so before offerings load the label reads
                // "null  " followed by the to_pro text.
                sb.append(string);
                sb.append("  ");
                sb.append(activity.getResources().getString(R.string.to_pro));
                b.subscribeButton.setText(sb.toString());

                return;
            case 3:
                int i4 = ProActivity.DEFAULT_PLAN;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                ((ProActivityBinding) activity.getBinding()).weeklyPlan.setBackgroundResource(R.drawable.bg_pro_select_nomal);
                ((ProActivityBinding) activity.getBinding()).annualPlan.setBackgroundResource(R.drawable.bg_pro_select);
                activity.selectedPlan = 0;

                ProActivityBinding b2 = (ProActivityBinding) activity.getBinding();
                StringBuilder sb2 = new StringBuilder();
                Offering offering2 = activity.offering;
                String str = null;

                // Uses the same null-tolerant chain as the weekly case, through getAnnual.
                if (offering2 != null) {
                    com.revenuecat.purchases.Package annual = offering2.getAnnual();
                    StoreProduct product2 = annual != null ? annual.getProduct() : null;

                    if (product2 != null) {
                        Price price2 = product2.getPrice();

                        if (price2 != null) {
                            str = price2.getFormatted();
                        }
                    }
                }

                sb2.append(str);
                sb2.append("  ");
                sb2.append(activity.getResources().getString(R.string.to_pro));
                b2.subscribeButton.setText(sb2.toString());

                return;
            case 4:
                int i5 = ProActivity.DEFAULT_PLAN;
                Intrinsics.checkNotNullParameter(activity, "this$0");

                // Opens the subscriptions page with ACTION_VIEW; any exception from startActivity,
                // such as no app handling the link, falls to the toast below.
                try {
                    String alias = "https://play.google.com/store/account/subscriptions";
                    Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(alias));
                    activity.startActivity(intent);
                } catch (Exception e) {
                    // Reuses one Toast kept in a static field: it is created on the first error,
                    // and later errors only replace its text, so repeated failures update a single
                    // toast instead of stacking new ones.
                    Toast toast = com.bumptech.glide.e_2.z;

                    if (toast == null) {
                        com.bumptech.glide.e_2.z = Toast.makeText(activity, "Error opening page", Toast.LENGTH_SHORT);
                    } else {
                        toast.setText("Error opening page");
                    }

                    Toast toast2 = com.bumptech.glide.e_2.z;
                    Intrinsics.checkNotNull(toast2);
                    toast2.show();
                }

                return;
            default:
                int i6 = ProActivity.DEFAULT_PLAN;
                Intrinsics.checkNotNullParameter(activity, "this$0");

                // Callback 0 handles a restore error and callback 1 the returned customer info,
                // matching the casts in PurchaseResultCallback.
                PurchaseResultCallback callback = new PurchaseResultCallback(activity, 0);
                PurchaseResultCallback callback2 = new PurchaseResultCallback(activity, 1);
                ListenerConversionsCommonKt.restorePurchasesWith(Purchases.Companion.getSharedInstance(),
                        callback, callback2);

                return;
        }
    }
}
