/*
 * Copies the text shown in textView to the system clipboard as plain text labelled "Copied" when
 * clicked, then shows a short toast. Mode only changes the toast wording.
 */
package app.transactions;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

public final class CopyClickListener implements View.OnClickListener {
   /**
    * Supplies the Context for the clipboard service and the toast; the clicked view passed to
    * onClick is not used.
    */
   public final View sourceView;
   public final TextView textView;
   // 0 = transaction id, anything else = generic copy
   public final int mode;

   public CopyClickListener(final View sourceView, final TextView textView, final int mode) {
      this.mode = mode;
      this.sourceView = sourceView;
      this.textView = textView;
   }

   @Override
   public final void onClick(View clicked) {
      View view;
      switch (this.mode) {
         case 0:
            // The text is read when the click happens, so the copy matches whatever textView shows
            // at that moment.
            view = this.sourceView;
            ((ClipboardManager)view.getContext().getSystemService("clipboard")).setPrimaryClip(ClipData.newPlainText("Copied", this.textView.getText()));
            Toast.makeText(view.getContext(), "Transaction ID Copied", Toast.LENGTH_SHORT).show();
            break;
         default:
            view = this.sourceView;
            ((ClipboardManager)view.getContext().getSystemService("clipboard")).setPrimaryClip(ClipData.newPlainText("Copied", this.textView.getText()));
            Toast.makeText(view.getContext(), "Copied", Toast.LENGTH_SHORT).show();
      }
   }
}
