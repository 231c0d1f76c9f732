package com.alsaria.zap.db;

/**
 * Schema step 52 to 53.
 */
final class AddVehicleLastUsedMigration extends t2.c_2 {
    public AddVehicleLastUsedMigration() { super(52, 53); }

    @Override
    public void a(x2.f_2 database) {
        // NOT NULL needs a default so existing vehicle rows get 0.
        database.t("ALTER TABLE `VehicleEntity` ADD COLUMN `lastUsed` INTEGER NOT NULL DEFAULT 0");
    }
}
