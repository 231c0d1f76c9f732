/*
 * Defines the chain of schema steps that move the local SQLite database from version 1 to version
 * 30, one ReleaseMigration object per step, each running raw SQL on the SupportSQLiteDatabase it
 * is given. The steps only work when run in ascending order, because each one alters tables in the
 * shape the step before it left. For example, migration29To30 alters Place, which migration28To29
 * creates, and migration12To13 copies Station columns that four earlier steps added. Three
 * patterns recur: adding nullable or defaulted columns, emptying a table before altering it, and
 * rebuilding a table through a copy when columns must be removed.
 */
package com.alsaria.zap.db

import androidx.sqlite.db.SupportSQLiteDatabase
import com.alsaria.zap.model.WalletType

/**
 * Clears Wallet, Place and PlaceType and recreates Station from scratch, so no cached rows from
 * version 29 survive in these four tables. The schema changes are new nullable columns plus NOT
 * NULL columns that carry defaults, since SQLite requires a default when adding a NOT NULL column
 * to an existing table.
 */
val migration29To30: ReleaseMigration = object : ReleaseMigration(29, 30, "1.95.0") {
    override fun migrate(database: SupportSQLiteDatabase) {
        // Emptying Wallet first means that no existing row takes the ownerWalletType default added
        // two statements later.
        database.execSQL("DELETE FROM Wallet")
        database.execSQL("ALTER TABLE Wallet ADD COLUMN `circleOwnerId` TEXT")
        // The default is built by Kotlin string interpolation from WalletType.SETEL.serverName
        // when the migration runs, so it becomes a fixed literal in the schema. Later changes to
        // that enum value do not alter it.
        database.execSQL(
            "ALTER TABLE Wallet ADD COLUMN `ownerWalletType` TEXT NOT NULL DEFAULT '${WalletType.SETEL.serverName}'",
        )
        database.execSQL("ALTER TABLE Wallet ADD COLUMN `companyEmbossName` TEXT")

        // Dropping Station before creating it discards every station row, unlike migration12To13,
        // which copied rows through a backup table. The plain DROP TABLE fails if Station does not
        // exist, so this step depends on earlier steps having created it.
        database.execSQL("DROP TABLE Station")
        // Compared with the table built in migration12To13, this one adds evChargingStatus,
        // sendParcelStatus and evStationId, moves conciergeStatus, and drops every DEFAULT clause.
        // It needs no IF NOT EXISTS because the DROP just before it guarantees the name is free.
        database.execSQL(
            """
            CREATE TABLE `Station` (
                `id` TEXT NOT NULL,
                `latitude` REAL NOT NULL,
                `longitude` REAL NOT NULL,
                `name` TEXT NOT NULL,
                `address` TEXT NOT NULL,
                `createdDate` INTEGER NOT NULL,
                `updatedDate` INTEGER NOT NULL,
                `isActive` INTEGER NOT NULL,
                `isMaintenance` INTEGER NOT NULL,
                `isComingSoon` INTEGER NOT NULL,
                `vendorType` TEXT,
                `status` TEXT,
                `storeStatus` TEXT,
                `geofenceLatitude` REAL NOT NULL,
                `geofenceLongitude` REAL NOT NULL,
                `geofenceRadius` REAL NOT NULL,
                `conciergeStatus` TEXT,
                `evChargingStatus` TEXT,
                `sendParcelStatus` TEXT,
                `operatingHours` TEXT,
                `isOperating24Hours` INTEGER NOT NULL,
                `evStationId` TEXT,
                PRIMARY KEY(`id`)
            )
        """,
        )

        // Place and PlaceType are emptied before their ALTERs, so the new NOT NULL columns that
        // default to 0 start with no rows holding 0.
        database.execSQL("DELETE FROM Place")
        database.execSQL("ALTER TABLE Place ADD COLUMN `geofenceRadius` REAL NOT NULL DEFAULT 0")

        database.execSQL("DELETE FROM PlaceType")
        database.execSQL("ALTER TABLE PlaceType ADD COLUMN `isStation` INTEGER NOT NULL DEFAULT 0")
        database.execSQL("ALTER TABLE PlaceType ADD COLUMN `deeplink` TEXT")
        database.execSQL("ALTER TABLE PlaceType ADD COLUMN `insideGeofenceCtaText` TEXT")
        database.execSQL("ALTER TABLE PlaceType ADD COLUMN `outOfGeofenceCtaText` TEXT")
    }
}

