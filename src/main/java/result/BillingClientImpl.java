/*
 * Lifecycle observer that ties one result key to a ResultRegistry. On ON_START it registers the
 * callback and delivers any result already waiting for the key. On ON_STOP it removes the
 * callback, and on ON_DESTROY it unregisters the key. Between a stop and the next start there is
 * no entry for the key in registry.callbacks.
 */
package result;

import android.os.Bundle;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import app.ui.NavigationHelper;

import java.util.HashMap;

public final class BillingClientImpl implements LifecycleEventObserver {

    public final String key;
    public final ResultRegistry registry;
    public final ActivityResultCallback<Object> callback;
    public final NavigationHelper helper;

    public BillingClientImpl(ResultRegistry registry, String key, ActivityResultCallback<Object> callback, NavigationHelper contract) {
        this.registry = registry;
        this.key = key;
        this.callback = callback;
        this.helper = contract;
    }

    @Override
    public final void onStateChanged(LifecycleOwner lifecycleOwner, Lifecycle.Event event) {
        // The entry is put again on every start, which restores the one removed on ON_STOP.
        if (Lifecycle.Event.ON_START.equals(event)) {
            // 存储回调
            this.registry.callbacks.put(this.key, new ObserverEntry(this.callback, this.helper));

            // 在观察时，检查是否有结果已经挂起
            HashMap<String, Object> pendingResults = this.registry.pendingResults;

            if (pendingResults.containsKey(this.key)) {

                Object result = pendingResults.get(this.key);
                // Removed before the callback runs, so a later ON_START does not deliver the same
                // result again.
                pendingResults.remove(this.key);
                this.callback.onActivityResult(result);
            }

            // 查看 Bundle 中是否有与此 key 对应的未分发结果
            Bundle savedState = this.registry.savedState;
            // Results kept in savedState hold a raw result code and data, so they go through
            // helper.parseResult. Values in pendingResults are passed to the callback unchanged.
            // Both can fire in the same ON_START.
            ActivityResult pendingResult = (ActivityResult) savedState.getParcelable(this.key);

            if (pendingResult != null) {
                // Cleared first for the same reason. parseResult turns the stored code and Intent
                // into the value the callback receives.
                savedState.remove(this.key);
                this.callback.onActivityResult(this.helper.parseResult(pendingResult.getResultCode(), pendingResult.getData()));
            }
        } else if (Lifecycle.Event.ON_STOP.equals(event)) {
            this.registry.callbacks.remove(this.key);
        } else if (Lifecycle.Event.ON_DESTROY.equals(event)) {
            // On destroy, cleanup of the whole key is handed to registry.unregister rather than
            // only removing the callback.
            this.registry.unregister(this.key);
        }
    }
}
