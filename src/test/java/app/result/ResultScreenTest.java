/*
 * Runs the result screen end to end under Robolectric with native graphics, so bitmaps hold real
 * pixels, against a local StandInServer whose base URL the tests read back. Each test either
 * generates from a started Home tab or opens the screen as History does, with a HistoryBean
 * carrying a PNG, then polls with idleUntil, which drains the main looper until posted callbacks
 * have changed views, toasts, the Room database or the server's stored data. Shared static state
 * (SelectionState.apiData, NavigationHelper.historyDb, system properties) is saved, cleared or
 * restored in start() and stop(). The first MediaStore insert is captured in a byte stream for
 * checking saved pictures.
 */
package app.result;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.animation.ValueAnimator;
import android.app.AlertDialog;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.room.Room;

import app.data.AppPreferences;
import com.bumptech.glide.e_2;
import com.google.gson.JsonObject;
import com.torravex.art.fantasy.R;
import com.torravex.art.fantasy.bean.HistoryBean;
import com.torravex.art.fantasy.data.HistoryDB;
import com.torravex.art.fantasy.ui.MainActivity;
import com.torravex.art.fantasy.ui.ProActivity;
import com.torravex.art.fantasy.ui.ResultImageActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.time.Duration;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.Executors;
import java.util.function.BooleanSupplier;

import app.databinding.ResultImageBinding;
import app.databinding.StyleItemBinding;
import app.history.HomeFragment;
import app.state.SelectionState;
import app.ui.NavigationHelper;
import com.torravex.art.fantasy.bean.ApiDataItem;
import standin.StandInServer;