/**
 * Both tables are created with IF NOT EXISTS, so the step does nothing to a table of the same name
 * that already exists, and running it again leaves existing data in place.
 */
val migration28To29: ReleaseMigration = object : ReleaseMigration(28, 29, "1.93.0") {
    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL(
            """
            CREATE TABLE IF NOT EXISTS Place(
                `id` TEXT PRIMARY KEY NOT NULL,
                `displayName` TEXT,
                `name` TEXT,
                `status` TEXT NOT NULL,
                `placeTypeId` TEXT,
                `type` TEXT,
                `merchantId` TEXT,
                `address1` TEXT,
                `address2` TEXT,
                `phone` TEXT,
                `latitude` REAL NOT NULL DEFAULT 0,
                `longitude` REAL NOT NULL DEFAULT 0,
                `geofenceLatitude` REAL NOT NULL DEFAULT 0,
                `geofenceLongitude` REAL NOT NULL DEFAULT 0,
                `tags` TEXT,
                `services` TEXT,
                `operatingHours` TEXT,
                `createdDate` INTEGER NOT NULL DEFAULT CURRENT_TIMESTAMP,
                `updatedDate` INTEGER NOT NULL DEFAULT CURRENT_TIMESTAMP
            )
        """,
        )

        database.execSQL(
            """
            CREATE TABLE IF NOT EXISTS PlaceType(
                `id` TEXT PRIMARY KEY NOT NULL,
                `name` TEXT,
                `services` TEXT,
                `generalIcon` TEXT,
                `selectedIcon` TEXT,
                `createdDate` INTEGER NOT NULL DEFAULT CURRENT_TIMESTAMP,
                `updatedDate` INTEGER NOT NULL DEFAULT CURRENT_TIMESTAMP
            )
        """,
        )
    }
}

/**
 * Drops and recreates PersonalisedTopupPreset, discarding all of its rows. The new shape matches
 * the one from migration19To20 except that the tooltip column is gone, because SQLite's plain ADD
 * and DROP statements give this step no way to remove a single column.
 */
val migration27To28: ReleaseMigration = object : ReleaseMigration(27, 28, "1.92.0") {
    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL("DROP TABLE PersonalisedTopupPreset")

        // The DROP before this statement always succeeds only if the table exists, which
        // migration19To20 ensures, so IF NOT EXISTS never skips here.
        database.execSQL(
            """
            CREATE TABLE IF NOT EXISTS PersonalisedTopupPreset(
                `id` TEXT PRIMARY KEY NOT NULL,
                `decisionId` TEXT NOT NULL,
                `campaignName` TEXT,
                `experienceName` TEXT,
                `variantName` TEXT,
                `topupValues` TEXT,
                `isIncentivised` INTEGER NOT NULL DEFAULT 0
            )
        """,
        )
    }
}

/**
 * Rebuilds StoreInfo empty with two more columns, then rebuilds Account by copying it into a new
 * table and renaming it. Account keeps its rows but keeps only the 24 columns listed in the copy.
 */
