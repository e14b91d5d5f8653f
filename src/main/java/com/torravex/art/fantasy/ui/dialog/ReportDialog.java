/*
 * A plain Dialog that sets its layout in its constructor. Back and touches outside cannot close
 * it, so closing it takes a dismiss or cancel call from code.
 */
package com.torravex.art.fantasy.ui.dialog;

import android.app.Dialog;
import android.content.Context;

import com.torravex.art.fantasy.R;

/** The result screen's "sending your report" dialog, shown while a report is written. */
public final class ReportDialog extends Dialog {
    public ReportDialog(Context context) {
        super(context);
        setContentView(R.layout.dialog_report);
        setCancelable(false);
    }
}
