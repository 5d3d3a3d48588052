/*
 * Drives the app under Robolectric through its one-button screen and through the grid's sensor
 * gestures. Each test starts from grid(), which launches the app and waits until the main fragment
 * holds five playable sounds. oneButton() then edits the activity's loaded configuration in place
 * and navigates through the loading screen, so the single-sound fragment is built from the new
 * settings. Sensor tests add shadow sensors before launching and push readings with send(), which
 * drains the main looper so the view model has already reacted when the assertions read its
 * playlist. After switching a gesture preference, a test pauses and resumes the activity so that
 * its sensor listeners are set up again.
 */
package fr.lannevo.lexi

import android.graphics.Outline
import android.graphics.Rect
import android.hardware.Sensor
import android.hardware.SensorManager
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.findNavController
import androidx.test.core.app.ApplicationProvider
import fr.lannevo.lexi.media.MediaService
import fr.lannevo.lexi.ui.view.MainFragment
import fr.lannevo.lexi.ui.view.MainNavigationActivity
import fr.lannevo.lexi.ui.view.SingleSoundFragment
import fr.lannevo.lexi.utils.AppConfiguration
import java.lang.ref.WeakReference
import java.time.Duration
import java.util.Properties
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.SensorEventBuilder
import org.robolectric.shadows.ShadowSensor

@RunWith(RobolectricTestRunner::class)
class OneButtonAndGesturesTest {
    @get:Rule
    val server = SoundServerRule()

    /**
     * Read lazily, because it is first used inside a test, after Robolectric has created the
     * application for that test.
     */
    private val sensors by lazy {
        shadowOf(ApplicationProvider.getApplicationContext<App>().getSystemService(SensorManager::class.java))
    }

    /** The device's sensor of [type]; a proximity reading under 5 cm is near. */
    private fun sensor(type: Int) = ShadowSensor.newInstance(type).also {
        // The proximity test treats 5, the maximum range, as far and 0 as near.
        shadowOf(it).setMaximumRange(5f)
        // Registered with the shadow SensorManager, so the app finds it among the device's sensors
        // when it looks one up by type.
        sensors.addSensor(it)
    }

