/*
 * Stores and reads Sound rows in the SQLite table sound_table through the Room library, using the
 * res column as the key for every update, lookup and delete. The constructor builds two insert
 * adapters that differ only in conflict handling, plus two reusable UPDATE statements that the
 * update methods borrow and give back on each call. Every read maps the fourteen columns onto a
 * fresh Sound through its setters, and every write binds the same fields, storing booleans as 1 or
 * 0. Plain methods run on the caller's thread and wrap each write in their own transaction.
 * Methods taking a Continuation hand their work to CoroutinesRoom.execute instead, and
 * getLiveSounds returns LiveData that re-runs its query whenever sound_table changes.
 */
package fr.lannevo.lexi.persistence;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import fr.lannevo.lexi.model.Sound;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation"})
public final class LocalSoundDao_Impl implements LocalSoundDao {
  // Database shared by both adapters, both shared statements and every query below; all
  // transactions and cursors go through it.
  private final RoomDatabase __db;

  // Insert adapter using INSERT OR ABORT. A constraint conflict makes the statement fail with an
  // exception instead of touching the existing row. Only insert uses it.
  private final EntityInsertionAdapter<Sound> __insertionAdapterOfSound;

  // Insert adapter using INSERT OR REPLACE. On a constraint conflict, SQLite deletes the clashing
  // row and writes the new one in its place. Only save uses it.
  private final EntityInsertionAdapter<Sound> __insertionAdapterOfSound_1;

  // Reusable UPDATE that writes filePath for rows whose res matches. updateFilePath acquires and
  // releases it on every call, so one compiled statement serves repeated calls.
  private final SharedSQLiteStatement __preparedStmtOfUpdateFilePath;

  // Reusable UPDATE that writes localCount and isFav for rows whose res matches. updateSound
  // borrows it and returns it in the same way.
  private final SharedSQLiteStatement __preparedStmtOfUpdateSound;

