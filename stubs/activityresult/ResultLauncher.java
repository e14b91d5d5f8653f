// Stand-in for the launcher androidx.fragment.app.Fragment.registerForActivityResult returns (R8 merged-class index
// `kind`): hands launch/unregister on to the real launcher that the registration put in the shared reference.
package activityresult;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.core.app.ActivityOptionsCompat;
import androidx.fragment.app.Fragment;

import java.util.concurrent.atomic.AtomicReference;

public final class ResultLauncher<I> extends ActivityResultLauncher<I> {
    private final AtomicReference<ActivityResultLauncher<I>> reference;
    private final ActivityResultContract<I, ?> contract;

    public ResultLauncher(Fragment fragment, AtomicReference<ActivityResultLauncher<I>> reference,
            ActivityResultContract<I, ?> contract, int kind) {
        this.reference = reference;
        this.contract = contract;
    }

    @Override
    public void launch(I input, ActivityOptionsCompat options) {
        ActivityResultLauncher<I> delegate = reference.get();
        if (delegate == null) {
            throw new IllegalStateException("Operation cannot be started before fragment is in created state");
        }
        delegate.launch(input, options);
    }

    @Override
    public void unregister() {
        ActivityResultLauncher<I> delegate = reference.getAndSet(null);
        if (delegate != null) {
            delegate.unregister();
        }
    }

    @Override
    public ActivityResultContract<I, ?> getContract() {
        return contract;
    }
}
