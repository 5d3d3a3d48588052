/*
 * Tests search matching, speaker splitting and RingtoneUtils without launching the app. Search
 * runs in a SearchViewModel whose DAO is a reflection proxy: it answers getLiveSounds with a
 * LiveData the test fills, and null to every other call. The ringtone tests use MediaStoreFake and
 * allowWriteSettings from SoundSheetTest.kt to capture inserted rows and written bytes and to
 * grant or refuse the write-settings app op. They then check the flag columns, the delete
 * statements, the default URIs and the contact update that RingtoneUtils produces.
 */
package fr.lannevo.lexi

import android.content.Context
import android.media.AudioManager
import android.media.RingtoneManager
import android.net.Uri
import android.provider.ContactsContract
import android.provider.MediaStore
import androidx.lifecycle.MutableLiveData
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import fr.lannevo.lexi.model.Sound
import fr.lannevo.lexi.persistence.LocalSoundDao
import fr.lannevo.lexi.persistence.SoundboxDatabase
import fr.lannevo.lexi.repo.SoundRepository
import fr.lannevo.lexi.viewmodel.SearchViewModel
import fr.lannevo.utils.PreferencesUtils
import fr.lannevo.utils.RingtoneUtils
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.lang.reflect.Proxy

/** The rules under search, the speaker chips and the default sounds. */
@RunWith(RobolectricTestRunner::class)
class SoundRulesTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()

    /**
     * A java.lang.reflect.Proxy implements interface T, and every call is answered from the
     * method's name alone, ignoring its arguments. Only interfaces can be proxied, and a method
     * with a primitive return type would fail when the answer is null.
     */
    private inline fun <reified T> answering(crossinline answer: (String) -> Any?): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, m, _ -> answer(m.name) } as T

    @Test
    fun searchMatchesNameDescriptionOrSpeakerIgnoringCaseAndNulls() {
        val stored = MutableLiveData<List<Sound>>()
        // Every DAO call other than getLiveSounds returns null.
        val dao = answering<LocalSoundDao> { if (it == "getLiveSounds") stored else null }
        // The category DAO is a real one from an in-memory database; the third repository
        // dependency answers null to everything.
        val viewModel = SearchViewModel(SoundRepository(dao, Room.inMemoryDatabaseBuilder(context, SoundboxDatabase::class.java).build().categoryDao(), answering { null }),
            PreferencesUtils(context.getSharedPreferences("rules", 0)), context.getSystemService(AudioManager::class.java))
        // An active observer keeps the view model's sounds updating when the stored list or the
        // search text changes.
        viewModel.sounds.observeForever { }
        // Alpha has no description or speaker, so matching must pass over null fields.
        stored.value = listOf(Sound(name = "Alpha", res = "a"), Sound(name = "Beta", res = "b", description = "Grand merci", speaker = "Zoé,Yann"))
        for ((text, names) in listOf("ALPHA" to listOf("Alpha"), "Merci" to listOf("Beta"), "yann" to listOf("Beta"),
            "zzz" to listOf(), "" to listOf("Alpha", "Beta"))) {
            viewModel.search(text)
            // The search text is the failure message, so a broken case names itself.
            assertEquals(text, names, viewModel.sounds.value!!.map { it.name })
        }
    }

    @Test
    fun speakersAreSplitOnCommasDroppingEmptyPieces() {
        // Empty pieces from doubled or trailing commas are dropped, while the space after a comma
        // is kept.
        for ((speaker, speakers) in listOf(null to listOf(), "" to listOf(), "Alice" to listOf("Alice"),
            "Alice,,Bruno," to listOf("Alice", "Bruno"), "Alice, Bruno" to listOf("Alice", " Bruno"))) {
            assertEquals(speakers, Sound(speaker = speaker).getSpeakers())
        }
    }

    @Test
    fun eachTypeIsFlaggedReplacedAndSetAsItsDefault() {
        // Registered under the media store authority, so RingtoneUtils' inserts and writes land in
        // this provider.
        val media = mediaStore()
        allowWriteSettings(true)
        val file = File(context.cacheDir, "son.mp3").apply { writeBytes(byteArrayOf(1, 2, 3)) }
        val flags = mapOf(RingtoneManager.TYPE_RINGTONE to MediaStore.Audio.Media.IS_RINGTONE,
            RingtoneManager.TYPE_NOTIFICATION to MediaStore.Audio.Media.IS_NOTIFICATION,
            RingtoneManager.TYPE_ALARM to MediaStore.Audio.Media.IS_ALARM)
        for ((type, flag) in flags) {
            assertTrue(RingtoneUtils.setRingtone(context, type, "Son", file))
            val row = media.rows.last()
            // Exactly one of the three flag columns is set on the new row, and it is the one for
            // this type.
            assertEquals(flag, flags.values.filter { row.containsKey(it) }.single())
            assertEquals("Son" to context.packageName, row.getAsString(MediaStore.MediaColumns.TITLE) to row.getAsString(MediaStore.Audio.Media.ARTIST))
            // Before inserting, RingtoneUtils deletes this app's earlier rows that carry the same
            // flag.
            assertEquals("$flag = 1 AND owner_package_name = \"fr.lannevo.lexi\"",
                shadowOf(context.contentResolver).deleteStatements.last().where)
            val uri = RingtoneManager.getActualDefaultRingtoneUri(context, type)!!
            // The default URI is the external audio content URI with the new row's id appended.
            assertEquals(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, Uri.parse(uri.toString().substringBeforeLast('/')))
            assertArrayEquals(byteArrayOf(1, 2, 3), media.bytes(uri))
        }
        // Each type got its own row, so the three defaults are three distinct URIs.
        assertEquals(3, flags.keys.map { RingtoneManager.getActualDefaultRingtoneUri(context, it) }.toSet().size)
    }

    @Test
    fun aContactRingtoneNeedsNoSettingsPermissionButADefaultDoes() {
        val media = mediaStore()
        allowWriteSettings(false)
        val file = File(context.cacheDir, "son.mp3").apply { writeBytes(byteArrayOf(1)) }
        // A contact lookup URI; a contact ringtone is written to the contact, not to a system
        // default.
        val contact = Uri.parse("content://com.android.contacts/contacts/lookup/k/7")
        assertTrue(RingtoneUtils.setRingtone(context, RingtoneManager.TYPE_RINGTONE, "Son", file, contact))
        val update = shadowOf(context.contentResolver).updateStatements.single()
        assertEquals(contact, update.uri)
        // The fake provider numbers rows from 1, so the first inserted row's URI ends in 1.
        assertEquals("content://media/external/audio/media/1", update.contentValues.getAsString(ContactsContract.CommonDataKinds.Phone.CUSTOM_RINGTONE))
        // No system default ringtone is set when the target is a contact.
        assertNull(RingtoneManager.getActualDefaultRingtoneUri(context, RingtoneManager.TYPE_RINGTONE))
        assertEquals(1, media.rows.size)
        try {
            RingtoneUtils.setRingtone(context, RingtoneManager.TYPE_ALARM, "Son", file)
            throw AssertionError("no permission asked")
        } catch (e: RingtoneUtils.NeedSettingsPermissionException) {
            // The exception comes before any insert: still only the contact's row.
            assertEquals(1, media.rows.size)
        }
    }
}
