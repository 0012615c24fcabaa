/*
 * Runs a four-step Birr deposit: choose a duration, enter an amount, pay to a listed bank account
 * with a receipt image, then confirm. currentStep holds the step index, and onBackPressed passes
 * it to both stepView.go and showStep so the indicator and the visible layout match. onCreate
 * binds the views, reads the user extras, prepares the bank list and formatter, attaches listener
 * objects built with this activity and a number, and starts the server read of the deposit
 * settings. Bank choices arrive through onBankSelected and receipt images through
 * onActivityResult, and both store the choice on this activity.
 */
package com.draleno.blacklionbank;

import app.dispatch.TaskDispatcher;

import app.callbacks.MultiTypeCallback;

import app.callbacks.SearchTextWatcher;
import app.callbacks.DepositAccountBirrClickListener;
import app.callbacks.DepositDataListener;
import app.callbacks.DepositFailureListener;
import app.callbacks.FailureDispatcher;

import app.tasks.TaskSuccessHandler;

import app.clicks.ClickDispatcher;

import app.transactions.BankAdapter;
import app.transactions.BankSelectListener;

import android.app.ProgressDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.EdgeToEdge;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.Source;
import com.google.firebase.storage.FirebaseStorage;
import com.shuhart.stepview.StepView;
import com.draleno.blacklionbank.classes.Bank;

import androidx.appcompat.app.AppCompatActivity;

import java.io.IOException;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Arrays;

import androidx.core.view.ViewCompat;

public class DepositAccountBirrActivity extends AppCompatActivity implements BankSelectListener {
   public static final int INITIAL_STEP = 0;
   /**
    * Index into the step names set in setupStepView and the cases of showStep: 0 is Duration, 1
    * Amount, 2 Payment, 3 Confirm.
    */
   public int currentStep = INITIAL_STEP;

   public ImageView iconView;
   public TextView amountLabel;
   public CardView cardView;
   public LinearLayout summaryLayout;
   public TextView durationLabel;
   public TextView durationMinutesView;
   public TextView rateView;
   public LinearLayout durationsLayout;
   public EditText amountInput;
   public TextView paymentLabel;
   public ImageView receiptImage;
   public LinearLayout bankDetailsLayout;
   public LinearLayout paymentLayout;
   public TextView accountNumberView;
   public TextView ownerNameView;
   public TextView bankNameView;
   public ImageView pickImageButton;
   public Button continueButton;
   public double amountBirr;
   public double depositPercentage;
   public String depositDuration;
   public String selectedDuration;
   public LinearLayout durationStepButtonsLayout;
   public ProgressBar loadingBar;
   public TextView usdtPriceView;
   public RecyclerView banksView;
   public TextView uploadReceiptText;
   public String selectedOwnerName;
   public String selectedAccountNumber;
   public LinearLayout durationStepLayout;
   public LinearLayout amountStepLayout;
   public LinearLayout paymentStepLayout;
   public LinearLayout confirmStepLayout;
   public TextView confirmAmountView;
   public TextView confirmFeeView;
   public TextView confirmTotalView;
   public TextView confirmRateView;
   public TextView confirmDurationView;
   /**
    * Shown on the confirm step through currencyFormat as the fee and total lines.
    */
   public double feeValue, totalValue;

   public String bankSummary;
   /**
    * Null until a receipt image is picked; each later pick replaces it.
    */
   public Uri selectedImageUri;
   public boolean isFormatting;
   public ProgressDialog progressDialog;
   public String selectedBankName;

   public String userName;
   public String userEmail;
   public String cardId;
   public String phoneNumber;

   public NumberFormat currencyFormat;

   public FirebaseFirestore firestore;
   public FirebaseStorage storage;
   public StepView stepView;

   public Button uploadReceiptButton;
   public Button submitPaymentButton;
   public Button confirmButton;
   public double amountValue;
   public View rootView;
   // The status title of the duration step (DepositDataListener, DepositFailureListener) and the
   // P2P price of one USDT in Birr, as text.
   public TextView minimumView;
   public String usdtPrice;

   /**
    * Server-only query for every bank whose currency field equals "Birr"; because the method is
    * static, it works on the activity passed in, and the listeners are built with that activity.
    */
   public static void loadBanks(DepositAccountBirrActivity activity) {
      activity.firestore.collection("banks").whereEqualTo("currency", "Birr").get(Source.SERVER).addOnSuccessListener(new TaskSuccessHandler(activity, 4)).addOnFailureListener(new FailureDispatcher(activity, 0));
   }

