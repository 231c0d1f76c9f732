/*
 * Stores Account entities in a SQLite table through Room and reads back the row whose loggedIn
 * column is 1. The constructor builds each whole-entity write adapter once: insert-or-replace,
 * delete by id, and two updates that differ only in how they handle conflicts. It also builds
 * fixed partial-update statements, each of which rewrites a few columns on every logged-in row.
 * Blocking methods check that no suspending transaction is active, then wrap a single adapter call
 * or statement in a transaction; suspending methods hand the same work to CoroutinesRoom.execute.
 * Reads map all 33 columns back into an Account using the converter instances the writes use, so
 * the stored form of dates, money, enums and nested settings is the same on both sides.
 */
package com.alsaria.zap.db;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.alsaria.zap.db.converter.LoyaltyConverters;
import com.alsaria.zap.db.converter.MoneyCentsConverter;

import app.model.Account;
import app.model.OneTapFuelSettings;
import app.model.UserAttributes;

import java.math.BigDecimal;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

import my.setel.client.model.loyalty.FailedActivationReasonEnum;
import my.setel.client.model.loyalty.FreezeReasonEnum;
import my.setel.client.model.loyalty.StatusEnum;

/**
 * Implements the LoyaltyDao operations against one RoomDatabase. Every adapter and shared
 * statement below is tied to that database and reused by all calls on this instance, so the
 * instance should live as long as the database it was built with.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AccountDaoImpl extends LoyaltyDao {
  // Database handle behind every transaction, cursor query and prepared statement in this class.
  // Blocking methods call assertNotSuspendingTransaction on it before any work; suspending methods
  // pass it to CoroutinesRoom.
  private final RoomDatabase __db;

  // Binds all 33 columns for INSERT OR REPLACE. The suspending single insert and both list inserts
  // use it, so they all share its replace-on-conflict behavior.
  private final EntityInsertionAdapter<Account> __insertAdapterOfAccount;

  // Converts card status, freeze reason, failed-activation reason, user attributes and fuel
  // settings to and from a String column. The same instance serves the bind paths, the read paths
  // and the partial updates, so the stored text format is decided in one place.
  private final LoyaltyConverters __loyaltyConverters = new LoyaltyConverters();

  // Turns the expiring Date into a Long for its column and back into a Date on read. A null result
  // from toTimestamp is bound as NULL.
  private final DateConverter __dateConverter = new DateConverter();

  // Stores the balance BigDecimal as the Long returned by amountToCents and rebuilds it with
  // centsToAmount on read. The column never holds the BigDecimal itself.
  private final MoneyCentsConverter __moneyCentsConverter = new MoneyCentsConverter();

  // Deletes by id alone. Every other field of the entity passed in is ignored, and an id that
  // matches no row deletes nothing.
  private final EntityDeletionOrUpdateAdapter<Account> __deletionAdapterOfAccount;

  // Whole-row update with OR REPLACE. If the new values clash with another row on a unique key,
  // SQLite removes that other row instead of failing the update.
  private final EntityDeletionOrUpdateAdapter<Account> __updateAdapterOfAccount;

  // Whole-row update with OR ABORT. A constraint clash raises an error and aborts the statement.
  // Both update and updateSuspend use this adapter.
  private final EntityDeletionOrUpdateAdapter<Account> __updateAdapterOfAccountAsAbort;

  // Each shared statement from here on rewrites a fixed subset of columns on rows where loggedIn =
  // 1. Calling acquire and release reuses one compiled statement across calls instead of compiling
  // the SQL each time.
  private final SharedSQLiteStatement __preparedStmtOfUpdateLoyaltyCard;

  // Writes only the physical-redemption flag and leaves the other card columns as they are.
  private final SharedSQLiteStatement __preparedStmtOfUpdatePhysicalRedemption;

  // Writes the five balance columns together, so a caller has to supply all five; a null argument
  // clears its column rather than keeping the old value.
  private final SharedSQLiteStatement __preparedStmtOfUpdateLoyaltyBalances;

  // Writes email subscription, safety agreement, fuel settings and the nullable subsidy flag in
  // one statement.
  private final SharedSQLiteStatement __preparedStmtOfUpdateUserSettings;

  // Replaces only the wallet id of logged-in rows.
  private final SharedSQLiteStatement __preparedStmtOfUpdateWalletId;

  // Replaces only the serialized user attributes of logged-in rows.
  private final SharedSQLiteStatement __preparedStmtOfUpdateUserAttributes;

  // Replaces only the serialized fuel settings of logged-in rows. updateUserSettings writes the
  // same column.
  private final SharedSQLiteStatement __preparedStmtOfUpdateOneTapRefuelSettings;

  // Sets only the subsidy-eligibility flag of logged-in rows.
  private final SharedSQLiteStatement __preparedStmtOfUpdateSubsidyEligibility;

  // Creates every adapter and shared statement up front against the given database. Their SQL
  // strings are constant, so the work done per call is reduced to binding values and executing.
  public AccountDaoImpl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertAdapterOfAccount = new EntityInsertionAdapter<Account>(__db) {
      @Override
      protected String createQuery() {
        // The column list and the 33 placeholders must stay in the same order as bind indexes 1 to
        // 33 below. OR REPLACE deletes any row that conflicts on a unique key before inserting, so
        // inserting an account that already exists overwrites it instead of throwing.
        return "INSERT OR REPLACE INTO `Account` (`id`,`name`,`email`,`phone`,`walletId`,`mesraId`,`loggedIn`,`loyaltyTotalBalance`,`loyaltyRedeemableBalance`,`loyaltyCardStatus`,`loyaltyExpiringPoints`,`loyaltyExpiringDate`,`loyaltyFreezeReason`,`loyaltyFailedActivationReason`,`loyaltyBalanceInRM`,`vendorCardType`,`isPhysicalCard`,`topupCount`,`registeredCount`,`emailVerified`,`isCreatedBySetelShareOwner`,`language`,`safetyAgreed`,`emailSubscriptionStatus`,`isSubsidy`,`isSubsidyPFCC`,`isEligibleForSubsidy`,`userAttributes`,`oneTapFuelSettings`,`createdTimestamp`,`isDisablePhysicalRedemption`,`eKYCed`,`checkSubsidyEligibility`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(final SupportSQLiteStatement stmt, final Account value) {
        // Index 1 (id) and index 4 (phone) are bound with no null branch, so the entity has to
        // supply both. Every other String column binds SQL NULL when its getter returns null.
        stmt.bindString(1, value.getAccountId());
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        if (value.getEmail() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getEmail());
        }
        stmt.bindString(4, value.getPhone());
        if (value.getWalletId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getWalletId());
        }
        if (value.getMesraId() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getMesraId());
        }
        // Non-null booleans are stored as integers: true binds 1 and false binds 0. For example, a
        // logged-in account stores loggedIn = 1, which is exactly what the WHERE clauses of the
        // partial updates and reads match.
        final int _tmp = value.getLoggedIn() ? 1 : 0;
        stmt.bindLong(7, _tmp);
        if (value.getLoyaltyTotalBalance() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, value.getLoyaltyTotalBalance());
        }
        if (value.getLoyaltyRedeemableBalance() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, value.getLoyaltyRedeemableBalance());
        }
        // Enum values pass through the converter first. Whatever String it returns is bound as is,
        // and a null result becomes NULL, so an absent status is stored as NULL rather than as
        // text.
        final String _tmp_1 = __loyaltyConverters.statusToString(value.getLoyaltyCardStatus());
        if (_tmp_1 == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, _tmp_1);
        }
        if (value.getLoyaltyExpiringPoints() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindLong(11, value.getLoyaltyExpiringPoints());
        }
        // The date is stored as the Long from toTimestamp. When that is null the column is NULL,
        // so an account with no expiry date reads back with a null date.
        final Long _tmp_2 = __dateConverter.toTimestamp(value.getLoyaltyExpiringDate());
        if (_tmp_2 == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindLong(12, _tmp_2);
        }
        final String _tmp_3 = __loyaltyConverters.freezeReasonToString(value.getLoyaltyFreezeReason());
        if (_tmp_3 == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, _tmp_3);
        }
        final String _tmp_4 = __loyaltyConverters.failedActivationReasonToString(value.getLoyaltyFailedActivationReason());
        if (_tmp_4 == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, _tmp_4);
        }
        // The balance column receives the Long from amountToCents; on read, centsToAmount reverses
        // it, so both converter methods must stay inverses of each other.
        final Long _tmp_5 = __moneyCentsConverter.amountToCents(value.getLoyaltyBalanceInRM());
        if (_tmp_5 == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindLong(15, _tmp_5);
        }
        if (value.getVendorCardType() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getVendorCardType());
        }
        final int _tmp_6 = value.isPhysicalCard() ? 1 : 0;
        stmt.bindLong(17, _tmp_6);
        // The two counts are bound as plain longs with no null branch, unlike the nullable Long
        // balances at indexes 8, 9 and 11.
        stmt.bindLong(18, value.getTopupCount());
        stmt.bindLong(19, value.getRegisteredCount());
        final int _tmp_7 = value.getEmailVerified() ? 1 : 0;
        stmt.bindLong(20, _tmp_7);
        final int _tmp_8 = value.isCreatedBySetelShareOwner() ? 1 : 0;
        stmt.bindLong(21, _tmp_8);
        if (value.getLanguage() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getLanguage());
        }
        final int _tmp_9 = value.getSafetyAgreed() ? 1 : 0;
        stmt.bindLong(23, _tmp_9);
        final int _tmp_10 = value.getEmailSubscriptionStatus() ? 1 : 0;
        stmt.bindLong(24, _tmp_10);
        // The nullable Boolean keeps three states. null binds NULL, false binds 0 and true binds
        // 1, so an unknown subsidy state stays distinct from a false one after a round trip.
        final Integer _tmp_11;
        if (value.isSubsidy() == null) {
          _tmp_11 = null;
        } else {
          _tmp_11 = value.isSubsidy() ? 1 : 0;
        }
        if (_tmp_11 == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindLong(25, _tmp_11);
        }
        final Integer _tmp_12;
        if (value.isSubsidyPFCC() == null) {
          _tmp_12 = null;
        } else {
          _tmp_12 = value.isSubsidyPFCC() ? 1 : 0;
        }
        if (_tmp_12 == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindLong(26, _tmp_12);
        }
        final int _tmp_13 = value.isEligibleForSubsidy() ? 1 : 0;
        stmt.bindLong(27, _tmp_13);
        // Nested objects are each stored as a single String column in whatever format the
        // converter produces. If it returns null, NULL is bound.
        final String _tmp_14 = __loyaltyConverters.userAttributesToString(value.getUserAttributes());
        if (_tmp_14 == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindString(28, _tmp_14);
        }
        final String _tmp_15 = __loyaltyConverters.oneTapRefuelSettingsToString(value.getOneTapFuelSettings());
        if (_tmp_15 == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindString(29, _tmp_15);
        }
        // A nullable Long timestamp is bound directly, with no converter. Only the expiring date
        // at index 12 goes through the date converter.
        if (value.getCreatedTimestamp() == null) {
          stmt.bindNull(30);
        } else {
          stmt.bindLong(30, value.getCreatedTimestamp());
        }
        final int _tmp_16 = value.isDisablePhysicalRedemption() ? 1 : 0;
        stmt.bindLong(31, _tmp_16);
        // The last three flags use the same 1/0 encoding as the other non-null booleans. That
        // brings the total to 33 bound parameters, matching the placeholder count.
        final int _tmp_17 = value.getEKYCed() ? 1 : 0;
        stmt.bindLong(32, _tmp_17);
        final int _tmp_18 = value.getCheckSubsidyEligibility() ? 1 : 0;
        stmt.bindLong(33, _tmp_18);
      }
    };
    // Delete adapter. handle runs the statement once for the given entity, binding only its id.
    this.__deletionAdapterOfAccount = new EntityDeletionOrUpdateAdapter<Account>(__db) {
      @Override
      protected String createQuery() {
        // Matches a single row by id. No other column takes part, so a stale entity still deletes
        // the current row that has the same id.
        return "DELETE FROM `Account` WHERE `id` = ?";
      }

      @Override
      protected void bind(final SupportSQLiteStatement stmt, final Account value) {
        stmt.bindString(1, value.getAccountId());
      }
    };
    this.__updateAdapterOfAccount = new EntityDeletionOrUpdateAdapter<Account>(__db) {
      @Override
      protected String createQuery() {
        // Sets all 33 columns from the entity and finds the row with WHERE id = ?, which makes 34
        // placeholders in total. The last one repeats the id.
        return "UPDATE OR REPLACE `Account` SET `id` = ?,`name` = ?,`email` = ?,`phone` = ?,`walletId` = ?,`mesraId` = ?,`loggedIn` = ?,`loyaltyTotalBalance` = ?,`loyaltyRedeemableBalance` = ?,`loyaltyCardStatus` = ?,`loyaltyExpiringPoints` = ?,`loyaltyExpiringDate` = ?,`loyaltyFreezeReason` = ?,`loyaltyFailedActivationReason` = ?,`loyaltyBalanceInRM` = ?,`vendorCardType` = ?,`isPhysicalCard` = ?,`topupCount` = ?,`registeredCount` = ?,`emailVerified` = ?,`isCreatedBySetelShareOwner` = ?,`language` = ?,`safetyAgreed` = ?,`emailSubscriptionStatus` = ?,`isSubsidy` = ?,`isSubsidyPFCC` = ?,`isEligibleForSubsidy` = ?,`userAttributes` = ?,`oneTapFuelSettings` = ?,`createdTimestamp` = ?,`isDisablePhysicalRedemption` = ?,`eKYCed` = ?,`checkSubsidyEligibility` = ? WHERE `id` = ?";
      }

      @Override
      protected void bind(final SupportSQLiteStatement stmt, final Account value) {
        // Indexes 1 to 33 follow the same order and null rules as the insert binding. The three
        // bind methods have to change together whenever a column is added, removed or reordered.
        stmt.bindString(1, value.getAccountId());
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        if (value.getEmail() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getEmail());
        }
        stmt.bindString(4, value.getPhone());
        if (value.getWalletId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getWalletId());
        }
        if (value.getMesraId() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getMesraId());
        }
        final int _tmp = value.getLoggedIn() ? 1 : 0;
        stmt.bindLong(7, _tmp);
        if (value.getLoyaltyTotalBalance() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, value.getLoyaltyTotalBalance());
        }
        if (value.getLoyaltyRedeemableBalance() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, value.getLoyaltyRedeemableBalance());
        }
        final String _tmp_1 = __loyaltyConverters.statusToString(value.getLoyaltyCardStatus());
        if (_tmp_1 == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, _tmp_1);
        }
        if (value.getLoyaltyExpiringPoints() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindLong(11, value.getLoyaltyExpiringPoints());
        }
        final Long _tmp_2 = __dateConverter.toTimestamp(value.getLoyaltyExpiringDate());
        if (_tmp_2 == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindLong(12, _tmp_2);
        }
        final String _tmp_3 = __loyaltyConverters.freezeReasonToString(value.getLoyaltyFreezeReason());
        if (_tmp_3 == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, _tmp_3);
        }
        final String _tmp_4 = __loyaltyConverters.failedActivationReasonToString(value.getLoyaltyFailedActivationReason());
        if (_tmp_4 == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, _tmp_4);
        }
        final Long _tmp_5 = __moneyCentsConverter.amountToCents(value.getLoyaltyBalanceInRM());
        if (_tmp_5 == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindLong(15, _tmp_5);
        }
        if (value.getVendorCardType() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getVendorCardType());
        }
        final int _tmp_6 = value.isPhysicalCard() ? 1 : 0;
        stmt.bindLong(17, _tmp_6);
        stmt.bindLong(18, value.getTopupCount());
        stmt.bindLong(19, value.getRegisteredCount());
        final int _tmp_7 = value.getEmailVerified() ? 1 : 0;
        stmt.bindLong(20, _tmp_7);
        final int _tmp_8 = value.isCreatedBySetelShareOwner() ? 1 : 0;
        stmt.bindLong(21, _tmp_8);
        if (value.getLanguage() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getLanguage());
        }
        final int _tmp_9 = value.getSafetyAgreed() ? 1 : 0;
        stmt.bindLong(23, _tmp_9);
        final int _tmp_10 = value.getEmailSubscriptionStatus() ? 1 : 0;
        stmt.bindLong(24, _tmp_10);
        final Integer _tmp_11;
        if (value.isSubsidy() == null) {
          _tmp_11 = null;
        } else {
          _tmp_11 = value.isSubsidy() ? 1 : 0;
        }
        if (_tmp_11 == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindLong(25, _tmp_11);
        }
        final Integer _tmp_12;
        if (value.isSubsidyPFCC() == null) {
          _tmp_12 = null;
        } else {
          _tmp_12 = value.isSubsidyPFCC() ? 1 : 0;
        }
        if (_tmp_12 == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindLong(26, _tmp_12);
        }
        final int _tmp_13 = value.isEligibleForSubsidy() ? 1 : 0;
        stmt.bindLong(27, _tmp_13);
        final String _tmp_14 = __loyaltyConverters.userAttributesToString(value.getUserAttributes());
        if (_tmp_14 == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindString(28, _tmp_14);
        }
        final String _tmp_15 = __loyaltyConverters.oneTapRefuelSettingsToString(value.getOneTapFuelSettings());
        if (_tmp_15 == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindString(29, _tmp_15);
        }
        if (value.getCreatedTimestamp() == null) {
          stmt.bindNull(30);
        } else {
          stmt.bindLong(30, value.getCreatedTimestamp());
        }
        final int _tmp_16 = value.isDisablePhysicalRedemption() ? 1 : 0;
        stmt.bindLong(31, _tmp_16);
        final int _tmp_17 = value.getEKYCed() ? 1 : 0;
        stmt.bindLong(32, _tmp_17);
        final int _tmp_18 = value.getCheckSubsidyEligibility() ? 1 : 0;
        stmt.bindLong(33, _tmp_18);
        // Index 34 fills the WHERE placeholder with the same id bound at index 1. The update
        // therefore rewrites only this entity's row and leaves its id unchanged.
        stmt.bindString(34, value.getAccountId());
      }
    };
    this.__updateAdapterOfAccountAsAbort = new EntityDeletionOrUpdateAdapter<Account>(__db) {
      @Override
      protected String createQuery() {
        // Only the conflict keyword differs from the OR REPLACE statement above. Here a uniqueness
        // clash throws out of handle, so the surrounding transaction is never marked successful
        // and rolls back.
        return "UPDATE OR ABORT `Account` SET `id` = ?,`name` = ?,`email` = ?,`phone` = ?,`walletId` = ?,`mesraId` = ?,`loggedIn` = ?,`loyaltyTotalBalance` = ?,`loyaltyRedeemableBalance` = ?,`loyaltyCardStatus` = ?,`loyaltyExpiringPoints` = ?,`loyaltyExpiringDate` = ?,`loyaltyFreezeReason` = ?,`loyaltyFailedActivationReason` = ?,`loyaltyBalanceInRM` = ?,`vendorCardType` = ?,`isPhysicalCard` = ?,`topupCount` = ?,`registeredCount` = ?,`emailVerified` = ?,`isCreatedBySetelShareOwner` = ?,`language` = ?,`safetyAgreed` = ?,`emailSubscriptionStatus` = ?,`isSubsidy` = ?,`isSubsidyPFCC` = ?,`isEligibleForSubsidy` = ?,`userAttributes` = ?,`oneTapFuelSettings` = ?,`createdTimestamp` = ?,`isDisablePhysicalRedemption` = ?,`eKYCed` = ?,`checkSubsidyEligibility` = ? WHERE `id` = ?";
      }

      @Override
      protected void bind(final SupportSQLiteStatement stmt, final Account value) {
        // Same 33 bindings as the other two entity writers, in the same order.
        stmt.bindString(1, value.getAccountId());
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        if (value.getEmail() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getEmail());
        }
        stmt.bindString(4, value.getPhone());
        if (value.getWalletId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getWalletId());
        }
        if (value.getMesraId() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getMesraId());
        }
        final int _tmp = value.getLoggedIn() ? 1 : 0;
        stmt.bindLong(7, _tmp);
        if (value.getLoyaltyTotalBalance() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, value.getLoyaltyTotalBalance());
        }
        if (value.getLoyaltyRedeemableBalance() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, value.getLoyaltyRedeemableBalance());
        }
        final String _tmp_1 = __loyaltyConverters.statusToString(value.getLoyaltyCardStatus());
        if (_tmp_1 == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, _tmp_1);
        }
        if (value.getLoyaltyExpiringPoints() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindLong(11, value.getLoyaltyExpiringPoints());
        }
        final Long _tmp_2 = __dateConverter.toTimestamp(value.getLoyaltyExpiringDate());
        if (_tmp_2 == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindLong(12, _tmp_2);
        }
        final String _tmp_3 = __loyaltyConverters.freezeReasonToString(value.getLoyaltyFreezeReason());
        if (_tmp_3 == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, _tmp_3);
        }
        final String _tmp_4 = __loyaltyConverters.failedActivationReasonToString(value.getLoyaltyFailedActivationReason());
        if (_tmp_4 == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, _tmp_4);
        }
        final Long _tmp_5 = __moneyCentsConverter.amountToCents(value.getLoyaltyBalanceInRM());
        if (_tmp_5 == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindLong(15, _tmp_5);
        }
        if (value.getVendorCardType() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getVendorCardType());
        }
        final int _tmp_6 = value.isPhysicalCard() ? 1 : 0;
        stmt.bindLong(17, _tmp_6);
        stmt.bindLong(18, value.getTopupCount());
        stmt.bindLong(19, value.getRegisteredCount());
        final int _tmp_7 = value.getEmailVerified() ? 1 : 0;
        stmt.bindLong(20, _tmp_7);
        final int _tmp_8 = value.isCreatedBySetelShareOwner() ? 1 : 0;
        stmt.bindLong(21, _tmp_8);
        if (value.getLanguage() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getLanguage());
        }
        final int _tmp_9 = value.getSafetyAgreed() ? 1 : 0;
        stmt.bindLong(23, _tmp_9);
        final int _tmp_10 = value.getEmailSubscriptionStatus() ? 1 : 0;
        stmt.bindLong(24, _tmp_10);
        final Integer _tmp_11;
        if (value.isSubsidy() == null) {
          _tmp_11 = null;
        } else {
          _tmp_11 = value.isSubsidy() ? 1 : 0;
        }
        if (_tmp_11 == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindLong(25, _tmp_11);
        }
        final Integer _tmp_12;
        if (value.isSubsidyPFCC() == null) {
          _tmp_12 = null;
        } else {
          _tmp_12 = value.isSubsidyPFCC() ? 1 : 0;
        }
        if (_tmp_12 == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindLong(26, _tmp_12);
        }
        final int _tmp_13 = value.isEligibleForSubsidy() ? 1 : 0;
        stmt.bindLong(27, _tmp_13);
        final String _tmp_14 = __loyaltyConverters.userAttributesToString(value.getUserAttributes());
        if (_tmp_14 == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindString(28, _tmp_14);
        }
        final String _tmp_15 = __loyaltyConverters.oneTapRefuelSettingsToString(value.getOneTapFuelSettings());
        if (_tmp_15 == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindString(29, _tmp_15);
        }
        if (value.getCreatedTimestamp() == null) {
          stmt.bindNull(30);
        } else {
          stmt.bindLong(30, value.getCreatedTimestamp());
        }
        final int _tmp_16 = value.isDisablePhysicalRedemption() ? 1 : 0;
        stmt.bindLong(31, _tmp_16);
        final int _tmp_17 = value.getEKYCed() ? 1 : 0;
        stmt.bindLong(32, _tmp_17);
        final int _tmp_18 = value.getCheckSubsidyEligibility() ? 1 : 0;
        stmt.bindLong(33, _tmp_18);
        // As in the OR REPLACE variant, the trailing id selects which row is rewritten.
        stmt.bindString(34, value.getAccountId());
      }
    };
    // Rewrites seven card columns in one statement. The first method argument fills the first
    // placeholder after SET, and the rest follow in order up to isDisablePhysicalRedemption at
    // index 7.
    this.__preparedStmtOfUpdateLoyaltyCard = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // WHERE loggedIn = 1 updates every flagged row and does nothing when no row is flagged.
        // The newlines and indentation in the string are whitespace inside the SQL text and do not
        // change what it does.
        final String _query = "\n"
                + "        UPDATE Account\n"
                + "        SET mesraId = ?,\n"
                + "            loyaltyCardStatus = ?,\n"
                + "            loyaltyFreezeReason = ?,\n"
                + "            vendorCardType = ?,\n"
                + "            loyaltyFailedActivationReason = ?,\n"
                + "            isPhysicalCard = ?,\n"
                + "            isDisablePhysicalRedemption = ?\n"
                + "        WHERE loggedIn = 1\n"
                + "    ";
        return _query;
      }
    };
    this.__preparedStmtOfUpdatePhysicalRedemption = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Single-column variant. Calling it after updateLoyaltyCard changes only the flag and
        // keeps the other six card columns.
        final String _query = "\n"
                + "        UPDATE Account\n"
                + "        SET isDisablePhysicalRedemption = ?\n"
                + "        WHERE loggedIn = 1\n"
                + "    ";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateLoyaltyBalances = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // All five balance columns are written at once, so changing one of them needs the current
        // values of the other four as well.
        final String _query = "\n"
                + "        UPDATE Account\n"
                + "        SET loyaltyTotalBalance = ?,\n"
                + "            loyaltyRedeemableBalance = ?,\n"
                + "            loyaltyExpiringPoints = ?,\n"
                + "            loyaltyExpiringDate = ?,\n"
                + "            loyaltyBalanceInRM = ?\n"
                + "        WHERE loggedIn = 1\n"
                + "    ";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateUserSettings = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Writes four settings together. Because it also sets oneTapFuelSettings, it overwrites
        // anything updateOneTapRefuelSettings stored earlier, and the reverse is also true.
        final String _query = "\n"
                + "            UPDATE Account\n"
                + "            SET emailSubscriptionStatus = ?,\n"
                + "                safetyAgreed = ?,\n"
                + "                oneTapFuelSettings = ?,\n"
                + "                isSubsidy = ?\n"
                + "            WHERE loggedIn = 1\n"
                + "    ";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateWalletId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // A null walletId binds NULL and clears the column on every logged-in row.
        final String _query = "UPDATE Account SET walletId = ? WHERE loggedIn = 1";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateUserAttributes = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // This statement applies only to the logged-in Account row.
        final String _query = "UPDATE Account SET userAttributes = ? WHERE loggedIn = 1";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateOneTapRefuelSettings = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Touches only the fuel-settings column, leaving the other user settings in place.
        final String _query = "UPDATE Account SET oneTapFuelSettings = ? WHERE loggedIn = 1";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateSubsidyEligibility = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The flag is bound as 1 or 0 by updateSubsidyEligibility.
        final String _query = "UPDATE Account SET isEligibleForSubsidy = ? WHERE loggedIn = 1";
        return _query;
      }
    };
  }

  // Suspending single insert. CoroutinesRoom.execute runs the callable with inTransaction set to
  // true, and the callable also opens its own transaction around the insert so that a failure
  // rolls it back. Unlike the vararg insert, it discards the row id and completes with Unit.
  public Object insert(final Account account, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // setTransactionSuccessful is reached only when insert returns normally. If insert throws,
        // endTransaction in the finally block ends the transaction without committing, and the
        // exception travels on to the caller's coroutine.
        __db.beginTransaction();
        try {
          __insertAdapterOfAccount.insert(account);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Blocking batch insert. All accounts are written in one transaction, so either every row is
  // stored or, on an exception, none are. It returns one SQLite row id per account in argument
  // order, and an empty array returns an empty list.
  @Override
  public List<Long> insert(final Account... accounts) {
    // Throws if called from inside a suspending Room transaction, which keeps a thread-bound
    // blocking transaction from mixing with a coroutine one.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final List<Long> _result = __insertAdapterOfAccount.insertAndReturnIdsList(accounts);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Blocking whole-row update through the OR ABORT adapter inside a transaction. An entity whose
  // id matches no row changes nothing and raises no error.
  @Override
  public void update(final Account account) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfAccountAsAbort.handle(account);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Suspending counterpart of update. It uses the same OR ABORT adapter, so a constraint clash
  // fails the coroutine instead of replacing a row.
  @Override
  public Object updateSuspend(final Account account, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __updateAdapterOfAccountAsAbort.handle(account);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Suspending list insert. It returns row ids in list order and shares the insert adapter's
  // replace-on-conflict behavior, so an account already present is overwritten rather than
  // rejected.
  @Override
  public Object insertAllSuspend(final List<? extends Account> accounts,
      final Continuation<? super List<Long>> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<List<Long>>() {
      @Override
      public List<Long> call() throws Exception {
        __db.beginTransaction();
        try {
          final List<Long> _result = __insertAdapterOfAccount.insertAndReturnIdsList(accounts);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Blocking read of the logged-in account. It runs SELECT *, builds an Account from the first row
  // only, and returns null when no row has loggedIn = 1. The query has no ORDER BY, so if several
  // rows are flagged, SQLite decides which one comes first.
  @Override
  public Account getLoyalty() {
    final String _sql = "SELECT * FROM Account WHERE loggedIn = 1";
    // The query takes zero bind arguments. The pooled statement goes back to Room in the finally
    // block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // No cancellation signal is passed, so once the query starts it runs to completion on the
    // calling thread.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Each column index is looked up by name once per query. getColumnIndexOrThrow throws if the
      // table lacks any entity column, so the table schema and the mapping below must agree.
      final int _cursorIndexOfAccountId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
      final int _cursorIndexOfPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "phone");
      final int _cursorIndexOfWalletId = CursorUtil.getColumnIndexOrThrow(_cursor, "walletId");
      final int _cursorIndexOfMesraId = CursorUtil.getColumnIndexOrThrow(_cursor, "mesraId");
      final int _cursorIndexOfLoggedIn = CursorUtil.getColumnIndexOrThrow(_cursor, "loggedIn");
      final int _cursorIndexOfLoyaltyTotalBalance = CursorUtil.getColumnIndexOrThrow(_cursor, "loyaltyTotalBalance");
      final int _cursorIndexOfLoyaltyRedeemableBalance = CursorUtil.getColumnIndexOrThrow(_cursor, "loyaltyRedeemableBalance");
      final int _cursorIndexOfLoyaltyCardStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "loyaltyCardStatus");
      final int _cursorIndexOfLoyaltyExpiringPoints = CursorUtil.getColumnIndexOrThrow(_cursor, "loyaltyExpiringPoints");
      final int _cursorIndexOfLoyaltyExpiringDate = CursorUtil.getColumnIndexOrThrow(_cursor, "loyaltyExpiringDate");
      final int _cursorIndexOfLoyaltyFreezeReason = CursorUtil.getColumnIndexOrThrow(_cursor, "loyaltyFreezeReason");
      final int _cursorIndexOfLoyaltyFailedActivationReason = CursorUtil.getColumnIndexOrThrow(_cursor, "loyaltyFailedActivationReason");
      final int _cursorIndexOfLoyaltyBalanceInRM = CursorUtil.getColumnIndexOrThrow(_cursor, "loyaltyBalanceInRM");
      final int _cursorIndexOfVendorCardType = CursorUtil.getColumnIndexOrThrow(_cursor, "vendorCardType");
      final int _cursorIndexOfPhysicalCard = CursorUtil.getColumnIndexOrThrow(_cursor, "isPhysicalCard");
      final int _cursorIndexOfTopupCount = CursorUtil.getColumnIndexOrThrow(_cursor, "topupCount");
      final int _cursorIndexOfRegisteredCount = CursorUtil.getColumnIndexOrThrow(_cursor, "registeredCount");
      final int _cursorIndexOfEmailVerified = CursorUtil.getColumnIndexOrThrow(_cursor, "emailVerified");
      final int _cursorIndexOfCreatedBySetelShareOwner = CursorUtil.getColumnIndexOrThrow(_cursor, "isCreatedBySetelShareOwner");
      final int _cursorIndexOfLanguage = CursorUtil.getColumnIndexOrThrow(_cursor, "language");
      final int _cursorIndexOfSafetyAgreed = CursorUtil.getColumnIndexOrThrow(_cursor, "safetyAgreed");
      final int _cursorIndexOfEmailSubscriptionStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "emailSubscriptionStatus");
      final int _cursorIndexOfSubsidy = CursorUtil.getColumnIndexOrThrow(_cursor, "isSubsidy");
      final int _cursorIndexOfSubsidyPFCC = CursorUtil.getColumnIndexOrThrow(_cursor, "isSubsidyPFCC");
      final int _cursorIndexOfEligibleForSubsidy = CursorUtil.getColumnIndexOrThrow(_cursor, "isEligibleForSubsidy");
      final int _cursorIndexOfUserAttributes = CursorUtil.getColumnIndexOrThrow(_cursor, "userAttributes");
      final int _cursorIndexOfOneTapFuelSettings = CursorUtil.getColumnIndexOrThrow(_cursor, "oneTapFuelSettings");
      final int _cursorIndexOfCreatedTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "createdTimestamp");
      final int _cursorIndexOfDisablePhysicalRedemption = CursorUtil.getColumnIndexOrThrow(_cursor, "isDisablePhysicalRedemption");
      final int _cursorIndexOfEKYCed = CursorUtil.getColumnIndexOrThrow(_cursor, "eKYCed");
      final int _cursorIndexOfCheckSubsidyEligibility = CursorUtil.getColumnIndexOrThrow(_cursor, "checkSubsidyEligibility");
      final Account _result;
      // moveToFirst returns false for an empty result, which produces null. Any rows after the
      // first are never read.
      if(_cursor.moveToFirst()) {
        final String _tmpAccountId;
        // id and phone are read with no isNull check, matching the write side, which always binds
        // them.
        _tmpAccountId = _cursor.getString(_cursorIndexOfAccountId);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final String _tmpEmail;
        if (_cursor.isNull(_cursorIndexOfEmail)) {
          _tmpEmail = null;
        } else {
          _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
        }
        final String _tmpPhone;
        _tmpPhone = _cursor.getString(_cursorIndexOfPhone);
        final String _tmpWalletId;
        if (_cursor.isNull(_cursorIndexOfWalletId)) {
          _tmpWalletId = null;
        } else {
          _tmpWalletId = _cursor.getString(_cursorIndexOfWalletId);
        }
        final String _tmpMesraId;
        if (_cursor.isNull(_cursorIndexOfMesraId)) {
          _tmpMesraId = null;
        } else {
          _tmpMesraId = _cursor.getString(_cursorIndexOfMesraId);
        }
        // Stored booleans are read with != 0, so 1 gives true, 0 gives false, and any other
        // non-zero value such as 2 also gives true.
        final boolean _tmpLoggedIn;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfLoggedIn);
        _tmpLoggedIn = _tmp != 0;
        final Long _tmpLoyaltyTotalBalance;
        if (_cursor.isNull(_cursorIndexOfLoyaltyTotalBalance)) {
          _tmpLoyaltyTotalBalance = null;
        } else {
          _tmpLoyaltyTotalBalance = _cursor.getLong(_cursorIndexOfLoyaltyTotalBalance);
        }
        final Long _tmpLoyaltyRedeemableBalance;
        if (_cursor.isNull(_cursorIndexOfLoyaltyRedeemableBalance)) {
          _tmpLoyaltyRedeemableBalance = null;
        } else {
          _tmpLoyaltyRedeemableBalance = _cursor.getLong(_cursorIndexOfLoyaltyRedeemableBalance);
        }
        final String _tmpLoyaltyCardStatus;
        if (_cursor.isNull(_cursorIndexOfLoyaltyCardStatus)) {
          _tmpLoyaltyCardStatus = null;
        } else {
          _tmpLoyaltyCardStatus = _cursor.getString(_cursorIndexOfLoyaltyCardStatus);
        }
        // The status text, or null, is handed to toStatus. How null or an unrecognized string is
        // handled is up to that converter.
        final StatusEnum _tmpLoyaltyCardStatus_1;
        _tmpLoyaltyCardStatus_1 = __loyaltyConverters.toStatus(_tmpLoyaltyCardStatus);
        final Long _tmpLoyaltyExpiringPoints;
        if (_cursor.isNull(_cursorIndexOfLoyaltyExpiringPoints)) {
          _tmpLoyaltyExpiringPoints = null;
        } else {
          _tmpLoyaltyExpiringPoints = _cursor.getLong(_cursorIndexOfLoyaltyExpiringPoints);
        }
        final Date _tmpLoyaltyExpiringDate;
        final Long _tmp_1;
        if (_cursor.isNull(_cursorIndexOfLoyaltyExpiringDate)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getLong(_cursorIndexOfLoyaltyExpiringDate);
        }
        // The date is rebuilt from the nullable Long. A NULL column passes null to toDate.
        _tmpLoyaltyExpiringDate = __dateConverter.toDate(_tmp_1);
        final String _tmpLoyaltyFreezeReason;
        if (_cursor.isNull(_cursorIndexOfLoyaltyFreezeReason)) {
          _tmpLoyaltyFreezeReason = null;
        } else {
          _tmpLoyaltyFreezeReason = _cursor.getString(_cursorIndexOfLoyaltyFreezeReason);
        }
        final FreezeReasonEnum _tmpLoyaltyFreezeReason_1;
        _tmpLoyaltyFreezeReason_1 = __loyaltyConverters.toFreezeReason(_tmpLoyaltyFreezeReason);
        final String _tmpLoyaltyFailedActivationReason;
        if (_cursor.isNull(_cursorIndexOfLoyaltyFailedActivationReason)) {
          _tmpLoyaltyFailedActivationReason = null;
        } else {
          _tmpLoyaltyFailedActivationReason = _cursor.getString(_cursorIndexOfLoyaltyFailedActivationReason);
        }
        final FailedActivationReasonEnum _tmpLoyaltyFailedActivationReason_1;
        _tmpLoyaltyFailedActivationReason_1 = __loyaltyConverters.toFailedActivationReason(_tmpLoyaltyFailedActivationReason);
        final BigDecimal _tmpLoyaltyBalanceInRM;
        final Long _tmp_2;
        if (_cursor.isNull(_cursorIndexOfLoyaltyBalanceInRM)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getLong(_cursorIndexOfLoyaltyBalanceInRM);
        }
        // The balance is rebuilt from the stored Long by centsToAmount, reversing the
        // amountToCents call made on write.
        _tmpLoyaltyBalanceInRM = __moneyCentsConverter.centsToAmount(_tmp_2);
        final String _tmpVendorCardType;
        if (_cursor.isNull(_cursorIndexOfVendorCardType)) {
          _tmpVendorCardType = null;
        } else {
          _tmpVendorCardType = _cursor.getString(_cursorIndexOfVendorCardType);
        }
        final boolean _tmpPhysicalCard;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfPhysicalCard);
        _tmpPhysicalCard = _tmp_3 != 0;
        final int _tmpTopupCount;
        _tmpTopupCount = _cursor.getInt(_cursorIndexOfTopupCount);
        final int _tmpRegisteredCount;
        _tmpRegisteredCount = _cursor.getInt(_cursorIndexOfRegisteredCount);
        final boolean _tmpEmailVerified;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfEmailVerified);
        _tmpEmailVerified = _tmp_4 != 0;
        final boolean _tmpCreatedBySetelShareOwner;
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfCreatedBySetelShareOwner);
        _tmpCreatedBySetelShareOwner = _tmp_5 != 0;
        final String _tmpLanguage;
        if (_cursor.isNull(_cursorIndexOfLanguage)) {
          _tmpLanguage = null;
        } else {
          _tmpLanguage = _cursor.getString(_cursorIndexOfLanguage);
        }
        final boolean _tmpSafetyAgreed;
        final int _tmp_6;
        _tmp_6 = _cursor.getInt(_cursorIndexOfSafetyAgreed);
        _tmpSafetyAgreed = _tmp_6 != 0;
        final boolean _tmpEmailSubscriptionStatus;
        final int _tmp_7;
        _tmp_7 = _cursor.getInt(_cursorIndexOfEmailSubscriptionStatus);
        _tmpEmailSubscriptionStatus = _tmp_7 != 0;
        // NULL keeps the Boolean null; otherwise 0 maps to false and any other integer to true.
        // This reverses the three-state binding used on write: NULL to null, 0 to false, 1 to
        // true.
        final Boolean _tmpSubsidy;
        final Integer _tmp_8;
        if (_cursor.isNull(_cursorIndexOfSubsidy)) {
          _tmp_8 = null;
        } else {
          _tmp_8 = _cursor.getInt(_cursorIndexOfSubsidy);
        }
        final Integer _tmp_9 = _tmp_8;
        _tmpSubsidy = _tmp_9 == null ? null : _tmp_9 != 0;
        final Boolean _tmpSubsidyPFCC;
        final Integer _tmp_10;
        if (_cursor.isNull(_cursorIndexOfSubsidyPFCC)) {
          _tmp_10 = null;
        } else {
          _tmp_10 = _cursor.getInt(_cursorIndexOfSubsidyPFCC);
        }
        final Integer _tmp_11 = _tmp_10;
        _tmpSubsidyPFCC = _tmp_11 == null ? null : _tmp_11 != 0;
        final boolean _tmpEligibleForSubsidy;
        final int _tmp_12;
        _tmp_12 = _cursor.getInt(_cursorIndexOfEligibleForSubsidy);
        _tmpEligibleForSubsidy = _tmp_12 != 0;
        final UserAttributes _tmpUserAttributes;
        final String _tmp_13;
        if (_cursor.isNull(_cursorIndexOfUserAttributes)) {
          _tmp_13 = null;
        } else {
          _tmp_13 = _cursor.getString(_cursorIndexOfUserAttributes);
        }
        // Nested objects are parsed back from their String columns by the same converter that
        // wrote them.
        _tmpUserAttributes = __loyaltyConverters.toUserAttributes(_tmp_13);
        final OneTapFuelSettings _tmpOneTapFuelSettings;
        final String _tmp_14;
        if (_cursor.isNull(_cursorIndexOfOneTapFuelSettings)) {
          _tmp_14 = null;
        } else {
          _tmp_14 = _cursor.getString(_cursorIndexOfOneTapFuelSettings);
        }
        _tmpOneTapFuelSettings = __loyaltyConverters.toOneTapRefuelSettings(_tmp_14);
        final Long _tmpCreatedTimestamp;
        if (_cursor.isNull(_cursorIndexOfCreatedTimestamp)) {
          _tmpCreatedTimestamp = null;
        } else {
          _tmpCreatedTimestamp = _cursor.getLong(_cursorIndexOfCreatedTimestamp);
        }
        final boolean _tmpDisablePhysicalRedemption;
        final int _tmp_15;
        _tmp_15 = _cursor.getInt(_cursorIndexOfDisablePhysicalRedemption);
        _tmpDisablePhysicalRedemption = _tmp_15 != 0;
        final boolean _tmpEKYCed;
        final int _tmp_16;
        _tmp_16 = _cursor.getInt(_cursorIndexOfEKYCed);
        _tmpEKYCed = _tmp_16 != 0;
        final boolean _tmpCheckSubsidyEligibility;
        final int _tmp_17;
        _tmp_17 = _cursor.getInt(_cursorIndexOfCheckSubsidyEligibility);
        _tmpCheckSubsidyEligibility = _tmp_17 != 0;
        // Constructor arguments follow column order. Adding a column means updating this call, the
        // index lookups and all three bind methods together.
        _result = new Account(_tmpAccountId,_tmpName,_tmpEmail,_tmpPhone,_tmpWalletId,_tmpMesraId,_tmpLoggedIn,_tmpLoyaltyTotalBalance,_tmpLoyaltyRedeemableBalance,_tmpLoyaltyCardStatus_1,_tmpLoyaltyExpiringPoints,_tmpLoyaltyExpiringDate,_tmpLoyaltyFreezeReason_1,_tmpLoyaltyFailedActivationReason_1,_tmpLoyaltyBalanceInRM,_tmpVendorCardType,_tmpPhysicalCard,_tmpTopupCount,_tmpRegisteredCount,_tmpEmailVerified,_tmpCreatedBySetelShareOwner,_tmpLanguage,_tmpSafetyAgreed,_tmpEmailSubscriptionStatus,_tmpSubsidy,_tmpSubsidyPFCC,_tmpEligibleForSubsidy,_tmpUserAttributes,_tmpOneTapFuelSettings,_tmpCreatedTimestamp,_tmpDisablePhysicalRedemption,_tmpEKYCed,_tmpCheckSubsidyEligibility);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Cursor and statement are released even if a converter throws partway through mapping.
      _cursor.close();
      _statement.release();
    }
  }

  // Returns a Flow that runs the same logged-in query and runs it again whenever Room reports a
  // change to the Account table, emitting the new Account, or null, each time. Passing false means
  // the query is not wrapped in a transaction.
  @Override
  public Flow<Account> observeLoyalty() {
    final String _sql = "SELECT * FROM Account WHERE loggedIn = 1";
    // The statement is acquired once and reused on every run of the flow, unlike getLoyalty, which
    // releases it after a single query.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Only the Account table is observed, so writes to other tables do not trigger a new emission.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"Account"}, new Callable<Account>() {
      @Override
      public Account call() throws Exception {
        // Each emission opens a fresh cursor over the current table state.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfAccountId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
          final int _cursorIndexOfPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "phone");
          final int _cursorIndexOfWalletId = CursorUtil.getColumnIndexOrThrow(_cursor, "walletId");
          final int _cursorIndexOfMesraId = CursorUtil.getColumnIndexOrThrow(_cursor, "mesraId");
          final int _cursorIndexOfLoggedIn = CursorUtil.getColumnIndexOrThrow(_cursor, "loggedIn");
          final int _cursorIndexOfLoyaltyTotalBalance = CursorUtil.getColumnIndexOrThrow(_cursor, "loyaltyTotalBalance");
          final int _cursorIndexOfLoyaltyRedeemableBalance = CursorUtil.getColumnIndexOrThrow(_cursor, "loyaltyRedeemableBalance");
          final int _cursorIndexOfLoyaltyCardStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "loyaltyCardStatus");
          final int _cursorIndexOfLoyaltyExpiringPoints = CursorUtil.getColumnIndexOrThrow(_cursor, "loyaltyExpiringPoints");
          final int _cursorIndexOfLoyaltyExpiringDate = CursorUtil.getColumnIndexOrThrow(_cursor, "loyaltyExpiringDate");
          final int _cursorIndexOfLoyaltyFreezeReason = CursorUtil.getColumnIndexOrThrow(_cursor, "loyaltyFreezeReason");
          final int _cursorIndexOfLoyaltyFailedActivationReason = CursorUtil.getColumnIndexOrThrow(_cursor, "loyaltyFailedActivationReason");
          final int _cursorIndexOfLoyaltyBalanceInRM = CursorUtil.getColumnIndexOrThrow(_cursor, "loyaltyBalanceInRM");
          final int _cursorIndexOfVendorCardType = CursorUtil.getColumnIndexOrThrow(_cursor, "vendorCardType");
          final int _cursorIndexOfPhysicalCard = CursorUtil.getColumnIndexOrThrow(_cursor, "isPhysicalCard");
          final int _cursorIndexOfTopupCount = CursorUtil.getColumnIndexOrThrow(_cursor, "topupCount");
          final int _cursorIndexOfRegisteredCount = CursorUtil.getColumnIndexOrThrow(_cursor, "registeredCount");
          final int _cursorIndexOfEmailVerified = CursorUtil.getColumnIndexOrThrow(_cursor, "emailVerified");
          final int _cursorIndexOfCreatedBySetelShareOwner = CursorUtil.getColumnIndexOrThrow(_cursor, "isCreatedBySetelShareOwner");
          final int _cursorIndexOfLanguage = CursorUtil.getColumnIndexOrThrow(_cursor, "language");
          final int _cursorIndexOfSafetyAgreed = CursorUtil.getColumnIndexOrThrow(_cursor, "safetyAgreed");
          final int _cursorIndexOfEmailSubscriptionStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "emailSubscriptionStatus");
          final int _cursorIndexOfSubsidy = CursorUtil.getColumnIndexOrThrow(_cursor, "isSubsidy");
          final int _cursorIndexOfSubsidyPFCC = CursorUtil.getColumnIndexOrThrow(_cursor, "isSubsidyPFCC");
          final int _cursorIndexOfEligibleForSubsidy = CursorUtil.getColumnIndexOrThrow(_cursor, "isEligibleForSubsidy");
          final int _cursorIndexOfUserAttributes = CursorUtil.getColumnIndexOrThrow(_cursor, "userAttributes");
          final int _cursorIndexOfOneTapFuelSettings = CursorUtil.getColumnIndexOrThrow(_cursor, "oneTapFuelSettings");
          final int _cursorIndexOfCreatedTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "createdTimestamp");
          final int _cursorIndexOfDisablePhysicalRedemption = CursorUtil.getColumnIndexOrThrow(_cursor, "isDisablePhysicalRedemption");
          final int _cursorIndexOfEKYCed = CursorUtil.getColumnIndexOrThrow(_cursor, "eKYCed");
          final int _cursorIndexOfCheckSubsidyEligibility = CursorUtil.getColumnIndexOrThrow(_cursor, "checkSubsidyEligibility");
          final Account _result;
          // Mapping matches getLoyalty: only the first row is used, and the result is null when no
          // row is flagged as logged in.
          if(_cursor.moveToFirst()) {
            final String _tmpAccountId;
            _tmpAccountId = _cursor.getString(_cursorIndexOfAccountId);
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final String _tmpEmail;
            if (_cursor.isNull(_cursorIndexOfEmail)) {
              _tmpEmail = null;
            } else {
              _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
            }
            final String _tmpPhone;
            _tmpPhone = _cursor.getString(_cursorIndexOfPhone);
            final String _tmpWalletId;
            if (_cursor.isNull(_cursorIndexOfWalletId)) {
              _tmpWalletId = null;
            } else {
              _tmpWalletId = _cursor.getString(_cursorIndexOfWalletId);
            }
            final String _tmpMesraId;
            if (_cursor.isNull(_cursorIndexOfMesraId)) {
              _tmpMesraId = null;
            } else {
              _tmpMesraId = _cursor.getString(_cursorIndexOfMesraId);
            }
            final boolean _tmpLoggedIn;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfLoggedIn);
            _tmpLoggedIn = _tmp != 0;
            final Long _tmpLoyaltyTotalBalance;
            if (_cursor.isNull(_cursorIndexOfLoyaltyTotalBalance)) {
              _tmpLoyaltyTotalBalance = null;
            } else {
              _tmpLoyaltyTotalBalance = _cursor.getLong(_cursorIndexOfLoyaltyTotalBalance);
            }
            final Long _tmpLoyaltyRedeemableBalance;
            if (_cursor.isNull(_cursorIndexOfLoyaltyRedeemableBalance)) {
              _tmpLoyaltyRedeemableBalance = null;
            } else {
              _tmpLoyaltyRedeemableBalance = _cursor.getLong(_cursorIndexOfLoyaltyRedeemableBalance);
            }
            final String _tmpLoyaltyCardStatus;
            if (_cursor.isNull(_cursorIndexOfLoyaltyCardStatus)) {
              _tmpLoyaltyCardStatus = null;
            } else {
              _tmpLoyaltyCardStatus = _cursor.getString(_cursorIndexOfLoyaltyCardStatus);
            }
            final StatusEnum _tmpLoyaltyCardStatus_1;
            _tmpLoyaltyCardStatus_1 = __loyaltyConverters.toStatus(_tmpLoyaltyCardStatus);
            final Long _tmpLoyaltyExpiringPoints;
            if (_cursor.isNull(_cursorIndexOfLoyaltyExpiringPoints)) {
              _tmpLoyaltyExpiringPoints = null;
            } else {
              _tmpLoyaltyExpiringPoints = _cursor.getLong(_cursorIndexOfLoyaltyExpiringPoints);
            }
            final Date _tmpLoyaltyExpiringDate;
            final Long _tmp_1;
            if (_cursor.isNull(_cursorIndexOfLoyaltyExpiringDate)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getLong(_cursorIndexOfLoyaltyExpiringDate);
            }
            _tmpLoyaltyExpiringDate = __dateConverter.toDate(_tmp_1);
            final String _tmpLoyaltyFreezeReason;
            if (_cursor.isNull(_cursorIndexOfLoyaltyFreezeReason)) {
              _tmpLoyaltyFreezeReason = null;
            } else {
              _tmpLoyaltyFreezeReason = _cursor.getString(_cursorIndexOfLoyaltyFreezeReason);
            }
            final FreezeReasonEnum _tmpLoyaltyFreezeReason_1;
            _tmpLoyaltyFreezeReason_1 = __loyaltyConverters.toFreezeReason(_tmpLoyaltyFreezeReason);
            final String _tmpLoyaltyFailedActivationReason;
            if (_cursor.isNull(_cursorIndexOfLoyaltyFailedActivationReason)) {
              _tmpLoyaltyFailedActivationReason = null;
            } else {
              _tmpLoyaltyFailedActivationReason = _cursor.getString(_cursorIndexOfLoyaltyFailedActivationReason);
            }
            final FailedActivationReasonEnum _tmpLoyaltyFailedActivationReason_1;
            _tmpLoyaltyFailedActivationReason_1 = __loyaltyConverters.toFailedActivationReason(_tmpLoyaltyFailedActivationReason);
            final BigDecimal _tmpLoyaltyBalanceInRM;
            final Long _tmp_2;
            if (_cursor.isNull(_cursorIndexOfLoyaltyBalanceInRM)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getLong(_cursorIndexOfLoyaltyBalanceInRM);
            }
            _tmpLoyaltyBalanceInRM = __moneyCentsConverter.centsToAmount(_tmp_2);
            final String _tmpVendorCardType;
            if (_cursor.isNull(_cursorIndexOfVendorCardType)) {
              _tmpVendorCardType = null;
            } else {
              _tmpVendorCardType = _cursor.getString(_cursorIndexOfVendorCardType);
            }
            final boolean _tmpPhysicalCard;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfPhysicalCard);
            _tmpPhysicalCard = _tmp_3 != 0;
            final int _tmpTopupCount;
            _tmpTopupCount = _cursor.getInt(_cursorIndexOfTopupCount);
            final int _tmpRegisteredCount;
            _tmpRegisteredCount = _cursor.getInt(_cursorIndexOfRegisteredCount);
            final boolean _tmpEmailVerified;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfEmailVerified);
            _tmpEmailVerified = _tmp_4 != 0;
            final boolean _tmpCreatedBySetelShareOwner;
            final int _tmp_5;
            _tmp_5 = _cursor.getInt(_cursorIndexOfCreatedBySetelShareOwner);
            _tmpCreatedBySetelShareOwner = _tmp_5 != 0;
            final String _tmpLanguage;
            if (_cursor.isNull(_cursorIndexOfLanguage)) {
              _tmpLanguage = null;
            } else {
              _tmpLanguage = _cursor.getString(_cursorIndexOfLanguage);
            }
            final boolean _tmpSafetyAgreed;
            final int _tmp_6;
            _tmp_6 = _cursor.getInt(_cursorIndexOfSafetyAgreed);
            _tmpSafetyAgreed = _tmp_6 != 0;
            final boolean _tmpEmailSubscriptionStatus;
            final int _tmp_7;
            _tmp_7 = _cursor.getInt(_cursorIndexOfEmailSubscriptionStatus);
            _tmpEmailSubscriptionStatus = _tmp_7 != 0;
            final Boolean _tmpSubsidy;
            final Integer _tmp_8;
            if (_cursor.isNull(_cursorIndexOfSubsidy)) {
              _tmp_8 = null;
            } else {
              _tmp_8 = _cursor.getInt(_cursorIndexOfSubsidy);
            }
            final Integer _tmp_9 = _tmp_8;
            // Three-state subsidy decoding, the same as the blocking read.
            _tmpSubsidy = _tmp_9 == null ? null : _tmp_9 != 0;
            final Boolean _tmpSubsidyPFCC;
            final Integer _tmp_10;
            if (_cursor.isNull(_cursorIndexOfSubsidyPFCC)) {
              _tmp_10 = null;
            } else {
              _tmp_10 = _cursor.getInt(_cursorIndexOfSubsidyPFCC);
            }
            final Integer _tmp_11 = _tmp_10;
            _tmpSubsidyPFCC = _tmp_11 == null ? null : _tmp_11 != 0;
            final boolean _tmpEligibleForSubsidy;
            final int _tmp_12;
            _tmp_12 = _cursor.getInt(_cursorIndexOfEligibleForSubsidy);
            _tmpEligibleForSubsidy = _tmp_12 != 0;
            final UserAttributes _tmpUserAttributes;
            final String _tmp_13;
            if (_cursor.isNull(_cursorIndexOfUserAttributes)) {
              _tmp_13 = null;
            } else {
              _tmp_13 = _cursor.getString(_cursorIndexOfUserAttributes);
            }
            _tmpUserAttributes = __loyaltyConverters.toUserAttributes(_tmp_13);
            final OneTapFuelSettings _tmpOneTapFuelSettings;
            final String _tmp_14;
            if (_cursor.isNull(_cursorIndexOfOneTapFuelSettings)) {
              _tmp_14 = null;
            } else {
              _tmp_14 = _cursor.getString(_cursorIndexOfOneTapFuelSettings);
            }
            _tmpOneTapFuelSettings = __loyaltyConverters.toOneTapRefuelSettings(_tmp_14);
            final Long _tmpCreatedTimestamp;
            if (_cursor.isNull(_cursorIndexOfCreatedTimestamp)) {
              _tmpCreatedTimestamp = null;
            } else {
              _tmpCreatedTimestamp = _cursor.getLong(_cursorIndexOfCreatedTimestamp);
            }
            final boolean _tmpDisablePhysicalRedemption;
            final int _tmp_15;
            _tmp_15 = _cursor.getInt(_cursorIndexOfDisablePhysicalRedemption);
            _tmpDisablePhysicalRedemption = _tmp_15 != 0;
            final boolean _tmpEKYCed;
            final int _tmp_16;
            _tmp_16 = _cursor.getInt(_cursorIndexOfEKYCed);
            _tmpEKYCed = _tmp_16 != 0;
            final boolean _tmpCheckSubsidyEligibility;
            final int _tmp_17;
            _tmp_17 = _cursor.getInt(_cursorIndexOfCheckSubsidyEligibility);
            _tmpCheckSubsidyEligibility = _tmp_17 != 0;
            // Built with the same argument order as the blocking read; both must change together
            // with the column list.
            _result = new Account(_tmpAccountId,_tmpName,_tmpEmail,_tmpPhone,_tmpWalletId,_tmpMesraId,_tmpLoggedIn,_tmpLoyaltyTotalBalance,_tmpLoyaltyRedeemableBalance,_tmpLoyaltyCardStatus_1,_tmpLoyaltyExpiringPoints,_tmpLoyaltyExpiringDate,_tmpLoyaltyFreezeReason_1,_tmpLoyaltyFailedActivationReason_1,_tmpLoyaltyBalanceInRM,_tmpVendorCardType,_tmpPhysicalCard,_tmpTopupCount,_tmpRegisteredCount,_tmpEmailVerified,_tmpCreatedBySetelShareOwner,_tmpLanguage,_tmpSafetyAgreed,_tmpEmailSubscriptionStatus,_tmpSubsidy,_tmpSubsidyPFCC,_tmpEligibleForSubsidy,_tmpUserAttributes,_tmpOneTapFuelSettings,_tmpCreatedTimestamp,_tmpDisablePhysicalRedemption,_tmpEKYCed,_tmpCheckSubsidyEligibility);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // Only the cursor is closed after each run. The shared statement stays acquired so later
          // runs can use it.
          _cursor.close();
        }
      }

      // The statement is released when the callable object is finalized, which ties its lifetime
      // to the flow's callable rather than to any single query.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Binds seven parameters in SET order, then runs the update in a transaction. Nullable Strings
  // and null converter results become NULL, and the two booleans become 1 or 0. Every row with
  // loggedIn = 1 receives the same values; if there is none, nothing changes and no error is
  // raised.
  @Override
  public void updateLoyaltyCard(final String mesraId, final StatusEnum cardStatus,
      final FreezeReasonEnum freezeReason, final String vendorCardType,
      final FailedActivationReasonEnum failedActivationReason, final boolean isPhysicalCard,
      final boolean isDisablePhysicalRedemption) {
    __db.assertNotSuspendingTransaction();
    // acquire hands out the shared compiled statement. Values are bound before the transaction
    // starts, and release in the outer finally returns the statement even if execution throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateLoyaltyCard.acquire();
    // Each bind uses an explicit index matching a placeholder's position, so reordering the SET
    // list means renumbering these assignments.
    int _argIndex = 1;
    if (mesraId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, mesraId);
    }
    _argIndex = 2;
    final String _tmp = __loyaltyConverters.statusToString(cardStatus);
    if (_tmp == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, _tmp);
    }
    _argIndex = 3;
    final String _tmp_1 = __loyaltyConverters.freezeReasonToString(freezeReason);
    if (_tmp_1 == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, _tmp_1);
    }
    _argIndex = 4;
    if (vendorCardType == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, vendorCardType);
    }
    _argIndex = 5;
    final String _tmp_2 = __loyaltyConverters.failedActivationReasonToString(failedActivationReason);
    if (_tmp_2 == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, _tmp_2);
    }
    _argIndex = 6;
    // Booleans are encoded as 1 or 0, the same as in the entity bindings, so the read path decodes
    // them the same way.
    final int _tmp_3 = isPhysicalCard ? 1 : 0;
    _stmt.bindLong(_argIndex, _tmp_3);
    _argIndex = 7;
    final int _tmp_4 = isDisablePhysicalRedemption ? 1 : 0;
    _stmt.bindLong(_argIndex, _tmp_4);
    // The outer try makes sure the statement is released. The inner try makes sure endTransaction
    // runs, rolling back if executeUpdateDelete throws before setTransactionSuccessful.
    try {
      __db.beginTransaction();
      try {
        // The affected-row count is discarded, so the caller cannot tell whether any logged-in row
        // existed.
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfUpdateLoyaltyCard.release(_stmt);
    }
  }

  // Sets only the physical-redemption flag on logged-in rows. true binds 1, false binds 0, and the
  // remaining card columns are untouched.
  @Override
  public void updatePhysicalRedemption(final boolean isDisablePhysicalRedemption) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdatePhysicalRedemption.acquire();
    int _argIndex = 1;
    final int _tmp = isDisablePhysicalRedemption ? 1 : 0;
    _stmt.bindLong(_argIndex, _tmp);
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfUpdatePhysicalRedemption.release(_stmt);
    }
  }

  // Overwrites all five balance columns. Each null argument stores NULL instead of keeping the old
  // value. The date and BigDecimal pass through the same converters as the entity write, so a
  // partial update and a full insert store the same format.
  @Override
  public void updateLoyaltyBalances(final Long totalBalance, final Long redeemableBalance,
      final Long expiringPoints, final Date expiringDate, final BigDecimal balanceInRM) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateLoyaltyBalances.acquire();
    int _argIndex = 1;
    if (totalBalance == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindLong(_argIndex, totalBalance);
    }
    _argIndex = 2;
    if (redeemableBalance == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindLong(_argIndex, redeemableBalance);
    }
    _argIndex = 3;
    if (expiringPoints == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindLong(_argIndex, expiringPoints);
    }
    _argIndex = 4;
    // A null expiringDate, or a null returned by toTimestamp, binds NULL at position 4.
    final Long _tmp = __dateConverter.toTimestamp(expiringDate);
    if (_tmp == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindLong(_argIndex, _tmp);
    }
    _argIndex = 5;
    // balanceInRM is stored as the Long from amountToCents, which is the value the read path
    // passes to centsToAmount.
    final Long _tmp_1 = __moneyCentsConverter.amountToCents(balanceInRM);
    if (_tmp_1 == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindLong(_argIndex, _tmp_1);
    }
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfUpdateLoyaltyBalances.release(_stmt);
    }
  }

  // Writes four settings in one statement. The two plain booleans become 1 or 0. The fuel settings
  // are serialized by the converter, and a null result is bound as NULL.
  @Override
  public void updateUserSettings(final boolean emailSubscriptionStatus, final boolean safetyAgreed,
      final OneTapFuelSettings oneTapFuelSettings, final Boolean subsidy) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateUserSettings.acquire();
    int _argIndex = 1;
    final int _tmp = emailSubscriptionStatus ? 1 : 0;
    _stmt.bindLong(_argIndex, _tmp);
    _argIndex = 2;
    final int _tmp_1 = safetyAgreed ? 1 : 0;
    _stmt.bindLong(_argIndex, _tmp_1);
    _argIndex = 3;
    final String _tmp_2 = __loyaltyConverters.oneTapRefuelSettingsToString(oneTapFuelSettings);
    if (_tmp_2 == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, _tmp_2);
    }
    _argIndex = 4;
    // subsidy keeps three states: null binds NULL, false binds 0 and true binds 1, matching the
    // binding of the same column in the entity adapters.
    final Integer _tmp_3;
    if (subsidy == null) {
      _tmp_3 = null;
    } else {
      _tmp_3 = subsidy ? 1 : 0;
    }
    if (_tmp_3 == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindLong(_argIndex, _tmp_3);
    }
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfUpdateUserSettings.release(_stmt);
    }
  }

  // Writes only the wallet id. A null argument clears it on every logged-in row.
  @Override
  public void updateWalletId(final String walletId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateWalletId.acquire();
    int _argIndex = 1;
    if (walletId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, walletId);
    }
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfUpdateWalletId.release(_stmt);
    }
  }

  // Serializes the attributes with the shared converter and writes that String, or NULL, to every
  // logged-in row.
  @Override
  public void updateUserAttributes(final UserAttributes userAttributes) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateUserAttributes.acquire();
    int _argIndex = 1;
    final String _tmp = __loyaltyConverters.userAttributesToString(userAttributes);
    if (_tmp == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, _tmp);
    }
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfUpdateUserAttributes.release(_stmt);
    }
  }

  // Writes only the fuel-settings column. updateUserSettings also writes this column, so whichever
  // of the two runs later decides the stored value.
  @Override
  public void updateOneTapRefuelSettings(final OneTapFuelSettings oneTapFuelSettings) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateOneTapRefuelSettings.acquire();
    int _argIndex = 1;
    final String _tmp = __loyaltyConverters.oneTapRefuelSettingsToString(oneTapFuelSettings);
    if (_tmp == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, _tmp);
    }
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfUpdateOneTapRefuelSettings.release(_stmt);
    }
  }

  // Sets only the subsidy-eligibility flag, binding 1 for true and 0 for false, on every logged-in
  // row.
  @Override
  public void updateSubsidyEligibility(final boolean isEligibleForSubsidy) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateSubsidyEligibility.acquire();
    int _argIndex = 1;
    final int _tmp = isEligibleForSubsidy ? 1 : 0;
    _stmt.bindLong(_argIndex, _tmp);
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfUpdateSubsidyEligibility.release(_stmt);
    }
  }

  // Returns an empty list, because the converters this class uses are its own fields and are not
  // supplied by the database.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  // Blocking delete by the entity's id inside a transaction. A missing row is not an error.
  @Override
  public void delete(final Account entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfAccount.handle(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Suspending counterpart of delete. It uses the same id-only adapter inside its own transaction
  // and completes with Unit.
  @Override
  public Object deleteSuspend(final Account entity, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // handle runs the id-keyed DELETE; if it throws, the transaction is left unmarked and
          // the finally block rolls it back.
          __deletionAdapterOfAccount.handle(entity);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }
}
