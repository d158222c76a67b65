package app.database.dao;

import android.database.Cursor;

import com.ixravel.database.converters.LocationPriceListConverter;
import com.ixravel.database.converters.StringListConverter;
import com.ixravel.database.converters.TranslatedEntityConverter;
import com.ixravel.database.entities.TranslatedEntity;
import com.ixravel.solosdk.api.models.objects.LocationPrice;
import com.ixravel.database.entities.MenuItemEntity;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.processing.Generated;

@Generated("androidx.room.RoomProcessor")
public final class MenuItemEntityDaoImpl implements MenuItemEntityDao {
  public final androidx.room.RoomDatabase __db;

  public final MenuItemEntityInsertAdapter __insertionAdapterOfMenuItemEntity;

  public final TranslatedEntityConverter __translatedEntityConverter = new TranslatedEntityConverter();

  public final StringListConverter __stringListConverter = new StringListConverter();

  public final LocationPriceListConverter __locationPriceListConverter = new LocationPriceListConverter();

  public final MenuItemEntityDeleteByApplicationQuery __preparedStmtOfDeleteByApplicationId;

  public MenuItemEntityDaoImpl(androidx.room.RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfMenuItemEntity = new MenuItemEntityInsertAdapter(__db);
    this.__preparedStmtOfDeleteByApplicationId = new MenuItemEntityDeleteByApplicationQuery(__db);
  }

