/*
 * Drives the Compose settings screens of the running app by reading and invoking semantics nodes
 * directly, without a Compose test rule. The helpers at the end walk every shown window, collect
 * each ViewRootForTest inside it and flatten its unmerged semantics tree. click() then invokes the
 * innermost clickable node that shows a text, and back() invokes the first node with the Button
 * role; both drain the main looper afterwards, so the next screen is composed before the next
 * lookup. The tests cover moving between rows, the intents the links start, the preferences the
 * switches store, the theme change and the server-fed list of other apps.
 */
package fr.lannevo.lexi

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.media.AudioManager
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatDelegate
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

@RunWith(RobolectricTestRunner::class)
class SettingsTest {
    @get:Rule
    val server = SoundServerRule()

    private val app = ApplicationProvider.getApplicationContext<App>()

    /**
     * The preferences file the switch and theme keys are read back from; every call opens it
     * again.
     */
    private fun prefs() = app.getSharedPreferences("fr.lannevo.lexi_preferences", Context.MODE_PRIVATE)

    /** Robolectric leaves earlier tests' activities alive: a theme change must not recreate them. */
    @Before @After
    fun forgetActivitiesAndTheme() {
        (AppCompatDelegate::class.java.getDeclaredField("sActivityDelegates").apply { isAccessible = true }.get(null) as MutableCollection<*>).clear()
        // Runs both before and after each test, so a night mode chosen in the theme test never
        // carries into the next test.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)
    }

    /** Opens the settings from the main screen's settings button. */
    private fun openSettings(controller: ActivityController<FragmentActivity> = launchApp()): FragmentActivity {
        val activity = controller.get()
        idleUntil { activity.navController.currentDestination?.id == R.id.mainFragment }
        // The !! fails at once if the main screen has no settings button.
        activity.findViewById<View>(R.id.settings_button)!!.performClick()
        // A row's text is awaited as well, because the destination changes before Compose has
        // drawn the rows.
        idleUntil { activity.navController.currentDestination?.id == R.id.settingsFragment && "Gestes" in activity.composeTexts() }
        return activity
    }

