/*
 * Sets up the whole app once at process start, and the order of the steps matters. Shared
 * preferences are stored in a static holder before anything reads them, including the saved
 * language read at the end. Activity tracking and the purchases SDK, with its customer-info
 * listener, come next. Firebase Remote Config then gets a zero minimum fetch interval and the
 * defaults parsed from a bundled XML file, and a fetch chain is started whose result reaches a
 * RemoteConfigListener. Last, the saved locale is applied to the app resources and a startup task
 * is launched on the IO dispatcher.
 */
package com.torravex.art.fantasy;

import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.util.Log;

import androidx.lifecycle.LiveData;

import app.coroutine.CoroutineLauncher;

import app.firebase.RemoteConfigListener;

import app.data.AppPreferences;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApp;
import com.google.firebase.concurrent.FirebaseExecutors;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;
import com.google.firebase.remoteconfig.RemoteConfigComponent;
import com.google.firebase.remoteconfig.internal.ConfigContainer;
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler;
import com.google.firebase.remoteconfig.internal.ConfigMetadataClient;
import com.revenuecat.purchases.Purchases;
import com.revenuecat.purchases.PurchasesConfiguration;

import common.ActivityTracker;

import java.io.IOException;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.concurrent.Executor;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;

import o8.o_2;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import purchase.CustomerInfoUpdateListener;

import startup.StartupTask;

import state.AppState;


public final class ArtFantasyApplication extends Application {

