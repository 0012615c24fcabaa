package app.callbacks;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.Toast;

import com.google.android.material.snackbar.Snackbar;
import com.draleno.blacklionbank.DepositAccountBirrActivity;
import com.draleno.blacklionbank.DepositAccountCryptoActivity;
import com.draleno.blacklionbank.DepositCardBirrActivity;
import com.draleno.blacklionbank.DepositCardCryptoActivity;
import com.draleno.blacklionbank.MainActivity;
import com.draleno.blacklionbank.PasscodeActivity;
import com.draleno.blacklionbank.TransferMoneyActivity;
import com.draleno.blacklionbank.WithdrawActivity;
import androidx.appcompat.app.AppCompatActivity;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;

// Formats amount inputs, updates fee summaries and checks the entered passcode
public final class SearchTextWatcher implements TextWatcher {

    public final int mode;
    public final AppCompatActivity target;

    public SearchTextWatcher(AppCompatActivity target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        switch (mode) {
            case 0 -> {
                DepositAccountBirrActivity activity = (DepositAccountBirrActivity) target;
                if (activity.usdtPrice == null) {
                    Toast.makeText(activity, "Error checking USDT prices", Toast.LENGTH_SHORT).show();
                } else {
                    activity.paymentLayout.setVisibility(View.VISIBLE);
                    String str = activity.amountInput.getText().toString().replaceAll("[^\\d]", "");
                    if (!str.isEmpty()) {
                        DecimalFormat decimalFormat = (DecimalFormat) DecimalFormat.getCurrencyInstance();
                        DecimalFormatSymbols decimalFormatSymbols = decimalFormat.getDecimalFormatSymbols();
                        decimalFormatSymbols.setCurrencySymbol("Birr");
                        decimalFormat.setDecimalFormatSymbols(decimalFormatSymbols);
                        decimalFormat.applyPattern("#,##0.00 ¤");
                        decimalFormat.setMaximumFractionDigits(0);
                        decimalFormat.setMinimumFractionDigits(0);

                        activity.amountBirr = Double.parseDouble(str);
                        activity.amountValue = activity.amountBirr / Double.parseDouble(activity.usdtPrice);
                        activity.feeValue = activity.depositPercentage * activity.amountValue;
                        activity.totalValue = activity.amountValue - activity.feeValue;

                        activity.paymentLabel.setText(decimalFormat.format(activity.amountBirr) + "  =  " + activity.currencyFormat.format(activity.amountValue) + " USDT");
                        activity.durationLabel.setText((activity.depositPercentage * 100.0) + "% Fee = " + activity.currencyFormat.format(activity.feeValue));
                        activity.amountLabel.setText("Deposit = " + activity.currencyFormat.format(activity.totalValue));
                    } else {
                        activity.paymentLabel.setText("");
                        activity.durationLabel.setText("");
                        activity.amountLabel.setText("");
                        activity.paymentLayout.setVisibility(View.GONE);
                    }
                }
            }
            case 1 -> {
                DepositAccountCryptoActivity activity = (DepositAccountCryptoActivity) target;
                activity.bankInfoLayout.setVisibility(View.VISIBLE);
                String str = activity.amountInput.getText().toString().replaceAll("[^\\d]", "");
                if (!str.isEmpty()) {
                    DecimalFormat decimalFormat = (DecimalFormat) DecimalFormat.getCurrencyInstance();
                    DecimalFormatSymbols decimalFormatSymbols = decimalFormat.getDecimalFormatSymbols();
                    decimalFormatSymbols.setCurrencySymbol("USDT");
                    decimalFormat.setDecimalFormatSymbols(decimalFormatSymbols);
                    decimalFormat.applyPattern("#,##0.00 ¤");
                    decimalFormat.setMaximumFractionDigits(0);
                    decimalFormat.setMinimumFractionDigits(0);

                    activity.depositFee = Double.parseDouble(str) * activity.depositPercentage;
                    activity.depositAmount = Double.parseDouble(str) - activity.depositFee;
                    activity.titleText.setText((activity.depositPercentage * 100.0) + "% Fee = " + activity.currencyFormat.format(activity.depositFee));
                    activity.subtitleText.setText("Deposit = " + activity.currencyFormat.format(activity.depositAmount));
                } else {
                    activity.titleText.setText("");
                    activity.subtitleText.setText("");
                    activity.bankInfoLayout.setVisibility(View.GONE);
                }
            }
            case 2 -> {
                DepositCardBirrActivity activity = (DepositCardBirrActivity) target;
                if (activity.usdtPriceText == null) {
                    Toast.makeText(activity, "Error checking USDT prices", Toast.LENGTH_SHORT).show();
                    return;
                }
                activity.detailsLayout.setVisibility(View.VISIBLE);
                String amount = activity.amountInput.getText().toString().replaceAll("[^\\d]", "");

                if (!amount.isEmpty()) {
                    DecimalFormat currencyFormat = (DecimalFormat) DecimalFormat.getCurrencyInstance();
                    DecimalFormatSymbols symbols = currencyFormat.getDecimalFormatSymbols();
                    symbols.setCurrencySymbol("Birr");
                    currencyFormat.setDecimalFormatSymbols(symbols);
                    currencyFormat.applyPattern("#,##0.00 ¤");
                    currencyFormat.setMaximumFractionDigits(0);
                    currencyFormat.setMinimumFractionDigits(0);

                    activity.amountBirr = Double.parseDouble(amount);
                    activity.amountValue = activity.amountBirr / Double.parseDouble(activity.usdtPriceText);
                    activity.percentageFee = activity.amountValue * activity.depositPercentage;
                    activity.feeValue = activity.percentageFee + activity.serviceCharge;
                    activity.totalValue = activity.amountValue - activity.feeValue;

                    activity.instructionText.setText(currencyFormat.format(activity.amountBirr) + "  =  " + activity.currencyFormat.format(activity.amountValue) + " USDT");
                    activity.titleText.setText((activity.depositPercentage * 100.0) + "% Fee: " + activity.currencyFormat.format(activity.percentageFee) +
                            "\nFlat Fee: " + activity.currencyFormat.format(activity.serviceCharge) +
                            "\nTotal Deposit Fees: " + activity.currencyFormat.format(activity.feeValue));
                    activity.subtitleText.setText("Deposit = " + activity.currencyFormat.format(activity.totalValue));
                } else {
                    activity.instructionText.setText("");
                    activity.titleText.setText("");
                    activity.subtitleText.setText("");
                    activity.detailsLayout.setVisibility(View.GONE);
                }
            }
            case 3 -> {
                DepositCardCryptoActivity activity = (DepositCardCryptoActivity) target;
                activity.cardDetailsLayout.setVisibility(View.VISIBLE);
                String str = activity.amountInput.getText().toString().replaceAll("[^\\d]", "");
                if (!str.isEmpty()) {
                    DecimalFormat decimalFormat = (DecimalFormat) DecimalFormat.getCurrencyInstance();
                    DecimalFormatSymbols decimalFormatSymbols = decimalFormat.getDecimalFormatSymbols();
                    decimalFormatSymbols.setCurrencySymbol("USDT");
                    decimalFormat.setDecimalFormatSymbols(decimalFormatSymbols);
                    decimalFormat.applyPattern("#,##0.00 ¤");
                    decimalFormat.setMaximumFractionDigits(0);
                    decimalFormat.setMinimumFractionDigits(0);

                    activity.percentageFee = Double.parseDouble(str) * activity.depositPercentage;
                    activity.totalFee = activity.percentageFee + activity.depositFlatFee;
                    activity.depositAmount = Double.parseDouble(str) - activity.totalFee;
                    activity.priceText.setText((activity.depositPercentage * 100.0) + "% Fee: " + activity.currencyFormat.format(activity.percentageFee) +
                            "\nFlat Fee: " + activity.currencyFormat.format(activity.depositFlatFee) +
                            "\nTotal Deposit Fees: " + activity.currencyFormat.format(activity.totalFee));
                    activity.rateText.setText("Deposit = " + activity.currencyFormat.format(activity.depositAmount));
                } else {
                    activity.priceText.setText("");
                    activity.rateText.setText("");
                    activity.cardDetailsLayout.setVisibility(View.GONE);
                }
            }
            case 4, 5 -> {
                // handled in afterTextChanged
            }
            default -> {
                WithdrawActivity activity = (WithdrawActivity) target;
                if (activity.p2pPrice != null) {
                    activity.summaryLayout.setVisibility(View.GONE);
                    activity.bankSelectorLayout.setVisibility(View.VISIBLE);
                    activity.cardLayout.setVisibility(View.GONE);

                    String amount = activity.amountInput.getText().toString().replaceAll("[^\\d]", "");
                    if (!amount.isEmpty()) {
                        DecimalFormat currencyFormat = (DecimalFormat) DecimalFormat.getCurrencyInstance();
                        DecimalFormatSymbols symbols = currencyFormat.getDecimalFormatSymbols();
                        symbols.setCurrencySymbol("$");
                        currencyFormat.setDecimalFormatSymbols(symbols);
                        currencyFormat.applyPattern("¤#,##0.00");
                        currencyFormat.setMaximumFractionDigits(0);
                        currencyFormat.setMinimumFractionDigits(0);

                        double value = Double.parseDouble(amount);
                        activity.amountBirr = Double.parseDouble(activity.p2pPrice) * value;
                        activity.feeBirr = activity.withdrawPercentage * activity.amountBirr;
                        activity.withdrawBirr = activity.amountBirr - activity.feeBirr;

                        activity.minAmountText.setText(activity.numberFormat.format(activity.amountBirr) + " ETB");
                        activity.balanceText.setText((activity.withdrawPercentage * 100.0) + "% = " + activity.numberFormat.format(activity.feeBirr) + " ETB");
                        activity.maxAmountText.setText(activity.numberFormat.format(activity.withdrawBirr));
                        activity.rateText.setText(activity.maxAmountText.getText());
                    } else {
                        activity.minAmountText.setText("");
                        activity.balanceText.setText("");
                        activity.maxAmountText.setText("");
                        activity.rateText.setText("");
                        activity.summaryLayout.setVisibility(View.VISIBLE);
                        activity.bankSelectorLayout.setVisibility(View.GONE);
                        activity.cardLayout.setVisibility(View.GONE);
                    }
                } else {
                    Toast.makeText(activity, "Error checking rate", Toast.LENGTH_SHORT).show();
                }
            }
        }
    }

