package com.alsaria.zap.db;

final class AddWalletSubWalletMigration extends t2.c_2 {
    public AddWalletSubWalletMigration() { super(55, 56); }

    @Override
    public void a(x2.f_2 database) {
        // Schema step 55 to 56. All columns are nullable TEXT, so existing rows get null.
        // PaymentMethod.paymentType added here is bound as column 13 by the DAO.
        database.t("ALTER TABLE `PaymentMethod` ADD COLUMN `paymentType` TEXT DEFAULT NULL");
        database.t("ALTER TABLE `PaymentTransaction` ADD COLUMN `campaignName` TEXT DEFAULT NULL");
        database.t("ALTER TABLE `Wallet` ADD COLUMN `subWalletName` TEXT DEFAULT NULL");
        database.t("ALTER TABLE `Wallet` ADD COLUMN `subWalletIconUrl` TEXT DEFAULT NULL");
        database.t("ALTER TABLE `Wallet` ADD COLUMN `subWalletDescription` TEXT DEFAULT NULL");
        database.t("ALTER TABLE `Wallet` ADD COLUMN `issuingBank` TEXT DEFAULT NULL");
        database.t("ALTER TABLE `Wallet` ADD COLUMN `paymentType` TEXT DEFAULT NULL");
    }
}
