package com.obmeren.camscan.pdf.document.activities;

import android.view.View;
import android.view.ViewGroup;

import androidx.activity.ComponentActivity;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kotlin.Lazy;

/**
 * Binds the layout root of an activity (the first child of its content frame) on the first call
 * and keeps the binding. MainActivity, ScanOptionActivity, SelectFilesActivity and
 * SavedFilesActivity say in bind which views their binding takes; Kotlin screens use viewBinding.
 */
public abstract class ScreenBindingHolder<T extends ViewBinding> implements Lazy<T> {
    public final ComponentActivity activity;
    /**
     * Null until the first getValue. After that the same binding is returned for the holder's
     * whole life.
     */
    public T binding;

    public ScreenBindingHolder(ComponentActivity activity) {
        this.activity = activity;
    }

    protected abstract T bind(View root);

    @Override
    public T getValue() {
        if (this.binding == null) {
            // Before the layout is set, the content frame has no child, so root is null and bind
            // cannot succeed.
            this.binding = bind(((ViewGroup) this.activity.findViewById(android.R.id.content)).getChildAt(0));
        }
        return this.binding;
    }

    @Override
    public boolean isInitialized() {
        return this.binding != null;
    }

    /**
     * Looks up a view below root; a missing one throws NullPointerException naming its id.
     */
    public static <V extends View> V find(View root, int id) {
        V view = ViewBindings.findChildViewById(root, id);
        if (view == null) {
            // The resource name rather than the number is put in the message, so the missing view
            // can be found in the layout.
            String missingId = root.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        return view;
    }
}
