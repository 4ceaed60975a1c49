package com.galtaza.dhomejournal.ui.transaction;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galtaza.dhomejournal.databinding.AccountItemBinding;

/**
 * Holds the views of one account row, bound once through the generated view binding so an adapter
 * can fill the icon, name and description without looking them up again.
 */
class AccountItemHolder extends RecyclerView.ViewHolder {

    ImageView img;
    TextView textAccountName;
    TextView textDescription;
    private AccountItemBinding binding;

    public AccountItemHolder(View itemView) {
        super(itemView);
        // bind requires itemView to be the root of the account_item layout.
        binding = AccountItemBinding.bind(itemView);
        // Initialize the views using the binding
        img = binding.imageView2;
        textAccountName = binding.textAccountName;
        textDescription = binding.textDescription;
    }
}
