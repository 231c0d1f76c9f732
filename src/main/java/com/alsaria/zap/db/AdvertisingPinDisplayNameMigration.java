package com.alsaria.zap.db;

/**
 * Schema step 30 to 31. It adds nullable columns to Place and PlaceType.
 */
final class AdvertisingPinDisplayNameMigration extends t2.c_2 {
    public AdvertisingPinDisplayNameMigration() {
        super(30, 31);
    }

    @Override
    public void a(x2.f_2 database) {
        database.t("ALTER TABLE `Place` ADD COLUMN `advertisingPin` TEXT DEFAULT NULL");
        database.t("ALTER TABLE `PlaceType` ADD COLUMN `displayName` TEXT DEFAULT NULL");
    }
}
