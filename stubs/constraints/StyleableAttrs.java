// Stand-in name for constraintlayout's R.styleable.State (served): index 0 android:id, 1 constraints.
package constraints;

public final class StyleableAttrs {
    public static final int[] stateAttrs = androidx.constraintlayout.widget.R.styleable.State;
}
