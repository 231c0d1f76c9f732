/*
 * Adds the NOT NULL integer column isPartiallyRefunded to PaymentTransaction for the 58 to 59
 * upgrade.
 */
package com.alsaria.zap.db;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

final class Migration58To59 extends Migration {
    public Migration58To59() {
        super(58, 59);
    }

    @Override
    public void migrate(SupportSQLiteDatabase db) {
        // SQLite rejects an added NOT NULL column that has no default, so old rows get 0.
        db.execSQL("ALTER TABLE `PaymentTransaction` ADD COLUMN `isPartiallyRefunded` INTEGER NOT NULL DEFAULT 0");
    }
}
