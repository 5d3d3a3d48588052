/*
 * Exercises search, the sound sheet, the speaker page and the sheet's share and ringtone actions
 * through the launched app; the sheet is reached by long-pressing a cell. After the test class
 * come file-level helpers. MediaStoreFake is registered under the media store authority and
 * records what the app inserts and writes, and allowWriteSettings sets the app op that decides
 * write-settings access. The others find the shown fragment's view, grid cells and Compose nodes,
 * and read sound rows back from the Room database. Most waits are idleUntil loops, because
 * downloads, database writes and navigation finish asynchronously.
 */
package fr.lannevo.lexi

import android.Manifest
import android.app.AppOpsManager
import android.content.ComponentName
import android.content.ContentProvider
import android.content.ContentUris
import android.content.ContentValues
import android.content.Intent
import android.content.IntentFilter
import android.media.RingtoneManager
import android.net.Uri
import android.os.Build
import android.os.Process
import android.provider.MediaStore
import android.provider.Settings
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import fr.lannevo.lexi.persistence.SoundboxDatabase
import fr.lannevo.lexi.ui.speaker.SpeakerFragment
import fr.lannevo.lexi.ui.view.SearchFragment
import fr.lannevo.lexi.ui.view.SoundSheetFragment
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import org.robolectric.util.ReflectionHelpers
import java.io.ByteArrayOutputStream
import java.io.File

/** Search, the sound sheet and the speaker page, driven from the launcher. */
@RunWith(RobolectricTestRunner::class)
class SoundSheetTest {
    @get:Rule
    val server = SoundServerRule()

    @Test
    fun searchFiltersPlaysOpensTheSheetAndCloses() {
        val activity = launchGrid()
        activity.findViewById<View>(R.id.search_edit_text).performClick()
        idleUntil { activity.navController.currentDestination?.id == R.id.searchFragment }
        // shown() returns the fragment's view, so the lookups below search inside that view.
        val search = activity.shown<SearchFragment>()
        val field = search.findViewById<TextView>(R.id.searchEditText)
        val list = search.findViewById<RecyclerView>(R.id.soundsRV)
        // Each query must change the list to exactly this set of names, in any order; the text is
        // matched regardless of case.
        for ((text, names) in listOf("BRUNO" to setOf("Merci beaucoup", "Au revoir"), "salle" to setOf("Bonjour"))) {
            field.text = text
            idleUntil { names(list) == names }
        }
        // performClick returns true only when a listener ran, so this retries until the cell
        // exists and takes clicks.
        idleUntil { cell(list, "Bonjour")?.performClick() == true }
        // A local count of 1 shows that the tap played the sound and stored the play.
        idleUntil { sound("bonjour").localCount == 1 }
        longPress(activity, list, "Bonjour")
        // Popping leaves the sheet and returns to search.
        activity.navController.popBackStack()
        idleUntil { activity.navController.currentDestination?.id == R.id.searchFragment }
        search.findViewById<View>(R.id.close).performClick()
        idleUntil { activity.navController.currentDestination?.id == R.id.mainFragment }
    }

    @Test
    fun speakerChipOpensThePageOfItsSounds() {
        val activity = launchGrid()
        longPress(activity, grid(activity), "Merci beaucoup")
        val sheet = activity.shown<SoundSheetFragment>()
        // The sheet shows the sound's name, its description and one chip per speaker.
        assertTrue(activity.visibleTexts().containsAll(listOf("Merci beaucoup", "Voix de synthèse espeak-ng", "Alice", "Bruno")))
        sheet.findViewById<View>(R.id.show_external_link).performClick()
        // The external link button opens the sound's page with a view intent.
        assertEquals(Uri.parse("https://fr.wiktionary.org/wiki/merci"), shadowOf(activity).nextStartedActivity.data)
        // The speaker chips live in a ComposeView, so the chip is clicked through its semantics
        // node.
        clickNode(sheet.findViewById(R.id.speakers), "Bruno")
        idleUntil { activity.navController.currentDestination?.id == R.id.speakerFragment }
        val list = activity.shown<SpeakerFragment>().findViewById<RecyclerView>(R.id.recycler)
        idleUntil { names(list) == setOf("Merci beaucoup", "Au revoir") }
        idleUntil { cell(list, "Au revoir")?.performClick() == true }
        idleUntil { sound("au_revoir").localCount == 1 }
    }

