/*
 * Writes one page of stores and facilities, fetched by StoresPageCallback, to the database on a
 * background executor. Page 1 first deletes the application's cached stores and facilities, so the
 * cache is rebuilt from the first page and later pages append to it.
 */
package app.order.menu;

import com.ixravel.database.entities.FacilityEntity;
import com.ixravel.database.entities.StoreDb;

import java.util.List;

public final class SaveEntitiesTask implements Runnable {
    public final List facilityEntities;
    public final List storeEntities;
    public final StoresPageCallback owner;

    public SaveEntitiesTask(StoresPageCallback ownerArg, List storeEntitiesArg,
                            List facilityEntitiesArg) {
        owner = ownerArg;
        storeEntities = storeEntitiesArg;
        facilityEntities = facilityEntitiesArg;
    }

    @Override
    public void run() {
        // An ArrayIndexOutOfBoundsException from any delete or insert is swallowed, and whatever
        // was written before it stays.
        try {
            if (owner.page == 1) {
                owner.database.storeDao().deleteByApplicationId(owner.applicationId);
                owner.database.facilityDao().deleteByApplicationId(owner.applicationId);
            }

            // Each array is sized to its list, so an empty page passes empty arrays to the
            // inserts.
            owner.database.storeDao().insert(
                    (StoreDb[]) storeEntities.toArray(new StoreDb[storeEntities.size()]));
            owner.database.facilityDao().insert(
                    (FacilityEntity[]) facilityEntities.toArray(new FacilityEntity[facilityEntities.size()]));
        } catch (ArrayIndexOutOfBoundsException ignored) {
        }
    }
}
