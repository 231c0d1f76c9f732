/*
 * Moves the schema from version 35 to 36 by adding a nullable text column to PaymentTransaction;
 * existing rows read it as NULL.
 */
package com.alsaria.zap.db;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

final class ZapAutoMigrationSpec06 extends Migration {
   public ZapAutoMigrationSpec06() {
      super(35, 36);
   }

   @Override
   public void migrate(SupportSQLiteDatabase db) {
      db.execSQL("ALTER TABLE `PaymentTransaction` ADD COLUMN `serviceTypeNameTranslation` TEXT DEFAULT NULL");
   }
}
