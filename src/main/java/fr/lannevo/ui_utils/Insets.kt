/*
 * Four edge sizes plus a visibility flag, held as Compose state so readers recompose; only
 * module-internal code may write them.
 */
package fr.lannevo.ui_utils

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue

class Insets {
    var left by mutableStateOf(0); internal set
    var top by mutableStateOf(0); internal set
    var right by mutableStateOf(0); internal set
    var bottom by mutableStateOf(0); internal set
    var isVisible by mutableStateOf(true); internal set
}
