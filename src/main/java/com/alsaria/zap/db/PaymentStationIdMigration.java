package com.alsaria.zap.db;

/**
 * Schema step 76 to 77. Existing payment rows get a NULL stationId.
 */
final class PaymentStationIdMigration extends t2.c_2 {

    public PaymentStationIdMigration() {
        super(76, 77);
    }

    @Override
    public void a(x2.f_2 database) {
        database.t("ALTER TABLE `PaymentTransaction` ADD COLUMN `stationId` TEXT DEFAULT NULL");
    }
}
