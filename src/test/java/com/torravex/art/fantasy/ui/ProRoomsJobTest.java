package com.torravex.art.fantasy.ui;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.drawable.GradientDrawable;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;

import androidx.room.Room;
import org.robolectric.RuntimeEnvironment;

import binding.ProActivityBinding;
import com.bumptech.glide.d_2;
import com.bumptech.glide.e_2;
import com.revenuecat.purchases.CustomerInfo;
import com.revenuecat.purchases.VerificationResult;
import com.revenuecat.purchases.common.CustomerInfoFactory;
import com.torravex.art.fantasy.R;
import com.torravex.art.fantasy.bean.HistoryBean;
import com.torravex.art.fantasy.data.HistoryDB;

import generated.HistoryDao_Impl;

import java.util.Date;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import purchase.CustomerInfoCallback;
import purchase.CustomerInfoUpdateListener;
import purchase.PurchaseSuccessCallback;

/** Job 7 (the Pro screen and the "isSubscribed" state) and the Room schema behind the history (job 5). */
@RunWith(RobolectricTestRunner.class)
public class ProRoomsJobTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void reset() {
        e_2.z = null;
        d_2.l.edit().remove("isSubscribed").commit();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static ProActivity openPro() {
        ProActivity pro = Robolectric.buildActivity(ProActivity.class).setup().get();
        idle();
        return pro;
    }

    private static int fill(View view) {
        return ((GradientDrawable) view.getBackground()).getColor().getDefaultColor();
    }

    /** A customer as RevenueCat's own factory parses it; "pro" is active until 2099 when given. */
    private static CustomerInfo customer(boolean activePro) throws Exception {
        String entitlements = activePro
                ? "{\"pro\":{\"expires_date\":\"2099-01-01T00:00:00Z\",\"product_identifier\":\"week\",\"purchase_date\":\"2026-01-01T00:00:00Z\"}}"
                : "{}";
        JSONObject json = new JSONObject("{\"request_date\":\"2026-12-16T00:00:00Z\",\"subscriber\":{"
                + "\"original_app_user_id\":\"tester\",\"first_seen\":\"2026-01-01T00:00:00Z\",\"entitlements\":" + entitlements
                + ",\"subscriptions\":{},\"non_subscriptions\":{},\"other_purchases\":{}}}");
        return CustomerInfoFactory.INSTANCE.buildCustomerInfo(json, new Date(), VerificationResult.NOT_REQUESTED);
    }

    private String subscribed() {
        return d_2.l.getString("isSubscribed", "");
    }

    @Test
    public void proScreenOpensFromHome() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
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
        int selected = fill(b.llWeek);
        int plain = fill(b.llYear);
        assertTrue(selected != plain);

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
        shadowOf(cm).setActiveNetworkInfo(null);
        ProActivity pro = openPro();
        ProActivityBinding b = (ProActivityBinding) pro.getBinding();
        assertEquals(View.VISIBLE, b.btnPro.getVisibility());
        b.btnPro.performClick();
        assertEquals(context.getString(R.string.pro_data_fail), ShadowToast.getTextOfLatestToast());
        assertNull(pro.offering);
    }

    @Test
    public void moreMenuEntriesStartTheirIntents() {
        ProActivity pro = openPro();
        ((ProActivityBinding) pro.getBinding()).ivMore.performClick();
        assertTrue(pro.morePopup.isShowing());

        pro.morePopup.getContentView().findViewById(R.id.pro_manager).performClick();
        Intent manage = shadowOf(pro).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, manage.getAction());
        assertEquals("https://play.google.com/store/account/subscriptions", manage.getDataString());

        ((ProActivityBinding) pro.getBinding()).ivClose.performClick();
        assertTrue(pro.isFinishing());
    }

    @Test
    public void callbacksWriteIsSubscribedFromTheActiveEntitlement() throws Exception {
        new CustomerInfoCallback(1).invoke(customer(true));
        assertEquals("pro", subscribed());
        new CustomerInfoCallback(1).invoke(customer(false));
        assertEquals("", subscribed());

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
        HistoryDB db = Room.databaseBuilder(context, HistoryDB.class, "image").allowMainThreadQueries().build();
        HistoryDao_Impl dao = (HistoryDao_Impl) db.historyDao();
        byte[] picture = {1, 2, 3, (byte) 0xFF, 0};
        dao.insert(new HistoryBean(null, "http://127.0.0.1/p.png", "2026-12-16 05:00:00", "a red fox", "aiHead", picture));

        Cursor row = db.query("SELECT * FROM history", null);
        assertTrue(row.moveToFirst());
        int uid = row.getInt(row.getColumnIndexOrThrow("uid"));
        assertEquals("http://127.0.0.1/p.png", row.getString(row.getColumnIndexOrThrow("picUrl")));
        assertEquals("2026-12-16 05:00:00", row.getString(row.getColumnIndexOrThrow("time")));
        assertEquals("a red fox", row.getString(row.getColumnIndexOrThrow("propmt")));
        assertEquals("aiHead", row.getString(row.getColumnIndexOrThrow("style")));
        assertArrayEquals(picture, row.getBlob(row.getColumnIndexOrThrow("image")));
        row.close();

        dao.delete(new HistoryBean(uid, null, null, null, null, null));
        Cursor after = db.query("SELECT * FROM history", null);
        assertEquals(0, after.getCount());
        after.close();
        db.close();
    }
}
