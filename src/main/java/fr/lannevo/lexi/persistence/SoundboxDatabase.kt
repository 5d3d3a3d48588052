/*
 * Room database at schema version 13 holding sounds, widget rows, categories and the links between
 * sounds and categories. Callers get one process-wide instance from getInstance and reach the
 * three DAOs through it. A stored database at version 3 to 12 is upgraded step by step through the
 * migrations below, ending at 13. A version below 3 has no path, and with no destructive fallback
 * Room throws when opening it.
 */
package fr.lannevo.lexi.persistence

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import fr.lannevo.lexi.model.Category
import fr.lannevo.lexi.model.CategorySoundCrossRef
import fr.lannevo.lexi.model.Sound
import timber.log.Timber

@Database(entities = [Sound::class, LexiAppWidgetInfo::class, Category::class, CategorySoundCrossRef::class], version = 13)
@TypeConverters(Converters::class)
abstract class SoundboxDatabase : RoomDatabase() {

    abstract fun dao(): LocalSoundDao

    abstract fun widgetDao(): AppWidgetDao

    abstract fun categoryDao(): CategoryDao

    companion object {
        /**
         * Volatile so that a thread seeing a non-null value outside the lock also sees the fully
         * built database.
         */
        @Volatile
        private var instance: SoundboxDatabase? = null

        val MIGRATION_3_4 = object : Migration(3, 4) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL("ALTER TABLE sound_table  ADD COLUMN description TEXT")
                database.execSQL("ALTER TABLE sound_table  ADD COLUMN speaker TEXT")
            }
        }
        val MIGRATION_4_5 = object : Migration(4, 5) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL("ALTER TABLE sound_table  ADD COLUMN credit TEXT")
            }
        }
        val MIGRATION_5_6 = object : Migration(5, 6) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // Column types and NOT NULL flags must match LexiAppWidgetInfo, because Room
                // checks the migrated schema against the entities; the Kotlin default values are
                // not part of the table.
                database.execSQL("CREATE TABLE IF NOT EXISTS `widget_table` (`id` INTEGER NOT NULL, `sound` TEXT NOT NULL, `columns` INTEGER NOT NULL, PRIMARY KEY(`id`))")
            }
        }
        val MIGRATION_6_7 = object : Migration(6, 7) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // From here on, a failing statement, such as adding a column that already exists,
                // is only logged, and the migration still counts as done; Room's schema check then
                // decides whether the database opens.
                try {
                    // Existing rows take the default 1, which SQLite needs when adding a NOT NULL
                    // column.
                    database.execSQL("ALTER TABLE sound_table  ADD COLUMN frequence INTEGER NOT NULL DEFAULT 1")
                } catch (e: Exception) {
                    Timber.e(e)
                }
            }
        }
        val MIGRATION_7_8 = object : Migration(7, 8) {
            override fun migrate(database: SupportSQLiteDatabase) {
                try {
                    database.execSQL("ALTER TABLE sound_table ADD COLUMN ext_link TEXT")
                } catch (e: Exception) {
                    Timber.e(e)
                }
            }
        }
        val MIGRATION_8_9 = object : Migration(8, 9) {
            override fun migrate(database: SupportSQLiteDatabase) {
                try {
                    database.execSQL("CREATE TABLE IF NOT EXISTS `Category` (`categoryId` INTEGER NOT NULL, `name` TEXT NOT NULL, PRIMARY KEY(`categoryId`))")
                    database.execSQL("CREATE TABLE IF NOT EXISTS `CategorySoundCrossRef` (`categoryId` INTEGER NOT NULL, `res` TEXT NOT NULL, PRIMARY KEY(`categoryId`, `res`))")
                } catch (e: Exception) {
                    Timber.e(e)
                }
            }
        }

        private val MIGRATION_9_10 = object : Migration(9, 10) {
            override fun migrate(database: SupportSQLiteDatabase) {
                try {
                    database.execSQL("ALTER TABLE sound_table ADD COLUMN context TEXT")
                } catch (e: Exception) {
                    Timber.e(e)
                }
            }
        }

        /**
         * The tables at version 13 are those that MIGRATION_9_10 leaves, so a database stored at
         * 10, 11 or 12 opens as it is.
         */
        private val MIGRATIONS_TO_13 = (10..12).map {
            // Each old version gets one direct step, so a database at 11 moves straight to 13.
            object : Migration(it, 13) {
                override fun migrate(database: SupportSQLiteDatabase) {}
            }
        }

        /**
         * Double-checked locking: the unlocked check skips the lock once the database is built,
         * and the second check inside the lock stops two racing threads from each building one.
         */
        fun getInstance(context: Context) : SoundboxDatabase {
            if (instance == null) {
                synchronized(SoundboxDatabase::class) {
                    // The application context is used so that the singleton holds no Activity.
                    if (instance == null) instance = Room.databaseBuilder(context.applicationContext, SoundboxDatabase::class.java, "sounds.db")
                            .addMigrations(MIGRATION_3_4, MIGRATION_4_5, MIGRATION_5_6, MIGRATION_6_7, MIGRATION_7_8,
                                MIGRATION_8_9, MIGRATION_9_10, *MIGRATIONS_TO_13.toTypedArray())
                        .build()
                }
            }
            return instance!!
        }
    }
}
