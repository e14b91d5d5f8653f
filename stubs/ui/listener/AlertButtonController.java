// Stand-in for androidx.appcompat.app.AlertController's button-click state (R8-merged into ClickHandler kind 0):
// the three buttons, the handler that runs the button message, and the dialog.
package ui.listener;

import android.content.DialogInterface;
import android.os.Handler;
import android.widget.Button;

public final class AlertButtonController {
    public Button firstButton;
    public Button secondButton;
    public Button thirdButton;
    public Handler handler;
    public DialogInterface dialog;
}
