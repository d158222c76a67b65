/*
 * Declares modifier group access implemented by ModifierGroupDaoImpl; findByIds binds one
 * placeholder per id, and unmatched ids are simply absent from its result.
 */
package app.database.dao;

import com.ixravel.database.entities.ModifierGroupDb;

import java.util.List;

/**
 * The stored menu's modifier group rows, read by id and replaced per application id.
 */
public interface ModifierGroupDao {

    void insert(ModifierGroupDb... modifierGroups);

    List<ModifierGroupDb> findByIds(String applicationId, String[] ids);

    void deleteByApplicationId(String applicationId);
}
