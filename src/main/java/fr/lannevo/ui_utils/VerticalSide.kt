/*
 * Names the two vertical edges, Top and Bottom, as a closed set.
 */
package fr.lannevo.ui_utils

enum class VerticalSide {
    Top, Bottom
}
