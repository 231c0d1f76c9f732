package com.alsaria.zap.db;

final class Migration43To44 extends t2.c_2 {

    public Migration43To44() {
        super(43, 44);
    }

    @Override
    public void a(x2.f_2 database) {
        // IF NOT EXISTS keeps this step from failing when the table is already present; the table
        // has no subsidyPrice column yet.
        database.t(
                "CREATE TABLE IF NOT EXISTS `FuelPrice` (`fuelType` TEXT NOT NULL, "
                        + "`startDate` INTEGER NOT NULL, "
                        + "`endDate` INTEGER NOT NULL, "
                        + "`currentPrice` INTEGER NOT NULL, "
                        + "`oldPrice` INTEGER NOT NULL, "
                        + "`diff` INTEGER NOT NULL, "
                        + "`isPreferred` INTEGER NOT NULL, PRIMARY KEY(`fuelType`))"
        );
    }
}
