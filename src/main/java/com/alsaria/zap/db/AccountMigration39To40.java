/*
 * Room migration from schema 39 to 40 that adds one flag column to Account.
 */
package com.alsaria.zap.db;

import androidx.annotation.NonNull;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

final class AccountMigration39To40 extends Migration {
    public AccountMigration39To40() {
        super(39, 40);
    }

    @Override
    public void migrate(@NonNull SupportSQLiteDatabase database) {
        // SQLite only lets a NOT NULL column be added when it has a non-null default, so every
        // existing row receives 0.
        database.execSQL(
                "ALTER TABLE `Account` ADD COLUMN `isCreatedBySetelShareOwner` "
                        + "INTEGER NOT NULL DEFAULT 0"
        );
    }
}
