package com.obmeren.camscan.pdf.document.activities;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.android.material.tabs.TabLayout;
import com.obmeren.camscan.pdf.document.R;

import java.io.File;

import app.callbacks.FilesActivity;
import app.callbacks.SavedFilesBackClickListener;
import app.files.adapter.FileAdapter;
import app.ui.binding.HeaderBinding;
import app.ui.binding.RelativeListBinding;
import app.ui.binding.TabsBinding;
import kotlin.Unit;
import models.FileItem;
import options.FileOptions;

/**
 * Lists the PDFs the app saved, one tab per folder: scanned, merged and signed. Each row opens,
 * renames, shares, saves a copy of or deletes its file through FilesActivity.onItemAction; an
 * empty folder shows the no-data image.
 */
public final class SavedFilesActivity extends FilesActivity implements TabLayout.OnTabSelectedListener {
    /**
     * The tab shown first. It indexes FOLDERS, so it must stay below FOLDERS.length.
     */
    public static final int defaultTab = 0;
    /**
     * The folders under getExternalFilesDir that hold the saved PDFs, in tab order.
     */
    public static final String[] FOLDERS = {"scanned_pdf_files", "Merged_pdf_files", "signature_files"};
    /**
     * Set in onCreate. showFolder and showList read it, so neither may run before onCreate has
     * built the page.
     */
    public RelativeListBinding listBinding;
    public final ScreenBindingHolder<TabsBinding> binding = new ScreenBindingHolder<TabsBinding>(this) {
        @Override
        protected TabsBinding bind(View root) {
            return new TabsBinding((ConstraintLayout) root, find(root, R.id.container),
                    HeaderBinding.bind(find(root, R.id.headerLayout)), find(root, R.id.tabs));
        }
    };

    public SavedFilesActivity() {
        super(R.layout.activity_saved_files);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The holder reads the first child of the content frame, so this must follow
        // super.onCreate.
        TabsBinding tabsBinding = binding.getValue();
        tabsBinding.header.backButton.setOnClickListener(new SavedFilesBackClickListener(this));
        tabsBinding.header.headerText.setText(R.string.screen_saved_files);
        // The page is inflated with the container only for its layout params. Passing true would
        // return the container rather than the page root that the binding below needs.
        View page = getLayoutInflater().inflate(R.layout.screen_relative_list, tabsBinding.container, false);
        tabsBinding.container.addView(page);
        listBinding = new RelativeListBinding((ConstraintLayout) page, ScreenBindingHolder.find(page, R.id.rootLayout),
                ScreenBindingHolder.find(page, R.id.noDataImage), ScreenBindingHolder.find(page, R.id.list));
        setFileOptions(new FileOptions(this, this));
        setAdapter(new FileAdapter(this, getFiles(), null, this));
        listBinding.list.setLayoutManager(new LinearLayoutManager(this));
        listBinding.list.setAdapter(getAdapter());
        // A confirmed delete has removed the row; an emptied folder shows the no-data image.
        setResultCallback(deleted -> {
            showList();
            return Unit.INSTANCE;
        });
        tabsBinding.tabs.addOnTabSelectedListener(this);
        // Adding the listener does not report the tab that is already selected, so the first
        // folder is loaded here.
        showFolder(defaultTab);
    }

    /**
     * Fills the list with the PDFs of FOLDERS[tab], with the size and date the home list shows.
     */
    public void showFolder(int tab) {
        // The list is refilled in place and then redrawn once, after the whole folder has been
        // read.
        getFiles().clear();
        for (File file : listPdfs(this, FOLDERS[tab])) {
            getFiles().add(FileItem.of(this, file));
        }
        getAdapter().notifyDataSetChanged();
        showList();
    }

    /**
     * The list covers the no-data image; it is hidden while there are no files.
     */
    public void showList() {
        listBinding.list.setVisibility(getFiles().isEmpty() ? View.GONE : View.VISIBLE);
    }

    /**
     * The .pdf files in the app's external files folder of that name (an empty array if none).
     */
    public static File[] listPdfs(Context context, String folder) {
        // Only names ending in lowercase ".pdf" are listed. listFiles gives no fixed order, so
        // rows follow the file system's order.
        File[] pdfs = context.getExternalFilesDir(folder).listFiles((dir, name) -> name.endsWith(".pdf"));
        return pdfs == null ? new File[0] : pdfs;
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // The tab position indexes FOLDERS, so each tab must match a folder in the same order.
        showFolder(tab.getPosition());
    }

    /**
     * Leaving a tab needs no cleanup, because the next selection clears the list.
     */
    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
    }

    /**
     * A reselected tab keeps the list it already shows.
     */
    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }
}
