package app.database.dao;

import android.database.Cursor;

import com.ixravel.database.entities.ModifierItemDb;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.processing.Generated;

@Generated("androidx.room.RoomProcessor")
public final class ModifierItemDaoImpl implements ModifierItemDao {
  public final androidx.room.RoomDatabase __db;

  public final ModifierItemInsertAdapter __insertionAdapterOfModifierItemDb;

  public final ModifierItemDeleteAllQuery __preparedStmtOfDeleteAll;

  public final ModifierItemDeleteByApplicationQuery __preparedStmtOfDeleteByApplicationId;

  public ModifierItemDaoImpl(androidx.room.RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfModifierItemDb = new ModifierItemInsertAdapter(__db);
    new ModifierItemDeleteAdapter(__db);
    this.__preparedStmtOfDeleteAll = new ModifierItemDeleteAllQuery(__db);
    this.__preparedStmtOfDeleteByApplicationId = new ModifierItemDeleteByApplicationQuery(__db);
    new ModifierItemDeleteByMenuItemQuery(__db);
  }

  @Override
  public void insert(final ModifierItemDb... modifierItems) {
    __db.b();
    __db.c();
    try {
      __insertionAdapterOfModifierItemDb.f(modifierItems);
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
  public List<ModifierItemDb> findByApplicationAndIds(final String applicationId,
      final String[] ids) {
    final StringBuilder _stringBuilder = new StringBuilder();
    _stringBuilder.append("SELECT * FROM modifier_items WHERE application_id = ");
    _stringBuilder.append("?");
    _stringBuilder.append(" AND id IN (");
    final int _inputSize = ids.length;
    // one placeholder per id
    l4.c_2.a(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 1 + _inputSize;
    final androidx.room.RoomSQLiteQuery _statement = androidx.room.RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    if (applicationId == null) {
      _statement.y0(_argIndex);
    } else {
      _statement.v(_argIndex, applicationId);
    }
    _argIndex = 2;
    for (String _item : ids) {
      if (_item == null) {
        _statement.y0(_argIndex);
      } else {
        _statement.v(_argIndex, _item);
      }
      _argIndex++;
    }
    __db.b();
    final Cursor _cursor = l4.b_2.a(__db, _statement);
    try {
      final int _cursorIndexOfItemGroupModifierId = l4.a_2.a(_cursor, "item_group_modifier_id");
      final int _cursorIndexOfApplicationId = l4.a_2.a(_cursor, "application_id");
      final int _cursorIndexOfId = l4.a_2.a(_cursor, "id");
      final int _cursorIndexOfMenuItemId = l4.a_2.a(_cursor, "menu_item_id");
      final int _cursorIndexOfModifierGroupId = l4.a_2.a(_cursor, "modifier_group_id");
      final int _cursorIndexOfData = l4.a_2.a(_cursor, "data");
      final int _cursorIndexOfCreated = l4.a_2.a(_cursor, "created");
      final List<ModifierItemDb> _result = new ArrayList<ModifierItemDb>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ModifierItemDb _item_1;
        _item_1 = new ModifierItemDb();
        if (_cursor.isNull(_cursorIndexOfItemGroupModifierId)) {
          _item_1.itemGroupModifierId = null;
        } else {
          _item_1.itemGroupModifierId = _cursor.getString(_cursorIndexOfItemGroupModifierId);
        }
        if (_cursor.isNull(_cursorIndexOfApplicationId)) {
          _item_1.applicationId = null;
        } else {
          _item_1.applicationId = _cursor.getString(_cursorIndexOfApplicationId);
        }
        if (_cursor.isNull(_cursorIndexOfId)) {
          _item_1.id = null;
        } else {
          _item_1.id = _cursor.getString(_cursorIndexOfId);
        }
        if (_cursor.isNull(_cursorIndexOfMenuItemId)) {
          _item_1.menuItemId = null;
        } else {
          _item_1.menuItemId = _cursor.getString(_cursorIndexOfMenuItemId);
        }
        if (_cursor.isNull(_cursorIndexOfModifierGroupId)) {
          _item_1.modifierGroupId = null;
        } else {
          _item_1.modifierGroupId = _cursor.getString(_cursorIndexOfModifierGroupId);
        }
        if (_cursor.isNull(_cursorIndexOfData)) {
          _item_1.data = null;
        } else {
          _item_1.data = _cursor.getString(_cursorIndexOfData);
        }
        _item_1.created = _cursor.getLong(_cursorIndexOfCreated);
        _result.add(_item_1);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.g();
    }
  }
}