  @Override
  public void insert(final MenuItemEntity... items) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfMenuItemEntity.insert(items);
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
  public List<MenuItemEntity> findByCategory(final String applicationId, final String menuCategoryId) {
    final String _sql = "SELECT * FROM menu_items_entity WHERE application_id = ? AND menu_category_id = ?";
    final androidx.room.RoomSQLiteQuery _statement = androidx.room.RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (applicationId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, applicationId);
    }
    _argIndex = 2;
    if (menuCategoryId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, menuCategoryId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = androidx.room.util.DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfMenuCategoryId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "menu_category_id");
      final int _cursorIndexOfApplicationId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "application_id");
      final int _cursorIndexOfName = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfDescription = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfImage = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "image");
      final int _cursorIndexOfDisplayOrder = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "display_order");
      final int _cursorIndexOfPrice = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "price");
      final int _cursorIndexOfListPrice = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "list_price");
      final int _cursorIndexOfPrices = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "location_prices");
      final int _cursorIndexOfCalories = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "calories");
      final int _cursorIndexOfCombo = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "is_combo");
      final int _cursorIndexOfMustBeCustomized = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "must_be_customized");
      final int _cursorIndexOfEnabled = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "enabled");
      final int _cursorIndexOfExcludedLocations = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "excluded_locations");
      final int _cursorIndexOfOutOfStockLocations = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "out_of_stock_locations");
      final int _cursorIndexOfDisableForPickup = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "disable_for_pickup");
      final int _cursorIndexOfDisableForDelivery = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "disable_for_delivery");
      final int _cursorIndexOfExcludedApps = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "excluded_apps");
      final List<MenuItemEntity> _result = new ArrayList<MenuItemEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final MenuItemEntity _item;
        _item = new MenuItemEntity();
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        _item.setId(_tmpId);
        final String _tmpMenuCategoryId;
        if (_cursor.isNull(_cursorIndexOfMenuCategoryId)) {
          _tmpMenuCategoryId = null;
        } else {
          _tmpMenuCategoryId = _cursor.getString(_cursorIndexOfMenuCategoryId);
        }
        _item.setMenuCategoryId(_tmpMenuCategoryId);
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
        final TranslatedEntity _tmpDescription;
        final String _tmpDescriptionJson;
        if (_cursor.isNull(_cursorIndexOfDescription)) {
          _tmpDescriptionJson = null;
        } else {
          _tmpDescriptionJson = _cursor.getString(_cursorIndexOfDescription);
        }
        if (_tmpDescriptionJson == null) {
          _tmpDescription = null;
        } else {
          _tmpDescription = __translatedEntityConverter.toTranslated(_tmpDescriptionJson);
        }
        _item.setDescription(_tmpDescription);
        final String _tmpImage;
        if (_cursor.isNull(_cursorIndexOfImage)) {
          _tmpImage = null;
        } else {
          _tmpImage = _cursor.getString(_cursorIndexOfImage);
        }
        _item.setImage(_tmpImage);
        final int _tmpDisplayOrder;
        _tmpDisplayOrder = _cursor.getInt(_cursorIndexOfDisplayOrder);
        _item.setDisplayOrder(_tmpDisplayOrder);
        final double _tmpPrice;
        _tmpPrice = _cursor.getDouble(_cursorIndexOfPrice);
        _item.setPrice(_tmpPrice);
        final double _tmpListPrice;
        _tmpListPrice = _cursor.getDouble(_cursorIndexOfListPrice);
        _item.setListPrice(_tmpListPrice);
        final List<LocationPrice> _tmpPrices;
        final String _tmpPricesJson;
        if (_cursor.isNull(_cursorIndexOfPrices)) {
          _tmpPricesJson = null;
        } else {
          _tmpPricesJson = _cursor.getString(_cursorIndexOfPrices);
        }
        if (_tmpPricesJson == null) {
          _tmpPrices = null;
        } else {
          _tmpPrices = __locationPriceListConverter.toLocationPriceList(_tmpPricesJson);
        }
        _item.setPrices(_tmpPrices);
        final String _tmpCalories;
        if (_cursor.isNull(_cursorIndexOfCalories)) {
          _tmpCalories = null;
        } else {
          _tmpCalories = _cursor.getString(_cursorIndexOfCalories);
        }
        _item.setCalories(_tmpCalories);
        final boolean _tmpCombo;
        final int _tmpComboValue;
        _tmpComboValue = _cursor.getInt(_cursorIndexOfCombo);
        _tmpCombo = _tmpComboValue != 0;
        _item.setCombo(_tmpCombo);
        final boolean _tmpMustBeCustomized;
        final int _tmpMustBeCustomizedValue;
        _tmpMustBeCustomizedValue = _cursor.getInt(_cursorIndexOfMustBeCustomized);
        _tmpMustBeCustomized = _tmpMustBeCustomizedValue != 0;
        _item.setMustBeCustomized(_tmpMustBeCustomized);
        final Integer _tmpEnabled;
        if (_cursor.isNull(_cursorIndexOfEnabled)) {
          _tmpEnabled = null;
        } else {
          _tmpEnabled = _cursor.getInt(_cursorIndexOfEnabled);
        }
        _item.setEnabled(_tmpEnabled);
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
        final List<String> _tmpOutOfStockLocations;
        final String _tmpOutOfStockLocationsJson;
        if (_cursor.isNull(_cursorIndexOfOutOfStockLocations)) {
          _tmpOutOfStockLocationsJson = null;
        } else {
          _tmpOutOfStockLocationsJson = _cursor.getString(_cursorIndexOfOutOfStockLocations);
        }
        if (_tmpOutOfStockLocationsJson == null) {
          _tmpOutOfStockLocations = null;
        } else {
          _tmpOutOfStockLocations = __stringListConverter.toStringList(_tmpOutOfStockLocationsJson);
        }
        _item.setOutOfStockLocations(_tmpOutOfStockLocations);
        final Integer _tmpDisableForPickup;
        if (_cursor.isNull(_cursorIndexOfDisableForPickup)) {
          _tmpDisableForPickup = null;
        } else {
          _tmpDisableForPickup = _cursor.getInt(_cursorIndexOfDisableForPickup);
        }
        _item.setDisableForPickup(_tmpDisableForPickup);
        final Integer _tmpDisableForDelivery;
        if (_cursor.isNull(_cursorIndexOfDisableForDelivery)) {
          _tmpDisableForDelivery = null;
        } else {
          _tmpDisableForDelivery = _cursor.getInt(_cursorIndexOfDisableForDelivery);
        }
        _item.setDisableForDelivery(_tmpDisableForDelivery);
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
  public MenuItemEntity findOne(final String applicationId, final String id) {
    final String _sql = "SELECT * FROM menu_items_entity WHERE application_id = ? AND id = ? LIMIT 1";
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
      final int _cursorIndexOfMenuCategoryId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "menu_category_id");
      final int _cursorIndexOfApplicationId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "application_id");
      final int _cursorIndexOfName = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfDescription = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfImage = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "image");
      final int _cursorIndexOfDisplayOrder = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "display_order");
      final int _cursorIndexOfPrice = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "price");
      final int _cursorIndexOfListPrice = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "list_price");
      final int _cursorIndexOfPrices = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "location_prices");
      final int _cursorIndexOfCalories = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "calories");
      final int _cursorIndexOfCombo = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "is_combo");
      final int _cursorIndexOfMustBeCustomized = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "must_be_customized");
      final int _cursorIndexOfEnabled = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "enabled");
      final int _cursorIndexOfExcludedLocations = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "excluded_locations");
      final int _cursorIndexOfOutOfStockLocations = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "out_of_stock_locations");
      final int _cursorIndexOfDisableForPickup = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "disable_for_pickup");
      final int _cursorIndexOfDisableForDelivery = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "disable_for_delivery");
      final int _cursorIndexOfExcludedApps = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "excluded_apps");
      final MenuItemEntity _result;
      if (_cursor.moveToFirst()) {
        _result = new MenuItemEntity();
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        _result.setId(_tmpId);
        final String _tmpMenuCategoryId;
        if (_cursor.isNull(_cursorIndexOfMenuCategoryId)) {
          _tmpMenuCategoryId = null;
        } else {
          _tmpMenuCategoryId = _cursor.getString(_cursorIndexOfMenuCategoryId);
        }
        _result.setMenuCategoryId(_tmpMenuCategoryId);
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
        final TranslatedEntity _tmpDescription;
        final String _tmpDescriptionJson;
        if (_cursor.isNull(_cursorIndexOfDescription)) {
          _tmpDescriptionJson = null;
        } else {
          _tmpDescriptionJson = _cursor.getString(_cursorIndexOfDescription);
        }
        if (_tmpDescriptionJson == null) {
          _tmpDescription = null;
        } else {
          _tmpDescription = __translatedEntityConverter.toTranslated(_tmpDescriptionJson);
        }
        _result.setDescription(_tmpDescription);
        final String _tmpImage;
        if (_cursor.isNull(_cursorIndexOfImage)) {
          _tmpImage = null;
        } else {
          _tmpImage = _cursor.getString(_cursorIndexOfImage);
        }
        _result.setImage(_tmpImage);
        final int _tmpDisplayOrder;
        _tmpDisplayOrder = _cursor.getInt(_cursorIndexOfDisplayOrder);
        _result.setDisplayOrder(_tmpDisplayOrder);
        final double _tmpPrice;
        _tmpPrice = _cursor.getDouble(_cursorIndexOfPrice);
        _result.setPrice(_tmpPrice);
        final double _tmpListPrice;
        _tmpListPrice = _cursor.getDouble(_cursorIndexOfListPrice);
        _result.setListPrice(_tmpListPrice);
        final List<LocationPrice> _tmpPrices;
        final String _tmpPricesJson;
        if (_cursor.isNull(_cursorIndexOfPrices)) {
          _tmpPricesJson = null;
        } else {
          _tmpPricesJson = _cursor.getString(_cursorIndexOfPrices);
        }
        if (_tmpPricesJson == null) {
          _tmpPrices = null;
        } else {
          _tmpPrices = __locationPriceListConverter.toLocationPriceList(_tmpPricesJson);
        }
        _result.setPrices(_tmpPrices);
        final String _tmpCalories;
        if (_cursor.isNull(_cursorIndexOfCalories)) {
          _tmpCalories = null;
        } else {
          _tmpCalories = _cursor.getString(_cursorIndexOfCalories);
        }
        _result.setCalories(_tmpCalories);
        final boolean _tmpCombo;
        final int _tmpComboValue;
        _tmpComboValue = _cursor.getInt(_cursorIndexOfCombo);
        _tmpCombo = _tmpComboValue != 0;
        _result.setCombo(_tmpCombo);
        final boolean _tmpMustBeCustomized;
        final int _tmpMustBeCustomizedValue;
        _tmpMustBeCustomizedValue = _cursor.getInt(_cursorIndexOfMustBeCustomized);
        _tmpMustBeCustomized = _tmpMustBeCustomizedValue != 0;
        _result.setMustBeCustomized(_tmpMustBeCustomized);
        final Integer _tmpEnabled;
        if (_cursor.isNull(_cursorIndexOfEnabled)) {
          _tmpEnabled = null;
        } else {
          _tmpEnabled = _cursor.getInt(_cursorIndexOfEnabled);
        }
        _result.setEnabled(_tmpEnabled);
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
        final List<String> _tmpOutOfStockLocations;
        final String _tmpOutOfStockLocationsJson;
        if (_cursor.isNull(_cursorIndexOfOutOfStockLocations)) {
          _tmpOutOfStockLocationsJson = null;
        } else {
          _tmpOutOfStockLocationsJson = _cursor.getString(_cursorIndexOfOutOfStockLocations);
        }
        if (_tmpOutOfStockLocationsJson == null) {
          _tmpOutOfStockLocations = null;
        } else {
          _tmpOutOfStockLocations = __stringListConverter.toStringList(_tmpOutOfStockLocationsJson);
        }
        _result.setOutOfStockLocations(_tmpOutOfStockLocations);
        final Integer _tmpDisableForPickup;
        if (_cursor.isNull(_cursorIndexOfDisableForPickup)) {
          _tmpDisableForPickup = null;
        } else {
          _tmpDisableForPickup = _cursor.getInt(_cursorIndexOfDisableForPickup);
        }
        _result.setDisableForPickup(_tmpDisableForPickup);
        final Integer _tmpDisableForDelivery;
        if (_cursor.isNull(_cursorIndexOfDisableForDelivery)) {
          _tmpDisableForDelivery = null;
        } else {
          _tmpDisableForDelivery = _cursor.getInt(_cursorIndexOfDisableForDelivery);
        }
        _result.setDisableForDelivery(_tmpDisableForDelivery);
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
