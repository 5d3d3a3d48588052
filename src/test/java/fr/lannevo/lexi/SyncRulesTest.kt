/*
 * Checks the sync, cache, random pick, category, migration and propaganda rules on the repository
 * and view models, built by hand from the app's module classes. The rule chain writes the soundbox
 * files and sets the soundserver.folder property before the server rule starts, and clears the
 * property after that rule ends. The database is emptied on first use, so no test sees an earlier
 * test's rows.
 */
package fr.lannevo.lexi

import android.database.sqlite.SQLiteDatabase
import androidx.test.core.app.ApplicationProvider
import fr.lannevo.lexi.di.NetworkModule
import fr.lannevo.lexi.di.PersistenceModule
import fr.lannevo.lexi.di.SystemModule
import fr.lannevo.lexi.model.Category
import fr.lannevo.lexi.model.Sound
import fr.lannevo.lexi.persistence.SoundboxDatabase
import fr.lannevo.lexi.repo.SoundRepository
import fr.lannevo.lexi.ui.view.MainActivityViewModel
import fr.lannevo.lexi.viewmodel.MainViewModel
import fr.lannevo.utils.PreferencesUtils
import java.io.File
import java.util.Calendar
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.ExternalResource
import org.junit.rules.RuleChain
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The rules under the sync and the grid, on the repository and view models built from the app's modules. */
@RunWith(RobolectricTestRunner::class)
class SyncRulesTest {
    /**
     * It is the chain's outer link, so the folder exists before the files are written and is
     * deleted only after the server rule ends.
     */
    private val box = TemporaryFolder()

    // The stub server serves this test's own soundbox: "ab" (a 2-letter res) and "bravo", version 0.
    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(box).around(object : ExternalResource() {
        override fun before() {
            serve("version.json", """{"version": 0}""")
            // The frequence of "ab" is a JSON string; the load test expects it stored as the
            // number 2.
            serve("sounds.json", """[{"name": "Ab", "res": "ab", "frequence": "2"}, {"name": "Bravo !", "res": "bravo"}]""")
            serve("sounds/ab.mp3", "ab-bytes")
            serve("sounds/bravo.mp3", "bravo-bytes")
            System.setProperty("soundserver.folder", box.root.path)
        }

        override fun after() {
            System.clearProperty("soundserver.folder")
        }
    }).around(SoundServerRule())

    private val app get() = ApplicationProvider.getApplicationContext<App>()
    private val db by lazy { PersistenceModule().database(app).also { runBlocking(Dispatchers.IO) { it.clearAllTables() } } }
    private val repo by lazy { SoundRepository(db.dao(), db.categoryDao(), NetworkModule().run { soundboxService(baseUrl()) }) }
    private val prefs by lazy { SystemModule().run { preferencesUtils(sharedPreferences(app)) } }

    /**
     * Creates parent folders such as sounds/ and overwrites an existing file, so a test can change
     * what is served partway through.
     */
    private fun serve(path: String, text: String) = File(box.root, path).run { parentFile!!.mkdirs(); writeText(text) }
    private fun rows() = runBlocking { db.dao().getSounds() }.associateBy { it.res }
    /**
     * Saving a res that is already stored replaces its row; the random pick test relies on this to
     * set the frequence of "one" to 0.
     */
    private fun save(vararg sounds: Sound) = runBlocking(Dispatchers.IO) { db.dao().save(sounds.toList()) }
    private fun file(text: String) = File.createTempFile("lexi", ".mp3", app.cacheDir).apply { writeText(text) }

    @Test
    fun loadAddsNewSoundsUpdatesKnownOnesAndDeletesTheGoneWithTheirFile() {
        val gone = file("old")
        // After load, "bravo" takes the server's name and a count of 0, since the server sends no
        // count, but keeps its localCount of 4 and its favourite flag. "gone", absent from the
        // server, loses both its row and its file.
        save(Sound(name = "Bravo", res = "bravo", count = 9, localCount = 4, _isFav = true), Sound(name = "Gone", res = "gone", cachedFilePath = gone.path))
        runBlocking { repo.load() }
        val rows = rows()
        assertEquals(setOf("ab", "bravo"), rows.keys)
        assertEquals(listOf("Ab", 2), rows.getValue("ab").run { listOf(name, frequence) })
        assertEquals(listOf("Bravo !", 0, 4, true), rows.getValue("bravo").run { listOf(name, count, localCount, isFavorite) })
        assertFalse(gone.exists())
    }

