/*
 * Only carries a final reference to one ArtModelDialog, set once in the constructor.
 */
package app.ui.dialog;

/** Holds the ArtModelDialog whose model list was clicked (ItemClickListener 4). */
public final class ApiFragmentHost {
    public final ArtModelDialog dialog;

    public ApiFragmentHost(ArtModelDialog dialog) {
        this.dialog = dialog;
    }
}
