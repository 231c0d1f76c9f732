/*
 * Stores and reads PaymentTransaction rows in a single SQLite table through Room, implementing the
 * abstract TransactionDao. The constructor builds the statement adapters once. Each write method
 * then runs one of them, or a statement it assembles on the fly, inside a database transaction,
 * either blocking on the caller's thread or suspended through CoroutinesRoom. Reads return Flows
 * that re-run their query whenever the PaymentTransaction table changes, or a PagingSource that
 * loads the table in pages. Writers and readers share one fixed 60-column layout and the same
 * converter objects, so adding, dropping or moving a column means changing the SQL text, every
 * bind method and every cursor-reading block together.
 */
package com.alsaria.zap.db;

import android.database.Cursor;

import androidx.paging.PagingSource;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.paging.LimitOffsetPagingSource;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.model.PaymentTransaction;

import com.alsaria.zap.db.converter.PaymentConverters;
import com.alsaria.zap.model.launchdarkly.MultilingualText;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

import my.setel.client.model.payments.Flags;
import my.setel.client.model.payments.IndexTransactionsDto.ParkingType;
import my.setel.client.model.payments.IndexTransactionsDto.ReferenceType;
import my.setel.client.model.payments.PaymentMethodData;
import my.setel.client.model.payments.RefundRelatedTransactionDto;
import my.setel.client.model.payments.SubMerchant;
import my.setel.client.model.payments.TransactionDto.DuitNowTransferType;
import my.setel.client.model.payments.TransactionDto.StatusEnum;
import my.setel.client.model.payments.TransactionDto.TypeEnum;

