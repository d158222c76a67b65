package app.database.dao;

import com.ixravel.database.entities.StoreDb;

/**
 * Maps each StoreDb to one row of stores; an existing row with the same key is replaced.
 */
public final class StoreInsertAdapter extends androidx.room.EntityInsertionAdapter {
  public StoreInsertAdapter(androidx.room.RoomDatabase database) {
    super(database, 1);
  }

  @Override
  public final String c() {
    // Column order here fixes the placeholder indexes 1 to 4 that e() binds.
    return "INSERT OR REPLACE INTO `stores` (`id`,`application_id`,`menu_item_id`,`data`) VALUES (?,?,?,?)";
  }

  @Override
  public final void e(final androidx.sqlite.db.SupportSQLiteStatement statement, final Object object) {
    final StoreDb entity = (StoreDb) object;
    // Every field may be null and is then bound as SQL NULL.
    if (entity.id == null) {
      statement.y0(1);
    } else {
      statement.v(1, entity.id);
    }
    if (entity.applicationId == null) {
      statement.y0(2);
    } else {
      statement.v(2, entity.applicationId);
    }
    if (entity.menuItemId == null) {
      statement.y0(3);
    } else {
      statement.v(3, entity.menuItemId);
    }
    if (entity.data == null) {
      statement.y0(4);
    } else {
      statement.v(4, entity.data);
    }
  }
}
