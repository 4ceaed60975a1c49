/*
 * Holds the four text views of one transaction row, taken once from the view binding when the
 * holder is built, so each bind only sets text and needs no further view lookups.
 */
package com.galtaza.dhomejournal.ui.transaction_list;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.galtaza.dhomejournal.databinding.TransactionItemBinding;

class TransactionItemHolder extends RecyclerView.ViewHolder {
    private TransactionItemBinding binding;
    TextView textDate, textDescription, textAmount, textSaldo;

    public TransactionItemHolder(@NonNull View itemView) {
        super(itemView);
        binding = TransactionItemBinding.bind(itemView);
        textDate = binding.txDate;
        textDescription = binding.txDescription;
        textAmount = binding.txAmount;
        textSaldo = binding.txSaldo;
    }
}
