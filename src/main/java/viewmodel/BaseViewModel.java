package viewmodel;

import androidx.lifecycle.ViewModel;

/** The view model of the Pro and settings screens; they keep no state in it. */
public final class BaseViewModel extends ViewModel {
}
