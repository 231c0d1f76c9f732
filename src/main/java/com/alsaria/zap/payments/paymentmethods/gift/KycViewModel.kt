/*
 * Loads the latest verification once when the view model is created, derives an approval flag from
 * it, and turns user actions into one-shot navigation events. The init coroutine fills
 * latestVerification and kycApproved, and the two public methods only read that state, so calls
 * made before the fetch completes see null and false.
 */
package com.alsaria.zap.payments.paymentmethods.gift

import androidx.lifecycle.viewModelScope
import com.alsaria.zap.analytics.AnalyticManager
import com.alsaria.zap.analytics.events.CirclesEvent
import com.alsaria.zap.model.Either
import com.alsaria.zap.repo.AccountRepository
import base.BaseViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import my.setel.client.model.verifications.LatestVerificationDto
import prefs.AppSharedPreference

class KycViewModel @Inject constructor(
    private val accountRepo: AccountRepository,
    private val analyticManager: AnalyticManager,
    private val appSharedPreference: AppSharedPreference,
) : BaseViewModel() {

    private val mutableKycApproved = MutableStateFlow(false)
    val kycApproved: StateFlow<Boolean> = mutableKycApproved.asStateFlow()

    /**
     * With no replay or buffer, an event emitted while nothing collects is dropped, and emit
     * suspends until current collectors take it.
     */
    private val mutableEvents = MutableSharedFlow<KycNavigationEvent>()
    val events: SharedFlow<KycNavigationEvent> = mutableEvents.asSharedFlow()

    /**
     * Stays null until the fetch succeeds, and for good if it fails.
     */
    private var latestVerification: LatestVerificationDto? = null

    init {
        viewModelScope.launch {
            setLoading(true)
            when (val result = accountRepo.fetchLatestVerification()) {
                is Either.Value -> {
                    latestVerification = result.value
                    val data = result.value.data
                    // Approval needs all three: the user has verified, data is present, and data
                    // reports approval; hasNotVerified false with null data still gives false.
                    mutableKycApproved.value = !result.value.hasNotVerified && data != null && data.isApproved()
                }

                is Either.Failure -> {
                    // Nothing is stored on failure, so kycApproved stays false and checkEkycStatus
                    // later emits nothing.
                    handleError(result.error)
                }
            }
            setLoading(false)
        }
    }

    /**
     * Branch order matters: an unfinished provider KYC wins over a rejection, and the Ixrerex retry
     * for rejections applies only when the preference enables it, otherwise they fall back to
     * provider KYC.
     */
    fun checkEkycStatus() {
        viewModelScope.launch {
            when {
                latestVerification?.data?.isKycUnfinished() == true -> mutableEvents.emit(KycNavigationEvent.ProviderKyc)
                latestVerification?.isRejected() == true && appSharedPreference.isKycShowStatusFail() -> {
                    latestVerification?.data?.also {
                        mutableEvents.emit(KycNavigationEvent.IxrerexVerification(it))
                    }
                }
                // Reached by users who never verified, or by rejected users when the preference is
                // off.
                latestVerification?.hasNotVerified == true || latestVerification?.isRejected() == true -> {
                    mutableEvents.emit(KycNavigationEvent.ProviderKyc)
                }
                else -> {
                    // Verified, not rejected and not unfinished; with no verification data,
                    // including before the fetch completes, no event is emitted.
                    latestVerification?.data?.also {
                        mutableEvents.emit(KycNavigationEvent.IxrerexVerification(it))
                    }
                }
            }
        }
    }

    fun onUpgradeWalletClick() {
        viewModelScope.launch {
            // Tracks the approval state seen at click time, the same value the branch below uses.
            analyticManager.trackEventModel(CirclesEvent.LandingPageCtaClick(mutableKycApproved.value))

            if (mutableKycApproved.value) {
                mutableEvents.emit(KycNavigationEvent.EkycSucceeded)
            } else {
                mutableEvents.emit(KycNavigationEvent.UpgradeWalletDialog)
            }
        }
    }
}
