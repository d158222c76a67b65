package app.database.dao;

/**
 * Deletes all store rows that share one menu item id.
 */
public final class StoreDeleteByMenuItemQuery extends j4.v_2 {
  public StoreDeleteByMenuItemQuery(j4.r_2 database) {
    super(database);
  }

  @Override
  public final String c() {
    return "DELETE FROM stores WHERE menu_item_id = ?";
  }
}
