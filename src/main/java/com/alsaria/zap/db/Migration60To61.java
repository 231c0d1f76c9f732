/*
 * Adds the nullable text columns subPlaceType and placeTypeIdentifier to PlaceType for the 60 to
 * 61 upgrade; existing rows read NULL.
 */
package com.alsaria.zap.db;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

final class Migration60To61 extends Migration {
    public Migration60To61() {
        super(60, 61);
    }

    @Override
    public void migrate(SupportSQLiteDatabase db) {
        db.execSQL("ALTER TABLE `PlaceType` ADD COLUMN `subPlaceType` TEXT DEFAULT NULL");
        db.execSQL("ALTER TABLE `PlaceType` ADD COLUMN `placeTypeIdentifier` TEXT DEFAULT NULL");
    }
}
