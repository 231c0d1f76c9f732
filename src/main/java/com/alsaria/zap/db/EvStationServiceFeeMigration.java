package com.alsaria.zap.db;

/**
 * Version 49 to 50 adds a nullable fee column to existing stations.
 */
final class EvStationServiceFeeMigration extends t2.c_2 {

    public EvStationServiceFeeMigration() {
        super(49, 50);
    }

    @Override
    public void a(x2.f_2 db) {
        db.t(
                "ALTER TABLE `EvStation` ADD COLUMN `serviceFee` REAL DEFAULT NULL"
        );
    }
}
