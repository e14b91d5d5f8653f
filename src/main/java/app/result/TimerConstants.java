/*
 * Holds one int constant, 0, in a class that cannot be instantiated.
 */
package app.result;

/** Request code read (unused) by ResultTimerTask's tick. */
public final class TimerConstants {
    public static final int VALUE = 0;

    private TimerConstants() {
    }
}
