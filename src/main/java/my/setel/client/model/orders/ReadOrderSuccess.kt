package my.setel.client.model.orders

import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter
import java.io.IOException
import my.setel.client.model.fuelsubsidy.FuelSubsidyInfo
import my.setel.client.model.store_orders.FuelDetailsDto

data class ReadOrderSuccess(
    /* orderId */
    @SerializedName("orderId")
    val orderId: kotlin.String? = null,
    /* id */
    @SerializedName("transactionId")
    val transactionId: kotlin.String? = null,
    /* order status */
    @SerializedName("orderStatus")
    val orderStatus: OrderStatusEnum = OrderStatusEnum.CREATED,
    /* Error order status */
    @SerializedName("errorOrderStatus")
    val errorOrderStatus: OrderStatusEnum = OrderStatusEnum.EMPTY,
    @SerializedName("invoice")
    val invoice: InvoiceDto? = null,
    @SerializedName("loyaltyTransaction")
    val loyaltyTransaction: LoyaltyTransactionDto? = null,
    /* Station id */
    @SerializedName("stationId")
    val stationId: kotlin.String? = null,
    /* Pump id */
    @SerializedName("pumpId")
    val pumpId: kotlin.String? = null,
    /* User id */
    @SerializedName("userId")
    val userId: kotlin.String? = null,
    /* error code */
    @SerializedName("error")
    val error: kotlin.String? = null,
    /* error message */
    @SerializedName("errorMessage")
    val errorMessage: kotlin.String? = null,
    @SerializedName("timestamp")
    val timestamp: java.util.Date? = null,
    /* Fuel type */
    @SerializedName("fuelType")
    val fuelType: kotlin.String? = null,
    /* Purchase type */
    @SerializedName("purchaseType")
    val purchaseType: kotlin.String? = null,
    /* Nominal amount */
    @SerializedName("amount")
    val amount: java.math.BigDecimal? = null,
    /* Volume quantity */
    @SerializedName("volumeQuantity")
    val volumeQuantity: java.math.BigDecimal? = null,
    @SerializedName("paymentProvider")
    val paymentProvider: kotlin.String? = null,
    /* Payment provider metadata. */
    @SerializedName("paymentMetaData")
    val paymentMetaData: PaymentMetaData? = null,
    @SerializedName("circle")
    val circle: CirclesPaymentData? = null,
    @SerializedName("isSubsidisedOrder")
    val isSubsidisedOrder: Boolean? = null,
    @SerializedName("fuelSubsidy")
    val fuelSubsidy: FuelSubsidyPaymentData? = null,
    @SerializedName("createdAt")
    val createdAt: java.util.Date? = null,
    @SerializedName("statusTimerEndDuration")
    val statusTimerEndDuration: java.util.Date? = null,
    @SerializedName("chargeStatus")
    val chargeStatus: ChargeStatusData? = null,
    @SerializedName("isCancellableEarly")
    val isCancellableEarly: kotlin.Boolean = false,
    @SerializedName("cancelEarlyStatus")
    val cancelEarlyStatus: CancelStatusEnum = CancelStatusEnum.EMPTY,
    @SerializedName("cancelStatus")
    val cancelStatus: CancelStatusEnum = CancelStatusEnum.EMPTY,
    @SerializedName("errorMeta")
    val errorMeta: ErrorMeta? = null,
    @SerializedName("isPCC")
    val isPCC: kotlin.Boolean = false,
    @SerializedName("isPFCC")
    val isPFCC: kotlin.Boolean = false,
    @SerializedName("subsidyInfo")
    val subsidyInfo: FuelSubsidyInfo? = null,
    @SerializedName("subsidyOrderId")
    val subsidyOrderId: kotlin.String? = null,
    @SerializedName("fuelPriceDetails")
    val fuelPriceDetails: FuelDetailsDto? = null
) {
    /* True when the order failed while creating the fuel subsidy */
    fun isCheckSubsidyError(): Boolean {
        // Both checks are needed because the failed step is kept in errorOrderStatus while
        // orderStatus moves to ERROR. For example, ERROR plus FUELCREATESUBSIDYERROR gives true,
        // but an orderStatus of FUELCREATESUBSIDYERROR with errorOrderStatus EMPTY gives false.
        return orderStatus == OrderStatusEnum.ERROR && errorOrderStatus == OrderStatusEnum.FUELCREATESUBSIDYERROR
    }

    /** order status */
    @JsonAdapter(OrderStatusEnum.Adapter::class)
    enum class OrderStatusEnum(val value: String) {
        /**
         * Wire value is the empty string, so the adapter maps "" here; it is the default for
         * errorOrderStatus, meaning no failed step is recorded.
         */
        EMPTY(""),
        FUELRESERVEPUMPSTARTED("fuelReservePumpStarted"),
        FUELRESERVEPUMPSUCCESS("fuelReservePumpSuccess"),
        FUELRESERVEPUMPERROR("fuelReservePumpError"),
        FUELAUTHORISEPUMPSTARTED("fuelAuthorisePumpStarted"),
        FUELAUTHORISEPUMPERROR("fuelAuthorisePumpError"),
        FUELAUTHORISEPUMPSUCCESS("fuelAuthorisePumpSuccess"),
        FUELHOLDAMOUNTSTARTED("fuelHoldAmountStarted"),
        FUELHOLDAMOUNTERROR("fuelHoldAmountError"),
        FUELHOLDAMOUNTSUCCESS("fuelHoldAmountSuccess"),
        /**
         * Default for orderStatus.
         */
        CREATED("created"),
        FUELFULFILLMENTREADY("fuelFulfillmentReady"),
        FUELFULFILLMENTSTARTED("fuelFulfillmentStarted"),
        FUELFULFILLMENTSUCCESS("fuelFulfillmentSuccess"),
        FUELFULFILLMENTREADYERROR("fuelFulfillmentReadyError"),
        FUELFULFILLMENTERROR("fuelFulfillmentError"),
        FULFILLED("fulfilled"),
        CONFIRMED("confirmed"),
        INVENTORYUPDATED("inventoryUpdated"),
        REFUNDED("refunded"),
        CANCELED("canceled"),
        /**
         * Generic failure state; isCheckSubsidyError pairs it with errorOrderStatus to find the
         * failing step.
         */
        ERROR("error"),
        FUELCREATESUBSIDYSTARTED("fuelCreateSubsidyStarted"),
        FUELCREATESUBSIDYSUCCESS("fuelCreateSubsidySuccess"),
        FUELCREATESUBSIDYERROR("fuelCreateSubsidyError");

        /**
         * Returns the wire value, so string templates and logs show "fuelReservePumpStarted"
         * rather than the constant name.
         */
        override fun toString(): kotlin.String = value

        class Adapter : TypeAdapter<OrderStatusEnum>() {
            /**
             * Reads a JSON string and maps it by exact value; an unknown value makes fromValue
             * return null and the !! throws, failing the whole parse. A JSON null token also makes
             * nextString throw.
             */
            @Throws(IOException::class)
            override fun read(jsonReader: JsonReader): OrderStatusEnum = fromValue(jsonReader.nextString().toString())!!

            /**
             * Writes the wire value; a null enumeration is written as JSON null, and a null writer
             * writes nothing.
             */
            @Throws(IOException::class)
            override fun write(jsonWriter: JsonWriter?, enumeration: OrderStatusEnum?) {
                jsonWriter?.value(enumeration?.value)
            }
        }

        companion object {
            /**
             * Linear scan over all constants comparing the case-sensitive wire value. The values
             * are distinct, so at most one constant matches; "Created" finds nothing, while
             * "created" gives CREATED.
             */
            fun fromValue(text: kotlin.String): OrderStatusEnum? {
                for (b in values()) {
                    if (b.value == text) return b
                }
                // No match, for example a status the enum does not list; callers that need a value
                // must handle null.
                return null
            }
        }
    }

    /** cancel status */
    @JsonAdapter(CancelStatusEnum.Adapter::class)
    enum class CancelStatusEnum(val value: String) {
        /**
         * Default for both cancelStatus and cancelEarlyStatus, and the result of reading "".
         */
        EMPTY(""),
        SUCCESS("success"),
        PROCESSING("processing"),
        /**
         * Cancel values use snake_case such as "error_warning", unlike the camelCase order
         * statuses, so each enum must keep its own lookup.
         */
        ERROR_WARNING("error_warning"),
        ERROR_EXIT("error_exit");

        /**
         * Like the order status enum, this yields the wire string, for example "error_exit".
         */
        override fun toString(): kotlin.String = value

        class Adapter : TypeAdapter<CancelStatusEnum>() {
            /**
             * Same strict mapping as the order status adapter: any string not among the five
             * values throws instead of falling back to EMPTY.
             */
            @Throws(IOException::class)
            override fun read(jsonReader: JsonReader): CancelStatusEnum = fromValue(jsonReader.nextString().toString())!!

            /**
             * Symmetric with read, so a value that is written and read back gives the same
             * constant.
             */
            @Throws(IOException::class)
            override fun write(jsonWriter: JsonWriter?, enumeration: CancelStatusEnum?) {
                jsonWriter?.value(enumeration?.value)
            }
        }

        companion object {
            /**
             * Exact, case-sensitive match on the wire value; "SUCCESS" returns null while
             * "success" returns SUCCESS.
             */
            fun fromValue(text: kotlin.String): CancelStatusEnum? {
                for (b in values()) {
                    if (b.value == text) return b
                }
                // Null tells the caller the text is not a known cancel status.
                return null
            }
        }
    }
}
