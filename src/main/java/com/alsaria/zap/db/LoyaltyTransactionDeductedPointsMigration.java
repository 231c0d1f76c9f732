package com.alsaria.zap.db;

/**
 * Schema step from version 46 to 47 adds a nullable column, so rows written before the upgrade
 * read back as null.
 */
final class LoyaltyTransactionDeductedPointsMigration extends t2.c_2 {

    public LoyaltyTransactionDeductedPointsMigration() {
        super(46, 47);
    }

    @Override
    public void a(x2.f_2 db) {
        db.t(
                "ALTER TABLE `LoyaltyTransaction` ADD COLUMN `deductedPoints` INTEGER DEFAULT NULL"
        );
    }
}
