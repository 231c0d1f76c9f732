/*
 * Upgrades the database from schema version 75 to 76 with a single ALTER TABLE; rows already
 * present read NULL in the new column until they are rewritten.
 */
package com.alsaria.zap.db;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

final class CafeMesraPickupSubcategoryMigration extends Migration {

    public CafeMesraPickupSubcategoryMigration() {
        super(75, 76);
    }

    @Override
    public void migrate(SupportSQLiteDatabase database) {
        // Add the mesraCafePickupSubcategory column to the CafeMesraStoreInfo table
        database.execSQL("ALTER TABLE `CafeMesraStoreInfo` ADD COLUMN `mesraCafePickupSubcategory` TEXT DEFAULT NULL");
    }
}
