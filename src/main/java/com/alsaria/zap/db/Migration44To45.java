package com.alsaria.zap.db;

final class Migration44To45 extends t2.c_2 {

    public Migration44To45() {
        super(44, 45);
    }

    @Override
    public void a(x2.f_2 database) {
        // Both PaymentTransaction columns default to NULL, so old rows carry no auto top-up flag
        // or user id.
        database.t("ALTER TABLE `PaymentTransaction` ADD COLUMN `smartpayAutoTopUp` INTEGER DEFAULT NULL");
        database.t("ALTER TABLE `PaymentTransaction` ADD COLUMN `userId` TEXT DEFAULT NULL");

        // Only vehicleId is NOT NULL and it is the primary key; every other vehicle field may be
        // absent.
        database.t(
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
