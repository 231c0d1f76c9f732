package com.alsaria.zap.analytics.events

import analytics.api.NamedProperties
import com.alsaria.zap.db.model.Wallet
import com.alsaria.zap.shopincar.order.FuelAmount
import com.alsaria.zap.shopincar.order.PlasticBagPreference
import com.alsaria.zap.utils.capitalizeFirst
import com.alsaria.zap.utils.toBooleanEventValue
import com.alsaria.zap.utils.toFuelEventValue
import java.math.BigDecimal
import my.setel.client.model.stores.DiscountType
import my.setel.client.model.stores.Store
import my.setel.client.model.stores.StoreItem
import my.setel.client.model.stores.StoreTriggerEventEnum
import my.setel.client.model.stores.WaitingArea
import my.setel.client.model.vehicle.Vehicle

/**
 * Analytics events of the store order (shop in car) flow
 */
sealed class StoreEvent(
    private val eventName: String,
    override val properties: Map<String, Any?> = emptyMap(),
    private val trackBraze: Boolean = false,
) : NamedProperties {

    /**
     * None of the events in this sealed class pass trackBraze, so it keeps its default of false
     * and isEnabled is false for every event. An event that should be enabled must pass trackBraze
     * = true explicitly.
     */
    override val isEnabled: Boolean
        get() = trackBraze

    /**
     * Event names are not unique per subclass. SkipShopInCarCatalogue and SkipShopInCarStoreSelect
     * both report "app_retail_store_order_concierge_catalogue_skip" and differ only in "source"
     * ("catalogue_page" or "merchant_selection_page"). CheckoutShopInCarWhileFuelling and
     * CheckoutShopInCar both report "app_retail_store_order_concierge_checkout_submit" and differ
     * only in "triggered_by" ("fuel_purchase" or "shop_only"). Renaming one of them splits a
     * shared event, so change both together or keep those distinguishing properties.
     */
    override val name: String
        get() = eventName

    /**
     * Event that is triggered when user starts a store order from payments
     */
    data object StartStoreOrder : StoreEvent(
        eventName = "app_store_order_start",
        properties = mapOf(
            "source" to "payments",
        ),
    )

    /**
     * Event that is triggered when the home tab's station shows pumps offline: the offline pump
     * numbers joined by commas, and whether the card went into its offline state.
     */
    data class StorePreviewUserOfflinePumpEvent(
        private val storeId: String?,
        private val storeName: String?,
        private val offlinePumps: String,
        private val offlineMode: Boolean,
    ) : StoreEvent(
        eventName = "app_store_preview_user_offline_pump",
        properties = mapOf(
            "store_id" to storeId,
            "store_name" to storeName,
            "offline_pumps" to offlinePumps,
            "offline_mode" to offlineMode,
        ),
    )

    /**
     * Event that is triggered when user arrives at the list of stores of a station
     */
    data class ViewStores(
        private val stationId: String,
        private val storeNames: List<String>,
        private val trigger: StoreTriggerEventEnum,
        private val isLessIntrusive: Boolean,
    ) : StoreEvent(
        eventName = "app_retail_store_order_concierge_view_stores",
        properties = mapOf(
            "station_id" to stationId,
            "no_of_stores" to storeNames.size,
            "store_name" to storeNames.joinToString(", "),
            "triggered_by" to trigger.getTrackingName(),
            "is_less_intrusive" to isLessIntrusive,
        ),
    )

    /**
     * Event that is triggered when user accesses the Shop Only page to choose from a list of
     * pre-loaded merchants
     */
    data class StartShopOnlyAccess(
        private val stationId: String,
        private val noOfStores: Int,
    ) : StoreEvent(
        eventName = "app_retail_store_order_concierge_shop_only_access",
        properties = mapOf(
            "station_id" to stationId,
            // user comes from the Home page.
            "triggered_from" to "app_home_page",
            // no. of merchants to choose from
            "no_of_stores" to noOfStores,
        ),
    )

    /**
     * Event that is triggered when user selects a Store from the Merchant Selection page
     */
    data class SelectedMerchant(
        private val store: Store,
        private val isLessIntrusive: Boolean,
    ) : StoreEvent(
        eventName = "app_retail_store_order_concierge_choose_merchant",
        properties = mapOf(
            "station_id" to (store.stationId ?: ""),
            "store_name" to (store.name ?: ""),
            "is_less_intrusive" to isLessIntrusive,
        ),
    )

    /**
     * Event that is triggered when user loads the catalogue prompt bottom sheet
     */
    data class PromptShopInCarCatalogue(
        private val fuelAmount: FuelAmount?,
        private val currentWallet: Wallet?,
        private val isFullTank: Boolean,
        private val totalItemsShown: Int,
        private val store: Store,
        private val trigger: StoreTriggerEventEnum,
        private val hasDiscounts: Boolean,
        private val hasRecommendations: Boolean,
        private val isLessIntrusive: Boolean,
        private val quickAddToCartTrigger: QuickAddToCartTriggerEnum?,
        private val recommendedItemNames: List<String>?,
        private val recommendedItemCatalogueNames: List<String>?,
    ) : StoreEvent(
        eventName = "app_retail_store_order_concierge_catalogue_prompt",
        properties = mapOf(
            "fuel_method" to fuelAmount?.type?.toFuelEventValue(),
            "fuel_value" to fuelAmount?.value?.toString(),
            "payment_method" to currentWallet?.getPaymentMethod(),
            "is_full_tank" to isFullTank.toBooleanEventValue(),
            "available_wallet_balance" to fuelAmount?.balance?.toString(),
            "triggered_by" to trigger.getTrackingName(),
            "no_of_items_shown" to totalItemsShown,
            "store_name" to store.name,
            "station_id" to store.stationId,
            "has_discounts" to hasDiscounts,
            "has_recommendations_catalogue" to hasRecommendations,
            "is_less_intrusive" to isLessIntrusive,
            "from_quick_add_to_cart_prompt" to quickAddToCartTrigger?.trackingName,
            "items" to recommendedItemNames?.joinToString(),
            "from_specific_catalogue" to recommendedItemCatalogueNames?.joinToString(),
        ),
    )

    /**
     * trackingName is sent as "from_quick_add_to_cart_prompt" in PromptShopInCarCatalogue. When
     * the prompt is not reached from quick add to cart, the trigger is null and the property is
     * kept in the map with a null value rather than being left out. Changing these strings changes
     * the values reported for existing events.
     */
    enum class QuickAddToCartTriggerEnum(val trackingName: String) {
        // Each constant maps to a fixed lowercase snake_case value, for example ADD becomes "add".
        // Keep new constants in the same form.
        ADD("add"),
        VIEW_MORE("view_more"),
        ARROW_TAP("arrow_tap"),
    }

    /**
     * Event that is triggered when user loads the quick add to cart
     */
    data class ViewQuickAddToCart(
        private val store: Store?,
        private val items: List<StoreItem>,
    ) : StoreEvent(
        eventName = "app_retail_store_order_concierge_view_quick_add_to_cart_display",
        properties = mapOf(
            "triggered_by" to StoreTriggerEventEnum.SHOP_WHILE_FUELLING.getTrackingName(),
            "no_of_items_shown" to items.size,
            "store_name" to (store?.name ?: ""),
            "station_id" to (store?.stationId ?: ""),
            "items" to items.map { it.name }.joinToString(),
        ),
    )

    /**
     * Event that is triggered when user scrolls in the catalogue
     */
    data class ScrollShopInCarCatalogue(
        private val sessionTimeInSeconds: Long,
        private val store: Store?,
        private val trigger: StoreTriggerEventEnum,
        private val hasDiscounts: Boolean,
        private val hasRecommendations: Boolean,
        private val isLessIntrusive: Boolean,
    ) : StoreEvent(
        eventName = "app_retail_store_order_concierge_scroll",
        properties = mapOf(
            "triggered_by" to trigger.getTrackingName(),
            "session_time" to sessionTimeInSeconds,
            "store_name" to (store?.name ?: ""),
            "station_id" to (store?.stationId ?: ""),
            "has_discounts" to hasDiscounts,
            "has_recommendations_catalogue" to hasRecommendations,
            "is_less_intrusive" to isLessIntrusive,
        ),
    )

    /**
     * Event that is triggered when user loads the Full Tank Info bottom sheet
     */
    data class PromptFullTankInfo(
        private val store: Store?,
    ) : StoreEvent(
        eventName = "app_retail_store_order_concierge_fulltank_info_prompt",
        properties = mapOf(
            "store_name" to (store?.name ?: ""),
            "station_id" to (store?.stationId ?: ""),
        ),
    )

    /**
     * Event that is triggered when user loads the Waiting Area selection bottom sheet
     */
    data class PromptSelectWaitingArea(
        private val store: Store,
    ) : StoreEvent(
        eventName = "app_retail_store_order_concierge_waiting_area_prompt",
        properties = mapOf(
            "store_name" to (store.name ?: ""),
            "station_id" to (store.stationId ?: ""),
        ),
    )

    /**
     * Event that is triggered when user submits their waiting area preference
     */
    data class SelectWaitingArea(
        private val waitingArea: WaitingArea,
        private val store: Store?,
    ) : StoreEvent(
        eventName = "app_retail_store_order_concierge_waiting_area_submit",
        properties = mapOf(
            "waiting_area" to (waitingArea.name ?: ""),
            "store_name" to (store?.name ?: ""),
            "station_id" to (store?.stationId ?: ""),
        ),
    )

    /**
     * Event that is triggered when user loads the Vehicle Number Input bottom sheet
     */
    data class PromptVehicleNumberInput(
        private val store: Store?,
    ) : StoreEvent(
        eventName = "app_retail_store_order_concierge_vehicle_details_prompt",
        properties = mapOf(
            "store_name" to (store?.name ?: ""),
            "station_id" to (store?.stationId ?: ""),
        ),
    )

    /**
     * Event that is triggered when user enters and submits their vehicle number
     */
    data class SubmitVehicleNumberInput(
        private val vehicleNumber: String,
        private val sessionTimeInSeconds: Long,
        private val store: Store?,
        private val trigger: StoreTriggerEventEnum,
    ) : StoreEvent(
        eventName = "app_retail_store_order_concierge_vehicle_details_submit",
        properties = mapOf(
            "vehicle_number" to vehicleNumber,
            "session_time" to sessionTimeInSeconds,
            "triggered_by" to trigger.getTrackingName(),
            "store_name" to (store?.name ?: ""),
            "station_id" to (store?.stationId ?: ""),
        ),
    )

    /**
     * Event that is triggered when user loads the Submit Order bottom sheet
     */
    data class PromptShopInCarCheckout(
        private val sessionTimeInSeconds: Long,
        private val store: Store?,
        private val trigger: StoreTriggerEventEnum,
        private val hasDiscounts: Boolean = false,
        private val isLessIntrusive: Boolean,
    ) : StoreEvent(
        eventName = "app_retail_store_order_concierge_checkout_prompt",
        properties = mapOf(
            "triggered_by" to trigger.getTrackingName(),
            "session_time" to sessionTimeInSeconds,
            "store_name" to (store?.name ?: ""),
            "station_id" to (store?.stationId ?: ""),
            "has_discounts" to hasDiscounts,
            "is_less_intrusive" to isLessIntrusive,
        ),
    )

    /**
     * Event that is triggered when user submits their order
     */
    data class SubmitShopInCarOrder(
        private val sessionTimeInSeconds: Long,
        private val vehicleNumber: String,
        private val totalCartItems: Int,
        private val totalCartAmount: BigDecimal,
        private val plasticBagPreference: PlasticBagPreference,
        private val hasPlasticBag: Boolean,
        private val store: Store?,
        private val trigger: StoreTriggerEventEnum,
    ) : StoreEvent(
        eventName = "app_retail_store_order_concierge_order_submit",
        properties = mapOf(
            "session_time" to sessionTimeInSeconds,
            "vehicle_number" to vehicleNumber,
            "no_of_items" to totalCartItems,
            "order_value" to totalCartAmount,
            "fulfilment_type" to "deliver_to_car",
            "triggered_by" to trigger.getTrackingName(),
            "store_name" to (store?.name ?: ""),
            "station_id" to (store?.stationId ?: ""),
            "plastic_preference" to plasticBagPreference.value,
            "has_plastic_bag" to hasPlasticBag.toBooleanEventValue(),
        ),
    )

    /**
     * Event that is triggered when user adds an item to or removes an item from the cart
     */
    data class UpdateItemInCart(
        private val isAdd: Boolean,
        private val item: StoreItem,
        private val store: Store?,
        private val trigger: StoreTriggerEventEnum,
        private val discountType: DiscountType?,
        private val catalogueName: String,
        private val isLessIntrusive: Boolean,
    ) : StoreEvent(
        eventName = when (isAdd) {
            // A single UpdateItemInCart class covers both directions. isAdd = true reports the
            // add-item name, and false reports the remove-item name. All other properties are the
            // same for both, so an add and a remove of the same item differ only in the event
            // name.
            true -> "app_retail_store_order_concierge_adds_cart_item"
            else -> "app_retail_store_order_concierge_remove_cart_item"
        },
        properties = mapOf(
            "item_id" to item.itemId,
            "item_name" to item.name,
            "triggered_by" to trigger.getTrackingName(),
            "store_name" to (store?.name ?: ""),
            "station_id" to (store?.stationId ?: ""),
            "has_discounts" to (discountType != null),
            "discount_type" to (discountType ?: "not_applicable"),
            "catalogue_name" to catalogueName,
            "is_less_intrusive" to isLessIntrusive,
        ),
    )

    /**
     * Event that is triggered when user clicks on the "mark as received" button
     */
    data class MarkOrderAsReceived(
        private val orderId: String,
        private val sessionTimeInSeconds: Long,
        private val stationId: String,
        private val storeName: String,
    ) : StoreEvent(
        eventName = "app_retail_store_order_concierge_mark_as_received",
        properties = mapOf(
            "order_id" to orderId,
            "session_time" to sessionTimeInSeconds,
            "station_id" to stationId,
            "store_name" to storeName,
        ),
    )

    /**
     * Event that is triggered when user views the details of an order
     */
    data class ViewOrderDetails(
        private val orderId: String?,
    ) : StoreEvent(
        eventName = "app_retail_store_order_concierge_view_details",
        properties = mapOf(
            "order_id" to (orderId ?: ""),
        ),
    )

    /**
     * Event that is triggered when user confirms whether they are a passenger in the
     * Refuelling Warning Prompt dialog
     */
    data class AcknowledgeRefuellingWarningPrompt(
        private val stationId: String?,
        private val storeName: String?,
        private val isPassenger: Boolean,
    ) : StoreEvent(
        eventName = "app_retail_store_order_concierge_confirm_passenger",
        properties = mapOf(
            "station_id" to (stationId ?: ""),
            "store_name" to (storeName ?: ""),
            "is_a_passenger" to isPassenger,
        ),
    )

    /**
     * Event that is triggered when user displays the "How it works" page
     */
    data class PromptShopInCarHowItWorks(
        private val sessionTimeInSeconds: Long,
        private val store: Store?,
        private val trigger: StoreTriggerEventEnum,
    ) : StoreEvent(
        eventName = "app_retail_store_order_concierge_how_it_works_view",
        properties = mapOf(
            "triggered_by" to trigger.getTrackingName(),
            "session_time" to sessionTimeInSeconds,
            "store_name" to (store?.name ?: ""),
            "station_id" to (store?.stationId ?: ""),
        ),
    )

    /**
     * Event that is triggered when user does not complete the catalogue
     */
    data class SkipShopInCarCatalogue(
        private val sessionTimeInSeconds: Long,
        private val store: Store?,
        private val isLessIntrusive: Boolean,
    ) : StoreEvent(
        eventName = "app_retail_store_order_concierge_catalogue_skip",
        properties = mapOf(
            "triggered_by" to "fuel_purchase",
            "session_time" to sessionTimeInSeconds,
            "source" to "catalogue_page",
            "store_name" to (store?.name ?: ""),
            "station_id" to (store?.stationId ?: ""),
            "is_less_intrusive" to isLessIntrusive,
        ),
    )

    /**
     * Event that is triggered when user does not complete the merchant select screen
     */
    data class SkipShopInCarStoreSelect(
        private val sessionTimeInSeconds: Long,
        private val storeList: List<Store>,
        private val isLessIntrusive: Boolean,
    ) : StoreEvent(
        eventName = "app_retail_store_order_concierge_catalogue_skip",
        properties = mapOf(
            "triggered_by" to "fuel_purchase",
            "session_time" to sessionTimeInSeconds,
            "source" to "merchant_selection_page",
            "store_name" to storeList.map { it.name }.joinToString(),
            // station of the first store that has one
            "station_id" to (storeList.find { !it.stationId.isNullOrEmpty() }?.stationId ?: ""),
            "is_less_intrusive" to isLessIntrusive,
        ),
    )

    /**
     * Event that is triggered when user checks out from Shop In Car while fuelling
     */
    data class CheckoutShopInCarWhileFuelling(
        private val sessionTimeInSeconds: Long,
        private val isFullTank: Boolean,
        private val isFuelAdjusted: Boolean,
        private val fuelAmount: FuelAmount,
        private val adjustedFuelAmount: FuelAmount,
        private val totalCartItems: Int,
        private val totalCartAmount: BigDecimal,
        private val plasticBagPreference: PlasticBagPreference,
        private val hasPlasticBag: Boolean,
        private val store: Store?,
        private val vehicle: Vehicle,
        private val hasDiscounts: Boolean,
        private val isLessIntrusive: Boolean,
    ) : StoreEvent(
        eventName = "app_retail_store_order_concierge_checkout_submit",
        properties = mapOf(
            "session_time" to sessionTimeInSeconds,
            "is_full_tank" to isFullTank.toBooleanEventValue(),
            "is_fuel_amount_adjusted" to isFuelAdjusted.toBooleanEventValue(),
            "fuel_amount_before_adjustment" to fuelAmount.amount,
            "fuel_amount_after_adjustment" to adjustedFuelAmount.amount,
            "no_of_items" to totalCartItems,
            "order_value" to totalCartAmount,
            "fulfilment_type" to "deliver_to_car",
            "triggered_by" to "fuel_purchase",
            "store_name" to (store?.name ?: ""),
            "station_id" to (store?.stationId ?: ""),
            "plastic_preference" to plasticBagPreference.value,
            "has_plastic_bag" to hasPlasticBag.toBooleanEventValue(),
            "vehicle_plate_number" to vehicle.vehicleNumber,
            "vehicle_type" to (vehicle.vehicleType?.capitalizeFirst() ?: ""),
            "vehicle_colour" to (vehicle.vehicleColor?.type?.capitalizeFirst() ?: ""),
            "vehicle_brand" to vehicle.vehicleBrand,
            "has_discounts" to hasDiscounts,
            "is_less_intrusive" to isLessIntrusive,
        ),
    )

    /**
     * Event that is triggered when user checks out from Shop Only
     */
    data class CheckoutShopInCar(
        private val sessionTimeInSeconds: Long,
        private val totalCartItems: Int,
        private val totalCartAmount: BigDecimal,
        private val plasticBagPreference: PlasticBagPreference,
        private val hasPlasticBag: Boolean,
        private val store: Store?,
        private val vehicle: Vehicle,
        private val hasDiscounts: Boolean,
        private val isLessIntrusive: Boolean,
    ) : StoreEvent(
        eventName = "app_retail_store_order_concierge_checkout_submit",
        properties = mapOf(
            "session_time" to sessionTimeInSeconds,
            "no_of_items" to totalCartItems,
            "order_value" to totalCartAmount,
            "fulfilment_type" to "deliver_to_car",
            "triggered_by" to "shop_only",
            "store_name" to (store?.name ?: ""),
            "station_id" to (store?.stationId ?: ""),
            "plastic_preference" to plasticBagPreference.value,
            "has_plastic_bag" to hasPlasticBag.toBooleanEventValue(),
            "vehicle_plate_number" to vehicle.vehicleNumber,
            "vehicle_type" to (vehicle.vehicleType?.capitalizeFirst() ?: ""),
            "vehicle_colour" to (vehicle.vehicleColor?.type?.capitalizeFirst() ?: ""),
            "vehicle_brand" to vehicle.vehicleBrand,
            "has_discounts" to hasDiscounts,
            "is_less_intrusive" to isLessIntrusive,
        ),
    )

    /**
     * These extension functions live in the companion so the nested event classes can call them
     * inside their superclass constructor arguments. Those arguments are evaluated before the
     * event instance exists, so instance members cannot be used there.
     */
    companion object {

        /**
         * Converts [Wallet] into corresponding analytics value
         */
        fun Wallet.getPaymentMethod(): String {
            // The first matching branch wins. A wallet with more than one flag set is reported as
            // "Card" before "Smartpay", and "Smartpay" before "Setel wallet". A wallet with none
            // of the flags set gives an empty string, not null. When the wallet itself is null,
            // PromptShopInCarCatalogue reports "payment_method" as null instead.
            return when {
                // These capitalised, space-separated labels are the exact values sent as
                // "payment_method". Changing the casing or wording changes the reported values.
                isCard -> "Card"
                isSmartpay -> "Smartpay"
                isSetel -> "Setel wallet"
                else -> ""
            }
        }

        /**
         * Transforms the [StoreTriggerEventEnum] values to the corresponding
         * tracking name of the enum
         *
         * @return [String] the final tracking value
         */
        fun StoreTriggerEventEnum.getTrackingName(): String = when (this) {
            // This when has no else branch. A new StoreTriggerEventEnum constant must be given a
            // tracking name here, and it then affects every event that reports "triggered_by"
            // through this function.
            StoreTriggerEventEnum.SHOP_ONLY -> "shop_only"
            // "fuel_purchase" is also written out literally as "triggered_by" in
            // SkipShopInCarCatalogue, SkipShopInCarStoreSelect and CheckoutShopInCarWhileFuelling.
            // "shop_only" is written out literally in CheckoutShopInCar. If a value changes here,
            // update those literals too, or the same trigger will be reported under two names.
            // ViewQuickAddToCart always reports SHOP_WHILE_FUELLING through this mapping, so it
            // also sends "fuel_purchase".
            StoreTriggerEventEnum.SHOP_WHILE_FUELLING -> "fuel_purchase"
        }
    }
}
