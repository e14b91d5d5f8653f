/*
 * Drives the Home tab of a freshly started MainActivity under Robolectric, clicking views through
 * the fragment's binding and reading back SelectionState, toasts, dialogs and the next started
 * activity. Each test builds its own activity in start(), after resetting static selection state,
 * so one test's choices are not what the next one reads. The helpers share one pattern: perform a
 * click, then idle the main looper so posted work runs before anything is asserted. Paid and
 * unpaid paths are switched by values written into AppPreferences, including text edits to the
 * stored model config JSON.
 */
package app.history;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.data.AppPreferences;
import com.bumptech.glide.e_2;
import com.torravex.art.fantasy.R;
import com.torravex.art.fantasy.ui.MainActivity;
import com.torravex.art.fantasy.ui.ProActivity;
import com.torravex.art.fantasy.ui.ResultImageActivity;
import com.torravex.art.fantasy.ui.SetActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import app.databinding.StyleItemBinding;
import app.state.SelectionState;
import app.ui.dialog.ArtModelDialog;

/** The Home tab's job from the app's start: prompt, counter, ratio, style, model, Generate. */
@RunWith(RobolectricTestRunner.class)
public class HomeTabTest {
    private MainActivity activity;
    private HomeFragment home;
    private StyleItemBinding binding;

