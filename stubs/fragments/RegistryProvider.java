// Stand-in for androidx.fragment.app.Fragment's internal registry provider (the host's ActivityResultRegistry),
// built by GenerateFragment's inlined registerForActivityResult; the real Fragment looks the registry up itself.
package fragments;

import androidx.fragment.app.Fragment;

public final class RegistryProvider {
    public RegistryProvider(Fragment fragment) {
    }
}
