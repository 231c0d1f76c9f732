package app.datastore.handler

import androidx.datastore.core.CorruptionException
import androidx.datastore.core.CorruptionHandler

/**
 * A [CorruptionHandler] that calls the given producer with the corruption exception and returns
 * whatever the producer returns.
 */
class ProducingHandler<T>(private val produceNewData: (CorruptionException) -> T) : CorruptionHandler<T> {
    /**
     * The producer's return value replaces the corrupted data; if the producer throws, that
     * exception propagates instead.
     */
    override suspend fun handleCorruption(ex: CorruptionException): T {
        return produceNewData(ex)
    }
}
