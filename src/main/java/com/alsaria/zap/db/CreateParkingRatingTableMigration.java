package com.alsaria.zap.db;

final class CreateParkingRatingTableMigration extends t2.c_2 {
    public CreateParkingRatingTableMigration() { super(54, 55); }

    @Override
    public void a(x2.f_2 database) {
        // IF NOT EXISTS lets this run without error if the table is already present. sessionId is
        // the primary key, so there is one rating per session.
        database
                .t(
                        "CREATE TABLE IF NOT EXISTS `ParkingTransactionSubmittedRating` (`sessionId` TEXT NOT NULL, `rating` INTEGER NOT NULL, PRIMARY KEY(`sessionId`))");
    }
}
