/*
 * Maps StoreDb objects onto Room's insertion adapter. createQuery gives the insert SQL, and bind
 * fills its four placeholders from one entity in the column order id, application_id,
 * menu_item_id, data.
 */
package app.database.dao;

import com.ixravel.database.entities.StoreDb;

public final class StoreInsertAdapter extends androidx.room.EntityInsertionAdapter {
  public StoreInsertAdapter(androidx.room.RoomDatabase database) {
    super(database);
  }

  @Override
  public final String createQuery() {
    // OR REPLACE overwrites a row that clashes on a key or unique constraint rather than failing
    // the insert.
    return "INSERT OR REPLACE INTO `stores` (`id`,`application_id`,`menu_item_id`,`data`) VALUES (?,?,?,?)";
  }

  @Override
  public final void bind(final androidx.sqlite.db.SupportSQLiteStatement statement, final Object object) {
    final StoreDb entity = (StoreDb) object;
    // Every field is a nullable String, and a null field is bound as SQL NULL.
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
    if (entity.menuItemId == null) {
      statement.bindNull(3);
    } else {
      statement.bindString(3, entity.menuItemId);
    }
    if (entity.data == null) {
      statement.bindNull(4);
    } else {
      statement.bindString(4, entity.data);
    }
  }
}