    @Override
    public final void onCreate() {
        super.onCreate();
        // Must come first, since the language lookup below and later screens read this static
        // field.
        AppPreferences.sharedPreferences = getSharedPreferences("my_preferences", MODE_PRIVATE);
        registerActivityLifecycleCallbacks(ActivityTracker.callbacks);
        Purchases.Companion.configure(new PurchasesConfiguration.Builder(this, "goog_REVENUECAT_API_KEY").build());
        // Runs after configure, which creates the shared instance this call reads.
        Purchases.Companion.getSharedInstance().setUpdatedCustomerInfoListener(new CustomerInfoUpdateListener(this));

        FirebaseApp.initializeApp(this);
        LiveData appStateData = AppState.liveData;
        // Continuations given this executor run on whatever thread completes the previous task.
        Executor directExecutor = FirebaseExecutors.directExecutor();
        FirebaseRemoteConfig firebase = new RemoteConfigComponent(this).getDefault();
        Intrinsics.checkNotNullExpressionValue(firebase, "getInstance(...)");

        // Remote config settings with a minimum fetch interval of zero.
        FirebaseRemoteConfigSettings.Builder settingsBuilder = new FirebaseRemoteConfigSettings.Builder();
        // With zero, a fetch is not skipped because of the age of the cached values.
        settingsBuilder.minimumFetchInterval = 0L;
        FirebaseRemoteConfigSettings settings = new FirebaseRemoteConfigSettings(settingsBuilder);
        o_2 applySettings = new o_2(1, firebase, settings);
        Executor executor = firebase.executor;
        // The callable runs on Remote Config's own executor, so this call does not block onCreate.
        Tasks.call(executor, applySettings);

        // Read the remote config defaults from the bundled XML resource.
        Context context = firebase.context;
        HashMap<String, String> defaults = new HashMap<>();
        try {
            Resources resources = context.getResources();
            if (resources == null) {
                Log.e("FirebaseRemoteConfig",
                        "Could not find the resources of the current context while trying to set defaults from an XML.");
            } else {
                XmlPullParser xml = resources.getXml(R.xml.remote_config_defaults);
                int eventType = xml.getEventType();
                String tagName = null;
                String key = null;
                String value = null;
                // Walks parser events until END_DOCUMENT, and tagName remembers the tag now open
                // so that text can be routed to key or value.
                for (; eventType != XmlPullParser.END_DOCUMENT; eventType = xml.next()) {
                    if (eventType == XmlPullParser.START_TAG) {
                        tagName = xml.getName();
                    } else if (eventType == XmlPullParser.END_TAG) {
                        // A pair is stored only when both parts were seen. For example, an entry
                        // with only a key logs a warning and adds nothing, and both are reset so a
                        // half entry cannot mix with the next one.
                        if (xml.getName().equals("entry")) {
                            if (key != null && value != null) {
                                defaults.put(key, value);
                            } else {
                                Log.w("FirebaseRemoteConfig",
                                        "An entry in the defaults XML has an invalid key and/or value tag.");
                            }
                            key = null;
                            value = null;
                        }
                        // Cleared on every closing tag, so text that appears between tags is
                        // ignored.
                        tagName = null;
                    } else if (eventType == XmlPullParser.TEXT && tagName != null) {
                        // Text inside any tag other than key or value is logged and dropped.
                        switch (tagName) {
                            case "key":
                                key = xml.getText();
                                break;
                            case "value":
                                value = xml.getText();
                                break;
                            default:
                                Log.w("FirebaseRemoteConfig",
                                        "Encountered an unexpected tag while parsing the defaults XML.");
                                break;
                        }
                    }
                }
            }
        } catch (XmlPullParserException | IOException e) {
            // Entries parsed before the error stay in the map and are still stored below.
            Log.e("FirebaseRemoteConfig", "Encountered an error while parsing the defaults XML file.", e);
        }

        // Store the parsed defaults.
        setDefaults: {
            ConfigContainer defaultsContainer;
            try {
                if (false) {
                    throw (JSONException) null;
                }
                Date fetchTime = ConfigContainer.DEFAULTS_FETCH_TIME;
                new JSONObject();
                Date containerFetchTime = ConfigContainer.DEFAULTS_FETCH_TIME;
                JSONArray firstArray = new JSONArray();
                JSONObject emptyObject = new JSONObject();
                JSONArray secondArray = new JSONArray();
                // The defaults map becomes the configs object of a container stamped with the
                // defaults fetch time, with the other parts empty and zero.
                JSONObject configs = new JSONObject(defaults);
                defaultsContainer = new ConfigContainer(configs, containerFetchTime, firstArray, emptyObject, 0L, secondArray);
            } catch (JSONException e) {
                Log.e("FirebaseRemoteConfig", "The provided defaults map could not be processed.", e);
                Tasks.forResult(null);
                // Leaves the labeled block, so nothing is put into the defaults cache when the map
                // cannot be converted.
                break setDefaults;
            }
            firebase.defaultConfigsCache.put(defaultsContainer).onSuccessTask(directExecutor, new q8.a_2(3));
        }

        // Fetch and activate the remote config.
        ConfigFetchHandler fetchHandler = firebase.fetchHandler;
        ConfigMetadataClient metadata = fetchHandler.frcMetadata;
        long defaultInterval = ConfigFetchHandler.DEFAULT_MINIMUM_FETCH_INTERVAL_IN_SECONDS;
        // Uses the stored interval, or the handler's default when none has been saved.
        long minimumFetchInterval = metadata.frcMetadata.getLong("minimum_fetch_interval_in_seconds", defaultInterval);
        // A copy, so adding the fetch-type header leaves the handler's own header map unchanged.
        HashMap headers = new HashMap(fetchHandler.customHttpHeaders);
        headers.put("X-Firebase-RC-Fetch-Type", "BASE/1");
        Task baseTask = fetchHandler.fetchedConfigsCache.get();
        i4.i_2 fetchContinuation = new i4.i_2(fetchHandler, minimumFetchInterval, headers);
        // The fetch continuation starts from the cached fetched configs on the handler's executor.
        // Its success chain then runs on the direct executor and on Remote Config's executor, and
        // the listener is called on completion whether the chain succeeds or fails.
        baseTask.continueWithTask(fetchHandler.executor, fetchContinuation).onSuccessTask(directExecutor, new q8.a_2(4))
                .onSuccessTask(executor, new z9.a_2(firebase)).addOnCompleteListener(new RemoteConfigListener());

        Configuration configuration = getResources().getConfiguration();
        // Falls back to English both when the key is absent and when the stored value is null.
        String languageName = AppPreferences.sharedPreferences.getString("languageName", "en");
        Locale superLoc = new Locale(languageName != null ? languageName : "en");
        configuration.setLocale(superLoc);
        // Changes the application's resources, so strings read later come from the chosen
        // language.
        getResources().updateConfiguration(configuration, getResources().getDisplayMetrics());
        // The startup task runs in a coroutine on the IO dispatcher, off the main thread, and may
        // finish after onCreate returns.
        CoroutineLauncher.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), null,
                new StartupTask(this, null), 3);
    }
}
