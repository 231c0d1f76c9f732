/*
 * Loads a membership tier screen's data from a tiers repository and exposes it as state flows,
 * together with two lists built from remote feature-flag values. Calling loadMembershipData
 * fetches current progress and how-to-collect content in parallel, and also the full tier list
 * when the reward-tab flag is on. Each loader writes its own mutable flow. combinedTiers merges
 * the tier list, the user's tier, the flag and the points-earning info into one Triple for the UI.
 * loadingState moves from INIT to LOADING, then to SUCCESSFUL or FAILED. A stored boolean records
 * whether a membership info panel is shown.
 */
package com.alsaria.zap.membership

import androidx.lifecycle.viewModelScope
import base.BaseViewModel
import app.dispatch.DispatcherProvider
import app.featureflags.FeatureFlag
import com.alsaria.zap.manager.FeatureManager
import com.alsaria.zap.manager.PreferenceManager
import com.alsaria.zap.membership.model.MembershipTierPointsEarningInfo
import com.alsaria.zap.membership.model.MembershipTipsDto
import com.alsaria.zap.model.Either
import com.alsaria.zap.model.errors.DomainError
import com.alsaria.zap.utils.isSuccessful
import javax.inject.Inject
import kotlin.time.Duration.Companion.milliseconds
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import my.setel.client.model.membership.HowToCollectDto
import my.setel.client.model.membership.TierDto
import my.setel.client.model.membership.UserTierWithInstructionDto
import repository.TiersRepository

