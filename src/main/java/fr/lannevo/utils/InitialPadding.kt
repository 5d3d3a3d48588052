/*
 * Holds four integer padding values, one for each side: left, top, right and bottom.
 */
package fr.lannevo.utils

data class InitialPadding(val left: Int, val top: Int, val right: Int, val bottom: Int)
