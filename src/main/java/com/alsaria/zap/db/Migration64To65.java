package com.alsaria.zap.db;

final class Migration64To65 extends t2.c_2 {
    public Migration64To65() {
        super(64, 65);
    }

    @Override
    public void a(x2.f_2 db) {
        // The latitude, longitude and isMesraCafePickup columns are NOT NULL, so every insert must
        // supply them.
        db.t("CREATE TABLE IF NOT EXISTS `CafeMesraStoreInfo` (`id` TEXT NOT NULL, `name` TEXT, `address` TEXT, `latitude` REAL NOT NULL, `longitude` REAL NOT NULL, `logo` TEXT, `isMesraCafePickup` INTEGER NOT NULL, `stationId` TEXT, `stationName` TEXT, `status` TEXT, `triggers` TEXT, `operatingHours` TEXT, PRIMARY KEY(`id`))");
    }
}
