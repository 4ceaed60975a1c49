package com.galtaza.dhomejournal.ui.transaction_list;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.galtaza.dhomejournal.R;
import com.galtaza.dhomejournal.data.model.TransactionModel;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Currency;
import java.util.Locale;

/**
 * Shows transactions in a RecyclerView, one row each, with a day/month date, a description, an
 * optional amount and a running balance, all as whole rupiah. The list passed in is kept as is,
 * and updateTransactions refills that same list before asking for a full redraw. A row click goes
 * to the listener registered through setOnItemClickListener.
 */
public class TransactionListAdapter extends RecyclerView.Adapter<TransactionItemHolder>{
    Context context;
    ArrayList<TransactionModel> listTransactions;
    NumberFormat currencyFormat;

    public TransactionListAdapter(Context context, ArrayList<TransactionModel> listTransaction) {
        this.context = context;
        // The list is stored, not copied, so updateTransactions also changes the caller's list.
        listTransactions = listTransaction;
        Locale indonesiaLocale = new Locale("id", "ID");
        // Indonesian locale with the rupiah currency; clearing the positive prefix and allowing no
        // fraction digits turns 15000 into "15.000", while negative values keep the locale's
        // negative prefix.
        currencyFormat = NumberFormat.getCurrencyInstance(indonesiaLocale);
        currencyFormat.setCurrency(Currency.getInstance("IDR"));

        // Atur prefix positif untuk format mata uang menjadi compact
        ((DecimalFormat)currencyFormat).setPositivePrefix("");
        ((DecimalFormat)currencyFormat).setMaximumFractionDigits(0);
    }
    public interface OnItemClickListener {
        void onItemClick(TransactionModel item);
    }

    OnItemClickListener listener;
    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * newTransactions must be a different list object from the one held here, because clear runs
     * first and would empty both.
     */
    public void updateTransactions(ArrayList<TransactionModel> newTransactions) {
        listTransactions.clear();
        listTransactions.addAll(newTransactions);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public TransactionItemHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.transaction_item, parent, false);
        return new TransactionItemHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull TransactionItemHolder holder, int position) {
        TransactionModel transactionModel = listTransactions.get(position);
        // Built on each bind with the default locale; a date on 5 March prints as "05/03".
        SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM");
        String formattedDate = dateFormat.format(transactionModel.getTransaction_date());
        holder.textDate.setText(formattedDate);
        holder.textDescription.setText(transactionModel.getDescription());

        // A zero amount shows as blank rather than "0"; setting "" is still required because
        // holders are recycled and would otherwise keep the previous row's amount.
        if (transactionModel.getTotal_amount() != 0) {
            String formattedAmount = currencyFormat.format(transactionModel.getTotal_amount());
            holder.textAmount.setText(formattedAmount);
        }
        else {
            holder.textAmount.setText("");
        }

        String formattedSaldo = currencyFormat.format(transactionModel.getSaldo());
        holder.textSaldo.setText(formattedSaldo);

        // Rows of "asset" accounts get a tint; the else branch resets the colour so a recycled
        // holder loses an earlier tint.
        if (transactionModel.getAccount_type().equals("asset")){
            holder.itemView.setBackgroundColor(Color.parseColor("#EFDCF9"));
        }
        else{
            holder.itemView.setBackgroundColor(Color.TRANSPARENT);
        }

        // The listener field is read at click time, so a listener set after binding still receives
        // clicks, and clicks are ignored while it is null.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                holder.textDescription.setText(transactionModel.getDescription());
                if (listener!=null){listener.onItemClick(transactionModel);}
            }
        });
    }

    @Override
    public int getItemCount() { return listTransactions.size(); }
}
