/*
 * Shows a rating prompt bottom sheet when the screen's review view model emits a review event that
 * is not NOT_SET, then acts on the user's choice. The rate choice starts a store review chosen by
 * the device's services: the Google Play in-app review, the Huawei AppGallery comment screen, or
 * simply opening the Play Store. The maybe-later and close choices report their selection to the
 * view model. Dialog buttons reply through request keys whose listeners are registered in
 * onCreate. Subclasses supply the feature flag for the dialog texts and the analytics source.
 */
package com.alsaria.zap.payments.streetparking

import app.ui.openPlayStore
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import app.featureflags.FeatureFlag
import app.ui.sheets.dismissDialogByTag
import app.ui.sheets.setDialogResultListener
import com.google.android.gms.tasks.Task
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManager
import com.google.android.play.core.review.ReviewManagerFactory
import com.dorvobex.core.designsystem.component.HeaderType
import com.dorvobex.core.ui.bottomsheet.AlertBottomSheetDialogFragment
import com.alsaria.zap.R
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

abstract class BaseInAppReviewComposeFragment : BaseScreenFragment() {
    /**
     * When this is null, or the flag has no text for a slot, each dialog text falls back to its
     * string resource.
     */
    protected abstract val ratingProvider: FeatureFlag<InAppReviewRating>?
    protected abstract val ratingSource: RatingEvent.RatingSource

    /**
     * Stored here because the Huawei result arrives later through resultLauncher, with no way to
     * pass it along. The Google Play path passes the value as a parameter instead.
     */
    private var submitRatingAttribute = false

