/*
 * Models every kind of payment receipt as one sealed, parcelable hierarchy, so a receipt can be
 * handed between Android components and matched exhaustively with `when`. Each concrete data class
 * passes a fixed receiptTypeName up its constructor chain, and every class carries a descriptor,
 * total amount and transaction date. Order-based receipts go through OrderReceipt, which adds
 * order id, tax invoice number, loyalty transaction and location. Refunds of bills/reloads and
 * wallet top-ups extend the root directly and so lack those four order fields. A few classes add
 * small helpers that compare formatted days or parse stored fee strings.
 */
package com.alsaria.zap.data.entity

import com.alsaria.zap.utils.formatDate
import android.os.Parcelable
import com.alsaria.zap.cstore.receipt.StoreProductDto
import com.alsaria.zap.model.WalletType
import java.math.BigDecimal
import java.util.Date
import kotlinx.parcelize.Parcelize
import my.setel.client.model.orders.PetronasLoyaltyTransactionDto
import my.setel.client.model.parking.streetparking.Council
import my.setel.client.model.parking.streetparking.DisplayedDuration
import my.setel.client.model.parking.streetparking.EzklSmartParkZone
import my.setel.client.model.parking.streetparking.ParkingType
import my.setel.client.model.parking.streetparking.ParkingVendor
import my.setel.client.model.parking.streetparking.Rule
import my.setel.client.model.payments.CheckoutOrderItemDto
import my.setel.client.model.payments.IndexTransactionsDto
import my.setel.client.model.payments.OPTOrderItemDto
import my.setel.client.model.payments.POSMerchant
import my.setel.client.model.payments.POSOrderItemDto
import my.setel.client.model.payments.TransactionDto
import my.setel.client.model.toll.TollType

/**
 * Root of the hierarchy; receiptTypeName is supplied as a constant by each subclass, so it is
 * fixed per class rather than per instance.
 */
