/*
 * Backs the notification settings screen: creating it asks the repository to refresh account
 * settings, and it exposes the repository's account stream plus a Boolean derived from it. Each
 * toggle method launches in viewModelScope and brackets the repository call with setLoading(true)
 * and setLoading(false). In between it records an analytics event with the action and the result,
 * then passes any Either.Failure error to handleError.
 */
package app.settings.notifications

import androidx.lifecycle.viewModelScope
import base.BaseViewModel
import app.model.Account
import com.alsaria.zap.analytics.AnalyticManager
import com.alsaria.zap.analytics.EventParam
import com.alsaria.zap.analytics.EventValue
import com.alsaria.zap.manager.WorkSyncScheduler
import com.alsaria.zap.model.Either
import com.alsaria.zap.repo.AccountRepository
import com.alsaria.zap.utils.BooleanEventType
import com.alsaria.zap.utils.isSuccessful
import com.alsaria.zap.utils.toBooleanEventValue
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch

class NotificationSettingsViewModel @Inject constructor(
    private val accountRepo: AccountRepository,
    private val analyticManager: AnalyticManager,
    private val workerManager: WorkSyncScheduler,
) : BaseViewModel() {
    init {
        viewModelScope.launch {
            accountRepo.refreshAccountSettings()
        }
    }

    /**
     * filterNotNull drops null emissions and distinctUntilChanged drops consecutive equal
     * accounts, so collectors see each new account state once.
     */
    val accountState: Flow<Account> =
        accountRepo.badgeFlow
            .filterNotNull()
            .distinctUntilChanged()

    /**
     * For example, emailVerified true and emailSubscriptionStatus false yields false.
     */
    val notificationsEnabled: Flow<Boolean> = accountState.enabledStateFlow

    private fun trackToggle(
        notificationEvent: ReachNotificationKey,
        isEnabling: Boolean,
        isSuccessful: Boolean,
    ) {
        // ACTION is ENABLE when isEnabling is true and DISABLE otherwise; STATUS is the success
        // flag converted with the SUCCESS_FAILURE type.
        analyticManager.trackEvent(
            eventName = notificationEvent.eventName,
            properties = mapOf(
                EventParam.ACTION to if (isEnabling) EventValue.ENABLE else EventValue.DISABLE,
                EventParam.STATUS to isSuccessful.toBooleanEventValue(BooleanEventType.SUCCESS_FAILURE),
            ),
        )
    }

    fun reschedule() {
        workerManager.enqueueUserAttributesSync()
    }

    fun refreshAccount() {
        viewModelScope.launch {
            // Settings are refreshed only after a successful fetch (Either.Value); a Failure goes
            // to handleError instead.
            accountRepo.fetchAccount().also {
                if (it is Either.Value) {
                    accountRepo.refreshAccountSettings()
                }

                if (it is Either.Failure) handleError(it.error)
            }
        }
    }

    fun updateSubscription(toSubscribe: Boolean) {
        viewModelScope.launch {
            setLoading(true)

            // The analytics event is recorded whether the call succeeded or failed, before the
            // error is handled.
            accountRepo.subscribeCommunicationEmail(toSubscribe).also {
                trackToggle(
                    ReachNotificationKey.EmailMarketing,
                    toSubscribe,
                    it.isSuccessful(),
                )
                if (it is Either.Failure) handleError(it.error)
            }

            setLoading(false)
        }
    }

    fun updateEvent(
        notificationEvent: ReachNotificationKey,
        attributeValue: Boolean,
    ) {
        viewModelScope.launch {
            setLoading(true)

            // The map has a single entry keyed by the event's attributeKey, so each call changes
            // only that one attribute.
            hashMapOf<String, Any>(notificationEvent.attributeKey to attributeValue).let {
                accountRepo.setUserAttributes(it).also { either ->
                    trackToggle(notificationEvent, attributeValue, either.isSuccessful())
                    if (either is Either.Failure) handleError(either.error)
                }
            }

            setLoading(false)
        }
    }
}

/**
 * Emits true only when the email is both verified and subscribed.
 */
private val Flow<Account>.enabledStateFlow: Flow<Boolean>
    get() =
        object : Flow<Boolean> {
            // Maps each upstream account to one Boolean; two different accounts with the same
            // flags still emit the same value twice.
            override suspend fun collect(collector: FlowCollector<Boolean>) {
                this@enabledStateFlow.collect { badge ->
                    run {
                        collector.emit(
                            with(badge) {
                                emailVerified && emailSubscriptionStatus
                            }
                        )
                    }
                }
            }
        }
