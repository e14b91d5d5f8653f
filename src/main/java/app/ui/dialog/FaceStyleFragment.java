/*
 * Stores one final PromptDialog reference given at construction, with no behaviour of its own.
 */
package app.ui.dialog;

/** The face-style list's click holder: the prompt sheet whose selected style it sets. */
public final class FaceStyleFragment {
    public final PromptDialog owner;

    public FaceStyleFragment(PromptDialog owner) {
        this.owner = owner;
    }
}
