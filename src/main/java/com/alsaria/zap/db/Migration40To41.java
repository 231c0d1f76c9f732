/*
 * Moves the schema from version 40 to 41 by adding three integer flag columns to Place, each NOT
 * NULL with default 0 so existing rows read as 0.
 */
package com.alsaria.zap.db;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

final class Migration40To41 extends Migration {

    public Migration40To41() {
        super(40, 41);
    }

    @Override
    public void migrate(SupportSQLiteDatabase database) {
        database.execSQL("ALTER TABLE `Place` ADD COLUMN `isDataLinkedWithService` INTEGER NOT NULL DEFAULT 0");
        database.execSQL("ALTER TABLE `Place` ADD COLUMN `isSyncedWithOperationHours` INTEGER NOT NULL DEFAULT 0");
        database.execSQL("ALTER TABLE `Place` ADD COLUMN `isOperating24Hours` INTEGER NOT NULL DEFAULT 0");
    }
}
