/*
 * RecyclerView adapter that shows accounts as rows with an icon and a name. Tapping a row reveals
 * that account's number in the row and passes the account to the registered listener. It renders
 * the very list given to its constructor, and updateAccounts refills that list in place, so the
 * caller's list changes with it.
 */
package com.galtaza.dhomejournal.ui.transaction;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.galtaza.dhomejournal.R;
import com.galtaza.dhomejournal.data.model.AccountModel;

import java.util.ArrayList;

public class TransactionAccountAdapter extends RecyclerView.Adapter<AccountItemHolder> {
    Context context;
    ArrayList<AccountModel> listAccounts;
    OnItemClickListener listener;

    // Constructor


    public TransactionAccountAdapter(Context context, ArrayList<AccountModel> listAccounts) {

        this.context = context;
        this.listAccounts = listAccounts;
    }

    public void updateAccounts(ArrayList<AccountModel> newAccounts) {

        // Clears the list, copies the new accounts in and redraws every row. notifyDataSetChanged
        // carries no per-item change information.
        listAccounts.clear();
        listAccounts.addAll(newAccounts);
        notifyDataSetChanged();
    }

    // Interface for click events
    public interface OnItemClickListener {
        void onItemClick(AccountModel account);
    }

    // Setter for the interface
    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }


    @Override
    public AccountItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.account_item, parent, false);

        return new AccountItemHolder (view);
    }

    @Override
    public void onBindViewHolder(AccountItemHolder holder, int position) {
        final AccountModel accountModel = listAccounts.get(position);
        holder.img.setImageResource(R.drawable.ic_menu_slideshow);
        holder.textAccountName.setText(accountModel.getName());
        // A reused row may still show the number revealed for its previous account.
        holder.textDescription.setText("");

        holder.itemView.setOnClickListener (new View.OnClickListener () {
            @Override
            public void onClick(View v) {

                // The account number appears only after a tap. The listener is optional, so a tap
                // without one only reveals the number.
                holder.textDescription.setText(accountModel.getAccount_number());
                if (listener != null) {
                    listener.onItemClick (accountModel);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // Reads the shared list, so the count follows every in-place refill.
        return listAccounts.size();
    }

}
