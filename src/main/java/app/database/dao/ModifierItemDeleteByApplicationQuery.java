package app.database.dao;

/**
 * Deletes all modifier item rows belonging to one application id.
 */
public final class ModifierItemDeleteByApplicationQuery extends j4.v_2 {
  public ModifierItemDeleteByApplicationQuery(j4.r_2 database) {
    super(database);
  }

  @Override
  public final String c() {
    return "DELETE FROM modifier_items WHERE application_id = ?";
  }
}
