package app.database.dao;

/**
 * Removes every modifier item row, whatever its application.
 */
public final class ModifierItemDeleteAllQuery extends j4.v_2 {
  public ModifierItemDeleteAllQuery(j4.r_2 database) {
    super(database);
  }

  @Override
  public final String c() {
    return "DELETE FROM modifier_items";
  }
}
