/*
 * Sends the app's account, transaction, balance, preset and cashier requests to a REST backend
 * through a Volley request queue, and hands the parsed results back through listener callbacks.
 * Each public request method follows one pattern. It reads the bearer token and builds a URL from
 * Global.base_url plus query or path values. For writes it serializes a JSONObject body. It then
 * attaches headers in an anonymous StringRequest subclass and enqueues the request on the queue
 * returned by CookieManagerSetup. Responses arrive later, where a lambda parses JSON into model
 * objects and calls whichever listener field is set at that moment, so a screen must register its
 * listener before the response comes back or the result is dropped.
 */
package com.galtaza.dhomejournal.data.repository;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import androidx.preference.PreferenceManager;

import com.android.volley.AuthFailureError;
import com.android.volley.NoConnectionError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.VolleyLog;
import com.android.volley.toolbox.StringRequest;
import com.galtaza.dhomejournal.Global;
import com.galtaza.dhomejournal.data.CookieManagerSetup;
import com.galtaza.dhomejournal.data.JWTToken;
import com.galtaza.dhomejournal.data.model.AccountModel;
import com.galtaza.dhomejournal.data.model.CashierModel;
import com.galtaza.dhomejournal.data.model.PresetModel;
import com.galtaza.dhomejournal.data.model.TransactionModel;
import com.galtaza.dhomejournal.ui.account.CashierListener;
import com.galtaza.dhomejournal.ui.presets.PresetListener;
import com.galtaza.dhomejournal.ui.transaction.TransactionListener;
import com.galtaza.dhomejournal.ui.transaction_list.TransactionListListener;

import java.io.UnsupportedEncodingException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

/**
 * Each listener kind has its own field, so one instance can serve several screens at once. Setting
 * one listener leaves the other three untouched, while the shared context field is overwritten by
 * whichever setter ran last.
 */
public class TransactionRepository {
    /**
     * Replaced by every setter. The request methods build their queues from their own context
     * parameter instead of this field.
     */
    private Context context;
    /**
     * Receives the account lists, the outcomes of creating, updating and deleting transactions,
     * and the outcomes of adding and deleting presets. Null means those results are discarded.
     */
    private TransactionListener transactionListener;
    private PresetListener presetListener;
    private CashierListener cashierListener;
    /**
     * Receives transaction lists, single transactions and balances from the three read methods
     * that target it.
     */
    private TransactionListListener transactionListListener;
    /**
     * Read by PostNewTransaction and UpdateTransaction to fill the userId sent with each
     * transaction.
     */
    private SharedPreferences sharedPreferences;

    public TransactionRepository(Context context) {
        this.context = context;
        this.sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
    }

    /**
     * Replaces the listener of this kind. Passing null switches those callbacks off, because every
     * callback site checks for null first. The context argument is stored but not used by the
     * request methods, which take their own.
     */
    public void setTransactionListener(Context context, TransactionListener transactionListener) {
        this.context = context;
        this.transactionListener = transactionListener;
    }

    public void setPresetListener(Context context, PresetListener presetListener) {
        this.context = context;
        this.presetListener = presetListener;
    }

    public void setCashierListener(Context context, CashierListener cashierListener) {
        this.context = context;
        this.cashierListener = cashierListener;
    }

    public void setTransactionListListener(Context context, TransactionListListener transactionListListener) {
        this.context = context;
        this.transactionListListener = transactionListListener;
    }