val migration26To27: ReleaseMigration = object : ReleaseMigration(26, 27, "1.89.0") {
    override fun migrate(database: SupportSQLiteDatabase) {
        // StoreInfo rows are discarded rather than copied. The recreated table adds operatingHours
        // and a NOT NULL hasCookingGas defaulting to 0 to the shape from migration18To19.
        database.execSQL("DROP TABLE StoreInfo")

        database.execSQL(
            """
            CREATE TABLE IF NOT EXISTS StoreInfo(
                `id` TEXT PRIMARY KEY NOT NULL,
                `stationId` TEXT,
                `stationName` TEXT,
                `status` TEXT NOT NULL,
                `isMesra` INTEGER NOT NULL DEFAULT 0,
                `triggers` TEXT,
                `logo` TEXT,
                `operatingHours` TEXT,
                `hasCookingGas` INTEGER NOT NULL DEFAULT 0
            )
        """,
        )

        // AccountBackup fixes the final column set and constraints of Account. Any Account column
        // not declared here is lost once the old table is dropped.
        database.execSQL(
            """
                CREATE TABLE IF NOT EXISTS AccountBackup(
                    id TEXT PRIMARY KEY NOT NULL,
                    name TEXT NOT NULL,
                    email TEXT,
                    phone TEXT NOT NULL,
                    walletId TEXT,
                    mesraId TEXT,
                    loggedIn INTEGER NOT NULL,
                    loyaltyTotalBalance INTEGER,
                    loyaltyRedeemableBalance INTEGER,
                    loyaltyCardStatus TEXT,
                    loyaltyExpiringPoints INTEGER,
                    loyaltyExpiringDate INTEGER,
                    loyaltyFreezeReason TEXT,
                    loyaltyFailedActivationReason TEXT,
                    vendorCardType TEXT,
                    isPhysicalCard INTEGER NOT NULL,
                    topupCount INTEGER NOT NULL,
                    registeredCount INTEGER NOT NULL,
                    emailVerified INTEGER NOT NULL,
                    language TEXT,
                    safetyAgreed INTEGER NOT NULL,
                    emailSubscriptionStatus INTEGER NOT NULL,
                    userAttributes TEXT,
                    createdTimestamp INTEGER 
                )
        """,
        )

        // Both the INSERT and the SELECT list columns by name, so values are matched by name
        // rather than by table position. The SELECT reads userAttributes and createdTimestamp,
        // which requires migration8To9 and migration25To26 to have run first. NOT NULL columns
        // such as loggedIn have no default here, so the copy fails if any source row holds NULL in
        // one of them.
        database.execSQL(
            """
                INSERT INTO AccountBackup (
                    id, 
                    name, 
                    email,
                    phone,
                    walletId,
                    mesraId,
                    loggedIn,
                    loyaltyTotalBalance,
                    loyaltyRedeemableBalance,
                    loyaltyCardStatus,
                    loyaltyExpiringPoints,
                    loyaltyExpiringDate,
                    loyaltyFreezeReason,
                    loyaltyFailedActivationReason,
                    vendorCardType,
                    isPhysicalCard,
                    topupCount,
                    registeredCount,
                    emailVerified,
                    language,
                    safetyAgreed,
                    emailSubscriptionStatus,
                    userAttributes,
                    createdTimestamp) 
                SELECT id, 
                    name, 
                    email,
                    phone,
                    walletId,
                    mesraId,
                    loggedIn,
                    loyaltyTotalBalance,
                    loyaltyRedeemableBalance,
                    loyaltyCardStatus,
                    loyaltyExpiringPoints,
                    loyaltyExpiringDate,
                    loyaltyFreezeReason,
                    loyaltyFailedActivationReason,
                    vendorCardType,
                    isPhysicalCard,
                    topupCount,
                    registeredCount,
                    emailVerified,
                    language,
                    safetyAgreed,
                    emailSubscriptionStatus,
                    userAttributes,
                    createdTimestamp FROM Account """,
        )

        // The drop must come after the copy, or every account row would be lost. It must also come
        // before the rename, because RENAME TO needs the name Account to be free.
        database.execSQL("DROP TABLE Account")

        database.execSQL("ALTER TABLE AccountBackup RENAME TO Account")
    }
}

val migration25To26: ReleaseMigration = object : ReleaseMigration(25, 26, "1.87.0") {
    override fun migrate(database: SupportSQLiteDatabase) {
        // The column is nullable and has no default, so every existing account row reads
        // createdTimestamp as NULL until it is written again.
        database.execSQL("ALTER TABLE Account ADD COLUMN `createdTimestamp` INTEGER")
    }
}

