/*
 * Maps Wallet objects to rows of the Wallet SQLite table through Room, and rows back to Wallet
 * objects. Writes use entity adapters and shared statements that bind each field by position,
 * turning enums, amounts and descriptions into text or integers with one DbTypeConverters
 * instance. Reads run SELECT queries and rebuild each row column by column with the reverse
 * conversions, and throw when a required enum column is NULL. Blocking methods first check that
 * they are not inside a suspending transaction, suspending methods run through
 * CoroutinesRoom.execute, and Flow methods rerun their query whenever the Wallet table changes.
 * Each write runs inside a transaction that commits only if its statement finishes.
 */
package com.alsaria.zap.db;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomDatabaseKt;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.alsaria.zap.db.converter.DbTypeConverters;
import com.alsaria.zap.db.model.Wallet;
import com.alsaria.zap.model.WalletType;
import com.alsaria.zap.model.launchdarkly.MultilingualText;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

import my.setel.client.model.payments.Card;
import my.setel.client.model.payments.SmartpayAccountPlan;

/**
 * Implements each WalletDao operation directly against the Room database. One converters instance,
 * four entity adapters and six reusable statements are built once in the constructor and shared by
 * every call. Kotlin suspend functions appear here as methods that take a Continuation and return
 * Object, which is the value the coroutine machinery uses to carry either the result or its
 * suspension marker.
 */
@SuppressWarnings("unchecked")
public final class WalletDaoImpl extends WalletDao {

    /**
     * Database that every statement, cursor and transaction in the class goes through. The same
     * instance backs each adapter and shared statement, so a beginTransaction here and the adapter
     * writes inside it act on the same database.
     */
    private final RoomDatabase database;

    /**
     * Single converter instance used by every bind and every read, so a value written by an
     * adapter is parsed back under the same mapping rules. It is created here directly rather than
     * supplied by the database, which is why getRequiredConverters reports nothing.
     */
    private final DbTypeConverters converters = new DbTypeConverters();

    /**
     * Writes a whole Wallet as one row with INSERT OR REPLACE. Used by insert, insertAllSuspend
     * and insertWallet.
     */
    private final EntityInsertionAdapter<Wallet> insertAdapter;

    /**
     * Deletes by id only and ignores the other fields of the passed Wallet, so an out-of-date copy
     * still removes the current row with that id.
     */
    private final EntityDeletionOrUpdateAdapter<Wallet> deleteAdapter;

    /**
     * Rewrites all 33 columns of the row whose id matches, using OR REPLACE conflict handling.
     */
    private final EntityDeletionOrUpdateAdapter<Wallet> updateAdapter;

    /**
     * Does the same full-column rewrite as updateAdapter but with OR ABORT, so a constraint
     * violation fails the statement and throws instead of removing the conflicting row. update and
     * updateSuspend use this adapter.
     */
    private final EntityDeletionOrUpdateAdapter<Wallet> updateOrAbortAdapter;

    /**
     * Partial update used by updateWallet. It touches 18 columns and leaves the rest, such as
     * priority, status, isActive and the sub-wallet fields, as they are stored.
     */
    private final SharedSQLiteStatement updateDetailsQuery;

    /**
     * Sets only isMaintenance for a single id. Backs setMaintenance.
     */
    private final SharedSQLiteStatement updateMaintenanceQuery;

    /**
     * Clears isActive on every row of the table in a single statement.
     */
    private final SharedSQLiteStatement deactivateAllQuery;

    /**
     * Sets isActive to 1 for the row whose id matches, comparing without regard to case.
     */
    private final SharedSQLiteStatement activateByIdQuery;

    /**
     * Sets isActive to 1 for every row of a given type. Backs setSetelWalletActive.
     */
    private final SharedSQLiteStatement activateByTypeQuery;

    /**
     * Deletes one row by id, ignoring case. Backs deleteWalletById.
     */
    private final SharedSQLiteStatement deleteByIdQuery;

