/*
 * Stores, reads and watches LoyaltyTransaction rows in a Room table named LoyaltyTransaction, as
 * the concrete TransactionDao2. The constructor builds the write statements once: an INSERT OR
 * REPLACE, a DELETE keyed on `id`, two UPDATE variants and a table-wide DELETE. Each write method
 * runs its statement inside a transaction that commits only when the statement returns normally.
 * The reading methods return Flows: they map all 29 columns back onto a new entity through its
 * setters and run the query again whenever the table changes. Many entity properties are stored
 * under differently named columns, so bind positions, the SQL column lists and the read code must
 * stay aligned when any of them changes.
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

import com.alsaria.zap.db.converter.TransactionConverters;

import app.model.LoyaltyTransaction;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

/**
 * Owns one RoomDatabase and the statements compiled against it; every adapter, the shared delete
 * statement and both converters are created once per DAO instance and reused by all calls.
 */
public final class LoyaltyTransactionDaoImpl extends TransactionDao2 {
  /**
   * Every transaction, query and Flow in this class runs against this one database, and the
   * adapters built in the constructor are bound to the same instance.
   */
  private final RoomDatabase database;

  /**
   * Drives both insert overloads and insertAllSuspend; one compiled INSERT OR REPLACE is reused
   * across calls instead of being prepared each time.
   */
  private final EntityInsertionAdapter<LoyaltyTransaction> insertionAdapter;

  /**
   * Used by delete and deleteSuspend; its statement only needs the entity's id.
   */
  private final EntityDeletionOrUpdateAdapter<LoyaltyTransaction> deletionAdapter;

  private final EntityDeletionOrUpdateAdapter<LoyaltyTransaction> updateAdapter;

  /**
   * Used by update and updateSuspend. OR ABORT means a constraint failure stops the statement with
   * an exception rather than removing another row.
   */
  private final EntityDeletionOrUpdateAdapter<LoyaltyTransaction> updateAbortAdapter;

  /**
   * Shared by every deleteAll call; each acquire must be matched by a release so the compiled
   * statement can be handed out again.
   */
  private final SharedSQLiteStatement deleteAllStatement;

  /**
   * Converts the transaction and expiry date properties to the Long values stored in createdAt and
   * updatedAt, and back again on reads; one instance serves all adapters and queries.
   */
  private final DateConverter dateConverter = new DateConverter();

  /**
   * Converts the state, issuedBy and type properties to and from their stored strings, and joins
   * or splits the tag list, for both writes and reads.
   */
  private final TransactionConverters converter = new TransactionConverters();