   /**
    * Server-only read of the appInfo/p2p document, handled by the same listener classes as
    * loadDepositInfo but built with 1 instead of 0.
    */
   public static void loadP2pInfo(DepositAccountBirrActivity activity) {
      activity.firestore.collection("appInfo").document("p2p").get(Source.SERVER).addOnSuccessListener(new DepositDataListener(activity, 1)).addOnFailureListener(new DepositFailureListener(activity, 1));
   }

   /**
    * Disabling the amount field means no amount can be typed without a USDT price; INVISIBLE hides
    * the spinner while it keeps its layout space.
    */
   public static void showUsdtPriceError(DepositAccountBirrActivity activity) {
      activity.usdtPriceView.setText("Error checking USDT prices");
      activity.loadingBar.setVisibility(View.INVISIBLE);
      activity.amountInput.setEnabled(false);
   }

   /**
    * Each selection replaces the stored bank name, owner and account number, overwrites the
    * clipboard with the account number, and rebuilds bankSummary as three lines, e.g. "Selected
    * Bank: A", "Name: B", "Account Number: 123".
    */
   @Override
   public final void onBankSelected(Bank bank) {
      selectedBankName = bank.getName();
      selectedOwnerName = bank.getOwnerName();
      selectedAccountNumber = bank.getAccountNumber();

      ClipboardManager clipboard = (ClipboardManager)
              getSystemService(Context.CLIPBOARD_SERVICE);
      ClipData clip = ClipData.newPlainText("Account Number", selectedAccountNumber);
      clipboard.setPrimaryClip(clip);

      Toast.makeText(this, "Account Copied", Toast.LENGTH_SHORT).show();

      bankSummary = "Selected Bank: " + bank.getName() +
              "\nName: " + bank.getOwnerName() +
              "\nAccount Number: " + bank.getAccountNumber();

      // This method shows the details panel but never hides it again, so it stays visible after
      // the first selection.
      bankDetailsLayout.setVisibility(View.VISIBLE);

      accountNumberView.setText(bank.getAccountNumber());
      ownerNameView.setText(bank.getOwnerName());
      bankNameView.setText(bank.getName());
   }

   @Override
   public final void onActivityResult(int requestCode, int resultCode, Intent data) {
      super.onActivityResult(requestCode, resultCode, data);
      // Any other request code, a cancel, or a null intent falls through to the "No Image" toast
      // and keeps the earlier selectedImageUri.
      if (requestCode == 100 && resultCode == RESULT_OK && data != null) {
         this.selectedImageUri = data.getData();

         Bitmap bitmap;
         try {
            // Decodes the full image through the content resolver; an unreadable or missing image
            // surfaces as IOException.
            bitmap = MediaStore.Images.Media.getBitmap(this.getContentResolver(), this.selectedImageUri);
         } catch (IOException e) {
            // selectedImageUri is already set at this point, so a read failure leaves it pointing
            // at the unreadable image while the user is told.
            Toast.makeText(this, "Failed to load image", Toast.LENGTH_SHORT).show();
            return;
         }

         this.receiptImage.setImageBitmap(bitmap);
         return;
      }
      Toast.makeText(this, "No Image", Toast.LENGTH_SHORT).show();
   }

   // Handle back button presses
   @Override
   public final void onBackPressed() {
      // From step 2, back moves to step 1 and shows the amount layout; at step 0 the default back
      // handling runs instead.
      if (currentStep > 0) {
         currentStep--;
         stepView.go(currentStep, true);
         showStep(currentStep);
      } else {
         super.onBackPressed();
      }
   }


   /*
    This method is triggered when the activity is first starting.
    It handle the displays and behaviors of the views
    */
   @Override
   public final void onCreate(Bundle savedInstanceState) {
      // initializeViews must run first because every later setup uses the view fields, and
      // setupRecyclerView creates the currencyFormat that showStep needs for the confirm step.
      super.onCreate(savedInstanceState);
      EdgeToEdge.enable(this);
      setContentView(R.layout.activity_deposit_account_birr);
      // Apply window insets to the root view
      ViewCompat.setOnApplyWindowInsetsListener(this.findViewById(R.id.main), new MultiTypeCallback(26));


      // Initialize UI elements
      initializeViews();

      // Initialize firebase instances
      initializeFirebase();

      // Retrieve and validate intent data
      retrieveIntentData();

      setupStepView();

      setupRecyclerView();

      setupThirdParties();

      setupClickListeners();

      //Load data
      loadDepositInfo();

      setupDisplayChoices();

   }