/**
 * Holds the database handle, four entity adapters, two shared statements and two converter objects
 * as final fields, all set up in the constructor, so one instance serves every call. Writes bind
 * values by position into fixed column lists, while reads look columns up by name. Both sides stay
 * correct only while the column lists in the SQL strings and the numeric bind indices agree.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class PaymentTransactionDaoImpl extends TransactionDao {
  // The database every adapter, statement and Flow here is tied to. Transactions begin and end on
  // it. Its invalidation tracker is what makes the Flows and the paging source notice writes to
  // the PaymentTransaction table.
  private final RoomDatabase __db;

  // Writes whole entities with INSERT OR REPLACE, and insertSuspend, insert and insertAllSuspend
  // all go through it. An entity that clashes with a stored row on a unique constraint therefore
  // replaces that row instead of making the insert fail.
  private final EntityInsertionAdapter<PaymentTransaction> __insertionAdapterOfPaymentTransaction;

  // Deletes rows by id; delete and deleteSuspend pass it a whole entity, but only the id is taken
  // from it.
  private final EntityDeletionOrUpdateAdapter<PaymentTransaction> __deletionAdapterOfPaymentTransaction;

  private final EntityDeletionOrUpdateAdapter<PaymentTransaction> __updateAdapterOfPaymentTransaction;

  // Rewrites every column of the row whose id matches, using UPDATE OR ABORT; update and
  // updateSuspend use it, so a constraint clash throws and the surrounding transaction is rolled
  // back rather than committed.
  private final EntityDeletionOrUpdateAdapter<PaymentTransaction> __abortUpdateAdapterOfPaymentTransaction;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  private final SharedSQLiteStatement __preparedStmtOfDeleteById;

  // Turns the Date fields createdAt and expiryDate into the Long values stored in their columns,
  // and back again on read. The same instance serves writing and reading, so both directions use
  // one mapping.
  private final DateConverter __dateConverter = new DateConverter();

  // Converts status, type, reference and parking types and the nested objects (related refunds,
  // translations, payment method data, flags, sub-merchant) to and from text columns. For the
  // optional ones, a null returned by a converter is written as SQL NULL.
  private final PaymentConverters __converters = new PaymentConverters();

  // Creates every adapter and shared statement against the given database up front. Each one only
  // supplies its SQL text and, where needed, a bind method; Room prepares the statements when they
  // are first needed. Nothing touches the database until one of the DAO methods below runs.
  public PaymentTransactionDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    // Insert adapter. The column list in createQuery and the index used by each bind call must
    // stay in the same order, because binding is purely positional: shifting one index would store
    // a value in a neighbouring column without any error.
    this.__insertionAdapterOfPaymentTransaction = new EntityInsertionAdapter<PaymentTransaction>(__db) {
      @Override
      protected String createQuery() {
        // Sixty column names and sixty placeholders. Under OR REPLACE, SQLite deletes a row that
        // collides with this one on a unique constraint and then writes the new row. A transaction
        // fetched again from the server can therefore be saved without first checking whether it
        // exists.
        return "INSERT OR REPLACE INTO `PaymentTransaction` (`id`,`walletId`,`accountId`,`amount`,`status`,`type`,`createdAt`,`orderId`,`subtype`,`descriptor`,`stationId`,`stationName`,`creditCardSchema`,`creditCardLastFourDigits`,`walletBalance`,`referenceType`,`kipleTransactionId`,`expiryDate`,`voucherCode`,`paymentMethod`,`paymentSubmethod`,`relatedTransactions`,`isFilter`,`referenceId`,`merchantName`,`subMerchantName`,`locationName`,`streetParkingReceiptSuffix`,`parkingType`,`serviceTypeName`,`serviceTypeNameTranslation`,`circleId`,`circleOwnerId`,`partnerOrderId`,`posType`,`isMesra`,`storeName`,`paymentMethodData`,`flags`,`subMerchant`,`smartpayAutoTopUp`,`userId`,`topupTimeout`,`isTransactionReQuery`,`isDunningInProgress`,`isDunningTransaction`,`campaignName`,`isRefunded`,`isPartiallyRefunded`,`recipientName`,`recipientId`,`subRecipientName`,`subRecipientId`,`transferType`,`transactionUid`,`subSenderName`,`subSenderId`,`dealName`,`setelFeeAmount`,`setelFeePercent`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Fills placeholders 1 to 60 from the entity in column order. Optional text fields follow
      // one pattern: null binds NULL, anything else binds the text. Booleans become 1 or 0, and
      // converted fields go through the shared converters first.
      @Override
      protected void bind(SupportSQLiteStatement statement, PaymentTransaction entity) {
        // The id, accountId, amount, status and type columns are bound with no null branch, unlike
        // the optional columns, so the entity must supply all five.
        statement.bindString(1, entity.getId());
        // Typical optional column: each of these indices is bound on every call, either with the
        // text or explicitly with NULL.
        if (entity.getWalletId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getWalletId());
        }
        // accountId and amount are written as plain text with no null branch. The read side also
        // takes them with getString and no isNull check.
        statement.bindString(3, entity.getAccountId());
        statement.bindString(4, entity.getAmount());
        // Status and type are stored as the text the converters produce. Queries below compare
        // that text: the literal 'UNKNOWN' in getAllTransactions, and the IN lists built with
        // typeToString. Changing what typeToString returns changes which rows those queries match.
        statement.bindString(5, __converters.statusToString(entity.getStatus()));
        statement.bindString(6, __converters.typeToString(entity.getType()));
        // createdAt goes through DateConverter into a Long, and a null result is written as NULL.
        // Every query below, however, throws IllegalStateException when it reads a NULL createdAt
        // back, so such a row can be stored but not read.
        final Long _tmp = __dateConverter.toTimestamp(entity.getCreatedAt());
        if (_tmp == null) {
          statement.bindNull(7);
        } else {
          statement.bindLong(7, _tmp);
        }
        if (entity.getOrderId() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getOrderId());
        }
        if (entity.getSubtype() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.getSubtype());
        }
        if (entity.getDescriptor() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, entity.getDescriptor());
        }
        if (entity.getStationId() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, entity.getStationId());
        }
        if (entity.getStationName() == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, entity.getStationName());
        }
        if (entity.getCreditCardSchema() == null) {
          statement.bindNull(13);
        } else {
          statement.bindString(13, entity.getCreditCardSchema());
        }
        if (entity.getCreditCardLastFourDigits() == null) {
          statement.bindNull(14);
        } else {
          statement.bindString(14, entity.getCreditCardLastFourDigits());
        }
        if (entity.getWalletBalance() == null) {
          statement.bindNull(15);
        } else {
          statement.bindString(15, entity.getWalletBalance());
        }
        // For converted optional columns the null check is applied to the converter's result, not
        // to the field, so whenever the converter returns null the column receives NULL.
        final String _tmp_1 = __converters.referenceTypeToString(entity.getReferenceType());
        if (_tmp_1 == null) {
          statement.bindNull(16);
        } else {
          statement.bindString(16, _tmp_1);
        }
        if (entity.getKipleTransactionId() == null) {
          statement.bindNull(17);
        } else {
          statement.bindString(17, entity.getKipleTransactionId());
        }
        // expiryDate is stored the same way as createdAt but stays optional on read: no check
        // follows its conversion back to a Date.
        final Long _tmp_2 = __dateConverter.toTimestamp(entity.getExpiryDate());
        if (_tmp_2 == null) {
          statement.bindNull(18);
        } else {
          statement.bindLong(18, _tmp_2);
        }
        if (entity.getVoucherCode() == null) {
          statement.bindNull(19);
        } else {
          statement.bindString(19, entity.getVoucherCode());
        }
        if (entity.getPaymentMethod() == null) {
          statement.bindNull(20);
        } else {
          statement.bindString(20, entity.getPaymentMethod());
        }
        if (entity.getPaymentSubmethod() == null) {
          statement.bindNull(21);
        } else {
          statement.bindString(21, entity.getPaymentSubmethod());
        }
        // The list of related refund transactions is packed into one text column by the converter
        // and unpacked again on read. Its contents are not visible to SQL, so the queries here
        // cannot filter on them.
        final String _tmp_3 = __converters.refundRelatedTransactionListToString(entity.getRelatedTransactions());
        if (_tmp_3 == null) {
          statement.bindNull(22);
        } else {
          statement.bindString(22, _tmp_3);
        }
        // Primitive boolean: true is stored as 1 and false as 0. This column is what the queries
        // split on: the latest-five Flow reads isFilter = 0, the paged list reads isFilter = 1,
        // and the two delete-by-type methods take the value as an argument.
        final int _tmp_4 = entity.isFilter() ? 1 : 0;
        statement.bindLong(23, _tmp_4);
        if (entity.getReferenceId() == null) {
          statement.bindNull(24);
        } else {
          statement.bindString(24, entity.getReferenceId());
        }
        if (entity.getMerchantName() == null) {
          statement.bindNull(25);
        } else {
          statement.bindString(25, entity.getMerchantName());
        }
        if (entity.getSubMerchantName() == null) {
          statement.bindNull(26);
        } else {
          statement.bindString(26, entity.getSubMerchantName());
        }
        if (entity.getLocationName() == null) {
          statement.bindNull(27);
        } else {
          statement.bindString(27, entity.getLocationName());
        }
        if (entity.getStreetParkingReceiptSuffix() == null) {
          statement.bindNull(28);
        } else {
          statement.bindString(28, entity.getStreetParkingReceiptSuffix());
        }
        // Parking type is converted to text. When the converter returns null, for example for an
        // absent value, the column gets NULL.
        final String _tmp_5 = __converters.parkingTypeToString(entity.getParkingType());
        if (_tmp_5 == null) {
          statement.bindNull(29);
        } else {
          statement.bindString(29, _tmp_5);
        }
        if (entity.getServiceTypeName() == null) {
          statement.bindNull(30);
        } else {
          statement.bindString(30, entity.getServiceTypeName());
        }
        // The translation object is turned into a single text value like the other nested objects.
        // It is rebuilt by toMultilingualText on read.
        final String _tmp_6 = __converters.multilingualTextToString(entity.getServiceTypeNameTranslation());
        if (_tmp_6 == null) {
          statement.bindNull(31);
        } else {
          statement.bindString(31, _tmp_6);
        }
        if (entity.getCircleId() == null) {
          statement.bindNull(32);
        } else {
          statement.bindString(32, entity.getCircleId());
        }
        if (entity.getCircleOwnerId() == null) {
          statement.bindNull(33);
        } else {
          statement.bindString(33, entity.getCircleOwnerId());
        }
        if (entity.getPartnerOrderId() == null) {
          statement.bindNull(34);
        } else {
          statement.bindString(34, entity.getPartnerOrderId());
        }
        if (entity.getPosType() == null) {
          statement.bindNull(35);
        } else {
          statement.bindString(35, entity.getPosType());
        }
        // Another primitive boolean, stored as 1 or 0. It has no NULL state, unlike the Boolean
        // objects at indices 41 and 44 to 46.
        final int _tmp_7 = entity.isMesra() ? 1 : 0;
        statement.bindLong(36, _tmp_7);
        if (entity.getStoreName() == null) {
          statement.bindNull(37);
        } else {
          statement.bindString(37, entity.getStoreName());
        }
        // Payment method data, flags and sub-merchant are each serialized by their own converter.
        // A null result from any of them writes NULL at indices 38, 39 and 40 respectively.
        final String _tmp_8 = __converters.paymentMethodDataToString(entity.getPaymentMethodData());
        if (_tmp_8 == null) {
          statement.bindNull(38);
        } else {
          statement.bindString(38, _tmp_8);
        }
        final String _tmp_9 = __converters.flagsToString(entity.getFlags());
        if (_tmp_9 == null) {
          statement.bindNull(39);
        } else {
          statement.bindString(39, _tmp_9);
        }
        final String _tmp_10 = __converters.subMerchantToString(entity.getSubMerchant());
        if (_tmp_10 == null) {
          statement.bindNull(40);
        } else {
          statement.bindString(40, _tmp_10);
        }
        // A nullable Boolean has three states: null stays NULL, true becomes 1 and false becomes
        // 0. The temporary Integer carries the null state to the bind step. Reads map it back the
        // same way, so a null survives a round trip.
        final Integer _tmp_11;
        if (entity.getSmartpayAutoTopUp() == null) {
          _tmp_11 = null;
        } else {
          _tmp_11 = entity.getSmartpayAutoTopUp() ? 1 : 0;
        }
        if (_tmp_11 == null) {
          statement.bindNull(41);
        } else {
          statement.bindLong(41, _tmp_11);
        }
        if (entity.getUserId() == null) {
          statement.bindNull(42);
        } else {
          statement.bindString(42, entity.getUserId());
        }
        // The nullable Integer is widened to a long for bindLong when present, and read back later
        // with getInt into an Integer, so null and numbers both round-trip.
        if (entity.getTopupTimeout() == null) {
          statement.bindNull(43);
        } else {
          statement.bindLong(43, entity.getTopupTimeout());
        }
        final Integer _tmp_12;
        // Indices 44, 45 and 46 repeat the three-state Boolean pattern of index 41: null, 1 or 0.
        if (entity.isTransactionReQuery() == null) {
          _tmp_12 = null;
        } else {
          _tmp_12 = entity.isTransactionReQuery() ? 1 : 0;
        }
        if (_tmp_12 == null) {
          statement.bindNull(44);
        } else {
          statement.bindLong(44, _tmp_12);
        }
        final Integer _tmp_13;
        if (entity.isDunningInProgress() == null) {
          _tmp_13 = null;
        } else {
          _tmp_13 = entity.isDunningInProgress() ? 1 : 0;
        }
        if (_tmp_13 == null) {
          statement.bindNull(45);
        } else {
          statement.bindLong(45, _tmp_13);
        }
        final Integer _tmp_14;
        if (entity.isDunningTransaction() == null) {
          _tmp_14 = null;
        } else {
          _tmp_14 = entity.isDunningTransaction() ? 1 : 0;
        }
        if (_tmp_14 == null) {
          statement.bindNull(46);
        } else {
          statement.bindLong(46, _tmp_14);
        }
        if (entity.getCampaignName() == null) {
          statement.bindNull(47);
        } else {
          statement.bindString(47, entity.getCampaignName());
        }
        // isRefunded and isPartiallyRefunded are primitive booleans, always written as 1 or 0,
        // never NULL.
        final int _tmp_15 = entity.isRefunded() ? 1 : 0;
        statement.bindLong(48, _tmp_15);
        final int _tmp_16 = entity.isPartiallyRefunded() ? 1 : 0;
        statement.bindLong(49, _tmp_16);
        if (entity.getRecipientName() == null) {
          statement.bindNull(50);
        } else {
          statement.bindString(50, entity.getRecipientName());
        }
        if (entity.getRecipientId() == null) {
          statement.bindNull(51);
        } else {
          statement.bindString(51, entity.getRecipientId());
        }
        if (entity.getSubRecipientName() == null) {
          statement.bindNull(52);
        } else {
          statement.bindString(52, entity.getSubRecipientName());
        }
        if (entity.getSubRecipientId() == null) {
          statement.bindNull(53);
        } else {
          statement.bindString(53, entity.getSubRecipientId());
        }
        // The transfer type is checked for null before the private helper runs, because a Java
        // switch on a null enum reference throws NullPointerException.
        if (entity.getTransferType() == null) {
          statement.bindNull(54);
        } else {
          // The helper turns the constant into its stored text, for example PROXY into "PROXY". A
          // constant it has no case for throws, which aborts the whole write.
          statement.bindString(54, duitNowTransferTypeToString(entity.getTransferType()));
        }
        if (entity.getTransactionUid() == null) {
          statement.bindNull(55);
        } else {
          statement.bindString(55, entity.getTransactionUid());
        }
        if (entity.getSubSenderName() == null) {
          statement.bindNull(56);
        } else {
          statement.bindString(56, entity.getSubSenderName());
        }
        if (entity.getSubSenderId() == null) {
          statement.bindNull(57);
        } else {
          statement.bindString(57, entity.getSubSenderId());
        }
        if (entity.getDealName() == null) {
          statement.bindNull(58);
        } else {
          statement.bindString(58, entity.getDealName());
        }
        if (entity.getSetelFeeAmount() == null) {
          statement.bindNull(59);
        } else {
          statement.bindString(59, entity.getSetelFeeAmount());
        }
        // Index 60 is the last column. A new column has to be added to the column list, to the
        // placeholder list and as a new bind here. In the update statements, the WHERE placeholder
        // index then moves up by one as well.
        if (entity.getSetelFeePercent() == null) {
          statement.bindNull(60);
        } else {
          statement.bindString(60, entity.getSetelFeePercent());
        }
      }
    };
    // Delete adapter. It binds only the id, so any entity carrying the right id removes the stored
    // row, whatever its other fields hold. An id with no row deletes nothing and raises no error.
    this.__deletionAdapterOfPaymentTransaction = new EntityDeletionOrUpdateAdapter<PaymentTransaction>(__db) {
      @Override
      protected String createQuery() {
        return "DELETE FROM `PaymentTransaction` WHERE `id` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement statement, PaymentTransaction entity) {
        // The id is bound with no null branch, the same as in the insert binding.
        statement.bindString(1, entity.getId());
      }
    };
    this.__updateAdapterOfPaymentTransaction = new EntityDeletionOrUpdateAdapter<PaymentTransaction>(__db) {
      @Override
      protected String createQuery() {
        return "UPDATE OR REPLACE `PaymentTransaction` SET `id` = ?,`walletId` = ?,`accountId` = ?,`amount` = ?,`status` = ?,`type` = ?,`createdAt` = ?,`orderId` = ?,`subtype` = ?,`descriptor` = ?,`stationId` = ?,`stationName` = ?,`creditCardSchema` = ?,`creditCardLastFourDigits` = ?,`walletBalance` = ?,`referenceType` = ?,`kipleTransactionId` = ?,`expiryDate` = ?,`voucherCode` = ?,`paymentMethod` = ?,`paymentSubmethod` = ?,`relatedTransactions` = ?,`isFilter` = ?,`referenceId` = ?,`merchantName` = ?,`subMerchantName` = ?,`locationName` = ?,`streetParkingReceiptSuffix` = ?,`parkingType` = ?,`serviceTypeName` = ?,`serviceTypeNameTranslation` = ?,`circleId` = ?,`circleOwnerId` = ?,`partnerOrderId` = ?,`posType` = ?,`isMesra` = ?,`storeName` = ?,`paymentMethodData` = ?,`flags` = ?,`subMerchant` = ?,`smartpayAutoTopUp` = ?,`userId` = ?,`topupTimeout` = ?,`isTransactionReQuery` = ?,`isDunningInProgress` = ?,`isDunningTransaction` = ?,`campaignName` = ?,`isRefunded` = ?,`isPartiallyRefunded` = ?,`recipientName` = ?,`recipientId` = ?,`subRecipientName` = ?,`subRecipientId` = ?,`transferType` = ?,`transactionUid` = ?,`subSenderName` = ?,`subSenderId` = ?,`dealName` = ?,`setelFeeAmount` = ?,`setelFeePercent` = ? WHERE `id` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement statement, PaymentTransaction entity) {
        statement.bindString(1, entity.getId());
        if (entity.getWalletId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getWalletId());
        }
        statement.bindString(3, entity.getAccountId());
        statement.bindString(4, entity.getAmount());
        statement.bindString(5, __converters.statusToString(entity.getStatus()));
        statement.bindString(6, __converters.typeToString(entity.getType()));
        final Long _tmp = __dateConverter.toTimestamp(entity.getCreatedAt());
        if (_tmp == null) {
          statement.bindNull(7);
        } else {
          statement.bindLong(7, _tmp);
        }
        if (entity.getOrderId() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getOrderId());
        }
        if (entity.getSubtype() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.getSubtype());
        }
        if (entity.getDescriptor() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, entity.getDescriptor());
        }
        if (entity.getStationId() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, entity.getStationId());
        }
        if (entity.getStationName() == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, entity.getStationName());
        }
        if (entity.getCreditCardSchema() == null) {
          statement.bindNull(13);
        } else {
          statement.bindString(13, entity.getCreditCardSchema());
        }
        if (entity.getCreditCardLastFourDigits() == null) {
          statement.bindNull(14);
        } else {
          statement.bindString(14, entity.getCreditCardLastFourDigits());
        }
        if (entity.getWalletBalance() == null) {
          statement.bindNull(15);
        } else {
          statement.bindString(15, entity.getWalletBalance());
        }
        final String _tmp_1 = __converters.referenceTypeToString(entity.getReferenceType());
        if (_tmp_1 == null) {
          statement.bindNull(16);
        } else {
          statement.bindString(16, _tmp_1);
        }
        if (entity.getKipleTransactionId() == null) {
          statement.bindNull(17);
        } else {
          statement.bindString(17, entity.getKipleTransactionId());
        }
        final Long _tmp_2 = __dateConverter.toTimestamp(entity.getExpiryDate());
        if (_tmp_2 == null) {
          statement.bindNull(18);
        } else {
          statement.bindLong(18, _tmp_2);
        }
        if (entity.getVoucherCode() == null) {
          statement.bindNull(19);
        } else {
          statement.bindString(19, entity.getVoucherCode());
        }
        if (entity.getPaymentMethod() == null) {
          statement.bindNull(20);
        } else {
          statement.bindString(20, entity.getPaymentMethod());
        }
        if (entity.getPaymentSubmethod() == null) {
          statement.bindNull(21);
        } else {
          statement.bindString(21, entity.getPaymentSubmethod());
        }
        final String _tmp_3 = __converters.refundRelatedTransactionListToString(entity.getRelatedTransactions());
        if (_tmp_3 == null) {
          statement.bindNull(22);
        } else {
          statement.bindString(22, _tmp_3);
        }
        final int _tmp_4 = entity.isFilter() ? 1 : 0;
        statement.bindLong(23, _tmp_4);
        if (entity.getReferenceId() == null) {
          statement.bindNull(24);
        } else {
          statement.bindString(24, entity.getReferenceId());
        }
        if (entity.getMerchantName() == null) {
          statement.bindNull(25);
        } else {
          statement.bindString(25, entity.getMerchantName());
        }
        if (entity.getSubMerchantName() == null) {
          statement.bindNull(26);
        } else {
          statement.bindString(26, entity.getSubMerchantName());
        }
        if (entity.getLocationName() == null) {
          statement.bindNull(27);
        } else {
          statement.bindString(27, entity.getLocationName());
        }
        if (entity.getStreetParkingReceiptSuffix() == null) {
          statement.bindNull(28);
        } else {
          statement.bindString(28, entity.getStreetParkingReceiptSuffix());
        }
        final String _tmp_5 = __converters.parkingTypeToString(entity.getParkingType());
        if (_tmp_5 == null) {
          statement.bindNull(29);
        } else {
          statement.bindString(29, _tmp_5);
        }
        if (entity.getServiceTypeName() == null) {
          statement.bindNull(30);
        } else {
          statement.bindString(30, entity.getServiceTypeName());
        }
        final String _tmp_6 = __converters.multilingualTextToString(entity.getServiceTypeNameTranslation());
        if (_tmp_6 == null) {
          statement.bindNull(31);
        } else {
          statement.bindString(31, _tmp_6);
        }
        if (entity.getCircleId() == null) {
          statement.bindNull(32);
        } else {
          statement.bindString(32, entity.getCircleId());
        }
        if (entity.getCircleOwnerId() == null) {
          statement.bindNull(33);
        } else {
          statement.bindString(33, entity.getCircleOwnerId());
        }
        if (entity.getPartnerOrderId() == null) {
          statement.bindNull(34);
        } else {
          statement.bindString(34, entity.getPartnerOrderId());
        }
        if (entity.getPosType() == null) {
          statement.bindNull(35);
        } else {
          statement.bindString(35, entity.getPosType());
        }
        final int _tmp_7 = entity.isMesra() ? 1 : 0;
        statement.bindLong(36, _tmp_7);
        if (entity.getStoreName() == null) {
          statement.bindNull(37);
        } else {
          statement.bindString(37, entity.getStoreName());
        }
        final String _tmp_8 = __converters.paymentMethodDataToString(entity.getPaymentMethodData());
        if (_tmp_8 == null) {
          statement.bindNull(38);
        } else {
          statement.bindString(38, _tmp_8);
        }
        final String _tmp_9 = __converters.flagsToString(entity.getFlags());
        if (_tmp_9 == null) {
          statement.bindNull(39);
        } else {
          statement.bindString(39, _tmp_9);
        }
        final String _tmp_10 = __converters.subMerchantToString(entity.getSubMerchant());
        if (_tmp_10 == null) {
          statement.bindNull(40);
        } else {
          statement.bindString(40, _tmp_10);
        }
        final Integer _tmp_11;
        if (entity.getSmartpayAutoTopUp() == null) {
          _tmp_11 = null;
        } else {
          _tmp_11 = entity.getSmartpayAutoTopUp() ? 1 : 0;
        }
        if (_tmp_11 == null) {
          statement.bindNull(41);
        } else {
          statement.bindLong(41, _tmp_11);
        }
        if (entity.getUserId() == null) {
          statement.bindNull(42);
        } else {
          statement.bindString(42, entity.getUserId());
        }
        if (entity.getTopupTimeout() == null) {
          statement.bindNull(43);
        } else {
          statement.bindLong(43, entity.getTopupTimeout());
        }
        final Integer _tmp_12;
        if (entity.isTransactionReQuery() == null) {
          _tmp_12 = null;
        } else {
          _tmp_12 = entity.isTransactionReQuery() ? 1 : 0;
        }
        if (_tmp_12 == null) {
          statement.bindNull(44);
        } else {
          statement.bindLong(44, _tmp_12);
        }
        final Integer _tmp_13;
        if (entity.isDunningInProgress() == null) {
          _tmp_13 = null;
        } else {
          _tmp_13 = entity.isDunningInProgress() ? 1 : 0;
        }
        if (_tmp_13 == null) {
          statement.bindNull(45);
        } else {
          statement.bindLong(45, _tmp_13);
        }
        final Integer _tmp_14;
        if (entity.isDunningTransaction() == null) {
          _tmp_14 = null;
        } else {
          _tmp_14 = entity.isDunningTransaction() ? 1 : 0;
        }
        if (_tmp_14 == null) {
          statement.bindNull(46);
        } else {
          statement.bindLong(46, _tmp_14);
        }
        if (entity.getCampaignName() == null) {
          statement.bindNull(47);
        } else {
          statement.bindString(47, entity.getCampaignName());
        }
        final int _tmp_15 = entity.isRefunded() ? 1 : 0;
        statement.bindLong(48, _tmp_15);
        final int _tmp_16 = entity.isPartiallyRefunded() ? 1 : 0;
        statement.bindLong(49, _tmp_16);
        if (entity.getRecipientName() == null) {
          statement.bindNull(50);
        } else {
          statement.bindString(50, entity.getRecipientName());
        }
        if (entity.getRecipientId() == null) {
          statement.bindNull(51);
        } else {
          statement.bindString(51, entity.getRecipientId());
        }
        if (entity.getSubRecipientName() == null) {
          statement.bindNull(52);
        } else {
          statement.bindString(52, entity.getSubRecipientName());
        }
        if (entity.getSubRecipientId() == null) {
          statement.bindNull(53);
        } else {
          statement.bindString(53, entity.getSubRecipientId());
        }
        if (entity.getTransferType() == null) {
          statement.bindNull(54);
        } else {
          statement.bindString(54, duitNowTransferTypeToString(entity.getTransferType()));
        }
        if (entity.getTransactionUid() == null) {
          statement.bindNull(55);
        } else {
          statement.bindString(55, entity.getTransactionUid());
        }
        if (entity.getSubSenderName() == null) {
          statement.bindNull(56);
        } else {
          statement.bindString(56, entity.getSubSenderName());
        }
        if (entity.getSubSenderId() == null) {
          statement.bindNull(57);
        } else {
          statement.bindString(57, entity.getSubSenderId());
        }
        if (entity.getDealName() == null) {
          statement.bindNull(58);
        } else {
          statement.bindString(58, entity.getDealName());
        }
        if (entity.getSetelFeeAmount() == null) {
          statement.bindNull(59);
        } else {
          statement.bindString(59, entity.getSetelFeeAmount());
        }
        if (entity.getSetelFeePercent() == null) {
          statement.bindNull(60);
        } else {
          statement.bindString(60, entity.getSetelFeePercent());
        }
        statement.bindString(61, entity.getId());
      }
    };
    // Adapter used by update and updateSuspend. It uses the same 60-column order as the insert
    // adapter plus a 61st placeholder for the WHERE clause.
    this.__abortUpdateAdapterOfPaymentTransaction = new EntityDeletionOrUpdateAdapter<PaymentTransaction>(__db) {
      @Override
      protected String createQuery() {
        // OR ABORT: if the new values break a constraint, SQLite undoes this statement's changes
        // and throws. The caller's transaction then ends without being marked successful and is
        // rolled back.
        return "UPDATE OR ABORT `PaymentTransaction` SET `id` = ?,`walletId` = ?,`accountId` = ?,`amount` = ?,`status` = ?,`type` = ?,`createdAt` = ?,`orderId` = ?,`subtype` = ?,`descriptor` = ?,`stationId` = ?,`stationName` = ?,`creditCardSchema` = ?,`creditCardLastFourDigits` = ?,`walletBalance` = ?,`referenceType` = ?,`kipleTransactionId` = ?,`expiryDate` = ?,`voucherCode` = ?,`paymentMethod` = ?,`paymentSubmethod` = ?,`relatedTransactions` = ?,`isFilter` = ?,`referenceId` = ?,`merchantName` = ?,`subMerchantName` = ?,`locationName` = ?,`streetParkingReceiptSuffix` = ?,`parkingType` = ?,`serviceTypeName` = ?,`serviceTypeNameTranslation` = ?,`circleId` = ?,`circleOwnerId` = ?,`partnerOrderId` = ?,`posType` = ?,`isMesra` = ?,`storeName` = ?,`paymentMethodData` = ?,`flags` = ?,`subMerchant` = ?,`smartpayAutoTopUp` = ?,`userId` = ?,`topupTimeout` = ?,`isTransactionReQuery` = ?,`isDunningInProgress` = ?,`isDunningTransaction` = ?,`campaignName` = ?,`isRefunded` = ?,`isPartiallyRefunded` = ?,`recipientName` = ?,`recipientId` = ?,`subRecipientName` = ?,`subRecipientId` = ?,`transferType` = ?,`transactionUid` = ?,`subSenderName` = ?,`subSenderId` = ?,`dealName` = ?,`setelFeeAmount` = ?,`setelFeePercent` = ? WHERE `id` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement statement, PaymentTransaction entity) {
        // Placeholders 1 to 60 repeat the insert binding exactly, so the two bind methods have to
        // be changed together.
        statement.bindString(1, entity.getId());
        if (entity.getWalletId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getWalletId());
        }
        statement.bindString(3, entity.getAccountId());
        statement.bindString(4, entity.getAmount());
        statement.bindString(5, __converters.statusToString(entity.getStatus()));
        statement.bindString(6, __converters.typeToString(entity.getType()));
        final Long _tmp = __dateConverter.toTimestamp(entity.getCreatedAt());
        if (_tmp == null) {
          statement.bindNull(7);
        } else {
          statement.bindLong(7, _tmp);
        }
        if (entity.getOrderId() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getOrderId());
        }
        if (entity.getSubtype() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.getSubtype());
        }
        if (entity.getDescriptor() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, entity.getDescriptor());
        }
        if (entity.getStationId() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, entity.getStationId());
        }
        if (entity.getStationName() == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, entity.getStationName());
        }
        if (entity.getCreditCardSchema() == null) {
          statement.bindNull(13);
        } else {
          statement.bindString(13, entity.getCreditCardSchema());
        }
        if (entity.getCreditCardLastFourDigits() == null) {
          statement.bindNull(14);
        } else {
          statement.bindString(14, entity.getCreditCardLastFourDigits());
        }
        if (entity.getWalletBalance() == null) {
          statement.bindNull(15);
        } else {
          statement.bindString(15, entity.getWalletBalance());
        }
        final String _tmp_1 = __converters.referenceTypeToString(entity.getReferenceType());
        if (_tmp_1 == null) {
          statement.bindNull(16);
        } else {
          statement.bindString(16, _tmp_1);
        }
        if (entity.getKipleTransactionId() == null) {
          statement.bindNull(17);
        } else {
          statement.bindString(17, entity.getKipleTransactionId());
        }
        final Long _tmp_2 = __dateConverter.toTimestamp(entity.getExpiryDate());
        if (_tmp_2 == null) {
          statement.bindNull(18);
        } else {
          statement.bindLong(18, _tmp_2);
        }
        if (entity.getVoucherCode() == null) {
          statement.bindNull(19);
        } else {
          statement.bindString(19, entity.getVoucherCode());
        }
        if (entity.getPaymentMethod() == null) {
          statement.bindNull(20);
        } else {
          statement.bindString(20, entity.getPaymentMethod());
        }
        if (entity.getPaymentSubmethod() == null) {
          statement.bindNull(21);
        } else {
          statement.bindString(21, entity.getPaymentSubmethod());
        }
        final String _tmp_3 = __converters.refundRelatedTransactionListToString(entity.getRelatedTransactions());
        if (_tmp_3 == null) {
          statement.bindNull(22);
        } else {
          statement.bindString(22, _tmp_3);
        }
        final int _tmp_4 = entity.isFilter() ? 1 : 0;
        statement.bindLong(23, _tmp_4);
        if (entity.getReferenceId() == null) {
          statement.bindNull(24);
        } else {
          statement.bindString(24, entity.getReferenceId());
        }
        if (entity.getMerchantName() == null) {
          statement.bindNull(25);
        } else {
          statement.bindString(25, entity.getMerchantName());
        }
        if (entity.getSubMerchantName() == null) {
          statement.bindNull(26);
        } else {
          statement.bindString(26, entity.getSubMerchantName());
        }
        if (entity.getLocationName() == null) {
          statement.bindNull(27);
        } else {
          statement.bindString(27, entity.getLocationName());
        }
        if (entity.getStreetParkingReceiptSuffix() == null) {
          statement.bindNull(28);
        } else {
          statement.bindString(28, entity.getStreetParkingReceiptSuffix());
        }
        final String _tmp_5 = __converters.parkingTypeToString(entity.getParkingType());
        if (_tmp_5 == null) {
          statement.bindNull(29);
        } else {
          statement.bindString(29, _tmp_5);
        }
        if (entity.getServiceTypeName() == null) {
          statement.bindNull(30);
        } else {
          statement.bindString(30, entity.getServiceTypeName());
        }
        final String _tmp_6 = __converters.multilingualTextToString(entity.getServiceTypeNameTranslation());
        if (_tmp_6 == null) {
          statement.bindNull(31);
        } else {
          statement.bindString(31, _tmp_6);
        }
        if (entity.getCircleId() == null) {
          statement.bindNull(32);
        } else {
          statement.bindString(32, entity.getCircleId());
        }
        if (entity.getCircleOwnerId() == null) {
          statement.bindNull(33);
        } else {
          statement.bindString(33, entity.getCircleOwnerId());
        }
        if (entity.getPartnerOrderId() == null) {
          statement.bindNull(34);
        } else {
          statement.bindString(34, entity.getPartnerOrderId());
        }
        if (entity.getPosType() == null) {
          statement.bindNull(35);
        } else {
          statement.bindString(35, entity.getPosType());
        }
        final int _tmp_7 = entity.isMesra() ? 1 : 0;
        statement.bindLong(36, _tmp_7);
        if (entity.getStoreName() == null) {
          statement.bindNull(37);
        } else {
          statement.bindString(37, entity.getStoreName());
        }
        final String _tmp_8 = __converters.paymentMethodDataToString(entity.getPaymentMethodData());
        if (_tmp_8 == null) {
          statement.bindNull(38);
        } else {
          statement.bindString(38, _tmp_8);
        }
        final String _tmp_9 = __converters.flagsToString(entity.getFlags());
        if (_tmp_9 == null) {
          statement.bindNull(39);
        } else {
          statement.bindString(39, _tmp_9);
        }
        final String _tmp_10 = __converters.subMerchantToString(entity.getSubMerchant());
        if (_tmp_10 == null) {
          statement.bindNull(40);
        } else {
          statement.bindString(40, _tmp_10);
        }
        final Integer _tmp_11;
        if (entity.getSmartpayAutoTopUp() == null) {
          _tmp_11 = null;
        } else {
          _tmp_11 = entity.getSmartpayAutoTopUp() ? 1 : 0;
        }
        if (_tmp_11 == null) {
          statement.bindNull(41);
        } else {
          statement.bindLong(41, _tmp_11);
        }
        if (entity.getUserId() == null) {
          statement.bindNull(42);
        } else {
          statement.bindString(42, entity.getUserId());
        }
        if (entity.getTopupTimeout() == null) {
          statement.bindNull(43);
        } else {
          statement.bindLong(43, entity.getTopupTimeout());
        }
        final Integer _tmp_12;
        if (entity.isTransactionReQuery() == null) {
          _tmp_12 = null;
        } else {
          _tmp_12 = entity.isTransactionReQuery() ? 1 : 0;
        }
        if (_tmp_12 == null) {
          statement.bindNull(44);
        } else {
          statement.bindLong(44, _tmp_12);
        }
        final Integer _tmp_13;
        if (entity.isDunningInProgress() == null) {
          _tmp_13 = null;
        } else {
          _tmp_13 = entity.isDunningInProgress() ? 1 : 0;
        }
        if (_tmp_13 == null) {
          statement.bindNull(45);
        } else {
          statement.bindLong(45, _tmp_13);
        }
        final Integer _tmp_14;
        if (entity.isDunningTransaction() == null) {
          _tmp_14 = null;
        } else {
          _tmp_14 = entity.isDunningTransaction() ? 1 : 0;
        }
        if (_tmp_14 == null) {
          statement.bindNull(46);
        } else {
          statement.bindLong(46, _tmp_14);
        }
        if (entity.getCampaignName() == null) {
          statement.bindNull(47);
        } else {
          statement.bindString(47, entity.getCampaignName());
        }
        final int _tmp_15 = entity.isRefunded() ? 1 : 0;
        statement.bindLong(48, _tmp_15);
        final int _tmp_16 = entity.isPartiallyRefunded() ? 1 : 0;
        statement.bindLong(49, _tmp_16);
        if (entity.getRecipientName() == null) {
          statement.bindNull(50);
        } else {
          statement.bindString(50, entity.getRecipientName());
        }
        if (entity.getRecipientId() == null) {
          statement.bindNull(51);
        } else {
          statement.bindString(51, entity.getRecipientId());
        }
        if (entity.getSubRecipientName() == null) {
          statement.bindNull(52);
        } else {
          statement.bindString(52, entity.getSubRecipientName());
        }
        if (entity.getSubRecipientId() == null) {
          statement.bindNull(53);
        } else {
          statement.bindString(53, entity.getSubRecipientId());
        }
        if (entity.getTransferType() == null) {
          statement.bindNull(54);
        } else {
          statement.bindString(54, duitNowTransferTypeToString(entity.getTransferType()));
        }
        if (entity.getTransactionUid() == null) {
          statement.bindNull(55);
        } else {
          statement.bindString(55, entity.getTransactionUid());
        }
        if (entity.getSubSenderName() == null) {
          statement.bindNull(56);
        } else {
          statement.bindString(56, entity.getSubSenderName());
        }
        if (entity.getSubSenderId() == null) {
          statement.bindNull(57);
        } else {
          statement.bindString(57, entity.getSubSenderId());
        }
        if (entity.getDealName() == null) {
          statement.bindNull(58);
        } else {
          statement.bindString(58, entity.getDealName());
        }
        if (entity.getSetelFeeAmount() == null) {
          statement.bindNull(59);
        } else {
          statement.bindString(59, entity.getSetelFeeAmount());
        }
        if (entity.getSetelFeePercent() == null) {
          statement.bindNull(60);
        } else {
          statement.bindString(60, entity.getSetelFeePercent());
        }
        // The id is bound twice: once as the new value at index 1 and once as the match key at 61.
        // This update can therefore only rewrite the row that already has this id. For example, an
        // entity with id "a" sets id to "a" WHERE id = "a", so a row's id cannot be changed this
        // way.
        statement.bindString(61, entity.getId());
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM PaymentTransaction";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM PaymentTransaction WHERE id = ?";
        return _query;
      }
    };
  }

  // Maps each transfer-type constant to the text stored at bind index 54; the stored text equals
  // the constant's name, so QR is written as "QR". The default branch runs only for a constant
  // without a case here. It throws IllegalArgumentException, which ends the surrounding write
  // without committing it.
  private String duitNowTransferTypeToString(final DuitNowTransferType value) {
    switch(value) {
      case QR: return "QR";
      case PROXY: return "PROXY";
      case ACCOUNT: return "ACCOUNT";
      default: throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: "
          + value);
    }
  }

  // Reverse of the mapping above, used by every query. For example, "ACCOUNT" reads back as
  // ACCOUNT. Any other stored text throws IllegalArgumentException, and a null would throw
  // NullPointerException in the String switch, which is why each caller checks isNull first.
  private DuitNowTransferType duitNowTransferTypeFromString(final String value) {
    switch(value) {
      case "QR": return DuitNowTransferType.QR;
      case "PROXY": return DuitNowTransferType.PROXY;
      case "ACCOUNT": return DuitNowTransferType.ACCOUNT;
      default: throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + value);
    }
  }

  // Returns an empty list: no converter instance has to be supplied from outside, since both
  // converter objects used here are created as fields of this class.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.<Class<?>>emptyList();
  }

  // Suspending single insert. CoroutinesRoom.execute with inTransaction set to true runs the
  // callable through Room's transaction dispatcher and resumes the caller with Unit when it
  // finishes. The rowid produced by the insert is not passed back.
  @Override
  public Object insertSuspend(final PaymentTransaction transaction,
      Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The explicit transaction lets the success flag decide the outcome. If the insert throws,
        // setTransactionSuccessful is skipped and endTransaction rolls the change back before the
        // exception reaches the caller.
        __db.beginTransaction();
        try {
          __insertionAdapterOfPaymentTransaction.insert(transaction);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          // Running endTransaction in finally closes the transaction on both the success path and
          // the exception path, so no transaction is left open on the connection.
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // Blocking insert of any number of entities in one transaction. It returns one SQLite rowid per
  // entity, in argument order, and zero arguments give an empty list. These numbers are SQLite row
  // ids, not the values of the String id column.
  @Override
  public List<Long> insert(final PaymentTransaction... transactions) {
    // Room rejects this blocking call when it is made from a coroutine context that belongs to a
    // suspending Room transaction this thread does not hold. Running it there could wait forever
    // on that transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All entities go through the same prepared statement, one after another. If any one fails,
      // setTransactionSuccessful is skipped and none of them stay written, since the rollback
      // covers the whole batch.
      final List<Long> _result = __insertionAdapterOfPaymentTransaction.insertAndReturnIdsList(transactions);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Blocking update of the row matched by the entity's id. A missing row is not an error: the
  // statement matches nothing and the method returns normally. Because the affected-row count from
  // handle is discarded, callers cannot tell an update that matched from one that did not.
  @Override
  public void update(final PaymentTransaction transaction) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle binds the entity once and runs the UPDATE once. Its return value, the number of
      // changed rows, is not kept.
      __abortUpdateAdapterOfPaymentTransaction.handle(transaction);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Suspending bulk insert. The whole list is written in one transaction, and the rowids come back
  // in list order: three entities give three numbers. If the second insert throws, none of the
  // three stays written.
  @Override
  public Object insertAllSuspend(final List<? extends PaymentTransaction> transactions,
      Continuation<? super List<Long>> continuation) {
    // inTransaction true puts the callable on Room's transaction dispatcher. The callable still
    // opens its own transaction, which is what allows a failure to roll back all inserts together.
    return CoroutinesRoom.execute(__db, true, new Callable<List<Long>>() {
      @Override
      public List<Long> call() throws Exception {
        __db.beginTransaction();
        try {
          // insertAndReturnIdsList walks the list in order with the shared INSERT OR REPLACE
          // statement and collects each rowid.
          final List<Long> _result = __insertionAdapterOfPaymentTransaction.insertAndReturnIdsList(transactions);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // Deletes rows whose isFilter equals the flag and whose type is one of the given types. The SQL
  // is built on each call because the IN list needs one placeholder per type: two types give
  // "DELETE FROM PaymentTransaction WHERE isFilter = ? AND type IN (?,?)". An empty list gives an
  // empty IN list, which SQLite evaluates as false, so nothing is deleted.
  @Override
  public Object deleteAllRewardsTransaction(final boolean isFilter,
      final List<? extends TypeEnum> types, Continuation<? super Unit> continuation) {
    // The SQL is built, prepared and bound inside the callable, so all of it happens on Room's
    // transaction dispatcher rather than the caller's thread.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        // The flag is always placeholder 1; the types take the placeholders that follow it.
        _stringBuilder.append("DELETE FROM PaymentTransaction WHERE isFilter = ");
        _stringBuilder.append("?");
        _stringBuilder.append(" AND type IN (");
        // The placeholder count comes from the list size at this moment, and the loop below binds
        // exactly as many values. The list must not change between the two steps, or the counts
        // would no longer agree.
        final int _inputSize = types.size();
        // appendPlaceholders writes the given number of question marks separated by commas, for
        // example "?,?,?" for three, and nothing for zero.
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        // Prepared fresh on each call rather than kept in a field, since the text depends on the
        // list length.
        final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
        int _argIndex = 1;
        // The boolean is turned into 1 or 0, the same values the insert binding writes. true
        // therefore matches rows stored with isFilter true.
        final int _tmp = isFilter ? 1 : 0;
        _stmt.bindLong(_argIndex, _tmp);
        // Types start at index 2 because index 1 holds the flag. With types [A, B], A goes to
        // index 2 and B to index 3.
        _argIndex = 2;
        for (TypeEnum _item : types) {
          // Each type is converted with typeToString, the same converter used when writing, so the
          // text compared here is the text that was stored.
          final String _tmp_1 = __converters.typeToString(_item);
          _stmt.bindString(_argIndex, _tmp_1);
          _argIndex++;
        }
        // The transaction starts only after preparing and binding, which change no rows. The
        // single DELETE then either completes and commits, or throws and is rolled back.
        __db.beginTransaction();
        try {
          // executeUpdateDelete returns the number of deleted rows, which is dropped, so the
          // caller only learns whether the call threw.
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // Mirror of deleteAllRewardsTransaction using NOT IN: it deletes rows with the given isFilter
  // value whose type is not in the list, which means the listed types are kept. With an empty
  // list, NOT IN () is true for every row, so all rows with that isFilter value are removed.
  @Override
  public Object deleteAllTransactionWithFilter(final boolean isFilter,
      final List<? extends TypeEnum> types, Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("DELETE FROM PaymentTransaction WHERE isFilter = ");
        _stringBuilder.append("?");
        // NOT IN is the only difference from the method above. Placeholder layout, flag position
        // and type binding are the same.
        _stringBuilder.append(" AND type NOT IN (");
        // The list size fixes how many placeholders follow the flag; with types [A, B, C] the SQL
        // ends in NOT IN (?,?,?) and takes four arguments in total.
        final int _inputSize = types.size();
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
        int _argIndex = 1;
        final int _tmp = isFilter ? 1 : 0;
        // The flag at index 1 is written as 1 or 0, so it compares against the values the insert
        // binding stores.
        _stmt.bindLong(_argIndex, _tmp);
        _argIndex = 2;
        // Types are bound from index 2 in list order, each through the same typeToString used on
        // write.
        for (TypeEnum _item : types) {
          final String _tmp_1 = __converters.typeToString(_item);
          _stmt.bindString(_argIndex, _tmp_1);
          _argIndex++;
        }
        __db.beginTransaction();
        try {
          // Runs inside the transaction. A failure rolls the delete back, and the exception
          // reaches the caller through the suspended call.
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // Cold Flow of at most five transactions with isFilter 0 and a stored type other than 'UNKNOWN',
  // largest createdAt first. Each collector runs the query once, then again whenever Room reports
  // a change to the PaymentTransaction table, and emits a new list each time. An empty table emits
  // an empty list.
  @Override
  public Flow<List<PaymentTransaction>> getAllTransactions() {
    // LIMIT 5 caps the list. If several rows share the createdAt value at the cut-off, SQLite
    // decides which of them are included, since no second sort key is given. 'UNKNOWN' is compared
    // against the stored type text, so it depends on what typeToString writes.
    final String _sql = "SELECT * FROM PaymentTransaction WHERE type != 'UNKNOWN' AND isFilter = 0 ORDER BY createdAt DESC LIMIT 5";
    // Borrows a pooled query object with zero bind arguments. It is kept for as long as the Flow's
    // callable exists and is returned to the pool in finalize below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The table-name array tells the invalidation tracker which table to watch for changes.
    // Passing false for inTransaction runs each query without wrapping it in a transaction.
    return CoroutinesRoom.createFlow(__db, false, new String[]{"PaymentTransaction"}, new Callable<List<PaymentTransaction>>() {
      @Override
      public List<PaymentTransaction> call() throws Exception {
        // DBUtil.query runs the statement with no cursor copy and no cancellation signal. The
        // cursor is closed in the finally block, whatever happens while reading.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up by name once per run, before the row loop.
          // getColumnIndexOrThrow throws when a column is absent, so a schema mismatch fails at
          // once instead of reading the wrong column.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfWalletId = CursorUtil.getColumnIndexOrThrow(_cursor, "walletId");
          final int _cursorIndexOfAccountId = CursorUtil.getColumnIndexOrThrow(_cursor, "accountId");
          final int _cursorIndexOfAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "amount");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
          final int _cursorIndexOfOrderId = CursorUtil.getColumnIndexOrThrow(_cursor, "orderId");
          final int _cursorIndexOfSubtype = CursorUtil.getColumnIndexOrThrow(_cursor, "subtype");
          final int _cursorIndexOfDescriptor = CursorUtil.getColumnIndexOrThrow(_cursor, "descriptor");
          final int _cursorIndexOfStationId = CursorUtil.getColumnIndexOrThrow(_cursor, "stationId");
          final int _cursorIndexOfStationName = CursorUtil.getColumnIndexOrThrow(_cursor, "stationName");
          final int _cursorIndexOfCreditCardSchema = CursorUtil.getColumnIndexOrThrow(_cursor, "creditCardSchema");
          final int _cursorIndexOfCreditCardLastFourDigits = CursorUtil.getColumnIndexOrThrow(_cursor, "creditCardLastFourDigits");
          final int _cursorIndexOfWalletBalance = CursorUtil.getColumnIndexOrThrow(_cursor, "walletBalance");
          final int _cursorIndexOfReferenceType = CursorUtil.getColumnIndexOrThrow(_cursor, "referenceType");
          final int _cursorIndexOfKipleTransactionId = CursorUtil.getColumnIndexOrThrow(_cursor, "kipleTransactionId");
          final int _cursorIndexOfExpiryDate = CursorUtil.getColumnIndexOrThrow(_cursor, "expiryDate");
          final int _cursorIndexOfVoucherCode = CursorUtil.getColumnIndexOrThrow(_cursor, "voucherCode");
          final int _cursorIndexOfPaymentMethod = CursorUtil.getColumnIndexOrThrow(_cursor, "paymentMethod");
          final int _cursorIndexOfPaymentSubmethod = CursorUtil.getColumnIndexOrThrow(_cursor, "paymentSubmethod");
          final int _cursorIndexOfRelatedTransactions = CursorUtil.getColumnIndexOrThrow(_cursor, "relatedTransactions");
          final int _cursorIndexOfIsFilter = CursorUtil.getColumnIndexOrThrow(_cursor, "isFilter");
          final int _cursorIndexOfReferenceId = CursorUtil.getColumnIndexOrThrow(_cursor, "referenceId");
          final int _cursorIndexOfMerchantName = CursorUtil.getColumnIndexOrThrow(_cursor, "merchantName");
          final int _cursorIndexOfSubMerchantName = CursorUtil.getColumnIndexOrThrow(_cursor, "subMerchantName");
          final int _cursorIndexOfLocationName = CursorUtil.getColumnIndexOrThrow(_cursor, "locationName");
          final int _cursorIndexOfStreetParkingReceiptSuffix = CursorUtil.getColumnIndexOrThrow(_cursor, "streetParkingReceiptSuffix");
          final int _cursorIndexOfParkingType = CursorUtil.getColumnIndexOrThrow(_cursor, "parkingType");
          final int _cursorIndexOfServiceTypeName = CursorUtil.getColumnIndexOrThrow(_cursor, "serviceTypeName");
          final int _cursorIndexOfServiceTypeNameTranslation = CursorUtil.getColumnIndexOrThrow(_cursor, "serviceTypeNameTranslation");
          final int _cursorIndexOfCircleId = CursorUtil.getColumnIndexOrThrow(_cursor, "circleId");
          final int _cursorIndexOfCircleOwnerId = CursorUtil.getColumnIndexOrThrow(_cursor, "circleOwnerId");
          final int _cursorIndexOfPartnerOrderId = CursorUtil.getColumnIndexOrThrow(_cursor, "partnerOrderId");
          final int _cursorIndexOfPosType = CursorUtil.getColumnIndexOrThrow(_cursor, "posType");
          final int _cursorIndexOfIsMesra = CursorUtil.getColumnIndexOrThrow(_cursor, "isMesra");
          final int _cursorIndexOfStoreName = CursorUtil.getColumnIndexOrThrow(_cursor, "storeName");
          final int _cursorIndexOfPaymentMethodData = CursorUtil.getColumnIndexOrThrow(_cursor, "paymentMethodData");
          final int _cursorIndexOfFlags = CursorUtil.getColumnIndexOrThrow(_cursor, "flags");
          final int _cursorIndexOfSubMerchant = CursorUtil.getColumnIndexOrThrow(_cursor, "subMerchant");
          final int _cursorIndexOfSmartpayAutoTopUp = CursorUtil.getColumnIndexOrThrow(_cursor, "smartpayAutoTopUp");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfTopupTimeout = CursorUtil.getColumnIndexOrThrow(_cursor, "topupTimeout");
          // The column isTransactionReQuery feeds a variable named without the is prefix, and the
          // same holds for the two dunning columns below. Search by column name, not variable
          // name, when tracing these.
          final int _cursorIndexOfTransactionReQuery = CursorUtil.getColumnIndexOrThrow(_cursor, "isTransactionReQuery");
          final int _cursorIndexOfDunningInProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "isDunningInProgress");
          final int _cursorIndexOfDunningTransaction = CursorUtil.getColumnIndexOrThrow(_cursor, "isDunningTransaction");
          final int _cursorIndexOfCampaignName = CursorUtil.getColumnIndexOrThrow(_cursor, "campaignName");
          final int _cursorIndexOfIsRefunded = CursorUtil.getColumnIndexOrThrow(_cursor, "isRefunded");
          final int _cursorIndexOfIsPartiallyRefunded = CursorUtil.getColumnIndexOrThrow(_cursor, "isPartiallyRefunded");
          final int _cursorIndexOfRecipientName = CursorUtil.getColumnIndexOrThrow(_cursor, "recipientName");
          final int _cursorIndexOfRecipientId = CursorUtil.getColumnIndexOrThrow(_cursor, "recipientId");
          final int _cursorIndexOfSubRecipientName = CursorUtil.getColumnIndexOrThrow(_cursor, "subRecipientName");
          final int _cursorIndexOfSubRecipientId = CursorUtil.getColumnIndexOrThrow(_cursor, "subRecipientId");
          final int _cursorIndexOfTransferType = CursorUtil.getColumnIndexOrThrow(_cursor, "transferType");
          final int _cursorIndexOfTransactionUid = CursorUtil.getColumnIndexOrThrow(_cursor, "transactionUid");
          final int _cursorIndexOfSubSenderName = CursorUtil.getColumnIndexOrThrow(_cursor, "subSenderName");
          final int _cursorIndexOfSubSenderId = CursorUtil.getColumnIndexOrThrow(_cursor, "subSenderId");
          final int _cursorIndexOfDealName = CursorUtil.getColumnIndexOrThrow(_cursor, "dealName");
          final int _cursorIndexOfSetelFeeAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "setelFeeAmount");
          final int _cursorIndexOfSetelFeePercent = CursorUtil.getColumnIndexOrThrow(_cursor, "setelFeePercent");
          // The list is presized to the row count, which the LIMIT keeps at five or fewer here.
          final List<PaymentTransaction> _result = new ArrayList<PaymentTransaction>(_cursor.getCount());
          // moveToNext starts before the first row and returns false after the last. An empty
          // cursor therefore skips the loop and returns the empty list.
          while (_cursor.moveToNext()) {
            final PaymentTransaction _item;
            final String _tmpTransactionId;
            // id, accountId, amount, status and type are read without an isNull check. This
            // matches the write side, which binds them without one.
            _tmpTransactionId = _cursor.getString(_cursorIndexOfId);
            final String _tmpWalletId;
            if (_cursor.isNull(_cursorIndexOfWalletId)) {
              _tmpWalletId = null;
            } else {
              _tmpWalletId = _cursor.getString(_cursorIndexOfWalletId);
            }
            final String _tmpAccountId;
            // accountId and amount are read straight as text; their values are passed to the
            // constructor exactly as the cursor returns them.
            _tmpAccountId = _cursor.getString(_cursorIndexOfAccountId);
            final String _tmpAmount;
            _tmpAmount = _cursor.getString(_cursorIndexOfAmount);
            final StatusEnum _tmpStatus;
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfStatus);
            // toStatusEnum and toTypeEnum turn the stored text back into enums. How they treat
            // text they do not recognize is decided inside PaymentConverters, not here.
            _tmpStatus = __converters.toStatusEnum(_tmp);
            final TypeEnum _tmpType;
            final String _tmp_1;
            _tmp_1 = _cursor.getString(_cursorIndexOfType);
            _tmpType = __converters.toTypeEnum(_tmp_1);
            final Date _tmpCreatedAt;
            final Long _tmp_2;
            if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getLong(_cursorIndexOfCreatedAt);
            }
            // The stored number is turned back into a Date. A NULL column becomes a null Long
            // first, so toDate receives null in that case.
            _tmpCreatedAt = __dateConverter.toDate(_tmp_2);
            // createdAt is required on read. A row whose createdAt converts to null throws
            // IllegalStateException, which ends this emission with an error; the row is not
            // skipped.
            if (_tmpCreatedAt == null) {
              throw new IllegalStateException("Expected NON-NULL 'java.util.Date', but it was NULL.");
            }
            final String _tmpOrderId;
            if (_cursor.isNull(_cursorIndexOfOrderId)) {
              _tmpOrderId = null;
            } else {
              _tmpOrderId = _cursor.getString(_cursorIndexOfOrderId);
            }
            final String _tmpSubtype;
            if (_cursor.isNull(_cursorIndexOfSubtype)) {
              _tmpSubtype = null;
            } else {
              _tmpSubtype = _cursor.getString(_cursorIndexOfSubtype);
            }
            final String _tmpDescriptor;
            if (_cursor.isNull(_cursorIndexOfDescriptor)) {
              _tmpDescriptor = null;
            } else {
              _tmpDescriptor = _cursor.getString(_cursorIndexOfDescriptor);
            }
            final String _tmpStationId;
            if (_cursor.isNull(_cursorIndexOfStationId)) {
              _tmpStationId = null;
            } else {
              _tmpStationId = _cursor.getString(_cursorIndexOfStationId);
            }
            final String _tmpStationName;
            if (_cursor.isNull(_cursorIndexOfStationName)) {
              _tmpStationName = null;
            } else {
              _tmpStationName = _cursor.getString(_cursorIndexOfStationName);
            }
            final String _tmpCreditCardSchema;
            if (_cursor.isNull(_cursorIndexOfCreditCardSchema)) {
              _tmpCreditCardSchema = null;
            } else {
              _tmpCreditCardSchema = _cursor.getString(_cursorIndexOfCreditCardSchema);
            }
            final String _tmpCreditCardLastFourDigits;
            if (_cursor.isNull(_cursorIndexOfCreditCardLastFourDigits)) {
              _tmpCreditCardLastFourDigits = null;
            } else {
              _tmpCreditCardLastFourDigits = _cursor.getString(_cursorIndexOfCreditCardLastFourDigits);
            }
            final String _tmpWalletBalance;
            if (_cursor.isNull(_cursorIndexOfWalletBalance)) {
              _tmpWalletBalance = null;
            } else {
              _tmpWalletBalance = _cursor.getString(_cursorIndexOfWalletBalance);
            }
            final ReferenceType _tmpReferenceType;
            final String _tmp_3;
            if (_cursor.isNull(_cursorIndexOfReferenceType)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfReferenceType);
            }
            // Converted optional columns read the text, or null for SQL NULL, and pass it to the
            // converter. What a null becomes is decided by the converter.
            _tmpReferenceType = __converters.toReferenceType(_tmp_3);
            final String _tmpKipleTransactionId;
            if (_cursor.isNull(_cursorIndexOfKipleTransactionId)) {
              _tmpKipleTransactionId = null;
            } else {
              _tmpKipleTransactionId = _cursor.getString(_cursorIndexOfKipleTransactionId);
            }
            final Date _tmpExpiryDate;
            final Long _tmp_4;
            if (_cursor.isNull(_cursorIndexOfExpiryDate)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getLong(_cursorIndexOfExpiryDate);
            }
            // expiryDate is not checked after conversion, so a NULL column can yield a null Date
            // in the entity.
            _tmpExpiryDate = __dateConverter.toDate(_tmp_4);
            final String _tmpVoucherCode;
            if (_cursor.isNull(_cursorIndexOfVoucherCode)) {
              _tmpVoucherCode = null;
            } else {
              _tmpVoucherCode = _cursor.getString(_cursorIndexOfVoucherCode);
            }
            final String _tmpPaymentMethod;
            if (_cursor.isNull(_cursorIndexOfPaymentMethod)) {
              _tmpPaymentMethod = null;
            } else {
              _tmpPaymentMethod = _cursor.getString(_cursorIndexOfPaymentMethod);
            }
            final String _tmpPaymentSubmethod;
            if (_cursor.isNull(_cursorIndexOfPaymentSubmethod)) {
              _tmpPaymentSubmethod = null;
            } else {
              _tmpPaymentSubmethod = _cursor.getString(_cursorIndexOfPaymentSubmethod);
            }
            final List<RefundRelatedTransactionDto> _tmpRelatedTransactions;
            final String _tmp_5;
            if (_cursor.isNull(_cursorIndexOfRelatedTransactions)) {
              _tmp_5 = null;
            } else {
              _tmp_5 = _cursor.getString(_cursorIndexOfRelatedTransactions);
            }
            // The related-refunds text is turned back into a list by the converter, the reverse of
            // the packing done on write.
            _tmpRelatedTransactions = __converters.toRefundRelatedTransactionList(_tmp_5);
            final boolean _tmpIsFilter;
            final int _tmp_6;
            // Primitive boolean read: any nonzero value counts as true, so 1 gives true and 0
            // gives false. No isNull check is made on this column.
            _tmp_6 = _cursor.getInt(_cursorIndexOfIsFilter);
            _tmpIsFilter = _tmp_6 != 0;
            final String _tmpReferenceId;
            if (_cursor.isNull(_cursorIndexOfReferenceId)) {
              _tmpReferenceId = null;
            } else {
              _tmpReferenceId = _cursor.getString(_cursorIndexOfReferenceId);
            }
            final String _tmpMerchantName;
            if (_cursor.isNull(_cursorIndexOfMerchantName)) {
              _tmpMerchantName = null;
            } else {
              _tmpMerchantName = _cursor.getString(_cursorIndexOfMerchantName);
            }
            final String _tmpSubMerchantName;
            if (_cursor.isNull(_cursorIndexOfSubMerchantName)) {
              _tmpSubMerchantName = null;
            } else {
              _tmpSubMerchantName = _cursor.getString(_cursorIndexOfSubMerchantName);
            }
            final String _tmpLocationName;
            if (_cursor.isNull(_cursorIndexOfLocationName)) {
              _tmpLocationName = null;
            } else {
              _tmpLocationName = _cursor.getString(_cursorIndexOfLocationName);
            }
            final String _tmpStreetParkingReceiptSuffix;
            if (_cursor.isNull(_cursorIndexOfStreetParkingReceiptSuffix)) {
              _tmpStreetParkingReceiptSuffix = null;
            } else {
              _tmpStreetParkingReceiptSuffix = _cursor.getString(_cursorIndexOfStreetParkingReceiptSuffix);
            }
            final ParkingType _tmpParkingType;
            final String _tmp_7;
            if (_cursor.isNull(_cursorIndexOfParkingType)) {
              _tmp_7 = null;
            } else {
              _tmp_7 = _cursor.getString(_cursorIndexOfParkingType);
            }
            _tmpParkingType = __converters.toParkingType(_tmp_7);
            final String _tmpServiceTypeName;
            if (_cursor.isNull(_cursorIndexOfServiceTypeName)) {
              _tmpServiceTypeName = null;
            } else {
              _tmpServiceTypeName = _cursor.getString(_cursorIndexOfServiceTypeName);
            }
            final MultilingualText _tmpServiceTypeNameTranslation;
            final String _tmp_8;
            if (_cursor.isNull(_cursorIndexOfServiceTypeNameTranslation)) {
              _tmp_8 = null;
            } else {
              _tmp_8 = _cursor.getString(_cursorIndexOfServiceTypeNameTranslation);
            }
            // Translations are rebuilt from their stored text by the converter, the reverse of
            // multilingualTextToString.
            _tmpServiceTypeNameTranslation = __converters.toMultilingualText(_tmp_8);
            final String _tmpCircleId;
            if (_cursor.isNull(_cursorIndexOfCircleId)) {
              _tmpCircleId = null;
            } else {
              _tmpCircleId = _cursor.getString(_cursorIndexOfCircleId);
            }
            final String _tmpCircleOwnerId;
            if (_cursor.isNull(_cursorIndexOfCircleOwnerId)) {
              _tmpCircleOwnerId = null;
            } else {
              _tmpCircleOwnerId = _cursor.getString(_cursorIndexOfCircleOwnerId);
            }
            final String _tmpPartnerOrderId;
            if (_cursor.isNull(_cursorIndexOfPartnerOrderId)) {
              _tmpPartnerOrderId = null;
            } else {
              _tmpPartnerOrderId = _cursor.getString(_cursorIndexOfPartnerOrderId);
            }
            final String _tmpPosType;
            if (_cursor.isNull(_cursorIndexOfPosType)) {
              _tmpPosType = null;
            } else {
              _tmpPosType = _cursor.getString(_cursorIndexOfPosType);
            }
            final boolean _tmpIsMesra;
            final int _tmp_9;
            // Another primitive boolean with the same rule: nonzero is true, zero is false.
            _tmp_9 = _cursor.getInt(_cursorIndexOfIsMesra);
            _tmpIsMesra = _tmp_9 != 0;
            final String _tmpStoreName;
            if (_cursor.isNull(_cursorIndexOfStoreName)) {
              _tmpStoreName = null;
            } else {
              _tmpStoreName = _cursor.getString(_cursorIndexOfStoreName);
            }
            final PaymentMethodData _tmpPaymentMethodData;
            final String _tmp_10;
            if (_cursor.isNull(_cursorIndexOfPaymentMethodData)) {
              _tmp_10 = null;
            } else {
              _tmp_10 = _cursor.getString(_cursorIndexOfPaymentMethodData);
            }
            _tmpPaymentMethodData = __converters.toPaymentMethodData(_tmp_10);
            final Flags _tmpFlags;
            final String _tmp_11;
            if (_cursor.isNull(_cursorIndexOfFlags)) {
              _tmp_11 = null;
            } else {
              _tmp_11 = _cursor.getString(_cursorIndexOfFlags);
            }
            _tmpFlags = __converters.toFlags(_tmp_11);
            final SubMerchant _tmpSubMerchant;
            final String _tmp_12;
            if (_cursor.isNull(_cursorIndexOfSubMerchant)) {
              _tmp_12 = null;
            } else {
              _tmp_12 = _cursor.getString(_cursorIndexOfSubMerchant);
            }
            _tmpSubMerchant = __converters.toSubMerchant(_tmp_12);
            final Boolean _tmpSmartpayAutoTopUp;
            final Integer _tmp_13;
            // Nullable Boolean read: NULL stays null, 0 gives false and any other number gives
            // true, matching the three-state write.
            if (_cursor.isNull(_cursorIndexOfSmartpayAutoTopUp)) {
              _tmp_13 = null;
            } else {
              _tmp_13 = _cursor.getInt(_cursorIndexOfSmartpayAutoTopUp);
            }
            _tmpSmartpayAutoTopUp = _tmp_13 == null ? null : _tmp_13 != 0;
            final String _tmpUserId;
            if (_cursor.isNull(_cursorIndexOfUserId)) {
              _tmpUserId = null;
            } else {
              _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
            }
            final Integer _tmpTopupTimeout;
            if (_cursor.isNull(_cursorIndexOfTopupTimeout)) {
              _tmpTopupTimeout = null;
            } else {
              // topupTimeout stays null for NULL; otherwise the stored number is read back with
              // getInt into an Integer.
              _tmpTopupTimeout = _cursor.getInt(_cursorIndexOfTopupTimeout);
            }
            final Boolean _tmpTransactionReQuery;
            final Integer _tmp_14;
            if (_cursor.isNull(_cursorIndexOfTransactionReQuery)) {
              _tmp_14 = null;
            } else {
              _tmp_14 = _cursor.getInt(_cursorIndexOfTransactionReQuery);
            }
            _tmpTransactionReQuery = _tmp_14 == null ? null : _tmp_14 != 0;
            final Boolean _tmpDunningInProgress;
            final Integer _tmp_15;
            if (_cursor.isNull(_cursorIndexOfDunningInProgress)) {
              _tmp_15 = null;
            } else {
              _tmp_15 = _cursor.getInt(_cursorIndexOfDunningInProgress);
            }
            _tmpDunningInProgress = _tmp_15 == null ? null : _tmp_15 != 0;
            final Boolean _tmpDunningTransaction;
            final Integer _tmp_16;
            if (_cursor.isNull(_cursorIndexOfDunningTransaction)) {
              _tmp_16 = null;
            } else {
              _tmp_16 = _cursor.getInt(_cursorIndexOfDunningTransaction);
            }
            _tmpDunningTransaction = _tmp_16 == null ? null : _tmp_16 != 0;
            final String _tmpCampaignName;
            if (_cursor.isNull(_cursorIndexOfCampaignName)) {
              _tmpCampaignName = null;
            } else {
              _tmpCampaignName = _cursor.getString(_cursorIndexOfCampaignName);
            }
            final boolean _tmpIsRefunded;
            final int _tmp_17;
            // isRefunded and isPartiallyRefunded follow the primitive-boolean rule, with no null
            // state.
            _tmp_17 = _cursor.getInt(_cursorIndexOfIsRefunded);
            _tmpIsRefunded = _tmp_17 != 0;
            final boolean _tmpIsPartiallyRefunded;
            final int _tmp_18;
            _tmp_18 = _cursor.getInt(_cursorIndexOfIsPartiallyRefunded);
            _tmpIsPartiallyRefunded = _tmp_18 != 0;
            final String _tmpRecipientName;
            if (_cursor.isNull(_cursorIndexOfRecipientName)) {
              _tmpRecipientName = null;
            } else {
              _tmpRecipientName = _cursor.getString(_cursorIndexOfRecipientName);
            }
            final String _tmpRecipientId;
            if (_cursor.isNull(_cursorIndexOfRecipientId)) {
              _tmpRecipientId = null;
            } else {
              _tmpRecipientId = _cursor.getString(_cursorIndexOfRecipientId);
            }
            final String _tmpSubRecipientName;
            if (_cursor.isNull(_cursorIndexOfSubRecipientName)) {
              _tmpSubRecipientName = null;
            } else {
              _tmpSubRecipientName = _cursor.getString(_cursorIndexOfSubRecipientName);
            }
            final String _tmpSubRecipientId;
            if (_cursor.isNull(_cursorIndexOfSubRecipientId)) {
              _tmpSubRecipientId = null;
            } else {
              _tmpSubRecipientId = _cursor.getString(_cursorIndexOfSubRecipientId);
            }
            final DuitNowTransferType _tmpTransferType;
            // The transfer type needs its own isNull guard because the private String switch
            // cannot take null.
            if (_cursor.isNull(_cursorIndexOfTransferType)) {
              _tmpTransferType = null;
            } else {
              // Stored text other than QR, PROXY or ACCOUNT throws here and ends the whole
              // emission, not just this row.
              _tmpTransferType = duitNowTransferTypeFromString(_cursor.getString(_cursorIndexOfTransferType));
            }
            final String _tmpTransactionUid;
            if (_cursor.isNull(_cursorIndexOfTransactionUid)) {
              _tmpTransactionUid = null;
            } else {
              _tmpTransactionUid = _cursor.getString(_cursorIndexOfTransactionUid);
            }
            final String _tmpSubSenderName;
            if (_cursor.isNull(_cursorIndexOfSubSenderName)) {
              _tmpSubSenderName = null;
            } else {
              _tmpSubSenderName = _cursor.getString(_cursorIndexOfSubSenderName);
            }
            final String _tmpSubSenderId;
            if (_cursor.isNull(_cursorIndexOfSubSenderId)) {
              _tmpSubSenderId = null;
            } else {
              _tmpSubSenderId = _cursor.getString(_cursorIndexOfSubSenderId);
            }
            final String _tmpDealName;
            if (_cursor.isNull(_cursorIndexOfDealName)) {
              _tmpDealName = null;
            } else {
              _tmpDealName = _cursor.getString(_cursorIndexOfDealName);
            }
            final String _tmpSetelFeeAmount;
            if (_cursor.isNull(_cursorIndexOfSetelFeeAmount)) {
              _tmpSetelFeeAmount = null;
            } else {
              _tmpSetelFeeAmount = _cursor.getString(_cursorIndexOfSetelFeeAmount);
            }
            final String _tmpSetelFeePercent;
            if (_cursor.isNull(_cursorIndexOfSetelFeePercent)) {
              _tmpSetelFeePercent = null;
            } else {
              _tmpSetelFeePercent = _cursor.getString(_cursorIndexOfSetelFeePercent);
            }
            // All 60 values go to the constructor by position, in column order. Two swapped String
            // arguments would still build and would exchange the data silently, so this order must
            // follow the constructor's parameter list exactly.
            _item = new PaymentTransaction(_tmpTransactionId,_tmpWalletId,_tmpAccountId,_tmpAmount,_tmpStatus,_tmpType,_tmpCreatedAt,_tmpOrderId,_tmpSubtype,_tmpDescriptor,_tmpStationId,_tmpStationName,_tmpCreditCardSchema,_tmpCreditCardLastFourDigits,_tmpWalletBalance,_tmpReferenceType,_tmpKipleTransactionId,_tmpExpiryDate,_tmpVoucherCode,_tmpPaymentMethod,_tmpPaymentSubmethod,_tmpRelatedTransactions,_tmpIsFilter,_tmpReferenceId,_tmpMerchantName,_tmpSubMerchantName,_tmpLocationName,_tmpStreetParkingReceiptSuffix,_tmpParkingType,_tmpServiceTypeName,_tmpServiceTypeNameTranslation,_tmpCircleId,_tmpCircleOwnerId,_tmpPartnerOrderId,_tmpPosType,_tmpIsMesra,_tmpStoreName,_tmpPaymentMethodData,_tmpFlags,_tmpSubMerchant,_tmpSmartpayAutoTopUp,_tmpUserId,_tmpTopupTimeout,_tmpTransactionReQuery,_tmpDunningInProgress,_tmpDunningTransaction,_tmpCampaignName,_tmpIsRefunded,_tmpIsPartiallyRefunded,_tmpRecipientName,_tmpRecipientId,_tmpSubRecipientName,_tmpSubRecipientId,_tmpTransferType,_tmpTransactionUid,_tmpSubSenderName,_tmpSubSenderId,_tmpDealName,_tmpSetelFeeAmount,_tmpSetelFeePercent);
            // Rows are added in cursor order, so the list keeps the largest-createdAt-first order
            // from the query.
            _result.add(_item);
          }
          // The list is returned only after every row has been read. An exception on any row loses
          // the whole list for this emission.
          return _result;
        } finally {
          // Closing in finally releases the cursor on both the normal path and the exception path.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Returns the pooled query object when the callable is garbage-collected. The Flow may run
        // the same statement many times, so it cannot be released after any single run.
        _statement.release();
      }
    });
  }

  // Builds a PagingSource over rows with isFilter 1 whose type is in the given list, largest
  // createdAt first. The query text and its arguments are fixed when this method runs. Paging then
  // loads that query in slices, and when the PaymentTransaction table changes the source is
  // invalidated and the pager asks for a new one.
  @Override
  public PagingSource<Integer, PaymentTransaction> getPagedTransactions(final List<? extends TypeEnum> types) {
    // Builds the SQL from pieces because the IN list length depends on the list passed in.
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // isFilter = 1 here, the opposite of getAllTransactions, so the paged list and the latest-five
    // Flow never share a row.
    _stringBuilder.append("SELECT * FROM PaymentTransaction WHERE type IN (");
    final int _inputSize = types.size();
    // One placeholder per type. An empty list makes IN () false, so the source loads no rows.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(") AND isFilter = 1 ORDER BY createdAt DESC");
    final String _sql = _stringBuilder.toString();
    // Only the types take arguments, because isFilter is a literal in the SQL. Two types give an
    // argument count of 2.
    final int _argCount = 0 + _inputSize;
    // The pooled query object is handed to LimitOffsetPagingSource, which keeps it for the life of
    // the source.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Types are bound once, here, through typeToString. Later changes to the caller's list do not
    // reach this source.
    for (TypeEnum _item : types) {
      final String _tmp = __converters.typeToString(_item);
      _statement.bindString(_argIndex, _tmp);
      _argIndex++;
    }
    // LimitOffsetPagingSource counts the matching rows, runs this query with LIMIT and OFFSET for
    // each page, and watches the PaymentTransaction table for invalidation. convertRows is where
    // it turns one page's cursor into entities.
    return new LimitOffsetPagingSource<PaymentTransaction>(_statement, __db ,"PaymentTransaction") {
      @Override
      protected List<PaymentTransaction> convertRows(final Cursor _cursor) {
        // Column indices are resolved again for every page, since each page arrives on its own
        // cursor.
        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
        final int _cursorIndexOfWalletId = CursorUtil.getColumnIndexOrThrow(_cursor, "walletId");
        final int _cursorIndexOfAccountId = CursorUtil.getColumnIndexOrThrow(_cursor, "accountId");
        final int _cursorIndexOfAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "amount");
        final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
        final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
        final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
        final int _cursorIndexOfOrderId = CursorUtil.getColumnIndexOrThrow(_cursor, "orderId");
        final int _cursorIndexOfSubtype = CursorUtil.getColumnIndexOrThrow(_cursor, "subtype");
        final int _cursorIndexOfDescriptor = CursorUtil.getColumnIndexOrThrow(_cursor, "descriptor");
        final int _cursorIndexOfStationId = CursorUtil.getColumnIndexOrThrow(_cursor, "stationId");
        final int _cursorIndexOfStationName = CursorUtil.getColumnIndexOrThrow(_cursor, "stationName");
        final int _cursorIndexOfCreditCardSchema = CursorUtil.getColumnIndexOrThrow(_cursor, "creditCardSchema");
        final int _cursorIndexOfCreditCardLastFourDigits = CursorUtil.getColumnIndexOrThrow(_cursor, "creditCardLastFourDigits");
        final int _cursorIndexOfWalletBalance = CursorUtil.getColumnIndexOrThrow(_cursor, "walletBalance");
        final int _cursorIndexOfReferenceType = CursorUtil.getColumnIndexOrThrow(_cursor, "referenceType");
        final int _cursorIndexOfKipleTransactionId = CursorUtil.getColumnIndexOrThrow(_cursor, "kipleTransactionId");
        final int _cursorIndexOfExpiryDate = CursorUtil.getColumnIndexOrThrow(_cursor, "expiryDate");
        final int _cursorIndexOfVoucherCode = CursorUtil.getColumnIndexOrThrow(_cursor, "voucherCode");
        final int _cursorIndexOfPaymentMethod = CursorUtil.getColumnIndexOrThrow(_cursor, "paymentMethod");
        final int _cursorIndexOfPaymentSubmethod = CursorUtil.getColumnIndexOrThrow(_cursor, "paymentSubmethod");
        final int _cursorIndexOfRelatedTransactions = CursorUtil.getColumnIndexOrThrow(_cursor, "relatedTransactions");
        final int _cursorIndexOfIsFilter = CursorUtil.getColumnIndexOrThrow(_cursor, "isFilter");
        final int _cursorIndexOfReferenceId = CursorUtil.getColumnIndexOrThrow(_cursor, "referenceId");
        final int _cursorIndexOfMerchantName = CursorUtil.getColumnIndexOrThrow(_cursor, "merchantName");
        final int _cursorIndexOfSubMerchantName = CursorUtil.getColumnIndexOrThrow(_cursor, "subMerchantName");
        final int _cursorIndexOfLocationName = CursorUtil.getColumnIndexOrThrow(_cursor, "locationName");
        final int _cursorIndexOfStreetParkingReceiptSuffix = CursorUtil.getColumnIndexOrThrow(_cursor, "streetParkingReceiptSuffix");
        final int _cursorIndexOfParkingType = CursorUtil.getColumnIndexOrThrow(_cursor, "parkingType");
        final int _cursorIndexOfServiceTypeName = CursorUtil.getColumnIndexOrThrow(_cursor, "serviceTypeName");
        final int _cursorIndexOfServiceTypeNameTranslation = CursorUtil.getColumnIndexOrThrow(_cursor, "serviceTypeNameTranslation");
        final int _cursorIndexOfCircleId = CursorUtil.getColumnIndexOrThrow(_cursor, "circleId");
        final int _cursorIndexOfCircleOwnerId = CursorUtil.getColumnIndexOrThrow(_cursor, "circleOwnerId");
        final int _cursorIndexOfPartnerOrderId = CursorUtil.getColumnIndexOrThrow(_cursor, "partnerOrderId");
        final int _cursorIndexOfPosType = CursorUtil.getColumnIndexOrThrow(_cursor, "posType");
        final int _cursorIndexOfIsMesra = CursorUtil.getColumnIndexOrThrow(_cursor, "isMesra");
        final int _cursorIndexOfStoreName = CursorUtil.getColumnIndexOrThrow(_cursor, "storeName");
        final int _cursorIndexOfPaymentMethodData = CursorUtil.getColumnIndexOrThrow(_cursor, "paymentMethodData");
        final int _cursorIndexOfFlags = CursorUtil.getColumnIndexOrThrow(_cursor, "flags");
        final int _cursorIndexOfSubMerchant = CursorUtil.getColumnIndexOrThrow(_cursor, "subMerchant");
        final int _cursorIndexOfSmartpayAutoTopUp = CursorUtil.getColumnIndexOrThrow(_cursor, "smartpayAutoTopUp");
        final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
        final int _cursorIndexOfTopupTimeout = CursorUtil.getColumnIndexOrThrow(_cursor, "topupTimeout");
        final int _cursorIndexOfTransactionReQuery = CursorUtil.getColumnIndexOrThrow(_cursor, "isTransactionReQuery");
        final int _cursorIndexOfDunningInProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "isDunningInProgress");
        final int _cursorIndexOfDunningTransaction = CursorUtil.getColumnIndexOrThrow(_cursor, "isDunningTransaction");
        final int _cursorIndexOfCampaignName = CursorUtil.getColumnIndexOrThrow(_cursor, "campaignName");
        final int _cursorIndexOfIsRefunded = CursorUtil.getColumnIndexOrThrow(_cursor, "isRefunded");
        final int _cursorIndexOfIsPartiallyRefunded = CursorUtil.getColumnIndexOrThrow(_cursor, "isPartiallyRefunded");
        final int _cursorIndexOfRecipientName = CursorUtil.getColumnIndexOrThrow(_cursor, "recipientName");
        final int _cursorIndexOfRecipientId = CursorUtil.getColumnIndexOrThrow(_cursor, "recipientId");
        final int _cursorIndexOfSubRecipientName = CursorUtil.getColumnIndexOrThrow(_cursor, "subRecipientName");
        final int _cursorIndexOfSubRecipientId = CursorUtil.getColumnIndexOrThrow(_cursor, "subRecipientId");
        final int _cursorIndexOfTransferType = CursorUtil.getColumnIndexOrThrow(_cursor, "transferType");
        final int _cursorIndexOfTransactionUid = CursorUtil.getColumnIndexOrThrow(_cursor, "transactionUid");
        final int _cursorIndexOfSubSenderName = CursorUtil.getColumnIndexOrThrow(_cursor, "subSenderName");
        final int _cursorIndexOfSubSenderId = CursorUtil.getColumnIndexOrThrow(_cursor, "subSenderId");
        final int _cursorIndexOfDealName = CursorUtil.getColumnIndexOrThrow(_cursor, "dealName");
        final int _cursorIndexOfSetelFeeAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "setelFeeAmount");
        final int _cursorIndexOfSetelFeePercent = CursorUtil.getColumnIndexOrThrow(_cursor, "setelFeePercent");
        // Presized to the number of rows in this page, which the page size bounds.
        final List<PaymentTransaction> _result = new ArrayList<PaymentTransaction>(_cursor.getCount());
        // Walks all rows of the page's cursor. An empty page gives an empty list.
        while (_cursor.moveToNext()) {
          final PaymentTransaction _item_1;
          final String _tmpTransactionId;
          // Required columns are read without isNull checks, the same as in the Flow mapping
          // above.
          _tmpTransactionId = _cursor.getString(_cursorIndexOfId);
          final String _tmpWalletId;
          if (_cursor.isNull(_cursorIndexOfWalletId)) {
            _tmpWalletId = null;
          } else {
            _tmpWalletId = _cursor.getString(_cursorIndexOfWalletId);
          }
          final String _tmpAccountId;
          _tmpAccountId = _cursor.getString(_cursorIndexOfAccountId);
          final String _tmpAmount;
          _tmpAmount = _cursor.getString(_cursorIndexOfAmount);
          final StatusEnum _tmpStatus;
          final String _tmp_1;
          _tmp_1 = _cursor.getString(_cursorIndexOfStatus);
          // Status and type text are turned back into enums by the shared converters; whatever
          // they return goes into the entity unchecked.
          _tmpStatus = __converters.toStatusEnum(_tmp_1);
          final TypeEnum _tmpType;
          final String _tmp_2;
          _tmp_2 = _cursor.getString(_cursorIndexOfType);
          _tmpType = __converters.toTypeEnum(_tmp_2);
          final Date _tmpCreatedAt;
          final Long _tmp_3;
          if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
            _tmp_3 = null;
          } else {
            _tmp_3 = _cursor.getLong(_cursorIndexOfCreatedAt);
          }
          // createdAt is converted back from its stored number, and the following check enforces
          // that it is present.
          _tmpCreatedAt = __dateConverter.toDate(_tmp_3);
          // Same rule as the Flow query: a NULL createdAt throws, which fails this page load
          // instead of skipping the row.
          if (_tmpCreatedAt == null) {
            throw new IllegalStateException("Expected NON-NULL 'java.util.Date', but it was NULL.");
          }
          final String _tmpOrderId;
          if (_cursor.isNull(_cursorIndexOfOrderId)) {
            _tmpOrderId = null;
          } else {
            _tmpOrderId = _cursor.getString(_cursorIndexOfOrderId);
          }
          final String _tmpSubtype;
          if (_cursor.isNull(_cursorIndexOfSubtype)) {
            _tmpSubtype = null;
          } else {
            _tmpSubtype = _cursor.getString(_cursorIndexOfSubtype);
          }
          final String _tmpDescriptor;
          if (_cursor.isNull(_cursorIndexOfDescriptor)) {
            _tmpDescriptor = null;
          } else {
            _tmpDescriptor = _cursor.getString(_cursorIndexOfDescriptor);
          }
          final String _tmpStationId;
          if (_cursor.isNull(_cursorIndexOfStationId)) {
            _tmpStationId = null;
          } else {
            _tmpStationId = _cursor.getString(_cursorIndexOfStationId);
          }
          final String _tmpStationName;
          if (_cursor.isNull(_cursorIndexOfStationName)) {
            _tmpStationName = null;
          } else {
            _tmpStationName = _cursor.getString(_cursorIndexOfStationName);
          }
          final String _tmpCreditCardSchema;
          if (_cursor.isNull(_cursorIndexOfCreditCardSchema)) {
            _tmpCreditCardSchema = null;
          } else {
            _tmpCreditCardSchema = _cursor.getString(_cursorIndexOfCreditCardSchema);
          }
          final String _tmpCreditCardLastFourDigits;
          if (_cursor.isNull(_cursorIndexOfCreditCardLastFourDigits)) {
            _tmpCreditCardLastFourDigits = null;
          } else {
            _tmpCreditCardLastFourDigits = _cursor.getString(_cursorIndexOfCreditCardLastFourDigits);
          }
          final String _tmpWalletBalance;
          if (_cursor.isNull(_cursorIndexOfWalletBalance)) {
            _tmpWalletBalance = null;
          } else {
            _tmpWalletBalance = _cursor.getString(_cursorIndexOfWalletBalance);
          }
          final ReferenceType _tmpReferenceType;
          final String _tmp_4;
          if (_cursor.isNull(_cursorIndexOfReferenceType)) {
            _tmp_4 = null;
          } else {
            _tmp_4 = _cursor.getString(_cursorIndexOfReferenceType);
          }
          _tmpReferenceType = __converters.toReferenceType(_tmp_4);
          final String _tmpKipleTransactionId;
          if (_cursor.isNull(_cursorIndexOfKipleTransactionId)) {
            _tmpKipleTransactionId = null;
          } else {
            _tmpKipleTransactionId = _cursor.getString(_cursorIndexOfKipleTransactionId);
          }
          final Date _tmpExpiryDate;
          final Long _tmp_5;
          if (_cursor.isNull(_cursorIndexOfExpiryDate)) {
            _tmp_5 = null;
          } else {
            _tmp_5 = _cursor.getLong(_cursorIndexOfExpiryDate);
          }
          // expiryDate may end up null, since no check follows this conversion.
          _tmpExpiryDate = __dateConverter.toDate(_tmp_5);
          final String _tmpVoucherCode;
          if (_cursor.isNull(_cursorIndexOfVoucherCode)) {
            _tmpVoucherCode = null;
          } else {
            _tmpVoucherCode = _cursor.getString(_cursorIndexOfVoucherCode);
          }
          final String _tmpPaymentMethod;
          if (_cursor.isNull(_cursorIndexOfPaymentMethod)) {
            _tmpPaymentMethod = null;
          } else {
            _tmpPaymentMethod = _cursor.getString(_cursorIndexOfPaymentMethod);
          }
          final String _tmpPaymentSubmethod;
          if (_cursor.isNull(_cursorIndexOfPaymentSubmethod)) {
            _tmpPaymentSubmethod = null;
          } else {
            _tmpPaymentSubmethod = _cursor.getString(_cursorIndexOfPaymentSubmethod);
          }
          final List<RefundRelatedTransactionDto> _tmpRelatedTransactions;
          final String _tmp_6;
          if (_cursor.isNull(_cursorIndexOfRelatedTransactions)) {
            _tmp_6 = null;
          } else {
            _tmp_6 = _cursor.getString(_cursorIndexOfRelatedTransactions);
          }
          _tmpRelatedTransactions = __converters.toRefundRelatedTransactionList(_tmp_6);
          final boolean _tmpIsFilter;
          final int _tmp_7;
          _tmp_7 = _cursor.getInt(_cursorIndexOfIsFilter);
          // Primitive booleans on a page follow the same rule: nonzero is true.
          _tmpIsFilter = _tmp_7 != 0;
          final String _tmpReferenceId;
          if (_cursor.isNull(_cursorIndexOfReferenceId)) {
            _tmpReferenceId = null;
          } else {
            _tmpReferenceId = _cursor.getString(_cursorIndexOfReferenceId);
          }
          final String _tmpMerchantName;
          if (_cursor.isNull(_cursorIndexOfMerchantName)) {
            _tmpMerchantName = null;
          } else {
            _tmpMerchantName = _cursor.getString(_cursorIndexOfMerchantName);
          }
          final String _tmpSubMerchantName;
          if (_cursor.isNull(_cursorIndexOfSubMerchantName)) {
            _tmpSubMerchantName = null;
          } else {
            _tmpSubMerchantName = _cursor.getString(_cursorIndexOfSubMerchantName);
          }
          final String _tmpLocationName;
          if (_cursor.isNull(_cursorIndexOfLocationName)) {
            _tmpLocationName = null;
          } else {
            _tmpLocationName = _cursor.getString(_cursorIndexOfLocationName);
          }
          final String _tmpStreetParkingReceiptSuffix;
          if (_cursor.isNull(_cursorIndexOfStreetParkingReceiptSuffix)) {
            _tmpStreetParkingReceiptSuffix = null;
          } else {
            _tmpStreetParkingReceiptSuffix = _cursor.getString(_cursorIndexOfStreetParkingReceiptSuffix);
          }
          final ParkingType _tmpParkingType;
          final String _tmp_8;
          if (_cursor.isNull(_cursorIndexOfParkingType)) {
            _tmp_8 = null;
          } else {
            _tmp_8 = _cursor.getString(_cursorIndexOfParkingType);
          }
          _tmpParkingType = __converters.toParkingType(_tmp_8);
          final String _tmpServiceTypeName;
          if (_cursor.isNull(_cursorIndexOfServiceTypeName)) {
            _tmpServiceTypeName = null;
          } else {
            _tmpServiceTypeName = _cursor.getString(_cursorIndexOfServiceTypeName);
          }
          final MultilingualText _tmpServiceTypeNameTranslation;
          final String _tmp_9;
          if (_cursor.isNull(_cursorIndexOfServiceTypeNameTranslation)) {
            _tmp_9 = null;
          } else {
            _tmp_9 = _cursor.getString(_cursorIndexOfServiceTypeNameTranslation);
          }
          _tmpServiceTypeNameTranslation = __converters.toMultilingualText(_tmp_9);
          final String _tmpCircleId;
          if (_cursor.isNull(_cursorIndexOfCircleId)) {
            _tmpCircleId = null;
          } else {
            _tmpCircleId = _cursor.getString(_cursorIndexOfCircleId);
          }
          final String _tmpCircleOwnerId;
          if (_cursor.isNull(_cursorIndexOfCircleOwnerId)) {
            _tmpCircleOwnerId = null;
          } else {
            _tmpCircleOwnerId = _cursor.getString(_cursorIndexOfCircleOwnerId);
          }
          final String _tmpPartnerOrderId;
          if (_cursor.isNull(_cursorIndexOfPartnerOrderId)) {
            _tmpPartnerOrderId = null;
          } else {
            _tmpPartnerOrderId = _cursor.getString(_cursorIndexOfPartnerOrderId);
          }
          final String _tmpPosType;
          if (_cursor.isNull(_cursorIndexOfPosType)) {
            _tmpPosType = null;
          } else {
            _tmpPosType = _cursor.getString(_cursorIndexOfPosType);
          }
          final boolean _tmpIsMesra;
          final int _tmp_10;
          _tmp_10 = _cursor.getInt(_cursorIndexOfIsMesra);
          _tmpIsMesra = _tmp_10 != 0;
          final String _tmpStoreName;
          if (_cursor.isNull(_cursorIndexOfStoreName)) {
            _tmpStoreName = null;
          } else {
            _tmpStoreName = _cursor.getString(_cursorIndexOfStoreName);
          }
          final PaymentMethodData _tmpPaymentMethodData;
          final String _tmp_11;
          if (_cursor.isNull(_cursorIndexOfPaymentMethodData)) {
            _tmp_11 = null;
          } else {
            _tmp_11 = _cursor.getString(_cursorIndexOfPaymentMethodData);
          }
          _tmpPaymentMethodData = __converters.toPaymentMethodData(_tmp_11);
          final Flags _tmpFlags;
          final String _tmp_12;
          if (_cursor.isNull(_cursorIndexOfFlags)) {
            _tmp_12 = null;
          } else {
            _tmp_12 = _cursor.getString(_cursorIndexOfFlags);
          }
          _tmpFlags = __converters.toFlags(_tmp_12);
          final SubMerchant _tmpSubMerchant;
          final String _tmp_13;
          if (_cursor.isNull(_cursorIndexOfSubMerchant)) {
            _tmp_13 = null;
          } else {
            _tmp_13 = _cursor.getString(_cursorIndexOfSubMerchant);
          }
          _tmpSubMerchant = __converters.toSubMerchant(_tmp_13);
          final Boolean _tmpSmartpayAutoTopUp;
          final Integer _tmp_14;
          if (_cursor.isNull(_cursorIndexOfSmartpayAutoTopUp)) {
            _tmp_14 = null;
          } else {
            _tmp_14 = _cursor.getInt(_cursorIndexOfSmartpayAutoTopUp);
          }
          // Same three-state mapping as on write: NULL is null, 0 is false, anything else is true.
          _tmpSmartpayAutoTopUp = _tmp_14 == null ? null : _tmp_14 != 0;
          final String _tmpUserId;
          if (_cursor.isNull(_cursorIndexOfUserId)) {
            _tmpUserId = null;
          } else {
            _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
          }
          final Integer _tmpTopupTimeout;
          if (_cursor.isNull(_cursorIndexOfTopupTimeout)) {
            _tmpTopupTimeout = null;
          } else {
            _tmpTopupTimeout = _cursor.getInt(_cursorIndexOfTopupTimeout);
          }
          final Boolean _tmpTransactionReQuery;
          final Integer _tmp_15;
          if (_cursor.isNull(_cursorIndexOfTransactionReQuery)) {
            _tmp_15 = null;
          } else {
            _tmp_15 = _cursor.getInt(_cursorIndexOfTransactionReQuery);
          }
          _tmpTransactionReQuery = _tmp_15 == null ? null : _tmp_15 != 0;
          final Boolean _tmpDunningInProgress;
          final Integer _tmp_16;
          if (_cursor.isNull(_cursorIndexOfDunningInProgress)) {
            _tmp_16 = null;
          } else {
            _tmp_16 = _cursor.getInt(_cursorIndexOfDunningInProgress);
          }
          _tmpDunningInProgress = _tmp_16 == null ? null : _tmp_16 != 0;
          final Boolean _tmpDunningTransaction;
          final Integer _tmp_17;
          if (_cursor.isNull(_cursorIndexOfDunningTransaction)) {
            _tmp_17 = null;
          } else {
            _tmp_17 = _cursor.getInt(_cursorIndexOfDunningTransaction);
          }
          _tmpDunningTransaction = _tmp_17 == null ? null : _tmp_17 != 0;
          final String _tmpCampaignName;
          if (_cursor.isNull(_cursorIndexOfCampaignName)) {
            _tmpCampaignName = null;
          } else {
            _tmpCampaignName = _cursor.getString(_cursorIndexOfCampaignName);
          }
          final boolean _tmpIsRefunded;
          final int _tmp_18;
          _tmp_18 = _cursor.getInt(_cursorIndexOfIsRefunded);
          _tmpIsRefunded = _tmp_18 != 0;
          final boolean _tmpIsPartiallyRefunded;
          final int _tmp_19;
          _tmp_19 = _cursor.getInt(_cursorIndexOfIsPartiallyRefunded);
          _tmpIsPartiallyRefunded = _tmp_19 != 0;
          final String _tmpRecipientName;
          if (_cursor.isNull(_cursorIndexOfRecipientName)) {
            _tmpRecipientName = null;
          } else {
            _tmpRecipientName = _cursor.getString(_cursorIndexOfRecipientName);
          }
          final String _tmpRecipientId;
          if (_cursor.isNull(_cursorIndexOfRecipientId)) {
            _tmpRecipientId = null;
          } else {
            _tmpRecipientId = _cursor.getString(_cursorIndexOfRecipientId);
          }
          final String _tmpSubRecipientName;
          if (_cursor.isNull(_cursorIndexOfSubRecipientName)) {
            _tmpSubRecipientName = null;
          } else {
            _tmpSubRecipientName = _cursor.getString(_cursorIndexOfSubRecipientName);
          }
          final String _tmpSubRecipientId;
          if (_cursor.isNull(_cursorIndexOfSubRecipientId)) {
            _tmpSubRecipientId = null;
          } else {
            _tmpSubRecipientId = _cursor.getString(_cursorIndexOfSubRecipientId);
          }
          final DuitNowTransferType _tmpTransferType;
          if (_cursor.isNull(_cursorIndexOfTransferType)) {
            _tmpTransferType = null;
          } else {
            // An unknown stored transfer type throws and fails the whole page load.
            _tmpTransferType = duitNowTransferTypeFromString(_cursor.getString(_cursorIndexOfTransferType));
          }
          final String _tmpTransactionUid;
          if (_cursor.isNull(_cursorIndexOfTransactionUid)) {
            _tmpTransactionUid = null;
          } else {
            _tmpTransactionUid = _cursor.getString(_cursorIndexOfTransactionUid);
          }
          final String _tmpSubSenderName;
          if (_cursor.isNull(_cursorIndexOfSubSenderName)) {
            _tmpSubSenderName = null;
          } else {
            _tmpSubSenderName = _cursor.getString(_cursorIndexOfSubSenderName);
          }
          final String _tmpSubSenderId;
          if (_cursor.isNull(_cursorIndexOfSubSenderId)) {
            _tmpSubSenderId = null;
          } else {
            _tmpSubSenderId = _cursor.getString(_cursorIndexOfSubSenderId);
          }
          final String _tmpDealName;
          if (_cursor.isNull(_cursorIndexOfDealName)) {
            _tmpDealName = null;
          } else {
            _tmpDealName = _cursor.getString(_cursorIndexOfDealName);
          }
          final String _tmpSetelFeeAmount;
          if (_cursor.isNull(_cursorIndexOfSetelFeeAmount)) {
            _tmpSetelFeeAmount = null;
          } else {
            _tmpSetelFeeAmount = _cursor.getString(_cursorIndexOfSetelFeeAmount);
          }
          final String _tmpSetelFeePercent;
          if (_cursor.isNull(_cursorIndexOfSetelFeePercent)) {
            _tmpSetelFeePercent = null;
          } else {
            _tmpSetelFeePercent = _cursor.getString(_cursorIndexOfSetelFeePercent);
          }
          // This positional constructor call is repeated in every row mapper of this class, so a
          // column change has to reach all of them.
          _item_1 = new PaymentTransaction(_tmpTransactionId,_tmpWalletId,_tmpAccountId,_tmpAmount,_tmpStatus,_tmpType,_tmpCreatedAt,_tmpOrderId,_tmpSubtype,_tmpDescriptor,_tmpStationId,_tmpStationName,_tmpCreditCardSchema,_tmpCreditCardLastFourDigits,_tmpWalletBalance,_tmpReferenceType,_tmpKipleTransactionId,_tmpExpiryDate,_tmpVoucherCode,_tmpPaymentMethod,_tmpPaymentSubmethod,_tmpRelatedTransactions,_tmpIsFilter,_tmpReferenceId,_tmpMerchantName,_tmpSubMerchantName,_tmpLocationName,_tmpStreetParkingReceiptSuffix,_tmpParkingType,_tmpServiceTypeName,_tmpServiceTypeNameTranslation,_tmpCircleId,_tmpCircleOwnerId,_tmpPartnerOrderId,_tmpPosType,_tmpIsMesra,_tmpStoreName,_tmpPaymentMethodData,_tmpFlags,_tmpSubMerchant,_tmpSmartpayAutoTopUp,_tmpUserId,_tmpTopupTimeout,_tmpTransactionReQuery,_tmpDunningInProgress,_tmpDunningTransaction,_tmpCampaignName,_tmpIsRefunded,_tmpIsPartiallyRefunded,_tmpRecipientName,_tmpRecipientId,_tmpSubRecipientName,_tmpSubRecipientId,_tmpTransferType,_tmpTransactionUid,_tmpSubSenderName,_tmpSubSenderId,_tmpDealName,_tmpSetelFeeAmount,_tmpSetelFeePercent);
          _result.add(_item_1);
        }
        // The cursor is not closed here. convertRows only maps it and leaves its lifetime to the
        // caller that passed it in.
        return _result;
      }
    };
  }

  // Flow of the transaction with the given orderId, or null when none matches, emitted again after
  // each change to the table. Rows whose orderId is NULL never match, because = with NULL is not
  // true in SQL.
  @Override
  public Flow<PaymentTransaction> getTransactionByOrderId(final String orderId) {
    // The query has no ORDER BY and no LIMIT. If several rows share an orderId, the first row
    // SQLite returns is used and the rest are ignored; which row comes first is not fixed by this
    // query.
    final String _sql = "SELECT * FROM PaymentTransaction WHERE orderId = ?";
    // One bind argument, the orderId.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // Bound once, when the Flow is created, and reused for every re-run of the query.
    _statement.bindString(_argIndex, orderId);
    // Watches the PaymentTransaction table, so any write to it, even to an unrelated row, runs
    // this lookup again and emits its result.
    return CoroutinesRoom.createFlow(__db, false, new String[]{"PaymentTransaction"}, new Callable<PaymentTransaction>() {
      @Override
      public PaymentTransaction call() throws Exception {
        // Each run opens a new cursor over the same bound statement.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Indices are looked up by name as in the list queries, so a missing column fails here
          // before any row is read.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfWalletId = CursorUtil.getColumnIndexOrThrow(_cursor, "walletId");
          final int _cursorIndexOfAccountId = CursorUtil.getColumnIndexOrThrow(_cursor, "accountId");
          final int _cursorIndexOfAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "amount");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
          final int _cursorIndexOfOrderId = CursorUtil.getColumnIndexOrThrow(_cursor, "orderId");
          final int _cursorIndexOfSubtype = CursorUtil.getColumnIndexOrThrow(_cursor, "subtype");
          final int _cursorIndexOfDescriptor = CursorUtil.getColumnIndexOrThrow(_cursor, "descriptor");
          final int _cursorIndexOfStationId = CursorUtil.getColumnIndexOrThrow(_cursor, "stationId");
          final int _cursorIndexOfStationName = CursorUtil.getColumnIndexOrThrow(_cursor, "stationName");
          final int _cursorIndexOfCreditCardSchema = CursorUtil.getColumnIndexOrThrow(_cursor, "creditCardSchema");
          final int _cursorIndexOfCreditCardLastFourDigits = CursorUtil.getColumnIndexOrThrow(_cursor, "creditCardLastFourDigits");
          final int _cursorIndexOfWalletBalance = CursorUtil.getColumnIndexOrThrow(_cursor, "walletBalance");
          final int _cursorIndexOfReferenceType = CursorUtil.getColumnIndexOrThrow(_cursor, "referenceType");
          final int _cursorIndexOfKipleTransactionId = CursorUtil.getColumnIndexOrThrow(_cursor, "kipleTransactionId");
          final int _cursorIndexOfExpiryDate = CursorUtil.getColumnIndexOrThrow(_cursor, "expiryDate");
          final int _cursorIndexOfVoucherCode = CursorUtil.getColumnIndexOrThrow(_cursor, "voucherCode");
          final int _cursorIndexOfPaymentMethod = CursorUtil.getColumnIndexOrThrow(_cursor, "paymentMethod");
          final int _cursorIndexOfPaymentSubmethod = CursorUtil.getColumnIndexOrThrow(_cursor, "paymentSubmethod");
          final int _cursorIndexOfRelatedTransactions = CursorUtil.getColumnIndexOrThrow(_cursor, "relatedTransactions");
          final int _cursorIndexOfIsFilter = CursorUtil.getColumnIndexOrThrow(_cursor, "isFilter");
          final int _cursorIndexOfReferenceId = CursorUtil.getColumnIndexOrThrow(_cursor, "referenceId");
          final int _cursorIndexOfMerchantName = CursorUtil.getColumnIndexOrThrow(_cursor, "merchantName");
          final int _cursorIndexOfSubMerchantName = CursorUtil.getColumnIndexOrThrow(_cursor, "subMerchantName");
          final int _cursorIndexOfLocationName = CursorUtil.getColumnIndexOrThrow(_cursor, "locationName");
          final int _cursorIndexOfStreetParkingReceiptSuffix = CursorUtil.getColumnIndexOrThrow(_cursor, "streetParkingReceiptSuffix");
          final int _cursorIndexOfParkingType = CursorUtil.getColumnIndexOrThrow(_cursor, "parkingType");
          final int _cursorIndexOfServiceTypeName = CursorUtil.getColumnIndexOrThrow(_cursor, "serviceTypeName");
          final int _cursorIndexOfServiceTypeNameTranslation = CursorUtil.getColumnIndexOrThrow(_cursor, "serviceTypeNameTranslation");
          final int _cursorIndexOfCircleId = CursorUtil.getColumnIndexOrThrow(_cursor, "circleId");
          final int _cursorIndexOfCircleOwnerId = CursorUtil.getColumnIndexOrThrow(_cursor, "circleOwnerId");
          final int _cursorIndexOfPartnerOrderId = CursorUtil.getColumnIndexOrThrow(_cursor, "partnerOrderId");
          final int _cursorIndexOfPosType = CursorUtil.getColumnIndexOrThrow(_cursor, "posType");
          final int _cursorIndexOfIsMesra = CursorUtil.getColumnIndexOrThrow(_cursor, "isMesra");
          final int _cursorIndexOfStoreName = CursorUtil.getColumnIndexOrThrow(_cursor, "storeName");
          final int _cursorIndexOfPaymentMethodData = CursorUtil.getColumnIndexOrThrow(_cursor, "paymentMethodData");
          final int _cursorIndexOfFlags = CursorUtil.getColumnIndexOrThrow(_cursor, "flags");
          final int _cursorIndexOfSubMerchant = CursorUtil.getColumnIndexOrThrow(_cursor, "subMerchant");
          final int _cursorIndexOfSmartpayAutoTopUp = CursorUtil.getColumnIndexOrThrow(_cursor, "smartpayAutoTopUp");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfTopupTimeout = CursorUtil.getColumnIndexOrThrow(_cursor, "topupTimeout");
          final int _cursorIndexOfTransactionReQuery = CursorUtil.getColumnIndexOrThrow(_cursor, "isTransactionReQuery");
          final int _cursorIndexOfDunningInProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "isDunningInProgress");
          final int _cursorIndexOfDunningTransaction = CursorUtil.getColumnIndexOrThrow(_cursor, "isDunningTransaction");
          final int _cursorIndexOfCampaignName = CursorUtil.getColumnIndexOrThrow(_cursor, "campaignName");
          final int _cursorIndexOfIsRefunded = CursorUtil.getColumnIndexOrThrow(_cursor, "isRefunded");
          final int _cursorIndexOfIsPartiallyRefunded = CursorUtil.getColumnIndexOrThrow(_cursor, "isPartiallyRefunded");
          final int _cursorIndexOfRecipientName = CursorUtil.getColumnIndexOrThrow(_cursor, "recipientName");
          final int _cursorIndexOfRecipientId = CursorUtil.getColumnIndexOrThrow(_cursor, "recipientId");
          final int _cursorIndexOfSubRecipientName = CursorUtil.getColumnIndexOrThrow(_cursor, "subRecipientName");
          final int _cursorIndexOfSubRecipientId = CursorUtil.getColumnIndexOrThrow(_cursor, "subRecipientId");
          final int _cursorIndexOfTransferType = CursorUtil.getColumnIndexOrThrow(_cursor, "transferType");
          final int _cursorIndexOfTransactionUid = CursorUtil.getColumnIndexOrThrow(_cursor, "transactionUid");
          final int _cursorIndexOfSubSenderName = CursorUtil.getColumnIndexOrThrow(_cursor, "subSenderName");
          final int _cursorIndexOfSubSenderId = CursorUtil.getColumnIndexOrThrow(_cursor, "subSenderId");
          final int _cursorIndexOfDealName = CursorUtil.getColumnIndexOrThrow(_cursor, "dealName");
          final int _cursorIndexOfSetelFeeAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "setelFeeAmount");
          final int _cursorIndexOfSetelFeePercent = CursorUtil.getColumnIndexOrThrow(_cursor, "setelFeePercent");
          // Single result: filled from the first row, or null.
          final PaymentTransaction _result;
          // moveToFirst returns false on an empty result, which leads to a null emission rather
          // than an exception.
          if (_cursor.moveToFirst()) {
            final String _tmpTransactionId;
            _tmpTransactionId = _cursor.getString(_cursorIndexOfId);
            final String _tmpWalletId;
            if (_cursor.isNull(_cursorIndexOfWalletId)) {
              _tmpWalletId = null;
            } else {
              _tmpWalletId = _cursor.getString(_cursorIndexOfWalletId);
            }
            final String _tmpAccountId;
            _tmpAccountId = _cursor.getString(_cursorIndexOfAccountId);
            final String _tmpAmount;
            _tmpAmount = _cursor.getString(_cursorIndexOfAmount);
            final StatusEnum _tmpStatus;
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfStatus);
            _tmpStatus = __converters.toStatusEnum(_tmp);
            final TypeEnum _tmpType;
            final String _tmp_1;
            _tmp_1 = _cursor.getString(_cursorIndexOfType);
            _tmpType = __converters.toTypeEnum(_tmp_1);
            final Date _tmpCreatedAt;
            final Long _tmp_2;
            if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getLong(_cursorIndexOfCreatedAt);
            }
            _tmpCreatedAt = __dateConverter.toDate(_tmp_2);
            // A NULL createdAt in the matched row throws, ending the Flow with an error.
            if (_tmpCreatedAt == null) {
              throw new IllegalStateException("Expected NON-NULL 'java.util.Date', but it was NULL.");
            }
            final String _tmpOrderId;
            if (_cursor.isNull(_cursorIndexOfOrderId)) {
              _tmpOrderId = null;
            } else {
              _tmpOrderId = _cursor.getString(_cursorIndexOfOrderId);
            }
            final String _tmpSubtype;
            if (_cursor.isNull(_cursorIndexOfSubtype)) {
              _tmpSubtype = null;
            } else {
              _tmpSubtype = _cursor.getString(_cursorIndexOfSubtype);
            }
            final String _tmpDescriptor;
            if (_cursor.isNull(_cursorIndexOfDescriptor)) {
              _tmpDescriptor = null;
            } else {
              _tmpDescriptor = _cursor.getString(_cursorIndexOfDescriptor);
            }
            final String _tmpStationId;
            if (_cursor.isNull(_cursorIndexOfStationId)) {
              _tmpStationId = null;
            } else {
              _tmpStationId = _cursor.getString(_cursorIndexOfStationId);
            }
            final String _tmpStationName;
            if (_cursor.isNull(_cursorIndexOfStationName)) {
              _tmpStationName = null;
            } else {
              _tmpStationName = _cursor.getString(_cursorIndexOfStationName);
            }
            final String _tmpCreditCardSchema;
            if (_cursor.isNull(_cursorIndexOfCreditCardSchema)) {
              _tmpCreditCardSchema = null;
            } else {
              _tmpCreditCardSchema = _cursor.getString(_cursorIndexOfCreditCardSchema);
            }
            final String _tmpCreditCardLastFourDigits;
            if (_cursor.isNull(_cursorIndexOfCreditCardLastFourDigits)) {
              _tmpCreditCardLastFourDigits = null;
            } else {
              _tmpCreditCardLastFourDigits = _cursor.getString(_cursorIndexOfCreditCardLastFourDigits);
            }
            final String _tmpWalletBalance;
            if (_cursor.isNull(_cursorIndexOfWalletBalance)) {
              _tmpWalletBalance = null;
            } else {
              _tmpWalletBalance = _cursor.getString(_cursorIndexOfWalletBalance);
            }
            final ReferenceType _tmpReferenceType;
            final String _tmp_3;
            if (_cursor.isNull(_cursorIndexOfReferenceType)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfReferenceType);
            }
            _tmpReferenceType = __converters.toReferenceType(_tmp_3);
            final String _tmpKipleTransactionId;
            if (_cursor.isNull(_cursorIndexOfKipleTransactionId)) {
              _tmpKipleTransactionId = null;
            } else {
              _tmpKipleTransactionId = _cursor.getString(_cursorIndexOfKipleTransactionId);
            }
            final Date _tmpExpiryDate;
            final Long _tmp_4;
            if (_cursor.isNull(_cursorIndexOfExpiryDate)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getLong(_cursorIndexOfExpiryDate);
            }
            _tmpExpiryDate = __dateConverter.toDate(_tmp_4);
            final String _tmpVoucherCode;
            if (_cursor.isNull(_cursorIndexOfVoucherCode)) {
              _tmpVoucherCode = null;
            } else {
              _tmpVoucherCode = _cursor.getString(_cursorIndexOfVoucherCode);
            }
            final String _tmpPaymentMethod;
            if (_cursor.isNull(_cursorIndexOfPaymentMethod)) {
              _tmpPaymentMethod = null;
            } else {
              _tmpPaymentMethod = _cursor.getString(_cursorIndexOfPaymentMethod);
            }
            final String _tmpPaymentSubmethod;
            if (_cursor.isNull(_cursorIndexOfPaymentSubmethod)) {
              _tmpPaymentSubmethod = null;
            } else {
              _tmpPaymentSubmethod = _cursor.getString(_cursorIndexOfPaymentSubmethod);
            }
            final List<RefundRelatedTransactionDto> _tmpRelatedTransactions;
            final String _tmp_5;
            if (_cursor.isNull(_cursorIndexOfRelatedTransactions)) {
              _tmp_5 = null;
            } else {
              _tmp_5 = _cursor.getString(_cursorIndexOfRelatedTransactions);
            }
            _tmpRelatedTransactions = __converters.toRefundRelatedTransactionList(_tmp_5);
            final boolean _tmpIsFilter;
            final int _tmp_6;
            _tmp_6 = _cursor.getInt(_cursorIndexOfIsFilter);
            _tmpIsFilter = _tmp_6 != 0;
            final String _tmpReferenceId;
            if (_cursor.isNull(_cursorIndexOfReferenceId)) {
              _tmpReferenceId = null;
            } else {
              _tmpReferenceId = _cursor.getString(_cursorIndexOfReferenceId);
            }
            final String _tmpMerchantName;
            if (_cursor.isNull(_cursorIndexOfMerchantName)) {
              _tmpMerchantName = null;
            } else {
              _tmpMerchantName = _cursor.getString(_cursorIndexOfMerchantName);
            }
            final String _tmpSubMerchantName;
            if (_cursor.isNull(_cursorIndexOfSubMerchantName)) {
              _tmpSubMerchantName = null;
            } else {
              _tmpSubMerchantName = _cursor.getString(_cursorIndexOfSubMerchantName);
            }
            final String _tmpLocationName;
            if (_cursor.isNull(_cursorIndexOfLocationName)) {
              _tmpLocationName = null;
            } else {
              _tmpLocationName = _cursor.getString(_cursorIndexOfLocationName);
            }
            final String _tmpStreetParkingReceiptSuffix;
            if (_cursor.isNull(_cursorIndexOfStreetParkingReceiptSuffix)) {
              _tmpStreetParkingReceiptSuffix = null;
            } else {
              _tmpStreetParkingReceiptSuffix = _cursor.getString(_cursorIndexOfStreetParkingReceiptSuffix);
            }
            final ParkingType _tmpParkingType;
            final String _tmp_7;
            if (_cursor.isNull(_cursorIndexOfParkingType)) {
              _tmp_7 = null;
            } else {
              _tmp_7 = _cursor.getString(_cursorIndexOfParkingType);
            }
            _tmpParkingType = __converters.toParkingType(_tmp_7);
            final String _tmpServiceTypeName;
            if (_cursor.isNull(_cursorIndexOfServiceTypeName)) {
              _tmpServiceTypeName = null;
            } else {
              _tmpServiceTypeName = _cursor.getString(_cursorIndexOfServiceTypeName);
            }
            final MultilingualText _tmpServiceTypeNameTranslation;
            final String _tmp_8;
            if (_cursor.isNull(_cursorIndexOfServiceTypeNameTranslation)) {
              _tmp_8 = null;
            } else {
              _tmp_8 = _cursor.getString(_cursorIndexOfServiceTypeNameTranslation);
            }
            _tmpServiceTypeNameTranslation = __converters.toMultilingualText(_tmp_8);
            final String _tmpCircleId;
            if (_cursor.isNull(_cursorIndexOfCircleId)) {
              _tmpCircleId = null;
            } else {
              _tmpCircleId = _cursor.getString(_cursorIndexOfCircleId);
            }
            final String _tmpCircleOwnerId;
            if (_cursor.isNull(_cursorIndexOfCircleOwnerId)) {
              _tmpCircleOwnerId = null;
            } else {
              _tmpCircleOwnerId = _cursor.getString(_cursorIndexOfCircleOwnerId);
            }
            final String _tmpPartnerOrderId;
            if (_cursor.isNull(_cursorIndexOfPartnerOrderId)) {
              _tmpPartnerOrderId = null;
            } else {
              _tmpPartnerOrderId = _cursor.getString(_cursorIndexOfPartnerOrderId);
            }
            final String _tmpPosType;
            if (_cursor.isNull(_cursorIndexOfPosType)) {
              _tmpPosType = null;
            } else {
              _tmpPosType = _cursor.getString(_cursorIndexOfPosType);
            }
            final boolean _tmpIsMesra;
            final int _tmp_9;
            _tmp_9 = _cursor.getInt(_cursorIndexOfIsMesra);
            _tmpIsMesra = _tmp_9 != 0;
            final String _tmpStoreName;
            if (_cursor.isNull(_cursorIndexOfStoreName)) {
              _tmpStoreName = null;
            } else {
              _tmpStoreName = _cursor.getString(_cursorIndexOfStoreName);
            }
            final PaymentMethodData _tmpPaymentMethodData;
            final String _tmp_10;
            if (_cursor.isNull(_cursorIndexOfPaymentMethodData)) {
              _tmp_10 = null;
            } else {
              _tmp_10 = _cursor.getString(_cursorIndexOfPaymentMethodData);
            }
            _tmpPaymentMethodData = __converters.toPaymentMethodData(_tmp_10);
            final Flags _tmpFlags;
            final String _tmp_11;
            if (_cursor.isNull(_cursorIndexOfFlags)) {
              _tmp_11 = null;
            } else {
              _tmp_11 = _cursor.getString(_cursorIndexOfFlags);
            }
            _tmpFlags = __converters.toFlags(_tmp_11);
            final SubMerchant _tmpSubMerchant;
            final String _tmp_12;
            if (_cursor.isNull(_cursorIndexOfSubMerchant)) {
              _tmp_12 = null;
            } else {
              _tmp_12 = _cursor.getString(_cursorIndexOfSubMerchant);
            }
            _tmpSubMerchant = __converters.toSubMerchant(_tmp_12);
            final Boolean _tmpSmartpayAutoTopUp;
            final Integer _tmp_13;
            if (_cursor.isNull(_cursorIndexOfSmartpayAutoTopUp)) {
              _tmp_13 = null;
            } else {
              _tmp_13 = _cursor.getInt(_cursorIndexOfSmartpayAutoTopUp);
            }
            // Nullable Boolean fields keep their null state on this path too.
            _tmpSmartpayAutoTopUp = _tmp_13 == null ? null : _tmp_13 != 0;
            final String _tmpUserId;
            if (_cursor.isNull(_cursorIndexOfUserId)) {
              _tmpUserId = null;
            } else {
              _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
            }
            final Integer _tmpTopupTimeout;
            if (_cursor.isNull(_cursorIndexOfTopupTimeout)) {
              _tmpTopupTimeout = null;
            } else {
              _tmpTopupTimeout = _cursor.getInt(_cursorIndexOfTopupTimeout);
            }
            final Boolean _tmpTransactionReQuery;
            final Integer _tmp_14;
            if (_cursor.isNull(_cursorIndexOfTransactionReQuery)) {
              _tmp_14 = null;
            } else {
              _tmp_14 = _cursor.getInt(_cursorIndexOfTransactionReQuery);
            }
            _tmpTransactionReQuery = _tmp_14 == null ? null : _tmp_14 != 0;
            final Boolean _tmpDunningInProgress;
            final Integer _tmp_15;
            if (_cursor.isNull(_cursorIndexOfDunningInProgress)) {
              _tmp_15 = null;
            } else {
              _tmp_15 = _cursor.getInt(_cursorIndexOfDunningInProgress);
            }
            _tmpDunningInProgress = _tmp_15 == null ? null : _tmp_15 != 0;
            final Boolean _tmpDunningTransaction;
            final Integer _tmp_16;
            if (_cursor.isNull(_cursorIndexOfDunningTransaction)) {
              _tmp_16 = null;
            } else {
              _tmp_16 = _cursor.getInt(_cursorIndexOfDunningTransaction);
            }
            _tmpDunningTransaction = _tmp_16 == null ? null : _tmp_16 != 0;
            final String _tmpCampaignName;
            if (_cursor.isNull(_cursorIndexOfCampaignName)) {
              _tmpCampaignName = null;
            } else {
              _tmpCampaignName = _cursor.getString(_cursorIndexOfCampaignName);
            }
            final boolean _tmpIsRefunded;
            final int _tmp_17;
            _tmp_17 = _cursor.getInt(_cursorIndexOfIsRefunded);
            _tmpIsRefunded = _tmp_17 != 0;
            final boolean _tmpIsPartiallyRefunded;
            final int _tmp_18;
            _tmp_18 = _cursor.getInt(_cursorIndexOfIsPartiallyRefunded);
            _tmpIsPartiallyRefunded = _tmp_18 != 0;
            final String _tmpRecipientName;
            if (_cursor.isNull(_cursorIndexOfRecipientName)) {
              _tmpRecipientName = null;
            } else {
              _tmpRecipientName = _cursor.getString(_cursorIndexOfRecipientName);
            }
            final String _tmpRecipientId;
            if (_cursor.isNull(_cursorIndexOfRecipientId)) {
              _tmpRecipientId = null;
            } else {
              _tmpRecipientId = _cursor.getString(_cursorIndexOfRecipientId);
            }
            final String _tmpSubRecipientName;
            if (_cursor.isNull(_cursorIndexOfSubRecipientName)) {
              _tmpSubRecipientName = null;
            } else {
              _tmpSubRecipientName = _cursor.getString(_cursorIndexOfSubRecipientName);
            }
            final String _tmpSubRecipientId;
            if (_cursor.isNull(_cursorIndexOfSubRecipientId)) {
              _tmpSubRecipientId = null;
            } else {
              _tmpSubRecipientId = _cursor.getString(_cursorIndexOfSubRecipientId);
            }
            final DuitNowTransferType _tmpTransferType;
            if (_cursor.isNull(_cursorIndexOfTransferType)) {
              _tmpTransferType = null;
            } else {
              _tmpTransferType = duitNowTransferTypeFromString(_cursor.getString(_cursorIndexOfTransferType));
            }
            final String _tmpTransactionUid;
            if (_cursor.isNull(_cursorIndexOfTransactionUid)) {
              _tmpTransactionUid = null;
            } else {
              _tmpTransactionUid = _cursor.getString(_cursorIndexOfTransactionUid);
            }
            final String _tmpSubSenderName;
            if (_cursor.isNull(_cursorIndexOfSubSenderName)) {
              _tmpSubSenderName = null;
            } else {
              _tmpSubSenderName = _cursor.getString(_cursorIndexOfSubSenderName);
            }
            final String _tmpSubSenderId;
            if (_cursor.isNull(_cursorIndexOfSubSenderId)) {
              _tmpSubSenderId = null;
            } else {
              _tmpSubSenderId = _cursor.getString(_cursorIndexOfSubSenderId);
            }
            final String _tmpDealName;
            if (_cursor.isNull(_cursorIndexOfDealName)) {
              _tmpDealName = null;
            } else {
              _tmpDealName = _cursor.getString(_cursorIndexOfDealName);
            }
            final String _tmpSetelFeeAmount;
            if (_cursor.isNull(_cursorIndexOfSetelFeeAmount)) {
              _tmpSetelFeeAmount = null;
            } else {
              _tmpSetelFeeAmount = _cursor.getString(_cursorIndexOfSetelFeeAmount);
            }
            final String _tmpSetelFeePercent;
            if (_cursor.isNull(_cursorIndexOfSetelFeePercent)) {
              _tmpSetelFeePercent = null;
            } else {
              _tmpSetelFeePercent = _cursor.getString(_cursorIndexOfSetelFeePercent);
            }
            // Same positional constructor call as in the other mappers.
            _result = new PaymentTransaction(_tmpTransactionId,_tmpWalletId,_tmpAccountId,_tmpAmount,_tmpStatus,_tmpType,_tmpCreatedAt,_tmpOrderId,_tmpSubtype,_tmpDescriptor,_tmpStationId,_tmpStationName,_tmpCreditCardSchema,_tmpCreditCardLastFourDigits,_tmpWalletBalance,_tmpReferenceType,_tmpKipleTransactionId,_tmpExpiryDate,_tmpVoucherCode,_tmpPaymentMethod,_tmpPaymentSubmethod,_tmpRelatedTransactions,_tmpIsFilter,_tmpReferenceId,_tmpMerchantName,_tmpSubMerchantName,_tmpLocationName,_tmpStreetParkingReceiptSuffix,_tmpParkingType,_tmpServiceTypeName,_tmpServiceTypeNameTranslation,_tmpCircleId,_tmpCircleOwnerId,_tmpPartnerOrderId,_tmpPosType,_tmpIsMesra,_tmpStoreName,_tmpPaymentMethodData,_tmpFlags,_tmpSubMerchant,_tmpSmartpayAutoTopUp,_tmpUserId,_tmpTopupTimeout,_tmpTransactionReQuery,_tmpDunningInProgress,_tmpDunningTransaction,_tmpCampaignName,_tmpIsRefunded,_tmpIsPartiallyRefunded,_tmpRecipientName,_tmpRecipientId,_tmpSubRecipientName,_tmpSubRecipientId,_tmpTransferType,_tmpTransactionUid,_tmpSubSenderName,_tmpSubSenderId,_tmpDealName,_tmpSetelFeeAmount,_tmpSetelFeePercent);
          } else {
            // No matching row emits null, so collectors have to handle a null value.
            _result = null;
          }
          // Only the first row is mapped. Any further rows in the cursor are closed unread with
          // it.
          return _result;
        } finally {
          // The cursor is closed in finally, whether mapping succeeded or threw.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Returns the pooled query object once the callable is garbage-collected, since every
        // re-run reuses it.
        _statement.release();
      }
    });
  }

  // Flow of the transaction whose id equals the argument, or null if there is none, run again
  // after each change to the PaymentTransaction table. It maps the row the same way as the orderId
  // lookup; only the WHERE column differs.
  @Override
  public Flow<PaymentTransaction> getTransactionById(final String transactionId) {
    // Matches on id, the same column the delete and update adapters use to find a row.
    final String _sql = "SELECT * FROM PaymentTransaction WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The id is bound once and reused for every re-run of the Flow.
    _statement.bindString(_argIndex, transactionId);
    // Any write to PaymentTransaction triggers a new lookup, even one that does not touch this id.
    return CoroutinesRoom.createFlow(__db, false, new String[]{"PaymentTransaction"}, new Callable<PaymentTransaction>() {
      @Override
      public PaymentTransaction call() throws Exception {
        // A new cursor for each emission, opened on the statement bound above.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfWalletId = CursorUtil.getColumnIndexOrThrow(_cursor, "walletId");
          final int _cursorIndexOfAccountId = CursorUtil.getColumnIndexOrThrow(_cursor, "accountId");
          final int _cursorIndexOfAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "amount");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
          final int _cursorIndexOfOrderId = CursorUtil.getColumnIndexOrThrow(_cursor, "orderId");
          final int _cursorIndexOfSubtype = CursorUtil.getColumnIndexOrThrow(_cursor, "subtype");
          final int _cursorIndexOfDescriptor = CursorUtil.getColumnIndexOrThrow(_cursor, "descriptor");
          final int _cursorIndexOfStationId = CursorUtil.getColumnIndexOrThrow(_cursor, "stationId");
          final int _cursorIndexOfStationName = CursorUtil.getColumnIndexOrThrow(_cursor, "stationName");
          final int _cursorIndexOfCreditCardSchema = CursorUtil.getColumnIndexOrThrow(_cursor, "creditCardSchema");
          final int _cursorIndexOfCreditCardLastFourDigits = CursorUtil.getColumnIndexOrThrow(_cursor, "creditCardLastFourDigits");
          final int _cursorIndexOfWalletBalance = CursorUtil.getColumnIndexOrThrow(_cursor, "walletBalance");
          final int _cursorIndexOfReferenceType = CursorUtil.getColumnIndexOrThrow(_cursor, "referenceType");
          final int _cursorIndexOfKipleTransactionId = CursorUtil.getColumnIndexOrThrow(_cursor, "kipleTransactionId");
          final int _cursorIndexOfExpiryDate = CursorUtil.getColumnIndexOrThrow(_cursor, "expiryDate");
          final int _cursorIndexOfVoucherCode = CursorUtil.getColumnIndexOrThrow(_cursor, "voucherCode");
          final int _cursorIndexOfPaymentMethod = CursorUtil.getColumnIndexOrThrow(_cursor, "paymentMethod");
          final int _cursorIndexOfPaymentSubmethod = CursorUtil.getColumnIndexOrThrow(_cursor, "paymentSubmethod");
          final int _cursorIndexOfRelatedTransactions = CursorUtil.getColumnIndexOrThrow(_cursor, "relatedTransactions");
          final int _cursorIndexOfIsFilter = CursorUtil.getColumnIndexOrThrow(_cursor, "isFilter");
          final int _cursorIndexOfReferenceId = CursorUtil.getColumnIndexOrThrow(_cursor, "referenceId");
          final int _cursorIndexOfMerchantName = CursorUtil.getColumnIndexOrThrow(_cursor, "merchantName");
          final int _cursorIndexOfSubMerchantName = CursorUtil.getColumnIndexOrThrow(_cursor, "subMerchantName");
          final int _cursorIndexOfLocationName = CursorUtil.getColumnIndexOrThrow(_cursor, "locationName");
          final int _cursorIndexOfStreetParkingReceiptSuffix = CursorUtil.getColumnIndexOrThrow(_cursor, "streetParkingReceiptSuffix");
          final int _cursorIndexOfParkingType = CursorUtil.getColumnIndexOrThrow(_cursor, "parkingType");
          final int _cursorIndexOfServiceTypeName = CursorUtil.getColumnIndexOrThrow(_cursor, "serviceTypeName");
          final int _cursorIndexOfServiceTypeNameTranslation = CursorUtil.getColumnIndexOrThrow(_cursor, "serviceTypeNameTranslation");
          final int _cursorIndexOfCircleId = CursorUtil.getColumnIndexOrThrow(_cursor, "circleId");
          final int _cursorIndexOfCircleOwnerId = CursorUtil.getColumnIndexOrThrow(_cursor, "circleOwnerId");
          final int _cursorIndexOfPartnerOrderId = CursorUtil.getColumnIndexOrThrow(_cursor, "partnerOrderId");
          final int _cursorIndexOfPosType = CursorUtil.getColumnIndexOrThrow(_cursor, "posType");
          final int _cursorIndexOfIsMesra = CursorUtil.getColumnIndexOrThrow(_cursor, "isMesra");
          final int _cursorIndexOfStoreName = CursorUtil.getColumnIndexOrThrow(_cursor, "storeName");
          final int _cursorIndexOfPaymentMethodData = CursorUtil.getColumnIndexOrThrow(_cursor, "paymentMethodData");
          final int _cursorIndexOfFlags = CursorUtil.getColumnIndexOrThrow(_cursor, "flags");
          final int _cursorIndexOfSubMerchant = CursorUtil.getColumnIndexOrThrow(_cursor, "subMerchant");
          final int _cursorIndexOfSmartpayAutoTopUp = CursorUtil.getColumnIndexOrThrow(_cursor, "smartpayAutoTopUp");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfTopupTimeout = CursorUtil.getColumnIndexOrThrow(_cursor, "topupTimeout");
          final int _cursorIndexOfTransactionReQuery = CursorUtil.getColumnIndexOrThrow(_cursor, "isTransactionReQuery");
          final int _cursorIndexOfDunningInProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "isDunningInProgress");
          final int _cursorIndexOfDunningTransaction = CursorUtil.getColumnIndexOrThrow(_cursor, "isDunningTransaction");
          final int _cursorIndexOfCampaignName = CursorUtil.getColumnIndexOrThrow(_cursor, "campaignName");
          final int _cursorIndexOfIsRefunded = CursorUtil.getColumnIndexOrThrow(_cursor, "isRefunded");
          final int _cursorIndexOfIsPartiallyRefunded = CursorUtil.getColumnIndexOrThrow(_cursor, "isPartiallyRefunded");
          final int _cursorIndexOfRecipientName = CursorUtil.getColumnIndexOrThrow(_cursor, "recipientName");
          final int _cursorIndexOfRecipientId = CursorUtil.getColumnIndexOrThrow(_cursor, "recipientId");
          final int _cursorIndexOfSubRecipientName = CursorUtil.getColumnIndexOrThrow(_cursor, "subRecipientName");
          final int _cursorIndexOfSubRecipientId = CursorUtil.getColumnIndexOrThrow(_cursor, "subRecipientId");
          final int _cursorIndexOfTransferType = CursorUtil.getColumnIndexOrThrow(_cursor, "transferType");
          final int _cursorIndexOfTransactionUid = CursorUtil.getColumnIndexOrThrow(_cursor, "transactionUid");
          final int _cursorIndexOfSubSenderName = CursorUtil.getColumnIndexOrThrow(_cursor, "subSenderName");
          final int _cursorIndexOfSubSenderId = CursorUtil.getColumnIndexOrThrow(_cursor, "subSenderId");
          final int _cursorIndexOfDealName = CursorUtil.getColumnIndexOrThrow(_cursor, "dealName");
          final int _cursorIndexOfSetelFeeAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "setelFeeAmount");
          final int _cursorIndexOfSetelFeePercent = CursorUtil.getColumnIndexOrThrow(_cursor, "setelFeePercent");
          final PaymentTransaction _result;
          // Only the first row is used; an empty result leads to null below.
          if (_cursor.moveToFirst()) {
            final String _tmpTransactionId;
            _tmpTransactionId = _cursor.getString(_cursorIndexOfId);
            final String _tmpWalletId;
            if (_cursor.isNull(_cursorIndexOfWalletId)) {
              _tmpWalletId = null;
            } else {
              _tmpWalletId = _cursor.getString(_cursorIndexOfWalletId);
            }
            final String _tmpAccountId;
            _tmpAccountId = _cursor.getString(_cursorIndexOfAccountId);
            final String _tmpAmount;
            _tmpAmount = _cursor.getString(_cursorIndexOfAmount);
            final StatusEnum _tmpStatus;
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfStatus);
            _tmpStatus = __converters.toStatusEnum(_tmp);
            final TypeEnum _tmpType;
            final String _tmp_1;
            _tmp_1 = _cursor.getString(_cursorIndexOfType);
            _tmpType = __converters.toTypeEnum(_tmp_1);
            final Date _tmpCreatedAt;
            final Long _tmp_2;
            if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getLong(_cursorIndexOfCreatedAt);
            }
            _tmpCreatedAt = __dateConverter.toDate(_tmp_2);
            // A row found by id but holding a NULL createdAt throws instead of emitting.
            if (_tmpCreatedAt == null) {
              throw new IllegalStateException("Expected NON-NULL 'java.util.Date', but it was NULL.");
            }
            final String _tmpOrderId;
            if (_cursor.isNull(_cursorIndexOfOrderId)) {
              _tmpOrderId = null;
            } else {
              _tmpOrderId = _cursor.getString(_cursorIndexOfOrderId);
            }
            final String _tmpSubtype;
            if (_cursor.isNull(_cursorIndexOfSubtype)) {
              _tmpSubtype = null;
            } else {
              _tmpSubtype = _cursor.getString(_cursorIndexOfSubtype);
            }
            final String _tmpDescriptor;
            if (_cursor.isNull(_cursorIndexOfDescriptor)) {
              _tmpDescriptor = null;
            } else {
              _tmpDescriptor = _cursor.getString(_cursorIndexOfDescriptor);
            }
            final String _tmpStationId;
            if (_cursor.isNull(_cursorIndexOfStationId)) {
              _tmpStationId = null;
            } else {
              _tmpStationId = _cursor.getString(_cursorIndexOfStationId);
            }
            final String _tmpStationName;
            if (_cursor.isNull(_cursorIndexOfStationName)) {
              _tmpStationName = null;
            } else {
              _tmpStationName = _cursor.getString(_cursorIndexOfStationName);
            }
            final String _tmpCreditCardSchema;
            if (_cursor.isNull(_cursorIndexOfCreditCardSchema)) {
              _tmpCreditCardSchema = null;
            } else {
              _tmpCreditCardSchema = _cursor.getString(_cursorIndexOfCreditCardSchema);
            }
            final String _tmpCreditCardLastFourDigits;
            if (_cursor.isNull(_cursorIndexOfCreditCardLastFourDigits)) {
              _tmpCreditCardLastFourDigits = null;
            } else {
              _tmpCreditCardLastFourDigits = _cursor.getString(_cursorIndexOfCreditCardLastFourDigits);
            }
            final String _tmpWalletBalance;
            if (_cursor.isNull(_cursorIndexOfWalletBalance)) {
              _tmpWalletBalance = null;
            } else {
              _tmpWalletBalance = _cursor.getString(_cursorIndexOfWalletBalance);
            }
            final ReferenceType _tmpReferenceType;
            final String _tmp_3;
            if (_cursor.isNull(_cursorIndexOfReferenceType)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfReferenceType);
            }
            _tmpReferenceType = __converters.toReferenceType(_tmp_3);
            final String _tmpKipleTransactionId;
            if (_cursor.isNull(_cursorIndexOfKipleTransactionId)) {
              _tmpKipleTransactionId = null;
            } else {
              _tmpKipleTransactionId = _cursor.getString(_cursorIndexOfKipleTransactionId);
            }
            final Date _tmpExpiryDate;
            final Long _tmp_4;
            if (_cursor.isNull(_cursorIndexOfExpiryDate)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getLong(_cursorIndexOfExpiryDate);
            }
            _tmpExpiryDate = __dateConverter.toDate(_tmp_4);
            final String _tmpVoucherCode;
            if (_cursor.isNull(_cursorIndexOfVoucherCode)) {
              _tmpVoucherCode = null;
            } else {
              _tmpVoucherCode = _cursor.getString(_cursorIndexOfVoucherCode);
            }
            final String _tmpPaymentMethod;
            if (_cursor.isNull(_cursorIndexOfPaymentMethod)) {
              _tmpPaymentMethod = null;
            } else {
              _tmpPaymentMethod = _cursor.getString(_cursorIndexOfPaymentMethod);
            }
            final String _tmpPaymentSubmethod;
            if (_cursor.isNull(_cursorIndexOfPaymentSubmethod)) {
              _tmpPaymentSubmethod = null;
            } else {
              _tmpPaymentSubmethod = _cursor.getString(_cursorIndexOfPaymentSubmethod);
            }
            final List<RefundRelatedTransactionDto> _tmpRelatedTransactions;
            final String _tmp_5;
            if (_cursor.isNull(_cursorIndexOfRelatedTransactions)) {
              _tmp_5 = null;
            } else {
              _tmp_5 = _cursor.getString(_cursorIndexOfRelatedTransactions);
            }
            _tmpRelatedTransactions = __converters.toRefundRelatedTransactionList(_tmp_5);
            final boolean _tmpIsFilter;
            final int _tmp_6;
            _tmp_6 = _cursor.getInt(_cursorIndexOfIsFilter);
            _tmpIsFilter = _tmp_6 != 0;
            final String _tmpReferenceId;
            if (_cursor.isNull(_cursorIndexOfReferenceId)) {
              _tmpReferenceId = null;
            } else {
              _tmpReferenceId = _cursor.getString(_cursorIndexOfReferenceId);
            }
            final String _tmpMerchantName;
            if (_cursor.isNull(_cursorIndexOfMerchantName)) {
              _tmpMerchantName = null;
            } else {
              _tmpMerchantName = _cursor.getString(_cursorIndexOfMerchantName);
            }
            final String _tmpSubMerchantName;
            if (_cursor.isNull(_cursorIndexOfSubMerchantName)) {
              _tmpSubMerchantName = null;
            } else {
              _tmpSubMerchantName = _cursor.getString(_cursorIndexOfSubMerchantName);
            }
            final String _tmpLocationName;
            if (_cursor.isNull(_cursorIndexOfLocationName)) {
              _tmpLocationName = null;
            } else {
              _tmpLocationName = _cursor.getString(_cursorIndexOfLocationName);
            }
            final String _tmpStreetParkingReceiptSuffix;
            if (_cursor.isNull(_cursorIndexOfStreetParkingReceiptSuffix)) {
              _tmpStreetParkingReceiptSuffix = null;
            } else {
              _tmpStreetParkingReceiptSuffix = _cursor.getString(_cursorIndexOfStreetParkingReceiptSuffix);
            }
            final ParkingType _tmpParkingType;
            final String _tmp_7;
            if (_cursor.isNull(_cursorIndexOfParkingType)) {
              _tmp_7 = null;
            } else {
              _tmp_7 = _cursor.getString(_cursorIndexOfParkingType);
            }
            _tmpParkingType = __converters.toParkingType(_tmp_7);
            final String _tmpServiceTypeName;
            if (_cursor.isNull(_cursorIndexOfServiceTypeName)) {
              _tmpServiceTypeName = null;
            } else {
              _tmpServiceTypeName = _cursor.getString(_cursorIndexOfServiceTypeName);
            }
            final MultilingualText _tmpServiceTypeNameTranslation;
            final String _tmp_8;
            if (_cursor.isNull(_cursorIndexOfServiceTypeNameTranslation)) {
              _tmp_8 = null;
            } else {
              _tmp_8 = _cursor.getString(_cursorIndexOfServiceTypeNameTranslation);
            }
            _tmpServiceTypeNameTranslation = __converters.toMultilingualText(_tmp_8);
            final String _tmpCircleId;
            if (_cursor.isNull(_cursorIndexOfCircleId)) {
              _tmpCircleId = null;
            } else {
              _tmpCircleId = _cursor.getString(_cursorIndexOfCircleId);
            }
            final String _tmpCircleOwnerId;
            if (_cursor.isNull(_cursorIndexOfCircleOwnerId)) {
              _tmpCircleOwnerId = null;
            } else {
              _tmpCircleOwnerId = _cursor.getString(_cursorIndexOfCircleOwnerId);
            }
            final String _tmpPartnerOrderId;
            if (_cursor.isNull(_cursorIndexOfPartnerOrderId)) {
              _tmpPartnerOrderId = null;
            } else {
              _tmpPartnerOrderId = _cursor.getString(_cursorIndexOfPartnerOrderId);
            }
            final String _tmpPosType;
            if (_cursor.isNull(_cursorIndexOfPosType)) {
              _tmpPosType = null;
            } else {
              _tmpPosType = _cursor.getString(_cursorIndexOfPosType);
            }
            final boolean _tmpIsMesra;
            final int _tmp_9;
            _tmp_9 = _cursor.getInt(_cursorIndexOfIsMesra);
            _tmpIsMesra = _tmp_9 != 0;
            final String _tmpStoreName;
            if (_cursor.isNull(_cursorIndexOfStoreName)) {
              _tmpStoreName = null;
            } else {
              _tmpStoreName = _cursor.getString(_cursorIndexOfStoreName);
            }
            final PaymentMethodData _tmpPaymentMethodData;
            final String _tmp_10;
            if (_cursor.isNull(_cursorIndexOfPaymentMethodData)) {
              _tmp_10 = null;
            } else {
              _tmp_10 = _cursor.getString(_cursorIndexOfPaymentMethodData);
            }
            _tmpPaymentMethodData = __converters.toPaymentMethodData(_tmp_10);
            final Flags _tmpFlags;
            final String _tmp_11;
            if (_cursor.isNull(_cursorIndexOfFlags)) {
              _tmp_11 = null;
            } else {
              _tmp_11 = _cursor.getString(_cursorIndexOfFlags);
            }
            _tmpFlags = __converters.toFlags(_tmp_11);
            final SubMerchant _tmpSubMerchant;
            final String _tmp_12;
            if (_cursor.isNull(_cursorIndexOfSubMerchant)) {
              _tmp_12 = null;
            } else {
              _tmp_12 = _cursor.getString(_cursorIndexOfSubMerchant);
            }
            _tmpSubMerchant = __converters.toSubMerchant(_tmp_12);
            final Boolean _tmpSmartpayAutoTopUp;
            final Integer _tmp_13;
            if (_cursor.isNull(_cursorIndexOfSmartpayAutoTopUp)) {
              _tmp_13 = null;
            } else {
              _tmp_13 = _cursor.getInt(_cursorIndexOfSmartpayAutoTopUp);
            }
            _tmpSmartpayAutoTopUp = _tmp_13 == null ? null : _tmp_13 != 0;
            final String _tmpUserId;
            if (_cursor.isNull(_cursorIndexOfUserId)) {
              _tmpUserId = null;
            } else {
              _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
            }
            final Integer _tmpTopupTimeout;
            if (_cursor.isNull(_cursorIndexOfTopupTimeout)) {
              _tmpTopupTimeout = null;
            } else {
              _tmpTopupTimeout = _cursor.getInt(_cursorIndexOfTopupTimeout);
            }
            final Boolean _tmpTransactionReQuery;
            final Integer _tmp_14;
            if (_cursor.isNull(_cursorIndexOfTransactionReQuery)) {
              _tmp_14 = null;
            } else {
              _tmp_14 = _cursor.getInt(_cursorIndexOfTransactionReQuery);
            }
            _tmpTransactionReQuery = _tmp_14 == null ? null : _tmp_14 != 0;
            final Boolean _tmpDunningInProgress;
            final Integer _tmp_15;
            if (_cursor.isNull(_cursorIndexOfDunningInProgress)) {
              _tmp_15 = null;
            } else {
              _tmp_15 = _cursor.getInt(_cursorIndexOfDunningInProgress);
            }
            _tmpDunningInProgress = _tmp_15 == null ? null : _tmp_15 != 0;
            final Boolean _tmpDunningTransaction;
            final Integer _tmp_16;
            if (_cursor.isNull(_cursorIndexOfDunningTransaction)) {
              _tmp_16 = null;
            } else {
              _tmp_16 = _cursor.getInt(_cursorIndexOfDunningTransaction);
            }
            _tmpDunningTransaction = _tmp_16 == null ? null : _tmp_16 != 0;
            final String _tmpCampaignName;
            if (_cursor.isNull(_cursorIndexOfCampaignName)) {
              _tmpCampaignName = null;
            } else {
              _tmpCampaignName = _cursor.getString(_cursorIndexOfCampaignName);
            }
            final boolean _tmpIsRefunded;
            final int _tmp_17;
            _tmp_17 = _cursor.getInt(_cursorIndexOfIsRefunded);
            _tmpIsRefunded = _tmp_17 != 0;
            final boolean _tmpIsPartiallyRefunded;
            final int _tmp_18;
            _tmp_18 = _cursor.getInt(_cursorIndexOfIsPartiallyRefunded);
            _tmpIsPartiallyRefunded = _tmp_18 != 0;
            final String _tmpRecipientName;
            if (_cursor.isNull(_cursorIndexOfRecipientName)) {
              _tmpRecipientName = null;
            } else {
              _tmpRecipientName = _cursor.getString(_cursorIndexOfRecipientName);
            }
            final String _tmpRecipientId;
            if (_cursor.isNull(_cursorIndexOfRecipientId)) {
              _tmpRecipientId = null;
            } else {
              _tmpRecipientId = _cursor.getString(_cursorIndexOfRecipientId);
            }
            final String _tmpSubRecipientName;
            if (_cursor.isNull(_cursorIndexOfSubRecipientName)) {
              _tmpSubRecipientName = null;
            } else {
              _tmpSubRecipientName = _cursor.getString(_cursorIndexOfSubRecipientName);
            }
            final String _tmpSubRecipientId;
            if (_cursor.isNull(_cursorIndexOfSubRecipientId)) {
              _tmpSubRecipientId = null;
            } else {
              _tmpSubRecipientId = _cursor.getString(_cursorIndexOfSubRecipientId);
            }
            final DuitNowTransferType _tmpTransferType;
            if (_cursor.isNull(_cursorIndexOfTransferType)) {
              _tmpTransferType = null;
            } else {
              _tmpTransferType = duitNowTransferTypeFromString(_cursor.getString(_cursorIndexOfTransferType));
            }
            final String _tmpTransactionUid;
            if (_cursor.isNull(_cursorIndexOfTransactionUid)) {
              _tmpTransactionUid = null;
            } else {
              _tmpTransactionUid = _cursor.getString(_cursorIndexOfTransactionUid);
            }
            final String _tmpSubSenderName;
            if (_cursor.isNull(_cursorIndexOfSubSenderName)) {
              _tmpSubSenderName = null;
            } else {
              _tmpSubSenderName = _cursor.getString(_cursorIndexOfSubSenderName);
            }
            final String _tmpSubSenderId;
            if (_cursor.isNull(_cursorIndexOfSubSenderId)) {
              _tmpSubSenderId = null;
            } else {
              _tmpSubSenderId = _cursor.getString(_cursorIndexOfSubSenderId);
            }
            final String _tmpDealName;
            if (_cursor.isNull(_cursorIndexOfDealName)) {
              _tmpDealName = null;
            } else {
              _tmpDealName = _cursor.getString(_cursorIndexOfDealName);
            }
            final String _tmpSetelFeeAmount;
            if (_cursor.isNull(_cursorIndexOfSetelFeeAmount)) {
              _tmpSetelFeeAmount = null;
            } else {
              _tmpSetelFeeAmount = _cursor.getString(_cursorIndexOfSetelFeeAmount);
            }
            final String _tmpSetelFeePercent;
            if (_cursor.isNull(_cursorIndexOfSetelFeePercent)) {
              _tmpSetelFeePercent = null;
            } else {
              _tmpSetelFeePercent = _cursor.getString(_cursorIndexOfSetelFeePercent);
            }
            // Positional construction in the same column order as every other mapper here.
            _result = new PaymentTransaction(_tmpTransactionId,_tmpWalletId,_tmpAccountId,_tmpAmount,_tmpStatus,_tmpType,_tmpCreatedAt,_tmpOrderId,_tmpSubtype,_tmpDescriptor,_tmpStationId,_tmpStationName,_tmpCreditCardSchema,_tmpCreditCardLastFourDigits,_tmpWalletBalance,_tmpReferenceType,_tmpKipleTransactionId,_tmpExpiryDate,_tmpVoucherCode,_tmpPaymentMethod,_tmpPaymentSubmethod,_tmpRelatedTransactions,_tmpIsFilter,_tmpReferenceId,_tmpMerchantName,_tmpSubMerchantName,_tmpLocationName,_tmpStreetParkingReceiptSuffix,_tmpParkingType,_tmpServiceTypeName,_tmpServiceTypeNameTranslation,_tmpCircleId,_tmpCircleOwnerId,_tmpPartnerOrderId,_tmpPosType,_tmpIsMesra,_tmpStoreName,_tmpPaymentMethodData,_tmpFlags,_tmpSubMerchant,_tmpSmartpayAutoTopUp,_tmpUserId,_tmpTopupTimeout,_tmpTransactionReQuery,_tmpDunningInProgress,_tmpDunningTransaction,_tmpCampaignName,_tmpIsRefunded,_tmpIsPartiallyRefunded,_tmpRecipientName,_tmpRecipientId,_tmpSubRecipientName,_tmpSubRecipientId,_tmpTransferType,_tmpTransactionUid,_tmpSubSenderName,_tmpSubSenderId,_tmpDealName,_tmpSetelFeeAmount,_tmpSetelFeePercent);
          } else {
            // An id with no row emits null.
            _result = null;
          }
          return _result;
        } finally {
          // The cursor is released in finally on every path.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Releases the pooled query object when the callable is collected, as in the other Flows.
        _statement.release();
      }
    });
  }

  // Blocking delete of the row with the entity's id, in its own transaction. The calling-thread
  // check used by insert applies here too. A missing row is ignored, since the deleted count is
  // discarded.
  @Override
  public void delete(final PaymentTransaction entity) {
    // Rejects this blocking call from the coroutine context of a suspending transaction on another
    // thread.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Only the id is read from the entity; handle runs the DELETE once.
      __deletionAdapterOfPaymentTransaction.handle(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Suspending form of update. It uses the same OR ABORT adapter through Room's transaction
  // dispatcher and resumes with Unit whether or not a row matched.
  @Override
  public Object updateSuspend(final PaymentTransaction entity, final Continuation<? super Unit> $completion) {
    // inTransaction is true, so the work runs on Room's transaction dispatcher rather than the
    // caller's thread.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // A constraint failure throws here, skips the success flag and leads to a rollback.
          __abortUpdateAdapterOfPaymentTransaction.handle(entity);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Suspending form of delete, keyed on the entity's id only. The caller resumes once the
  // transaction has ended.
  @Override
  public Object deleteSuspend(final PaymentTransaction entity, final Continuation<? super Unit> $completion) {
    // Runs on Room's transaction dispatcher, like the other suspending writes.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // A delete that matches no row still commits, since nothing failed.
          __deletionAdapterOfPaymentTransaction.handle(entity);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          // Ends the transaction on every path; without setTransactionSuccessful, this rolls back.
          __db.endTransaction();
        }
      }
    }, $completion);
  }
}
