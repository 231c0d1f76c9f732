/*
 * Gathers every value a fuel purchase receipt shows into one Parcelable data class, so a whole
 * receipt can travel between Android components as a single object. Most display text fields
 * default to "-" and optional payment, loyalty and subsidy details default to null. The helper
 * methods derive payment and fuel facts from the stored fields without changing them.
 */
package com.alsaria.zap.ui.presentationmodel

import android.os.Parcelable
import com.alsaria.zap.fuel.purchase.FuelType
import com.alsaria.zap.fuelsubsidy.FuelSubsidyPaymentBreakdownData
import com.alsaria.zap.model.WalletType
import com.alsaria.zap.ui.view.mesrapoint.MesraMembershipTier
import java.math.BigDecimal
import java.util.Date
import kotlinx.parcelize.Parcelize
import my.setel.client.model.fuelsubsidy.FuelSubsidyInfo
import my.setel.client.model.orders.ChargeStatusData
import my.setel.client.model.orders.CirclesPaymentData
import my.setel.client.model.orders.FuelSubsidyPaymentData
import my.setel.client.model.orders.OrderMembership
import my.setel.client.model.orders.PaymentMetaData
import org.norvevik.g.maps.model.LatLng

/**
 * The generated Parcelable code reads and writes only these constructor properties. The station
 * fields are var, so values set after construction are still carried when the object is parcelled.
 */
@Parcelize
data class ReceiptPresentationModel(
    val orderId: String = "",
    val transactionId: String? = "",
    val stationId: String = "-",
    var stationName: String = "-",
    var stationAddress: String = "-",
    var stationLocation: LatLng = LatLng(0.0, 0.0),
    var phone: String = "-",
    val saleId: String = "-",
    val date: String = "-",
    val mesraBalance: BigDecimal? = null,
    val taxInvoiceId: String = "-",
    val mesraPointsEarned: BigDecimal? = null,
    val mesraBalancePetronasEarned: String? = null,
    val mesraBalanceSetelEarned: String? = null,
    val mesraCardNumber: String? = null,
    val loyaltyTransactionId: String? = null,
    val membership: OrderMembership? = null,
    val mesraMembershipTiers: List<MesraMembershipTier>? = null,
    val loyaltyIsSuccess: Boolean = false,
    val gstRegNumber: String = "-",
    val pumpNumber: String = "-",
    val fuelGrade: String? = null,
    val fuelQuantity: String = "-",
    val fuelUnitPrice: String = "-",
    val fuelAmount: String = "-",
    val fuelType: String? = null,
    val subTotal: String = "-",
    val gst: String = "-",
    val totalAmount: Float = 0f,
    val walletBalance: String? = null,
    val transactionCompletedAt: Date? = null,
    val paymentProvider: String? = null,
    val paymentMetaData: PaymentMetaData? = null,
    val circle: CirclesPaymentData? = null,
    val descriptor: String? = null,
    val chargeStatus: ChargeStatusData.ChargeStatus? = null,
    val isPCC: Boolean = false,
    val isPFCC: Boolean = false,
    val isSubsidisedOrder: Boolean? = null,
    val fuelSubsidy: FuelSubsidyPaymentData? = null,
    val fuelSubsidyInfo: FuelSubsidyInfo? = null,
    val fuelSubsidyPaymentBreakdownData: FuelSubsidyPaymentBreakdownData? = null,
    val fuelSubsidyOrderId: String? = null,
    val vehicleName: String? = null,
    val vehiclePlateNumber: String? = null,
) : Parcelable {
    // Checks only that circle payment data exists, not what it contains.
    fun hasCircle(): Boolean = circle != null

    // A case-sensitive match of the raw provider string against the SMARTPAY server name. A null
    // provider gives false.
    fun isSmartPay() = paymentProvider == WalletType.SMARTPAY.serverName

    fun isSubsidisedFuelOrder(): Boolean {
        // Both conditions are required, and a null flag counts as false. For example,
        // isSubsidisedOrder = true with fuelSubsidy = null returns false.
        return isSubsidisedOrder == true && fuelSubsidy != null
    }

    fun findFuelTypeByGrade(): FuelType? {
        // Compares the receipt grade text exactly against each receipt name in this order, and the
        // first match wins.
        return when (fuelGrade) {
            FuelType.PRIMAX_95.receiptName -> FuelType.PRIMAX_95
            FuelType.PRIMAX_97.receiptName -> FuelType.PRIMAX_97
            FuelType.DIESEL.receiptName -> FuelType.DIESEL
            // A null grade, or any text that is not one of these four receipt names, returns null.
            FuelType.EURO5.receiptName -> FuelType.EURO5
            else -> null
        }
    }
}
