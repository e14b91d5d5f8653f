// Stand-in for material's BottomSheetDialog internals (R8-merged into ClickHandler kinds 3 and 5): the
// cancel-on-touch-outside flags and the sheet behaviour with its hideable flag.
package dialogs;

import android.content.Context;

import androidx.appcompat.app.AppCompatDialog;

public class LoadingDialog extends AppCompatDialog {
    public boolean cancelable = true;
    public boolean canceledOnTouchOutside = true;
    public boolean canceledOnTouchOutsideSet;
    public Behavior behavior;

    public LoadingDialog(Context context) {
        super(context);
    }

    public void initBehavior() {
        behavior = new Behavior();
    }

    /** The sheet behaviour's hideable flag. */
    public static final class Behavior {
        public boolean hideable = true;
    }
}
