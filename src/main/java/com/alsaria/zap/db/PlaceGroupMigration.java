/*
 * Upgrades the database from schema version 78 to 79: two nullable text columns on `Place`, one on
 * `EvStation`, and a new `PlaceGroup` table keyed by a text `id`.
 */
package com.alsaria.zap.db;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

final class PlaceGroupMigration extends Migration {
    public PlaceGroupMigration() {
        super(78, 79);
    }

    @Override
    public void migrate(SupportSQLiteDatabase database) {
        database.execSQL("ALTER TABLE `Place` ADD COLUMN `groupId` TEXT DEFAULT NULL");
        database.execSQL("ALTER TABLE `Place` ADD COLUMN `groupedPlaceName` TEXT DEFAULT NULL");
        database.execSQL("ALTER TABLE `EvStation` ADD COLUMN `shortDesc` TEXT DEFAULT NULL");
        // Both date columns are NOT NULL integers, so every row inserted into `PlaceGroup` must
        // supply both of them.
        database.execSQL("CREATE TABLE IF NOT EXISTS `PlaceGroup` (`id` TEXT NOT NULL, `name` TEXT, `key` TEXT, `status` TEXT, `createdDate` INTEGER NOT NULL, `updatedDate` INTEGER NOT NULL, PRIMARY KEY(`id`))");
    }
}
