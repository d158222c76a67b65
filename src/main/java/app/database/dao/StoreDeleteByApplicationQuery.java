package app.database.dao;

/**
 * Deletes all store rows belonging to one application id.
 */
public final class StoreDeleteByApplicationQuery extends j4.v_2 {
  public StoreDeleteByApplicationQuery(j4.r_2 database) {
    super(database);
  }

  @Override
  public final String c() {
    return "DELETE FROM stores WHERE application_id = ?";
  }
}
