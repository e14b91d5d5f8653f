/*
 * Starts the app's activities under Robolectric and checks what the user would see: the home tab
 * label, the intent each settings row starts, the stored language code and the ad banner. The
 * helpers idle() and startMain() hold the common order, which is setup followed by a drain of the
 * main looper, so posted work has finished before any assert. Values pass between steps through
 * AppPreferences.sharedPreferences: the language choice and the stored config written in one step
 * are read by the next start of MainActivity.
 */
package com.torravex.art.fantasy;

import app.data.AppPreferences;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import org.robolectric.RuntimeEnvironment;

import app.history.HomeFragment;
import com.torravex.art.fantasy.ui.LangueActivity;
import com.torravex.art.fantasy.ui.MainActivity;
import com.torravex.art.fantasy.ui.SetActivity;
import com.torravex.art.fantasy.widget.FontTextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The start from the manifest, the settings entries, and the language choice. */
@RunWith(RobolectricTestRunner.class)
public class StartSettingsLanguageTest {

    /**
     * Robolectric's main looper is paused by default, so posted tasks run only when this drains
     * the queue.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * A null intent uses Robolectric's default launch intent; a given one, such as the restart
     * intent in the language test, reaches the activity unchanged. setup() takes the activity
     * through create, start, post-create, resume and visible before the idle.
     */
    private static MainActivity startMain(Intent intent) {
        ActivityController<MainActivity> controller = intent == null
                ? Robolectric.buildActivity(MainActivity.class) : Robolectric.buildActivity(MainActivity.class, intent);
        MainActivity activity = controller.setup().get();
        idle();
        return activity;
    }

    /**
     * The tab label is how these tests see which language took effect; the cast fails if tv_home
     * is not a FontTextView.
     */
    private static String homeTabText(MainActivity activity) {
        return ((FontTextView) activity.findViewById(R.id.tv_home)).getText().toString();
    }

    @Test
    public void startFromTheLauncherShowsHomeWithTheRemoteConfigStored() {
        // The application class named in the manifest must already exist before any activity is
        // built.
        assertTrue(RuntimeEnvironment.getApplication() instanceof ArtFantasyApplication);
        // Draining first lets the config listener's posted work finish before the stored JSON is
        // read.
        idle();
        // the remote config listener stored the config JSON from res/xml/remote_config_defaults.xml
        assertTrue(AppPreferences.sharedPreferences.getString("imageApiModels", "").contains("\"apiData\""));
        MainActivity activity = startMain(null);
        // fragment_container must hold a HomeFragment whose view has already been created, not
        // just an added fragment.
        Fragment shown = activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        assertTrue(shown instanceof HomeFragment);
        assertNotNull(shown.getView());
        assertEquals("Home", homeTabText(activity));
    }

    /**
     * Each call consumes one recorded intent, so the reads follow the click order; a click that
     * starts nothing gives null, and the next assert then throws NullPointerException.
     */
    private static Intent clickSetting(SetActivity activity, int id) {
        activity.findViewById(id).performClick();
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void eachSettingsEntryStartsItsScreenOrIntent() {
        SetActivity activity = Robolectric.buildActivity(SetActivity.class).setup().get();

        // The rate row opens the store page for this package with ACTION_VIEW.
        Intent rate = clickSetting(activity, R.id.ratne);
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=com.torravex.art.fantasy", rate.getDataString());

        Intent language = clickSetting(activity, R.id.langue);
        assertEquals(LangueActivity.class.getName(), language.getComponent().getClassName());

        Intent feedback = clickSetting(activity, R.id.feedback);
        assertEquals(Intent.ACTION_SENDTO, feedback.getAction());
        // The feedback mail address comes from the feedback_email string and is compared as a
        // parsed Uri, not as text.
        assertEquals(Uri.parse("mailto:" + activity.getString(R.string.feedback_email)), feedback.getData());

        Intent privacy = clickSetting(activity, R.id.privcy);
        assertEquals(Intent.ACTION_VIEW, privacy.getAction());
        assertEquals(activity.getString(R.string.privacy_url), privacy.getDataString());

        // Back only finishes the screen, and no intent is checked for it.
        activity.findViewById(R.id.back).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void choosingALanguageSavesItAndTheRestartedHomeShowsIt() {
        LangueActivity activity = Robolectric.buildActivity(LangueActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.ry_langue);
        // Measuring and laying out by hand is what makes the RecyclerView bind view holders;
        // without it findViewHolderForAdapterPosition returns null.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 1600);
        // Ten entries are expected, and position 1 must be bound within the 1600 px height for the
        // click below.
        assertEquals(10, list.getAdapter().getItemCount());

        list.findViewHolderForAdapterPosition(1).itemView.performClick(); // Español

        // The stored value is the code "es", not the shown name, under the key languageName.
        assertEquals("es", AppPreferences.sharedPreferences.getString("languageName", ""));
        Intent restart = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), restart.getComponent().getClassName());
        // Starting MainActivity from the recorded restart intent proves that the new activity
        // reads the saved code.
        assertEquals("Inicio", homeTabText(startMain(restart)));

        activity.findViewById(R.id.back).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aNewStartAppliesTheSavedLanguage() {
        ArtFantasyApplication app = (ArtFantasyApplication) RuntimeEnvironment.getApplication();
        // commit() writes synchronously, so the onCreate call below already reads "de".
        app.getSharedPreferences("my_preferences", 0).edit().putString("languageName", "de").commit();
        // Calling onCreate again re-runs the application's start work on the same process, which
        // is how the saved language gets applied.
        app.onCreate(); // the next start of the process
        assertEquals("Startseite", homeTabText(startMain(null)));
    }

    @Test
    public void theBannerShowsWhenTheConfigSaysAdShowAndNotOtherwise() {
        // Draining first lets the config be stored, because the banner state is read when
        // MainActivity starts.
        idle();
        View flAd = startMain(null).findViewById(R.id.fl_ad);
        assertEquals(View.VISIBLE, flAd.getVisibility());
        // With the default config the banner container is shown and its first child is an AdView.
        assertTrue(((android.view.ViewGroup) flAd).getChildAt(0) instanceof com.google.android.gms.ads.AdView);

        String config = AppPreferences.sharedPreferences.getString("imageApiModels", "");
        // The replace matches the exact compact text "adShow":true, and commit() makes the edited
        // config visible to the next start.
        AppPreferences.sharedPreferences.edit().putString("imageApiModels", config.replace("\"adShow\":true", "\"adShow\":false")).commit();
        flAd = startMain(null).findViewById(R.id.fl_ad);
        // With adShow false the container is hidden and no ad view is added to it at all.
        assertEquals(View.GONE, flAd.getVisibility());
        assertEquals(0, ((android.view.ViewGroup) flAd).getChildCount());
    }
}
