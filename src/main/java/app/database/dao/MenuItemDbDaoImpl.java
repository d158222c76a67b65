package app.database.dao;

import android.database.Cursor;

import com.ixravel.database.entities.MenuItemDb;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.processing.Generated;

@Generated("androidx.room.RoomProcessor")
public final class MenuItemDbDaoImpl implements MenuItemDbDao {
  public final androidx.room.RoomDatabase __db;

  public final MenuItemDbInsertAdapter __insertionAdapterOfMenuItemDb;

  public final MenuItemDbDeleteByApplicationQuery __preparedStmtOfDeleteByApplicationId;

  public MenuItemDbDaoImpl(androidx.room.RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfMenuItemDb = new MenuItemDbInsertAdapter(__db);
    this.__preparedStmtOfDeleteByApplicationId = new MenuItemDbDeleteByApplicationQuery(__db);
  }

  @Override
  public void insert(final MenuItemDb... menuItems) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfMenuItemDb.insert(menuItems);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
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
  public MenuItemDb findItem(final String applicationId, final String id) {
    final String _sql = "SELECT * FROM menu_items WHERE application_id = ? AND id = ? LIMIT 1";
    final androidx.room.RoomSQLiteQuery _statement = androidx.room.RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (applicationId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, applicationId);
    }
    _argIndex = 2;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = androidx.room.util.DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfApplicationId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "application_id");
      final int _cursorIndexOfName = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfMenuCategoryId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "menu_category_id");
      final int _cursorIndexOfData = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "data");
      final MenuItemDb _result;
      if (_cursor.moveToFirst()) {
        _result = new MenuItemDb();
        if (_cursor.isNull(_cursorIndexOfId)) {
          _result.id = null;
        } else {
          _result.id = _cursor.getString(_cursorIndexOfId);
        }
        if (_cursor.isNull(_cursorIndexOfApplicationId)) {
          _result.applicationId = null;
        } else {
          _result.applicationId = _cursor.getString(_cursorIndexOfApplicationId);
        }
        if (_cursor.isNull(_cursorIndexOfName)) {
          _result.name = null;
        } else {
          _result.name = _cursor.getString(_cursorIndexOfName);
        }
        if (_cursor.isNull(_cursorIndexOfMenuCategoryId)) {
          _result.menuCategoryId = null;
        } else {
          _result.menuCategoryId = _cursor.getString(_cursorIndexOfMenuCategoryId);
        }
        if (_cursor.isNull(_cursorIndexOfData)) {
          _result.data = null;
        } else {
          _result.data = _cursor.getString(_cursorIndexOfData);
        }
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<MenuItemDb> searchByName(final String name) {
    final String _sql = "SELECT * FROM menu_items WHERE name LIKE ?";
    final androidx.room.RoomSQLiteQuery _statement = androidx.room.RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (name == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, name);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = androidx.room.util.DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfApplicationId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "application_id");
      final int _cursorIndexOfName = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfMenuCategoryId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "menu_category_id");
      final int _cursorIndexOfData = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "data");
      final List<MenuItemDb> _result = new ArrayList<MenuItemDb>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final MenuItemDb _item;
        _item = new MenuItemDb();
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
        if (_cursor.isNull(_cursorIndexOfName)) {
          _item.name = null;
        } else {
          _item.name = _cursor.getString(_cursorIndexOfName);
        }
        if (_cursor.isNull(_cursorIndexOfMenuCategoryId)) {
          _item.menuCategoryId = null;
        } else {
          _item.menuCategoryId = _cursor.getString(_cursorIndexOfMenuCategoryId);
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
  public List<String> findIdsByCategory(final String menuCategoryId) {
    final String _sql = "SELECT id FROM menu_items WHERE menu_category_id = ?";
    final androidx.room.RoomSQLiteQuery _statement = androidx.room.RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (menuCategoryId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, menuCategoryId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = androidx.room.util.DBUtil.query(__db, _statement, false, null);
    try {
      final List<String> _result = new ArrayList<String>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final String _item;
        if (_cursor.isNull(0)) {
          _item = null;
        } else {
          _item = _cursor.getString(0);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
