/*
 * Defines the analytics events for the cafe ordering flow as a closed set of subclasses. Each
 * subclass fixes an event name and builds its property map from its own constructor values,
 * passing both to the sealed base. Consumers of NamedProperties read name, properties and
 * isEnabled from the base, so adding an event means adding one subclass here.
 */
package com.alsaria.zap.analytics.events

import analytics.api.NamedProperties
import java.math.BigDecimal
import org.json.JSONArray

/**
 * Superclass arguments are evaluated during construction, so each event's property map is built
 * once from the subclass's constructor values. It does not change afterwards.
 */
sealed class CafeMesraEvent(
    override val name: String,
    override val properties: Map<String, Any?> = emptyMap(),
    private val trackBraze: Boolean = false,
) : NamedProperties {
    /**
     * Reports only the constructor flag. None of the subclasses below pass trackBraze, so each of
     * them reports false.
     */
    override val isEnabled: Boolean
        get() = trackBraze

    /**
     * A null topic still appears in the map as the key "topic" with a null value, because mapOf
     * keeps null values.
     */
    data class AdvertisingBannerClick(val topic: String?) : CafeMesraEvent(
        name = "app_cafe_mesra_advertising_banner_click",
        properties = mapOf("topic" to topic),
    )

    /**
     * discountAmount defaults to BigDecimal.ZERO rather than null, so callers that omit it report
     * a zero discount. The error fields default to null and are still sent as keys.
     */
    data class ApplyOffer(
        val status: String,
        val cartAmount: BigDecimal,
        val orderValue: BigDecimal?,
        val discountAmount: BigDecimal? = BigDecimal.ZERO,
        val offerCodes: List<String>? = null,
        val storeId: String?,
        val storeName: String?,
        val errorCode: String? = null,
        val errorMessage: String? = null,
    ) : CafeMesraEvent(
        name = "app_cafe_mesra_apply_offer",
        properties = mapOf(
            "status" to status,
            "order_value" to orderValue,
            "cart_amount" to cartAmount,
            "discount_amount" to discountAmount,
            "offer_codes" to JSONArray().apply {
                /**
                 * A null offerCodes list yields an empty JSONArray rather than a missing key. For
                 * example, null gives [] and listOf("A", "B") gives ["A","B"].
                 */
                offerCodes?.forEach { put(it) }
            },
            "store_id" to storeId,
            "store_name" to storeName,
            "error_code" to errorCode,
            "error_message" to errorMessage,
        ),
    )

    data class CheckoutPrompt(val storeId: String?, val storeName: String?) : CafeMesraEvent(
        name = "app_retail_cafe_mesra_checkout_prompt",
        properties = mapOf(
            "store_id" to storeId,
            "store_name" to storeName,
        ),
    )

    /**
     * Unlike ApplyOffer, offerCodes is non-null here, and itemCount is sent under the key
     * "no_of_items".
     */
    data class CheckoutSubmit(
        val storeId: String?,
        val storeName: String?,
        val itemCount: Int,
        val orderValue: BigDecimal,
        val cartAmount: BigDecimal,
        val discountAmount: BigDecimal?,
        val offerCodes: List<String>,
    ) : CafeMesraEvent(
        name = "app_retail_cafe_mesra_checkout_submit",
        properties = mapOf(
            "store_id" to storeId,
            "store_name" to storeName,
            "no_of_items" to itemCount,
            "order_value" to orderValue,
            "cart_amount" to cartAmount,
            "discount_amount" to discountAmount,
            "offer_codes" to JSONArray().apply {
                offerCodes.forEach { put(it) }
            },
        ),
    )

    companion object

    /**
     * errorSource is required, while code and message default to null. All three keys are present
     * in every instance.
     */
    data class EntryUnavailable(
        val errorSource: String,
        val errorCode: String? = null,
        val errorMessage: String? = null,
    ) : CafeMesraEvent(
        name = "app_retail_cafe_mesra_entry_unavailable",
        properties = mapOf(
            "error_source" to errorSource,
            "error_code" to errorCode,
            "error_message" to errorMessage,
        ),
    )

    data class MarkOrderAsReceived(
        val orderId: String,
        val storeName: String?,
    ) : CafeMesraEvent(
        name = "app_retail_cafe_mesra_mark_as_received",
        properties = mapOf(
            "order_id" to orderId,
            "store_name" to storeName,
        ),
    )

    /**
     * Passes no properties, so the base class's empty map is used.
     */
    data object OfferListingClick : CafeMesraEvent(name = "app_cafe_mesra_open_offer_listing")

    data class OfferRemoved(
        val removalType: String,
    ) : CafeMesraEvent(
        name = "app_cafe_mesra_offer_removed",
        properties = mapOf(
            "removal_type" to removalType,
        ),
    )

    data class OrderSubmitFail(
        val errorCode: String?,
        val errorMessage: String? = null,
    ) : CafeMesraEvent(
        name = "app_retail_cafe_mesra_order_submit_fail",
        properties = mapOf(
            "error_code" to errorCode,
            "error_message" to errorMessage,
        ),
    )

    data class SelectStore(
        val storeId: String,
        val storeName: String?,
    ) : CafeMesraEvent(
        name = "app_retail_cafe_mesra_select_store",
        properties = mapOf(
            "store_id" to storeId,
            "store_name" to storeName,
        ),
    )

    /**
     * The rating is sent as given, and no range is enforced here.
     */
    data class SubmitRating(
        val rating: Int,
        val orderId: String,
    ) : CafeMesraEvent(
        name = "app_retail_cafe_mesra_submit_rating",
        properties = mapOf(
            "rating" to rating,
            "order_id" to orderId,
        ),
    )

    /**
     * The event name comes from isAddToCart: true gives "app_retail_cafe_mesra_adds_cart_item" and
     * false gives "app_retail_cafe_mesra_remove_cart_item". The property map is the same either
     * way, so the flag is visible only through the name.
     */
    data class UpdateCartItem(
        val isAddToCart: Boolean,
        val itemId: String,
        val itemName: String?,
        val storeId: String?,
        val storeName: String?,
        val catalogueName: String?,
    ) : CafeMesraEvent(
        name = if (isAddToCart) "app_retail_cafe_mesra_adds_cart_item" else "app_retail_cafe_mesra_remove_cart_item",
        properties = mapOf(
            "item_id" to itemId,
            "item_name" to itemName,
            "store_id" to storeId,
            "store_name" to storeName,
            "catalogue_name" to catalogueName,
        ),
    )
}
