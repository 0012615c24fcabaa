/*
 * Reacts to clicks from many screens and picks one action by the integer kind fixed at
 * construction, casting the stored target to the type that kind expects. Some kinds copy an
 * account number to the clipboard, open an image dialog, reload card or fee data, save profile
 * edits or log the user out. Others drive library widgets such as pin fields, date pickers, alert
 * controllers, bottom sheets, action modes and toolbars. The retry kinds show a snackbar, switch
 * the screen to its loading state and post a RunnableDispatcher built from this same dispatcher to
 * run three seconds later on the main looper. A kind and target that do not match fail with
 * ClassCastException on the first click, and any kind outside 0 to 24 falls into the toolbar
 * branch.
 */
package app.clicks;

import app.callbacks.ActivityCallback;
import app.images.ImageLoadCallback;
import app.callbacks.SettingsClickListener;
import app.callbacks.DepositFailureListener;
import app.callbacks.DepositStatusFailureListener;
import app.callbacks.FailureHandler;
import app.callbacks.ProfileEditClickListener;
import app.callbacks.SuccessDispatcher;
import app.callbacks.WithdrawCheckFailureListener;
import app.runnables.RunnableDispatcher;
import app.success.FollowUpListener;

import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.TypedArray;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import com.google.android.material.snackbar.Snackbar;

import androidx.appcompat.app.AlertController;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;

import com.alimuzaffar.lib.pin.PinEntryEditText;
import com.draleno.blacklionbank.ContactUsActivity;
import com.draleno.blacklionbank.DepositAccountBirrActivity;
import com.draleno.blacklionbank.DepositAccountCryptoActivity;
import com.draleno.blacklionbank.DepositCardBirrActivity;
import com.draleno.blacklionbank.DepositCardCryptoActivity;
import com.draleno.blacklionbank.DepositDetailsActivity;
import com.draleno.blacklionbank.LoginActivity;
import com.draleno.blacklionbank.MainActivity;
import com.draleno.blacklionbank.PendingPaymentActivity;
import com.draleno.blacklionbank.ProfileEditActivity;
import com.draleno.blacklionbank.SettingsActivity;
import com.draleno.blacklionbank.TransferMoneyActivity;

import java.io.IOException;

import androidx.appcompat.view.menu.MenuItemImpl;

import androidx.appcompat.widget.Toolbar.ExpandedActionViewMenuPresenter;

import s.g0_2;

import app.adapter.DelegatingAdapter;
import com.google.android.material.bottomsheet.BottomSheetDialog;

// Routes a view click to the handler selected by kind.
public final class ClickDispatcher implements View.OnClickListener {
    /**
     * Selects the branch in onClick; it is set once and never changes, so one instance always
     * performs the same action.
     */
    public final int kind;
    /**
     * Object the chosen branch casts and acts on; its required type depends on kind, for example a
     * PinEntryEditText for 0 or an AlertDialog for 1.
     */
    public final Object target;

