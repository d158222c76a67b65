/*
 * Declares the menu item queries that MenuItemEntityDaoImpl answers, each scoped by application
 * id.
 */
package app.database.dao;

import com.ixravel.database.entities.MenuItemEntity;

import java.util.List;

/**
 * The stored menu's items as listed in their categories, per application id.
 */
public interface MenuItemEntityDao {

    void insert(MenuItemEntity... items);

    List<MenuItemEntity> findByCategory(String applicationId, String menuCategoryId);

    /**
     * Returns null when no row matches; LIMIT 1 keeps only the first match.
     */
    MenuItemEntity findOne(String applicationId, String id);

    void deleteByApplicationId(String applicationId);
}
