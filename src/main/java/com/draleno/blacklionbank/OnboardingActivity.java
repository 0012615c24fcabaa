/*
 * Runs the four-page onboarding intro: a ViewPager2 shows IconItem pages, a TabLayout follows the
 * current page, and Next and Skip buttons move the user on. The same items list goes to the page
 * callback, the adapter and the Next listener, so all three see the same pages and page count. The
 * tab-to-pager link is built by hand in the same steps as TabLayoutMediator.attach(). Those steps
 * need the pager's adapter to be set already, and they add the tab listeners and the adapter
 * observer before the tabs are built.
 */
package com.draleno.blacklionbank;

import com.google.android.material.tabs.TabLayoutMediator.PagerAdapterObserver;
import com.google.android.material.tabs.TabLayoutMediator;
import com.google.android.material.tabs.TabLayoutMediator.TabLayoutOnPageChangeCallback;
import com.google.android.material.tabs.TabLayoutMediator.ViewPagerOnTabSelectedListener;

import widgets.NextClickListener;

import app.actions.ActionClickListener;

import app.callbacks.OnboardingPageListener;
import app.callbacks.WindowInsetsAndTaskCallback;

import app.transactions.IconListAdapter;

import app.model.IconItem;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.activity.EdgeToEdge;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;

import androidx.core.view.ViewCompat;

public class OnboardingActivity extends AppCompatActivity {
    public static final int ZERO_CODE = 0;
    public ViewPager2 viewPager;
    public TabLayout tabLayout;
    public Button nextButton;
    public Button skipButton;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        setContentView(R.layout.activity_onboarding);

        View mainView = findViewById(R.id.main);

        ViewCompat.setOnApplyWindowInsetsListener(mainView, new WindowInsetsAndTaskCallback(5));

        viewPager = (ViewPager2) findViewById(R.id.viewPager);
        tabLayout = (TabLayout) findViewById(R.id.tabLayout);
        nextButton = (Button) findViewById(R.id.btnNext);
        skipButton = (Button) findViewById(R.id.btnSkip);

        ArrayList<IconItem> items = new ArrayList<>();
        items.add(new IconItem("Example Pay", R.drawable.ic_launcher_round, "Experience a new way of online payments with instant virtual Visa cards. Fast, secure, and globally accepted, our app simplifies your payment needs. Let’s get started!"));
        items.add(new IconItem("Fast Card Issuing", R.drawable.ic_lightning, "Need a card now? No problem! Get your virtual Visa card instantly after signing up. No long waits only identity verification is required."));
        items.add(new IconItem("Shop Anywhere, Anytime", R.drawable.ic_cart, "Use your virtual Visa card for seamless online shopping. From everyday essentials to global e-commerce platforms, shop with confidence worldwide."));
        items.add(new IconItem("Your Security is Our Priority", R.drawable.ic_shield, "Feel secure with every transaction. Our app uses advanced encryption and fraud protection technology to keep your card and personal data safe."));
        // Adds the page callback straight to the pager's external callback list, the same list
        // registerOnPageChangeCallback adds to.
        this.viewPager.mExternalPageChangeCallbacks.mCallbacks.add(new OnboardingPageListener(this, items));
        this.viewPager.setAdapter(new IconListAdapter(items));

        // Connects the TabLayout with ViewPager
        TabLayoutMediator mediator = new TabLayoutMediator(this.tabLayout, this.viewPager, new WindowInsetsAndTaskCallback(6));
        // Same guard as attach(): a mediator can be attached only once.
        if (mediator.attached) {
            throw new IllegalStateException("TabLayoutMediator is already attached");
        }
        // The adapter is copied onto the mediator and must be non-null, so setAdapter above has to
        // come first; moving it below would throw here.
        if ((mediator.adapter = this.viewPager.getAdapter()) == null) {
            throw new IllegalStateException("TabLayoutMediator attached before ViewPager2 has an adapter");
        }
        mediator.attached = true;
        // Pager scrolls now move the tab indicator and tab taps move the pager; the contains check
        // keeps the tab listener from being added twice.
        this.viewPager.mExternalPageChangeCallbacks.mCallbacks.add(new TabLayoutOnPageChangeCallback(this.tabLayout));
        ViewPagerOnTabSelectedListener tabSelectedListener = new ViewPagerOnTabSelectedListener(this.viewPager);
        ArrayList selectedListeners = this.tabLayout.selectedListeners;
        if (!selectedListeners.contains(tabSelectedListener)) {
            selectedListeners.add(tabSelectedListener);
        }
        // The observer lets later adapter data changes rebuild the tabs.
        mediator.adapter.mObservable.registerObserver(new PagerAdapterObserver(mediator, 0));
        // The adapter observer is registered before populateTabsFromPagerAdapter() runs.
        mediator.populateTabsFromPagerAdapter();
        // Selects the tab for the pager's current item, 0 on a fresh start, without waiting for a
        // scroll.
        this.tabLayout.setScrollPosition(this.viewPager.getCurrentItem(), 0.0F, true, true, true);

        nextButton.setOnClickListener(new NextClickListener(1, this, items));

        skipButton.setOnClickListener(new ActionClickListener(this, 5));
    }
}
