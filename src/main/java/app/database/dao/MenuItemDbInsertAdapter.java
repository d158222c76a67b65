/*
 * Binds MenuItemDb's five public fields into an INSERT OR REPLACE; the Room base class binds and
 * runs the statement once per entity it is given.
 */
package app.database.dao;

import com.ixravel.database.entities.MenuItemDb;

/**
 * Maps each MenuItemDb to one row of menu_items; an existing row with the same key is replaced.
 */
public final class MenuItemDbInsertAdapter extends androidx.room.EntityInsertionAdapter {
  public MenuItemDbInsertAdapter(androidx.room.RoomDatabase database) {
    super(database);
  }

  @Override
  public final String createQuery() {
    // This column order fixes the 1-based indices used in bind, so adding a column means adding a
    // placeholder and a bind at the matching index.
    return "INSERT OR REPLACE INTO `menu_items` (`id`,`application_id`,`name`,`menu_category_id`,`data`) VALUES (?,?,?,?,?)";
  }

  @Override
  public final void bind(final androidx.sqlite.db.SupportSQLiteStatement statement, final Object object) {
    // Passing any type other than MenuItemDb fails here with ClassCastException.
    final MenuItemDb entity = (MenuItemDb) object;
    // Every field is nullable, so each one is checked and bound as SQL NULL when absent rather
    // than passed to bindString.
    if (entity.id == null) {
      statement.bindNull(1);
    } else {
      statement.bindString(1, entity.id);
    }
    if (entity.applicationId == null) {
      statement.bindNull(2);
    } else {
      statement.bindString(2, entity.applicationId);
    }
    if (entity.name == null) {
      statement.bindNull(3);
    } else {
      statement.bindString(3, entity.name);
    }
    if (entity.menuCategoryId == null) {
      statement.bindNull(4);
    } else {
      statement.bindString(4, entity.menuCategoryId);
    }
    if (entity.data == null) {
      statement.bindNull(5);
    } else {
      statement.bindString(5, entity.data);
    }
  }
}
