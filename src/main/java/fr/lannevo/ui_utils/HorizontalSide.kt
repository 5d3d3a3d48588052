/*
 * Names one of the two horizontal edges: left or right.
 */
package fr.lannevo.ui_utils

enum class HorizontalSide {
    Left,
    Right,
}