    @Test
    fun favouriteIsSavedAndComesFirst() {
        val activity = launchGrid()
        val grid = grid(activity)
        longPress(activity, grid, "Merci beaucoup")
        activity.shown<SoundSheetFragment>().findViewById<View>(R.id.favBtn).performClick()
        idleUntil { activity.navController.currentDestination?.id == R.id.mainFragment }
        // The favourite flag is read back from the database, not from the screen.
        idleUntil { sound("merci").isFavorite }
        // Looked up again on each call, because the grid reorders and rebinds after the change.
        val first = { grid.findViewHolderForAdapterPosition(0)?.itemView }
        idleUntil { first()?.findViewById<TextView>(R.id.info_text)?.text == "Merci beaucoup" &&
            shadowOf(first()!!.findViewById<View>(R.id.sound_container).background).createdFromResId == R.drawable.sh_cell_fav }
    }

    @Test
    fun shareSendsTheCachedFileThroughTheFileProvider() {
        val activity = launchGrid()
        val chat = ComponentName("org.example.chat", "org.example.chat.Send")
        // A chat activity that accepts ACTION_SEND of audio/mpeg, so the share intent has a target
        // to resolve to.
        shadowOf(activity.packageManager).addActivityIfNotPresent(chat)
        shadowOf(activity.packageManager).addIntentFilterForActivity(
            chat, IntentFilter(Intent.ACTION_SEND, "audio/mpeg").apply { addCategory(Intent.CATEGORY_DEFAULT) })
        longPress(activity, grid(activity), "Bonjour")
        val sheet = activity.shown<SoundSheetFragment>()
        // Bonjour has no external link, so its button is not shown.
        assertFalse(sheet.findViewById<View>(R.id.show_external_link).isShown)
        sheet.findViewById<View>(R.id.shareBtn).performClick()
        var chooser: Intent? = null
        // nextStartedActivity returns null until the chooser has been started.
        idleUntil { chooser = shadowOf(activity).nextStartedActivity; chooser != null }
        assertEquals(Intent.ACTION_CHOOSER, chooser!!.action)
        val send = chooser!!.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND to "audio/mpeg", send.action to send.type)
        assertEquals("Un son de Lexi", send.getStringExtra(Intent.EXTRA_SUBJECT))
        assertEquals("Écoute ce son et tous les autres : https://play.google.com/store/apps/details?id=fr.lannevo.lexi",
            send.getStringExtra(Intent.EXTRA_TEXT))
        val uri = send.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!
        assertEquals("fr.lannevo.gregory.fileprovider", uri.authority)
        val file = File(sound("bonjour").cachedFilePath!!)
        // FileProvider answers a query with no projection with the display name and the size, in
        // that order, matching the cached file's name and length.
        activity.contentResolver.query(uri, null, null, null, null)!!.use {
            it.moveToFirst()
            assertEquals(file.name to file.length(), it.getString(0) to it.getLong(1))
        }
    }

    @Test
    fun eachRowSetsItsDefaultSound() {
        val activity = launchGrid()
        val media = mediaStore()
        // Write-settings access is granted, so each row sets its default directly.
        allowWriteSettings(true)
        for ((row, type, text) in listOf(
            Triple(R.id.export_to_ringtone, RingtoneManager.TYPE_RINGTONE, "Bonjour est maintenant votre sonnerie"),
            Triple(R.id.export_to_notif, RingtoneManager.TYPE_NOTIFICATION, "Bonjour est maintenant votre son de notification"),
            Triple(R.id.export_to_alarm, RingtoneManager.TYPE_ALARM, "Bonjour est maintenant votre alarme"))) {
            longPress(activity, grid(activity), "Bonjour")
            activity.shown<SoundSheetFragment>().findViewById<View>(row).performClick()
            // The toast is shown at once, before navigation back to the grid.
            assertEquals(text, ShadowToast.getTextOfLatestToast())
            idleUntil { activity.navController.currentDestination?.id == R.id.mainFragment }
            val uri = RingtoneManager.getActualDefaultRingtoneUri(activity, type)!!
            // The new default holds the bytes of the cached file.
            assertArrayEquals(File(sound("bonjour").cachedFilePath!!).readBytes(), media.bytes(uri))
        }
    }

    @Test
    fun withoutWriteSettingsThePermissionDialogOpensTheSettings() {
        val activity = launchGrid()
        mediaStore()
        allowWriteSettings(false)
        longPress(activity, grid(activity), "Bonjour")
        activity.shown<SoundSheetFragment>().findViewById<View>(R.id.export_to_ringtone).performClick()
        idleUntil { activity.visibleTexts().contains("Autorisation nécessaire") }
        // With the permission refused, neither a toast nor a default ringtone appears before the
        // dialog is answered.
        assertNull(ShadowToast.getLatestToast())
        assertNull(RingtoneManager.getActualDefaultRingtoneUri(activity, RingtoneManager.TYPE_RINGTONE))
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        var settings: Intent? = null
        idleUntil { settings = shadowOf(activity).nextStartedActivity; settings != null }
        assertEquals(Settings.ACTION_MANAGE_WRITE_SETTINGS, settings!!.action)
        // The settings screen is opened for this package alone.
        assertEquals(Uri.parse("package:fr.lannevo.lexi"), settings!!.data)
    }

    @Test
    fun belowAndroid10TheStoragePermissionIsAskedAgainAfterOneDenial() {
        val activity = launchGrid()
        longPress(activity, grid(activity), "Bonjour")
        // A rationale to show means the permission was denied once before.
        shadowOf(activity.packageManager).setShouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE, true)
        val sdk = Build.VERSION.SDK_INT
        // SDK 28 is below Android 10 (29), which takes the storage-permission path.
        ReflectionHelpers.setStaticField(Build.VERSION::class.java, "SDK_INT", 28)
        try {
            activity.shown<SoundSheetFragment>().findViewById<View>(R.id.export_to_ringtone).performClick()
        } finally {
            // Restored in finally, so a failing click cannot leave other tests on SDK 28.
            ReflectionHelpers.setStaticField(Build.VERSION::class.java, "SDK_INT", sdk)
        }
        // The last permission request included external storage writes.
        assertTrue(Manifest.permission.WRITE_EXTERNAL_STORAGE in shadowOf(activity).lastRequestedPermission.requestedPermissions)
    }
}

