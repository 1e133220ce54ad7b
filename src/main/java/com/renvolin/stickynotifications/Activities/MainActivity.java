/*
 * Hosts the main screen: a drawer, a two-tab pager of installed and system apps, a search toolbar,
 * a banner ad and an exit dialog that carries a native ad. onCreate binds views and builds the
 * exit dialog before loading the native ad into it, then sets up the tabs, drawer items and rating
 * dialog. onResume rebinds views, registers a package-change receiver, places the banner and runs
 * the notification-access flow from flags kept through AnalyticsLogger. The pager is attached only
 * through initViewPager, which a stored 'checkFirst' flag guards. Back presses step through
 * drawer, search and exit handling, in that order.
 */
package com.renvolin.stickynotifications.Activities;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.RemoteException;
import android.provider.Settings;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewpager.widget.ViewPager;
import androidx.viewbinding.ViewBindings;

import com.renvolin.stickynotifications.R;
import com.renvolin.stickynotifications.Services.Notification_HideService;
import com.renvolin.stickynotifications.Services.PackageChangeReceiver;
import com.renvolin.stickynotifications.utils.ApplicationClass;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.tabs.TabLayout;

import kotlin.jvm.internal.Intrinsics;

import listeners.CancelPermissionListener;
import listeners.DialogKeyListener;
import listeners.DismissAndResumeAction;
import listeners.DismissResetListener;
import listeners.ExitClickListener;
import listeners.ExitOnDismissListener;
import listeners.FinishOnDismissListener;
import listeners.FiveStarClickListener;
import listeners.FourStarClickListener;
import listeners.GrantPermissionListener;
import listeners.NativeAdLoadedListener;
import listeners.NoButtonClickListener;
import listeners.OneStarClickListener;
import listeners.SubmitRatingListener;
import listeners.ThreeStarClickListener;
import listeners.TwoStarClickListener;

import blocklist.AppsPagerAdapter;

import databinding.DialogExitNativeBinding;

import helpers.AdStatus;
import helpers.AdsInitListener;
import helpers.AnalyticsLogger;
import helpers.ClickAction;
import helpers.KeyboardUtils;
import helpers.NativeAdStateListener;

import y2.b3_2;
import y2.c3_2;
import y2.g0_2;
import y2.j_2;
import y2.t3_2;

import z3.cx;
import z3.h30;
import z3.iu;

public class MainActivity extends AppCompatActivity {
    /**
     * Static, so these toolbar and search views are shared by every MainActivity instance; each
     * bindViews call overwrites them with the current activity's views.
     */
    public static ImageView backButton;
    public static ImageView searchButton;
    public static LinearLayout toolbarLayout;
    public static LinearLayout searchToolbarLayout;
    public static EditText searchField;
    public ViewPager viewPager;
    public boolean isFlagZ = false;
    public boolean isFlagA = false;
    public TabLayout tabLayout;
    public ConstraintLayout mainLayout;
    public FrameLayout bannerContainer;
    /**
     * Static dialog built in onCreate around permissionView; onResume shows it, non-cancelable,
     * while this package is not found among the enabled notification listeners.
     */
    public static AlertDialog permissionDialog;
    public TextView versionView;
    public LinearLayout rateLayout;
    public LinearLayout shareLayout;
    public LinearLayout privacyLayout;
    public DrawerLayout drawerLayout;
    public AppsPagerAdapter pagerAdapter;
    public View permissionView;
    /**
     * Created once, by initExitDialog in onCreate or by onBackPressed if still null; loadNativeAd
     * replaces its content view with the current nativeAdViews root.
     */
    public AlertDialog exitDialog = null;
    /**
     * Replaced with a fresh binding on every initExitDialog call; loadNativeAd dereferences it, so
     * it must be set before that method runs.
     */
    public DialogExitNativeBinding nativeAdViews;
    public boolean isNativeAdLoaded = false;
    /**
     * Time in milliseconds of the last offline back press that showed the exit hint; starting at 0
     * makes the first press always exceed the 2000 ms window.
     */
    public long lastBackPressTime = 0L;
    public boolean isRated = false;
    public boolean isFiveStar = false;
    /**
     * Null until the first onResume registers it; onDestroy unregisters it only when set, so an
     * activity destroyed before resuming never unregisters a receiver it never registered.
     */
    public PackageChangeReceiver packageReceiver;
    public static AlertDialog.Builder permissionDialogBuilder;

