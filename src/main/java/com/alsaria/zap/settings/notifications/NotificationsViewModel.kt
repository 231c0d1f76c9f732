/*
 * Backs the notification settings screen and starts an account load as soon as it is created.
 * Screens read `accountFlow` and `enabledFlow`, which come from the repository's account stream
 * with null accounts skipped. Each change to a subscription or attribute turns loading on, calls
 * the repository, reports the action and its outcome to analytics, sends failures to
 * `handleError`, and turns loading off.
 */
package com.alsaria.zap.settings.notifications

import app.model.Account
import com.alsaria.zap.analytics.AnalyticManager
import androidx.lifecycle.viewModelScope
import base.BaseViewModel
import com.alsaria.zap.analytics.EventParam
import com.alsaria.zap.analytics.EventValue
import com.alsaria.zap.manager.WorkSyncScheduler
import com.alsaria.zap.model.Either
import com.alsaria.zap.repo.AccountRepository
import com.alsaria.zap.utils.toBooleanEventValue
import com.alsaria.zap.utils.BooleanEventType
import com.alsaria.zap.utils.isValue
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch

@HiltViewModel
class NotificationsViewModel @Inject constructor(
    private val accountRepo: AccountRepository,
    private val analyticManager: AnalyticManager,
    private val workerManager: WorkSyncScheduler
) : BaseViewModel() {

    init {
        // Because `accountFlow` drops nulls, collectors see nothing until the repository emits a
        // non-null account.
        viewModelScope.launch {
            accountRepo.loadAccount()
        }
    }

    val accountFlow: Flow<Account> = accountRepo.observeAccount().filterNotNull()

    /**
     * True only when both notifications and push are enabled on the account.
     */
    val enabledFlow: Flow<Boolean> = NotificationsEnabledFlow(accountFlow)

    private fun trackNotificationEvent(
        notificationEvent: NotificationEvent,
        isEnabling: Boolean,
        isSuccessful: Boolean
    ) {
        // Enabling that succeeds is reported as ENABLE with the success value of the
        // SUCCESS_FAILURE pair.
        val action = if (isEnabling) EventValue.ENABLE else EventValue.DISABLE
        val status = isSuccessful.toBooleanEventValue(BooleanEventType.SUCCESS_FAILURE)
        analyticManager.trackEventModel(
            notificationEvent.eventName(),
            mapOf(
                EventParam.ACTION to action,
                EventParam.STATUS to status,
            )
        )
    }

    fun runWorkers() {
        workerManager.enqueueUserAttributesSync()
    }

    fun isNotificationsEnabled(): Boolean {
        // Reads the current state snapshot and checks only notifications, not push. A null account
        // gives false.
        return accountRepo.accountState().value?.hasNotificationsEnabled() ?: false
    }

    fun refreshAccount() {
        viewModelScope.launch {
            when (val result = accountRepo.fetchAccount()) {
                is Either.Value -> {
                    // Failures go to `handleError` with no loading toggle, unlike the update
                    // methods.
                    accountRepo.handleAccountRefreshed()
                }

                is Either.Failure -> {
                    handleError(result.error)
                }
            }
        }
    }

    fun setAllSubscriptions(toSubscribe: Boolean) {
        viewModelScope.launch {
            // Loading is cleared after both outcomes, and the event is tracked whether or not the
            // call succeeded.
            setLoading(true)
            val result = accountRepo.updateAllSubscriptions(toSubscribe)
            trackNotificationEvent(NotificationEvent.Global.ALL, toSubscribe, result.isValue)
            if (result is Either.Failure) {
                handleError(result.error)
            }
            setLoading(false)
        }
    }

    fun setNotificationAttribute(notificationEvent: NotificationEvent, attributeValue: Boolean) {
        viewModelScope.launch {
            setLoading(true)
            // Sends a one-entry map from the event's attribute key to the requested value.
            val result = accountRepo.updateNotificationAttributes(hashMapOf(notificationEvent.attributeKey() to attributeValue))
            trackNotificationEvent(notificationEvent, attributeValue, result.isValue)
            if (result is Either.Failure) {
                handleError(result.error)
            }
            setLoading(false)
        }
    }

    private class NotificationsEnabledFlow(
        private val flow: Flow<Account>
    ) : Flow<Boolean> {
        override suspend fun collect(collector: FlowCollector<Boolean>) {
            // Emits one Boolean per account without removing duplicates; notifications on with
            // push off emits false.
            flow.collect { collector.emit(it.hasNotificationsEnabled() && it.hasPushEnabled()) }
        }
    }
}
