/*
 * Runs when the user confirms a date dialog. It reads the picker's date and writes it as formatted
 * text into a date-of-birth field. Action 0 fills the field on the profile edit screen; any other
 * action fills the field on the verification screen.
 */
package app.callbacks;

import android.content.DialogInterface;
import android.widget.DatePicker;

import com.draleno.blacklionbank.ProfileEditActivity;
import com.draleno.blacklionbank.VerificationActivity;

import androidx.appcompat.app.AppCompatActivity;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public final class DatePickerConfirmListener implements DialogInterface.OnClickListener {
    public final AppCompatActivity activity;
    
    public final DatePicker picker;
    
    public final int action;
    
    public DatePickerConfirmListener(AppCompatActivity activity, DatePicker picker, int action) {
        this.action = action;
        this.activity = activity;
        this.picker = picker;
    }
    
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch(action) {
            case 0: {
                ProfileEditActivity profileEditActivity = (ProfileEditActivity) activity;
                DatePicker date = picker;
                // DatePicker months are zero-based like Calendar's, so they pass straight into
                // calendar.set without adjustment.
                int year = date.getYear();
                int month = date.getMonth();
                int day = date.getDayOfMonth();
                Calendar calendar = Calendar.getInstance();
                // Only the date is set; the time of day stays at the current moment, but the
                // pattern never shows it.
                calendar.set(year, month, day);
                // For example, year 1990, month 4 and day 7 format as "07 May 1990" under an
                // English default locale. The month name follows the device locale.
                String formattedDate = new SimpleDateFormat("dd MMM yyyy", Locale.getDefault()).format(calendar.getTime());
                profileEditActivity.dateOfBirthField.setText(formattedDate);
            } break;
            default: {
                // Any action other than 0 lands here and assumes the activity is a
                // VerificationActivity.
                VerificationActivity verificationActivity = (VerificationActivity) activity;
                DatePicker picker = this.picker;
                int year = picker.getYear();
                int month = picker.getMonth();
                int day = picker.getDayOfMonth();
                Calendar calendar = Calendar.getInstance();
                calendar.set(year, month, day);
                String date = new SimpleDateFormat("dd MMM yyyy", Locale.getDefault()).format(calendar.getTime());
                verificationActivity.dobField.setText(date);
            }
        }
    }
}