/** The result screen's jobs from the app's start, against the stand-in server: generate, save, report, delete, ads. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ResultScreenTest {
    /**
     * Holds the model list the app's start stored; stop() puts it back because tests overwrite
     * SelectionState.apiData.
     */
    private List<ApiDataItem> models;
    /**
     * Receives the bytes of the first picture inserted into MediaStore; a size of 0 means nothing
     * was saved.
     */
    private ByteArrayOutputStream gallery;

    @Before
    public void start() throws Exception {
        // start(0) and baseUrl() are used together, so every URL the tests build follows the port
        // this server actually has.
        StandInServer.start(0);
        StandInServer.pointSettingsHere();
        ValueAnimator.setDurationScale(0); // animations off: the loading bar's sweep repeats while it plays
        shadowOf(Looper.getMainLooper()).idle(); // the app's start stores the remote config
        models = SelectionState.apiData;
        // e_2.z is static, so it is reset here before any activity reads it.
        e_2.z = null;
        NavigationHelper.historyDb = null; // each test's app has its own database file
        gallery = new ByteArrayOutputStream(); // the first picture the screen inserts into MediaStore
        // Writes to the images URI ending in /1 go to gallery; pictures inserted under any other
        // id are not captured.
        shadowOf(RuntimeEnvironment.getApplication().getContentResolver()).registerOutputStream(
                Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "1"), gallery);
    }

    @After
    public void stop() {
        SelectionState.apiData = models;
        StandInServer.stop();
        // Clearing the four properties after the server stops keeps one test's values from
        // reaching the next.
        for (String p : new String[]{"imagegen.upload.url", "imagegen.translate.url", "imagegen.moderation.url", "app.database.url"}) {
            System.clearProperty(p);
        }
    }

    private static void idleUntil(String what, BooleanSupplier done) throws InterruptedException {
        // Polls every 20 ms for at most 20 seconds, idling the main looper on each turn so results
        // posted from background threads run; on timeout the test fails with the label.
        long end = System.currentTimeMillis() + 20_000;
        while (!done.getAsBoolean()) {
            assertTrue("timed out waiting: " + what, System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    /** The app's start, the prompt typed on Home, Generate: the result screen it opens. */
    private static ResultImageActivity generateFromHome(String prompt) {
        return generateFromHome(prompt, serverModels());
    }

    /** The shipped config names port 8765; this test's server has a port of its own. */
    private static List<ApiDataItem> serverModels() {
        // One model, "Fantasy Standard", whose only URL is this server's /api/image.
        return Collections.singletonList(new ApiDataItem("Fantasy Standard", "", false,
                Collections.singletonList(StandInServer.baseUrl() + "/api/image")));
    }

    private static ResultImageActivity generateFromHome(String prompt, List<ApiDataItem> models) {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        HomeFragment home = null;
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof HomeFragment) home = (HomeFragment) f;
        }
        // Set after MainActivity has started and idled, so Generate reads this list and not the
        // one the start stored; passing null gives a config with no model.
        SelectionState.apiData = models;
        StyleItemBinding homeBinding = (StyleItemBinding) home.getBinding();
        homeBinding.etInput.setText(prompt);
        homeBinding.cardGenerate.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent intent = shadowOf(main).getNextStartedActivity();
        if (intent == null) { // an unpaid user without ads: the tips dialog's "continue"
            home.tipsDialog.findViewById(R.id.ft_continue).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            intent = shadowOf(main).getNextStartedActivity();
        }
        // Whichever path was taken, the intent must target the result screen; it then builds that
        // activity, so its extras decide the prompt and type.
        assertEquals(ResultImageActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(ResultImageActivity.class, intent).setup().get();
    }

    /** The History tab's way in: the saved entry, with its picture, opened with fromPage 1. */
    private static ResultImageActivity openFromHistory(HistoryBean bean) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ResultImageActivity.class);
        intent.putExtra("historyBean", bean);
        intent.putExtra("fromPage", 1);
        return Robolectric.buildActivity(ResultImageActivity.class, intent).setup().get();
    }

    private static HistoryBean pictureEntry(int uid) {
        // A 400×300 solid blue picture, so the watermark scan can tell added light pixels from the
        // background; the style text "null" gives stylePosition -1.
        Bitmap picture = Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888);
        picture.eraseColor(Color.rgb(20, 40, 160));
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        picture.compress(Bitmap.CompressFormat.PNG, 100, png);
        return new HistoryBean(uid, "", "2026-01-01 10:00:00", "a blue sea", "null", png.toByteArray());
    }

    /** Room refuses the main thread. */
    private static <T> T onIo(Callable<T> work) throws Exception {
        // Blocks the test thread until the work ends; an exception thrown inside comes back
        // wrapped by get().
        return Executors.newSingleThreadExecutor().submit(work).get();
    }

    private static int historyCount() throws Exception {
        return onIo(() -> {
            // Counts rows of the history table on whatever database historyDb holds at call time.
            try (Cursor cursor = NavigationHelper.historyDb.query("SELECT * FROM history", null)) {
                return cursor.getCount();
            }
        });
    }

    private static int entries() {
        // A BooleanSupplier cannot throw checked exceptions, so failures become AssertionError
        // here for use inside idleUntil.
        try {
            return historyCount();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    private static ResultImageBinding binding(ResultImageActivity activity) {
        return (ResultImageBinding) activity.getBinding();
    }

    private void assertWatermarkedPictureSaved() {
        // Decodes whatever format the screen wrote; a null bitmap means no image bytes arrived.
        Bitmap saved = BitmapFactory.decodeByteArray(gallery.toByteArray(), 0, gallery.size());
        assertNotNull("a JPEG was written to the gallery", saved);
        assertEquals(400, saved.getWidth());
        int marked = 0;
        // Scans the bottom-right 200×40 region (8000 pixels): the blue background has red 20, so a
        // pixel with red above 120 belongs to the drawn name, and more than 50 such pixels count
        // as a mark.
        for (int x = 200; x < 400; x++) {
            for (int y = 260; y < 300; y++) {
                if (Color.red(saved.getPixel(x, y)) > 120) marked++; // the white name on the blue picture
            }
        }
        assertTrue("the app name is drawn in the corner", marked > 50);
        // Pixel (10,10) lies outside the corner mark, so its blue must stay within 10 of the
        // original 160.
        assertTrue("the picture itself is kept", Math.abs(Color.blue(saved.getPixel(10, 10)) - 160) < 10);
    }

    @Test
    public void generateFromHomeShowsThePictureAndSavesTheEntry() throws Exception {
        AppPreferences.save("test-paid", "isSubscribed"); // the test's own call
        ResultImageActivity activity = generateFromHome("a castle on a hill");

        // Waits until the drawable is set and the loading row is gone; then the result area must
        // be visible and the load area hidden.
        idleUntil("picture shown", () -> binding(activity).ivImage.getDrawable() != null
                && binding(activity).llImaLoading.getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, binding(activity).clResult.getVisibility());
        assertEquals(View.GONE, binding(activity).rlLoad.getVisibility());
        assertEquals(activity.getString(R.string.image_result), binding(activity).title.getText().toString());
        // historyDb was cleared in start() and is built by the screen itself, so its presence is
        // awaited before rows are counted.
        idleUntil("entry built", () -> NavigationHelper.historyDb != null);
        idleUntil("entry saved", () -> entries() == 1);
        assertFalse(activity.isFinishing());
        // The saved URL points into this server's /files/ path, and the prompt is kept as typed.
        assertTrue(activity.historyBean.getPicUrl().startsWith(StandInServer.baseUrl() + "/files/"));
        assertEquals("a castle on a hill", activity.historyBean.getPropmt());
    }

    @Test
    public void aPromptAboveTheModerationLimitIsRefused() throws Exception {
        AppPreferences.save("test-paid", "isSubscribed");
        // This prompt is expected to fail moderation; the refusal arrives as an AlertDialog
        // carrying the nfw_tips text.
        ResultImageActivity activity = generateFromHome("a stupid idiot");

        idleUntil("refusal dialog", () -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog refusal = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(refusal.isShowing());
        assertEquals(activity.getString(R.string.nfw_tips),
                ((android.widget.TextView) refusal.findViewById(R.id.dialog_text)).getText().toString());
        refusal.findViewById(R.id.cancel).performClick();
        assertFalse(refusal.isShowing());
        // Cancel closes the dialog and the result area stays hidden, with no picture.
        assertEquals(View.GONE, binding(activity).clResult.getVisibility());
    }

    @Test
    public void noModelApiUrlEndsWithTheErrorToast() throws Exception {
        AppPreferences.save("test-paid", "isSubscribed");
        ResultImageActivity activity = generateFromHome("a quiet lake", null); // the config names no model

        // With no model the screen finishes itself and leaves the error toast.
        idleUntil("screen closed", activity::isFinishing);
        assertEquals(activity.getString(R.string.error), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void saveWritesTheWatermarkedPictureForASubscriber() throws Exception {
        AppPreferences.save("test-paid", "isSubscribed");
        ResultImageActivity activity = openFromHistory(pictureEntry(1));

        // For a subscriber the save runs at once on click: the toast and the gallery bytes are
        // there without idling.
        binding(activity).cardDown.performClick();

        assertEquals(activity.getString(R.string.down_success), ShadowToast.getTextOfLatestToast());
        assertWatermarkedPictureSaved();
    }

    @Test
    public void saveIsGatedForAnUnpaidUserWithoutAds() throws Exception {
        // An empty flag makes the user unpaid.
        AppPreferences.save("", "isSubscribed");
        AppPreferences.save(AppPreferences.getString("imageApiModels", "").replace("\"adShow\":true", "\"adShow\":false"), "imageApiModels");
        ResultImageActivity activity = openFromHistory(pictureEntry(1));

        binding(activity).cardDown.performClick();

        // Pro opens and nothing is written to the gallery.
        assertEquals(ProActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertEquals(0, gallery.size());
    }

    @Test
    public void saveGoesThroughTheAdDialogForAnUnpaidUserWithAds() throws Exception {
        AppPreferences.save("", "isSubscribed");
        ResultImageActivity activity = openFromHistory(pictureEntry(1));

        binding(activity).cardDown.performClick();
        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(activity.getString(R.string.w_ad_tips), shadowOf(ask).getMessage().toString());
        // After accepting the ad dialog the picture is saved later, so the gallery stream is
        // polled; adDialog must be closed by then.
        ask.getButton(AlertDialog.BUTTON_POSITIVE).performClick();

        idleUntil("picture saved after the ad", () -> gallery.size() > 0);
        assertFalse(activity.adDialog.isShowing());
        assertWatermarkedPictureSaved();
    }

    @Test
    public void reportReachesTheServerWithThePushIdAndTheContentId() throws Exception {
        AppPreferences.save("test-paid", "isSubscribed");
        ResultImageActivity activity = generateFromHome("a dragon over the sea");
        idleUntil("picture shown", () -> binding(activity).ivImage.getDrawable() != null);

        // The report button shows reportDialog; its dismissal is the sign that the request has
        // completed.
        binding(activity).jubao.performClick();
        assertTrue(activity.reportDialog.isShowing());

        idleUntil("report dialog dismissed", () -> !activity.reportDialog.isShowing());
        assertEquals(activity.getString(R.string.jubao_success), ShadowToast.getTextOfLatestToast());
        // The server keeps reports under database/reports keyed by a 20-character push id; exactly
        // one must exist, with the prompt as contentId and a positive timestamp.
        JsonObject reports = StandInServer.read("database/reports").getAsJsonObject();
        assertEquals(1, reports.size());
        String pushId = reports.keySet().iterator().next();
        assertEquals(20, pushId.length());
        JsonObject report = reports.getAsJsonObject(pushId);
        assertEquals("a dragon over the sea", report.get("contentId").getAsString());
        assertTrue(report.get("timestamp").getAsLong() > 0);
    }

    @Test
    public void deleteRemovesTheEntryAndAnswers10010() throws Exception {
        ResultImageActivity activity = openFromHistory(pictureEntry(7));
        // A screen opened from History finds no database, so one named "image" is built and set
        // before the click; entry uid 7 matches the opened bean, which is the row delete removes.
        NavigationHelper.historyDb = Room.databaseBuilder(activity, HistoryDB.class, "image").build();
        onIo(() -> { NavigationHelper.historyDb.historyDao().insert(pictureEntry(7)); return null; });
        assertEquals(1, historyCount());
        assertEquals(View.VISIBLE, binding(activity).cardDelete.getVisibility());

        binding(activity).cardDelete.performClick();

        idleUntil("screen closed", activity::isFinishing);
        assertEquals(0, historyCount());
        // -1 is Activity.RESULT_OK; the 0 default makes a missing result extra fail.
        assertEquals(-1, shadowOf(activity).getResultCode());
        assertEquals(10010, shadowOf(activity).getResultIntent().getIntExtra("result", 0));
    }

    @Test
    public void theAdFailureWaitGeneratesAfterTheConfiguredTime() throws Exception {
        AppPreferences.save("", "isSubscribed");
        AppPreferences.save(AppPreferences.getString("imageApiModels", "").replace("\"adShow\":true", "\"adShow\":false")
                .replace("\"ad_fail\":false", "\"ad_fail\":true"), "imageApiModels"); // initial_time 5
        ResultImageActivity activity = generateFromHome("a windmill at dawn");
        // Unpaid with adShow off and ad_fail on, Generate goes through the tips dialog's continue,
        // so the screen gets type 0.
        assertEquals(0, activity.type);

        // The time_delay preference reaching 5 is taken as the sign that moderation passed and the
        // wait began; during it tipsText shows ad_fail_tips and no result is shown.
        idleUntil("moderation passed", () -> AppPreferences.sharedPreferences.getInt("time_delay", 0) == 5);
        assertEquals(activity.getString(R.string.ad_fail_tips), binding(activity).tipsText.getText().toString());
        assertEquals(View.GONE, binding(activity).clResult.getVisibility());
        // idleFor moves the main looper clock forward 5 seconds, running the delayed generation
        // without a real wait.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        idleUntil("picture shown after the wait", () -> binding(activity).ivImage.getDrawable() != null);
    }

    @Test
    public void regenerateFromAHistoryEntryMakesANewPicture() throws Exception {
        AppPreferences.save("test-paid", "isSubscribed");
        // Home never runs here, so the model list is set directly.
        SelectionState.apiData = serverModels();
        SelectionState.selectedRadio = null; // a restored process: Home never ran, so no ratio is chosen
        ResultImageActivity activity = openFromHistory(pictureEntry(3)); // its style is "null", stylePosition -1

        binding(activity).cardGenerate.performClick();
        // The load area appears at once on click, before any reply from the server.
        assertEquals(View.VISIBLE, binding(activity).rlLoad.getVisibility());

        // The bean starts with an empty picture URL, so a URL on this server means a new picture
        // was made; the prompt is kept.
        idleUntil("new picture", () -> activity.historyBean.getPicUrl().startsWith(StandInServer.baseUrl()));
        assertEquals("a blue sea", activity.historyBean.getPropmt());
        idleUntil("picture shown", () -> binding(activity).ivImage.getDrawable() != null);
    }

    @Test
    public void backAnswers10010() {
        ResultImageActivity activity = openFromHistory(pictureEntry(2));

        // Back finishes with the same 10010 result that delete sends.
        activity.onBackPressed();

        assertTrue(activity.isFinishing());
        assertEquals(10010, shadowOf(activity).getResultIntent().getIntExtra("result", 0));
    }
}