    /**
     * Handles back in priority order: an open drawer is closed, else a visible search bar is
     * dismissed, else the exit path runs, which depends on network availability.
     */
    @Override
    public final void onBackPressed() {
        // The drawer attached to the start edge; none there counts as closed.
        boolean isDrawerOpen = drawerLayout.isDrawerOpen(Gravity.START);
        if (isDrawerOpen) {
            drawerLayout.closeDrawers();
        } else if (searchToolbarLayout.getVisibility() == View.VISIBLE) {
            if (searchToolbarLayout.getVisibility() == View.VISIBLE) {
                // Hides the keyboard with the focused view's window token, or an unattached View's
                // token when nothing has focus, then clears the query before swapping back to the
                // normal toolbar.
                InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                inputMethodManager.hideSoftInputFromWindow(
                        (null == getCurrentFocus()) ? new View(this).getWindowToken()
                                : getCurrentFocus().getWindowToken(), 0);
                searchField.setText("");
                searchToolbarLayout.setVisibility(View.GONE);
                toolbarLayout.setVisibility(View.VISIBLE);
            }
        } else {
            if (KeyboardUtils.isInternetAvailable(this)) {
                // A null dialog here is built cancelable with ExitOnDismissListener but is not
                // shown on this press; an existing one, normally from initExitDialog in onCreate,
                // is shown directly.
                if (exitDialog == null) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.RoundedCornersDialogExit);
                    builder.setCancelable(true);
                    builder.setOnDismissListener(new ExitOnDismissListener(this));
                    exitDialog = builder.create();
                } else {
                    exitDialog.show();
                }
                // The background dim is set to 0.75 on every online press, in either branch above.
                WindowManager.LayoutParams lp = exitDialog.getWindow().getAttributes();
                lp.dimAmount = 0.75f;
                exitDialog.getWindow().setAttributes(lp);
                // A fresh native ad request is made only while the shared AdStatus flag says none
                // has loaded.
                if (!AdStatus.nativeAdLoaded) {
                    loadNativeAd();
                }
            } else {
                long currentTime = System.currentTimeMillis();
                // Offline, exiting needs two presses within 2000 ms: a press at t=10000 with the
                // last at 7000 gives 3000, so 10000 is recorded and the hint shows; a press at
                // 11500 then gives 1500 and finishAffinity closes this activity and those below it
                // with the same affinity.
                if (currentTime - lastBackPressTime > 2000) {
                    lastBackPressTime = currentTime;
                    KeyboardUtils.showMessage(mainLayout, this, "Press once again to exit");
                } else {
                    finishAffinity();
                }
            }
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_block_app);
        bindViews();
        // Order matters: initExitDialog creates exitDialog and nativeAdViews, and loadNativeAd
        // reads nativeAdViews whenever a connection exists or exitDialog is set.
        initExitDialog();
        loadNativeAd();
        // The permission dialog is created once per onCreate and stored statically; onResume looks
        // up its buttons in permissionView, so that view must be inflated here first.
        permissionDialogBuilder = new AlertDialog.Builder(this);
        LayoutInflater inflater = LayoutInflater.from(this);
        permissionView = inflater.inflate(R.layout.permission_dialog, null, false);
        permissionDialogBuilder.setView(permissionView);
        permissionDialog = permissionDialogBuilder.create();
        permissionDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        permissionDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        // Both tabs must exist before initViewPager, since the pager adapter is sized from
        // tabLayout.getTabCount(), which is 2 here.
        TabLayout.Tab newTab = tabLayout.newTab();
        newTab.setText(getResources().getText(R.string.installed_app));
        tabLayout.addTab(newTab);

        TabLayout.Tab newTab2 = tabLayout.newTab();
        newTab2.setText(getResources().getText(R.string.system_app));
        tabLayout.addTab(newTab2);

        tabLayout.setTabMode(TabLayout.MODE_FIXED);
        tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);

        // The pager is attached here only when the stored 'ForOnce' value reads 0; onResume writes
        // 0 once notification access is found, and initViewPager writes 1 when it attaches.
        if (AnalyticsLogger.getInt(12, this, "ForOnce") == 0) {
            initViewPager();
        }
        privacyLayout.setOnClickListener(new ClickAction() {
            @Override
            public final void onClicked() {
                drawerLayout.closeDrawers();
                // The privacy page opens only with a network connection; otherwise a message is
                // shown on mainLayout.
                if (KeyboardUtils.isInternetAvailable(MainActivity.this)) {
                    startActivity(new Intent(MainActivity.this, ActivityPrivacy_Policy.class));
                } else {
                    KeyboardUtils.showMessage(mainLayout, MainActivity.this, "It seems like internet connection not available!  ");
                }
            }
        });

        shareLayout.setOnClickListener(new ClickAction() {
            @Override
            public final void onClicked() {
                drawerLayout.closeDrawers();
                // The flag is cleared before the chooser starts, so it is already false when this
                // activity leaves the foreground.
                ApplicationClass.showAdOnForeground = false;
                Intent shareIntent = new Intent();
                shareIntent.setAction(Intent.ACTION_SEND);
                shareIntent.putExtra(Intent.EXTRA_TEXT, "Hey, I just found this amazing sticky notifications blocker, which makes it easy to get rid of those annoying sticky notifications that clutter up your screen. With just a few taps, you can block them and enjoy a more peaceful smartphone experience. Check it out and reclaim control over your notifications! https://share.example/app");
                shareIntent.setType("text/plain");
                Intent chooserIntent = Intent.createChooser(shareIntent, null);
                startActivity(chooserIntent);
            }
        });

        rateLayout.setOnClickListener(new ClickAction() {
            @Override
            public final void onClicked() {
                drawerLayout.closeDrawers();
                // A new rating dialog is built on every tap; each star listener receives the
                // activity and all five star views, and the submit listener receives the dialog
                // itself.
                AlertDialog.Builder rateUsBuilder = new AlertDialog.Builder(MainActivity.this, R.style.CustomAlertDialog);
                View rateUsView = LayoutInflater.from(MainActivity.this).inflate(R.layout.rate_us, null, false);
                rateUsBuilder.setView(rateUsView);
                AlertDialog rateUsDialog = rateUsBuilder.create();
                rateUsDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                rateUsDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
                rateUsDialog.setCancelable(true);
                ImageView star1 = rateUsView.findViewById(R.id.iv_1);
                ImageView star2 = rateUsView.findViewById(R.id.iv_2);
                ImageView star3 = rateUsView.findViewById(R.id.iv_3);
                ImageView star4 = rateUsView.findViewById(R.id.iv_4);
                ImageView star5 = rateUsView.findViewById(R.id.iv_5);
                TextView submitButton = rateUsView.findViewById(R.id.tv_submit);
                star1.setOnClickListener(new OneStarClickListener(MainActivity.this, star1, star2, star3, star4, star5));
                star2.setOnClickListener(new TwoStarClickListener(MainActivity.this, star1, star2, star3, star4, star5));
                star3.setOnClickListener(new ThreeStarClickListener(MainActivity.this, star1, star2, star3, star4, star5));
                star4.setOnClickListener(new FourStarClickListener(MainActivity.this, star1, star2, star3, star4, star5));
                star5.setOnClickListener(new FiveStarClickListener(MainActivity.this, star1, star2, star3, star4, star5));
                submitButton.setOnClickListener(new SubmitRatingListener(MainActivity.this, rateUsDialog));
                // Runs on any dismissal, including a cancel by back or an outside touch, since the
                // dialog is cancelable.
                rateUsDialog.setOnDismissListener(new DismissResetListener(MainActivity.this));
                rateUsDialog.show();
            }
        });

        versionView.setText("1.0.2");
        backButton.setOnClickListener(new ClickAction() {
            @Override
            public final void onClicked() {
                // Opens the drawer at the left edge; without one there this throws, naming the
                // gravity.
                drawerLayout.openDrawer(Gravity.LEFT);
            }
        });
    }

    @Override
    public final void onDestroy() {

        super.onDestroy();
        if (packageReceiver != null) {
            unregisterReceiver(packageReceiver);
        }
        // Resets 'isDialogShow' to 0, so onResume's check that it reads 0 does not stop the pager
        // from being attached on a later launch.
        AnalyticsLogger.putInt(0, this, "isDialogShow");
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Hides the soft keyboard whenever the activity pauses, with the same
        // focused-or-unattached token choice used in onBackPressed.
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow((null == getCurrentFocus()) ? new View(this).getWindowToken() : getCurrentFocus().getWindowToken(), 0);
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Views are looked up again on each resume, which also points the static toolbar and
        // search fields at this instance's views.
        bindViews();
        // The filter covers add, install and both remove actions; the 'package' data scheme is
        // needed because these broadcasts carry a package URI, and a filter with no data scheme
        // would not match them.
        IntentFilter packageFilter = new IntentFilter();
        packageFilter.addAction(Intent.ACTION_PACKAGE_ADDED);
        packageFilter.addAction(Intent.ACTION_PACKAGE_INSTALL);
        packageFilter.addAction(Intent.ACTION_PACKAGE_REMOVED);
        packageFilter.addAction(Intent.ACTION_PACKAGE_FULLY_REMOVED);
        packageFilter.addDataScheme("package");
        // One receiver is registered on the first resume and kept until destroy, so installs made
        // while the app is in the background are still seen.
        if (packageReceiver == null) {
            packageReceiver = new PackageChangeReceiver();
            registerReceiver(packageReceiver, packageFilter);
        }
        FrameLayout adContainer = bannerContainer;
        // The Mobile Ads SDK is initialized on every resume, before any banner request below.
        MobileAds.initialize(this, new AdsInitListener());
        // The banner is attached to its container before its size is set, and the request is
        // issued last. It is made on the first resume only and stays for later ones.
        if (adContainer.getChildCount() == 0) {
            AdView adView = new AdView(this);
            adView.setAdUnitId(this.getResources().getString(R.string.Home_bannerAd));
            adContainer.addView(adView);
            adView.setAdSize(KeyboardUtils.getAdaptiveAdSize(this));
            AdRequest.Builder builder = new AdRequest.Builder();
            adView.loadAd(builder.build());
        }
        // Until 'CheckNoty' is nonzero only an informational dialog is shown, and writing 1 to
        // 'JustCheck' before showing it keeps it to one appearance while that value stays 1.
        if (AnalyticsLogger.getInt(0, this, "CheckNoty") == 0) {
            if (AnalyticsLogger.getInt(0, this, "JustCheck") == 0) {
                AnalyticsLogger.putInt(1, this, "JustCheck");
                AlertDialog.Builder builder2 = new AlertDialog.Builder(this, R.style.CustomAlertDialog);
                LayoutInflater inflater2 = LayoutInflater.from(this);
                View dialogView = inflater2.inflate(R.layout.notiblock_dialog, null);
                builder2.setView(dialogView);
                AlertDialog alertDialog = builder2.create();
                alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                // Not cancelable, so the dialog closes only through the OK button's
                // DismissAndResumeAction.
                alertDialog.setCancelable(false);
                TextView okButton = dialogView.findViewById(R.id.tv_Ok);
                okButton.setOnClickListener(new DismissAndResumeAction(this, alertDialog));
                alertDialog.show();
            }
        } else {
            // The secure setting holds the enabled notification listener components as one string;
            // a substring match on the package name detects access for this app, and a null value
            // counts as not granted.
            String enabledListeners = Settings.Secure.getString(
                    getContentResolver(),
                    "enabled_notification_listeners");
            String packageName = getPackageName();
            if (enabledListeners != null && enabledListeners.contains(packageName)) {
                // With access granted, the hide service starts and flags are written: 'checkFirst'
                // at 0 re-arms initViewPager's guard, and 'ForOnce' at 0 lets the next onCreate
                // attach the pager too.
                startService(new Intent(this, Notification_HideService.class));
                AnalyticsLogger.putInt(1, this, "check_permission");
                AnalyticsLogger.putInt(0, this, "checkFirst");
                AnalyticsLogger.putInt(0, this, "ForOnce");
                // The pager is attached only if both 'appOpenCheck' and 'isDialogShow' read 0, the
                // search bar is hidden and no adapter exists yet.
                if (AnalyticsLogger.getInt(0, this, "appOpenCheck") == 0 && AnalyticsLogger.getInt(0, this, "isDialogShow") == 0) {
                    if (searchToolbarLayout.getVisibility() != View.VISIBLE) {
                        if (pagerAdapter == null) {
                            initViewPager();
                        }
                    }
                }
            } else {
                // Without access, both flags are written as 0 and then read back in the condition
                // below.
                AnalyticsLogger.putInt(0, this, "CheckDialodPermission");
                AnalyticsLogger.putInt(0, this, "check_permission");
                if (AnalyticsLogger.getInt(0, this, "check_permission") == 0 && AnalyticsLogger.getInt(0, this, "CheckDialodPermission") == 0) {
                    if (AnalyticsLogger.getInt(0, this, "check_permission") == 0) {
                        // Grant and cancel listeners are set on the buttons in the shared
                        // permissionView each time this path runs, and the isShowing check keeps a
                        // dialog already on screen from being shown again on a later resume.
                        AnalyticsLogger.putInt(1, this, "CheckDialodPermission");
                        TextView cancelButton = permissionView.findViewById(R.id.tvCancel);
                        TextView grantButton = permissionView.findViewById(R.id.tv_grant);
                        grantButton.setOnClickListener(new GrantPermissionListener(this));
                        cancelButton.setOnClickListener(new CancelPermissionListener(this));
                        permissionDialog.setCancelable(false);
                        if (!permissionDialog.isShowing()) {
                            permissionDialog.show();
                        }
                    } else {
                        if (permissionDialog != null) {
                            permissionDialog.dismiss();
                        }
                    }
                }
            }
        }
        // With a connection, the exit dialog's native layout is re-inflated and a new native ad
        // requested on every resume, so the dialog gets fresh content.
        if (KeyboardUtils.isInternetAvailable(this)) {
            initExitDialog();
            loadNativeAd();
        }
        // Brings the keyboard back for a search that was open when the activity paused, since
        // onPause always hides it.
        if (searchToolbarLayout.getVisibility() == View.VISIBLE) {
            KeyboardUtils.showKeyboard(this, searchField);
        }
    }

    /**
     * Attaches the adapter and two-way tab and page syncing only when the stored 'checkFirst'
     * value is 0, then writes 1 so later calls do nothing until onResume writes 0 again after
     * confirming access.
     */
    public final void initViewPager() {
        if (AnalyticsLogger.getInt(0, this, "checkFirst") == 0) {
            AnalyticsLogger.putInt(1, this, "checkFirst");
            AnalyticsLogger.putInt(1, this, "ForOnce");
            pagerAdapter = new AppsPagerAdapter(getSupportFragmentManager(), tabLayout.getTabCount());
            viewPager.setAdapter(pagerAdapter);
            // Page swipes move the selected tab, and the listener added below makes tab taps move
            // the pager.
            TabLayout.TabLayoutOnPageChangeListener pageChangeListener = new TabLayout.TabLayoutOnPageChangeListener(tabLayout);
            viewPager.addOnPageChangeListener(pageChangeListener);
            TabLayout.ViewPagerOnTabSelectedListener tabSelectedListener = new TabLayout.ViewPagerOnTabSelectedListener(viewPager);
            // The tab layout adds a listener only once.
            tabLayout.addOnTabSelectedListener(tabSelectedListener);
        }
    }

    /**
     * Looks up the views by ID in the current content view, so it must run after setContentView;
     * each call reassigns the instance and static fields.
     */
    public final void bindViews() {
        bannerContainer = findViewById(R.id.Adaptive_Banner);
        versionView = findViewById(R.id.tvVersionCodex);
        drawerLayout = findViewById(R.id.Drawer);
        NavigationView navViewRight = findViewById(R.id.Nav_View);
        tabLayout = findViewById(R.id.tabLayoutMain);
        viewPager = findViewById(R.id.viewpager);
        backButton = findViewById(R.id.ivBack);
        searchButton = findViewById(R.id.ivSearch);
        toolbarLayout = findViewById(R.id.Linear_toolbar);
        searchToolbarLayout = findViewById(R.id.Linear_toolbar1);
        searchField = findViewById(R.id.et_search);
        mainLayout = findViewById(R.id.ConMain);
        shareLayout = findViewById(R.id.linearShareApp);
        rateLayout = findViewById(R.id.linearRate);
        LinearLayout moreAppsLayout = findViewById(R.id.linearMoreApps);
        privacyLayout = findViewById(R.id.linearPrivacy);
        LinearLayout versionLayout = findViewById(R.id.linearVersion);
        TextView tvV11 = findViewById(R.id.tv1);
        TextView tvV22 = findViewById(R.id.tv2);

    }

    /**
     * Requests the exit-dialog native ad only with a connection, and in either case ends by
     * placing the current nativeAdViews root into exitDialog, so initExitDialog must have set
     * nativeAdViews first.
     */
    public final void loadNativeAd() {
        if (KeyboardUtils.isInternetAvailable(this)) {
            String adName = getString(R.string.OnBackPressNative);
            DialogExitNativeBinding nativeAdBinding = nativeAdViews;
            FrameLayout nativeFrame = nativeAdBinding.adFrame;
            ProgressBar adProgressBar = nativeAdBinding.pbNative;
            // The ad unit name, frame and progress bar are each checked for null, failing before
            // any ad object is built.
            Intrinsics.checkNotNullParameter(adName, "adId");
            Intrinsics.checkNotNullParameter(nativeFrame, "frameLayout");
            Intrinsics.checkNotNullParameter(adProgressBar, "pbNative");
            y2.n nativeAdBuilder = y2.p_2.f.b;
            iu nativeOptions = new iu();
            g0_2 nativeAdWrapper = new j_2(nativeAdBuilder, this, adName, nativeOptions).d(this, false);
            // The loaded-ad listener is bound to the frame that will show the ad; a
            // RemoteException while registering it is logged and loading goes on without it.
            NativeAdLoadedListener adClickHandler = new NativeAdLoadedListener(this, nativeFrame);
            try {
                nativeAdWrapper.V0(new cx(adClickHandler));
            } catch (RemoteException e) {
                h30.h("Failed to add google native ad listener", e);
            }
            // The state listener receives both the frame and the progress bar; a failure to
            // register it is likewise logged and loading goes on.
            NativeAdStateListener progressListener = new NativeAdStateListener(nativeFrame, adProgressBar);
            try {
                nativeAdWrapper.M2(new t3_2(progressListener));
            } catch (RemoteException e) {
                h30.h("Failed to set AdListener.", e);
            }
            AdLoader adLoader;
            // If building the loader throws, an AdLoader built from a new b3_2 over a new c3_2 is
            // used instead, so adLoader is always assigned before loadAd.
            try {
                adLoader = new AdLoader(this, nativeAdWrapper.b());
            } catch (RemoteException e) {
                h30.e("Failed to build AdLoader.", e);
                c3_2 emptyAdLoader = new c3_2();
                b3_2 emptyImpl = new b3_2(emptyAdLoader);
                adLoader = new AdLoader(this, emptyImpl);
            }
            AdRequest.Builder requestBuilder = new AdRequest.Builder();
            AdRequest adRequest = requestBuilder.build();
            adLoader.loadAd(adRequest);
        }
        // This runs whether or not a request was made above.
        AlertDialog dialog = exitDialog;
        if (dialog != null) {
            // Uses the native ad layout as the exit dialog's content view
            LinearLayout nativeContainer = nativeAdViews.root;
            // With no spacing given, the inflated native layout is the whole dialog body.
            dialog.setView(nativeContainer);
        }
    }

    /**
     * Creates the exit dialog only once, non-cancelable, with a key listener and a
     * finish-on-dismiss listener, but re-inflates and rebinds its native ad layout on every call
     * and resets isNativeAdLoaded to false.
     */
    public final void initExitDialog() {
        if (exitDialog == null) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.RoundedCornersDialogExit);
            builder.setCancelable(false);
            builder.setOnKeyListener(new DialogKeyListener());
            builder.setOnDismissListener(new FinishOnDismissListener(this));
            exitDialog = builder.create();
        }
        isNativeAdLoaded = false;
        LayoutInflater inflater = getLayoutInflater();
        View nativeAdLayout = inflater.inflate(R.layout.dialog_exit_native, null, false);
        // nativeAdId always holds the ID being looked up, so when a lookup returns null the nested
        // checks fall through carrying the ID of the first missing view; the lookup order is
        // adCard, adFrame, btnNo, btnYes, pbNative.
        int nativeAdId = R.id.adCard;
        CardView adCard = ViewBindings.findChildViewById(nativeAdLayout, R.id.adCard);
        if (adCard != null) {
            nativeAdId = R.id.adFrame;
            FrameLayout adFrame = ViewBindings.findChildViewById(nativeAdLayout, R.id.adFrame);
            if (adFrame != null) {
                nativeAdId = R.id.btnNo;
                TextView btnNo = ViewBindings.findChildViewById(nativeAdLayout, R.id.btnNo);
                if (btnNo != null) {
                    nativeAdId = R.id.btnYes;
                    TextView btnYes = ViewBindings.findChildViewById(nativeAdLayout, R.id.btnYes);
                    if (btnYes != null) {
                        nativeAdId = R.id.pbNative;
                        ProgressBar progressBar = ViewBindings.findChildViewById(nativeAdLayout, R.id.pbNative);
                        if (progressBar != null) {
                            // The root is cast to LinearLayout, so a layout with another root type
                            // fails here with a ClassCastException.
                            nativeAdViews = new DialogExitNativeBinding((LinearLayout) nativeAdLayout, adCard, adFrame, btnNo, btnYes, progressBar);
                            // 'No' gets NoButtonClickListener with 0 and 'Yes' gets
                            // ExitClickListener; returning here skips the throw below.
                            nativeAdViews.btnNo.setOnClickListener(new NoButtonClickListener(0, this));
                            nativeAdViews.btnYes.setOnClickListener(new ExitClickListener(this));
                            return;
                        }
                    }
                }
            }
        }
        // If btnNo is absent, for example, nativeAdId holds R.id.btnNo and the message ends with
        // that ID's full resource name.
        String missingId = nativeAdLayout.getResources().getResourceName(nativeAdId);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
