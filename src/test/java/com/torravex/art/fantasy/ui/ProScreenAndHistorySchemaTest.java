/*
 * Checks the Pro screen and the stored "isSubscribed" value, and round-trips rows through the Room
 * history schema. RevenueCat answers arrive later on the main looper, so tests wait with
 * idleUntil, which polls a condition while draining the looper. State that outlives a test lives
 * in statics and preferences: e_2.z, SelectionState.productList and the "isSubscribed" key.
 * reset() clears e_2.z and the key before each test, and the plans test nulls productList itself.
 * The callback tests build CustomerInfo through RevenueCat's own factory, so the entitlement logic
 * under test sees parsed objects.
 */
package com.torravex.art.fantasy.ui;

import app.coroutine.CoroutineLauncher;

import app.data.AppPreferences;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;

import androidx.room.Room;

import app.state.SelectionState;
import binding.ProActivityBinding;
import com.bumptech.glide.e_2;
import com.revenuecat.purchases.CustomerInfo;
import com.revenuecat.purchases.VerificationResult;
import com.revenuecat.purchases.common.CustomerInfoFactory;
import com.torravex.art.fantasy.R;
import com.torravex.art.fantasy.bean.HistoryBean;
import com.torravex.art.fantasy.data.HistoryDB;

import app.history.HistoryLoader;
import core.HistoryDao;

import java.util.Collections;
import java.util.Date;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import purchase.CustomerInfoCallback;
import purchase.CustomerInfoUpdateListener;
import purchase.PurchaseSuccessCallback;


