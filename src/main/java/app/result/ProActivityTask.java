/*
 * Runs UI work on ProActivity, with mode choosing the work. Modes 0 and 1 both show the repay_fail
 * message. Any other mode fills the annual and weekly price labels and the purchase button from
 * the activity's RevenueCat offering, then hides hintView and shows the button. Messages go
 * through the single Toast kept in com.bumptech.glide.e_2.z, the same field that ResultCallback
 * and ResultTimerTask use.
 */
package app.result;

import android.view.View;
import android.widget.Toast;

import binding.ProActivityBinding;
import com.revenuecat.purchases.Offering;
import com.revenuecat.purchases.models.Price;
import com.revenuecat.purchases.models.StoreProduct;
import com.torravex.art.fantasy.R;
import com.torravex.art.fantasy.ui.ProActivity;

import kotlin.jvm.internal.Intrinsics;

public final class ProActivityTask implements Runnable {
    public final int mode;
    public final ProActivity activity;

    public ProActivityTask(ProActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void run() {
        int mode = this.mode;
        ProActivity activity = this.activity;

        switch (mode) {
            case 0:
                int requestCode = ProActivity.REQUEST_CODE;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                String string = activity.getResources().getString(R.string.repay_fail);
                Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                // The first message creates the Toast; later ones only change its text before
                // show, so one Toast object is reused.
                Toast cached = com.bumptech.glide.e_2.z;
                if (cached == null) {
                    com.bumptech.glide.e_2.z = Toast.makeText(activity, string, Toast.LENGTH_SHORT);
                } else {
                    cached.setText(string);
                }
                Toast current = com.bumptech.glide.e_2.z;
                Intrinsics.checkNotNull(current);
                current.show();
                return;

            // Mode 1 does exactly what mode 0 does.
            case 1:
                int requestCode2 = ProActivity.REQUEST_CODE;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                String string2 = activity.getResources().getString(R.string.repay_fail);
                Intrinsics.checkNotNullExpressionValue(string2, "getString(...)");
                Toast cached2 = com.bumptech.glide.e_2.z;
                if (cached2 == null) {
                    com.bumptech.glide.e_2.z = Toast.makeText(activity, string2, Toast.LENGTH_SHORT);
                } else {
                    cached2.setText(string2);
                }
                Toast current2 = com.bumptech.glide.e_2.z;
                Intrinsics.checkNotNull(current2);
                current2.show();
                return;

            default:
                int requestCode3 = ProActivity.REQUEST_CODE;
                // Each label reads getBinding again and casts the result to ProActivityBinding.
                ProActivityBinding priceBinding = (ProActivityBinding) activity.getBinding();
                Offering annualOffering = activity.offering;
                com.revenuecat.purchases.Package annual;
                com.revenuecat.purchases.Package weekly;
                StoreProduct product;
                Price price;
                // Each link in the chain (offering, annual package, product, price) may be null;
                // any gap passes null, which a TextView shows as empty text.
                priceBinding.annualPrice.setText(
                        (annualOffering != null && (annual = annualOffering.getAnnual()) != null && (product = annual.getProduct()) != null) ? (price = product.getPrice()) != null ? price.getFormatted() : null : null
                );

                ProActivityBinding billingBinding = (ProActivityBinding) activity.getBinding();
                Offering weeklyOffering = activity.offering;
                // The same null-checked chain, this time through the weekly package.
                billingBinding.weeklyPrice.setText(
                        (weeklyOffering != null && (weekly = weeklyOffering.getWeekly()) != null && (product = weekly.getProduct()) != null) ? (price = product.getPrice()) != null ? price.getFormatted() : null : null
                );

                ProActivityBinding purchaseBinding = (ProActivityBinding) activity.getBinding();
                StringBuilder sb = new StringBuilder();
                Offering offering = activity.offering;
                String formattedPrice = null;
                // The weekly price is read again for the button label; when it is missing,
                // StringBuilder appends the text "null" in its place.
                if (offering != null && (weekly = offering.getWeekly()) != null && (product = weekly.getProduct()) != null) {
                    price = product.getPrice();
                    if (price != null) {
                        formattedPrice = price.getFormatted();
                    }
                }
                String string3 = activity.getResources().getString(R.string.to_pro);
                // Example: a weekly price formatted as "$4.99" gives "$4.99", then two spaces,
                // then the to_pro text.
                String combined = sb.append(formattedPrice)
                        .append("  ")
                        .append(string3)
                        .toString();
                // All labels are filled before the hint is hidden and the button is made visible.
                purchaseBinding.purchaseButton.setText(combined);

                ((ProActivityBinding) activity.getBinding()).hintView.setVisibility(View.GONE);
                ((ProActivityBinding) activity.getBinding()).purchaseButton.setVisibility(View.VISIBLE);
        }
    }
}
