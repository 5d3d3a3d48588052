package fr.lannevo.lexi.ui.view

/**
 * A plain val, not const, so it cannot serve where a compile-time constant is required.
 */
val UPDATE_REQUEST_CODE = 786