    /**
     * Builds every adapter and shared statement against the given database. No SQL runs here: each
     * statement is compiled only when it is first acquired.
     */
    public WalletDaoImpl(@NonNull final RoomDatabase __db) {
        this.database = __db;
        // Insert adapter. createQuery supplies the SQL, and bind fills its 33 placeholders from
        // one Wallet in the same order as the column list.
        this.insertAdapter = new EntityInsertionAdapter<Wallet>(__db) {
            @Override
            @NonNull
            protected String createQuery() {
                // With INSERT OR REPLACE, a row that clashes with a uniqueness constraint is
                // deleted and the new row is inserted in its place. Every column then takes the
                // new Wallet's value, and nothing from the old row survives.
                return "INSERT OR REPLACE INTO `Wallet` (`id`,`type`,`priority`,`status`,`balance`,`subWalletName`,`subWalletIconUrl`,`subWalletDescription`,`cardNumber`,`cardExpiry`,`expiryMonth`,`expiryYear`,`cardLastFour`,`cardId`,`scheme`,`issuingBank`,`paymentType`,`cardStatus`,`fleetCardExpirationStatus`,`companyEmbossName`,`cardlessSmartpayDisplaySettingType`,`cardlessSmartpayDisplaySettingValue`,`cardlessSmartpayDisplaySettingAmount`,`smartpayAccountPlan`,`smartpayAccountOverdue`,`isEnabled`,`isActive`,`isBlocked`,`circleOwnerId`,`circleId`,`circlePaymentMethodName`,`ownerWalletType`,`isMaintenance`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            // Placeholder indexes start at 1 and must stay aligned with the column list above: 1
            // is id, 2 is type, 3 is priority, and so on up to 33 for isMaintenance. Adding a
            // column means extending the SQL, this method, both update adapters and every reader
            // together.
            @Override
            protected void bind(@NonNull final SupportSQLiteStatement statement,
                    @NonNull final Wallet entity) {
                // id is bound without a null check, so any Wallet that reaches this adapter must
                // carry a non-null id, because bindString rejects null.
                statement.bindString(1, entity.getId());
                final String _tmp;
                // The type enum is stored as the text walletTypeToServerName returns, and readers
                // turn it back with parseWalletType. The two conversions must stay inverse for a
                // round trip to give the same value.
                _tmp = WalletDaoImpl.this.converters.walletTypeToServerName(entity.getType());
                if (_tmp == null) {
                    // A null converter result stores SQL NULL. Any later read of this row throws,
                    // because every reader requires a non-null type.
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, _tmp);
                }
                // priority is a primitive int widened to long. Readers get it back with getInt,
                // and observeWallets sorts on it in ascending order.
                statement.bindLong(3, entity.getPriority());
                final String _tmp_1;
                // status uses the same enum-to-text conversion as cardStatus at index 18.
                // observeWallets matches both columns against the literal 'active'.
                _tmp_1 = WalletDaoImpl.this.converters.statusEnumToValue(entity.getStatus());
                if (_tmp_1 == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, _tmp_1);
                }
                final Long _tmp_2;
                // Amounts are stored as a Long from decimalToCents rather than as text, so SQLite
                // compares them as integers. A null Long stores NULL, which is read back through
                // centsToDecimal(null).
                _tmp_2 = WalletDaoImpl.this.converters.decimalToCents(entity.getBalance());
                if (_tmp_2 == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindLong(5, _tmp_2);
                }
                // Plain nullable strings map directly: null becomes SQL NULL, and any other value,
                // including an empty string, is stored as text.
                if (entity.getSubWalletName() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, entity.getSubWalletName());
                }
                if (entity.getSubWalletIconUrl() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, entity.getSubWalletIconUrl());
                }
                final String _tmp_3;
                // The description object is serialized to a JSON string for column 8 and parsed
                // back on read by parseMultilingualText.
                _tmp_3 = WalletDaoImpl.this.converters.multilingualTextToJson(entity.getSubWalletDescription());
                if (_tmp_3 == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, _tmp_3);
                }
                if (entity.getCardNumber() == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindString(9, entity.getCardNumber());
                }
                // cardExpiry is kept as free text next to the numeric expiryMonth and expiryYear
                // columns. Nothing in this class keeps the text and the two numbers in step.
                if (entity.getCardExpiry() == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindString(10, entity.getCardExpiry());
                }
                // expiryMonth is a boxed Integer. After the null check it unboxes to int and
                // widens to long. Readers box it again after their own NULL check, so a missing
                // month stays distinct from 0.
                if (entity.getExpiryMonth() == null) {
                    statement.bindNull(11);
                } else {
                    statement.bindLong(11, entity.getExpiryMonth());
                }
                // expiryYear follows the same boxed-Integer rule as expiryMonth, with NULL for a
                // missing year.
                if (entity.getExpiryYear() == null) {
                    statement.bindNull(12);
                } else {
                    statement.bindLong(12, entity.getExpiryYear());
                }
                if (entity.getCardLastFour() == null) {
                    statement.bindNull(13);
                } else {
                    statement.bindString(13, entity.getCardLastFour());
                }
                if (entity.getCardId() == null) {
                    statement.bindNull(14);
                } else {
                    statement.bindString(14, entity.getCardId());
                }
                if (entity.getScheme() == null) {
                    statement.bindNull(15);
                } else {
                    statement.bindString(15, entity.getScheme());
                }
                if (entity.getIssuingBank() == null) {
                    statement.bindNull(16);
                } else {
                    statement.bindString(16, entity.getIssuingBank());
                }
                if (entity.getPaymentType() == null) {
                    statement.bindNull(17);
                } else {
                    statement.bindString(17, entity.getPaymentType());
                }
                final String _tmp_4;
                // cardStatus uses the same converter as status but has its own column. Readers
                // reject NULL in this column as well.
                _tmp_4 = WalletDaoImpl.this.converters.statusEnumToValue(entity.getCardStatus());
                if (_tmp_4 == null) {
                    statement.bindNull(18);
                } else {
                    statement.bindString(18, _tmp_4);
                }
                final String _tmp_5;
                // fleetCardExpirationStatus is stored by the name the converter gives. Unlike type
                // and status, readers accept NULL here and pass it straight to
                // parseFleetCardExpirationStatus.
                _tmp_5 = WalletDaoImpl.this.converters.fleetCardExpirationStatusToName(entity.getFleetCardExpirationStatus());
                if (_tmp_5 == null) {
                    statement.bindNull(19);
                } else {
                    statement.bindString(19, _tmp_5);
                }
                if (entity.getCompanyEmbossName() == null) {
                    statement.bindNull(20);
                } else {
                    statement.bindString(20, entity.getCompanyEmbossName());
                }
                if (entity.getCardlessSmartpayDisplaySettingType() == null) {
                    statement.bindNull(21);
                } else {
                    statement.bindString(21, entity.getCardlessSmartpayDisplaySettingType());
                }
                if (entity.getCardlessSmartpayDisplaySettingValue() == null) {
                    statement.bindNull(22);
                } else {
                    statement.bindString(22, entity.getCardlessSmartpayDisplaySettingValue());
                }
                final Long _tmp_6;
                // Uses the same Long conversion as balance at index 5, so the two amount columns
                // share one representation.
                _tmp_6 = WalletDaoImpl.this.converters.decimalToCents(entity.getCardlessSmartpayDisplaySettingAmount());
                if (_tmp_6 == null) {
                    statement.bindNull(23);
                } else {
                    statement.bindLong(23, _tmp_6);
                }
                final String _tmp_7;
                // The plan is stored by the name the converter produces, or as NULL when the
                // converter returns null.
                _tmp_7 = WalletDaoImpl.this.converters.smartpayAccountPlanToName(entity.getSmartpayAccountPlan());
                if (_tmp_7 == null) {
                    statement.bindNull(24);
                } else {
                    statement.bindString(24, _tmp_7);
                }
                // A nullable Boolean keeps three states: null stores NULL, true stores 1 and false
                // stores 0. Readers treat any non-zero integer as true, so a stored 2 would also
                // read back as true.
                final Integer _tmp_8;
                if (entity.getSmartpayAccountOverdue() == null) {
                    _tmp_8 = null;
                } else {
                    _tmp_8 = entity.getSmartpayAccountOverdue() ? 1 : 0;
                }
                if (_tmp_8 == null) {
                    statement.bindNull(25);
                } else {
                    statement.bindLong(25, _tmp_8);
                }
                final Integer _tmp_9;
                // isEnabled uses the same three-state mapping. Readers find it under the column
                // name isEnabled.
                if (entity.isEnabled() == null) {
                    _tmp_9 = null;
                } else {
                    _tmp_9 = entity.isEnabled() ? 1 : 0;
                }
                if (_tmp_9 == null) {
                    statement.bindNull(26);
                } else {
                    statement.bindLong(26, _tmp_9);
                }
                // isActive and isBlocked are primitive booleans, so these two columns always
                // receive 1 or 0 and never NULL.
                statement.bindLong(27, entity.isActive() ? 1 : 0);
                statement.bindLong(28, entity.isBlocked() ? 1 : 0);
                // circleOwnerId, circleId and circlePaymentMethodName are independent nullable
                // strings. updateWallet later rewrites circleOwnerId but leaves the other two
                // alone.
                if (entity.getCircleOwnerId() == null) {
                    statement.bindNull(29);
                } else {
                    statement.bindString(29, entity.getCircleOwnerId());
                }
                if (entity.getCircleId() == null) {
                    statement.bindNull(30);
                } else {
                    statement.bindString(30, entity.getCircleId());
                }
                if (entity.getCirclePaymentMethodName() == null) {
                    statement.bindNull(31);
                } else {
                    statement.bindString(31, entity.getCirclePaymentMethodName());
                }
                final String _tmp_10;
                // ownerWalletType reuses the type converter. Readers treat NULL here as an error,
                // just as they do for type.
                _tmp_10 = WalletDaoImpl.this.converters.walletTypeToServerName(entity.getOwnerWalletType());
                if (_tmp_10 == null) {
                    statement.bindNull(32);
                } else {
                    statement.bindString(32, _tmp_10);
                }
                // Index 33 is the last placeholder; the VALUES list holds exactly 33 question
                // marks.
                statement.bindLong(33, entity.isMaintenance() ? 1 : 0);
            }
        };
        // Delete adapter. It binds only the id, so the DELETE matches by exact, case-sensitive
        // equality on the id column.
        this.deleteAdapter = new EntityDeletionOrUpdateAdapter<Wallet>(__db) {
            @Override
            @NonNull
            protected String createQuery() {
                // handle runs this statement once for each Wallet it is given. An id that is not
                // stored deletes nothing and raises no error.
                return "DELETE FROM `Wallet` WHERE `id` = ?";
            }

            @Override
            protected void bind(@NonNull final SupportSQLiteStatement statement,
                    @NonNull final Wallet entity) {
                // The only value bound; changing a Wallet's other fields never changes which row
                // this removes.
                statement.bindString(1, entity.getId());
            }
        };
        // Update adapter with REPLACE conflict handling. Its bind repeats the insert binding for
        // indexes 1 to 33 and adds the WHERE id at 34.
        this.updateAdapter = new EntityDeletionOrUpdateAdapter<Wallet>(__db) {
            @Override
            @NonNull
            protected String createQuery() {
                // With OR REPLACE, if the new values clash with a uniqueness constraint on another
                // row, that other row is deleted so this update can proceed.
                return "UPDATE OR REPLACE `Wallet` SET `id` = ?,`type` = ?,`priority` = ?,`status` = ?,`balance` = ?,`subWalletName` = ?,`subWalletIconUrl` = ?,`subWalletDescription` = ?,`cardNumber` = ?,`cardExpiry` = ?,`expiryMonth` = ?,`expiryYear` = ?,`cardLastFour` = ?,`cardId` = ?,`scheme` = ?,`issuingBank` = ?,`paymentType` = ?,`cardStatus` = ?,`fleetCardExpirationStatus` = ?,`companyEmbossName` = ?,`cardlessSmartpayDisplaySettingType` = ?,`cardlessSmartpayDisplaySettingValue` = ?,`cardlessSmartpayDisplaySettingAmount` = ?,`smartpayAccountPlan` = ?,`smartpayAccountOverdue` = ?,`isEnabled` = ?,`isActive` = ?,`isBlocked` = ?,`circleOwnerId` = ?,`circleId` = ?,`circlePaymentMethodName` = ?,`ownerWalletType` = ?,`isMaintenance` = ? WHERE `id` = ?";
            }

            @Override
            protected void bind(@NonNull final SupportSQLiteStatement statement,
                    @NonNull final Wallet entity) {
                // Indexes 1 to 33 are bound exactly as in the insert adapter, including the
                // null-to-NULL rules and the enum and amount conversions.
                statement.bindString(1, entity.getId());
                final String _tmp;
                _tmp = WalletDaoImpl.this.converters.walletTypeToServerName(entity.getType());
                if (_tmp == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, _tmp);
                }
                statement.bindLong(3, entity.getPriority());
                final String _tmp_1;
                _tmp_1 = WalletDaoImpl.this.converters.statusEnumToValue(entity.getStatus());
                if (_tmp_1 == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, _tmp_1);
                }
                final Long _tmp_2;
                _tmp_2 = WalletDaoImpl.this.converters.decimalToCents(entity.getBalance());
                if (_tmp_2 == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindLong(5, _tmp_2);
                }
                if (entity.getSubWalletName() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, entity.getSubWalletName());
                }
                if (entity.getSubWalletIconUrl() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, entity.getSubWalletIconUrl());
                }
                final String _tmp_3;
                _tmp_3 = WalletDaoImpl.this.converters.multilingualTextToJson(entity.getSubWalletDescription());
                if (_tmp_3 == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, _tmp_3);
                }
                if (entity.getCardNumber() == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindString(9, entity.getCardNumber());
                }
                if (entity.getCardExpiry() == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindString(10, entity.getCardExpiry());
                }
                if (entity.getExpiryMonth() == null) {
                    statement.bindNull(11);
                } else {
                    statement.bindLong(11, entity.getExpiryMonth());
                }
                if (entity.getExpiryYear() == null) {
                    statement.bindNull(12);
                } else {
                    statement.bindLong(12, entity.getExpiryYear());
                }
                if (entity.getCardLastFour() == null) {
                    statement.bindNull(13);
                } else {
                    statement.bindString(13, entity.getCardLastFour());
                }
                if (entity.getCardId() == null) {
                    statement.bindNull(14);
                } else {
                    statement.bindString(14, entity.getCardId());
                }
                if (entity.getScheme() == null) {
                    statement.bindNull(15);
                } else {
                    statement.bindString(15, entity.getScheme());
                }
                if (entity.getIssuingBank() == null) {
                    statement.bindNull(16);
                } else {
                    statement.bindString(16, entity.getIssuingBank());
                }
                if (entity.getPaymentType() == null) {
                    statement.bindNull(17);
                } else {
                    statement.bindString(17, entity.getPaymentType());
                }
                final String _tmp_4;
                _tmp_4 = WalletDaoImpl.this.converters.statusEnumToValue(entity.getCardStatus());
                if (_tmp_4 == null) {
                    statement.bindNull(18);
                } else {
                    statement.bindString(18, _tmp_4);
                }
                final String _tmp_5;
                _tmp_5 = WalletDaoImpl.this.converters.fleetCardExpirationStatusToName(entity.getFleetCardExpirationStatus());
                if (_tmp_5 == null) {
                    statement.bindNull(19);
                } else {
                    statement.bindString(19, _tmp_5);
                }
                if (entity.getCompanyEmbossName() == null) {
                    statement.bindNull(20);
                } else {
                    statement.bindString(20, entity.getCompanyEmbossName());
                }
                if (entity.getCardlessSmartpayDisplaySettingType() == null) {
                    statement.bindNull(21);
                } else {
                    statement.bindString(21, entity.getCardlessSmartpayDisplaySettingType());
                }
                if (entity.getCardlessSmartpayDisplaySettingValue() == null) {
                    statement.bindNull(22);
                } else {
                    statement.bindString(22, entity.getCardlessSmartpayDisplaySettingValue());
                }
                final Long _tmp_6;
                _tmp_6 = WalletDaoImpl.this.converters.decimalToCents(entity.getCardlessSmartpayDisplaySettingAmount());
                if (_tmp_6 == null) {
                    statement.bindNull(23);
                } else {
                    statement.bindLong(23, _tmp_6);
                }
                final String _tmp_7;
                _tmp_7 = WalletDaoImpl.this.converters.smartpayAccountPlanToName(entity.getSmartpayAccountPlan());
                if (_tmp_7 == null) {
                    statement.bindNull(24);
                } else {
                    statement.bindString(24, _tmp_7);
                }
                final Integer _tmp_8;
                if (entity.getSmartpayAccountOverdue() == null) {
                    _tmp_8 = null;
                } else {
                    _tmp_8 = entity.getSmartpayAccountOverdue() ? 1 : 0;
                }
                if (_tmp_8 == null) {
                    statement.bindNull(25);
                } else {
                    statement.bindLong(25, _tmp_8);
                }
                final Integer _tmp_9;
                if (entity.isEnabled() == null) {
                    _tmp_9 = null;
                } else {
                    _tmp_9 = entity.isEnabled() ? 1 : 0;
                }
                if (_tmp_9 == null) {
                    statement.bindNull(26);
                } else {
                    statement.bindLong(26, _tmp_9);
                }
                statement.bindLong(27, entity.isActive() ? 1 : 0);
                statement.bindLong(28, entity.isBlocked() ? 1 : 0);
                if (entity.getCircleOwnerId() == null) {
                    statement.bindNull(29);
                } else {
                    statement.bindString(29, entity.getCircleOwnerId());
                }
                if (entity.getCircleId() == null) {
                    statement.bindNull(30);
                } else {
                    statement.bindString(30, entity.getCircleId());
                }
                if (entity.getCirclePaymentMethodName() == null) {
                    statement.bindNull(31);
                } else {
                    statement.bindString(31, entity.getCirclePaymentMethodName());
                }
                final String _tmp_10;
                _tmp_10 = WalletDaoImpl.this.converters.walletTypeToServerName(entity.getOwnerWalletType());
                if (_tmp_10 == null) {
                    statement.bindNull(32);
                } else {
                    statement.bindString(32, _tmp_10);
                }
                statement.bindLong(33, entity.isMaintenance() ? 1 : 0);
                // The WHERE placeholder also takes getId(), so SET id = ? writes the same id back
                // and the id used to find the row is never changed by this adapter.
                statement.bindString(34, entity.getId());
            }
        };
        // Update adapter with ABORT conflict handling. It uses the same bind order as the other
        // two adapters.
        this.updateOrAbortAdapter = new EntityDeletionOrUpdateAdapter<Wallet>(__db) {
            @Override
            @NonNull
            protected String createQuery() {
                // OR ABORT undoes just this statement on a constraint failure and throws. The
                // exception then leaves the surrounding transaction in update or updateSuspend
                // before setTransactionSuccessful is reached, so the transaction rolls back.
                return "UPDATE OR ABORT `Wallet` SET `id` = ?,`type` = ?,`priority` = ?,`status` = ?,`balance` = ?,`subWalletName` = ?,`subWalletIconUrl` = ?,`subWalletDescription` = ?,`cardNumber` = ?,`cardExpiry` = ?,`expiryMonth` = ?,`expiryYear` = ?,`cardLastFour` = ?,`cardId` = ?,`scheme` = ?,`issuingBank` = ?,`paymentType` = ?,`cardStatus` = ?,`fleetCardExpirationStatus` = ?,`companyEmbossName` = ?,`cardlessSmartpayDisplaySettingType` = ?,`cardlessSmartpayDisplaySettingValue` = ?,`cardlessSmartpayDisplaySettingAmount` = ?,`smartpayAccountPlan` = ?,`smartpayAccountOverdue` = ?,`isEnabled` = ?,`isActive` = ?,`isBlocked` = ?,`circleOwnerId` = ?,`circleId` = ?,`circlePaymentMethodName` = ?,`ownerWalletType` = ?,`isMaintenance` = ? WHERE `id` = ?";
            }

            @Override
            protected void bind(@NonNull final SupportSQLiteStatement statement,
                    @NonNull final Wallet entity) {
                // Binding is identical to updateAdapter; only the conflict clause in the SQL
                // differs.
                statement.bindString(1, entity.getId());
                final String _tmp;
                _tmp = WalletDaoImpl.this.converters.walletTypeToServerName(entity.getType());
                if (_tmp == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, _tmp);
                }
                statement.bindLong(3, entity.getPriority());
                final String _tmp_1;
                _tmp_1 = WalletDaoImpl.this.converters.statusEnumToValue(entity.getStatus());
                if (_tmp_1 == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, _tmp_1);
                }
                final Long _tmp_2;
                _tmp_2 = WalletDaoImpl.this.converters.decimalToCents(entity.getBalance());
                if (_tmp_2 == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindLong(5, _tmp_2);
                }
                if (entity.getSubWalletName() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, entity.getSubWalletName());
                }
                if (entity.getSubWalletIconUrl() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, entity.getSubWalletIconUrl());
                }
                final String _tmp_3;
                _tmp_3 = WalletDaoImpl.this.converters.multilingualTextToJson(entity.getSubWalletDescription());
                if (_tmp_3 == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, _tmp_3);
                }
                if (entity.getCardNumber() == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindString(9, entity.getCardNumber());
                }
                if (entity.getCardExpiry() == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindString(10, entity.getCardExpiry());
                }
                if (entity.getExpiryMonth() == null) {
                    statement.bindNull(11);
                } else {
                    statement.bindLong(11, entity.getExpiryMonth());
                }
                if (entity.getExpiryYear() == null) {
                    statement.bindNull(12);
                } else {
                    statement.bindLong(12, entity.getExpiryYear());
                }
                if (entity.getCardLastFour() == null) {
                    statement.bindNull(13);
                } else {
                    statement.bindString(13, entity.getCardLastFour());
                }
                if (entity.getCardId() == null) {
                    statement.bindNull(14);
                } else {
                    statement.bindString(14, entity.getCardId());
                }
                if (entity.getScheme() == null) {
                    statement.bindNull(15);
                } else {
                    statement.bindString(15, entity.getScheme());
                }
                if (entity.getIssuingBank() == null) {
                    statement.bindNull(16);
                } else {
                    statement.bindString(16, entity.getIssuingBank());
                }
                if (entity.getPaymentType() == null) {
                    statement.bindNull(17);
                } else {
                    statement.bindString(17, entity.getPaymentType());
                }
                final String _tmp_4;
                _tmp_4 = WalletDaoImpl.this.converters.statusEnumToValue(entity.getCardStatus());
                if (_tmp_4 == null) {
                    statement.bindNull(18);
                } else {
                    statement.bindString(18, _tmp_4);
                }
                final String _tmp_5;
                _tmp_5 = WalletDaoImpl.this.converters.fleetCardExpirationStatusToName(entity.getFleetCardExpirationStatus());
                if (_tmp_5 == null) {
                    statement.bindNull(19);
                } else {
                    statement.bindString(19, _tmp_5);
                }
                if (entity.getCompanyEmbossName() == null) {
                    statement.bindNull(20);
                } else {
                    statement.bindString(20, entity.getCompanyEmbossName());
                }
                if (entity.getCardlessSmartpayDisplaySettingType() == null) {
                    statement.bindNull(21);
                } else {
                    statement.bindString(21, entity.getCardlessSmartpayDisplaySettingType());
                }
                if (entity.getCardlessSmartpayDisplaySettingValue() == null) {
                    statement.bindNull(22);
                } else {
                    statement.bindString(22, entity.getCardlessSmartpayDisplaySettingValue());
                }
                final Long _tmp_6;
                _tmp_6 = WalletDaoImpl.this.converters.decimalToCents(entity.getCardlessSmartpayDisplaySettingAmount());
                if (_tmp_6 == null) {
                    statement.bindNull(23);
                } else {
                    statement.bindLong(23, _tmp_6);
                }
                final String _tmp_7;
                _tmp_7 = WalletDaoImpl.this.converters.smartpayAccountPlanToName(entity.getSmartpayAccountPlan());
                if (_tmp_7 == null) {
                    statement.bindNull(24);
                } else {
                    statement.bindString(24, _tmp_7);
                }
                final Integer _tmp_8;
                if (entity.getSmartpayAccountOverdue() == null) {
                    _tmp_8 = null;
                } else {
                    _tmp_8 = entity.getSmartpayAccountOverdue() ? 1 : 0;
                }
                if (_tmp_8 == null) {
                    statement.bindNull(25);
                } else {
                    statement.bindLong(25, _tmp_8);
                }
                final Integer _tmp_9;
                if (entity.isEnabled() == null) {
                    _tmp_9 = null;
                } else {
                    _tmp_9 = entity.isEnabled() ? 1 : 0;
                }
                if (_tmp_9 == null) {
                    statement.bindNull(26);
                } else {
                    statement.bindLong(26, _tmp_9);
                }
                statement.bindLong(27, entity.isActive() ? 1 : 0);
                statement.bindLong(28, entity.isBlocked() ? 1 : 0);
                if (entity.getCircleOwnerId() == null) {
                    statement.bindNull(29);
                } else {
                    statement.bindString(29, entity.getCircleOwnerId());
                }
                if (entity.getCircleId() == null) {
                    statement.bindNull(30);
                } else {
                    statement.bindString(30, entity.getCircleId());
                }
                if (entity.getCirclePaymentMethodName() == null) {
                    statement.bindNull(31);
                } else {
                    statement.bindString(31, entity.getCirclePaymentMethodName());
                }
                final String _tmp_10;
                _tmp_10 = WalletDaoImpl.this.converters.walletTypeToServerName(entity.getOwnerWalletType());
                if (_tmp_10 == null) {
                    statement.bindNull(32);
                } else {
                    statement.bindString(32, _tmp_10);
                }
                statement.bindLong(33, entity.isMaintenance() ? 1 : 0);
                // The 34th value is the id the WHERE clause matches. A Wallet whose id is absent
                // from the table updates zero rows without any error.
                statement.bindString(34, entity.getId());
            }
        };
        // Shared statement for updateWallet. acquire hands out the one cached compiled statement
        // when no other caller holds it, and release returns it.
        this.updateDetailsQuery = new SharedSQLiteStatement(__db) {
            @Override
            @NonNull
            public String createQuery() {
                // Leading and trailing whitespace in the SQL does not matter to SQLite.
                // Placeholders run 1 to 19 in the order written: balance first, isMaintenance
                // 18th, then the id at 19. COLLATE NOCASE compares the id ignoring ASCII letter
                // case, so an id of AB12 also updates a row stored as ab12.
                return "\n"
                        + "        UPDATE Wallet SET balance = ?, type = ?, cardStatus = ?, cardNumber = ?,\n"
                        + "        scheme = ?, cardExpiry=?, isBlocked = ?, companyEmbossName = ?,\n"
                        + "        circleOwnerId = ?, ownerWalletType = ?, isEnabled = ?,\n"
                        + "        fleetCardExpirationStatus = ?,\n"
                        + "        cardlessSmartpayDisplaySettingType = ?,\n"
                        + "        cardlessSmartpayDisplaySettingValue = ?,\n"
                        + "        cardlessSmartpayDisplaySettingAmount = ?,\n"
                        + "        smartpayAccountPlan = ?,\n"
                        + "        smartpayAccountOverdue = ?,\n"
                        + "        isMaintenance = ?\n"
                        + "        WHERE id = ? COLLATE NOCASE\n"
                        + "    ";
            }
        };
        // Shared statement behind setMaintenance, with two placeholders: the flag and the id.
        this.updateMaintenanceQuery = new SharedSQLiteStatement(__db) {
            @Override
            @NonNull
            public String createQuery() {
                // Uses plain equality, unlike the NOCASE comparisons in the other id statements,
                // so setMaintenance matches only an id with identical letter case.
                return "UPDATE Wallet SET isMaintenance = ? WHERE id =?";
            }
        };
        this.deactivateAllQuery = new SharedSQLiteStatement(__db) {
            @Override
            @NonNull
            public String createQuery() {
                // There is no WHERE clause, so every row gets isActive = 0 in one statement.
                return "UPDATE Wallet SET isActive = 0";
            }
        };
        this.activateByIdQuery = new SharedSQLiteStatement(__db) {
            @Override
            @NonNull
            public String createQuery() {
                // COLLATE NOCASE makes the id match case-insensitive.
                return "UPDATE Wallet SET isActive = 1 WHERE id = ? COLLATE NOCASE";
            }
        };
        this.activateByTypeQuery = new SharedSQLiteStatement(__db) {
            @Override
            @NonNull
            public String createQuery() {
                // Matches type against the converted server name, so the argument must go through
                // walletTypeToServerName before it is bound.
                return "UPDATE Wallet SET isActive = 1 WHERE type = ?";
            }
        };
        this.deleteByIdQuery = new SharedSQLiteStatement(__db) {
            @Override
            @NonNull
            public String createQuery() {
                // The id match is case-insensitive, so AB12 and ab12 delete the same row.
                return "DELETE FROM Wallet WHERE id = ? COLLATE NOCASE";
            }
        };
    }

    /**
     * Reports no converters for the database to supply, since this class builds its
     * DbTypeConverters itself.
     */
    @NonNull
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    /**
     * Body run inside the transaction that saveWallet opens. It calls the WalletDao parent's
     * saveWallet, so all the reads and writes that implementation performs share that one
     * transaction.
     */
    private Object insertWalletBody(final Wallet wallet, Continuation<? super Unit> $completion) {
        return super.saveWallet(wallet, $completion);
    }

    /**
     * Emits the wallets whose status and cardStatus are both stored as 'active', lowest priority
     * first. A fresh list is emitted each time the Wallet table changes.
     */
    @Override
    @NonNull
    public Flow<List<Wallet>> observeWallets() {
        // The literals are compared with the text that statusEnumToValue stores, so a status
        // stored under any other spelling, including a different letter case, is left out. Rows
        // with equal priority come back in no guaranteed order.
        final String _sql = "SELECT * FROM Wallet WHERE status = 'active' AND cardStatus = 'active' ORDER BY priority ASC";
        // The query has no placeholders, so it takes zero arguments. This statement lives as long
        // as the flow and is released in finalize below, because the flow reruns it on every
        // invalidation.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // false means the query is not wrapped in a transaction. The table array names Wallet as
        // the only table whose changes trigger a rerun.
        return CoroutinesRoom.createFlow(this.database, false, new String[] {"Wallet"}, new Callable<List<Wallet>>() {
            @Override
            @NonNull
            public List<Wallet> call() throws Exception {
                // Runs without a cancellation signal. The finally block closes the cursor whether
                // the mapping succeeds or throws.
                final Cursor _cursor = DBUtil.query(WalletDaoImpl.this.database, _statement, false, null);
                try {
                    // Columns are looked up by name, so the physical column order of the table
                    // does not matter. A missing column throws IllegalArgumentException before any
                    // row is read.
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
                    final int _cursorIndexOfPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "priority");
                    final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
                    final int _cursorIndexOfBalance = CursorUtil.getColumnIndexOrThrow(_cursor, "balance");
                    final int _cursorIndexOfSubWalletName = CursorUtil.getColumnIndexOrThrow(_cursor, "subWalletName");
                    final int _cursorIndexOfSubWalletIconUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "subWalletIconUrl");
                    final int _cursorIndexOfSubWalletDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "subWalletDescription");
                    final int _cursorIndexOfCardNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "cardNumber");
                    final int _cursorIndexOfCardExpiry = CursorUtil.getColumnIndexOrThrow(_cursor, "cardExpiry");
                    final int _cursorIndexOfExpiryMonth = CursorUtil.getColumnIndexOrThrow(_cursor, "expiryMonth");
                    final int _cursorIndexOfExpiryYear = CursorUtil.getColumnIndexOrThrow(_cursor, "expiryYear");
                    final int _cursorIndexOfCardLastFour = CursorUtil.getColumnIndexOrThrow(_cursor, "cardLastFour");
                    final int _cursorIndexOfCardId = CursorUtil.getColumnIndexOrThrow(_cursor, "cardId");
                    final int _cursorIndexOfScheme = CursorUtil.getColumnIndexOrThrow(_cursor, "scheme");
                    final int _cursorIndexOfIssuingBank = CursorUtil.getColumnIndexOrThrow(_cursor, "issuingBank");
                    final int _cursorIndexOfPaymentType = CursorUtil.getColumnIndexOrThrow(_cursor, "paymentType");
                    final int _cursorIndexOfCardStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "cardStatus");
                    final int _cursorIndexOfFleetCardExpirationStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "fleetCardExpirationStatus");
                    final int _cursorIndexOfCompanyEmbossName = CursorUtil.getColumnIndexOrThrow(_cursor, "companyEmbossName");
                    final int _cursorIndexOfCardlessSmartpayDisplaySettingType = CursorUtil.getColumnIndexOrThrow(_cursor, "cardlessSmartpayDisplaySettingType");
                    final int _cursorIndexOfCardlessSmartpayDisplaySettingValue = CursorUtil.getColumnIndexOrThrow(_cursor, "cardlessSmartpayDisplaySettingValue");
                    final int _cursorIndexOfCardlessSmartpayDisplaySettingAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "cardlessSmartpayDisplaySettingAmount");
                    final int _cursorIndexOfSmartpayAccountPlan = CursorUtil.getColumnIndexOrThrow(_cursor, "smartpayAccountPlan");
                    final int _cursorIndexOfSmartpayAccountOverdue = CursorUtil.getColumnIndexOrThrow(_cursor, "smartpayAccountOverdue");
                    // The column is named isEnabled, so the lookup uses that name even though the
                    // local drops the prefix.
                    final int _cursorIndexOfEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "isEnabled");
                    final int _cursorIndexOfIsActive = CursorUtil.getColumnIndexOrThrow(_cursor, "isActive");
                    final int _cursorIndexOfIsBlocked = CursorUtil.getColumnIndexOrThrow(_cursor, "isBlocked");
                    final int _cursorIndexOfCircleOwnerId = CursorUtil.getColumnIndexOrThrow(_cursor, "circleOwnerId");
                    final int _cursorIndexOfCircleId = CursorUtil.getColumnIndexOrThrow(_cursor, "circleId");
                    final int _cursorIndexOfCirclePaymentMethodName = CursorUtil.getColumnIndexOrThrow(_cursor, "circlePaymentMethodName");
                    final int _cursorIndexOfOwnerWalletType = CursorUtil.getColumnIndexOrThrow(_cursor, "ownerWalletType");
                    final int _cursorIndexOfIsMaintenance = CursorUtil.getColumnIndexOrThrow(_cursor, "isMaintenance");
                    // Presizing to getCount avoids regrowth. For an empty result the loop body
                    // never runs, and an empty list is emitted rather than null.
                    final List<Wallet> _result = new ArrayList<Wallet>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final Wallet _item;
                        final String _tmpId;
                        // id is read without a NULL check.
                        _tmpId = _cursor.getString(_cursorIndexOfId);
                        final WalletType _tmpType;
                        final String _tmp;
                        // Works in two steps: a NULL column becomes null text, and only non-null
                        // text reaches parseWalletType.
                        if (_cursor.isNull(_cursorIndexOfType)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getString(_cursorIndexOfType);
                        }
                        if (_tmp == null) {
                            _tmpType = null;
                        } else {
                            _tmpType = WalletDaoImpl.this.converters.parseWalletType(_tmp);
                        }
                        // A NULL type, or a null result from the converter, aborts the whole read
                        // with IllegalStateException. One such row makes the entire list fail, not
                        // just that row.
                        if (_tmpType == null) {
                            throw new IllegalStateException("Expected NON-NULL 'com.alsaria.zap.model.WalletType', but it was NULL.");
                        }
                        final int _tmpPriority;
                        // priority has no NULL check. The Android cursor returns 0 from getInt for
                        // a NULL value, so a missing priority sorts and reads as 0.
                        _tmpPriority = _cursor.getInt(_cursorIndexOfPriority);
                        final Card.StatusEnum _tmpStatus;
                        final String _tmp_1;
                        if (_cursor.isNull(_cursorIndexOfStatus)) {
                            _tmp_1 = null;
                        } else {
                            _tmp_1 = _cursor.getString(_cursorIndexOfStatus);
                        }
                        if (_tmp_1 == null) {
                            _tmpStatus = null;
                        } else {
                            _tmpStatus = WalletDaoImpl.this.converters.parseStatusEnum(_tmp_1);
                        }
                        // status is required on read, just as type is.
                        if (_tmpStatus == null) {
                            throw new IllegalStateException("Expected NON-NULL 'my.setel.client.model.payments.Card.StatusEnum', but it was NULL.");
                        }
                        final BigDecimal _tmpBalance;
                        final Long _tmp_2;
                        if (_cursor.isNull(_cursorIndexOfBalance)) {
                            _tmp_2 = null;
                        } else {
                            _tmp_2 = _cursor.getLong(_cursorIndexOfBalance);
                        }
                        // centsToDecimal receives the Long or null directly, and what it returns
                        // for null decides whether balance reads back as null.
                        _tmpBalance = WalletDaoImpl.this.converters.centsToDecimal(_tmp_2);
                        final String _tmpSubWalletName;
                        if (_cursor.isNull(_cursorIndexOfSubWalletName)) {
                            _tmpSubWalletName = null;
                        } else {
                            _tmpSubWalletName = _cursor.getString(_cursorIndexOfSubWalletName);
                        }
                        final String _tmpSubWalletIconUrl;
                        if (_cursor.isNull(_cursorIndexOfSubWalletIconUrl)) {
                            _tmpSubWalletIconUrl = null;
                        } else {
                            _tmpSubWalletIconUrl = _cursor.getString(_cursorIndexOfSubWalletIconUrl);
                        }
                        final MultilingualText _tmpSubWalletDescription;
                        final String _tmp_3;
                        if (_cursor.isNull(_cursorIndexOfSubWalletDescription)) {
                            _tmp_3 = null;
                        } else {
                            _tmp_3 = _cursor.getString(_cursorIndexOfSubWalletDescription);
                        }
                        // The JSON text, or null, goes to parseMultilingualText. Whether a NULL
                        // column gives a null description depends on that converter.
                        _tmpSubWalletDescription = WalletDaoImpl.this.converters.parseMultilingualText(_tmp_3);
                        final String _tmpCardNumber;
                        if (_cursor.isNull(_cursorIndexOfCardNumber)) {
                            _tmpCardNumber = null;
                        } else {
                            _tmpCardNumber = _cursor.getString(_cursorIndexOfCardNumber);
                        }
                        final String _tmpCardExpiry;
                        if (_cursor.isNull(_cursorIndexOfCardExpiry)) {
                            _tmpCardExpiry = null;
                        } else {
                            _tmpCardExpiry = _cursor.getString(_cursorIndexOfCardExpiry);
                        }
                        final Integer _tmpExpiryMonth;
                        if (_cursor.isNull(_cursorIndexOfExpiryMonth)) {
                            _tmpExpiryMonth = null;
                        } else {
                            // A boxed Integer keeps NULL distinct from 0, so a card without an
                            // expiry month reads back as null.
                            _tmpExpiryMonth = _cursor.getInt(_cursorIndexOfExpiryMonth);
                        }
                        final Integer _tmpExpiryYear;
                        if (_cursor.isNull(_cursorIndexOfExpiryYear)) {
                            _tmpExpiryYear = null;
                        } else {
                            _tmpExpiryYear = _cursor.getInt(_cursorIndexOfExpiryYear);
                        }
                        final String _tmpCardLastFour;
                        if (_cursor.isNull(_cursorIndexOfCardLastFour)) {
                            _tmpCardLastFour = null;
                        } else {
                            _tmpCardLastFour = _cursor.getString(_cursorIndexOfCardLastFour);
                        }
                        final String _tmpCardId;
                        if (_cursor.isNull(_cursorIndexOfCardId)) {
                            _tmpCardId = null;
                        } else {
                            _tmpCardId = _cursor.getString(_cursorIndexOfCardId);
                        }
                        final String _tmpScheme;
                        if (_cursor.isNull(_cursorIndexOfScheme)) {
                            _tmpScheme = null;
                        } else {
                            _tmpScheme = _cursor.getString(_cursorIndexOfScheme);
                        }
                        final String _tmpIssuingBank;
                        if (_cursor.isNull(_cursorIndexOfIssuingBank)) {
                            _tmpIssuingBank = null;
                        } else {
                            _tmpIssuingBank = _cursor.getString(_cursorIndexOfIssuingBank);
                        }
                        final String _tmpPaymentType;
                        if (_cursor.isNull(_cursorIndexOfPaymentType)) {
                            _tmpPaymentType = null;
                        } else {
                            _tmpPaymentType = _cursor.getString(_cursorIndexOfPaymentType);
                        }
                        final Card.StatusEnum _tmpCardStatus;
                        final String _tmp_4;
                        if (_cursor.isNull(_cursorIndexOfCardStatus)) {
                            _tmp_4 = null;
                        } else {
                            _tmp_4 = _cursor.getString(_cursorIndexOfCardStatus);
                        }
                        if (_tmp_4 == null) {
                            _tmpCardStatus = null;
                        } else {
                            _tmpCardStatus = WalletDaoImpl.this.converters.parseStatusEnum(_tmp_4);
                        }
                        // cardStatus is required on read, like status. Rows that reach this point
                        // in observeWallets always have 'active' stored, so they never hit this
                        // throw.
                        if (_tmpCardStatus == null) {
                            throw new IllegalStateException("Expected NON-NULL 'my.setel.client.model.payments.Card.StatusEnum', but it was NULL.");
                        }
                        final Card.FleetCardExpirationStatus _tmpFleetCardExpirationStatus;
                        final String _tmp_5;
                        if (_cursor.isNull(_cursorIndexOfFleetCardExpirationStatus)) {
                            _tmp_5 = null;
                        } else {
                            _tmp_5 = _cursor.getString(_cursorIndexOfFleetCardExpirationStatus);
                        }
                        // No throw follows: the fleet status may be null, whatever
                        // parseFleetCardExpirationStatus does with a null input.
                        _tmpFleetCardExpirationStatus = WalletDaoImpl.this.converters.parseFleetCardExpirationStatus(_tmp_5);
                        final String _tmpCompanyEmbossName;
                        if (_cursor.isNull(_cursorIndexOfCompanyEmbossName)) {
                            _tmpCompanyEmbossName = null;
                        } else {
                            _tmpCompanyEmbossName = _cursor.getString(_cursorIndexOfCompanyEmbossName);
                        }
                        final String _tmpCardlessSmartpayDisplaySettingType;
                        if (_cursor.isNull(_cursorIndexOfCardlessSmartpayDisplaySettingType)) {
                            _tmpCardlessSmartpayDisplaySettingType = null;
                        } else {
                            _tmpCardlessSmartpayDisplaySettingType = _cursor.getString(_cursorIndexOfCardlessSmartpayDisplaySettingType);
                        }
                        final String _tmpCardlessSmartpayDisplaySettingValue;
                        if (_cursor.isNull(_cursorIndexOfCardlessSmartpayDisplaySettingValue)) {
                            _tmpCardlessSmartpayDisplaySettingValue = null;
                        } else {
                            _tmpCardlessSmartpayDisplaySettingValue = _cursor.getString(_cursorIndexOfCardlessSmartpayDisplaySettingValue);
                        }
                        final BigDecimal _tmpCardlessSmartpayDisplaySettingAmount;
                        final Long _tmp_6;
                        if (_cursor.isNull(_cursorIndexOfCardlessSmartpayDisplaySettingAmount)) {
                            _tmp_6 = null;
                        } else {
                            _tmp_6 = _cursor.getLong(_cursorIndexOfCardlessSmartpayDisplaySettingAmount);
                        }
                        _tmpCardlessSmartpayDisplaySettingAmount = WalletDaoImpl.this.converters.centsToDecimal(_tmp_6);
                        final SmartpayAccountPlan _tmpSmartpayAccountPlan;
                        final String _tmp_7;
                        if (_cursor.isNull(_cursorIndexOfSmartpayAccountPlan)) {
                            _tmp_7 = null;
                        } else {
                            _tmp_7 = _cursor.getString(_cursorIndexOfSmartpayAccountPlan);
                        }
                        // The plan name is handed to its converter with no required-value check
                        // afterwards.
                        _tmpSmartpayAccountPlan = WalletDaoImpl.this.converters.parseSmartpayAccountPlan(_tmp_7);
                        final Boolean _tmpSmartpayAccountOverdue;
                        final Integer _tmp_8;
                        if (_cursor.isNull(_cursorIndexOfSmartpayAccountOverdue)) {
                            _tmp_8 = null;
                        } else {
                            _tmp_8 = _cursor.getInt(_cursorIndexOfSmartpayAccountOverdue);
                        }
                        if (_tmp_8 == null) {
                            _tmpSmartpayAccountOverdue = null;
                        } else {
                            // For example, a stored 0 gives false, a stored 1 gives true, and NULL
                            // gives null.
                            _tmpSmartpayAccountOverdue = _tmp_8 != 0;
                        }
                        final Boolean _tmpIsEnabled;
                        final Integer _tmp_9;
                        if (_cursor.isNull(_cursorIndexOfEnabled)) {
                            _tmp_9 = null;
                        } else {
                            _tmp_9 = _cursor.getInt(_cursorIndexOfEnabled);
                        }
                        if (_tmp_9 == null) {
                            _tmpIsEnabled = null;
                        } else {
                            _tmpIsEnabled = _tmp_9 != 0;
                        }
                        final boolean _tmpIsActive;
                        final int _tmp_10;
                        _tmp_10 = _cursor.getInt(_cursorIndexOfIsActive);
                        // isActive is a primitive. A stored NULL reads as 0 and therefore as
                        // false.
                        _tmpIsActive = _tmp_10 != 0;
                        final boolean _tmpIsBlocked;
                        final int _tmp_11;
                        _tmp_11 = _cursor.getInt(_cursorIndexOfIsBlocked);
                        _tmpIsBlocked = _tmp_11 != 0;
                        final String _tmpCircleOwnerId;
                        if (_cursor.isNull(_cursorIndexOfCircleOwnerId)) {
                            _tmpCircleOwnerId = null;
                        } else {
                            _tmpCircleOwnerId = _cursor.getString(_cursorIndexOfCircleOwnerId);
                        }
                        final String _tmpCircleId;
                        if (_cursor.isNull(_cursorIndexOfCircleId)) {
                            _tmpCircleId = null;
                        } else {
                            _tmpCircleId = _cursor.getString(_cursorIndexOfCircleId);
                        }
                        final String _tmpCirclePaymentMethodName;
                        if (_cursor.isNull(_cursorIndexOfCirclePaymentMethodName)) {
                            _tmpCirclePaymentMethodName = null;
                        } else {
                            _tmpCirclePaymentMethodName = _cursor.getString(_cursorIndexOfCirclePaymentMethodName);
                        }
                        final WalletType _tmpOwnerWalletType;
                        final String _tmp_12;
                        if (_cursor.isNull(_cursorIndexOfOwnerWalletType)) {
                            _tmp_12 = null;
                        } else {
                            _tmp_12 = _cursor.getString(_cursorIndexOfOwnerWalletType);
                        }
                        if (_tmp_12 == null) {
                            _tmpOwnerWalletType = null;
                        } else {
                            // ownerWalletType is required, like type, and a NULL here also fails
                            // the whole list.
                            _tmpOwnerWalletType = WalletDaoImpl.this.converters.parseWalletType(_tmp_12);
                        }
                        if (_tmpOwnerWalletType == null) {
                            throw new IllegalStateException("Expected NON-NULL 'com.alsaria.zap.model.WalletType', but it was NULL.");
                        }
                        final boolean _tmpIsMaintenance;
                        final int _tmp_13;
                        _tmp_13 = _cursor.getInt(_cursorIndexOfIsMaintenance);
                        _tmpIsMaintenance = _tmp_13 != 0;
                        // The constructor arguments follow the table's column order. A swap
                        // between two neighbouring String arguments would compile and silently put
                        // values into the wrong fields.
                        _item = new Wallet(_tmpId,_tmpType,_tmpPriority,_tmpStatus,_tmpBalance,_tmpSubWalletName,_tmpSubWalletIconUrl,_tmpSubWalletDescription,_tmpCardNumber,_tmpCardExpiry,_tmpExpiryMonth,_tmpExpiryYear,_tmpCardLastFour,_tmpCardId,_tmpScheme,_tmpIssuingBank,_tmpPaymentType,_tmpCardStatus,_tmpFleetCardExpirationStatus,_tmpCompanyEmbossName,_tmpCardlessSmartpayDisplaySettingType,_tmpCardlessSmartpayDisplaySettingValue,_tmpCardlessSmartpayDisplaySettingAmount,_tmpSmartpayAccountPlan,_tmpSmartpayAccountOverdue,_tmpIsEnabled,_tmpIsActive,_tmpIsBlocked,_tmpCircleOwnerId,_tmpCircleId,_tmpCirclePaymentMethodName,_tmpOwnerWalletType,_tmpIsMaintenance);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    // Closing in finally frees the cursor even when a required-column check throws
                    // partway through.
                    _cursor.close();
                }
            }

            // The statement is released when this callable is garbage collected rather than after
            // each run, because createFlow calls it again on each table change and needs the bound
            // statement to stay intact.
            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }

    /**
     * Runs insertWalletBody inside Room's suspending withTransaction, so everything the parent
     * saveWallet does commits or rolls back as one unit.
     */
    @Override
    @Nullable
    public Object saveWallet(@NonNull final Wallet wallet,
            @NonNull final Continuation<? super Unit> $completion) {
        // The lambda receives the transaction's continuation and passes it on, so the inner call
        // resumes within the transaction's coroutine context.
        return RoomDatabaseKt.withTransaction(database, continuation -> insertWalletBody(wallet, continuation), $completion);
    }

    /**
     * Suspending write keyed by id. It returns Unit once its statement has committed.
     */
    @Override
    @Nullable
    public Object removeWallet(@NonNull final String id,
            @NonNull final Continuation<? super Unit> $completion) {
        // true runs the callable on the database's transaction executor, which runs write
        // callables one at a time.
        return CoroutinesRoom.execute(this.database, true, new Callable<Unit>() {
            @Override
            @NonNull
            public Unit call() throws Exception {
                final SupportSQLiteStatement _stmt = WalletDaoImpl.this.activateByIdQuery.acquire();
                // The id is bound before the transaction opens; binding does not touch the
                // database.
                _stmt.bindString(1, id);
                try {
                    // Uses nested try blocks. The inner finally ends the transaction and rolls
                    // back unless setTransactionSuccessful was reached. The outer finally returns
                    // the statement to its shared slot even if beginTransaction itself throws.
                    WalletDaoImpl.this.database.beginTransaction();
                    try {
                        _stmt.executeUpdateDelete();
                        WalletDaoImpl.this.database.setTransactionSuccessful();
                        return Unit.INSTANCE;
                    } finally {
                        WalletDaoImpl.this.database.endTransaction();
                    }
                } finally {
                    WalletDaoImpl.this.activateByIdQuery.release(_stmt);
                }
            }
        }, $completion);
    }

    /**
     * Marks every row of the given type as active. Other rows keep their isActive value, so more
     * than one row can be active afterwards, and getActiveWallet then returns whichever active row
     * SQLite yields first.
     */
    @Override
    @Nullable
    public Object setSetelWalletActive(@NonNull final WalletType type,
            @NonNull final Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(this.database, true, new Callable<Unit>() {
            @Override
            @NonNull
            public Unit call() throws Exception {
                final SupportSQLiteStatement _stmt = WalletDaoImpl.this.activateByTypeQuery.acquire();
                final String _tmp;
                // A null server name binds NULL. Since type = NULL is never true in SQL, the
                // update then changes no rows.
                _tmp = WalletDaoImpl.this.converters.walletTypeToServerName(type);
                if (_tmp == null) {
                    _stmt.bindNull(1);
                } else {
                    _stmt.bindString(1, _tmp);
                }
                try {
                    WalletDaoImpl.this.database.beginTransaction();
                    try {
                        // The affected-row count is discarded, so a type with no stored rows is
                        // not an error.
                        _stmt.executeUpdateDelete();
                        WalletDaoImpl.this.database.setTransactionSuccessful();
                        return Unit.INSTANCE;
                    } finally {
                        WalletDaoImpl.this.database.endTransaction();
                    }
                } finally {
                    WalletDaoImpl.this.activateByTypeQuery.release(_stmt);
                }
            }
        }, $completion);
    }

    /**
     * Blocking write that runs the SQL on the caller's thread. assertNotSuspendingTransaction
     * throws if that thread is inside a suspending Room transaction, where a blocking call is not
     * allowed.
     */
    @Override
    public void setMaintenance(@NonNull final String id, @Nullable final Boolean isMaintenance) {
        this.database.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = this.updateMaintenanceQuery.acquire();
        final Integer _tmp;
        // null stores NULL. Readers load isMaintenance with getInt and no NULL check, so a NULL
        // later reads back as false. For example, setMaintenance(id, null) followed by
        // getWalletById(id) gives isMaintenance false.
        if (isMaintenance == null) {
            _tmp = null;
        } else {
            _tmp = isMaintenance ? 1 : 0;
        }
        if (_tmp == null) {
            _stmt.bindNull(1);
        } else {
            _stmt.bindLong(1, _tmp);
        }
        // The id binds at index 2, after the flag, matching the order of the two placeholders in
        // the SQL.
        _stmt.bindString(2, id);
        try {
            this.database.beginTransaction();
            try {
                _stmt.executeUpdateDelete();
                this.database.setTransactionSuccessful();
            } finally {
                this.database.endTransaction();
            }
        } finally {
            this.updateMaintenanceQuery.release(_stmt);
        }
    }

    /**
     * Blocking partial update of 18 columns for one id. Columns it does not name keep their stored
     * values, including priority, status, isActive, cardId, expiryMonth, expiryYear, circleId and
     * the sub-wallet fields.
     */
    @Override
    public void updateWallet(@NonNull final String id, @Nullable final WalletType type,
            @Nullable final Card.StatusEnum cardStatus,
            @Nullable final BigDecimal balance, @Nullable final String cardNumber,
            @Nullable final String scheme, @Nullable final String cardExpiry, final boolean isBlocked,
            @Nullable final String companyEmbossName, @Nullable final String circleOwnerId,
            @NonNull final WalletType ownerWalletType, @Nullable final Boolean isEnabled,
            @NonNull final Card.FleetCardExpirationStatus fleetCardExpirationStatus,
            @Nullable final String cardlessSmartpayDisplaySettingType,
            @Nullable final String cardlessSmartpayDisplaySettingValue,
            @Nullable final BigDecimal cardlessSmartpayDisplaySettingAmount,
            @Nullable final SmartpayAccountPlan smartpayAccountPlan,
            @Nullable final Boolean smartpayAccountOverdue, @Nullable final Boolean isMaintenance) {
        this.database.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = this.updateDetailsQuery.acquire();
        final Long _tmp;
        // The balance conversion runs even for null, and whatever decimalToCents returns for null
        // decides between storing NULL and a number.
        _tmp = this.converters.decimalToCents(balance);
        if (_tmp == null) {
            _stmt.bindNull(1);
        } else {
            _stmt.bindLong(1, _tmp);
        }
        final String _tmp_1;
        // A null type is stored as NULL, and every reader in this class throws
        // IllegalStateException when it reaches a row like that.
        if (type == null) {
            _tmp_1 = null;
        } else {
            _tmp_1 = this.converters.walletTypeToServerName(type);
        }
        if (_tmp_1 == null) {
            _stmt.bindNull(2);
        } else {
            _stmt.bindString(2, _tmp_1);
        }
        final String _tmp_2;
        // cardStatus follows the same rule: a null stores NULL, which readers reject.
        // observeWallets would skip such a row, because NULL never equals 'active'.
        if (cardStatus == null) {
            _tmp_2 = null;
        } else {
            _tmp_2 = this.converters.statusEnumToValue(cardStatus);
        }
        if (_tmp_2 == null) {
            _stmt.bindNull(3);
        } else {
            _stmt.bindString(3, _tmp_2);
        }
        if (cardNumber == null) {
            _stmt.bindNull(4);
        } else {
            _stmt.bindString(4, cardNumber);
        }
        if (scheme == null) {
            _stmt.bindNull(5);
        } else {
            _stmt.bindString(5, scheme);
        }
        // cardExpiry is rewritten here while the separate expiryMonth and expiryYear columns keep
        // their old values.
        if (cardExpiry == null) {
            _stmt.bindNull(6);
        } else {
            _stmt.bindString(6, cardExpiry);
        }
        // isBlocked is a primitive parameter, so this update always writes 1 or 0 to it.
        _stmt.bindLong(7, isBlocked ? 1 : 0);
        if (companyEmbossName == null) {
            _stmt.bindNull(8);
        } else {
            _stmt.bindString(8, companyEmbossName);
        }
        if (circleOwnerId == null) {
            _stmt.bindNull(9);
        } else {
            _stmt.bindString(9, circleOwnerId);
        }
        final String _tmp_3;
        // ownerWalletType is non-null here and is converted without a pre-check; only a null
        // converter result would store NULL.
        _tmp_3 = this.converters.walletTypeToServerName(ownerWalletType);
        if (_tmp_3 == null) {
            _stmt.bindNull(10);
        } else {
            _stmt.bindString(10, _tmp_3);
        }
        final Integer _tmp_4;
        if (isEnabled == null) {
            _tmp_4 = null;
        } else {
            _tmp_4 = isEnabled ? 1 : 0;
        }
        if (_tmp_4 == null) {
            _stmt.bindNull(11);
        } else {
            _stmt.bindLong(11, _tmp_4);
        }
        final String _tmp_5;
        // The fleet status is also non-null, so its column receives NULL only if the converter
        // returns null.
        _tmp_5 = this.converters.fleetCardExpirationStatusToName(fleetCardExpirationStatus);
        if (_tmp_5 == null) {
            _stmt.bindNull(12);
        } else {
            _stmt.bindString(12, _tmp_5);
        }
        if (cardlessSmartpayDisplaySettingType == null) {
            _stmt.bindNull(13);
        } else {
            _stmt.bindString(13, cardlessSmartpayDisplaySettingType);
        }
        if (cardlessSmartpayDisplaySettingValue == null) {
            _stmt.bindNull(14);
        } else {
            _stmt.bindString(14, cardlessSmartpayDisplaySettingValue);
        }
        final Long _tmp_6;
        _tmp_6 = this.converters.decimalToCents(cardlessSmartpayDisplaySettingAmount);
        if (_tmp_6 == null) {
            _stmt.bindNull(15);
        } else {
            _stmt.bindLong(15, _tmp_6);
        }
        final String _tmp_7;
        _tmp_7 = this.converters.smartpayAccountPlanToName(smartpayAccountPlan);
        if (_tmp_7 == null) {
            _stmt.bindNull(16);
        } else {
            _stmt.bindString(16, _tmp_7);
        }
        final Integer _tmp_8;
        if (smartpayAccountOverdue == null) {
            _tmp_8 = null;
        } else {
            _tmp_8 = smartpayAccountOverdue ? 1 : 0;
        }
        if (_tmp_8 == null) {
            _stmt.bindNull(17);
        } else {
            _stmt.bindLong(17, _tmp_8);
        }
        final Integer _tmp_9;
        if (isMaintenance == null) {
            _tmp_9 = null;
        } else {
            _tmp_9 = isMaintenance ? 1 : 0;
        }
        if (_tmp_9 == null) {
            _stmt.bindNull(18);
        } else {
            _stmt.bindLong(18, _tmp_9);
        }
        // The id is the 19th placeholder and is matched with COLLATE NOCASE.
        _stmt.bindString(19, id);
        try {
            this.database.beginTransaction();
            try {
                // Matching zero rows is not an error, and the count is not returned to the caller.
                _stmt.executeUpdateDelete();
                this.database.setTransactionSuccessful();
            } finally {
                this.database.endTransaction();
            }
        } finally {
            this.updateDetailsQuery.release(_stmt);
        }
    }

    /**
     * Blocking delete of one Wallet, matched by its id, inside its own transaction.
     */
    @Override
    public void delete(@NonNull final Wallet wallet) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            // handle binds the Wallet's id and runs the DELETE once.
            this.deleteAdapter.handle(wallet);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    /**
     * Blocking insert of any number of wallets in one transaction, so all rows commit together or
     * none do.
     */
    @Override
    @NonNull
    public List<Long> insert(@NonNull final Wallet... wallets) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            // Returns one row id per wallet, in argument order. An empty array gives an empty list
            // after an empty transaction.
            final List<Long> _result = this.insertAdapter.insertAndReturnIdsList(wallets);
            this.database.setTransactionSuccessful();
            return _result;
        } finally {
            this.database.endTransaction();
        }
    }

    /**
     * Blocking full-row update through the ABORT adapter. A Wallet whose id is not stored changes
     * nothing.
     */
    @Override
    public void update(@NonNull final Wallet wallet) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            // A constraint failure throws out of handle, so endTransaction runs without a
            // successful mark and the transaction rolls back.
            this.updateOrAbortAdapter.handle(wallet);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    /**
     * Suspending bulk insert that works like insert but takes a List, run on the transaction
     * executor.
     */
    @Override
    @Nullable
    public Object insertAllSuspend(@NonNull final List<? extends Wallet> wallets,
            @NonNull final Continuation<? super List<Long>> $completion) {
        return CoroutinesRoom.execute(this.database, true, new Callable<List<Long>>() {
            @Override
            @NonNull
            public List<Long> call() throws Exception {
                WalletDaoImpl.this.database.beginTransaction();
                try {
                    // Row ids come back in list order, one for each element.
                    final List<Long> _result = WalletDaoImpl.this.insertAdapter.insertAndReturnIdsList(wallets);
                    WalletDaoImpl.this.database.setTransactionSuccessful();
                    return _result;
                } finally {
                    WalletDaoImpl.this.database.endTransaction();
                }
            }
        }, $completion);
    }

    /**
     * Suspending single insert. It calls insert rather than insertAndReturnIdsList because no id
     * is returned to the caller.
     */
    @Override
    @Nullable
    public Object insertWallet(@NonNull final Wallet wallet,
            @NonNull final Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(this.database, true, new Callable<Unit>() {
            @Override
            @NonNull
            public Unit call() throws Exception {
                WalletDaoImpl.this.database.beginTransaction();
                try {
                    WalletDaoImpl.this.insertAdapter.insert(wallet);
                    WalletDaoImpl.this.database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    WalletDaoImpl.this.database.endTransaction();
                }
            }
        }, $completion);
    }

    @Override
    @Nullable
    public Object deleteAllWallets(@NonNull final Continuation<? super Unit> $completion) {
        // Runs on the transaction executor. The shared statement is acquired, executed in its own
        // transaction and released in the outer finally.
        return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
            @Override
            @NonNull
            public Unit call() throws Exception {
                final SupportSQLiteStatement _stmt = WalletDaoImpl.this.deactivateAllQuery.acquire();
                try {
                    WalletDaoImpl.this.database.beginTransaction();
                    try {
                        _stmt.executeUpdateDelete();
                        WalletDaoImpl.this.database.setTransactionSuccessful();
                        return Unit.INSTANCE;
                    } finally {
                        WalletDaoImpl.this.database.endTransaction();
                    }
                } finally {
                    WalletDaoImpl.this.deactivateAllQuery.release(_stmt);
                }
            }
        }, $completion);
    }

    /**
     * Deletes every row of the given type whose id is not in ids, keeping the listed rows. For
     * example, rows of that type with ids a, b and c and ids = [a, c] delete only b. Rows of other
     * types are never touched.
     */
    @Override
    @Nullable
    public Object clearWalletsOfType(@NonNull final WalletType type,
            @NonNull final List<String> ids,
            @NonNull final Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(this.database, true, new Callable<Unit>() {
            @Override
            @NonNull
            public Unit call() throws Exception {
                // The SQL is built on each call because the number of placeholders depends on
                // ids.size(), so no shared statement can be reused.
                final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
                _stringBuilder.append("DELETE FROM Wallet WHERE type = ");
                _stringBuilder.append("?");
                _stringBuilder.append(" AND id NOT IN (");
                final int _inputSize = ids.size();
                // Adds ids.size() comma-separated placeholders. With ids = [a, b, c] the text
                // becomes DELETE FROM Wallet WHERE type = ? AND id NOT IN (?,?,?). With an empty
                // list it is NOT IN (), which SQLite accepts as always true, so every row of the
                // type is deleted.
                StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
                _stringBuilder.append(")");
                final String _sql = _stringBuilder.toString();
                // compileStatement throws if the total number of placeholders exceeds SQLite's
                // host-parameter limit, so very long id lists fail before anything is deleted.
                final SupportSQLiteStatement _stmt = WalletDaoImpl.this.database.compileStatement(_sql);
                final String _tmp;
                _tmp = WalletDaoImpl.this.converters.walletTypeToServerName(type);
                if (_tmp == null) {
                    _stmt.bindNull(1);
                } else {
                    _stmt.bindString(1, _tmp);
                }
                // type takes index 1, so the ids start at index 2; three ids fill indexes 2, 3 and
                // 4. Each id is bound with bindString, so a null element is rejected.
                int _argIndex = 2;
                for (final String _item : ids) {
                    _stmt.bindString(_argIndex, _item);
                    _argIndex++;
                }
                // The statement is compiled and bound before the transaction opens; only the
                // execution is transactional.
                WalletDaoImpl.this.database.beginTransaction();
                try {
                    // id NOT IN compares case-sensitively, unlike the NOCASE match in
                    // deleteWalletById.
                    _stmt.executeUpdateDelete();
                    WalletDaoImpl.this.database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    WalletDaoImpl.this.database.endTransaction();
                }
            }
        }, $completion);
    }

    /**
     * Suspending delete of one row whose id matches ignoring case.
     */
    @Override
    @Nullable
    public Object deleteWalletById(@NonNull final String id,
            @NonNull final Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(this.database, true, new Callable<Unit>() {
            @Override
            @NonNull
            public Unit call() throws Exception {
                final SupportSQLiteStatement _stmt = WalletDaoImpl.this.deleteByIdQuery.acquire();
                _stmt.bindString(1, id);
                try {
                    WalletDaoImpl.this.database.beginTransaction();
                    try {
                        _stmt.executeUpdateDelete();
                        WalletDaoImpl.this.database.setTransactionSuccessful();
                        return Unit.INSTANCE;
                    } finally {
                        WalletDaoImpl.this.database.endTransaction();
                    }
                } finally {
                    WalletDaoImpl.this.deleteByIdQuery.release(_stmt);
                }
            }
        }, $completion);
    }

    /**
     * Blocking read of every row, in whatever order SQLite returns them. An empty table gives an
     * empty list.
     */
    @Override
    @NonNull
    public List<Wallet> getAllWallets() {
        final String _sql = "SELECT * FROM Wallet";
        // Acquires a pooled query object with no arguments; it is returned to the pool in the
        // finally block below.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // Throws if called from inside a suspending transaction on this thread.
        this.database.assertNotSuspendingTransaction();
        // Passes no cancellation signal, so once started the query runs to completion on the
        // caller's thread.
        final Cursor _cursor = DBUtil.query(this.database, _statement, false, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
            final int _cursorIndexOfPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "priority");
            final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
            final int _cursorIndexOfBalance = CursorUtil.getColumnIndexOrThrow(_cursor, "balance");
            final int _cursorIndexOfSubWalletName = CursorUtil.getColumnIndexOrThrow(_cursor, "subWalletName");
            final int _cursorIndexOfSubWalletIconUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "subWalletIconUrl");
            final int _cursorIndexOfSubWalletDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "subWalletDescription");
            final int _cursorIndexOfCardNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "cardNumber");
            final int _cursorIndexOfCardExpiry = CursorUtil.getColumnIndexOrThrow(_cursor, "cardExpiry");
            final int _cursorIndexOfExpiryMonth = CursorUtil.getColumnIndexOrThrow(_cursor, "expiryMonth");
            final int _cursorIndexOfExpiryYear = CursorUtil.getColumnIndexOrThrow(_cursor, "expiryYear");
            final int _cursorIndexOfCardLastFour = CursorUtil.getColumnIndexOrThrow(_cursor, "cardLastFour");
            final int _cursorIndexOfCardId = CursorUtil.getColumnIndexOrThrow(_cursor, "cardId");
            final int _cursorIndexOfScheme = CursorUtil.getColumnIndexOrThrow(_cursor, "scheme");
            final int _cursorIndexOfIssuingBank = CursorUtil.getColumnIndexOrThrow(_cursor, "issuingBank");
            final int _cursorIndexOfPaymentType = CursorUtil.getColumnIndexOrThrow(_cursor, "paymentType");
            final int _cursorIndexOfCardStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "cardStatus");
            final int _cursorIndexOfFleetCardExpirationStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "fleetCardExpirationStatus");
            final int _cursorIndexOfCompanyEmbossName = CursorUtil.getColumnIndexOrThrow(_cursor, "companyEmbossName");
            final int _cursorIndexOfCardlessSmartpayDisplaySettingType = CursorUtil.getColumnIndexOrThrow(_cursor, "cardlessSmartpayDisplaySettingType");
            final int _cursorIndexOfCardlessSmartpayDisplaySettingValue = CursorUtil.getColumnIndexOrThrow(_cursor, "cardlessSmartpayDisplaySettingValue");
            final int _cursorIndexOfCardlessSmartpayDisplaySettingAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "cardlessSmartpayDisplaySettingAmount");
            final int _cursorIndexOfSmartpayAccountPlan = CursorUtil.getColumnIndexOrThrow(_cursor, "smartpayAccountPlan");
            final int _cursorIndexOfSmartpayAccountOverdue = CursorUtil.getColumnIndexOrThrow(_cursor, "smartpayAccountOverdue");
            final int _cursorIndexOfEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "isEnabled");
            final int _cursorIndexOfIsActive = CursorUtil.getColumnIndexOrThrow(_cursor, "isActive");
            final int _cursorIndexOfIsBlocked = CursorUtil.getColumnIndexOrThrow(_cursor, "isBlocked");
            final int _cursorIndexOfCircleOwnerId = CursorUtil.getColumnIndexOrThrow(_cursor, "circleOwnerId");
            final int _cursorIndexOfCircleId = CursorUtil.getColumnIndexOrThrow(_cursor, "circleId");
            final int _cursorIndexOfCirclePaymentMethodName = CursorUtil.getColumnIndexOrThrow(_cursor, "circlePaymentMethodName");
            final int _cursorIndexOfOwnerWalletType = CursorUtil.getColumnIndexOrThrow(_cursor, "ownerWalletType");
            final int _cursorIndexOfIsMaintenance = CursorUtil.getColumnIndexOrThrow(_cursor, "isMaintenance");
            // Any row with a NULL required enum aborts the whole call, so one such row hides every
            // other row from the caller.
            final List<Wallet> _result = new ArrayList<Wallet>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final Wallet _item;
                final String _tmpId;
                _tmpId = _cursor.getString(_cursorIndexOfId);
                final WalletType _tmpType;
                final String _tmp;
                if (_cursor.isNull(_cursorIndexOfType)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getString(_cursorIndexOfType);
                }
                if (_tmp == null) {
                    _tmpType = null;
                } else {
                    _tmpType = this.converters.parseWalletType(_tmp);
                }
                if (_tmpType == null) {
                    throw new IllegalStateException("Expected NON-NULL 'com.alsaria.zap.model.WalletType', but it was NULL.");
                }
                final int _tmpPriority;
                _tmpPriority = _cursor.getInt(_cursorIndexOfPriority);
                final Card.StatusEnum _tmpStatus;
                final String _tmp_1;
                if (_cursor.isNull(_cursorIndexOfStatus)) {
                    _tmp_1 = null;
                } else {
                    _tmp_1 = _cursor.getString(_cursorIndexOfStatus);
                }
                if (_tmp_1 == null) {
                    _tmpStatus = null;
                } else {
                    _tmpStatus = this.converters.parseStatusEnum(_tmp_1);
                }
                if (_tmpStatus == null) {
                    throw new IllegalStateException("Expected NON-NULL 'my.setel.client.model.payments.Card.StatusEnum', but it was NULL.");
                }
                final BigDecimal _tmpBalance;
                final Long _tmp_2;
                if (_cursor.isNull(_cursorIndexOfBalance)) {
                    _tmp_2 = null;
                } else {
                    _tmp_2 = _cursor.getLong(_cursorIndexOfBalance);
                }
                _tmpBalance = this.converters.centsToDecimal(_tmp_2);
                final String _tmpSubWalletName;
                if (_cursor.isNull(_cursorIndexOfSubWalletName)) {
                    _tmpSubWalletName = null;
                } else {
                    _tmpSubWalletName = _cursor.getString(_cursorIndexOfSubWalletName);
                }
                final String _tmpSubWalletIconUrl;
                if (_cursor.isNull(_cursorIndexOfSubWalletIconUrl)) {
                    _tmpSubWalletIconUrl = null;
                } else {
                    _tmpSubWalletIconUrl = _cursor.getString(_cursorIndexOfSubWalletIconUrl);
                }
                final MultilingualText _tmpSubWalletDescription;
                final String _tmp_3;
                if (_cursor.isNull(_cursorIndexOfSubWalletDescription)) {
                    _tmp_3 = null;
                } else {
                    _tmp_3 = _cursor.getString(_cursorIndexOfSubWalletDescription);
                }
                _tmpSubWalletDescription = this.converters.parseMultilingualText(_tmp_3);
                final String _tmpCardNumber;
                if (_cursor.isNull(_cursorIndexOfCardNumber)) {
                    _tmpCardNumber = null;
                } else {
                    _tmpCardNumber = _cursor.getString(_cursorIndexOfCardNumber);
                }
                final String _tmpCardExpiry;
                if (_cursor.isNull(_cursorIndexOfCardExpiry)) {
                    _tmpCardExpiry = null;
                } else {
                    _tmpCardExpiry = _cursor.getString(_cursorIndexOfCardExpiry);
                }
                final Integer _tmpExpiryMonth;
                if (_cursor.isNull(_cursorIndexOfExpiryMonth)) {
                    _tmpExpiryMonth = null;
                } else {
                    _tmpExpiryMonth = _cursor.getInt(_cursorIndexOfExpiryMonth);
                }
                final Integer _tmpExpiryYear;
                if (_cursor.isNull(_cursorIndexOfExpiryYear)) {
                    _tmpExpiryYear = null;
                } else {
                    _tmpExpiryYear = _cursor.getInt(_cursorIndexOfExpiryYear);
                }
                final String _tmpCardLastFour;
                if (_cursor.isNull(_cursorIndexOfCardLastFour)) {
                    _tmpCardLastFour = null;
                } else {
                    _tmpCardLastFour = _cursor.getString(_cursorIndexOfCardLastFour);
                }
                final String _tmpCardId;
                if (_cursor.isNull(_cursorIndexOfCardId)) {
                    _tmpCardId = null;
                } else {
                    _tmpCardId = _cursor.getString(_cursorIndexOfCardId);
                }
                final String _tmpScheme;
                if (_cursor.isNull(_cursorIndexOfScheme)) {
                    _tmpScheme = null;
                } else {
                    _tmpScheme = _cursor.getString(_cursorIndexOfScheme);
                }
                final String _tmpIssuingBank;
                if (_cursor.isNull(_cursorIndexOfIssuingBank)) {
                    _tmpIssuingBank = null;
                } else {
                    _tmpIssuingBank = _cursor.getString(_cursorIndexOfIssuingBank);
                }
                final String _tmpPaymentType;
                if (_cursor.isNull(_cursorIndexOfPaymentType)) {
                    _tmpPaymentType = null;
                } else {
                    _tmpPaymentType = _cursor.getString(_cursorIndexOfPaymentType);
                }
                final Card.StatusEnum _tmpCardStatus;
                final String _tmp_4;
                if (_cursor.isNull(_cursorIndexOfCardStatus)) {
                    _tmp_4 = null;
                } else {
                    _tmp_4 = _cursor.getString(_cursorIndexOfCardStatus);
                }
                if (_tmp_4 == null) {
                    _tmpCardStatus = null;
                } else {
                    _tmpCardStatus = this.converters.parseStatusEnum(_tmp_4);
                }
                if (_tmpCardStatus == null) {
                    throw new IllegalStateException("Expected NON-NULL 'my.setel.client.model.payments.Card.StatusEnum', but it was NULL.");
                }
                final Card.FleetCardExpirationStatus _tmpFleetCardExpirationStatus;
                final String _tmp_5;
                if (_cursor.isNull(_cursorIndexOfFleetCardExpirationStatus)) {
                    _tmp_5 = null;
                } else {
                    _tmp_5 = _cursor.getString(_cursorIndexOfFleetCardExpirationStatus);
                }
                _tmpFleetCardExpirationStatus = this.converters.parseFleetCardExpirationStatus(_tmp_5);
                final String _tmpCompanyEmbossName;
                if (_cursor.isNull(_cursorIndexOfCompanyEmbossName)) {
                    _tmpCompanyEmbossName = null;
                } else {
                    _tmpCompanyEmbossName = _cursor.getString(_cursorIndexOfCompanyEmbossName);
                }
                final String _tmpCardlessSmartpayDisplaySettingType;
                if (_cursor.isNull(_cursorIndexOfCardlessSmartpayDisplaySettingType)) {
                    _tmpCardlessSmartpayDisplaySettingType = null;
                } else {
                    _tmpCardlessSmartpayDisplaySettingType = _cursor.getString(_cursorIndexOfCardlessSmartpayDisplaySettingType);
                }
                final String _tmpCardlessSmartpayDisplaySettingValue;
                if (_cursor.isNull(_cursorIndexOfCardlessSmartpayDisplaySettingValue)) {
                    _tmpCardlessSmartpayDisplaySettingValue = null;
                } else {
                    _tmpCardlessSmartpayDisplaySettingValue = _cursor.getString(_cursorIndexOfCardlessSmartpayDisplaySettingValue);
                }
                final BigDecimal _tmpCardlessSmartpayDisplaySettingAmount;
                final Long _tmp_6;
                if (_cursor.isNull(_cursorIndexOfCardlessSmartpayDisplaySettingAmount)) {
                    _tmp_6 = null;
                } else {
                    _tmp_6 = _cursor.getLong(_cursorIndexOfCardlessSmartpayDisplaySettingAmount);
                }
                _tmpCardlessSmartpayDisplaySettingAmount = this.converters.centsToDecimal(_tmp_6);
                final SmartpayAccountPlan _tmpSmartpayAccountPlan;
                final String _tmp_7;
                if (_cursor.isNull(_cursorIndexOfSmartpayAccountPlan)) {
                    _tmp_7 = null;
                } else {
                    _tmp_7 = _cursor.getString(_cursorIndexOfSmartpayAccountPlan);
                }
                _tmpSmartpayAccountPlan = this.converters.parseSmartpayAccountPlan(_tmp_7);
                final Boolean _tmpSmartpayAccountOverdue;
                final Integer _tmp_8;
                if (_cursor.isNull(_cursorIndexOfSmartpayAccountOverdue)) {
                    _tmp_8 = null;
                } else {
                    _tmp_8 = _cursor.getInt(_cursorIndexOfSmartpayAccountOverdue);
                }
                if (_tmp_8 == null) {
                    _tmpSmartpayAccountOverdue = null;
                } else {
                    _tmpSmartpayAccountOverdue = _tmp_8 != 0;
                }
                final Boolean _tmpIsEnabled;
                final Integer _tmp_9;
                if (_cursor.isNull(_cursorIndexOfEnabled)) {
                    _tmp_9 = null;
                } else {
                    _tmp_9 = _cursor.getInt(_cursorIndexOfEnabled);
                }
                if (_tmp_9 == null) {
                    _tmpIsEnabled = null;
                } else {
                    _tmpIsEnabled = _tmp_9 != 0;
                }
                final boolean _tmpIsActive;
                final int _tmp_10;
                _tmp_10 = _cursor.getInt(_cursorIndexOfIsActive);
                _tmpIsActive = _tmp_10 != 0;
                final boolean _tmpIsBlocked;
                final int _tmp_11;
                _tmp_11 = _cursor.getInt(_cursorIndexOfIsBlocked);
                _tmpIsBlocked = _tmp_11 != 0;
                final String _tmpCircleOwnerId;
                if (_cursor.isNull(_cursorIndexOfCircleOwnerId)) {
                    _tmpCircleOwnerId = null;
                } else {
                    _tmpCircleOwnerId = _cursor.getString(_cursorIndexOfCircleOwnerId);
                }
                final String _tmpCircleId;
                if (_cursor.isNull(_cursorIndexOfCircleId)) {
                    _tmpCircleId = null;
                } else {
                    _tmpCircleId = _cursor.getString(_cursorIndexOfCircleId);
                }
                final String _tmpCirclePaymentMethodName;
                if (_cursor.isNull(_cursorIndexOfCirclePaymentMethodName)) {
                    _tmpCirclePaymentMethodName = null;
                } else {
                    _tmpCirclePaymentMethodName = _cursor.getString(_cursorIndexOfCirclePaymentMethodName);
                }
                final WalletType _tmpOwnerWalletType;
                final String _tmp_12;
                if (_cursor.isNull(_cursorIndexOfOwnerWalletType)) {
                    _tmp_12 = null;
                } else {
                    _tmp_12 = _cursor.getString(_cursorIndexOfOwnerWalletType);
                }
                if (_tmp_12 == null) {
                    _tmpOwnerWalletType = null;
                } else {
                    _tmpOwnerWalletType = this.converters.parseWalletType(_tmp_12);
                }
                if (_tmpOwnerWalletType == null) {
                    throw new IllegalStateException("Expected NON-NULL 'com.alsaria.zap.model.WalletType', but it was NULL.");
                }
                final boolean _tmpIsMaintenance;
                final int _tmp_13;
                _tmp_13 = _cursor.getInt(_cursorIndexOfIsMaintenance);
                _tmpIsMaintenance = _tmp_13 != 0;
                _item = new Wallet(_tmpId,_tmpType,_tmpPriority,_tmpStatus,_tmpBalance,_tmpSubWalletName,_tmpSubWalletIconUrl,_tmpSubWalletDescription,_tmpCardNumber,_tmpCardExpiry,_tmpExpiryMonth,_tmpExpiryYear,_tmpCardLastFour,_tmpCardId,_tmpScheme,_tmpIssuingBank,_tmpPaymentType,_tmpCardStatus,_tmpFleetCardExpirationStatus,_tmpCompanyEmbossName,_tmpCardlessSmartpayDisplaySettingType,_tmpCardlessSmartpayDisplaySettingValue,_tmpCardlessSmartpayDisplaySettingAmount,_tmpSmartpayAccountPlan,_tmpSmartpayAccountOverdue,_tmpIsEnabled,_tmpIsActive,_tmpIsBlocked,_tmpCircleOwnerId,_tmpCircleId,_tmpCirclePaymentMethodName,_tmpOwnerWalletType,_tmpIsMaintenance);
                _result.add(_item);
            }
            return _result;
        } finally {
            // Both the cursor and the pooled query are freed here because the query runs only
            // once. Releasing returns the query object to Room's pool for reuse.
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Blocking read limited to rows that have a stored cardId; rows without one are skipped.
     */
    @Override
    @NonNull
    public List<Wallet> getWalletList() {
        // IS NOT NULL keeps rows whose cardId is an empty string, since only NULL is excluded.
        final String _sql = "SELECT * FROM Wallet WHERE cardId IS NOT NULL";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        this.database.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(this.database, _statement, false, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
            final int _cursorIndexOfPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "priority");
            final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
            final int _cursorIndexOfBalance = CursorUtil.getColumnIndexOrThrow(_cursor, "balance");
            final int _cursorIndexOfSubWalletName = CursorUtil.getColumnIndexOrThrow(_cursor, "subWalletName");
            final int _cursorIndexOfSubWalletIconUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "subWalletIconUrl");
            final int _cursorIndexOfSubWalletDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "subWalletDescription");
            final int _cursorIndexOfCardNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "cardNumber");
            final int _cursorIndexOfCardExpiry = CursorUtil.getColumnIndexOrThrow(_cursor, "cardExpiry");
            final int _cursorIndexOfExpiryMonth = CursorUtil.getColumnIndexOrThrow(_cursor, "expiryMonth");
            final int _cursorIndexOfExpiryYear = CursorUtil.getColumnIndexOrThrow(_cursor, "expiryYear");
            final int _cursorIndexOfCardLastFour = CursorUtil.getColumnIndexOrThrow(_cursor, "cardLastFour");
            final int _cursorIndexOfCardId = CursorUtil.getColumnIndexOrThrow(_cursor, "cardId");
            final int _cursorIndexOfScheme = CursorUtil.getColumnIndexOrThrow(_cursor, "scheme");
            final int _cursorIndexOfIssuingBank = CursorUtil.getColumnIndexOrThrow(_cursor, "issuingBank");
            final int _cursorIndexOfPaymentType = CursorUtil.getColumnIndexOrThrow(_cursor, "paymentType");
            final int _cursorIndexOfCardStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "cardStatus");
            final int _cursorIndexOfFleetCardExpirationStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "fleetCardExpirationStatus");
            final int _cursorIndexOfCompanyEmbossName = CursorUtil.getColumnIndexOrThrow(_cursor, "companyEmbossName");
            final int _cursorIndexOfCardlessSmartpayDisplaySettingType = CursorUtil.getColumnIndexOrThrow(_cursor, "cardlessSmartpayDisplaySettingType");
            final int _cursorIndexOfCardlessSmartpayDisplaySettingValue = CursorUtil.getColumnIndexOrThrow(_cursor, "cardlessSmartpayDisplaySettingValue");
            final int _cursorIndexOfCardlessSmartpayDisplaySettingAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "cardlessSmartpayDisplaySettingAmount");
            final int _cursorIndexOfSmartpayAccountPlan = CursorUtil.getColumnIndexOrThrow(_cursor, "smartpayAccountPlan");
            final int _cursorIndexOfSmartpayAccountOverdue = CursorUtil.getColumnIndexOrThrow(_cursor, "smartpayAccountOverdue");
            final int _cursorIndexOfEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "isEnabled");
            final int _cursorIndexOfIsActive = CursorUtil.getColumnIndexOrThrow(_cursor, "isActive");
            final int _cursorIndexOfIsBlocked = CursorUtil.getColumnIndexOrThrow(_cursor, "isBlocked");
            final int _cursorIndexOfCircleOwnerId = CursorUtil.getColumnIndexOrThrow(_cursor, "circleOwnerId");
            final int _cursorIndexOfCircleId = CursorUtil.getColumnIndexOrThrow(_cursor, "circleId");
            final int _cursorIndexOfCirclePaymentMethodName = CursorUtil.getColumnIndexOrThrow(_cursor, "circlePaymentMethodName");
            final int _cursorIndexOfOwnerWalletType = CursorUtil.getColumnIndexOrThrow(_cursor, "ownerWalletType");
            final int _cursorIndexOfIsMaintenance = CursorUtil.getColumnIndexOrThrow(_cursor, "isMaintenance");
            // Sized from the filtered result, so rows without a cardId never occupy space.
            final List<Wallet> _result = new ArrayList<Wallet>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final Wallet _item;
                final String _tmpId;
                _tmpId = _cursor.getString(_cursorIndexOfId);
                final WalletType _tmpType;
                final String _tmp;
                if (_cursor.isNull(_cursorIndexOfType)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getString(_cursorIndexOfType);
                }
                if (_tmp == null) {
                    _tmpType = null;
                } else {
                    _tmpType = this.converters.parseWalletType(_tmp);
                }
                if (_tmpType == null) {
                    throw new IllegalStateException("Expected NON-NULL 'com.alsaria.zap.model.WalletType', but it was NULL.");
                }
                final int _tmpPriority;
                _tmpPriority = _cursor.getInt(_cursorIndexOfPriority);
                final Card.StatusEnum _tmpStatus;
                final String _tmp_1;
                if (_cursor.isNull(_cursorIndexOfStatus)) {
                    _tmp_1 = null;
                } else {
                    _tmp_1 = _cursor.getString(_cursorIndexOfStatus);
                }
                if (_tmp_1 == null) {
                    _tmpStatus = null;
                } else {
                    _tmpStatus = this.converters.parseStatusEnum(_tmp_1);
                }
                if (_tmpStatus == null) {
                    throw new IllegalStateException("Expected NON-NULL 'my.setel.client.model.payments.Card.StatusEnum', but it was NULL.");
                }
                final BigDecimal _tmpBalance;
                final Long _tmp_2;
                if (_cursor.isNull(_cursorIndexOfBalance)) {
                    _tmp_2 = null;
                } else {
                    _tmp_2 = _cursor.getLong(_cursorIndexOfBalance);
                }
                _tmpBalance = this.converters.centsToDecimal(_tmp_2);
                final String _tmpSubWalletName;
                if (_cursor.isNull(_cursorIndexOfSubWalletName)) {
                    _tmpSubWalletName = null;
                } else {
                    _tmpSubWalletName = _cursor.getString(_cursorIndexOfSubWalletName);
                }
                final String _tmpSubWalletIconUrl;
                if (_cursor.isNull(_cursorIndexOfSubWalletIconUrl)) {
                    _tmpSubWalletIconUrl = null;
                } else {
                    _tmpSubWalletIconUrl = _cursor.getString(_cursorIndexOfSubWalletIconUrl);
                }
                final MultilingualText _tmpSubWalletDescription;
                final String _tmp_3;
                if (_cursor.isNull(_cursorIndexOfSubWalletDescription)) {
                    _tmp_3 = null;
                } else {
                    _tmp_3 = _cursor.getString(_cursorIndexOfSubWalletDescription);
                }
                _tmpSubWalletDescription = this.converters.parseMultilingualText(_tmp_3);
                final String _tmpCardNumber;
                if (_cursor.isNull(_cursorIndexOfCardNumber)) {
                    _tmpCardNumber = null;
                } else {
                    _tmpCardNumber = _cursor.getString(_cursorIndexOfCardNumber);
                }
                final String _tmpCardExpiry;
                if (_cursor.isNull(_cursorIndexOfCardExpiry)) {
                    _tmpCardExpiry = null;
                } else {
                    _tmpCardExpiry = _cursor.getString(_cursorIndexOfCardExpiry);
                }
                final Integer _tmpExpiryMonth;
                if (_cursor.isNull(_cursorIndexOfExpiryMonth)) {
                    _tmpExpiryMonth = null;
                } else {
                    _tmpExpiryMonth = _cursor.getInt(_cursorIndexOfExpiryMonth);
                }
                final Integer _tmpExpiryYear;
                if (_cursor.isNull(_cursorIndexOfExpiryYear)) {
                    _tmpExpiryYear = null;
                } else {
                    _tmpExpiryYear = _cursor.getInt(_cursorIndexOfExpiryYear);
                }
                final String _tmpCardLastFour;
                if (_cursor.isNull(_cursorIndexOfCardLastFour)) {
                    _tmpCardLastFour = null;
                } else {
                    _tmpCardLastFour = _cursor.getString(_cursorIndexOfCardLastFour);
                }
                final String _tmpCardId;
                if (_cursor.isNull(_cursorIndexOfCardId)) {
                    _tmpCardId = null;
                } else {
                    _tmpCardId = _cursor.getString(_cursorIndexOfCardId);
                }
                final String _tmpScheme;
                if (_cursor.isNull(_cursorIndexOfScheme)) {
                    _tmpScheme = null;
                } else {
                    _tmpScheme = _cursor.getString(_cursorIndexOfScheme);
                }
                final String _tmpIssuingBank;
                if (_cursor.isNull(_cursorIndexOfIssuingBank)) {
                    _tmpIssuingBank = null;
                } else {
                    _tmpIssuingBank = _cursor.getString(_cursorIndexOfIssuingBank);
                }
                final String _tmpPaymentType;
                if (_cursor.isNull(_cursorIndexOfPaymentType)) {
                    _tmpPaymentType = null;
                } else {
                    _tmpPaymentType = _cursor.getString(_cursorIndexOfPaymentType);
                }
                final Card.StatusEnum _tmpCardStatus;
                final String _tmp_4;
                if (_cursor.isNull(_cursorIndexOfCardStatus)) {
                    _tmp_4 = null;
                } else {
                    _tmp_4 = _cursor.getString(_cursorIndexOfCardStatus);
                }
                if (_tmp_4 == null) {
                    _tmpCardStatus = null;
                } else {
                    _tmpCardStatus = this.converters.parseStatusEnum(_tmp_4);
                }
                if (_tmpCardStatus == null) {
                    throw new IllegalStateException("Expected NON-NULL 'my.setel.client.model.payments.Card.StatusEnum', but it was NULL.");
                }
                final Card.FleetCardExpirationStatus _tmpFleetCardExpirationStatus;
                final String _tmp_5;
                if (_cursor.isNull(_cursorIndexOfFleetCardExpirationStatus)) {
                    _tmp_5 = null;
                } else {
                    _tmp_5 = _cursor.getString(_cursorIndexOfFleetCardExpirationStatus);
                }
                _tmpFleetCardExpirationStatus = this.converters.parseFleetCardExpirationStatus(_tmp_5);
                final String _tmpCompanyEmbossName;
                if (_cursor.isNull(_cursorIndexOfCompanyEmbossName)) {
                    _tmpCompanyEmbossName = null;
                } else {
                    _tmpCompanyEmbossName = _cursor.getString(_cursorIndexOfCompanyEmbossName);
                }
                final String _tmpCardlessSmartpayDisplaySettingType;
                if (_cursor.isNull(_cursorIndexOfCardlessSmartpayDisplaySettingType)) {
                    _tmpCardlessSmartpayDisplaySettingType = null;
                } else {
                    _tmpCardlessSmartpayDisplaySettingType = _cursor.getString(_cursorIndexOfCardlessSmartpayDisplaySettingType);
                }
                final String _tmpCardlessSmartpayDisplaySettingValue;
                if (_cursor.isNull(_cursorIndexOfCardlessSmartpayDisplaySettingValue)) {
                    _tmpCardlessSmartpayDisplaySettingValue = null;
                } else {
                    _tmpCardlessSmartpayDisplaySettingValue = _cursor.getString(_cursorIndexOfCardlessSmartpayDisplaySettingValue);
                }
                final BigDecimal _tmpCardlessSmartpayDisplaySettingAmount;
                final Long _tmp_6;
                if (_cursor.isNull(_cursorIndexOfCardlessSmartpayDisplaySettingAmount)) {
                    _tmp_6 = null;
                } else {
                    _tmp_6 = _cursor.getLong(_cursorIndexOfCardlessSmartpayDisplaySettingAmount);
                }
                _tmpCardlessSmartpayDisplaySettingAmount = this.converters.centsToDecimal(_tmp_6);
                final SmartpayAccountPlan _tmpSmartpayAccountPlan;
                final String _tmp_7;
                if (_cursor.isNull(_cursorIndexOfSmartpayAccountPlan)) {
                    _tmp_7 = null;
                } else {
                    _tmp_7 = _cursor.getString(_cursorIndexOfSmartpayAccountPlan);
                }
                _tmpSmartpayAccountPlan = this.converters.parseSmartpayAccountPlan(_tmp_7);
                final Boolean _tmpSmartpayAccountOverdue;
                final Integer _tmp_8;
                if (_cursor.isNull(_cursorIndexOfSmartpayAccountOverdue)) {
                    _tmp_8 = null;
                } else {
                    _tmp_8 = _cursor.getInt(_cursorIndexOfSmartpayAccountOverdue);
                }
                if (_tmp_8 == null) {
                    _tmpSmartpayAccountOverdue = null;
                } else {
                    _tmpSmartpayAccountOverdue = _tmp_8 != 0;
                }
                final Boolean _tmpIsEnabled;
                final Integer _tmp_9;
                if (_cursor.isNull(_cursorIndexOfEnabled)) {
                    _tmp_9 = null;
                } else {
                    _tmp_9 = _cursor.getInt(_cursorIndexOfEnabled);
                }
                if (_tmp_9 == null) {
                    _tmpIsEnabled = null;
                } else {
                    _tmpIsEnabled = _tmp_9 != 0;
                }
                final boolean _tmpIsActive;
                final int _tmp_10;
                _tmp_10 = _cursor.getInt(_cursorIndexOfIsActive);
                _tmpIsActive = _tmp_10 != 0;
                final boolean _tmpIsBlocked;
                final int _tmp_11;
                _tmp_11 = _cursor.getInt(_cursorIndexOfIsBlocked);
                _tmpIsBlocked = _tmp_11 != 0;
                final String _tmpCircleOwnerId;
                if (_cursor.isNull(_cursorIndexOfCircleOwnerId)) {
                    _tmpCircleOwnerId = null;
                } else {
                    _tmpCircleOwnerId = _cursor.getString(_cursorIndexOfCircleOwnerId);
                }
                final String _tmpCircleId;
                if (_cursor.isNull(_cursorIndexOfCircleId)) {
                    _tmpCircleId = null;
                } else {
                    _tmpCircleId = _cursor.getString(_cursorIndexOfCircleId);
                }
                final String _tmpCirclePaymentMethodName;
                if (_cursor.isNull(_cursorIndexOfCirclePaymentMethodName)) {
                    _tmpCirclePaymentMethodName = null;
                } else {
                    _tmpCirclePaymentMethodName = _cursor.getString(_cursorIndexOfCirclePaymentMethodName);
                }
                final WalletType _tmpOwnerWalletType;
                final String _tmp_12;
                if (_cursor.isNull(_cursorIndexOfOwnerWalletType)) {
                    _tmp_12 = null;
                } else {
                    _tmp_12 = _cursor.getString(_cursorIndexOfOwnerWalletType);
                }
                if (_tmp_12 == null) {
                    _tmpOwnerWalletType = null;
                } else {
                    _tmpOwnerWalletType = this.converters.parseWalletType(_tmp_12);
                }
                if (_tmpOwnerWalletType == null) {
                    throw new IllegalStateException("Expected NON-NULL 'com.alsaria.zap.model.WalletType', but it was NULL.");
                }
                final boolean _tmpIsMaintenance;
                final int _tmp_13;
                _tmp_13 = _cursor.getInt(_cursorIndexOfIsMaintenance);
                _tmpIsMaintenance = _tmp_13 != 0;
                _item = new Wallet(_tmpId,_tmpType,_tmpPriority,_tmpStatus,_tmpBalance,_tmpSubWalletName,_tmpSubWalletIconUrl,_tmpSubWalletDescription,_tmpCardNumber,_tmpCardExpiry,_tmpExpiryMonth,_tmpExpiryYear,_tmpCardLastFour,_tmpCardId,_tmpScheme,_tmpIssuingBank,_tmpPaymentType,_tmpCardStatus,_tmpFleetCardExpirationStatus,_tmpCompanyEmbossName,_tmpCardlessSmartpayDisplaySettingType,_tmpCardlessSmartpayDisplaySettingValue,_tmpCardlessSmartpayDisplaySettingAmount,_tmpSmartpayAccountPlan,_tmpSmartpayAccountOverdue,_tmpIsEnabled,_tmpIsActive,_tmpIsBlocked,_tmpCircleOwnerId,_tmpCircleId,_tmpCirclePaymentMethodName,_tmpOwnerWalletType,_tmpIsMaintenance);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Suspending read of a single row with isActive = 1. It resumes with null when no row is
     * active.
     */
    @Override
    @Nullable
    public Object getActiveWallet(
            @NonNull final Continuation<? super Wallet> $completion) {
        // LIMIT 1 with no ORDER BY means that when several rows are active, which one comes back
        // is up to SQLite.
        final String _sql = "SELECT * FROM Wallet WHERE isActive = 1 LIMIT 1";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // The signal lets coroutine cancellation abort the running query.
        final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
        // false means the read runs on the query executor without a transaction.
        return CoroutinesRoom.execute(this.database, false, _cancellationSignal, new Callable<Wallet>() {
            @Override
            @Nullable
            public Wallet call() throws Exception {
                final Cursor _cursor = DBUtil.query(WalletDaoImpl.this.database, _statement, false, _cancellationSignal);
                try {
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
                    final int _cursorIndexOfPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "priority");
                    final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
                    final int _cursorIndexOfBalance = CursorUtil.getColumnIndexOrThrow(_cursor, "balance");
                    final int _cursorIndexOfSubWalletName = CursorUtil.getColumnIndexOrThrow(_cursor, "subWalletName");
                    final int _cursorIndexOfSubWalletIconUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "subWalletIconUrl");
                    final int _cursorIndexOfSubWalletDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "subWalletDescription");
                    final int _cursorIndexOfCardNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "cardNumber");
                    final int _cursorIndexOfCardExpiry = CursorUtil.getColumnIndexOrThrow(_cursor, "cardExpiry");
                    final int _cursorIndexOfExpiryMonth = CursorUtil.getColumnIndexOrThrow(_cursor, "expiryMonth");
                    final int _cursorIndexOfExpiryYear = CursorUtil.getColumnIndexOrThrow(_cursor, "expiryYear");
                    final int _cursorIndexOfCardLastFour = CursorUtil.getColumnIndexOrThrow(_cursor, "cardLastFour");
                    final int _cursorIndexOfCardId = CursorUtil.getColumnIndexOrThrow(_cursor, "cardId");
                    final int _cursorIndexOfScheme = CursorUtil.getColumnIndexOrThrow(_cursor, "scheme");
                    final int _cursorIndexOfIssuingBank = CursorUtil.getColumnIndexOrThrow(_cursor, "issuingBank");
                    final int _cursorIndexOfPaymentType = CursorUtil.getColumnIndexOrThrow(_cursor, "paymentType");
                    final int _cursorIndexOfCardStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "cardStatus");
                    final int _cursorIndexOfFleetCardExpirationStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "fleetCardExpirationStatus");
                    final int _cursorIndexOfCompanyEmbossName = CursorUtil.getColumnIndexOrThrow(_cursor, "companyEmbossName");
                    final int _cursorIndexOfCardlessSmartpayDisplaySettingType = CursorUtil.getColumnIndexOrThrow(_cursor, "cardlessSmartpayDisplaySettingType");
                    final int _cursorIndexOfCardlessSmartpayDisplaySettingValue = CursorUtil.getColumnIndexOrThrow(_cursor, "cardlessSmartpayDisplaySettingValue");
                    final int _cursorIndexOfCardlessSmartpayDisplaySettingAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "cardlessSmartpayDisplaySettingAmount");
                    final int _cursorIndexOfSmartpayAccountPlan = CursorUtil.getColumnIndexOrThrow(_cursor, "smartpayAccountPlan");
                    final int _cursorIndexOfSmartpayAccountOverdue = CursorUtil.getColumnIndexOrThrow(_cursor, "smartpayAccountOverdue");
                    final int _cursorIndexOfEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "isEnabled");
                    final int _cursorIndexOfIsActive = CursorUtil.getColumnIndexOrThrow(_cursor, "isActive");
                    final int _cursorIndexOfIsBlocked = CursorUtil.getColumnIndexOrThrow(_cursor, "isBlocked");
                    final int _cursorIndexOfCircleOwnerId = CursorUtil.getColumnIndexOrThrow(_cursor, "circleOwnerId");
                    final int _cursorIndexOfCircleId = CursorUtil.getColumnIndexOrThrow(_cursor, "circleId");
                    final int _cursorIndexOfCirclePaymentMethodName = CursorUtil.getColumnIndexOrThrow(_cursor, "circlePaymentMethodName");
                    final int _cursorIndexOfOwnerWalletType = CursorUtil.getColumnIndexOrThrow(_cursor, "ownerWalletType");
                    final int _cursorIndexOfIsMaintenance = CursorUtil.getColumnIndexOrThrow(_cursor, "isMaintenance");
                    final Wallet _result;
                    // moveToFirst returns false on an empty result, which sends control to the
                    // null branch below.
                    if (_cursor.moveToFirst()) {
                        final String _tmpId;
                        _tmpId = _cursor.getString(_cursorIndexOfId);
                        final WalletType _tmpType;
                        final String _tmp;
                        if (_cursor.isNull(_cursorIndexOfType)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getString(_cursorIndexOfType);
                        }
                        if (_tmp == null) {
                            _tmpType = null;
                        } else {
                            _tmpType = WalletDaoImpl.this.converters.parseWalletType(_tmp);
                        }
                        if (_tmpType == null) {
                            throw new IllegalStateException("Expected NON-NULL 'com.alsaria.zap.model.WalletType', but it was NULL.");
                        }
                        final int _tmpPriority;
                        _tmpPriority = _cursor.getInt(_cursorIndexOfPriority);
                        final Card.StatusEnum _tmpStatus;
                        final String _tmp_1;
                        if (_cursor.isNull(_cursorIndexOfStatus)) {
                            _tmp_1 = null;
                        } else {
                            _tmp_1 = _cursor.getString(_cursorIndexOfStatus);
                        }
                        if (_tmp_1 == null) {
                            _tmpStatus = null;
                        } else {
                            _tmpStatus = WalletDaoImpl.this.converters.parseStatusEnum(_tmp_1);
                        }
                        if (_tmpStatus == null) {
                            throw new IllegalStateException("Expected NON-NULL 'my.setel.client.model.payments.Card.StatusEnum', but it was NULL.");
                        }
                        final BigDecimal _tmpBalance;
                        final Long _tmp_2;
                        if (_cursor.isNull(_cursorIndexOfBalance)) {
                            _tmp_2 = null;
                        } else {
                            _tmp_2 = _cursor.getLong(_cursorIndexOfBalance);
                        }
                        _tmpBalance = WalletDaoImpl.this.converters.centsToDecimal(_tmp_2);
                        final String _tmpSubWalletName;
                        if (_cursor.isNull(_cursorIndexOfSubWalletName)) {
                            _tmpSubWalletName = null;
                        } else {
                            _tmpSubWalletName = _cursor.getString(_cursorIndexOfSubWalletName);
                        }
                        final String _tmpSubWalletIconUrl;
                        if (_cursor.isNull(_cursorIndexOfSubWalletIconUrl)) {
                            _tmpSubWalletIconUrl = null;
                        } else {
                            _tmpSubWalletIconUrl = _cursor.getString(_cursorIndexOfSubWalletIconUrl);
                        }
                        final MultilingualText _tmpSubWalletDescription;
                        final String _tmp_3;
                        if (_cursor.isNull(_cursorIndexOfSubWalletDescription)) {
                            _tmp_3 = null;
                        } else {
                            _tmp_3 = _cursor.getString(_cursorIndexOfSubWalletDescription);
                        }
                        _tmpSubWalletDescription = WalletDaoImpl.this.converters.parseMultilingualText(_tmp_3);
                        final String _tmpCardNumber;
                        if (_cursor.isNull(_cursorIndexOfCardNumber)) {
                            _tmpCardNumber = null;
                        } else {
                            _tmpCardNumber = _cursor.getString(_cursorIndexOfCardNumber);
                        }
                        final String _tmpCardExpiry;
                        if (_cursor.isNull(_cursorIndexOfCardExpiry)) {
                            _tmpCardExpiry = null;
                        } else {
                            _tmpCardExpiry = _cursor.getString(_cursorIndexOfCardExpiry);
                        }
                        final Integer _tmpExpiryMonth;
                        if (_cursor.isNull(_cursorIndexOfExpiryMonth)) {
                            _tmpExpiryMonth = null;
                        } else {
                            _tmpExpiryMonth = _cursor.getInt(_cursorIndexOfExpiryMonth);
                        }
                        final Integer _tmpExpiryYear;
                        if (_cursor.isNull(_cursorIndexOfExpiryYear)) {
                            _tmpExpiryYear = null;
                        } else {
                            _tmpExpiryYear = _cursor.getInt(_cursorIndexOfExpiryYear);
                        }
                        final String _tmpCardLastFour;
                        if (_cursor.isNull(_cursorIndexOfCardLastFour)) {
                            _tmpCardLastFour = null;
                        } else {
                            _tmpCardLastFour = _cursor.getString(_cursorIndexOfCardLastFour);
                        }
                        final String _tmpCardId;
                        if (_cursor.isNull(_cursorIndexOfCardId)) {
                            _tmpCardId = null;
                        } else {
                            _tmpCardId = _cursor.getString(_cursorIndexOfCardId);
                        }
                        final String _tmpScheme;
                        if (_cursor.isNull(_cursorIndexOfScheme)) {
                            _tmpScheme = null;
                        } else {
                            _tmpScheme = _cursor.getString(_cursorIndexOfScheme);
                        }
                        final String _tmpIssuingBank;
                        if (_cursor.isNull(_cursorIndexOfIssuingBank)) {
                            _tmpIssuingBank = null;
                        } else {
                            _tmpIssuingBank = _cursor.getString(_cursorIndexOfIssuingBank);
                        }
                        final String _tmpPaymentType;
                        if (_cursor.isNull(_cursorIndexOfPaymentType)) {
                            _tmpPaymentType = null;
                        } else {
                            _tmpPaymentType = _cursor.getString(_cursorIndexOfPaymentType);
                        }
                        final Card.StatusEnum _tmpCardStatus;
                        final String _tmp_4;
                        if (_cursor.isNull(_cursorIndexOfCardStatus)) {
                            _tmp_4 = null;
                        } else {
                            _tmp_4 = _cursor.getString(_cursorIndexOfCardStatus);
                        }
                        if (_tmp_4 == null) {
                            _tmpCardStatus = null;
                        } else {
                            _tmpCardStatus = WalletDaoImpl.this.converters.parseStatusEnum(_tmp_4);
                        }
                        if (_tmpCardStatus == null) {
                            throw new IllegalStateException("Expected NON-NULL 'my.setel.client.model.payments.Card.StatusEnum', but it was NULL.");
                        }
                        final Card.FleetCardExpirationStatus _tmpFleetCardExpirationStatus;
                        final String _tmp_5;
                        if (_cursor.isNull(_cursorIndexOfFleetCardExpirationStatus)) {
                            _tmp_5 = null;
                        } else {
                            _tmp_5 = _cursor.getString(_cursorIndexOfFleetCardExpirationStatus);
                        }
                        _tmpFleetCardExpirationStatus = WalletDaoImpl.this.converters.parseFleetCardExpirationStatus(_tmp_5);
                        final String _tmpCompanyEmbossName;
                        if (_cursor.isNull(_cursorIndexOfCompanyEmbossName)) {
                            _tmpCompanyEmbossName = null;
                        } else {
                            _tmpCompanyEmbossName = _cursor.getString(_cursorIndexOfCompanyEmbossName);
                        }
                        final String _tmpCardlessSmartpayDisplaySettingType;
                        if (_cursor.isNull(_cursorIndexOfCardlessSmartpayDisplaySettingType)) {
                            _tmpCardlessSmartpayDisplaySettingType = null;
                        } else {
                            _tmpCardlessSmartpayDisplaySettingType = _cursor.getString(_cursorIndexOfCardlessSmartpayDisplaySettingType);
                        }
                        final String _tmpCardlessSmartpayDisplaySettingValue;
                        if (_cursor.isNull(_cursorIndexOfCardlessSmartpayDisplaySettingValue)) {
                            _tmpCardlessSmartpayDisplaySettingValue = null;
                        } else {
                            _tmpCardlessSmartpayDisplaySettingValue = _cursor.getString(_cursorIndexOfCardlessSmartpayDisplaySettingValue);
                        }
                        final BigDecimal _tmpCardlessSmartpayDisplaySettingAmount;
                        final Long _tmp_6;
                        if (_cursor.isNull(_cursorIndexOfCardlessSmartpayDisplaySettingAmount)) {
                            _tmp_6 = null;
                        } else {
                            _tmp_6 = _cursor.getLong(_cursorIndexOfCardlessSmartpayDisplaySettingAmount);
                        }
                        _tmpCardlessSmartpayDisplaySettingAmount = WalletDaoImpl.this.converters.centsToDecimal(_tmp_6);
                        final SmartpayAccountPlan _tmpSmartpayAccountPlan;
                        final String _tmp_7;
                        if (_cursor.isNull(_cursorIndexOfSmartpayAccountPlan)) {
                            _tmp_7 = null;
                        } else {
                            _tmp_7 = _cursor.getString(_cursorIndexOfSmartpayAccountPlan);
                        }
                        _tmpSmartpayAccountPlan = WalletDaoImpl.this.converters.parseSmartpayAccountPlan(_tmp_7);
                        final Boolean _tmpSmartpayAccountOverdue;
                        final Integer _tmp_8;
                        if (_cursor.isNull(_cursorIndexOfSmartpayAccountOverdue)) {
                            _tmp_8 = null;
                        } else {
                            _tmp_8 = _cursor.getInt(_cursorIndexOfSmartpayAccountOverdue);
                        }
                        if (_tmp_8 == null) {
                            _tmpSmartpayAccountOverdue = null;
                        } else {
                            _tmpSmartpayAccountOverdue = _tmp_8 != 0;
                        }
                        final Boolean _tmpIsEnabled;
                        final Integer _tmp_9;
                        if (_cursor.isNull(_cursorIndexOfEnabled)) {
                            _tmp_9 = null;
                        } else {
                            _tmp_9 = _cursor.getInt(_cursorIndexOfEnabled);
                        }
                        if (_tmp_9 == null) {
                            _tmpIsEnabled = null;
                        } else {
                            _tmpIsEnabled = _tmp_9 != 0;
                        }
                        final boolean _tmpIsActive;
                        final int _tmp_10;
                        _tmp_10 = _cursor.getInt(_cursorIndexOfIsActive);
                        _tmpIsActive = _tmp_10 != 0;
                        final boolean _tmpIsBlocked;
                        final int _tmp_11;
                        _tmp_11 = _cursor.getInt(_cursorIndexOfIsBlocked);
                        _tmpIsBlocked = _tmp_11 != 0;
                        final String _tmpCircleOwnerId;
                        if (_cursor.isNull(_cursorIndexOfCircleOwnerId)) {
                            _tmpCircleOwnerId = null;
                        } else {
                            _tmpCircleOwnerId = _cursor.getString(_cursorIndexOfCircleOwnerId);
                        }
                        final String _tmpCircleId;
                        if (_cursor.isNull(_cursorIndexOfCircleId)) {
                            _tmpCircleId = null;
                        } else {
                            _tmpCircleId = _cursor.getString(_cursorIndexOfCircleId);
                        }
                        final String _tmpCirclePaymentMethodName;
                        if (_cursor.isNull(_cursorIndexOfCirclePaymentMethodName)) {
                            _tmpCirclePaymentMethodName = null;
                        } else {
                            _tmpCirclePaymentMethodName = _cursor.getString(_cursorIndexOfCirclePaymentMethodName);
                        }
                        final WalletType _tmpOwnerWalletType;
                        final String _tmp_12;
                        if (_cursor.isNull(_cursorIndexOfOwnerWalletType)) {
                            _tmp_12 = null;
                        } else {
                            _tmp_12 = _cursor.getString(_cursorIndexOfOwnerWalletType);
                        }
                        if (_tmp_12 == null) {
                            _tmpOwnerWalletType = null;
                        } else {
                            _tmpOwnerWalletType = WalletDaoImpl.this.converters.parseWalletType(_tmp_12);
                        }
                        if (_tmpOwnerWalletType == null) {
                            throw new IllegalStateException("Expected NON-NULL 'com.alsaria.zap.model.WalletType', but it was NULL.");
                        }
                        final boolean _tmpIsMaintenance;
                        final int _tmp_13;
                        _tmp_13 = _cursor.getInt(_cursorIndexOfIsMaintenance);
                        _tmpIsMaintenance = _tmp_13 != 0;
                        _result = new Wallet(_tmpId,_tmpType,_tmpPriority,_tmpStatus,_tmpBalance,_tmpSubWalletName,_tmpSubWalletIconUrl,_tmpSubWalletDescription,_tmpCardNumber,_tmpCardExpiry,_tmpExpiryMonth,_tmpExpiryYear,_tmpCardLastFour,_tmpCardId,_tmpScheme,_tmpIssuingBank,_tmpPaymentType,_tmpCardStatus,_tmpFleetCardExpirationStatus,_tmpCompanyEmbossName,_tmpCardlessSmartpayDisplaySettingType,_tmpCardlessSmartpayDisplaySettingValue,_tmpCardlessSmartpayDisplaySettingAmount,_tmpSmartpayAccountPlan,_tmpSmartpayAccountOverdue,_tmpIsEnabled,_tmpIsActive,_tmpIsBlocked,_tmpCircleOwnerId,_tmpCircleId,_tmpCirclePaymentMethodName,_tmpOwnerWalletType,_tmpIsMaintenance);
                    } else {
                        // A missing row is a normal outcome here, not an error.
                        _result = null;
                    }
                    return _result;
                } finally {
                    _cursor.close();
                    // Released in finally rather than finalize because this suspending call runs
                    // the query exactly once.
                    _statement.release();
                }
            }
        }, $completion);
    }

    /**
     * Flow of the first active row. It emits null whenever no row is active, and emits again after
     * each change to the Wallet table, even if the active row itself did not change.
     */
    @Override
    @NonNull
    public Flow<Wallet> observeActiveWallet() {
        final String _sql = "SELECT * FROM Wallet WHERE isActive = 1 LIMIT 1";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // The query is bound once and reused for every emission; nothing here filters out repeated
        // equal values.
        return CoroutinesRoom.createFlow(this.database, false, new String[] {"Wallet"}, new Callable<Wallet>() {
            @Override
            @Nullable
            public Wallet call() throws Exception {
                final Cursor _cursor = DBUtil.query(WalletDaoImpl.this.database, _statement, false, null);
                try {
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
                    final int _cursorIndexOfPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "priority");
                    final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
                    final int _cursorIndexOfBalance = CursorUtil.getColumnIndexOrThrow(_cursor, "balance");
                    final int _cursorIndexOfSubWalletName = CursorUtil.getColumnIndexOrThrow(_cursor, "subWalletName");
                    final int _cursorIndexOfSubWalletIconUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "subWalletIconUrl");
                    final int _cursorIndexOfSubWalletDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "subWalletDescription");
                    final int _cursorIndexOfCardNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "cardNumber");
                    final int _cursorIndexOfCardExpiry = CursorUtil.getColumnIndexOrThrow(_cursor, "cardExpiry");
                    final int _cursorIndexOfExpiryMonth = CursorUtil.getColumnIndexOrThrow(_cursor, "expiryMonth");
                    final int _cursorIndexOfExpiryYear = CursorUtil.getColumnIndexOrThrow(_cursor, "expiryYear");
                    final int _cursorIndexOfCardLastFour = CursorUtil.getColumnIndexOrThrow(_cursor, "cardLastFour");
                    final int _cursorIndexOfCardId = CursorUtil.getColumnIndexOrThrow(_cursor, "cardId");
                    final int _cursorIndexOfScheme = CursorUtil.getColumnIndexOrThrow(_cursor, "scheme");
                    final int _cursorIndexOfIssuingBank = CursorUtil.getColumnIndexOrThrow(_cursor, "issuingBank");
                    final int _cursorIndexOfPaymentType = CursorUtil.getColumnIndexOrThrow(_cursor, "paymentType");
                    final int _cursorIndexOfCardStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "cardStatus");
                    final int _cursorIndexOfFleetCardExpirationStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "fleetCardExpirationStatus");
                    final int _cursorIndexOfCompanyEmbossName = CursorUtil.getColumnIndexOrThrow(_cursor, "companyEmbossName");
                    final int _cursorIndexOfCardlessSmartpayDisplaySettingType = CursorUtil.getColumnIndexOrThrow(_cursor, "cardlessSmartpayDisplaySettingType");
                    final int _cursorIndexOfCardlessSmartpayDisplaySettingValue = CursorUtil.getColumnIndexOrThrow(_cursor, "cardlessSmartpayDisplaySettingValue");
                    final int _cursorIndexOfCardlessSmartpayDisplaySettingAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "cardlessSmartpayDisplaySettingAmount");
                    final int _cursorIndexOfSmartpayAccountPlan = CursorUtil.getColumnIndexOrThrow(_cursor, "smartpayAccountPlan");
                    final int _cursorIndexOfSmartpayAccountOverdue = CursorUtil.getColumnIndexOrThrow(_cursor, "smartpayAccountOverdue");
                    final int _cursorIndexOfEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "isEnabled");
                    final int _cursorIndexOfIsActive = CursorUtil.getColumnIndexOrThrow(_cursor, "isActive");
                    final int _cursorIndexOfIsBlocked = CursorUtil.getColumnIndexOrThrow(_cursor, "isBlocked");
                    final int _cursorIndexOfCircleOwnerId = CursorUtil.getColumnIndexOrThrow(_cursor, "circleOwnerId");
                    final int _cursorIndexOfCircleId = CursorUtil.getColumnIndexOrThrow(_cursor, "circleId");
                    final int _cursorIndexOfCirclePaymentMethodName = CursorUtil.getColumnIndexOrThrow(_cursor, "circlePaymentMethodName");
                    final int _cursorIndexOfOwnerWalletType = CursorUtil.getColumnIndexOrThrow(_cursor, "ownerWalletType");
                    final int _cursorIndexOfIsMaintenance = CursorUtil.getColumnIndexOrThrow(_cursor, "isMaintenance");
                    final Wallet _result;
                    if (_cursor.moveToFirst()) {
                        final String _tmpId;
                        _tmpId = _cursor.getString(_cursorIndexOfId);
                        final WalletType _tmpType;
                        final String _tmp;
                        if (_cursor.isNull(_cursorIndexOfType)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getString(_cursorIndexOfType);
                        }
                        if (_tmp == null) {
                            _tmpType = null;
                        } else {
                            _tmpType = WalletDaoImpl.this.converters.parseWalletType(_tmp);
                        }
                        if (_tmpType == null) {
                            throw new IllegalStateException("Expected NON-NULL 'com.alsaria.zap.model.WalletType', but it was NULL.");
                        }
                        final int _tmpPriority;
                        _tmpPriority = _cursor.getInt(_cursorIndexOfPriority);
                        final Card.StatusEnum _tmpStatus;
                        final String _tmp_1;
                        if (_cursor.isNull(_cursorIndexOfStatus)) {
                            _tmp_1 = null;
                        } else {
                            _tmp_1 = _cursor.getString(_cursorIndexOfStatus);
                        }
                        if (_tmp_1 == null) {
                            _tmpStatus = null;
                        } else {
                            _tmpStatus = WalletDaoImpl.this.converters.parseStatusEnum(_tmp_1);
                        }
                        if (_tmpStatus == null) {
                            throw new IllegalStateException("Expected NON-NULL 'my.setel.client.model.payments.Card.StatusEnum', but it was NULL.");
                        }
                        final BigDecimal _tmpBalance;
                        final Long _tmp_2;
                        if (_cursor.isNull(_cursorIndexOfBalance)) {
                            _tmp_2 = null;
                        } else {
                            _tmp_2 = _cursor.getLong(_cursorIndexOfBalance);
                        }
                        _tmpBalance = WalletDaoImpl.this.converters.centsToDecimal(_tmp_2);
                        final String _tmpSubWalletName;
                        if (_cursor.isNull(_cursorIndexOfSubWalletName)) {
                            _tmpSubWalletName = null;
                        } else {
                            _tmpSubWalletName = _cursor.getString(_cursorIndexOfSubWalletName);
                        }
                        final String _tmpSubWalletIconUrl;
                        if (_cursor.isNull(_cursorIndexOfSubWalletIconUrl)) {
                            _tmpSubWalletIconUrl = null;
                        } else {
                            _tmpSubWalletIconUrl = _cursor.getString(_cursorIndexOfSubWalletIconUrl);
                        }
                        final MultilingualText _tmpSubWalletDescription;
                        final String _tmp_3;
                        if (_cursor.isNull(_cursorIndexOfSubWalletDescription)) {
                            _tmp_3 = null;
                        } else {
                            _tmp_3 = _cursor.getString(_cursorIndexOfSubWalletDescription);
                        }
                        _tmpSubWalletDescription = WalletDaoImpl.this.converters.parseMultilingualText(_tmp_3);
                        final String _tmpCardNumber;
                        if (_cursor.isNull(_cursorIndexOfCardNumber)) {
                            _tmpCardNumber = null;
                        } else {
                            _tmpCardNumber = _cursor.getString(_cursorIndexOfCardNumber);
                        }
                        final String _tmpCardExpiry;
                        if (_cursor.isNull(_cursorIndexOfCardExpiry)) {
                            _tmpCardExpiry = null;
                        } else {
                            _tmpCardExpiry = _cursor.getString(_cursorIndexOfCardExpiry);
                        }
                        final Integer _tmpExpiryMonth;
                        if (_cursor.isNull(_cursorIndexOfExpiryMonth)) {
                            _tmpExpiryMonth = null;
                        } else {
                            _tmpExpiryMonth = _cursor.getInt(_cursorIndexOfExpiryMonth);
                        }
                        final Integer _tmpExpiryYear;
                        if (_cursor.isNull(_cursorIndexOfExpiryYear)) {
                            _tmpExpiryYear = null;
                        } else {
                            _tmpExpiryYear = _cursor.getInt(_cursorIndexOfExpiryYear);
                        }
                        final String _tmpCardLastFour;
                        if (_cursor.isNull(_cursorIndexOfCardLastFour)) {
                            _tmpCardLastFour = null;
                        } else {
                            _tmpCardLastFour = _cursor.getString(_cursorIndexOfCardLastFour);
                        }
                        final String _tmpCardId;
                        if (_cursor.isNull(_cursorIndexOfCardId)) {
                            _tmpCardId = null;
                        } else {
                            _tmpCardId = _cursor.getString(_cursorIndexOfCardId);
                        }
                        final String _tmpScheme;
                        if (_cursor.isNull(_cursorIndexOfScheme)) {
                            _tmpScheme = null;
                        } else {
                            _tmpScheme = _cursor.getString(_cursorIndexOfScheme);
                        }
                        final String _tmpIssuingBank;
                        if (_cursor.isNull(_cursorIndexOfIssuingBank)) {
                            _tmpIssuingBank = null;
                        } else {
                            _tmpIssuingBank = _cursor.getString(_cursorIndexOfIssuingBank);
                        }
                        final String _tmpPaymentType;
                        if (_cursor.isNull(_cursorIndexOfPaymentType)) {
                            _tmpPaymentType = null;
                        } else {
                            _tmpPaymentType = _cursor.getString(_cursorIndexOfPaymentType);
                        }
                        final Card.StatusEnum _tmpCardStatus;
                        final String _tmp_4;
                        if (_cursor.isNull(_cursorIndexOfCardStatus)) {
                            _tmp_4 = null;
                        } else {
                            _tmp_4 = _cursor.getString(_cursorIndexOfCardStatus);
                        }
                        if (_tmp_4 == null) {
                            _tmpCardStatus = null;
                        } else {
                            _tmpCardStatus = WalletDaoImpl.this.converters.parseStatusEnum(_tmp_4);
                        }
                        if (_tmpCardStatus == null) {
                            throw new IllegalStateException("Expected NON-NULL 'my.setel.client.model.payments.Card.StatusEnum', but it was NULL.");
                        }
                        final Card.FleetCardExpirationStatus _tmpFleetCardExpirationStatus;
                        final String _tmp_5;
                        if (_cursor.isNull(_cursorIndexOfFleetCardExpirationStatus)) {
                            _tmp_5 = null;
                        } else {
                            _tmp_5 = _cursor.getString(_cursorIndexOfFleetCardExpirationStatus);
                        }
                        _tmpFleetCardExpirationStatus = WalletDaoImpl.this.converters.parseFleetCardExpirationStatus(_tmp_5);
                        final String _tmpCompanyEmbossName;
                        if (_cursor.isNull(_cursorIndexOfCompanyEmbossName)) {
                            _tmpCompanyEmbossName = null;
                        } else {
                            _tmpCompanyEmbossName = _cursor.getString(_cursorIndexOfCompanyEmbossName);
                        }
                        final String _tmpCardlessSmartpayDisplaySettingType;
                        if (_cursor.isNull(_cursorIndexOfCardlessSmartpayDisplaySettingType)) {
                            _tmpCardlessSmartpayDisplaySettingType = null;
                        } else {
                            _tmpCardlessSmartpayDisplaySettingType = _cursor.getString(_cursorIndexOfCardlessSmartpayDisplaySettingType);
                        }
                        final String _tmpCardlessSmartpayDisplaySettingValue;
                        if (_cursor.isNull(_cursorIndexOfCardlessSmartpayDisplaySettingValue)) {
                            _tmpCardlessSmartpayDisplaySettingValue = null;
                        } else {
                            _tmpCardlessSmartpayDisplaySettingValue = _cursor.getString(_cursorIndexOfCardlessSmartpayDisplaySettingValue);
                        }
                        final BigDecimal _tmpCardlessSmartpayDisplaySettingAmount;
                        final Long _tmp_6;
                        if (_cursor.isNull(_cursorIndexOfCardlessSmartpayDisplaySettingAmount)) {
                            _tmp_6 = null;
                        } else {
                            _tmp_6 = _cursor.getLong(_cursorIndexOfCardlessSmartpayDisplaySettingAmount);
                        }
                        _tmpCardlessSmartpayDisplaySettingAmount = WalletDaoImpl.this.converters.centsToDecimal(_tmp_6);
                        final SmartpayAccountPlan _tmpSmartpayAccountPlan;
                        final String _tmp_7;
                        if (_cursor.isNull(_cursorIndexOfSmartpayAccountPlan)) {
                            _tmp_7 = null;
                        } else {
                            _tmp_7 = _cursor.getString(_cursorIndexOfSmartpayAccountPlan);
                        }
                        _tmpSmartpayAccountPlan = WalletDaoImpl.this.converters.parseSmartpayAccountPlan(_tmp_7);
                        final Boolean _tmpSmartpayAccountOverdue;
                        final Integer _tmp_8;
                        if (_cursor.isNull(_cursorIndexOfSmartpayAccountOverdue)) {
                            _tmp_8 = null;
                        } else {
                            _tmp_8 = _cursor.getInt(_cursorIndexOfSmartpayAccountOverdue);
                        }
                        if (_tmp_8 == null) {
                            _tmpSmartpayAccountOverdue = null;
                        } else {
                            _tmpSmartpayAccountOverdue = _tmp_8 != 0;
                        }
                        final Boolean _tmpIsEnabled;
                        final Integer _tmp_9;
                        if (_cursor.isNull(_cursorIndexOfEnabled)) {
                            _tmp_9 = null;
                        } else {
                            _tmp_9 = _cursor.getInt(_cursorIndexOfEnabled);
                        }
                        if (_tmp_9 == null) {
                            _tmpIsEnabled = null;
                        } else {
                            _tmpIsEnabled = _tmp_9 != 0;
                        }
                        final boolean _tmpIsActive;
                        final int _tmp_10;
                        _tmp_10 = _cursor.getInt(_cursorIndexOfIsActive);
                        _tmpIsActive = _tmp_10 != 0;
                        final boolean _tmpIsBlocked;
                        final int _tmp_11;
                        _tmp_11 = _cursor.getInt(_cursorIndexOfIsBlocked);
                        _tmpIsBlocked = _tmp_11 != 0;
                        final String _tmpCircleOwnerId;
                        if (_cursor.isNull(_cursorIndexOfCircleOwnerId)) {
                            _tmpCircleOwnerId = null;
                        } else {
                            _tmpCircleOwnerId = _cursor.getString(_cursorIndexOfCircleOwnerId);
                        }
                        final String _tmpCircleId;
                        if (_cursor.isNull(_cursorIndexOfCircleId)) {
                            _tmpCircleId = null;
                        } else {
                            _tmpCircleId = _cursor.getString(_cursorIndexOfCircleId);
                        }
                        final String _tmpCirclePaymentMethodName;
                        if (_cursor.isNull(_cursorIndexOfCirclePaymentMethodName)) {
                            _tmpCirclePaymentMethodName = null;
                        } else {
                            _tmpCirclePaymentMethodName = _cursor.getString(_cursorIndexOfCirclePaymentMethodName);
                        }
                        final WalletType _tmpOwnerWalletType;
                        final String _tmp_12;
                        if (_cursor.isNull(_cursorIndexOfOwnerWalletType)) {
                            _tmp_12 = null;
                        } else {
                            _tmp_12 = _cursor.getString(_cursorIndexOfOwnerWalletType);
                        }
                        if (_tmp_12 == null) {
                            _tmpOwnerWalletType = null;
                        } else {
                            _tmpOwnerWalletType = WalletDaoImpl.this.converters.parseWalletType(_tmp_12);
                        }
                        if (_tmpOwnerWalletType == null) {
                            throw new IllegalStateException("Expected NON-NULL 'com.alsaria.zap.model.WalletType', but it was NULL.");
                        }
                        final boolean _tmpIsMaintenance;
                        final int _tmp_13;
                        _tmp_13 = _cursor.getInt(_cursorIndexOfIsMaintenance);
                        _tmpIsMaintenance = _tmp_13 != 0;
                        _result = new Wallet(_tmpId,_tmpType,_tmpPriority,_tmpStatus,_tmpBalance,_tmpSubWalletName,_tmpSubWalletIconUrl,_tmpSubWalletDescription,_tmpCardNumber,_tmpCardExpiry,_tmpExpiryMonth,_tmpExpiryYear,_tmpCardLastFour,_tmpCardId,_tmpScheme,_tmpIssuingBank,_tmpPaymentType,_tmpCardStatus,_tmpFleetCardExpirationStatus,_tmpCompanyEmbossName,_tmpCardlessSmartpayDisplaySettingType,_tmpCardlessSmartpayDisplaySettingValue,_tmpCardlessSmartpayDisplaySettingAmount,_tmpSmartpayAccountPlan,_tmpSmartpayAccountOverdue,_tmpIsEnabled,_tmpIsActive,_tmpIsBlocked,_tmpCircleOwnerId,_tmpCircleId,_tmpCirclePaymentMethodName,_tmpOwnerWalletType,_tmpIsMaintenance);
                    } else {
                        // The flow emits this null as a value; it does not end the flow.
                        _result = null;
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }

    /**
     * Suspending read of the first row of the given type; any further rows of that type are
     * ignored.
     */
    @Override
    @Nullable
    public Object getSetelShareWallet(@NonNull final WalletType type,
            @NonNull final Continuation<? super Wallet> $completion) {
        // In SQLite, == means the same as =. There is no LIMIT, so the cursor may hold several
        // rows, but only the first is mapped.
        final String _sql = "SELECT * FROM Wallet WHERE type == ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        final String _tmp;
        // The type is converted and bound before execute, on the calling thread. A null server
        // name binds NULL, which matches no row, so the call resumes with null.
        _tmp = this.converters.walletTypeToServerName(type);
        if (_tmp == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, _tmp);
        }
        final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
        return CoroutinesRoom.execute(this.database, false, _cancellationSignal, new Callable<Wallet>() {
            @Override
            @Nullable
            public Wallet call() throws Exception {
                final Cursor _cursor = DBUtil.query(WalletDaoImpl.this.database, _statement, false, _cancellationSignal);
                try {
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
                    final int _cursorIndexOfPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "priority");
                    final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
                    final int _cursorIndexOfBalance = CursorUtil.getColumnIndexOrThrow(_cursor, "balance");
                    final int _cursorIndexOfSubWalletName = CursorUtil.getColumnIndexOrThrow(_cursor, "subWalletName");
                    final int _cursorIndexOfSubWalletIconUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "subWalletIconUrl");
                    final int _cursorIndexOfSubWalletDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "subWalletDescription");
                    final int _cursorIndexOfCardNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "cardNumber");
                    final int _cursorIndexOfCardExpiry = CursorUtil.getColumnIndexOrThrow(_cursor, "cardExpiry");
                    final int _cursorIndexOfExpiryMonth = CursorUtil.getColumnIndexOrThrow(_cursor, "expiryMonth");
                    final int _cursorIndexOfExpiryYear = CursorUtil.getColumnIndexOrThrow(_cursor, "expiryYear");
                    final int _cursorIndexOfCardLastFour = CursorUtil.getColumnIndexOrThrow(_cursor, "cardLastFour");
                    final int _cursorIndexOfCardId = CursorUtil.getColumnIndexOrThrow(_cursor, "cardId");
                    final int _cursorIndexOfScheme = CursorUtil.getColumnIndexOrThrow(_cursor, "scheme");
                    final int _cursorIndexOfIssuingBank = CursorUtil.getColumnIndexOrThrow(_cursor, "issuingBank");
                    final int _cursorIndexOfPaymentType = CursorUtil.getColumnIndexOrThrow(_cursor, "paymentType");
                    final int _cursorIndexOfCardStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "cardStatus");
                    final int _cursorIndexOfFleetCardExpirationStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "fleetCardExpirationStatus");
                    final int _cursorIndexOfCompanyEmbossName = CursorUtil.getColumnIndexOrThrow(_cursor, "companyEmbossName");
                    final int _cursorIndexOfCardlessSmartpayDisplaySettingType = CursorUtil.getColumnIndexOrThrow(_cursor, "cardlessSmartpayDisplaySettingType");
                    final int _cursorIndexOfCardlessSmartpayDisplaySettingValue = CursorUtil.getColumnIndexOrThrow(_cursor, "cardlessSmartpayDisplaySettingValue");
                    final int _cursorIndexOfCardlessSmartpayDisplaySettingAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "cardlessSmartpayDisplaySettingAmount");
                    final int _cursorIndexOfSmartpayAccountPlan = CursorUtil.getColumnIndexOrThrow(_cursor, "smartpayAccountPlan");
                    final int _cursorIndexOfSmartpayAccountOverdue = CursorUtil.getColumnIndexOrThrow(_cursor, "smartpayAccountOverdue");
                    final int _cursorIndexOfEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "isEnabled");
                    final int _cursorIndexOfIsActive = CursorUtil.getColumnIndexOrThrow(_cursor, "isActive");
                    final int _cursorIndexOfIsBlocked = CursorUtil.getColumnIndexOrThrow(_cursor, "isBlocked");
                    final int _cursorIndexOfCircleOwnerId = CursorUtil.getColumnIndexOrThrow(_cursor, "circleOwnerId");
                    final int _cursorIndexOfCircleId = CursorUtil.getColumnIndexOrThrow(_cursor, "circleId");
                    final int _cursorIndexOfCirclePaymentMethodName = CursorUtil.getColumnIndexOrThrow(_cursor, "circlePaymentMethodName");
                    final int _cursorIndexOfOwnerWalletType = CursorUtil.getColumnIndexOrThrow(_cursor, "ownerWalletType");
                    final int _cursorIndexOfIsMaintenance = CursorUtil.getColumnIndexOrThrow(_cursor, "isMaintenance");
                    final Wallet _result;
                    // Only the first row is read; the rest of a multi-row result is dropped when
                    // the cursor closes.
                    if (_cursor.moveToFirst()) {
                        final String _tmpId;
                        _tmpId = _cursor.getString(_cursorIndexOfId);
                        final WalletType _tmpType;
                        // Locals in this method are numbered from _tmp_1 because _tmp already
                        // holds the bound type name.
                        final String _tmp_1;
                        if (_cursor.isNull(_cursorIndexOfType)) {
                            _tmp_1 = null;
                        } else {
                            _tmp_1 = _cursor.getString(_cursorIndexOfType);
                        }
                        if (_tmp_1 == null) {
                            _tmpType = null;
                        } else {
                            _tmpType = WalletDaoImpl.this.converters.parseWalletType(_tmp_1);
                        }
                        if (_tmpType == null) {
                            throw new IllegalStateException("Expected NON-NULL 'com.alsaria.zap.model.WalletType', but it was NULL.");
                        }
                        final int _tmpPriority;
                        _tmpPriority = _cursor.getInt(_cursorIndexOfPriority);
                        final Card.StatusEnum _tmpStatus;
                        final String _tmp_2;
                        if (_cursor.isNull(_cursorIndexOfStatus)) {
                            _tmp_2 = null;
                        } else {
                            _tmp_2 = _cursor.getString(_cursorIndexOfStatus);
                        }
                        if (_tmp_2 == null) {
                            _tmpStatus = null;
                        } else {
                            _tmpStatus = WalletDaoImpl.this.converters.parseStatusEnum(_tmp_2);
                        }
                        if (_tmpStatus == null) {
                            throw new IllegalStateException("Expected NON-NULL 'my.setel.client.model.payments.Card.StatusEnum', but it was NULL.");
                        }
                        final BigDecimal _tmpBalance;
                        final Long _tmp_3;
                        if (_cursor.isNull(_cursorIndexOfBalance)) {
                            _tmp_3 = null;
                        } else {
                            _tmp_3 = _cursor.getLong(_cursorIndexOfBalance);
                        }
                        _tmpBalance = WalletDaoImpl.this.converters.centsToDecimal(_tmp_3);
                        final String _tmpSubWalletName;
                        if (_cursor.isNull(_cursorIndexOfSubWalletName)) {
                            _tmpSubWalletName = null;
                        } else {
                            _tmpSubWalletName = _cursor.getString(_cursorIndexOfSubWalletName);
                        }
                        final String _tmpSubWalletIconUrl;
                        if (_cursor.isNull(_cursorIndexOfSubWalletIconUrl)) {
                            _tmpSubWalletIconUrl = null;
                        } else {
                            _tmpSubWalletIconUrl = _cursor.getString(_cursorIndexOfSubWalletIconUrl);
                        }
                        final MultilingualText _tmpSubWalletDescription;
                        final String _tmp_4;
                        if (_cursor.isNull(_cursorIndexOfSubWalletDescription)) {
                            _tmp_4 = null;
                        } else {
                            _tmp_4 = _cursor.getString(_cursorIndexOfSubWalletDescription);
                        }
                        _tmpSubWalletDescription = WalletDaoImpl.this.converters.parseMultilingualText(_tmp_4);
                        final String _tmpCardNumber;
                        if (_cursor.isNull(_cursorIndexOfCardNumber)) {
                            _tmpCardNumber = null;
                        } else {
                            _tmpCardNumber = _cursor.getString(_cursorIndexOfCardNumber);
                        }
                        final String _tmpCardExpiry;
                        if (_cursor.isNull(_cursorIndexOfCardExpiry)) {
                            _tmpCardExpiry = null;
                        } else {
                            _tmpCardExpiry = _cursor.getString(_cursorIndexOfCardExpiry);
                        }
                        final Integer _tmpExpiryMonth;
                        if (_cursor.isNull(_cursorIndexOfExpiryMonth)) {
                            _tmpExpiryMonth = null;
                        } else {
                            _tmpExpiryMonth = _cursor.getInt(_cursorIndexOfExpiryMonth);
                        }
                        final Integer _tmpExpiryYear;
                        if (_cursor.isNull(_cursorIndexOfExpiryYear)) {
                            _tmpExpiryYear = null;
                        } else {
                            _tmpExpiryYear = _cursor.getInt(_cursorIndexOfExpiryYear);
                        }
                        final String _tmpCardLastFour;
                        if (_cursor.isNull(_cursorIndexOfCardLastFour)) {
                            _tmpCardLastFour = null;
                        } else {
                            _tmpCardLastFour = _cursor.getString(_cursorIndexOfCardLastFour);
                        }
                        final String _tmpCardId;
                        if (_cursor.isNull(_cursorIndexOfCardId)) {
                            _tmpCardId = null;
                        } else {
                            _tmpCardId = _cursor.getString(_cursorIndexOfCardId);
                        }
                        final String _tmpScheme;
                        if (_cursor.isNull(_cursorIndexOfScheme)) {
                            _tmpScheme = null;
                        } else {
                            _tmpScheme = _cursor.getString(_cursorIndexOfScheme);
                        }
                        final String _tmpIssuingBank;
                        if (_cursor.isNull(_cursorIndexOfIssuingBank)) {
                            _tmpIssuingBank = null;
                        } else {
                            _tmpIssuingBank = _cursor.getString(_cursorIndexOfIssuingBank);
                        }
                        final String _tmpPaymentType;
                        if (_cursor.isNull(_cursorIndexOfPaymentType)) {
                            _tmpPaymentType = null;
                        } else {
                            _tmpPaymentType = _cursor.getString(_cursorIndexOfPaymentType);
                        }
                        final Card.StatusEnum _tmpCardStatus;
                        final String _tmp_5;
                        if (_cursor.isNull(_cursorIndexOfCardStatus)) {
                            _tmp_5 = null;
                        } else {
                            _tmp_5 = _cursor.getString(_cursorIndexOfCardStatus);
                        }
                        if (_tmp_5 == null) {
                            _tmpCardStatus = null;
                        } else {
                            _tmpCardStatus = WalletDaoImpl.this.converters.parseStatusEnum(_tmp_5);
                        }
                        if (_tmpCardStatus == null) {
                            throw new IllegalStateException("Expected NON-NULL 'my.setel.client.model.payments.Card.StatusEnum', but it was NULL.");
                        }
                        final Card.FleetCardExpirationStatus _tmpFleetCardExpirationStatus;
                        final String _tmp_6;
                        if (_cursor.isNull(_cursorIndexOfFleetCardExpirationStatus)) {
                            _tmp_6 = null;
                        } else {
                            _tmp_6 = _cursor.getString(_cursorIndexOfFleetCardExpirationStatus);
                        }
                        _tmpFleetCardExpirationStatus = WalletDaoImpl.this.converters.parseFleetCardExpirationStatus(_tmp_6);
                        final String _tmpCompanyEmbossName;
                        if (_cursor.isNull(_cursorIndexOfCompanyEmbossName)) {
                            _tmpCompanyEmbossName = null;
                        } else {
                            _tmpCompanyEmbossName = _cursor.getString(_cursorIndexOfCompanyEmbossName);
                        }
                        final String _tmpCardlessSmartpayDisplaySettingType;
                        if (_cursor.isNull(_cursorIndexOfCardlessSmartpayDisplaySettingType)) {
                            _tmpCardlessSmartpayDisplaySettingType = null;
                        } else {
                            _tmpCardlessSmartpayDisplaySettingType = _cursor.getString(_cursorIndexOfCardlessSmartpayDisplaySettingType);
                        }
                        final String _tmpCardlessSmartpayDisplaySettingValue;
                        if (_cursor.isNull(_cursorIndexOfCardlessSmartpayDisplaySettingValue)) {
                            _tmpCardlessSmartpayDisplaySettingValue = null;
                        } else {
                            _tmpCardlessSmartpayDisplaySettingValue = _cursor.getString(_cursorIndexOfCardlessSmartpayDisplaySettingValue);
                        }
                        final BigDecimal _tmpCardlessSmartpayDisplaySettingAmount;
                        final Long _tmp_7;
                        if (_cursor.isNull(_cursorIndexOfCardlessSmartpayDisplaySettingAmount)) {
                            _tmp_7 = null;
                        } else {
                            _tmp_7 = _cursor.getLong(_cursorIndexOfCardlessSmartpayDisplaySettingAmount);
                        }
                        _tmpCardlessSmartpayDisplaySettingAmount = WalletDaoImpl.this.converters.centsToDecimal(_tmp_7);
                        final SmartpayAccountPlan _tmpSmartpayAccountPlan;
                        final String _tmp_8;
                        if (_cursor.isNull(_cursorIndexOfSmartpayAccountPlan)) {
                            _tmp_8 = null;
                        } else {
                            _tmp_8 = _cursor.getString(_cursorIndexOfSmartpayAccountPlan);
                        }
                        _tmpSmartpayAccountPlan = WalletDaoImpl.this.converters.parseSmartpayAccountPlan(_tmp_8);
                        final Boolean _tmpSmartpayAccountOverdue;
                        final Integer _tmp_9;
                        if (_cursor.isNull(_cursorIndexOfSmartpayAccountOverdue)) {
                            _tmp_9 = null;
                        } else {
                            _tmp_9 = _cursor.getInt(_cursorIndexOfSmartpayAccountOverdue);
                        }
                        if (_tmp_9 == null) {
                            _tmpSmartpayAccountOverdue = null;
                        } else {
                            _tmpSmartpayAccountOverdue = _tmp_9 != 0;
                        }
                        final Boolean _tmpIsEnabled;
                        final Integer _tmp_10;
                        if (_cursor.isNull(_cursorIndexOfEnabled)) {
                            _tmp_10 = null;
                        } else {
                            _tmp_10 = _cursor.getInt(_cursorIndexOfEnabled);
                        }
                        if (_tmp_10 == null) {
                            _tmpIsEnabled = null;
                        } else {
                            _tmpIsEnabled = _tmp_10 != 0;
                        }
                        final boolean _tmpIsActive;
                        final int _tmp_11;
                        _tmp_11 = _cursor.getInt(_cursorIndexOfIsActive);
                        _tmpIsActive = _tmp_11 != 0;
                        final boolean _tmpIsBlocked;
                        final int _tmp_12;
                        _tmp_12 = _cursor.getInt(_cursorIndexOfIsBlocked);
                        _tmpIsBlocked = _tmp_12 != 0;
                        final String _tmpCircleOwnerId;
                        if (_cursor.isNull(_cursorIndexOfCircleOwnerId)) {
                            _tmpCircleOwnerId = null;
                        } else {
                            _tmpCircleOwnerId = _cursor.getString(_cursorIndexOfCircleOwnerId);
                        }
                        final String _tmpCircleId;
                        if (_cursor.isNull(_cursorIndexOfCircleId)) {
                            _tmpCircleId = null;
                        } else {
                            _tmpCircleId = _cursor.getString(_cursorIndexOfCircleId);
                        }
                        final String _tmpCirclePaymentMethodName;
                        if (_cursor.isNull(_cursorIndexOfCirclePaymentMethodName)) {
                            _tmpCirclePaymentMethodName = null;
                        } else {
                            _tmpCirclePaymentMethodName = _cursor.getString(_cursorIndexOfCirclePaymentMethodName);
                        }
                        final WalletType _tmpOwnerWalletType;
                        final String _tmp_13;
                        if (_cursor.isNull(_cursorIndexOfOwnerWalletType)) {
                            _tmp_13 = null;
                        } else {
                            _tmp_13 = _cursor.getString(_cursorIndexOfOwnerWalletType);
                        }
                        if (_tmp_13 == null) {
                            _tmpOwnerWalletType = null;
                        } else {
                            _tmpOwnerWalletType = WalletDaoImpl.this.converters.parseWalletType(_tmp_13);
                        }
                        if (_tmpOwnerWalletType == null) {
                            throw new IllegalStateException("Expected NON-NULL 'com.alsaria.zap.model.WalletType', but it was NULL.");
                        }
                        final boolean _tmpIsMaintenance;
                        final int _tmp_14;
                        _tmp_14 = _cursor.getInt(_cursorIndexOfIsMaintenance);
                        _tmpIsMaintenance = _tmp_14 != 0;
                        _result = new Wallet(_tmpId,_tmpType,_tmpPriority,_tmpStatus,_tmpBalance,_tmpSubWalletName,_tmpSubWalletIconUrl,_tmpSubWalletDescription,_tmpCardNumber,_tmpCardExpiry,_tmpExpiryMonth,_tmpExpiryYear,_tmpCardLastFour,_tmpCardId,_tmpScheme,_tmpIssuingBank,_tmpPaymentType,_tmpCardStatus,_tmpFleetCardExpirationStatus,_tmpCompanyEmbossName,_tmpCardlessSmartpayDisplaySettingType,_tmpCardlessSmartpayDisplaySettingValue,_tmpCardlessSmartpayDisplaySettingAmount,_tmpSmartpayAccountPlan,_tmpSmartpayAccountOverdue,_tmpIsEnabled,_tmpIsActive,_tmpIsBlocked,_tmpCircleOwnerId,_tmpCircleId,_tmpCirclePaymentMethodName,_tmpOwnerWalletType,_tmpIsMaintenance);
                    } else {
                        _result = null;
                    }
                    return _result;
                } finally {
                    _cursor.close();
                    _statement.release();
                }
            }
        }, $completion);
    }

    /**
     * Flow of the first row whose stored type text is exactly 'wallet'.
     */
    @Override
    @NonNull
    public Flow<Wallet> observeDefaultWallet() {
        // Compares against literal text, so it matches only if walletTypeToServerName writes
        // exactly that string for some type. Any other stored spelling leaves this flow emitting
        // null.
        final String _sql = "SELECT * FROM Wallet WHERE type = 'wallet' LIMIT 1";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        return CoroutinesRoom.createFlow(this.database, false, new String[] {"Wallet"}, new Callable<Wallet>() {
            @Override
            @Nullable
            public Wallet call() throws Exception {
                final Cursor _cursor = DBUtil.query(WalletDaoImpl.this.database, _statement, false, null);
                try {
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
                    final int _cursorIndexOfPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "priority");
                    final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
                    final int _cursorIndexOfBalance = CursorUtil.getColumnIndexOrThrow(_cursor, "balance");
                    final int _cursorIndexOfSubWalletName = CursorUtil.getColumnIndexOrThrow(_cursor, "subWalletName");
                    final int _cursorIndexOfSubWalletIconUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "subWalletIconUrl");
                    final int _cursorIndexOfSubWalletDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "subWalletDescription");
                    final int _cursorIndexOfCardNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "cardNumber");
                    final int _cursorIndexOfCardExpiry = CursorUtil.getColumnIndexOrThrow(_cursor, "cardExpiry");
                    final int _cursorIndexOfExpiryMonth = CursorUtil.getColumnIndexOrThrow(_cursor, "expiryMonth");
                    final int _cursorIndexOfExpiryYear = CursorUtil.getColumnIndexOrThrow(_cursor, "expiryYear");
                    final int _cursorIndexOfCardLastFour = CursorUtil.getColumnIndexOrThrow(_cursor, "cardLastFour");
                    final int _cursorIndexOfCardId = CursorUtil.getColumnIndexOrThrow(_cursor, "cardId");
                    final int _cursorIndexOfScheme = CursorUtil.getColumnIndexOrThrow(_cursor, "scheme");
                    final int _cursorIndexOfIssuingBank = CursorUtil.getColumnIndexOrThrow(_cursor, "issuingBank");
                    final int _cursorIndexOfPaymentType = CursorUtil.getColumnIndexOrThrow(_cursor, "paymentType");
                    final int _cursorIndexOfCardStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "cardStatus");
                    final int _cursorIndexOfFleetCardExpirationStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "fleetCardExpirationStatus");
                    final int _cursorIndexOfCompanyEmbossName = CursorUtil.getColumnIndexOrThrow(_cursor, "companyEmbossName");
                    final int _cursorIndexOfCardlessSmartpayDisplaySettingType = CursorUtil.getColumnIndexOrThrow(_cursor, "cardlessSmartpayDisplaySettingType");
                    final int _cursorIndexOfCardlessSmartpayDisplaySettingValue = CursorUtil.getColumnIndexOrThrow(_cursor, "cardlessSmartpayDisplaySettingValue");
                    final int _cursorIndexOfCardlessSmartpayDisplaySettingAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "cardlessSmartpayDisplaySettingAmount");
                    final int _cursorIndexOfSmartpayAccountPlan = CursorUtil.getColumnIndexOrThrow(_cursor, "smartpayAccountPlan");
                    final int _cursorIndexOfSmartpayAccountOverdue = CursorUtil.getColumnIndexOrThrow(_cursor, "smartpayAccountOverdue");
                    final int _cursorIndexOfEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "isEnabled");
                    final int _cursorIndexOfIsActive = CursorUtil.getColumnIndexOrThrow(_cursor, "isActive");
                    final int _cursorIndexOfIsBlocked = CursorUtil.getColumnIndexOrThrow(_cursor, "isBlocked");
                    final int _cursorIndexOfCircleOwnerId = CursorUtil.getColumnIndexOrThrow(_cursor, "circleOwnerId");
                    final int _cursorIndexOfCircleId = CursorUtil.getColumnIndexOrThrow(_cursor, "circleId");
                    final int _cursorIndexOfCirclePaymentMethodName = CursorUtil.getColumnIndexOrThrow(_cursor, "circlePaymentMethodName");
                    final int _cursorIndexOfOwnerWalletType = CursorUtil.getColumnIndexOrThrow(_cursor, "ownerWalletType");
                    final int _cursorIndexOfIsMaintenance = CursorUtil.getColumnIndexOrThrow(_cursor, "isMaintenance");
                    final Wallet _result;
                    if (_cursor.moveToFirst()) {
                        final String _tmpId;
                        _tmpId = _cursor.getString(_cursorIndexOfId);
                        final WalletType _tmpType;
                        final String _tmp;
                        if (_cursor.isNull(_cursorIndexOfType)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getString(_cursorIndexOfType);
                        }
                        if (_tmp == null) {
                            _tmpType = null;
                        } else {
                            _tmpType = WalletDaoImpl.this.converters.parseWalletType(_tmp);
                        }
                        if (_tmpType == null) {
                            throw new IllegalStateException("Expected NON-NULL 'com.alsaria.zap.model.WalletType', but it was NULL.");
                        }
                        final int _tmpPriority;
                        _tmpPriority = _cursor.getInt(_cursorIndexOfPriority);
                        final Card.StatusEnum _tmpStatus;
                        final String _tmp_1;
                        if (_cursor.isNull(_cursorIndexOfStatus)) {
                            _tmp_1 = null;
                        } else {
                            _tmp_1 = _cursor.getString(_cursorIndexOfStatus);
                        }
                        if (_tmp_1 == null) {
                            _tmpStatus = null;
                        } else {
                            _tmpStatus = WalletDaoImpl.this.converters.parseStatusEnum(_tmp_1);
                        }
                        if (_tmpStatus == null) {
                            throw new IllegalStateException("Expected NON-NULL 'my.setel.client.model.payments.Card.StatusEnum', but it was NULL.");
                        }
                        final BigDecimal _tmpBalance;
                        final Long _tmp_2;
                        if (_cursor.isNull(_cursorIndexOfBalance)) {
                            _tmp_2 = null;
                        } else {
                            _tmp_2 = _cursor.getLong(_cursorIndexOfBalance);
                        }
                        _tmpBalance = WalletDaoImpl.this.converters.centsToDecimal(_tmp_2);
                        final String _tmpSubWalletName;
                        if (_cursor.isNull(_cursorIndexOfSubWalletName)) {
                            _tmpSubWalletName = null;
                        } else {
                            _tmpSubWalletName = _cursor.getString(_cursorIndexOfSubWalletName);
                        }
                        final String _tmpSubWalletIconUrl;
                        if (_cursor.isNull(_cursorIndexOfSubWalletIconUrl)) {
                            _tmpSubWalletIconUrl = null;
                        } else {
                            _tmpSubWalletIconUrl = _cursor.getString(_cursorIndexOfSubWalletIconUrl);
                        }
                        final MultilingualText _tmpSubWalletDescription;
                        final String _tmp_3;
                        if (_cursor.isNull(_cursorIndexOfSubWalletDescription)) {
                            _tmp_3 = null;
                        } else {
                            _tmp_3 = _cursor.getString(_cursorIndexOfSubWalletDescription);
                        }
                        _tmpSubWalletDescription = WalletDaoImpl.this.converters.parseMultilingualText(_tmp_3);
                        final String _tmpCardNumber;
                        if (_cursor.isNull(_cursorIndexOfCardNumber)) {
                            _tmpCardNumber = null;
                        } else {
                            _tmpCardNumber = _cursor.getString(_cursorIndexOfCardNumber);
                        }
                        final String _tmpCardExpiry;
                        if (_cursor.isNull(_cursorIndexOfCardExpiry)) {
                            _tmpCardExpiry = null;
                        } else {
                            _tmpCardExpiry = _cursor.getString(_cursorIndexOfCardExpiry);
                        }
                        final Integer _tmpExpiryMonth;
                        if (_cursor.isNull(_cursorIndexOfExpiryMonth)) {
                            _tmpExpiryMonth = null;
                        } else {
                            _tmpExpiryMonth = _cursor.getInt(_cursorIndexOfExpiryMonth);
                        }
                        final Integer _tmpExpiryYear;
                        if (_cursor.isNull(_cursorIndexOfExpiryYear)) {
                            _tmpExpiryYear = null;
                        } else {
                            _tmpExpiryYear = _cursor.getInt(_cursorIndexOfExpiryYear);
                        }
                        final String _tmpCardLastFour;
                        if (_cursor.isNull(_cursorIndexOfCardLastFour)) {
                            _tmpCardLastFour = null;
                        } else {
                            _tmpCardLastFour = _cursor.getString(_cursorIndexOfCardLastFour);
                        }
                        final String _tmpCardId;
                        if (_cursor.isNull(_cursorIndexOfCardId)) {
                            _tmpCardId = null;
                        } else {
                            _tmpCardId = _cursor.getString(_cursorIndexOfCardId);
                        }
                        final String _tmpScheme;
                        if (_cursor.isNull(_cursorIndexOfScheme)) {
                            _tmpScheme = null;
                        } else {
                            _tmpScheme = _cursor.getString(_cursorIndexOfScheme);
                        }
                        final String _tmpIssuingBank;
                        if (_cursor.isNull(_cursorIndexOfIssuingBank)) {
                            _tmpIssuingBank = null;
                        } else {
                            _tmpIssuingBank = _cursor.getString(_cursorIndexOfIssuingBank);
                        }
                        final String _tmpPaymentType;
                        if (_cursor.isNull(_cursorIndexOfPaymentType)) {
                            _tmpPaymentType = null;
                        } else {
                            _tmpPaymentType = _cursor.getString(_cursorIndexOfPaymentType);
                        }
                        final Card.StatusEnum _tmpCardStatus;
                        final String _tmp_4;
                        if (_cursor.isNull(_cursorIndexOfCardStatus)) {
                            _tmp_4 = null;
                        } else {
                            _tmp_4 = _cursor.getString(_cursorIndexOfCardStatus);
                        }
                        if (_tmp_4 == null) {
                            _tmpCardStatus = null;
                        } else {
                            _tmpCardStatus = WalletDaoImpl.this.converters.parseStatusEnum(_tmp_4);
                        }
                        if (_tmpCardStatus == null) {
                            throw new IllegalStateException("Expected NON-NULL 'my.setel.client.model.payments.Card.StatusEnum', but it was NULL.");
                        }
                        final Card.FleetCardExpirationStatus _tmpFleetCardExpirationStatus;
                        final String _tmp_5;
                        if (_cursor.isNull(_cursorIndexOfFleetCardExpirationStatus)) {
                            _tmp_5 = null;
                        } else {
                            _tmp_5 = _cursor.getString(_cursorIndexOfFleetCardExpirationStatus);
                        }
                        _tmpFleetCardExpirationStatus = WalletDaoImpl.this.converters.parseFleetCardExpirationStatus(_tmp_5);
                        final String _tmpCompanyEmbossName;
                        if (_cursor.isNull(_cursorIndexOfCompanyEmbossName)) {
                            _tmpCompanyEmbossName = null;
                        } else {
                            _tmpCompanyEmbossName = _cursor.getString(_cursorIndexOfCompanyEmbossName);
                        }
                        final String _tmpCardlessSmartpayDisplaySettingType;
                        if (_cursor.isNull(_cursorIndexOfCardlessSmartpayDisplaySettingType)) {
                            _tmpCardlessSmartpayDisplaySettingType = null;
                        } else {
                            _tmpCardlessSmartpayDisplaySettingType = _cursor.getString(_cursorIndexOfCardlessSmartpayDisplaySettingType);
                        }
                        final String _tmpCardlessSmartpayDisplaySettingValue;
                        if (_cursor.isNull(_cursorIndexOfCardlessSmartpayDisplaySettingValue)) {
                            _tmpCardlessSmartpayDisplaySettingValue = null;
                        } else {
                            _tmpCardlessSmartpayDisplaySettingValue = _cursor.getString(_cursorIndexOfCardlessSmartpayDisplaySettingValue);
                        }
                        final BigDecimal _tmpCardlessSmartpayDisplaySettingAmount;
                        final Long _tmp_6;
                        if (_cursor.isNull(_cursorIndexOfCardlessSmartpayDisplaySettingAmount)) {
                            _tmp_6 = null;
                        } else {
                            _tmp_6 = _cursor.getLong(_cursorIndexOfCardlessSmartpayDisplaySettingAmount);
                        }
                        _tmpCardlessSmartpayDisplaySettingAmount = WalletDaoImpl.this.converters.centsToDecimal(_tmp_6);
                        final SmartpayAccountPlan _tmpSmartpayAccountPlan;
                        final String _tmp_7;
                        if (_cursor.isNull(_cursorIndexOfSmartpayAccountPlan)) {
                            _tmp_7 = null;
                        } else {
                            _tmp_7 = _cursor.getString(_cursorIndexOfSmartpayAccountPlan);
                        }
                        _tmpSmartpayAccountPlan = WalletDaoImpl.this.converters.parseSmartpayAccountPlan(_tmp_7);
                        final Boolean _tmpSmartpayAccountOverdue;
                        final Integer _tmp_8;
                        if (_cursor.isNull(_cursorIndexOfSmartpayAccountOverdue)) {
                            _tmp_8 = null;
                        } else {
                            _tmp_8 = _cursor.getInt(_cursorIndexOfSmartpayAccountOverdue);
                        }
                        if (_tmp_8 == null) {
                            _tmpSmartpayAccountOverdue = null;
                        } else {
                            _tmpSmartpayAccountOverdue = _tmp_8 != 0;
                        }
                        final Boolean _tmpIsEnabled;
                        final Integer _tmp_9;
                        if (_cursor.isNull(_cursorIndexOfEnabled)) {
                            _tmp_9 = null;
                        } else {
                            _tmp_9 = _cursor.getInt(_cursorIndexOfEnabled);
                        }
                        if (_tmp_9 == null) {
                            _tmpIsEnabled = null;
                        } else {
                            _tmpIsEnabled = _tmp_9 != 0;
                        }
                        final boolean _tmpIsActive;
                        final int _tmp_10;
                        _tmp_10 = _cursor.getInt(_cursorIndexOfIsActive);
                        _tmpIsActive = _tmp_10 != 0;
                        final boolean _tmpIsBlocked;
                        final int _tmp_11;
                        _tmp_11 = _cursor.getInt(_cursorIndexOfIsBlocked);
                        _tmpIsBlocked = _tmp_11 != 0;
                        final String _tmpCircleOwnerId;
                        if (_cursor.isNull(_cursorIndexOfCircleOwnerId)) {
                            _tmpCircleOwnerId = null;
                        } else {
                            _tmpCircleOwnerId = _cursor.getString(_cursorIndexOfCircleOwnerId);
                        }
                        final String _tmpCircleId;
                        if (_cursor.isNull(_cursorIndexOfCircleId)) {
                            _tmpCircleId = null;
                        } else {
                            _tmpCircleId = _cursor.getString(_cursorIndexOfCircleId);
                        }
                        final String _tmpCirclePaymentMethodName;
                        if (_cursor.isNull(_cursorIndexOfCirclePaymentMethodName)) {
                            _tmpCirclePaymentMethodName = null;
                        } else {
                            _tmpCirclePaymentMethodName = _cursor.getString(_cursorIndexOfCirclePaymentMethodName);
                        }
                        final WalletType _tmpOwnerWalletType;
                        final String _tmp_12;
                        if (_cursor.isNull(_cursorIndexOfOwnerWalletType)) {
                            _tmp_12 = null;
                        } else {
                            _tmp_12 = _cursor.getString(_cursorIndexOfOwnerWalletType);
                        }
                        if (_tmp_12 == null) {
                            _tmpOwnerWalletType = null;
                        } else {
                            _tmpOwnerWalletType = WalletDaoImpl.this.converters.parseWalletType(_tmp_12);
                        }
                        if (_tmpOwnerWalletType == null) {
                            throw new IllegalStateException("Expected NON-NULL 'com.alsaria.zap.model.WalletType', but it was NULL.");
                        }
                        final boolean _tmpIsMaintenance;
                        final int _tmp_13;
                        _tmp_13 = _cursor.getInt(_cursorIndexOfIsMaintenance);
                        _tmpIsMaintenance = _tmp_13 != 0;
                        _result = new Wallet(_tmpId,_tmpType,_tmpPriority,_tmpStatus,_tmpBalance,_tmpSubWalletName,_tmpSubWalletIconUrl,_tmpSubWalletDescription,_tmpCardNumber,_tmpCardExpiry,_tmpExpiryMonth,_tmpExpiryYear,_tmpCardLastFour,_tmpCardId,_tmpScheme,_tmpIssuingBank,_tmpPaymentType,_tmpCardStatus,_tmpFleetCardExpirationStatus,_tmpCompanyEmbossName,_tmpCardlessSmartpayDisplaySettingType,_tmpCardlessSmartpayDisplaySettingValue,_tmpCardlessSmartpayDisplaySettingAmount,_tmpSmartpayAccountPlan,_tmpSmartpayAccountOverdue,_tmpIsEnabled,_tmpIsActive,_tmpIsBlocked,_tmpCircleOwnerId,_tmpCircleId,_tmpCirclePaymentMethodName,_tmpOwnerWalletType,_tmpIsMaintenance);
                    } else {
                        _result = null;
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }

    /**
     * Suspending read of all rows of the given type, returned as a list that is empty when none
     * match.
     */
    @Override
    @Nullable
    public Object getSmartPayWallet(@NonNull final WalletType type,
            @NonNull final Continuation<? super List<Wallet>> $completion) {
        // Uses the same filter as getSetelShareWallet, but every matching row is mapped instead of
        // only the first.
        final String _sql = "SELECT * FROM Wallet WHERE type == ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        final String _tmp;
        _tmp = this.converters.walletTypeToServerName(type);
        if (_tmp == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, _tmp);
        }
        final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
        return CoroutinesRoom.execute(this.database, false, _cancellationSignal, new Callable<List<Wallet>>() {
            @Override
            @NonNull
            public List<Wallet> call() throws Exception {
                final Cursor _cursor = DBUtil.query(WalletDaoImpl.this.database, _statement, false, _cancellationSignal);
                try {
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
                    final int _cursorIndexOfPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "priority");
                    final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
                    final int _cursorIndexOfBalance = CursorUtil.getColumnIndexOrThrow(_cursor, "balance");
                    final int _cursorIndexOfSubWalletName = CursorUtil.getColumnIndexOrThrow(_cursor, "subWalletName");
                    final int _cursorIndexOfSubWalletIconUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "subWalletIconUrl");
                    final int _cursorIndexOfSubWalletDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "subWalletDescription");
                    final int _cursorIndexOfCardNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "cardNumber");
                    final int _cursorIndexOfCardExpiry = CursorUtil.getColumnIndexOrThrow(_cursor, "cardExpiry");
                    final int _cursorIndexOfExpiryMonth = CursorUtil.getColumnIndexOrThrow(_cursor, "expiryMonth");
                    final int _cursorIndexOfExpiryYear = CursorUtil.getColumnIndexOrThrow(_cursor, "expiryYear");
                    final int _cursorIndexOfCardLastFour = CursorUtil.getColumnIndexOrThrow(_cursor, "cardLastFour");
                    final int _cursorIndexOfCardId = CursorUtil.getColumnIndexOrThrow(_cursor, "cardId");
                    final int _cursorIndexOfScheme = CursorUtil.getColumnIndexOrThrow(_cursor, "scheme");
                    final int _cursorIndexOfIssuingBank = CursorUtil.getColumnIndexOrThrow(_cursor, "issuingBank");
                    final int _cursorIndexOfPaymentType = CursorUtil.getColumnIndexOrThrow(_cursor, "paymentType");
                    final int _cursorIndexOfCardStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "cardStatus");
                    final int _cursorIndexOfFleetCardExpirationStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "fleetCardExpirationStatus");
                    final int _cursorIndexOfCompanyEmbossName = CursorUtil.getColumnIndexOrThrow(_cursor, "companyEmbossName");
                    final int _cursorIndexOfCardlessSmartpayDisplaySettingType = CursorUtil.getColumnIndexOrThrow(_cursor, "cardlessSmartpayDisplaySettingType");
                    final int _cursorIndexOfCardlessSmartpayDisplaySettingValue = CursorUtil.getColumnIndexOrThrow(_cursor, "cardlessSmartpayDisplaySettingValue");
                    final int _cursorIndexOfCardlessSmartpayDisplaySettingAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "cardlessSmartpayDisplaySettingAmount");
                    final int _cursorIndexOfSmartpayAccountPlan = CursorUtil.getColumnIndexOrThrow(_cursor, "smartpayAccountPlan");
                    final int _cursorIndexOfSmartpayAccountOverdue = CursorUtil.getColumnIndexOrThrow(_cursor, "smartpayAccountOverdue");
                    final int _cursorIndexOfEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "isEnabled");
                    final int _cursorIndexOfIsActive = CursorUtil.getColumnIndexOrThrow(_cursor, "isActive");
                    final int _cursorIndexOfIsBlocked = CursorUtil.getColumnIndexOrThrow(_cursor, "isBlocked");
                    final int _cursorIndexOfCircleOwnerId = CursorUtil.getColumnIndexOrThrow(_cursor, "circleOwnerId");
                    final int _cursorIndexOfCircleId = CursorUtil.getColumnIndexOrThrow(_cursor, "circleId");
                    final int _cursorIndexOfCirclePaymentMethodName = CursorUtil.getColumnIndexOrThrow(_cursor, "circlePaymentMethodName");
                    final int _cursorIndexOfOwnerWalletType = CursorUtil.getColumnIndexOrThrow(_cursor, "ownerWalletType");
                    final int _cursorIndexOfIsMaintenance = CursorUtil.getColumnIndexOrThrow(_cursor, "isMaintenance");
                    // Sized to the number of matching rows, so an unknown type gives an empty list
                    // rather than null.
                    final List<Wallet> _result = new ArrayList<Wallet>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final Wallet _item;
                        final String _tmpId;
                        _tmpId = _cursor.getString(_cursorIndexOfId);
                        final WalletType _tmpType;
                        final String _tmp_1;
                        if (_cursor.isNull(_cursorIndexOfType)) {
                            _tmp_1 = null;
                        } else {
                            _tmp_1 = _cursor.getString(_cursorIndexOfType);
                        }
                        if (_tmp_1 == null) {
                            _tmpType = null;
                        } else {
                            _tmpType = WalletDaoImpl.this.converters.parseWalletType(_tmp_1);
                        }
                        if (_tmpType == null) {
                            throw new IllegalStateException("Expected NON-NULL 'com.alsaria.zap.model.WalletType', but it was NULL.");
                        }
                        final int _tmpPriority;
                        _tmpPriority = _cursor.getInt(_cursorIndexOfPriority);
                        final Card.StatusEnum _tmpStatus;
                        final String _tmp_2;
                        if (_cursor.isNull(_cursorIndexOfStatus)) {
                            _tmp_2 = null;
                        } else {
                            _tmp_2 = _cursor.getString(_cursorIndexOfStatus);
                        }
                        if (_tmp_2 == null) {
                            _tmpStatus = null;
                        } else {
                            _tmpStatus = WalletDaoImpl.this.converters.parseStatusEnum(_tmp_2);
                        }
                        if (_tmpStatus == null) {
                            throw new IllegalStateException("Expected NON-NULL 'my.setel.client.model.payments.Card.StatusEnum', but it was NULL.");
                        }
                        final BigDecimal _tmpBalance;
                        final Long _tmp_3;
                        if (_cursor.isNull(_cursorIndexOfBalance)) {
                            _tmp_3 = null;
                        } else {
                            _tmp_3 = _cursor.getLong(_cursorIndexOfBalance);
                        }
                        _tmpBalance = WalletDaoImpl.this.converters.centsToDecimal(_tmp_3);
                        final String _tmpSubWalletName;
                        if (_cursor.isNull(_cursorIndexOfSubWalletName)) {
                            _tmpSubWalletName = null;
                        } else {
                            _tmpSubWalletName = _cursor.getString(_cursorIndexOfSubWalletName);
                        }
                        final String _tmpSubWalletIconUrl;
                        if (_cursor.isNull(_cursorIndexOfSubWalletIconUrl)) {
                            _tmpSubWalletIconUrl = null;
                        } else {
                            _tmpSubWalletIconUrl = _cursor.getString(_cursorIndexOfSubWalletIconUrl);
                        }
                        final MultilingualText _tmpSubWalletDescription;
                        final String _tmp_4;
                        if (_cursor.isNull(_cursorIndexOfSubWalletDescription)) {
                            _tmp_4 = null;
                        } else {
                            _tmp_4 = _cursor.getString(_cursorIndexOfSubWalletDescription);
                        }
                        _tmpSubWalletDescription = WalletDaoImpl.this.converters.parseMultilingualText(_tmp_4);
                        final String _tmpCardNumber;
                        if (_cursor.isNull(_cursorIndexOfCardNumber)) {
                            _tmpCardNumber = null;
                        } else {
                            _tmpCardNumber = _cursor.getString(_cursorIndexOfCardNumber);
                        }
                        final String _tmpCardExpiry;
                        if (_cursor.isNull(_cursorIndexOfCardExpiry)) {
                            _tmpCardExpiry = null;
                        } else {
                            _tmpCardExpiry = _cursor.getString(_cursorIndexOfCardExpiry);
                        }
                        final Integer _tmpExpiryMonth;
                        if (_cursor.isNull(_cursorIndexOfExpiryMonth)) {
                            _tmpExpiryMonth = null;
                        } else {
                            _tmpExpiryMonth = _cursor.getInt(_cursorIndexOfExpiryMonth);
                        }
                        final Integer _tmpExpiryYear;
                        if (_cursor.isNull(_cursorIndexOfExpiryYear)) {
                            _tmpExpiryYear = null;
                        } else {
                            _tmpExpiryYear = _cursor.getInt(_cursorIndexOfExpiryYear);
                        }
                        final String _tmpCardLastFour;
                        if (_cursor.isNull(_cursorIndexOfCardLastFour)) {
                            _tmpCardLastFour = null;
                        } else {
                            _tmpCardLastFour = _cursor.getString(_cursorIndexOfCardLastFour);
                        }
                        final String _tmpCardId;
                        if (_cursor.isNull(_cursorIndexOfCardId)) {
                            _tmpCardId = null;
                        } else {
                            _tmpCardId = _cursor.getString(_cursorIndexOfCardId);
                        }
                        final String _tmpScheme;
                        if (_cursor.isNull(_cursorIndexOfScheme)) {
                            _tmpScheme = null;
                        } else {
                            _tmpScheme = _cursor.getString(_cursorIndexOfScheme);
                        }
                        final String _tmpIssuingBank;
                        if (_cursor.isNull(_cursorIndexOfIssuingBank)) {
                            _tmpIssuingBank = null;
                        } else {
                            _tmpIssuingBank = _cursor.getString(_cursorIndexOfIssuingBank);
                        }
                        final String _tmpPaymentType;
                        if (_cursor.isNull(_cursorIndexOfPaymentType)) {
                            _tmpPaymentType = null;
                        } else {
                            _tmpPaymentType = _cursor.getString(_cursorIndexOfPaymentType);
                        }
                        final Card.StatusEnum _tmpCardStatus;
                        final String _tmp_5;
                        if (_cursor.isNull(_cursorIndexOfCardStatus)) {
                            _tmp_5 = null;
                        } else {
                            _tmp_5 = _cursor.getString(_cursorIndexOfCardStatus);
                        }
                        if (_tmp_5 == null) {
                            _tmpCardStatus = null;
                        } else {
                            _tmpCardStatus = WalletDaoImpl.this.converters.parseStatusEnum(_tmp_5);
                        }
                        if (_tmpCardStatus == null) {
                            throw new IllegalStateException("Expected NON-NULL 'my.setel.client.model.payments.Card.StatusEnum', but it was NULL.");
                        }
                        final Card.FleetCardExpirationStatus _tmpFleetCardExpirationStatus;
                        final String _tmp_6;
                        if (_cursor.isNull(_cursorIndexOfFleetCardExpirationStatus)) {
                            _tmp_6 = null;
                        } else {
                            _tmp_6 = _cursor.getString(_cursorIndexOfFleetCardExpirationStatus);
                        }
                        _tmpFleetCardExpirationStatus = WalletDaoImpl.this.converters.parseFleetCardExpirationStatus(_tmp_6);
                        final String _tmpCompanyEmbossName;
                        if (_cursor.isNull(_cursorIndexOfCompanyEmbossName)) {
                            _tmpCompanyEmbossName = null;
                        } else {
                            _tmpCompanyEmbossName = _cursor.getString(_cursorIndexOfCompanyEmbossName);
                        }
                        final String _tmpCardlessSmartpayDisplaySettingType;
                        if (_cursor.isNull(_cursorIndexOfCardlessSmartpayDisplaySettingType)) {
                            _tmpCardlessSmartpayDisplaySettingType = null;
                        } else {
                            _tmpCardlessSmartpayDisplaySettingType = _cursor.getString(_cursorIndexOfCardlessSmartpayDisplaySettingType);
                        }
                        final String _tmpCardlessSmartpayDisplaySettingValue;
                        if (_cursor.isNull(_cursorIndexOfCardlessSmartpayDisplaySettingValue)) {
                            _tmpCardlessSmartpayDisplaySettingValue = null;
                        } else {
                            _tmpCardlessSmartpayDisplaySettingValue = _cursor.getString(_cursorIndexOfCardlessSmartpayDisplaySettingValue);
                        }
                        final BigDecimal _tmpCardlessSmartpayDisplaySettingAmount;
                        final Long _tmp_7;
                        if (_cursor.isNull(_cursorIndexOfCardlessSmartpayDisplaySettingAmount)) {
                            _tmp_7 = null;
                        } else {
                            _tmp_7 = _cursor.getLong(_cursorIndexOfCardlessSmartpayDisplaySettingAmount);
                        }
                        _tmpCardlessSmartpayDisplaySettingAmount = WalletDaoImpl.this.converters.centsToDecimal(_tmp_7);
                        final SmartpayAccountPlan _tmpSmartpayAccountPlan;
                        final String _tmp_8;
                        if (_cursor.isNull(_cursorIndexOfSmartpayAccountPlan)) {
                            _tmp_8 = null;
                        } else {
                            _tmp_8 = _cursor.getString(_cursorIndexOfSmartpayAccountPlan);
                        }
                        _tmpSmartpayAccountPlan = WalletDaoImpl.this.converters.parseSmartpayAccountPlan(_tmp_8);
                        final Boolean _tmpSmartpayAccountOverdue;
                        final Integer _tmp_9;
                        if (_cursor.isNull(_cursorIndexOfSmartpayAccountOverdue)) {
                            _tmp_9 = null;
                        } else {
                            _tmp_9 = _cursor.getInt(_cursorIndexOfSmartpayAccountOverdue);
                        }
                        if (_tmp_9 == null) {
                            _tmpSmartpayAccountOverdue = null;
                        } else {
                            _tmpSmartpayAccountOverdue = _tmp_9 != 0;
                        }
                        final Boolean _tmpIsEnabled;
                        final Integer _tmp_10;
                        if (_cursor.isNull(_cursorIndexOfEnabled)) {
                            _tmp_10 = null;
                        } else {
                            _tmp_10 = _cursor.getInt(_cursorIndexOfEnabled);
                        }
                        if (_tmp_10 == null) {
                            _tmpIsEnabled = null;
                        } else {
                            _tmpIsEnabled = _tmp_10 != 0;
                        }
                        final boolean _tmpIsActive;
                        final int _tmp_11;
                        _tmp_11 = _cursor.getInt(_cursorIndexOfIsActive);
                        _tmpIsActive = _tmp_11 != 0;
                        final boolean _tmpIsBlocked;
                        final int _tmp_12;
                        _tmp_12 = _cursor.getInt(_cursorIndexOfIsBlocked);
                        _tmpIsBlocked = _tmp_12 != 0;
                        final String _tmpCircleOwnerId;
                        if (_cursor.isNull(_cursorIndexOfCircleOwnerId)) {
                            _tmpCircleOwnerId = null;
                        } else {
                            _tmpCircleOwnerId = _cursor.getString(_cursorIndexOfCircleOwnerId);
                        }
                        final String _tmpCircleId;
                        if (_cursor.isNull(_cursorIndexOfCircleId)) {
                            _tmpCircleId = null;
                        } else {
                            _tmpCircleId = _cursor.getString(_cursorIndexOfCircleId);
                        }
                        final String _tmpCirclePaymentMethodName;
                        if (_cursor.isNull(_cursorIndexOfCirclePaymentMethodName)) {
                            _tmpCirclePaymentMethodName = null;
                        } else {
                            _tmpCirclePaymentMethodName = _cursor.getString(_cursorIndexOfCirclePaymentMethodName);
                        }
                        final WalletType _tmpOwnerWalletType;
                        final String _tmp_13;
                        if (_cursor.isNull(_cursorIndexOfOwnerWalletType)) {
                            _tmp_13 = null;
                        } else {
                            _tmp_13 = _cursor.getString(_cursorIndexOfOwnerWalletType);
                        }
                        if (_tmp_13 == null) {
                            _tmpOwnerWalletType = null;
                        } else {
                            _tmpOwnerWalletType = WalletDaoImpl.this.converters.parseWalletType(_tmp_13);
                        }
                        if (_tmpOwnerWalletType == null) {
                            throw new IllegalStateException("Expected NON-NULL 'com.alsaria.zap.model.WalletType', but it was NULL.");
                        }
                        final boolean _tmpIsMaintenance;
                        final int _tmp_14;
                        _tmp_14 = _cursor.getInt(_cursorIndexOfIsMaintenance);
                        _tmpIsMaintenance = _tmp_14 != 0;
                        _item = new Wallet(_tmpId,_tmpType,_tmpPriority,_tmpStatus,_tmpBalance,_tmpSubWalletName,_tmpSubWalletIconUrl,_tmpSubWalletDescription,_tmpCardNumber,_tmpCardExpiry,_tmpExpiryMonth,_tmpExpiryYear,_tmpCardLastFour,_tmpCardId,_tmpScheme,_tmpIssuingBank,_tmpPaymentType,_tmpCardStatus,_tmpFleetCardExpirationStatus,_tmpCompanyEmbossName,_tmpCardlessSmartpayDisplaySettingType,_tmpCardlessSmartpayDisplaySettingValue,_tmpCardlessSmartpayDisplaySettingAmount,_tmpSmartpayAccountPlan,_tmpSmartpayAccountOverdue,_tmpIsEnabled,_tmpIsActive,_tmpIsBlocked,_tmpCircleOwnerId,_tmpCircleId,_tmpCirclePaymentMethodName,_tmpOwnerWalletType,_tmpIsMaintenance);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                    _statement.release();
                }
            }
        }, $completion);
    }

    /**
     * Suspending lookup by id that resumes with null when no row matches.
     */
    @Override
    @Nullable
    public Object getWalletById(@NonNull final String id,
            @NonNull final Continuation<? super Wallet> $completion) {
        // Uses plain equality, so the id's letter case must match exactly, unlike deleteWalletById
        // and activation by id.
        final String _sql = "SELECT * from Wallet WHERE id = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        // The id is bound before execute with bindString, so it must be non-null.
        _statement.bindString(1, id);
        final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
        return CoroutinesRoom.execute(this.database, false, _cancellationSignal, new Callable<Wallet>() {
            @Override
            @Nullable
            public Wallet call() throws Exception {
                final Cursor _cursor = DBUtil.query(WalletDaoImpl.this.database, _statement, false, _cancellationSignal);
                try {
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
                    final int _cursorIndexOfPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "priority");
                    final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
                    final int _cursorIndexOfBalance = CursorUtil.getColumnIndexOrThrow(_cursor, "balance");
                    final int _cursorIndexOfSubWalletName = CursorUtil.getColumnIndexOrThrow(_cursor, "subWalletName");
                    final int _cursorIndexOfSubWalletIconUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "subWalletIconUrl");
                    final int _cursorIndexOfSubWalletDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "subWalletDescription");
                    final int _cursorIndexOfCardNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "cardNumber");
                    final int _cursorIndexOfCardExpiry = CursorUtil.getColumnIndexOrThrow(_cursor, "cardExpiry");
                    final int _cursorIndexOfExpiryMonth = CursorUtil.getColumnIndexOrThrow(_cursor, "expiryMonth");
                    final int _cursorIndexOfExpiryYear = CursorUtil.getColumnIndexOrThrow(_cursor, "expiryYear");
                    final int _cursorIndexOfCardLastFour = CursorUtil.getColumnIndexOrThrow(_cursor, "cardLastFour");
                    final int _cursorIndexOfCardId = CursorUtil.getColumnIndexOrThrow(_cursor, "cardId");
                    final int _cursorIndexOfScheme = CursorUtil.getColumnIndexOrThrow(_cursor, "scheme");
                    final int _cursorIndexOfIssuingBank = CursorUtil.getColumnIndexOrThrow(_cursor, "issuingBank");
                    final int _cursorIndexOfPaymentType = CursorUtil.getColumnIndexOrThrow(_cursor, "paymentType");
                    final int _cursorIndexOfCardStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "cardStatus");
                    final int _cursorIndexOfFleetCardExpirationStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "fleetCardExpirationStatus");
                    final int _cursorIndexOfCompanyEmbossName = CursorUtil.getColumnIndexOrThrow(_cursor, "companyEmbossName");
                    final int _cursorIndexOfCardlessSmartpayDisplaySettingType = CursorUtil.getColumnIndexOrThrow(_cursor, "cardlessSmartpayDisplaySettingType");
                    final int _cursorIndexOfCardlessSmartpayDisplaySettingValue = CursorUtil.getColumnIndexOrThrow(_cursor, "cardlessSmartpayDisplaySettingValue");
                    final int _cursorIndexOfCardlessSmartpayDisplaySettingAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "cardlessSmartpayDisplaySettingAmount");
                    final int _cursorIndexOfSmartpayAccountPlan = CursorUtil.getColumnIndexOrThrow(_cursor, "smartpayAccountPlan");
                    final int _cursorIndexOfSmartpayAccountOverdue = CursorUtil.getColumnIndexOrThrow(_cursor, "smartpayAccountOverdue");
                    final int _cursorIndexOfEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "isEnabled");
                    final int _cursorIndexOfIsActive = CursorUtil.getColumnIndexOrThrow(_cursor, "isActive");
                    final int _cursorIndexOfIsBlocked = CursorUtil.getColumnIndexOrThrow(_cursor, "isBlocked");
                    final int _cursorIndexOfCircleOwnerId = CursorUtil.getColumnIndexOrThrow(_cursor, "circleOwnerId");
                    final int _cursorIndexOfCircleId = CursorUtil.getColumnIndexOrThrow(_cursor, "circleId");
                    final int _cursorIndexOfCirclePaymentMethodName = CursorUtil.getColumnIndexOrThrow(_cursor, "circlePaymentMethodName");
                    final int _cursorIndexOfOwnerWalletType = CursorUtil.getColumnIndexOrThrow(_cursor, "ownerWalletType");
                    final int _cursorIndexOfIsMaintenance = CursorUtil.getColumnIndexOrThrow(_cursor, "isMaintenance");
                    final Wallet _result;
                    if (_cursor.moveToFirst()) {
                        final String _tmpId;
                        _tmpId = _cursor.getString(_cursorIndexOfId);
                        final WalletType _tmpType;
                        final String _tmp;
                        if (_cursor.isNull(_cursorIndexOfType)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getString(_cursorIndexOfType);
                        }
                        if (_tmp == null) {
                            _tmpType = null;
                        } else {
                            _tmpType = WalletDaoImpl.this.converters.parseWalletType(_tmp);
                        }
                        if (_tmpType == null) {
                            throw new IllegalStateException("Expected NON-NULL 'com.alsaria.zap.model.WalletType', but it was NULL.");
                        }
                        final int _tmpPriority;
                        _tmpPriority = _cursor.getInt(_cursorIndexOfPriority);
                        final Card.StatusEnum _tmpStatus;
                        final String _tmp_1;
                        if (_cursor.isNull(_cursorIndexOfStatus)) {
                            _tmp_1 = null;
                        } else {
                            _tmp_1 = _cursor.getString(_cursorIndexOfStatus);
                        }
                        if (_tmp_1 == null) {
                            _tmpStatus = null;
                        } else {
                            _tmpStatus = WalletDaoImpl.this.converters.parseStatusEnum(_tmp_1);
                        }
                        if (_tmpStatus == null) {
                            throw new IllegalStateException("Expected NON-NULL 'my.setel.client.model.payments.Card.StatusEnum', but it was NULL.");
                        }
                        final BigDecimal _tmpBalance;
                        final Long _tmp_2;
                        if (_cursor.isNull(_cursorIndexOfBalance)) {
                            _tmp_2 = null;
                        } else {
                            _tmp_2 = _cursor.getLong(_cursorIndexOfBalance);
                        }
                        _tmpBalance = WalletDaoImpl.this.converters.centsToDecimal(_tmp_2);
                        final String _tmpSubWalletName;
                        if (_cursor.isNull(_cursorIndexOfSubWalletName)) {
                            _tmpSubWalletName = null;
                        } else {
                            _tmpSubWalletName = _cursor.getString(_cursorIndexOfSubWalletName);
                        }
                        final String _tmpSubWalletIconUrl;
                        if (_cursor.isNull(_cursorIndexOfSubWalletIconUrl)) {
                            _tmpSubWalletIconUrl = null;
                        } else {
                            _tmpSubWalletIconUrl = _cursor.getString(_cursorIndexOfSubWalletIconUrl);
                        }
                        final MultilingualText _tmpSubWalletDescription;
                        final String _tmp_3;
                        if (_cursor.isNull(_cursorIndexOfSubWalletDescription)) {
                            _tmp_3 = null;
                        } else {
                            _tmp_3 = _cursor.getString(_cursorIndexOfSubWalletDescription);
                        }
                        _tmpSubWalletDescription = WalletDaoImpl.this.converters.parseMultilingualText(_tmp_3);
                        final String _tmpCardNumber;
                        if (_cursor.isNull(_cursorIndexOfCardNumber)) {
                            _tmpCardNumber = null;
                        } else {
                            _tmpCardNumber = _cursor.getString(_cursorIndexOfCardNumber);
                        }
                        final String _tmpCardExpiry;
                        if (_cursor.isNull(_cursorIndexOfCardExpiry)) {
                            _tmpCardExpiry = null;
                        } else {
                            _tmpCardExpiry = _cursor.getString(_cursorIndexOfCardExpiry);
                        }
                        final Integer _tmpExpiryMonth;
                        if (_cursor.isNull(_cursorIndexOfExpiryMonth)) {
                            _tmpExpiryMonth = null;
                        } else {
                            _tmpExpiryMonth = _cursor.getInt(_cursorIndexOfExpiryMonth);
                        }
                        final Integer _tmpExpiryYear;
                        if (_cursor.isNull(_cursorIndexOfExpiryYear)) {
                            _tmpExpiryYear = null;
                        } else {
                            _tmpExpiryYear = _cursor.getInt(_cursorIndexOfExpiryYear);
                        }
                        final String _tmpCardLastFour;
                        if (_cursor.isNull(_cursorIndexOfCardLastFour)) {
                            _tmpCardLastFour = null;
                        } else {
                            _tmpCardLastFour = _cursor.getString(_cursorIndexOfCardLastFour);
                        }
                        final String _tmpCardId;
                        if (_cursor.isNull(_cursorIndexOfCardId)) {
                            _tmpCardId = null;
                        } else {
                            _tmpCardId = _cursor.getString(_cursorIndexOfCardId);
                        }
                        final String _tmpScheme;
                        if (_cursor.isNull(_cursorIndexOfScheme)) {
                            _tmpScheme = null;
                        } else {
                            _tmpScheme = _cursor.getString(_cursorIndexOfScheme);
                        }
                        final String _tmpIssuingBank;
                        if (_cursor.isNull(_cursorIndexOfIssuingBank)) {
                            _tmpIssuingBank = null;
                        } else {
                            _tmpIssuingBank = _cursor.getString(_cursorIndexOfIssuingBank);
                        }
                        final String _tmpPaymentType;
                        if (_cursor.isNull(_cursorIndexOfPaymentType)) {
                            _tmpPaymentType = null;
                        } else {
                            _tmpPaymentType = _cursor.getString(_cursorIndexOfPaymentType);
                        }
                        final Card.StatusEnum _tmpCardStatus;
                        final String _tmp_4;
                        if (_cursor.isNull(_cursorIndexOfCardStatus)) {
                            _tmp_4 = null;
                        } else {
                            _tmp_4 = _cursor.getString(_cursorIndexOfCardStatus);
                        }
                        if (_tmp_4 == null) {
                            _tmpCardStatus = null;
                        } else {
                            _tmpCardStatus = WalletDaoImpl.this.converters.parseStatusEnum(_tmp_4);
                        }
                        if (_tmpCardStatus == null) {
                            throw new IllegalStateException("Expected NON-NULL 'my.setel.client.model.payments.Card.StatusEnum', but it was NULL.");
                        }
                        final Card.FleetCardExpirationStatus _tmpFleetCardExpirationStatus;
                        final String _tmp_5;
                        if (_cursor.isNull(_cursorIndexOfFleetCardExpirationStatus)) {
                            _tmp_5 = null;
                        } else {
                            _tmp_5 = _cursor.getString(_cursorIndexOfFleetCardExpirationStatus);
                        }
                        _tmpFleetCardExpirationStatus = WalletDaoImpl.this.converters.parseFleetCardExpirationStatus(_tmp_5);
                        final String _tmpCompanyEmbossName;
                        if (_cursor.isNull(_cursorIndexOfCompanyEmbossName)) {
                            _tmpCompanyEmbossName = null;
                        } else {
                            _tmpCompanyEmbossName = _cursor.getString(_cursorIndexOfCompanyEmbossName);
                        }
                        final String _tmpCardlessSmartpayDisplaySettingType;
                        if (_cursor.isNull(_cursorIndexOfCardlessSmartpayDisplaySettingType)) {
                            _tmpCardlessSmartpayDisplaySettingType = null;
                        } else {
                            _tmpCardlessSmartpayDisplaySettingType = _cursor.getString(_cursorIndexOfCardlessSmartpayDisplaySettingType);
                        }
                        final String _tmpCardlessSmartpayDisplaySettingValue;
                        if (_cursor.isNull(_cursorIndexOfCardlessSmartpayDisplaySettingValue)) {
                            _tmpCardlessSmartpayDisplaySettingValue = null;
                        } else {
                            _tmpCardlessSmartpayDisplaySettingValue = _cursor.getString(_cursorIndexOfCardlessSmartpayDisplaySettingValue);
                        }
                        final BigDecimal _tmpCardlessSmartpayDisplaySettingAmount;
                        final Long _tmp_6;
                        if (_cursor.isNull(_cursorIndexOfCardlessSmartpayDisplaySettingAmount)) {
                            _tmp_6 = null;
                        } else {
                            _tmp_6 = _cursor.getLong(_cursorIndexOfCardlessSmartpayDisplaySettingAmount);
                        }
                        _tmpCardlessSmartpayDisplaySettingAmount = WalletDaoImpl.this.converters.centsToDecimal(_tmp_6);
                        final SmartpayAccountPlan _tmpSmartpayAccountPlan;
                        final String _tmp_7;
                        if (_cursor.isNull(_cursorIndexOfSmartpayAccountPlan)) {
                            _tmp_7 = null;
                        } else {
                            _tmp_7 = _cursor.getString(_cursorIndexOfSmartpayAccountPlan);
                        }
                        _tmpSmartpayAccountPlan = WalletDaoImpl.this.converters.parseSmartpayAccountPlan(_tmp_7);
                        final Boolean _tmpSmartpayAccountOverdue;
                        final Integer _tmp_8;
                        if (_cursor.isNull(_cursorIndexOfSmartpayAccountOverdue)) {
                            _tmp_8 = null;
                        } else {
                            _tmp_8 = _cursor.getInt(_cursorIndexOfSmartpayAccountOverdue);
                        }
                        if (_tmp_8 == null) {
                            _tmpSmartpayAccountOverdue = null;
                        } else {
                            _tmpSmartpayAccountOverdue = _tmp_8 != 0;
                        }
                        final Boolean _tmpIsEnabled;
                        final Integer _tmp_9;
                        if (_cursor.isNull(_cursorIndexOfEnabled)) {
                            _tmp_9 = null;
                        } else {
                            _tmp_9 = _cursor.getInt(_cursorIndexOfEnabled);
                        }
                        if (_tmp_9 == null) {
                            _tmpIsEnabled = null;
                        } else {
                            _tmpIsEnabled = _tmp_9 != 0;
                        }
                        final boolean _tmpIsActive;
                        final int _tmp_10;
                        _tmp_10 = _cursor.getInt(_cursorIndexOfIsActive);
                        _tmpIsActive = _tmp_10 != 0;
                        final boolean _tmpIsBlocked;
                        final int _tmp_11;
                        _tmp_11 = _cursor.getInt(_cursorIndexOfIsBlocked);
                        _tmpIsBlocked = _tmp_11 != 0;
                        final String _tmpCircleOwnerId;
                        if (_cursor.isNull(_cursorIndexOfCircleOwnerId)) {
                            _tmpCircleOwnerId = null;
                        } else {
                            _tmpCircleOwnerId = _cursor.getString(_cursorIndexOfCircleOwnerId);
                        }
                        final String _tmpCircleId;
                        if (_cursor.isNull(_cursorIndexOfCircleId)) {
                            _tmpCircleId = null;
                        } else {
                            _tmpCircleId = _cursor.getString(_cursorIndexOfCircleId);
                        }
                        final String _tmpCirclePaymentMethodName;
                        if (_cursor.isNull(_cursorIndexOfCirclePaymentMethodName)) {
                            _tmpCirclePaymentMethodName = null;
                        } else {
                            _tmpCirclePaymentMethodName = _cursor.getString(_cursorIndexOfCirclePaymentMethodName);
                        }
                        final WalletType _tmpOwnerWalletType;
                        final String _tmp_12;
                        if (_cursor.isNull(_cursorIndexOfOwnerWalletType)) {
                            _tmp_12 = null;
                        } else {
                            _tmp_12 = _cursor.getString(_cursorIndexOfOwnerWalletType);
                        }
                        if (_tmp_12 == null) {
                            _tmpOwnerWalletType = null;
                        } else {
                            _tmpOwnerWalletType = WalletDaoImpl.this.converters.parseWalletType(_tmp_12);
                        }
                        if (_tmpOwnerWalletType == null) {
                            throw new IllegalStateException("Expected NON-NULL 'com.alsaria.zap.model.WalletType', but it was NULL.");
                        }
                        final boolean _tmpIsMaintenance;
                        final int _tmp_13;
                        _tmp_13 = _cursor.getInt(_cursorIndexOfIsMaintenance);
                        _tmpIsMaintenance = _tmp_13 != 0;
                        _result = new Wallet(_tmpId,_tmpType,_tmpPriority,_tmpStatus,_tmpBalance,_tmpSubWalletName,_tmpSubWalletIconUrl,_tmpSubWalletDescription,_tmpCardNumber,_tmpCardExpiry,_tmpExpiryMonth,_tmpExpiryYear,_tmpCardLastFour,_tmpCardId,_tmpScheme,_tmpIssuingBank,_tmpPaymentType,_tmpCardStatus,_tmpFleetCardExpirationStatus,_tmpCompanyEmbossName,_tmpCardlessSmartpayDisplaySettingType,_tmpCardlessSmartpayDisplaySettingValue,_tmpCardlessSmartpayDisplaySettingAmount,_tmpSmartpayAccountPlan,_tmpSmartpayAccountOverdue,_tmpIsEnabled,_tmpIsActive,_tmpIsBlocked,_tmpCircleOwnerId,_tmpCircleId,_tmpCirclePaymentMethodName,_tmpOwnerWalletType,_tmpIsMaintenance);
                    } else {
                        _result = null;
                    }
                    return _result;
                } finally {
                    _cursor.close();
                    _statement.release();
                }
            }
        }, $completion);
    }

    /**
     * Flow of one row by id. It emits null while the row is absent and queries again after any
     * Wallet table change, not only changes to this row.
     */
    @Override
    @NonNull
    public Flow<Wallet> observeWalletById(@NonNull final String id) {
        final String _sql = "SELECT * from Wallet WHERE id = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        // The id is bound once when the flow is built, and every rerun uses that same bound value.
        _statement.bindString(1, id);
        return CoroutinesRoom.createFlow(this.database, false, new String[] {"Wallet"}, new Callable<Wallet>() {
            @Override
            @Nullable
            public Wallet call() throws Exception {
                final Cursor _cursor = DBUtil.query(WalletDaoImpl.this.database, _statement, false, null);
                try {
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
                    final int _cursorIndexOfPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "priority");
                    final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
                    final int _cursorIndexOfBalance = CursorUtil.getColumnIndexOrThrow(_cursor, "balance");
                    final int _cursorIndexOfSubWalletName = CursorUtil.getColumnIndexOrThrow(_cursor, "subWalletName");
                    final int _cursorIndexOfSubWalletIconUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "subWalletIconUrl");
                    final int _cursorIndexOfSubWalletDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "subWalletDescription");
                    final int _cursorIndexOfCardNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "cardNumber");
                    final int _cursorIndexOfCardExpiry = CursorUtil.getColumnIndexOrThrow(_cursor, "cardExpiry");
                    final int _cursorIndexOfExpiryMonth = CursorUtil.getColumnIndexOrThrow(_cursor, "expiryMonth");
                    final int _cursorIndexOfExpiryYear = CursorUtil.getColumnIndexOrThrow(_cursor, "expiryYear");
                    final int _cursorIndexOfCardLastFour = CursorUtil.getColumnIndexOrThrow(_cursor, "cardLastFour");
                    final int _cursorIndexOfCardId = CursorUtil.getColumnIndexOrThrow(_cursor, "cardId");
                    final int _cursorIndexOfScheme = CursorUtil.getColumnIndexOrThrow(_cursor, "scheme");
                    final int _cursorIndexOfIssuingBank = CursorUtil.getColumnIndexOrThrow(_cursor, "issuingBank");
                    final int _cursorIndexOfPaymentType = CursorUtil.getColumnIndexOrThrow(_cursor, "paymentType");
                    final int _cursorIndexOfCardStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "cardStatus");
                    final int _cursorIndexOfFleetCardExpirationStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "fleetCardExpirationStatus");
                    final int _cursorIndexOfCompanyEmbossName = CursorUtil.getColumnIndexOrThrow(_cursor, "companyEmbossName");
                    final int _cursorIndexOfCardlessSmartpayDisplaySettingType = CursorUtil.getColumnIndexOrThrow(_cursor, "cardlessSmartpayDisplaySettingType");
                    final int _cursorIndexOfCardlessSmartpayDisplaySettingValue = CursorUtil.getColumnIndexOrThrow(_cursor, "cardlessSmartpayDisplaySettingValue");
                    final int _cursorIndexOfCardlessSmartpayDisplaySettingAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "cardlessSmartpayDisplaySettingAmount");
                    final int _cursorIndexOfSmartpayAccountPlan = CursorUtil.getColumnIndexOrThrow(_cursor, "smartpayAccountPlan");
                    final int _cursorIndexOfSmartpayAccountOverdue = CursorUtil.getColumnIndexOrThrow(_cursor, "smartpayAccountOverdue");
                    final int _cursorIndexOfEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "isEnabled");
                    final int _cursorIndexOfIsActive = CursorUtil.getColumnIndexOrThrow(_cursor, "isActive");
                    final int _cursorIndexOfIsBlocked = CursorUtil.getColumnIndexOrThrow(_cursor, "isBlocked");
                    final int _cursorIndexOfCircleOwnerId = CursorUtil.getColumnIndexOrThrow(_cursor, "circleOwnerId");
                    final int _cursorIndexOfCircleId = CursorUtil.getColumnIndexOrThrow(_cursor, "circleId");
                    final int _cursorIndexOfCirclePaymentMethodName = CursorUtil.getColumnIndexOrThrow(_cursor, "circlePaymentMethodName");
                    final int _cursorIndexOfOwnerWalletType = CursorUtil.getColumnIndexOrThrow(_cursor, "ownerWalletType");
                    final int _cursorIndexOfIsMaintenance = CursorUtil.getColumnIndexOrThrow(_cursor, "isMaintenance");
                    final Wallet _result;
                    if (_cursor.moveToFirst()) {
                        final String _tmpId;
                        _tmpId = _cursor.getString(_cursorIndexOfId);
                        final WalletType _tmpType;
                        final String _tmp;
                        if (_cursor.isNull(_cursorIndexOfType)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getString(_cursorIndexOfType);
                        }
                        if (_tmp == null) {
                            _tmpType = null;
                        } else {
                            _tmpType = WalletDaoImpl.this.converters.parseWalletType(_tmp);
                        }
                        if (_tmpType == null) {
                            throw new IllegalStateException("Expected NON-NULL 'com.alsaria.zap.model.WalletType', but it was NULL.");
                        }
                        final int _tmpPriority;
                        _tmpPriority = _cursor.getInt(_cursorIndexOfPriority);
                        final Card.StatusEnum _tmpStatus;
                        final String _tmp_1;
                        if (_cursor.isNull(_cursorIndexOfStatus)) {
                            _tmp_1 = null;
                        } else {
                            _tmp_1 = _cursor.getString(_cursorIndexOfStatus);
                        }
                        if (_tmp_1 == null) {
                            _tmpStatus = null;
                        } else {
                            _tmpStatus = WalletDaoImpl.this.converters.parseStatusEnum(_tmp_1);
                        }
                        if (_tmpStatus == null) {
                            throw new IllegalStateException("Expected NON-NULL 'my.setel.client.model.payments.Card.StatusEnum', but it was NULL.");
                        }
                        final BigDecimal _tmpBalance;
                        final Long _tmp_2;
                        if (_cursor.isNull(_cursorIndexOfBalance)) {
                            _tmp_2 = null;
                        } else {
                            _tmp_2 = _cursor.getLong(_cursorIndexOfBalance);
                        }
                        _tmpBalance = WalletDaoImpl.this.converters.centsToDecimal(_tmp_2);
                        final String _tmpSubWalletName;
                        if (_cursor.isNull(_cursorIndexOfSubWalletName)) {
                            _tmpSubWalletName = null;
                        } else {
                            _tmpSubWalletName = _cursor.getString(_cursorIndexOfSubWalletName);
                        }
                        final String _tmpSubWalletIconUrl;
                        if (_cursor.isNull(_cursorIndexOfSubWalletIconUrl)) {
                            _tmpSubWalletIconUrl = null;
                        } else {
                            _tmpSubWalletIconUrl = _cursor.getString(_cursorIndexOfSubWalletIconUrl);
                        }
                        final MultilingualText _tmpSubWalletDescription;
                        final String _tmp_3;
                        if (_cursor.isNull(_cursorIndexOfSubWalletDescription)) {
                            _tmp_3 = null;
                        } else {
                            _tmp_3 = _cursor.getString(_cursorIndexOfSubWalletDescription);
                        }
                        _tmpSubWalletDescription = WalletDaoImpl.this.converters.parseMultilingualText(_tmp_3);
                        final String _tmpCardNumber;
                        if (_cursor.isNull(_cursorIndexOfCardNumber)) {
                            _tmpCardNumber = null;
                        } else {
                            _tmpCardNumber = _cursor.getString(_cursorIndexOfCardNumber);
                        }
                        final String _tmpCardExpiry;
                        if (_cursor.isNull(_cursorIndexOfCardExpiry)) {
                            _tmpCardExpiry = null;
                        } else {
                            _tmpCardExpiry = _cursor.getString(_cursorIndexOfCardExpiry);
                        }
                        final Integer _tmpExpiryMonth;
                        if (_cursor.isNull(_cursorIndexOfExpiryMonth)) {
                            _tmpExpiryMonth = null;
                        } else {
                            _tmpExpiryMonth = _cursor.getInt(_cursorIndexOfExpiryMonth);
                        }
                        final Integer _tmpExpiryYear;
                        if (_cursor.isNull(_cursorIndexOfExpiryYear)) {
                            _tmpExpiryYear = null;
                        } else {
                            _tmpExpiryYear = _cursor.getInt(_cursorIndexOfExpiryYear);
                        }
                        final String _tmpCardLastFour;
                        if (_cursor.isNull(_cursorIndexOfCardLastFour)) {
                            _tmpCardLastFour = null;
                        } else {
                            _tmpCardLastFour = _cursor.getString(_cursorIndexOfCardLastFour);
                        }
                        final String _tmpCardId;
                        if (_cursor.isNull(_cursorIndexOfCardId)) {
                            _tmpCardId = null;
                        } else {
                            _tmpCardId = _cursor.getString(_cursorIndexOfCardId);
                        }
                        final String _tmpScheme;
                        if (_cursor.isNull(_cursorIndexOfScheme)) {
                            _tmpScheme = null;
                        } else {
                            _tmpScheme = _cursor.getString(_cursorIndexOfScheme);
                        }
                        final String _tmpIssuingBank;
                        if (_cursor.isNull(_cursorIndexOfIssuingBank)) {
                            _tmpIssuingBank = null;
                        } else {
                            _tmpIssuingBank = _cursor.getString(_cursorIndexOfIssuingBank);
                        }
                        final String _tmpPaymentType;
                        if (_cursor.isNull(_cursorIndexOfPaymentType)) {
                            _tmpPaymentType = null;
                        } else {
                            _tmpPaymentType = _cursor.getString(_cursorIndexOfPaymentType);
                        }
                        final Card.StatusEnum _tmpCardStatus;
                        final String _tmp_4;
                        if (_cursor.isNull(_cursorIndexOfCardStatus)) {
                            _tmp_4 = null;
                        } else {
                            _tmp_4 = _cursor.getString(_cursorIndexOfCardStatus);
                        }
                        if (_tmp_4 == null) {
                            _tmpCardStatus = null;
                        } else {
                            _tmpCardStatus = WalletDaoImpl.this.converters.parseStatusEnum(_tmp_4);
                        }
                        if (_tmpCardStatus == null) {
                            throw new IllegalStateException("Expected NON-NULL 'my.setel.client.model.payments.Card.StatusEnum', but it was NULL.");
                        }
                        final Card.FleetCardExpirationStatus _tmpFleetCardExpirationStatus;
                        final String _tmp_5;
                        if (_cursor.isNull(_cursorIndexOfFleetCardExpirationStatus)) {
                            _tmp_5 = null;
                        } else {
                            _tmp_5 = _cursor.getString(_cursorIndexOfFleetCardExpirationStatus);
                        }
                        _tmpFleetCardExpirationStatus = WalletDaoImpl.this.converters.parseFleetCardExpirationStatus(_tmp_5);
                        final String _tmpCompanyEmbossName;
                        if (_cursor.isNull(_cursorIndexOfCompanyEmbossName)) {
                            _tmpCompanyEmbossName = null;
                        } else {
                            _tmpCompanyEmbossName = _cursor.getString(_cursorIndexOfCompanyEmbossName);
                        }
                        final String _tmpCardlessSmartpayDisplaySettingType;
                        if (_cursor.isNull(_cursorIndexOfCardlessSmartpayDisplaySettingType)) {
                            _tmpCardlessSmartpayDisplaySettingType = null;
                        } else {
                            _tmpCardlessSmartpayDisplaySettingType = _cursor.getString(_cursorIndexOfCardlessSmartpayDisplaySettingType);
                        }
                        final String _tmpCardlessSmartpayDisplaySettingValue;
                        if (_cursor.isNull(_cursorIndexOfCardlessSmartpayDisplaySettingValue)) {
                            _tmpCardlessSmartpayDisplaySettingValue = null;
                        } else {
                            _tmpCardlessSmartpayDisplaySettingValue = _cursor.getString(_cursorIndexOfCardlessSmartpayDisplaySettingValue);
                        }
                        final BigDecimal _tmpCardlessSmartpayDisplaySettingAmount;
                        final Long _tmp_6;
                        if (_cursor.isNull(_cursorIndexOfCardlessSmartpayDisplaySettingAmount)) {
                            _tmp_6 = null;
                        } else {
                            _tmp_6 = _cursor.getLong(_cursorIndexOfCardlessSmartpayDisplaySettingAmount);
                        }
                        _tmpCardlessSmartpayDisplaySettingAmount = WalletDaoImpl.this.converters.centsToDecimal(_tmp_6);
                        final SmartpayAccountPlan _tmpSmartpayAccountPlan;
                        final String _tmp_7;
                        if (_cursor.isNull(_cursorIndexOfSmartpayAccountPlan)) {
                            _tmp_7 = null;
                        } else {
                            _tmp_7 = _cursor.getString(_cursorIndexOfSmartpayAccountPlan);
                        }
                        _tmpSmartpayAccountPlan = WalletDaoImpl.this.converters.parseSmartpayAccountPlan(_tmp_7);
                        final Boolean _tmpSmartpayAccountOverdue;
                        final Integer _tmp_8;
                        if (_cursor.isNull(_cursorIndexOfSmartpayAccountOverdue)) {
                            _tmp_8 = null;
                        } else {
                            _tmp_8 = _cursor.getInt(_cursorIndexOfSmartpayAccountOverdue);
                        }
                        if (_tmp_8 == null) {
                            _tmpSmartpayAccountOverdue = null;
                        } else {
                            _tmpSmartpayAccountOverdue = _tmp_8 != 0;
                        }
                        final Boolean _tmpIsEnabled;
                        final Integer _tmp_9;
                        if (_cursor.isNull(_cursorIndexOfEnabled)) {
                            _tmp_9 = null;
                        } else {
                            _tmp_9 = _cursor.getInt(_cursorIndexOfEnabled);
                        }
                        if (_tmp_9 == null) {
                            _tmpIsEnabled = null;
                        } else {
                            _tmpIsEnabled = _tmp_9 != 0;
                        }
                        final boolean _tmpIsActive;
                        final int _tmp_10;
                        _tmp_10 = _cursor.getInt(_cursorIndexOfIsActive);
                        _tmpIsActive = _tmp_10 != 0;
                        final boolean _tmpIsBlocked;
                        final int _tmp_11;
                        _tmp_11 = _cursor.getInt(_cursorIndexOfIsBlocked);
                        _tmpIsBlocked = _tmp_11 != 0;
                        final String _tmpCircleOwnerId;
                        if (_cursor.isNull(_cursorIndexOfCircleOwnerId)) {
                            _tmpCircleOwnerId = null;
                        } else {
                            _tmpCircleOwnerId = _cursor.getString(_cursorIndexOfCircleOwnerId);
                        }
                        final String _tmpCircleId;
                        if (_cursor.isNull(_cursorIndexOfCircleId)) {
                            _tmpCircleId = null;
                        } else {
                            _tmpCircleId = _cursor.getString(_cursorIndexOfCircleId);
                        }
                        final String _tmpCirclePaymentMethodName;
                        if (_cursor.isNull(_cursorIndexOfCirclePaymentMethodName)) {
                            _tmpCirclePaymentMethodName = null;
                        } else {
                            _tmpCirclePaymentMethodName = _cursor.getString(_cursorIndexOfCirclePaymentMethodName);
                        }
                        final WalletType _tmpOwnerWalletType;
                        final String _tmp_12;
                        if (_cursor.isNull(_cursorIndexOfOwnerWalletType)) {
                            _tmp_12 = null;
                        } else {
                            _tmp_12 = _cursor.getString(_cursorIndexOfOwnerWalletType);
                        }
                        if (_tmp_12 == null) {
                            _tmpOwnerWalletType = null;
                        } else {
                            _tmpOwnerWalletType = WalletDaoImpl.this.converters.parseWalletType(_tmp_12);
                        }
                        if (_tmpOwnerWalletType == null) {
                            throw new IllegalStateException("Expected NON-NULL 'com.alsaria.zap.model.WalletType', but it was NULL.");
                        }
                        final boolean _tmpIsMaintenance;
                        final int _tmp_13;
                        _tmp_13 = _cursor.getInt(_cursorIndexOfIsMaintenance);
                        _tmpIsMaintenance = _tmp_13 != 0;
                        _result = new Wallet(_tmpId,_tmpType,_tmpPriority,_tmpStatus,_tmpBalance,_tmpSubWalletName,_tmpSubWalletIconUrl,_tmpSubWalletDescription,_tmpCardNumber,_tmpCardExpiry,_tmpExpiryMonth,_tmpExpiryYear,_tmpCardLastFour,_tmpCardId,_tmpScheme,_tmpIssuingBank,_tmpPaymentType,_tmpCardStatus,_tmpFleetCardExpirationStatus,_tmpCompanyEmbossName,_tmpCardlessSmartpayDisplaySettingType,_tmpCardlessSmartpayDisplaySettingValue,_tmpCardlessSmartpayDisplaySettingAmount,_tmpSmartpayAccountPlan,_tmpSmartpayAccountOverdue,_tmpIsEnabled,_tmpIsActive,_tmpIsBlocked,_tmpCircleOwnerId,_tmpCircleId,_tmpCirclePaymentMethodName,_tmpOwnerWalletType,_tmpIsMaintenance);
                    } else {
                        _result = null;
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }

    /**
     * Suspending read of every row of a type. It runs the same query as getSmartPayWallet.
     */
    @Override
    @Nullable
    public Object getWalletsByType(@NonNull final WalletType type,
            @NonNull final Continuation<? super List<Wallet>> $completion) {
        // Uses =, which behaves the same as the == in the other type queries.
        final String _sql = "SELECT * FROM Wallet WHERE type = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        final String _tmp;
        _tmp = this.converters.walletTypeToServerName(type);
        if (_tmp == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, _tmp);
        }
        final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
        return CoroutinesRoom.execute(this.database, false, _cancellationSignal, new Callable<List<Wallet>>() {
            @Override
            @NonNull
            public List<Wallet> call() throws Exception {
                final Cursor _cursor = DBUtil.query(WalletDaoImpl.this.database, _statement, false, _cancellationSignal);
                try {
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
                    final int _cursorIndexOfPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "priority");
                    final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
                    final int _cursorIndexOfBalance = CursorUtil.getColumnIndexOrThrow(_cursor, "balance");
                    final int _cursorIndexOfSubWalletName = CursorUtil.getColumnIndexOrThrow(_cursor, "subWalletName");
                    final int _cursorIndexOfSubWalletIconUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "subWalletIconUrl");
                    final int _cursorIndexOfSubWalletDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "subWalletDescription");
                    final int _cursorIndexOfCardNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "cardNumber");
                    final int _cursorIndexOfCardExpiry = CursorUtil.getColumnIndexOrThrow(_cursor, "cardExpiry");
                    final int _cursorIndexOfExpiryMonth = CursorUtil.getColumnIndexOrThrow(_cursor, "expiryMonth");
                    final int _cursorIndexOfExpiryYear = CursorUtil.getColumnIndexOrThrow(_cursor, "expiryYear");
                    final int _cursorIndexOfCardLastFour = CursorUtil.getColumnIndexOrThrow(_cursor, "cardLastFour");
                    final int _cursorIndexOfCardId = CursorUtil.getColumnIndexOrThrow(_cursor, "cardId");
                    final int _cursorIndexOfScheme = CursorUtil.getColumnIndexOrThrow(_cursor, "scheme");
                    final int _cursorIndexOfIssuingBank = CursorUtil.getColumnIndexOrThrow(_cursor, "issuingBank");
                    final int _cursorIndexOfPaymentType = CursorUtil.getColumnIndexOrThrow(_cursor, "paymentType");
                    final int _cursorIndexOfCardStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "cardStatus");
                    final int _cursorIndexOfFleetCardExpirationStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "fleetCardExpirationStatus");
                    final int _cursorIndexOfCompanyEmbossName = CursorUtil.getColumnIndexOrThrow(_cursor, "companyEmbossName");
                    final int _cursorIndexOfCardlessSmartpayDisplaySettingType = CursorUtil.getColumnIndexOrThrow(_cursor, "cardlessSmartpayDisplaySettingType");
                    final int _cursorIndexOfCardlessSmartpayDisplaySettingValue = CursorUtil.getColumnIndexOrThrow(_cursor, "cardlessSmartpayDisplaySettingValue");
                    final int _cursorIndexOfCardlessSmartpayDisplaySettingAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "cardlessSmartpayDisplaySettingAmount");
                    final int _cursorIndexOfSmartpayAccountPlan = CursorUtil.getColumnIndexOrThrow(_cursor, "smartpayAccountPlan");
                    final int _cursorIndexOfSmartpayAccountOverdue = CursorUtil.getColumnIndexOrThrow(_cursor, "smartpayAccountOverdue");
                    final int _cursorIndexOfEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "isEnabled");
                    final int _cursorIndexOfIsActive = CursorUtil.getColumnIndexOrThrow(_cursor, "isActive");
                    final int _cursorIndexOfIsBlocked = CursorUtil.getColumnIndexOrThrow(_cursor, "isBlocked");
                    final int _cursorIndexOfCircleOwnerId = CursorUtil.getColumnIndexOrThrow(_cursor, "circleOwnerId");
                    final int _cursorIndexOfCircleId = CursorUtil.getColumnIndexOrThrow(_cursor, "circleId");
                    final int _cursorIndexOfCirclePaymentMethodName = CursorUtil.getColumnIndexOrThrow(_cursor, "circlePaymentMethodName");
                    final int _cursorIndexOfOwnerWalletType = CursorUtil.getColumnIndexOrThrow(_cursor, "ownerWalletType");
                    final int _cursorIndexOfIsMaintenance = CursorUtil.getColumnIndexOrThrow(_cursor, "isMaintenance");
                    final List<Wallet> _result = new ArrayList<Wallet>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final Wallet _item;
                        final String _tmpId;
                        _tmpId = _cursor.getString(_cursorIndexOfId);
                        final WalletType _tmpType;
                        final String _tmp_1;
                        if (_cursor.isNull(_cursorIndexOfType)) {
                            _tmp_1 = null;
                        } else {
                            _tmp_1 = _cursor.getString(_cursorIndexOfType);
                        }
                        if (_tmp_1 == null) {
                            _tmpType = null;
                        } else {
                            _tmpType = WalletDaoImpl.this.converters.parseWalletType(_tmp_1);
                        }
                        if (_tmpType == null) {
                            throw new IllegalStateException("Expected NON-NULL 'com.alsaria.zap.model.WalletType', but it was NULL.");
                        }
                        final int _tmpPriority;
                        _tmpPriority = _cursor.getInt(_cursorIndexOfPriority);
                        final Card.StatusEnum _tmpStatus;
                        final String _tmp_2;
                        if (_cursor.isNull(_cursorIndexOfStatus)) {
                            _tmp_2 = null;
                        } else {
                            _tmp_2 = _cursor.getString(_cursorIndexOfStatus);
                        }
                        if (_tmp_2 == null) {
                            _tmpStatus = null;
                        } else {
                            _tmpStatus = WalletDaoImpl.this.converters.parseStatusEnum(_tmp_2);
                        }
                        if (_tmpStatus == null) {
                            throw new IllegalStateException("Expected NON-NULL 'my.setel.client.model.payments.Card.StatusEnum', but it was NULL.");
                        }
                        final BigDecimal _tmpBalance;
                        final Long _tmp_3;
                        if (_cursor.isNull(_cursorIndexOfBalance)) {
                            _tmp_3 = null;
                        } else {
                            _tmp_3 = _cursor.getLong(_cursorIndexOfBalance);
                        }
                        _tmpBalance = WalletDaoImpl.this.converters.centsToDecimal(_tmp_3);
                        final String _tmpSubWalletName;
                        if (_cursor.isNull(_cursorIndexOfSubWalletName)) {
                            _tmpSubWalletName = null;
                        } else {
                            _tmpSubWalletName = _cursor.getString(_cursorIndexOfSubWalletName);
                        }
                        final String _tmpSubWalletIconUrl;
                        if (_cursor.isNull(_cursorIndexOfSubWalletIconUrl)) {
                            _tmpSubWalletIconUrl = null;
                        } else {
                            _tmpSubWalletIconUrl = _cursor.getString(_cursorIndexOfSubWalletIconUrl);
                        }
                        final MultilingualText _tmpSubWalletDescription;
                        final String _tmp_4;
                        if (_cursor.isNull(_cursorIndexOfSubWalletDescription)) {
                            _tmp_4 = null;
                        } else {
                            _tmp_4 = _cursor.getString(_cursorIndexOfSubWalletDescription);
                        }
                        _tmpSubWalletDescription = WalletDaoImpl.this.converters.parseMultilingualText(_tmp_4);
                        final String _tmpCardNumber;
                        if (_cursor.isNull(_cursorIndexOfCardNumber)) {
                            _tmpCardNumber = null;
                        } else {
                            _tmpCardNumber = _cursor.getString(_cursorIndexOfCardNumber);
                        }
                        final String _tmpCardExpiry;
                        if (_cursor.isNull(_cursorIndexOfCardExpiry)) {
                            _tmpCardExpiry = null;
                        } else {
                            _tmpCardExpiry = _cursor.getString(_cursorIndexOfCardExpiry);
                        }
                        final Integer _tmpExpiryMonth;
                        if (_cursor.isNull(_cursorIndexOfExpiryMonth)) {
                            _tmpExpiryMonth = null;
                        } else {
                            _tmpExpiryMonth = _cursor.getInt(_cursorIndexOfExpiryMonth);
                        }
                        final Integer _tmpExpiryYear;
                        if (_cursor.isNull(_cursorIndexOfExpiryYear)) {
                            _tmpExpiryYear = null;
                        } else {
                            _tmpExpiryYear = _cursor.getInt(_cursorIndexOfExpiryYear);
                        }
                        final String _tmpCardLastFour;
                        if (_cursor.isNull(_cursorIndexOfCardLastFour)) {
                            _tmpCardLastFour = null;
                        } else {
                            _tmpCardLastFour = _cursor.getString(_cursorIndexOfCardLastFour);
                        }
                        final String _tmpCardId;
                        if (_cursor.isNull(_cursorIndexOfCardId)) {
                            _tmpCardId = null;
                        } else {
                            _tmpCardId = _cursor.getString(_cursorIndexOfCardId);
                        }
                        final String _tmpScheme;
                        if (_cursor.isNull(_cursorIndexOfScheme)) {
                            _tmpScheme = null;
                        } else {
                            _tmpScheme = _cursor.getString(_cursorIndexOfScheme);
                        }
                        final String _tmpIssuingBank;
                        if (_cursor.isNull(_cursorIndexOfIssuingBank)) {
                            _tmpIssuingBank = null;
                        } else {
                            _tmpIssuingBank = _cursor.getString(_cursorIndexOfIssuingBank);
                        }
                        final String _tmpPaymentType;
                        if (_cursor.isNull(_cursorIndexOfPaymentType)) {
                            _tmpPaymentType = null;
                        } else {
                            _tmpPaymentType = _cursor.getString(_cursorIndexOfPaymentType);
                        }
                        final Card.StatusEnum _tmpCardStatus;
                        final String _tmp_5;
                        if (_cursor.isNull(_cursorIndexOfCardStatus)) {
                            _tmp_5 = null;
                        } else {
                            _tmp_5 = _cursor.getString(_cursorIndexOfCardStatus);
                        }
                        if (_tmp_5 == null) {
                            _tmpCardStatus = null;
                        } else {
                            _tmpCardStatus = WalletDaoImpl.this.converters.parseStatusEnum(_tmp_5);
                        }
                        if (_tmpCardStatus == null) {
                            throw new IllegalStateException("Expected NON-NULL 'my.setel.client.model.payments.Card.StatusEnum', but it was NULL.");
                        }
                        final Card.FleetCardExpirationStatus _tmpFleetCardExpirationStatus;
                        final String _tmp_6;
                        if (_cursor.isNull(_cursorIndexOfFleetCardExpirationStatus)) {
                            _tmp_6 = null;
                        } else {
                            _tmp_6 = _cursor.getString(_cursorIndexOfFleetCardExpirationStatus);
                        }
                        _tmpFleetCardExpirationStatus = WalletDaoImpl.this.converters.parseFleetCardExpirationStatus(_tmp_6);
                        final String _tmpCompanyEmbossName;
                        if (_cursor.isNull(_cursorIndexOfCompanyEmbossName)) {
                            _tmpCompanyEmbossName = null;
                        } else {
                            _tmpCompanyEmbossName = _cursor.getString(_cursorIndexOfCompanyEmbossName);
                        }
                        final String _tmpCardlessSmartpayDisplaySettingType;
                        if (_cursor.isNull(_cursorIndexOfCardlessSmartpayDisplaySettingType)) {
                            _tmpCardlessSmartpayDisplaySettingType = null;
                        } else {
                            _tmpCardlessSmartpayDisplaySettingType = _cursor.getString(_cursorIndexOfCardlessSmartpayDisplaySettingType);
                        }
                        final String _tmpCardlessSmartpayDisplaySettingValue;
                        if (_cursor.isNull(_cursorIndexOfCardlessSmartpayDisplaySettingValue)) {
                            _tmpCardlessSmartpayDisplaySettingValue = null;
                        } else {
                            _tmpCardlessSmartpayDisplaySettingValue = _cursor.getString(_cursorIndexOfCardlessSmartpayDisplaySettingValue);
                        }
                        final BigDecimal _tmpCardlessSmartpayDisplaySettingAmount;
                        final Long _tmp_7;
                        if (_cursor.isNull(_cursorIndexOfCardlessSmartpayDisplaySettingAmount)) {
                            _tmp_7 = null;
                        } else {
                            _tmp_7 = _cursor.getLong(_cursorIndexOfCardlessSmartpayDisplaySettingAmount);
                        }
                        _tmpCardlessSmartpayDisplaySettingAmount = WalletDaoImpl.this.converters.centsToDecimal(_tmp_7);
                        final SmartpayAccountPlan _tmpSmartpayAccountPlan;
                        final String _tmp_8;
                        if (_cursor.isNull(_cursorIndexOfSmartpayAccountPlan)) {
                            _tmp_8 = null;
                        } else {
                            _tmp_8 = _cursor.getString(_cursorIndexOfSmartpayAccountPlan);
                        }
                        _tmpSmartpayAccountPlan = WalletDaoImpl.this.converters.parseSmartpayAccountPlan(_tmp_8);
                        final Boolean _tmpSmartpayAccountOverdue;
                        final Integer _tmp_9;
                        if (_cursor.isNull(_cursorIndexOfSmartpayAccountOverdue)) {
                            _tmp_9 = null;
                        } else {
                            _tmp_9 = _cursor.getInt(_cursorIndexOfSmartpayAccountOverdue);
                        }
                        if (_tmp_9 == null) {
                            _tmpSmartpayAccountOverdue = null;
                        } else {
                            _tmpSmartpayAccountOverdue = _tmp_9 != 0;
                        }
                        final Boolean _tmpIsEnabled;
                        final Integer _tmp_10;
                        if (_cursor.isNull(_cursorIndexOfEnabled)) {
                            _tmp_10 = null;
                        } else {
                            _tmp_10 = _cursor.getInt(_cursorIndexOfEnabled);
                        }
                        if (_tmp_10 == null) {
                            _tmpIsEnabled = null;
                        } else {
                            _tmpIsEnabled = _tmp_10 != 0;
                        }
                        final boolean _tmpIsActive;
                        final int _tmp_11;
                        _tmp_11 = _cursor.getInt(_cursorIndexOfIsActive);
                        _tmpIsActive = _tmp_11 != 0;
                        final boolean _tmpIsBlocked;
                        final int _tmp_12;
                        _tmp_12 = _cursor.getInt(_cursorIndexOfIsBlocked);
                        _tmpIsBlocked = _tmp_12 != 0;
                        final String _tmpCircleOwnerId;
                        if (_cursor.isNull(_cursorIndexOfCircleOwnerId)) {
                            _tmpCircleOwnerId = null;
                        } else {
                            _tmpCircleOwnerId = _cursor.getString(_cursorIndexOfCircleOwnerId);
                        }
                        final String _tmpCircleId;
                        if (_cursor.isNull(_cursorIndexOfCircleId)) {
                            _tmpCircleId = null;
                        } else {
                            _tmpCircleId = _cursor.getString(_cursorIndexOfCircleId);
                        }
                        final String _tmpCirclePaymentMethodName;
                        if (_cursor.isNull(_cursorIndexOfCirclePaymentMethodName)) {
                            _tmpCirclePaymentMethodName = null;
                        } else {
                            _tmpCirclePaymentMethodName = _cursor.getString(_cursorIndexOfCirclePaymentMethodName);
                        }
                        final WalletType _tmpOwnerWalletType;
                        final String _tmp_13;
                        if (_cursor.isNull(_cursorIndexOfOwnerWalletType)) {
                            _tmp_13 = null;
                        } else {
                            _tmp_13 = _cursor.getString(_cursorIndexOfOwnerWalletType);
                        }
                        if (_tmp_13 == null) {
                            _tmpOwnerWalletType = null;
                        } else {
                            _tmpOwnerWalletType = WalletDaoImpl.this.converters.parseWalletType(_tmp_13);
                        }
                        if (_tmpOwnerWalletType == null) {
                            throw new IllegalStateException("Expected NON-NULL 'com.alsaria.zap.model.WalletType', but it was NULL.");
                        }
                        final boolean _tmpIsMaintenance;
                        final int _tmp_14;
                        _tmp_14 = _cursor.getInt(_cursorIndexOfIsMaintenance);
                        _tmpIsMaintenance = _tmp_14 != 0;
                        _item = new Wallet(_tmpId,_tmpType,_tmpPriority,_tmpStatus,_tmpBalance,_tmpSubWalletName,_tmpSubWalletIconUrl,_tmpSubWalletDescription,_tmpCardNumber,_tmpCardExpiry,_tmpExpiryMonth,_tmpExpiryYear,_tmpCardLastFour,_tmpCardId,_tmpScheme,_tmpIssuingBank,_tmpPaymentType,_tmpCardStatus,_tmpFleetCardExpirationStatus,_tmpCompanyEmbossName,_tmpCardlessSmartpayDisplaySettingType,_tmpCardlessSmartpayDisplaySettingValue,_tmpCardlessSmartpayDisplaySettingAmount,_tmpSmartpayAccountPlan,_tmpSmartpayAccountOverdue,_tmpIsEnabled,_tmpIsActive,_tmpIsBlocked,_tmpCircleOwnerId,_tmpCircleId,_tmpCirclePaymentMethodName,_tmpOwnerWalletType,_tmpIsMaintenance);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                    _statement.release();
                }
            }
        }, $completion);
    }

    /**
     * Flow version of getWalletsByType. The type is converted and bound once, when the flow is
     * created.
     */
    @Override
    @NonNull
    public Flow<List<Wallet>> observeWalletsByType(@NonNull final WalletType type) {
        final String _sql = "SELECT * FROM Wallet WHERE type = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        final String _tmp;
        _tmp = this.converters.walletTypeToServerName(type);
        if (_tmp == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, _tmp);
        }
        // Reruns on every Wallet table change and emits a new list each time, including an empty
        // list when the last row of the type is removed.
        return CoroutinesRoom.createFlow(this.database, false, new String[] {"Wallet"}, new Callable<List<Wallet>>() {
            @Override
            @NonNull
            public List<Wallet> call() throws Exception {
                final Cursor _cursor = DBUtil.query(WalletDaoImpl.this.database, _statement, false, null);
                try {
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
                    final int _cursorIndexOfPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "priority");
                    final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
                    final int _cursorIndexOfBalance = CursorUtil.getColumnIndexOrThrow(_cursor, "balance");
                    final int _cursorIndexOfSubWalletName = CursorUtil.getColumnIndexOrThrow(_cursor, "subWalletName");
                    final int _cursorIndexOfSubWalletIconUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "subWalletIconUrl");
                    final int _cursorIndexOfSubWalletDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "subWalletDescription");
                    final int _cursorIndexOfCardNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "cardNumber");
                    final int _cursorIndexOfCardExpiry = CursorUtil.getColumnIndexOrThrow(_cursor, "cardExpiry");
                    final int _cursorIndexOfExpiryMonth = CursorUtil.getColumnIndexOrThrow(_cursor, "expiryMonth");
                    final int _cursorIndexOfExpiryYear = CursorUtil.getColumnIndexOrThrow(_cursor, "expiryYear");
                    final int _cursorIndexOfCardLastFour = CursorUtil.getColumnIndexOrThrow(_cursor, "cardLastFour");
                    final int _cursorIndexOfCardId = CursorUtil.getColumnIndexOrThrow(_cursor, "cardId");
                    final int _cursorIndexOfScheme = CursorUtil.getColumnIndexOrThrow(_cursor, "scheme");
                    final int _cursorIndexOfIssuingBank = CursorUtil.getColumnIndexOrThrow(_cursor, "issuingBank");
                    final int _cursorIndexOfPaymentType = CursorUtil.getColumnIndexOrThrow(_cursor, "paymentType");
                    final int _cursorIndexOfCardStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "cardStatus");
                    final int _cursorIndexOfFleetCardExpirationStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "fleetCardExpirationStatus");
                    final int _cursorIndexOfCompanyEmbossName = CursorUtil.getColumnIndexOrThrow(_cursor, "companyEmbossName");
                    final int _cursorIndexOfCardlessSmartpayDisplaySettingType = CursorUtil.getColumnIndexOrThrow(_cursor, "cardlessSmartpayDisplaySettingType");
                    final int _cursorIndexOfCardlessSmartpayDisplaySettingValue = CursorUtil.getColumnIndexOrThrow(_cursor, "cardlessSmartpayDisplaySettingValue");
                    final int _cursorIndexOfCardlessSmartpayDisplaySettingAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "cardlessSmartpayDisplaySettingAmount");
                    final int _cursorIndexOfSmartpayAccountPlan = CursorUtil.getColumnIndexOrThrow(_cursor, "smartpayAccountPlan");
                    final int _cursorIndexOfSmartpayAccountOverdue = CursorUtil.getColumnIndexOrThrow(_cursor, "smartpayAccountOverdue");
                    final int _cursorIndexOfEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "isEnabled");
                    final int _cursorIndexOfIsActive = CursorUtil.getColumnIndexOrThrow(_cursor, "isActive");
                    final int _cursorIndexOfIsBlocked = CursorUtil.getColumnIndexOrThrow(_cursor, "isBlocked");
                    final int _cursorIndexOfCircleOwnerId = CursorUtil.getColumnIndexOrThrow(_cursor, "circleOwnerId");
                    final int _cursorIndexOfCircleId = CursorUtil.getColumnIndexOrThrow(_cursor, "circleId");
                    final int _cursorIndexOfCirclePaymentMethodName = CursorUtil.getColumnIndexOrThrow(_cursor, "circlePaymentMethodName");
                    final int _cursorIndexOfOwnerWalletType = CursorUtil.getColumnIndexOrThrow(_cursor, "ownerWalletType");
                    final int _cursorIndexOfIsMaintenance = CursorUtil.getColumnIndexOrThrow(_cursor, "isMaintenance");
                    final List<Wallet> _result = new ArrayList<Wallet>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final Wallet _item;
                        final String _tmpId;
                        _tmpId = _cursor.getString(_cursorIndexOfId);
                        final WalletType _tmpType;
                        final String _tmp_1;
                        if (_cursor.isNull(_cursorIndexOfType)) {
                            _tmp_1 = null;
                        } else {
                            _tmp_1 = _cursor.getString(_cursorIndexOfType);
                        }
                        if (_tmp_1 == null) {
                            _tmpType = null;
                        } else {
                            _tmpType = WalletDaoImpl.this.converters.parseWalletType(_tmp_1);
                        }
                        if (_tmpType == null) {
                            throw new IllegalStateException("Expected NON-NULL 'com.alsaria.zap.model.WalletType', but it was NULL.");
                        }
                        final int _tmpPriority;
                        _tmpPriority = _cursor.getInt(_cursorIndexOfPriority);
                        final Card.StatusEnum _tmpStatus;
                        final String _tmp_2;
                        if (_cursor.isNull(_cursorIndexOfStatus)) {
                            _tmp_2 = null;
                        } else {
                            _tmp_2 = _cursor.getString(_cursorIndexOfStatus);
                        }
                        if (_tmp_2 == null) {
                            _tmpStatus = null;
                        } else {
                            _tmpStatus = WalletDaoImpl.this.converters.parseStatusEnum(_tmp_2);
                        }
                        if (_tmpStatus == null) {
                            throw new IllegalStateException("Expected NON-NULL 'my.setel.client.model.payments.Card.StatusEnum', but it was NULL.");
                        }
                        final BigDecimal _tmpBalance;
                        final Long _tmp_3;
                        if (_cursor.isNull(_cursorIndexOfBalance)) {
                            _tmp_3 = null;
                        } else {
                            _tmp_3 = _cursor.getLong(_cursorIndexOfBalance);
                        }
                        _tmpBalance = WalletDaoImpl.this.converters.centsToDecimal(_tmp_3);
                        final String _tmpSubWalletName;
                        if (_cursor.isNull(_cursorIndexOfSubWalletName)) {
                            _tmpSubWalletName = null;
                        } else {
                            _tmpSubWalletName = _cursor.getString(_cursorIndexOfSubWalletName);
                        }
                        final String _tmpSubWalletIconUrl;
                        if (_cursor.isNull(_cursorIndexOfSubWalletIconUrl)) {
                            _tmpSubWalletIconUrl = null;
                        } else {
                            _tmpSubWalletIconUrl = _cursor.getString(_cursorIndexOfSubWalletIconUrl);
                        }
                        final MultilingualText _tmpSubWalletDescription;
                        final String _tmp_4;
                        if (_cursor.isNull(_cursorIndexOfSubWalletDescription)) {
                            _tmp_4 = null;
                        } else {
                            _tmp_4 = _cursor.getString(_cursorIndexOfSubWalletDescription);
                        }
                        _tmpSubWalletDescription = WalletDaoImpl.this.converters.parseMultilingualText(_tmp_4);
                        final String _tmpCardNumber;
                        if (_cursor.isNull(_cursorIndexOfCardNumber)) {
                            _tmpCardNumber = null;
                        } else {
                            _tmpCardNumber = _cursor.getString(_cursorIndexOfCardNumber);
                        }
                        final String _tmpCardExpiry;
                        if (_cursor.isNull(_cursorIndexOfCardExpiry)) {
                            _tmpCardExpiry = null;
                        } else {
                            _tmpCardExpiry = _cursor.getString(_cursorIndexOfCardExpiry);
                        }
                        final Integer _tmpExpiryMonth;
                        if (_cursor.isNull(_cursorIndexOfExpiryMonth)) {
                            _tmpExpiryMonth = null;
                        } else {
                            _tmpExpiryMonth = _cursor.getInt(_cursorIndexOfExpiryMonth);
                        }
                        final Integer _tmpExpiryYear;
                        if (_cursor.isNull(_cursorIndexOfExpiryYear)) {
                            _tmpExpiryYear = null;
                        } else {
                            _tmpExpiryYear = _cursor.getInt(_cursorIndexOfExpiryYear);
                        }
                        final String _tmpCardLastFour;
                        if (_cursor.isNull(_cursorIndexOfCardLastFour)) {
                            _tmpCardLastFour = null;
                        } else {
                            _tmpCardLastFour = _cursor.getString(_cursorIndexOfCardLastFour);
                        }
                        final String _tmpCardId;
                        if (_cursor.isNull(_cursorIndexOfCardId)) {
                            _tmpCardId = null;
                        } else {
                            _tmpCardId = _cursor.getString(_cursorIndexOfCardId);
                        }
                        final String _tmpScheme;
                        if (_cursor.isNull(_cursorIndexOfScheme)) {
                            _tmpScheme = null;
                        } else {
                            _tmpScheme = _cursor.getString(_cursorIndexOfScheme);
                        }
                        final String _tmpIssuingBank;
                        if (_cursor.isNull(_cursorIndexOfIssuingBank)) {
                            _tmpIssuingBank = null;
                        } else {
                            _tmpIssuingBank = _cursor.getString(_cursorIndexOfIssuingBank);
                        }
                        final String _tmpPaymentType;
                        if (_cursor.isNull(_cursorIndexOfPaymentType)) {
                            _tmpPaymentType = null;
                        } else {
                            _tmpPaymentType = _cursor.getString(_cursorIndexOfPaymentType);
                        }
                        final Card.StatusEnum _tmpCardStatus;
                        final String _tmp_5;
                        if (_cursor.isNull(_cursorIndexOfCardStatus)) {
                            _tmp_5 = null;
                        } else {
                            _tmp_5 = _cursor.getString(_cursorIndexOfCardStatus);
                        }
                        if (_tmp_5 == null) {
                            _tmpCardStatus = null;
                        } else {
                            _tmpCardStatus = WalletDaoImpl.this.converters.parseStatusEnum(_tmp_5);
                        }
                        if (_tmpCardStatus == null) {
                            throw new IllegalStateException("Expected NON-NULL 'my.setel.client.model.payments.Card.StatusEnum', but it was NULL.");
                        }
                        final Card.FleetCardExpirationStatus _tmpFleetCardExpirationStatus;
                        final String _tmp_6;
                        if (_cursor.isNull(_cursorIndexOfFleetCardExpirationStatus)) {
                            _tmp_6 = null;
                        } else {
                            _tmp_6 = _cursor.getString(_cursorIndexOfFleetCardExpirationStatus);
                        }
                        _tmpFleetCardExpirationStatus = WalletDaoImpl.this.converters.parseFleetCardExpirationStatus(_tmp_6);
                        final String _tmpCompanyEmbossName;
                        if (_cursor.isNull(_cursorIndexOfCompanyEmbossName)) {
                            _tmpCompanyEmbossName = null;
                        } else {
                            _tmpCompanyEmbossName = _cursor.getString(_cursorIndexOfCompanyEmbossName);
                        }
                        final String _tmpCardlessSmartpayDisplaySettingType;
                        if (_cursor.isNull(_cursorIndexOfCardlessSmartpayDisplaySettingType)) {
                            _tmpCardlessSmartpayDisplaySettingType = null;
                        } else {
                            _tmpCardlessSmartpayDisplaySettingType = _cursor.getString(_cursorIndexOfCardlessSmartpayDisplaySettingType);
                        }
                        final String _tmpCardlessSmartpayDisplaySettingValue;
                        if (_cursor.isNull(_cursorIndexOfCardlessSmartpayDisplaySettingValue)) {
                            _tmpCardlessSmartpayDisplaySettingValue = null;
                        } else {
                            _tmpCardlessSmartpayDisplaySettingValue = _cursor.getString(_cursorIndexOfCardlessSmartpayDisplaySettingValue);
                        }
                        final BigDecimal _tmpCardlessSmartpayDisplaySettingAmount;
                        final Long _tmp_7;
                        if (_cursor.isNull(_cursorIndexOfCardlessSmartpayDisplaySettingAmount)) {
                            _tmp_7 = null;
                        } else {
                            _tmp_7 = _cursor.getLong(_cursorIndexOfCardlessSmartpayDisplaySettingAmount);
                        }
                        _tmpCardlessSmartpayDisplaySettingAmount = WalletDaoImpl.this.converters.centsToDecimal(_tmp_7);
                        final SmartpayAccountPlan _tmpSmartpayAccountPlan;
                        final String _tmp_8;
                        if (_cursor.isNull(_cursorIndexOfSmartpayAccountPlan)) {
                            _tmp_8 = null;
                        } else {
                            _tmp_8 = _cursor.getString(_cursorIndexOfSmartpayAccountPlan);
                        }
                        _tmpSmartpayAccountPlan = WalletDaoImpl.this.converters.parseSmartpayAccountPlan(_tmp_8);
                        final Boolean _tmpSmartpayAccountOverdue;
                        final Integer _tmp_9;
                        if (_cursor.isNull(_cursorIndexOfSmartpayAccountOverdue)) {
                            _tmp_9 = null;
                        } else {
                            _tmp_9 = _cursor.getInt(_cursorIndexOfSmartpayAccountOverdue);
                        }
                        if (_tmp_9 == null) {
                            _tmpSmartpayAccountOverdue = null;
                        } else {
                            _tmpSmartpayAccountOverdue = _tmp_9 != 0;
                        }
                        final Boolean _tmpIsEnabled;
                        final Integer _tmp_10;
                        if (_cursor.isNull(_cursorIndexOfEnabled)) {
                            _tmp_10 = null;
                        } else {
                            _tmp_10 = _cursor.getInt(_cursorIndexOfEnabled);
                        }
                        if (_tmp_10 == null) {
                            _tmpIsEnabled = null;
                        } else {
                            _tmpIsEnabled = _tmp_10 != 0;
                        }
                        final boolean _tmpIsActive;
                        final int _tmp_11;
                        _tmp_11 = _cursor.getInt(_cursorIndexOfIsActive);
                        _tmpIsActive = _tmp_11 != 0;
                        final boolean _tmpIsBlocked;
                        final int _tmp_12;
                        _tmp_12 = _cursor.getInt(_cursorIndexOfIsBlocked);
                        _tmpIsBlocked = _tmp_12 != 0;
                        final String _tmpCircleOwnerId;
                        if (_cursor.isNull(_cursorIndexOfCircleOwnerId)) {
                            _tmpCircleOwnerId = null;
                        } else {
                            _tmpCircleOwnerId = _cursor.getString(_cursorIndexOfCircleOwnerId);
                        }
                        final String _tmpCircleId;
                        if (_cursor.isNull(_cursorIndexOfCircleId)) {
                            _tmpCircleId = null;
                        } else {
                            _tmpCircleId = _cursor.getString(_cursorIndexOfCircleId);
                        }
                        final String _tmpCirclePaymentMethodName;
                        if (_cursor.isNull(_cursorIndexOfCirclePaymentMethodName)) {
                            _tmpCirclePaymentMethodName = null;
                        } else {
                            _tmpCirclePaymentMethodName = _cursor.getString(_cursorIndexOfCirclePaymentMethodName);
                        }
                        final WalletType _tmpOwnerWalletType;
                        final String _tmp_13;
                        if (_cursor.isNull(_cursorIndexOfOwnerWalletType)) {
                            _tmp_13 = null;
                        } else {
                            _tmp_13 = _cursor.getString(_cursorIndexOfOwnerWalletType);
                        }
                        if (_tmp_13 == null) {
                            _tmpOwnerWalletType = null;
                        } else {
                            _tmpOwnerWalletType = WalletDaoImpl.this.converters.parseWalletType(_tmp_13);
                        }
                        if (_tmpOwnerWalletType == null) {
                            throw new IllegalStateException("Expected NON-NULL 'com.alsaria.zap.model.WalletType', but it was NULL.");
                        }
                        final boolean _tmpIsMaintenance;
                        final int _tmp_14;
                        _tmp_14 = _cursor.getInt(_cursorIndexOfIsMaintenance);
                        _tmpIsMaintenance = _tmp_14 != 0;
                        _item = new Wallet(_tmpId,_tmpType,_tmpPriority,_tmpStatus,_tmpBalance,_tmpSubWalletName,_tmpSubWalletIconUrl,_tmpSubWalletDescription,_tmpCardNumber,_tmpCardExpiry,_tmpExpiryMonth,_tmpExpiryYear,_tmpCardLastFour,_tmpCardId,_tmpScheme,_tmpIssuingBank,_tmpPaymentType,_tmpCardStatus,_tmpFleetCardExpirationStatus,_tmpCompanyEmbossName,_tmpCardlessSmartpayDisplaySettingType,_tmpCardlessSmartpayDisplaySettingValue,_tmpCardlessSmartpayDisplaySettingAmount,_tmpSmartpayAccountPlan,_tmpSmartpayAccountOverdue,_tmpIsEnabled,_tmpIsActive,_tmpIsBlocked,_tmpCircleOwnerId,_tmpCircleId,_tmpCirclePaymentMethodName,_tmpOwnerWalletType,_tmpIsMaintenance);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }

    /**
     * Suspending counterpart of update, using the same ABORT adapter on the transaction executor.
     */
    @Override
    public Object updateSuspend(final Wallet entity, final Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                database.beginTransaction();
                try {
                    // A Wallet whose id is not stored updates nothing, and the call still
                    // completes with Unit.
                    updateOrAbortAdapter.handle(entity);
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                }
            }
        }, $completion);
    }

    /**
     * Suspending counterpart of delete that matches only on the Wallet's id.
     */
    @Override
    public Object deleteSuspend(final Wallet entity, final Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                database.beginTransaction();
                try {
                    // Binds the id and deletes at most the rows with that exact id; a missing id
                    // is not an error.
                    deleteAdapter.handle(entity);
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                }
            }
        }, $completion);
    }
}
