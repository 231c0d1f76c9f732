/*
 * Adds eight nullable columns to PaymentTransaction when Room upgrades the database from version
 * 56 to 57. Existing rows read NULL in each new column, because no values are copied in.
 */
package com.alsaria.zap.db;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

final class Migration56To57 extends Migration {
    public Migration56To57() {
        // Room uses this migration only for a step that starts at version 56 and ends at version
        // 57.
        super(56, 57);
    }

    @Override
    public void migrate(SupportSQLiteDatabase db) {
        db.execSQL("ALTER TABLE `PaymentTransaction` ADD COLUMN `isDunningInProgress` INTEGER DEFAULT NULL");
        db.execSQL("ALTER TABLE `PaymentTransaction` ADD COLUMN `isDunningTransaction` INTEGER DEFAULT NULL");
        db.execSQL("ALTER TABLE `PaymentTransaction` ADD COLUMN `recipientName` TEXT DEFAULT NULL");
        db.execSQL("ALTER TABLE `PaymentTransaction` ADD COLUMN `recipientId` TEXT DEFAULT NULL");
        db.execSQL("ALTER TABLE `PaymentTransaction` ADD COLUMN `subRecipientName` TEXT DEFAULT NULL");
        db.execSQL("ALTER TABLE `PaymentTransaction` ADD COLUMN `subRecipientId` TEXT DEFAULT NULL");
        db.execSQL("ALTER TABLE `PaymentTransaction` ADD COLUMN `transferType` TEXT DEFAULT NULL");
        db.execSQL("ALTER TABLE `PaymentTransaction` ADD COLUMN `transactionUid` TEXT DEFAULT NULL");
    }
}
