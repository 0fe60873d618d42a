package com.obmeren.camscan.pdf.document.activities

import android.view.View
import androidx.activity.ComponentActivity
import androidx.viewbinding.ViewBinding

/**
 * Binds the root of the activity's content layout with [binder] on first access (a
 * ScreenBindingHolder), so it must not be read before the layout has been set.
 */
fun <T : ViewBinding> ComponentActivity.viewBinding(binder: (View) -> T): Lazy<T> =
    object : ScreenBindingHolder<T>(this) {
        // binder receives the first child of the content frame, and only on the first access.
        override fun bind(root: View): T = binder(root)
    }
