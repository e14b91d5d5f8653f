/*
 * Checks the database reference the report feature uses against a MockWebServer: a value set at a
 * child path becomes one PUT of JSON to that path plus ".json", push keys are unique and ordered,
 * a server error fails the task, and bad paths throw at once. Each test reaches the server through
 * the "app.database.url" property set in setUp.
 */
package app.database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.google.android.gms.tasks.Task;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The Realtime Database rules that the report button rests on: child, push, setValue over REST.
 * Rules only, so a plain Application (the report job itself starts from the app).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RealtimeDatabaseReportTest {
    private final MockWebServer server = new MockWebServer();
    private DatabaseReference root;

    @Before
    public void setUp() throws Exception {
        server.start();
        // MockWebServer's URL ends in /db; any trailing slash is stripped so paths join as
        // /db/reports/<key>.json.
        System.setProperty("app.database.url", server.url("/db").toString().replaceAll("/$", ""));
        root = new ReportManager().repo;
    }

    @After
    public void tearDown() throws Exception {
        System.clearProperty("app.database.url");
        server.shutdown();
    }

    /**
     * ServerValue.TIMESTAMP is sent as a placeholder object, {".sv":"timestamp"}, for the server
     * to fill in.
     */
    private static HashMap<String, Object> report(String contentId) {
        HashMap<String, Object> data = new HashMap<>();
        data.put("contentId", contentId);
        data.put("timestamp", ServerValue.TIMESTAMP);
        return data;
    }

    /** Runs the main looper until the task's listeners (posted to the main thread) have run. */
    private static void awaitTask(Task<Void> task) throws InterruptedException {
        // A one-element array, because a lambda may only capture effectively final locals, yet its
        // element can still be set.
        boolean[] done = {false};
        task.addOnCompleteListener(t -> done[0] = true);
        // Sleeps, then idles the main looper, for up to 5 s, since completion listeners only run
        // when the looper is idled.
        long end = System.currentTimeMillis() + 5000;
        while (!done[0] && System.currentTimeMillis() < end) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue("the write did not finish", done[0]);
    }

    @Test
    public void reportIsPutAtItsPushIdWithServerTimestamp() throws Exception {
        // One queued response for the one PUT; MockWebServer answers in queue order.
        server.enqueue(new MockResponse().setBody("{}"));
        String key = root.child("reports").push().getKey();
        // Keys from push must be 20 characters long.
        assertEquals(20, key.length());
        boolean[] succeeded = {false};
        Task<Void> task = root.child("reports").child(key).setValue(report("a cat"))
                .addOnSuccessListener(unused -> succeeded[0] = true);
        awaitTask(task);
        assertTrue(succeeded[0]);

        RecordedRequest request = server.takeRequest(1, TimeUnit.SECONDS);
        assertEquals("PUT", request.getMethod());
        assertEquals("/db/reports/" + key + ".json", request.getPath());
        JsonObject body = JsonParser.parseString(request.getBody().readUtf8()).getAsJsonObject();
        assertEquals("a cat", body.get("contentId").getAsString());
        assertEquals("timestamp", body.getAsJsonObject("timestamp").get(".sv").getAsString());
    }

    @Test
    public void pushIdsAreUniqueAndSortByTime() {
        String first = root.child("reports").push().getKey();
        String second = root.child("reports").push().getKey();
        assertNotEquals(first, second);
        // The key pushed second compares greater than the first, so a plain string sort orders
        // reports by push time.
        assertTrue(first.compareTo(second) < 0);
        // The root reference itself has a null key.
        assertEquals(null, root.getKey());
    }

    @Test
    public void serverErrorFailsTheTask() throws Exception {
        // A 401 status fails the task; awaitTask waits for completion, not success, and the
        // exception must be a WrapperException.
        server.enqueue(new MockResponse().setResponseCode(401));
        Task<Void> task = root.child("reports").child("x").setValue(report("a cat"));
        awaitTask(task);
        assertTrue(task.getException() instanceof WrapperException);
    }

    @Test
    public void invalidLocationsAreRefused() {
        // Both refusals throw during the call itself rather than failing a task: a '#' in a child
        // name, and a write under .info.
        assertThrows(WrapperException.class, () -> root.child("a#b"));
        assertThrows(WrapperException.class, () -> root.child(".info/connected").setValue(report("x")));
    }
}