  /**
   * Runs no SQL itself: it keeps the database and builds the adapter objects, which compile their
   * statements on first use.
   */
  public LoyaltyTransactionDaoImpl(RoomDatabase __db) {
    this.database = __db;
    // When a new row breaks a uniqueness constraint, OR REPLACE makes SQLite delete the clashing
    // row and insert this one, so the insert succeeds instead of failing.
    this.insertionAdapter = new EntityInsertionAdapter<LoyaltyTransaction>(__db) {
      @Override
      protected String createQuery() {
        // This column list fixes the bind positions below, where position n fills the nth column
        // named here. A column that is added or moved must change here, in bind, in both UPDATE
        // statements and in the read code.
        return "INSERT OR REPLACE INTO `LoyaltyTransaction` (`id`,`title`,`createdAt`,`amount`,`deductedPoints`,`state`,`issuedBy`,`type`,`senderCardNumber`,`receiverCardNumber`,`senderBalance`,`receiverBalance`,`merchantId`,`merchantName`,`failureReason`,`updatedAt`,`tags`,`previousTransactionId`,`relatedTransactionId`,`vendorTransactionId`,`referenceId`,`referenceType`,`referenceAmount`,`fuelVolume`,`vendorPointAmount`,`vendorPointMultiplier`,`bonusPointAmount`,`bonusPointMultiplier`,`membershipTierTitle`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement statement, LoyaltyTransaction entity) {
        // The id is bound with bindString and no null check, so id must be non-null.
        // The state, issuedBy and type converters at positions 6 to 8 also need to return
        // non-null, since their values are bound the same way.
        statement.bindString(1, entity.id);
        // Position 2 fills column `title` from getMerchantName, while column `merchantName` at
        // position 14 is filled from getSubCategory. The read code reverses both mappings, so a
        // round trip returns each value to the property it came from.
        if (entity.getMerchantName() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getMerchantName());
        }
        // A null date, or a null result from toTimestamp, is stored as SQL NULL; any other result
        // is stored as a long in createdAt.
        final Long _tmp = LoyaltyTransactionDaoImpl.this.dateConverter.toTimestamp(entity.getTransactionDate());
        if (_tmp == null) {
          statement.bindNull(3);
        } else {
          statement.bindLong(3, _tmp);
        }
        // Every nullable field follows this pattern: null is bound as SQL NULL, anything else as
        // its value. Passing a null boxed value straight to bindLong would unbox it and throw
        // NullPointerException. Here getPoints fills `amount` and getRefundedAmount fills
        // `deductedPoints`.
        if (entity.getPoints() == null) {
          statement.bindNull(4);
        } else {
          statement.bindLong(4, entity.getPoints());
        }
        if (entity.getRefundedAmount() == null) {
          statement.bindNull(5);
        } else {
          statement.bindLong(5, entity.getRefundedAmount());
        }
        statement.bindString(6, LoyaltyTransactionDaoImpl.this.converter.statusToString(entity.state));
        statement.bindString(7, LoyaltyTransactionDaoImpl.this.converter.issuedByToString(entity.issuedBy));
        statement.bindString(8, LoyaltyTransactionDaoImpl.this.converter.typeToString(entity.type));
        // getDescription and getReference are stored in the columns senderCardNumber and
        // receiverCardNumber.
        if (entity.getDescription() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.getDescription());
        }
        if (entity.getReference() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, entity.getReference());
        }
        // batchId and balanceAfter are stored as integers in senderBalance and receiverBalance.
        if (entity.getBatchId() == null) {
          statement.bindNull(11);
        } else {
          statement.bindLong(11, entity.getBatchId());
        }
        if (entity.getBalanceAfter() == null) {
          statement.bindNull(12);
        } else {
          statement.bindLong(12, entity.getBalanceAfter());
        }
        // category, subCategory and note are stored in merchantId, merchantName and failureReason.
        if (entity.getCategory() == null) {
          statement.bindNull(13);
        } else {
          statement.bindString(13, entity.getCategory());
        }
        if (entity.getSubCategory() == null) {
          statement.bindNull(14);
        } else {
          statement.bindString(14, entity.getSubCategory());
        }
        if (entity.getNote() == null) {
          statement.bindNull(15);
        } else {
          statement.bindString(15, entity.getNote());
        }
        // The expiry date is stored in `updatedAt`, using the same null rule as the transaction
        // date at position 3.
        final Long _tmp_1 = LoyaltyTransactionDaoImpl.this.dateConverter.toTimestamp(entity.getExpiryDate());
        if (_tmp_1 == null) {
          statement.bindNull(16);
        } else {
          statement.bindLong(16, _tmp_1);
        }
        // The whole tag list becomes one text value through joinStrings; a null result stores
        // NULL, and splitStrings turns the text back into a list on read.
        final String _tmp_2 = LoyaltyTransactionDaoImpl.this.converter.joinStrings(entity.getTags());
        if (_tmp_2 == null) {
          statement.bindNull(17);
        } else {
          statement.bindString(17, _tmp_2);
        }
        // Positions 18 to 22 store merchantCode, storeName, receiptUrl, sourceCode and orderId in
        // previousTransactionId, relatedTransactionId, vendorTransactionId, referenceId and
        // referenceType.
        if (entity.getMerchantCode() == null) {
          statement.bindNull(18);
        } else {
          statement.bindString(18, entity.getMerchantCode());
        }
        if (entity.getStoreName() == null) {
          statement.bindNull(19);
        } else {
          statement.bindString(19, entity.getStoreName());
        }
        if (entity.getReceiptUrl() == null) {
          statement.bindNull(20);
        } else {
          statement.bindString(20, entity.getReceiptUrl());
        }
        if (entity.getSourceCode() == null) {
          statement.bindNull(21);
        } else {
          statement.bindString(21, entity.getSourceCode());
        }
        if (entity.getOrderId() == null) {
          statement.bindNull(22);
        } else {
          statement.bindString(22, entity.getOrderId());
        }
        // Positions 23 to 28 are bound with bindDouble. The read code fetches these columns with
        // getFloat, so the values come back as Float.
        if (entity.getPointsMultiplier() == null) {
          statement.bindNull(23);
        } else {
          statement.bindDouble(23, entity.getPointsMultiplier());
        }
        if (entity.getCashbackAmount() == null) {
          statement.bindNull(24);
        } else {
          statement.bindDouble(24, entity.getCashbackAmount());
        }
        if (entity.getBonusPoints() == null) {
          statement.bindNull(25);
        } else {
          statement.bindDouble(25, entity.getBonusPoints());
        }
        if (entity.getRedeemedPoints() == null) {
          statement.bindNull(26);
        } else {
          statement.bindDouble(26, entity.getRedeemedPoints());
        }
        if (entity.getPointsEarned() == null) {
          statement.bindNull(27);
        } else {
          statement.bindDouble(27, entity.getPointsEarned());
        }
        if (entity.getPointsRedeemed() == null) {
          statement.bindNull(28);
        } else {
          statement.bindDouble(28, entity.getPointsRedeemed());
        }
        // statusText is the last column, membershipTierTitle, so it closes both the VALUES list
        // and the SET list of the update statements.
        if (entity.getStatusText() == null) {
          statement.bindNull(29);
        } else {
          statement.bindString(29, entity.getStatusText());
        }
      }
    };
    // handle returns the number of rows deleted, but no caller here reads it, so deleting an
    // entity whose id has no row changes nothing and raises no error.
    this.deletionAdapter = new EntityDeletionOrUpdateAdapter<LoyaltyTransaction>(__db) {
      @Override
      protected String createQuery() {
        // Deletion matches on `id` alone, so only id needs to be set on the entity
        // passed in.
        return "DELETE FROM `LoyaltyTransaction` WHERE `id` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement statement, LoyaltyTransaction entity) {
        // Only the key is bound; every other property of the entity passed in is ignored by
        // deletion.
        statement.bindString(1, entity.id);
      }
    };
    this.updateAdapter = new EntityDeletionOrUpdateAdapter<LoyaltyTransaction>(__db) {
      @Override
      protected String createQuery() {
        return "UPDATE OR REPLACE `LoyaltyTransaction` SET `id` = ?,`title` = ?,`createdAt` = ?,`amount` = ?,`deductedPoints` = ?,`state` = ?,`issuedBy` = ?,`type` = ?,`senderCardNumber` = ?,`receiverCardNumber` = ?,`senderBalance` = ?,`receiverBalance` = ?,`merchantId` = ?,`merchantName` = ?,`failureReason` = ?,`updatedAt` = ?,`tags` = ?,`previousTransactionId` = ?,`relatedTransactionId` = ?,`vendorTransactionId` = ?,`referenceId` = ?,`referenceType` = ?,`referenceAmount` = ?,`fuelVolume` = ?,`vendorPointAmount` = ?,`vendorPointMultiplier` = ?,`bonusPointAmount` = ?,`bonusPointMultiplier` = ?,`membershipTierTitle` = ? WHERE `id` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement statement, LoyaltyTransaction entity) {
        statement.bindString(1, entity.id);
        if (entity.getMerchantName() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getMerchantName());
        }
        final Long _tmp = LoyaltyTransactionDaoImpl.this.dateConverter.toTimestamp(entity.getTransactionDate());
        if (_tmp == null) {
          statement.bindNull(3);
        } else {
          statement.bindLong(3, _tmp);
        }
        if (entity.getPoints() == null) {
          statement.bindNull(4);
        } else {
          statement.bindLong(4, entity.getPoints());
        }
        if (entity.getRefundedAmount() == null) {
          statement.bindNull(5);
        } else {
          statement.bindLong(5, entity.getRefundedAmount());
        }
        statement.bindString(6, LoyaltyTransactionDaoImpl.this.converter.statusToString(entity.state));
        statement.bindString(7, LoyaltyTransactionDaoImpl.this.converter.issuedByToString(entity.issuedBy));
        statement.bindString(8, LoyaltyTransactionDaoImpl.this.converter.typeToString(entity.type));
        if (entity.getDescription() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.getDescription());
        }
        if (entity.getReference() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, entity.getReference());
        }
        if (entity.getBatchId() == null) {
          statement.bindNull(11);
        } else {
          statement.bindLong(11, entity.getBatchId());
        }
        if (entity.getBalanceAfter() == null) {
          statement.bindNull(12);
        } else {
          statement.bindLong(12, entity.getBalanceAfter());
        }
        if (entity.getCategory() == null) {
          statement.bindNull(13);
        } else {
          statement.bindString(13, entity.getCategory());
        }
        if (entity.getSubCategory() == null) {
          statement.bindNull(14);
        } else {
          statement.bindString(14, entity.getSubCategory());
        }
        if (entity.getNote() == null) {
          statement.bindNull(15);
        } else {
          statement.bindString(15, entity.getNote());
        }
        final Long _tmp_1 = LoyaltyTransactionDaoImpl.this.dateConverter.toTimestamp(entity.getExpiryDate());
        if (_tmp_1 == null) {
          statement.bindNull(16);
        } else {
          statement.bindLong(16, _tmp_1);
        }
        final String _tmp_2 = LoyaltyTransactionDaoImpl.this.converter.joinStrings(entity.getTags());
        if (_tmp_2 == null) {
          statement.bindNull(17);
        } else {
          statement.bindString(17, _tmp_2);
        }
        if (entity.getMerchantCode() == null) {
          statement.bindNull(18);
        } else {
          statement.bindString(18, entity.getMerchantCode());
        }
        if (entity.getStoreName() == null) {
          statement.bindNull(19);
        } else {
          statement.bindString(19, entity.getStoreName());
        }
        if (entity.getReceiptUrl() == null) {
          statement.bindNull(20);
        } else {
          statement.bindString(20, entity.getReceiptUrl());
        }
        if (entity.getSourceCode() == null) {
          statement.bindNull(21);
        } else {
          statement.bindString(21, entity.getSourceCode());
        }
        if (entity.getOrderId() == null) {
          statement.bindNull(22);
        } else {
          statement.bindString(22, entity.getOrderId());
        }
        if (entity.getPointsMultiplier() == null) {
          statement.bindNull(23);
        } else {
          statement.bindDouble(23, entity.getPointsMultiplier());
        }
        if (entity.getCashbackAmount() == null) {
          statement.bindNull(24);
        } else {
          statement.bindDouble(24, entity.getCashbackAmount());
        }
        if (entity.getBonusPoints() == null) {
          statement.bindNull(25);
        } else {
          statement.bindDouble(25, entity.getBonusPoints());
        }
        if (entity.getRedeemedPoints() == null) {
          statement.bindNull(26);
        } else {
          statement.bindDouble(26, entity.getRedeemedPoints());
        }
        if (entity.getPointsEarned() == null) {
          statement.bindNull(27);
        } else {
          statement.bindDouble(27, entity.getPointsEarned());
        }
        if (entity.getPointsRedeemed() == null) {
          statement.bindNull(28);
        } else {
          statement.bindDouble(28, entity.getPointsRedeemed());
        }
        if (entity.getStatusText() == null) {
          statement.bindNull(29);
        } else {
          statement.bindString(29, entity.getStatusText());
        }
        // This is the WHERE `id` binding. Because it uses the same id as position 1,
        // the update never moves a row to a new id.
        statement.bindString(30, entity.id);
      }
    };
    // The SET list names the same 29 columns in the same order as the insert, so positions 1 to 29
    // match the insertion bind and position 30 is the WHERE key.
    this.updateAbortAdapter = new EntityDeletionOrUpdateAdapter<LoyaltyTransaction>(__db) {
      @Override
      protected String createQuery() {
        return "UPDATE OR ABORT `LoyaltyTransaction` SET `id` = ?,`title` = ?,`createdAt` = ?,`amount` = ?,`deductedPoints` = ?,`state` = ?,`issuedBy` = ?,`type` = ?,`senderCardNumber` = ?,`receiverCardNumber` = ?,`senderBalance` = ?,`receiverBalance` = ?,`merchantId` = ?,`merchantName` = ?,`failureReason` = ?,`updatedAt` = ?,`tags` = ?,`previousTransactionId` = ?,`relatedTransactionId` = ?,`vendorTransactionId` = ?,`referenceId` = ?,`referenceType` = ?,`referenceAmount` = ?,`fuelVolume` = ?,`vendorPointAmount` = ?,`vendorPointMultiplier` = ?,`bonusPointAmount` = ?,`bonusPointMultiplier` = ?,`membershipTierTitle` = ? WHERE `id` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement statement, LoyaltyTransaction entity) {
        // Every column is overwritten, and null properties are written as NULL. An update
        // therefore replaces the whole stored row rather than merging, and a caller changing one
        // field must pass an entity with the others already filled in.
        statement.bindString(1, entity.id);
        if (entity.getMerchantName() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getMerchantName());
        }
        final Long _tmp = LoyaltyTransactionDaoImpl.this.dateConverter.toTimestamp(entity.getTransactionDate());
        if (_tmp == null) {
          statement.bindNull(3);
        } else {
          statement.bindLong(3, _tmp);
        }
        if (entity.getPoints() == null) {
          statement.bindNull(4);
        } else {
          statement.bindLong(4, entity.getPoints());
        }
        if (entity.getRefundedAmount() == null) {
          statement.bindNull(5);
        } else {
          statement.bindLong(5, entity.getRefundedAmount());
        }
        // The same converter calls as the insert write these three columns, so both paths store
        // the same strings for the same enum values.
        statement.bindString(6, LoyaltyTransactionDaoImpl.this.converter.statusToString(entity.state));
        statement.bindString(7, LoyaltyTransactionDaoImpl.this.converter.issuedByToString(entity.issuedBy));
        statement.bindString(8, LoyaltyTransactionDaoImpl.this.converter.typeToString(entity.type));
        if (entity.getDescription() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.getDescription());
        }
        if (entity.getReference() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, entity.getReference());
        }
        if (entity.getBatchId() == null) {
          statement.bindNull(11);
        } else {
          statement.bindLong(11, entity.getBatchId());
        }
        if (entity.getBalanceAfter() == null) {
          statement.bindNull(12);
        } else {
          statement.bindLong(12, entity.getBalanceAfter());
        }
        if (entity.getCategory() == null) {
          statement.bindNull(13);
        } else {
          statement.bindString(13, entity.getCategory());
        }
        if (entity.getSubCategory() == null) {
          statement.bindNull(14);
        } else {
          statement.bindString(14, entity.getSubCategory());
        }
        if (entity.getNote() == null) {
          statement.bindNull(15);
        } else {
          statement.bindString(15, entity.getNote());
        }
        final Long _tmp_1 = LoyaltyTransactionDaoImpl.this.dateConverter.toTimestamp(entity.getExpiryDate());
        if (_tmp_1 == null) {
          statement.bindNull(16);
        } else {
          statement.bindLong(16, _tmp_1);
        }
        // Tags are rewritten as one joined value, so an update replaces the stored list as a whole
        // instead of adding to it.
        final String _tmp_2 = LoyaltyTransactionDaoImpl.this.converter.joinStrings(entity.getTags());
        if (_tmp_2 == null) {
          statement.bindNull(17);
        } else {
          statement.bindString(17, _tmp_2);
        }
        if (entity.getMerchantCode() == null) {
          statement.bindNull(18);
        } else {
          statement.bindString(18, entity.getMerchantCode());
        }
        if (entity.getStoreName() == null) {
          statement.bindNull(19);
        } else {
          statement.bindString(19, entity.getStoreName());
        }
        if (entity.getReceiptUrl() == null) {
          statement.bindNull(20);
        } else {
          statement.bindString(20, entity.getReceiptUrl());
        }
        if (entity.getSourceCode() == null) {
          statement.bindNull(21);
        } else {
          statement.bindString(21, entity.getSourceCode());
        }
        if (entity.getOrderId() == null) {
          statement.bindNull(22);
        } else {
          statement.bindString(22, entity.getOrderId());
        }
        if (entity.getPointsMultiplier() == null) {
          statement.bindNull(23);
        } else {
          statement.bindDouble(23, entity.getPointsMultiplier());
        }
        if (entity.getCashbackAmount() == null) {
          statement.bindNull(24);
        } else {
          statement.bindDouble(24, entity.getCashbackAmount());
        }
        if (entity.getBonusPoints() == null) {
          statement.bindNull(25);
        } else {
          statement.bindDouble(25, entity.getBonusPoints());
        }
        if (entity.getRedeemedPoints() == null) {
          statement.bindNull(26);
        } else {
          statement.bindDouble(26, entity.getRedeemedPoints());
        }
        if (entity.getPointsEarned() == null) {
          statement.bindNull(27);
        } else {
          statement.bindDouble(27, entity.getPointsEarned());
        }
        if (entity.getPointsRedeemed() == null) {
          statement.bindNull(28);
        } else {
          statement.bindDouble(28, entity.getPointsRedeemed());
        }
        if (entity.getStatusText() == null) {
          statement.bindNull(29);
        } else {
          statement.bindString(29, entity.getStatusText());
        }
        // If no row has this id, the UPDATE affects zero rows and no exception is thrown.
        statement.bindString(30, entity.id);
      }
    };
    // The statement has no WHERE clause and no arguments, so one compiled statement serves every
    // call without rebinding.
    this.deleteAllStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM LoyaltyTransaction";
        return _query;
      }
    };
  }

  /**
   * Suspends until the batch insert completes. The Callable opens its own transaction, so either
   * every item is written or, if one fails, none is.
   */
  @Override
  public Object insertAllSuspend(final List<? extends LoyaltyTransaction> items,
      final Continuation<? super List<Long>> $completion) {
    // Passing true makes Room run the Callable on its transaction executor; the result or
    // exception resumes $completion.
    return CoroutinesRoom.execute(database, true,
        new Callable<List<Long>>() {
      @Override
      public List<Long> call() throws Exception {
        database.beginTransaction();
        try {
          // Returns one SQLite row id per item, in list order. For example, two new items inserted
          // into an empty table get [1, 2], because SQLite gives a new row the largest rowid plus
          // one, starting at 1.
          final List<Long> _result = insertionAdapter.insertAndReturnIdsList(items);
          // setTransactionSuccessful is reached only after a normal return. If an exception skips
          // it, endTransaction rolls back every row written so far in this batch.
          database.setTransactionSuccessful();
          return _result;
        } finally {
          // endTransaction runs on every path and closes the transaction that beginTransaction
          // opened.
          database.endTransaction();
        }
      }
        }, $completion);
  }

  @Override
  public void deleteAll() {
    // Throws if a blocking call is made from a context that is inside a suspending Room
    // transaction, where running on this thread is not allowed.
    database.assertNotSuspendingTransaction();
    // Takes the shared compiled statement; the outer finally gives it back even when the
    // transaction fails.
    final SupportSQLiteStatement _stmt = deleteAllStatement.acquire();
    try {
      database.beginTransaction();
      try {
        // Removes every row in the table; the number of deleted rows is not used.
        _stmt.executeUpdateDelete();
        database.setTransactionSuccessful();
      } finally {
        database.endTransaction();
      }
    } finally {
      // Release sits outside the transaction's finally, so the statement is returned even when
      // endTransaction itself throws.
      deleteAllStatement.release(_stmt);
    }
  }

  /**
   * Watches the one row whose id equals transactionId. It emits the mapped entity, or null while
   * no such row exists, and emits again after each write to the table.
   */
  @Override
  public Flow<LoyaltyTransaction> observeTransaction(final String transactionId) {
    final String _sql = "SELECT * FROM LoyaltyTransaction WHERE id = ?";
    // The pooled query is bound once here, so the Flow keeps watching the id given at creation;
    // finalize below returns the query to Room's pool.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, transactionId);
    // Room runs the Callable again each time the LoyaltyTransaction table is marked changed and
    // emits the new result. The false argument means each run is not wrapped in a transaction.
    return CoroutinesRoom.createFlow(database, false, new String[] {"LoyaltyTransaction"},
        new Callable<LoyaltyTransaction>() {
      @Override
      public LoyaltyTransaction call() throws Exception {
        // false asks DBUtil not to copy the cursor into memory first, and null passes no
        // cancellation signal.
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          // Indexes are looked up by column name on each run. getColumnIndexOrThrow throws if a
          // column is absent, so a table that lacks any of these 29 names makes the query fail.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
          final int _cursorIndexOfAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "amount");
          final int _cursorIndexOfDeductedPoints = CursorUtil.getColumnIndexOrThrow(_cursor, "deductedPoints");
          final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
          final int _cursorIndexOfIssuedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "issuedBy");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfSenderCardNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "senderCardNumber");
          final int _cursorIndexOfReceiverCardNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "receiverCardNumber");
          final int _cursorIndexOfSenderBalance = CursorUtil.getColumnIndexOrThrow(_cursor, "senderBalance");
          final int _cursorIndexOfReceiverBalance = CursorUtil.getColumnIndexOrThrow(_cursor, "receiverBalance");
          final int _cursorIndexOfMerchantId = CursorUtil.getColumnIndexOrThrow(_cursor, "merchantId");
          final int _cursorIndexOfMerchantName = CursorUtil.getColumnIndexOrThrow(_cursor, "merchantName");
          final int _cursorIndexOfFailureReason = CursorUtil.getColumnIndexOrThrow(_cursor, "failureReason");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
          final int _cursorIndexOfTags = CursorUtil.getColumnIndexOrThrow(_cursor, "tags");
          final int _cursorIndexOfPreviousTransactionId = CursorUtil.getColumnIndexOrThrow(_cursor, "previousTransactionId");
          final int _cursorIndexOfRelatedTransactionId = CursorUtil.getColumnIndexOrThrow(_cursor, "relatedTransactionId");
          final int _cursorIndexOfVendorTransactionId = CursorUtil.getColumnIndexOrThrow(_cursor, "vendorTransactionId");
          final int _cursorIndexOfReferenceId = CursorUtil.getColumnIndexOrThrow(_cursor, "referenceId");
          final int _cursorIndexOfReferenceType = CursorUtil.getColumnIndexOrThrow(_cursor, "referenceType");
          final int _cursorIndexOfReferenceAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "referenceAmount");
          final int _cursorIndexOfFuelVolume = CursorUtil.getColumnIndexOrThrow(_cursor, "fuelVolume");
          final int _cursorIndexOfVendorPointAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "vendorPointAmount");
          final int _cursorIndexOfVendorPointMultiplier = CursorUtil.getColumnIndexOrThrow(_cursor, "vendorPointMultiplier");
          final int _cursorIndexOfBonusPointAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "bonusPointAmount");
          final int _cursorIndexOfBonusPointMultiplier = CursorUtil.getColumnIndexOrThrow(_cursor, "bonusPointMultiplier");
          final int _cursorIndexOfMembershipTierTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "membershipTierTitle");
          final LoyaltyTransaction _result;
          // Only the first row is mapped. If the cursor is empty, _result stays null and the Flow
          // emits null.
          if (_cursor.moveToFirst()) {
            _result = new LoyaltyTransaction();
            final String _tmpTransactionId;
            // id is read without an isNull check, unlike the nullable columns below.
            _tmpTransactionId = _cursor.getString(_cursorIndexOfId);
            _result.id = _tmpTransactionId;
            final String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            // Column `title` goes back into merchantName, reversing position 2 of the insert.
            _result.setMerchantName(_tmpTitle);
            final Long _tmpCreatedAt;
            if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
              _tmpCreatedAt = null;
            } else {
              _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
            }
            // A NULL createdAt hands null to toDate, and the property gets whatever DateConverter
            // returns for it.
            _result.setTransactionDate(dateConverter.toDate(_tmpCreatedAt));
            final Long _tmpAmount;
            if (_cursor.isNull(_cursorIndexOfAmount)) {
              _tmpAmount = null;
            } else {
              _tmpAmount = _cursor.getLong(_cursorIndexOfAmount);
            }
            // `amount` goes back into points and `deductedPoints` into refundedAmount.
            _result.setPoints(_tmpAmount);
            final Long _tmpPoints;
            if (_cursor.isNull(_cursorIndexOfDeductedPoints)) {
              _tmpPoints = null;
            } else {
              _tmpPoints = _cursor.getLong(_cursorIndexOfDeductedPoints);
            }
            _result.setRefundedAmount(_tmpPoints);
            final String _tmp_1;
            // state, issuedBy and type are read without isNull checks, so the converters receive
            // the raw column strings.
            _tmp_1 = _cursor.getString(_cursorIndexOfState);
            _result.state = converter.toStatusEnum(_tmp_1);
            final String _tmp_2;
            _tmp_2 = _cursor.getString(_cursorIndexOfIssuedBy);
            _result.issuedBy = converter.toIssuedByEnum(_tmp_2);
            final String _tmp_3;
            _tmp_3 = _cursor.getString(_cursorIndexOfType);
            _result.type = converter.toTypeEnum(_tmp_3);
            final String _tmpDescription;
            if (_cursor.isNull(_cursorIndexOfSenderCardNumber)) {
              _tmpDescription = null;
            } else {
              _tmpDescription = _cursor.getString(_cursorIndexOfSenderCardNumber);
            }
            // senderCardNumber and receiverCardNumber go back into description and reference.
            _result.setDescription(_tmpDescription);
            final String _tmpReference;
            if (_cursor.isNull(_cursorIndexOfReceiverCardNumber)) {
              _tmpReference = null;
            } else {
              _tmpReference = _cursor.getString(_cursorIndexOfReceiverCardNumber);
            }
            _result.setReference(_tmpReference);
            final Long _tmpBatchId;
            if (_cursor.isNull(_cursorIndexOfSenderBalance)) {
              _tmpBatchId = null;
            } else {
              _tmpBatchId = _cursor.getLong(_cursorIndexOfSenderBalance);
            }
            // senderBalance and receiverBalance go back into batchId and balanceAfter as longs.
            _result.setBatchId(_tmpBatchId);
            final Long _tmpBalanceAfter;
            if (_cursor.isNull(_cursorIndexOfReceiverBalance)) {
              _tmpBalanceAfter = null;
            } else {
              _tmpBalanceAfter = _cursor.getLong(_cursorIndexOfReceiverBalance);
            }
            _result.setBalanceAfter(_tmpBalanceAfter);
            final String _tmpCategory;
            if (_cursor.isNull(_cursorIndexOfMerchantId)) {
              _tmpCategory = null;
            } else {
              _tmpCategory = _cursor.getString(_cursorIndexOfMerchantId);
            }
            _result.setCategory(_tmpCategory);
            final String _tmpSubCategory;
            if (_cursor.isNull(_cursorIndexOfMerchantName)) {
              _tmpSubCategory = null;
            } else {
              _tmpSubCategory = _cursor.getString(_cursorIndexOfMerchantName);
            }
            // Column `merchantName` feeds subCategory, not the merchantName property, which came
            // from `title` above.
            _result.setSubCategory(_tmpSubCategory);
            final String _tmpNote;
            if (_cursor.isNull(_cursorIndexOfFailureReason)) {
              _tmpNote = null;
            } else {
              _tmpNote = _cursor.getString(_cursorIndexOfFailureReason);
            }
            _result.setNote(_tmpNote);
            final Long _tmpExpiryDate;
            if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
              _tmpExpiryDate = null;
            } else {
              _tmpExpiryDate = _cursor.getLong(_cursorIndexOfUpdatedAt);
            }
            // `updatedAt` goes back into the expiry date through the same converter as createdAt.
            _result.setExpiryDate(dateConverter.toDate(_tmpExpiryDate));
            final String _tmp_4;
            if (_cursor.isNull(_cursorIndexOfTags)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getString(_cursorIndexOfTags);
            }
            // A NULL tags column hands null to splitStrings; otherwise the joined text is split
            // back into the list.
            _result.setTags(converter.splitStrings(_tmp_4));
            final String _tmpMerchantCode;
            if (_cursor.isNull(_cursorIndexOfPreviousTransactionId)) {
              _tmpMerchantCode = null;
            } else {
              _tmpMerchantCode = _cursor.getString(_cursorIndexOfPreviousTransactionId);
            }
            // The five text columns from previousTransactionId to referenceType go back into
            // merchantCode, storeName, receiptUrl, sourceCode and orderId.
            _result.setMerchantCode(_tmpMerchantCode);
            final String _tmpStoreName;
            if (_cursor.isNull(_cursorIndexOfRelatedTransactionId)) {
              _tmpStoreName = null;
            } else {
              _tmpStoreName = _cursor.getString(_cursorIndexOfRelatedTransactionId);
            }
            _result.setStoreName(_tmpStoreName);
            final String _tmpReceiptUrl;
            if (_cursor.isNull(_cursorIndexOfVendorTransactionId)) {
              _tmpReceiptUrl = null;
            } else {
              _tmpReceiptUrl = _cursor.getString(_cursorIndexOfVendorTransactionId);
            }
            _result.setReceiptUrl(_tmpReceiptUrl);
            final String _tmpSourceCode;
            if (_cursor.isNull(_cursorIndexOfReferenceId)) {
              _tmpSourceCode = null;
            } else {
              _tmpSourceCode = _cursor.getString(_cursorIndexOfReferenceId);
            }
            _result.setSourceCode(_tmpSourceCode);
            final String _tmpOrderId;
            if (_cursor.isNull(_cursorIndexOfReferenceType)) {
              _tmpOrderId = null;
            } else {
              _tmpOrderId = _cursor.getString(_cursorIndexOfReferenceType);
            }
            _result.setOrderId(_tmpOrderId);
            // These six columns are read as float and boxed to Float for the setters, although the
            // insert wrote them with bindDouble.
            final Float _tmpPointsMultiplier;
            if (_cursor.isNull(_cursorIndexOfReferenceAmount)) {
              _tmpPointsMultiplier = null;
            } else {
              _tmpPointsMultiplier = _cursor.getFloat(_cursorIndexOfReferenceAmount);
            }
            _result.setPointsMultiplier(_tmpPointsMultiplier);
            final Float _tmpCashbackAmount;
            if (_cursor.isNull(_cursorIndexOfFuelVolume)) {
              _tmpCashbackAmount = null;
            } else {
              _tmpCashbackAmount = _cursor.getFloat(_cursorIndexOfFuelVolume);
            }
            _result.setCashbackAmount(_tmpCashbackAmount);
            final Float _tmpBonusPoints;
            if (_cursor.isNull(_cursorIndexOfVendorPointAmount)) {
              _tmpBonusPoints = null;
            } else {
              _tmpBonusPoints = _cursor.getFloat(_cursorIndexOfVendorPointAmount);
            }
            _result.setBonusPoints(_tmpBonusPoints);
            final Float _tmpRedeemedPoints;
            if (_cursor.isNull(_cursorIndexOfVendorPointMultiplier)) {
              _tmpRedeemedPoints = null;
            } else {
              _tmpRedeemedPoints = _cursor.getFloat(_cursorIndexOfVendorPointMultiplier);
            }
            _result.setRedeemedPoints(_tmpRedeemedPoints);
            final Float _tmpPointsEarned;
            if (_cursor.isNull(_cursorIndexOfBonusPointAmount)) {
              _tmpPointsEarned = null;
            } else {
              _tmpPointsEarned = _cursor.getFloat(_cursorIndexOfBonusPointAmount);
            }
            _result.setPointsEarned(_tmpPointsEarned);
            final Float _tmpPointsRedeemed;
            if (_cursor.isNull(_cursorIndexOfBonusPointMultiplier)) {
              _tmpPointsRedeemed = null;
            } else {
              _tmpPointsRedeemed = _cursor.getFloat(_cursorIndexOfBonusPointMultiplier);
            }
            _result.setPointsRedeemed(_tmpPointsRedeemed);
            final String _tmpStatusText;
            if (_cursor.isNull(_cursorIndexOfMembershipTierTitle)) {
              _tmpStatusText = null;
            } else {
              _tmpStatusText = _cursor.getString(_cursorIndexOfMembershipTierTitle);
            }
            // membershipTierTitle goes back into statusText, which completes the 29 columns.
            _result.setStatusText(_tmpStatusText);
          } else {
            // No matching row: collectors of this Flow must handle a null emission.
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Returns the pooled query once the Callable is garbage collected, which happens after the
      // Flow no longer holds it.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Watches the whole table and emits the full list again after every change to it.
   */
  @Override
  public Flow<List<LoyaltyTransaction>> observeAll() {
    // SQLite orders NULL below every value, so descending order puts rows with a NULL createdAt
    // last. For example, timestamps 300, NULL, 100, 200 come out as 300, 200, 100, NULL.
    final String _sql = "SELECT * FROM LoyaltyTransaction ORDER BY createdAt DESC";
    // The query has no placeholders, so nothing is bound and the same query serves every run.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return CoroutinesRoom.createFlow(database, false, new String[] {"LoyaltyTransaction"},
        new Callable<List<LoyaltyTransaction>>() {
      @Override
      public List<LoyaltyTransaction> call() throws Exception {
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
          final int _cursorIndexOfAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "amount");
          final int _cursorIndexOfDeductedPoints = CursorUtil.getColumnIndexOrThrow(_cursor, "deductedPoints");
          final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
          final int _cursorIndexOfIssuedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "issuedBy");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfSenderCardNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "senderCardNumber");
          final int _cursorIndexOfReceiverCardNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "receiverCardNumber");
          final int _cursorIndexOfSenderBalance = CursorUtil.getColumnIndexOrThrow(_cursor, "senderBalance");
          final int _cursorIndexOfReceiverBalance = CursorUtil.getColumnIndexOrThrow(_cursor, "receiverBalance");
          final int _cursorIndexOfMerchantId = CursorUtil.getColumnIndexOrThrow(_cursor, "merchantId");
          final int _cursorIndexOfMerchantName = CursorUtil.getColumnIndexOrThrow(_cursor, "merchantName");
          final int _cursorIndexOfFailureReason = CursorUtil.getColumnIndexOrThrow(_cursor, "failureReason");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
          final int _cursorIndexOfTags = CursorUtil.getColumnIndexOrThrow(_cursor, "tags");
          final int _cursorIndexOfPreviousTransactionId = CursorUtil.getColumnIndexOrThrow(_cursor, "previousTransactionId");
          final int _cursorIndexOfRelatedTransactionId = CursorUtil.getColumnIndexOrThrow(_cursor, "relatedTransactionId");
          final int _cursorIndexOfVendorTransactionId = CursorUtil.getColumnIndexOrThrow(_cursor, "vendorTransactionId");
          final int _cursorIndexOfReferenceId = CursorUtil.getColumnIndexOrThrow(_cursor, "referenceId");
          final int _cursorIndexOfReferenceType = CursorUtil.getColumnIndexOrThrow(_cursor, "referenceType");
          final int _cursorIndexOfReferenceAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "referenceAmount");
          final int _cursorIndexOfFuelVolume = CursorUtil.getColumnIndexOrThrow(_cursor, "fuelVolume");
          final int _cursorIndexOfVendorPointAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "vendorPointAmount");
          final int _cursorIndexOfVendorPointMultiplier = CursorUtil.getColumnIndexOrThrow(_cursor, "vendorPointMultiplier");
          final int _cursorIndexOfBonusPointAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "bonusPointAmount");
          final int _cursorIndexOfBonusPointMultiplier = CursorUtil.getColumnIndexOrThrow(_cursor, "bonusPointMultiplier");
          final int _cursorIndexOfMembershipTierTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "membershipTierTitle");
          // The list is pre-sized to the row count; an empty table gives an empty list, never
          // null.
          final List<LoyaltyTransaction> _result = new ArrayList<LoyaltyTransaction>(_cursor.getCount());
          // The cursor starts before the first row, so moveToNext visits each row once, in the
          // createdAt order from the query.
          while (_cursor.moveToNext()) {
            final LoyaltyTransaction _item;
            _item = new LoyaltyTransaction();
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            // Each row is mapped exactly as in observeTransaction, including the same
            // column-to-property pairs, so changes to one mapping must be made in both.
            _item.id = _tmpId;
            final String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            _item.setMerchantName(_tmpTitle);
            final Long _tmpCreatedAt;
            if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
              _tmpCreatedAt = null;
            } else {
              _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
            }
            _item.setTransactionDate(dateConverter.toDate(_tmpCreatedAt));
            final Long _tmpAmount;
            if (_cursor.isNull(_cursorIndexOfAmount)) {
              _tmpAmount = null;
            } else {
              _tmpAmount = _cursor.getLong(_cursorIndexOfAmount);
            }
            _item.setPoints(_tmpAmount);
            final Long _tmpPoints;
            if (_cursor.isNull(_cursorIndexOfDeductedPoints)) {
              _tmpPoints = null;
            } else {
              _tmpPoints = _cursor.getLong(_cursorIndexOfDeductedPoints);
            }
            _item.setRefundedAmount(_tmpPoints);
            final String _tmp_1;
            _tmp_1 = _cursor.getString(_cursorIndexOfState);
            _item.state = converter.toStatusEnum(_tmp_1);
            final String _tmp_2;
            _tmp_2 = _cursor.getString(_cursorIndexOfIssuedBy);
            _item.issuedBy = converter.toIssuedByEnum(_tmp_2);
            final String _tmp_3;
            _tmp_3 = _cursor.getString(_cursorIndexOfType);
            _item.type = converter.toTypeEnum(_tmp_3);
            final String _tmpDescription;
            if (_cursor.isNull(_cursorIndexOfSenderCardNumber)) {
              _tmpDescription = null;
            } else {
              _tmpDescription = _cursor.getString(_cursorIndexOfSenderCardNumber);
            }
            _item.setDescription(_tmpDescription);
            final String _tmpReference;
            if (_cursor.isNull(_cursorIndexOfReceiverCardNumber)) {
              _tmpReference = null;
            } else {
              _tmpReference = _cursor.getString(_cursorIndexOfReceiverCardNumber);
            }
            _item.setReference(_tmpReference);
            final Long _tmpBatchId;
            if (_cursor.isNull(_cursorIndexOfSenderBalance)) {
              _tmpBatchId = null;
            } else {
              _tmpBatchId = _cursor.getLong(_cursorIndexOfSenderBalance);
            }
            _item.setBatchId(_tmpBatchId);
            final Long _tmpBalanceAfter;
            if (_cursor.isNull(_cursorIndexOfReceiverBalance)) {
              _tmpBalanceAfter = null;
            } else {
              _tmpBalanceAfter = _cursor.getLong(_cursorIndexOfReceiverBalance);
            }
            _item.setBalanceAfter(_tmpBalanceAfter);
            final String _tmpCategory;
            if (_cursor.isNull(_cursorIndexOfMerchantId)) {
              _tmpCategory = null;
            } else {
              _tmpCategory = _cursor.getString(_cursorIndexOfMerchantId);
            }
            _item.setCategory(_tmpCategory);
            final String _tmpSubCategory;
            if (_cursor.isNull(_cursorIndexOfMerchantName)) {
              _tmpSubCategory = null;
            } else {
              _tmpSubCategory = _cursor.getString(_cursorIndexOfMerchantName);
            }
            _item.setSubCategory(_tmpSubCategory);
            final String _tmpNote;
            if (_cursor.isNull(_cursorIndexOfFailureReason)) {
              _tmpNote = null;
            } else {
              _tmpNote = _cursor.getString(_cursorIndexOfFailureReason);
            }
            _item.setNote(_tmpNote);
            final Long _tmpExpiryDate;
            if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
              _tmpExpiryDate = null;
            } else {
              _tmpExpiryDate = _cursor.getLong(_cursorIndexOfUpdatedAt);
            }
            _item.setExpiryDate(dateConverter.toDate(_tmpExpiryDate));
            final String _tmp_4;
            if (_cursor.isNull(_cursorIndexOfTags)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getString(_cursorIndexOfTags);
            }
            _item.setTags(converter.splitStrings(_tmp_4));
            final String _tmpMerchantCode;
            if (_cursor.isNull(_cursorIndexOfPreviousTransactionId)) {
              _tmpMerchantCode = null;
            } else {
              _tmpMerchantCode = _cursor.getString(_cursorIndexOfPreviousTransactionId);
            }
            _item.setMerchantCode(_tmpMerchantCode);
            final String _tmpStoreName;
            if (_cursor.isNull(_cursorIndexOfRelatedTransactionId)) {
              _tmpStoreName = null;
            } else {
              _tmpStoreName = _cursor.getString(_cursorIndexOfRelatedTransactionId);
            }
            _item.setStoreName(_tmpStoreName);
            final String _tmpReceiptUrl;
            if (_cursor.isNull(_cursorIndexOfVendorTransactionId)) {
              _tmpReceiptUrl = null;
            } else {
              _tmpReceiptUrl = _cursor.getString(_cursorIndexOfVendorTransactionId);
            }
            _item.setReceiptUrl(_tmpReceiptUrl);
            final String _tmpSourceCode;
            if (_cursor.isNull(_cursorIndexOfReferenceId)) {
              _tmpSourceCode = null;
            } else {
              _tmpSourceCode = _cursor.getString(_cursorIndexOfReferenceId);
            }
            _item.setSourceCode(_tmpSourceCode);
            final String _tmpOrderId;
            if (_cursor.isNull(_cursorIndexOfReferenceType)) {
              _tmpOrderId = null;
            } else {
              _tmpOrderId = _cursor.getString(_cursorIndexOfReferenceType);
            }
            _item.setOrderId(_tmpOrderId);
            final Float _tmpPointsMultiplier;
            if (_cursor.isNull(_cursorIndexOfReferenceAmount)) {
              _tmpPointsMultiplier = null;
            } else {
              _tmpPointsMultiplier = _cursor.getFloat(_cursorIndexOfReferenceAmount);
            }
            _item.setPointsMultiplier(_tmpPointsMultiplier);
            final Float _tmpCashbackAmount;
            if (_cursor.isNull(_cursorIndexOfFuelVolume)) {
              _tmpCashbackAmount = null;
            } else {
              _tmpCashbackAmount = _cursor.getFloat(_cursorIndexOfFuelVolume);
            }
            _item.setCashbackAmount(_tmpCashbackAmount);
            final Float _tmpBonusPoints;
            if (_cursor.isNull(_cursorIndexOfVendorPointAmount)) {
              _tmpBonusPoints = null;
            } else {
              _tmpBonusPoints = _cursor.getFloat(_cursorIndexOfVendorPointAmount);
            }
            _item.setBonusPoints(_tmpBonusPoints);
            final Float _tmpRedeemedPoints;
            if (_cursor.isNull(_cursorIndexOfVendorPointMultiplier)) {
              _tmpRedeemedPoints = null;
            } else {
              _tmpRedeemedPoints = _cursor.getFloat(_cursorIndexOfVendorPointMultiplier);
            }
            _item.setRedeemedPoints(_tmpRedeemedPoints);
            final Float _tmpPointsEarned;
            if (_cursor.isNull(_cursorIndexOfBonusPointAmount)) {
              _tmpPointsEarned = null;
            } else {
              _tmpPointsEarned = _cursor.getFloat(_cursorIndexOfBonusPointAmount);
            }
            _item.setPointsEarned(_tmpPointsEarned);
            final Float _tmpPointsRedeemed;
            if (_cursor.isNull(_cursorIndexOfBonusPointMultiplier)) {
              _tmpPointsRedeemed = null;
            } else {
              _tmpPointsRedeemed = _cursor.getFloat(_cursorIndexOfBonusPointMultiplier);
            }
            _item.setPointsRedeemed(_tmpPointsRedeemed);
            final String _tmpStatusText;
            if (_cursor.isNull(_cursorIndexOfMembershipTierTitle)) {
              _tmpStatusText = null;
            } else {
              _tmpStatusText = _cursor.getString(_cursorIndexOfMembershipTierTitle);
            }
            _item.setStatusText(_tmpStatusText);
            // Rows are appended in cursor order, so the list keeps the newest-first order of the
            // query.
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Same as observeTransaction: the pooled query goes back to the pool only when the Callable
      // is collected.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Suspending single insert. Unlike the overloads it discards the row id and completes with Unit.
   */
  public Object insert(final LoyaltyTransaction item,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(database, true,
        new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        database.beginTransaction();
        try {
          // Uses the same INSERT OR REPLACE as the batch methods, so an entity that clashes with a
          // stored row replaces it.
          insertionAdapter.insert(item);
          database.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          database.endTransaction();
        }
      }
        }, $completion);
  }

  /**
   * Blocking batch insert that must not run on the main thread or inside a suspending transaction;
   * ids come back in argument order.
   */
  @Override
  public List<Long> insert(final LoyaltyTransaction... items) {
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      // With no items the list is empty and the transaction still commits without writing
      // anything.
      final List<Long> _result = insertionAdapter.insertAndReturnIdsList(items);
      database.setTransactionSuccessful();
      return _result;
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public void upsert(final LoyaltyTransaction... items) {
    // Runs the base implementation inside a single transaction.
    database.beginTransaction();
    try {
      // super.upsert runs inside this transaction, so all of its writes commit together or none
      // of them do. This method has no assertNotSuspendingTransaction check, unlike the other
      // blocking methods.
      super.upsert(items);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  /**
   * Blocking update matched by id, rolled back as a whole if the statement fails.
   */
  @Override
  public void update(final LoyaltyTransaction item) {
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      // OR ABORT: a constraint violation throws from handle, which skips setTransactionSuccessful,
      // so endTransaction rolls back.
      updateAbortAdapter.handle(item);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  /**
   * Reports no converter classes that must be supplied from outside; both converters used here are
   * created as fields of this class.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  /**
   * Blocking delete matched on the entity's id alone.
   */
  @Override
  public void delete(final LoyaltyTransaction entity) {
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      // A missing row makes handle affect zero rows; the transaction still commits, with nothing
      // changed.
      deletionAdapter.handle(entity);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  /**
   * Suspending form of update: same statement and rollback rule, run on Room's transaction
   * executor instead of the caller's thread.
   */
  @Override
  public Object updateSuspend(final LoyaltyTransaction entity, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        database.beginTransaction();
        try {
          // Runs inside the transaction opened just above; an exception from the OR ABORT
          // statement reaches the caller through $completion.
          updateAbortAdapter.handle(entity);
          database.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          database.endTransaction();
        }
      }
    }, $completion);
  }

  /**
   * Suspending form of delete, keyed on id like the blocking version, resuming $completion with
   * Unit once the transaction ends.
   */
  @Override
  public Object deleteSuspend(final LoyaltyTransaction entity, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        database.beginTransaction();
        try {
          // A missing id deletes zero rows and the coroutine still resumes normally.
          deletionAdapter.handle(entity);
          database.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          database.endTransaction();
        }
      }
    }, $completion);
  }
}
