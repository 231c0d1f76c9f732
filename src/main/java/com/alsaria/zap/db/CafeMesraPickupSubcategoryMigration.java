package com.alsaria.zap.db;

/**
 * Schema step from version 75 to 76. The new nullable column leaves existing rows with NULL.
 */
final class CafeMesraPickupSubcategoryMigration extends t2.c_2 {

    public CafeMesraPickupSubcategoryMigration() {
        super(75, 76);
    }

    @Override
    public void a(x2.f_2 database) {
        // Add the mesraCafePickupSubcategory column to the CafeMesraStoreInfo table
        database.t("ALTER TABLE `CafeMesraStoreInfo` ADD COLUMN `mesraCafePickupSubcategory` TEXT DEFAULT NULL");
    }
}