    /**
     * Takes the target first and the kind second, so callers must pass them in that order.
     */
    public ClickDispatcher(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        Object target = this.target;
        // Every case ends in break, so exactly one branch runs per click.
        switch (kind) {
            case 0: {
                final PinEntryEditText pinEntry = (PinEntryEditText)target;
                // Moves the caret to the end of the current text, so a three-digit pin leaves it
                // at index 3, before the click is passed on to the listener held in l0 when one is
                // set.
                pinEntry.setSelection(pinEntry.getText().length());
                final View.OnClickListener clickListener = pinEntry.l0;
                if (clickListener != null) {
                    clickListener.onClick(view);
                    break;
                }
                break;
            }
            case 1: {
                ((AlertDialog)target).dismiss();
                break;
            }
            case 2: {
                Toast.makeText((ContactUsActivity)target, "Currently unavailable", Toast.LENGTH_SHORT).show();
                break;
            }
            case 3: {
                // The clipboard service is looked up by its string name, the value of
                // Context.CLIPBOARD_SERVICE, and the clip carries selectedAccountNumber as plain
                // text under the label Account Number.
                final DepositAccountBirrActivity depositAccountBirrActivity = (DepositAccountBirrActivity) target;
                ((ClipboardManager)depositAccountBirrActivity.getSystemService("clipboard")).setPrimaryClip(ClipData.newPlainText("Account Number", depositAccountBirrActivity.selectedAccountNumber));
                Toast.makeText(depositAccountBirrActivity, "Address Copied", Toast.LENGTH_SHORT).show();
                break;
            }
            case 4: {
                // -1 is Snackbar.LENGTH_SHORT; every snackbar in this method uses that duration.
                Snackbar.make(view, "Retrying . . .", -1).show();
                final DepositAccountBirrActivity activity = ((DepositFailureListener)target).activity;
                // The loading bar is shown and the step layout hidden before the retry is queued,
                // so the screen shows progress during the wait.
                activity.loadingBar.setVisibility(View.VISIBLE);
                activity.durationStepLayout.setVisibility(View.GONE);
                // The retry runs 3000 ms later on the main thread through a RunnableDispatcher
                // that gets this dispatcher and kind 12; nothing here cancels earlier posts, so
                // each click within those three seconds queues one more.
                new Handler(Looper.getMainLooper()).postDelayed(new RunnableDispatcher(this, 12), 3000l);
                break;
            }
            case 5: {
                final DepositAccountCryptoActivity depositAccountCryptoActivity = (DepositAccountCryptoActivity) target;
                ((ClipboardManager)depositAccountCryptoActivity.getSystemService("clipboard")).setPrimaryClip(ClipData.newPlainText("Account Number", depositAccountCryptoActivity.accountNumber));
                Toast.makeText(depositAccountCryptoActivity, "Address Copied", Toast.LENGTH_SHORT).show();
                break;
            }
            case 6: {
                Snackbar.make(view, "Retrying . . .", -1).show();
                // The FailureHandler's target is cast to the activity this kind expects; the same
                // handler type is cast to other activities in kinds 10 and 15, so the kind alone
                // decides which.
                final DepositAccountCryptoActivity depositAccountCryptoActivity = (DepositAccountCryptoActivity)((FailureHandler)target).target;
                depositAccountCryptoActivity.loadingBar.setVisibility(View.VISIBLE);
                depositAccountCryptoActivity.durationLayout.setVisibility(View.GONE);
                new Handler(Looper.getMainLooper()).postDelayed(new RunnableDispatcher(this, 15), 3000l);
                break;
            }
            case 7: {
                final DepositCardBirrActivity depositCardBirrActivity = (DepositCardBirrActivity) target;
                ((ClipboardManager)depositCardBirrActivity.getSystemService("clipboard")).setPrimaryClip(ClipData.newPlainText("Account Number", depositCardBirrActivity.accountNumber));
                Toast.makeText(depositCardBirrActivity, "Address Copied", Toast.LENGTH_SHORT).show();
                break;
            }
            case 8: {
                Snackbar.make(view, "Retrying . . .", -1).show();
                final DepositCardBirrActivity depositCardBirrActivity = ((DepositStatusFailureListener)target).activity;
                depositCardBirrActivity.loadingBar.setVisibility(View.VISIBLE);
                depositCardBirrActivity.durationLayout.setVisibility(View.GONE);
                new Handler(Looper.getMainLooper()).postDelayed(new RunnableDispatcher(this, 18), 3000l);
                break;
            }
            case 9: {
                final DepositCardCryptoActivity depositCardCryptoActivity = (DepositCardCryptoActivity) target;
                ((ClipboardManager)depositCardCryptoActivity.getSystemService("clipboard")).setPrimaryClip(ClipData.newPlainText("Account Number", depositCardCryptoActivity.selectedAccountNumber));
                Toast.makeText(depositCardCryptoActivity, "Address Copied", Toast.LENGTH_SHORT).show();
                break;
            }
            case 10: {
                Snackbar.make(view, "Retrying . . .", -1).show();
                final DepositCardCryptoActivity depositCardCryptoActivity = (DepositCardCryptoActivity)((FailureHandler)target).target;
                depositCardCryptoActivity.loadingBar.setVisibility(View.VISIBLE);
                depositCardCryptoActivity.durationLayout.setVisibility(View.GONE);
                new Handler(Looper.getMainLooper()).postDelayed(new RunnableDispatcher(this, 21), 3000l);
                break;
            }
            case 11: {
                final DepositDetailsActivity depositDetailsActivity = (DepositDetailsActivity) target;
                final Dialog dialog = new Dialog(depositDetailsActivity);
                // The layout and image view are looked up by resource id, and the dialog shows
                // whatever drawable proofImageView holds at click time; with no drawable there,
                // the dialog image is cleared.
                dialog.setContentView(2131492945);
                ((ImageView)dialog.findViewById(2131296631)).setImageDrawable(depositDetailsActivity.proofImageView.getDrawable());
                dialog.show();
                break;
            }
            case 12: {
                Snackbar.make(view, "Un-Freezing card . . .", -1).show();
                // The adapter's target must be the MainActivity; the static unfreezeCard does the
                // work after the snackbar is queued.
                MainActivity.unfreezeCard((MainActivity)((DelegatingAdapter)target).target);
                break;
            }
            case 13: {
                Snackbar.make(view, "Freezing card . . .", -1).show();
                MainActivity.freezeCard((MainActivity)((ActivityCallback)target).target);
                break;
            }
            case 14: {
                Snackbar.make(view, "Checking card details . . .", -1).show();
                try {
                    final MainActivity mainActivity = (MainActivity)((ImageLoadCallback)target).target;
                    // fetchCardDetails can throw IOException, which onClick cannot declare, so it
                    // is rethrown wrapped in RuntimeException and leaves this method unhandled.
                    mainActivity.fetchCardDetails();
                }
                catch (final IOException ex) {
                    throw new RuntimeException(ex);
                }
                break;
            }
            case 15: {
                Snackbar.make(view, "Checking for card Details . . .", -1).show();
                final PendingPaymentActivity pendingPaymentActivity = (PendingPaymentActivity)((FailureHandler)target).target;
                // Kinds 15 and 16 both end in loadCardFees and differ only in snackbar text and in
                // the wrapper type that holds the activity.
                pendingPaymentActivity.loadCardFees();
                break;
            }
            case 16: {
                Snackbar.make(view, "Checking for Fee Details . . .", -1).show();
                final PendingPaymentActivity pendingPaymentActivity = (PendingPaymentActivity)((SuccessDispatcher)target).target;
                pendingPaymentActivity.loadCardFees();
                break;
            }
            case 17: {
                Snackbar.make(view, "Updating...", -1).show();
                final ProfileEditActivity profileEditActivity = ((ProfileEditClickListener)target).activity;
                // All five values are read from the inputs before the dialog appears; every one
                // but country is trimmed.
                final String phone = profileEditActivity.phoneField.getText().toString().trim();
                final String dateOfBirth = profileEditActivity.dateOfBirthField.getText().toString().trim();
                final String city = profileEditActivity.cityField.getText().toString().trim();
                final String country = profileEditActivity.countryField.getText().toString();
                final String address = profileEditActivity.addressField.getText().toString().trim();
                profileEditActivity.progressDialog.setMessage("Updating Profile...");
                profileEditActivity.progressDialog.setCancelable(false);
                // The progress dialog is made non-cancelable so a back press cannot close it
                // during the save; nothing in this branch dismisses it.
                profileEditActivity.progressDialog.show();
                // With no new image the upload is skipped and only the field update below runs.
                if (profileEditActivity.imageUri != null) {
                    final StringBuilder sb = new StringBuilder();
                    // The object name is the user id plus _profile.jpg, so user id abc gives
                    // profile_images/abc_profile.jpg and each new upload for that user writes to
                    // the same path.
                    sb.append(profileEditActivity.userId).append("_profile.jpg");
                    final String fileName = sb.toString();
                    // Field values travel with the upload so they can be saved again once the image URL is known.
                    final g0_2 profileArgs = new g0_2();
                    profileArgs.f = profileEditActivity;
                    profileArgs.a = phone;
                    profileArgs.b = dateOfBirth;
                    profileArgs.c = city;
                    profileArgs.d = country;
                    profileArgs.e = address;
                    final com.google.firebase.storage.StorageReference reference = profileEditActivity.storage.child("profile_images/" + fileName);
                    // The upload's success listener is a FollowUpListener of kind 4 holding the
                    // storage reference and the saved field values.
                    reference.putFile(profileEditActivity.imageUri).addOnSuccessListener(new FollowUpListener(4, reference, profileArgs));
                }
                // Runs on both paths and does not wait for the upload to finish.
                profileEditActivity.updateProfileFields(phone, dateOfBirth, city, country, address);
                break;
            }
            case 18: {
                Snackbar.make(view, "Proceeding...", -1).show();
                final SettingsActivity settings = ((SettingsClickListener)target).settings;
                // Sign-out comes first, then five preference files are wiped, then the login
                // screen replaces the task.
                settings.auth.signOut();
                final SharedPreferences.Editor cardPrefsEditor = settings.getSharedPreferences("CardPrefs", Context.MODE_PRIVATE).edit();
                cardPrefsEditor.clear();
                // apply() changes the in-memory preferences at once and writes to disk in the
                // background, so the login screen already reads the cleared values.
                cardPrefsEditor.apply();
                final SharedPreferences.Editor profilePrefsEditor = settings.getSharedPreferences("ProfilePrefs", Context.MODE_PRIVATE).edit();
                profilePrefsEditor.clear();
                profilePrefsEditor.apply();
                final SharedPreferences.Editor offlineDataEditor = settings.getSharedPreferences("offline_data", Context.MODE_PRIVATE).edit();
                offlineDataEditor.clear();
                offlineDataEditor.apply();
                final SharedPreferences.Editor bankingAppPrefsEditor = settings.getSharedPreferences("BankingAppPrefs", Context.MODE_PRIVATE).edit();
                bankingAppPrefsEditor.clear();
                bankingAppPrefsEditor.apply();
                final SharedPreferences.Editor stepViewPrefsEditor = settings.getSharedPreferences("StepViewPrefs", Context.MODE_PRIVATE).edit();
                stepViewPrefsEditor.clear();
                stepViewPrefsEditor.apply();
                final Intent intent = new Intent(settings, LoginActivity.class);
                // NEW_TASK together with CLEAR_TASK removes every existing activity in the task,
                // so Back from the login screen cannot reach a signed-in screen; finish() also
                // closes settings.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                settings.startActivity(intent);
                settings.finish();
                break;
            }
            case 19: {
                final TransferMoneyActivity transferMoneyActivity = (TransferMoneyActivity) target;
                // The local holds the selected profile image URL; null or empty skips the dialog
                // with no feedback.
                final String selectedUid = transferMoneyActivity.selectedProfileUrl;
                if (selectedUid != null && !selectedUid.isEmpty()) {
                    final AlertDialog.Builder builder = new AlertDialog.Builder(view.getContext());
                    final View dialogView = LayoutInflater.from(view.getContext()).inflate(2131492945, null);
                    builder.P.mView = dialogView;
                    // Glide loads the URL into the dialog's image view, showing the placeholder
                    // drawable until it arrives, with the request tied to the activity's
                    // lifecycle.
                    com.bumptech.glide.Glide.getRetriever(transferMoneyActivity).get(transferMoneyActivity).load(transferMoneyActivity.selectedProfileUrl).placeholder(2131230974).into((ImageView)dialogView.findViewById(2131296631));
                    builder.create().show();
                    break;
                }
                break;
            }
            case 20: {
                Snackbar.make(view, "Retrying . . .", -1).show();
                ((WithdrawCheckFailureListener)target).activity.loadingIndicator.setVisibility(View.VISIBLE);
                // Only the loading indicator changes here, then the retry is queued three seconds
                // out like the other retry kinds, with RunnableDispatcher kind 26.
                new Handler(Looper.getMainLooper()).postDelayed(new RunnableDispatcher(this, 26), 3000l);
                break;
            }
            case 21: {
                final com.google.android.material.datepicker.MaterialDatePicker picker = (com.google.android.material.datepicker.MaterialDatePicker)target;
                // Swaps the value read from J0 between 1 and 2 by passing the other one to M; any
                // other value leads to no call.
                final int inputMode = picker.J0;
                if (inputMode == 2) {
                    picker.M(1);
                    break;
                }
                if (inputMode == 1) {
                    picker.M(2);
                    break;
                }
                break;
            }
            case 22: {
                final AlertController controller = (AlertController)target;
                Message message = null;
                // The clicked view is compared with three fields in order, and for the first match
                // whose paired message is non-null a copy made by Message.obtain is sent, so the
                // stored message stays available for later clicks.
                if (view == controller.i && controller.k != null) {
                    message = Message.obtain(controller.k);
                }
                else if (view == controller.l && controller.n != null) {
                    message = Message.obtain(controller.n);
                }
                else if (view == controller.o && controller.q != null) {
                    message = Message.obtain(controller.q);
                }
                if (message != null) {
                    message.sendToTarget();
                }
                // This second message is sent on every click, whether or not a view matched.
                controller.E.obtainMessage(1, controller.b).sendToTarget();
                break;
            }
            case 23: {
                final BottomSheetDialog bottomSheetHost = (BottomSheetDialog)target;
                // Acts only while V is set and the dialog is showing; otherwise the click is
                // ignored.
                if (bottomSheetHost.V && bottomSheetHost.isShowing()) {
                    // The theme attribute windowCloseOnTouchOutside is read only once, cached in W
                    // with X marking it read; a theme without it gives true.
                    if (!bottomSheetHost.X) {
                        final TypedArray attributes = bottomSheetHost.getContext().obtainStyledAttributes(new int[] { android.R.attr.windowCloseOnTouchOutside });
                        bottomSheetHost.W = attributes.getBoolean(0, true);
                        // The TypedArray must be recycled once its value is read.
                        attributes.recycle();
                        bottomSheetHost.X = true;
                    }
                    if (bottomSheetHost.W) {
                        bottomSheetHost.cancel();
                        break;
                    }
                    break;
                }
                else {
                    break;
                }
            }
            case 24: {
                ((androidx.appcompat.view.ActionMode)target).finish();
                break;
            }
            default: {
                final Toolbar toolbar = (Toolbar)target;
                // A missing presenter or an empty b means nothing is expanded, and the click does
                // nothing.
                final ExpandedActionViewMenuPresenter menuPresenter = toolbar.A0;
                MenuItemImpl expandedItem = null;
                if (menuPresenter != null) {
                    expandedItem = menuPresenter.b;
                }
                if (expandedItem != null) {
                    expandedItem.collapseActionView();
                    break;
                }
                break;
            }
        }
    }
}
