package app.database.dao;

/**
 * Removes every store row, whatever its application.
 */
public final class StoreDeleteAllQuery extends j4.v_2 {
  public StoreDeleteAllQuery(j4.r_2 database) {
    super(database);
  }

  @Override
  public final String c() {
    return "DELETE FROM stores";
  }
}
