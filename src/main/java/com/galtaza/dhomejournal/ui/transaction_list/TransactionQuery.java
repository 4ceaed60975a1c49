/*
 * Bundles the context, date range, account group and account id of one transaction list request,
 * so the view model can reuse them for the follow-up balance request.
 */
package com.galtaza.dhomejournal.ui.transaction_list;

import android.content.Context;

import java.time.LocalDateTime;

class TransactionQuery {

    Context context;

    LocalDateTime startDateTime;
    LocalDateTime endDateTime;
    String sp_account_group;
    int account_id;

    TransactionQuery(Context context, LocalDateTime startDateTime, LocalDateTime endDateTime, String sp_account_group, int account_id) {
        this.context = context;
        this.startDateTime = startDateTime;
        this.endDateTime = endDateTime;
        this.sp_account_group = sp_account_group;
        this.account_id = account_id;
    }
}
