package com.obmeren.camscan.pdf.document.activities

import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.viewbinding.ViewBinding

/**
 * Binds the root of the activity's content layout with [bind] on first access, so it must not be
 * read before the layout has been set.
 */
fun <T : ViewBinding> ComponentActivity.viewBinding(bind: (View) -> T): Lazy<T> =
    lazy(LazyThreadSafetyMode.NONE) {
        bind(findViewById<ViewGroup>(android.R.id.content).getChildAt(0))
    }
