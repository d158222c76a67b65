/*
 * Room DAO for menu categories scoped by application id; its implementation returns an empty list
 * from findAll and null from findOne when nothing matches.
 */
package app.database.dao;

import com.ixravel.database.entities.MenuCategoryEntity;

import java.util.List;

/**
 * The stored menu's categories, per application id.
 */
public interface MenuCategoryEntityDao {

    void insert(MenuCategoryEntity... categories);

    /**
     * Reports whether a menu is stored for this application id.
     */
    boolean hasCategories(String applicationId);

    List<MenuCategoryEntity> findAll(String applicationId);

    MenuCategoryEntity findOne(String applicationId, String id);

    void deleteByApplicationId(String applicationId);
}
