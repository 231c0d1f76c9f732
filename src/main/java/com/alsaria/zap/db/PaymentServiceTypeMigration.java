/*
 * Moves the schema from version 33 to 34 by adding a serviceTypeName text column to
 * PaymentTransaction; existing rows hold NULL there.
 */
package com.alsaria.zap.db;

import androidx.annotation.NonNull;

import androidx.room.migration.Migration;

import androidx.sqlite.db.SupportSQLiteDatabase;

final class PaymentServiceTypeMigration extends Migration {

    public PaymentServiceTypeMigration() { super(33, 34); }

    @Override
    public void migrate(@NonNull SupportSQLiteDatabase database) {
        database.execSQL("ALTER TABLE `PaymentTransaction` ADD COLUMN `serviceTypeName` TEXT DEFAULT NULL");
    }
}
