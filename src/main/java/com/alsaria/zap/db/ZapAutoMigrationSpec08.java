/*
 * Moves the schema from version 37 to 38 by creating a LastUsedPaymentMethod table keyed by
 * screen; IF NOT EXISTS leaves an existing table as it is.
 */
package com.alsaria.zap.db;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

final class ZapAutoMigrationSpec08 extends Migration {
   public ZapAutoMigrationSpec08() {
      super(37, 38);
   }

   @Override
   public void migrate(SupportSQLiteDatabase db) {
      db.execSQL("CREATE TABLE IF NOT EXISTS `LastUsedPaymentMethod` (`screen` TEXT NOT NULL, `paymentMethodId` TEXT, `isSetelShare` INTEGER NOT NULL, PRIMARY KEY(`screen`))");
   }
}
