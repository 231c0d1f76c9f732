/*
 * Room migration that moves the database from schema 38 to 39 by rebuilding Account in four
 * ordered steps: create the replacement table, copy the rows, drop the old table, then rename the
 * new one. The replacement keeps id as the TEXT primary key and declares
 * isDisablePhysicalRedemption as INTEGER NOT NULL DEFAULT 0 alongside the other 25 columns.
 */
package com.alsaria.zap.db;

import androidx.annotation.NonNull;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

/**
 * Rebuilds the Account table: copies every row into _new_Account, drops the old table
 * and renames _new_Account to Account.
 */
final class AccountMigration38To39 extends Migration {
  /**
   * Registers this migration for the single step from version 38 to version 39; Room chains it
   * with other steps such as 39 to 40 when a device is further behind.
   */
  public AccountMigration38To39() {
    super(38, 39);
  }

  @Override
  public void migrate(@NonNull final SupportSQLiteDatabase database) {
    database.execSQL(
        "CREATE TABLE IF NOT EXISTS `_new_Account` (`id` TEXT NOT NULL, "
            + "`name` TEXT, `email` TEXT, `phone` TEXT NOT NULL, "
            + "`walletId` TEXT, `mesraId` TEXT, `loggedIn` INTEGER NOT NULL, "
            + "`loyaltyTotalBalance` INTEGER, `loyaltyRedeemableBalance` INTEGER, "
            + "`loyaltyCardStatus` TEXT, `loyaltyExpiringPoints` INTEGER, "
            + "`loyaltyExpiringDate` INTEGER, `loyaltyFreezeReason` TEXT, "
            + "`loyaltyFailedActivationReason` TEXT, `vendorCardType` TEXT, "
            + "`isPhysicalCard` INTEGER NOT NULL, `topupCount` INTEGER NOT NULL, "
            + "`registeredCount` INTEGER NOT NULL, `emailVerified` INTEGER NOT NULL, "
            + "`language` TEXT, `safetyAgreed` INTEGER NOT NULL, "
            + "`emailSubscriptionStatus` INTEGER NOT NULL, `userAttributes` TEXT, "
            + "`oneTapFuelSettings` TEXT, `createdTimestamp` INTEGER, "
            + "`isDisablePhysicalRedemption` INTEGER NOT NULL DEFAULT 0, PRIMARY KEY(`id`))"
    );

    // Copies all 26 columns by name and in matching order, so every listed column must already
    // exist in the old Account. A row holding NULL in one of the NOT NULL columns, for example
    // phone or loggedIn, makes this statement fail.
    database.execSQL(
        "INSERT INTO `_new_Account` (`id`,`name`,`email`,`phone`,`walletId`,`mesraId`,"
            + "`loggedIn`,`loyaltyTotalBalance`,`loyaltyRedeemableBalance`,`loyaltyCardStatus`,"
            + "`loyaltyExpiringPoints`,`loyaltyExpiringDate`,`loyaltyFreezeReason`,"
            + "`loyaltyFailedActivationReason`,`vendorCardType`,`isPhysicalCard`,`topupCount`,"
            + "`registeredCount`,`emailVerified`,`language`,`safetyAgreed`,"
            + "`emailSubscriptionStatus`,`userAttributes`,`oneTapFuelSettings`,"
            + "`createdTimestamp`,`isDisablePhysicalRedemption`) SELECT "
            + "`id`,`name`,`email`,`phone`,`walletId`,`mesraId`,"
            + "`loggedIn`,`loyaltyTotalBalance`,`loyaltyRedeemableBalance`,`loyaltyCardStatus`,"
            + "`loyaltyExpiringPoints`,`loyaltyExpiringDate`,`loyaltyFreezeReason`,"
            + "`loyaltyFailedActivationReason`,`vendorCardType`,`isPhysicalCard`,`topupCount`,"
            + "`registeredCount`,`emailVerified`,`language`,`safetyAgreed`,"
            + "`emailSubscriptionStatus`,`userAttributes`,`oneTapFuelSettings`,"
            + "`createdTimestamp`,`isDisablePhysicalRedemption` "
            + "FROM `Account`"
    );

    // The old table has to be dropped before the rename, because renaming to Account fails while a
    // table of that name still exists.
    database.execSQL("DROP TABLE `Account`");
    database.execSQL("ALTER TABLE `_new_Account` RENAME TO `Account`");
  }
}
