/*
 * Checks the sound grid against the five sounds the server rule serves, reading each cell's views
 * to tell what plays and where it sits in the queue. start() wipes the database, seeds the play
 * count and surprise flag in shared preferences, records every MediaPlayer the app creates, then
 * launches the app and waits until all five cells are drawn at full alpha. Every player reports a
 * one-hour duration, so a sound ends only when finishSound() seeks the newest SoundPlayer to its
 * last millisecond and lets the clock move on. The helpers look a cell up by its displayed name on
 * each call, because the RecyclerView rebinds views as the state changes.
 */
package fr.lannevo.lexi

import android.media.AudioManager
import android.media.MediaPlayer
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.core.view.children
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import fr.lannevo.lexi.di.PersistenceModule
import fr.lannevo.lexi.di.SystemModule
import fr.lannevo.lexi.media.SoundPlayer
import fr.lannevo.lexi.ui.view.MainFragment
import fr.lannevo.utils.PreferencesUtils
import java.io.File
import java.time.Duration
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource

/** The sound grid from the launcher: cached files, taps that play and queue, the ad every 10th play. */
@RunWith(RobolectricTestRunner::class)
class SoundGridTest {
    @get:Rule
    val server = SoundServerRule()

    /**
     * Filled in creation order by the create listener, so its last SoundPlayer is the newest.
     */
    private val players = mutableListOf<MediaPlayer>()
    private lateinit var main: MainFragment
    /**
     * Resolved again on every access, because the fragment's view is replaced after returning from
     * Settings.
     */
    private val grid get() = main.requireView().findViewById<RecyclerView>(R.id.soundRV)
    /**
     * Throws if no SoundPlayer has been created yet.
     */
    private val player get() = shadowOf(players.filterIsInstance<SoundPlayer>().last())

    private val app get() = ApplicationProvider.getApplicationContext<App>()
    private val audio get() = SystemModule().audioManager(app)

    private fun start(plays: Int = 0, surprise: Boolean = false) {
        // Room refuses database work on the main thread, and runBlocking makes the test wait until
        // the tables are empty.
        runBlocking(Dispatchers.IO) { PersistenceModule().database(app).clearAllTables() }
        // commit() writes synchronously, so the values are stored before the app launches and
        // reads them.
        SystemModule().sharedPreferences(app).edit().putInt(PreferencesUtils.Option.SoundsPlays.name, plays)
            .putBoolean(PreferencesUtils.Option.SurpriseMode.name, surprise).commit()
        ShadowMediaPlayer.setCreateListener { mediaPlayer, _ -> players += mediaPlayer }
        // MediaInfo takes the duration in milliseconds, one hour here, and a preparation delay of
        // 0.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(3_600_000, 0) }
        val activity = launchApp().get()
        idleUntil { activity.navController.currentDestination?.id == R.id.mainFragment }
        val host = activity.supportFragmentManager.fragments.filterIsInstance<NavHostFragment>().first()
        main = host.childFragmentManager.primaryNavigationFragment as MainFragment
        // All five cells at alpha 1 is the state the tests start from; a dimmed cell is not ready
        // yet.
        idleUntil { grid.childCount == 5 && grid.children.all { it.findViewById<View>(R.id.sound_container).alpha == 1f } }
    }

    /**
     * Throws if no shown cell has that name.
     */
    private fun cell(name: String) = grid.children.first { it.findViewById<TextView>(R.id.info_text).text == name }
    private fun tap(name: String) = cell(name).findViewById<View>(R.id.sound_container).performClick()
    private fun playing(name: String) = cell(name).findViewById<View>(R.id.sound_image).isVisible
    /**
     * Null when the count view is hidden, which means the sound is not queued.
     */
    private fun position(name: String) = cell(name).findViewById<TextView>(R.id.count).takeIf { it.isVisible }?.text
    /**
     * The !! fails if that sound has no cached file.
     */
    private fun file(res: String) = main.viewModel.sounds.value!!.first { it.res == res }.cachedFilePath!!

    /** Runs the playing sound to its end (sounds last an hour here: each frame drawn moves Robolectric's clock on). */
    private fun finishSound() {
        // Seeks to 3,599,999 ms, so the 20 ms of clock below carries playback past the end and its
        // completion runs.
        players.filterIsInstance<SoundPlayer>().last().run { seekTo(duration - 1) }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
    }

