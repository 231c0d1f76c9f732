/*
 * Holds an operation status and an optional throwable, and is open for subclasses.
 */
package repository

import com.alsaria.zap.repo.OperationStatuses.Status

open class OperationResult(
    val status: Status,
    val throwable: Throwable?,
)
