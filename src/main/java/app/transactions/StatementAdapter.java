/*
 * Shows card statement rows held as JSON objects in a RecyclerView. putStatementRows turns the
 * card service's raw lines into objects with status, reason, narrative, amount, createdAt and
 * method keys, and the adapter reads those keys. It picks a green, red or black row from the
 * status and method, and hides rows whose transactionType is "settlement". Each bind fires an
 * asynchronous OkHttp request for the narrative's icon and stores that request on the icon view.
 * The date is shown relative to now, while a day-month-year form goes to the row's click listener.
 */
package app.transactions;

import app.callbacks.ImageLoadCallback;
import app.callbacks.DetailClickListener;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.perf.network.FirebasePerfOkHttpClient;
import com.draleno.blacklionbank.R;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class StatementAdapter extends RecyclerView.Adapter {
    public final JSONArray transactions;
    /**
     * A single client serves every icon request from this adapter, so they share one OkHttp
     * connection pool.
     */
    public final OkHttpClient httpClient = new OkHttpClient();

    /**
     * Appends the card service's statement lines (its "data" array, or none) to rows, in the shape
     * this adapter reads. The statement screen and the home screen's card status answer both use it.
     */
    public static void putStatementRows(JSONArray data, JSONArray rows) throws JSONException {
        // Null data appends nothing. A non-object element makes getJSONObject throw, and the
        // JSONException reaches the caller with the earlier rows already appended.
        if (data != null) {
            for (int i = 0; i < data.length(); i++) {
                JSONObject trans = data.getJSONObject(i);

                // A missing or empty "reason" means "success"; any text, such as
                // "declined", means "failed".
                String status = trans.optString("reason", "").equalsIgnoreCase("") ? "success" : "failed";
                // A missing reason stores "N/A", but an empty one stores the empty string, while
                // status reads "success" in both cases.
                String reason = trans.optString("reason", "N/A");
                JSONObject merchant = trans.optJSONObject("merchant_data");
                String narrative = merchant != null ? merchant.optString("name", "Unknown") : "Unknown";
                String amount = trans.optString("amount", "0.00");
                String createdAt = trans.optString("created_at", "N/A");
                // The method is "Card" only when fx_amount is missing or exactly "0.00"; "0" or
                // "0.0" gives "Cash".
                String method = trans.optString("fx_amount", "0.00").equals("0.00") ? "Card" : "Cash";

                // These keys (status, reason, narrative, amount, createdAt, method)
                // are the shape this adapter and the offline cache receive.
                JSONObject newTrans = new JSONObject();
                newTrans.put("status", status);
                newTrans.put("reason", reason);
                newTrans.put("narrative", narrative);
                newTrans.put("amount", amount);
                newTrans.put("createdAt", createdAt);
                newTrans.put("method", method);

                rows.put(newTrans);
            }
        }
    }

    public StatementAdapter(JSONArray transactions) {
        this.transactions = transactions;
    }

    @Override
    public int getItemCount() {
        return transactions.length();
    }

    /**
     * A "topup" method gives 3 whatever the status. Otherwise "success" gives 1 and any other
     * status gives 2. A missing key logs the exception and falls back to 1.
     */
    @Override
    public int getItemViewType(int position) {
        try {
            JSONObject tx = transactions.getJSONObject(position);
            String status = tx.getString("status");
            String method = tx.getString("method");
            if (method.equals("topup")) {
                return 3;
            }
            return status.equals("success") ? 1 : 2;
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return 1;
    }


    /**
     * Uppercases only the first character, so "card" becomes "Card"; null or empty input is
     * returned unchanged.
     */
    public static String capitalize(String text) {
        if (text == null || text.isEmpty()) return text;
        return text.substring(0, 1).toUpperCase() + text.substring(1);
    }

    /**
     * The input must match the UTC pattern with milliseconds and a trailing Z; anything else is
     * returned unchanged. The largest non-zero unit wins, with 30-day months: 45 days gives "1
     * month ago", 29 days gives "29 days ago" and 90 minutes gives "1 hour ago". A future time
     * gives a negative difference and "Just now".
     */
    public static String formatRelativeTime(String isoDate) {
        try {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.getDefault());
            sdf.setTimeZone(TimeZone.getTimeZone("UTC"));
            Date past = sdf.parse(isoDate);
            long diff = System.currentTimeMillis() - past.getTime(); // in millis

            long seconds = diff / 1000;
            long minutes = seconds / 60;
            long hours = minutes / 60;
            long days = hours / 24;
            long months = days / 30;

            if (months >= 1) {
                return months == 1 ? "1 month ago" : months + " months ago";
            } else if (days > 0) {
                return days == 1 ? "1 day ago" : days + " days ago";
            } else if (hours > 0) {
                return hours == 1 ? "1 hour ago" : hours + " hours ago";
            } else if (minutes > 0) {
                return minutes == 1 ? "1 minute ago" : minutes + " minutes ago";
            } else if (seconds > 0) {
                return seconds == 1 ? "1 second ago" : seconds + " seconds ago";
            } else {
                return "Just now";
            }
        } catch (Exception e) {
            e.printStackTrace();
            return isoDate; // Fallback to raw string if parsing fails
        }
    }

    /**
     * Any missing key throws JSONException, which is logged and ends the bind at that key, so
     * views after it are not set.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        View v = holder.itemView;
        try {
            JSONObject tx = transactions.getJSONObject(position);
            String transactionType = "";
            if (tx.has("transactionType")) {
                transactionType = tx.getString("transactionType");
                // A settlement row is collapsed to zero size instead of removed, so positions and
                // the count still include it.
                if (transactionType.equals("settlement")) {
                    // The inflated layout params are kept so the holder gets them back later.
                    if (v.getTag() == null) {v.setTag(v.getLayoutParams());}
                    v.setVisibility(View.GONE); // Hide this view
                    v.setLayoutParams(new RecyclerView.LayoutParams(0, 0)); // Fully remove space
                    return;
                }
            }
            // A holder that showed a settlement before is shown again at its inflated size.
            v.setVisibility(View.VISIBLE);
            if (v.getTag() != null) {v.setLayoutParams((ViewGroup.LayoutParams) v.getTag());}
            StatementViewHolder statementHolder = (StatementViewHolder) holder;

            String narrative = tx.getString("narrative");
            // The rename happens before loadIcon, so the icon is looked up for the replaced text.
            if (narrative.equals("Withdraw from card")) {
                narrative = "Added to Your Balance";
            }
            statementHolder.narrative.setText(narrative);

            loadIcon(narrative, statementHolder.iconView);

            // The stored amount string is shown as is after a dollar sign, so "12.5" shows as
            // "$12.5".
            statementHolder.amountText.setText("$" + tx.getString("amount"));


            // Only the part before the first T is used. A value with no T, such as "N/A", is kept
            // whole and fails to parse, so dateText shows it raw and formattedDate stays empty.
            String rawDate = tx.getString("createdAt").split("T")[0];
            SimpleDateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
            SimpleDateFormat outputFormat = new SimpleDateFormat("dd MMMM yyyy", Locale.getDefault());
            String formattedDate = "";
            try {
                Date parsedDate = inputFormat.parse(rawDate);
                formattedDate = outputFormat.format(parsedDate);
                // When the date part parses, the full createdAt goes to formatRelativeTime, which
                // can still fall back to the raw string.
                statementHolder.dateText.setText(formatRelativeTime(tx.getString("createdAt")));
            } catch (ParseException e) {
                e.printStackTrace();
                statementHolder.dateText.setText(rawDate);
            }

            statementHolder.methodText.setText(tx.getString("method"));

            // This re-reads the JSON through getItemViewType, so a topup row always shows "Topup"
            // in white, whatever its status.
            if (getItemViewType(position) == 3) { // topup
                statementHolder.statusLabel.setText("Topup");
                statementHolder.statusLabel.setTextColor(v.getContext().getResources().getColor(android.R.color.white));
            } else {
                statementHolder.statusLabel.setText(tx.getString("status").equals("success") ? "Success" : "Failed");
                statementHolder.statusLabel.setTextColor(tx.getString("status").equals("success") ? v.getContext().getResources().getColor(android.R.color.holo_green_light) : v.getContext().getResources().getColor(android.R.color.holo_red_light));
            }

            // A new listener is built on every bind, carrying this row's object and its formatted
            // date, which is empty if parsing failed.
            v.setOnClickListener(new DetailClickListener(this, tx, formattedDate, 1));

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * View type 1 uses the green layout, 2 the red one, and any other value, including the topup
     * type 3, the black one.
     */
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == 1) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.transaction_item_green, parent, false);
            return new StatementViewHolder(view);
        } else if (viewType == 2) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.transaction_item_red, parent, false);
            return new StatementViewHolder(view);
        }
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.transaction_item_black, parent, false);
        return new StatementViewHolder(view);
    }

    /**
     * The narrative is URL-encoded, so spaces become plus signs: "Added to Your Balance" is sent
     * as "Added+to+Your+Balance". The call runs asynchronously through Firebase Performance's
     * OkHttp wrapper, so the callback runs off the main thread.
     */
    public void loadIcon(String narrative, ImageView imageView) {
        String baseUrl = "https://app-backend.example/api/transactions/transaction_icons.php?narrative=";
        String encodedNarrative = "";
        try {
            // UTF-8 is a standard charset on every Java platform, so the catch would only leave
            // the narrative parameter empty in theory.
            encodedNarrative = URLEncoder.encode(narrative, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        String fullUrl = baseUrl + encodedNarrative;

        Request request = new Request.Builder().url(fullUrl).build();
        // The row keeps its latest request, so ImageLoadCallback drops an earlier one's answer.
        imageView.setTag(request);
        FirebasePerfOkHttpClient.enqueue(httpClient.newCall(request), new ImageLoadCallback(imageView, 20));
    }
}
