/*
 * Facilities are inserted as a batch and read or deleted per application id, while deleteAll
 * clears every application's rows at once.
 */
package app.database.dao;

import com.ixravel.database.entities.FacilityEntity;

import java.util.List;

/**
 * Facility rows are read and deleted per application id, like the stores they came with.
 */
public interface FacilityDao {

    void insert(FacilityEntity... facilities);

    List<FacilityEntity> findByApplicationId(String applicationId);

    void deleteByApplicationId(String applicationId);

    void deleteAll();
}
