/*
 * Support for Robolectric tests that drive the whole app: a JUnit rule that starts a stub sound
 * server and resets the cache folder, database and media info for each test, helpers that start
 * the launcher activity and idle the main looper until a condition holds, and helpers that collect
 * the visible texts of every window by walking both view trees and Compose semantics. These
 * helpers touch process-wide state: the lexi.baseUrl property, the database singleton and the
 * window manager's list of roots.
 */
package fr.lannevo.lexi

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.fragment.app.FragmentActivity
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ApplicationProvider
import fr.lannevo.lexi.persistence.SoundboxDatabase
import org.junit.rules.ExternalResource
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource
import soundserver.SoundServer
import java.io.File
import java.nio.file.Files

/**
 * Runs the stub sound server for one test and points the app at it; gives Robolectric's
 * MediaPlayer the media info of every file (each sound lasts [SOUND_MS]); gives each test's app a
 * new database, as each process of a phone has its own.
 */
class SoundServerRule : ExternalResource() {
    lateinit var server: SoundServer

    override fun before() {
        // Port 0 lets the server take any free port, and baseUrl then reports the one it got, so
        // no fixed port has to be free.
        server = SoundServer.start(0)
        // The app reaches this test's server through this system property.
        System.setProperty("lexi.baseUrl", server.baseUrl())
        // Android's java.io.tmpdir is the app's cache folder, where the sound files are cached. The
        // JVM reads the property once, so each test's cache folder is made the folder it kept.
        val cache = ApplicationProvider.getApplicationContext<App>().cacheDir
        // Creating and then deleting a temp file yields the folder the JVM uses for temporary
        // files.
        val tmp = File.createTempFile("tmp", null).apply { delete() }.parentFile!!
        // The link is made only once the old cache folder is removed, because createSymbolicLink
        // fails on a path that already exists.
        if (cache.deleteRecursively()) Files.createSymbolicLink(cache.toPath(), tmp.toPath())
        // Closes any database left open by an earlier test, so the app opens it again as a new
        // process would.
        forgetDatabase()
        // Every data source reports SOUND_MS of duration and no preparation delay, so tests can
        // prepare sounds and play them to the end.
        ShadowMediaPlayer.setMediaInfoProvider { _: DataSource -> ShadowMediaPlayer.MediaInfo(SOUND_MS, 0) }
    }

    override fun after() {
        server.stop()
    }
}

typealias App = SoundboxApplication

/** Closes the app's database; the next getInstance opens the file again, as a new process does. */
fun forgetDatabase() = SoundboxDatabase::class.java.getDeclaredField("instance").run {
    // The field is private, so it is read and cleared through reflection; a null instance, when no
    // database was opened yet, is skipped.
    isAccessible = true
    (get(null) as SoundboxDatabase?)?.close()
    set(null, null)
}

const val SOUND_MS = 1000

/** Runs the main looper until [condition] holds, letting background work (network, Room) go on. */
fun idleUntil(timeoutMs: Long = 15000, condition: () -> Boolean) {
    // Example: with the default 15000 ms, a condition still false after 15 s fails with "timed
    // out"; each pass idles the looper, checks the condition, then sleeps 20 ms.
    val end = System.currentTimeMillis() + timeoutMs
    while (true) {
        shadowOf(Looper.getMainLooper()).idle()
        // The condition is checked before the deadline, so one that becomes true on the last pass
        // still passes.
        if (condition()) return
        check(System.currentTimeMillis() < end) { "timed out" }
        Thread.sleep(20)
    }
}

/** Starts the app as the launcher does: the manifest's launcher activity, in its application. */
@Suppress("UNCHECKED_CAST")
fun launchApp(): ActivityController<FragmentActivity> {
    val context = ApplicationProvider.getApplicationContext<App>()
    // The launcher activity is read from the manifest instead of being named; the non-null
    // assertions fail the test when there is none.
    val intent = context.packageManager.getLaunchIntentForPackage(context.packageName)!!
    val type = Class.forName(intent.component!!.className) as Class<FragmentActivity>
    // setup drives create, start, post-create, resume and visible; idling then runs what those
    // steps posted to the main looper.
    val controller = Robolectric.buildActivity(type, intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)).setup()
    shadowOf(Looper.getMainLooper()).idle()
    return controller
}

/**
 * The first NavHostFragment among the activity's top-level fragments; first() throws
 * NoSuchElementException when there is none.
 */
val FragmentActivity.navController: NavController
    get() = supportFragmentManager.fragments.filterIsInstance<NavHostFragment>().first().navController

/** The texts a person sees in the app's windows (dialogs too), Compose screens included. */
fun Activity.visibleTexts(): List<String> =
    (listOf(window.decorView) + rootViews()).distinct().flatMap { texts(it) }

/** The root views of the app's windows: activities, dialogs, bottom sheets. */
fun rootViews(): List<View> = try {
    // WindowManagerGlobal is outside the public SDK, so its list of roots is read by reflection; a
    // reflection failure gives no extra roots, and visibleTexts still walks the decor view.
    @Suppress("UNCHECKED_CAST")
    val global = Class.forName("android.view.WindowManagerGlobal").getMethod("getInstance").invoke(null)
    // mRoots holds one root object per window, and getView on each gives that window's top view.
    val views = global.javaClass.getDeclaredField("mRoots").apply { isAccessible = true }.get(global) as List<Any>
    views.map { it.javaClass.getMethod("getView").invoke(it) as View }
} catch (e: ReflectiveOperationException) {
    listOf()
}

/**
 * A hidden view and all of its children are skipped, a TextView gives its text unless blank, and a
 * ComposeView hands over to its semantics tree.
 */
fun texts(view: View): List<String> = when {
    !view.isShown -> listOf()
    view is TextView -> listOfNotNull(view.text?.toString()?.takeIf { it.isNotBlank() })
    // The first child of a ComposeView is its Compose root, and its unmerged semantics keep each
    // Text node apart instead of merging it into a parent.
    view is ComposeView && view.childCount > 0 ->
        texts((view.getChildAt(0) as ViewRootForTest).semanticsOwner.unmergedRootSemanticsNode)
    view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
    else -> listOf()
}

/**
 * Gives a node's own texts first, then its children's in order, depth first.
 */
private fun texts(node: SemanticsNode): List<String> =
    (node.config.getOrNull(SemanticsProperties.Text)?.map { it.text } ?: listOf()) +
        node.children.flatMap { texts(it) }
