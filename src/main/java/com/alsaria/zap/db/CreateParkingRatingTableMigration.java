/*
 * Room migration from schema 54 to 55 that creates the ParkingTransactionSubmittedRating table,
 * keyed by sessionId and holding a required integer rating.
 */
package com.alsaria.zap.db;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

final class CreateParkingRatingTableMigration extends Migration {
    public CreateParkingRatingTableMigration() { super(54, 55); }

    @Override
    public void migrate(SupportSQLiteDatabase database) {
        // With IF NOT EXISTS, a repeat run leaves an existing table and its rows untouched.
        database
                .execSQL(
                        "CREATE TABLE IF NOT EXISTS `ParkingTransactionSubmittedRating` (`sessionId` TEXT NOT NULL, `rating` INTEGER NOT NULL, PRIMARY KEY(`sessionId`))");
    }
}
