/*
 * Holds a single GenerateFragment reference, fixed at construction.
 */
package app.history;

public final class GenerateFragmentHolder {

    public final GenerateFragment fragment;

    public GenerateFragmentHolder(GenerateFragment fragment) {
        this.fragment = fragment;
    }
}
