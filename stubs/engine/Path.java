// Stand-in for Firebase Realtime Database's core.Path (the database client is not served): a list of
// child keys, written "/a/b" ("/" at the root).
package engine;

import java.util.ArrayList;
import java.util.List;

import snapshot.ChildKey;

/**
 * Keeps the keys as a list and compares paths by identity, since equals and hashCode are not
 * overridden; the Realtime Database Path compares them by their keys.
 */
public final class Path {
    private final List<ChildKey> keys;

    public Path(String pathString) {
        keys = new ArrayList<>();
        for (String segment : pathString.split("/")) {
            if (!segment.isEmpty()) {
                keys.add(ChildKey.fromString(segment));
            }
        }
    }

    private Path(List<ChildKey> keys) {
        this.keys = keys;
    }

    public boolean isEmpty() {
        return keys.isEmpty();
    }

    public Path child(Path other) {
        List<ChildKey> joined = new ArrayList<>(keys);
        joined.addAll(other.keys);
        return new Path(joined);
    }

    public Path childByKey(ChildKey key) {
        List<ChildKey> joined = new ArrayList<>(keys);
        joined.add(key);
        return new Path(joined);
    }

    public ChildKey getFront() {
        return keys.isEmpty() ? null : keys.get(0);
    }

    public ChildKey getBack() {
        return keys.isEmpty() ? null : keys.get(keys.size() - 1);
    }

    public Path getParent() {
        return keys.isEmpty() ? null : new Path(new ArrayList<>(keys.subList(0, keys.size() - 1)));
    }

    @Override
    public String toString() {
        if (keys.isEmpty()) {
            return "/";
        }
        StringBuilder sb = new StringBuilder();
        for (ChildKey key : keys) {
            sb.append('/').append(key.key);
        }
        return sb.toString();
    }
}