    @Test
    fun fetchReloadsWhenTheRemoteVersionIsZeroAndOnlyWhenNewerOtherwise() {
        val model = MainViewModel(repo, prefs, SystemModule().audioManager(app))
        // A remote version of 0 forces a reload even though it is below the local 5, and 0 is then
        // the stored version.
        prefs.remoteDbVersion = 5
        model.fetchSounds()
        idleUntil { prefs.remoteDbVersion == 0L }
        assertEquals(setOf("ab", "bravo"), rows().keys)
        assertTrue(rows().values.all { it.isPlayable() })

        // Version 3 is not newer than the local 4: the list on the server is not read; 3 is stored.
        serve("version.json", """{"version": 3}""")
        // Reading this empty list would delete both rows, as the load test shows, so finding "ab"
        // and "bravo" still there proves the list was skipped.
        serve("sounds.json", "[]")
        prefs.remoteDbVersion = 4
        model.fetchSounds()
        idleUntil { prefs.remoteDbVersion == 3L }
        assertEquals(setOf("ab", "bravo"), rows().keys)
    }

    @Test
    fun checkCacheSkipsCachedFilesDownloadsOthersAndGoesOnPastAFailure() {
        val cached = file("kept")
        // "bravo" already has a file and must keep it untouched, and "ab" is downloaded from the
        // server. "missing" has no file on the server, so its path stays null, yet checkCache
        // still returns normally.
        save(Sound(res = "bravo", cachedFilePath = cached.path), Sound(res = "ab"), Sound(res = "missing"))
        runBlocking { repo.checkCache() }
        val rows = rows()
        assertEquals(cached.path, rows.getValue("bravo").cachedFilePath)
        assertEquals("kept", cached.readText())
        assertEquals("ab-bytes", File(rows.getValue("ab").cachedFilePath!!).readText())
        assertNull(rows.getValue("missing").cachedFilePath)
    }

    @Test
    fun pickRandomWeightedNeverDrawsAZeroFrequenceNorASoundWithoutFile() {
        val one = Sound(res = "one", frequence = 1, cachedFilePath = file("1").path)
        save(one, Sound(res = "zero", frequence = 0, cachedFilePath = file("0").path), Sound(res = "nofile", frequence = 5))
        // All fifty draws give "one": "zero" has frequence 0 and "nofile" has no cached file, so
        // neither is picked despite the weight of 5 on "nofile".
        assertEquals(setOf("one"), (1..50).map { runBlocking { repo.pickRandomWeighted()?.res } }.toSet())
        save(one.copy(frequence = 0))
        // When every sound has weight 0 or no file, the pick gives null instead of failing.
        assertNull(runBlocking { repo.pickRandomWeighted() })
    }

    @Test
    fun newCategoriesEachGetTheirOwnIdAndSounds() {
        save(Sound(res = "ab"), Sound(res = "bravo"))
        val first = Category(name = "A")
        val second = Category(name = "B")
        runBlocking {
            repo.updateCategoryWithSounds(first, listOf(Sound(res = "ab")))
            repo.updateCategoryWithSounds(second, listOf(Sound(res = "bravo")))
            assertEquals(listOf("A", "B"), repo.getCategories().map { it.name })
            assertEquals(listOf("bravo"), db.categoryDao().getSoundsForCategory(second).map { it.res })
        }
    }

    @Test
    fun aDatabaseStoredAtVersion10OpensWithItsSounds() {
        save(Sound(name = "Bravo", res = "bravo"))
        forgetDatabase()
        // Plain SQLite sets the file's user_version to 10. The reopen below therefore has to bring
        // a version 10 database up to date without losing the stored row.
        SQLiteDatabase.openDatabase(app.getDatabasePath("sounds.db").path, null, SQLiteDatabase.OPEN_READWRITE).use { it.version = 10 }
        assertEquals(listOf("Bravo"), runBlocking { SoundboxDatabase.getInstance(app).dao().getSounds() }.map { it.name })
    }

    @Test
    fun propagandaOnlyPastTenDaysAndFiftyPlaysThenWaitsAgain() {
        val model = MainActivityViewModel(prefs)
        fun after(plays: Int, days: Int): Boolean {
            SystemModule().sharedPreferences(app).edit().putInt(PreferencesUtils.Option.SoundsPlays.name, plays).commit()
            prefs.lastPropagandaDisplay = Calendar.getInstance().apply { add(Calendar.DAY_OF_YEAR, -days) }.time
            return model.shouldDisplayPropaganda()
        }
        // 50 plays after 30 days is not enough, nor are 51 plays after 9 days; 51 plays after 11
        // days shows it.
        assertEquals(listOf(false, false, true), listOf(after(50, 30), after(51, 9), after(51, 11)))
        // Asked again at once, it refuses, so the call that returned true must itself have stored
        // a new display date or play count.
        assertFalse(model.shouldDisplayPropaganda())
    }
}
