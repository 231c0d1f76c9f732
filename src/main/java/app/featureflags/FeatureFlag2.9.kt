package app.featureflags

import com.alsaria.zap.model.launchdarkly.HighlandStationFuelPricing
import com.alsaria.zap.model.launchdarkly.MultilingualText
import com.alsaria.zap.model.launchdarkly.OneTapFuelVariableConfig
import com.alsaria.zap.model.launchdarkly.OneTapFuellingBannerSettings
import com.alsaria.zap.model.launchdarkly.PayInStoreOutageMessage
import com.alsaria.zap.model.launchdarkly.PetrolCreditCardUpsellSettings
import com.alsaria.zap.model.launchdarkly.ShopInCarContentCardSettings
import com.alsaria.zap.model.launchdarkly.StationFuelingBanner
import com.alsaria.zap.model.launchdarkly.StoreOrdersOutageSettings
import fuel.orders.PollingParameters

// Feature flag objects, each identified by its LaunchDarkly key and typed by the value it carries.
sealed class FeatureFlag<out T : Any>(
    private val keyName: String
) {

    /**
     * Each object's type argument states the value shape this flag is expected to carry. Boolean
     * flags are simple on/off switches. If the remote value's shape changes, the type argument has
     * to change with it, or the value will not fit the declared type.
     */
    data object APP_ACCOUNT_ACCOUNT_DELETION_ENABLED : FeatureFlag<Boolean>(
        keyName = "app_account_account_deletion_enabled"
    )

    data object APP_RETAIL_FUEL_ORDER_ONE_TAP_BANNER : FeatureFlag<OneTapFuellingBannerSettings>(
        keyName = "app_retail_fuel_order_one_tap_banner"
    )

    data object APP_RETAIL_FUEL_ORDER_ONE_TAP_REFUEL_ENABLED : FeatureFlag<OneTapFuelVariableConfig>(
        keyName = "app_retail_fuel_order_one_tap_refuel_enabled"
    )

    /**
     * The value is a plain Int. It carries no unit in the type, so any code reading it has to
     * agree on what the number means.
     */
    data object APP_RETAIL_FUEL_ORDER_ONE_TAP_SLIDER_TIMER : FeatureFlag<Int>(
        keyName = "app_retail_fuel_order_one_tap_slider_timer"
    )

    data object APP_RETAIL_FUEL_ORDER_POLLING : FeatureFlag<Boolean>(
        keyName = "app_retail_fuel_order_polling"
    )

    /**
     * The value is read as a structured PollingParameters object rather than a plain switch. It is
     * a separate flag from APP_RETAIL_FUEL_ORDER_POLLING, so polling can be turned on or off
     * without touching these parameters.
     */
    data object APP_RETAIL_FUEL_ORDER_POLLING_PARAMETERS : FeatureFlag<PollingParameters>(
        keyName = "app_retail_fuel_order_polling_parameters"
    )

    data object APP_RETAIL_FUEL_ORDER_PURCHASE_BY_VOLUME : FeatureFlag<Boolean>(
        keyName = "app_retail_fuel_order_purchase_by_volume"
    )

    /**
     * The value is a String rather than an on/off switch, so code reading it gets text, not a
     * Boolean.
     */
    data object APP_RETAIL_FUEL_ORDER_RECEIPT_VERIFY_EMAIL_NOTIFICATION : FeatureFlag<String>(
        keyName = "app_retail_fuel_order_receipt_verify_email_notification"
    )

    data object APP_RETAIL_FUEL_ORDER_USER_LOCATION_UPDATE : FeatureFlag<Boolean>(
        keyName = "app_retail_fuel_order_user_location_update"
    )

    data object APP_RETAIL_FUEL_SUCCESS_ENABLE_PCC_UPSELL : FeatureFlag<PetrolCreditCardUpsellSettings>(
        keyName = "app_retail_fuel_success_enable_pcc_upsell"
    )

    data object APP_RETAIL_STATION_ENABLE_HIGHLAND_STATION_PRICING : FeatureFlag<HighlandStationFuelPricing>(
        keyName = "app_retail_station_enable_highland_station_pricing"
    )

    /**
     * The key spells "fuelling" with two Ls, unlike the object name. Only the key has to match the
     * remote flag, so keep its spelling as is.
     */
    data object APP_RETAIL_STATION_FUELING_OPERATING_HOURS : FeatureFlag<Boolean>(
        keyName = "app_retail_station_fuelling_operating_hours"
    )

    data object APP_RETAIL_STATION_HIDE_AFTER_HOURS_REFUELING_BANNER : FeatureFlag<StationFuelingBanner>(
        keyName = "app_retail_station_hide_after_hours_refueling_banner"
    )

    data object APP_RETAIL_STATION_SHOW_EV_CHARGING : FeatureFlag<Boolean>(
        keyName = "app_retail_station_show_ev_charging"
    )

    data object APP_RETAIL_STATION_SHOW_SEND_PARCEL : FeatureFlag<Boolean>(
        keyName = "app_retail_station_show_send_parcel"
    )

    data object APP_RETAIL_STORE_CONCIERGE_SUPPORTS_RECOMMENDATIONS : FeatureFlag<Boolean>(
        keyName = "app_retail_store_concierge_supports_recommendations"
    )

    data object APP_RETAIL_STORE_CONCIERGE_SUPPORT_DISCOUNTS : FeatureFlag<Boolean>(
        keyName = "app_retail_store_concierge_support_discounts"
    )

    data object APP_RETAIL_STORE_ORDERS_OUTAGE : FeatureFlag<StoreOrdersOutageSettings>(
        keyName = "app_retail_store_orders_outage"
    )

    data object APP_RETAIL_STORE_ORDER_CONCIERGE_CARDTERUS_QSR_EXCEPTION : FeatureFlag<Boolean>(
        keyName = "app_retail_store_order_concierge_cardterus_qsr_exception"
    )

    data object APP_RETAIL_STORE_ORDER_CONCIERGE_GAS_CATALOGUE_TEXT : FeatureFlag<MultilingualText>(
        keyName = "app_retail_store_order_concierge_gas_catalogue_text"
    )

    data object APP_RETAIL_STORE_ORDER_CONCIERGE_GENERIC_CONTENT_CARD : FeatureFlag<ShopInCarContentCardSettings>(
        keyName = "app_retail_store_order_concierge_generic_content_card"
    )

    /**
     * The value is a plain Int, not a Boolean, despite the switch-like name.
     */
    data object APP_RETAIL_STORE_ORDER_CONCIERGE_MARK_AS_RECEIVED : FeatureFlag<Int>(
        keyName = "app_retail_store_order_concierge_mark_as_received"
    )

    data object APP_RETAIL_STORE_ORDER_CONCIERGE_NEW_VEHICLES_FLOW : FeatureFlag<Boolean>(
        keyName = "app_retail_store_order_concierge_new_vehicles_flow"
    )

    data object APP_RETAIL_STORE_ORDER_CONCIERGE_OPTIONAL_PACKAGING : FeatureFlag<Boolean>(
        keyName = "app_retail_store_order_concierge_optional_packaging"
    )

    /**
     * This key has no "order_" segment, unlike the object name and its neighbouring concierge
     * keys. Copying the object name into the key would point it at a different flag.
     */
    data object APP_RETAIL_STORE_ORDER_CONCIERGE_SHOPPING_CARD_CONTENT_IMAGE : FeatureFlag<String>(
        keyName = "app_retail_store_concierge_shopping_card_content_image"
    )

    data object APP_RETAIL_STORE_ORDER_CONCIERGE_SHOP_ONLY : FeatureFlag<Boolean>(
        keyName = "app_retail_store_order_concierge_shop_only"
    )

    data object APP_RETAIL_STORE_ORDER_CONCIERGE_SHOP_ONLY_PARKING_TEXT : FeatureFlag<MultilingualText>(
        keyName = "app_retail_store_order_concierge_shop_only_parking_text"
    )

    data object APP_RETAIL_STORE_ORDER_CONCIERGE_SUPPORT_CARDTERUS : FeatureFlag<Boolean>(
        keyName = "app_retail_store_order_concierge_support_cardterus"
    )

    data object APP_RETAIL_STORE_ORDER_CONCIERGE_SUPPORT_CIRCLE : FeatureFlag<Boolean>(
        keyName = "app_retail_store_order_concierge_support_circle"
    )

    data object APP_RETAIL_STORE_ORDER_CONCIERGE_WHILE_FUELLING : FeatureFlag<Boolean>(
        keyName = "app_retail_store_order_concierge_while_fuelling"
    )

    data object APP_RETAIL_STORE_ORDER_LESS_INTRUSIVE_PROMPT : FeatureFlag<Boolean>(
        keyName = "app_retail_store_order_less_intrusive_prompt"
    )

    data object APP_RETAIL_STORE_ORDER_PAY_OUTAGE_TEXT : FeatureFlag<PayInStoreOutageMessage>(
        keyName = "app_retail_store_order_pay_outage_text"
    )

    /**
     * The key string differs from this object's name. Lookups go by the key, so it must stay
     * exactly as written even if the object is renamed.
     */
    data object APP_RETAIL_STORE_ORDER_PLAY_BRAND_TUNE : FeatureFlag<Boolean>(
        keyName = "app_retail_store_order_play_setel_tune"
    )

}
