/*
 * Moves the Room schema from version 61 to 62 by adding the `eKYCed` integer column to Account;
 * because the column is NOT NULL, every existing row receives the default 0.
 */
package com.alsaria.zap.db;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

final class Migration61To62 extends Migration {
    public Migration61To62() {
        super(61, 62);
    }

    @Override
    public void migrate(SupportSQLiteDatabase db) {
        db.execSQL("ALTER TABLE `Account` ADD COLUMN `eKYCed` INTEGER NOT NULL DEFAULT 0");
    }
}
