package com.draleno.blacklionbank;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;


import com.google.firebase.firestore.FirebaseFirestore;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import com.google.firebase.Timestamp;

@RunWith(RobolectricTestRunner.class)
public class DepositListActivityTest {

    @Test
    public void listsOwnDepositsOldestFirstAndOpensOne() {
        String uid = TestApp.signUp("deplist");
        long now = System.currentTimeMillis() / 1000;
        deposit("dl-new-" + uid, uid, "Pending", "1,500 Birr", "11.76", now - 300);
        deposit("dl-old-" + uid, uid, "Completed", "5,000 Birr", "40.0", now - 7200);
        deposit("dl-other-" + uid, "someone-else", "Pending", "9 Birr", "1.0", now);

        FirebaseFirestore.failNextReads(2);
        ActivityController<DepositListActivity> controller = Robolectric.buildActivity(DepositListActivity.class).setup();
        DepositListActivity a = controller.get();
        TestApp.idle();
        assertEquals("Failed to load deposits", ShadowToast.getTextOfLatestToast());
        assertEquals(0, a.depositRecyclerView.getChildCount());

        controller.pause().resume();
        TestApp.idle();
        assertEquals(2, a.depositRecyclerView.getChildCount());
        View old = a.depositRecyclerView.getChildAt(0);
        View pending = a.depositRecyclerView.getChildAt(1);
        assertEquals("$40.00", ((TextView) old.findViewById(2131297034)).getText().toString());
        assertEquals("2 hours ago", ((TextView) old.findViewById(2131297054)).getText().toString());
        assertEquals("1,500 Birr", ((TextView) pending.findViewById(R.id.txt_total)).getText().toString());
        TextView timeLeft = pending.findViewById(R.id.time_left);
        assertTrue(timeLeft.getText().toString().matches("2[45]:\\d\\d"));

        pending.performClick();
        Intent details = shadowOf(a).getNextStartedActivity();
        assertEquals(DepositDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals("dl-new-" + uid, details.getStringExtra("depositId"));
        assertEquals(30L, details.getLongExtra("countdownDuration", 0));
        assertEquals("Awash\nOps Two\n2002", details.getStringExtra("bank"));
        assertTrue(details.getLongExtra("timestamp", 0) > 0);
    }

    @Test
    public void aRowBoundToAnotherDepositStopsTheEarlierCountdown() {
        String uid = TestApp.signUp("deprebind");
        long now = System.currentTimeMillis() / 1000;
        deposit("dr-late-" + uid, uid, "Pending", "900 Birr", "7.0", now - 7200);
        deposit("dr-live-" + uid, uid, "Pending", "1,500 Birr", "11.76", now - 300);
        DepositListActivity a = Robolectric.buildActivity(DepositListActivity.class).setup().get();
        TestApp.waitFor(() -> a.depositRecyclerView.getChildCount() == 2);
        // A list that reuses rows binds the counting row's holder (the newer deposit) to the expired one.
        RecyclerView list = a.depositRecyclerView;
        RecyclerView.ViewHolder holder = list.getAdapter().onCreateViewHolder(list, 0);
        list.getAdapter().onBindViewHolder(holder, 1);
        list.getAdapter().onBindViewHolder(holder, 0);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals("Processing...", ((TextView) holder.itemView.findViewById(R.id.time_left)).getText().toString());
    }

    private static void deposit(String id, String uid, String status, String amount, String total, long seconds) {
        TestApp.doc("deposits/" + id, "userId", uid, "depositId", id, "status", status, "amount", amount,
                "depositTotalAmount", total, "bank", "Awash", "accountName", "Ops Two", "accountNumber", "2002",
                "p2pPrice", "120.0", "countdownDuration", 30L, "timestamp", new Timestamp(seconds, 0));
    }
}
