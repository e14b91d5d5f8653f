// Stand-in for Play Billing's ProductDetails (its JSON constructor is package-private in the
// served jar): the parsed details JSON.
package app.task;

import org.json.JSONException;
import org.json.JSONObject;

public class ProductDetailsInfo {
    public final String json;
    public final JSONObject parsed;

    public ProductDetailsInfo(String json) throws JSONException {
        this.json = json;
        this.parsed = new JSONObject(json);
    }

    @Override
    public String toString() {
        return "ProductDetails{jsonString='" + json + "'}";
    }
}
