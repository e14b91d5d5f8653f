// Stand-in for androidx.fragment.app.Fragment's private pre-attach registration, built by GenerateFragment's inlined
// registerForActivityResult: hands the contract and callback on to the real Fragment.registerForActivityResult (which
// itself waits for the attach and registers with the host's registry) and puts its launcher in the shared reference.
package fragments;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.fragment.app.Fragment;

import java.util.concurrent.atomic.AtomicReference;

public final class PreAttachRegistration {

    /**
     * registryProvider goes unused here: the launcher is put in the reference during construction,
     * while androidx.fragment sets it only when the pre-attach registration runs.
     */
    public <I, O> PreAttachRegistration(Fragment fragment, RegistryProvider registryProvider,
            AtomicReference<ActivityResultLauncher<I>> reference, ActivityResultContract<I, O> contract,
            ActivityResultCallback<O> callback) {
        reference.set(fragment.registerForActivityResult(contract, callback));
    }

    /** The real registerForActivityResult above already registered, or queued the registration until the attach. */
    public void register() {
    }
}
