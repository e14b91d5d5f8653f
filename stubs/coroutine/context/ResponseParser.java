// Stand-in for Play Billing's internal service-reply check (R8-named in the app): the reply's
// BillingResult and, on failure, the billing-log reason.
package coroutine.context;

import android.os.Bundle;

import app.task.BillingResponses;
import play_billing.zzb;
import ui.listener.ResponseResult;

public final class ResponseParser {
    public static ResponseResult parseResponse(Bundle bundle, String method) {
        if (bundle == null) {
            return new ResponseResult(BillingResponses.INTERNAL_ERROR, 54);
        }
        int code = zzb.zzb(bundle, "BillingClient");
        if (code != 0) {
            return new ResponseResult(BillingResponses.create(code, zzb.zzg(bundle, "BillingClient")), 23);
        }
        return new ResponseResult(BillingResponses.OK, 1);
    }
}
