/*
 * Runs the home screen. onCreate builds the view bindings, wires the file list, the click targets,
 * the drawer menu and a rate bottom sheet, then starts the ad loads and posts the content reveal
 * to run after it returns. onResume rebuilds the PDF list from every saved folder each time the
 * screen comes back. onClick and onNavigationItemSelected share one helper that starts the chosen
 * screen, and ScanOptionActivity is the fallback for any id they do not name.
 */
package com.obmeren.camscan.pdf.document.activities;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.MenuItem;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.navigation.NavigationView;
import com.obmeren.camscan.pdf.document.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;

import app.ads.InterstitialAds;
import app.ads.NativeAdHolder;
import app.callbacks.BottomSheetDismissListener;
import app.callbacks.FileResultCallback;
import app.callbacks.FilesActivity;
import app.callbacks.NativeAdLoadRunnable;
import app.callbacks.OpenDrawerClickListener;
import app.callbacks.RateLaterClickListener;
import app.callbacks.ShowContentRunnable;
import app.coroutines.Dialogs;
import app.files.adapter.FileAdapter;
import app.ui.binding.AdSplashBinding;
import app.ui.binding.AdViewBinding;
import app.ui.binding.ButtonsBinding;
import app.ui.binding.ContentBinding;
import app.ui.binding.DrawerBinding;
import app.ui.binding.IconPairBinding;
import app.ui.binding.MainScreenBinding;
import app.ui.binding.RecyclerBinding;
import app.ui.binding.ShimmerCardBinding;
import kotlin.Unit;
import options.FileOptions;
import uitasks.MainContentRunnable;

/**
 * Home screen: a drawer and cards that open scanning, more options and the saved files, the list
 * of saved PDFs (or an empty state), a native ad slot and a rate prompt in a bottom sheet. Back
 * offers the rate dialog, whose "Exit" closes the app.
 */
