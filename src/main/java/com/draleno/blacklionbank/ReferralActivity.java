/*
 * Shows the user's referral code, referral count and points, switching between a state that offers
 * a new code and one that shows the code with copy and share buttons. onCreate reads the user's
 * document in the Firestore "referrals" collection and hands the code, referrals and points views
 * to TaskCompleteDispatcher, which can switch to the code state through setShareEnabled.
 * setContentVisible flips the four views together and records the state in layoutVisible. Button
 * taps go to DetailClickListener and ReferralClickListener.
 */
package com.draleno.blacklionbank;

import app.callbacks.DetailClickListener;
import app.callbacks.ReferralClickListener;
import app.callbacks.TaskCompleteDispatcher;
import app.callbacks.WindowInsetsAndTaskCallback;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.EdgeToEdge;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.FirebaseFirestore;

import com.google.firebase.auth.FirebaseUser;


import androidx.appcompat.app.AppCompatActivity;

import androidx.core.view.ViewCompat;

public class ReferralActivity extends AppCompatActivity {
    public FirebaseAuth auth;
    public FirebaseFirestore firestore;
    public String referralCode;
    /**
     * Mirrors the last value given to setContentVisible; false matches the state onCreate sets
     * first.
     */
    public boolean layoutVisible = false;


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        setContentView(R.layout.activity_referral);
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.root_view), new WindowInsetsAndTaskCallback(12));

        auth = FirebaseAuth.getInstance();
        firestore = FirebaseFirestore.getInstance();

        TextView referrals = findViewById(R.id.referrals);
        TextView points = findViewById(R.id.points);
        TextView referralCodeText = findViewById(R.id.tv_referral_code);
        Button getNewCodeButton = findViewById(R.id.btn_referral);
        ImageButton copyCodeButton = findViewById(R.id.btn_share);
        Button shareLinkButton = findViewById(2131296951);
        LinearLayout codeLayout = findViewById(R.id.code_layout);

        // Starts in the "no code" state: the new-code button is visible and the code, copy and
        // share views are hidden until the fetch result arrives.
        setContentVisible(false);

        FirebaseUser user = auth.getCurrentUser();
        // Without a signed-in user nothing is read and the screen stays in the no-code state; the
        // null user is still handed to DetailClickListener.
        if (user != null) {
            String userId = user.getUid();
            firestore.collection("referrals").document(userId).get().addOnCompleteListener(new TaskCompleteDispatcher(this, referralCodeText, referrals, points, 0));
        } else {
            setContentVisible(false);
        }
        getNewCodeButton.setOnClickListener(new DetailClickListener(this, user, referralCodeText, 0));
        copyCodeButton.setOnClickListener(new ReferralClickListener(this, 0));
        shareLinkButton.setOnClickListener(new ReferralClickListener(this, 1));
    }

    public static final int NO_FLAG = 0;

    // The name the referral read (TaskCompleteDispatcher) calls it by once a code is shown.
    public final void setShareEnabled(boolean enabled) {
        setContentVisible(enabled);
    }

    /**
     * The new-code button is always the opposite of the other three views, so exactly one of the
     * two states is on screen at a time.
     */
    public final void setContentVisible(boolean visible) {
        findViewById(R.id.btn_referral).setVisibility(visible ? View.GONE : View.VISIBLE);
        // Same numeric id as shareLinkButton in onCreate, so both refer to one view.
        findViewById(2131296951).setVisibility(visible ? View.VISIBLE : View.GONE);
        findViewById(R.id.btn_share).setVisibility(visible ? View.VISIBLE : View.GONE);
        findViewById(R.id.code_layout).setVisibility(visible ? View.VISIBLE : View.GONE);

        layoutVisible = visible;
    }
}
