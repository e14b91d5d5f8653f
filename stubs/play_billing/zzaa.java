// Stand-in for Play Billing's internal Preconditions (zzaa as the app's R8 build named it; billing
// 7.1.1 has another class under that name): checkNotNull with a message.
package play_billing;

public final class zzaa {
    public static Object zzc(Object value, String message) {
        if (value == null) {
            throw new NullPointerException(message);
        }
        return value;
    }
}
