package app.database.dao;

/**
 * Deletes one store row by its id.
 */
public final class StoreDeleteAdapter extends androidx.room.EntityInsertionAdapter {
  public StoreDeleteAdapter(androidx.room.RoomDatabase database) {
    super(database, 0);
  }

  @Override
  public final String c() {
    return "DELETE FROM `stores` WHERE `id` = ?";
  }
}
