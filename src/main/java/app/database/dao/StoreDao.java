/*
 * Declares the store data operations: batch insert, lookup and existence check by application id,
 * a delete by application id, and a full delete.
 */
package app.database.dao;

import com.ixravel.database.entities.StoreDb;

import java.util.List;

public interface StoreDao {

    void insert(StoreDb... stores);

    List<StoreDb> findByApplicationId(String applicationId);

    boolean existsByApplicationId(String applicationId);

    void deleteByApplicationId(String applicationId);

    void deleteAll();
}
