package app.database.dao;

import android.database.Cursor;

import com.ixravel.database.entities.StoreDb;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.processing.Generated;

@Generated("androidx.room.RoomProcessor")
public final class StoreDaoImpl implements StoreDao {
  public final androidx.room.RoomDatabase __db;

  public final StoreInsertAdapter __insertionAdapterOfStoreDb;

  public final StoreDeleteAllQuery __preparedStmtOfDeleteAll;

  public final StoreDeleteByApplicationQuery __preparedStmtOfDeleteByApplicationId;

  public StoreDaoImpl(androidx.room.RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfStoreDb = new StoreInsertAdapter(__db);
    new StoreDeleteAdapter(__db);
    this.__preparedStmtOfDeleteAll = new StoreDeleteAllQuery(__db);
    this.__preparedStmtOfDeleteByApplicationId = new StoreDeleteByApplicationQuery(__db);
    new StoreDeleteByMenuItemQuery(__db);
  }

  @Override
  public void insert(final StoreDb... stores) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfStoreDb.insert(stores);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    final androidx.sqlite.db.SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public void deleteByApplicationId(final String applicationId) {
    __db.assertNotSuspendingTransaction();
    final androidx.sqlite.db.SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByApplicationId.acquire();
    int _argIndex = 1;
    if (applicationId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, applicationId);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteByApplicationId.release(_stmt);
    }
  }

  @Override
  public List<StoreDb> findByApplicationId(final String applicationId) {
    final String _sql = "SELECT * FROM stores WHERE application_id = ?";
    final androidx.room.RoomSQLiteQuery _statement = androidx.room.RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (applicationId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, applicationId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = androidx.room.util.DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfApplicationId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "application_id");
      final int _cursorIndexOfMenuItemId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "menu_item_id");
      final int _cursorIndexOfData = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "data");
      final List<StoreDb> _result = new ArrayList<StoreDb>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final StoreDb _item;
        _item = new StoreDb();
        if (_cursor.isNull(_cursorIndexOfId)) {
          _item.id = null;
        } else {
          _item.id = _cursor.getString(_cursorIndexOfId);
        }
        if (_cursor.isNull(_cursorIndexOfApplicationId)) {
          _item.applicationId = null;
        } else {
          _item.applicationId = _cursor.getString(_cursorIndexOfApplicationId);
        }
        if (_cursor.isNull(_cursorIndexOfMenuItemId)) {
          _item.menuItemId = null;
        } else {
          _item.menuItemId = _cursor.getString(_cursorIndexOfMenuItemId);
        }
        if (_cursor.isNull(_cursorIndexOfData)) {
          _item.data = null;
        } else {
          _item.data = _cursor.getString(_cursorIndexOfData);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public boolean existsByApplicationId(final String applicationId) {
    final String _sql = "SELECT EXISTS(SELECT * FROM stores WHERE application_id = ?)";
    final androidx.room.RoomSQLiteQuery _statement = androidx.room.RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (applicationId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, applicationId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = androidx.room.util.DBUtil.query(__db, _statement, false, null);
    try {
      final boolean _result;
      if (_cursor.moveToFirst()) {
        final int _tmp;
        _tmp = _cursor.getInt(0);
        _result = _tmp != 0;
      } else {
        _result = false;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
