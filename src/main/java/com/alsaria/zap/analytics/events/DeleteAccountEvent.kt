/*
 * Describes the analytics events of the account-deletion flow as a sealed hierarchy in which each
 * subclass fixes one event name. Only the reason submission carries a property; the other steps
 * are data objects with empty maps. All of them pass trackBraze as false, so isEnabled is false
 * throughout.
 */
package com.alsaria.zap.analytics.events

import analytics.api.NamedProperties

sealed class DeleteAccountEvent(
    override val name: String,
    override val properties: Map<String, Any> = emptyMap(),
    private val trackBraze: Boolean = false,
) : NamedProperties {

    /**
     * Computed from trackBraze on each access rather than stored as its own value.
     */
    override val isEnabled: Boolean
        get() = trackBraze

    companion object

    /**
     * Each data object is a single shared instance, so every view of this screen reuses the same
     * event object.
     */
    data object AccountDeletionView : DeleteAccountEvent(
        name = "app_account_account_deletion_view",
        properties = emptyMap(),
        // Braze
        trackBraze = false,
    )

    /**
     * Unlike its siblings this is a plain class, so equality is by identity, and reason is not
     * kept as a property. Its only use is to fill the reason entry of the map.
     */
    class AccountDeletionReasonSubmitEvent(
        reason: String,
    ) : DeleteAccountEvent(
        name = "app_account_account_deletion_reason_submit",
        properties = mapOf(
            "reason" to reason,
        ),
        // Braze
        trackBraze = false,
    )

    data object AccountDeletionEffectsConfirm : DeleteAccountEvent(
        name = "app_account_account_deletion_effects_confirm",
        properties = emptyMap(),
        // Braze
        trackBraze = false,
    )

    data object AccountDeletionEmailSubmit : DeleteAccountEvent(
        name = "app_account_account_deletion_email_submit",
        properties = emptyMap(),
        // Braze
        trackBraze = false,
    )

    data object AccountDeletionRequestConfirm : DeleteAccountEvent(
        name = "app_account_account_deletion_request_confirm",
        properties = emptyMap(),
        // Braze
        trackBraze = false,
    )

    data object AccountDeletionRequestBack : DeleteAccountEvent(
        name = "app_account_account_deletion_request_back",
        properties = emptyMap(),
        // Braze
        trackBraze = false,
    )

    data object AccountDeletionForfeitWithdrawal : DeleteAccountEvent(
        name = "app_account_account_deletion_forfeit_withdrawal",
        properties = emptyMap(),
        // Braze
        trackBraze = false,
    )

    data object AccountDeletionBankDetailsSubmit : DeleteAccountEvent(
        name = "app_account_account_deletion_bank_details_submit",
        properties = emptyMap(),
        // Braze
        trackBraze = false,
    )
}
