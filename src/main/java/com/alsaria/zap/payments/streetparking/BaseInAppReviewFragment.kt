/*
 * Shows a rating prompt and starts a store review flow for screens whose view model is a
 * StreetParkingReviewViewModel. Any review event other than NOT_SET logs a prompt event and opens
 * a bottom sheet that cannot be cancelled; its texts come from a feature flag and fall back to
 * string resources. The sheet reports back through three request keys: rating starts the review
 * flow, while later and close send their selection to the view model. The review flow uses Google
 * Play In-App Review on GMS, the Huawei guide-comment activity on HMS, or just opens the store
 * otherwise. Subclasses supply the flag and the analytics source.
 */
package com.alsaria.zap.payments.streetparking

import app.ui.openPlayStore
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.LayoutRes
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import app.featureflags.FeatureFlag
import app.ui.sheets.dismissDialogByTag
import app.ui.sheets.setDialogResultListener
import com.google.android.play.core.review.ReviewManagerFactory
import com.dorvobex.core.designsystem.R.drawable as DrawableDesignSystem
import com.dorvobex.core.designsystem.component.HeaderType
import com.dorvobex.core.ui.bottomsheet.AlertBottomSheetDialogFragment
import com.alsaria.zap.R.string as RString
import com.alsaria.zap.analytics.events.RatingEvent
import com.alsaria.zap.fuel.purchase.complete.HuaweiInAppReviewResult
import com.alsaria.zap.fuel.purchase.complete.InAppReviewEnum
import com.alsaria.zap.inappreview.InAppReviewSelection
import com.alsaria.zap.manager.CrashReporter
import com.alsaria.zap.model.launchdarkly.InAppReviewRating
import com.alsaria.zap.ui.fragment.BaseScreenFragment
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import org.norvevik.g.utils.GlobalEnvSetting

internal abstract class BaseInAppReviewFragment(@LayoutRes contentLayoutId: Int) : BaseScreenFragment(contentLayoutId) {

