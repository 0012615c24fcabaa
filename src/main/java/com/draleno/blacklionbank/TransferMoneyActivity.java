/*
 * Lets the user pick a transfer recipient and continue to the amount screen. onCreate requires the
 * username, email and profile_image extras and finishes at once if any is absent; otherwise it
 * wires the views, reads the user's account_balance from the server and loads the transactions
 * that list the user as a participant. Queries go to RecipientSearchListener, and results sit in a
 * list shared with the adapter. Next proceeds only once recipientUid is set; Back with a recipient
 * card shown clears the choice instead of leaving.
 */
package com.draleno.blacklionbank;

import app.transactions.DepositTransferAdapter;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SearchView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.EdgeToEdge;
import androidx.core.graphics.Insets;
import androidx.core.view.WindowInsetsCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.appcompat.app.AppCompatActivity;

import app.callbacks.RecipientSearchListener;
import app.callbacks.SearchTextWatcher;
import app.callbacks.TransactionsLoadListener;
import app.clicks.ClickDispatcher;

import com.draleno.blacklionbank.model.Transfer;

import com.google.android.material.card.MaterialCardView;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.Source;

import de.hdodenhof.circleimageview.CircleImageView;

import java.text.NumberFormat;
import java.util.ArrayList;

import androidx.core.view.ViewCompat;

public class TransferMoneyActivity extends AppCompatActivity {
    public FirebaseFirestore firestore;
    public FirebaseAuth auth;

    public SearchView searchView;
    public EditText searchInput;
    public RecyclerView recyclerView;
    public LinearLayout resultsContainer;
    public MaterialCardView selectedCard;
    public TextView selectedNameView, selectedEmailView;
    public Button nextButton;
    public CircleImageView profileImage;
    public String searchQuery;
    public String selectedUsername;
    public String profileImageUrl;
    /**
     * The chosen recipient's picture, passed on as recipientProfileUrl; profileImageUrl is the
     * signed-in user's own.
     */
    public String selectedProfileUrl;
    // The found user's document id: the recipient that the amount screen sends to.
    public String recipientUid;

    public String username;
    public String email;

    public ProgressBar progressBar;
    public static final int NO_FLAGS = 0;

    /**
     * The same list object is handed to the adapter in onCreate, so filling this list fills what
     * the adapter shows.
     */
    public final ArrayList<Transfer> results = new ArrayList<>();
    public DepositTransferAdapter resultsAdapter;
    // The watcher that each found recipient puts on searchInput, kept so that it is added once.
    public final SearchTextWatcher searchWatcher = new SearchTextWatcher(this, 5);
    /**
     * Stays 0.0 until the server read in onCreate succeeds; a quick tap on Next passes 0.0 to the
     * amount screen.
     */
    public double balance;

    /**
     * Currency format of the device locale with exactly two decimals, so 1234.5 prints as
     * $1,234.50 under a US locale.
     */
    public NumberFormat currencyFormat;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        EdgeToEdge.enable(this);
        setContentView(R.layout.activity_transfer);


        // Edge to edge view
        View main = findViewById(R.id.swipeRefreshLayout);
        ViewCompat.setOnApplyWindowInsetsListener(main, (v, insets) -> {
            Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
            return insets;
        });


        // === Firebase Setup ===
        firestore = FirebaseFirestore.getInstance();
        auth = FirebaseAuth.getInstance();

