/*
 * Prints rather than asserts: the test passes once the wait ends, and its output is the list of
 * texts visible at that point.
 */
package fr.lannevo.lexi

import androidx.recyclerview.widget.RecyclerView
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Starts the app in Robolectric, the host that stands in for a phone here (README, "Start"): the
 * stub sound server, then the launcher activity; waits for the sync and the downloads, then
 * prints what the screen shows.
 */
@RunWith(RobolectricTestRunner::class)
class StartApp {
    @get:Rule
    val server = SoundServerRule()

    @Test
    fun start() {
        val activity = launchApp().get()
        idleUntil {
            // The grid is looked up on every check because it is null until its screen is shown;
            // the !! below takes any grid it finds to already have its adapter.
            val grid = activity.findViewById<RecyclerView?>(R.id.soundRV)
            grid != null && grid.adapter!!.itemCount > 0 &&
                activity.visibleTexts().none { it.startsWith("Téléchargement") }
        }
        println("=== Lexi shows ===")
        activity.visibleTexts().forEach { println(it) }
    }
}
