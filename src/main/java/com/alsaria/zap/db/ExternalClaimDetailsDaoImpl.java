/*
 * Room data-access implementation for ExternalClaimDetails rows, with insert, update and delete
 * operations in blocking and suspend forms but no query. Each entity is flattened into five
 * columns: the submission date becomes a Long timestamp through DateConverter and the claim status
 * becomes text through ClaimStatusConverter. Every write runs inside a database transaction that
 * commits only after the adapter call returns without throwing.
 */
package com.alsaria.zap.db;

import androidx.annotation.NonNull;
import kotlin.Unit;
import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;

import com.alsaria.zap.db.converter.ClaimStatusConverter;
import com.alsaria.zap.fuel.purchase.external.claims.history.ExternalClaimDetails;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ExternalClaimDetailsDaoImpl extends ExternalClaimDetailsDao {
  private final RoomDatabase __db;

  // Turns the submission date into the Long stored in column 2; a null result is stored as SQL
  // NULL.
  private final DateConverter dateConverter = new DateConverter();

  // Maps the claim status to the text stored in column 3, with null becoming SQL NULL.
  private final ClaimStatusConverter externalClaimConverters = new ClaimStatusConverter();

  // INSERT OR REPLACE adapter: a claim whose key conflicts with a stored row replaces that row, so
  // re-inserting claims acts as an upsert.
  private final EntityInsertionAdapter<ExternalClaimDetails> __insertionAdapterOfExternalClaimDetails;

  private final EntityDeletionOrUpdateAdapter<ExternalClaimDetails> __deletionAdapterOfExternalClaimDetails;

  private final EntityDeletionOrUpdateAdapter<ExternalClaimDetails> __updateOrReplaceAdapterOfExternalClaimDetails;

  private final EntityDeletionOrUpdateAdapter<ExternalClaimDetails> __updateAdapterOfExternalClaimDetails;

  private final SharedSQLiteStatement __deleteAllQuery;

  private final SharedSQLiteStatement __deleteByIdQuery;

  public ExternalClaimDetailsDaoImpl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfExternalClaimDetails = new EntityInsertionAdapter<ExternalClaimDetails>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `ExternalClaimDetails` (`id`,`submissionDate`,`status`,`pointsEarned`,`receiptImageUrl`) VALUES (?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final ExternalClaimDetails entity) {
        statement.bindString(1, entity.getId());
        // The timestamp is bound with bindLong only when the converter returns a non-null value.
        final Long _tmp = dateConverter.toTimestamp(entity.getSubmissionDate());
        if (_tmp == null) {
          statement.bindNull(2);
        } else {
          statement.bindLong(2, _tmp);
        }
        final String _tmp_1 = externalClaimConverters.claimStatusToString(entity.getStatus());
        if (_tmp_1 == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, _tmp_1);
        }
        // pointsEarned is a String bound without a null check, as id is, so callers must provide a
        // value for both.
        statement.bindString(4, entity.getPointsEarned());
        // receiptImageUrl is the only plain nullable String and gets an explicit NULL when absent.
        if (entity.getReceiptImageUrl() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getReceiptImageUrl());
        }
      }
    };
    // Delete adapter keyed on id alone; the remaining fields of the entity are not bound.
    this.__deletionAdapterOfExternalClaimDetails = new EntityDeletionOrUpdateAdapter<ExternalClaimDetails>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "DELETE FROM `ExternalClaimDetails` WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final ExternalClaimDetails entity) {
        statement.bindString(1, entity.getId());
      }
    };
    // UPDATE OR REPLACE variant. It binds the same five values plus the id again as placeholder 6
    // for the WHERE clause.
    this.__updateOrReplaceAdapterOfExternalClaimDetails = new EntityDeletionOrUpdateAdapter<ExternalClaimDetails>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "UPDATE OR REPLACE `ExternalClaimDetails` SET `id` = ?,`submissionDate` = ?,`status` = ?,`pointsEarned` = ?,`receiptImageUrl` = ? WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final ExternalClaimDetails entity) {
        statement.bindString(1, entity.getId());
        final Long _tmp = dateConverter.toTimestamp(entity.getSubmissionDate());
        if (_tmp == null) {
          statement.bindNull(2);
        } else {
          statement.bindLong(2, _tmp);
        }
        final String _tmp_1 = externalClaimConverters.claimStatusToString(entity.getStatus());
        if (_tmp_1 == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, _tmp_1);
        }
        statement.bindString(4, entity.getPointsEarned());
        if (entity.getReceiptImageUrl() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getReceiptImageUrl());
        }
        statement.bindString(6, entity.getId());
      }
    };
    // UPDATE OR ABORT variant used by update and updateSuspend; a constraint violation throws and
    // rolls back the caller's transaction.
    this.__updateAdapterOfExternalClaimDetails = new EntityDeletionOrUpdateAdapter<ExternalClaimDetails>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "UPDATE OR ABORT `ExternalClaimDetails` SET `id` = ?,`submissionDate` = ?,`status` = ?,`pointsEarned` = ?,`receiptImageUrl` = ? WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final ExternalClaimDetails entity) {
        statement.bindString(1, entity.getId());
        final Long _tmp = dateConverter.toTimestamp(entity.getSubmissionDate());
        if (_tmp == null) {
          statement.bindNull(2);
        } else {
          statement.bindLong(2, _tmp);
        }
        final String _tmp_1 = externalClaimConverters.claimStatusToString(entity.getStatus());
        if (_tmp_1 == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, _tmp_1);
        }
        statement.bindString(4, entity.getPointsEarned());
        if (entity.getReceiptImageUrl() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getReceiptImageUrl());
        }
        statement.bindString(6, entity.getId());
      }
    };
    // Shared statement that removes every claim row in one DELETE.
    this.__deleteAllQuery = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM ExternalClaimDetails";
        return _query;
      }
    };
    // Shared statement that deletes one claim by the id bound to its placeholder.
    this.__deleteByIdQuery = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM ExternalClaimDetails WHERE id = ?";
        return _query;
      }
    };
  }

  // Empty because both converters are created as fields of this class.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  // Inserts the list in one transaction through CoroutinesRoom with inTransaction true. Ids come
  // back in list order, and a failure on any element rolls back the rest.
  @Override
  public Object insertAllSuspend(final List<? extends ExternalClaimDetails> details,
      final Continuation<? super List<Long>> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<List<Long>>() {
      @Override
      @NonNull
      public List<Long> call() throws Exception {
        __db.beginTransaction();
        try {
          final List<Long> _result = __insertionAdapterOfExternalClaimDetails.insertAndReturnIdsList(details);
          // Success is marked before returning so that endTransaction commits; an exception skips
          // this step and the whole batch is undone.
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Blocking variant. assertNotSuspendingTransaction throws when it is called from a suspending
  // transaction, and an empty argument returns an empty list without touching any row.
  @NonNull
  @Override
  public List<Long> insert(@NonNull final ExternalClaimDetails... detailsList) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final List<Long> _result = __insertionAdapterOfExternalClaimDetails.insertAndReturnIdsList(detailsList);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Updates by id with OR ABORT. The row count from handle is ignored, so an unknown id changes
  // nothing and reports nothing.
  @Override
  public void update(@NonNull final ExternalClaimDetails details) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfExternalClaimDetails.handle(details);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Deletes by id; an absent row gives zero affected rows and no error.
  @Override
  public void delete(final ExternalClaimDetails entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfExternalClaimDetails.handle(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Suspend form of update, dispatched by CoroutinesRoom.execute inside a transaction.
  @Override
  public Object updateSuspend(final ExternalClaimDetails entity, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __updateAdapterOfExternalClaimDetails.handle(entity);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Suspend form of delete, with the same silent handling of an absent id.
  @Override
  public Object deleteSuspend(final ExternalClaimDetails entity, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __deletionAdapterOfExternalClaimDetails.handle(entity);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }
}
