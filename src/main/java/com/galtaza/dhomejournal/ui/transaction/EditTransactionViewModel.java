/*
 * An empty ViewModel for the edit-transaction screen, holding no state or logic.
 */
package com.galtaza.dhomejournal.ui.transaction;

import androidx.lifecycle.ViewModel;

public class EditTransactionViewModel extends ViewModel {
}
