/*
 * Describes each backend read the app can request as a singleton carrying a service, an operation
 * id, an optional manualUpdate duration and the expected response shape. The sealed base builds a
 * key from that identity and turns a raw JSON reply into the typed model. To do that it reads one
 * value by a decoded key, then lets Gson build either one object or a list, depending on whether
 * the value is a JSON object or array and on the declared shape. A top-level extension lets a
 * PubSubChannelSwitcher check support for a request by that same key.
 */
package app.remote.fetch

import app.codec.StringDecoder
import com.google.gson.Gson
import com.alsaria.zap.model.launchdarkly.PubSubChannelSwitcher
import com.alsaria.zap.db.model.PaymentEvent
import kotlin.time.Duration
import kotlin.time.Duration.Companion.seconds
import my.setel.client.model.accounts.AccountStateResponse
import my.setel.client.model.autoassistance.AutoAssistanceStatus
import my.setel.client.model.ev_charging.ReadEvChargingSessionSuccess
import my.setel.client.model.membership.ReadMesraPointEarningDto
import my.setel.client.model.orders.ReadOrderSuccess
import my.setel.client.model.parking.ResponseParkingEvent
import my.setel.client.model.parking.streetparking.ParkingStatus
import my.setel.client.model.payments.DuitNowSessionResponse
import my.setel.client.model.payments.OnlineBankingPendingResponse
import my.setel.client.model.payments.PayLoadParkingPayment
import my.setel.client.model.payments.ReadManualChargeSuccessOrders
import my.setel.client.model.payments.ReadWalletSuccess
import my.setel.client.model.payments.TransactionPendingResponse
import my.setel.client.model.store_orders.ReadStoreOrderResponse
import org.json.JSONArray
import org.json.JSONObject

/**
 * T is fixed by each subclass's type argument and must agree with its classType, because
 * parseResponse casts to T without a runtime check.
 */
