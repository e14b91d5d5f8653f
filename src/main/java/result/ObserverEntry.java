/*
 * Immutable pair that keeps a result callback with the NavigationHelper that parses raw results
 * for it; BillingClientImpl puts one into the registry for its key on each start.
 */
package result;

import androidx.activity.result.ActivityResultCallback;

import app.ui.NavigationHelper;

public final class ObserverEntry {

    //用户传入的回调
    public final ActivityResultCallback<Object> callback;
    //协议，提供结果解析逻辑
    public final NavigationHelper helper;

    public ObserverEntry(ActivityResultCallback<Object> callback,
                  NavigationHelper helper) {
        this.callback = callback;
        this.helper = helper;
    }
}
