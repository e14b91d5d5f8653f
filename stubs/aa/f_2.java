// Stand-in for Firebase Remote Config's ConfigContainer (R8-named; firebase-config is not served).
package aa;

import java.util.Date;
import org.json.JSONArray;
import org.json.JSONObject;

public final class f_2 {
    /** DEFAULTS_FETCH_TIME */
    public static final Date h = new Date(0L);

    /** the key/value configs */
    public final JSONObject b;

    public f_2(JSONObject configs, Date fetchTime, JSONArray abtExperiments, JSONObject personalizationMetadata,
               long templateVersion, JSONArray rolloutMetadata) {
        this.b = configs;
    }
}
