/*
 * Brings window insets into Compose: ProvideDisplayInsets listens for the insets applied to the
 * hosting view, copies the status bars into one remembered DisplayInsets, and publishes that
 * object through DisplayInsetsAmbient. statusBarsHeightPlus reads it to size a space. Only
 * statusBars is written here.
 */
package fr.lannevo.ui_utils

import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.unit.Dp
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.doOnAttach

/**
 * Window insets of the composition, in pixels. Empty unless ProvideDisplayInsets fills it.
 */
val DisplayInsetsAmbient = staticCompositionLocalOf { DisplayInsets() }

/**
 * Keeps DisplayInsetsAmbient's status bars up to date with the insets applied to the
 * composition's view, for the content (statusBarsHeightPlus reads them).
 */
@Composable
fun ProvideDisplayInsets(content: @Composable () -> Unit) {
    val view = LocalView.current
    // remember keeps one DisplayInsets across recompositions; the listener changes it in place
    // rather than providing a new object.
    val displayInsets = remember { DisplayInsets() }

    // Keyed on the view, so a new host view gets its own listener and the old view's listener is
    // removed in onDispose.
    DisposableEffect(view) {
        ViewCompat.setOnApplyWindowInsetsListener(view) { _, windowInsets ->
            displayInsets.statusBars.update(windowInsets, WindowInsetsCompat.Type.statusBars())
            // The insets are returned unchanged, so the view's children still receive them.
            windowInsets
        }
        // requestApplyInsets only reaches attached views, so the request waits for attachment.
        view.doOnAttach { it.requestApplyInsets() }
        onDispose {
            ViewCompat.setOnApplyWindowInsetsListener(view, null)
        }
    }

    CompositionLocalProvider(DisplayInsetsAmbient provides displayInsets, content = content)
}

/**
 * Copies the edges of the given inset type and whether it is visible; for example, a status bar
 * inset of 63 px at the top gives top = 63 and 0 on the other sides.
 */
private fun Insets.update(windowInsets: WindowInsetsCompat, type: Int) {
    val insets = windowInsets.getInsets(type)
    left = insets.left
    top = insets.top
    right = insets.right
    bottom = insets.bottom
    isVisible = windowInsets.isVisible(type)
}

/**
 * The height of the status bars plus the given space.
 */
fun Modifier.statusBarsHeightPlus(additional: Dp): Modifier = composed {
    val statusBars = DisplayInsetsAmbient.current.statusBars
    // The pixel top becomes dp with the current density before the extra space is added: at
    // density 2, 48 px plus 8.dp gives 32 dp.
    height(with(LocalDensity.current) { statusBars.top.toDp() } + additional)
}
