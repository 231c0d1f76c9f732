/*
 * Implements the ZapDatabase API over a Room-managed SQLite file. It hands out one lazily built
 * DAO object per DAO type, and it tells Room how to create, drop, validate, clear and observe 23
 * tables at schema version 79. Room calls createOpenHelper, and the RoomOpenHelper built there
 * drives the anonymous delegate: createAllTables on an empty file, onPreMigrate and onPostMigrate
 * around migrations, onValidateSchema after a create or an upgrade, and onOpen once a connection
 * is ready. The same 23 table names appear in clearAllTables, createInvalidationTracker,
 * createAllTables, dropAllTables and onValidateSchema, and must stay in step.
 */
package com.alsaria.zap.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Every DAO getter passes this database instance to the DAO it builds. The 23 DAO fields below
 * belong to this instance and are only assigned inside synchronized(this) blocks. The inherited
 * mDatabase and mCallbacks fields are read and written by the open-helper delegate in
 * createOpenHelper.
 */
public final class ZapDatabase_Impl extends ZapDatabase {
    /**
     * Cache for getLoyaltyDao. It is null until that getter first runs, then holds one
     * AccountDaoImpl for the life of this database. Being volatile lets the getter read it without
     * the lock and still see a fully constructed object.
     */
    private volatile LoyaltyDao _loyaltyDao;

    /**
     * Set by getKeyValueDao to an AppVariableRoomDao on first use. Nothing in the code shown
     * assigns it again after that.
     */
    private volatile KeyValueDao _keyValueDao;

    /**
     * Holds the CafeMesraStoreInfoDaoImpl that getCafeMesraStoreInfoDao returns as a StoreDao2. It
     * is separate from _storeDao, which holds a StoreInfoDaoImpl.
     */
    private volatile StoreDao2 _cafeMesraStoreInfoDao;

    /**
     * Backs getDuitNowProxyDao. The object stored is a PaymentMethodDaoImpl, which is a different
     * class from the PaymentMethodRoomDao kept in _paymentMethodDao.
     */
    private volatile DuitNowProxyDao _duitNowProxyDao;

    /**
     * Filled lazily with an EvStationDaoImpl by getEvStationDao.
     */
    private volatile EvStationDao _evStationDao;

    /**
     * Filled lazily with an ExternalClaimDetailsDaoImpl by getExternalClaimDetailsDao.
     */
    private volatile ExternalClaimDetailsDao _externalClaimDetailsDao;

    /**
     * Holds the FuelPriceDaoImpl that getObservableListDao returns typed as ObservableListDao.
     */
    private volatile ObservableListDao _observableListDao;

    /**
     * Holds the LastUsedPaymentMethodDaoImpl that getScreenConfigDao returns typed as
     * ScreenConfigDao.
     */
    private volatile ScreenConfigDao _screenConfigDao;

    /**
     * Holds the LoyaltyTransactionDaoImpl that getLoyaltyTransactionDao returns as a
     * TransactionDao2. It is independent of _transactionDao, which caches a
     * PaymentTransactionDaoImpl.
     */
    private volatile TransactionDao2 _loyaltyTransactionDao;

    /**
     * Holds the ParkingTransactionRatingDaoImpl that getSessionDao returns typed as SessionDao.
     */
    private volatile SessionDao _sessionDao;

    /**
     * Holds the PaymentMethodRoomDao that getPaymentMethodDao returns.
     */
    private volatile PaymentMethodDao _paymentMethodDao;

    /**
     * Holds the PaymentTransactionDaoImpl that getTransactionDao returns typed as TransactionDao.
     */
    private volatile TransactionDao _transactionDao;

    /**
     * Filled lazily with a PlaceDaoImpl by getPlaceDao.
     */
    private volatile PlaceDao _placeDao;

    /**
     * Holds the PlaceGroupDao instance that getPromotionDao returns typed as PromotionDao.
     */
    private volatile PromotionDao _promotionDao;

    /**
     * Filled lazily with a PlaceTypeDaoImpl by getPlaceTypeDao.
     */
    private volatile PlaceTypeDao _placeTypeDao;

    /**
     * Filled lazily with a StationDao_Impl by getStationDao.
     */
    private volatile StationDao _stationDao;

    /**
     * Filled lazily with a StationFeatureDaoImpl by getStationFeatureDao.
     */
    private volatile StationFeatureDao _stationFeatureDao;

    /**
     * Holds the StationFeatureJoinDao that getStationRecordDao returns typed as StationRecordDao.
     */
    private volatile StationRecordDao _stationRecordDao;

    /**
     * Filled lazily with a WalletDaoImpl by getWalletDao.
     */
    private volatile WalletDao _walletDao;

    /**
     * Holds the StoreInfoDaoImpl that getStoreDao returns. The CafeMesraStoreInfoDaoImpl lives in
     * _cafeMesraStoreInfoDao instead.
     */
    private volatile StoreDao _storeDao;

    /**
     * Holds the UserPreferenceRoomDao that getPreferenceDao returns.
     */
    private volatile PreferenceDao _preferenceDao;

    /**
     * Filled lazily with a VehicleDaoImpl by getVehicleDao.
     */
    private volatile VehicleDao _vehicleDao;

    /**
     * Filled lazily with a PersonalisedNbaDaoImpl by getPersonalisedNbaDao.
     */
    private volatile PersonalisedNbaDao _personalisedNbaDao;

    /**
     * Returns the single PersonalisedNbaDaoImpl for this database using double-checked locking.
     * This is the pattern every getter in the class repeats: an unlocked read of the volatile
     * field, then a lock on this, a second null check, construction, and a return from inside the
     * lock. After the first call only the unlocked read runs, so repeated calls cost one volatile
     * read.
     */
    @Override
    public PersonalisedNbaDao getPersonalisedNbaDao() {
        // Fast path. Once the field is set it is returned without touching the monitor, which
        // keeps hot DAO lookups free of contention.
        if (_personalisedNbaDao != null) {
            return _personalisedNbaDao;
        } else {
            // The lock is the database object itself, the same monitor used by every other DAO
            // getter. Two threads racing on first use therefore build only one object, and a
            // thread building a different DAO at that moment briefly waits as well.
            synchronized(this) {
                // Second check under the lock. A thread that waited while another built the DAO
                // finds the field already set and reuses that object, so no caller ever holds a
                // second, different instance.
                if(_personalisedNbaDao == null) {
                    // The DAO receives this database. getRequiredTypeConverters registers
                    // PersonalisedNbaDaoImpl.getRequiredConverters under the PersonalisedNbaDao
                    // key, matching the class built here.
                    _personalisedNbaDao = new PersonalisedNbaDaoImpl(this);
                }
                // Reading the field inside the lock guarantees that both the thread that built the
                // object and any thread that waited return the same reference.
                return _personalisedNbaDao;
            }
        }
    }

    /**
     * Returns the AccountDaoImpl for this database, built once through the check, lock, recheck
     * sequence. Its converter requirements are registered under LoyaltyDao in
     * getRequiredTypeConverters, which matches the interface this getter returns.
     */
    @Override
    public LoyaltyDao getLoyaltyDao() {
        if (_loyaltyDao != null) {
            return _loyaltyDao;
        } else {
            synchronized(this) {
                if(_loyaltyDao == null) {
                    // Once this assignment completes, the volatile write makes the object visible
                    // to every later unlocked read in the fast path above.
                    _loyaltyDao = new AccountDaoImpl(this);
                }
                return _loyaltyDao;
            }
        }
    }

    /**
     * Returns an AppVariableRoomDao typed as KeyValueDao, created on the first call and cached in
     * _keyValueDao. The converter entry for KeyValueDao comes from AppVariableRoomDao, the same
     * class built here.
     */
    @Override
    public KeyValueDao getKeyValueDao() {
        if (_keyValueDao != null) {
            return _keyValueDao;
        } else {
            synchronized(this) {
                if(_keyValueDao == null) {
                    // Built only while the lock is held and the field is still null, so repeated
                    // or concurrent first calls construct it once.
                    _keyValueDao = new AppVariableRoomDao(this);
                }
                return _keyValueDao;
            }
        }
    }

    /**
     * Returns a CafeMesraStoreInfoDaoImpl typed as StoreDao2, cached after the first call.
     * getRequiredTypeConverters files that class's converter needs under StoreDao2.
     */
    @Override
    public StoreDao2 getCafeMesraStoreInfoDao() {
        if (_cafeMesraStoreInfoDao != null) {
            return _cafeMesraStoreInfoDao;
        } else {
            synchronized(this) {
                if(_cafeMesraStoreInfoDao == null) {
                    _cafeMesraStoreInfoDao = new CafeMesraStoreInfoDaoImpl(this);
                }
                return _cafeMesraStoreInfoDao;
            }
        }
    }

    /**
     * Returns a PaymentMethodDaoImpl typed as DuitNowProxyDao. This getter and getPaymentMethodDao
     * return objects of different classes, and each is cached in its own field. The converter list
     * for DuitNowProxyDao comes from PaymentMethodDaoImpl.
     */
    @Override
    public DuitNowProxyDao getDuitNowProxyDao() {
        if (_duitNowProxyDao != null) {
            return _duitNowProxyDao;
        } else {
            synchronized(this) {
                if(_duitNowProxyDao == null) {
                    // Only this getter creates a PaymentMethodDaoImpl. The PaymentMethodDao getter
                    // builds a PaymentMethodRoomDao instead.
                    _duitNowProxyDao = new PaymentMethodDaoImpl(this);
                }
                return _duitNowProxyDao;
            }
        }
    }

    /**
     * Returns the cached EvStationDaoImpl, creating it under the database lock on first use. Its
     * converter requirements are registered under EvStationDao.
     */
    @Override
    public EvStationDao getEvStationDao() {
        if (_evStationDao != null) {
            return _evStationDao;
        } else {
            synchronized(this) {
                if(_evStationDao == null) {
                    _evStationDao = new EvStationDaoImpl(this);
                }
                return _evStationDao;
            }
        }
    }

    /**
     * Returns the cached ExternalClaimDetailsDaoImpl, creating it under the database lock on first
     * use. Its converter requirements are registered under ExternalClaimDetailsDao.
     */
    @Override
    public ExternalClaimDetailsDao getExternalClaimDetailsDao() {
        if (_externalClaimDetailsDao != null) {
            return _externalClaimDetailsDao;
        } else {
            synchronized(this) {
                if(_externalClaimDetailsDao == null) {
                    _externalClaimDetailsDao = new ExternalClaimDetailsDaoImpl(this);
                }
                return _externalClaimDetailsDao;
            }
        }
    }

    /**
     * Returns a FuelPriceDaoImpl typed as ObservableListDao, built once. Its converter
     * requirements are registered under ObservableListDao.
     */
    @Override
    public ObservableListDao getObservableListDao() {
        if (_observableListDao != null) {
            return _observableListDao;
        } else {
            synchronized(this) {
                if(_observableListDao == null) {
                    _observableListDao = new FuelPriceDaoImpl(this);
                }
                return _observableListDao;
            }
        }
    }

    /**
     * Returns a LastUsedPaymentMethodDaoImpl typed as ScreenConfigDao, built once.
     * getRequiredTypeConverters files its converters under ScreenConfigDao.
     */
    @Override
    public ScreenConfigDao getScreenConfigDao() {
        if (_screenConfigDao != null) {
            return _screenConfigDao;
        } else {
            synchronized(this) {
                if(_screenConfigDao == null) {
                    _screenConfigDao = new LastUsedPaymentMethodDaoImpl(this);
                }
                return _screenConfigDao;
            }
        }
    }

    /**
     * Returns a LoyaltyTransactionDaoImpl typed as TransactionDao2, built once. Its converters are
     * registered under TransactionDao2, not under TransactionDao, which maps to
     * PaymentTransactionDaoImpl.
     */
    @Override
    public TransactionDao2 getLoyaltyTransactionDao() {
        if (_loyaltyTransactionDao != null) {
            return _loyaltyTransactionDao;
        } else {
            synchronized(this) {
                if(_loyaltyTransactionDao == null) {
                    _loyaltyTransactionDao = new LoyaltyTransactionDaoImpl(this);
                }
                return _loyaltyTransactionDao;
            }
        }
    }

    /**
     * Returns a ParkingTransactionRatingDaoImpl typed as SessionDao, built once. Its converters
     * are registered under SessionDao.
     */
    @Override
    public SessionDao getSessionDao() {
        if (_sessionDao != null) {
            return _sessionDao;
        } else {
            synchronized(this) {
                if(_sessionDao == null) {
                    _sessionDao = new ParkingTransactionRatingDaoImpl(this);
                }
                return _sessionDao;
            }
        }
    }

    /**
     * Returns a PaymentMethodRoomDao, built once and cached in _paymentMethodDao. Its converter
     * requirements are registered under PaymentMethodDao.
     */
    @Override
    public PaymentMethodDao getPaymentMethodDao() {
        if (_paymentMethodDao != null) {
            return _paymentMethodDao;
        } else {
            synchronized(this) {
                if(_paymentMethodDao == null) {
                    _paymentMethodDao = new PaymentMethodRoomDao(this);
                }
                return _paymentMethodDao;
            }
        }
    }

    /**
     * Returns a PaymentTransactionDaoImpl typed as TransactionDao, built once. Its converters are
     * registered under TransactionDao.
     */
    @Override
    public TransactionDao getTransactionDao() {
        if (_transactionDao != null) {
            return _transactionDao;
        } else {
            synchronized(this) {
                if(_transactionDao == null) {
                    _transactionDao = new PaymentTransactionDaoImpl(this);
                }
                return _transactionDao;
            }
        }
    }

    /**
     * Returns the cached PlaceDaoImpl, creating it under the database lock on first use. Its
     * converters are registered under PlaceDao.
     */
    @Override
    public PlaceDao getPlaceDao() {
        if (_placeDao != null) {
            return _placeDao;
        } else {
            synchronized(this) {
                if(_placeDao == null) {
                    _placeDao = new PlaceDaoImpl(this);
                }
                return _placeDao;
            }
        }
    }

    /**
     * Returns a PlaceGroupDao typed as PromotionDao, built once. getRequiredTypeConverters takes
     * PromotionDao's converter list from PlaceGroupDao.getRequiredConverters.
     */
    @Override
    public PromotionDao getPromotionDao() {
        if (_promotionDao != null) {
            return _promotionDao;
        } else {
            synchronized(this) {
                if(_promotionDao == null) {
                    _promotionDao = new PlaceGroupDao(this);
                }
                return _promotionDao;
            }
        }
    }

    /**
     * Returns the cached PlaceTypeDaoImpl, creating it under the database lock on first use. Its
     * converters are registered under PlaceTypeDao.
     */
    @Override
    public PlaceTypeDao getPlaceTypeDao() {
        if (_placeTypeDao != null) {
            return _placeTypeDao;
        } else {
            synchronized(this) {
                if(_placeTypeDao == null) {
                    _placeTypeDao = new PlaceTypeDaoImpl(this);
                }
                return _placeTypeDao;
            }
        }
    }

