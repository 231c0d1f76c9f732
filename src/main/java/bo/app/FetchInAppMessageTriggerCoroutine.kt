/*
 * Builds a trigger event from the trigger id and message extras, and passes it to the callback
 * only when one is built.
 */
package bo.app

import com.braze.models.inappmessage.InAppMessageBase

internal class FetchInAppMessageTriggerCoroutine(
    val triggerId: String,
    val inAppMessage: InAppMessageBase,
    val callback: TriggerEventCallback,
) {
    suspend operator fun invoke() {
        val triggerEvent = BrazeEvent.fromTriggerData(TriggerEventData(triggerId, inAppMessage.messageExtras))

        triggerEvent?.let { callback.onEvent(it) }
    }
}
