/*
 * LiveData observer shared by three screens; index fixes both the cast of target and the meaning
 * of the new value. Index 0 reads the value as a subscription flag for MainActivity and, when it
 * is true, loads offerings on a background coroutine and fetches customer info. Index 1 does the
 * same for ProActivity, and also shows the purchased view and hides the subscribe button. Any
 * other index reads the value as a remote config for HomeFragment and posts a UI action once the
 * config and the shared selection items are present.
 */
package app.result;

import android.app.Activity;
import android.view.View;

import androidx.lifecycle.Observer;

import app.coroutine.CoroutineLauncher;

import com.revenuecat.purchases.ListenerConversionsKt;
import com.revenuecat.purchases.Purchases;
import com.torravex.art.fantasy.bean.FireBaseConfig;
import com.torravex.art.fantasy.ui.MainActivity;
import com.torravex.art.fantasy.ui.ProActivity;

import actions.UiAction;

import app.history.HomeFragment;

import binding.ProActivityBinding;

import kotlinx.coroutines.Dispatchers;

import purchase.CustomerInfoCallback;

import kotlinx.coroutines.CoroutineScopeKt;

import app.state.SelectionState;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class ObserverCallback implements Observer {
    public final int index;
    public final Object target;

    public ObserverCallback(Object target, int index) {
        this.index = index;
        this.target = target;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (this.index) {
            case 0:
                MainActivity mainActivity = (MainActivity) this.target;
                Boolean hasSubscription = (Boolean) obj;
                int i = MainActivity.DEFAULT_TAB;
                Intrinsics.checkNotNullParameter(mainActivity, "this$0");

                // Unboxing means a null value throws NullPointerException here; false does
                // nothing.
                if (hasSubscription) {
                    // Offerings load on Dispatchers.Default, off the calling thread.
                    CoroutineLauncher.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getDefault()), null, (s, c) -> new MainOfferingsLoader(mainActivity).load((kotlin.coroutines.Continuation) c), 3);
                    // The callbacks built with 0 and 1 are passed as the error and the
                    // customer-info handlers, in that order.
                    ListenerConversionsKt.getCustomerInfoWith(Purchases.Companion.getSharedInstance(),
                            new CustomerInfoCallback(0), new CustomerInfoCallback(1));
                    return;
                }
                return;
            case 1:
                ProActivity proActivity = (ProActivity) this.target;
                Boolean hasSubscription_2 = (Boolean) obj;
                int i2 = ProActivity.DEFAULT_PLAN;
                Intrinsics.checkNotNullParameter(proActivity, "this$0");

                if (hasSubscription_2) {
                    ((ProActivityBinding) proActivity.getBinding()).purchasedView.setVisibility(View.VISIBLE);
                    ((ProActivityBinding) proActivity.getBinding()).subscribeButton.setVisibility(View.GONE);
                    CoroutineLauncher.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getDefault()), null, (s, c) -> new ProOfferingsLoader(proActivity).load((kotlin.coroutines.Continuation) c), 3);
                    return;
                }
                return;
            default:
                HomeFragment homeFragment = (HomeFragment) this.target;
                FireBaseConfig config = (FireBaseConfig) obj;
                int i3 = HomeFragment.DEFAULT_STYLE_POSITION;
                Intrinsics.checkNotNullParameter(homeFragment, "this$0");

                // Posts the UI action only when the config is non-null and the shared items are
                // non-empty. A fragment with no activity skips it silently.
                if (config != null) {
                    List items = SelectionState.items;
                    if (items != null && !items.isEmpty()) {
                        Activity activity = homeFragment.getActivity();
                        if (activity != null) {
                            activity.runOnUiThread(new UiAction(homeFragment, 14));
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
        }
    }
}
