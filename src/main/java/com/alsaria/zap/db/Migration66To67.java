package com.alsaria.zap.db;

final class Migration66To67 extends t2.c_2 {
    public Migration66To67() {
        super(66, 67);
    }

    @Override
    public void a(x2.f_2 db) {
        // All three geofence columns are nullable, so existing stores keep NULL until they are
        // written again.
        db.t("ALTER TABLE `CafeMesraStoreInfo` ADD COLUMN `geofenceLatitude` REAL DEFAULT NULL");
        db.t("ALTER TABLE `CafeMesraStoreInfo` ADD COLUMN `geofenceLongitude` REAL DEFAULT NULL");
        db.t("ALTER TABLE `CafeMesraStoreInfo` ADD COLUMN `geofenceRadius` REAL DEFAULT NULL");
    }
}
