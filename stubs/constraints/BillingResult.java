// Stand-in name for constraintlayout's ConstraintSet (served) as R8 left it: attach = clone.
package constraints;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;

public class BillingResult extends ConstraintSet {
    public void attach(ConstraintLayout layout) {
        clone(layout);
    }
}