/** The Pro screen and the "isSubscribed" state, and the Room schema behind the history. */
@RunWith(RobolectricTestRunner.class)
public class ProScreenAndHistorySchemaTest {
    /**
     * JUnit makes a new instance for each test, so this is the application Robolectric created for
     * that test.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void reset() {
        // Statics and preferences survive between tests, so clearing them here stops a subscribed
        // state written by one test from changing the screens in the next.
        e_2.z = null;
        AppPreferences.sharedPreferences.edit().remove("isSubscribed").commit();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper (where RevenueCat answers) until the condition holds, for at most 20 s. */
    private static void idleUntil(java.util.function.BooleanSupplier done) throws InterruptedException {
        // Each round drains the looper and then sleeps 50 ms, giving RevenueCat's threads time to
        // post; 20000 ms allows roughly 400 rounds.
        long end = System.currentTimeMillis() + 20000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            idle();
            Thread.sleep(50);
        }
        // Re-checking after the loop makes a timeout fail the test instead of passing silently.
        assertTrue(done.getAsBoolean());
    }

    /**
     * The idle after setup lets the plan-loading branch chosen at start, online or offline, post
     * its first changes.
     */
    private static ProActivity openPro() {
        ProActivity pro = Robolectric.buildActivity(ProActivity.class).setup().get();
        idle();
        return pro;
    }

    /**
     * The background must be a GradientDrawable with a solid colour; another drawable throws
     * ClassCastException, and with no solid colour getColor() gives null, so the next call throws
     * NullPointerException.
     */
    private static int fill(View view) {
        return ((GradientDrawable) view.getBackground()).getColor().getDefaultColor();
    }

    /** A customer as RevenueCat's own factory parses it; "pro" is active until 2099 when given. */
    private static CustomerInfo customer(boolean activePro) throws Exception {
        // The expiry lies far ahead of the current Date passed below, so the entitlement counts as
        // active; with activePro false both maps are empty and nothing is active.
        String dates = "\"expires_date\":\"2099-01-01T00:00:00Z\",\"purchase_date\":\"2026-01-01T00:00:00Z\"";
        String entitlements = activePro ? "{\"pro\":{" + dates + ",\"product_identifier\":\"week\"}}" : "{}";
        String subscriptions = activePro ? "{\"week\":{" + dates + ",\"original_purchase_date\":\"2026-01-01T00:00:00Z\","
                + "\"period_type\":\"normal\",\"store\":\"play_store\",\"is_sandbox\":true,\"ownership_type\":\"PURCHASED\"}}" : "{}";
        // The body follows the subscriber response shape the factory parses; NOT_REQUESTED means
        // no signature check is involved.
        JSONObject json = new JSONObject("{\"request_date\":\"2026-12-16T00:00:00Z\",\"subscriber\":{"
                + "\"original_app_user_id\":\"tester\",\"first_seen\":\"2026-01-01T00:00:00Z\",\"entitlements\":" + entitlements
                + ",\"subscriptions\":" + subscriptions + ",\"non_subscriptions\":{},\"other_purchases\":{}}}");
        return CustomerInfoFactory.INSTANCE.buildCustomerInfo(json, new Date(), VerificationResult.NOT_REQUESTED);
    }

    private String subscribed() {
        // Gives the empty string when the key is missing, which reset() ensures at the start of
        // each test.
        return AppPreferences.sharedPreferences.getString("isSubscribed", "");
    }

    @Test
    public void proScreenOpensFromHome() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        // The click only records an intent; ProActivity is then built from that same intent, so
        // whatever it carries reaches the screen.
        main.findViewById(R.id.card_pro).performClick();
        Intent started = shadowOf(main).getNextStartedActivity();
        assertEquals(ProActivity.class.getName(), started.getComponent().getClassName());
        ProActivity pro = Robolectric.buildActivity(ProActivity.class, started).setup().get();
        idle();
        assertEquals(View.VISIBLE, pro.findViewById(R.id.card_week).getVisibility());
        assertEquals(View.VISIBLE, pro.findViewById(R.id.card_year).getVisibility());
    }

    @Test
    public void choosingAPlanRestylesTheCards() {
        ProActivity pro = openPro();
        ProActivityBinding b = (ProActivityBinding) pro.getBinding();
        // Before any click the week card holds the selected fill; the two colours must differ, or
        // the swaps below prove nothing.
        int selected = fill(b.llWeek);
        int plain = fill(b.llYear);
        assertTrue(selected != plain);

        // In the activity, selectedPlan 0 is the year card and 1 is the week card, and each click
        // moves the selected fill to the card clicked.
        b.cardYear.performClick();
        assertEquals(0, pro.selectedPlan);
        assertEquals(selected, fill(b.llYear));
        assertEquals(plain, fill(b.llWeek));

        b.cardWeek.performClick();
        assertEquals(1, pro.selectedPlan);
        assertEquals(selected, fill(b.llWeek));
        assertEquals(plain, fill(b.llYear));
    }

    @Test
    public void buyWithNoPlansLoadedShowsProDataFail() {
        // Offline, no plans are asked for, so the buy button stays and has nothing to sell.
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Clearing the shadow's active network is what makes the activity see no connection.
        shadowOf(cm).setActiveNetworkInfo(null);
        ProActivity pro = openPro();
        ProActivityBinding b = (ProActivityBinding) pro.getBinding();
        assertEquals(View.VISIBLE, b.btnPro.getVisibility());
        // With no offering loaded the buy click shows pro_data_fail as a toast, and no purchase
        // starts.
        b.btnPro.performClick();
        assertEquals(context.getString(R.string.pro_data_fail), ShadowToast.getTextOfLatestToast());
        assertNull(pro.offering);
    }

    @Test
    public void moreMenuEntriesStartTheirIntents() throws Exception {
        ProActivity pro = openPro();
        ((ProActivityBinding) pro.getBinding()).ivMore.performClick();
        // The popup is kept in the morePopup field, and its content view holds the menu rows.
        assertTrue(pro.morePopup.isShowing());

        pro.morePopup.getContentView().findViewById(R.id.pro_manager).performClick();
        // Manage opens the Play subscriptions page with ACTION_VIEW and needs no reply.
        Intent manage = shadowOf(pro).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, manage.getAction());
        assertEquals("https://play.google.com/store/account/subscriptions", manage.getDataString());

        // Restore asks RevenueCat, which has no server here: the failure toast follows.
        pro.morePopup.getContentView().findViewById(R.id.pro_again).performClick();
        String repayFail = context.getString(R.string.repay_fail);
        // The restore failure comes back asynchronously, so the test polls the latest toast, and
        // the stored state must still be empty afterwards.
        idleUntil(() -> repayFail.equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("", subscribed());

        ((ProActivityBinding) pro.getBinding()).ivClose.performClick();
        // Close finishes the screen.
        assertTrue(pro.isFinishing());
    }

    @Test
    public void onlinePlansFailWithoutServerAndTheStateStaysUnpaid() throws Exception {
        // Setting the static to null first lets idleUntil tell when the failed fetch has written
        // its result, which is an empty list.
        SelectionState.productList = null;
        ProActivity pro = openPro();
        ProActivityBinding b = (ProActivityBinding) pro.getBinding();
        // Online: the spinner replaces the buy button while RevenueCat is asked for the plans.
        assertEquals(View.VISIBLE, b.pbLoad.getVisibility());
        assertEquals(View.GONE, b.btnPro.getVisibility());
        // Without a server the fetch ends with an empty list, no offering and the error text
        // shown.
        idleUntil(() -> SelectionState.productList != null);
        assertTrue(SelectionState.productList.isEmpty());
        assertNull(pro.offering);
        assertEquals(View.VISIBLE, pro.findViewById(R.id.errotText).getVisibility());
        assertEquals("", subscribed());
    }

    @Test
    public void mainOfferingsCheckSurvivesRevenueCatErrors() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Runs the loader on Dispatchers.Default; the lambda passes the launcher's continuation
        // through as a raw Continuation to the Kotlin suspend method.
        Job job = CoroutineLauncher.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getDefault()), null,
                (scope, c) -> new app.result.MainOfferingsLoader(main).load((Continuation) c), 3);
        // A job that ended by cancellation also counts as completed, so isCancelled is checked
        // after the wait: the load has to end normally despite RevenueCat's errors.
        idleUntil(job::isCompleted);
        assertFalse(job.isCancelled());
        assertEquals("", subscribed());
    }

    @Test
    public void callbacksWriteIsSubscribedFromTheActiveEntitlement() throws Exception {
        // An active "pro" entitlement stores "pro", and a customer with none clears the key back
        // to the empty string.
        new CustomerInfoCallback(1).invoke(customer(true));
        assertEquals("pro", subscribed());
        new CustomerInfoCallback(1).invoke(customer(false));
        assertEquals("", subscribed());

        // The purchase argument is null here, and the stored value follows the customer alone; the
        // update listener applies the same entitlement rule.
        new PurchaseSuccessCallback().invoke(null, customer(true));
        assertEquals("pro", subscribed());
        new CustomerInfoUpdateListener(context).onReceived(customer(false));
        assertEquals("", subscribed());

        // An error keeps the saved state.
        new PurchaseSuccessCallback().invoke(null, customer(true));
        new CustomerInfoCallback(0).invoke(null);
        assertEquals("pro", subscribed());
    }

    @Test
    public void subscriberSeesNoBuyButtonAndNoHomeAdEntry() throws Exception {
        // Both screens read the stored value when they start: Pro hides its buy button, and home
        // hides both ad entry views.
        new CustomerInfoCallback(1).invoke(customer(true));
        ProActivity pro = openPro();
        assertEquals(View.GONE, ((ProActivityBinding) pro.getBinding()).btnPro.getVisibility());
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        assertEquals(View.GONE, main.findViewById(R.id.iv_ad).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.ft_ad_content).getVisibility());
    }

    @Test
    public void roomSchemaRoundTripsEveryColumn() {
        // Room throws when the database is used on the main thread unless allowMainThreadQueries
        // is set, and these queries run on the test thread.
        HistoryDB db = Room.databaseBuilder(context, HistoryDB.class, "image").allowMainThreadQueries().build();
        HistoryDao dao = db.historyDao();
        // The 0xFF and 0 bytes check that the BLOB column keeps every byte value, the high bit and
        // zero included.
        byte[] picture = {1, 2, 3, (byte) 0xFF, 0};
        // A null uid lets Room assign the key, and the all-null second row shows that every other
        // column accepts null.
        dao.insert(new HistoryBean(null, "http://127.0.0.1/p.png", "2026-12-16 05:00:00", "a red fox", "aiHead", picture));
        dao.insert(new HistoryBean(null, null, null, null, null, null));

        // Read back through the history tab's own query.
        List<?> rows = (List<?>) new HistoryLoader(dao, null).invokeSuspend(Unit.INSTANCE);
        assertEquals(2, rows.size());
        HistoryBean first = (HistoryBean) rows.get(0);
        assertEquals(new HistoryBean(first.getUid(), "http://127.0.0.1/p.png", "2026-12-16 05:00:00", "a red fox", "aiHead", picture), first);
        // assertArrayEquals checks the bytes themselves, whatever HistoryBean's equals does with
        // the array.
        assertArrayEquals(picture, first.getImage());
        HistoryBean second = (HistoryBean) rows.get(1);
        // Generated keys go up by one, so in a new database the uids are 1 and 2.
        assertEquals(new HistoryBean(first.getUid() + 1, null, null, null, null, null), second);

        // The delete matches by primary key, so only the second row remains.
        dao.delete(first);
        rows = (List<?>) new HistoryLoader(dao, null).invokeSuspend(Unit.INSTANCE);
        assertEquals(Collections.singletonList(second), rows);
        db.close();
    }
}
