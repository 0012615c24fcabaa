/*
 * Backs two RecyclerView lists chosen by mode: deposits that are pending, cancelled or completed,
 * and money transfers between users. The constructor only stores mode, so the caller must set
 * items, payload and host before the list binds, and each callback casts them to the types its
 * mode expects. Deposit rows show a relative age. A pending deposit also runs a
 * ProgressCountDownTimer whose handle is kept in the host list until a rebind or a detach cancels
 * it. Transfer rows decide from the current user id whether the money was sent or received.
 */
package app.transactions;

import android.graphics.Typeface;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import com.google.firebase.Timestamp;
import app.util.StringUtils;

import com.draleno.blacklionbank.DepositListActivity;
import com.draleno.blacklionbank.R;
import com.draleno.blacklionbank.TransferMoneyActivity;
import com.draleno.blacklionbank.model.Deposit;
import com.draleno.blacklionbank.model.Transfer;

import de.hdodenhof.circleimageview.CircleImageView;

import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.time.Instant;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public final class DepositTransferAdapter extends RecyclerView.Adapter {
   /**
    * Holds Deposit objects in deposit mode and Transfer objects otherwise; it must be assigned
    * before the list asks for a count, or getItemCount throws on null.
    */
   public ArrayList items;
   /**
    * Rebuilt on every bind for the default locale with exactly two decimals, so 1234.5 becomes a
    * string such as $1,234.50 in a US locale.
    */
   public NumberFormat currencyFormat;
   // deposit mode: the DepositListActivity; transfer mode: the current user's id
   public Object payload;
   // deposit mode: list of running CountDownTimers; transfer mode: the TransferMoneyActivity
   public Object host;
   // 0 = deposit list, anything else = transfer list
   public final int mode;

   public DepositTransferAdapter(final int mode) {
      this.mode = mode;
   }

   @Override
   public int getItemCount() {
      switch (this.mode) {
         case 0:
            return this.items.size();
         default:
            return this.items.size();
      }
   }

   /**
    * In deposit mode the status picks the row layout: "Cancelled" gives 1, "Completed" gives 2,
    * and anything else, such as "Pending", gives 0. The match is exact and case sensitive, and a
    * null status throws. Transfer mode uses a single view type.
    */
   @Override
   public int getItemViewType(int position) {
      switch (this.mode) {
         case 0:
            String status = ((Deposit)this.items.get(position)).getStatus();
            if (status.equals("Cancelled")) {
               return 1;
            }
            if (status.equals("Completed")) {
               return 2;
            }
            return 0;
         default:
            return super.getItemViewType(position);
      }
   }

   @Override
   public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
      // countdownDuration stays zero for a deposit that is not pending, and that zero is still
      // handed to the click listener.
      String relativeTime = "";
      long countdownDuration = 0L;
      switch (this.mode) {
         case 0: {
            DepositViewHolder depositHolder = (DepositViewHolder)holder;
            Deposit deposit = (Deposit)this.items.get(position);
            this.currencyFormat = NumberFormat.getCurrencyInstance();
            this.currencyFormat.setMaximumFractionDigits(2);
            this.currencyFormat.setMinimumFractionDigits(2);
            // The total amount arrives as a string; a non-numeric or empty value makes parseDouble
            // throw NumberFormatException.
            double totalAmount = Double.parseDouble(deposit.getDepositTotalAmount());
            TextView totalAmountText = depositHolder.totalAmountText;
            TextView countdownText = depositHolder.countdownText;
            totalAmountText.setText(this.currencyFormat.format(totalAmount));

            depositHolder.amountText.setText(deposit.getAmount());
            depositHolder.bankText.setText(deposit.getBank());
            depositHolder.accountNumberText.setText(deposit.getAccountNumber());
            depositHolder.statusText.setText(deposit.getStatus());
            TextView timeText = depositHolder.timeText;
            long time = deposit.getTimestamp().toDate().getTime();
            // values below 10^12 are treated as seconds
            if (time < 1000000000000L) {
               time = time * 1000L;
            }

            long now = System.currentTimeMillis();
            // A time in the future, or one that is not positive, sets the text to null and clears
            // timeText. The bands are: under 1 minute "just now", under 2 minutes "a minute ago",
            // then whole minutes up to 50 minutes (49 minutes 59 seconds shows 49), then "an hour
            // ago" from 50 to 90 minutes, then whole hours under a day (150 minutes gives 2), then
            // whole days.
            if (time <= now && time > 0L) {
               long elapsed = now - time;
               if (elapsed < 60000L) {
                  relativeTime = "just now";
               } else if (elapsed < 120000L) {
                  relativeTime = "a minute ago";
               } else if (elapsed < 3000000L) {
                  StringBuilder builder = new StringBuilder();
                  relativeTime = StringUtils.appendWithSuffix(builder, elapsed / 60000L, " minutes ago");
               } else if (elapsed < 5400000L) {
                  relativeTime = "an hour ago";
               } else if (elapsed < 86400000L) {
                  StringBuilder builder = new StringBuilder();
                  relativeTime = StringUtils.appendWithSuffix(builder, elapsed / 3600000L, " hours ago");
               } else {
                  StringBuilder builder = new StringBuilder();
                  relativeTime = StringUtils.appendWithSuffix(builder, elapsed / 86400000L, " days ago");
               }
            } else {
               relativeTime = null;
            }

            timeText.setText(relativeTime);
            depositHolder.depositIdText.setText(deposit.getDepositId());
            depositHolder.accountNameText.setText(deposit.getAccountName());
            depositHolder.p2pPriceText.setText(deposit.getP2pPrice());
            // A holder bound again first stops the countdown of the deposit it showed before.
            ProgressCountDownTimer.cancelOn(countdownText, (ArrayList)this.host);
            if ("Pending".equals(deposit.getStatus())) {
               countdownText.setVisibility(View.VISIBLE);
               countdownDuration = deposit.getCountdownDuration();
               Timestamp timestamp = deposit.getTimestamp();
               // countdownDuration is in minutes. For a deposit made 10 minutes ago with a
               // 30-minute window, durationMillis is 1,800,000 and remaining is 1,200,000 ms,
               // which is 20 minutes. This uses the raw timestamp, without the seconds adjustment
               // applied above.
               long durationMillis = countdownDuration * 60000L;
               long currentMillis = System.currentTimeMillis();
               long remaining = timestamp.toDate().getTime() + durationMillis - currentMillis;
               // The progress bar is searched for two levels above countdownText, so the layout must
               // keep that nesting.
               View parentView = (View)countdownText.getParent().getParent();
               if (parentView != null) {
                  ProgressBar progressBar = (ProgressBar)parentView.findViewById(R.id.progressBar);
                  // A timer starts only while time is left and the bar exists; an expired window,
                  // or a missing bar, falls through to the "Processing..." text.
                  if (remaining > 0L && progressBar != null) {
                     progressBar.setVisibility(View.VISIBLE);
                     // The bar's range is the whole window in milliseconds, not the time left. The
                     // int cast holds windows up to about 35,791 minutes; longer windows wrap.
                     progressBar.setMax((int)durationMillis);
                     progressBar.setProgress(0);
                     // The timer is kept in host so onDetachedFromRecyclerView can stop it, and on countdownText so a
                     // later bind can. A CountDownTimer keeps ticking until it is cancelled.
                     CountDownTimer timer = new ProgressCountDownTimer(remaining, countdownText, durationMillis, progressBar, 1);
                     timer.start();
                     ((ArrayList)this.host).add(timer);
                     countdownText.setTag(timer);
                  } else {
                     // The size and typeface are set explicitly so that a recycled holder shows
                     // this text in plain 16sp style.
                     countdownText.setText("Processing...");
                     countdownText.setTextSize(16.0F);
                     countdownText.setTypeface(null, Typeface.NORMAL);
                     if (progressBar != null) {
                        progressBar.setProgress((int)durationMillis);
                        progressBar.setVisibility(View.GONE);
                     }
                  }
               }
            } else {
               // For any status other than "Pending" the countdown is hidden; its old timer was
               // already cancelled above.
               countdownText.setVisibility(View.GONE);
            }

            depositHolder.itemView.setOnClickListener(new DepositClickListener(this, deposit, countdownDuration));
            break;
         }
         default: {
            TransferViewHolder transferHolder = (TransferViewHolder)holder;
            // In transfer mode host must be the TransferMoneyActivity and payload the user id
            // String; any other type throws ClassCastException here.
            TransferMoneyActivity activity = (TransferMoneyActivity)this.host;
            String currentUserId = (String)this.payload;
            Transfer transfer = (Transfer)this.items.get(position);
            this.currencyFormat = NumberFormat.getCurrencyInstance();
            this.currencyFormat.setMaximumFractionDigits(2);
            this.currencyFormat.setMinimumFractionDigits(2);
            List<Map<String, Object>> details = transfer.getDetails();
            // Only the first two detail entries are read. With null or fewer than two entries, the
            // name, avatar, amount and status views are not set.
            if (details != null && details.size() >= 2) {
               Map first = details.get(0);
               Map second = details.get(1);
               String firstUserId = (String)first.get("userId");
               String secondUserId = (String)second.get("userId");
               // the current user is the sender when listed first
               boolean isSender = currentUserId.equals(firstUserId);
               currentUserId.equals(secondUserId);
               String name = (String)(isSender ? second.get("name") : first.get("name"));
               String profileUrl = (String)(isSender ? second.get("profileUrl") : first.get("profileUrl"));
               TextView nameText = transferHolder.nameText;
               TextView amountText = transferHolder.amountText;
               nameText.setText(name);
               com.bumptech.glide.Glide.with(activity).load(profileUrl).placeholder(R.drawable.ic_empty_profile_icon).into(transferHolder.avatar);
               // The amount must be stored as a Double in the map; a null value fails on unboxing.
               // Math.abs shows -50.0 as $50.00, so the direction comes only from the red or green
               // colour and the Sent or Received word.
               double amount = (Double)(isSender ? first.get("amount") : second.get("amount"));
               amountText.setText(this.currencyFormat.format(Math.abs(amount)));
               amountText.setTextColor(activity.getResources().getColor(isSender ? R.color.styleguide_color_progress_dark_red : R.color.theme_green));
               String direction;
               if (isSender) {
                  direction = "Sent";
               } else {
                  direction = "Received";
               }

               transferHolder.statusText.setText(direction);
            }

            TextView timeText = transferHolder.timeText;
            Timestamp date = transfer.getDate();
            Instant now = Instant.now();
            Instant sentAt = date.toDate().toInstant();
            // ChronoUnit.between counts whole units and truncates. For example, 59 seconds gives
            // "59s ago", 3,599 seconds gives "59m ago" and 25 hours gives "1d ago". Seven or more
            // days switch to a day, short month and year.
            long seconds = ChronoUnit.SECONDS.between(sentAt, now);
            long minutes = ChronoUnit.MINUTES.between(sentAt, now);
            long hours = ChronoUnit.HOURS.between(sentAt, now);
            long days = ChronoUnit.DAYS.between(sentAt, now);
            String timeAgo;
            if (seconds < 60L) {
               timeAgo = seconds + "s ago";
            } else if (minutes < 60L) {
               timeAgo = minutes + "m ago";
            } else if (hours < 24L) {
               timeAgo = hours + "h ago";
            } else if (days < 7L) {
               timeAgo = days + "d ago";
            } else {
               // Formatting uses the default locale and the device time zone, and a new formatter
               // is built on each bind.
               timeAgo = (new SimpleDateFormat("dd MMM yyyy", Locale.getDefault())).format(date.toDate());
            }

            timeText.setText(timeAgo);
         }
      }

   }

   /**
    * In deposit mode the view type picks the layout: 0 uses the deposit item, 1 uses the layout
    * with the numeric id, and 2 (completed) uses the transfer item. Each layout needs the ids
    * looked up below, or the holder fields are null and binding throws.
    */
   @Override
   public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      switch (this.mode) {
         case 0: {
            // In deposit mode payload must be the DepositListActivity; here it only serves as the
            // inflater's context.
            DepositListActivity activity = (DepositListActivity)this.payload;
            View view;
            if (viewType == 0) {
               view = LayoutInflater.from(activity).inflate(R.layout.transaction_deposit_item, parent, false);
            } else if (viewType == 1) {
               view = LayoutInflater.from(activity).inflate(2131492958, parent, false);
            } else {
               view = LayoutInflater.from(activity).inflate(R.layout.transaction_transfer_item, parent, false);
            }

            DepositViewHolder depositHolder = new DepositViewHolder(view);
            depositHolder.totalAmountText = (TextView)view.findViewById(2131297034);
            depositHolder.bankText = (TextView)view.findViewById(R.id.fee_label2);
            depositHolder.statusText = (TextView)view.findViewById(2131297053);
            depositHolder.timeText = (TextView)view.findViewById(2131297054);
            depositHolder.accountNameText = (TextView)view.findViewById(R.id.account_name);
            depositHolder.accountNumberText = (TextView)view.findViewById(R.id.fee_amount);
            depositHolder.depositIdText = (TextView)view.findViewById(R.id.transaction_id);
            depositHolder.countdownText = (TextView)view.findViewById(R.id.time_left);
            depositHolder.amountText = (TextView)view.findViewById(R.id.txt_total);
            depositHolder.p2pPriceText = (TextView)view.findViewById(R.id.price_total);
            ProgressBar progressBar = (ProgressBar)view.findViewById(R.id.progressBar);
            return depositHolder;
         }
         default: {
            // Transfer mode inflates one layout for every row, using the host activity as context.
            View view = LayoutInflater.from((TransferMoneyActivity)this.host).inflate(2131492965, parent, false);
            TransferViewHolder transferHolder = new TransferViewHolder(view);
            transferHolder.nameText = (TextView)view.findViewById(R.id.field_value_name);
            transferHolder.amountText = (TextView)view.findViewById(2131296350);
            transferHolder.timeText = (TextView)view.findViewById(2131296519);
            transferHolder.statusText = (TextView)view.findViewById(2131297144);
            transferHolder.avatar = (CircleImageView)view.findViewById(R.id.profile_image);
            return transferHolder;
         }
      }
   }

   /**
    * Only deposit mode keeps timers, so only there are all of them cancelled and the list emptied.
    * This stops countdowns from ticking after the adapter leaves its RecyclerView. In transfer
    * mode host is an activity, not a list.
    */
   @Override
   public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
      if (this.mode == 0) {
         Iterator iterator = ((ArrayList)this.host).iterator();

         while(iterator.hasNext()) {
            ((CountDownTimer)iterator.next()).cancel();
         }

         ((ArrayList)this.host).clear();
      }

   }
}
