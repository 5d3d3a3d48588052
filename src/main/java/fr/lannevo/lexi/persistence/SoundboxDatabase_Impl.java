/*
 * Defines the on-disk schema of four tables and plugs it into Room's open cycle. createOpenHelper
 * wraps a delegate whose callbacks create, drop, validate and observe the tables when the helper
 * opens the file. The same table names feed the invalidation tracker, so writes to any of them
 * notify observers. clearAllTables empties every table in one transaction. The three DAO getters
 * each lazily build one implementation bound to this database and share it with later callers.
 */
package fr.lannevo.lexi.persistence;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Room database for sounds.db at version 13: sound_table, widget_table, Category and
 * CategorySoundCrossRef, laid out as the DAO implementations and the migrations of
 * SoundboxDatabase use them.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class SoundboxDatabase_Impl extends SoundboxDatabase {
  // Each DAO field is volatile so that the unlocked read in its getter sees an instance fully
  // published by another thread.
  private volatile LocalSoundDao _localSoundDao;

  private volatile AppWidgetDao _appWidgetDao;

  private volatile CategoryDao _categoryDao;

  @Override
  @NonNull
  protected SupportSQLiteOpenHelper createOpenHelper(@NonNull final DatabaseConfiguration config) {
    // The 13 given to the delegate is the schema version that migrations move older files up to.
    // The two identical hash strings after the delegate are the identity and legacy identity that
    // an open compares with the value stored in room_master_table.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(13) {
      @Override
      public void createAllTables(@NonNull final SupportSQLiteDatabase db) {
        // sound_table is keyed by res, not name, so two sounds may share a name but never a res.
        // The columns without NOT NULL are the nullable ones, and the validation below must list
        // exactly the same ones.
        db.execSQL("CREATE TABLE IF NOT EXISTS `sound_table` (`name` TEXT NOT NULL, `res` TEXT NOT NULL, `lock` INTEGER NOT NULL, `count` INTEGER NOT NULL, `isLocked` INTEGER NOT NULL, `isFav` INTEGER NOT NULL, `localCount` INTEGER NOT NULL, `filePath` TEXT, `context` TEXT, `description` TEXT, `speaker` TEXT, `credit` TEXT, `frequence` INTEGER NOT NULL, `ext_link` TEXT, PRIMARY KEY(`res`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `widget_table` (`id` INTEGER NOT NULL, `sound` TEXT NOT NULL, `columns` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `Category` (`categoryId` INTEGER NOT NULL, `name` TEXT NOT NULL, PRIMARY KEY(`categoryId`))");
        // The composite key allows each category and res pair only once. No foreign keys are
        // declared, so SQLite does not tie these rows to Category or sound_table.
        db.execSQL("CREATE TABLE IF NOT EXISTS `CategorySoundCrossRef` (`categoryId` INTEGER NOT NULL, `res` TEXT NOT NULL, PRIMARY KEY(`categoryId`, `res`))");
        // room_master_table holds one row with a fixed id. INSERT OR REPLACE keeps it at a single
        // row that carries the identity hash.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '0140bff77e1a3a58a6b7c0d10624aeb8')");
      }

      @Override
      public void dropAllTables(@NonNull final SupportSQLiteDatabase db) {
        // Only the four data tables are dropped here. room_master_table stays, and the INSERT OR
        // REPLACE in createAllTables overwrites its hash. Callbacks are told after the drops.
        db.execSQL("DROP TABLE IF EXISTS `sound_table`");
        db.execSQL("DROP TABLE IF EXISTS `widget_table`");
        db.execSQL("DROP TABLE IF EXISTS `Category`");
        db.execSQL("DROP TABLE IF EXISTS `CategorySoundCrossRef`");
        // mCallbacks is copied to a local first, so the null check and the loop see the same list.
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onDestructiveMigration(db);
          }
        }
      }

      @Override
      public void onCreate(@NonNull final SupportSQLiteDatabase db) {
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onCreate(db);
          }
        }
      }

      @Override
      public void onOpen(@NonNull final SupportSQLiteDatabase db) {
        // mDatabase is stored first, so the tracker and any callback that works through this
        // RoomDatabase use the connection just opened.
        mDatabase = db;
        internalInitInvalidationTracker(db);
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onOpen(db);
          }
        }
      }

      @Override
      public void onPreMigrate(@NonNull final SupportSQLiteDatabase db) {
        // Runs before each migration step, so FTS sync triggers are gone before tables change.
        DBUtil.dropFtsSyncTriggers(db);
      }

      @Override
      public void onPostMigrate(@NonNull final SupportSQLiteDatabase db) {
      }

      @Override
      @NonNull
      public RoomOpenHelper.ValidationResult onValidateSchema(
          @NonNull final SupportSQLiteDatabase db) {
        // Validation rebuilds each expected table from the entity definition and compares it with
        // what TableInfo.read finds in the file. The first mismatch ends the check, and its
        // message shows both shapes.
        final HashMap<String, TableInfo.Column> _columnsSoundTable = new HashMap<String, TableInfo.Column>(14);
        _columnsSoundTable.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // The fourth argument is the position in the primary key: 1 here matches PRIMARY KEY(res),
        // and every other column in this table has 0.
        _columnsSoundTable.put("res", new TableInfo.Column("res", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSoundTable.put("lock", new TableInfo.Column("lock", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSoundTable.put("count", new TableInfo.Column("count", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSoundTable.put("isLocked", new TableInfo.Column("isLocked", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSoundTable.put("isFav", new TableInfo.Column("isFav", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSoundTable.put("localCount", new TableInfo.Column("localCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // filePath is the first column with notNull false, matching its TEXT without NOT NULL
        // above. Changing the nullability in only one of the two places makes validation fail on
        // open.
        _columnsSoundTable.put("filePath", new TableInfo.Column("filePath", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSoundTable.put("context", new TableInfo.Column("context", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSoundTable.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSoundTable.put("speaker", new TableInfo.Column("speaker", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSoundTable.put("credit", new TableInfo.Column("credit", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSoundTable.put("frequence", new TableInfo.Column("frequence", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSoundTable.put("ext_link", new TableInfo.Column("ext_link", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // The empty sets state that the entity declares no foreign keys and no indices.
        final HashSet<TableInfo.ForeignKey> _foreignKeysSoundTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSoundTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSoundTable = new TableInfo("sound_table", _columnsSoundTable, _foreignKeysSoundTable, _indicesSoundTable);
        final TableInfo _existingSoundTable = TableInfo.read(db, "sound_table");
        // On a mismatch the open fails with this message, which names the entity class, instead of
        // letting queries run against a changed layout.
        if (!_infoSoundTable.equals(_existingSoundTable)) {
          return new RoomOpenHelper.ValidationResult(false, "sound_table(fr.lannevo.lexi.model.Sound).\n"
                  + " Expected:\n" + _infoSoundTable + "\n"
                  + " Found:\n" + _existingSoundTable);
        }
        final HashMap<String, TableInfo.Column> _columnsWidgetTable = new HashMap<String, TableInfo.Column>(3);
        _columnsWidgetTable.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWidgetTable.put("sound", new TableInfo.Column("sound", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWidgetTable.put("columns", new TableInfo.Column("columns", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysWidgetTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesWidgetTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoWidgetTable = new TableInfo("widget_table", _columnsWidgetTable, _foreignKeysWidgetTable, _indicesWidgetTable);
        final TableInfo _existingWidgetTable = TableInfo.read(db, "widget_table");
        if (!_infoWidgetTable.equals(_existingWidgetTable)) {
          return new RoomOpenHelper.ValidationResult(false, "widget_table(fr.lannevo.lexi.persistence.LexiAppWidgetInfo).\n"
                  + " Expected:\n" + _infoWidgetTable + "\n"
                  + " Found:\n" + _existingWidgetTable);
        }
        final HashMap<String, TableInfo.Column> _columnsCategory = new HashMap<String, TableInfo.Column>(2);
        _columnsCategory.put("categoryId", new TableInfo.Column("categoryId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCategory.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCategory = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCategory = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCategory = new TableInfo("Category", _columnsCategory, _foreignKeysCategory, _indicesCategory);
        final TableInfo _existingCategory = TableInfo.read(db, "Category");
        if (!_infoCategory.equals(_existingCategory)) {
          return new RoomOpenHelper.ValidationResult(false, "Category(fr.lannevo.lexi.model.Category).\n"
                  + " Expected:\n" + _infoCategory + "\n"
                  + " Found:\n" + _existingCategory);
        }
        final HashMap<String, TableInfo.Column> _columnsCategorySoundCrossRef = new HashMap<String, TableInfo.Column>(2);
        // Positions 1 and 2 encode PRIMARY KEY(categoryId, res) in that order. Swapping them would
        // fail validation.
        _columnsCategorySoundCrossRef.put("categoryId", new TableInfo.Column("categoryId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCategorySoundCrossRef.put("res", new TableInfo.Column("res", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCategorySoundCrossRef = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCategorySoundCrossRef = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCategorySoundCrossRef = new TableInfo("CategorySoundCrossRef", _columnsCategorySoundCrossRef, _foreignKeysCategorySoundCrossRef, _indicesCategorySoundCrossRef);
        final TableInfo _existingCategorySoundCrossRef = TableInfo.read(db, "CategorySoundCrossRef");
        if (!_infoCategorySoundCrossRef.equals(_existingCategorySoundCrossRef)) {
          return new RoomOpenHelper.ValidationResult(false, "CategorySoundCrossRef(fr.lannevo.lexi.model.CategorySoundCrossRef).\n"
                  + " Expected:\n" + _infoCategorySoundCrossRef + "\n"
                  + " Found:\n" + _existingCategorySoundCrossRef);
        }
        // Reached only when all four tables match.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "0140bff77e1a3a58a6b7c0d10624aeb8", "0140bff77e1a3a58a6b7c0d10624aeb8");
    // The factory from the configuration builds a helper for the file named in config with this
    // callback. The delegate methods run only once a database is first requested from the helper.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  @NonNull
  protected InvalidationTracker createInvalidationTracker() {
    // There are no shadow tables or views, so both maps are empty and only the four listed tables
    // are watched.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "sound_table","widget_table","Category","CategorySoundCrossRef");
  }

  @Override
  public void clearAllTables() {
    // Refuses the main thread, because the deletes, the checkpoint and VACUUM can take a long
    // time.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // All four deletes share one transaction. It is marked successful only after the last
      // delete, so a failure partway rolls every table back.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `sound_table`");
      _db.execSQL("DELETE FROM `widget_table`");
      _db.execSQL("DELETE FROM `Category`");
      _db.execSQL("DELETE FROM `CategorySoundCrossRef`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // The checkpoint and VACUUM sit in finally, after endTransaction, so they run even when a
      // delete threw. The checkpoint moves WAL content into the main file. VACUUM cannot run
      // inside a transaction, so it is skipped while an outer one is still open.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  @NonNull
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Every DAO maps to an empty list, so no converter instance has to be added to the builder.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(LocalSoundDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(AppWidgetDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(CategoryDao.class, Collections.<Class<?>>emptyList());
    return _typeConvertersMap;
  }

  @Override
  @NonNull
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // No auto-migrations are declared, so both the spec set and the migration list are empty.
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  @NonNull
  public List<Migration> getAutoMigrations(
      @NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    final List<Migration> _autoMigrations = new ArrayList<Migration>();
    return _autoMigrations;
  }

  @Override
  public LocalSoundDao dao() {
    // The unlocked check serves the common case. The second check inside synchronized(this) keeps
    // two threads from each building an implementation.
    if (_localSoundDao != null) {
      return _localSoundDao;
    } else {
      synchronized(this) {
        if(_localSoundDao == null) {
          _localSoundDao = new LocalSoundDao_Impl(this);
        }
        return _localSoundDao;
      }
    }
  }

  @Override
  public AppWidgetDao widgetDao() {
    if (_appWidgetDao != null) {
      return _appWidgetDao;
    } else {
      synchronized(this) {
        if(_appWidgetDao == null) {
          _appWidgetDao = new AppWidgetDao_Impl(this);
        }
        return _appWidgetDao;
      }
    }
  }

  @Override
  public CategoryDao categoryDao() {
    // All three getters lock this same database object, so creating one DAO briefly blocks the
    // others.
    if (_categoryDao != null) {
      return _categoryDao;
    } else {
      synchronized(this) {
        if(_categoryDao == null) {
          _categoryDao = new CategoryDao_Impl(this);
        }
        return _categoryDao;
      }
    }
  }
}
