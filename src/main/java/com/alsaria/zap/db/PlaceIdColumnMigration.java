/*
 * Moves the schema from version 34 to 35: it adds a nullable placeId text column to Place, then
 * runs the onPostMigrate step of a ZapDatabase.ClearPlacesCallback on the same database.
 */
package com.alsaria.zap.db;

import androidx.annotation.NonNull;

import androidx.room.migration.Migration;
import androidx.room.migration.AutoMigrationSpec;

import androidx.sqlite.db.SupportSQLiteDatabase;

final class PlaceIdColumnMigration extends Migration {

    public PlaceIdColumnMigration() {
        super(34, 35);
    }

    private final AutoMigrationSpec placeMigrationStep = new ZapDatabase.ClearPlacesCallback();

    @Override
    public void migrate(@NonNull SupportSQLiteDatabase database) {
        database.execSQL("ALTER TABLE `Place` ADD COLUMN `placeId` TEXT DEFAULT NULL");
        // follow-up step run after the column has been added
        placeMigrationStep.onPostMigrate(database);
    }
}
