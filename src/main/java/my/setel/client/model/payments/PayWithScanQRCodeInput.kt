package my.setel.client.model.payments

import java.math.BigDecimal
import com.google.gson.annotations.SerializedName

/**
 * Request body for a QR payment, serialized by Gson under the annotated names. Only
 * paymentMethodData and isCircleTransaction have no default and must be supplied; amount defaults
 * to zero rather than null.
 */
data class PayWithScanQRCodeInput(

    // Payment method used
    @SerializedName("paymentMethod")
    val paymentMethod: String? = null,

    // Allow for paying using a submethod
    @SerializedName("paymentSubmethod")
    val paymentSubmethod: String? = null,

    // Amount of the transaction
    @SerializedName("amount")
    val amount: BigDecimal? = BigDecimal.ZERO,

    // Identifier of the transaction
    @SerializedName("referenceId")
    val referenceId: String? = null,

    // Type of the reference
    @SerializedName("referenceType")
    val referenceType: IndexTransactionsDto.ReferenceType? = null,

    @SerializedName("merchantId")
    val merchantId: String? = null,

    // Current longitude
    @SerializedName("longitude")
    val longitude: String? = null,

    // Current latitude
    @SerializedName("latitude")
    val latitude: String? = null,

    @SerializedName("paymentMethodData")
    val paymentMethodData: EWalletPayMethodData,


    @SerializedName("paymentMethodId")
    val paymentMethodId: String? = null,

    @SerializedName("isCircleTransaction")
    val isCircleTransaction:Boolean
)
