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
    __db.b();
    __db.c();
    try {
      __insertionAdapterOfStoreDb.f(stores);
      __db.o();
    } finally {
      __db.l();
    }
  }

  @Override
  public void deleteAll() {
    __db.b();
    final androidx.sqlite.db.SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.a();
    __db.c();
    try {
      _stmt.z();
      __db.o();
    } finally {
      __db.l();
      __preparedStmtOfDeleteAll.d(_stmt);
    }
  }

  @Override
  public void deleteByApplicationId(final String applicationId) {
    __db.b();
    final androidx.sqlite.db.SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByApplicationId.a();
    int _argIndex = 1;
    if (applicationId == null) {
      _stmt.y0(_argIndex);
    } else {
      _stmt.v(_argIndex, applicationId);
    }
    __db.c();
    try {
      _stmt.z();
      __db.o();
    } finally {
      __db.l();
      __preparedStmtOfDeleteByApplicationId.d(_stmt);
    }
  }

  @Override
  public List<StoreDb> findByApplicationId(final String applicationId) {
    final String _sql = "SELECT * FROM stores WHERE application_id = ?";
    final androidx.room.RoomSQLiteQuery _statement = androidx.room.RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (applicationId == null) {
      _statement.y0(_argIndex);
    } else {
      _statement.v(_argIndex, applicationId);
    }
    __db.b();
    final Cursor _cursor = l4.b_2.a(__db, _statement);
    try {
      final int _cursorIndexOfId = l4.a_2.a(_cursor, "id");
      final int _cursorIndexOfApplicationId = l4.a_2.a(_cursor, "application_id");
      final int _cursorIndexOfMenuItemId = l4.a_2.a(_cursor, "menu_item_id");
      final int _cursorIndexOfData = l4.a_2.a(_cursor, "data");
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
      _statement.g();
    }
  }

  @Override
  public boolean existsByApplicationId(final String applicationId) {
    final String _sql = "SELECT EXISTS(SELECT * FROM stores WHERE application_id = ?)";
    final androidx.room.RoomSQLiteQuery _statement = androidx.room.RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (applicationId == null) {
      _statement.y0(_argIndex);
    } else {
      _statement.v(_argIndex, applicationId);
    }
    __db.b();
    final Cursor _cursor = l4.b_2.a(__db, _statement);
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
      _statement.g();
    }
  }
}
