/*
 * Fixes the body type to a store order response, and passes status and throwable through to the
 * base class unchanged.
 */
package repository

import com.alsaria.zap.repo.OperationStatuses.Status
import my.setel.client.model.store_orders.ReadStoreOrderResponse

class StoreOrderResult(
    status: Status,
    body: ReadStoreOrderResponse?,
    throwable: Throwable?,
) : OperationResultWithBody<ReadStoreOrderResponse>(status, body, throwable)
