// Stand-in for Firebase Realtime Database's PushIdGenerator state (the database client is not
// served); DatabaseReference.push() holds the algorithm.
package utilities;

import java.util.Random;

public final class PushIdGenerator {
    public static final Random RANDOM = new Random();
    public static long lastPushTime;
    public static final int[] lastRandChars = new int[12];
}
