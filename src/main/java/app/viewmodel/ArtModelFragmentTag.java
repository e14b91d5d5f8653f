package app.viewmodel;

import androidx.lifecycle.ViewModel;

/** The Home tab's view model; the Home tab keeps no state in it. */
public final class ArtModelFragmentTag extends ViewModel {
}
