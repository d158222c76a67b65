/*
 * Room insertion adapter for facility rows: createQuery gives the INSERT OR REPLACE text, and bind
 * fills its three placeholders from one FacilityEntity. Room calls bind once for each entity
 * passed to insert.
 */
package app.database.dao;

import com.ixravel.database.entities.FacilityEntity;

/**
 * Maps each FacilityEntity to one row of facilities; an existing row with the same key is replaced.
 */
public final class FacilityInsertAdapter extends androidx.room.EntityInsertionAdapter {
  public FacilityInsertAdapter(androidx.room.RoomDatabase database) {
    super(database);
  }

  @Override
  public final String createQuery() {
    return "INSERT OR REPLACE INTO `facilities` (`id`,`application_id`,`data`) VALUES (?,?,?)";
  }

  @Override
  public final void bind(final androidx.sqlite.db.SupportSQLiteStatement statement, final Object object) {
    final FacilityEntity entity = (FacilityEntity) object;
    // Placeholder indexes are 1-based and follow the column list order id, application_id, data; a
    // null field binds SQL NULL.
    if (entity.id == null) {
      statement.bindNull(1);
    } else {
      statement.bindString(1, entity.id);
    }
    if (entity.applicationId == null) {
      statement.bindNull(2);
    } else {
      statement.bindString(2, entity.applicationId);
    }
    if (entity.data == null) {
      statement.bindNull(3);
    } else {
      statement.bindString(3, entity.data);
    }
  }
}