    @Test
    fun rowsOpenTheirScreensAndBackLeavesThem() {
        val activity = openSettings()
        // Each row is paired with a text that appears only on the screen the row opens.
        for ((row, inside) in listOf("Gestes" to "Maracas", "Affichage" to "Thème", "Lecture" to "File d'attente",
                "Communauté" to "Proposer un son", "Vie privée" to "Publicité")) {
            activity.click(row)
            idleUntil { inside in activity.composeTexts() }
            activity.back()
            // A text found on the settings root, which shows that back returned there.
            idleUntil { "Nos autres applications" in activity.composeTexts() }
        }
        activity.click("Communauté")
        // Each click starts an activity that the shadow application records, and
        // nextStartedActivity returns them in order, so each step of the map takes the intent its
        // own click produced.
        val started = listOf("Proposer un son", "Noter l'application", "Partager l'application", "Facebook").map {
            activity.click(it)
            shadowOf(app).nextStartedActivity
        }
        assertEquals(listOf(Intent.ACTION_CHOOSER, Intent.ACTION_VIEW, Intent.ACTION_CHOOSER, Intent.ACTION_VIEW), started.map { it.action })
        // The suggestion goes through a chooser; its inner intent carries the mail message type.
        assertEquals("message/rfc822", started[0].getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.type)
        assertEquals("market://details?id=fr.lannevo.lexi", started[1].dataString)
        // The shared text ends with the app's store id.
        assertTrue(started[2].getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT)!!.endsWith("id=fr.lannevo.lexi"))
        assertEquals("https://www.facebook.com/sample.studio", started[3].dataString)
        activity.back()
        activity.click("Vie privée")
        activity.click("Publicité")
        activity.click("Politique de confidentialité")
        // The privacy link carries this package as its last query parameter.
        assertTrue(shadowOf(app).nextStartedActivity.dataString!!.endsWith("&package=fr.lannevo.lexi"))
        activity.back()
        activity.back()
        idleUntil { activity.navController.currentDestination?.id == R.id.mainFragment }
    }

    @Test
    fun switchesAreStoredAndSurpriseRaisesTheVolume() {
        val activity = openSettings()
        val prefs = prefs()
        // Each switch is clicked exactly once, so every stored value below is the result of a
        // single toggle.
        for ((screen, switches) in listOf("Gestes" to listOf("Maracas", "Proximité"),
                "Lecture" to listOf("Mode surprise", "File d'attente"), "Affichage" to listOf("Effet de profondeur"))) {
            activity.click(screen)
            switches.forEach { activity.click(it) }
            activity.back()
        }
        // Values are read by key, in the order the switches were clicked; true and false both
        // being stored shows that each click was written.
        assertEquals(listOf(true, true, true, false, false),
            listOf("MaracasMode", "ProximityMode", "SurpriseMode", "PlaylistMode", "ParallaxEnabled").map { prefs.all[it] })
        activity.back()
        idleUntil { activity.navController.currentDestination?.id == R.id.mainFragment }
        val audio = app.getSystemService(Context.AUDIO_SERVICE) as AudioManager
        // The music volume starts low, at 1, so raising it is visible.
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, 1, 0)
        val grid = activity.findViewById<RecyclerView>(R.id.soundRV)!!
        // Looked up again on each call, because the grid can rebind its view holders.
        val cell = { grid.findViewHolderForAdapterPosition(0)?.itemView?.findViewById<View>(R.id.sound_container) }
        // A click before the cell has its listener would do nothing.
        idleUntil { cell()?.hasOnClickListeners() == true }
        cell()!!.performClick()
        // Surprise mode, switched on above, raises the music volume to its maximum when a sound is
        // played.
        assertEquals(audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC), audio.getStreamVolume(AudioManager.STREAM_MUSIC))
    }

    @Test
    fun themeChoiceIsStoredAndApplied() {
        // The controller is kept because the recreated activity is reached through it, not through
        // the first instance.
        val controller = launchApp()
        val activity = openSettings(controller)
        activity.click("Affichage")
        assertTrue("Automatique" in activity.composeTexts())
        activity.click("Thème")
        assertTrue(activity.composeTexts().containsAll(listOf("Clair", "Sombre", "Automatique")))
        activity.click("Sombre")
        // The stored value is AppCompatDelegate's night-mode constant; 0 is read back only if the
        // key is missing.
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, prefs().getInt("DarkMode", 0))
        // The activity is recreated in night mode, back on the display screen that shows the choice.
        idleUntil { controller.get() != activity && "Sombre" in controller.get().composeTexts() }
        // The recreated activity's configuration has its night bits set.
        assertEquals(Configuration.UI_MODE_NIGHT_YES, controller.get().resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK)
    }

    @Test
    fun otherAppsComeFromTheServerWithoutThisApp() {
        val activity = openSettings()
        // The list comes from the server, so its entries are awaited before being read.
        idleUntil { "Grégory" in activity.composeTexts() }
        val texts = activity.composeTexts()
        // No entry stands for this app itself.
        assertFalse(texts.any { it.startsWith("Cette application") })
        // The upcoming app is dimmed under the "soon" overlay, and its card takes no taps.
        assertEquals(2, texts.count { it == "Bientôt disponible" })
        // The card under the "soon" overlay has a clickable node marked Disabled, while the
        // available app's card does not.
        assertTrue(SemanticsProperties.Disabled in activity.clickable("Maracas").config)
        assertFalse(SemanticsProperties.Disabled in activity.clickable("Grégory").config)
        activity.click("Les répliques de Grégory")
        // Tapping an available app opens its store page.
        assertEquals("market://details?id=fr.lannevo.gregory", shadowOf(app).nextStartedActivity.dataString)
    }

    /**
     * A node can carry several text entries, and all of them are kept.
     */
    private fun Activity.composeTexts(): List<String> = nodes().flatMap { it.config.getOrNull(SemanticsProperties.Text)?.map { t -> t.text } ?: listOf() }

    /**
     * The decor view is listed along with rootViews(), so distinct() drops it when it appears
     * twice.
     */
    private fun Activity.nodes(): List<SemanticsNode> = (listOf(window.decorView) + rootViews()).distinct().flatMap { composeRoots(it) }
        .flatMap { all(it.semanticsOwner.unmergedRootSemanticsNode) }

    /**
     * Pre-order, parent before children, so in nodes() a clickable descendant comes after its
     * clickable ancestor; that is why clickable() takes the last match, the innermost.
     */
    private fun all(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { all(it) }

    /**
     * Hidden views are skipped, so screens still on the back stack never match a text.
     */
    private fun composeRoots(view: View): List<ViewRootForTest> = when {
        !view.isShown -> listOf()
        view is ViewRootForTest -> listOf(view)
        view is ViewGroup -> (0 until view.childCount).flatMap { composeRoots(view.getChildAt(it)) }
        else -> listOf()
    }

    /** The innermost clickable node that shows [text]. */
    private fun Activity.clickable(text: String): SemanticsNode = nodes().last { node ->
        SemanticsActions.OnClick in node.config && all(node).any { it.config.getOrNull(SemanticsProperties.Text)?.any { t -> t.text == text } == true }
    }

    /**
     * Throws NoSuchElementException when no shown clickable node has that text.
     */
    private fun Activity.click(text: String) = perform(clickable(text))

    /** LexiAppBar's back button. */
    private fun Activity.back() = perform(nodes().first { it.config.getOrNull(SemanticsProperties.Role) == Role.Button })

    private fun perform(node: SemanticsNode) {
        // Invokes the click action directly instead of sending a touch; the !! fails if the action
        // has no lambda.
        node.config[SemanticsActions.OnClick].action!!.invoke()
        // Drains the main looper so recomposition and navigation finish before the next lookup.
        shadowOf(Looper.getMainLooper()).idle()
    }
}
