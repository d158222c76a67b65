/*
 * Rows go in as a batch, and findByIds looks them up only within the given application id.
 */
package app.database.dao;

import com.ixravel.database.entities.AllergenDb;

import java.util.List;

/**
 * The stored menu's allergen rows, read by id and replaced per application id.
 */
public interface AllergenDao {

    void insert(AllergenDb... allergens);

    List<AllergenDb> findByIds(String applicationId, String[] ids);

    void deleteByApplicationId(String applicationId);
}