public final class MainActivity extends FilesActivity implements View.OnClickListener,
        NavigationView.OnNavigationItemSelectedListener {
    public static final int CLASS_INIT = 0;
    /**
     * Created in onCreate and shown by the rate button; it is null before that.
     */
    public BottomSheetDialog bottomSheetDialog;
    /**
     * Builds the bindings bottom-up, because each outer binding takes its inner ones in its
     * constructor. The order is the native card, then the content, list and icon pair, then the
     * app bar, and last the drawer.
     */
    public final ScreenBindingHolder<DrawerBinding> binding = new ScreenBindingHolder<DrawerBinding>(this) {
        @Override
        protected DrawerBinding bind(View root) {
            View bar = find(root, R.id.appBarMain);
            View content = find(bar, R.id.contentMain);
            View card = find(content, R.id.includeNative);
            ShimmerCardBinding shimmerCard = new ShimmerCardBinding((ConstraintLayout) card, find(card, R.id.adContainer),
                    find(card, R.id.cardMain), find(card, R.id.cardScreen), find(card, R.id.shimmer));
            ContentBinding contentBinding = new ContentBinding((ConstraintLayout) content, find(content, R.id.topLayout),
                    find(content, R.id.bottomLayout), find(content, R.id.ivBottom), find(content, R.id.ivTop), shimmerCard,
                    find(content, R.id.topText), find(content, R.id.topText2));
            View list = find(bar, R.id.recycler);
            View icons = find(bar, R.id.iconPair);
            IconPairBinding iconPair = new IconPairBinding((ConstraintLayout) icons, find(icons, R.id.ivFirst),
                    find(icons, R.id.tvSlash), find(icons, R.id.ivSecond), find(icons, R.id.textView3));
            MainScreenBinding main = new MainScreenBinding((CoordinatorLayout) bar, find(bar, R.id.fab),
                    find(bar, R.id.bottomAppBar), find(bar, R.id.mainScreen), contentBinding,
                    new RecyclerBinding((ConstraintLayout) list, find(list, R.id.list)), find(bar, R.id.scrollView),
                    find(bar, R.id.coordMainMobileNavigation), find(bar, R.id.coordinatorLayout), iconPair,
                    AdViewBinding.bind(find(bar, R.id.bannerLayout)), find(bar, R.id.bottomNav));
            // The root is passed twice, as the binding's root and as drawer, which
            // onNavigationItemSelected uses to close the menu.
            return new DrawerBinding((DrawerLayout) root, (DrawerLayout) root, main, find(root, R.id.navigationView));
        }
    };

    public MainActivity() {
        super(R.layout.activity_main);
    }

    public DrawerBinding getBinding() {
        return binding.getValue();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Runs first so the layout is in place before the bindings and findViewById look up views.
        super.onCreate(savedInstanceState);
        MainScreenBinding main = getBinding().content;
        setFileOptions(new FileOptions(this, this));
        // The adapter works on the same list that onResume clears and refills, so every change to
        // that list must be followed by a notify call.
        setAdapter(new FileAdapter(this, getFiles(), null, this));
        main.recycler.list.setLayoutManager(new LinearLayoutManager(this));
        main.recycler.list.setAdapter(getAdapter());
        // A confirmed delete that empties the list shows the empty state.
        setResultCallback(deleted -> {
            if (getFiles().isEmpty()) {
                new MainContentRunnable(main, this, 1).run();
            }
            // The callback has a Kotlin function type, so the lambda must return Unit.
            return Unit.INSTANCE;
        });
        findViewById(R.id.menuButton).setOnClickListener(new OpenDrawerClickListener(this));
        // Each of these ids, like the fab below, is routed through this activity's onClick.
        for (int id : new int[]{R.id.rateButton, R.id.scanCard, R.id.moreCard, R.id.savedCard}) {
            findViewById(id).setOnClickListener(this);
        }
        // The fab's id matches none of the cases named in onClick, so it opens ScanOptionActivity.
        main.fab.setOnClickListener(this);
        getBinding().navigationView.setNavigationItemSelectedListener(this);

        // Inflated with no parent. The sheet's binding is assembled by hand, and its root becomes
        // the dialog's content.
        View sheetView = getLayoutInflater().inflate(R.layout.screen_bottom_sheet, null, false);
        ButtonsBinding sheet = new ButtonsBinding((ConstraintLayout) sheetView,
                AdSplashBinding.bind(ScreenBindingHolder.find(sheetView, R.id.sheetAd)),
                ScreenBindingHolder.find(sheetView, R.id.btnFirst), ScreenBindingHolder.find(sheetView, R.id.sheetContent),
                ScreenBindingHolder.find(sheetView, R.id.flow), ScreenBindingHolder.find(sheetView, R.id.btnSecond),
                ScreenBindingHolder.find(sheetView, R.id.title));
        bottomSheetDialog = new BottomSheetDialog(this);
        bottomSheetDialog.setContentView(sheet.getRoot());
        sheet.primaryButton.setOnClickListener(new RateLaterClickListener(this));
        sheet.secondaryButton.setOnClickListener(new BottomSheetDismissListener(this));
        // The sheet's ad is requested now, while the dialog is still hidden.
        NativeAdHolder.loadNativeAd(new NativeAdHolder(this), sheet.splash.splashShimmer, sheet.splash.nativeAdContainer,
                R.layout.large_nativead, getString(R.string.screen_native_ad), null, null, 48);

        // The home ad is requested while the content is hidden; the content shows again after.
        new NativeAdLoadRunnable(main, this).run();
        InterstitialAds.holder.getInstance().loadAd(this);
        // Posting to the main looper runs ShowContentRunnable after onCreate returns and after any
        // messages already queued, not inline.
        new Handler(getMainLooper()).post(new ShowContentRunnable(this));
    }

    /**
     * Lists the saved PDFs again, so files made, renamed or deleted elsewhere show.
     */
    @Override
    public void onResume() {
        super.onResume();
        // Clearing and notifying before the scan stops the adapter from showing files that may no
        // longer exist while the new list is built.
        getFiles().clear();
        getAdapter().notifyDataSetChanged();
        ArrayList<File> pdfs = new ArrayList<>();
        // PDFs are collected folder by folder in the order of FOLDERS and handed over as one
        // array. With two folders holding 3 and 2 files, FileResultCallback receives 5 files, the
        // first folder's three coming first.
        for (String folder : SavedFilesActivity.FOLDERS) {
            Collections.addAll(pdfs, SavedFilesActivity.listPdfs(this, folder));
        }
        new FileResultCallback(this).onChanged(pdfs.toArray(new File[0]));
    }

    @Override
    public void onClick(View view) {
        // rateButton opens the sheet, and moreCard and savedCard open their own screens. scanCard,
        // the fab and any other id fall through to ScanOptionActivity.
        int id = view.getId();
        if (id == R.id.rateButton) {
            bottomSheetDialog.show();
        } else {
            open(id == R.id.moreCard ? MoreOptionsActivity.class
                    : id == R.id.savedCard ? SavedFilesActivity.class : ScanOptionActivity.class);
        }
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The drawer closes before the next screen starts. Menu ids other than the two named here
        // open ScanOptionActivity, and returning true marks the item as selected.
        getBinding().drawer.closeDrawers();
        open(id == R.id.navMoreOptions ? MoreOptionsActivity.class
                : id == R.id.navSavedFiles ? SavedFilesActivity.class : ScanOptionActivity.class);
        return true;
    }

    private void open(Class<?> screen) {
        startActivity(new Intent(this, screen));
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed is not called, so back alone does not finish the activity and
        // leaving goes through the dialog.
        Dialogs.showRateDialog(this, "Exit");
    }
}
