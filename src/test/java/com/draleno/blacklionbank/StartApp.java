package com.draleno.blacklionbank;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.firebase.firestore.FirebaseFirestore;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.server.CardServer;
import standin.server.MessageServer;

/**
 * The app's start under Robolectric (README: mvn -q test -Dtest=StartApp): brings up the stand-in
 * servers, launches the launcher activity (SplashActivity), lets its start-up work and delays run,
 * and prints each screen it reaches with what the screen shows. Not part of the test suite.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        MessageServer messages = MessageServer.start();
        CardServer cards = CardServer.start("start-key");
        try {
            FirebaseFirestore.getInstance().collection("api").document("api").set(cards.apiDocument());
            Context context = RuntimeEnvironment.getApplication();
            Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
            Activity screen = show(intent);
            for (int i = 0; i < 100; i++) {
                Thread.sleep(20);
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
                Intent next = shadowOf(screen).getNextStartedActivity();
                if (next != null) {
                    show(next);
                    break;
                }
            }
        } finally {
            cards.stop();
            messages.stop();
        }
    }

    private static Activity show(Intent intent) throws Exception {
        Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(cls, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("Screen: " + cls.getSimpleName());
        print(activity.findViewById(android.R.id.content), "  ");
        return activity;
    }

    private static void print(View view, String indent) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        String id = view.getId() == View.NO_ID ? "" : " #" + view.getResources().getResourceEntryName(view.getId());
        String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
        System.out.println(indent + view.getClass().getSimpleName() + id + text);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                print(group.getChildAt(i), indent + "  ");
            }
        }
    }
}
