/*
 * Runs MainActivity under Robolectric and works its History and Head tabs by clicking their cards.
 * The History tests seed a Room database off the main thread, check the list and its empty state,
 * then open an entry in ResultImageActivity and delete it. The Head tests pick a photo through a
 * content URI registered with the shadow resolver, choose a style in the prompt dialog, and follow
 * generation into the result screen via the local server from StandInServer. Robolectric records
 * started activities without launching them, so each test builds them from the recorded intent and
 * hands their results back itself.
 */
package app.history;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.room.Room;

import app.databinding.HistoryBinding;
import app.state.SelectionState;
import app.ui.NavigationHelper;
import app.ui.dialog.PromptDialog;

import com.bumptech.glide.e_2;
import com.torravex.art.fantasy.R;
import com.torravex.art.fantasy.bean.HistoryBean;
import com.torravex.art.fantasy.data.HistoryDB;
import com.torravex.art.fantasy.ui.MainActivity;
import com.torravex.art.fantasy.ui.ResultImageActivity;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.concurrent.Callable;
import java.util.concurrent.Executors;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import standin.StandInServer;

/** The History tab (saved entries listed, opened, deleted) and the Head tab (photo, style, face generation). */
@RunWith(RobolectricTestRunner.class)
public class HeadAndHistoryTabTest {
    private MainActivity activity;

    @Before
    public void start() {
        e_2.z = null;
        // Cleared before the activity is built, so no database from an earlier test is used; the
        // test that needs one installs its own before opening the tab.
        NavigationHelper.historyDb = null;
        // setup drives create, start and resume; idling afterwards runs whatever the screen posted
        // to the main looper.
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
    }