        // === UI Initialization ===
        searchView = findViewById(R.id.searchView);
        searchInput = findViewById(R.id.searchInput);
        selectedNameView = findViewById(R.id.selectedName);
        selectedEmailView = findViewById(R.id.selectedEmail);
        profileImage = findViewById(R.id.profileImage);
        selectedCard = findViewById(R.id.selectedCard);
        nextButton = findViewById(R.id.nextButton);
        progressBar = findViewById(R.id.transadapterprogressBar);
        resultsContainer = findViewById(R.id.resultsContainer);
        recyclerView = findViewById(R.id.recyclerViewTransactions);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));


        username = getIntent().getStringExtra("username");
        // finish only schedules closing, so the return is needed to stop onCreate before views and
        // Firestore are used.
        if (username == null) {
            Toast.makeText(this, "Username not provided.", Toast.LENGTH_SHORT).show();
            finish();
            return;
        }

        email = getIntent().getStringExtra("email");
        if (email == null) {
            Toast.makeText(this, "Email not provided.", Toast.LENGTH_SHORT).show();
            finish();
            return;
        }

        profileImageUrl = getIntent().getStringExtra("profile_image");
        if (profileImageUrl == null) {
            Toast.makeText(this, "Profile image URL not provided.", Toast.LENGTH_SHORT).show();
            finish();
            return;
        }

        currencyFormat = NumberFormat.getCurrencyInstance();
        currencyFormat.setMaximumFractionDigits(2);
        currencyFormat.setMinimumFractionDigits(2);



        // === Handle Profile Image Tap ===
        profileImage.setOnClickListener(v -> {


            // Passes the same three extras this screen required, so the profile screen gets the
            // user's own details.
            Intent profileIntent = new Intent(TransferMoneyActivity.this, ProfileActivity.class);
            profileIntent.putExtra("username", username);
            profileIntent.putExtra("email", email);
            profileIntent.putExtra("profile_image", profileImageUrl);
            startActivity(profileIntent);
        });


        nextButton.setOnClickListener(v -> {
            // A recipient must be chosen from the search results; Back clears the choice.
            searchQuery = searchView.getQuery().toString().trim();

            // recipientUid is null at start and after Back clears the card, so Next does nothing
            // until a recipient is chosen.
            if (recipientUid == null) {
                Toast.makeText(TransferMoneyActivity.this, "Please select a user before proceeding.", Toast.LENGTH_SHORT).show();
            } else {
                // === Launch Amount Activity ===
                Intent intent = new Intent(TransferMoneyActivity.this, TransferAmountActivity.class);
                intent.putExtra("selectedUserName", selectedUsername);
                intent.putExtra("username", username);
                intent.putExtra("email", email);
                intent.putExtra("profile_image", profileImageUrl);
                // The balance is passed as a double extra as read at this moment.
                intent.putExtra("balance", balance);
                intent.putExtra("recipientId", recipientUid);
                intent.putExtra("recipientProfileUrl", selectedProfileUrl);

                startActivity(intent);
                // Finishing means Back on the amount screen does not return to this search.
                finish();

            }
        });

        // === Setup Recycler and Adapter ===
        String currentUserId = auth.getCurrentUser().getUid();
        DepositTransferAdapter adapter = new DepositTransferAdapter(1);
        adapter.host = this;
        // The adapter gets the shared results list and the current user's id as its payload.
        adapter.items = results;
        adapter.payload = currentUserId;
        resultsAdapter = adapter;

        recyclerView.setAdapter(resultsAdapter);




        // Typed queries are handled by RecipientSearchListener, which receives this activity.
        searchView.setOnQueryTextListener(new RecipientSearchListener(this));
        // Tapping the selected recipient's card previews their picture.
        selectedCard.setOnClickListener(new ClickDispatcher(this, 19));
        // === Load Balance Initially ===
        String userID = auth.getCurrentUser().getUid();
        // Source.SERVER skips the local cache, so offline the read fails and, with no failure
        // listener, balance keeps its previous value.
        firestore.collection("users").document(userID)
                .get(Source.SERVER)
                .addOnSuccessListener(doc -> {
                    if (doc.exists()) {
                        balance = doc.getDouble("account_balance");
                    }
                });

        // === Load Initial Transactions ===
        loadTransactions();


    }

    @Override
    public void onBackPressed(){

        // While a recipient card is shown, Back returns to the search view instead of leaving the
        // screen, and Next is refused until a recipient is chosen again.
        if (selectedCard.getVisibility() == MaterialCardView.VISIBLE) {
            // Clearing the id makes Next refuse again until a new recipient is selected.
            recipientUid = null;
            selectedCard.setVisibility(MaterialCardView.GONE);
            searchView.setVisibility(SearchView.VISIBLE);
            resultsContainer.setVisibility(LinearLayout.VISIBLE);
            // Emptying the search field and the card texts leaves no trace of the previous choice.
            searchInput.setText("");
            selectedNameView.setText("");
            selectedEmailView.setText("");


        } else {

            super.onBackPressed();
        }

    }



    /**
     * Loads the user's transactions, showing the progress bar until the query ends either way.
     * Documents without a date field are left out by orderBy, and results arrive oldest first.
     */
    public void loadTransactions() {

        progressBar.setVisibility(View.VISIBLE);

        String currentUserId = FirebaseAuth.getInstance().getCurrentUser().getUid();

        // Matches documents whose participants array contains the current user's id.
        FirebaseFirestore.getInstance().collection("transactions")
                .whereArrayContains("participants", currentUserId)
                .orderBy("date")
                .get()

                .addOnSuccessListener(querySnapshot -> {
                    progressBar.setVisibility(View.GONE);
                    // The snapshot is handed to a new TransactionsLoadListener built with kind 0.
                    new TransactionsLoadListener(TransferMoneyActivity.this, 0).onSuccess(querySnapshot);
                })
                .addOnFailureListener(e -> {

                    // On failure the progress bar is hidden and a toast shown; the results list is
                    // left as it was.
                    progressBar.setVisibility(View.GONE);

                    Toast.makeText(TransferMoneyActivity.this, "Failed to load transactions", Toast.LENGTH_SHORT).show();

                });
    }


}
