/*
 * Room DAO for stored modifier items: a varargs insert, a lookup of one application's items by an
 * array of ids, and deletes for one application or for every row.
 */
package app.database.dao;

import com.ixravel.database.entities.ModifierItemDb;

import java.util.List;

/**
 * The stored menu's modifier rows, read by id and replaced per application id.
 */
public interface ModifierItemDao {

    void insert(ModifierItemDb... modifierItems);

    List<ModifierItemDb> findByApplicationAndIds(String applicationId, String[] ids);

    void deleteByApplicationId(String applicationId);

    void deleteAll();
}