val migration24To25: ReleaseMigration = object : ReleaseMigration(24, 25, "1.86.1") {
    override fun migrate(database: SupportSQLiteDatabase) {
        // Resets userAttributes to NULL on every Account row while keeping the rows. The column
        // itself comes from migration8To9.
        database.execSQL("UPDATE Account SET userAttributes = null")
    }
}

val migration23To24: ReleaseMigration = object : ReleaseMigration(23, 24, "1.86.0") {
    override fun migrate(database: SupportSQLiteDatabase) {
        // A nullable column, so existing payment methods keep their rows with issuingBank NULL.
        database.execSQL("ALTER TABLE PaymentMethod ADD COLUMN `issuingBank` TEXT")
    }
}

val migration22To23: ReleaseMigration = object : ReleaseMigration(22, 23, "1.85.0") {
    override fun migrate(database: SupportSQLiteDatabase) {
        // UserPreferences comes from migration20To21. Its existing rows get NULL in the new
        // column.
        database.execSQL("ALTER TABLE UserPreferences ADD COLUMN `personalisedContentFeedOnboardingPreference` TEXT")
    }
}

/**
 * Empties PersonalisedTopupPreset and PaymentTransaction, adds locationName, and creates
 * PersonalisedFuellingPreset. Its columns mirror the topup preset table, with fuelValues in place
 * of topupValues and no incentive or tooltip columns.
 */
val migration21To22: ReleaseMigration = object : ReleaseMigration(21, 22, "1.84.0") {
    override fun migrate(database: SupportSQLiteDatabase) {
        // The topup preset rows are only deleted here. The table itself is not dropped until
        // migration27To28.
        database.execSQL("DELETE FROM PersonalisedTopupPreset")
        database.execSQL("DELETE FROM PaymentTransaction")

        database.execSQL("ALTER TABLE PaymentTransaction ADD COLUMN `locationName` TEXT")

        database.execSQL(
            """
            CREATE TABLE IF NOT EXISTS PersonalisedFuellingPreset(
                `id` TEXT PRIMARY KEY NOT NULL,
                `decisionId` TEXT NOT NULL,
                `campaignName` TEXT,
                `experienceName` TEXT,
                `variantName` TEXT,
                `fuelValues` TEXT
            )
        """,
        )
    }
}

/**
 * Creates UserPreferences, then empties PaymentTransaction and adds five columns to it.
 */
val migration20To21: ReleaseMigration = object : ReleaseMigration(20, 21, "1.83.0") {
    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL(
            """
            CREATE TABLE IF NOT EXISTS UserPreferences(
                `id` TEXT PRIMARY KEY NOT NULL,
                `personalisedFuellingPreference` TEXT,
                `personalisedTopupPreference` TEXT,
                `createdAt` INTEGER NOT NULL DEFAULT CURRENT_TIMESTAMP,
                `updatedAt` INTEGER NOT NULL DEFAULT CURRENT_TIMESTAMP
            )
        """,
        )

        database.execSQL("DELETE FROM PaymentTransaction")
        // Because the table was just emptied, the default of 1 applies only to later inserts that
        // omit isMesra, not to rows that already existed.
        database.execSQL("ALTER TABLE PaymentTransaction ADD COLUMN `isMesra` INTEGER NOT NULL DEFAULT 1")
        database.execSQL("ALTER TABLE PaymentTransaction ADD COLUMN `storeName` TEXT")
        database.execSQL("ALTER TABLE PaymentTransaction ADD COLUMN `paymentMethodData` TEXT")
        database.execSQL("ALTER TABLE PaymentTransaction ADD COLUMN `flags` TEXT")
        database.execSQL("ALTER TABLE PaymentTransaction ADD COLUMN `posType` TEXT")
    }
}

/**
 * Creates the first version of PersonalisedTopupPreset, including a tooltip column.
 * migration27To28 later rebuilds the table without that column.
 */
val migration19To20: ReleaseMigration = object : ReleaseMigration(19, 20, "1.82.0") {
    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL(
            """
            CREATE TABLE IF NOT EXISTS PersonalisedTopupPreset(
                `id` TEXT PRIMARY KEY NOT NULL,
                `decisionId` TEXT NOT NULL,
                `campaignName` TEXT,
                `experienceName` TEXT,
                `variantName` TEXT,
                `topupValues` TEXT,
                `isIncentivised` INTEGER NOT NULL DEFAULT 0,
                `tooltip` TEXT
            )
        """,
        )
    }
}

