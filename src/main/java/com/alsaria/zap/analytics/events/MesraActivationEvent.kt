/*
 * Models the Mesra activation analytics events, where each subclass fixes an event name and a
 * property map built from its arguments. Apart from ShowActivationPage, every event uses the name
 * mesra_activation_state and is told apart by its state value: start, complete or error. isEnabled
 * returns trackBraze, which no subclass sets, so it is false for every event here.
 */
package com.alsaria.zap.analytics.events

import analytics.api.NamedProperties
import com.alsaria.zap.analytics.EventValue
import com.alsaria.zap.model.errors.DomainError
import my.setel.client.model.loyalty.FailedActivationReasonEnum

sealed class MesraActivationEvent(
    override val name: String,
    override val properties: Map<String, Any?> = emptyMap(),
    private val trackBraze: Boolean = false
) : NamedProperties {
    override val isEnabled: Boolean
        get() = trackBraze

    /**
     * source goes into the map as the EventValue object itself, with no conversion to a string.
     */
    data class ShowActivationPage(val source: EventValue) : MesraActivationEvent(
        name = "mesra_activation_start",
        properties = mapOf("source" to source)
    )

    data object StartActivation : MesraActivationEvent(
        name = "mesra_activation_state",
        properties = mapOf("state" to "start")
    )

    data object ActivationCompleted : MesraActivationEvent(
        name = "mesra_activation_state",
        properties = mapOf("state" to "complete")
    )

    data class ActivationFailedWithDomainError(val domainError: DomainError) : MesraActivationEvent(
        name = "mesra_activation_state",
        properties = mapOf(
            "state" to "error",
            "http_code" to domainError.errorCode,
            "http_error_message" to domainError.errorMessage,
        )
    )

    /**
     * A failure given as a reason enum is sent with http_code fixed to "200" and the enum's value
     * as the message, so it has the same keys as ActivationFailedWithDomainError.
     */
    data class ActivationFailedWithReasonEnum(
        val failedActivationReasonEnum: FailedActivationReasonEnum
    ) : MesraActivationEvent(
        name = "mesra_activation_state",
        properties = mapOf(
            "state" to "error",
            "http_code" to "200",
            "http_error_message" to failedActivationReasonEnum.value,
        )
    )

    companion object
}