    @Override
    public void afterTextChanged(Editable editable) {
        switch (mode) {
            case 0 -> {
                DepositAccountBirrActivity activity = (DepositAccountBirrActivity)target;
                if (activity.isFormatting) {
                    return;
                }
                activity.isFormatting = true;
                activity.amountInput.removeTextChangedListener(this);

                String str = editable.toString().replaceAll("[^\\d]", "");
                if (!str.isEmpty()) {
                    try {
                        DecimalFormat decimalFormat = (DecimalFormat) DecimalFormat.getCurrencyInstance();
                        DecimalFormatSymbols decimalFormatSymbols = decimalFormat.getDecimalFormatSymbols();
                        decimalFormatSymbols.setCurrencySymbol("Birr");
                        decimalFormat.setDecimalFormatSymbols(decimalFormatSymbols);
                        decimalFormat.applyPattern("#,##0 ¤");

                        double parsed = Double.parseDouble(str);
                        String formatted = decimalFormat.format(parsed);

                        activity.amountInput.setText(formatted);

                        int index = formatted.indexOf(" Birr");
                        if (index != -1) {
                            activity.amountInput.setSelection(index);
                        }
                    } catch (NumberFormatException ignored) {
                    }
                } else {
                    activity.amountInput.setText("");
                }

                activity.amountInput.addTextChangedListener(this);
                activity.isFormatting = false;
            }
            case 1 -> {
                DepositAccountCryptoActivity activity = (DepositAccountCryptoActivity) target;

                if (activity.isFormatting) {
                    return;
                }
                activity.isFormatting = true;
                activity.amountInput.removeTextChangedListener(this);
                String str = editable.toString().replaceAll("[^\\d]", "");
                if (!str.isEmpty()) {
                    try {
                        DecimalFormat decimalFormat = (DecimalFormat) DecimalFormat.getCurrencyInstance();
                        DecimalFormatSymbols decimalFormatSymbols = decimalFormat.getDecimalFormatSymbols();
                        decimalFormatSymbols.setCurrencySymbol("USDT");
                        decimalFormat.setDecimalFormatSymbols(decimalFormatSymbols);
                        decimalFormat.applyPattern("#,##0 ¤");

                        double parsed = Double.parseDouble(str);
                        String formatted = decimalFormat.format(parsed);

                        activity.amountInput.setText(formatted);

                        int index = formatted.indexOf(" USDT");
                        if (index != -1) {
                            activity.amountInput.setSelection(index);
                        }
                    } catch (NumberFormatException ignored) {
                    }
                } else {
                    activity.amountInput.setText("");
                }
                activity.amountInput.addTextChangedListener(this);
                activity.isFormatting = false;
            }
            case 2 -> {
                DepositCardBirrActivity activity = (DepositCardBirrActivity) target;

                if (activity.isFormatting) {
                    return;
                }
                activity.isFormatting = true;
                activity.amountInput.removeTextChangedListener(this);
                String str = editable.toString().replaceAll("[^\\d]", "");
                if (!str.isEmpty()) {
                    try {
                        DecimalFormat decimalFormat = (DecimalFormat) DecimalFormat.getCurrencyInstance();
                        DecimalFormatSymbols decimalFormatSymbols = decimalFormat.getDecimalFormatSymbols();
                        decimalFormatSymbols.setCurrencySymbol("Birr");
                        decimalFormat.setDecimalFormatSymbols(decimalFormatSymbols);
                        decimalFormat.applyPattern("#,##0 ¤");

                        double parsed = Double.parseDouble(str);
                        String formatted = decimalFormat.format(parsed);

                        activity.amountInput.setText(formatted);

                        int index = formatted.indexOf(" Birr");
                        if (index != -1) {
                            activity.amountInput.setSelection(index);
                        }
                    } catch (NumberFormatException ignored) {
                    }
                } else {
                    activity.amountInput.setText("");
                }
                activity.amountInput.addTextChangedListener(this);
                activity.isFormatting = false;
            }
            case 3 -> {
                DepositCardCryptoActivity activity = (DepositCardCryptoActivity) target;
                if (activity.isFormatting) {
                    return;
                }
                activity.isFormatting = true;
                activity.amountInput.removeTextChangedListener(this);
                String str = editable.toString().replaceAll("[^\\d]", "");
                if (!str.isEmpty()) {
                    try {
                        DecimalFormat decimalFormat = (DecimalFormat) DecimalFormat.getCurrencyInstance();
                        DecimalFormatSymbols decimalFormatSymbols = decimalFormat.getDecimalFormatSymbols();
                        decimalFormatSymbols.setCurrencySymbol("USDT");
                        decimalFormat.setDecimalFormatSymbols(decimalFormatSymbols);
                        decimalFormat.applyPattern("#,##0 ¤");

                        double parsed = Double.parseDouble(str);
                        String formatted = decimalFormat.format(parsed);

                        activity.amountInput.setText(formatted);

                        int index = formatted.indexOf(" USDT");
                        if (index != -1) {
                            activity.amountInput.setSelection(index);
                        }
                    } catch (NumberFormatException ignored) {
                    }
                } else {
                    activity.amountInput.setText("");
                }
                activity.amountInput.addTextChangedListener(this);
                activity.isFormatting = false;
            }
            case 4 -> {
                if (editable.length() == 4) {
                    PasscodeActivity activity = (PasscodeActivity) target;
                    if (editable.toString().equals(activity.prefs.getString("passcode", ""))) {
                        Toast.makeText(activity, "Access Granted", Toast.LENGTH_SHORT).show();
                        activity.startActivity(new Intent(activity, MainActivity.class));
                        activity.finish();
                    } else {
                        Snackbar messageBar = Snackbar.make(activity.findViewById(android.R.id.content), "Incorrect Passcode", -1);
                        View messageBarView = messageBar.getView();
                        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) messageBarView.getLayoutParams();
                        params.gravity = Gravity.TOP;
                        messageBarView.setLayoutParams(params);
                        messageBar.show();
                        Toast.makeText(activity, "Incorrect Passcode", Toast.LENGTH_SHORT).show();
                        activity.pinEntry.getText().clear();
                    }
                }
            }
            case 5 -> {
                TransferMoneyActivity activity = (TransferMoneyActivity) target;
                activity.searchInput.removeTextChangedListener(this);

                String cleanStr = editable.toString().replaceAll("[^\\d]", "");
                if (!cleanStr.isEmpty()) {
                    double value = Double.parseDouble(cleanStr);
                    String formatted = new DecimalFormat("#,###").format(value);
                    activity.searchInput.setText(formatted);
                    activity.searchInput.setSelection(formatted.length());
                } else {
                    activity.searchInput.setText("");
                }
                activity.searchInput.addTextChangedListener(this);
            }
            default -> {
                WithdrawActivity activity = (WithdrawActivity) target;
                if (activity.isFormatting) {
                    return;
                }
                activity.isFormatting = true;
                activity.amountInput.removeTextChangedListener(this);
                String str = editable.toString().replaceAll("[^\\d]", "");
                if (!str.isEmpty()) {
                    String formatted = new DecimalFormat("#,###").format(Double.parseDouble(str));
                    activity.amountInput.setText(formatted);
                    activity.amountInput.setSelection(formatted.length());
                } else {
                    activity.amountInput.setText("");
                }
                activity.amountInput.addTextChangedListener(this);
                activity.isFormatting = false;
            }
        }
    }

    private void skipChange1(int start, int before, int count, CharSequence s) {
    }

    private void skipChange2(int start, int before, int count, CharSequence s) {
    }

    private void skipChange3(int start, int before, int count, CharSequence s) {
    }

    private void skipChange4(int start, int before, int count, CharSequence s) {
    }

    private void skipChange5(int start, int before, int count, CharSequence s) {
    }

    private void skipChange6(int start, int before, int count, CharSequence s) {
    }

    private void skipChange7(int start, int before, int count, CharSequence s) {
    }

    private void skipChange8(int start, int before, int count, CharSequence s) {
    }

    private void skipChange9(int start, int before, int count, CharSequence s) {
    }
}
