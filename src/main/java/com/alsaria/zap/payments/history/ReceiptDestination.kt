/*
 * Defines a closed set of receipt kinds, each holding the payload for that kind. Some variants
 * hold only a transaction id string, while others hold a full response, DTO or presentation model,
 * often with a reference id. Because the class is sealed, an exhaustive `when` must cover every
 * variant, so adding one makes each such `when` fail to compile until it handles the new case.
 * Every variant is a data class, so equality and hashing depend only on its constructor values.
 */
package com.alsaria.zap.payments.history

import com.alsaria.zap.cstore.receipt.StoreReceiptDto
import com.alsaria.zap.data.entity.SetelReceipt
import com.alsaria.zap.ewallet.model.PayWithQRTransactionDetailPresentationModel
import com.alsaria.zap.shopincar.receipt.ShopInCarReceiptDto
import com.alsaria.zap.ui.presentationmodel.ReceiptPresentationModel
import app.model.PaymentTransaction
import my.setel.client.model.ev_charging.ReadEvChargingSessionSuccess
import my.setel.client.model.parking.ResponseParkingUserSession
import my.setel.client.model.parking.streetparking.ReceiptOrderStreetParkingResponse
import my.setel.client.model.payments.CheckoutOrderItemDto
import my.setel.client.model.payments.CheckoutReceiptOrderResponse
import my.setel.client.model.payments.IndexTransactionsDto
import my.setel.client.model.payments.OPTReceiptResponse
import my.setel.client.model.payments.POSReceiptResponse
import my.setel.client.model.store_orders.OrderDto

/**
 * The variants are nested, which keeps every subclass in this one declaration.
 */
sealed class ReceiptDestination {
    /**
     * Holds a full PaymentTransaction, unlike Topup below, which holds only an id.
     */
    data class NewTopup(val paymentTransaction: PaymentTransaction) : ReceiptDestination()

    /**
     * The id-only variants below compare by that string alone, so two instances with the same id
     * are equal.
     */
    data class Topup(val transactionId: String) : ReceiptDestination()

    data class ExpiryTopup(val transactionId: String) : ReceiptDestination()

    data class CashBack(val transactionId: String) : ReceiptDestination()

    data class EMadaniCredit(val transactionId: String) : ReceiptDestination()

    data class EBeliaCredit(val transactionId: String) : ReceiptDestination()

    /**
     * isSubsidyFuelling defaults to false, so callers only pass it for the subsidy case.
     */
    data class EWallet(
        val data: PayWithQRTransactionDetailPresentationModel,
        val isSubsidyFuelling: Boolean = false,
    ) : ReceiptDestination()

    data class Insurance(
        val data: CheckoutReceiptOrderResponse,
        val referenceId: String,
    ) : ReceiptDestination()

    /**
     * Holds the same fields as SmartpayTopupOrder plus an order item and a payment transaction.
     */
    data class SmartpayAutoTopupOrder(
        val data: CheckoutReceiptOrderResponse,
        val referenceId: String,
        val checkoutOrderItemDto: CheckoutOrderItemDto,
        val paymentTransaction: PaymentTransaction,
    ) : ReceiptDestination()

    data class SmartpayTopupOrder(
        val data: CheckoutReceiptOrderResponse,
        val referenceId: String,
    ) : ReceiptDestination()

    data class CheckoutOrder(
        val data: CheckoutReceiptOrderResponse,
        val referenceId: String,
    ) : ReceiptDestination()

    /**
     * Both flags default to false, so `Fuel(model)` builds a plain receipt.
     */
    data class Fuel(
        val data: ReceiptPresentationModel,
        val isDunningTransaction: Boolean = false,
        val isFromDeeplink: Boolean = false,
    ) : ReceiptDestination()

    data class SetelReceiptData(
        val data: SetelReceipt,
    ) : ReceiptDestination()

    data class OnStreetParking(
        val data: ReceiptOrderStreetParkingResponse,
        val referenceId: String,
    ) : ReceiptDestination()

    data class OffStreetParking(
        val data: ResponseParkingUserSession,
        val referenceId: String,
    ) : ReceiptDestination()

    data class CafeMesra(
        val data: OrderDto,
    ) : ReceiptDestination()

    data class PosOrder(
        val data: POSReceiptResponse,
        val referenceId: String,
    ) : ReceiptDestination()

    /**
     * referenceType is nullable but has no default, so callers must pass it, even as null.
     */
    data class OPTOrder(
        val data: OPTReceiptResponse,
        val referenceId: String,
        val referenceType: IndexTransactionsDto.ReferenceType?,
    ) : ReceiptDestination()

    /**
     * transactionId has no default even though it follows defaulted flags, so a call that skips
     * those flags must pass it by name.
     */
    data class EVCharging(
        val data: ReadEvChargingSessionSuccess,
        val referenceId: String,
        val isDunningTransaction: Boolean = false,
        val isFromDeeplink: Boolean = false,
        val isRefundTransaction: Boolean = false,
        val transactionId: String,
    ) : ReceiptDestination()

    data class Store(
        val data: StoreReceiptDto,
    ) : ReceiptDestination()

    data class ShopInCar(
        val data: ShopInCarReceiptDto,
    ) : ReceiptDestination()
}
