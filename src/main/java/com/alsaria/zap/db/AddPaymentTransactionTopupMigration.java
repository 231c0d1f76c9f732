/*
 * Room migration from schema 53 to 54 that adds two nullable INTEGER columns to
 * PaymentTransaction, leaving NULL in both for existing rows.
 */
package com.alsaria.zap.db;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

final class AddPaymentTransactionTopupMigration extends Migration {
    public AddPaymentTransactionTopupMigration() {
        super(53, 54);
    }

    @Override
    public void migrate(SupportSQLiteDatabase database) {
        // Each column needs its own ALTER TABLE, because SQLite adds only one column per
        // statement.
        database.execSQL("ALTER TABLE `PaymentTransaction` ADD COLUMN `topupTimeout` INTEGER DEFAULT NULL");
        database.execSQL("ALTER TABLE `PaymentTransaction` ADD COLUMN `isTransactionReQuery` INTEGER DEFAULT NULL");
    }
}
