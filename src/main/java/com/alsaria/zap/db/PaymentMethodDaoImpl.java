/*
 * Keeps a table of saved payment proxies in SQLite through Room and exposes it as blocking calls,
 * suspending calls and two live queries. The constructor builds adapters for insert-or-replace,
 * insert-or-ignore, delete by id and two full-row updates keyed by id, plus three fixed SQL
 * statements. Each insert and update adapter binds the same eleven columns in one order: the proxy
 * type becomes text, the last transfer date becomes a Long and the maintenance flag becomes 0 or
 * 1. The two observe methods reverse that mapping for each cursor row. Suspending methods run
 * through CoroutinesRoom.execute inside a transaction, and the two Flows re-run their query
 * whenever Room marks the table changed.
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

import com.alsaria.zap.db.converter.ProxyTypeConverter;
import com.alsaria.zap.db.model.DuitNowProxy;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

import my.setel.client.model.payments.ProxyType;

public final class PaymentMethodDaoImpl extends DuitNowProxyDao {
   /**
    * The single database that every adapter, shared statement and transaction in this DAO runs
    * against.
    */
   private final RoomDatabase __db;
   /**
    * Insert-or-replace adapter used by insertAllSuspend and insert; a row whose id already exists
    * is replaced wholesale by the passed object.
    */
   private final EntityInsertionAdapter<DuitNowProxy> __insertionAdapterOfDuitNowProxy;
   /**
    * Insert-or-ignore adapter used by insertAndGetId; a row whose id already exists is left as it
    * is and the new object is dropped.
    */
   private final EntityInsertionAdapter<DuitNowProxy> __insertionOrIgnoreAdapterOfDuitNowProxy;
   /**
    * Deletes by primary key only, for delete and deleteSuspend; every field of the entity except
    * its id is ignored.
    */
   private final EntityDeletionOrUpdateAdapter<DuitNowProxy> __deleteAdapterOfDuitNowProxy;
   /**
    * Full-row update that, on a unique-key clash with another row, replaces that row instead of
    * failing.
    */
   private final EntityDeletionOrUpdateAdapter<DuitNowProxy> __updateOrReplaceAdapterOfDuitNowProxy;
   /**
    * Full-row update that aborts and throws on a constraint clash; used by update and
    * updateSuspend.
    */
   private final EntityDeletionOrUpdateAdapter<DuitNowProxy> __updateAdapterOfDuitNowProxy;
   /**
    * Both converters are created by this DAO and shared by every adapter and reader, so a change
    * to either alters both the write and read sides.
    */
   private final ProxyTypeConverter proxyTypeConverter = new ProxyTypeConverter();
   private final DateConverter dateConverter = new DateConverter();
   /**
    * Backs deleteById, which bumps the count and date of one row.
    */
   private final SharedSQLiteStatement __updateTransferCountQuery;
   /**
    * Backs deleteAll, which trims the table to its top rows.
    */
   private final SharedSQLiteStatement __trimOldQuery;
   /**
    * Removes every row of the table.
    */
   private final SharedSQLiteStatement __deleteAllQuery;

   /**
    * The adapters and shared statements built here only hold SQL text; Room prepares each
    * statement the first time it is acquired.
    */
   public PaymentMethodDaoImpl(RoomDatabase __db) {
      this.__db = __db;
      this.__insertionAdapterOfDuitNowProxy = new EntityInsertionAdapter<DuitNowProxy>(__db) {
         @Override
         protected String createQuery() {
            // Placeholders 1 to 11 follow the column list order, and bind below must fill them in
            // exactly that order. On an id clash SQLite deletes the old row and inserts the new
            // one, so the stored count and date are overwritten by the object's values.
            return "INSERT OR REPLACE INTO `DuitNowProxy` (`id`,`proxyName`,`proxyType`,`contactId`,`passportCountryName`,`institutionId`,`institutionName`,`logoUrl`,`transferCount`,`lastTransferDate`,`isUnderMaintenance`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
         }

         // Id and proxyName are bound without a null check, so both must be non-null; the other
         // text columns fall back to SQL NULL.
         @Override
         protected void bind(SupportSQLiteStatement stmt, DuitNowProxy x) {
            stmt.bindString(1, x.getId());
            stmt.bindString(2, x.getProxyName());
            // A null result from the converter is stored as NULL rather than as text.
            String _tmp = PaymentMethodDaoImpl.this.proxyTypeConverter.fromProxyType(x.getProxyType());
            if (_tmp == null) {
               stmt.bindNull(3);
            } else {
               stmt.bindString(3, _tmp);
            }

            if (x.getContactId() == null) {
               stmt.bindNull(4);
            } else {
               stmt.bindString(4, x.getContactId());
            }

            if (x.getPassportCountryName() == null) {
               stmt.bindNull(5);
            } else {
               stmt.bindString(5, x.getPassportCountryName());
            }

            if (x.getInstitutionId() == null) {
               stmt.bindNull(6);
            } else {
               stmt.bindString(6, x.getInstitutionId());
            }

            if (x.getInstitutionName() == null) {
               stmt.bindNull(7);
            } else {
               stmt.bindString(7, x.getInstitutionName());
            }

            if (x.getLogoUrl() == null) {
               stmt.bindNull(8);
            } else {
               stmt.bindString(8, x.getLogoUrl());
            }

            // The int count is widened to long; SQLite stores it as an INTEGER.
            stmt.bindLong(9, (long)x.getTransferCount());
            // When the converter yields null the column is NULL; the observe queries throw for
            // such a row if reading it back also gives a null Date.
            Long _tmp_1 = PaymentMethodDaoImpl.this.dateConverter.toTimestamp(x.getLastTransferDate());
            if (_tmp_1 == null) {
               stmt.bindNull(10);
            } else {
               stmt.bindLong(10, _tmp_1);
            }

            // Stored as 1 or 0; the readers treat any non-zero value as true.
            stmt.bindLong(11, x.isUnderMaintenance() ? 1L : 0L);
         }
      };
      this.__insertionOrIgnoreAdapterOfDuitNowProxy = new EntityInsertionAdapter<DuitNowProxy>(__db) {
         @Override
         protected String createQuery() {
            // Same columns and order as the replace adapter; only the conflict rule differs, so
            // the existing row wins on a duplicate id.
            return "INSERT OR IGNORE INTO `DuitNowProxy` (`id`,`proxyName`,`proxyType`,`contactId`,`passportCountryName`,`institutionId`,`institutionName`,`logoUrl`,`transferCount`,`lastTransferDate`,`isUnderMaintenance`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
         }

         @Override
         protected void bind(SupportSQLiteStatement stmt, DuitNowProxy x) {
            // Binding order must stay identical to the replace adapter's, since both share one
            // column list.
            stmt.bindString(1, x.getId());
            stmt.bindString(2, x.getProxyName());
            String _tmp = PaymentMethodDaoImpl.this.proxyTypeConverter.fromProxyType(x.getProxyType());
            if (_tmp == null) {
               stmt.bindNull(3);
            } else {
               stmt.bindString(3, _tmp);
            }

            if (x.getContactId() == null) {
               stmt.bindNull(4);
            } else {
               stmt.bindString(4, x.getContactId());
            }

            if (x.getPassportCountryName() == null) {
               stmt.bindNull(5);
            } else {
               stmt.bindString(5, x.getPassportCountryName());
            }

            if (x.getInstitutionId() == null) {
               stmt.bindNull(6);
            } else {
               stmt.bindString(6, x.getInstitutionId());
            }

            if (x.getInstitutionName() == null) {
               stmt.bindNull(7);
            } else {
               stmt.bindString(7, x.getInstitutionName());
            }

            if (x.getLogoUrl() == null) {
               stmt.bindNull(8);
            } else {
               stmt.bindString(8, x.getLogoUrl());
            }

            stmt.bindLong(9, (long)x.getTransferCount());
            Long _tmp_1 = PaymentMethodDaoImpl.this.dateConverter.toTimestamp(x.getLastTransferDate());
            if (_tmp_1 == null) {
               stmt.bindNull(10);
            } else {
               stmt.bindLong(10, _tmp_1);
            }

            stmt.bindLong(11, x.isUnderMaintenance() ? 1L : 0L);
         }
      };
      this.__deleteAdapterOfDuitNowProxy = new EntityDeletionOrUpdateAdapter<DuitNowProxy>(__db) {
         @Override
         protected String createQuery() {
            // Only the id placeholder is bound, so two objects with the same id delete the same
            // row.
            return "DELETE FROM `DuitNowProxy` WHERE `id` = ?";
         }

         @Override
         protected void bind(SupportSQLiteStatement stmt, DuitNowProxy x) {
            stmt.bindString(1, x.getId());
         }
      };
      this.__updateOrReplaceAdapterOfDuitNowProxy = new EntityDeletionOrUpdateAdapter<DuitNowProxy>(__db) {
         @Override
         protected String createQuery() {
            // Twelve placeholders: 1 to 11 carry the new values and 12 is the id used to find the
            // row.
            return "UPDATE OR REPLACE `DuitNowProxy` SET `id` = ?,`proxyName` = ?,`proxyType` = ?,`contactId` = ?,`passportCountryName` = ?,`institutionId` = ?,`institutionName` = ?,`logoUrl` = ?,`transferCount` = ?,`lastTransferDate` = ?,`isUnderMaintenance` = ? WHERE `id` = ?";
         }

         @Override
         protected void bind(SupportSQLiteStatement stmt, DuitNowProxy x) {
            stmt.bindString(1, x.getId());
            stmt.bindString(2, x.getProxyName());
            String _tmp = PaymentMethodDaoImpl.this.proxyTypeConverter.fromProxyType(x.getProxyType());
            if (_tmp == null) {
               stmt.bindNull(3);
            } else {
               stmt.bindString(3, _tmp);
            }

            if (x.getContactId() == null) {
               stmt.bindNull(4);
            } else {
               stmt.bindString(4, x.getContactId());
            }

            if (x.getPassportCountryName() == null) {
               stmt.bindNull(5);
            } else {
               stmt.bindString(5, x.getPassportCountryName());
            }

            if (x.getInstitutionId() == null) {
               stmt.bindNull(6);
            } else {
               stmt.bindString(6, x.getInstitutionId());
            }

            if (x.getInstitutionName() == null) {
               stmt.bindNull(7);
            } else {
               stmt.bindString(7, x.getInstitutionName());
            }

            if (x.getLogoUrl() == null) {
               stmt.bindNull(8);
            } else {
               stmt.bindString(8, x.getLogoUrl());
            }

            stmt.bindLong(9, (long)x.getTransferCount());
            Long _tmp_1 = PaymentMethodDaoImpl.this.dateConverter.toTimestamp(x.getLastTransferDate());
            if (_tmp_1 == null) {
               stmt.bindNull(10);
            } else {
               stmt.bindLong(10, _tmp_1);
            }

            stmt.bindLong(11, x.isUnderMaintenance() ? 1L : 0L);
            // Placeholder 12 repeats the id bound at 1, so the row is found by the entity's own id
            // and this adapter cannot change a row's id.
            stmt.bindString(12, x.getId());
         }
      };
      this.__updateAdapterOfDuitNowProxy = new EntityDeletionOrUpdateAdapter<DuitNowProxy>(__db) {
         @Override
         protected String createQuery() {
            // Same twelve placeholders as the update-or-replace form; only the conflict rule
            // differs.
            return "UPDATE OR ABORT `DuitNowProxy` SET `id` = ?,`proxyName` = ?,`proxyType` = ?,`contactId` = ?,`passportCountryName` = ?,`institutionId` = ?,`institutionName` = ?,`logoUrl` = ?,`transferCount` = ?,`lastTransferDate` = ?,`isUnderMaintenance` = ? WHERE `id` = ?";
         }

         @Override
         protected void bind(SupportSQLiteStatement stmt, DuitNowProxy x) {
            stmt.bindString(1, x.getId());
            stmt.bindString(2, x.getProxyName());
            String _tmp = PaymentMethodDaoImpl.this.proxyTypeConverter.fromProxyType(x.getProxyType());
            if (_tmp == null) {
               stmt.bindNull(3);
            } else {
               stmt.bindString(3, _tmp);
            }

            if (x.getContactId() == null) {
               stmt.bindNull(4);
            } else {
               stmt.bindString(4, x.getContactId());
            }

            if (x.getPassportCountryName() == null) {
               stmt.bindNull(5);
            } else {
               stmt.bindString(5, x.getPassportCountryName());
            }

            if (x.getInstitutionId() == null) {
               stmt.bindNull(6);
            } else {
               stmt.bindString(6, x.getInstitutionId());
            }

            if (x.getInstitutionName() == null) {
               stmt.bindNull(7);
            } else {
               stmt.bindString(7, x.getInstitutionName());
            }

            if (x.getLogoUrl() == null) {
               stmt.bindNull(8);
            } else {
               stmt.bindString(8, x.getLogoUrl());
            }

            stmt.bindLong(9, (long)x.getTransferCount());
            Long _tmp_1 = PaymentMethodDaoImpl.this.dateConverter.toTimestamp(x.getLastTransferDate());
            if (_tmp_1 == null) {
               stmt.bindNull(10);
            } else {
               stmt.bindLong(10, _tmp_1);
            }

            stmt.bindLong(11, x.isUnderMaintenance() ? 1L : 0L);
            // Matches by the same id that is written at placeholder 1, so an id with no row
            // updates nothing and raises no error.
            stmt.bindString(12, x.getId());
         }
      };
      // The current time is stored as epoch milliseconds, the same Long form the converter
      // writes.
      this.__updateTransferCountQuery = new SharedSQLiteStatement(__db) {
         @Override
         public String createQuery() {
            // strftime('%s','now') gives whole seconds, so after the multiply by 1000 the last
            // three digits are always zero; for example 1700000000 seconds becomes 1700000000000.
            // An id with no row changes nothing.
            String _query = "UPDATE DuitNowProxy SET transferCount = transferCount + 1, lastTransferDate = CAST(strftime('%s','now') AS INTEGER) * 1000 WHERE id = ?";
            return _query;
         }
      };
      this.__trimOldQuery = new SharedSQLiteStatement(__db) {
         @Override
         public String createQuery() {
            // The subquery ranks rows by count, then by most recent date; SQLite orders NULL dates
            // last in a descending sort. With 120 rows the 20 lowest-ranked are deleted; with 100
            // or fewer nothing is deleted.
            String _query = "DELETE FROM DuitNowProxy WHERE id NOT IN ( SELECT id FROM DuitNowProxy ORDER BY transferCount DESC, lastTransferDate DESC LIMIT 100)";
            return _query;
         }
      };
      this.__deleteAllQuery = new SharedSQLiteStatement(__db) {
         @Override
         public String createQuery() {
            // No WHERE clause, so every row goes regardless of count or date.
            String _query = "DELETE FROM DuitNowProxy";
            return _query;
         }
      };
   }

   /**
    * Reports no converter classes that the database must supply, since both converters are built
    * inside this DAO.
    */
   public static List<Class<?>> getRequiredConverters() {
      return Collections.emptyList();
   }

   @Override
   public Object insertAllSuspend(final List<? extends DuitNowProxy> payments, Continuation<? super List<Long>> $completion) {
      // The true flag makes Room run the callable on its transaction executor; the explicit begin
      // and end below still wrap the whole list in one transaction.
      return CoroutinesRoom.execute(this.__db, true, new Callable<List<Long>>() {
         @Override
         public List<Long> call() throws Exception {
            PaymentMethodDaoImpl.this.__db.beginTransaction();

            List<Long> _result;
            try {
               // Returns row ids in input order, and an empty list yields an empty result. If any
               // insert throws, the success mark is skipped and endTransaction rolls back every
               // row of the batch.
               _result = PaymentMethodDaoImpl.this.__insertionAdapterOfDuitNowProxy.insertAndReturnIdsList(payments);
               PaymentMethodDaoImpl.this.__db.setTransactionSuccessful();
            } finally {
               PaymentMethodDaoImpl.this.__db.endTransaction();
            }

            return _result;
         }
      }, $completion);
   }

   // Keeps only the 100 most used proxies; the rest are deleted.
   @Override
   public Object deleteAll(Continuation<? super Unit> $completion) {
      // The shared statement is acquired before the transaction and released in the outer finally,
      // so it goes back to the pool even when the delete throws.
      return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
         @Override
         public Unit call() throws Exception {
            SupportSQLiteStatement _stmt = PaymentMethodDaoImpl.this.__trimOldQuery.acquire();

            Unit _result;
            try {
               PaymentMethodDaoImpl.this.__db.beginTransaction();

               try {
                  // The number of rows removed is discarded; callers only learn whether it failed.
                  _stmt.executeUpdateDelete();
                  PaymentMethodDaoImpl.this.__db.setTransactionSuccessful();
                  _result = Unit.INSTANCE;
               } finally {
                  PaymentMethodDaoImpl.this.__db.endTransaction();
               }
            } finally {
               PaymentMethodDaoImpl.this.__trimOldQuery.release(_stmt);
            }

            return _result;
         }
      }, $completion);
   }

   @Override
   public Object insertAndGetId(final DuitNowProxy payment, Continuation<? super Long> $completion) {
      // Returns the inserted row id. When the id already exists the OR IGNORE statement inserts
      // nothing and the stored row keeps its old values.
      return CoroutinesRoom.execute(this.__db, true, new Callable<Long>() {
         @Override
         public Long call() throws Exception {
            PaymentMethodDaoImpl.this.__db.beginTransaction();

            Long _result;
            try {
               _result = PaymentMethodDaoImpl.this.__insertionOrIgnoreAdapterOfDuitNowProxy.insertAndReturnId(payment);
               PaymentMethodDaoImpl.this.__db.setTransactionSuccessful();
            } finally {
               PaymentMethodDaoImpl.this.__db.endTransaction();
            }

            return _result;
         }
      }, $completion);
   }

   @Override
   public Flow<List<DuitNowProxy>> observeActiveAccounts(boolean includeBankOrEWallet) {
      // With the flag bound to 1 the first test is true for every row. With 0 only rows whose
      // proxyType differs from BANK_OR_EWALLET pass, and a NULL proxyType makes the comparison
      // NULL, so those rows are dropped too.
      final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM DuitNowProxy WHERE (? = 1 OR proxyType != 'BANK_OR_EWALLET') ORDER BY transferCount DESC, lastTransferDate DESC", 1);
      _statement.bindLong(1, includeBankOrEWallet ? 1L : 0L);
      // The false flag means the query is not wrapped in a transaction. The same bound statement
      // is reused for every re-run triggered by a change to the table.
      return CoroutinesRoom.createFlow(this.__db, false, new String[]{"DuitNowProxy"}, new Callable<List<DuitNowProxy>>() {
         @Override
         public List<DuitNowProxy> call() throws Exception {
            Cursor _cursor = DBUtil.query(PaymentMethodDaoImpl.this.__db, _statement, false, null);

            List<DuitNowProxy> _resultList;
            try {
               // Indexes are looked up by name on each run, so column order in the table does not
               // matter, but a missing column throws.
               int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
               int _cursorIndexOfProxyName = CursorUtil.getColumnIndexOrThrow(_cursor, "proxyName");
               int _cursorIndexOfProxyType = CursorUtil.getColumnIndexOrThrow(_cursor, "proxyType");
               int _cursorIndexOfContactId = CursorUtil.getColumnIndexOrThrow(_cursor, "contactId");
               int _cursorIndexOfPassportCountryName = CursorUtil.getColumnIndexOrThrow(_cursor, "passportCountryName");
               int _cursorIndexOfInstitutionId = CursorUtil.getColumnIndexOrThrow(_cursor, "institutionId");
               int _cursorIndexOfInstitutionName = CursorUtil.getColumnIndexOrThrow(_cursor, "institutionName");
               int _cursorIndexOfLogoUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "logoUrl");
               int _cursorIndexOfTransferCount = CursorUtil.getColumnIndexOrThrow(_cursor, "transferCount");
               int _cursorIndexOfLastTransferDate = CursorUtil.getColumnIndexOrThrow(_cursor, "lastTransferDate");
               int _cursorIndexOfIsUnderMaintenance = CursorUtil.getColumnIndexOrThrow(_cursor, "isUnderMaintenance");
               // Sized from the row count so the list does not grow while filling.
               ArrayList<DuitNowProxy> _result = new ArrayList<DuitNowProxy>(_cursor.getCount());

               while(_cursor.moveToNext()) {
                  // Id and proxyName are read without a null check, mirroring the writers, which
                  // never bind NULL to them.
                  String _tmpId = _cursor.getString(_cursorIndexOfId);
                  String _tmpProxyName = _cursor.getString(_cursorIndexOfProxyName);
                  String _tmp = null;
                  if (!_cursor.isNull(_cursorIndexOfProxyType)) {
                     _tmp = _cursor.getString(_cursorIndexOfProxyType);
                  }

                  // A NULL column reaches the converter as null; whatever it returns is passed
                  // through unchecked.
                  ProxyType _tmpProxyType = PaymentMethodDaoImpl.this.proxyTypeConverter.toProxyType(_tmp);
                  String _tmpContactId = null;
                  if (!_cursor.isNull(_cursorIndexOfContactId)) {
                     _tmpContactId = _cursor.getString(_cursorIndexOfContactId);
                  }

                  String _tmpPassportCountryName = null;
                  if (!_cursor.isNull(_cursorIndexOfPassportCountryName)) {
                     _tmpPassportCountryName = _cursor.getString(_cursorIndexOfPassportCountryName);
                  }

                  String _tmpInstitutionId = null;
                  if (!_cursor.isNull(_cursorIndexOfInstitutionId)) {
                     _tmpInstitutionId = _cursor.getString(_cursorIndexOfInstitutionId);
                  }

                  String _tmpInstitutionName = null;
                  if (!_cursor.isNull(_cursorIndexOfInstitutionName)) {
                     _tmpInstitutionName = _cursor.getString(_cursorIndexOfInstitutionName);
                  }

                  String _tmpLogoUrl = null;
                  if (!_cursor.isNull(_cursorIndexOfLogoUrl)) {
                     _tmpLogoUrl = _cursor.getString(_cursorIndexOfLogoUrl);
                  }

                  int _tmpTransferCount = _cursor.getInt(_cursorIndexOfTransferCount);
                  Long _tmpLastTransferDate;
                  if (_cursor.isNull(_cursorIndexOfLastTransferDate)) {
                     _tmpLastTransferDate = null;
                  } else {
                     _tmpLastTransferDate = _cursor.getLong(_cursorIndexOfLastTransferDate);
                  }

                  // A single row whose date converts to null fails the whole emission, not just
                  // that row.
                  Date _tmpLastTransferDate_1 = PaymentMethodDaoImpl.this.dateConverter.toDate(_tmpLastTransferDate);
                  if (_tmpLastTransferDate_1 == null) {
                     throw new IllegalStateException("Expected NON-NULL 'java.util.Date', but it was NULL.");
                  }

                  // Any non-zero stored value reads as true, matching the 1 or 0 the writers
                  // store.
                  boolean _tmpIsUnderMaintenance = _cursor.getInt(_cursorIndexOfIsUnderMaintenance) != 0;
                  // Constructor arguments follow the column order used by the insert and update
                  // statements.
                  _result.add(new DuitNowProxy(_tmpId, _tmpProxyName, _tmpProxyType, _tmpContactId, _tmpPassportCountryName, _tmpInstitutionId, _tmpInstitutionName, _tmpLogoUrl, _tmpTransferCount, _tmpLastTransferDate_1, _tmpIsUnderMaintenance));
               }

               _resultList = _result;
            } finally {
               // Closed in finally so a throw from the date check does not leak the cursor.
               _cursor.close();
            }

            return _resultList;
         }

         // The statement is kept until the callable is garbage-collected, because every re-run of
         // the flow needs it bound.
         @Override
         protected void finalize() {
            _statement.release();
         }
      });
   }

   @Override
   public Flow<List<DuitNowProxy>> observeAccounts(boolean includeBankOrEWallet) {
      // Same filter and order as observeActiveAccounts, cut to the first three rows. With counts
      // 9, 5, 5 and 2, it returns the 9, then the 5 with the later date, then the other 5.
      String _sql = "SELECT * FROM DuitNowProxy WHERE (? = 1 OR proxyType != 'BANK_OR_EWALLET') ORDER BY transferCount DESC, lastTransferDate DESC LIMIT 3";
      final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
      _statement.bindLong(1, includeBankOrEWallet ? 1L : 0L);
      // Emits again whenever the table changes, so a bump from deleteById can reorder the three
      // rows.
      return CoroutinesRoom.createFlow(this.__db, false, new String[]{"DuitNowProxy"}, new Callable<List<DuitNowProxy>>() {
         @Override
         public List<DuitNowProxy> call() throws Exception {
            // Each emission opens a fresh cursor over at most three rows.
            Cursor _cursor = DBUtil.query(PaymentMethodDaoImpl.this.__db, _statement, false, null);

            List<DuitNowProxy> _resultList;
            try {
               int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
               int _cursorIndexOfProxyName = CursorUtil.getColumnIndexOrThrow(_cursor, "proxyName");
               int _cursorIndexOfProxyType = CursorUtil.getColumnIndexOrThrow(_cursor, "proxyType");
               int _cursorIndexOfContactId = CursorUtil.getColumnIndexOrThrow(_cursor, "contactId");
               int _cursorIndexOfPassportCountryName = CursorUtil.getColumnIndexOrThrow(_cursor, "passportCountryName");
               int _cursorIndexOfInstitutionId = CursorUtil.getColumnIndexOrThrow(_cursor, "institutionId");
               int _cursorIndexOfInstitutionName = CursorUtil.getColumnIndexOrThrow(_cursor, "institutionName");
               int _cursorIndexOfLogoUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "logoUrl");
               int _cursorIndexOfTransferCount = CursorUtil.getColumnIndexOrThrow(_cursor, "transferCount");
               int _cursorIndexOfLastTransferDate = CursorUtil.getColumnIndexOrThrow(_cursor, "lastTransferDate");
               int _cursorIndexOfIsUnderMaintenance = CursorUtil.getColumnIndexOrThrow(_cursor, "isUnderMaintenance");
               // At most three entries because of LIMIT 3.
               ArrayList<DuitNowProxy> _result = new ArrayList<DuitNowProxy>(_cursor.getCount());

               while(_cursor.moveToNext()) {
                  String _tmpId = _cursor.getString(_cursorIndexOfId);
                  String _tmpProxyName = _cursor.getString(_cursorIndexOfProxyName);
                  String _tmp = null;
                  if (!_cursor.isNull(_cursorIndexOfProxyType)) {
                     _tmp = _cursor.getString(_cursorIndexOfProxyType);
                  }

                  ProxyType _tmpProxyType = PaymentMethodDaoImpl.this.proxyTypeConverter.toProxyType(_tmp);
                  String _tmpContactId = null;
                  if (!_cursor.isNull(_cursorIndexOfContactId)) {
                     _tmpContactId = _cursor.getString(_cursorIndexOfContactId);
                  }

                  String _tmpPassportCountryName = null;
                  if (!_cursor.isNull(_cursorIndexOfPassportCountryName)) {
                     _tmpPassportCountryName = _cursor.getString(_cursorIndexOfPassportCountryName);
                  }

                  String _tmpInstitutionId = null;
                  if (!_cursor.isNull(_cursorIndexOfInstitutionId)) {
                     _tmpInstitutionId = _cursor.getString(_cursorIndexOfInstitutionId);
                  }

                  String _tmpInstitutionName = null;
                  if (!_cursor.isNull(_cursorIndexOfInstitutionName)) {
                     _tmpInstitutionName = _cursor.getString(_cursorIndexOfInstitutionName);
                  }

                  String _tmpLogoUrl = null;
                  if (!_cursor.isNull(_cursorIndexOfLogoUrl)) {
                     _tmpLogoUrl = _cursor.getString(_cursorIndexOfLogoUrl);
                  }

                  int _tmpTransferCount = _cursor.getInt(_cursorIndexOfTransferCount);
                  Long _tmpLastTransferDate;
                  if (_cursor.isNull(_cursorIndexOfLastTransferDate)) {
                     _tmpLastTransferDate = null;
                  } else {
                     _tmpLastTransferDate = _cursor.getLong(_cursorIndexOfLastTransferDate);
                  }

                  // Throws on a null Date just as observeActiveAccounts does, so both flows fail
                  // on the same rows.
                  Date _tmpLastTransferDate_1 = PaymentMethodDaoImpl.this.dateConverter.toDate(_tmpLastTransferDate);
                  if (_tmpLastTransferDate_1 == null) {
                     throw new IllegalStateException("Expected NON-NULL 'java.util.Date', but it was NULL.");
                  }

                  boolean _tmpIsUnderMaintenance = _cursor.getInt(_cursorIndexOfIsUnderMaintenance) != 0;
                  _result.add(new DuitNowProxy(_tmpId, _tmpProxyName, _tmpProxyType, _tmpContactId, _tmpPassportCountryName, _tmpInstitutionId, _tmpInstitutionName, _tmpLogoUrl, _tmpTransferCount, _tmpLastTransferDate_1, _tmpIsUnderMaintenance));
               }

               _resultList = _result;
            } finally {
               // The cursor is always closed, including when a row fails the date check.
               _cursor.close();
            }

            return _resultList;
         }

         @Override
         protected void finalize() {
            // The shared statement returns to Room's pool only here, once the callable is no
            // longer reachable.
            _statement.release();
         }
      });
   }

   // Increments the transfer count of the given proxy and stamps the current time.
   @Override
   public Object deleteById(final String id, Continuation<? super Unit> $completion) {
      // Runs the shared update statement on Room's transaction executor. An id that matches no row
      // leaves the table unchanged and still completes normally.
      return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
         @Override
         public Unit call() throws Exception {
            SupportSQLiteStatement _stmt = PaymentMethodDaoImpl.this.__updateTransferCountQuery.acquire();
            // The id fills the only placeholder, in the WHERE clause of the update.
            _stmt.bindString(1, id);

            Unit _result;
            try {
               PaymentMethodDaoImpl.this.__db.beginTransaction();

               try {
                  _stmt.executeUpdateDelete();
                  PaymentMethodDaoImpl.this.__db.setTransactionSuccessful();
                  _result = Unit.INSTANCE;
               } finally {
                  PaymentMethodDaoImpl.this.__db.endTransaction();
               }
            } finally {
               // The statement is released even when the update throws, so later calls can acquire
               // it again.
               PaymentMethodDaoImpl.this.__updateTransferCountQuery.release(_stmt);
            }

            return _result;
         }
      }, $completion);
   }

   @Override
   public List<Long> insert(final DuitNowProxy... payments) {
      // Blocking call: Room rejects it here if the calling context already holds a suspending
      // transaction.
      this.__db.assertNotSuspendingTransaction();
      this.__db.beginTransaction();

      List<Long> _result;
      try {
         // Varargs with no arguments gives an empty id list. Any failure rolls back every row
         // passed in this call.
         _result = this.__insertionAdapterOfDuitNowProxy.insertAndReturnIdsList(payments);
         this.__db.setTransactionSuccessful();
      } finally {
         this.__db.endTransaction();
      }

      return _result;
   }

   @Override
   public void update(final DuitNowProxy payment) {
      // Same blocking-call check as insert, before the transaction starts.
      this.__db.assertNotSuspendingTransaction();
      this.__db.beginTransaction();

      try {
         // The number of rows updated is ignored, so an unknown id silently does nothing.
         this.__updateAdapterOfDuitNowProxy.handle(payment);
         this.__db.setTransactionSuccessful();
      } finally {
         this.__db.endTransaction();
      }

   }

   @Override
   public void delete(final DuitNowProxy entity) {
      // Same blocking-call guard as insert and update.
      __db.assertNotSuspendingTransaction();
      __db.beginTransaction();
      try {
         // Only the entity's id is used; deleting a row that is already gone is a no-op.
         __deleteAdapterOfDuitNowProxy.handle(entity);
         __db.setTransactionSuccessful();
      } finally {
         __db.endTransaction();
      }
   }

   @Override
   public Object updateSuspend(final DuitNowProxy entity, final Continuation<? super Unit> $completion) {
      // Suspending counterpart of update, using the same OR ABORT adapter.
      return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
         @Override
         public Unit call() throws Exception {
            __db.beginTransaction();
            try {
               __updateAdapterOfDuitNowProxy.handle(entity);
               __db.setTransactionSuccessful();
               // Returning inside try means the success mark is set before the finally block
               // commits.
               return Unit.INSTANCE;
            } finally {
               __db.endTransaction();
            }
         }
      }, $completion);
   }

   @Override
   public Object deleteSuspend(final DuitNowProxy entity, final Continuation<? super Unit> $completion) {
      // Suspending counterpart of delete, removing the row by id only.
      return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
         @Override
         public Unit call() throws Exception {
            __db.beginTransaction();
            try {
               // The deleted row count is ignored, so a missing row completes without error.
               __deleteAdapterOfDuitNowProxy.handle(entity);
               __db.setTransactionSuccessful();
               return Unit.INSTANCE;
            } finally {
               __db.endTransaction();
            }
         }
      }, $completion);
   }
}
