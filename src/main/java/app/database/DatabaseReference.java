/*
 * Represents one location in a repository as a repo plus a path. child and push return new
 * references and leave this one unchanged. equals and hashCode compare the URL-style string from
 * toString, which walks parent paths up to the repo root. setValue validates the target location
 * and the map, turns the map into a node, and queues the write on the config's run loop executor,
 * returning a task that completes through a listener pair.
 */
package app.database;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import engine.DatabaseConfig;
import engine.Path;
import engine.Repo;

import mapping.ValueMapper;

import nodes.NodeFactory;

import query.QueryParams;

import snapshot.ChildKey;
import snapshot.Node;

import tasks.QueuedRunnable;

import utilities.PushIdGenerator;
import utilities.TaskCompletionListener;
import utilities.TaskListenerPair;
import utilities.Utilities;
import utilities.Validation;

import validation.PathValidator;

import app.database.h_2;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Random;
import java.util.regex.Pattern;

public final class DatabaseReference {
    public final Repo repo;
    public final Path path;

    public DatabaseReference(Repo repo, Path path) {
        this.repo = repo;
        this.path = path;
        QueryParams params = QueryParams.DEFAULT_PARAMS;
    }

    /**
     * Validates the relative path before appending it. At the root, a leading ".info" or "/.info"
     * is stripped first so the reserved prefix itself passes validation; for example
     * ".info/connected" is checked as "/connected".
     */
    public final DatabaseReference child(String pathString) {
        Path current = this.path;
        if (current.isEmpty()) {
            Pattern pattern = Validation.INVALID_PATH_PATTERN;
            // A child of the root is validated without its ".info" prefix
            String childPath;
            if (pathString.startsWith(".info")) {
                childPath = pathString.substring(5);
            } else if (!pathString.startsWith("/.info")) {
                childPath = pathString;
            } else {
                childPath = pathString.substring(6);
            }
            Validation.validatePath(childPath);
        } else {
            Validation.validatePath(pathString);
        }
        return new DatabaseReference(this.repo, current.child(new Path(pathString)));
    }

    @Override
    public final boolean equals(Object obj) {
        return (obj instanceof DatabaseReference) && toString().equals(obj.toString());
    }

    /**
     * Returns the last path segment, or null at the root.
     */
    public final String getKey() {
        Path current = this.path;
        return current.isEmpty() ? null : current.getBack().key;
    }

    @Override
    public final int hashCode() {
        return toString().hashCode();
    }

    /**
     * Builds a 20-character id that is 8 characters of server-clock time plus 12 counter
     * characters. The alphabet is in ascending ASCII order, so comparing ids as strings orders
     * them like their timestamps.
     */
    public final DatabaseReference push() {
        long now = this.repo.serverClock.millis();
        Random random = PushIdGenerator.RANDOM;
        String name;
        // A push id is 8 characters of timestamp followed by 12 random characters
        synchronized (PushIdGenerator.class) {
            boolean duplicateTime = now == PushIdGenerator.lastPushTime;
            PushIdGenerator.lastPushTime = now;
            char[] timeChars = new char[8];
            StringBuilder sb = new StringBuilder(20);
            // Encodes now in base 64 with the most significant digit first, filling 8 characters
            // (48 bits). For example, now = 65 is 1*64+1 and gives "------00"; hardAssert then
            // checks that nothing is left over.
            for (int i = 7; i >= 0; i--) {
                timeChars[i] = "-0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZ_abcdefghijklmnopqrstuvwxyz".charAt((int) (now % 64L));
                now /= 64L;
            }
            Utilities.hardAssert(now == 0L);
            sb.append(timeChars);
            // Within the same millisecond, the stored 12 digits are incremented as a base-64
            // counter, carrying from the last position. For example, a tail of 5,63 becomes 6,0,
            // so the new id sorts after the previous one.
            if (duplicateTime) {
                // Same millisecond as the last id: increment the previous random part
                for (int i = 11; i >= 0; i--) {
                    int[] randChars = PushIdGenerator.lastRandChars;
                    int value = randChars[i];
                    if (value != 63) {
                        randChars[i] = value + 1;
                        break;
                    }
                    randChars[i] = 0;
                }
            } else {
                // A new millisecond starts from 12 fresh random digits, each in 0..63.
                for (int i = 0; i < 12; i++) {
                    PushIdGenerator.lastRandChars[i] = PushIdGenerator.RANDOM.nextInt(64);
                }
            }
            for (int i = 0; i < 12; i++) {
                sb.append("-0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZ_abcdefghijklmnopqrstuvwxyz".charAt(PushIdGenerator.lastRandChars[i]));
            }
            Utilities.hardAssert(sb.length() == 20);
            name = sb.toString();
        }
        ChildKey key = ChildKey.fromString(name);
        return new DatabaseReference(this.repo, this.path.childByKey(key));
    }

    /**
     * Rejects any location whose first segment starts with ".", such as ".info/x", with
     * WrapperException before it checks the map.
     */
    public final Task<Void> setValue(HashMap hashMap) {
        Path current = this.path;
        Node priority = h_2.parsePriority(current, null);
        Pattern pattern = Validation.INVALID_PATH_PATTERN;
        ChildKey front = current.getFront();
        if (front != null && front.key.startsWith(".")) {
            throw new WrapperException("Invalid write location: " + current.toString());
        }
        new PathValidator(current).validateValue(hashMap);
        // Converts the map to plain values, checks that they can be written, and builds a node
        // that carries the parsed priority.
        Object value = ValueMapper.toPlainValue(hashMap);
        Validation.validateWritableObject(value);
        Node node = NodeFactory.fromValue(value, priority);
        char[] hexCharacters = Utilities.HEX_CHARACTERS;
        TaskCompletionSource<Void> taskCompletionSource = new TaskCompletionSource<>();
        TaskCompletionListener listener = new TaskCompletionListener(taskCompletionSource);
        Task<Void> task = taskCompletionSource.getTask();
        TaskListenerPair pair = new TaskListenerPair(task, listener);
        // The write runs later on the run loop, and the returned task finishes when the listener
        // in the pair is notified.
        QueuedRunnable runnable = new QueuedRunnable(this, node, pair, 28);
        DatabaseConfig config = this.repo.config;
        config.runLoop.executor.execute(runnable);
        return task;
    }

    /**
     * Built recursively. The root returns repo.toString(), and each deeper level appends "/" plus
     * its URL-encoded key, with "+" replaced by "%20", so the key "a b" becomes "a%20b".
     */
    @Override
    public final String toString() {
        Path current = this.path;
        Path parentPath = current.getParent();
        Repo currentRepo = this.repo;
        DatabaseReference parent = parentPath != null ? new DatabaseReference(currentRepo, parentPath) : null;
        if (parent == null) {
            return currentRepo.toString();
        }
        try {
            return parent.toString() + "/" + URLEncoder.encode(getKey(), "UTF-8").replace("+", "%20");
        } catch (UnsupportedEncodingException e) {
            throw new WrapperException("Failed to URLEncode key: " + getKey(), e);
        }
    }
}