    /**
     * Fetches the accounts of one group filtered to type expense and passes them to
     * onAccountExpenseData in the order the server returned them. An empty array still reaches the
     * listener as an empty list.
     */
    public void getAccountExpenseData(Context context, String account_group) {

        // The token is read now and captured by getHeaders below, so a token that changes after
        // this call but before the request is sent is not used.
        String token = JWTToken.getToken();

        // account_group is appended as given, without URL encoding, so it must already be valid
        // query text.
        String url = Global.base_url + "accounts?group=" + account_group + "&type=expense";

        StringRequest stringRequest = new StringRequest(Request.Method.GET, url, response -> {
            try {
                JSONArray jsonArray = new JSONArray(response);

                ArrayList<AccountModel> accounts = new ArrayList<>();

                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonObject = jsonArray.getJSONObject(i);

                    AccountModel accountModel = new AccountModel();

                    // getInt and getString throw JSONException when a key is missing, so one bad
                    // element aborts the whole list instead of being skipped.
                    accountModel.id = jsonObject.getInt("id");
                    accountModel.account_number = jsonObject.getString("account_number");
                    accountModel.name = jsonObject.getString("name");
                    accountModel.type = jsonObject.getString("type");
                    accountModel.group = jsonObject.getString("group");
                    accountModel.parent_id = jsonObject.getInt("parent_id");

                    accounts.add(accountModel);
                }

                if (transactionListener != null)
                    transactionListener.onAccountExpenseData(accounts);

            } catch (JSONException e) {
                // A malformed body surfaces as an unchecked exception thrown from the response
                // callback. The failure callback is not called in this case.
                throw new RuntimeException(e);
            }
        }, error -> {
            // NoConnectionError is singled out only for the log message. Both branches end in the
            // same failure callback below.
            if (error instanceof NoConnectionError) {
                Log.e("Volley Error", "No internet connection: " + error.getMessage());
            } else {
                Log.e("Volley Error", "Other error: " + error.getMessage());
            }

            if (transactionListener != null)
                transactionListener.onAccountExpenseDataFailed();
        }) {
            // Volley asks for headers when it sends the request. The map is rebuilt each time and
            // pairs the captured token with a JSON Content-Type even though a GET carries no body.
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> params = new HashMap<String, String>();
                params.put("Content-Type", "application/json");
                params.put("Authorization", "Bearer " + token);

                return params;
            }
        };

        // The request runs asynchronously, so this method returns before either callback fires.
        RequestQueue queue = CookieManagerSetup.getRequestQueue(context);
        queue.add(stringRequest);
    }

    /**
     * Same request and parsing as getAccountExpenseData, but with type=asset in the query.
     * Successes are delivered through onAccountAssetData.
     */
    public void getAccountAssetData(Context context, String account_group) {

        String token = JWTToken.getToken();

        String url = Global.base_url + "accounts?group=" + account_group + "&type=asset";

        StringRequest stringRequest = new StringRequest(Request.Method.GET, url, response -> {
            try {
                JSONArray jsonArray = new JSONArray(response);

                ArrayList<AccountModel> accounts = new ArrayList<>();

                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonObject = jsonArray.getJSONObject(i);

                    AccountModel accountModel = new AccountModel();

                    accountModel.id = jsonObject.getInt("id");
                    accountModel.account_number = jsonObject.getString("account_number");
                    accountModel.name = jsonObject.getString("name");
                    accountModel.type = jsonObject.getString("type");
                    accountModel.group = jsonObject.getString("group");
                    accountModel.parent_id = jsonObject.getInt("parent_id");

                    accounts.add(accountModel);
                }

                if (transactionListener != null)
                    transactionListener.onAccountAssetData(accounts);

            } catch (JSONException e) {
                throw new RuntimeException(e);
            }
        }, error -> {
            if (error instanceof NoConnectionError) {
                Log.e("Volley Error", "No internet connection: " + error.getMessage());
            } else {
                Log.e("Volley Error", "Other error: " + error.getMessage());
            }

            if (transactionListener != null)
                transactionListener.onAccountExpenseDataFailed();
        }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> params = new HashMap<String, String>();
                params.put("Content-Type", "application/json");
                params.put("Authorization", "Bearer " + token);

                return params;
            }
        };

        RequestQueue queue = CookieManagerSetup.getRequestQueue(context);
        queue.add(stringRequest);
    }

    /**
     * Creates a transaction by POSTing a JSON body to transactions_double_entry. Only a success or
     * failure callback fires, and the response body is not read. A JSONException from building the
     * body propagates to the caller before anything is queued.
     */
    public void PostNewTransaction(Context context, TransactionModel new_transaction) throws JSONException {
        String token = JWTToken.getToken();

        // Falls back to 0 when no userId has been stored, and that 0 is then sent to the server
        // unchanged.
        int userId = sharedPreferences.getInt("userId",0);

        String url = Global.base_url + "transactions_double_entry";

        JSONObject jsonObject = new JSONObject();

        // org.json's put removes the key when the value is null instead of storing JSON null, so
        // unset object fields are simply absent from the body.
        jsonObject.put("id", new_transaction.id);
        jsonObject.put("transaction_date", new_transaction.transaction_date);
        jsonObject.put("description", new_transaction.description);
        jsonObject.put("total_amount", new_transaction.total_amount);
        // Accounts go under account_debit and account_credit here, whereas UpdateTransaction sends
        // debit_account_id and credit_account_id, so the two endpoints expect different payload
        // shapes.
        jsonObject.put("account_debit", new_transaction.account_debit);
        jsonObject.put("account_credit", new_transaction.account_credit);
        jsonObject.put("group", new_transaction.group);
        jsonObject.put("userId", userId);

        // The body is serialized once at this point and the final string is captured by getBody.
        // Changes made to new_transaction after this call do not affect the request.
        final String requestBody = jsonObject.toString();

        // Volley routes only 2xx statuses here, and any body counts as success. The listener field
        // is read when the response is delivered, not when the request was made.
        StringRequest stringRequest = new StringRequest(Request.Method.POST, url, response -> {
            if (transactionListener != null)
                transactionListener.onNewTransaction();

        }, error -> {
            if (error instanceof NoConnectionError) {
                Log.e("Volley Error", "No internet connection: " + error.getMessage());
            } else {
                Log.e("Volley Error", "Other error: " + error.getMessage());
            }

            if (transactionListener != null)
                transactionListener.onNewTransactionFailed();

        }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> params = new HashMap<String, String>();
                params.put("Content-Type", "application/json");
                params.put("Authorization", "Bearer " + token);

                return params;
            }

            @Override
            public String getBodyContentType() {
                return "application/json; charset=utf-8";
            }

            @Override
            public byte[] getBody() throws AuthFailureError {
                try {
                    // Returns the captured JSON text encoded as UTF-8, a charset every Java
                    // platform is required to support.
                    return requestBody == null ? null : requestBody.getBytes("utf-8");
                } catch (UnsupportedEncodingException uee) {
                    VolleyLog.wtf("Unsupported Encoding while trying to get the bytes of %s using %s", requestBody, "utf-8");
                    return null;
                }
            }
        };

        RequestQueue queue = CookieManagerSetup.getRequestQueue(context);
        queue.add(stringRequest);
    }

    /**
     * Sends a PATCH to transactions_double_entry/{id} with the same fields as PostNewTransaction,
     * except that the two accounts are given by id. The id appears both in the path and in the
     * body.
     */
    public void UpdateTransaction(Context context, TransactionModel new_transaction) throws JSONException {
        String token = JWTToken.getToken();

        int userId = sharedPreferences.getInt("userId",0);

        // The id is concatenated into the path, so it must be set beforehand. A null id becomes
        // the text null in the URL.
        String url = Global.base_url + "transactions_double_entry/" + new_transaction.id;

        JSONObject jsonObject = new JSONObject();

        jsonObject.put("id", new_transaction.id);
        jsonObject.put("transaction_date", new_transaction.transaction_date);
        jsonObject.put("description", new_transaction.description);
        jsonObject.put("total_amount", new_transaction.total_amount);
        jsonObject.put("group", new_transaction.group);
        jsonObject.put("userId", userId);
        jsonObject.put("debit_account_id", new_transaction.debit_account_id);
        jsonObject.put("credit_account_id", new_transaction.credit_account_id);

        final String requestBody = jsonObject.toString();

        // Only the status matters: any 2xx response leads to onUpdateTransaction, and the body is
        // ignored.
        StringRequest stringRequest = new StringRequest(Request.Method.PATCH, url, response -> {
            if (transactionListener != null)
                transactionListener.onUpdateTransaction();

        }, error -> {
            if (error instanceof NoConnectionError) {
                Log.e("Volley Error", "No internet connection: " + error.getMessage());
            } else {
                Log.e("Volley Error", "Other error: " + error.getMessage());
            }

            if (transactionListener != null)
                transactionListener.onUpdateTransactionFailed();

        }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> params = new HashMap<String, String>();
                params.put("Content-Type", "application/json");
                params.put("Authorization", "Bearer " + token);

                return params;
            }

            @Override
            public String getBodyContentType() {
                return "application/json; charset=utf-8";
            }

            @Override
            public byte[] getBody() throws AuthFailureError {
                try {
                    return requestBody == null ? null : requestBody.getBytes("utf-8");
                } catch (UnsupportedEncodingException uee) {
                    VolleyLog.wtf("Unsupported Encoding while trying to get the bytes of %s using %s", requestBody, "utf-8");
                    return null;
                }
            }
        };

        RequestQueue queue = CookieManagerSetup.getRequestQueue(context);
        queue.add(stringRequest);
    }

    /**
     * Fetches the transactions between two times for one group, optionally limited by credit
     * account. It reports the parsed list together with the server's total balance to
     * transactionListListener.
     */
    public void getTransactionListData(Context context, LocalDateTime startDate, LocalDateTime endDate, String account_group, int account_id) {

        String token = JWTToken.getToken();

        // The LocalDateTime values are written in their toString form, ISO-8601 with a T between
        // date and time. Seconds are left out when they are zero.
        String url = Global.base_url + "transactions?startDate=" + startDate + "&endDate=" + endDate + "&group=" + account_group;

        // Only positive ids add a filter. For example, 7 appends &credit_account=7, while 0 or any
        // negative value leaves the list unfiltered by account.
        if (account_id > 0)
            url += "&credit_account=" + account_id;

        StringRequest stringRequest = new StringRequest(Request.Method.GET, url, response -> {
            try {

                // nextValue returns whatever top-level value the body holds. The cast below
                // requires an object, and a ClassCastException from any other value is not caught
                // by the JSONException catch.
                Object json = new JSONTokener(response).nextValue();

                ArrayList<TransactionModel> transactionModels = new ArrayList<>();

                int total_amount;

                JSONArray jsonArray;
                JSONObject jsonObject = (JSONObject) json;
                // The response wraps the rows under transactionMap and the aggregate under
                // total_balance. getInt also accepts a numeric string or a double, truncating the
                // fraction.
                jsonArray = jsonObject.getJSONArray("transactionMap");
                total_amount = jsonObject.getInt("total_balance");

                for (int i = 0; i < jsonArray.length(); i++) {
                    // The variable that held the outer object is reused for each row, since the
                    // array and the balance have already been extracted.
                    jsonObject = jsonArray.getJSONObject(i);

                    TransactionModel transactionModel = new TransactionModel();

                    transactionModel.id = jsonObject.getString("id");
                    transactionModel.description = jsonObject.getString("description");

                    String dateString = jsonObject.getString("transaction_date_local");
                    // Each row gets a new formatter, which reads the text in the device's default
                    // time zone. Text that does not match the pattern throws ParseException and
                    // aborts the whole list.
                    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
                    transactionModel.transaction_date = simpleDateFormat.parse(dateString);

                    String amountString = jsonObject.getString("total_amount");
                    double amountDouble = Double.parseDouble(amountString);
                    // The cast truncates toward zero: "1250.75" becomes 1250 and "-3.9" becomes
                    // -3. A double holds every whole amount in the int range exactly.
                    transactionModel.total_amount = (int) amountDouble;

                    transactionModel.group = jsonObject.getString("group");
                    transactionModel.userId = jsonObject.getInt("userId");

                    // The first journal entry is the debit side, the second the credit side
                    JSONArray journalEntriesArray = jsonObject.getJSONArray("journal_entries");

                    // Only the account types are read from the entries; account ids and names stay
                    // unset in list items. An array with exactly one entry makes getJSONObject(1)
                    // throw JSONException, which ends parsing of the whole response.
                    if (journalEntriesArray.length() > 0) {
                        JSONObject entry = journalEntriesArray.getJSONObject(0);

                        JSONObject accountObject = entry.getJSONObject("account");

                        transactionModel.debit_account_type = accountObject.getString("type");

                        entry = journalEntriesArray.getJSONObject(1);

                        accountObject = entry.getJSONObject("account");

                        transactionModel.credit_account_type = accountObject.getString("type");
                    }

                    transactionModels.add(transactionModel);
                }

                // The list keeps server order and may be empty. The total passed along is the
                // server's balance, not a sum computed from these rows.
                if (transactionListListener != null)
                    transactionListListener.onTransactionList(transactionModels, total_amount);

            } catch (JSONException | ParseException e) {
                // Rethrown from the response callback, so onTransactionListFailed is not called
                // when the data is malformed or a date fails to parse.
                throw new RuntimeException(e);
            }
        }, error -> {
            if (error instanceof NoConnectionError) {
                Log.e("Volley Error", "No internet connection: " + error.getMessage());
            } else {
                Log.e("Volley Error", "Other error: " + error.getMessage());
            }

            // Reached for connection failures and non-2xx statuses, not for parsing problems.
            if (transactionListListener != null)
                transactionListListener.onTransactionListFailed();
        }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> params = new HashMap<String, String>();
                params.put("Content-Type", "application/json");
                params.put("Authorization", "Bearer " + token);

                return params;
            }
        };

        RequestQueue queue = CookieManagerSetup.getRequestQueue(context);
        queue.add(stringRequest);
    }

    /**
     * Converts an array of transaction objects into models the way getTransactionListData does,
     * but skips journal entries and returns the list instead of calling a listener. Rows whose
     * date fails to parse are logged and skipped, so the result can be shorter than the input. A
     * missing key still throws JSONException out of the whole call.
     */
    private ArrayList<TransactionModel> processTransactionArray(JSONArray jsonArray) throws JSONException {

        ArrayList<TransactionModel> transactionModels = new ArrayList<>();

        for (int i = 0; i < jsonArray.length(); i++) {
            JSONObject jsonObject = jsonArray.getJSONObject(i);

            TransactionModel transactionModel = new TransactionModel();

            transactionModel.id = jsonObject.getString("id");
            transactionModel.description = jsonObject.getString("description");

            String dateString = jsonObject.getString("transaction_date_local");
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
            try {
                transactionModel.transaction_date = simpleDateFormat.parse(dateString);
            } catch (ParseException e) {
                Log.e("TransactionRepository", "ParseException: " + e.getMessage());
                e.printStackTrace();
                // continue skips the add below, dropping only this row while the rest are still
                // converted.
                continue;
            }

            String amountString = jsonObject.getString("total_amount");
            // Integer.parseInt accepts only whole-number strings, unlike the double parse used in
            // getTransactionListData. A value like "12.50" throws NumberFormatException, which is
            // unchecked and escapes this method instead of being skipped.
            transactionModel.total_amount = Integer.parseInt(amountString);

            transactionModel.group = jsonObject.getString("group");
            transactionModel.userId = jsonObject.getInt("userId");

            transactionModels.add(transactionModel);
        }

        return transactionModels;
    }

    /**
     * Asks for the balance of one account up to endDate within a group. The whole response object
     * goes to onTransactionBalance without any of its keys being read here, so interpreting them
     * is up to the listener.
     */
    public void getBalanceData(Context context, LocalDateTime endDate, String account_group, int account_id) {

        String token = JWTToken.getToken();

        // account_id is sent as is, 0 and negative values included, unlike the positive-only
        // filter in getTransactionListData.
        String url = Global.base_url + "transactions_balance_todate?account_id=" + account_id + "&endDate=" + endDate + "&group=" + account_group;

        StringRequest stringRequest = new StringRequest(Request.Method.GET, url, response -> {
            try {

                // Parsing requires the body to be a JSON object. An array or a bare value throws
                // JSONException, which is rethrown below.
                JSONObject json = new JSONObject(response);

                if (transactionListListener != null)
                    transactionListListener.onTransactionBalance(json);

            } catch (JSONException e) {
                throw new RuntimeException(e);
            }
        }, error -> {
            if (error instanceof NoConnectionError) {
                Log.e("Volley Error", "No internet connection: " + error.getMessage());
            } else {
                Log.e("Volley Error", "Other error: " + error.getMessage());
            }

            if (transactionListListener != null)
                transactionListListener.onTransactionBalanceFailed();
        }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> params = new HashMap<String, String>();
                params.put("Content-Type", "application/json");
                params.put("Authorization", "Bearer " + token);

                return params;
            }
        };

        RequestQueue queue = CookieManagerSetup.getRequestQueue(context);
        queue.add(stringRequest);
    }

    /**
     * Loads one transaction, including the debit and credit account ids that UpdateTransaction
     * sends and the account names for display, and reports it via onTransactionInfo.
     */
    public void getTransactionById(Context context, int transaction_id) {

        String token = JWTToken.getToken();

        String url = Global.base_url + "transactions_complete/" + transaction_id;

        StringRequest stringRequest = new StringRequest(Request.Method.GET, url, response -> {
            try {

                JSONObject jsonObject = new JSONObject(response);

                TransactionModel transactionModel = new TransactionModel();

                // getString also accepts a numeric value and returns its text form, so the String
                // id is filled whether the server sends a number or a string.
                transactionModel.id = jsonObject.getString("id");
                transactionModel.description = jsonObject.getString("description");

                String dateString = jsonObject.getString("transaction_date_local");
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
                transactionModel.transaction_date = simpleDateFormat.parse(dateString);

                String amountString = jsonObject.getString("total_amount");
                // Same double-then-truncate conversion as in getTransactionListData.
                double amountDouble = Double.parseDouble(amountString);
                transactionModel.total_amount = (int) amountDouble;

                transactionModel.group = jsonObject.getString("group");
                transactionModel.userId = jsonObject.getInt("userId");

                // All four account keys are required here. If any one is missing, the
                // JSONException is rethrown and neither callback runs.
                transactionModel.debit_account_id = jsonObject.getInt("debit_account_id");
                transactionModel.credit_account_id = jsonObject.getInt("credit_account_id");
                transactionModel.debit_account_name = jsonObject.getString("debit_account_name");
                transactionModel.credit_account_name = jsonObject.getString("credit_account_name");

                if (transactionListListener != null)
                    transactionListListener.onTransactionInfo(transactionModel);

            } catch (JSONException | ParseException e) {
                throw new RuntimeException(e);
            }
        }, error -> {
            if (error instanceof NoConnectionError) {
                Log.e("Volley Error", "No internet connection: " + error.getMessage());
            } else {
                Log.e("Volley Error", "Other error: " + error.getMessage());
            }

            if (transactionListListener != null)
                transactionListListener.onTransactionInfoFailed();
        }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> params = new HashMap<String, String>();
                params.put("Content-Type", "application/json");
                params.put("Authorization", "Bearer " + token);

                return params;
            }
        };

        RequestQueue queue = CookieManagerSetup.getRequestQueue(context);
        queue.add(stringRequest);
    }

    /**
     * POSTs a new preset built from the model. Unlike the transaction methods, it takes userId
     * from the model rather than from preferences. Outcomes go to transactionListener, so the
     * calling screen must register through setTransactionListener, not setPresetListener.
     */
    public void AddNewPreset(Context context, PresetModel preset) throws JSONException {
        String token = JWTToken.getToken();

        String url = Global.base_url + "presets";

        JSONObject jsonObject = new JSONObject();

        jsonObject.put("description", preset.description);
        jsonObject.put("total_amount", preset.total_amount);
        jsonObject.put("debit_account_id", preset.debit_account_id);
        jsonObject.put("credit_account_id", preset.credit_account_id);
        jsonObject.put("group", preset.group);
        jsonObject.put("userId", preset.userId);

        // order and icon are sent as the string 0 for every new preset.
        jsonObject.put("order", "0");
        jsonObject.put("icon", "0");

        final String requestBody = jsonObject.toString();

        StringRequest stringRequest = new StringRequest(Request.Method.POST, url, response -> {
            if (transactionListener != null)
                transactionListener.onNewAddPreset();

        }, error -> {
            if (error instanceof NoConnectionError) {
                Log.e("Volley Error", "No internet connection: " + error.getMessage());
            } else {
                Log.e("Volley Error", "Other error: " + error.getMessage());
            }

            if (transactionListener != null)
                transactionListener.onNewAddPresetFailed();

        }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> params = new HashMap<String, String>();
                params.put("Content-Type", "application/json");
                params.put("Authorization", "Bearer " + token);

                return params;
            }

            @Override
            public String getBodyContentType() {
                return "application/json; charset=utf-8";
            }

            @Override
            public byte[] getBody() throws AuthFailureError {
                try {
                    return requestBody == null ? null : requestBody.getBytes("utf-8");
                } catch (UnsupportedEncodingException uee) {
                    VolleyLog.wtf("Unsupported Encoding while trying to get the bytes of %s using %s", requestBody, "utf-8");
                    return null;
                }
            }
        };

        RequestQueue queue = CookieManagerSetup.getRequestQueue(context);
        queue.add(stringRequest);
    }

    /**
     * Lists the presets for one group and user, including both account names for display, and
     * reports them to presetListener in server order.
     */
    public void getPresetData(Context context, String account_group, int userId) {

        String token = JWTToken.getToken();

        String url = Global.base_url + "presets?group=" + account_group + "&userId=" + userId;

        StringRequest stringRequest = new StringRequest(Request.Method.GET, url, response -> {
            try {
                JSONArray jsonArray = new JSONArray(response);

                ArrayList<PresetModel> presets = new ArrayList<>();

                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonObject = jsonArray.getJSONObject(i);

                    PresetModel presetModel = new PresetModel();

                    presetModel.id = jsonObject.getInt("id");
                    // getInt converts numeric strings, so an order or icon stored as the text 0
                    // reads back as the int 0.
                    presetModel.order = jsonObject.getInt("order");

                    presetModel.group_name = jsonObject.getString("group_name");

                    presetModel.userId = jsonObject.getInt("userId");
                    presetModel.user_name = jsonObject.getString("user_name");
                    presetModel.description = jsonObject.getString("description");

                    presetModel.debit_account_id = jsonObject.getInt("debit_account_id");
                    presetModel.credit_account_id = jsonObject.getInt("credit_account_id");
                    presetModel.debit_account_name = jsonObject.getString("debit_account_name");
                    presetModel.credit_account_name = jsonObject.getString("credit_account_name");

                    presetModel.icon = jsonObject.getInt("icon");

                    presets.add(presetModel);
                }

                if (presetListener != null)
                    presetListener.onPresetData(presets);

            } catch (JSONException e) {
                throw new RuntimeException(e);
            }
        }, error -> {
            if (error instanceof NoConnectionError) {
                Log.e("Volley Error", "No internet connection: " + error.getMessage());
            } else {
                Log.e("Volley Error", "Other error: " + error.getMessage());
            }

            // Connection failures and non-2xx statuses end up here. Parsing errors are rethrown
            // instead.
            if (presetListener != null)
                presetListener.onPresetDataFailed();
        }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> params = new HashMap<String, String>();
                params.put("Content-Type", "application/json");
                params.put("Authorization", "Bearer " + token);
                return params;
            }
        };

        RequestQueue queue = CookieManagerSetup.getRequestQueue(context);
        queue.add(stringRequest);
    }

    /**
     * Issues DELETE presets/{id} and reports only success or failure, to transactionListener
     * rather than presetListener. The response body is ignored.
     */
    public void DeletePreset(Context context, int presetId) {
        String token = JWTToken.getToken();

        String url = Global.base_url + "presets/" + presetId;

        StringRequest stringRequest = new StringRequest(Request.Method.DELETE, url, response -> {
            if (transactionListener != null)
                transactionListener.onDeletePreset();

        }, error -> {
            if (error instanceof NoConnectionError) {
                Log.e("Volley Error", "No internet connection: " + error.getMessage());
            } else {
                Log.e("Volley Error", "Other error: " + error.getMessage());
            }

            if (transactionListener != null)
                transactionListener.onDeletePresetFailed();

        }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> params = new HashMap<String, String>();
                params.put("Content-Type", "application/json");
                params.put("Authorization", "Bearer " + token);

                return params;
            }
        };

        RequestQueue queue = CookieManagerSetup.getRequestQueue(context);
        queue.add(stringRequest);
    }

    /**
     * Deletes through transactions/{id}, a different path from the transactions_double_entry path
     * used for create and update. Outcomes go to transactionListener.
     */
    public void DeleteTransaction(Context context, int transactionId) {
        String token = JWTToken.getToken();

        String url = Global.base_url + "transactions/" + transactionId;

        StringRequest stringRequest = new StringRequest(Request.Method.DELETE, url, response -> {
            if (transactionListener != null)
                transactionListener.onDeleteTransaction();

        }, error -> {
            if (error instanceof NoConnectionError) {
                Log.e("Volley Error", "No internet connection: " + error.getMessage());
            } else {
                Log.e("Volley Error", "Other error: " + error.getMessage());
            }

            if (transactionListener != null)
                transactionListener.onDeleteTransactionFailed();

        }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> params = new HashMap<String, String>();
                params.put("Content-Type", "application/json");
                params.put("Authorization", "Bearer " + token);

                return params;
            }
        };

        RequestQueue queue = CookieManagerSetup.getRequestQueue(context);
        queue.add(stringRequest);
    }

    /**
     * Fetches the accounts under the fixed path accounts_parent/2 and keeps only the id, number
     * and name of each. Any other fields in the response are ignored.
     */
    public void getCashierData(Context context) {

        String token = JWTToken.getToken();

        String url = Global.base_url + "accounts_parent/2";

        StringRequest stringRequest = new StringRequest(Request.Method.GET, url, response -> {
            try {
                JSONArray jsonArray = new JSONArray(response);

                ArrayList<CashierModel> cashiers = new ArrayList<>();

                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonObject = jsonArray.getJSONObject(i);

                    CashierModel cashierModel = new CashierModel();

                    cashierModel.id = jsonObject.getInt("id");
                    cashierModel.account_number = jsonObject.getString("account_number");
                    cashierModel.name = jsonObject.getString("name");

                    cashiers.add(cashierModel);
                }

                if (cashierListener != null)
                    cashierListener.onCashierData(cashiers);

            } catch (JSONException e) {
                // As in the other read methods, a parse error is rethrown rather than reported
                // through onCashierDataFailed.
                throw new RuntimeException(e);
            }
        }, error -> {
            if (error instanceof NoConnectionError) {
                Log.e("Volley Error", "No internet connection: " + error.getMessage());
            } else {
                Log.e("Volley Error", "Other error: " + error.getMessage());
            }

            if (cashierListener != null)
                cashierListener.onCashierDataFailed();
        }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> params = new HashMap<String, String>();
                params.put("Content-Type", "application/json");
                params.put("Authorization", "Bearer " + token);
                return params;
            }
        };

        RequestQueue queue = CookieManagerSetup.getRequestQueue(context);
        queue.add(stringRequest);
    }
}