/** The phone's media store: keeps the rows inserted and the bytes written to each. */
class MediaStoreFake : ContentProvider() {
    /**
     * Each insert appends its values, so a row's index plus 1 is its id.
     */
    val rows = mutableListOf<ContentValues>()
    private val files = mutableMapOf<Uri, ByteArrayOutputStream>()
    /**
     * Throws if no insert ever returned this URI.
     */
    fun bytes(uri: Uri) = files.getValue(uri).toByteArray()
    override fun insert(uri: Uri, values: ContentValues?): Uri {
        rows += values!!
        // The id is the new row count, so the first insert gets 1, then 2 and 3.
        return ContentUris.withAppendedId(uri, rows.size.toLong()).also {
            // Any output stream opened on this URI writes into the buffer stored under it, which
            // is what bytes() returns.
            shadowOf(context!!.contentResolver).registerOutputStream(it, ByteArrayOutputStream().apply { files[it] = this })
        }
    }
    override fun onCreate() = true
    /**
     * Queries return no cursor, and delete and update change nothing and report 0 rows.
     */
    override fun query(u: Uri, p: Array<String>?, s: String?, a: Array<String>?, o: String?) = null
    override fun getType(uri: Uri) = null
    override fun delete(uri: Uri, s: String?, a: Array<String>?) = 0
    override fun update(uri: Uri, v: ContentValues?, s: String?, a: Array<String>?) = 0
}