    /** Delivers a reading as a real SensorManager does: to the listeners of that sensor only. */
    private fun send(sensor: Sensor, vararg values: Float) {
        // Readings go only to the listeners registered for this sensor, so an accelerometer event
        // never reaches a proximity listener.
        sensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder(sensor, values).build(), sensor)
        // Drains the posted work on the main looper, so the reaction to the reading is complete
        // before the caller's assertions.
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Like idleUntil, with the clock running (sounds end, animations run). */
    private fun passUntil(condition: () -> Boolean) =
        idleUntil { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); condition() }

    /**
     * The NavHostFragment's child manager keeps the current destination as its primary navigation
     * fragment; the !! throws while no destination is shown.
     */
    private val FragmentActivity.shown: Fragment
        get() = supportFragmentManager.fragments.filterIsInstance<NavHostFragment>().first()
            .childFragmentManager.primaryNavigationFragment!!

    /** Launches the app and waits until the grid shows the five sounds, all cached. */
    private fun grid() = launchApp().also { controller ->
        idleUntil { controller.get().navController.currentDestination?.id == R.id.mainFragment }
        // The cast holds only because the wait above has made mainFragment the current
        // destination.
        val main = controller.get().shown as MainFragment
        // The wait ends only when all five cells can play, so no test taps a cell whose sound is
        // still loading.
        idleUntil { main.viewModel.sounds.value.orEmpty().count { it.isPlayable() } == 5 }
    }

    /** The values the app read from config.properties. */
    private val AppConfiguration.properties
        get() = AppConfiguration::class.java.getDeclaredField("properties")
            .apply { isAccessible = true }.get(this) as Properties

    /** Turns the app's own configuration to one-button mode; the loading screen then opens it. */
    private fun oneButton(loop: Boolean): SingleSoundFragment {
        val activity = grid().get() as MainNavigationActivity
        // The new values go into the Properties object already loaded, not into the file, so only
        // this running app sees them; they are strings, as a properties file would hold them.
        activity.appConfiguration.properties["single_sound_mode"] = "true"
        activity.appConfiguration.properties["single_sound_loop"] = "$loop"
        // Navigating to the loading screen again makes it read the mode once more and route to the
        // single-sound screen instead of the grid.
        activity.navController.navigate(R.id.loadingFragment)
        idleUntil { activity.navController.currentDestination?.id == R.id.singleSoundFragment }
        return activity.shown as SingleSoundFragment
    }

    @Test
    fun mainButtonPlaysWeightedSoundsWhileTheAnimationShows_shareOpensASheet_outlineFollowsCrops() {
        val single = oneButton(loop = false)
        val button = single.requireView().findViewById<View>(R.id.main_button)
        val animation = single.requireView().findViewById<View>(R.id.firlipipi)
        val played = mutableListOf<String>()
        // Each change of the playlist that has a head adds that head's res, so one entry per press
        // means one draw per press.
        single.viewModel.playlist.observeForever { list -> list.firstOrNull()?.let { played += it.res } }
        repeat(20) { i ->
            button.performClick()
            // Waiting for exactly i + 1 entries ties each of the twenty presses to one new draw
            // before the next press.
            idleUntil { played.size == i + 1 }
            assertEquals(View.VISIBLE, animation.visibility)
        }
        // "surprise" has frequence 0: a weighted draw never picks it.
        assertFalse("surprise" in played)
        // More than one distinct sound over twenty draws shows that the choice varies rather than
        // being fixed.
        assertTrue(played.toSet().size > 1)
        // The clock has to run for the sound to end and the animation to hide; plain idling would
        // leave time frozen.
        passUntil { single.viewModel.isPlaying.value == false && animation.visibility == View.GONE }

        val outline = Outline()
        val bounds = Rect()
        button.outlineProvider.getOutline(button, outline)
        outline.getRect(bounds)
        // With no crops configured, the outline is the whole button.
        assertEquals(Rect(0, 0, button.width, button.height), bounds)
        // Changed after layout; the outline read next reflects it, so the provider consults the
        // configuration on every getOutline call.
        single.appConfiguration.properties["single_sound_crops"] = "false,true,false,true"
        button.outlineProvider.getOutline(button, outline)
        outline.getRect(bounds)
        val image = single.requireView().findViewById<View>(R.id.single_sound_img)
        // With these four flags the outline keeps the full width but spans only the image's top to
        // bottom.
        assertEquals(Rect(0, image.top, button.width, image.bottom), bounds)

        single.requireView().findViewById<View>(R.id.share_button).performClick()
        idleUntil { single.findNavController().currentDestination?.id == R.id.soundSheetFragment }
    }

    @Test
    fun inLoopModeAPressLoopsASoundAndTheNextStopsIt() {
        val single = oneButton(loop = true)
        val button = single.requireView().findViewById<View>(R.id.main_button)
        val animation = single.requireView().findViewById<View>(R.id.firlipipi)
        button.performClick()
        idleUntil { single.viewModel.looping && animation.visibility == View.VISIBLE }
        // Three sound lengths of clock time: a sound that did not loop would have ended by now, so
        // isPlaying still being true proves the loop.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3L * SOUND_MS))
        assertEquals(true, single.viewModel.isPlaying.value)
        button.performClick()
        // Checked with no idling in between, so the second press must clear looping synchronously.
        assertFalse(single.viewModel.looping)
        passUntil { single.viewModel.isPlaying.value == false && animation.visibility == View.GONE }
    }

    @Test
    fun backFromSettingsTheButtonScreenLetsItsOldViewGo() {
        val single = oneButton(loop = false)
        // Only a weak reference is kept, so the test itself does not keep the old view alive.
        val old = WeakReference(single.requireView())
        single.requireView().findViewById<View>(R.id.settings_button).performClick()
        idleUntil { single.findNavController().currentDestination?.id == R.id.settingsFragment }
        single.findNavController().popBackStack()
        // Waits until the fragment has a new view, built after the pop, that replaces the old one.
        idleUntil { single.view.let { it != null && it != old.get() } }
        // System.gc is only a hint, so it is requested on every round; the reference clears once
        // nothing else holds the old view hierarchy.
        idleUntil { System.gc(); old.get() == null }
    }

    @Test
    fun theMediaServicePlaysAWeightedRandomSound() {
        grid()
        // Built and created directly, outside the activity, but after grid() so the sounds are
        // already cached.
        val service = Robolectric.buildService(MediaService::class.java).create().get()
        service.playRandomSound()
        idleUntil { service.isPlaying.value == true }
        // A frequence above 0 shows that the zero-weight sound was not drawn; single() also fails
        // if more than one sound was queued.
        assertTrue(service.soundPlayer.playlist.value!!.single().frequence > 0)
    }

    @Test
    fun shakePlaysOnTheGridOnlyWithMaracasOn_untilPaused() {
        val accelerometer = sensor(Sensor.TYPE_ACCELEROMETER)
        val controller = grid()
        val playlist = (controller.get().shown as MainFragment).viewModel.playlist
        send(accelerometer, 0f, 0f, 20f)
        // With maracas off, even a strong shake queues nothing.
        assertTrue(playlist.value!!.isEmpty())
        (controller.get() as MainNavigationActivity).preferences.isMaracasActivated = true
        // Pausing and resuming makes the fragment register its listeners again with the new
        // preference.
        controller.pause().resume()
        // SensorManager.GRAVITY_EARTH (9.81) on z alone is a device at rest and must not count as
        // a shake; 20 on z does.
        send(accelerometer, 0f, 0f, SensorManager.GRAVITY_EARTH)
        assertTrue(playlist.value!!.isEmpty())
        send(accelerometer, 0f, 0f, 20f)
        assertEquals(1, playlist.value!!.size)
        controller.pause()
        // After the pause, no listener remains on any sensor.
        assertTrue(sensors.listeners.isEmpty())
    }

    @Test
    fun nearPlaysOnTheGridOnlyWithProximityOn() {
        val proximity = sensor(Sensor.TYPE_PROXIMITY)
        val controller = grid()
        val playlist = (controller.get().shown as MainFragment).viewModel.playlist
        send(proximity, 0f)
        assertTrue(playlist.value!!.isEmpty())
        (controller.get() as MainNavigationActivity).preferences.proximityMode = true
        controller.pause().resume()
        // 5 equals the maximum range, which is read as far, so nothing plays.
        send(proximity, 5f)
        assertTrue(playlist.value!!.isEmpty())
        send(proximity, 0f)
        assertEquals(1, playlist.value!!.size)
    }

    @Test
    fun parallaxMovesTheGridImageWithTheRotation() {
        val rotation = sensor(Sensor.TYPE_ROTATION_VECTOR)
        val controller = grid()
        // The first child of the image group is the layer that the parallax moves.
        val layer = controller.get().findViewById<ViewGroup>(R.id.image).getChildAt(0)
        // An all-zero rotation vector is the identity rotation, so there is no offset.
        send(rotation, 0f, 0f, 0f)
        assertEquals(0f, layer.translationX)
        // 0.2 rad about the y axis: the device rolls sideways.
        send(rotation, 0f, Math.sin(0.1).toFloat(), 0f)
        // A rotation vector holds the axis times sin(θ/2), so sin(0.1) on y is θ = 0.2 rad about
        // y, which must shift the layer horizontally.
        assertNotEquals(0f, layer.translationX)
        // A rotation about y leaves the vertical offset at zero, within 0.01.
        assertEquals(0f, layer.translationY, 0.01f)
    }
}
