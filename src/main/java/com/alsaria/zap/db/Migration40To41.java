package com.alsaria.zap.db;

/**
 * Moves the schema from version 40 to 41 by adding three flag columns to Place.
 */
final class Migration40To41 extends t2.c_2 {

    public Migration40To41() {
        super(40, 41);
    }

    @Override
    public void a(x2.f_2 database) {
        // NOT NULL with DEFAULT 0 lets existing Place rows take the new columns without failing
        // the ALTER.
        database.t("ALTER TABLE `Place` ADD COLUMN `isDataLinkedWithService` INTEGER NOT NULL DEFAULT 0");
        database.t("ALTER TABLE `Place` ADD COLUMN `isSyncedWithOperationHours` INTEGER NOT NULL DEFAULT 0");
        database.t("ALTER TABLE `Place` ADD COLUMN `isOperating24Hours` INTEGER NOT NULL DEFAULT 0");
    }
}
