/*
 * Checks, against the stub sound server, that startup lands on the main grid with the served
 * sounds and that each screen opens from the one that leads to it. The navigation test drives the
 * app's nav controller directly instead of tapping. After every navigate or pop it waits for the
 * current destination, so each next action starts from the screen it belongs to.
 */
package fr.lannevo.lexi

import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import fr.lannevo.lexi.model.Sound
import fr.lannevo.lexi.ui.view.MainFragment
import fr.lannevo.lexi.ui.view.MainFragmentDirections
import fr.lannevo.lexi.ui.view.SoundSheetFragmentDirections
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class StartTest {
    @get:Rule
    val server = SoundServerRule()

    @Test
    fun launcherReachesTheGridWithTheServerSounds() {
        val activity = launchApp().get()
        idleUntil { activity.navController.currentDestination?.id == R.id.mainFragment }
        val host = activity.supportFragmentManager.fragments.filterIsInstance<NavHostFragment>().first()
        // The cast holds only once the main fragment is the primary navigation fragment, which the
        // wait above ensures.
        val main = host.childFragmentManager.primaryNavigationFragment as MainFragment
        val grid = main.requireView().findViewById<RecyclerView>(R.id.soundRV)
        idleUntil { grid.adapter!!.itemCount == 5 }
        assertTrue(activity.visibleTexts().containsAll(listOf("Bonjour", "Merci beaucoup", "Bravo")))
    }

    @Test
    fun everyDestinationOpensFromItsSource() {
        val activity = launchApp().get()
        val nav = activity.navController
        idleUntil { nav.currentDestination?.id == R.id.mainFragment }
        // LoadingFragment leaves at its start: Home is reached from it before it starts.
        nav.navigate(R.id.loadingFragment)
        nav.navigate(R.id.to_home)
        idleUntil { nav.currentDestination?.id == R.id.homeFragment }
        // The pop is not inclusive: Home and Loading are popped and the main grid stays, which is
        // the start point the loop needs.
        nav.popBackStack(R.id.mainFragment, false)
        for ((action, destination) in listOf(R.id.toSettings to R.id.settingsFragment, R.id.toSearch to R.id.searchFragment)) {
            nav.navigate(action)
            idleUntil { nav.currentDestination?.id == destination }
            // Each action is defined from the main grid, so the loop pops back to it before trying
            // the next pair.
            nav.popBackStack()
            idleUntil { nav.currentDestination?.id == R.id.mainFragment }
        }
        nav.navigate(MainFragmentDirections.showContextSheet(Sound(name = "Bonjour", res = "bonjour", speaker = "Alice")))
        idleUntil { nav.currentDestination?.id == R.id.soundSheetFragment }
        idleUntil { activity.visibleTexts().contains("Alice") }
        nav.navigate(SoundSheetFragmentDirections.toSpeaker("Alice"))
        idleUntil { nav.currentDestination?.id == R.id.speakerFragment }
        assertEquals(R.id.speakerFragment, nav.currentDestination?.id)
    }
}
