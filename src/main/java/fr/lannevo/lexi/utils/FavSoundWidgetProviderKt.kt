package fr.lannevo.lexi.utils

/**
 * Set on tap intents of widgets that have a sound; onReceive plays that sound on it.
 */
const val ACTION_PLAY_SOUND = "fr.lannevo.WIDGET_PLAY_SOUND"
