/*
 * Stores, updates, reads and deletes rows of widget_table through Room; each row is keyed by an
 * integer id and holds a nullable sound string and a columns count. The constructor builds four
 * reusable statements once. insert and update block on the caller's thread, while
 * updateWidgetWidth, delete and getWidgetInfo are suspending calls handed to
 * CoroutinesRoom.execute with a Continuation. Every write begins its own transaction and ends it
 * in a finally block, so a thrown exception leaves the change uncommitted.
 */
package fr.lannevo.lexi.persistence;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

@SuppressWarnings({ "unchecked", "deprecation" })
public final class AppWidgetDao_Impl implements AppWidgetDao {
  // Database on which all the statements below and every transaction run.
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<LexiAppWidgetInfo> __insertionAdapterOfLexiAppWidgetInfo;

  private final EntityDeletionOrUpdateAdapter<LexiAppWidgetInfo> __updateAdapterOfLexiAppWidgetInfo;

  private final SharedSQLiteStatement __preparedStmtOfUpdateWidgetWidth;

  private final SharedSQLiteStatement __preparedStmtOfDelete;

  public AppWidgetDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    // Binds id, sound and columns in that order; INSERT OR REPLACE means a row whose id already
    // exists is overwritten instead of the insert failing.
    this.__insertionAdapterOfLexiAppWidgetInfo = new EntityInsertionAdapter<LexiAppWidgetInfo>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        return "INSERT OR REPLACE INTO `widget_table` (`id`,`sound`,`columns`) VALUES (?,?,?)";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final LexiAppWidgetInfo entity) {
        statement.bindLong(1, entity.getId());
        // A null sound is written as SQL NULL, and getWidgetInfo reads it back as null.
        if (entity.getSound() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getSound());
        }
        statement.bindLong(3, entity.getColumns());
      }
    };
    // Parameter 4 repeats the id for the WHERE clause, so the row is matched by the entity's own
    // id; OR ABORT makes a constraint violation fail the statement.
    this.__updateAdapterOfLexiAppWidgetInfo = new EntityDeletionOrUpdateAdapter<LexiAppWidgetInfo>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        return "UPDATE OR ABORT `widget_table` SET `id` = ?,`sound` = ?,`columns` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final LexiAppWidgetInfo entity) {
        statement.bindLong(1, entity.getId());
        if (entity.getSound() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getSound());
        }
        statement.bindLong(3, entity.getColumns());
        statement.bindLong(4, entity.getId());
      }
    };
    // Shared statements are acquired and released on each call, so the compiled SQL is reused
    // instead of being compiled again.
    this.__preparedStmtOfUpdateWidgetWidth = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "update widget_table set columns = ? where id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "delete from widget_table where id = ?";
        return _query;
      }
    };
  }

  @Override
  public void insert(final LexiAppWidgetInfo widgetInfo) {
    // Guards against mixing this blocking call with a coroutine transaction already open on the
    // database.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfLexiAppWidgetInfo.insert(widgetInfo);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final LexiAppWidgetInfo widgetInfo) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle() runs the UPDATE for this entity; if no row has its id, nothing changes and no
      // error is raised.
      __updateAdapterOfLexiAppWidgetInfo.handle(widgetInfo);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Object updateWidgetWidth(final int widgetId, final int nbCells,
      final Continuation<? super Unit> $completion) {
    // true asks CoroutinesRoom to run the block in a transaction context; the block still begins
    // its own transaction around the statement.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateWidgetWidth.acquire();
        // Placeholder 1 is the new column count and 2 is the widget id, matching the SQL; e.g.
        // updateWidgetWidth(7, 3) sets columns = 3 where id = 7.
        _stmt.bindLong(1, nbCells);
        _stmt.bindLong(2, widgetId);
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          // Released after the transaction ends, even on failure, so the shared statement can be
          // handed out again.
          __preparedStmtOfUpdateWidgetWidth.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object delete(final int widgetId, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
        _stmt.bindLong(1, widgetId);
        __db.beginTransaction();
        try {
          // An id with no row deletes nothing and still completes normally.
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDelete.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object getWidgetInfo(final int widgetId,
      final Continuation<? super LexiAppWidgetInfo> $completion) {
    final String _sql = "select * from widget_table where id = ?";
    // The id is bound here, before the query runs inside the callable.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, widgetId);
    return CoroutinesRoom.execute(__db, false, new Callable<LexiAppWidgetInfo>() {
      @Override
      @Nullable
      public LexiAppWidgetInfo call() throws Exception {
        // Column indices are looked up by name, so a missing column throws instead of reading the
        // wrong field.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfSound = CursorUtil.getColumnIndexOrThrow(_cursor, "sound");
          final int _cursorIndexOfColumns = CursorUtil.getColumnIndexOrThrow(_cursor, "columns");
          final LexiAppWidgetInfo _result;
          // Only the first row is read; an id with no row yields null.
          if (_cursor.moveToFirst()) {
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpSound;
            if (_cursor.isNull(_cursorIndexOfSound)) {
              _tmpSound = null;
            } else {
              _tmpSound = _cursor.getString(_cursorIndexOfSound);
            }
            final int _tmpColumns;
            _tmpColumns = _cursor.getInt(_cursorIndexOfColumns);
            _result = new LexiAppWidgetInfo(_tmpId,_tmpSound,_tmpColumns);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          // The cursor and the query object are released in finally, even when reading a column
          // throws.
          _statement.release();
        }
      }
    }, $completion);
  }
}
