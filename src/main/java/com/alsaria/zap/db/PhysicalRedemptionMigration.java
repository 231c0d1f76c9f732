package com.alsaria.zap.db;

final class PhysicalRedemptionMigration extends t2.c_2 {
    public PhysicalRedemptionMigration() {
        super(31, 32);
    }

    @Override
    public void a(x2.f_2 database) {
        // Schema step 31 to 32. NOT NULL needs the default 0 so that existing rows remain valid.
        database.t("ALTER TABLE `Account` ADD COLUMN `isDisablePhysicalRedemption` INTEGER NOT NULL DEFAULT 0");
    }
}
