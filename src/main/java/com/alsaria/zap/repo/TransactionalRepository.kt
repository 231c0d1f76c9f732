/*
 * Gives subclasses a helper that runs suspending work inside a Room transaction on their own
 * coroutine scope. Each subclass supplies the scope, the dispatchers and the database.
 */
package com.alsaria.zap.repo

import androidx.room.withTransaction
import com.alsaria.zap.db.ZapDatabase
import app.dispatch.DispatcherProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

abstract class TransactionalRepository {
    abstract val scope: CoroutineScope
    abstract val dispatchers: DispatcherProvider
    abstract val database: ZapDatabase

    /**
     * Launches [block] on [scope] and runs it inside a [database] transaction.
     */
    open fun <R> runInTransaction(block: suspend () -> R) {
        // Returns without waiting for the block: its result R is dropped, and an exception goes to
        // the scope rather than the caller.
        scope.launch(dispatchers.mainDispatcher) {
            database.withTransaction(block)
        }
    }
}