class MembershipTierViewModel @Inject constructor(
    private val tiersRepo: TiersRepository,
    private val preferenceManager: PreferenceManager,
    featureManager: FeatureManager,
    private val dispatchersProvider: DispatcherProvider
) : BaseViewModel() {

    /**
     * Defaults to false. It decides both whether loadAllTiers runs and whether combinedTiers
     * exposes any tiers.
     */
    private val membershipEnabledFlow: Flow<Boolean> =
        featureManager.observeBoolean(FeatureFlag.APP_ENGAGE_MEMBERSHIP_REWARD_TAB, false)

    private val loadingStateMutable = MutableStateFlow(MembershipTierLoadingState.INIT)
    val loadingState = loadingStateMutable.asStateFlow()

    private val userTierMutable: MutableStateFlow<UserTierWithInstructionDto?> =
        MutableStateFlow(null)
    val userTier: StateFlow<UserTierWithInstructionDto?> =
        userTierMutable.asStateFlow()

    /**
     * The flag value is a list of raw maps, and the cast is unchecked because generics are erased.
     * A null list becomes empty. Each map is converted to MembershipTipsDto, and entries that
     * convert to null are dropped.
     */
    val tips = featureManager
        .observeValue(
            featureFlag = FeatureFlag.APP_REWARDS_MEMBERSHIP_TIPS,
            fallback = emptyList(),
            javaClazz = @Suppress("UNCHECKED_CAST") (List::class.java as Class<List<Map<*, *>>>)
        )
        .distinctUntilChanged()
        .map { list -> list.orEmpty().mapNotNull { value -> featureManager.convertValue(value, MembershipTipsDto::class.java) } }

    private val tiersMutable: MutableStateFlow<List<TierDto>> =
        MutableStateFlow(emptyList())
    val tiers = tiersMutable.asStateFlow()

    private val howToCollectMutable: MutableStateFlow<HowToCollectDto?> =
        MutableStateFlow(null)
    val howToCollect = howToCollectMutable.asStateFlow()

    private val pointsEarningInfoFlow = featureManager
        .observeValue(
            featureFlag = FeatureFlag.APP_MEMBERSHIP_TIERING_POINTS_EARNING_INFO,
            fallback = emptyList(),
            javaClazz = @Suppress("UNCHECKED_CAST") (List::class.java as Class<List<Map<*, *>>>)
        )
        .distinctUntilChanged()
        .map { list -> list.orEmpty().mapNotNull { value -> featureManager.convertValue(value, MembershipTierPointsEarningInfo::class.java) } }

    /**
     * combine emits only after each of the four sources has emitted at least once. Example: with
     * tiers [A, B] and no user tier, the flag on gives ([A, B], "A", info) and the flag off gives
     * ([], "A", info). With no tiers and no user tier, the id is "" and the list is empty.
     */
    val combinedTiers = combine(
        tiersMutable,
        userTierMutable,
        membershipEnabledFlow,
        pointsEarningInfoFlow,
    ) { tierList, currentUserTier, enabled, pointsInfo ->
        var currentTierId: String = if (tierList.isNotEmpty() && tierList.firstOrNull() != null) {
            tierList.first().id
        } else {
            ""
        }
        // The user's own current tier id, when present, replaces the first-tier default.
        currentUserTier?.currentTier?.id?.let { currentTierId = it }

        // Tiers are only exposed when the feature is on and a tier id is known
        val updatedUserList = if (!enabled || currentTierId.isBlank()) {
            emptyList()
        } else {
            tierList
        }

        Triple(
            updatedUserList,
            currentTierId,
            pointsInfo,
        )
    }

    /**
     * Returns the launched Job so a caller can join or cancel it. The final state is SUCCESSFUL
     * only if every loader that was started returned true.
     */
    fun loadMembershipData(): Job {
        return viewModelScope.launch(dispatchersProvider.mainDispatcher) {
            loadingStateMutable.value = MembershipTierLoadingState.LOADING
            setLoading(true)

            val deferred = mutableListOf<Deferred<Boolean>>()
            deferred += async { loadCurrentProgress() }
            deferred += async { loadHowToCollect() }

            // The flag is read once per call. If it turns on later, tiers are not fetched until
            // this method is called again.
            val isEnabled = membershipEnabledFlow.first()
            if (isEnabled) {
                deferred += async { loadAllTiers() }
            }

            val results = deferred.awaitAll()
            // Keeps the LOADING state for another 100 ms after every loader has finished.
            delay(100.milliseconds)

            // With the flag off, only the two loaders that were started are checked.
            loadingStateMutable.value = if (results.all { it }) {
                MembershipTierLoadingState.SUCCESSFUL
            } else {
                MembershipTierLoadingState.FAILED
            }

            setLoading(false)
        }
    }

    /**
     * Defaults to true, so the info counts as shown until it is explicitly set to false.
     */
    fun isMesraMembershipInfoShown(): Boolean {
        return preferenceManager.getBoolean("KEY_SHOW_MESRA_MEMBERSHIP_INFO", true)
    }

    fun setMesraMembershipInfoShown(value: Boolean) {
        preferenceManager.putBoolean("KEY_SHOW_MESRA_MEMBERSHIP_INFO", value)
    }

    /**
     * A Value is stored in userTierMutable and a Failure is reported. The returned flag feeds the
     * overall verdict in loadMembershipData.
     */
    private suspend fun loadCurrentProgress(): Boolean {
        val result = tiersRepo.getCurrentProgress()
        if (result is Either.Value) {
            userTierMutable.value = result.value
        }
        if (result is Either.Failure) {
            handleLoadError(result.error)
        }
        return result.isSuccessful()
    }

    private suspend fun loadHowToCollect(): Boolean {
        val result = tiersRepo.getHowToCollect()
        if (result is Either.Value) {
            howToCollectMutable.value = result.value
        }
        if (result is Either.Failure) {
            handleLoadError(result.error)
        }
        return result.isSuccessful()
    }

    /**
     * Runs only when the reward-tab flag was on at load time. Otherwise tiersMutable keeps its
     * previous list, which starts out empty.
     */
    private suspend fun loadAllTiers(): Boolean {
        val result = tiersRepo.getAllTiers()
        if (result is Either.Value) {
            tiersMutable.value = result.value
        }
        if (result is Either.Failure) {
            handleLoadError(result.error)
        }
        return result.isSuccessful()
    }

    /**
     * Sets FAILED immediately, while other loaders may still be running. The final assignment in
     * loadMembershipData later overwrites this state with its own verdict.
     */
    private fun handleLoadError(error: DomainError) {
        loadingStateMutable.value = MembershipTierLoadingState.FAILED
        handleError(error)
    }
}
