package app.database.dao;

/**
 * Deletes all modifier item rows that share one menu item id.
 */
public final class ModifierItemDeleteByMenuItemQuery extends j4.v_2 {
  public ModifierItemDeleteByMenuItemQuery(j4.r_2 database) {
    super(database);
  }

  @Override
  public final String c() {
    return "DELETE FROM modifier_items WHERE menu_item_id = ?";
  }
}
