package com.alsaria.zap.db;

/**
 * Schema step 78 to 79. It adds nullable columns to two tables and creates PlaceGroup.
 */
final class PlaceGroupMigration extends t2.c_2 {
    public PlaceGroupMigration() {
        super(78, 79);
    }

    @Override
    public void a(x2.f_2 database) {
        database.t("ALTER TABLE `Place` ADD COLUMN `groupId` TEXT DEFAULT NULL");
        database.t("ALTER TABLE `Place` ADD COLUMN `groupedPlaceName` TEXT DEFAULT NULL");
        database.t("ALTER TABLE `EvStation` ADD COLUMN `shortDesc` TEXT DEFAULT NULL");
        // IF NOT EXISTS lets this step re-run without failing when the table is already there.
        database.t("CREATE TABLE IF NOT EXISTS `PlaceGroup` (`id` TEXT NOT NULL, `name` TEXT, `key` TEXT, `status` TEXT, `createdDate` INTEGER NOT NULL, `updatedDate` INTEGER NOT NULL, PRIMARY KEY(`id`))");
    }
}
