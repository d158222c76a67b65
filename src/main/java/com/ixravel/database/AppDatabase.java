/*
 * Room database of the menu and store tables, opened once by init and handed out by getInstance.
 * The entity list and version 9 fix the schema that Room's generated AppDatabase_Impl creates and
 * checks on open. The five migrations take an existing file from version 4 up one step at a time.
 * DAOs come from the abstract accessors, which the generated class implements by building each DAO
 * on first use and reusing it.
 */
package com.ixravel.database;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import app.database.dao.AllergenDao;
import app.database.dao.FacilityDao;
import app.database.dao.IngredientDao;
import app.database.dao.MenuCategoryEntityDao;
import app.database.dao.MenuItemDbDao;
import app.database.dao.MenuItemEntityDao;
import app.database.dao.ModifierGroupDao;
import app.database.dao.ModifierItemDao;
import app.database.dao.StoreDao;
import app.db.migrations.Migration4To5;
import app.db.migrations.Migration5To6;
import app.db.migrations.Migration6To7;
import app.db.migrations.Migration7To8;
import app.db.migrations.Migration8To9;

import com.ixravel.database.entities.AllergenDb;
import com.ixravel.database.entities.FacilityEntity;
import com.ixravel.database.entities.IngredientDb;
import com.ixravel.database.entities.MenuCategoryEntity;
import com.ixravel.database.entities.MenuItemDb;
import com.ixravel.database.entities.MenuItemEntity;
import com.ixravel.database.entities.ModifierGroupDb;
import com.ixravel.database.entities.ModifierItemDb;
import com.ixravel.database.entities.StoreDb;

/**
 * The local database: the downloaded menu (raw records and the category lists built from them)
 * and the store list, each row tagged with the application (menu) id it belongs to.
 */
@Database(entities = {AllergenDb.class, IngredientDb.class, ModifierGroupDb.class, ModifierItemDb.class,
        MenuItemDb.class, MenuCategoryEntity.class, MenuItemEntity.class, StoreDb.class, FacilityEntity.class},
        version = 9)
public abstract class AppDatabase extends RoomDatabase {

    // File name of the database; a different name opens a different, new database.
    public static final String NAME = "app_database";

    /**
     * Set by init; getInstance returns whatever is stored here.
     */
    public static AppDatabase instance;

    public static synchronized AppDatabase getInstance() {
        return instance;
    }

    /**
     * Opens the database once for the process; the app's start calls this before any screen
     * reads the menu. Callers also query from the main thread, hence allowMainThreadQueries.
     */
    public static synchronized AppDatabase init(Context context) {
        if (instance == null) {
            // The application context keeps the singleton from holding on to whichever Activity
            // called first. Migrations chain in order, so a version 6 file runs 6→7, 7→8 and 8→9
            // before use.
            instance = Room.databaseBuilder(context.getApplicationContext(), AppDatabase.class, NAME)
                    .addMigrations(Migration4To5.instance, Migration5To6.instance, Migration6To7.instance,
                            Migration7To8.instance, Migration8To9.instance)
                    .allowMainThreadQueries()
                    .build();
        }
        return instance;
    }

    // Room generates the body; AppDatabase_Impl builds each DAO the first time it is asked for,
    // under a lock, and returns that same one afterwards.
    public abstract AllergenDao allergenDao();

    public abstract IngredientDao ingredientDao();

    public abstract ModifierGroupDao modifierGroupDao();

    public abstract ModifierItemDao modifierItemDao();

    public abstract MenuItemDbDao menuItemDbDao();

    public abstract MenuCategoryEntityDao menuCategoryEntityDao();

    public abstract MenuItemEntityDao menuItemEntityDao();

    public abstract StoreDao storeDao();

    public abstract FacilityDao facilityDao();
}
