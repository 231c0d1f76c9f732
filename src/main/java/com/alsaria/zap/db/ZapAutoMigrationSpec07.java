/*
 * Moves the schema from version 36 to 37 by adding a nullable subMerchantName text column to
 * PaymentTransaction, NULL for existing rows.
 */
package com.alsaria.zap.db;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

final class ZapAutoMigrationSpec07 extends Migration {
   public ZapAutoMigrationSpec07() {
      super(36, 37);
   }

   @Override
   public void migrate(SupportSQLiteDatabase db) {
      db.execSQL("ALTER TABLE `PaymentTransaction` ADD COLUMN `subMerchantName` TEXT DEFAULT NULL");
   }
}
