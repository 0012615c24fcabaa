package app.callbacks;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import com.draleno.blacklionbank.VerificationActivity;

/**
 * One class serves three spinners, chosen by mode. The runtime type of target must match the mode,
 * or that branch's cast throws.
 */
public final class SpinnerSelectionListener implements AdapterView.OnItemSelectedListener {
    public final int mode;
    public final Object target;

    //  0 = country spinner
    //  1 = city spinner
    //  other = dropdown popup (shows the list selection again)
    public SpinnerSelectionListener(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    // Unused no-op
    private void noOp(AdapterView<?> parent) {}

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        switch (mode) {

            case 0: {
                // Choosing a country swaps the city list, but cityValue keeps the earlier
                // choice until the city spinner reports a new selection.
                VerificationActivity activity = (VerificationActivity) target;

                // Get selected country name from spinner
                activity.countryValue = parent.getItemAtPosition(position).toString();

                // Map selected country to its corresponding ID type array resource
                int idTypeArrayRes;
                // A String switch compares with equals(), so these names must match the country
                // spinner entries exactly. Any unlisted country gets the default array.
                switch (activity.countryValue) {
                    // Each value must be a string-array resource ID, as
                    // ArrayAdapter.createFromResource requires. Keep them in step with the
                    // resource table.
                    case "United States":     idTypeArrayRes = 2130903051; break;
                    case "Sudan":             idTypeArrayRes = 2130903048; break;
                    case "Nigeria":           idTypeArrayRes = 2130903045; break;
                    case "South Africa":      idTypeArrayRes = 2130903046; break;
                    case "Egypt":             idTypeArrayRes = 2130903042; break;
                    case "United Kingdom":    idTypeArrayRes = 2130903050; break;
                    case "Uganda":            idTypeArrayRes = 2130903049; break;
                    case "Ethiopia":          idTypeArrayRes = 2130903043; break;
                    default:                  idTypeArrayRes = 2130903044; break;
                }

                // Create adapter for ID type array
                ArrayAdapter<CharSequence> idTypeAdapter = ArrayAdapter.createFromResource(
                        activity,
                        idTypeArrayRes,
                        android.R.layout.simple_spinner_item
                );

                // Use standard dropdown layout for spinner options
                idTypeAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

                // Update the city spinner with the new adapter
                activity.citySpinner.setAdapter(idTypeAdapter);
                break;
            }

            case 1: {
                // Store the selected city from the spinner
                VerificationActivity activity = (VerificationActivity) target;
                activity.cityValue = parent.getItemAtPosition(position).toString();
                break;
            }

            // Position -1 is AdapterView.INVALID_POSITION, so the popup only shows the selection
            // again for a real item.
            default: {
                // Show the dropdown list's selection again once a real item is selected
                if (position != AdapterView.INVALID_POSITION) {
                    androidx.appcompat.widget.ListPopupWindow spinnerPopup = ((androidx.appcompat.widget.AppCompatSpinner) target).c;
                    if (spinnerPopup != null) {
                        spinnerPopup.setListSelectionHidden(false);
                    }
                }
                break;
            }
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
        switch (mode) {

            case 0: {
                // Reset selected country value to empty
                VerificationActivity activity = (VerificationActivity) target;
                // The empty string, not null, is the "nothing chosen" value for both fields.
                activity.countryValue = "";
                break;
            }

            case 1: {
                VerificationActivity activity = (VerificationActivity) target;
                activity.cityValue = "";
                break;
            }

            // The popup mode does nothing when the selection is lost.
            default: {
                break;
            }
        }
    }
}
