/*
 * Fetches a receipt for one of three order kinds (checkout, OPT or POS), each from its own API
 * client and keyed by a reference id, and also fetches an e-wallet payment detail keyed by
 * merchant id. The methods share no mutable state and need no call order. Each one passes the same
 * application and jsonConverter values to eitherNetwork, which turns the API result or its failure
 * into an Either.
 */
package com.alsaria.zap.network.services

import com.alsaria.zap.model.eitherNetwork
import com.alsaria.zap.model.Either
import com.alsaria.zap.model.errors.DomainError
import javax.inject.Inject
import my.setel.client.api.payments.CheckoutApi
import my.setel.client.api.payments.EWalletsApi
import my.setel.client.api.payments.InvencoOrderApi
import my.setel.client.api.payments.TransactionsApi
import my.setel.client.model.ewallet.EWalletScanQRResponse
import my.setel.client.model.payments.CheckoutReceiptOrderResponse
import my.setel.client.model.payments.OPTReceiptResponse
import my.setel.client.model.payments.POSReceiptResponse

/**
 * Four receipt and payment-detail lookups, each a single request per call. Every call is wrapped
 * in eitherNetwork, so callers get an Either instead of a thrown exception from the API layer.
 */
class ReceiptRepository @Inject constructor(
    private val eWalletsApi: EWalletsApi,
    private val checkoutApi: CheckoutApi,
    private val transactionsApi: TransactionsApi,
    private val invencoOrderApi: InvencoOrderApi
) : BaseNetworkService() {

    /**
     * Callers choose among the three receipt methods by order kind, and none of them falls back to
     * another when its lookup fails.
     */
    suspend fun fetchCheckoutReceipt(referenceId: String): Either<DomainError, CheckoutReceiptOrderResponse> {
        return eitherNetwork(application, jsonConverter) {
            checkoutApi.readReceiptOrder(
                referenceId
            )
        }
    }

    suspend fun fetchOptReceipt(referenceId: String): Either<DomainError, OPTReceiptResponse> {
        return eitherNetwork(application, jsonConverter) {
            invencoOrderApi.readOPTOrder(referenceId)
        }
    }

    suspend fun fetchPosReceipt(referenceId: String): Either<DomainError, POSReceiptResponse> {
        return eitherNetwork(application, jsonConverter) {
            transactionsApi.readPOSOrder(
                referenceId
            )
        }
    }

    /**
     * merchantId may be null and is passed to the API unchanged, with no check here.
     */
    suspend fun getEWalletPaymentDetail(merchantId: String?): Either<DomainError, EWalletScanQRResponse> {
        return eitherNetwork(application, jsonConverter) {
            eWalletsApi.getPaymentDetail(merchantId)
        }
    }
}
