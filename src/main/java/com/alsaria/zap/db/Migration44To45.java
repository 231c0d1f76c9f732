/*
 * Schema step 44 to 45: adds two nullable columns to PaymentTransaction and creates the
 * VehicleEntity table keyed by vehicleId.
 */
package com.alsaria.zap.db;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

final class Migration44To45 extends Migration {

    public Migration44To45() {
        super(44, 45);
    }

    @Override
    public void migrate(SupportSQLiteDatabase database) {
        // DEFAULT NULL leaves existing transactions without a value in both new columns, so code
        // reading them must accept null.
        database.execSQL("ALTER TABLE `PaymentTransaction` ADD COLUMN `smartpayAutoTopUp` INTEGER DEFAULT NULL");
        database.execSQL("ALTER TABLE `PaymentTransaction` ADD COLUMN `userId` TEXT DEFAULT NULL");

        // Only vehicleId is NOT NULL, so every other VehicleEntity column may hold NULL. IF NOT
        // EXISTS skips creation when the table is already there.
        database.execSQL(
                "CREATE TABLE IF NOT EXISTS `VehicleEntity` (`vehicleId` TEXT NOT NULL, "
                        + "`ownerId` TEXT, "
                        + "`vehicleNumber` TEXT, "
                        + "`vehicleColor` TEXT, "
                        + "`vehicleBrandId` INTEGER, "
                        + "`vehicleBrand` TEXT, "
                        + "`vehicleBrandLogo` TEXT, "
                        + "`vehicleModelId` INTEGER, "
                        + "`vehicleModel` TEXT, "
                        + "`engineCapacity` REAL, "
                        + "`engineCapacityUnit` TEXT, "
                        + "`vehicleType` TEXT, "
                        + "`engineType` TEXT, "
                        + "`lastOdometer` INTEGER, "
                        + "`fullTankLimitAmount` INTEGER, "
                        + "`fullTankLimitLitres` INTEGER, "
                        + "`connectors` TEXT, "
                        + "`isPrimaryVehicle` INTEGER, PRIMARY KEY(`vehicleId`))"
        );
    }
}
