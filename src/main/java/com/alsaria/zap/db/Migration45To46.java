package com.alsaria.zap.db;

final class Migration45To46 extends t2.c_2 {

    public Migration45To46() {
        super(45, 46);
    }

    @Override
    public void a(x2.f_2 database) {
        // Vehicles stored before version 46 read isComplete as NULL, not false.
        database.t("ALTER TABLE `VehicleEntity` ADD COLUMN `isComplete` INTEGER DEFAULT NULL");
    }
}
