package result;

import app.ui.NavigationHelper;

/**
 * Pairs a result callback with the helper that turns a raw result into the value the callback
 * receives.
 */
public final class ObserverEntry {

    //用户传入的回调
    public final ResultCallback callback;
    //协议，提供结果解析逻辑
    public final NavigationHelper helper;

    public ObserverEntry(ResultCallback callback,
                  NavigationHelper helper) {
        this.callback = callback;
        this.helper = helper;
    }
}
