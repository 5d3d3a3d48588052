/*
 * Groups one Insets holder per system area: bars, gestures, navigation, status, keyboard.
 */
package fr.lannevo.ui_utils

class DisplayInsets {
    val systemBars = Insets()
    val systemGestures = Insets()
    val navigationBars = Insets()
    @Suppress("MemberVisibilityCanBePrivate")
    val statusBars = Insets()
    val ime = Insets()
}