    @After
    public void closeDatabaseAndServer() {
        StandInServer.stop();
        for (String setting : new String[] {"imagegen.upload.url", "imagegen.translate.url", "imagegen.moderation.url",
                "app.database.url"}) {
            System.clearProperty(setting);
        }
        // Closes whichever database the test or the app left in NavigationHelper, and clears it
        // for the next test.
        if (NavigationHelper.historyDb != null) {
            NavigationHelper.historyDb.close();
            NavigationHelper.historyDb = null;
        }
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until cond holds (background work posts back to it). */
    private static void waitFor(String what, BooleanSupplier cond) throws InterruptedException {
        // Polls up to 400 times with a 25 ms sleep, about 10 s plus the idling, and fails naming
        // what it waited for.
        for (int i = 0; i < 400; i++) {
            idle();
            if (cond.getAsBoolean()) {
                return;
            }
            Thread.sleep(25);
        }
        fail("timed out waiting for " + what);
    }

    /** Room refuses the main thread, as the app's own callers do. */
    private static <T> T offMain(Callable<T> work) throws Exception {
        // get blocks the test thread until the work ends and rethrows its failure wrapped in
        // ExecutionException.
        return Executors.newSingleThreadExecutor().submit(work).get();
    }

    private static byte[] png() {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // A blank 64 by 64 bitmap; PNG is lossless and ignores the quality argument.
        Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        return out.toByteArray();
    }

    /**
     * Idling after the click lets the fragment transaction commit before the container is
     * inspected.
     */
    private <T extends Fragment> T openTab(int tabId, Class<T> type) {
        activity.findViewById(tabId).performClick();
        idle();
        Fragment shown = activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        assertTrue(type.isInstance(shown));
        return type.cast(shown);
    }

    private static View row(RecyclerView list, int position) {
        // A RecyclerView creates no view holders until measured and laid out, so this lays it out
        // 1080 wide and up to 1800 tall; a row below that height gets no holder, and the assertion
        // message then gives the position and item count.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1800, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        assertNotNull("row " + position + " of " + list.getAdapter().getItemCount(), holder);
        return holder.itemView;
    }

    @Test
    public void savedEntryIsListedOpenedAndGoneAfterDelete() throws Exception {
        // Building does not open the file, so it may happen on the main thread; only the insert
        // and the later query go through offMain.
        HistoryDB db = Room.databaseBuilder(activity.getApplicationContext(), HistoryDB.class, "image").build();
        NavigationHelper.historyDb = db;
        offMain(() -> {
            // A null uid lets the table assign the key.
            db.historyDao().insert(new HistoryBean(null, "http://127.0.0.1:1/none.jpg", "2026-12-16", "a cat in space",
                    ", watercolor", png()));
            return null;
        });

        HistoryFragment history = openTab(R.id.card_history, HistoryFragment.class);
        HistoryBinding binding = history.getBinding();
        // The list fills in asynchronously, so both the adapter and its count are polled.
        waitFor("the saved entry", () -> history.adapter != null && history.adapter.getItemCount() == 1);
        assertEquals(View.VISIBLE, binding.recyclerView.getVisibility());
        assertEquals(View.GONE, binding.emptyView.getVisibility());

        row(binding.recyclerView, 0).performClick();
        // Opening a saved entry starts ResultImageActivity for a result, marked with fromPage 1.
        ShadowActivity.IntentForResult opened = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(ResultImageActivity.class.getName(), opened.intent.getComponent().getClassName());
        assertEquals(1, opened.intent.getIntExtra("fromPage", 0));

        ResultImageActivity result = Robolectric.buildActivity(ResultImageActivity.class, opened.intent).setup().get();
        assertEquals("a cat in space", ((TextView) result.findViewById(R.id.et_input)).getText().toString());
        result.findViewById(R.id.card_delete).performClick();
        // Delete finishes the result screen; the row count, read off the main thread, must then be
        // 0.
        waitFor("the result screen to close", result::isFinishing);
        assertEquals(0, (int) offMain(() -> {
            try (Cursor rows = db.query("SELECT * FROM history", null)) {
                return rows.getCount();
            }
        }));

        // Passes the result screen's code and intent back to MainActivity as the system would,
        // which makes the History tab reload into its empty state.
        shadowOf(activity).receiveResult(opened.intent, shadowOf(result).getResultCode(), shadowOf(result).getResultIntent());
        waitFor("the reloaded empty list", () -> binding.emptyView.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, binding.recyclerView.getVisibility());
    }

    @Test
    public void emptyHistoryButtonGoesHome() throws Exception {
        HistoryFragment history = openTab(R.id.card_history, HistoryFragment.class);
        waitFor("the empty state", () -> history.getBinding().emptyView.getVisibility() == View.VISIBLE);
        // With no entries, the start button switches the container to HomeFragment.
        history.getBinding().btnStart.performClick();
        idle();
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container) instanceof HomeFragment);
    }

    @Test
    public void generateWithoutPhotoShowsTheTip() {
        GenerateFragment head = openTab(R.id.card_head, GenerateFragment.class);
        // Without a picked photo, generating only shows the upload tip and adds no dialog
        // fragment.
        head.getBinding().cardGenerate.performClick();
        idle();
        assertEquals(activity.getString(R.string.up_load_image_tips), ShadowToast.getTextOfLatestToast());
        assertEquals(0, head.getChildFragmentManager().getFragments().size());
    }

    /** Card upload launches the picker; the picker answers with a photo behind a content URI, as a gallery app does. */
    private Uri pickPhoto(GenerateFragment head, int resultCode) {
        head.getBinding().cardUpload.performClick();
        ShadowActivity.IntentForResult pick = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.getAction());
        assertEquals("image/*", pick.intent.getType());
        // Cleared so later checks of started activities see only launches after the pick, such as
        // the null expected when confirm is refused.
        shadowOf(activity).clearNextStartedActivities();
        Uri uri = Uri.parse("content://photo.picker/images/42");
        byte[] photo = png();
        // The registered stream serves the photo bytes whenever the app opens this URI through the
        // content resolver.
        shadowOf(activity.getContentResolver()).registerInputStreamSupplier(uri, () -> new ByteArrayInputStream(photo));
        // The result code decides the outcome; the data intent carries the URI either way.
        shadowOf(activity).receiveResult(pick.intent, resultCode, new Intent().setData(uri));
        idle();
        return uri;
    }

    private PromptDialog openPrompt(GenerateFragment head) {
        head.getBinding().cardGenerate.performClick();
        idle();
        // The prompt dialog must be the first child fragment the Head tab holds.
        return (PromptDialog) head.getChildFragmentManager().getFragments().get(0);
    }

    @Test
    public void pickedPhotoWithStyleIsUploadedAndFaceGenerated() throws Exception {
        String base = StandInServer.start(0);
        StandInServer.pointSettingsHere();
        SelectionState.faceApiData = base + "/api/face";
        GenerateFragment head = openTab(R.id.card_head, GenerateFragment.class);
        Uri uri = pickPhoto(head, Activity.RESULT_OK);
        assertEquals(uri, head.selectedImageUri);
        assertEquals(View.VISIBLE, head.getBinding().cardLocal.getVisibility());

        PromptDialog prompt = openPrompt(head);
        // The list has one row more than faceStyleData holds.
        assertEquals(1 + SelectionState.faceStyleData.size(), prompt.binding.recyclerView.getAdapter().getItemCount());
        // Tapping row 2 selects style position 2, which later travels in the result intent as
        // stylePosition 2.
        row(prompt.binding.recyclerView, 2).performClick();
        assertEquals(2, prompt.selectedStylePosition);
        prompt.binding.promptInput.setText("a knight");
        prompt.binding.btnConfirm.performClick();
        idle();
        // Unpaid, and the config shows ads: watch the ad, which the stand-in grants.
        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        // Accepting the ad prompt lets generation go on and start the result page.
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor("the result page", () -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent page = shadowOf(activity).getNextStartedActivity();
        // fromPage 2 marks a Head-tab launch, where the History tab used 1.
        assertEquals(2, page.getIntExtra("fromPage", 0));
        assertEquals(2, page.getIntExtra("stylePosition", 0));
        assertEquals("a knight", page.getStringExtra("input"));
        // The picked photo reaches the result screen as its URI string.
        assertEquals(uri.toString(), page.getStringExtra("uri"));

        ResultImageActivity result = Robolectric.buildActivity(ResultImageActivity.class, page).setup().get();
        // For this launch the result screen hides its text input.
        assertEquals(View.GONE, result.findViewById(R.id.ll_input).getVisibility());
        waitFor("the face picture", () -> result.historyBean != null);
        // The saved entry carries style "aiHead" and a picture URL under /files/ on the local
        // server.
        assertEquals("aiHead", result.historyBean.getStyle());
        assertTrue(result.historyBean.getPicUrl().startsWith(base + "/files/"));
        assertEquals(View.VISIBLE, result.findViewById(R.id.iv_image).getVisibility());
    }

    @Test
    public void cancelledPickKeepsNoPhoto() {
        GenerateFragment head = openTab(R.id.card_head, GenerateFragment.class);
        // Even with the URI registered and sent back, a cancelled result keeps no photo and the
        // preview card stays hidden.
        pickPhoto(head, Activity.RESULT_CANCELED);
        assertNull(head.selectedImageUri);
        assertEquals(View.GONE, head.getBinding().cardLocal.getVisibility());
    }

    @Test
    public void confirmWithNeitherStyleNorTextIsRefused() {
        GenerateFragment head = openTab(R.id.card_head, GenerateFragment.class);
        pickPhoto(head, Activity.RESULT_OK);
        PromptDialog prompt = openPrompt(head);
        row(prompt.binding.recyclerView, 2).performClick();
        row(prompt.binding.recyclerView, 2).performClick(); // tapped again: the style is dropped
        prompt.binding.btnConfirm.performClick();
        idle();
        // With no style and empty text, confirm shows the shuru_null toast, starts nothing and
        // leaves the dialog open.
        assertEquals(activity.getString(R.string.shuru_null), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertTrue(prompt.isAdded());
    }
}