    @Before
    public void start() {
        // Both are static, so they are reset here before the activity is built instead of being
        // left as an earlier test set them.
        e_2.z = null;
        SelectionState.selectedModelPosition = 0;
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Idling lets the work posted during setup finish, so the fragment list searched below is
        // complete.
        idle();
        // If several HomeFragments were present the last one would win; the assertion below fails
        // the test if the tab was never added.
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof HomeFragment) home = (HomeFragment) f;
        }
        assertNotNull("Home tab shown at start", home);
        binding = home.getBinding();
    }

    private static void idle() {
        // Runs every task queued on the main looper, so posted UI updates land before the next
        // assertion.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void clickRow(RecyclerView list, int position) {
        // The list gets no layout pass on its own here, so it is measured 1400 px wide and at most
        // 600 px tall and laid out by hand; only then are view holders created and
        // findViewHolderForAdapterPosition returns a row instead of null. A position that does not
        // fit in that box still yields null and fails the assertion.
        list.measure(View.MeasureSpec.makeMeasureSpec(1400, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1400, list.getMeasuredHeight());
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        assertNotNull("row " + position, holder);
        // performClick returns true only when a click listener is attached, so this also checks
        // that the row reacts.
        assertTrue(holder.itemView.performClick());
        idle();
    }

    private ArtModelDialog openModels() {
        binding.cardModelContent.performClick();
        idle();
        // The dialog is taken as Home's first child fragment, so the cast fails if anything else
        // was added first; a non-null binding shows its view was created.
        ArtModelDialog dialog = (ArtModelDialog) home.getChildFragmentManager().getFragments().get(0);
        assertNotNull(dialog.getBinding());
        return dialog;
    }

    private Intent generate() {
        binding.cardGenerate.performClick();
        idle();
        // Returns null when the click showed a dialog or toast instead of opening a screen;
        // getNextStartedActivity also consumes the intent, so each call sees only newer starts.
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void homeJobGeneratesWithTheChoices() {
        // Before any choice the label carries four leading spaces; after a pick from the dialog it
        // shows the bare name.
        assertEquals("    Fantasy Standard", binding.tvModelContent.getText().toString());
        AppPreferences.save("test-paid", "isSubscribed"); // the test's own call: a paid user may choose every ratio and model
        binding.etInput.setText("a red fox");
        idle();
        // "a red fox" is 9 characters, shown against the 1000 limit.
        assertEquals("9/1000", binding.tvNum.getText().toString());
        binding.tvClear.performClick();
        assertEquals("0/1000", binding.tvNum.getText().toString());
        // Clear emptied the field and Generate refuses an empty prompt, so the prompt is typed
        // again.
        binding.etInput.setText("a red fox");

        // Row 2 of the ratio list is 3:2; a paid user keeps the choice with no Pro screen in
        // between.
        clickRow(binding.ryRadio, 2);
        assertEquals("3:2", SelectionState.selectedRadio.getRadio());
        // The chosen style row becomes home.stylePosition and, at Generate, picks the text
        // appended from SelectionState.stylePrompts.
        clickRow(binding.ryLinggan, 3);
        assertEquals(3, home.stylePosition);

        ArtModelDialog dialog = openModels();
        // Model row 1 is Fantasy HD, which an unpaid user cannot pick, as
        // premiumModelIsGatedForUnpaidUsers shows.
        clickRow(dialog.getBinding().recyclerView, 1);
        assertEquals(1, SelectionState.selectedModelPosition);
        assertEquals("Fantasy HD", binding.tvModelContent.getText().toString());

        Intent intent = generate();
        assertEquals(ResultImageActivity.class.getName(), intent.getComponent().getClassName());
        // The prompt reaches the result screen with the chosen style's text appended: "a red fox"
        // plus stylePrompts[3]; the -9 defaults make a missing extra fail.
        assertEquals("a red fox" + SelectionState.stylePrompts[3], intent.getStringExtra("input"));
        assertEquals(3, intent.getIntExtra("stylePosition", -9));
        // A paid Generate sends type 1; the tips dialog's continue sends 0.
        assertEquals(1, intent.getIntExtra("type", -9));
    }

    @Test
    public void tipsProAndSettingsEntries() {
        binding.cardTips.performClick();
        String tip = binding.etInput.getText().toString();
        // The tip card fills the prompt with one of home.prompts; only membership is checked, not
        // which entry.
        assertTrue(home.prompts.stream().anyMatch(p -> p.getPrompt().equals(tip)));
        // The Pro and settings entries start their screens directly, with no dialog between.
        binding.cardPro.performClick();
        assertEquals(ProActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        binding.ivSet.performClick();
        assertEquals(SetActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // with adShow off, an unpaid Generate shows the tips dialog: continue gives a type-0 result, Pro the Pro screen
        AppPreferences.save(AppPreferences.getString("imageApiModels", "").replace("\"adShow\":true", "\"adShow\":false"), "imageApiModels");
        // The edit above relies on the stored config holding exactly the text "adShow":true; with
        // it, an unpaid Generate starts nothing and shows tipsDialog instead.
        assertNull(generate());
        home.tipsDialog.findViewById(R.id.ft_continue).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(ResultImageActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(0, intent.getIntExtra("type", -9));
        // Continue both starts the result screen and dismisses the dialog.
        assertFalse(home.tipsDialog.isShowing());
        // A second Generate brings the dialog up again, this time left through its Pro button.
        assertNull(generate());
        home.tipsDialog.findViewById(R.id.ft_pro).performClick();
        assertEquals(ProActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void emptyPromptIsRefused() {
        // Whitespace-only text counts as empty: no screen opens and the shuru_null toast is shown.
        binding.etInput.setText("   ");
        assertNull(generate());
        assertEquals(activity.getString(R.string.shuru_null), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void premiumModelIsGatedForUnpaidUsers() {
        ArtModelDialog dialog = openModels();
        // For an unpaid user, model row 1 opens Pro instead of being chosen: the position stays 0
        // and the dialog is dismissed, leaving Home with no child fragments.
        clickRow(dialog.getBinding().recyclerView, 1);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(ProActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(0, SelectionState.selectedModelPosition);
        assertTrue(home.getChildFragmentManager().getFragments().isEmpty());
        // a free model is chosen as usual
        dialog = openModels();
        // Row 0 is free and chosen normally, so the label changes to its name without leading
        // spaces.
        clickRow(dialog.getBinding().recyclerView, 0);
        assertEquals("Fantasy Standard", binding.tvModelContent.getText().toString());
    }

    @Test
    public void unpaidRatioBeyondTheFirstOpensPro() {
        // Row 1 (1:1) is still recorded in SelectionState, while the Pro screen is opened for the
        // unpaid user.
        clickRow(binding.ryRadio, 1);
        assertEquals("1:1", SelectionState.selectedRadio.getRadio());
        assertEquals(ProActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void unpaidGenerateGoesThroughTheAdDialog() {
        binding.etInput.setText("a lighthouse in a storm");
        // No paid flag is saved and the stored config is left as it is, so Generate first asks
        // through an AlertDialog and starts nothing.
        assertNull(generate());
        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        ask.getButton(DialogInterface.BUTTON_NEGATIVE).performClick(); // "No, thanks"
        idle();
        assertFalse(ask.isShowing());
        // Declining starts no screen and keeps the prompt, so Generate can ask again.
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertNull(generate());
        ask = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(ask.isShowing());
        assertEquals(activity.getString(R.string.w_ad_tips), shadowOf(ask).getMessage().toString());
        // Accepting goes through the ad path to the result screen with type 1, the same type a
        // paid Generate sends, and the tips dialog is not left showing.
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertNotNull("the result screen opens after the ad", intent);
        assertEquals(ResultImageActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("a lighthouse in a storm", intent.getStringExtra("input"));
        assertEquals(1, intent.getIntExtra("type", -9));
        assertFalse(home.tipsDialog.isShowing());
    }

    @Test
    public void adLoadFailureFallsBackAsConfigured() {
        binding.etInput.setText("a quiet harbour");
        // The callback is built directly on the fragment and its methods are called by hand, so no
        // real ad is loaded; its state carries across calls, which is why the order below matters.
        AdLoadCallback2 ads = new AdLoadCallback2(home);
        ads.onAdLoadFailed(); // no ad loaded today: a message, nothing opens
        assertEquals(activity.getString(R.string.ad_load_fail), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());
        ads.onAdLoaded(); // an ad loaded today: a later failure offers the tips dialog
        // A failure after a load shows tipsDialog instead of the toast.
        ads.onAdLoadFailed();
        assertTrue(home.tipsDialog.isShowing());
        // with ad_fail on, a failure goes on to the result screen (type 0)
        AppPreferences.save(AppPreferences.getString("imageApiModels", "").replace("\"ad_fail\":false", "\"ad_fail\":true"), "imageApiModels");
        // With ad_fail true the same failure opens the result screen at once, with type 0 as from
        // the tips dialog's continue.
        ads.onAdLoadFailed();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(ResultImageActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(0, intent.getIntExtra("type", -9));
    }
}