sealed class SetelReceipt(
    open val receiptTypeName: String,
) : Parcelable {

    /**
     * Re-declares receiptTypeName as a constructor property and forwards it to the root; code that
     * needs orderId or location must first check `is OrderReceipt`, because TopUp and
     * BillsReloadsRefund sit outside this branch.
     */
    sealed class OrderReceipt(
        override val receiptTypeName: String,
    ) : SetelReceipt(receiptTypeName) {
        /**
         * Declared nullable so Store and MixedPriceDeal can leave it null, while most subclasses
         * narrow it to a non-null String, which Kotlin permits for an overriding val.
         */
        abstract val orderId: String?
        abstract val taxInvoiceNumber: String?
        abstract val loyaltyTransaction: PetronasLoyaltyTransactionDto?
        abstract val location: ReceiptLocation?
    }

    /**
     * All three are nullable at this level; MixedPriceDeal alone narrows totalAmount to a required
     * value.
     */
    abstract val descriptor: String?
    abstract val totalAmount: BigDecimal?
    abstract val transactionDate: Date?

    @Parcelize
    data class AutoAssistance(
        override val orderId: String,
        override val taxInvoiceNumber: String? = null,
        override val transactionDate: Date? = null,
        override val totalAmount: BigDecimal? = null,
        override val loyaltyTransaction: PetronasLoyaltyTransactionDto? = null,
        override val location: ReceiptLocation? = null,
        override val descriptor: String? = null,
        val partnerOrderId: String,
        val serviceName : String = "",
        val productName : String = "",
        val vehiclePlateNumber: String = "",
        val transactionId: String = "",
    ) : OrderReceipt(
        receiptTypeName = "AutoAssistance",
    ), Parcelable

    /**
     * Shares the name "BillsReloads" with BillsReloadsRefund, so telling the two apart needs a
     * class check, not receiptTypeName.
     */
    @Parcelize
    data class BillsReloads(
        override val orderId: String,
        override val loyaltyTransaction: PetronasLoyaltyTransactionDto? = null,
        override val location: ReceiptLocation? = null,
        override val taxInvoiceNumber: String? = null,
        override val transactionDate: Date? = null,
        override val totalAmount: BigDecimal? = null,
        override val descriptor: String? = null,
        val referenceId: String? = null,
        val transactionId: String? = null,
        val merchantName: String? = null,
        val subMerchantName: String? = null,
        val accountNumber: String? = null,
        val orderNumber: String? = null,
        val status: TransactionDto.StatusEnum? = null,
        val isPreloaded: Boolean = false,
    ) : OrderReceipt("BillsReloads"), Parcelable

    /**
     * Extends the root directly, so its orderId is an ordinary property rather than the
     * OrderReceipt override, and it carries no location, loyalty or tax invoice data;
     * paymentMethod exists only here.
     */
    @Parcelize
    data class BillsReloadsRefund(
        override val transactionDate: Date? = null,
        override val totalAmount: BigDecimal? = null,
        override val descriptor: String? = null,
        val orderId: String,
        val referenceId: String? = null,
        val transactionId: String? = null,
        val merchantName: String? = null,
        val subMerchantName: String? = null,
        val accountNumber: String? = null,
        val orderNumber: String? = null,
        val status: TransactionDto.StatusEnum? = null,
        val isPreloaded: Boolean = false,
        val paymentMethod: String? = null,
    ) : SetelReceipt("BillsReloads"), Parcelable

    /**
     * subtotal, discount and shippingFee are stored beside totalAmount; nothing here derives or
     * checks one from the others.
     */
    @Parcelize
    data class CheckoutOrder(
        override val orderId: String,
        override val loyaltyTransaction: PetronasLoyaltyTransactionDto? = null,
        override val location: ReceiptLocation? = null,
        override val taxInvoiceNumber: String? = null,
        override val transactionDate: Date? = null,
        override val totalAmount: BigDecimal? = null,
        override val descriptor: String? = null,
        val referenceId: String,
        val userId: String? = null,
        val products: List<CheckoutOrderItemDto>? = null,
        val subtotal: BigDecimal? = null,
        val discount: BigDecimal? = null,
        val shippingFee: BigDecimal? = null,
        val merchantName: String? = null
    ) : OrderReceipt("Checkout"), Parcelable

    /**
     * Same fields as CheckoutOrder plus tax, and the same type name "Checkout", so only the class
     * distinguishes them.
     */
    @Parcelize
    data class EcomCheckoutOrder(
        override val orderId: String,
        override val loyaltyTransaction: PetronasLoyaltyTransactionDto? = null,
        override val location: ReceiptLocation? = null,
        override val taxInvoiceNumber: String? = null,
        override val transactionDate: Date? = null,
        override val totalAmount: BigDecimal? = null,
        override val descriptor: String? = null,
        val referenceId: String,
        val userId: String? = null,
        val products: List<CheckoutOrderItemDto>? = null,
        val subtotal: BigDecimal? = null,
        val discount: BigDecimal? = null,
        val shippingFee: BigDecimal? = null,
        val merchantName: String? = null,
        val tax: BigDecimal? = null,
    ) : OrderReceipt("Checkout"), Parcelable

    /**
     * The one receipt where totalAmount, dealName and merchantName must be given while orderId may
     * be null; refunds reuse this class through isRefund instead of a separate type.
     */
    @Parcelize
    data class MixedPriceDeal(
        override val descriptor: String? = null,
        override val orderId: String? = null,
        override val loyaltyTransaction: PetronasLoyaltyTransactionDto? = null,
        override val transactionDate: Date? = null,
        override val taxInvoiceNumber: String? = null,
        override val totalAmount: BigDecimal,
        override val location: ReceiptLocation? = null,
        val dealName: String,
        val merchantName: String,
        val walletType: WalletType? = null,
        val walletBalance: BigDecimal? = null,
        val isRefund: Boolean = false,
    ) : OrderReceipt(
        "DealOrder"
    ), Parcelable

    /**
     * Uses the type name "InvencoOrder" and OPTOrderItemDto products, the same item type as
     * PosCdsOrder.
     */
    @Parcelize
    data class OPTOrder(
        override val orderId: String,
        override val loyaltyTransaction: PetronasLoyaltyTransactionDto? = null,
        override val location: ReceiptLocation? = null,
        override val taxInvoiceNumber: String? = null,
        override val transactionDate: Date? = null,
        override val totalAmount: BigDecimal? = null,
        override val descriptor: String? = null,
        val referenceId: String,
        val products: List<OPTOrderItemDto>? = null,
        val pumpNumber: String? = null,
    ) : OrderReceipt(receiptTypeName = "InvencoOrder"), Parcelable

    /**
     * Parking receipt with a check-in time and a duration alongside the transaction date.
     */
    @Parcelize
    data class OffStreetParking(
        override val orderId: String,
        override val loyaltyTransaction: PetronasLoyaltyTransactionDto? = null,
        override val location: ReceiptLocation? = null,
        override val taxInvoiceNumber: String? = null,
        override val transactionDate: Date? = null,
        override val totalAmount: BigDecimal? = null,
        override val descriptor: String? = null,
        val checkInAt: Date? = null,
        val duration: Long? = null,
    ) : OrderReceipt(
        "ParkingOrder"
    ), Parcelable {
        fun isCheckInOnDifferentDay(): Boolean {
            val formattedCheckInAt =
                checkInAt?.formatDate("yyyy-MM-dd")
            val formattedTransactionDate =
                transactionDate?.formatDate("yyyy-MM-dd")

            // Comparing day strings ignores time of day. Both dates missing gives false; exactly
            // one missing gives true, since null never equals a formatted string. A late-evening
            // check-in paid after midnight yields two different strings and returns true.
            return formattedCheckInAt != formattedTransactionDate
        }
    }

    /**
     * Street parking receipt carrying vendor, council, zone and the start/end window;
     * formattedDuration holds a ready-made display value rather than one computed from startAt and
     * endAt.
     */
    @Parcelize
    data class OnStreetParking(
        override val orderId: String,
        override val loyaltyTransaction: PetronasLoyaltyTransactionDto? = null,
        override val location: ReceiptLocation? = null,
        override val taxInvoiceNumber: String? = null,
        override val transactionDate: Date? = null,
        override val totalAmount: BigDecimal? = null,
        override val descriptor: String? = null,
        val parkingType: Rule.ZoneTypeParking? = null,
        val parkingVendor: ParkingVendor? = null,
        val council: Council? = null,
        val parkingLocationName: String? = null,
        val vehicleNumber: String? = null,
        val startAt: Date? = null,
        val endAt: Date? = null,
        val formattedDuration: DisplayedDuration? = null,
        val ezklSmartParkZone: EzklSmartParkZone? = null
    ) : OrderReceipt(
        receiptTypeName = "StreetParkingOrder",
    ), Parcelable {
        /**
         * A null parkingType makes the left side null, so the result is false whenever
         * MONTHLY_PASS.type is non-null.
         */
        fun isMonthlyPass(): Boolean = parkingType?.value == ParkingType.MONTHLY_PASS.type
    }

    /**
     * Same fields as OPTOrder but reported under "PosCdsOrder".
     */
    @Parcelize
    data class PosCdsOrder(
        override val orderId: String,
        override val loyaltyTransaction: PetronasLoyaltyTransactionDto? = null,
        override val location: ReceiptLocation? = null,
        override val taxInvoiceNumber: String? = null,
        override val transactionDate: Date? = null,
        override val totalAmount: BigDecimal? = null,
        override val descriptor: String? = null,
        val referenceId: String,
        val products: List<OPTOrderItemDto>? = null,
        val pumpNumber: String? = null
    ) : OrderReceipt("PosCdsOrder"), Parcelable

    /**
     * subtotal, rounding, totalDiscount and tax are kept as given; none is computed from products
     * here.
     */
    @Parcelize
    data class PosOrder(
        override val orderId: String,
        override val loyaltyTransaction: PetronasLoyaltyTransactionDto? = null,
        override val location: ReceiptLocation? = null,
        override val taxInvoiceNumber: String? = null,
        override val transactionDate: Date? = null,
        override val totalAmount: BigDecimal? = null,
        override val descriptor: String? = null,
        val referenceId: String,
        val receiptNumber: String? = null,
        val subtotal: BigDecimal? = null,
        val rounding: BigDecimal? = null,
        val totalDiscount: BigDecimal? = null,
        val products: List<POSOrderItemDto>? = null,
        val transactionType: String? = null,
        val merchant: POSMerchant? = null,
        val tax: BigDecimal? = null,
    ) : OrderReceipt("PosOrder"), Parcelable

    /**
     * QR parking receipt whose start/end times and duration feed the two helpers below.
     */
    @Parcelize
    data class QRParking(
        override val orderId: String,
        override val loyaltyTransaction: PetronasLoyaltyTransactionDto? = null,
        override val location: ReceiptLocation? = null,
        override val taxInvoiceNumber: String? = null,
        override val transactionDate: Date? = null,
        override val totalAmount: BigDecimal? = null,
        override val descriptor: String? = null,
        val merchantName: String? = null,
        val startTime: Date? = null,
        val endTime: Date? = null,
        val duration: Long? = null,
    ) : OrderReceipt(
        receiptTypeName = "QRParkingOrder",
    ), Parcelable {
        /**
         * Checks the stored duration when both the start and end times are set.
         */
        fun isDurationValid(): Boolean {
            // A null duration with both times set also returns true, since null != 0L.
            return if (startTime == null || endTime == null) {
                true
            } else {
                // When both times are present, a zero duration counts as invalid here, so any
                // non-zero duration returns true. With either time missing the result is always
                // true.
                duration != 0L
            }
        }

        /**
         * Compares only the calendar-day strings of the two times: both null gives false, one null
         * gives true, and two times on the same day give false whatever their hours.
         */
        fun isDifferentDay(): Boolean {
            val formattedStartTime =
                startTime?.formatDate("yyyy-MM-dd")
            val formattedEndTime =
                endTime?.formatDate("yyyy-MM-dd")

            return formattedStartTime != formattedEndTime
        }
    }

    /**
     * Every parameter has a default, so Store() with no arguments is a valid receipt with a null
     * orderId.
     */
    @Parcelize
    data class Store(
        override val orderId: String? = null,
        override val descriptor: String? = null,
        override val totalAmount: BigDecimal? = null,
        override val transactionDate: Date? = null,
        override val loyaltyTransaction: PetronasLoyaltyTransactionDto? = null,
        override val location: ReceiptLocation? = null,
        override val taxInvoiceNumber: String? = null,
        val userId: String? = null,
        val isFamilyWalletTransaction: Boolean = false,
        val isVoided: Boolean = false,
        val storeProductList: List<StoreProductDto>? = null,
        val isRefreshEnabled: Boolean = false,
        val isPreloaded: Boolean = false,
    ) : OrderReceipt("StoreOrder"), Parcelable

    /**
     * entryTime and exitTime are plain strings, not Date values, so no day formatting is applied
     * to them here.
     */
    @Parcelize
    data class Toll(
        override val orderId: String,
        override val descriptor: String? = null,
        override val loyaltyTransaction: PetronasLoyaltyTransactionDto? = null,
        override val transactionDate: Date? = null,
        override val taxInvoiceNumber: String? = null,
        override val totalAmount: BigDecimal? = null,
        override val location: ReceiptLocation? = null,
        val type: TollType? = null,
        val plazaName: String? = null,
        val vehicleNumber: String? = null,
        val entryPlazaName: String? = null,
        val exitPlazaName: String? = null,
        val entryTime: String? = null,
        val exitTime: String? = null,
        val operatorAddress: String? = null
    ) : OrderReceipt(receiptTypeName = "TollOrder"), Parcelable

    /**
     * Wallet top-up outside OrderReceipt: identified by the required transactionId, not an
     * orderId. Fee fields are strings defaulting to "0", and product defaults to an empty
     * TopUpProducts().
     */
    @Parcelize
    data class TopUp(
        override val descriptor: String? = null,
        override val totalAmount: BigDecimal? = null,
        override val transactionDate: Date? = null,
        val transactionId: String,
        val referenceId: String? = null,
        val paymentTransactionType: TransactionDto.TypeEnum? = null,
        val status: TransactionDto.StatusEnum? = null,
        val subType: String? = null,
        val referenceType: IndexTransactionsDto.ReferenceType? = null,
        val isTopUpViaVoucher: Boolean = false,
        val isTransactionRequery: Boolean = false,
        val topupTimeout: Int? = null,
        val isTopupRefunding: Boolean = false,
        val isTopupRefunded: Boolean = false,
        val walletBalance: String? = null,
        val setelFeeAmount: String = "0",
        val setelFeePercent: String = "0",
        val voucherCode: String? = null,
        val refundTransactionReferenceId: String? = null,
        val stationId: String? = null,
        val stationName: String? = null,
        val isCashTopup: Boolean = false,
        val product: TopUpProducts = TopUpProducts(),
    ) : SetelReceipt(
        receiptTypeName = "TopUp"
    ), Parcelable {
        /**
         * True only when both fees parse above zero; with the "0" defaults, or "1.50" and "0", it
         * is false, and "0.00" compares equal to zero. A non-numeric string makes toBigDecimal
         * throw NumberFormatException.
         */
        fun hasPositiveSetelFees(): Boolean {
            return setelFeeAmount.toBigDecimal() > BigDecimal.ZERO &&
                setelFeePercent.toBigDecimal() > BigDecimal.ZERO
        }

        /**
         * A null paymentTransactionType returns false.
         */
        fun isRefundTopUp(): Boolean = paymentTransactionType == TransactionDto.TypeEnum.TOPUP_REFUND
    }
}
