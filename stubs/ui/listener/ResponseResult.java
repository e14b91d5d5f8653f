// Stand-in for Play Billing's internal (result, reason) pair (R8-named in the app).
package ui.listener;

public final class ResponseResult {
    public final Object value;
    public final int code;

    public ResponseResult(Object value, int code) {
        this.value = value;
        this.code = code;
    }
}