sealed class ApiRequest<T : Any?>(
    private val service: String,
    private val operationId: String,
    private val manualUpdate: Duration? = null,
    private val classType: ResponseType<T>,
) {
    /**
     * Joins service and operationId with one decoded string between them and another after,
     * decoding on every call, so two requests sharing both values would produce the same key;
     * isEventSupported below relies on this key as the event name.
     */
    fun cacheKey() = "$service${StringDecoder.decode(396594474581136753L)}$operationId${StringDecoder.decode(396594461696234865L)}"

    /**
     * Covers the casts to ObjectType<T> and to T in the array branch, which the compiler cannot
     * verify against the subclass's declared type.
     */
    @Suppress("UNCHECKED_CAST")
    fun parseResponse(json: String, gson: Gson): T {
        // JSONObject throws JSONException when the text is not a JSON object or the decoded key is
        // absent; a JSON null here arrives as JSONObject.NULL and falls to the else branch.
        val data = JSONObject(json).get(StringDecoder.decode(396594375796888945L))
        // The reply's shape and the declared classType must match: an object value needs
        // ObjectType and an array value needs ArrayType, otherwise an IllegalStateException is
        // thrown instead of returning a partial result.
        return when (data) {
            is JSONObject ->
                gson.fromJson(
                    data.toString(),
                    this.classType.let { (it as? ObjectType<T>)?.clazz }
                        ?: throw IllegalStateException(StringDecoder.decode(396594341437150577L)),
                )

            is JSONArray -> {
                // Trace: for AutoAssistanceStatusRequest with an array of two objects, clazz is
                // AutoAssistanceStatus and the map yields a two-item list cast to
                // List<AutoAssistanceStatus>; an empty array yields an empty list, and a
                // non-object element such as a number makes getJSONObject throw.
                val clazz = this.classType.let { (it as? ArrayType<*>)?.clazz }
                    ?: throw IllegalStateException(StringDecoder.decode(396594268422706545L))
                // Each array element is parsed on its own into the element class
                (0 until data.length()).toList().map { gson.fromJson(data.getJSONObject(it).toString(), clazz) } as T
            }

            else -> {
                // Strings, numbers, booleans and JSONObject.NULL end up here, and the message
                // appends the value's string form.
                throw IllegalStateException(StringDecoder.decode(396594195408262513L) + data)
            }
        }
    }

    /**
     * MESRA INFORMATION
     */
    data object MesraPointEarningRequest :
        ApiRequest<ReadMesraPointEarningDto>(
            service = StringDecoder.decode(396595101646361969L),
            operationId = StringDecoder.decode(396595071581590897L),
            classType = ObjectType(ReadMesraPointEarningDto::class.java),
        )

    /**
     * EV CHARGING
     */
    data object EvChargingSessionRequest :
        ApiRequest<ReadEvChargingSessionSuccess>(
            service = StringDecoder.decode(396596256992564593L),
            operationId = StringDecoder.decode(396596205452957041L),
            classType = ObjectType(ReadEvChargingSessionSuccess::class.java),
            manualUpdate = 5.seconds,
        )

    /**
     * ORDERS
     */
    data object OrderRequest :
        ApiRequest<ReadOrderSuccess>(
            service = StringDecoder.decode(396594702214403441L),
            operationId = StringDecoder.decode(396594672149632369L),
            classType = ObjectType(ReadOrderSuccess::class.java),
            manualUpdate = 5.seconds,
        )

    /**
     * Declared like the others, but its model comes from a db model package; parsing still goes
     * through ObjectType into a single object.
     */
    data object PaymentEventRequest :
        ApiRequest<PaymentEvent>(
            service = StringDecoder.decode(396593757321598321L),
            operationId = StringDecoder.decode(396593718666892657L),
            classType = ObjectType(PaymentEvent::class.java),
        )

    /**
     * The only request whose type is a List, so its reply value must be a JSON array of objects,
     * each parsed on its own.
     */
    data object AutoAssistanceStatusRequest :
        ApiRequest<List<AutoAssistanceStatus>>(
            service = StringDecoder.decode(396593293465130353L),
            operationId = StringDecoder.decode(396593190385915249L),
            classType = ArrayType(AutoAssistanceStatus::class.java),
            manualUpdate = 60.seconds,
        )

    data object ManualChargeOrdersRequest :
        ApiRequest<ReadManualChargeSuccessOrders>(
            service = StringDecoder.decode(396593568343037297L),
            operationId = StringDecoder.decode(396593538278266225L),
            classType = ObjectType(ReadManualChargeSuccessOrders::class.java),
            manualUpdate = 60.seconds,
        )

    data object StoreOrderRequest :
        ApiRequest<ReadStoreOrderResponse>(
            service = StringDecoder.decode(396591377909716337L),
            operationId = StringDecoder.decode(396591322075141489L),
            classType = ObjectType(ReadStoreOrderResponse::class.java),
        )

    /**
     * Besides the base fields, this object holds four decoded strings; JvmField exposes each as a
     * plain public field rather than a getter, so Java callers read them directly.
     */
    data object ParkingEventRequest :
        ApiRequest<ResponseParkingEvent>(
            service = StringDecoder.decode(396591979205137777L),
            operationId = StringDecoder.decode(396591944845399409L),
            classType = ObjectType(ResponseParkingEvent::class.java),
        ) {
        @JvmField
        val SEGMENT_1 = StringDecoder.decode(396591824586315121L)
        @JvmField
        val SEGMENT_2 = StringDecoder.decode(396591665672525169L)
        @JvmField
        val SEGMENT_3 = StringDecoder.decode(396591571183244657L)
        @JvmField
        val SEGMENT_4 = StringDecoder.decode(396591485283898737L)
    }

    data object WalletRequest :
        ApiRequest<ReadWalletSuccess>(
            service = StringDecoder.decode(396592099464222065L),
            operationId = StringDecoder.decode(396592060809516401L),
            classType = ObjectType(ReadWalletSuccess::class.java),
            manualUpdate = 60.seconds,
        )

    data object ParkingStatusRequest :
        ApiRequest<ParkingStatus>(
            service = StringDecoder.decode(396595329279628657L),
            operationId = StringDecoder.decode(396595264855119217L),
            classType = ObjectType(ParkingStatus::class.java),
        )

    data object ParkingPaymentRequest :
        ApiRequest<PayLoadParkingPayment>(
            service = StringDecoder.decode(396596063719036273L),
            operationId = StringDecoder.decode(396595999294526833L),
            classType = ObjectType(PayLoadParkingPayment::class.java),
        )

    data object AccountStateRequest :
        ApiRequest<AccountStateResponse>(
            service = StringDecoder.decode(396596411611387249L),
            operationId = StringDecoder.decode(396596377251648881L),
            classType = ObjectType(AccountStateResponse::class.java),
        )

    data object OnlineBankingPendingRequest :
        ApiRequest<OnlineBankingPendingResponse>(
            service = StringDecoder.decode(396595599862568305L),
            operationId = StringDecoder.decode(396595565502829937L),
            classType = ObjectType(OnlineBankingPendingResponse::class.java),
        )

    /**
     * The manualUpdate values given here are 5 seconds for orders and EV charging, 10 seconds for
     * this one, and 60 seconds for wallet, manual charge orders and auto assistance; requests
     * without the argument keep the null default.
     */
    data object TransactionPendingRequest :
        ApiRequest<TransactionPendingResponse>(
            service = StringDecoder.decode(396595818905900401L),
            operationId = StringDecoder.decode(396595780251194737L),
            classType = ObjectType(TransactionPendingResponse::class.java),
            manualUpdate = 10.seconds,
        )

    data object DuitNowSessionRequest :
        ApiRequest<DuitNowSessionResponse>(
            service = StringDecoder.decode(396594942732572017L),
            operationId = StringDecoder.decode(396594856833226097L),
            classType = ObjectType(DuitNowSessionResponse::class.java),
        )
}

/**
 * The out Any projection accepts only requests whose type argument is non-null, which every
 * subclass here satisfies; support is decided per service and operation id pair through cacheKey.
 */
fun PubSubChannelSwitcher.isEventSupported(useCase: ApiRequest<out Any>): Boolean = isEventSupported(event = useCase.cacheKey())
