/*
 * Upgrades the database from schema version 77 to 78 by adding a nullable `circleId` text column
 * to `Wallet`; existing rows read NULL.
 */
package com.alsaria.zap.db;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

final class WalletCircleIdMigration extends Migration {

    public WalletCircleIdMigration() {
        super(77, 78);
    }

    @Override
    public void migrate(SupportSQLiteDatabase database) {
        database.execSQL("ALTER TABLE `Wallet` ADD COLUMN `circleId` TEXT DEFAULT NULL");
    }
}
