/*
 * Lists the signed-in user's deposits, ordered by timestamp, in a vertical RecyclerView. The
 * adapter shares the deposits list by reference, and TaskSuccessHandler receives the query results
 * along with this activity. The query runs from onCreate and again from onPostResume, which also
 * follows the first onResume, so a fresh start issues it twice.
 */
package com.draleno.blacklionbank;

import app.tasks.TaskSuccessHandler;

import app.callbacks.WindowInsetsAndTaskCallback;
import app.callbacks.FailureCallback;

import app.transactions.DepositTransferAdapter;

import android.os.Bundle;
import android.view.View;

import androidx.activity.EdgeToEdge;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.FirebaseFirestore;


import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;

import androidx.core.view.ViewCompat;

public class DepositListActivity extends AppCompatActivity {

    public RecyclerView depositRecyclerView;
    /**
     * Raw list assigned as the adapter's items, so both see the same elements.
     */
    public final ArrayList deposits = new ArrayList<>();
    public DepositTransferAdapter depositAdapter;
    public FirebaseFirestore firestore;
    public String userId;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        setContentView(R.layout.activity_deposit_list);

        // Apply window insets to the root view
        View mainView = findViewById(R.id.main);
        WindowInsetsAndTaskCallback insetsListener = new WindowInsetsAndTaskCallback(1);
        ViewCompat.setOnApplyWindowInsetsListener(mainView, insetsListener);

        depositRecyclerView = findViewById(R.id.depositListRecyclerView);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this);
        depositRecyclerView.setLayoutManager(layoutManager);

        firestore = FirebaseFirestore.getInstance();
        // Uid of the signed-in user
        userId = FirebaseAuth.getInstance().getCurrentUser().getUid();

        // The adapter's fields are set directly. host (the rows' countdown timers) starts empty
        // until deposits arrive.
        DepositTransferAdapter adapter = new DepositTransferAdapter(0);
        adapter.host = new ArrayList<>();
        adapter.items = deposits;
        adapter.payload = this;
        depositAdapter = adapter;
        depositRecyclerView.setAdapter(adapter);

        loadDeposits();
    }

    public final void loadDeposits(){
        firestore.collection("deposits")
                .whereEqualTo("userId", userId)
                .orderBy("timestamp")
                .get()
                .addOnSuccessListener(new TaskSuccessHandler(this, 9))
                .addOnFailureListener(new FailureCallback(this, 1));

    }

    @Override
    public final void onPostResume() {
        super.onPostResume();
        loadDeposits();
    }

}
