/*
 * Room insertion adapter for ingredient rows: createQuery gives the INSERT OR REPLACE text, and
 * bind fills its four placeholders from one IngredientDb. A row whose key matches an existing row
 * overwrites it.
 */
package app.database.dao;

import com.ixravel.database.entities.IngredientDb;

/**
 * Maps each IngredientDb to one row of ingredients; an existing row with the same key is replaced.
 */
public final class IngredientInsertAdapter extends androidx.room.EntityInsertionAdapter {
  public IngredientInsertAdapter(androidx.room.RoomDatabase database) {
    super(database);
  }

  @Override
  public final String createQuery() {
    return "INSERT OR REPLACE INTO `ingredients` (`item_ingredient_id`,`application_id`,`id`,`data`) VALUES (?,?,?,?)";
  }

  @Override
  public final void bind(final androidx.sqlite.db.SupportSQLiteStatement statement, final Object object) {
    final IngredientDb entity = (IngredientDb) object;
    // Indexes 1 to 4 must match the column list order item_ingredient_id, application_id, id,
    // data; reordering either side silently swaps values. A null field binds SQL NULL.
    if (entity.itemIngredientId == null) {
      statement.bindNull(1);
    } else {
      statement.bindString(1, entity.itemIngredientId);
    }
    if (entity.applicationId == null) {
      statement.bindNull(2);
    } else {
      statement.bindString(2, entity.applicationId);
    }
    if (entity.id == null) {
      statement.bindNull(3);
    } else {
      statement.bindString(3, entity.id);
    }
    if (entity.data == null) {
      statement.bindNull(4);
    } else {
      statement.bindString(4, entity.data);
    }
  }
}
