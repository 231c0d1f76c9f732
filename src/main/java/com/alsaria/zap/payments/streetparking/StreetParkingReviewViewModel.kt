/*
 * Decides whether to ask the user for an app-store review and publishes the prompt kind as a
 * one-off event, based on attributes read from the account repository. requestInAppReview first
 * checks the stored prompt value. It then emits GOOGLE on GMS builds, or applies the rate-status
 * and 30-day rules otherwise. submitRating writes the user's answer back to that same attribute.
 */
package com.alsaria.zap.payments.streetparking

import androidx.lifecycle.viewModelScope
import base.BaseViewModel
import com.alsaria.zap.fuel.purchase.complete.InAppReviewEnum
import com.alsaria.zap.inappreview.InAppReviewSelection
import com.alsaria.zap.model.Either
import com.alsaria.zap.repo.AccountRepository
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import org.norvevik.g.utils.GlobalEnvSetting

open class StreetParkingReviewViewModel(
    private val accountRepo: AccountRepository,
) : BaseViewModel() {

    /**
     * No replay is configured, so an event emitted while nothing collects reviewEvents is dropped.
     */
    private val mutableReviewEvents = MutableSharedFlow<InAppReviewEnum>()
    val reviewEvents = mutableReviewEvents.asSharedFlow()

    fun requestInAppReview() {
        val account = accountRepo.badgeState.value
        // With no account or attributes loaded, nothing is emitted.
        val userAttributes = account?.userAttributes ?: return
        val appStoreRatingPrompt = userAttributes.appStoreRatingPromptAndroid

        // Continues only when the stored prompt is null, blank or the LATER value.
        if (!shouldShowInAppReview(appStoreRatingPrompt)) return

        if (GlobalEnvSetting.isGms()) {
            viewModelScope.launch {
                mutableReviewEvents.emit(InAppReviewEnum.GOOGLE)
            }
            return
        }

        shouldEmitReviewEventNonGms(
            userAttributes.appRateStatus,
            userAttributes.appLastPromptTimestamp ?: 0L,
        )
    }

    /**
     * A status that is neither empty nor LATER emits nothing.
     */
    private fun shouldEmitReviewEventNonGms(status: String?, lastRateTime: Long) {
        when {
            status.isNullOrEmpty() -> {
                viewModelScope.launch {
                    mutableReviewEvents.emit(InAppReviewEnum.OTHERS)
                }
            }

            status == InAppReviewSelection.LATER.value -> {
                val epochSeconds = System.currentTimeMillis() / 1000
                // Both values are epoch seconds. A missing timestamp becomes 0, so the elapsed
                // time counts from 1970 and passes the check.
                val durationSinceLastRateTime = epochSeconds - lastRateTime
                val daysSinceLastRateTime: Long =
                    TimeUnit.SECONDS.toDays(durationSinceLastRateTime)

                // toDays truncates, so 30 days 23 hours gives 30 and is skipped, while 2,678,400
                // seconds gives 31 and emits.
                if (daysSinceLastRateTime > 30) {
                    viewModelScope.launch {
                        mutableReviewEvents.emit(InAppReviewEnum.OTHERS)
                    }
                }
            }
        }
    }

    private fun shouldShowInAppReview(appStoreRatingPrompt: String?) =
        !shouldResetInAppReview(appStoreRatingPrompt)

    private fun shouldResetInAppReview(appStoreRatingPrompt: String?): Boolean {
        return appStoreRatingPrompt != InAppReviewSelection.LATER.value &&
            !appStoreRatingPrompt.isNullOrBlank()
    }

    fun submitRating(status: String, showLoading: Boolean) {
        viewModelScope.launch {
            if (showLoading) {
                setLoading(true)
            }

            val data = hashMapOf<String, Any>("app_store_rating_prompt_android" to status)
            when (val result = accountRepo.setUserAttributes(data)) {
                is Either.Failure -> {
                    handleError(result.error)
                }

                is Either.Value -> Unit
            }

            // Reached after either result branch once handleError returns, so the loading flag is
            // cleared on failure too.
            if (showLoading) {
                setLoading(false)
            }
        }
    }
}
