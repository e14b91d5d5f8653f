package viewmodel;

import androidx.lifecycle.ViewModel;

/** The view model of the main and language screens; they keep no state in it. */
public final class AppViewModel extends ViewModel {
}
