/*
 * Defines the loyalty analytics events as a sealed hierarchy of NamedProperties. Each subclass
 * fixes its event name and builds its property map from its constructor arguments once, when it is
 * created. isEnabled exposes the private trackBraze flag, which defaults to false, so only
 * MesraAddToGoogleWalletSuccess reports true. The three switch-card events share one event name
 * and differ only by their "state" property.
 */
package com.alsaria.zap.analytics.events

import analytics.api.NamedProperties
import com.alsaria.zap.model.errors.DomainError

sealed class LoyaltyEvent(
    override val name: String,
    override val properties: Map<String, Any?> = emptyMap(),
    private val trackBraze: Boolean = false
) : NamedProperties {
    /**
     * trackBraze is a constructor val, so this value is fixed for each instance.
     */
    override val isEnabled: Boolean
        get() = trackBraze

    data class ViewRewardsPage(
        val userId: String?
    ) : LoyaltyEvent(
        name = "app_loyalty_rewards_page_viewed",
        properties = mapOf(
            "user_id" to userId,
            "device_type" to "mobile"
        )
    )

    data class BarcodeClicked(
        val userId: String?
    ) : LoyaltyEvent(
        name = "app_loyalty_scan_barcode_mesra_points_clicked",
        properties = mapOf(
            "user_id" to userId,
        )
    )

    data class FeatureCardClicked(
        val userId: String?,
        val featureCardName: String
    ) : LoyaltyEvent(
        name = "app_loyalty_feature_cards_highlight_clicked",
        properties = mapOf(
            "user_id" to userId,
            "feature_card_name" to featureCardName
        )
    )

    data class MesraPointsHistoryClicked(
        val userId: String?
    ) : LoyaltyEvent(
        name = "app_loyalty_rewards_page_mesra_points_history_clicked",
        properties = mapOf(
            "user_id" to userId,
        )
    )

    /**
     * No properties are passed, so this event carries the empty default map.
     */
    data object MesraClickAddToGoogleWallet : LoyaltyEvent(
        name = "app_loyalty_card_click_add_to_google_wallet",
    )

    data class MesraAddToGoogleWalletSuccess(val cardNumber: String) : LoyaltyEvent(
        name = "app_loyalty_card_add_to_google_wallet_success",
        properties = mapOf(
            "card_number" to cardNumber
        ),
        trackBraze = true
    )

    data object SwitchCardStart : LoyaltyEvent(
        name = "app_loyalty_card_switch_physical_state",
        properties = mapOf("state" to "start")
    )

    /**
     * This is a plain class rather than a data class, so two instances built with the same
     * argument are not equal, and httpCode is kept only inside the map.
     */
    class SwitchCardSuccess(httpCode: String) : LoyaltyEvent(
        name = "app_loyalty_card_switch_physical_state",
        properties = mapOf(
            "state" to "success",
            "http_code" to httpCode
        )
    )

    /**
     * errorCode and errorMessage are copied into the map at construction, so later changes to the
     * error do not reach the event.
     */
    class SwitchCardFailed(domainError: DomainError) : LoyaltyEvent(
        name = "app_loyalty_card_switch_physical_state",
        properties = mapOf(
            "state" to "fail",
            "http_code" to domainError.errorCode,
            "http_error_message" to domainError.errorMessage,
        )
    )

    /**
     * The state comes from whether domainError is null. MesraAddSubmit() gives "success", with
     * http_code and http_error_message present as null values. Passing an error gives "fail" with
     * that error's code and message.
     */
    data class MesraAddSubmit constructor(
        val domainError: DomainError? = null
    ) : LoyaltyEvent(
        name = "mesra_add_submit",
        properties = mapOf(
            "state" to if (domainError == null) "success" else "fail",
            "http_code" to domainError?.errorCode,
            "http_error_message" to domainError?.errorMessage,
        )
    )

    companion object
}
