/*
 * Declares the Room database class, where each abstract getter returns one DAO. The nested
 * AutoMigrationSpec classes are hooks for automatic migrations. Only ClearPlacesCallback does
 * work: it deletes every Place row after its migration. The two NoOp specs add no behaviour.
 */
package com.alsaria.zap.db

import androidx.room.RoomDatabase
import androidx.room.migration.AutoMigrationSpec
import androidx.sqlite.db.SupportSQLiteDatabase

abstract class ZapDatabase : RoomDatabase() {
    abstract fun getPersonalisedNbaDao(): PersonalisedNbaDao

    abstract fun getWalletDao(): WalletDao

    abstract fun getPaymentMethodDao(): PaymentMethodDao

    abstract fun getTransactionDao(): TransactionDao

    abstract fun getLoyaltyDao(): LoyaltyDao

    abstract fun getKeyValueDao(): KeyValueDao

    abstract fun getCafeMesraStoreInfoDao(): StoreDao2

    abstract fun getDuitNowProxyDao(): DuitNowProxyDao

    abstract fun getEvStationDao(): EvStationDao

    abstract fun getExternalClaimDetailsDao(): ExternalClaimDetailsDao

    abstract fun getObservableListDao(): ObservableListDao

    abstract fun getLoyaltyTransactionDao(): TransactionDao2
    abstract fun getSessionDao(): SessionDao

    abstract fun getStationDao(): StationDao

    abstract fun getStationFeatureDao(): StationFeatureDao

    abstract fun getScreenConfigDao(): ScreenConfigDao

    abstract fun getStationRecordDao(): StationRecordDao

    abstract fun getStoreDao(): StoreDao

    abstract fun getVehicleDao(): VehicleDao

    abstract fun getPlaceDao(): PlaceDao

    abstract fun getPlaceTypeDao(): PlaceTypeDao

    abstract fun getPromotionDao(): PromotionDao

    abstract fun getPreferenceDao(): PreferenceDao

    /**
     * Runs after the auto-migration that uses this spec, so any Place rows present before it are
     * gone once it finishes.
     */
    class ClearPlacesCallback : AutoMigrationSpec {
        override fun onPostMigrate(db: SupportSQLiteDatabase) {
            db.execSQL("DELETE FROM Place")
        }
    }

    /**
     * Overrides nothing, so using it adds no step to a migration.
     */
    class NoOpCreateCallback : AutoMigrationSpec

    class NoOpOpenCallback : AutoMigrationSpec
}
