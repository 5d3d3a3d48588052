/*
 * Drives the favourite-sound widget through Robolectric's shadow widget manager. A widget is
 * placed, and its configuration activity is found through the configure intent and operated
 * through its Compose semantics nodes. The tests then check the widget's text, its taps, a resize
 * and a lost sound file. The field id, set by openConfiguration, is what widgetText and repo read,
 * so every test first calls openConfiguration or configuredWidget.
 */
package fr.lannevo.lexi

import android.app.Activity
import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Intent
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.SemanticsPropertyKey
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.core.os.bundleOf
import androidx.test.core.app.ApplicationProvider
import fr.lannevo.lexi.media.SoundPlayer
import fr.lannevo.lexi.ui.view.WidgetConfigurationActivity
import fr.lannevo.lexi.utils.FavSoundWidgetProvider
import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class WidgetTest {
    @get:Rule
    val server = SoundServerRule()

    private val app = ApplicationProvider.getApplicationContext<App>()
    private val widgets = shadowOf(AppWidgetManager.getInstance(app))
    private var id = 0
    /**
     * The repository is read from the provider instance the shadow keeps for this id, so it works
     * only after a widget is placed.
     */
    private val repo get() = (widgets.getAppWidgetProviderFor(id) as FavSoundWidgetProvider).widgetRepo

    private fun widgetText() = widgets.getViewFor(id).findViewById<TextView>(R.id.text).text.toString()

    /** The sound the widget receiver's player is playing, if any. */
    private fun playing(): String? {
        val receiver = shadowOf(app).registeredReceivers.map { it.broadcastReceiver }.filterIsInstance<FavSoundWidgetProvider>().single()
        // The player sits in a private field named soundPlayer and is read by reflection, so
        // renaming that field breaks this helper.
        val player = FavSoundWidgetProvider::class.java.getDeclaredField("soundPlayer").apply { isAccessible = true }.get(receiver) as SoundPlayer
        // The playlist head counts only while the player is playing; the !! takes the playlist to
        // hold a value.
        return player.playlist.value!!.firstOrNull()?.res?.takeIf { player.isPlaying }
    }

    /** Syncs the sounds from the launcher, places a widget and opens its configuration as the home screen does. */
    @Suppress("UNCHECKED_CAST")
    private fun openConfiguration(): WidgetConfigurationActivity {
        launchApp()
        id = widgets.createWidget(FavSoundWidgetProvider::class.java, R.layout.widget_large)
        idleUntil { widgetText() == "Aucun son pour ce widget" }
        val intent = Intent(AppWidgetManager.ACTION_APPWIDGET_CONFIGURE).setPackage(app.packageName)
            .putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, id)
        // Resolving the configure intent, rather than naming the class, also checks that the
        // activity answers that intent.
        val type = Class.forName(app.packageManager.resolveActivity(intent, 0)!!.activityInfo.name)
        val config = Robolectric.buildActivity(type as Class<WidgetConfigurationActivity>, intent).setup().get()
        // Waits until all five sounds are playable, so that preview and selection have files to
        // use.
        idleUntil { config.viewModel.sounds.value.orEmpty().count { it.isPlayable() } == 5 }
        return config
    }

    /** A widget configured with "Au revoir" (description "Pour partir"). */
    private fun configuredWidget() = openConfiguration().also {
        it.tap(SemanticsProperties.Text, "Au revoir")
        idleUntil { widgetText() == "Pour partir" }
    }

    @Test
    fun configurationFiltersPreviewsAndSelectsTheWidgetSound() {
        val config = openConfiguration()
        // The first node that accepts text is the search field. Neither remaining name contains
        // "bruno", so the filter matches these sounds on more than their names.
        config.nodes().first { SemanticsActions.SetText in it.config }.config[SemanticsActions.SetText].action!!(AnnotatedString("bruno"))
        idleUntil { texts(config.window.decorView) == listOf("Au revoir", "Merci beaucoup") }
        // Tapping the node described as "Au revoir" only previews it: the view model's playlist
        // holds the sound and the activity stays open, while tapping its text selects it.
        config.tap(SemanticsProperties.ContentDescription, "Au revoir")
        assertEquals("au_revoir", config.viewModel.playlist.value!!.single().res)
        assertFalse(config.isFinishing)
        config.tap(SemanticsProperties.Text, "Au revoir")
        // Four cells (no width stored yet) show the description.
        idleUntil { widgetText() == "Pour partir" }
        assertEquals(Activity.RESULT_OK to true, shadowOf(config).resultCode to config.isFinishing)
    }

    @Test
    fun closingTheConfigurationCancels() {
        val config = openConfiguration()
        config.tap(null, null)
        assertEquals(Activity.RESULT_CANCELED to true, shadowOf(config).resultCode to config.isFinishing)
    }

    @Test
    fun tappingTheWidgetPlaysItsSound() {
        configuredWidget()
        widgets.getViewFor(id).performClick()
        idleUntil { playing() == "au_revoir" }
    }

    @Test
    fun resizeStoresTheWidthShowsTheNameAndKeepsTheTap() {
        configuredWidget()
        // A minimum width of 180 gives 3 cells, below the 4 used when no width is stored. With
        // fewer cells the widget shows the sound's name instead of its description.
        app.sendBroadcast(
            Intent(AppWidgetManager.ACTION_APPWIDGET_OPTIONS_CHANGED).setComponent(ComponentName(app, FavSoundWidgetProvider::class.java))
                .putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, id)
                .putExtra(AppWidgetManager.EXTRA_APPWIDGET_OPTIONS, bundleOf(AppWidgetManager.OPTION_APPWIDGET_MIN_WIDTH to 180))
        )
        idleUntil { widgetText() == "Au revoir" }
        assertEquals(3, runBlocking { repo.getNbCellsForWidgetId(id) })
        // The home screen rebuilds the widget from the last RemoteViews it was given.
        widgets.reconstructWidgetViewAsIfPhoneWasRotated(id)
        // The rebuilt view must still carry the click that plays the sound.
        widgets.getViewFor(id).performClick()
        idleUntil { playing() == "au_revoir" }
    }

    @Test
    fun aSoundThatCannotPlayClearsTheWidgetAndReopensItsConfiguration() {
        configuredWidget()
        // Deleting the cached file leaves the widget's sound unable to play; the two !! take both
        // the sound and its path to be set.
        File(runBlocking { repo.getSoundForWidgetId(id) }!!.cachedFilePath!!).delete()
        widgets.getViewFor(id).performClick()
        idleUntil { shadowOf(app).peekNextStartedActivity() != null }
        val next = shadowOf(app).nextStartedActivity
        assertEquals(WidgetConfigurationActivity::class.java.name to id, next.component!!.className to next.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, 0))
        assertNull(runBlocking { repo.getSoundForWidgetId(id) })
    }
}

/**
 * Reaches the Compose root as the first child of the first child of the content view, a cast that
 * holds only for this layout. It then lists every semantics node depth first, each parent before
 * its children.
 */
private fun Activity.nodes(): List<SemanticsNode> {
    val compose = (findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as ViewGroup).getChildAt(0) as ViewRootForTest
    fun all(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { all(it) }
    return all(compose.semanticsOwner.rootSemanticsNode)
}

/** Clicks the first clickable node whose [key] holds [label] (with no key: the first one, the close icon). */
private fun Activity.tap(key: SemanticsPropertyKey<out List<Any>>?, label: String?) {
    // Values are compared by toString, which gives the text both for Text, a list of
    // AnnotatedString, and for ContentDescription, a list of String.
    nodes().first { SemanticsActions.OnClick in it.config && (key == null || it.config.getOrNull(key).orEmpty().any { v -> v.toString() == label }) }
        .config[SemanticsActions.OnClick].action!!()
    // A wait that is true at once, used for its idling after the click rather than for a
    // condition.
    idleUntil { true }
}