    /**
     * Declared as a field initializer so that registration happens while the fragment is being
     * constructed, before it reaches the created state, as the Activity Result API requires.
     */
    private val resultLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
    ) { result ->
        handleHuaweiResult(result)
    }

    /**
     * The Google Play path runs in two asynchronous steps: requestReviewFlow, then
     * launchReviewFlow in onReviewRequestCompleted. The Huawei path finishes in
     * handleHuaweiResult.
     */
    private fun requestInAppReview(submitRatingAttribute: Boolean) {
        this.submitRatingAttribute = submitRatingAttribute

        if (GlobalEnvSetting.isGms()) {
            val manager = ReviewManagerFactory.create(requireContext())
            val request = manager.requestReviewFlow()
            request.addOnCompleteListener { onReviewRequestCompleted(manager, submitRatingAttribute, it) }
        } else if (GlobalEnvSetting.isHms()) {
            // launch throws if no activity can handle the intent, for example when the app market
            // is missing. The exception is only logged, and no rating is submitted.
            try {
                // Huawei AppGallery comment screen; the outcome arrives in handleHuaweiResult
                val intent = Intent("com.huawei.appmarket.intent.action.guidecomment").apply {
                    `package` = "com.huawei.appmarket"
                }
                resultLauncher.launch(intent)
            } catch (e: Exception) {
                CrashReporter.logException(e)
            }
        } else {
            // On this path nothing reports back, so submitRating is never called.
            requireContext().openPlayStore()
        }
    }

    private fun showRatingDialog() {
        // The default InAppReviewRating leaves all its texts null, so every text below falls back
        // to a string resource.
        val rating: InAppReviewRating = ratingProvider?.let {
            featureManager.getValue(it, InAppReviewRating(), InAppReviewRating::class.java)
        } ?: InAppReviewRating()

        val title = rating.titleText?.localizeMultilingual
            ?: getString(R.string.setel_rating_title)

        val content = rating.descriptionText?.localizeMultilingual
            ?: getString(R.string.setel_rating_content)

        // The negative button carries the rate action and the positive button carries maybe later.
        // Behavior follows the request keys, not the button roles. Both cancel and dismiss map to
        // the close key.
        AlertBottomSheetDialogFragment.newInstance(
            title = title,
            message = content,
        )
            .withIcon(R.drawable.ic_undraw_5_star_in_app_change)
            .withHeaderType(HeaderType.CloseButton)
            .withCancelable(false)
            .withNegativeButton(
                text = rating.actionButtonText?.localizeMultilingual
                    ?: getString(R.string.setel_rate_on_playstore),
                requestKey = REQUEST_KEY_IN_APP_REVIEW,
            )
            .withPositiveButton(
                text = rating.cancelButtonText?.localizeMultilingual
                    ?: getString(R.string.setel_rate_maybe_later),
                requestKey = REQUEST_KEY_MAYBE_LATER,
            )
            .withCancelRequestKey(REQUEST_KEY_CLOSE)
            .withDismissRequestKey(REQUEST_KEY_CLOSE)
            .let {
                childFragmentManager.beginTransaction()
                    .add(it, null)
                    .commit()
            }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // These listeners are set in onCreate, ahead of any dialog, so that a result delivered
        // after recreation still finds its handler.
        setDialogResultListener(REQUEST_KEY_IN_APP_REVIEW, ::onRateNowClicked)
        setDialogResultListener(REQUEST_KEY_MAYBE_LATER, ::onMaybeLaterClicked)
        setDialogResultListener(REQUEST_KEY_CLOSE, ::onCloseClicked)
    }

    /**
     * The flow is collected only while the view lifecycle is at least STARTED. Every emission that
     * passes the NOT_SET filter logs a prompt event and adds a new dialog.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (viewModel as? StreetParkingReviewViewModel)?.reviewEvents
            ?.flowWithLifecycle(viewLifecycleOwner.lifecycle)
            ?.filter { it != InAppReviewEnum.NOT_SET }
            ?.onEach {
                analyticManager.trackEventModel(RatingEvent.InAppRatingPrompt(ratingSource))
                showRatingDialog()
            }
            ?.launchIn(viewLifecycleOwner.lifecycleScope)
    }

    private fun handleHuaweiResult(result: ActivityResult) {
        val huaweiResult = HuaweiInAppReviewResult.fromValue(result.resultCode)

        analyticManager.trackEventModel(RatingEvent.InAppRatingHuaweiStatus(huaweiResult, ratingSource))

        // A result is acted on only when the request came from the rate button. A submitted rating
        // or comment records NOW with true. A user cancel is silent. Any other result code is
        // logged and shows an error.
        if (submitRatingAttribute && listOf(
                HuaweiInAppReviewResult.RATING_SUBMITTED,
                HuaweiInAppReviewResult.COMMENT_SUBMITTED,
            ).contains(huaweiResult)
        ) {
            (viewModel as? StreetParkingReviewViewModel)?.submitRating(InAppReviewSelection.NOW.value, true)
        } else if (submitRatingAttribute && huaweiResult != HuaweiInAppReviewResult.USER_CANCELED) {
            CrashReporter.logError("Fail to submit rating attribute from Huawei In-App Review: ${huaweiResult.name}")
            showErrorResource(R.string.setel_something_went_wrong_error_msg_2)
        }
    }

    /**
     * If the fragment has lost its activity, the method returns with no error message and no
     * rating submitted.
     */
    private fun onReviewRequestCompleted(
        manager: ReviewManager,
        submitRatingAttribute: Boolean,
        task: Task<ReviewInfo>,
    ) {
        if (task.isSuccessful) {
            val reviewInfo = task.result
            val hostActivity = activity ?: return
            val flow = manager.launchReviewFlow(hostActivity, reviewInfo)
            flow.addOnCompleteListener { onReviewFlowLaunched(submitRatingAttribute, it) }
        } else if (submitRatingAttribute) {
            task.exception?.let(CrashReporter::logException)
            showErrorResource(R.string.setel_something_went_wrong_error_msg_2)
        }
    }

    private fun onReviewFlowLaunched(
        submitRatingAttribute: Boolean,
        flowResult: Task<Void>,
    ) {
        // Success here means the review flow finished. Play does not report whether the user
        // actually rated, yet NOW is still submitted.
        if (submitRatingAttribute && flowResult.isSuccessful) {
            (viewModel as? StreetParkingReviewViewModel)?.submitRating(InAppReviewSelection.NOW.value, true)
        } else if (submitRatingAttribute && !flowResult.isSuccessful) {
            flowResult.exception?.let(CrashReporter::logException)
            showErrorResource(R.string.setel_something_went_wrong_error_msg_2)
        }
    }

    /**
     * The review is requested before the dialog is dismissed, while the fragment is still
     * attached, since requestInAppReview calls requireContext.
     */
    private fun onRateNowClicked(bundle: Bundle) {
        requestInAppReview(true)
        dismissDialogByTag()
    }

    /**
     * Records LATER with false. onCloseClicked does the same with CLOSE.
     */
    private fun onMaybeLaterClicked(bundle: Bundle) {
        (viewModel as? StreetParkingReviewViewModel)?.submitRating(InAppReviewSelection.LATER.value, false)
        dismissDialogByTag()
    }

    private fun onCloseClicked(bundle: Bundle) {
        (viewModel as? StreetParkingReviewViewModel)?.submitRating(InAppReviewSelection.CLOSE.value, false)
        dismissDialogByTag()
    }

    companion object {
        /**
         * These keys must match the request keys passed to the dialog builder and the listeners
         * registered in onCreate.
         */
        private const val REQUEST_KEY_IN_APP_REVIEW = "request_key_in_app_review"
        private const val REQUEST_KEY_MAYBE_LATER = "request_key_maybe_later"
        private const val REQUEST_KEY_CLOSE = "request_key_close"
    }
}