    @Test
    fun gridShowsTheServerSoundsAndATapPlaysTheCachedFile() {
        start()
        // Sorted by adapter position, because the child order need not match the list order.
        val names = grid.children.sortedBy { grid.getChildAdapterPosition(it) }.map { it.findViewById<TextView>(R.id.info_text).text }
        // The names come in alphabetical order.
        assertEquals(listOf("Au revoir", "Bonjour", "Bravo", "Merci beaucoup", "Oh, une surprise"), names.toList())
        // The cached file holds exactly the bytes served from the stubs folder.
        assertArrayEquals(File("stubs/soundbox/sounds/bonjour.mp3").readBytes(), File(file("bonjour")).readBytes())
        assertTrue(cell("Bonjour").findViewById<View>(R.id.newFlag).isVisible)

        tap("Bonjour")
        // Playing, and the play count, persisted, comes back from the database: no more "new" flag.
        idleUntil { playing("Bonjour") && cell("Bonjour").findViewById<View>(R.id.newFlag).isGone }
        // The player is fed the cached file, not a network address.
        assertEquals(DataSource.toDataSource("file://" + file("bonjour")), player.dataSource)
        assertEquals(ShadowMediaPlayer.State.STARTED, player.state)

        // Back from Settings the view is made again: its spinner stays hidden.
        val nav = main.requireActivity().navController
        nav.navigate(R.id.toSettings)
        // Going to Settings destroys the fragment's view but keeps the fragment.
        idleUntil { main.view == null }
        nav.popBackStack()
        idleUntil { main.view != null }
        assertTrue(main.requireView().findViewById<View>(R.id.loading).isGone)
    }

    @Test
    fun tapsQueueSoundsInOrderAndTheCellsShowTheirPositions() {
        start(surprise = true)
        // Volume 0, so the raise to the maximum is visible.
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, 0, 0)
        tap("Bonjour")
        // Surprise mode: the music volume is raised to its maximum first.
        assertEquals(audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC), audio.getStreamVolume(AudioManager.STREAM_MUSIC))
        tap("Merci beaucoup")
        tap("Bravo")
        // Queue positions count from 1, starting with the first sound after the one playing.
        idleUntil { playing("Bonjour") && position("Merci beaucoup") == "1" && position("Bravo") == "2" }
        // A second tap on a queued sound takes it out of the queue.
        tap("Merci beaucoup")
        // Removing a queued sound renumbers those after it: Bravo moves from 2 to 1.
        idleUntil { position("Merci beaucoup") == null && position("Bravo") == "1" }
        finishSound()
        idleUntil { playing("Bravo") && !playing("Bonjour") }
        assertEquals(DataSource.toDataSource("file://" + file("bravo")), player.dataSource)
        assertEquals(ShadowMediaPlayer.State.STARTED, player.state)
    }

    @Test
    fun everyTenthPlayRaisesTheAdEventsOnTheActivity() {
        // Seeded with 58 plays: the Bonjour tap is the 59th and raises nothing, and the Merci tap,
        // the 60th and a multiple of ten, raises the ad event at once.
        start(plays = 58)
        // Over 50 plays and no review asked for 10 days: the start asks for one (and stores when).
        assertTrue(SystemModule().run { preferencesUtils(sharedPreferences(app)) }.lastPropagandaDisplay.time > 0)
        val events = mutableListOf<String>()
        // Each event is recorded by name, so the list shows both which events were raised and
        // their order.
        main.activityViewModel.shouldDisplayAdImmediatly.observeForever { events += "now" }
        main.activityViewModel.shouldDisplayAd.observeForever { events += "at pause" }
        tap("Bonjour")
        idleUntil { playing("Bonjour") }
        assertEquals(listOf<String>(), events)
        tap("Merci beaucoup")
        idleUntil { events == listOf("now") }
        // The ad armed by the 10th play waits until the queue has run empty.
        finishSound()
        idleUntil { playing("Merci beaucoup") }
        assertEquals(listOf("now"), events)
        finishSound()
        idleUntil { events == listOf("now", "at pause") }
        tap("Bravo")
        finishSound()
        idleUntil { !playing("Bravo") }
        // The 61st play raises no further event.
        assertEquals(listOf("now", "at pause"), events)
    }
}
