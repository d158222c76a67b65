package app.database.dao;

import android.database.Cursor;

import com.ixravel.database.converters.StringListConverter;
import com.ixravel.database.converters.TranslatedEntityConverter;
import com.ixravel.database.entities.TranslatedEntity;
import com.ixravel.database.entities.MenuCategoryEntity;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.processing.Generated;

@Generated("androidx.room.RoomProcessor")
public final class MenuCategoryEntityDaoImpl implements MenuCategoryEntityDao {
  public final androidx.room.RoomDatabase __db;

  public final MenuCategoryEntityInsertAdapter __insertionAdapterOfMenuCategoryEntity;

  public final TranslatedEntityConverter __translatedEntityConverter = new TranslatedEntityConverter();

  public final StringListConverter __stringListConverter = new StringListConverter();

  public final MenuCategoryEntityDeleteByApplicationQuery __preparedStmtOfDeleteByApplicationId;

  public MenuCategoryEntityDaoImpl(androidx.room.RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfMenuCategoryEntity = new MenuCategoryEntityInsertAdapter(__db);
    this.__preparedStmtOfDeleteByApplicationId = new MenuCategoryEntityDeleteByApplicationQuery(__db);
  }

  @Override
  public void insert(final MenuCategoryEntity... categories) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfMenuCategoryEntity.insert(categories);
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
  public boolean hasCategories(final String applicationId) {
    final String _sql = "SELECT EXISTS(SELECT * FROM menu_categories_entity WHERE application_id = ?)";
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

  @Override
  public List<MenuCategoryEntity> findAll(final String applicationId) {
    final String _sql = "SELECT * FROM menu_categories_entity WHERE application_id = ?";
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
      final int _cursorIndexOfName = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfDisplayOrder = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "display_order");
      final int _cursorIndexOfEnabled = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "enabled");
      final int _cursorIndexOfImage = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "image");
      final int _cursorIndexOfExcludedLocations = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "excluded_locations");
      final int _cursorIndexOfExcludedApps = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "excluded_apps");
      final List<MenuCategoryEntity> _result = new ArrayList<MenuCategoryEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final MenuCategoryEntity _item;
        _item = new MenuCategoryEntity();
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        _item.setId(_tmpId);
        final String _tmpApplicationId;
        if (_cursor.isNull(_cursorIndexOfApplicationId)) {
          _tmpApplicationId = null;
        } else {
          _tmpApplicationId = _cursor.getString(_cursorIndexOfApplicationId);
        }
        _item.setApplicationId(_tmpApplicationId);
        final TranslatedEntity _tmpName;
        final String _tmpNameJson;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpNameJson = null;
        } else {
          _tmpNameJson = _cursor.getString(_cursorIndexOfName);
        }
        if (_tmpNameJson == null) {
          _tmpName = null;
        } else {
          _tmpName = __translatedEntityConverter.toTranslated(_tmpNameJson);
        }
        _item.setName(_tmpName);
        final int _tmpDisplayOrder;
        _tmpDisplayOrder = _cursor.getInt(_cursorIndexOfDisplayOrder);
        _item.setDisplayOrder(_tmpDisplayOrder);
        final int _tmpEnabled;
        _tmpEnabled = _cursor.getInt(_cursorIndexOfEnabled);
        _item.setEnabled(_tmpEnabled);
        final String _tmpImage;
        if (_cursor.isNull(_cursorIndexOfImage)) {
          _tmpImage = null;
        } else {
          _tmpImage = _cursor.getString(_cursorIndexOfImage);
        }
        _item.setImage(_tmpImage);
        final List<String> _tmpExcludedLocations;
        final String _tmpExcludedLocationsJson;
        if (_cursor.isNull(_cursorIndexOfExcludedLocations)) {
          _tmpExcludedLocationsJson = null;
        } else {
          _tmpExcludedLocationsJson = _cursor.getString(_cursorIndexOfExcludedLocations);
        }
        if (_tmpExcludedLocationsJson == null) {
          _tmpExcludedLocations = null;
        } else {
          _tmpExcludedLocations = __stringListConverter.toStringList(_tmpExcludedLocationsJson);
        }
        _item.setExcludedLocations(_tmpExcludedLocations);
        final List<String> _tmpExcludedApps;
        final String _tmpExcludedAppsJson;
        if (_cursor.isNull(_cursorIndexOfExcludedApps)) {
          _tmpExcludedAppsJson = null;
        } else {
          _tmpExcludedAppsJson = _cursor.getString(_cursorIndexOfExcludedApps);
        }
        if (_tmpExcludedAppsJson == null) {
          _tmpExcludedApps = null;
        } else {
          _tmpExcludedApps = __stringListConverter.toStringList(_tmpExcludedAppsJson);
        }
        _item.setExcludedApps(_tmpExcludedApps);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public MenuCategoryEntity findOne(final String applicationId, final String id) {
    final String _sql = "SELECT * FROM menu_categories_entity WHERE application_id = ? AND id = ? LIMIT 1";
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
      final int _cursorIndexOfDisplayOrder = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "display_order");
      final int _cursorIndexOfEnabled = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "enabled");
      final int _cursorIndexOfImage = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "image");
      final int _cursorIndexOfExcludedLocations = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "excluded_locations");
      final int _cursorIndexOfExcludedApps = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "excluded_apps");
      final MenuCategoryEntity _result;
      if (_cursor.moveToFirst()) {
        _result = new MenuCategoryEntity();
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        _result.setId(_tmpId);
        final String _tmpApplicationId;
        if (_cursor.isNull(_cursorIndexOfApplicationId)) {
          _tmpApplicationId = null;
        } else {
          _tmpApplicationId = _cursor.getString(_cursorIndexOfApplicationId);
        }
        _result.setApplicationId(_tmpApplicationId);
        final TranslatedEntity _tmpName;
        final String _tmpNameJson;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpNameJson = null;
        } else {
          _tmpNameJson = _cursor.getString(_cursorIndexOfName);
        }
        if (_tmpNameJson == null) {
          _tmpName = null;
        } else {
          _tmpName = __translatedEntityConverter.toTranslated(_tmpNameJson);
        }
        _result.setName(_tmpName);
        final int _tmpDisplayOrder;
        _tmpDisplayOrder = _cursor.getInt(_cursorIndexOfDisplayOrder);
        _result.setDisplayOrder(_tmpDisplayOrder);
        final int _tmpEnabled;
        _tmpEnabled = _cursor.getInt(_cursorIndexOfEnabled);
        _result.setEnabled(_tmpEnabled);
        final String _tmpImage;
        if (_cursor.isNull(_cursorIndexOfImage)) {
          _tmpImage = null;
        } else {
          _tmpImage = _cursor.getString(_cursorIndexOfImage);
        }
        _result.setImage(_tmpImage);
        final List<String> _tmpExcludedLocations;
        final String _tmpExcludedLocationsJson;
        if (_cursor.isNull(_cursorIndexOfExcludedLocations)) {
          _tmpExcludedLocationsJson = null;
        } else {
          _tmpExcludedLocationsJson = _cursor.getString(_cursorIndexOfExcludedLocations);
        }
        if (_tmpExcludedLocationsJson == null) {
          _tmpExcludedLocations = null;
        } else {
          _tmpExcludedLocations = __stringListConverter.toStringList(_tmpExcludedLocationsJson);
        }
        _result.setExcludedLocations(_tmpExcludedLocations);
        final List<String> _tmpExcludedApps;
        final String _tmpExcludedAppsJson;
        if (_cursor.isNull(_cursorIndexOfExcludedApps)) {
          _tmpExcludedAppsJson = null;
        } else {
          _tmpExcludedAppsJson = _cursor.getString(_cursorIndexOfExcludedApps);
        }
        if (_tmpExcludedAppsJson == null) {
          _tmpExcludedApps = null;
        } else {
          _tmpExcludedApps = __stringListConverter.toStringList(_tmpExcludedAppsJson);
        }
        _result.setExcludedApps(_tmpExcludedApps);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
