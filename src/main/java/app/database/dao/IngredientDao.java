/*
 * Room DAO for ingredient rows; its implementation binds applicationId first, then each id from
 * findByIds in array order.
 */
package app.database.dao;

import com.ixravel.database.entities.IngredientDb;

import java.util.List;

/**
 * The stored menu's ingredient rows, read by id and replaced per application id.
 */
public interface IngredientDao {

    void insert(IngredientDb... ingredients);

    List<IngredientDb> findByIds(String applicationId, String[] ids);

    void deleteByApplicationId(String applicationId);
}
