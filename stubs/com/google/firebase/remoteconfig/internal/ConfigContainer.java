// Stand-in for Firebase Remote Config's internal ConfigContainer (firebase-config is not served).
package com.google.firebase.remoteconfig.internal;

import java.util.Date;
import org.json.JSONArray;
import org.json.JSONObject;

public final class ConfigContainer {
    public static final Date DEFAULTS_FETCH_TIME = new Date(0L);

    /** the key/value configs */
    public final JSONObject configs;

    public ConfigContainer(JSONObject configs, Date fetchTime, JSONArray abtExperiments,
                           JSONObject personalizationMetadata, long templateVersion, JSONArray rolloutMetadata) {
        // Only configs is kept; Remote Config also stores the other arguments.
        this.configs = configs;
    }
}
