/*
 * Holds the state for the circle introduction screen: at start it fetches the maximum member count
 * and merges it with three feature-flag streams into one landing-page state. When the call to
 * action is used, refreshVerification fetches and caches the latest verification, tracks the click
 * and then either asks for verification or creates a circle. emitVerificationStatus reads that
 * cached verification, so it only emits after a successful refreshVerification. Every other
 * outcome is sent as one-shot events through shared flows without replay.
 */
package com.alsaria.zap.circles.ui.introduction

import androidx.lifecycle.viewModelScope
import app.featureflags.FeatureFlag
import app.remote.api.CirclesRepository
import com.alsaria.zap.analytics.AnalyticManager
import com.alsaria.zap.analytics.events.CirclesEvent
import com.alsaria.zap.manager.FeatureManager
import com.alsaria.zap.model.Either
import com.alsaria.zap.model.launchdarkly.MaxMembersPerLevelSettings
import com.alsaria.zap.model.launchdarkly.SetelShareLandingPageCopySettings
import com.alsaria.zap.repo.AccountRepository
import com.alsaria.zap.utils.Quadruple
import base.BaseViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch
import my.setel.client.model.verifications.IxrerexVerificationDto
import my.setel.client.model.verifications.LatestVerificationDto
import prefs.AppSharedPreference

class CircleIntroViewModel @Inject constructor(
    private val circlesRepo: CirclesRepository,
    private val accountRepo: AccountRepository,
    private val analyticManager: AnalyticManager,
    private val appSharedPreference: AppSharedPreference,
    featureManager: FeatureManager,
) : BaseViewModel() {
    /**
     * Set only by a successful refreshVerification. While it is null, every branch of
     * emitVerificationStatus fails its check and nothing is emitted.
     */
    private var latestVerification: LatestVerificationDto? = null

    private val _circleCreatedEvent = MutableSharedFlow<Unit>()
    val circleCreated = _circleCreatedEvent.asSharedFlow()

    private val _showVerification = MutableSharedFlow<Unit>()
    val showVerification = _showVerification.asSharedFlow()

    /**
     * Despite the name, the last branch of emitVerificationStatus also sends data here when the
     * verification is not rejected.
     */
    private val _verificationRejected = MutableSharedFlow<IxrerexVerificationDto>()
    val verificationData = _verificationRejected.asSharedFlow()

    private val _kycUnfinished = MutableSharedFlow<Unit>()
    val kycUnfinished = _kycUnfinished.asSharedFlow()

    /**
     * Replay of 1 keeps the last count for late collectors. combine waits until each source has
     * emitted once, so landingPageState emits nothing until the init fetch ends.
     */
    private val _maxMembers = MutableSharedFlow<Int>(replay = 1)
    /**
     * Emits the flag, the per-level settings, only the landing-page part of the copy settings (or
     * null), and the member count.
     */
    val landingPageState = combine(
        featureManager.observeBoolean(FeatureFlag.CircleDisplayAddingMoreThanTwoMembers),
        featureManager.observeValue(FeatureFlag.CircleMaximumMembersPerLevel, null, MaxMembersPerLevelSettings::class.java),
        featureManager.observeValue(FeatureFlag.CircleLandingPageAndHowItWorksCopy, null, SetelShareLandingPageCopySettings::class.java),
        _maxMembers
    ) { displayAddingMoreThanTwoMembers, maxMembersPerLevel, landingPageCopy, maxMembers ->
        Quadruple(displayAddingMoreThanTwoMembers, maxMembersPerLevel, landingPageCopy?.landingPage, maxMembers)
    }

    init {
        viewModelScope.launch {
            setLoading(true)
            val maxMembersResult = circlesRepo.getMaximumMembersNum()
            when (maxMembersResult) {
                is Either.Value -> _maxMembers.emit(maxMembersResult.value)
                // if fetching max members fails, default max members = 2
                is Either.Failure -> _maxMembers.emit(2)
            }
            // The fallback is emitted before the error is handled, so the screen still renders
            // with a count of 2.
            if (maxMembersResult is Either.Failure) {
                handleError(maxMembersResult.error)
            }
            setLoading(false)
        }
    }

    fun emitVerificationStatus() {
        viewModelScope.launch {
            // The order of checks matters. Unfinished KYC always wins. A rejection goes to the
            // rejected screen only when the preference allows it, and otherwise counts as
            // unfinished.
            if (latestVerification?.data?.isKycUnfinished() == true) {
                _kycUnfinished.emit(Unit)
            } else if (latestVerification?.isRejected() == true &&
                appSharedPreference.isKycShowStatusFail()
            ) {
                // If the cached verification has no data, no event is emitted.
                latestVerification?.data?.let { _verificationRejected.emit(it) }
            } else if (latestVerification?.hasNotVerified == true ||
                latestVerification?.isRejected() == true
            ) {
                _kycUnfinished.emit(Unit)
            } else {
                latestVerification?.data?.let { _verificationRejected.emit(it) }
            }
        }
    }

    fun refreshVerification() {
        viewModelScope.launch {
            setLoading(true)
            when (val verificationResult = accountRepo.fetchLatestVerification()) {
                is Either.Failure -> handleError(verificationResult.error)
                is Either.Value -> {
                    latestVerification = verificationResult.value
                    // Both conditions must hold. For example, hasNotVerified false with null data
                    // gives false, and verification is shown.
                    val success = !latestVerification!!.hasNotVerified && latestVerification!!.data?.isApproved() == true
                    analyticManager.trackEventModel(CirclesEvent.LandingPageCtaClick(success))
                    if (!success) {
                        _showVerification.emit(Unit)
                    } else {
                        // A failed createCircle emits no event; its error is handled and the
                        // screen stops loading.
                        when (val createResult = circlesRepo.createCircle()) {
                            is Either.Value -> _circleCreatedEvent.emit(Unit)
                            is Either.Failure -> handleError(createResult.error)
                        }
                    }
                }
            }
            // Runs after the failure, verification and create paths alike, so loading is always
            // cleared.
            setLoading(false)
        }
    }
}
