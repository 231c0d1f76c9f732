/*
 * Room migration from schema version 46 to 47. It adds a nullable INTEGER deductedPoints column to
 * LoyaltyTransaction, leaving NULL in each row already stored.
 */
package com.alsaria.zap.db;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

final class LoyaltyTransactionDeductedPointsMigration extends Migration {

    public LoyaltyTransactionDeductedPointsMigration() {
        super(46, 47);
    }

    @Override
    public void migrate(SupportSQLiteDatabase db) {
        db.execSQL(
                "ALTER TABLE `LoyaltyTransaction` ADD COLUMN `deductedPoints` INTEGER DEFAULT NULL"
        );
    }
}
