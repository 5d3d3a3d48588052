/*
 * View helpers for system bars and navigation: applying window insets on top of a view's first
 * padding, switching the status bar icons between dark and light, and wiring a toolbar's back
 * arrow to the navigation controller.
 */
package fr.lannevo.utils

import android.os.Build
import android.view.View
import android.view.WindowInsets
import androidx.appcompat.widget.Toolbar
import androidx.core.view.doOnAttach
import androidx.navigation.findNavController

/**
 * Calls f with the view's insets each time they are applied, along with the padding the view had
 * when this was set, so paddings can be computed from it instead of piling up.
 */
fun View.doOnApplyWindowInsets(f: (View, WindowInsets, InitialPadding) -> Unit) {
    // The padding is captured once, here; padding changes made later by f do not move this base.
    val initialPadding = InitialPadding(paddingLeft, paddingTop, paddingRight, paddingBottom)
    setOnApplyWindowInsetsListener { v, insets ->
        f(v, insets, initialPadding)
        // The insets are passed on unconsumed, so the view's children still receive them.
        insets
    }
    // Insets are only dispatched to attached views
    doOnAttach { it.requestApplyInsets() }
}

/**
 * Dark status bar icons, for a light background behind the status bar.
 */
fun View.setLightStatusBar() {
    // Below API 23 the light status bar flag does not exist, so nothing changes there.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
        systemUiVisibility = systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
    }
}

fun View.clearLightStatusBar() {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
        // Clears only that bit and keeps the other system UI flags, since the mask is all ones
        // except that bit.
        systemUiVisibility = systemUiVisibility and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
    }
}

/**
 * Shows a back arrow that goes back in the navigation graph holding the toolbar.
 */
fun Toolbar.configureBackButton() {
    setNavigationIcon(androidx.appcompat.R.drawable.abc_ic_ab_back_material)
    // findNavController on the clicked view looks up through its parents for a navigation host, so
    // the toolbar has to sit inside one or this throws.
    setNavigationOnClickListener { it.findNavController().popBackStack() }
}
