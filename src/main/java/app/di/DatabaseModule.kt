/*
 * Creates one Room database for the app and exposes each DAO as its own injectable type.
 * provideDatabase runs once per component because of @Singleton, while the DAO providers are
 * unscoped, so each injection calls the getter again on that same database. A consumer asks for a
 * DAO, Dagger first resolves the ZapDatabase, then calls the matching getter on it.
 */
package app.di

import android.app.Application
import androidx.room.Room
import com.alsaria.zap.db.DuitNowProxyDao
import com.alsaria.zap.db.ExternalClaimDetailsDao
import com.alsaria.zap.db.KeyValueDao
import com.alsaria.zap.db.LoyaltyDao
import com.alsaria.zap.db.PaymentMethodDao
import com.alsaria.zap.db.PersonalisedNbaDao
import com.alsaria.zap.db.PreferenceDao
import com.alsaria.zap.db.ScreenConfigDao
import com.alsaria.zap.db.StoreDao2
import com.alsaria.zap.db.TransactionDao2
import com.alsaria.zap.db.WalletDao
import com.alsaria.zap.db.ZapDatabase
import com.alsaria.zap.db.migration10To11
import com.alsaria.zap.db.migration11To12
import com.alsaria.zap.db.migration12To13
import com.alsaria.zap.db.migration13To14
import com.alsaria.zap.db.migration14To15
import com.alsaria.zap.db.migration15To16
import com.alsaria.zap.db.migration16To17
import com.alsaria.zap.db.migration17To18
import com.alsaria.zap.db.migration18To19
import com.alsaria.zap.db.migration19To20
import com.alsaria.zap.db.migration1To2
import com.alsaria.zap.db.migration20To21
import com.alsaria.zap.db.migration21To22
import com.alsaria.zap.db.migration22To23
import com.alsaria.zap.db.migration23To24
import com.alsaria.zap.db.migration24To25
import com.alsaria.zap.db.migration25To26
import com.alsaria.zap.db.migration26To27
import com.alsaria.zap.db.migration27To28
import com.alsaria.zap.db.migration28To29
import com.alsaria.zap.db.migration29To30
import com.alsaria.zap.db.migration2To3
import com.alsaria.zap.db.migration3To4
import com.alsaria.zap.db.migration4To5
import com.alsaria.zap.db.migration5To6
import com.alsaria.zap.db.migration6To7
import com.alsaria.zap.db.migration7To8
import com.alsaria.zap.db.migration8To9
import com.alsaria.zap.db.migration9To10
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

/**
 * Builds the app's Room database and hands out its DAOs. The release migrations up to version 30
 * are added here; ZapDatabase_Impl brings the later ones itself (getAutoMigrations).
 */
@Module
@InstallIn(SingletonComponent::class)
class DatabaseModule {

    /**
     * The migrations run in sequence when an installed database opens at an older version: a file
     * at version 27 runs 27→28, 28→29, 29→30 and then any later steps. If no path leads from the
     * stored version to the current one, Room fails to open it, since this builder does not call
     * fallbackToDestructiveMigration.
     */
    @Provides
    @Singleton
    fun provideDatabase(application: Application): ZapDatabase =
        Room.databaseBuilder(application, ZapDatabase::class.java, DATABASE_NAME)
            .addMigrations(
                migration1To2, migration2To3, migration3To4, migration4To5, migration5To6,
                migration6To7, migration7To8, migration8To9, migration9To10, migration10To11,
                migration11To12, migration12To13, migration13To14, migration14To15, migration15To16,
                migration16To17, migration17To18, migration18To19, migration19To20, migration20To21,
                migration21To22, migration22To23, migration23To24, migration24To25, migration25To26,
                migration26To27, migration27To28, migration28To29, migration29To30,
            )
            .build()

    /**
     * Every DAO getter runs on the single database instance above, so all DAOs share its
     * connection pool and transactions.
     */
    @Provides
    fun provideWalletDao(database: ZapDatabase): WalletDao = database.getWalletDao()

    @Provides
    fun provideLoyaltyDao(database: ZapDatabase): LoyaltyDao = database.getLoyaltyDao()

    @Provides
    fun provideKeyValueDao(database: ZapDatabase): KeyValueDao = database.getKeyValueDao()

    @Provides
    fun providePaymentMethodDao(database: ZapDatabase): PaymentMethodDao = database.getPaymentMethodDao()

    @Provides
    fun providePersonalisedNbaDao(database: ZapDatabase): PersonalisedNbaDao = database.getPersonalisedNbaDao()

    @Provides
    fun providePreferenceDao(database: ZapDatabase): PreferenceDao = database.getPreferenceDao()

    @Provides
    fun provideScreenConfigDao(database: ZapDatabase): ScreenConfigDao = database.getScreenConfigDao()

    /**
     * Provider and getter names do not match here: StoreDao2 comes from getCafeMesraStoreInfoDao
     * and, below, TransactionDao2 from getLoyaltyTransactionDao.
     */
    @Provides
    fun provideStoreDao(database: ZapDatabase): StoreDao2 = database.getCafeMesraStoreInfoDao()

    @Provides
    fun provideTransactionDao2(database: ZapDatabase): TransactionDao2 = database.getLoyaltyTransactionDao()

    @Provides
    fun provideDuitNowProxyDao(database: ZapDatabase): DuitNowProxyDao = database.getDuitNowProxyDao()

    @Provides
    fun provideExternalClaimDetailsDao(database: ZapDatabase): ExternalClaimDetailsDao = database.getExternalClaimDetailsDao()

    /**
     * DATABASE_NAME fixes the file on disk; changing it makes Room create a new empty database
     * instead of opening the existing one.
     */
    companion object {
        /** The file under the app's databases folder (no file of the first commit names it). */
        private const val DATABASE_NAME = "zap.db"

        /** The one instance that the module's factories call. */
        @JvmField
        val instance = DatabaseModule()
    }
}