/**
 * Creates StoreInfo without operatingHours or hasCookingGas, both of which migration26To27 adds.
 * Wallet is emptied before gaining a NOT NULL isBlocked column that defaults to 0.
 */
val migration18To19: ReleaseMigration = object : ReleaseMigration(18, 19, "1.79.0") {
    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL(
            """
            CREATE TABLE IF NOT EXISTS StoreInfo(
                `id` TEXT PRIMARY KEY NOT NULL,
                `stationId` TEXT,
                `stationName` TEXT,
                `status` TEXT NOT NULL,
                `isMesra` INTEGER NOT NULL DEFAULT 0,
                `triggers` TEXT,
                `logo` TEXT
            )
        """,
        )

        database.execSQL("DELETE FROM Wallet")
        database.execSQL("ALTER TABLE Wallet ADD COLUMN `isBlocked` INTEGER NOT NULL DEFAULT 0")
    }
}

val migration17To18: ReleaseMigration = object : ReleaseMigration(17, 18, "1.78.0") {
    override fun migrate(database: SupportSQLiteDatabase) {
        // PaymentTransaction is emptied first, so the two nullable circle columns begin with no
        // rows at all rather than with rows set to NULL.
        database.execSQL("DELETE FROM PaymentTransaction")
        database.execSQL("ALTER TABLE PaymentTransaction ADD COLUMN `circleId` TEXT")
        database.execSQL("ALTER TABLE PaymentTransaction ADD COLUMN `circleOwnerId` TEXT")
    }
}

/**
 * Unlike most steps, this one does not empty PaymentTransaction, so existing transactions stay and
 * read partnerOrderId as NULL.
 */
val migration16To17: ReleaseMigration = object : ReleaseMigration(16, 17, "1.76.0") {
    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL("ALTER TABLE PaymentTransaction ADD COLUMN `partnerOrderId` TEXT")

        // Purge existing sets of payment methods
        database.execSQL("DELETE FROM PaymentMethod")
    }
}

/**
 * PaymentTransaction keeps its rows, which read NULL in the two new columns. PaymentMethod is
 * emptied before it gains expiryDate.
 */
val migration15To16: ReleaseMigration = object : ReleaseMigration(15, 16, "1.72.0") {
    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL("ALTER TABLE PaymentTransaction ADD COLUMN `referenceId` TEXT")
        database.execSQL("ALTER TABLE PaymentTransaction ADD COLUMN `merchantName` TEXT")

        // Purge existing sets of payment methods
        database.execSQL("DELETE FROM PaymentMethod")
        // Runs after the purge above, so no remaining payment method carries an expiryDate of NULL
        // from this step.
        database.execSQL("ALTER TABLE PaymentMethod ADD COLUMN `expiryDate` TEXT")
    }
}

/**
 * All six new LoyaltyTransaction columns are nullable with no default, so existing rows stay and
 * read NULL in each. Nothing is deleted.
 */
val migration14To15: ReleaseMigration = object : ReleaseMigration(14, 15, "1.67.0") {
    override fun migrate(database: SupportSQLiteDatabase) {
        // Table structure changed
        // - LoyaltyTransaction.fuelVolume
        // - LoyaltyTransaction.vendorPointAmount
        // - LoyaltyTransaction.vendorPointMultiplier
        // - LoyaltyTransaction.bonusPointAmount
        // - LoyaltyTransaction.bonusPointMultiplier
        // - LoyaltyTransaction.membershipTierTitle

        database.execSQL("ALTER TABLE LoyaltyTransaction ADD COLUMN `fuelVolume` REAL")
        database.execSQL("ALTER TABLE LoyaltyTransaction ADD COLUMN `vendorPointAmount` REAL")
        database.execSQL("ALTER TABLE LoyaltyTransaction ADD COLUMN `vendorPointMultiplier` REAL")
        database.execSQL("ALTER TABLE LoyaltyTransaction ADD COLUMN `bonusPointAmount` REAL")
        database.execSQL("ALTER TABLE LoyaltyTransaction ADD COLUMN `bonusPointMultiplier` REAL")
        database.execSQL("ALTER TABLE LoyaltyTransaction ADD COLUMN `membershipTierTitle` TEXT")
    }
}

