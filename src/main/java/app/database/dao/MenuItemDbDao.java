/*
 * Room DAO for menu item rows. findItem filters by application id and id; searchByName and
 * findIdsByCategory match rows of every application id.
 */
package app.database.dao;

import com.ixravel.database.entities.MenuItemDb;

import java.util.List;

/**
 * Menu items' full records: read one by id, searched by name, listed by category, replaced per
 * application id.
 */
public interface MenuItemDbDao {

    void insert(MenuItemDb... menuItems);

    /**
     * Returns null when no row matches both values.
     */
    MenuItemDb findItem(String applicationId, String id);

    /**
     * Items whose stored name matches a LIKE pattern (the caller adds the % signs).
     */
    List<MenuItemDb> searchByName(String name);

    List<String> findIdsByCategory(String menuCategoryId);

    void deleteByApplicationId(String applicationId);
}
