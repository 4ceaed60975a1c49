/*
 * Callback contract that receives the DialogInterface of a dialog once it closes.
 */
package com.galtaza.dhomejournal.ui.settings;

import android.content.DialogInterface;

public interface OnDialogCloseListener {
    void onDialogClose(DialogInterface dialogInterface);
}
