/*
 * Drives the Circles introduction screen. It loads the member limit at startup, combines it with
 * three feature-flag values into one state stream, and turns the user's latest verification into
 * one-shot events. refreshCircleState must succeed before resolveVerificationStatus is called,
 * because it sets the verification record that method reads. Event flows have no replay, so only
 * collectors already subscribed receive them. Each network call sets loading on and off around it,
 * and failures go to handleError.
 */
package com.alsaria.zap.circles.ui.introduction

import androidx.lifecycle.viewModelScope
import base.BaseViewModel
import circles.CirclesRepository
import com.alsaria.zap.manager.FeatureManager
import com.alsaria.zap.model.Either
import com.alsaria.zap.model.launchdarkly.MaxMembersPerLevelSettings
import com.alsaria.zap.model.launchdarkly.SetelShareLandingPageCopySettings
import com.alsaria.zap.repo.AccountRepository
import com.alsaria.zap.utils.Quadruple
import events.AnalyticsEventData
import app.featureflags.FeatureFlag
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch
import my.setel.client.model.verifications.CancelVerification
import my.setel.client.model.verifications.IxrerexVerificationDto
import my.setel.client.model.verifications.LatestVerificationDto
import javax.inject.Inject
import com.alsaria.zap.analytics.AnalyticManager
import usecase.CancelVerificationUseCase

class CirclesIntroductionViewModel @Inject constructor(
    private val circlesRepo: CirclesRepository,
    private val accountRepo: AccountRepository,
    private val analyticManager: AnalyticManager,
    featureManager: FeatureManager,
    private val cancelVerificationUseCase: CancelVerificationUseCase,
) :
    BaseViewModel() {

    /**
     * Set only when getLatestVerification succeeds. Reading it before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var verificationDto: LatestVerificationDto
    private val _circleCreated = MutableSharedFlow<Unit>()
    val circleCreated = _circleCreated.asSharedFlow()

    private val _notEligible = MutableSharedFlow<Unit>()
    val notEligible = _notEligible.asSharedFlow()

    private val _verificationData = MutableSharedFlow<IxrerexVerificationDto>()
    val verificationData = _verificationData.asSharedFlow()

    private val _verificationStart = MutableSharedFlow<Unit>()
    val verificationStart = _verificationStart.asSharedFlow()

    /**
     * The replay of one lets introState start even when it is collected after the startup load has
     * already emitted.
     */
    private val _maxMembers = MutableSharedFlow<Int>(replay = 1)

    /**
     * combine emits nothing until all four sources have emitted once. A null landing-page setting
     * gives a null copy in the third slot.
     */
    val introState = combine(
        featureManager.observeFlag(FeatureFlag.CirclesIntroductionEnabled),
        featureManager.observeJsonFlag(FeatureFlag.MaxMembersPerLevel, null, MaxMembersPerLevelSettings::class.java),
        featureManager.observeJsonFlag(
            FeatureFlag.ShareLandingPageCopy,
            null,
            SetelShareLandingPageCopySettings::class.java
        ),
        _maxMembers
    ) { isEnabled, maxMembersSettings, landingPageSettings, maxMembers ->
        Quadruple(isEnabled, maxMembersSettings, landingPageSettings?.landingPage, maxMembers)
    }

    init {
        viewModelScope.launch {
            setLoading(true)
            val result = circlesRepo.getMaximumMembersNum()
            // Both branches emit, so introState always gets a limit. On failure it emits 2 and
            // then reports the error.
            when (result) {
                is Either.Value -> {
                    _maxMembers.emit(result.value.toInt())
                }
                is Either.Failure -> {
                    // fall back to a member limit of 2 when it can't be loaded
                    _maxMembers.emit(2)
                }
            }

            if (result is Either.Failure) {
                handleError(result.error)
            }

            setLoading(false)
        }
    }

    fun cancelVerification(verificationDto: LatestVerificationDto) {
        // With null data the call does nothing and leaves loading untouched.
        verificationDto.data?.let {
            viewModelScope.launch {
                setLoading(true)
                // Cancels by the record's id with a fixed reason. The verification returned by the
                // server goes out on verificationData, the same flow used for pending records.
                val result = cancelVerificationUseCase.invoke(it.id, CancelVerification("NO_SUBMISSION_TO_IXREREX"))
                if (result is Either.Value) {
                    _verificationData.emit(result.value)
                }
                if (result is Either.Failure) {
                    handleError(result.error)
                }
                setLoading(false)
            }
        }
    }

    /**
     * Cases are checked in order. A record flagged for cancellation is cancelled first. Otherwise
     * a verified user with isPending true gets the existing data re-emitted. Anything else, such
     * as hasNotVerified true or null data, starts a new verification.
     */
    fun resolveVerificationStatus() {
        if (verificationDto.data?.shouldCancelVerification == true) {
            cancelVerification(verificationDto)
        } else if (!verificationDto.hasNotVerified &&
            verificationDto.data?.isPending == true
        ) {
            viewModelScope.launch {
                verificationDto.data?.let { _verificationData.emit(it) }
            }
        } else {
            viewModelScope.launch { _verificationStart.emit(Unit) }
        }
    }

    fun refreshCircleState() {
        viewModelScope.launch {
            setLoading(true)
            val result = accountRepo.getLatestVerification()
            if (result is Either.Value) {
                verificationDto = result.value
                // Null data counts as not eligible. For example, hasNotVerified false with
                // isApproved false emits notEligible.
                val isEligible =
                    !result.value.hasNotVerified && result.value.data?.isApproved == true
                analyticManager.trackEventModel(AnalyticsEventData.CirclesEligibilityChecked(isEligible))
                if (!isEligible) {
                    _notEligible.emit(Unit)
                } else {
                    // A failed createCircle emits nothing and is passed to handleError.
                    val circleResult = circlesRepo.createCircle()
                    if (circleResult is Either.Value) {
                        _circleCreated.emit(Unit)
                    }
                    if (circleResult is Either.Failure) {
                        handleError(circleResult.error)
                    }
                }
            }
            // On failure verificationDto keeps its previous value, or stays unset if it was never
            // loaded.
            if (result is Either.Failure) {
                handleError(result.error)
            }
            setLoading(false)
        }
    }
}
