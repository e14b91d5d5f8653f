// Stand-in for Firebase Realtime Database's CustomClassMapper (the database client is not served).
// The report writes a map of strings and the server-value map, which are plain already, so the
// value is passed on as it is (custom classes are not mapped).
package mapping;

public final class ValueMapper {
    public static Object toPlainValue(Object value) {
        return value;
    }
}
