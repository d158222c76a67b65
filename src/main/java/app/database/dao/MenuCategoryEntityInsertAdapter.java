/*
 * Room insertion adapter for menu category rows: createQuery lists eight columns, and bind fills
 * them from one MenuCategoryEntity, turning the name and both exclusion lists into text through
 * converters. MenuCategoryEntityDaoImpl reverses these conversions when reading, so the two must
 * stay in step.
 */
package app.database.dao;

import com.ixravel.database.converters.StringListConverter;
import com.ixravel.database.converters.TranslatedEntityConverter;
import com.ixravel.database.entities.MenuCategoryEntity;

/**
 * Maps each MenuCategoryEntity to one row of menu_categories_entity; an existing row with the same key is
 * replaced.
 */
public final class MenuCategoryEntityInsertAdapter extends androidx.room.EntityInsertionAdapter {
  /**
   * Converters belong to this adapter; the DAO keeps its own instances for the read direction.
   */
  public final TranslatedEntityConverter __translatedEntityConverter = new TranslatedEntityConverter();

  public final StringListConverter __stringListConverter = new StringListConverter();

  public MenuCategoryEntityInsertAdapter(androidx.room.RoomDatabase database) {
    super(database);
  }

  @Override
  public final String createQuery() {
    return "INSERT OR REPLACE INTO `menu_categories_entity` (`id`,`application_id`,`name`,`display_order`,`enabled`,`image`,`excluded_locations`,`excluded_apps`) VALUES (?,?,?,?,?,?,?,?)";
  }

  @Override
  public final void bind(final androidx.sqlite.db.SupportSQLiteStatement statement, final Object object) {
    final MenuCategoryEntity entity = (MenuCategoryEntity) object;
    if (entity.getId() == null) {
      statement.bindNull(1);
    } else {
      statement.bindString(1, entity.getId());
    }
    if (entity.getApplicationId() == null) {
      statement.bindNull(2);
    } else {
      statement.bindString(2, entity.getApplicationId());
    }
    // The name is stored as the text fromTranslated returns; a null name binds NULL, and on
    // reading NULL comes back as a null name without calling the converter.
    if (entity.getName() == null) {
      statement.bindNull(3);
    } else {
      final String _tmpName = __translatedEntityConverter.fromTranslated(entity.getName());
      statement.bindString(3, _tmpName);
    }
    // Display order and enabled are primitive ints bound as longs, so these two columns never
    // receive NULL from this adapter.
    statement.bindLong(4, entity.getDisplayOrder());
    statement.bindLong(5, entity.getEnabled());
    if (entity.getImage() == null) {
      statement.bindNull(6);
    } else {
      statement.bindString(6, entity.getImage());
    }
    // A null list binds NULL, while an empty list still passes through fromStringList, so on
    // reading the two cases stay distinct.
    if (entity.getExcludedLocations() == null) {
      statement.bindNull(7);
    } else {
      final String _tmpExcludedLocations = __stringListConverter.fromStringList(entity.getExcludedLocations());
      statement.bindString(7, _tmpExcludedLocations);
    }
    if (entity.getExcludedApps() == null) {
      statement.bindNull(8);
    } else {
      final String _tmpExcludedApps = __stringListConverter.fromStringList(entity.getExcludedApps());
      statement.bindString(8, _tmpExcludedApps);
    }
  }
}
