package app.database.dao;

/**
 * Deletes one modifier item row by its item_group_modifier_id.
 */
public final class ModifierItemDeleteAdapter extends androidx.room.EntityInsertionAdapter {
  public ModifierItemDeleteAdapter(androidx.room.RoomDatabase database) {
    super(database, 0);
  }

  @Override
  public final String c() {
    return "DELETE FROM `modifier_items` WHERE `item_group_modifier_id` = ?";
  }
}