  // Only stores the database and builds the adapter and statement objects; no SQL is executed
  // here. The SQL text each object returns is what is compiled when it is first used.
  public LocalSoundDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSound = new EntityInsertionAdapter<Sound>(__db) {
      @Override
      public String createQuery() {
        // The column list and the fourteen placeholders must stay in step with the bind indexes 1
        // to 14 below. Adding, removing or reordering a column means changing both this string and
        // bind, or values land in the wrong column.
        return "INSERT OR ABORT INTO `sound_table` (`name`,`res`,`lock`,`count`,`isLocked`,`isFav`,`localCount`,`filePath`,`context`,`description`,`speaker`,`credit`,`frequence`,`ext_link`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Sound value) {
        if (value.getName() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getName());
        }
        if (value.getRes() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getRes());
        }
        // lock and count go to columns 3 and 4 unchanged.
        stmt.bindLong(3, value.getLock());
        stmt.bindLong(4, value.getCount());
        final int _tmp;
        // Booleans are stored as the integers 1 or 0. The readers below treat any non-zero value
        // as true, and getFavSounds filters on isFav = 1, so true must keep mapping to exactly 1.
        _tmp = value.isLocked() ? 1 : 0;
        stmt.bindLong(5, _tmp);
        final int _tmp_1;
        _tmp_1 = value.get_isFav() ? 1 : 0;
        stmt.bindLong(6, _tmp_1);
        // localCount is column 7. updateSound and the two ordered reads depend on it.
        stmt.bindLong(7, value.getLocalCount());
        // The field read through getCachedFilePath fills the filePath column. The Java-side name
        // and the column name differ, and the readers map the column back through
        // setCachedFilePath.
        if (value.getCachedFilePath() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getCachedFilePath());
        }
        if (value.getContext() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getContext());
        }
        if (value.getDescription() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getDescription());
        }
        if (value.getSpeaker() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getSpeaker());
        }
        if (value.getCredit() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getCredit());
        }
        // frequence is bound as a plain integer in column 13.
        stmt.bindLong(13, value.getFrequence());
        // The last placeholder, 14, takes getExternalLink and is stored under the column name
        // ext_link.
        if (value.getExternalLink() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getExternalLink());
        }
      }
    };
    this.__insertionAdapterOfSound_1 = new EntityInsertionAdapter<Sound>(__db) {
      @Override
      public String createQuery() {
        // Same column list and placeholder count as the abort adapter; only the conflict clause
        // differs. Keep both strings identical apart from that clause.
        return "INSERT OR REPLACE INTO `sound_table` (`name`,`res`,`lock`,`count`,`isLocked`,`isFav`,`localCount`,`filePath`,`context`,`description`,`speaker`,`credit`,`frequence`,`ext_link`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Sound value) {
        if (value.getName() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getName());
        }
        if (value.getRes() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getRes());
        }
        stmt.bindLong(3, value.getLock());
        stmt.bindLong(4, value.getCount());
        final int _tmp;
        _tmp = value.isLocked() ? 1 : 0;
        stmt.bindLong(5, _tmp);
        final int _tmp_1;
        _tmp_1 = value.get_isFav() ? 1 : 0;
        stmt.bindLong(6, _tmp_1);
        stmt.bindLong(7, value.getLocalCount());
        if (value.getCachedFilePath() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getCachedFilePath());
        }
        if (value.getContext() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getContext());
        }
        if (value.getDescription() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getDescription());
        }
        if (value.getSpeaker() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getSpeaker());
        }
        if (value.getCredit() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getCredit());
        }
        stmt.bindLong(13, value.getFrequence());
        if (value.getExternalLink() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getExternalLink());
        }
      }
    };
    this.__preparedStmtOfUpdateFilePath = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Placeholder 1 is the new filePath and placeholder 2 is the res value to match.
        // updateFilePath binds them in that order.
        final String _query = "UPDATE sound_table SET filePath =? WHERE res =?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateSound = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Placeholders are localCount, then isFav, then the res to match. updateSound binds its
        // count argument into localCount, not into the count column.
        final String _query = "UPDATE sound_table SET localCount =?, isFav =? WHERE res =?";
        return _query;
      }
    };
  }

  @Override
  public void insert(final Sound sound) {
    // Room's guard that rejects this blocking call when the current thread is running a
    // transaction opened by a suspending call. Writes from coroutine code go through the
    // Continuation-based methods instead.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfSound.insert(sound);
      // Marked successful only after the insert returns normally. The endTransaction in finally
      // then commits; without this line every insert would be rolled back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<Long> save(final List<Sound> sounds) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // insertAndReturnIdsList runs the REPLACE statement once per element and collects each new
      // row id before the transaction is committed.
      List<Long> _result = __insertionAdapterOfSound_1.insertAndReturnIdsList(sounds);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Object updateFilePath(final String soundId, final String filePath,
      Continuation<? super Unit> arg2) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // Borrows the shared compiled statement. The finally block hands it back with release, so
        // every acquire here is paired with exactly one release, even when the update throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateFilePath.acquire();
        int _argIndex = 1;
        // A null filePath is bound as SQL NULL, which clears the stored path for the matching
        // rows.
        if (filePath == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, filePath);
        }
        _argIndex = 2;
        // A null soundId is bound as NULL. In SQL, res = NULL is never true, so such a call
        // updates no row.
        if (soundId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, soundId);
        }
        // The statement runs in its own transaction and Unit is returned after it is marked
        // successful. A thrown exception skips that flag and the change is rolled back.
        __db.beginTransaction();
        try {
          // The affected-row count is ignored. A res with no matching row, or several matching
          // rows, produces no error.
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          // The statement is released only after the transaction has ended, so the next caller
          // cannot pick it up while this write is still open.
          __preparedStmtOfUpdateFilePath.release(_stmt);
        }
      }
    }, arg2);
  }

  @Override
  public Object updateSound(final String soundId, final int count, final boolean isFav,
      Continuation<? super Unit> arg3) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateSound.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, count);
        _argIndex = 2;
        final int _tmp;
        // Converts the flag with the same 1/0 encoding the insert adapters use, so getFavSounds's
        // isFav = 1 filter still matches after this update.
        _tmp = isFav ? 1 : 0;
        _stmt.bindLong(_argIndex, _tmp);
        _argIndex = 3;
        if (soundId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, soundId);
        }
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfUpdateSound.release(_stmt);
        }
      }
    }, arg3);
  }

  @Override
  public LiveData<List<Sound>> getLiveSounds() {
    final String _sql = "SELECT * FROM sound_table ORDER BY isFav desc, name COLLATE UNICODE";
    // The query is acquired once and reused by every recomputation of the LiveData. It is not
    // released after a run; only the finalize below gives it back.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Room's invalidation tracker re-runs the Callable whenever sound_table is reported changed
    // while the LiveData is observed. The false flag means each run executes outside a
    // transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"sound_table"}, false, new Callable<List<Sound>>() {
      @Override
      public List<Sound> call() throws Exception {
        // Opens the cursor on whichever thread Room uses to compute the LiveData. The closing
        // finally makes sure the cursor never outlives one recomputation.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up by name once per query instead of being assumed.
          // getColumnIndexOrThrow throws if a name is missing, so renaming a column requires
          // changing these strings in every reader.
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfRes = CursorUtil.getColumnIndexOrThrow(_cursor, "res");
          final int _cursorIndexOfLock = CursorUtil.getColumnIndexOrThrow(_cursor, "lock");
          final int _cursorIndexOfCount = CursorUtil.getColumnIndexOrThrow(_cursor, "count");
          final int _cursorIndexOfIsLocked = CursorUtil.getColumnIndexOrThrow(_cursor, "isLocked");
          final int _cursorIndexOfIsFav = CursorUtil.getColumnIndexOrThrow(_cursor, "isFav");
          final int _cursorIndexOfLocalCount = CursorUtil.getColumnIndexOrThrow(_cursor, "localCount");
          final int _cursorIndexOfCachedFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "filePath");
          final int _cursorIndexOfContext = CursorUtil.getColumnIndexOrThrow(_cursor, "context");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfSpeaker = CursorUtil.getColumnIndexOrThrow(_cursor, "speaker");
          final int _cursorIndexOfCredit = CursorUtil.getColumnIndexOrThrow(_cursor, "credit");
          final int _cursorIndexOfFrequence = CursorUtil.getColumnIndexOrThrow(_cursor, "frequence");
          final int _cursorIndexOfExternalLink = CursorUtil.getColumnIndexOrThrow(_cursor, "ext_link");
          // The list is presized to the cursor's row count, so an empty table yields an empty list
          // rather than null.
          final List<Sound> _result = new ArrayList<Sound>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Sound _item;
            // Each row becomes a new Sound built with the no-argument constructor and filled
            // through setters, one per column.
            _item = new Sound();
            final String _tmpName;
            // Cursor.getString returns null for a NULL column, so absent text fields come back as
            // null on the Sound.
            _tmpName = _cursor.getString(_cursorIndexOfName);
            _item.setName(_tmpName);
            final String _tmpRes;
            _tmpRes = _cursor.getString(_cursorIndexOfRes);
            _item.setRes(_tmpRes);
            final int _tmpLock;
            _tmpLock = _cursor.getInt(_cursorIndexOfLock);
            _item.setLock(_tmpLock);
            final int _tmpCount;
            _tmpCount = _cursor.getInt(_cursorIndexOfCount);
            _item.setCount(_tmpCount);
            final boolean _tmpIsLocked;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsLocked);
            // Any non-zero stored value reads as true. This is the inverse of the 1/0 encoding
            // used when binding.
            _tmpIsLocked = _tmp != 0;
            _item.setLocked(_tmpIsLocked);
            final boolean _tmp_isFav;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsFav);
            _tmp_isFav = _tmp_1 != 0;
            _item.set_isFav(_tmp_isFav);
            final int _tmpLocalCount;
            _tmpLocalCount = _cursor.getInt(_cursorIndexOfLocalCount);
            _item.setLocalCount(_tmpLocalCount);
            final String _tmpCachedFilePath;
            // The filePath column is read back into the cachedFilePath property, mirroring the
            // insert binding.
            _tmpCachedFilePath = _cursor.getString(_cursorIndexOfCachedFilePath);
            _item.setCachedFilePath(_tmpCachedFilePath);
            final String _tmpContext;
            _tmpContext = _cursor.getString(_cursorIndexOfContext);
            _item.setContext(_tmpContext);
            final String _tmpDescription;
            _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            _item.setDescription(_tmpDescription);
            final String _tmpSpeaker;
            _tmpSpeaker = _cursor.getString(_cursorIndexOfSpeaker);
            _item.setSpeaker(_tmpSpeaker);
            final String _tmpCredit;
            _tmpCredit = _cursor.getString(_cursorIndexOfCredit);
            _item.setCredit(_tmpCredit);
            final int _tmpFrequence;
            _tmpFrequence = _cursor.getInt(_cursorIndexOfFrequence);
            _item.setFrequence(_tmpFrequence);
            final String _tmpExternalLink;
            _tmpExternalLink = _cursor.getString(_cursorIndexOfExternalLink);
            _item.setExternalLink(_tmpExternalLink);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Only the cursor is closed here. The query object stays alive for the next
          // recomputation of the LiveData.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Object getSounds(Continuation<? super List<Sound>> arg1) {
    final String _sql = "SELECT * FROM sound_table";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return CoroutinesRoom.execute(__db, false, new Callable<List<Sound>>() {
      @Override
      public List<Sound> call() throws Exception {
        // Runs on the context chosen by CoroutinesRoom.execute, not on the suspending caller's own
        // thread.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfRes = CursorUtil.getColumnIndexOrThrow(_cursor, "res");
          final int _cursorIndexOfLock = CursorUtil.getColumnIndexOrThrow(_cursor, "lock");
          final int _cursorIndexOfCount = CursorUtil.getColumnIndexOrThrow(_cursor, "count");
          final int _cursorIndexOfIsLocked = CursorUtil.getColumnIndexOrThrow(_cursor, "isLocked");
          final int _cursorIndexOfIsFav = CursorUtil.getColumnIndexOrThrow(_cursor, "isFav");
          final int _cursorIndexOfLocalCount = CursorUtil.getColumnIndexOrThrow(_cursor, "localCount");
          final int _cursorIndexOfCachedFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "filePath");
          final int _cursorIndexOfContext = CursorUtil.getColumnIndexOrThrow(_cursor, "context");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfSpeaker = CursorUtil.getColumnIndexOrThrow(_cursor, "speaker");
          final int _cursorIndexOfCredit = CursorUtil.getColumnIndexOrThrow(_cursor, "credit");
          final int _cursorIndexOfFrequence = CursorUtil.getColumnIndexOrThrow(_cursor, "frequence");
          final int _cursorIndexOfExternalLink = CursorUtil.getColumnIndexOrThrow(_cursor, "ext_link");
          // An empty table produces an empty list rather than null.
          final List<Sound> _result = new ArrayList<Sound>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Sound _item;
            _item = new Sound();
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            _item.setName(_tmpName);
            final String _tmpRes;
            _tmpRes = _cursor.getString(_cursorIndexOfRes);
            _item.setRes(_tmpRes);
            final int _tmpLock;
            _tmpLock = _cursor.getInt(_cursorIndexOfLock);
            _item.setLock(_tmpLock);
            final int _tmpCount;
            _tmpCount = _cursor.getInt(_cursorIndexOfCount);
            _item.setCount(_tmpCount);
            final boolean _tmpIsLocked;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsLocked);
            _tmpIsLocked = _tmp != 0;
            _item.setLocked(_tmpIsLocked);
            final boolean _tmp_isFav;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsFav);
            _tmp_isFav = _tmp_1 != 0;
            _item.set_isFav(_tmp_isFav);
            final int _tmpLocalCount;
            _tmpLocalCount = _cursor.getInt(_cursorIndexOfLocalCount);
            _item.setLocalCount(_tmpLocalCount);
            final String _tmpCachedFilePath;
            _tmpCachedFilePath = _cursor.getString(_cursorIndexOfCachedFilePath);
            _item.setCachedFilePath(_tmpCachedFilePath);
            final String _tmpContext;
            _tmpContext = _cursor.getString(_cursorIndexOfContext);
            _item.setContext(_tmpContext);
            final String _tmpDescription;
            _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            _item.setDescription(_tmpDescription);
            final String _tmpSpeaker;
            _tmpSpeaker = _cursor.getString(_cursorIndexOfSpeaker);
            _item.setSpeaker(_tmpSpeaker);
            final String _tmpCredit;
            _tmpCredit = _cursor.getString(_cursorIndexOfCredit);
            _item.setCredit(_tmpCredit);
            final int _tmpFrequence;
            _tmpFrequence = _cursor.getInt(_cursorIndexOfFrequence);
            _item.setFrequence(_tmpFrequence);
            final String _tmpExternalLink;
            _tmpExternalLink = _cursor.getString(_cursorIndexOfExternalLink);
            _item.setExternalLink(_tmpExternalLink);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          // Released right after the single run, unlike the LiveData query, because this Callable
          // is never invoked again.
          _statement.release();
        }
      }
    }, arg1);
  }

  @Override
  public List<Sound> getSounds(final List<String> mIds) {
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT ");
    _stringBuilder.append("*");
    _stringBuilder.append(" FROM sound_table WHERE res IN (");
    final int _inputSize = mIds.size();
    // appendPlaceholders writes _inputSize question marks separated by commas. With an empty list
    // the clause becomes IN (), which SQLite accepts and which matches no row.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // The argument count must equal the number of placeholders written above, or the acquired
    // query would have the wrong number of slots.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    // Bind indexes start at 1 and advance once per element, in the list's own order, so each id
    // fills the placeholder created for it.
    int _argIndex = 1;
    for (String _item : mIds) {
      // A null id is bound as NULL. NULL never compares equal within IN, so that element matches
      // nothing.
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    // The guard runs after the SQL is prepared but before any database access on the caller's
    // thread.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfRes = CursorUtil.getColumnIndexOrThrow(_cursor, "res");
      final int _cursorIndexOfLock = CursorUtil.getColumnIndexOrThrow(_cursor, "lock");
      final int _cursorIndexOfCount = CursorUtil.getColumnIndexOrThrow(_cursor, "count");
      final int _cursorIndexOfIsLocked = CursorUtil.getColumnIndexOrThrow(_cursor, "isLocked");
      final int _cursorIndexOfIsFav = CursorUtil.getColumnIndexOrThrow(_cursor, "isFav");
      final int _cursorIndexOfLocalCount = CursorUtil.getColumnIndexOrThrow(_cursor, "localCount");
      final int _cursorIndexOfCachedFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "filePath");
      final int _cursorIndexOfContext = CursorUtil.getColumnIndexOrThrow(_cursor, "context");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfSpeaker = CursorUtil.getColumnIndexOrThrow(_cursor, "speaker");
      final int _cursorIndexOfCredit = CursorUtil.getColumnIndexOrThrow(_cursor, "credit");
      final int _cursorIndexOfFrequence = CursorUtil.getColumnIndexOrThrow(_cursor, "frequence");
      final int _cursorIndexOfExternalLink = CursorUtil.getColumnIndexOrThrow(_cursor, "ext_link");
      // Presized to the number of matched rows, which can be fewer than mIds.size().
      final List<Sound> _result = new ArrayList<Sound>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Sound _item_1;
        _item_1 = new Sound();
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        _item_1.setName(_tmpName);
        final String _tmpRes;
        _tmpRes = _cursor.getString(_cursorIndexOfRes);
        _item_1.setRes(_tmpRes);
        final int _tmpLock;
        _tmpLock = _cursor.getInt(_cursorIndexOfLock);
        _item_1.setLock(_tmpLock);
        final int _tmpCount;
        _tmpCount = _cursor.getInt(_cursorIndexOfCount);
        _item_1.setCount(_tmpCount);
        final boolean _tmpIsLocked;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsLocked);
        _tmpIsLocked = _tmp != 0;
        _item_1.setLocked(_tmpIsLocked);
        final boolean _tmp_isFav;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsFav);
        _tmp_isFav = _tmp_1 != 0;
        _item_1.set_isFav(_tmp_isFav);
        final int _tmpLocalCount;
        _tmpLocalCount = _cursor.getInt(_cursorIndexOfLocalCount);
        _item_1.setLocalCount(_tmpLocalCount);
        final String _tmpCachedFilePath;
        _tmpCachedFilePath = _cursor.getString(_cursorIndexOfCachedFilePath);
        _item_1.setCachedFilePath(_tmpCachedFilePath);
        final String _tmpContext;
        _tmpContext = _cursor.getString(_cursorIndexOfContext);
        _item_1.setContext(_tmpContext);
        final String _tmpDescription;
        _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        _item_1.setDescription(_tmpDescription);
        final String _tmpSpeaker;
        _tmpSpeaker = _cursor.getString(_cursorIndexOfSpeaker);
        _item_1.setSpeaker(_tmpSpeaker);
        final String _tmpCredit;
        _tmpCredit = _cursor.getString(_cursorIndexOfCredit);
        _item_1.setCredit(_tmpCredit);
        final int _tmpFrequence;
        _tmpFrequence = _cursor.getInt(_cursorIndexOfFrequence);
        _item_1.setFrequence(_tmpFrequence);
        final String _tmpExternalLink;
        _tmpExternalLink = _cursor.getString(_cursorIndexOfExternalLink);
        _item_1.setExternalLink(_tmpExternalLink);
        _result.add(_item_1);
      }
      return _result;
    } finally {
      // Both the cursor and the query object are freed here, whether the mapping succeeds or
      // throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Object getSound(final String mId, Continuation<? super Sound> arg2) {
    final String _sql = "SELECT * FROM sound_table where res =?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (mId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, mId);
    }
    return CoroutinesRoom.execute(__db, false, new Callable<Sound>() {
      @Override
      public Sound call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfRes = CursorUtil.getColumnIndexOrThrow(_cursor, "res");
          final int _cursorIndexOfLock = CursorUtil.getColumnIndexOrThrow(_cursor, "lock");
          final int _cursorIndexOfCount = CursorUtil.getColumnIndexOrThrow(_cursor, "count");
          final int _cursorIndexOfIsLocked = CursorUtil.getColumnIndexOrThrow(_cursor, "isLocked");
          final int _cursorIndexOfIsFav = CursorUtil.getColumnIndexOrThrow(_cursor, "isFav");
          final int _cursorIndexOfLocalCount = CursorUtil.getColumnIndexOrThrow(_cursor, "localCount");
          final int _cursorIndexOfCachedFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "filePath");
          final int _cursorIndexOfContext = CursorUtil.getColumnIndexOrThrow(_cursor, "context");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfSpeaker = CursorUtil.getColumnIndexOrThrow(_cursor, "speaker");
          final int _cursorIndexOfCredit = CursorUtil.getColumnIndexOrThrow(_cursor, "credit");
          final int _cursorIndexOfFrequence = CursorUtil.getColumnIndexOrThrow(_cursor, "frequence");
          final int _cursorIndexOfExternalLink = CursorUtil.getColumnIndexOrThrow(_cursor, "ext_link");
          final Sound _result;
          // Only the first matching row is mapped. If several rows share the res the others are
          // ignored, and if none match, the method returns null rather than throwing.
          if(_cursor.moveToFirst()) {
            _result = new Sound();
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            _result.setName(_tmpName);
            final String _tmpRes;
            _tmpRes = _cursor.getString(_cursorIndexOfRes);
            _result.setRes(_tmpRes);
            final int _tmpLock;
            _tmpLock = _cursor.getInt(_cursorIndexOfLock);
            _result.setLock(_tmpLock);
            final int _tmpCount;
            _tmpCount = _cursor.getInt(_cursorIndexOfCount);
            _result.setCount(_tmpCount);
            final boolean _tmpIsLocked;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsLocked);
            _tmpIsLocked = _tmp != 0;
            _result.setLocked(_tmpIsLocked);
            final boolean _tmp_isFav;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsFav);
            _tmp_isFav = _tmp_1 != 0;
            _result.set_isFav(_tmp_isFav);
            final int _tmpLocalCount;
            _tmpLocalCount = _cursor.getInt(_cursorIndexOfLocalCount);
            _result.setLocalCount(_tmpLocalCount);
            final String _tmpCachedFilePath;
            _tmpCachedFilePath = _cursor.getString(_cursorIndexOfCachedFilePath);
            _result.setCachedFilePath(_tmpCachedFilePath);
            final String _tmpContext;
            _tmpContext = _cursor.getString(_cursorIndexOfContext);
            _result.setContext(_tmpContext);
            final String _tmpDescription;
            _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            _result.setDescription(_tmpDescription);
            final String _tmpSpeaker;
            _tmpSpeaker = _cursor.getString(_cursorIndexOfSpeaker);
            _result.setSpeaker(_tmpSpeaker);
            final String _tmpCredit;
            _tmpCredit = _cursor.getString(_cursorIndexOfCredit);
            _result.setCredit(_tmpCredit);
            final int _tmpFrequence;
            _tmpFrequence = _cursor.getInt(_cursorIndexOfFrequence);
            _result.setFrequence(_tmpFrequence);
            final String _tmpExternalLink;
            _tmpExternalLink = _cursor.getString(_cursorIndexOfExternalLink);
            _result.setExternalLink(_tmpExternalLink);
          } else {
            // No row found: the caller receives null and must handle that case.
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, arg2);
  }

  @Override
  public List<Sound> getFavSounds() {
    final String _sql = "SELECT * FROM sound_table where isFav = 1 order by localCount DESC LIMIT 24 ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Checked before the query runs, like the other blocking methods.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfRes = CursorUtil.getColumnIndexOrThrow(_cursor, "res");
      final int _cursorIndexOfLock = CursorUtil.getColumnIndexOrThrow(_cursor, "lock");
      final int _cursorIndexOfCount = CursorUtil.getColumnIndexOrThrow(_cursor, "count");
      final int _cursorIndexOfIsLocked = CursorUtil.getColumnIndexOrThrow(_cursor, "isLocked");
      final int _cursorIndexOfIsFav = CursorUtil.getColumnIndexOrThrow(_cursor, "isFav");
      final int _cursorIndexOfLocalCount = CursorUtil.getColumnIndexOrThrow(_cursor, "localCount");
      final int _cursorIndexOfCachedFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "filePath");
      final int _cursorIndexOfContext = CursorUtil.getColumnIndexOrThrow(_cursor, "context");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfSpeaker = CursorUtil.getColumnIndexOrThrow(_cursor, "speaker");
      final int _cursorIndexOfCredit = CursorUtil.getColumnIndexOrThrow(_cursor, "credit");
      final int _cursorIndexOfFrequence = CursorUtil.getColumnIndexOrThrow(_cursor, "frequence");
      final int _cursorIndexOfExternalLink = CursorUtil.getColumnIndexOrThrow(_cursor, "ext_link");
      // Holds at most 24 items because of the LIMIT, and is empty when nothing is marked
      // favourite.
      final List<Sound> _result = new ArrayList<Sound>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Sound _item;
        _item = new Sound();
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        _item.setName(_tmpName);
        final String _tmpRes;
        _tmpRes = _cursor.getString(_cursorIndexOfRes);
        _item.setRes(_tmpRes);
        final int _tmpLock;
        _tmpLock = _cursor.getInt(_cursorIndexOfLock);
        _item.setLock(_tmpLock);
        final int _tmpCount;
        _tmpCount = _cursor.getInt(_cursorIndexOfCount);
        _item.setCount(_tmpCount);
        final boolean _tmpIsLocked;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsLocked);
        _tmpIsLocked = _tmp != 0;
        _item.setLocked(_tmpIsLocked);
        final boolean _tmp_isFav;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsFav);
        _tmp_isFav = _tmp_1 != 0;
        _item.set_isFav(_tmp_isFav);
        final int _tmpLocalCount;
        _tmpLocalCount = _cursor.getInt(_cursorIndexOfLocalCount);
        _item.setLocalCount(_tmpLocalCount);
        final String _tmpCachedFilePath;
        _tmpCachedFilePath = _cursor.getString(_cursorIndexOfCachedFilePath);
        _item.setCachedFilePath(_tmpCachedFilePath);
        final String _tmpContext;
        _tmpContext = _cursor.getString(_cursorIndexOfContext);
        _item.setContext(_tmpContext);
        final String _tmpDescription;
        _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        _item.setDescription(_tmpDescription);
        final String _tmpSpeaker;
        _tmpSpeaker = _cursor.getString(_cursorIndexOfSpeaker);
        _item.setSpeaker(_tmpSpeaker);
        final String _tmpCredit;
        _tmpCredit = _cursor.getString(_cursorIndexOfCredit);
        _item.setCredit(_tmpCredit);
        final int _tmpFrequence;
        _tmpFrequence = _cursor.getInt(_cursorIndexOfFrequence);
        _item.setFrequence(_tmpFrequence);
        final String _tmpExternalLink;
        _tmpExternalLink = _cursor.getString(_cursorIndexOfExternalLink);
        _item.setExternalLink(_tmpExternalLink);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      // Released immediately because the query is built fresh on every call.
      _statement.release();
    }
  }

  @Override
  public List<Sound> getMostPlayedSounds(final int number) {
    final String _sql = "SELECT * FROM sound_table order by localCount DESC LIMIT ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // LIMIT is bound as a parameter rather than concatenated into the SQL, so the same SQL text is
    // used for any number.
    _statement.bindLong(_argIndex, number);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfRes = CursorUtil.getColumnIndexOrThrow(_cursor, "res");
      final int _cursorIndexOfLock = CursorUtil.getColumnIndexOrThrow(_cursor, "lock");
      final int _cursorIndexOfCount = CursorUtil.getColumnIndexOrThrow(_cursor, "count");
      final int _cursorIndexOfIsLocked = CursorUtil.getColumnIndexOrThrow(_cursor, "isLocked");
      final int _cursorIndexOfIsFav = CursorUtil.getColumnIndexOrThrow(_cursor, "isFav");
      final int _cursorIndexOfLocalCount = CursorUtil.getColumnIndexOrThrow(_cursor, "localCount");
      final int _cursorIndexOfCachedFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "filePath");
      final int _cursorIndexOfContext = CursorUtil.getColumnIndexOrThrow(_cursor, "context");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfSpeaker = CursorUtil.getColumnIndexOrThrow(_cursor, "speaker");
      final int _cursorIndexOfCredit = CursorUtil.getColumnIndexOrThrow(_cursor, "credit");
      final int _cursorIndexOfFrequence = CursorUtil.getColumnIndexOrThrow(_cursor, "frequence");
      final int _cursorIndexOfExternalLink = CursorUtil.getColumnIndexOrThrow(_cursor, "ext_link");
      // Sized from the cursor, so it is never larger than number when number is positive.
      final List<Sound> _result = new ArrayList<Sound>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Sound _item;
        _item = new Sound();
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        _item.setName(_tmpName);
        final String _tmpRes;
        _tmpRes = _cursor.getString(_cursorIndexOfRes);
        _item.setRes(_tmpRes);
        final int _tmpLock;
        _tmpLock = _cursor.getInt(_cursorIndexOfLock);
        _item.setLock(_tmpLock);
        final int _tmpCount;
        _tmpCount = _cursor.getInt(_cursorIndexOfCount);
        _item.setCount(_tmpCount);
        final boolean _tmpIsLocked;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsLocked);
        _tmpIsLocked = _tmp != 0;
        _item.setLocked(_tmpIsLocked);
        final boolean _tmp_isFav;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsFav);
        _tmp_isFav = _tmp_1 != 0;
        _item.set_isFav(_tmp_isFav);
        final int _tmpLocalCount;
        _tmpLocalCount = _cursor.getInt(_cursorIndexOfLocalCount);
        _item.setLocalCount(_tmpLocalCount);
        final String _tmpCachedFilePath;
        _tmpCachedFilePath = _cursor.getString(_cursorIndexOfCachedFilePath);
        _item.setCachedFilePath(_tmpCachedFilePath);
        final String _tmpContext;
        _tmpContext = _cursor.getString(_cursorIndexOfContext);
        _item.setContext(_tmpContext);
        final String _tmpDescription;
        _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        _item.setDescription(_tmpDescription);
        final String _tmpSpeaker;
        _tmpSpeaker = _cursor.getString(_cursorIndexOfSpeaker);
        _item.setSpeaker(_tmpSpeaker);
        final String _tmpCredit;
        _tmpCredit = _cursor.getString(_cursorIndexOfCredit);
        _item.setCredit(_tmpCredit);
        final int _tmpFrequence;
        _tmpFrequence = _cursor.getInt(_cursorIndexOfFrequence);
        _item.setFrequence(_tmpFrequence);
        final String _tmpExternalLink;
        _tmpExternalLink = _cursor.getString(_cursorIndexOfExternalLink);
        _item.setExternalLink(_tmpExternalLink);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      // Both resources are released on every path, including a mapping failure.
      _statement.release();
    }
  }

  @Override
  public void remove(final List<String> soundsWithIds) {
    // Unlike getSounds(List), this guard runs before the SQL is even built.
    __db.assertNotSuspendingTransaction();
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("DELETE FROM sound_table WHERE res in (");
    final int _inputSize = soundsWithIds.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // The statement is compiled on each call rather than kept as a shared statement, because its
    // placeholder count changes with the list size.
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    // Binds ids in list order to placeholders 1 onward. A null element binds NULL, which matches
    // no row.
    for (String _item : soundsWithIds) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    // Deletes are applied inside a transaction. If executeUpdateDelete throws, the success flag is
    // skipped and endTransaction rolls the delete back.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }
}