    /**
     * Returns the cached StationDao_Impl, creating it under the database lock on first use. Its
     * converters are registered under StationDao.
     */
    @Override
    public StationDao getStationDao() {
        if (_stationDao != null) {
            return _stationDao;
        } else {
            synchronized(this) {
                if(_stationDao == null) {
                    _stationDao = new StationDao_Impl(this);
                }
                return _stationDao;
            }
        }
    }

    /**
     * Returns the cached StationFeatureDaoImpl, creating it under the database lock on first use.
     * Its converters are registered under StationFeatureDao.
     */
    @Override
    public StationFeatureDao getStationFeatureDao() {
        if (_stationFeatureDao != null) {
            return _stationFeatureDao;
        } else {
            synchronized(this) {
                if(_stationFeatureDao == null) {
                    _stationFeatureDao = new StationFeatureDaoImpl(this);
                }
                return _stationFeatureDao;
            }
        }
    }

    /**
     * Returns a StationFeatureJoinDao typed as StationRecordDao, built once. Its converters are
     * registered under StationRecordDao.
     */
    @Override
    public StationRecordDao getStationRecordDao() {
        if (_stationRecordDao != null) {
            return _stationRecordDao;
        } else {
            synchronized(this) {
                if(_stationRecordDao == null) {
                    _stationRecordDao = new StationFeatureJoinDao(this);
                }
                return _stationRecordDao;
            }
        }
    }

    /**
     * Returns the cached WalletDaoImpl, creating it under the database lock on first use. Its
     * converters are registered under WalletDao.
     */
    @Override
    public WalletDao getWalletDao() {
        if (_walletDao != null) {
            return _walletDao;
        } else {
            synchronized(this) {
                if(_walletDao == null) {
                    _walletDao = new WalletDaoImpl(this);
                }
                return _walletDao;
            }
        }
    }

    /**
     * Returns a StoreInfoDaoImpl typed as StoreDao, built once. Its converters are registered
     * under StoreDao.
     */
    @Override
    public StoreDao getStoreDao() {
        if (_storeDao != null) {
            return _storeDao;
        } else {
            synchronized(this) {
                if(_storeDao == null) {
                    _storeDao = new StoreInfoDaoImpl(this);
                }
                return _storeDao;
            }
        }
    }

    /**
     * Returns a UserPreferenceRoomDao typed as PreferenceDao, built once. Its converters are
     * registered under PreferenceDao.
     */
    @Override
    public PreferenceDao getPreferenceDao() {
        if (_preferenceDao != null) {
            return _preferenceDao;
        } else {
            synchronized(this) {
                if(_preferenceDao == null) {
                    _preferenceDao = new UserPreferenceRoomDao(this);
                }
                return _preferenceDao;
            }
        }
    }

    /**
     * Returns the cached VehicleDaoImpl, creating it under the database lock on first use. Its
     * converters are registered under VehicleDao.
     */
    @Override
    public VehicleDao getVehicleDao() {
        if (_vehicleDao != null) {
            return _vehicleDao;
        } else {
            synchronized(this) {
                if(_vehicleDao == null) {
                    _vehicleDao = new VehicleDaoImpl(this);
                }
                return _vehicleDao;
            }
        }
    }

    /**
     * Deletes every row of every table below in one call; foreign keys are not involved, since no
     * table declares one.
     */
    @Override
    public void clearAllTables() {
        // room_master_table is not in the list, so clearing keeps the stored identity hash and the
        // next open still passes the identity check. Each name must match one of the 23 tables
        // made in createAllTables, listed here in the same order. Room's performClear refuses to
        // run on the main thread, so callers must use a background thread.
        super.performClear(false, "Account", "Station", "StationFeature", "StationFeatureJoin", "PaymentMethod", "PaymentTransaction", "LoyaltyTransaction", "Wallet", "ExternalClaimDetails", "AppVariable", "StoreInfo", "UserPreferences", "Place", "PlaceType", "EvStation", "LastUsedPaymentMethod", "FuelPrice", "VehicleEntity", "ParkingTransactionSubmittedRating", "DuitNowProxy", "CafeMesraStoreInfo", "PersonalisedNBA", "PlaceGroup");
    }

