package viewmodel;

import androidx.lifecycle.ViewModel;

/** The Head tab's view model; the Head tab keeps no state in it. */
public final class GenerateViewModel extends ViewModel {
}
