package com.alsaria.zap.db;

import androidx.annotation.NonNull;

/**
 * Adds one flag column to Account. Existing rows get 0 from the default.
 */
final class AccountMigration39To40 extends t2.c_2 {
    public AccountMigration39To40() {
        super(39, 40);
    }

    @Override
    public void a(@NonNull x2.f_2 database) {
        // NOT NULL can only be added because a default is given; SQLite needs one for the rows
        // already in the table.
        database.t(
                "ALTER TABLE `Account` ADD COLUMN `isCreatedBySetelShareOwner` "
                        + "INTEGER NOT NULL DEFAULT 0"
        );
    }
}