    /**
     * Builds the tracker that tells observers when any of the 23 tables changes. Observers can
     * only subscribe to names passed here, so a new table must be added to this call, not just to
     * createAllTables.
     */
    @Override
    protected InvalidationTracker createInvalidationTracker() {
        // No table is mapped to a shadow table, so a change to a table is reported under that
        // table's own name.
        final HashMap<String, String> _shadowTablesMap = new HashMap<>(0);
        // No database views are registered, so an observer name is never expanded into the tables
        // behind a view.
        final HashMap<String, Set<String>> _viewTables = new HashMap<>(0);
        // The table list matches clearAllTables name for name. InvalidationTracker rejects an
        // observer for a table not listed here.
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "Account", "Station", "StationFeature", "StationFeatureJoin", "PaymentMethod", "PaymentTransaction", "LoyaltyTransaction", "Wallet", "ExternalClaimDetails", "AppVariable", "StoreInfo", "UserPreferences", "Place", "PlaceType", "EvStation", "LastUsedPaymentMethod", "FuelPrice", "VehicleEntity", "ParkingTransactionSubmittedRating", "DuitNowProxy", "CafeMesraStoreInfo", "PersonalisedNBA", "PlaceGroup");
    }

    /**
     * Builds the SupportSQLiteOpenHelper that Room opens connections through. A RoomOpenHelper
     * wraps the delegate below and is installed as the helper's callback, so the file's create,
     * upgrade, downgrade and open events pass through Room's version and identity handling before
     * reaching this class.
     */
    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
        // 79 is the schema version given to RoomOpenHelper. The two strings after the delegate are
        // the identity hashes that RoomOpenHelper compares with the row in room_master_table.
        // Opening fails unless the stored value equals one of them, and the first must match the
        // value createAllTables inserts.
        final RoomOpenHelper _openHelper = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(79) {
            // Runs on an empty file, and again after dropAllTables during a destructive reset,
            // before onValidateSchema checks the result. IF NOT EXISTS lets a statement succeed
            // where its table is already present.
            @Override
            public void createAllTables(final SupportSQLiteDatabase db) {
                // Account keys rows on the text id, and phone is the only other TEXT column
                // declared NOT NULL. Its five NOT NULL DEFAULT 0 columns let an insert that omits
                // them store 0 instead of failing. These defaults must match the "0" defaults in
                // the Account block of onValidateSchema.
                db.execSQL("CREATE TABLE IF NOT EXISTS `Account` (`id` TEXT NOT NULL, `name` TEXT, `email` TEXT, `phone` TEXT NOT NULL, `walletId` TEXT, `mesraId` TEXT, `loggedIn` INTEGER NOT NULL, `loyaltyTotalBalance` INTEGER, `loyaltyRedeemableBalance` INTEGER, `loyaltyCardStatus` TEXT, `loyaltyExpiringPoints` INTEGER, `loyaltyExpiringDate` INTEGER, `loyaltyFreezeReason` TEXT, `loyaltyFailedActivationReason` TEXT, `loyaltyBalanceInRM` INTEGER, `vendorCardType` TEXT, `isPhysicalCard` INTEGER NOT NULL, `topupCount` INTEGER NOT NULL, `registeredCount` INTEGER NOT NULL, `emailVerified` INTEGER NOT NULL, `isCreatedBySetelShareOwner` INTEGER NOT NULL DEFAULT 0, `language` TEXT, `safetyAgreed` INTEGER NOT NULL, `emailSubscriptionStatus` INTEGER NOT NULL, `isSubsidy` INTEGER, `isSubsidyPFCC` INTEGER, `isEligibleForSubsidy` INTEGER NOT NULL DEFAULT 0, `userAttributes` TEXT, `oneTapFuelSettings` TEXT, `createdTimestamp` INTEGER, `isDisablePhysicalRedemption` INTEGER NOT NULL DEFAULT 0, `eKYCed` INTEGER NOT NULL DEFAULT 0, `checkSubsidyEligibility` INTEGER NOT NULL DEFAULT 0, PRIMARY KEY(`id`))");
                // Station has no column defaults, so every NOT NULL column, such as the REAL
                // coordinates and the INTEGER flags, must be supplied on insert.
                db.execSQL("CREATE TABLE IF NOT EXISTS `Station` (`id` TEXT NOT NULL, `latitude` REAL NOT NULL, `longitude` REAL NOT NULL, `name` TEXT NOT NULL, `address` TEXT NOT NULL, `createdDate` INTEGER NOT NULL, `updatedDate` INTEGER NOT NULL, `isActive` INTEGER NOT NULL, `isMaintenance` INTEGER NOT NULL, `isComingSoon` INTEGER NOT NULL, `vendorType` TEXT, `status` TEXT, `storeStatus` TEXT, `geofenceLatitude` REAL NOT NULL, `geofenceLongitude` REAL NOT NULL, `geofenceRadius` REAL NOT NULL, `conciergeStatus` TEXT, `evChargingStatus` TEXT, `sendParcelStatus` TEXT, `operatingHours` TEXT, `isOperating24Hours` INTEGER NOT NULL, `evStationId` TEXT, PRIMARY KEY(`id`))");
                db.execSQL("CREATE TABLE IF NOT EXISTS `StationFeature` (`id` TEXT NOT NULL, `name` TEXT, `typeId` TEXT, `typeName` TEXT, `isSelected` INTEGER NOT NULL, PRIMARY KEY(`id`))");
                // The two-column primary key makes each station and feature pair unique. A station
                // can have many features and a feature many stations, but inserting the same pair
                // twice breaks the key.
                db.execSQL("CREATE TABLE IF NOT EXISTS `StationFeatureJoin` (`stationId` TEXT NOT NULL, `featureId` TEXT NOT NULL, PRIMARY KEY(`stationId`, `featureId`))");
                db.execSQL("CREATE TABLE IF NOT EXISTS `PaymentMethod` (`id` TEXT NOT NULL, `token` TEXT, `isDefault` INTEGER NOT NULL, `scheme` TEXT, `holderName` TEXT, `cardLastFour` TEXT, `firstEightDigits` TEXT, `firstSixDigits` TEXT, `expiryDate` TEXT, `expiryMonth` INTEGER, `expiryYear` INTEGER, `issuingBank` TEXT, `paymentType` TEXT, `isValidationRequired` INTEGER NOT NULL DEFAULT 0, PRIMARY KEY(`id`))");
                // amount, walletBalance, setelFeeAmount and setelFeePercent are declared TEXT, so
                // SQL comparisons on them compare strings. For example, '10.00' sorts before
                // '9.00'.
                db.execSQL("CREATE TABLE IF NOT EXISTS `PaymentTransaction` (`id` TEXT NOT NULL, `walletId` TEXT, `accountId` TEXT NOT NULL, `amount` TEXT NOT NULL, `status` TEXT NOT NULL, `type` TEXT NOT NULL, `createdAt` INTEGER NOT NULL, `orderId` TEXT, `subtype` TEXT, `descriptor` TEXT, `stationId` TEXT, `stationName` TEXT, `creditCardSchema` TEXT, `creditCardLastFourDigits` TEXT, `walletBalance` TEXT, `referenceType` TEXT, `kipleTransactionId` TEXT, `expiryDate` INTEGER, `voucherCode` TEXT, `paymentMethod` TEXT, `paymentSubmethod` TEXT, `relatedTransactions` TEXT, `isFilter` INTEGER NOT NULL, `referenceId` TEXT, `merchantName` TEXT, `subMerchantName` TEXT, `locationName` TEXT, `streetParkingReceiptSuffix` TEXT, `parkingType` TEXT, `serviceTypeName` TEXT, `serviceTypeNameTranslation` TEXT, `circleId` TEXT, `circleOwnerId` TEXT, `partnerOrderId` TEXT, `posType` TEXT, `isMesra` INTEGER NOT NULL, `storeName` TEXT, `paymentMethodData` TEXT, `flags` TEXT, `subMerchant` TEXT, `smartpayAutoTopUp` INTEGER, `userId` TEXT, `topupTimeout` INTEGER, `isTransactionReQuery` INTEGER, `isDunningInProgress` INTEGER, `isDunningTransaction` INTEGER, `campaignName` TEXT, `isRefunded` INTEGER NOT NULL DEFAULT 0, `isPartiallyRefunded` INTEGER NOT NULL DEFAULT 0, `recipientName` TEXT, `recipientId` TEXT, `subRecipientName` TEXT, `subRecipientId` TEXT, `transferType` TEXT, `transactionUid` TEXT, `subSenderName` TEXT, `subSenderId` TEXT, `dealName` TEXT, `setelFeeAmount` TEXT, `setelFeePercent` TEXT, PRIMARY KEY(`id`))");
                db.execSQL("CREATE TABLE IF NOT EXISTS `LoyaltyTransaction` (`id` TEXT NOT NULL, `title` TEXT, `createdAt` INTEGER, `amount` INTEGER, `deductedPoints` INTEGER, `state` TEXT NOT NULL, `issuedBy` TEXT NOT NULL, `type` TEXT NOT NULL, `senderCardNumber` TEXT, `receiverCardNumber` TEXT, `senderBalance` INTEGER, `receiverBalance` INTEGER, `merchantId` TEXT, `merchantName` TEXT, `failureReason` TEXT, `updatedAt` INTEGER, `tags` TEXT, `previousTransactionId` TEXT, `relatedTransactionId` TEXT, `vendorTransactionId` TEXT, `referenceId` TEXT, `referenceType` TEXT, `referenceAmount` REAL, `fuelVolume` REAL, `vendorPointAmount` REAL, `vendorPointMultiplier` REAL, `bonusPointAmount` REAL, `bonusPointMultiplier` REAL, `membershipTierTitle` TEXT, PRIMARY KEY(`id`))");
                db.execSQL("CREATE TABLE IF NOT EXISTS `Wallet` (`id` TEXT NOT NULL, `type` TEXT NOT NULL, `priority` INTEGER NOT NULL, `status` TEXT NOT NULL, `balance` INTEGER, `subWalletName` TEXT, `subWalletIconUrl` TEXT, `subWalletDescription` TEXT, `cardNumber` TEXT, `cardExpiry` TEXT, `expiryMonth` INTEGER, `expiryYear` INTEGER, `cardLastFour` TEXT, `cardId` TEXT, `scheme` TEXT, `issuingBank` TEXT, `paymentType` TEXT, `cardStatus` TEXT NOT NULL, `fleetCardExpirationStatus` TEXT, `companyEmbossName` TEXT, `cardlessSmartpayDisplaySettingType` TEXT, `cardlessSmartpayDisplaySettingValue` TEXT, `cardlessSmartpayDisplaySettingAmount` INTEGER, `smartpayAccountPlan` TEXT, `smartpayAccountOverdue` INTEGER, `isEnabled` INTEGER, `isActive` INTEGER NOT NULL, `isBlocked` INTEGER NOT NULL, `circleOwnerId` TEXT, `circleId` TEXT, `circlePaymentMethodName` TEXT, `ownerWalletType` TEXT NOT NULL, `isMaintenance` INTEGER NOT NULL DEFAULT 0, PRIMARY KEY(`id`))");
                db.execSQL("CREATE TABLE IF NOT EXISTS `ExternalClaimDetails` (`id` TEXT NOT NULL, `submissionDate` INTEGER NOT NULL, `status` TEXT NOT NULL, `pointsEarned` TEXT NOT NULL, `receiptImageUrl` TEXT, PRIMARY KEY(`id`))");
                // A key and value table with both columns NOT NULL, so storing a null value fails
                // at the database.
                db.execSQL("CREATE TABLE IF NOT EXISTS `AppVariable` (`key` TEXT NOT NULL, `appVariableContent` TEXT NOT NULL, PRIMARY KEY(`key`))");
                db.execSQL("CREATE TABLE IF NOT EXISTS `StoreInfo` (`id` TEXT NOT NULL, `stationId` TEXT, `stationName` TEXT, `status` TEXT NOT NULL, `isMesra` INTEGER NOT NULL, `triggers` TEXT, `logo` TEXT, `operatingHours` TEXT, `hasCookingGas` INTEGER NOT NULL, PRIMARY KEY(`id`))");
                db.execSQL("CREATE TABLE IF NOT EXISTS `UserPreferences` (`id` TEXT NOT NULL, `personalisedFuellingPreference` TEXT, `personalisedTopupPreference` TEXT, `personalisedContentFeedOnboardingPreference` TEXT, `createdAt` INTEGER NOT NULL, `updatedAt` INTEGER NOT NULL, PRIMARY KEY(`id`))");
                db.execSQL("CREATE TABLE IF NOT EXISTS `Place` (`id` TEXT NOT NULL, `placeId` TEXT, `displayName` TEXT, `name` TEXT, `status` TEXT NOT NULL, `placeTypeId` TEXT, `type` TEXT, `merchantId` TEXT, `address1` TEXT, `address2` TEXT, `phone` TEXT, `latitude` REAL NOT NULL, `longitude` REAL NOT NULL, `geofenceLatitude` REAL NOT NULL, `geofenceLongitude` REAL NOT NULL, `geofenceRadius` REAL NOT NULL, `tags` TEXT, `services` TEXT, `operatingHours` TEXT, `createdDate` INTEGER NOT NULL, `updatedDate` INTEGER NOT NULL, `advertisingPin` TEXT, `metadata` TEXT, `subPlaceType` TEXT, `isDataLinkedWithService` INTEGER NOT NULL DEFAULT 0, `isSyncedWithOperationHours` INTEGER NOT NULL DEFAULT 0, `isOperating24Hours` INTEGER NOT NULL DEFAULT 0, `groupId` TEXT, `groupedPlaceName` TEXT, PRIMARY KEY(`id`))");
                db.execSQL("CREATE TABLE IF NOT EXISTS `PlaceType` (`id` TEXT NOT NULL, `name` TEXT, `displayName` TEXT, `services` TEXT, `generalIcon` TEXT, `selectedIcon` TEXT, `isStation` INTEGER NOT NULL, `deeplink` TEXT, `insideGeofenceCtaText` TEXT, `outOfGeofenceCtaText` TEXT, `subPlaceType` TEXT, `placeTypeIdentifier` TEXT, `createdDate` INTEGER NOT NULL, `updatedDate` INTEGER NOT NULL, PRIMARY KEY(`id`))");
                db.execSQL("CREATE TABLE IF NOT EXISTS `EvStation` (`id` TEXT NOT NULL, `vendorType` TEXT, `name` TEXT NOT NULL, `address` TEXT NOT NULL, `latitude` REAL NOT NULL, `longitude` REAL NOT NULL, `geofenceLatitude` REAL NOT NULL, `geofenceLongitude` REAL NOT NULL, `geofenceRadius` REAL NOT NULL, `status` TEXT, `createdAt` TEXT NOT NULL, `updatedAt` TEXT NOT NULL, `remark` TEXT, `minKilowatt` REAL NOT NULL, `maxKilowatt` REAL NOT NULL, `connectorsAggregatedStatus` TEXT NOT NULL, `serviceFee` REAL, `roamingFeePercentage` REAL, `roamingFeeFlatRate` REAL, `ctsMerchantId` TEXT, `shortDesc` TEXT, PRIMARY KEY(`id`))");
                // Keyed on screen, so each screen has at most one row, and writing a new choice
                // for a screen must replace the old row rather than add one.
                db.execSQL("CREATE TABLE IF NOT EXISTS `LastUsedPaymentMethod` (`screen` TEXT NOT NULL, `paymentMethodId` TEXT, `isSetelShare` INTEGER NOT NULL, PRIMARY KEY(`screen`))");
                // Keyed on fuelType, so the table holds at most one price row per fuel type.
                // currentPrice is NOT NULL while oldPrice, diff and subsidyPrice may be absent.
                db.execSQL("CREATE TABLE IF NOT EXISTS `FuelPrice` (`fuelType` TEXT NOT NULL, `startDate` INTEGER NOT NULL, `endDate` INTEGER NOT NULL, `currentPrice` INTEGER NOT NULL, `oldPrice` INTEGER, `diff` INTEGER, `isPreferred` INTEGER NOT NULL, `subsidyPrice` INTEGER, PRIMARY KEY(`fuelType`))");
                db.execSQL("CREATE TABLE IF NOT EXISTS `VehicleEntity` (`vehicleId` TEXT NOT NULL, `ownerId` TEXT, `vehicleNumber` TEXT, `vehicleColor` TEXT, `vehicleBrandId` INTEGER, `vehicleBrand` TEXT, `vehicleBrandLogo` TEXT, `vehicleModelId` INTEGER, `vehicleModel` TEXT, `engineCapacity` REAL, `engineCapacityUnit` TEXT, `vehicleType` TEXT, `engineType` TEXT, `lastOdometer` INTEGER, `fullTankLimitAmount` INTEGER, `fullTankLimitLitres` INTEGER, `connectors` TEXT, `isPrimaryVehicle` INTEGER, `isComplete` INTEGER, `lastUsed` INTEGER NOT NULL DEFAULT 0, PRIMARY KEY(`vehicleId`))");
                // One rating per sessionId, because sessionId alone is the primary key.
                db.execSQL("CREATE TABLE IF NOT EXISTS `ParkingTransactionSubmittedRating` (`sessionId` TEXT NOT NULL, `rating` INTEGER NOT NULL, PRIMARY KEY(`sessionId`))");
                db.execSQL("CREATE TABLE IF NOT EXISTS `DuitNowProxy` (`id` TEXT NOT NULL, `proxyName` TEXT NOT NULL, `proxyType` TEXT NOT NULL, `contactId` TEXT, `passportCountryName` TEXT, `institutionId` TEXT, `institutionName` TEXT, `logoUrl` TEXT, `transferCount` INTEGER NOT NULL, `lastTransferDate` INTEGER NOT NULL, `isUnderMaintenance` INTEGER NOT NULL DEFAULT 0, PRIMARY KEY(`id`))");
                db.execSQL("CREATE TABLE IF NOT EXISTS `CafeMesraStoreInfo` (`id` TEXT NOT NULL, `name` TEXT, `address` TEXT, `latitude` REAL NOT NULL, `longitude` REAL NOT NULL, `logo` TEXT, `isMesraCafePickup` INTEGER NOT NULL, `stationId` TEXT, `stationName` TEXT, `status` TEXT, `triggers` TEXT, `operatingHours` TEXT, `geofenceLatitude` REAL, `geofenceLongitude` REAL, `geofenceRadius` REAL, `mesraCafePickupSubcategory` TEXT, PRIMARY KEY(`id`))");
                // The composite key (key, type) lets the same key appear under several types, but
                // never twice with the same type.
                db.execSQL("CREATE TABLE IF NOT EXISTS `PersonalisedNBA` (`key` TEXT NOT NULL, `description` TEXT, `imageUrl` TEXT, `actionUrl` TEXT, `isHighlight` INTEGER, `type` TEXT NOT NULL, PRIMARY KEY(`key`, `type`))");
                db.execSQL("CREATE TABLE IF NOT EXISTS `PlaceGroup` (`id` TEXT NOT NULL, `name` TEXT, `key` TEXT, `status` TEXT, `createdDate` INTEGER NOT NULL, `updatedDate` INTEGER NOT NULL, PRIMARY KEY(`id`))");
                // Room's bookkeeping table, created together with the app tables. It holds the
                // identity hash that later opens compare against the hashes passed to
                // RoomOpenHelper.
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // INSERT OR REPLACE on the fixed id 42 overwrites rather than adds, so however
                // often this runs the table keeps a single row.
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '45c62c3aec3d7f35d05c1b805d2f4150')");
            }

            // Used when Room resets the schema destructively. It drops the same 23 tables and
            // leaves room_master_table, whose row createAllTables then overwrites with the current
            // hash.
            @Override
            public void dropAllTables(final SupportSQLiteDatabase db) {
                db.execSQL("DROP TABLE IF EXISTS `Account`");
                db.execSQL("DROP TABLE IF EXISTS `Station`");
                db.execSQL("DROP TABLE IF EXISTS `StationFeature`");
                db.execSQL("DROP TABLE IF EXISTS `StationFeatureJoin`");
                db.execSQL("DROP TABLE IF EXISTS `PaymentMethod`");
                db.execSQL("DROP TABLE IF EXISTS `PaymentTransaction`");
                db.execSQL("DROP TABLE IF EXISTS `LoyaltyTransaction`");
                db.execSQL("DROP TABLE IF EXISTS `Wallet`");
                db.execSQL("DROP TABLE IF EXISTS `ExternalClaimDetails`");
                db.execSQL("DROP TABLE IF EXISTS `AppVariable`");
                db.execSQL("DROP TABLE IF EXISTS `StoreInfo`");
                db.execSQL("DROP TABLE IF EXISTS `UserPreferences`");
                db.execSQL("DROP TABLE IF EXISTS `Place`");
                db.execSQL("DROP TABLE IF EXISTS `PlaceType`");
                db.execSQL("DROP TABLE IF EXISTS `EvStation`");
                db.execSQL("DROP TABLE IF EXISTS `LastUsedPaymentMethod`");
                db.execSQL("DROP TABLE IF EXISTS `FuelPrice`");
                db.execSQL("DROP TABLE IF EXISTS `VehicleEntity`");
                db.execSQL("DROP TABLE IF EXISTS `ParkingTransactionSubmittedRating`");
                db.execSQL("DROP TABLE IF EXISTS `DuitNowProxy`");
                db.execSQL("DROP TABLE IF EXISTS `CafeMesraStoreInfo`");
                db.execSQL("DROP TABLE IF EXISTS `PersonalisedNBA`");
                db.execSQL("DROP TABLE IF EXISTS `PlaceGroup`");
                // mCallbacks is checked because it can be null when no callbacks were registered.
                // Callbacks hear about the destructive reset only after every table is gone.
                if (ZapDatabase_Impl.this.mCallbacks != null) {
                    // The size is read once before the loop, so the loop visits exactly the
                    // callbacks present when it starts.
                    for (int _i = 0, _size = ZapDatabase_Impl.this.mCallbacks.size(); _i < _size; _i++) {
                        ZapDatabase_Impl.this.mCallbacks.get(_i).onDestructiveMigration(db);
                    }
                }
            }

            // Runs after createAllTables has built the tables, so registered callbacks can already
            // write rows from here. Tables are not rebuilt here; only callbacks are notified.
            @Override
            public void onCreate(final SupportSQLiteDatabase db) {
                if (ZapDatabase_Impl.this.mCallbacks != null) {
                    for (int _i = 0, _size = ZapDatabase_Impl.this.mCallbacks.size(); _i < _size; _i++) {
                        ZapDatabase_Impl.this.mCallbacks.get(_i).onCreate(db);
                    }
                }
            }

            // Runs each time a connection finishes opening and passes the identity check.
            @Override
            public void onOpen(final SupportSQLiteDatabase db) {
                // mDatabase must be set before anything else, so DAO work started by the tracker
                // or by the callbacks below has a connection to run on.
                ZapDatabase_Impl.this.mDatabase = db;
                // Sets up change tracking on this connection before callbacks run, so writes made
                // inside an onOpen callback are still reported to observers.
                ZapDatabase_Impl.this.internalInitInvalidationTracker(db);
                if (ZapDatabase_Impl.this.mCallbacks != null) {
                    for (int _i = 0, _size = ZapDatabase_Impl.this.mCallbacks.size(); _i < _size; _i++) {
                        ZapDatabase_Impl.this.mCallbacks.get(_i).onOpen(db);
                    }
                }
            }

            // Nothing has to happen after migrations finish. Schema checking is done separately by
            // onValidateSchema.
            @Override
            public void onPostMigrate(final SupportSQLiteDatabase db) {
            }

            // Runs before any migration step.
            @Override
            public void onPreMigrate(final SupportSQLiteDatabase db) {
                // DBUtil.dropFtsSyncTriggers removes triggers whose names mark them as Room FTS
                // sync triggers, so migration statements do not run with stale triggers attached.
                DBUtil.dropFtsSyncTriggers(db);
            }

            // Compares each table's schema on disk with the schema the entities expect.
            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(final SupportSQLiteDatabase db) {
                // Validation checks the tables in the order createAllTables makes them and returns
                // at the first one whose on-disk layout differs, so a failure report names only
                // one table even when several are wrong. Account comes first: its map holds 33
                // entries, one for each column in its CREATE statement, and only id is part of the
                // key.
                final HashMap<String, TableInfo.Column> _columnsAccount = new HashMap<String, TableInfo.Column>(33);
                // Column arguments are name, declared type, NOT NULL flag, primary-key position (0
                // means not in the key) and default value as SQL text. The final 1 is passed for
                // every column in this method. Here id is TEXT, NOT NULL and key position 1,
                // matching `id` TEXT NOT NULL with PRIMARY KEY(`id`).
                _columnsAccount.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
                _columnsAccount.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, 1));
                _columnsAccount.put("email", new TableInfo.Column("email", "TEXT", false, 0, null, 1));
                // phone is the only Account text column besides id marked NOT NULL, so its flag is
                // true while name and email carry false.
                _columnsAccount.put("phone", new TableInfo.Column("phone", "TEXT", true, 0, null, 1));
                _columnsAccount.put("walletId", new TableInfo.Column("walletId", "TEXT", false, 0, null, 1));
                _columnsAccount.put("mesraId", new TableInfo.Column("mesraId", "TEXT", false, 0, null, 1));
                _columnsAccount.put("loggedIn", new TableInfo.Column("loggedIn", "INTEGER", true, 0, null, 1));
                _columnsAccount.put("loyaltyTotalBalance", new TableInfo.Column("loyaltyTotalBalance", "INTEGER", false, 0, null, 1));
                _columnsAccount.put("loyaltyRedeemableBalance", new TableInfo.Column("loyaltyRedeemableBalance", "INTEGER", false, 0, null, 1));
                _columnsAccount.put("loyaltyCardStatus", new TableInfo.Column("loyaltyCardStatus", "TEXT", false, 0, null, 1));
                _columnsAccount.put("loyaltyExpiringPoints", new TableInfo.Column("loyaltyExpiringPoints", "INTEGER", false, 0, null, 1));
                _columnsAccount.put("loyaltyExpiringDate", new TableInfo.Column("loyaltyExpiringDate", "INTEGER", false, 0, null, 1));
                _columnsAccount.put("loyaltyFreezeReason", new TableInfo.Column("loyaltyFreezeReason", "TEXT", false, 0, null, 1));
                _columnsAccount.put("loyaltyFailedActivationReason", new TableInfo.Column("loyaltyFailedActivationReason", "TEXT", false, 0, null, 1));
                _columnsAccount.put("loyaltyBalanceInRM", new TableInfo.Column("loyaltyBalanceInRM", "INTEGER", false, 0, null, 1));
                _columnsAccount.put("vendorCardType", new TableInfo.Column("vendorCardType", "TEXT", false, 0, null, 1));
                _columnsAccount.put("isPhysicalCard", new TableInfo.Column("isPhysicalCard", "INTEGER", true, 0, null, 1));
                _columnsAccount.put("topupCount", new TableInfo.Column("topupCount", "INTEGER", true, 0, null, 1));
                _columnsAccount.put("registeredCount", new TableInfo.Column("registeredCount", "INTEGER", true, 0, null, 1));
                _columnsAccount.put("emailVerified", new TableInfo.Column("emailVerified", "INTEGER", true, 0, null, 1));
                // The default is the SQL literal "0", matching DEFAULT 0 in createAllTables. The
                // same string appears for the other four Account columns declared NOT NULL DEFAULT
                // 0, and changing a default in one place means changing it in the other.
                _columnsAccount.put("isCreatedBySetelShareOwner", new TableInfo.Column("isCreatedBySetelShareOwner", "INTEGER", true, 0, "0", 1));
                _columnsAccount.put("language", new TableInfo.Column("language", "TEXT", false, 0, null, 1));
                _columnsAccount.put("safetyAgreed", new TableInfo.Column("safetyAgreed", "INTEGER", true, 0, null, 1));
                _columnsAccount.put("emailSubscriptionStatus", new TableInfo.Column("emailSubscriptionStatus", "INTEGER", true, 0, null, 1));
                _columnsAccount.put("isSubsidy", new TableInfo.Column("isSubsidy", "INTEGER", false, 0, null, 1));
                _columnsAccount.put("isSubsidyPFCC", new TableInfo.Column("isSubsidyPFCC", "INTEGER", false, 0, null, 1));
                _columnsAccount.put("isEligibleForSubsidy", new TableInfo.Column("isEligibleForSubsidy", "INTEGER", true, 0, "0", 1));
                _columnsAccount.put("userAttributes", new TableInfo.Column("userAttributes", "TEXT", false, 0, null, 1));
                _columnsAccount.put("oneTapFuelSettings", new TableInfo.Column("oneTapFuelSettings", "TEXT", false, 0, null, 1));
                _columnsAccount.put("createdTimestamp", new TableInfo.Column("createdTimestamp", "INTEGER", false, 0, null, 1));
                _columnsAccount.put("isDisablePhysicalRedemption", new TableInfo.Column("isDisablePhysicalRedemption", "INTEGER", true, 0, "0", 1));
                _columnsAccount.put("eKYCed", new TableInfo.Column("eKYCed", "INTEGER", true, 0, "0", 1));
                _columnsAccount.put("checkSubsidyEligibility", new TableInfo.Column("checkSubsidyEligibility", "INTEGER", true, 0, "0", 1));
                // Both sets are empty because Account declares no foreign keys and no indices. An
                // index found on disk for this table would therefore not match.
                final HashSet<TableInfo.ForeignKey> _foreignKeysAccount = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesAccount = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoAccount = new TableInfo("Account", _columnsAccount, _foreignKeysAccount, _indicesAccount);
                final TableInfo _existingAccount = TableInfo.read(db, "Account");
                // One differing column, type, nullability, key position, foreign key or index is
                // enough to fail. The method then returns at once and checks no later table.
                if (!_infoAccount.equals(_existingAccount)) {
                    // The message pairs the table name with its entity class and prints both
                    // layouts, so comparing Expected with Found shows which column disagrees.
                    return new RoomOpenHelper.ValidationResult(false, "Account(com.alsaria.zap.db.model.Account).\n"
                            + " Expected:\n" + _infoAccount + "\n"
                            + " Found:\n" + _existingAccount);
                }
                // Station expects 22 columns with no defaults. Coordinates, geofence values and
                // the four INTEGER flags are NOT NULL, while vendorType, the status texts and
                // evStationId may be null.
                final HashMap<String, TableInfo.Column> _columnsStation = new HashMap<String, TableInfo.Column>(22);
                _columnsStation.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
                _columnsStation.put("latitude", new TableInfo.Column("latitude", "REAL", true, 0, null, 1));
                _columnsStation.put("longitude", new TableInfo.Column("longitude", "REAL", true, 0, null, 1));
                _columnsStation.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
                _columnsStation.put("address", new TableInfo.Column("address", "TEXT", true, 0, null, 1));
                _columnsStation.put("createdDate", new TableInfo.Column("createdDate", "INTEGER", true, 0, null, 1));
                _columnsStation.put("updatedDate", new TableInfo.Column("updatedDate", "INTEGER", true, 0, null, 1));
                _columnsStation.put("isActive", new TableInfo.Column("isActive", "INTEGER", true, 0, null, 1));
                _columnsStation.put("isMaintenance", new TableInfo.Column("isMaintenance", "INTEGER", true, 0, null, 1));
                _columnsStation.put("isComingSoon", new TableInfo.Column("isComingSoon", "INTEGER", true, 0, null, 1));
                _columnsStation.put("vendorType", new TableInfo.Column("vendorType", "TEXT", false, 0, null, 1));
                _columnsStation.put("status", new TableInfo.Column("status", "TEXT", false, 0, null, 1));
                _columnsStation.put("storeStatus", new TableInfo.Column("storeStatus", "TEXT", false, 0, null, 1));
                _columnsStation.put("geofenceLatitude", new TableInfo.Column("geofenceLatitude", "REAL", true, 0, null, 1));
                _columnsStation.put("geofenceLongitude", new TableInfo.Column("geofenceLongitude", "REAL", true, 0, null, 1));
                _columnsStation.put("geofenceRadius", new TableInfo.Column("geofenceRadius", "REAL", true, 0, null, 1));
                _columnsStation.put("conciergeStatus", new TableInfo.Column("conciergeStatus", "TEXT", false, 0, null, 1));
                _columnsStation.put("evChargingStatus", new TableInfo.Column("evChargingStatus", "TEXT", false, 0, null, 1));
                _columnsStation.put("sendParcelStatus", new TableInfo.Column("sendParcelStatus", "TEXT", false, 0, null, 1));
                _columnsStation.put("operatingHours", new TableInfo.Column("operatingHours", "TEXT", false, 0, null, 1));
                // Unlike Place's column of the same name, Station's isOperating24Hours has no
                // default, so null is expected here rather than "0".
                _columnsStation.put("isOperating24Hours", new TableInfo.Column("isOperating24Hours", "INTEGER", true, 0, null, 1));
                _columnsStation.put("evStationId", new TableInfo.Column("evStationId", "TEXT", false, 0, null, 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysStation = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesStation = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoStation = new TableInfo("Station", _columnsStation, _foreignKeysStation, _indicesStation);
                final TableInfo _existingStation = TableInfo.read(db, "Station");
                if (!_infoStation.equals(_existingStation)) {
                    return new RoomOpenHelper.ValidationResult(false, "Station(com.alsaria.zap.db.model.Station).\n"
                            + " Expected:\n" + _infoStation + "\n"
                            + " Found:\n" + _existingStation);
                }
                // StationFeature expects five columns. Only id and isSelected are NOT NULL.
                final HashMap<String, TableInfo.Column> _columnsStationFeature = new HashMap<String, TableInfo.Column>(5);
                _columnsStationFeature.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
                _columnsStationFeature.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, 1));
                _columnsStationFeature.put("typeId", new TableInfo.Column("typeId", "TEXT", false, 0, null, 1));
                _columnsStationFeature.put("typeName", new TableInfo.Column("typeName", "TEXT", false, 0, null, 1));
                _columnsStationFeature.put("isSelected", new TableInfo.Column("isSelected", "INTEGER", true, 0, null, 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysStationFeature = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesStationFeature = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoStationFeature = new TableInfo("StationFeature", _columnsStationFeature, _foreignKeysStationFeature, _indicesStationFeature);
                final TableInfo _existingStationFeature = TableInfo.read(db, "StationFeature");
                if (!_infoStationFeature.equals(_existingStationFeature)) {
                    return new RoomOpenHelper.ValidationResult(false, "StationFeature(com.alsaria.zap.db.model.StationFeature).\n"
                            + " Expected:\n" + _infoStationFeature + "\n"
                            + " Found:\n" + _existingStationFeature);
                }
                // StationFeatureJoin expects two columns, and both are part of the primary key.
                final HashMap<String, TableInfo.Column> _columnsStationFeatureJoin = new HashMap<String, TableInfo.Column>(2);
                // Key positions follow PRIMARY KEY(`stationId`, `featureId`): stationId gets 1 and
                // featureId gets 2. A table created as PRIMARY KEY(`featureId`, `stationId`) would
                // report the positions swapped and fail this check.
                _columnsStationFeatureJoin.put("stationId", new TableInfo.Column("stationId", "TEXT", true, 1, null, 1));
                _columnsStationFeatureJoin.put("featureId", new TableInfo.Column("featureId", "TEXT", true, 2, null, 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysStationFeatureJoin = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesStationFeatureJoin = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoStationFeatureJoin = new TableInfo("StationFeatureJoin", _columnsStationFeatureJoin, _foreignKeysStationFeatureJoin, _indicesStationFeatureJoin);
                final TableInfo _existingStationFeatureJoin = TableInfo.read(db, "StationFeatureJoin");
                if (!_infoStationFeatureJoin.equals(_existingStationFeatureJoin)) {
                    return new RoomOpenHelper.ValidationResult(false, "StationFeatureJoin(com.alsaria.zap.db.model.StationFeatureJoin).\n"
                            + " Expected:\n" + _infoStationFeatureJoin + "\n"
                            + " Found:\n" + _existingStationFeatureJoin);
                }
                // PaymentMethod expects 14 columns. isValidationRequired is the only one with a
                // default, and id and isDefault are the only other NOT NULL columns.
                final HashMap<String, TableInfo.Column> _columnsPaymentMethod = new HashMap<String, TableInfo.Column>(14);
                _columnsPaymentMethod.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
                _columnsPaymentMethod.put("token", new TableInfo.Column("token", "TEXT", false, 0, null, 1));
                _columnsPaymentMethod.put("isDefault", new TableInfo.Column("isDefault", "INTEGER", true, 0, null, 1));
                _columnsPaymentMethod.put("scheme", new TableInfo.Column("scheme", "TEXT", false, 0, null, 1));
                _columnsPaymentMethod.put("holderName", new TableInfo.Column("holderName", "TEXT", false, 0, null, 1));
                _columnsPaymentMethod.put("cardLastFour", new TableInfo.Column("cardLastFour", "TEXT", false, 0, null, 1));
                _columnsPaymentMethod.put("firstEightDigits", new TableInfo.Column("firstEightDigits", "TEXT", false, 0, null, 1));
                _columnsPaymentMethod.put("firstSixDigits", new TableInfo.Column("firstSixDigits", "TEXT", false, 0, null, 1));
                _columnsPaymentMethod.put("expiryDate", new TableInfo.Column("expiryDate", "TEXT", false, 0, null, 1));
                _columnsPaymentMethod.put("expiryMonth", new TableInfo.Column("expiryMonth", "INTEGER", false, 0, null, 1));
                _columnsPaymentMethod.put("expiryYear", new TableInfo.Column("expiryYear", "INTEGER", false, 0, null, 1));
                _columnsPaymentMethod.put("issuingBank", new TableInfo.Column("issuingBank", "TEXT", false, 0, null, 1));
                _columnsPaymentMethod.put("paymentType", new TableInfo.Column("paymentType", "TEXT", false, 0, null, 1));
                _columnsPaymentMethod.put("isValidationRequired", new TableInfo.Column("isValidationRequired", "INTEGER", true, 0, "0", 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysPaymentMethod = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesPaymentMethod = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoPaymentMethod = new TableInfo("PaymentMethod", _columnsPaymentMethod, _foreignKeysPaymentMethod, _indicesPaymentMethod);
                final TableInfo _existingPaymentMethod = TableInfo.read(db, "PaymentMethod");
                if (!_infoPaymentMethod.equals(_existingPaymentMethod)) {
                    return new RoomOpenHelper.ValidationResult(false, "PaymentMethod(com.alsaria.zap.db.model.PaymentMethod).\n"
                            + " Expected:\n" + _infoPaymentMethod + "\n"
                            + " Found:\n" + _existingPaymentMethod);
                }
                // PaymentTransaction is the widest table, at 60 columns. Ten of them are NOT NULL:
                // id, accountId, amount, status, type, createdAt, isFilter, isMesra, isRefunded
                // and isPartiallyRefunded.
                final HashMap<String, TableInfo.Column> _columnsPaymentTransaction = new HashMap<String, TableInfo.Column>(60);
                _columnsPaymentTransaction.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
                _columnsPaymentTransaction.put("walletId", new TableInfo.Column("walletId", "TEXT", false, 0, null, 1));
                _columnsPaymentTransaction.put("accountId", new TableInfo.Column("accountId", "TEXT", true, 0, null, 1));
                // amount is expected as NOT NULL TEXT. Declaring it INTEGER or REAL in a migration
                // would change its type and fail validation.
                _columnsPaymentTransaction.put("amount", new TableInfo.Column("amount", "TEXT", true, 0, null, 1));
                _columnsPaymentTransaction.put("status", new TableInfo.Column("status", "TEXT", true, 0, null, 1));
                _columnsPaymentTransaction.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, 1));
                _columnsPaymentTransaction.put("createdAt", new TableInfo.Column("createdAt", "INTEGER", true, 0, null, 1));
                _columnsPaymentTransaction.put("orderId", new TableInfo.Column("orderId", "TEXT", false, 0, null, 1));
                _columnsPaymentTransaction.put("subtype", new TableInfo.Column("subtype", "TEXT", false, 0, null, 1));
                _columnsPaymentTransaction.put("descriptor", new TableInfo.Column("descriptor", "TEXT", false, 0, null, 1));
                _columnsPaymentTransaction.put("stationId", new TableInfo.Column("stationId", "TEXT", false, 0, null, 1));
                _columnsPaymentTransaction.put("stationName", new TableInfo.Column("stationName", "TEXT", false, 0, null, 1));
                _columnsPaymentTransaction.put("creditCardSchema", new TableInfo.Column("creditCardSchema", "TEXT", false, 0, null, 1));
                _columnsPaymentTransaction.put("creditCardLastFourDigits", new TableInfo.Column("creditCardLastFourDigits", "TEXT", false, 0, null, 1));
                _columnsPaymentTransaction.put("walletBalance", new TableInfo.Column("walletBalance", "TEXT", false, 0, null, 1));
                _columnsPaymentTransaction.put("referenceType", new TableInfo.Column("referenceType", "TEXT", false, 0, null, 1));
                _columnsPaymentTransaction.put("kipleTransactionId", new TableInfo.Column("kipleTransactionId", "TEXT", false, 0, null, 1));
                _columnsPaymentTransaction.put("expiryDate", new TableInfo.Column("expiryDate", "INTEGER", false, 0, null, 1));
                _columnsPaymentTransaction.put("voucherCode", new TableInfo.Column("voucherCode", "TEXT", false, 0, null, 1));
                _columnsPaymentTransaction.put("paymentMethod", new TableInfo.Column("paymentMethod", "TEXT", false, 0, null, 1));
                _columnsPaymentTransaction.put("paymentSubmethod", new TableInfo.Column("paymentSubmethod", "TEXT", false, 0, null, 1));
                _columnsPaymentTransaction.put("relatedTransactions", new TableInfo.Column("relatedTransactions", "TEXT", false, 0, null, 1));
                _columnsPaymentTransaction.put("isFilter", new TableInfo.Column("isFilter", "INTEGER", true, 0, null, 1));
                _columnsPaymentTransaction.put("referenceId", new TableInfo.Column("referenceId", "TEXT", false, 0, null, 1));
                _columnsPaymentTransaction.put("merchantName", new TableInfo.Column("merchantName", "TEXT", false, 0, null, 1));
                _columnsPaymentTransaction.put("subMerchantName", new TableInfo.Column("subMerchantName", "TEXT", false, 0, null, 1));
                _columnsPaymentTransaction.put("locationName", new TableInfo.Column("locationName", "TEXT", false, 0, null, 1));
                _columnsPaymentTransaction.put("streetParkingReceiptSuffix", new TableInfo.Column("streetParkingReceiptSuffix", "TEXT", false, 0, null, 1));
                _columnsPaymentTransaction.put("parkingType", new TableInfo.Column("parkingType", "TEXT", false, 0, null, 1));
                _columnsPaymentTransaction.put("serviceTypeName", new TableInfo.Column("serviceTypeName", "TEXT", false, 0, null, 1));
                _columnsPaymentTransaction.put("serviceTypeNameTranslation", new TableInfo.Column("serviceTypeNameTranslation", "TEXT", false, 0, null, 1));
                _columnsPaymentTransaction.put("circleId", new TableInfo.Column("circleId", "TEXT", false, 0, null, 1));
                _columnsPaymentTransaction.put("circleOwnerId", new TableInfo.Column("circleOwnerId", "TEXT", false, 0, null, 1));
                _columnsPaymentTransaction.put("partnerOrderId", new TableInfo.Column("partnerOrderId", "TEXT", false, 0, null, 1));
                _columnsPaymentTransaction.put("posType", new TableInfo.Column("posType", "TEXT", false, 0, null, 1));
                _columnsPaymentTransaction.put("isMesra", new TableInfo.Column("isMesra", "INTEGER", true, 0, null, 1));
                _columnsPaymentTransaction.put("storeName", new TableInfo.Column("storeName", "TEXT", false, 0, null, 1));
                _columnsPaymentTransaction.put("paymentMethodData", new TableInfo.Column("paymentMethodData", "TEXT", false, 0, null, 1));
                _columnsPaymentTransaction.put("flags", new TableInfo.Column("flags", "TEXT", false, 0, null, 1));
                _columnsPaymentTransaction.put("subMerchant", new TableInfo.Column("subMerchant", "TEXT", false, 0, null, 1));
                _columnsPaymentTransaction.put("smartpayAutoTopUp", new TableInfo.Column("smartpayAutoTopUp", "INTEGER", false, 0, null, 1));
                _columnsPaymentTransaction.put("userId", new TableInfo.Column("userId", "TEXT", false, 0, null, 1));
                _columnsPaymentTransaction.put("topupTimeout", new TableInfo.Column("topupTimeout", "INTEGER", false, 0, null, 1));
                _columnsPaymentTransaction.put("isTransactionReQuery", new TableInfo.Column("isTransactionReQuery", "INTEGER", false, 0, null, 1));
                _columnsPaymentTransaction.put("isDunningInProgress", new TableInfo.Column("isDunningInProgress", "INTEGER", false, 0, null, 1));
                _columnsPaymentTransaction.put("isDunningTransaction", new TableInfo.Column("isDunningTransaction", "INTEGER", false, 0, null, 1));
                _columnsPaymentTransaction.put("campaignName", new TableInfo.Column("campaignName", "TEXT", false, 0, null, 1));
                // isRefunded and isPartiallyRefunded are the two PaymentTransaction columns with a
                // "0" default, mirroring their DEFAULT 0 in the CREATE statement.
                _columnsPaymentTransaction.put("isRefunded", new TableInfo.Column("isRefunded", "INTEGER", true, 0, "0", 1));
                _columnsPaymentTransaction.put("isPartiallyRefunded", new TableInfo.Column("isPartiallyRefunded", "INTEGER", true, 0, "0", 1));
                _columnsPaymentTransaction.put("recipientName", new TableInfo.Column("recipientName", "TEXT", false, 0, null, 1));
                _columnsPaymentTransaction.put("recipientId", new TableInfo.Column("recipientId", "TEXT", false, 0, null, 1));
                _columnsPaymentTransaction.put("subRecipientName", new TableInfo.Column("subRecipientName", "TEXT", false, 0, null, 1));
                _columnsPaymentTransaction.put("subRecipientId", new TableInfo.Column("subRecipientId", "TEXT", false, 0, null, 1));
                _columnsPaymentTransaction.put("transferType", new TableInfo.Column("transferType", "TEXT", false, 0, null, 1));
                _columnsPaymentTransaction.put("transactionUid", new TableInfo.Column("transactionUid", "TEXT", false, 0, null, 1));
                _columnsPaymentTransaction.put("subSenderName", new TableInfo.Column("subSenderName", "TEXT", false, 0, null, 1));
                _columnsPaymentTransaction.put("subSenderId", new TableInfo.Column("subSenderId", "TEXT", false, 0, null, 1));
                _columnsPaymentTransaction.put("dealName", new TableInfo.Column("dealName", "TEXT", false, 0, null, 1));
                _columnsPaymentTransaction.put("setelFeeAmount", new TableInfo.Column("setelFeeAmount", "TEXT", false, 0, null, 1));
                _columnsPaymentTransaction.put("setelFeePercent", new TableInfo.Column("setelFeePercent", "TEXT", false, 0, null, 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysPaymentTransaction = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesPaymentTransaction = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoPaymentTransaction = new TableInfo("PaymentTransaction", _columnsPaymentTransaction, _foreignKeysPaymentTransaction, _indicesPaymentTransaction);
                final TableInfo _existingPaymentTransaction = TableInfo.read(db, "PaymentTransaction");
                if (!_infoPaymentTransaction.equals(_existingPaymentTransaction)) {
                    return new RoomOpenHelper.ValidationResult(false, "PaymentTransaction(com.alsaria.zap.db.model.PaymentTransaction).\n"
                            + " Expected:\n" + _infoPaymentTransaction + "\n"
                            + " Found:\n" + _existingPaymentTransaction);
                }
                // LoyaltyTransaction expects 29 columns. Only id, state, issuedBy and type are NOT
                // NULL, so even createdAt and amount may be stored as null.
                final HashMap<String, TableInfo.Column> _columnsLoyaltyTransaction = new HashMap<String, TableInfo.Column>(29);
                _columnsLoyaltyTransaction.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
                _columnsLoyaltyTransaction.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, 1));
                _columnsLoyaltyTransaction.put("createdAt", new TableInfo.Column("createdAt", "INTEGER", false, 0, null, 1));
                _columnsLoyaltyTransaction.put("amount", new TableInfo.Column("amount", "INTEGER", false, 0, null, 1));
                _columnsLoyaltyTransaction.put("deductedPoints", new TableInfo.Column("deductedPoints", "INTEGER", false, 0, null, 1));
                _columnsLoyaltyTransaction.put("state", new TableInfo.Column("state", "TEXT", true, 0, null, 1));
                _columnsLoyaltyTransaction.put("issuedBy", new TableInfo.Column("issuedBy", "TEXT", true, 0, null, 1));
                _columnsLoyaltyTransaction.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, 1));
                _columnsLoyaltyTransaction.put("senderCardNumber", new TableInfo.Column("senderCardNumber", "TEXT", false, 0, null, 1));
                _columnsLoyaltyTransaction.put("receiverCardNumber", new TableInfo.Column("receiverCardNumber", "TEXT", false, 0, null, 1));
                _columnsLoyaltyTransaction.put("senderBalance", new TableInfo.Column("senderBalance", "INTEGER", false, 0, null, 1));
                _columnsLoyaltyTransaction.put("receiverBalance", new TableInfo.Column("receiverBalance", "INTEGER", false, 0, null, 1));
                _columnsLoyaltyTransaction.put("merchantId", new TableInfo.Column("merchantId", "TEXT", false, 0, null, 1));
                _columnsLoyaltyTransaction.put("merchantName", new TableInfo.Column("merchantName", "TEXT", false, 0, null, 1));
                _columnsLoyaltyTransaction.put("failureReason", new TableInfo.Column("failureReason", "TEXT", false, 0, null, 1));
                _columnsLoyaltyTransaction.put("updatedAt", new TableInfo.Column("updatedAt", "INTEGER", false, 0, null, 1));
                _columnsLoyaltyTransaction.put("tags", new TableInfo.Column("tags", "TEXT", false, 0, null, 1));
                _columnsLoyaltyTransaction.put("previousTransactionId", new TableInfo.Column("previousTransactionId", "TEXT", false, 0, null, 1));
                _columnsLoyaltyTransaction.put("relatedTransactionId", new TableInfo.Column("relatedTransactionId", "TEXT", false, 0, null, 1));
                _columnsLoyaltyTransaction.put("vendorTransactionId", new TableInfo.Column("vendorTransactionId", "TEXT", false, 0, null, 1));
                _columnsLoyaltyTransaction.put("referenceId", new TableInfo.Column("referenceId", "TEXT", false, 0, null, 1));
                _columnsLoyaltyTransaction.put("referenceType", new TableInfo.Column("referenceType", "TEXT", false, 0, null, 1));
                // The six point and amount figures from referenceAmount on are REAL and nullable,
                // while the balances above them are INTEGER.
                _columnsLoyaltyTransaction.put("referenceAmount", new TableInfo.Column("referenceAmount", "REAL", false, 0, null, 1));
                _columnsLoyaltyTransaction.put("fuelVolume", new TableInfo.Column("fuelVolume", "REAL", false, 0, null, 1));
                _columnsLoyaltyTransaction.put("vendorPointAmount", new TableInfo.Column("vendorPointAmount", "REAL", false, 0, null, 1));
                _columnsLoyaltyTransaction.put("vendorPointMultiplier", new TableInfo.Column("vendorPointMultiplier", "REAL", false, 0, null, 1));
                _columnsLoyaltyTransaction.put("bonusPointAmount", new TableInfo.Column("bonusPointAmount", "REAL", false, 0, null, 1));
                _columnsLoyaltyTransaction.put("bonusPointMultiplier", new TableInfo.Column("bonusPointMultiplier", "REAL", false, 0, null, 1));
                _columnsLoyaltyTransaction.put("membershipTierTitle", new TableInfo.Column("membershipTierTitle", "TEXT", false, 0, null, 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysLoyaltyTransaction = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesLoyaltyTransaction = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoLoyaltyTransaction = new TableInfo("LoyaltyTransaction", _columnsLoyaltyTransaction, _foreignKeysLoyaltyTransaction, _indicesLoyaltyTransaction);
                final TableInfo _existingLoyaltyTransaction = TableInfo.read(db, "LoyaltyTransaction");
                if (!_infoLoyaltyTransaction.equals(_existingLoyaltyTransaction)) {
                    return new RoomOpenHelper.ValidationResult(false, "LoyaltyTransaction(com.alsaria.zap.db.model.LoyaltyTransaction).\n"
                            + " Expected:\n" + _infoLoyaltyTransaction + "\n"
                            + " Found:\n" + _existingLoyaltyTransaction);
                }
                // Wallet expects 33 columns. Nine are NOT NULL (id, type, priority, status,
                // cardStatus, isActive, isBlocked, ownerWalletType and isMaintenance), and only
                // isMaintenance carries a "0" default.
                final HashMap<String, TableInfo.Column> _columnsWallet = new HashMap<String, TableInfo.Column>(33);
                _columnsWallet.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
                _columnsWallet.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, 1));
                _columnsWallet.put("priority", new TableInfo.Column("priority", "INTEGER", true, 0, null, 1));
                _columnsWallet.put("status", new TableInfo.Column("status", "TEXT", true, 0, null, 1));
                _columnsWallet.put("balance", new TableInfo.Column("balance", "INTEGER", false, 0, null, 1));
                _columnsWallet.put("subWalletName", new TableInfo.Column("subWalletName", "TEXT", false, 0, null, 1));
                _columnsWallet.put("subWalletIconUrl", new TableInfo.Column("subWalletIconUrl", "TEXT", false, 0, null, 1));
                _columnsWallet.put("subWalletDescription", new TableInfo.Column("subWalletDescription", "TEXT", false, 0, null, 1));
                _columnsWallet.put("cardNumber", new TableInfo.Column("cardNumber", "TEXT", false, 0, null, 1));
                _columnsWallet.put("cardExpiry", new TableInfo.Column("cardExpiry", "TEXT", false, 0, null, 1));
                _columnsWallet.put("expiryMonth", new TableInfo.Column("expiryMonth", "INTEGER", false, 0, null, 1));
                _columnsWallet.put("expiryYear", new TableInfo.Column("expiryYear", "INTEGER", false, 0, null, 1));
                _columnsWallet.put("cardLastFour", new TableInfo.Column("cardLastFour", "TEXT", false, 0, null, 1));
                _columnsWallet.put("cardId", new TableInfo.Column("cardId", "TEXT", false, 0, null, 1));
                _columnsWallet.put("scheme", new TableInfo.Column("scheme", "TEXT", false, 0, null, 1));
                _columnsWallet.put("issuingBank", new TableInfo.Column("issuingBank", "TEXT", false, 0, null, 1));
                _columnsWallet.put("paymentType", new TableInfo.Column("paymentType", "TEXT", false, 0, null, 1));
                _columnsWallet.put("cardStatus", new TableInfo.Column("cardStatus", "TEXT", true, 0, null, 1));
                _columnsWallet.put("fleetCardExpirationStatus", new TableInfo.Column("fleetCardExpirationStatus", "TEXT", false, 0, null, 1));
                _columnsWallet.put("companyEmbossName", new TableInfo.Column("companyEmbossName", "TEXT", false, 0, null, 1));
                _columnsWallet.put("cardlessSmartpayDisplaySettingType", new TableInfo.Column("cardlessSmartpayDisplaySettingType", "TEXT", false, 0, null, 1));
                _columnsWallet.put("cardlessSmartpayDisplaySettingValue", new TableInfo.Column("cardlessSmartpayDisplaySettingValue", "TEXT", false, 0, null, 1));
                _columnsWallet.put("cardlessSmartpayDisplaySettingAmount", new TableInfo.Column("cardlessSmartpayDisplaySettingAmount", "INTEGER", false, 0, null, 1));
                _columnsWallet.put("smartpayAccountPlan", new TableInfo.Column("smartpayAccountPlan", "TEXT", false, 0, null, 1));
                _columnsWallet.put("smartpayAccountOverdue", new TableInfo.Column("smartpayAccountOverdue", "INTEGER", false, 0, null, 1));
                // isEnabled is nullable INTEGER, while isActive and isBlocked below are NOT NULL,
                // so a row can hold null here but not there.
                _columnsWallet.put("isEnabled", new TableInfo.Column("isEnabled", "INTEGER", false, 0, null, 1));
                _columnsWallet.put("isActive", new TableInfo.Column("isActive", "INTEGER", true, 0, null, 1));
                _columnsWallet.put("isBlocked", new TableInfo.Column("isBlocked", "INTEGER", true, 0, null, 1));
                _columnsWallet.put("circleOwnerId", new TableInfo.Column("circleOwnerId", "TEXT", false, 0, null, 1));
                _columnsWallet.put("circleId", new TableInfo.Column("circleId", "TEXT", false, 0, null, 1));
                _columnsWallet.put("circlePaymentMethodName", new TableInfo.Column("circlePaymentMethodName", "TEXT", false, 0, null, 1));
                _columnsWallet.put("ownerWalletType", new TableInfo.Column("ownerWalletType", "TEXT", true, 0, null, 1));
                _columnsWallet.put("isMaintenance", new TableInfo.Column("isMaintenance", "INTEGER", true, 0, "0", 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysWallet = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesWallet = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoWallet = new TableInfo("Wallet", _columnsWallet, _foreignKeysWallet, _indicesWallet);
                final TableInfo _existingWallet = TableInfo.read(db, "Wallet");
                if (!_infoWallet.equals(_existingWallet)) {
                    return new RoomOpenHelper.ValidationResult(false, "Wallet(com.alsaria.zap.db.model.Wallet).\n"
                            + " Expected:\n" + _infoWallet + "\n"
                            + " Found:\n" + _existingWallet);
                }
                // ExternalClaimDetails expects five columns. Every column except receiptImageUrl
                // is NOT NULL, and pointsEarned is TEXT rather than a number.
                final HashMap<String, TableInfo.Column> _columnsExternalClaimDetails = new HashMap<String, TableInfo.Column>(5);
                _columnsExternalClaimDetails.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
                _columnsExternalClaimDetails.put("submissionDate", new TableInfo.Column("submissionDate", "INTEGER", true, 0, null, 1));
                _columnsExternalClaimDetails.put("status", new TableInfo.Column("status", "TEXT", true, 0, null, 1));
                _columnsExternalClaimDetails.put("pointsEarned", new TableInfo.Column("pointsEarned", "TEXT", true, 0, null, 1));
                _columnsExternalClaimDetails.put("receiptImageUrl", new TableInfo.Column("receiptImageUrl", "TEXT", false, 0, null, 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysExternalClaimDetails = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesExternalClaimDetails = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoExternalClaimDetails = new TableInfo("ExternalClaimDetails", _columnsExternalClaimDetails, _foreignKeysExternalClaimDetails, _indicesExternalClaimDetails);
                final TableInfo _existingExternalClaimDetails = TableInfo.read(db, "ExternalClaimDetails");
                if (!_infoExternalClaimDetails.equals(_existingExternalClaimDetails)) {
                    // The class named in this message sits in a different package from the other
                    // entities listed, so search that package when the report points at this
                    // table.
                    return new RoomOpenHelper.ValidationResult(false, "ExternalClaimDetails(com.alsaria.zap.fuel.purchase.external.claims.history.ExternalClaimDetails).\n"
                            + " Expected:\n" + _infoExternalClaimDetails + "\n"
                            + " Found:\n" + _existingExternalClaimDetails);
                }
                // AppVariable expects two NOT NULL TEXT columns, keyed on key.
                final HashMap<String, TableInfo.Column> _columnsAppVariable = new HashMap<String, TableInfo.Column>(2);
                _columnsAppVariable.put("key", new TableInfo.Column("key", "TEXT", true, 1, null, 1));
                _columnsAppVariable.put("appVariableContent", new TableInfo.Column("appVariableContent", "TEXT", true, 0, null, 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysAppVariable = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesAppVariable = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoAppVariable = new TableInfo("AppVariable", _columnsAppVariable, _foreignKeysAppVariable, _indicesAppVariable);
                final TableInfo _existingAppVariable = TableInfo.read(db, "AppVariable");
                if (!_infoAppVariable.equals(_existingAppVariable)) {
                    return new RoomOpenHelper.ValidationResult(false, "AppVariable(com.alsaria.zap.db.model.AppVariable).\n"
                            + " Expected:\n" + _infoAppVariable + "\n"
                            + " Found:\n" + _existingAppVariable);
                }
                // StoreInfo expects nine columns. status, isMesra and hasCookingGas are NOT NULL
                // with no defaults.
                final HashMap<String, TableInfo.Column> _columnsStoreInfo = new HashMap<String, TableInfo.Column>(9);
                _columnsStoreInfo.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
                _columnsStoreInfo.put("stationId", new TableInfo.Column("stationId", "TEXT", false, 0, null, 1));
                _columnsStoreInfo.put("stationName", new TableInfo.Column("stationName", "TEXT", false, 0, null, 1));
                _columnsStoreInfo.put("status", new TableInfo.Column("status", "TEXT", true, 0, null, 1));
                _columnsStoreInfo.put("isMesra", new TableInfo.Column("isMesra", "INTEGER", true, 0, null, 1));
                _columnsStoreInfo.put("triggers", new TableInfo.Column("triggers", "TEXT", false, 0, null, 1));
                _columnsStoreInfo.put("logo", new TableInfo.Column("logo", "TEXT", false, 0, null, 1));
                _columnsStoreInfo.put("operatingHours", new TableInfo.Column("operatingHours", "TEXT", false, 0, null, 1));
                _columnsStoreInfo.put("hasCookingGas", new TableInfo.Column("hasCookingGas", "INTEGER", true, 0, null, 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysStoreInfo = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesStoreInfo = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoStoreInfo = new TableInfo("StoreInfo", _columnsStoreInfo, _foreignKeysStoreInfo, _indicesStoreInfo);
                final TableInfo _existingStoreInfo = TableInfo.read(db, "StoreInfo");
                if (!_infoStoreInfo.equals(_existingStoreInfo)) {
                    return new RoomOpenHelper.ValidationResult(false, "StoreInfo(com.alsaria.zap.db.model.StoreInfo).\n"
                            + " Expected:\n" + _infoStoreInfo + "\n"
                            + " Found:\n" + _existingStoreInfo);
                }
                // UserPreferences expects six columns. The three preference texts may be null, but
                // createdAt and updatedAt are NOT NULL INTEGER.
                final HashMap<String, TableInfo.Column> _columnsUserPreferences = new HashMap<String, TableInfo.Column>(6);
                _columnsUserPreferences.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
                _columnsUserPreferences.put("personalisedFuellingPreference", new TableInfo.Column("personalisedFuellingPreference", "TEXT", false, 0, null, 1));
                _columnsUserPreferences.put("personalisedTopupPreference", new TableInfo.Column("personalisedTopupPreference", "TEXT", false, 0, null, 1));
                _columnsUserPreferences.put("personalisedContentFeedOnboardingPreference", new TableInfo.Column("personalisedContentFeedOnboardingPreference", "TEXT", false, 0, null, 1));
                _columnsUserPreferences.put("createdAt", new TableInfo.Column("createdAt", "INTEGER", true, 0, null, 1));
                _columnsUserPreferences.put("updatedAt", new TableInfo.Column("updatedAt", "INTEGER", true, 0, null, 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysUserPreferences = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesUserPreferences = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoUserPreferences = new TableInfo("UserPreferences", _columnsUserPreferences, _foreignKeysUserPreferences, _indicesUserPreferences);
                final TableInfo _existingUserPreferences = TableInfo.read(db, "UserPreferences");
                if (!_infoUserPreferences.equals(_existingUserPreferences)) {
                    return new RoomOpenHelper.ValidationResult(false, "UserPreferences(com.alsaria.zap.db.model.UserPreferences).\n"
                            + " Expected:\n" + _infoUserPreferences + "\n"
                            + " Found:\n" + _existingUserPreferences);
                }
                // Place expects 29 columns. Its three flags isDataLinkedWithService,
                // isSyncedWithOperationHours and isOperating24Hours are NOT NULL with a "0"
                // default, and the coordinates and geofence values are NOT NULL REAL.
                final HashMap<String, TableInfo.Column> _columnsPlace = new HashMap<String, TableInfo.Column>(29);
                _columnsPlace.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
                _columnsPlace.put("placeId", new TableInfo.Column("placeId", "TEXT", false, 0, null, 1));
                _columnsPlace.put("displayName", new TableInfo.Column("displayName", "TEXT", false, 0, null, 1));
                _columnsPlace.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, 1));
                _columnsPlace.put("status", new TableInfo.Column("status", "TEXT", true, 0, null, 1));
                _columnsPlace.put("placeTypeId", new TableInfo.Column("placeTypeId", "TEXT", false, 0, null, 1));
                _columnsPlace.put("type", new TableInfo.Column("type", "TEXT", false, 0, null, 1));
                _columnsPlace.put("merchantId", new TableInfo.Column("merchantId", "TEXT", false, 0, null, 1));
                _columnsPlace.put("address1", new TableInfo.Column("address1", "TEXT", false, 0, null, 1));
                _columnsPlace.put("address2", new TableInfo.Column("address2", "TEXT", false, 0, null, 1));
                _columnsPlace.put("phone", new TableInfo.Column("phone", "TEXT", false, 0, null, 1));
                _columnsPlace.put("latitude", new TableInfo.Column("latitude", "REAL", true, 0, null, 1));
                _columnsPlace.put("longitude", new TableInfo.Column("longitude", "REAL", true, 0, null, 1));
                _columnsPlace.put("geofenceLatitude", new TableInfo.Column("geofenceLatitude", "REAL", true, 0, null, 1));
                _columnsPlace.put("geofenceLongitude", new TableInfo.Column("geofenceLongitude", "REAL", true, 0, null, 1));
                _columnsPlace.put("geofenceRadius", new TableInfo.Column("geofenceRadius", "REAL", true, 0, null, 1));
                _columnsPlace.put("tags", new TableInfo.Column("tags", "TEXT", false, 0, null, 1));
                _columnsPlace.put("services", new TableInfo.Column("services", "TEXT", false, 0, null, 1));
                _columnsPlace.put("operatingHours", new TableInfo.Column("operatingHours", "TEXT", false, 0, null, 1));
                _columnsPlace.put("createdDate", new TableInfo.Column("createdDate", "INTEGER", true, 0, null, 1));
                _columnsPlace.put("updatedDate", new TableInfo.Column("updatedDate", "INTEGER", true, 0, null, 1));
                _columnsPlace.put("advertisingPin", new TableInfo.Column("advertisingPin", "TEXT", false, 0, null, 1));
                _columnsPlace.put("metadata", new TableInfo.Column("metadata", "TEXT", false, 0, null, 1));
                _columnsPlace.put("subPlaceType", new TableInfo.Column("subPlaceType", "TEXT", false, 0, null, 1));
                _columnsPlace.put("isDataLinkedWithService", new TableInfo.Column("isDataLinkedWithService", "INTEGER", true, 0, "0", 1));
                _columnsPlace.put("isSyncedWithOperationHours", new TableInfo.Column("isSyncedWithOperationHours", "INTEGER", true, 0, "0", 1));
                _columnsPlace.put("isOperating24Hours", new TableInfo.Column("isOperating24Hours", "INTEGER", true, 0, "0", 1));
                _columnsPlace.put("groupId", new TableInfo.Column("groupId", "TEXT", false, 0, null, 1));
                _columnsPlace.put("groupedPlaceName", new TableInfo.Column("groupedPlaceName", "TEXT", false, 0, null, 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysPlace = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesPlace = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoPlace = new TableInfo("Place", _columnsPlace, _foreignKeysPlace, _indicesPlace);
                final TableInfo _existingPlace = TableInfo.read(db, "Place");
                if (!_infoPlace.equals(_existingPlace)) {
                    return new RoomOpenHelper.ValidationResult(false, "Place(com.alsaria.zap.db.model.Place).\n"
                            + " Expected:\n" + _infoPlace + "\n"
                            + " Found:\n" + _existingPlace);
                }
                // PlaceType expects 14 columns. Only id, isStation, createdDate and updatedDate
                // are NOT NULL.
                final HashMap<String, TableInfo.Column> _columnsPlaceType = new HashMap<String, TableInfo.Column>(14);
                _columnsPlaceType.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
                _columnsPlaceType.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, 1));
                _columnsPlaceType.put("displayName", new TableInfo.Column("displayName", "TEXT", false, 0, null, 1));
                _columnsPlaceType.put("services", new TableInfo.Column("services", "TEXT", false, 0, null, 1));
                _columnsPlaceType.put("generalIcon", new TableInfo.Column("generalIcon", "TEXT", false, 0, null, 1));
                _columnsPlaceType.put("selectedIcon", new TableInfo.Column("selectedIcon", "TEXT", false, 0, null, 1));
                _columnsPlaceType.put("isStation", new TableInfo.Column("isStation", "INTEGER", true, 0, null, 1));
                _columnsPlaceType.put("deeplink", new TableInfo.Column("deeplink", "TEXT", false, 0, null, 1));
                _columnsPlaceType.put("insideGeofenceCtaText", new TableInfo.Column("insideGeofenceCtaText", "TEXT", false, 0, null, 1));
                _columnsPlaceType.put("outOfGeofenceCtaText", new TableInfo.Column("outOfGeofenceCtaText", "TEXT", false, 0, null, 1));
                _columnsPlaceType.put("subPlaceType", new TableInfo.Column("subPlaceType", "TEXT", false, 0, null, 1));
                _columnsPlaceType.put("placeTypeIdentifier", new TableInfo.Column("placeTypeIdentifier", "TEXT", false, 0, null, 1));
                _columnsPlaceType.put("createdDate", new TableInfo.Column("createdDate", "INTEGER", true, 0, null, 1));
                _columnsPlaceType.put("updatedDate", new TableInfo.Column("updatedDate", "INTEGER", true, 0, null, 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysPlaceType = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesPlaceType = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoPlaceType = new TableInfo("PlaceType", _columnsPlaceType, _foreignKeysPlaceType, _indicesPlaceType);
                final TableInfo _existingPlaceType = TableInfo.read(db, "PlaceType");
                if (!_infoPlaceType.equals(_existingPlaceType)) {
                    return new RoomOpenHelper.ValidationResult(false, "PlaceType(com.alsaria.zap.db.model.PlaceType).\n"
                            + " Expected:\n" + _infoPlaceType + "\n"
                            + " Found:\n" + _existingPlaceType);
                }
                // EvStation expects 21 columns. createdAt and updatedAt are NOT NULL TEXT here,
                // whereas other tables store times as INTEGER, and minKilowatt and maxKilowatt are
                // NOT NULL REAL.
                final HashMap<String, TableInfo.Column> _columnsEvStation = new HashMap<String, TableInfo.Column>(21);
                _columnsEvStation.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
                _columnsEvStation.put("vendorType", new TableInfo.Column("vendorType", "TEXT", false, 0, null, 1));
                _columnsEvStation.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
                _columnsEvStation.put("address", new TableInfo.Column("address", "TEXT", true, 0, null, 1));
                _columnsEvStation.put("latitude", new TableInfo.Column("latitude", "REAL", true, 0, null, 1));
                _columnsEvStation.put("longitude", new TableInfo.Column("longitude", "REAL", true, 0, null, 1));
                _columnsEvStation.put("geofenceLatitude", new TableInfo.Column("geofenceLatitude", "REAL", true, 0, null, 1));
                _columnsEvStation.put("geofenceLongitude", new TableInfo.Column("geofenceLongitude", "REAL", true, 0, null, 1));
                _columnsEvStation.put("geofenceRadius", new TableInfo.Column("geofenceRadius", "REAL", true, 0, null, 1));
                _columnsEvStation.put("status", new TableInfo.Column("status", "TEXT", false, 0, null, 1));
                _columnsEvStation.put("createdAt", new TableInfo.Column("createdAt", "TEXT", true, 0, null, 1));
                _columnsEvStation.put("updatedAt", new TableInfo.Column("updatedAt", "TEXT", true, 0, null, 1));
                _columnsEvStation.put("remark", new TableInfo.Column("remark", "TEXT", false, 0, null, 1));
                _columnsEvStation.put("minKilowatt", new TableInfo.Column("minKilowatt", "REAL", true, 0, null, 1));
                _columnsEvStation.put("maxKilowatt", new TableInfo.Column("maxKilowatt", "REAL", true, 0, null, 1));
                _columnsEvStation.put("connectorsAggregatedStatus", new TableInfo.Column("connectorsAggregatedStatus", "TEXT", true, 0, null, 1));
                _columnsEvStation.put("serviceFee", new TableInfo.Column("serviceFee", "REAL", false, 0, null, 1));
                _columnsEvStation.put("roamingFeePercentage", new TableInfo.Column("roamingFeePercentage", "REAL", false, 0, null, 1));
                _columnsEvStation.put("roamingFeeFlatRate", new TableInfo.Column("roamingFeeFlatRate", "REAL", false, 0, null, 1));
                _columnsEvStation.put("ctsMerchantId", new TableInfo.Column("ctsMerchantId", "TEXT", false, 0, null, 1));
                _columnsEvStation.put("shortDesc", new TableInfo.Column("shortDesc", "TEXT", false, 0, null, 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysEvStation = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesEvStation = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoEvStation = new TableInfo("EvStation", _columnsEvStation, _foreignKeysEvStation, _indicesEvStation);
                final TableInfo _existingEvStation = TableInfo.read(db, "EvStation");
                if (!_infoEvStation.equals(_existingEvStation)) {
                    return new RoomOpenHelper.ValidationResult(false, "EvStation(com.alsaria.zap.db.model.EvStation).\n"
                            + " Expected:\n" + _infoEvStation + "\n"
                            + " Found:\n" + _existingEvStation);
                }
                // LastUsedPaymentMethod expects three columns keyed on screen. paymentMethodId may
                // be null but isSetelShare may not.
                final HashMap<String, TableInfo.Column> _columnsLastUsedPaymentMethod = new HashMap<String, TableInfo.Column>(3);
                _columnsLastUsedPaymentMethod.put("screen", new TableInfo.Column("screen", "TEXT", true, 1, null, 1));
                _columnsLastUsedPaymentMethod.put("paymentMethodId", new TableInfo.Column("paymentMethodId", "TEXT", false, 0, null, 1));
                _columnsLastUsedPaymentMethod.put("isSetelShare", new TableInfo.Column("isSetelShare", "INTEGER", true, 0, null, 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysLastUsedPaymentMethod = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesLastUsedPaymentMethod = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoLastUsedPaymentMethod = new TableInfo("LastUsedPaymentMethod", _columnsLastUsedPaymentMethod, _foreignKeysLastUsedPaymentMethod, _indicesLastUsedPaymentMethod);
                final TableInfo _existingLastUsedPaymentMethod = TableInfo.read(db, "LastUsedPaymentMethod");
                if (!_infoLastUsedPaymentMethod.equals(_existingLastUsedPaymentMethod)) {
                    return new RoomOpenHelper.ValidationResult(false, "LastUsedPaymentMethod(com.alsaria.zap.db.model.LastUsedPaymentMethod).\n"
                            + " Expected:\n" + _infoLastUsedPaymentMethod + "\n"
                            + " Found:\n" + _existingLastUsedPaymentMethod);
                }
                // FuelPrice expects eight columns keyed on fuelType. Prices are INTEGER, with
                // currentPrice required and oldPrice, diff and subsidyPrice optional.
                final HashMap<String, TableInfo.Column> _columnsFuelPrice = new HashMap<String, TableInfo.Column>(8);
                _columnsFuelPrice.put("fuelType", new TableInfo.Column("fuelType", "TEXT", true, 1, null, 1));
                _columnsFuelPrice.put("startDate", new TableInfo.Column("startDate", "INTEGER", true, 0, null, 1));
                _columnsFuelPrice.put("endDate", new TableInfo.Column("endDate", "INTEGER", true, 0, null, 1));
                _columnsFuelPrice.put("currentPrice", new TableInfo.Column("currentPrice", "INTEGER", true, 0, null, 1));
                _columnsFuelPrice.put("oldPrice", new TableInfo.Column("oldPrice", "INTEGER", false, 0, null, 1));
                _columnsFuelPrice.put("diff", new TableInfo.Column("diff", "INTEGER", false, 0, null, 1));
                _columnsFuelPrice.put("isPreferred", new TableInfo.Column("isPreferred", "INTEGER", true, 0, null, 1));
                _columnsFuelPrice.put("subsidyPrice", new TableInfo.Column("subsidyPrice", "INTEGER", false, 0, null, 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysFuelPrice = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesFuelPrice = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoFuelPrice = new TableInfo("FuelPrice", _columnsFuelPrice, _foreignKeysFuelPrice, _indicesFuelPrice);
                final TableInfo _existingFuelPrice = TableInfo.read(db, "FuelPrice");
                if (!_infoFuelPrice.equals(_existingFuelPrice)) {
                    return new RoomOpenHelper.ValidationResult(false, "FuelPrice(com.alsaria.zap.db.model.FuelPrice).\n"
                            + " Expected:\n" + _infoFuelPrice + "\n"
                            + " Found:\n" + _existingFuelPrice);
                }
                // VehicleEntity expects 20 columns keyed on vehicleId rather than id. Only the key
                // and lastUsed (default "0") are NOT NULL, so every other vehicle detail may be
                // null.
                final HashMap<String, TableInfo.Column> _columnsVehicleEntity = new HashMap<String, TableInfo.Column>(20);
                _columnsVehicleEntity.put("vehicleId", new TableInfo.Column("vehicleId", "TEXT", true, 1, null, 1));
                _columnsVehicleEntity.put("ownerId", new TableInfo.Column("ownerId", "TEXT", false, 0, null, 1));
                _columnsVehicleEntity.put("vehicleNumber", new TableInfo.Column("vehicleNumber", "TEXT", false, 0, null, 1));
                _columnsVehicleEntity.put("vehicleColor", new TableInfo.Column("vehicleColor", "TEXT", false, 0, null, 1));
                _columnsVehicleEntity.put("vehicleBrandId", new TableInfo.Column("vehicleBrandId", "INTEGER", false, 0, null, 1));
                _columnsVehicleEntity.put("vehicleBrand", new TableInfo.Column("vehicleBrand", "TEXT", false, 0, null, 1));
                _columnsVehicleEntity.put("vehicleBrandLogo", new TableInfo.Column("vehicleBrandLogo", "TEXT", false, 0, null, 1));
                _columnsVehicleEntity.put("vehicleModelId", new TableInfo.Column("vehicleModelId", "INTEGER", false, 0, null, 1));
                _columnsVehicleEntity.put("vehicleModel", new TableInfo.Column("vehicleModel", "TEXT", false, 0, null, 1));
                _columnsVehicleEntity.put("engineCapacity", new TableInfo.Column("engineCapacity", "REAL", false, 0, null, 1));
                _columnsVehicleEntity.put("engineCapacityUnit", new TableInfo.Column("engineCapacityUnit", "TEXT", false, 0, null, 1));
                _columnsVehicleEntity.put("vehicleType", new TableInfo.Column("vehicleType", "TEXT", false, 0, null, 1));
                _columnsVehicleEntity.put("engineType", new TableInfo.Column("engineType", "TEXT", false, 0, null, 1));
                _columnsVehicleEntity.put("lastOdometer", new TableInfo.Column("lastOdometer", "INTEGER", false, 0, null, 1));
                _columnsVehicleEntity.put("fullTankLimitAmount", new TableInfo.Column("fullTankLimitAmount", "INTEGER", false, 0, null, 1));
                _columnsVehicleEntity.put("fullTankLimitLitres", new TableInfo.Column("fullTankLimitLitres", "INTEGER", false, 0, null, 1));
                _columnsVehicleEntity.put("connectors", new TableInfo.Column("connectors", "TEXT", false, 0, null, 1));
                _columnsVehicleEntity.put("isPrimaryVehicle", new TableInfo.Column("isPrimaryVehicle", "INTEGER", false, 0, null, 1));
                _columnsVehicleEntity.put("isComplete", new TableInfo.Column("isComplete", "INTEGER", false, 0, null, 1));
                _columnsVehicleEntity.put("lastUsed", new TableInfo.Column("lastUsed", "INTEGER", true, 0, "0", 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysVehicleEntity = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesVehicleEntity = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoVehicleEntity = new TableInfo("VehicleEntity", _columnsVehicleEntity, _foreignKeysVehicleEntity, _indicesVehicleEntity);
                final TableInfo _existingVehicleEntity = TableInfo.read(db, "VehicleEntity");
                if (!_infoVehicleEntity.equals(_existingVehicleEntity)) {
                    return new RoomOpenHelper.ValidationResult(false, "VehicleEntity(com.alsaria.zap.db.model.VehicleEntity).\n"
                            + " Expected:\n" + _infoVehicleEntity + "\n"
                            + " Found:\n" + _existingVehicleEntity);
                }
                // ParkingTransactionSubmittedRating expects two NOT NULL columns keyed on
                // sessionId.
                final HashMap<String, TableInfo.Column> _columnsParkingTransactionSubmittedRating = new HashMap<String, TableInfo.Column>(2);
                _columnsParkingTransactionSubmittedRating.put("sessionId", new TableInfo.Column("sessionId", "TEXT", true, 1, null, 1));
                _columnsParkingTransactionSubmittedRating.put("rating", new TableInfo.Column("rating", "INTEGER", true, 0, null, 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysParkingTransactionSubmittedRating = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesParkingTransactionSubmittedRating = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoParkingTransactionSubmittedRating = new TableInfo("ParkingTransactionSubmittedRating", _columnsParkingTransactionSubmittedRating, _foreignKeysParkingTransactionSubmittedRating, _indicesParkingTransactionSubmittedRating);
                final TableInfo _existingParkingTransactionSubmittedRating = TableInfo.read(db, "ParkingTransactionSubmittedRating");
                if (!_infoParkingTransactionSubmittedRating.equals(_existingParkingTransactionSubmittedRating)) {
                    return new RoomOpenHelper.ValidationResult(false, "ParkingTransactionSubmittedRating(com.alsaria.zap.db.model.ParkingTransactionSubmittedRating).\n"
                            + " Expected:\n" + _infoParkingTransactionSubmittedRating + "\n"
                            + " Found:\n" + _existingParkingTransactionSubmittedRating);
                }
                // DuitNowProxy expects 11 columns. proxyName, proxyType, transferCount and
                // lastTransferDate are NOT NULL without defaults, and isUnderMaintenance defaults
                // to "0".
                final HashMap<String, TableInfo.Column> _columnsDuitNowProxy = new HashMap<String, TableInfo.Column>(11);
                _columnsDuitNowProxy.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
                _columnsDuitNowProxy.put("proxyName", new TableInfo.Column("proxyName", "TEXT", true, 0, null, 1));
                _columnsDuitNowProxy.put("proxyType", new TableInfo.Column("proxyType", "TEXT", true, 0, null, 1));
                _columnsDuitNowProxy.put("contactId", new TableInfo.Column("contactId", "TEXT", false, 0, null, 1));
                _columnsDuitNowProxy.put("passportCountryName", new TableInfo.Column("passportCountryName", "TEXT", false, 0, null, 1));
                _columnsDuitNowProxy.put("institutionId", new TableInfo.Column("institutionId", "TEXT", false, 0, null, 1));
                _columnsDuitNowProxy.put("institutionName", new TableInfo.Column("institutionName", "TEXT", false, 0, null, 1));
                _columnsDuitNowProxy.put("logoUrl", new TableInfo.Column("logoUrl", "TEXT", false, 0, null, 1));
                _columnsDuitNowProxy.put("transferCount", new TableInfo.Column("transferCount", "INTEGER", true, 0, null, 1));
                _columnsDuitNowProxy.put("lastTransferDate", new TableInfo.Column("lastTransferDate", "INTEGER", true, 0, null, 1));
                _columnsDuitNowProxy.put("isUnderMaintenance", new TableInfo.Column("isUnderMaintenance", "INTEGER", true, 0, "0", 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysDuitNowProxy = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesDuitNowProxy = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoDuitNowProxy = new TableInfo("DuitNowProxy", _columnsDuitNowProxy, _foreignKeysDuitNowProxy, _indicesDuitNowProxy);
                final TableInfo _existingDuitNowProxy = TableInfo.read(db, "DuitNowProxy");
                if (!_infoDuitNowProxy.equals(_existingDuitNowProxy)) {
                    return new RoomOpenHelper.ValidationResult(false, "DuitNowProxy(com.alsaria.zap.db.model.DuitNowProxy).\n"
                            + " Expected:\n" + _infoDuitNowProxy + "\n"
                            + " Found:\n" + _existingDuitNowProxy);
                }
                // CafeMesraStoreInfo expects 16 columns. latitude and longitude are NOT NULL REAL,
                // but its geofence columns are nullable, unlike the geofence columns of Station
                // and Place.
                final HashMap<String, TableInfo.Column> _columnsCafeMesraStoreInfo = new HashMap<String, TableInfo.Column>(16);
                _columnsCafeMesraStoreInfo.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
                _columnsCafeMesraStoreInfo.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, 1));
                _columnsCafeMesraStoreInfo.put("address", new TableInfo.Column("address", "TEXT", false, 0, null, 1));
                _columnsCafeMesraStoreInfo.put("latitude", new TableInfo.Column("latitude", "REAL", true, 0, null, 1));
                _columnsCafeMesraStoreInfo.put("longitude", new TableInfo.Column("longitude", "REAL", true, 0, null, 1));
                _columnsCafeMesraStoreInfo.put("logo", new TableInfo.Column("logo", "TEXT", false, 0, null, 1));
                _columnsCafeMesraStoreInfo.put("isMesraCafePickup", new TableInfo.Column("isMesraCafePickup", "INTEGER", true, 0, null, 1));
                _columnsCafeMesraStoreInfo.put("stationId", new TableInfo.Column("stationId", "TEXT", false, 0, null, 1));
                _columnsCafeMesraStoreInfo.put("stationName", new TableInfo.Column("stationName", "TEXT", false, 0, null, 1));
                _columnsCafeMesraStoreInfo.put("status", new TableInfo.Column("status", "TEXT", false, 0, null, 1));
                _columnsCafeMesraStoreInfo.put("triggers", new TableInfo.Column("triggers", "TEXT", false, 0, null, 1));
                _columnsCafeMesraStoreInfo.put("operatingHours", new TableInfo.Column("operatingHours", "TEXT", false, 0, null, 1));
                _columnsCafeMesraStoreInfo.put("geofenceLatitude", new TableInfo.Column("geofenceLatitude", "REAL", false, 0, null, 1));
                _columnsCafeMesraStoreInfo.put("geofenceLongitude", new TableInfo.Column("geofenceLongitude", "REAL", false, 0, null, 1));
                _columnsCafeMesraStoreInfo.put("geofenceRadius", new TableInfo.Column("geofenceRadius", "REAL", false, 0, null, 1));
                _columnsCafeMesraStoreInfo.put("mesraCafePickupSubcategory", new TableInfo.Column("mesraCafePickupSubcategory", "TEXT", false, 0, null, 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysCafeMesraStoreInfo = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesCafeMesraStoreInfo = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoCafeMesraStoreInfo = new TableInfo("CafeMesraStoreInfo", _columnsCafeMesraStoreInfo, _foreignKeysCafeMesraStoreInfo, _indicesCafeMesraStoreInfo);
                final TableInfo _existingCafeMesraStoreInfo = TableInfo.read(db, "CafeMesraStoreInfo");
                if (!_infoCafeMesraStoreInfo.equals(_existingCafeMesraStoreInfo)) {
                    return new RoomOpenHelper.ValidationResult(false, "CafeMesraStoreInfo(com.alsaria.zap.db.model.CafeMesraStoreInfo).\n"
                            + " Expected:\n" + _infoCafeMesraStoreInfo + "\n"
                            + " Found:\n" + _existingCafeMesraStoreInfo);
                }
                // PersonalisedNBA expects six columns under a two-column key.
                final HashMap<String, TableInfo.Column> _columnsPersonalisedNBA = new HashMap<String, TableInfo.Column>(6);
                _columnsPersonalisedNBA.put("key", new TableInfo.Column("key", "TEXT", true, 1, null, 1));
                _columnsPersonalisedNBA.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, 1));
                _columnsPersonalisedNBA.put("imageUrl", new TableInfo.Column("imageUrl", "TEXT", false, 0, null, 1));
                _columnsPersonalisedNBA.put("actionUrl", new TableInfo.Column("actionUrl", "TEXT", false, 0, null, 1));
                _columnsPersonalisedNBA.put("isHighlight", new TableInfo.Column("isHighlight", "INTEGER", false, 0, null, 1));
                // type is listed last but holds key position 2, after key at position 1, following
                // PRIMARY KEY(`key`, `type`) rather than the order the columns are declared in.
                _columnsPersonalisedNBA.put("type", new TableInfo.Column("type", "TEXT", true, 2, null, 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysPersonalisedNBA = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesPersonalisedNBA = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoPersonalisedNBA = new TableInfo("PersonalisedNBA", _columnsPersonalisedNBA, _foreignKeysPersonalisedNBA, _indicesPersonalisedNBA);
                final TableInfo _existingPersonalisedNBA = TableInfo.read(db, "PersonalisedNBA");
                if (!_infoPersonalisedNBA.equals(_existingPersonalisedNBA)) {
                    return new RoomOpenHelper.ValidationResult(false, "PersonalisedNBA(com.alsaria.zap.db.model.PersonalisedNBA).\n"
                            + " Expected:\n" + _infoPersonalisedNBA + "\n"
                            + " Found:\n" + _existingPersonalisedNBA);
                }
                // PlaceGroup expects six columns. Apart from id, only createdDate and updatedDate
                // are NOT NULL.
                final HashMap<String, TableInfo.Column> _columnsPlaceGroup = new HashMap<String, TableInfo.Column>(6);
                _columnsPlaceGroup.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
                _columnsPlaceGroup.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, 1));
                _columnsPlaceGroup.put("key", new TableInfo.Column("key", "TEXT", false, 0, null, 1));
                _columnsPlaceGroup.put("status", new TableInfo.Column("status", "TEXT", false, 0, null, 1));
                _columnsPlaceGroup.put("createdDate", new TableInfo.Column("createdDate", "INTEGER", true, 0, null, 1));
                _columnsPlaceGroup.put("updatedDate", new TableInfo.Column("updatedDate", "INTEGER", true, 0, null, 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysPlaceGroup = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesPlaceGroup = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoPlaceGroup = new TableInfo("PlaceGroup", _columnsPlaceGroup, _foreignKeysPlaceGroup, _indicesPlaceGroup);
                final TableInfo _existingPlaceGroup = TableInfo.read(db, "PlaceGroup");
                if (!_infoPlaceGroup.equals(_existingPlaceGroup)) {
                    return new RoomOpenHelper.ValidationResult(false, "PlaceGroup(com.alsaria.zap.db.model.PlaceGroup).\n"
                            + " Expected:\n" + _infoPlaceGroup + "\n"
                            + " Found:\n" + _existingPlaceGroup);
                }
                // Reached only when all 23 tables match their expected layout, so the message is
                // null.
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "45c62c3aec3d7f35d05c1b805d2f4150", "d3b4299f6620994a25569e11add8c5c3");
        // The configuration carries the context, the file name and the RoomOpenHelper as callback.
        // On Android, a null name gives an in-memory database.
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openHelper).build();
        // The factory comes from the caller's DatabaseConfiguration, so which SQLite helper
        // implementation backs the database is decided by the builder, not here.
        final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
        return _helper;
    }

    /**
     * Supplies the migrations Room can chain to bring an older file up to version 79. Room indexes
     * each one by the start and end versions it reports, so its position in this list does not
     * decide the order steps run in.
     */
    @Override
    public List<Migration> getAutoMigrations(final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
        // A new list and new migration objects are built on every call, so callers do not share
        // instances.
        final List<Migration> _autoMigrations = new ArrayList<Migration>();
        // Every entry is built with a no-argument constructor, so none of them depends on an
        // AutoMigrationSpec instance supplied through the builder.
        _autoMigrations.add(new AdvertisingPinDisplayNameMigration());
        _autoMigrations.add(new PhysicalRedemptionMigration());
        _autoMigrations.add(new EvStationMigration());
        _autoMigrations.add(new PaymentServiceTypeMigration());
        _autoMigrations.add(new PlaceIdColumnMigration());
        _autoMigrations.add(new ZapAutoMigrationSpec06());
        _autoMigrations.add(new ZapAutoMigrationSpec07());
        _autoMigrations.add(new ZapAutoMigrationSpec08());
        _autoMigrations.add(new AccountMigration38To39());
        _autoMigrations.add(new AccountMigration39To40());
        _autoMigrations.add(new Migration40To41());
        _autoMigrations.add(new Migration41To42());
        _autoMigrations.add(new Migration42To43());
        _autoMigrations.add(new Migration43To44());
        _autoMigrations.add(new Migration44To45());
        _autoMigrations.add(new Migration45To46());
        _autoMigrations.add(new LoyaltyTransactionDeductedPointsMigration());
        _autoMigrations.add(new WalletFleetCardSmartpayMigration());
        _autoMigrations.add(new WalletCirclePaymentMigration());
        _autoMigrations.add(new EvStationServiceFeeMigration());
        _autoMigrations.add(new WalletSmartpayAccountPlanMigration());
        _autoMigrations.add(new WalletSmartpayAccountOverdueMigration());
        _autoMigrations.add(new AddVehicleLastUsedMigration());
        _autoMigrations.add(new AddPaymentTransactionTopupMigration());
        _autoMigrations.add(new CreateParkingRatingTableMigration());
        _autoMigrations.add(new AddWalletSubWalletMigration());
        _autoMigrations.add(new Migration56To57());
        _autoMigrations.add(new Migration57To58());
        _autoMigrations.add(new Migration58To59());
        _autoMigrations.add(new Migration59To60());
        _autoMigrations.add(new Migration60To61());
        _autoMigrations.add(new Migration61To62());
        _autoMigrations.add(new Migration62To63());
        _autoMigrations.add(new Migration63To64());
        _autoMigrations.add(new Migration64To65());
        _autoMigrations.add(new Migration65To66());
        _autoMigrations.add(new Migration66To67());
        _autoMigrations.add(new Migration67To68());
        _autoMigrations.add(new Migration68To69());
        _autoMigrations.add(new Migration69To70());
        _autoMigrations.add(new Migration70To71());
        _autoMigrations.add(new Migration71To72());
        _autoMigrations.add(new Migration72To73());
        _autoMigrations.add(new Migration73To74());
        _autoMigrations.add(new Migration74To75());
        _autoMigrations.add(new CafeMesraPickupSubcategoryMigration());
        _autoMigrations.add(new PaymentStationIdMigration());
        _autoMigrations.add(new WalletCircleIdMigration());
        _autoMigrations.add(new PlaceGroupMigration());
        // Returns 49 migration objects, one for each add call above.
        return _autoMigrations;
    }

    /**
     * The empty set tells Room that the builder does not need to supply any AutoMigrationSpec
     * instances.
     */
    @Override
    public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        final Set<Class<? extends AutoMigrationSpec>> _autoMigrationSpecs = new HashSet<Class<? extends AutoMigrationSpec>>();
        return _autoMigrationSpecs;
    }

    /**
     * Maps each DAO interface to the converter classes its implementation reports. Room uses this
     * to check that any such converter was supplied to the builder.
     */
    @Override
    protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
        // Each key is the interface a getter returns and each value comes from the class that
        // getter builds. For example, LoyaltyDao maps to AccountDaoImpl, just as getLoyaltyDao
        // constructs an AccountDaoImpl.
        _typeConvertersMap.put(LoyaltyDao.class, AccountDaoImpl.getRequiredConverters());
        _typeConvertersMap.put(StationDao.class, StationDao_Impl.getRequiredConverters());
        _typeConvertersMap.put(PaymentMethodDao.class, PaymentMethodRoomDao.getRequiredConverters());
        _typeConvertersMap.put(TransactionDao.class, PaymentTransactionDaoImpl.getRequiredConverters());
        _typeConvertersMap.put(TransactionDao2.class, LoyaltyTransactionDaoImpl.getRequiredConverters());
        _typeConvertersMap.put(StationFeatureDao.class, StationFeatureDaoImpl.getRequiredConverters());
        _typeConvertersMap.put(StationRecordDao.class, StationFeatureJoinDao.getRequiredConverters());
        _typeConvertersMap.put(WalletDao.class, WalletDaoImpl.getRequiredConverters());
        _typeConvertersMap.put(ExternalClaimDetailsDao.class, ExternalClaimDetailsDaoImpl.getRequiredConverters());
        _typeConvertersMap.put(KeyValueDao.class, AppVariableRoomDao.getRequiredConverters());
        _typeConvertersMap.put(StoreDao.class, StoreInfoDaoImpl.getRequiredConverters());
        _typeConvertersMap.put(PreferenceDao.class, UserPreferenceRoomDao.getRequiredConverters());
        _typeConvertersMap.put(PlaceDao.class, PlaceDaoImpl.getRequiredConverters());
        _typeConvertersMap.put(PlaceTypeDao.class, PlaceTypeDaoImpl.getRequiredConverters());
        _typeConvertersMap.put(EvStationDao.class, EvStationDaoImpl.getRequiredConverters());
        _typeConvertersMap.put(ScreenConfigDao.class, LastUsedPaymentMethodDaoImpl.getRequiredConverters());
        _typeConvertersMap.put(ObservableListDao.class, FuelPriceDaoImpl.getRequiredConverters());
        _typeConvertersMap.put(VehicleDao.class, VehicleDaoImpl.getRequiredConverters());
        _typeConvertersMap.put(SessionDao.class, ParkingTransactionRatingDaoImpl.getRequiredConverters());
        _typeConvertersMap.put(DuitNowProxyDao.class, PaymentMethodDaoImpl.getRequiredConverters());
        _typeConvertersMap.put(StoreDao2.class, CafeMesraStoreInfoDaoImpl.getRequiredConverters());
        _typeConvertersMap.put(PersonalisedNbaDao.class, PersonalisedNbaDaoImpl.getRequiredConverters());
        _typeConvertersMap.put(PromotionDao.class, PlaceGroupDao.getRequiredConverters());
        // Holds 23 entries, one for each DAO getter in this class.
        return _typeConvertersMap;
    }
}