   /*
   Initialize UI elements from the layout
   */
   private void initializeViews() {
      cardView = (CardView) findViewById(R.id.icon_card);
      summaryLayout = (LinearLayout) findViewById(R.id.summaryLayout);
      iconView = (ImageView) findViewById(R.id.imageicon);
      durationLabel = (TextView) findViewById(R.id.durationText);
      durationMinutesView = (TextView) findViewById(R.id.tims_minuto);
      rateView = (TextView) findViewById(R.id.rateText);
      durationsLayout = (LinearLayout) findViewById(R.id.durationsLayout);
      amountInput = (EditText) findViewById(R.id.birr_amount);
      durationStepButtonsLayout = (LinearLayout) findViewById(R.id.duration_step_buttons_layout);
      continueButton = (Button) findViewById(R.id.continue_to_payment);
      receiptImage = (ImageView) findViewById(R.id.receipt_image);
      bankDetailsLayout = (LinearLayout) findViewById(R.id.bank_details_layout);
      paymentLayout = (LinearLayout) findViewById(R.id.choose_payment_option_layout);
      accountNumberView = (TextView) findViewById(R.id.account_number);
      ownerNameView = (TextView) findViewById(R.id.owner_name);
      bankNameView = (TextView) findViewById(R.id.bank_name);
      loadingBar = (ProgressBar) findViewById(R.id.loadingBar3);
      amountLabel = (TextView) findViewById(R.id.mlgname);
      paymentLabel = (TextView) findViewById(R.id.choose_payment_option_text_view);
      uploadReceiptText = (TextView) findViewById(R.id.image_picker_button3);
      pickImageButton = (ImageView) findViewById(R.id.image_picker_button2);
      usdtPriceView = (TextView) findViewById(R.id.usdt_birr_price_view);

      durationStepLayout = (LinearLayout) findViewById(R.id.duration_select_layout);
      amountStepLayout = (LinearLayout) findViewById(R.id.enter_amount_layout);
      paymentStepLayout = (LinearLayout) findViewById(R.id.payment_layout);
      confirmStepLayout = (LinearLayout) findViewById(R.id.confirm_layout);

      submitPaymentButton = (Button) findViewById(R.id.submit_payment);
      confirmButton = (Button) findViewById(R.id.confirmButton);
      uploadReceiptButton = (Button) findViewById(R.id.upload_receipt_button);

      confirmAmountView = (TextView) findViewById(R.id.confirm_amount_view);
      confirmFeeView = (TextView) findViewById(R.id.confirm_fee_view);
      confirmTotalView = (TextView) findViewById(R.id.confirm_total_view);
      confirmRateView = (TextView) findViewById(R.id.confirm_deposit_rate_view);
      confirmDurationView = (TextView) findViewById(R.id.confirm_duration_view);

      stepView = (StepView) findViewById(R.id.step_view);

      rootView = findViewById(android.R.id.content);
      minimumView = (TextView) findViewById(R.id.minimumView);
   }

   /*Initialize Firebase instances*/
   private void initializeFirebase() {
      firestore = FirebaseFirestore.getInstance();
      storage = FirebaseStorage.getInstance();
   }

   /*Retrieve data passed from the previous activity*/
   private void retrieveIntentData() {
      // Retrieve data passed from the previous activity
      cardId = getIntent().getStringExtra("cardID");
      // None of these extras are checked, so a missing one leaves its field null; the card id is
      // read under the key "cardID".
      userName = getIntent().getStringExtra("userName");
      userEmail = getIntent().getStringExtra("userEmail");
      phoneNumber = getIntent().getStringExtra("phoneNumber");

   }

   /*
   Setup and customize the StepView component*/
   private void setupStepView() {
      // The order of these names sets the meaning of each index used by currentStep and showStep;
      // go(currentStep, true) moves the indicator to the current step, 0 at start, with animation.
      stepView.setSteps(Arrays.asList(new String[]{"Duration", "Amount", "Payment", "Confirm"}));
      stepView.go(currentStep, true);

      // Update StepView listener
      stepView.setOnStepClickListener(new TaskDispatcher(this, 19));
   }

   /*
   Setup progress dialog*/
   private void setupThirdParties() {
      // The dialog is only created here; this class never shows or dismisses it.
      progressDialog = new ProgressDialog(this);
   }

