// Stand-in for Firebase Realtime Database's core.Repo (the database client is not served). A write
// is a Realtime Database REST write: PUT <database url><path>.json with the value as JSON, sent with
// the served OkHttp. The database URL is a setting: the system property "app.database.url", else
// DEFAULT_URL (the stand-in server on this machine).
package engine;

import com.google.gson.Gson;

import java.io.IOException;

import app.database.WrapperException;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import snapshot.Node;
import utilities.TaskListenerPair;

public final class Repo {
    public static final String DEFAULT_URL = "http://127.0.0.1:8765/database";
    private static final MediaType JSON = MediaType.get("application/json; charset=utf-8");
    private static final OkHttpClient CLIENT = new OkHttpClient();

    public final String url;
    public final ServerClock serverClock = new ServerClock();
    public final DatabaseConfig config = new DatabaseConfig();

    public Repo(String url) {
        this.url = url;
    }

    /** The repo at the database URL setting. */
    public static Repo fromSetting() {
        return new Repo(System.getProperty("app.database.url", DEFAULT_URL));
    }

    /**
     * Blocks the calling thread on the HTTP call and calls the listener before returning; Realtime
     * Database queues the write and reports completion later on its event thread.
     */
    public void write(Path path, Node node, TaskListenerPair pair) {
        String json = new Gson().toJson(node.value);
        Request request = new Request.Builder()
                .url(url + path + ".json")
                .put(RequestBody.create(json, JSON))
                .build();
        try (Response response = CLIENT.newCall(request).execute()) {
            pair.listener.onComplete(response.isSuccessful() ? null
                    : new WrapperException("Write to " + path + " failed: HTTP " + response.code()));
        } catch (IOException e) {
            pair.listener.onComplete(new WrapperException("Write to " + path + " failed", e));
        }
    }

    @Override
    public String toString() {
        return url;
    }
}
