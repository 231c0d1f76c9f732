/*
 * Room migration from version 48 to 49 that adds two Wallet columns, one per execSQL call.
 */
package com.alsaria.zap.db;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

final class WalletCirclePaymentMigration extends Migration {

    public WalletCirclePaymentMigration() {
        super(48, 49);
    }

    @Override
    public void migrate(SupportSQLiteDatabase db) {
        db.execSQL(
                "ALTER TABLE `Wallet` ADD COLUMN `circlePaymentMethodName` TEXT DEFAULT NULL"
        );
        // SQLite needs a non-null default when adding a NOT NULL column, so every existing row
        // gets 0.
        db.execSQL(
                "ALTER TABLE `Wallet` ADD COLUMN `isMaintenance` INTEGER NOT NULL DEFAULT 0"
        );
    }
}