   /*Setup and configure the RecyclerView*/
   private void setupRecyclerView() {
      // Setup currency formatter
      currencyFormat = (NumberFormat) NumberFormat.getCurrencyInstance();
      // Default-locale currency format with exactly two fraction digits, e.g. 1234.5 becomes
      // "$1,234.50" in a US locale; showStep uses it for the fee, total and rate.
      currencyFormat.setMaximumFractionDigits(2);
      currencyFormat.setMinimumFractionDigits(2);

      // Setup RecyclerView and adapter
      banksView = (RecyclerView) findViewById(R.id.recyclerView_banks);
      // The adapter gets the banks list and this activity, which implements BankSelectListener;
      // the horizontal manager below lays the banks out in a single scrolling row.
      banksAdapter = new BankAdapter(this.banks, this);

      LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
      banksView.setLayoutManager(layoutManager);
      banksView.setAdapter(banksAdapter);
   }

   /*Setup click listeners for the views and buttons*/
   private void setupClickListeners() {

      durationStepButtonsLayout.setOnClickListener(new DepositAccountBirrClickListener(this, 0));

      continueButton.setOnClickListener(new DepositAccountBirrClickListener(this, 1));

      amountInput.addTextChangedListener(new SearchTextWatcher(this, 0));

   }

   /**
    * Wires the payment-step and confirm-step buttons and the image picker; onCreate calls this
    * after loadDepositInfo has started the settings read.
    */
   private void setupDisplayChoices () {

      submitPaymentButton.setOnClickListener(new DepositAccountBirrClickListener(this, 2));

      confirmButton.setOnClickListener(new DepositAccountBirrClickListener(this, 3));

      uploadReceiptButton.setOnClickListener(new DepositAccountBirrClickListener(this, 4));

      pickImageButton.setOnClickListener(new ClickDispatcher(this, 3));

   }



   public final void loadDepositInfo() {
      // Server-only read of appInfo/depositAccountBirr; its listeners are built with 0, while
      // loadP2pInfo's use 1.
      firestore.collection("appInfo").document("depositAccountBirr").get(Source.SERVER).addOnSuccessListener(new DepositDataListener(this, 0)).addOnFailureListener(new DepositFailureListener(this, 0));
   }

   //Step Actions
   public final void showStep(int step) {
      // Cases 0 to 3 each make exactly one step layout visible and hide the other three; any other
      // value shows a toast and leaves every layout as it was.
      switch (step) {
         case 0:
            // Step 1: Show duration selection
            durationStepLayout.setVisibility(View.VISIBLE);
            amountStepLayout.setVisibility(View.GONE);
            paymentStepLayout.setVisibility(View.GONE);
            confirmStepLayout.setVisibility(View.GONE);
            break;
         case 1:
            // Step 2: Show amount entry
            durationStepLayout.setVisibility(View.GONE);
            amountStepLayout.setVisibility(View.VISIBLE);
            paymentStepLayout.setVisibility(View.GONE);
            confirmStepLayout.setVisibility(View.GONE);
            break;
         case 2:
            // Step 3: Show Payment collection
            durationStepLayout.setVisibility(View.GONE);
            amountStepLayout.setVisibility(View.GONE);
            paymentStepLayout.setVisibility(View.VISIBLE);
            confirmStepLayout.setVisibility(View.GONE);
            break;
         case 3:
            // Step 4: Show confirmation
            durationStepLayout.setVisibility(View.GONE);
            amountStepLayout.setVisibility(View.GONE);
            paymentStepLayout.setVisibility(View.GONE);
            confirmStepLayout.setVisibility(View.VISIBLE);
            // The amount is copied exactly as typed and not formatted. feeValue, totalValue and
            // depositPercentage must already be set before step 3 is shown.
            confirmAmountView.setText(amountInput.getText());
            confirmFeeView.setText(currencyFormat.format(feeValue));
            confirmTotalView.setText(currencyFormat.format(totalValue));
            confirmRateView.setText(currencyFormat.format(depositPercentage));
            // A duration text of "30" shows as "30 Minutes".
            confirmDurationView.setText(durationMinutesView.getText() + " Minutes");
            break;
         default:
            // Unknown step
            Toast.makeText(this, "Unknown Step", Toast.LENGTH_SHORT).show();
            break;
      }
   }

    /**
     * Field initializers run before onCreate, so this list already exists when setupRecyclerView
     * hands it to the adapter, even though it is declared last; the adapter holds this same list
     * object.
     */
    public final ArrayList banks = new ArrayList();
    public BankAdapter banksAdapter;
}
