/*
 * Maps categories and their sounds to SQLite through Room. Category rows, a CategorySoundCrossRef
 * junction linking a categoryId to a sound's res, and sound_table rows are read back through that
 * junction. The write methods run as suspending calls; affectSoundsToCategory and insertCategory
 * wrap their inserts in a transaction, and addCategoryWithSounds runs the parent class's method
 * inside withTransaction so its database calls commit or roll back together.
 * getCategoriesWithSounds reads all categories, gathers their ids into a map of empty lists, and
 * fills those lists with one join query per chunk of ids before pairing each category with its
 * list.
 */
package fr.lannevo.lexi.persistence;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.collection.LongSparseArray;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomDatabaseKt;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import fr.lannevo.lexi.model.Category;
import fr.lannevo.lexi.model.CategorySoundCrossRef;
import fr.lannevo.lexi.model.CategoryWithSounds;
import fr.lannevo.lexi.model.Sound;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

@SuppressWarnings({ "unchecked", "deprecation" })
public final class CategoryDao_Impl extends CategoryDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<CategorySoundCrossRef> __insertionAdapterOfCategorySoundCrossRef;

  private final EntityInsertionAdapter<Category> __insertionAdapterOfCategory;

  public CategoryDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    // Junction inserts use OR IGNORE, so a categoryId and res pair that is already stored is
    // skipped silently instead of failing the whole batch.
    this.__insertionAdapterOfCategorySoundCrossRef = new EntityInsertionAdapter<CategorySoundCrossRef>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        return "INSERT OR IGNORE INTO `CategorySoundCrossRef` (`categoryId`,`res`) VALUES (?,?)";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final CategorySoundCrossRef entity) {
        statement.bindLong(1, entity.getCategoryId());
        if (entity.getRes() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getRes());
        }
      }
    };
    this.__insertionAdapterOfCategory = new EntityInsertionAdapter<Category>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // An existing category with the same categoryId is replaced by the new row; an id of 0
        // lets SQLite generate one.
        return "INSERT OR REPLACE INTO `Category` (`categoryId`,`name`) VALUES (nullif(?, 0),?)";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final Category entity) {
        // Binding 0 reaches the nullif in the query: Category(0, name) gets an id chosen by
        // SQLite, while Category(5, name) overwrites any row with id 5.
        statement.bindLong(1, entity.getCategoryId());
        if (entity.getName() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getName());
        }
      }
    };
  }

  @Override
  public Object affectSoundsToCategory(final List<CategorySoundCrossRef> categorySoundsRefs,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // The whole list is inserted in one transaction, so an exception partway through leaves
          // none of its refs committed.
          __insertionAdapterOfCategorySoundCrossRef.insert(categorySoundsRefs);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object insertCategory(final Category category,
      final Continuation<? super Long> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      @NonNull
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          // insertAndReturnId yields the rowid that SQLite reports for the inserted row.
          final Long _result = __insertionAdapterOfCategory.insertAndReturnId(category);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object addCategoryWithSounds(final Category category, final List<Sound> sounds,
      final Continuation<? super Unit> $completion) {
    // The parent's addCategoryWithSounds runs inside withTransaction, so every database call it
    // makes on this DAO joins one transaction that commits only if it returns normally.
    return RoomDatabaseKt.withTransaction(__db, (__cont) -> CategoryDao_Impl.super.addCategoryWithSounds(category, sounds, __cont), $completion);
  }

  @Override
  public Object getCategoriesWithSounds(
      final Continuation<? super List<CategoryWithSounds>> $completion) {
    final String _sql = "SELECT * FROM Category";
    // No arguments are bound; every Category row is read.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // true runs the block in a transaction, so the categories and the sounds fetched for them
    // afterwards come from one consistent state.
    return CoroutinesRoom.execute(__db, true, new Callable<List<CategoryWithSounds>>() {
      @Override
      @NonNull
      public List<CategoryWithSounds> call() throws Exception {
        __db.beginTransaction();
        try {
          final List<CategoryWithSounds> _result;
          final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
          try {
            final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryId");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final androidx.collection.LongSparseArray<java.util.ArrayList<Sound>> _collectionsound = new androidx.collection.LongSparseArray<java.util.ArrayList<Sound>>();
            // First pass creates one empty list per distinct categoryId, keyed in a
            // LongSparseArray, so rows sharing an id share one list.
            while (_cursor.moveToNext()) {
              final long _tmpKey;
              _tmpKey = _cursor.getLong(_cursorIndexOfCategoryId);
              java.util.ArrayList<Sound> _tmpSoundsCollection = _collectionsound.get(_tmpKey);
              if (_tmpSoundsCollection == null) {
                _tmpSoundsCollection = new java.util.ArrayList<Sound>();
                _collectionsound.put(_tmpKey, _tmpSoundsCollection);
              }
            }
            // Rewinds to before the first row so the second pass starts from the top after the
            // relation query has run.
            _cursor.moveToPosition(-1);
            // Fills the lists in place; afterwards each list holds the sounds joined to its
            // category id.
            __fetchRelationshipsoundTableAsfrUselessLexiModelSound(_collectionsound);
            // Second pass builds one CategoryWithSounds per category row, in cursor order.
            _result = new ArrayList<CategoryWithSounds>(_cursor.getCount());
            while (_cursor.moveToNext()) {
              final CategoryWithSounds _item;
              final Category _tmpCategory;
              // The category itself is null only when both columns are null; a null name alone
              // still yields a Category.
              if (_cursor.isNull(_cursorIndexOfCategoryId) && _cursor.isNull(_cursorIndexOfName)) {
                _tmpCategory = null;
              } else {
                final long _tmpCategoryId;
                _tmpCategoryId = _cursor.getLong(_cursorIndexOfCategoryId);
                final String _tmpName;
                if (_cursor.isNull(_cursorIndexOfName)) {
                  _tmpName = null;
                } else {
                  _tmpName = _cursor.getString(_cursorIndexOfName);
                }
                _tmpCategory = new Category(_tmpCategoryId,_tmpName);
              }
              ArrayList<Sound> _tmpSoundsCollection_1 = null;
              // A missing list is replaced by an empty one, so CategoryWithSounds never receives
              // null sounds.
              _tmpSoundsCollection_1 = _collectionsound.get(_cursor.getLong(_cursorIndexOfCategoryId));
              if (_tmpSoundsCollection_1 == null) {
                _tmpSoundsCollection_1 = new ArrayList<Sound>();
              }
              _item = new CategoryWithSounds(_tmpCategory,_tmpSoundsCollection_1);
              _result.add(_item);
            }
            // Marked successful only after every row is built; an exception earlier means
            // endTransaction rolls back.
            __db.setTransactionSuccessful();
          } finally {
            _cursor.close();
            // Cursor and query are released before the transaction ends, even when building a row
            // throws.
            _statement.release();
          }
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Loads sounds for every key of _map through the junction table and appends each one to the list
  // stored under its categoryId; the lists are mutated in place and nothing is returned.
  private void __fetchRelationshipsoundTableAsfrUselessLexiModelSound(
      @NonNull final LongSparseArray<ArrayList<Sound>> _map) {
    // With no keys there is no query, so an empty IN () list is never built.
    if (_map.isEmpty()) {
      return;
    }
    // More keys than one statement may bind are split into chunks of MAX_BIND_PARAMETER_CNT, and
    // each chunk is handled by a recursive call. E.g. if the limit were 999, then 2500 keys would
    // run as chunks of 999, 999 and 502. The chunks hold the same list objects as _map, so results
    // still land in the caller's lists.
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      LongSparseArray<java.util.ArrayList<Sound>> _tmpInnerMap = new LongSparseArray<java.util.ArrayList<Sound>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          __fetchRelationshipsoundTableAsfrUselessLexiModelSound(_tmpInnerMap);
          // Starts a fresh map for the next chunk, since the previous one was just passed to the
          // recursive call.
          _tmpInnerMap = new LongSparseArray<java.util.ArrayList<Sound>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
          _tmpIndex = 0;
        }
      }
      // Queries the remainder left after the last full chunk.
      if(_tmpIndex > 0) {
        __fetchRelationshipsoundTableAsfrUselessLexiModelSound(_tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT `sound_table`.`name` AS `name`,`sound_table`.`res` AS `res`,`sound_table`.`lock` AS `lock`,`sound_table`.`count` AS `count`,`sound_table`.`isLocked` AS `isLocked`,`sound_table`.`isFav` AS `isFav`,`sound_table`.`localCount` AS `localCount`,`sound_table`.`filePath` AS `filePath`,`sound_table`.`context` AS `context`,`sound_table`.`description` AS `description`,`sound_table`.`speaker` AS `speaker`,`sound_table`.`credit` AS `credit`,`sound_table`.`frequence` AS `frequence`,`sound_table`.`ext_link` AS `ext_link`,_junction.`categoryId` FROM `CategorySoundCrossRef` AS _junction INNER JOIN `sound_table` ON (_junction.`res` = `sound_table`.`res`) WHERE _junction.`categoryId` IN (");
    final int _inputSize = _map.size();
    // One placeholder per key; e.g. three keys give IN (?,?,?).
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Binds the keys in map order, starting at parameter 1.
    for (int i = 0; i < _map.size(); i++) {
      final long _item = _map.keyAt(i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      // _junction.categoryId;
      final int _itemKeyIndex = 14;
      // getColumnIndex returns -1 for an absent column, and each field below is set only when its
      // index is not -1.
      final int _cursorIndexOfName = CursorUtil.getColumnIndex(_cursor, "name");
      final int _cursorIndexOfRes = CursorUtil.getColumnIndex(_cursor, "res");
      final int _cursorIndexOfLock = CursorUtil.getColumnIndex(_cursor, "lock");
      final int _cursorIndexOfCount = CursorUtil.getColumnIndex(_cursor, "count");
      final int _cursorIndexOfLocked = CursorUtil.getColumnIndex(_cursor, "isLocked");
      final int _cursorIndexOfIsFav = CursorUtil.getColumnIndex(_cursor, "isFav");
      final int _cursorIndexOfLocalCount = CursorUtil.getColumnIndex(_cursor, "localCount");
      final int _cursorIndexOfCachedFilePath = CursorUtil.getColumnIndex(_cursor, "filePath");
      final int _cursorIndexOfContext = CursorUtil.getColumnIndex(_cursor, "context");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndex(_cursor, "description");
      final int _cursorIndexOfSpeaker = CursorUtil.getColumnIndex(_cursor, "speaker");
      final int _cursorIndexOfCredit = CursorUtil.getColumnIndex(_cursor, "credit");
      final int _cursorIndexOfFrequence = CursorUtil.getColumnIndex(_cursor, "frequence");
      final int _cursorIndexOfExternalLink = CursorUtil.getColumnIndex(_cursor, "ext_link");
      while (_cursor.moveToNext()) {
        final long _tmpKey;
        _tmpKey = _cursor.getLong(_itemKeyIndex);
        // Rows whose categoryId is not a key of this map are skipped.
        final ArrayList<Sound> _tmpRelation = _map.get(_tmpKey);
        if (_tmpRelation != null) {
          final Sound _item_1;
          _item_1 = new Sound();
          if (_cursorIndexOfName != -1) {
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            _item_1.setName(_tmpName);
          }
          if (_cursorIndexOfRes != -1) {
            final String _tmpRes;
            if (_cursor.isNull(_cursorIndexOfRes)) {
              _tmpRes = null;
            } else {
              _tmpRes = _cursor.getString(_cursorIndexOfRes);
            }
            _item_1.setRes(_tmpRes);
          }
          if (_cursorIndexOfLock != -1) {
            final int _tmpLock;
            _tmpLock = _cursor.getInt(_cursorIndexOfLock);
            _item_1.setLock(_tmpLock);
          }
          if (_cursorIndexOfCount != -1) {
            final int _tmpCount;
            _tmpCount = _cursor.getInt(_cursorIndexOfCount);
            _item_1.setCount(_tmpCount);
          }
          // isLocked is stored as an integer; any nonzero value reads as true, e.g. 2 gives true
          // and 0 gives false.
          if (_cursorIndexOfLocked != -1) {
            final boolean _tmpLocked;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfLocked);
            _tmpLocked = _tmp != 0;
            _item_1.setLocked(_tmpLocked);
          }
          if (_cursorIndexOfIsFav != -1) {
            final boolean _tmpIs_isFav;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsFav);
            _tmpIs_isFav = _tmp_1 != 0;
            _item_1.set_isFav(_tmpIs_isFav);
          }
          if (_cursorIndexOfLocalCount != -1) {
            final int _tmpLocalCount;
            _tmpLocalCount = _cursor.getInt(_cursorIndexOfLocalCount);
            _item_1.setLocalCount(_tmpLocalCount);
          }
          if (_cursorIndexOfCachedFilePath != -1) {
            final String _tmpCachedFilePath;
            if (_cursor.isNull(_cursorIndexOfCachedFilePath)) {
              _tmpCachedFilePath = null;
            } else {
              _tmpCachedFilePath = _cursor.getString(_cursorIndexOfCachedFilePath);
            }
            _item_1.setCachedFilePath(_tmpCachedFilePath);
          }
          if (_cursorIndexOfContext != -1) {
            final String _tmpContext;
            if (_cursor.isNull(_cursorIndexOfContext)) {
              _tmpContext = null;
            } else {
              _tmpContext = _cursor.getString(_cursorIndexOfContext);
            }
            _item_1.setContext(_tmpContext);
          }
          if (_cursorIndexOfDescription != -1) {
            final String _tmpDescription;
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _tmpDescription = null;
            } else {
              _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            }
            _item_1.setDescription(_tmpDescription);
          }
          if (_cursorIndexOfSpeaker != -1) {
            final String _tmpSpeaker;
            if (_cursor.isNull(_cursorIndexOfSpeaker)) {
              _tmpSpeaker = null;
            } else {
              _tmpSpeaker = _cursor.getString(_cursorIndexOfSpeaker);
            }
            _item_1.setSpeaker(_tmpSpeaker);
          }
          if (_cursorIndexOfCredit != -1) {
            final String _tmpCredit;
            if (_cursor.isNull(_cursorIndexOfCredit)) {
              _tmpCredit = null;
            } else {
              _tmpCredit = _cursor.getString(_cursorIndexOfCredit);
            }
            _item_1.setCredit(_tmpCredit);
          }
          if (_cursorIndexOfFrequence != -1) {
            final int _tmpFrequence;
            _tmpFrequence = _cursor.getInt(_cursorIndexOfFrequence);
            _item_1.setFrequence(_tmpFrequence);
          }
          if (_cursorIndexOfExternalLink != -1) {
            final String _tmpExternalLink;
            if (_cursor.isNull(_cursorIndexOfExternalLink)) {
              _tmpExternalLink = null;
            } else {
              _tmpExternalLink = _cursor.getString(_cursorIndexOfExternalLink);
            }
            _item_1.setExternalLink(_tmpExternalLink);
          }
          // Appended in cursor order; the SQL has no ORDER BY, so list order follows whatever
          // order SQLite returns.
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }
}
