/*
 * Extends OperationResult with an optional typed body and forwards status and throwable to it.
 */
package repository

import com.alsaria.zap.repo.OperationStatuses.Status

open class OperationResultWithBody<T>(
    status: Status,
    val body: T?,
    throwable: Throwable?,
) : OperationResult(status, throwable)