/**
 * Only rows are deleted. Station keeps the shape that migration12To13 built.
 */
val migration13To14: ReleaseMigration = object : ReleaseMigration(13, 14, "1.66.2") {
    override fun migrate(database: SupportSQLiteDatabase) {
        // remove all station records from previous versions from user storage.
        database.execSQL("DELETE FROM Station")
    }
}

/**
 * Removes fuelInCarStatus and fuelInCarOperatingHours from Station while keeping its rows, using a
 * copy to Station_backup, then a drop, a recreate and a copy back. At version 12, Station has 21
 * columns: 18 from migration1To2, plus operatingHours, isOperating24Hours and conciergeStatus from
 * later steps.
 */
val migration12To13: ReleaseMigration = object : ReleaseMigration(12, 13, "1.60.0") {
    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL(
            """
                CREATE TABLE IF NOT EXISTS Station_backup(
                    id TEXT PRIMARY KEY NOT NULL,
                    latitude REAL NOT NULL DEFAULT 0,
                    longitude REAL NOT NULL DEFAULT 0,
                    name TEXT NOT NULL,
                    address TEXT NOT NULL,
                    createdDate INTEGER NOT NULL DEFAULT CURRENT_TIMESTAMP,
                    updatedDate INTEGER NOT NULL DEFAULT CURRENT_TIMESTAMP,
                    isActive INTEGER NOT NULL DEFAULT 0,
                    isMaintenance INTEGER NOT NULL DEFAULT 0,
                    isComingSoon INTEGER NOT NULL DEFAULT 0,
                    vendorType TEXT,
                    status TEXT,
                    storeStatus TEXT,
                    geofenceLatitude REAL NOT NULL DEFAULT 0,
                    geofenceLongitude REAL NOT NULL DEFAULT 0,
                    geofenceRadius REAL NOT NULL DEFAULT 0,
                    fuelInCarStatus TEXT,
                    fuelInCarOperatingHours TEXT,
                    operatingHours TEXT,
                    isOperating24Hours INTEGER NOT NULL DEFAULT 0,
                    conciergeStatus TEXT
                )
        """,
        )
        // This INSERT has no column list, so values go in by position. The SELECT order must match
        // the 21 columns of Station_backup exactly. In particular, the two fuelInCar columns must
        // sit between geofenceRadius and operatingHours, or their values land in the wrong
        // columns.
        database.execSQL(
            """
                INSERT INTO Station_backup 
                    SELECT 
                        id, 
                        latitude, 
                        longitude, 
                        name, 
                        address, 
                        createdDate, 
                        updatedDate, 
                        isActive, 
                        isMaintenance, 
                        isComingSoon, 
                        vendorType, 
                        status, 
                        storeStatus, 
                        geofenceLatitude, 
                        geofenceLongitude,
                        geofenceRadius, 
                        fuelInCarStatus,
                        fuelInCarOperatingHours,
                        operatingHours,
                        isOperating24Hours,
                        conciergeStatus
                    FROM Station
        """,
        )
        // Safe to drop only after the copy above has finished, because Station_backup then holds
        // every row.
        database.execSQL("DROP TABLE Station")
        // This is the same shape as Station_backup minus the two fuelInCar columns, which leaves
        // 19 columns.
        database.execSQL(
            """
                CREATE TABLE IF NOT EXISTS Station(
                    id TEXT PRIMARY KEY NOT NULL,
                    latitude REAL NOT NULL DEFAULT 0,
                    longitude REAL NOT NULL DEFAULT 0,
                    name TEXT NOT NULL,
                    address TEXT NOT NULL,
                    createdDate INTEGER NOT NULL DEFAULT CURRENT_TIMESTAMP,
                    updatedDate INTEGER NOT NULL DEFAULT CURRENT_TIMESTAMP,
                    isActive INTEGER NOT NULL DEFAULT 0,
                    isMaintenance INTEGER NOT NULL DEFAULT 0,
                    isComingSoon INTEGER NOT NULL DEFAULT 0,
                    vendorType TEXT,
                    status TEXT,
                    storeStatus TEXT,
                    geofenceLatitude REAL NOT NULL DEFAULT 0,
                    geofenceLongitude REAL NOT NULL DEFAULT 0,
                    geofenceRadius REAL NOT NULL DEFAULT 0,
                    operatingHours TEXT,
                    isOperating24Hours INTEGER NOT NULL DEFAULT 0,
                    conciergeStatus TEXT
                )
        """,
        )
        // Again matched by position. The 19 selected columns skip the two fuelInCar ones so that
        // they line up with the new Station, for example geofenceRadius followed directly by
        // operatingHours.
        database.execSQL(
            """
                INSERT INTO Station 
                    SELECT 
                        id, 
                        latitude, 
                        longitude, 
                        name, 
                        address, 
                        createdDate, 
                        updatedDate, 
                        isActive, 
                        isMaintenance, 
                        isComingSoon, 
                        vendorType, 
                        status, 
                        storeStatus, 
                        geofenceLatitude, 
                        geofenceLongitude,
                        geofenceRadius,
                        operatingHours,
                        isOperating24Hours,
                        conciergeStatus 
                    FROM Station_backup
        """,
        )
        // The backup is removed last, once its rows are back in Station, so the step leaves no
        // extra table behind.
        database.execSQL("DROP TABLE Station_backup")
    }
}

