package com.alsaria.zap.db

import androidx.room.RoomDatabase
import androidx.room.migration.AutoMigrationSpec
import androidx.sqlite.db.SupportSQLiteDatabase

/**
 * Room database exposing every DAO. Entity and DAO classes are paired through these accessors, not
 * through the accessor names.
 */
abstract class ZapDatabase : RoomDatabase() {
    abstract fun getPersonalisedNbaDao(): PersonalisedNbaDao

    abstract fun getWalletDao(): WalletDao

    abstract fun getAddressDao(): PaymentMethodDao

    abstract fun getTransactionDao(): TransactionDao

    abstract fun getLoyaltyDao(): LoyaltyDao

    /**
     * Returns KeyValueDao, not a dedicated coupon DAO.
     */
    abstract fun getCouponDao(): KeyValueDao

    abstract fun getPaymentDao(): StoreDao2

    abstract fun getNotificationDao(): DuitNowProxyDao

    abstract fun getRewardDao(): EvStationDao

    abstract fun getCardDao(): ExternalClaimDetailsDao

    abstract fun getFavouriteDao(): ObservableListDao

    abstract fun getOrderDao(): TransactionDao2
    abstract fun getSessionDao(): SessionDao

    abstract fun getStationDao(): StationDao

    abstract fun getStationFeatureDao(): StationFeatureDao

    /**
     * Returns ScreenConfigDao; StationRecordDao comes from getStationLinkDao.
     */
    abstract fun getStationRecordDao(): ScreenConfigDao

    abstract fun getStationLinkDao(): StationRecordDao

    abstract fun getStoreDao(): StoreDao

    abstract fun getVehicleDao(): VehicleDao

    abstract fun getPlaceDao(): PlaceDao

    abstract fun getPlaceTypeDao(): PlaceTypeDao

    abstract fun getPromotionDao(): PromotionDao

    abstract fun getPreferenceDao(): PreferenceDao

    /**
     * Auto-migration spec that empties Place after the schema change, so only newly fetched places
     * remain.
     */
    class ClearPlacesCallback : AutoMigrationSpec {
        override fun onPostMigrate(db: SupportSQLiteDatabase) {
            db.execSQL("DELETE FROM Place")
        }
    }

    /**
     * Spec with no overrides, so the auto-migration runs with the default behaviour.
     */
    class NoOpCreateCallback : AutoMigrationSpec

    class NoOpOpenCallback : AutoMigrationSpec
}
