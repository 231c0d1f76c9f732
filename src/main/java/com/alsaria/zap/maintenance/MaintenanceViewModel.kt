/*
 * Builds the maintenance screen state by combining the repository's maintenance state with two
 * outage feature flags. From these it picks a localized title and description and decides whether
 * the maintenance is over. Separately, the init block follows the account badge state through
 * `AccountCompletionFlow`, which fills in the chat visitor info from the account when it is
 * missing and records the result in `hasAccount`. `uiState` is a cold flow, so nothing is computed
 * until the screen collects it.
 */
package com.alsaria.zap.maintenance

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import base.BaseViewModel
import app.support.chat.ZendeskChatManager
import com.alsaria.zap.manager.FeatureManager
import com.alsaria.zap.model.launchdarkly.AppOutageSetting
import com.alsaria.zap.repo.AccountRepository
import com.alsaria.zap.utils.locale.AppLanguage
import com.alsaria.zap.utils.locale.getLocalizedText
import com.alsaria.zap.utils.savedStateValue
import app.featureflags.FeatureFlag
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import app.model.Account
import repository.MaintenanceRepository

class MaintenanceViewModel @Inject constructor(
    maintenanceRepo: MaintenanceRepository,
    featureManager: FeatureManager,
    private val accountRepo: AccountRepository,
    val zendeskChatManager: ZendeskChatManager,
    handle: SavedStateHandle,
) : BaseViewModel() {

    /**
     * False until the first account emission, then holds the latest result from
     * `AccountCompletionFlow`.
     */
    var hasAccount = false
        private set

    private val appLanguage: AppLanguage by handle.savedStateValue()

    /**
     * Collection runs for the lifetime of `viewModelScope`, so visitor info can be set even while
     * nobody observes `uiState`.
     */
    init {
        accountRepo.badgeState
            .let { AccountCompletionFlow(it, this) }
            .onEach { hasAccount = it }
            .launchIn(viewModelScope)
    }

    /**
     * `combine` emits only after all three sources have produced a value. `filterNotNull` drops
     * null flag values, and `distinctUntilChanged` skips repeated settings.
     */
    val uiState: Flow<UiState> = combine(
        maintenanceRepo.observeState(),
        featureManager
            .observeValue(FeatureFlag.TotalOutage, AppOutageSetting(), AppOutageSetting::class.java)
            .filterNotNull()
            .distinctUntilChanged(),
        featureManager
            .observeValue(FeatureFlag.APP_LOGIN_REGISTRATION_OUTAGE, AppOutageSetting(), AppOutageSetting::class.java)
            .filterNotNull()
            .distinctUntilChanged(),
    ) { scope, outage, fallbackOutage ->
        val title: String
        val description: String
        // The login/registration outage takes precedence when enabled, and its text has no
        // announcement fallback, so a missing message stays blank.
        if (fallbackOutage.enable) {
            title = fallbackOutage.title?.let { it.getLocalizedText(appLanguage) }.orEmpty()
            description = fallbackOutage.message?.let { it.getLocalizedText(appLanguage) }.orEmpty()
        } else {
            title = outage.title?.let { it.getLocalizedText(appLanguage) }.orEmpty()
            description = outage.message?.let { it.getLocalizedText(appLanguage) }.orEmpty()
                .ifBlank { scope.getAnnouncementText(appLanguage).orEmpty() }
        }

        // Completed only when every blocker is off. For example, `isGlobalLocker` false,
        // `outage.enable` false and `fallbackOutage.enable` false give true; any one of them true
        // gives false.
        UiState(
            isCompleted = !scope.isGlobalLocker &&
                !outage.enable &&
                !fallbackOutage.enable,
            title = title,
            description = description,
        )
    }

    data class UiState(
        val isCompleted: Boolean = false,
        val title: String? = null,
        val description: String? = null,
    )

    /**
     * Maps each account to whether the chat visitor info is set, setting it from the account when it is missing.
     */
    private class AccountCompletionFlow(
        private val source: Flow<Account?>,
        private val owner: MaintenanceViewModel,
    ) : Flow<Boolean> {
        /**
         * Each collection wraps the downstream collector in a fresh `CompletionCollector`, so
         * emissions pass straight through with no buffering.
         */
        override suspend fun collect(collector: FlowCollector<Boolean>) {
            source.collect(CompletionCollector(collector, owner))
        }

        private class CompletionCollector(
            private val collector: FlowCollector<Boolean>,
            private val owner: MaintenanceViewModel,
        ) : FlowCollector<Account?> {
            /**
             * If visitor info is already set, emits true whatever the account is. If it is not
             * set, a null account emits false, while a non-null account is first passed to
             * `updateVisitorInfo` and then emits true.
             */
            override suspend fun emit(value: Account?) {
                collector.emit(
                    if (owner.zendeskChatManager.visitorInfo == null) {
                        if (value == null) {
                            false
                        } else {
                            owner.zendeskChatManager.updateVisitorInfo(value)
                            true
                        }
                    } else {
                        true
                    },
                )
            }
        }
    }
}