val migration11To12: ReleaseMigration = object : ReleaseMigration(11, 12, "1.60.0") {
    override fun migrate(database: SupportSQLiteDatabase) {
        // Emptying the table first means that no existing transaction is left with a NULL
        // paymentSubmethod.
        database.execSQL("DELETE FROM PaymentTransaction")
        // Add paymentSubmethod column
        database.execSQL("ALTER TABLE PaymentTransaction ADD COLUMN `paymentSubmethod` TEXT")
    }
}

val migration10To11: ReleaseMigration = object : ReleaseMigration(10, 11, "1.57.0") {
    override fun migrate(database: SupportSQLiteDatabase) {
        // With the table empty, the isFilter default of 0 only matters for later inserts that omit
        // the column.
        database.execSQL("DELETE FROM PaymentTransaction")
        // Add isFilter column
        database.execSQL("ALTER TABLE PaymentTransaction ADD COLUMN `isFilter` INTEGER NOT NULL DEFAULT 0")
    }
}

val migration9To10: ReleaseMigration = object : ReleaseMigration(9, 10, "1.55.0") {
    override fun migrate(database: SupportSQLiteDatabase) {
        // Create new AppVariable table
        database.execSQL(
            """
            CREATE TABLE IF NOT EXISTS AppVariable(
                `key` TEXT PRIMARY KEY NOT NULL,
                `appVariableContent` TEXT NOT NULL
            )
        """,
        )
        // Removes DynamicScreen, which migration3To4 created and migration5To6 rebuilt. The plain
        // DROP fails if the table is missing.
        database.execSQL(
            """
            DROP TABLE DynamicScreen
        """,
        )
    }
}

val migration8To9: ReleaseMigration = object : ReleaseMigration(8, 9, "1.54.0") {
    override fun migrate(database: SupportSQLiteDatabase) {
        // Table changed
        // - Account userAttributes
        database.execSQL("ALTER TABLE Account ADD COLUMN `userAttributes` TEXT")
    }
}

/**
 * Station is emptied and then gains a nullable conciergeStatus column, which migration12To13 later
 * carries into its rebuilt table.
 */
val migration7To8: ReleaseMigration = object : ReleaseMigration(7, 8, "1.53.0") {
    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL("DELETE FROM Station")
        database.execSQL("ALTER TABLE Station ADD COLUMN `conciergeStatus` TEXT")
    }
}

