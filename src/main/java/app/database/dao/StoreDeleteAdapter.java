package app.database.dao;

/**
 * Deletes one store row by its id.
 */
public final class StoreDeleteAdapter extends j4.f {
  public StoreDeleteAdapter(j4.r_2 database) {
    super(database, 0);
  }

  @Override
  public final String c() {
    return "DELETE FROM `stores` WHERE `id` = ?";
  }
}
