/*
 * Moves the Room schema from version 62 to 63 by adding two nullable text columns to
 * PaymentTransaction and creating the DuitNowProxy table.
 */
package com.alsaria.zap.db;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

final class Migration62To63 extends Migration {
    public Migration62To63() {
        super(62, 63);
    }

    @Override
    public void migrate(SupportSQLiteDatabase db) {
        db.execSQL("ALTER TABLE `PaymentTransaction` ADD COLUMN `subSenderName` TEXT DEFAULT NULL");
        db.execSQL("ALTER TABLE `PaymentTransaction` ADD COLUMN `subSenderId` TEXT DEFAULT NULL");
        // IF NOT EXISTS keeps this step from failing when the table already exists; `proxyValue`
        // is the primary key, so each proxy value can have only one row.
        db.execSQL("CREATE TABLE IF NOT EXISTS `DuitNowProxy` (`proxyValue` TEXT NOT NULL, `proxyName` TEXT NOT NULL, `proxyType` TEXT NOT NULL, `contactId` TEXT, `passportCountryName` TEXT, `transferCount` INTEGER NOT NULL, `lastTransferDate` INTEGER NOT NULL, PRIMARY KEY(`proxyValue`))");
    }
}