/**
 * Wallet is emptied before three nullable card columns are added, so the table starts version 7
 * with no rows.
 */
val migration6To7: ReleaseMigration = object : ReleaseMigration(6, 7, "1.52.0") {
    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL("DELETE FROM Wallet")
        database.execSQL("ALTER TABLE Wallet ADD COLUMN `cardId` TEXT")
        database.execSQL("ALTER TABLE Wallet ADD COLUMN `cardLastFour` TEXT")
        database.execSQL("ALTER TABLE Wallet ADD COLUMN `scheme` TEXT")
    }
}

/**
 * Dropping and recreating the table discards every row. It also makes dynamicUIComponents
 * nullable, where migration3To4 declared it NOT NULL.
 */
val migration5To6: ReleaseMigration = object : ReleaseMigration(5, 6, "1.51.0") {
    override fun migrate(database: SupportSQLiteDatabase) {
        // Add screenContent column to DynamicScreen table

        database.execSQL("DROP TABLE DynamicScreen")
        database.execSQL(
            """
            CREATE TABLE IF NOT EXISTS DynamicScreen(
                id TEXT PRIMARY KEY NOT NULL,
                dynamicUIComponents TEXT,
                screenContent TEXT
            )
        """,
        )
    }
}

/**
 * Station is emptied, so the NOT NULL isOperating24Hours default of 0 is held by no existing row.
 */
val migration4To5: ReleaseMigration = object : ReleaseMigration(4, 5, "1.51.0") {
    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL("DELETE FROM Station")
        database.execSQL("ALTER TABLE Station ADD COLUMN `isOperating24Hours` INTEGER NOT NULL DEFAULT 0")
    }
}

/**
 * Creates DynamicScreen with a NOT NULL dynamicUIComponents column. The table is later reshaped by
 * migration5To6 and dropped by migration9To10.
 */
val migration3To4: ReleaseMigration = object : ReleaseMigration(3, 4, "1.48.0") {
    override fun migrate(database: SupportSQLiteDatabase) {
        // Add new DynamicScreen table
        database.execSQL(
            """
            CREATE TABLE IF NOT EXISTS DynamicScreen(
                id TEXT PRIMARY KEY NOT NULL,
                dynamicUIComponents TEXT NOT NULL
            )
        """,
        )
    }
}

/**
 * Station is emptied before gaining the nullable operatingHours column.
 */
val migration2To3: ReleaseMigration = object : ReleaseMigration(2, 3, "1.44.0") {
    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL("DELETE FROM Station")
        database.execSQL("ALTER TABLE Station ADD COLUMN `operatingHours` TEXT")
    }
}

/**
 * Drops Station and recreates it empty in the 18-column shape that the later Station steps extend.
 * The plain DROP fails if version 1 has no Station table.
 */
val migration1To2: ReleaseMigration = object : ReleaseMigration(1, 2, "1.42.1") {
    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL("DROP TABLE Station")
        database.execSQL(
            """
                CREATE TABLE IF NOT EXISTS Station(
                    id TEXT PRIMARY KEY NOT NULL,
                    latitude REAL NOT NULL DEFAULT 0,
                    longitude REAL NOT NULL DEFAULT 0,
                    name TEXT NOT NULL,
                    address TEXT NOT NULL,
                    createdDate INTEGER NOT NULL DEFAULT CURRENT_TIMESTAMP,
                    updatedDate INTEGER NOT NULL DEFAULT CURRENT_TIMESTAMP,
                    isActive INTEGER NOT NULL DEFAULT 0,
                    isMaintenance INTEGER NOT NULL DEFAULT 0,
                    isComingSoon INTEGER NOT NULL DEFAULT 0,
                    vendorType TEXT,
                    status TEXT,
                    storeStatus TEXT,
                    geofenceLatitude REAL NOT NULL DEFAULT 0,
                    geofenceLongitude REAL NOT NULL DEFAULT 0,
                    geofenceRadius REAL NOT NULL DEFAULT 0,
                    fuelInCarStatus TEXT,
                    fuelInCarOperatingHours TEXT
                )
        """,
        )
    }
}
