/*
 * Schema step 42 to 43: adds a nullable subMerchant text column to PaymentTransaction and a
 * nullable isEnabled integer column to Wallet; existing rows get NULL in both.
 */
package com.alsaria.zap.db;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

final class Migration42To43 extends Migration {

    public Migration42To43() {
        super(42, 43);
    }

    @Override
    public void migrate(SupportSQLiteDatabase database) {
        database.execSQL("ALTER TABLE `PaymentTransaction` ADD COLUMN `subMerchant` TEXT DEFAULT NULL");
        database.execSQL("ALTER TABLE `Wallet` ADD COLUMN `isEnabled` INTEGER DEFAULT NULL");
    }
}