    /**
     * Registered when the fragment is constructed, because activity-result launchers must be
     * registered before the fragment is created; only the Huawei branch of requestReview launches
     * it.
     */
    private val resultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        handleHuaweiResult(result)
    }

    protected abstract fun ratingFlag(): FeatureFlag<InAppReviewRating>

    protected abstract fun ratingSource(): RatingEvent.RatingSource

    /**
     * Read by handleHuaweiResult, because the Huawei result arrives in a later callback, after
     * requestReview has returned.
     */
    private var submitRatingAttribute = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The request keys must match those set on the sheet's buttons and its cancel and dismiss
        // actions in showRatingSheet, or taps are not delivered.
        setDialogResultListener(
            requestKey = REQUEST_KEY_IN_APP_REVIEW,
            action = ::onRatingSubmitted
        )
        setDialogResultListener(
            requestKey = REQUEST_KEY_MAYBE_LATER,
            action = ::onMaybeLater
        )
        setDialogResultListener(
            requestKey = REQUEST_KEY_CLOSE,
            action = ::onCloseRequested
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (viewModel as? StreetParkingReviewViewModel)?.let {
            // Collects only while the view lifecycle is active and stops with the view's scope;
            // each non-NOT_SET emission shows one more sheet.
            it.reviewEvents
                .flowWithLifecycle(viewLifecycleOwner.lifecycle)
                .filter { status -> status != InAppReviewEnum.NOT_SET }
                .onEach {
                    analyticManager.trackEventModel(RatingEvent.InAppRatingPrompt(ratingSource()))
                    showRatingSheet()
                }
                .launchIn(viewLifecycleOwner.lifecycleScope)
        }
    }

    private fun showRatingSheet() {
        // remote config
        val ratingModel = featureManager.getValue(ratingFlag(), InAppReviewRating(), InAppReviewRating::class.java) ?: InAppReviewRating()
        val title = ratingModel.titleText?.localizeMultilingual ?: getString(RString.street_parking_payment_rating_sheet_title)
        val content = ratingModel.descriptionText?.localizeMultilingual ?: getString(RString.street_parking_payment_rating_sheet_content)

        // The negative button carries the rate key and the positive button the maybe-later key;
        // both cancel and dismiss map to the close key.
        AlertBottomSheetDialogFragment.newInstance(title = title, message = content)
            .withIcon(DrawableDesignSystem.ic_fountain_pen_tip_filled)
            .withHeaderType(HeaderType.CloseButton)
            .withCancelable(false)
            .withNegativeButton(ratingModel.actionButtonText?.localizeMultilingual ?: getString(RString.street_parking_payment_rating_sheet_action_button), REQUEST_KEY_IN_APP_REVIEW)
            .withPositiveButton(ratingModel.cancelButtonText?.localizeMultilingual ?: getString(RString.street_parking_payment_rating_sheet_cancel_button), REQUEST_KEY_MAYBE_LATER)
            .withCancelRequestKey(REQUEST_KEY_CLOSE)
            .withDismissRequestKey(REQUEST_KEY_CLOSE)
            .run { childFragmentManager.beginTransaction().add(this, null).commit() }
    }

    private fun onRatingSubmitted(
        @Suppress("UNUSED_PARAMETER") bundle: Bundle
    ) {
        requestReview(true)
        dismissDialogByTag()
    }

    private fun onMaybeLater(
        @Suppress("UNUSED_PARAMETER") bundle: Bundle
    ) {
        (viewModel as? StreetParkingReviewViewModel)?.submitRating(InAppReviewSelection.LATER.value, false)
        dismissDialogByTag()
    }

    private fun onCloseRequested(
        @Suppress("UNUSED_PARAMETER") bundle: Bundle
    ) {
        (viewModel as? StreetParkingReviewViewModel)?.submitRating(InAppReviewSelection.CLOSE.value, false)
        dismissDialogByTag()
    }

    /**
     * The parameter hides the field: the assignment stores it for the Huawei callback, while the
     * Google listeners below read the captured parameter.
     */
    private fun requestReview(submitRatingAttribute: Boolean) {
        this.submitRatingAttribute = submitRatingAttribute

        if (GlobalEnvSetting.isGms()) {
            val reviewManager = ReviewManagerFactory.create(requireContext())

            // Request Google In-App Review
            reviewManager
                .requestReviewFlow()
                .addOnCompleteListener { result ->
                    if (result.isSuccessful) {
                        val reviewInfo = result.result
                        // If the fragment has lost its activity when the request finishes, it
                        // stops quietly, with no review flow, no submission and no error.
                        val hostActivity = activity ?: return@addOnCompleteListener
                        val flow = reviewManager.launchReviewFlow(hostActivity, reviewInfo)
                        // Success submits NOW with the attribute flag; failure logs any exception
                        // and shows a generic error, but only when the attribute is requested.
                        flow.addOnCompleteListener { flowResult ->
                            if (submitRatingAttribute && flowResult.isSuccessful) {
                                (viewModel as? StreetParkingReviewViewModel)?.submitRating(InAppReviewSelection.NOW.value, true)
                            } else if (submitRatingAttribute && !flowResult.isSuccessful) {
                                val exception = flowResult.exception
                                if (exception != null) {
                                    CrashReporter.logException(exception)
                                }
                                showErrorResource(RString.error_generic)
                            }
                        }
                    } else if (submitRatingAttribute) {
                        // The review request itself failed, so no flow is launched.
                        val exception = result.exception
                        if (exception != null) {
                            CrashReporter.logException(exception)
                        }
                        showErrorResource(RString.error_generic)
                    }
                }
        } else if (GlobalEnvSetting.isHms()) {
            // Use Huawei app store
            try {
                // The explicit package limits the intent to the Huawei store; if it cannot be
                // launched, the exception is logged here and no result callback follows.
                val guideCommentIntent = Intent("com.huawei.appmarket.intent.action.guidecomment")
                    .apply { `package` = "com.huawei.appmarket" }
                resultLauncher.launch(guideCommentIntent)
            } catch (e: Exception) {
                CrashReporter.logException(e)
            }
        } else {
            // Default app stores
            requireContext().openPlayStore()
        }
    }

    private fun handleHuaweiResult(result: ActivityResult) {
        val status = HuaweiInAppReviewResult.fromValue(result.resultCode)
        // The status is tracked for every result, before deciding whether to submit.
        analyticManager.trackEventModel(RatingEvent.InAppRatingHuaweiStatus(status, ratingSource()))
        val statusMessage = "Huawei In-App Review: ${status.name}"
        // For example, RATING_SUBMITTED submits NOW, USER_CANCELED does nothing more, and any
        // other status is logged by name and shows a generic error.
        if (submitRatingAttribute && listOf(HuaweiInAppReviewResult.RATING_SUBMITTED, HuaweiInAppReviewResult.COMMENT_SUBMITTED).contains(status)) {
            (viewModel as? StreetParkingReviewViewModel)?.submitRating(InAppReviewSelection.NOW.value, true)
        } else if (submitRatingAttribute && status != HuaweiInAppReviewResult.USER_CANCELED) {
            CrashReporter.logError("Fail to submit rating attribute from $statusMessage")
            showErrorResource(RString.error_generic)
        }
    }

    companion object {
        /**
         * The same keys link the listeners registered in onCreate to the sheet's actions.
         */
        private const val REQUEST_KEY_IN_APP_REVIEW = "request_key_in_app_review"
        private const val REQUEST_KEY_MAYBE_LATER = "request_key_maybe_later"
        private const val REQUEST_KEY_CLOSE = "request_key_close"
    }
}
