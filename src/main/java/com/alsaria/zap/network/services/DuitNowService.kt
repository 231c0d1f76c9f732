/*
 * Exposes the purchase-preparation and DuitNow calls of the Setel payment client as suspending
 * functions for the rest of the app. Every method passes the inherited application and
 * jsonConverter to eitherNetwork and runs exactly one client call inside it. The class keeps no
 * state beyond the two injected clients, and it does not link a created session to its later
 * confirmation, payment or status call.
 */
package com.alsaria.zap.network.services

import com.alsaria.zap.model.eitherNetwork
import com.alsaria.zap.model.Either
import com.alsaria.zap.model.errors.DomainError
import javax.inject.Inject
import my.setel.client.api.payments.DuitNowApi
import my.setel.client.api.payments.PaymentPurchaseApi
import my.setel.client.model.payments.DuitNowInstitutionDto
import my.setel.client.model.payments.DuitNowPayToAccountSessionInput
import my.setel.client.model.payments.DuitNowPaymentInput
import my.setel.client.model.payments.DuitNowSessionInput
import my.setel.client.model.payments.DuitNowSessionResponse
import my.setel.client.model.payments.DuitNowTransferConfirmationInput
import my.setel.client.model.payments.DuitNowTransferSessionInput
import my.setel.client.model.payments.PayWithScanQRCodeResponse
import my.setel.client.model.payments.PreparePurchaseResponse
import my.setel.client.model.payments.TransactionDto

/**
 * Thin wrapper over PaymentPurchaseApi and DuitNowApi. Each method only forwards its arguments and
 * wraps the call in eitherNetwork, so callers get an Either with DomainError on the error side
 * instead of the raw client result.
 */
class DuitNowService @Inject constructor(
    private val paymentPurchaseApi: PaymentPurchaseApi,
    private val duitNowApi: DuitNowApi
) : BaseNetworkService() {

    /**
     * Both arguments are non-null Strings and are forwarded in the same order, method first and
     * merchantId second.
     */
    suspend fun preparePurchase(
        method: String,
        merchantId: String
    ): Either<DomainError, PreparePurchaseResponse> =
        eitherNetwork(application, jsonConverter) {
            paymentPurchaseApi.preparePurchase(
                method,
                merchantId
            )
        }

    /**
     * Both parameters are nullable and are forwarded unchanged, null included, because no check is
     * made here before the client call.
     */
    suspend fun readPayWithScanQRHistory(
        referenceId: String?,
        type: TransactionDto.TypeEnum?
    ): Either<DomainError, PayWithScanQRCodeResponse> =
        eitherNetwork(application, jsonConverter) {
            paymentPurchaseApi.readPayWithScanQRHistory(
                referenceId,
                type
            )
        }

    /**
     * Success yields a DuitNowSessionResponse, as it does for every DuitNowApi call in this class
     * except fetchDuitNowInstitutions.
     */
    suspend fun createDuitNowSession(
        input: DuitNowSessionInput
    ): Either<DomainError, DuitNowSessionResponse> =
        eitherNetwork(application, jsonConverter) {
            duitNowApi.createSession(
                input
            )
        }

    suspend fun createDuitNowTransferSession(
        input: DuitNowTransferSessionInput
    ): Either<DomainError, DuitNowSessionResponse> =
        eitherNetwork(application, jsonConverter) {
            duitNowApi.createDuitNowTransferSession(
                input
            )
        }

    /**
     * The paymentIntentId is passed as its own argument ahead of the body input.
     */
    suspend fun confirmDuitNowTransferSession(
        paymentIntentId: String,
        input: DuitNowTransferConfirmationInput
    ): Either<DomainError, DuitNowSessionResponse> =
        eitherNetwork(application, jsonConverter) {
            duitNowApi.confirmDuitNowTransferSession(
                paymentIntentId,
                input
            )
        }

    suspend fun createDuitNowPayToAccountSession(
        input: DuitNowPayToAccountSessionInput
    ): Either<DomainError, DuitNowSessionResponse> =
        eitherNetwork(application, jsonConverter) {
            duitNowApi.createDuitNowPayToAccountSession(
                input
            )
        }

    /**
     * The argument types match confirmDuitNowTransferSession exactly, so routing a confirmation to
     * the wrong flow would still compile; only the DuitNowApi method called differs.
     */
    suspend fun confirmDuitNowPayToAccountSession(
        paymentIntentId: String,
        input: DuitNowTransferConfirmationInput
    ): Either<DomainError, DuitNowSessionResponse> =
        eitherNetwork(application, jsonConverter) {
            duitNowApi.confirmDuitNowPayToAccountSession(
                paymentIntentId,
                input
            )
        }

    /**
     * Like the confirm calls, it takes the intent id separately from its DuitNowPaymentInput body.
     */
    suspend fun payWithDuitNow(
        paymentIntentId: String,
        input: DuitNowPaymentInput
    ): Either<DomainError, DuitNowSessionResponse> =
        eitherNetwork(application, jsonConverter) {
            duitNowApi.payWithDuitNow(
                paymentIntentId,
                input
            )
        }

    /**
     * Only the intent id is sent, with no body, and the result type is the same
     * DuitNowSessionResponse that the create and confirm calls return.
     */
    suspend fun fetchTransactionStatus(
        paymentIntentId: String
    ): Either<DomainError, DuitNowSessionResponse> =
        eitherNetwork(application, jsonConverter) {
            duitNowApi.fetchTransactionStatus(
                paymentIntentId
            )
        }

    /**
     * The Boolean goes straight to fetchInstitutions, and the returned list is passed on without
     * any check, so an empty list reaches callers as a success.
     */
    suspend fun fetchDuitNowInstitutions(
        requireWebLoginUrl: Boolean
    ): Either<DomainError, List<DuitNowInstitutionDto>> =
        eitherNetwork(application, jsonConverter) {
            duitNowApi.fetchInstitutions(
                requireWebLoginUrl
            )
        }
}
