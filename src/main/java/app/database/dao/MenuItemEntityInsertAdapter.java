/*
 * Turns a MenuItemEntity into the 19 bound parameters of an INSERT OR REPLACE into
 * menu_items_entity. Plain strings and numbers bind directly. The translated name and description,
 * the location price list and the three string lists are first serialized to text by converter
 * instances held on the adapter. Booleans become 0 or 1, and nullable Integers become NULL when
 * absent. MenuItemEntityDaoImpl reads the columns back by name through its own converter
 * instances, so each converter's from and to methods must stay inverse for a row to survive a
 * round trip.
 */
package app.database.dao;

import com.ixravel.database.converters.LocationPriceListConverter;
import com.ixravel.database.converters.StringListConverter;
import com.ixravel.database.converters.TranslatedEntityConverter;
import com.ixravel.database.entities.MenuItemEntity;

/**
 * Maps each MenuItemEntity to one row of menu_items_entity; an existing row with the same key is
 * replaced.
 */
public final class MenuItemEntityInsertAdapter extends androidx.room.EntityInsertionAdapter {
  /**
   * Serializes name and description; toTranslated in MenuItemEntityDaoImpl parses them back.
   */
  public final TranslatedEntityConverter __translatedEntityConverter = new TranslatedEntityConverter();

  /**
   * Serializes excluded locations, out-of-stock locations and excluded apps.
   */
  public final StringListConverter __stringListConverter = new StringListConverter();

  public final LocationPriceListConverter __locationPriceListConverter = new LocationPriceListConverter();

  public MenuItemEntityInsertAdapter(androidx.room.RoomDatabase database) {
    super(database);
  }

  @Override
  public final String createQuery() {
    // The column order fixes the indices in bind: application_id is third, so it binds at 3. The
    // reader looks columns up by name, so its order need not match.
    return "INSERT OR REPLACE INTO `menu_items_entity` (`id`,`menu_category_id`,`application_id`,`name`,`description`,`image`,`display_order`,`price`,`list_price`,`location_prices`,`calories`,`is_combo`,`must_be_customized`,`enabled`,`excluded_locations`,`out_of_stock_locations`,`disable_for_pickup`,`disable_for_delivery`,`excluded_apps`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
  }

  @Override
  public final void bind(final androidx.sqlite.db.SupportSQLiteStatement statement, final Object object) {
    final MenuItemEntity entity = (MenuItemEntity) object;
    if (entity.getId() == null) {
      statement.bindNull(1);
    } else {
      statement.bindString(1, entity.getId());
    }
    if (entity.getMenuCategoryId() == null) {
      statement.bindNull(2);
    } else {
      statement.bindString(2, entity.getMenuCategoryId());
    }
    if (entity.getApplicationId() == null) {
      statement.bindNull(3);
    } else {
      statement.bindString(3, entity.getApplicationId());
    }
    if (entity.getName() == null) {
      statement.bindNull(4);
    } else {
      // The converter runs only for a non-null name, so it never receives null.
      final String _tmpName = __translatedEntityConverter.fromTranslated(entity.getName());
      statement.bindString(4, _tmpName);
    }
    if (entity.getDescription() == null) {
      statement.bindNull(5);
    } else {
      final String _tmpDescription = __translatedEntityConverter.fromTranslated(entity.getDescription());
      statement.bindString(5, _tmpDescription);
    }
    if (entity.getImage() == null) {
      statement.bindNull(6);
    } else {
      statement.bindString(6, entity.getImage());
    }
    // displayOrder, price and listPrice are primitives and always bound; the reader uses getInt
    // and getDouble with no null check.
    statement.bindLong(7, entity.getDisplayOrder());
    statement.bindDouble(8, entity.getPrice());
    statement.bindDouble(9, entity.getListPrice());
    if (entity.getPrices() == null) {
      statement.bindNull(10);
    } else {
      final String _tmpPrices = __locationPriceListConverter.fromLocationPriceList(entity.getPrices());
      statement.bindString(10, _tmpPrices);
    }
    if (entity.getCalories() == null) {
      statement.bindNull(11);
    } else {
      statement.bindString(11, entity.getCalories());
    }
    // Stored as 1 or 0; the reader treats any nonzero value as true.
    final int _tmpCombo = entity.isCombo() ? 1 : 0;
    statement.bindLong(12, _tmpCombo);
    final int _tmpMustBeCustomized = entity.getMustBeCustomized() ? 1 : 0;
    statement.bindLong(13, _tmpMustBeCustomized);
    // enabled and both disable flags are Integers, so NULL stays distinct from 0 and is read back
    // as null.
    if (entity.getEnabled() == null) {
      statement.bindNull(14);
    } else {
      statement.bindLong(14, entity.getEnabled());
    }
    // Only a null list becomes SQL NULL; an empty list still goes through the converter.
    if (entity.getExcludedLocations() == null) {
      statement.bindNull(15);
    } else {
      final String _tmpExcludedLocations = __stringListConverter.fromStringList(entity.getExcludedLocations());
      statement.bindString(15, _tmpExcludedLocations);
    }
    if (entity.getOutOfStockLocations() == null) {
      statement.bindNull(16);
    } else {
      final String _tmpOutOfStockLocations = __stringListConverter.fromStringList(entity.getOutOfStockLocations());
      statement.bindString(16, _tmpOutOfStockLocations);
    }
    if (entity.getDisableForPickup() == null) {
      statement.bindNull(17);
    } else {
      statement.bindLong(17, entity.getDisableForPickup());
    }
    if (entity.getDisableForDelivery() == null) {
      statement.bindNull(18);
    } else {
      statement.bindLong(18, entity.getDisableForDelivery());
    }
    if (entity.getExcludedApps() == null) {
      statement.bindNull(19);
    } else {
      final String _tmpExcludedApps = __stringListConverter.fromStringList(entity.getExcludedApps());
      statement.bindString(19, _tmpExcludedApps);
    }
  }
}