/**
 * Each call registers a new instance under the media store authority; tests keep the one returned
 * to read what the app inserted.
 */
fun mediaStore(): MediaStoreFake = Robolectric.setupContentProvider(MediaStoreFake::class.java, MediaStore.AUTHORITY)

/** The WRITE_SETTINGS special access, as the system settings screen grants or refuses it. */
fun allowWriteSettings(allowed: Boolean) {
    val app = ApplicationProvider.getApplicationContext<App>()
    // MODE_ERRORED is the refused state; MODE_ALLOWED grants access for this app's uid and
    // package.
    shadowOf(app.getSystemService(AppOpsManager::class.java)).setMode(AppOpsManager.OPSTR_WRITE_SETTINGS,
        Process.myUid(), app.packageName, if (allowed) AppOpsManager.MODE_ALLOWED else AppOpsManager.MODE_ERRORED)
}

/**
 * Returns once the main grid is the current destination.
 */
private fun launchGrid(): FragmentActivity = launchApp().get().also { activity ->
    idleUntil { activity.navController.currentDestination?.id == R.id.mainFragment }
}

private fun grid(activity: FragmentActivity) = activity.findViewById<RecyclerView>(R.id.soundRV)

/**
 * last() picks the newest fragment of that type among the host's children, and its view is
 * returned rather than the fragment.
 */
private inline fun <reified T : Fragment> FragmentActivity.shown(): View =
    supportFragmentManager.fragments.filterIsInstance<NavHostFragment>().first()
        .childFragmentManager.fragments.filterIsInstance<T>().last().requireView()

/**
 * A set of the laid-out cells only, so order is ignored.
 */
private fun names(list: RecyclerView) =
    (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.info_text).text.toString() }.toSet()

/**
 * Null while no laid-out cell shows that name.
 */
private fun cell(list: RecyclerView, name: String): View? = (0 until list.childCount).map { list.getChildAt(it) }
    .firstOrNull { it.findViewById<TextView>(R.id.info_text).text == name }?.findViewById(R.id.sound_container)

/** Long-presses the cell once its sound is cached (a cell takes long presses only then). */
private fun longPress(activity: FragmentActivity, list: RecyclerView, name: String) {
    // performLongClick returns true only when a listener handled it, so this retries until the
    // cell accepts long presses.
    idleUntil { cell(list, name)?.performLongClick() == true }
    // The sheet counts as open only once its destination is current and the name is visible.
    idleUntil { activity.navController.currentDestination?.id == R.id.soundSheetFragment && activity.visibleTexts().contains(name) }
}

/**
 * runBlocking waits for the database read and returns the stored row.
 */
private fun sound(res: String) = runBlocking {
    SoundboxDatabase.getInstance(ApplicationProvider.getApplicationContext<App>()).dao().getSound(res)
}

/** Clicks the Compose node that shows [text]. */
private fun clickNode(view: ComposeView, text: String) {
    // Depth-first, returning the first node that both shows the text and has a click action.
    fun find(node: SemanticsNode): SemanticsNode? =
        node.takeIf { n -> n.config.getOrNull(SemanticsProperties.Text)?.any { it.text == text } == true && SemanticsActions.OnClick in n.config }
            ?: node.children.firstNotNullOfOrNull { find(it) }
    // The ComposeView's first child is its ViewRootForTest; the merged root tree is used, so a
    // chip's text sits on the clickable node itself.
    find((view.getChildAt(0) as ViewRootForTest).semanticsOwner.rootSemanticsNode)!!.config[SemanticsActions.OnClick].action!!()
}
