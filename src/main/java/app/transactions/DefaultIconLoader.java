/*
 * When run, loads one fixed remote icon into imageView with Glide, showing the money_transfer
 * drawable while the download is pending. Every branch issues the same request, so the value of
 * action does not change the result.
 */
package app.transactions;

import android.widget.ImageView;

import com.draleno.blacklionbank.R;

public final class DefaultIconLoader implements Runnable {
   public final ImageView imageView;
   public final int action;

   public DefaultIconLoader(final ImageView imageView, final int action) {
      this.action = action;
      this.imageView = imageView;
   }

   /**
    * Glide's into must be called on the main thread, so this Runnable has to be posted to the UI
    * thread or a view rather than run on a background executor.
    */
   @Override
   public final void run() {
      switch (this.action) {
         case 0:
            ImageView first = this.imageView;
            com.bumptech.glide.Glide.with(first.getContext()).load("https://app-backend.example/api/transactions/icons/default.png").placeholder(R.drawable.money_transfer).into(first);
            break;
         case 1:
            ImageView second = this.imageView;
            com.bumptech.glide.Glide.with(second.getContext()).load("https://app-backend.example/api/transactions/icons/default.png").placeholder(R.drawable.money_transfer).into(second);
            break;
         default:
            ImageView other = this.imageView;
            com.bumptech.glide.Glide.with(other.getContext()).load("https://app-backend.example/api/transactions/icons/default.png").placeholder(R.drawable.money_transfer).into(other);
      }
   }
}
