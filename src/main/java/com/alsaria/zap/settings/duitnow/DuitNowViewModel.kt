/*
 * Builds the visible list of DuitNow settings entries from feature flags, the account's eKYC badge
 * and the user's proxy link status. A shared mutable list is seeded from one-off flag snapshots.
 * Each time any of the four combined sources emits, both entries are replaced with updated copies,
 * and only the visible ones are published through itemsFlow. The linked status changes only after
 * a caller invokes refreshLinkedStatus. Construction also starts an account fetch whose failure is
 * passed to handleError.
 */
package com.alsaria.zap.settings.duitnow

import androidx.lifecycle.viewModelScope
import base.BaseViewModel
import com.alsaria.zap.manager.FeatureManager
import com.alsaria.zap.model.Either
import com.alsaria.zap.model.launchdarkly.DuitNowIdSettings
import com.alsaria.zap.repo.AccountRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import app.featureflags.FeatureFlag.DuitNowIdEnabled
import app.featureflags.FeatureFlag.DuitNowTransactionLimitsEnabled
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import repository.DuitNowRepository
import app.settings.SettingsDuitNowId
import app.settings.SettingsItem
import app.settings.SettingsMenu
import app.settings.VisibleItem

@HiltViewModel
class DuitNowViewModel @Inject constructor(
    private val accountRepo: AccountRepository,
    private val duitNowNadRepo: DuitNowRepository,
    featureManager: FeatureManager,
) : BaseViewModel() {
    /**
     * A missing badge counts as not eKYC-approved, which keeps the limit entry hidden.
     */
    private val ekycApprovedFlow = accountRepo.badgeFlow
        .map { it?.eKYCed == true }

    // DuitNow linked status; starts as true until refreshLinkedStatus reports otherwise
    private val linkedStatus = MutableStateFlow(true)

    /**
     * These snapshots only seed items; live flag updates arrive through observeValue in itemsFlow.
     */
    private val transactionLimitSettings: DuitNowTransactionLimitsSettings? = featureManager.getValue(
        DuitNowTransactionLimitsEnabled,
        clazz = DuitNowTransactionLimitsSettings::class.java,
    )
    private val idSettings: DuitNowIdSettings? = featureManager.getValue(
        DuitNowIdEnabled,
        clazz = DuitNowIdSettings::class.java,
    )

    /**
     * Holds one entry of each type. The helpers only swap in copies of the same type, so their
     * index lookups and casts keep working after every update.
     */
    private val items by lazy {
        arrayListOf<VisibleItem>(
            SettingsDuitNowId(
                isVisible = idSettings?.isEnabled ?: false,
                isSetelLinked = true,
                title = idSettings?.title,
                action = idSettings?.action,
            ),
            SettingsMenu(data = SettingsItem.DuitNowTransactionLimit(transactionLimitSettings?.title), isVisible = transactionLimitSettings?.enabled ?: false),
        )
    }

    /**
     * combine emits only once every source has emitted at least once, so the list stays empty
     * until then. SharingStarted.Eagerly keeps collecting for the ViewModel's whole lifetime.
     */
    val itemsFlow: StateFlow<List<VisibleItem>> = combine(
        ekycApprovedFlow,
        featureManager.observeValue(
            DuitNowTransactionLimitsEnabled,
            null,
            DuitNowTransactionLimitsSettings::class.java,
        ),
        linkedStatus,
        featureManager.observeValue(
            DuitNowIdEnabled,
            null,
            DuitNowIdSettings::class.java,
        ),
    ) { ekycApproved, newSettings, isSetelLinked, duitNowIdSettings ->
        replaceLimitItem(ekycApproved, newSettings)
        replaceIdItem(duitNowIdSettings, isSetelLinked)
        // Example: with the limit flag enabled but eKYC not approved, the limit entry is filtered
        // out, and only the ID entry is published if its flag is on.
        items.filter { it.isVisible }
    }.stateIn(viewModelScope, SharingStarted.Eagerly, emptyList())

    fun refreshLinkedStatus() {
        viewModelScope.launch {
            val result = duitNowNadRepo.fetchUserProxyList()
            // A failed fetch leaves the previous value, initially true, in place.
            if (result is Either.Value) {
                val alliasList = result.value
                // Linked when any proxy is linked or awaiting RPP confirmation
                linkedStatus.value = alliasList.any { it.isLinkedStatuses() || it.isRppConfirming() }
            }
        }
    }

    init {
        // The success value is discarded; only a failure is acted on.
        viewModelScope.launch {
            // Refresh the account from the server instead of the cached copy
            when (val result = accountRepo.fetchAccount()) {
                is Either.Value -> Unit
                is Either.Failure -> handleError(result.error)
            }
        }
    }

    private fun replaceIdItem(
        duitNowIdSettings: DuitNowIdSettings?,
        isSetelLinked: Boolean,
    ) {
        // If no entry of this type is present, the update is skipped.
        val idIndex = items.indexOfFirst { it is SettingsDuitNowId }
        if (idIndex != -1) {
            val item = items[idIndex] as SettingsDuitNowId
            items[idIndex] = item.copy(
                isVisible = duitNowIdSettings?.isEnabled ?: false,
                isSetelLinked = isSetelLinked,
                title = duitNowIdSettings?.title,
                action = duitNowIdSettings?.action,
            )
        }
    }

    private fun replaceLimitItem(
        isEKYCApproved: Boolean,
        duitNowTransactionLimitSettings: DuitNowTransactionLimitsSettings?,
    ) {
        val limitIndex = items.indexOfFirst { it is SettingsMenu }
        if (limitIndex != -1) {
            val item = items[limitIndex] as SettingsMenu
            // Unlike the seeded item, visibility here also requires eKYC approval. For example,
            // approved=true with a null settings payload still hides the entry, because enabled
            // falls back to false.
            items[limitIndex] = item.copy(
                data = SettingsItem.DuitNowTransactionLimit(duitNowTransactionLimitSettings?.title),
                isVisible =
                isEKYCApproved &&
                    (duitNowTransactionLimitSettings?.enabled ?: false),
            )
        }
    }
}
