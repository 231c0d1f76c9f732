package app.datastore.handler

import androidx.datastore.core.CorruptionException
import androidx.datastore.core.CorruptionHandler

/**
 * A [CorruptionHandler] that throws the [CorruptionException] again instead of recovering
 * from the corruption.
 */
class ThrowingHandler<T> : CorruptionHandler<T> {
    /**
     * Rethrowing makes the DataStore read or write fail with the original exception, so no
     * replacement data is ever written.
     */
    override suspend fun handleCorruption(ex: CorruptionException): T {
        throw ex
    }
}
