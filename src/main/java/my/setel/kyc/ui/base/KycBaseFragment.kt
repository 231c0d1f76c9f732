/*
 * Provides the shared base for KYC screens. Every subclass shares one activity-scoped
 * KycViewModel, pads its view for the system bars, and turns its own ViewModel's error and loading
 * flows into an error snackbar and a tagged progress dialog. The exit confirmation sheet reports
 * its result through dialog result listeners matched by request key. Confirming exit tracks the
 * step, cancels verification and finishes the activity. A stateSaved flag, set in
 * onSaveInstanceState and cleared in onStart, stops dialog transactions while state is saved.
 */
package my.setel.kyc.ui.base

import android.os.Bundle
import android.view.View
import androidx.annotation.ColorRes
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import dev.chrisbanes.insetter.applyInsetter
import app.ui.showSnackbar
import app.ui.sheets.dismissDialogByTag
import app.ui.sheets.setDialogResultListener
import app.viewmodel.errors.ErrorViewModel
import com.google.android.material.snackbar.Snackbar
import com.dorvobex.core.ui.bottomsheet.AlertBottomSheetDialogFragment
import com.alsaria.zap.analytics.AnalyticManager
import com.alsaria.zap.manager.FeatureManager
import com.alsaria.zap.model.errors.ViewError
import com.alsaria.zap.ui.progress.CircularProgressDialogFragment
import com.alsaria.zap.utils.locale.AppLanguage
import com.alsaria.zap.utils.locale.appLanguage
import com.alsaria.zap.utils.ui.SnackbarType
import my.setel.kyc.R
import my.setel.kyc.ui.KycViewModel
import navigation.KycNavigationListener
import javax.inject.Inject
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

abstract class KycBaseFragment : Fragment() {

    @Inject
    lateinit var featureManager: FeatureManager

    @Inject
    lateinit var analyticManager: AnalyticManager

    /**
     * Scoped to the activity, so all KYC fragments hosted by the same activity get the same
     * instance; it can only be read while the fragment is attached, since requireActivity throws
     * otherwise.
     */
    protected val sharedViewModel by viewModels<KycViewModel>(
        ownerProducer = { requireActivity() },
        extrasProducer = { requireActivity().defaultViewModelCreationExtras },
        factoryProducer = { requireActivity().defaultViewModelProviderFactory },
    )

    /**
     * Its error and loading flows are collected in onViewCreated, so a subclass must have it ready
     * before its view is created.
     */
    abstract val viewModel: ErrorViewModel

    /**
     * Computed on first access and cached; the cast throws ClassCastException if the host activity
     * does not implement KycNavigationListener.
     */
    val navigationListener by lazy {
        requireNavigationListener(this)
    }

    /**
     * Holds the last error snackbar so a new error can dismiss a visible one instead of stacking.
     */
    private var snackbar: Snackbar? = null

    // whether onSaveInstanceState has been called; the progress dialog is left untouched while it is set
    private var stateSaved = false

    val appLanguage by lazy {
        resolveAppLanguage(this)
    }

    companion object {
        @JvmStatic
        private fun resolveAppLanguage(fragment: KycBaseFragment): AppLanguage =
            fragment.requireActivity().appLanguage

        @JvmStatic
        private fun requireNavigationListener(fragment: KycBaseFragment): KycNavigationListener {
            return fragment.requireActivity() as KycNavigationListener
        }
    }

    override fun onStart() {
        super.onStart()
        // After a restart, fragment transactions are allowed again, so progress requests are
        // honoured from here on.
        stateSaved = false
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        stateSaved = true
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Pads the top and bottom of the root view by the status bar and navigation bar insets.
        view.applyInsetter {
            type(navigationBars = true, statusBars = true) {
                padding(top = true, bottom = true)
            }
        }

        // The cancel button of the exit sheet only closes it; nothing is tracked or cancelled.
        setDialogResultListener("request_key_positive_cancel_button") {
            dismissDialogByTag()
        }

        setDialogResultListener("request_key_negative_exit_button") { bundle ->
            onExitResult(bundle)
        }

        // flowWithLifecycle pauses collection while the view is below STARTED, and the scope ends
        // with the view; resource errors are resolved to text here before showError sees them.
        viewModel.getErrors()
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach {
                showError(
                    when (it) {
                        is ViewError.ResourceError -> getString(it.resId)
                        is ViewError.StringError -> it.error
                    }
                )
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        // Each emitted Boolean goes to the overridable showProgress, so subclasses can replace the
        // default dialog.
        viewModel.getLoadingFlow()
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach { showProgress(it) }
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }

    /**
     * A null message is ignored; a snackbar that is still shown is dismissed first, so only the
     * newest error is visible.
     */
    open fun showError(errorMessage: String?) {
        if (errorMessage == null) {
            return
        }
        snackbar?.takeIf(Snackbar::isShown)?.dismiss()
        snackbar = requireActivity().showSnackbar(
            errorMessage,
            SnackbarType.ERROR
        )
    }

    /**
     * this function can be overridden by subclasses
     */
    open fun showProgress(show: Boolean) {
        // Uses the defaults of the full overload: a 10 000 ms delay before the message shows and
        // the white background colour.
        showProgress(
            show = show,
            message = null
        )
    }

    /**
     * Note here you should pass string directly rather than the string resource id
     *
     * @example
     *
     * showProgress(show = true, message = "loading")
     */
    protected fun showProgress(
        show: Boolean,
        message: String?,
        delayTimeMsToShowMessage: Long = 10 * 1000L,
        @ColorRes backgroundColorResId: Int = R.color.colorCircularProgressBackgroundWhite
    ) {
        // Dialog transactions after onSaveInstanceState would throw, so show/hide requests are
        // dropped until onStart clears stateSaved; a request arriving in that window is lost, not
        // queued.
        if (!isAdded || stateSaved) {
            return
        }

        // Looking the dialog up by tag makes the calls idempotent: a second show with the dialog
        // present does nothing, and a hide with no dialog does nothing.
        val progressFragment =
            childFragmentManager.findFragmentByTag("circular_progress_dialog")

        if (progressFragment != null && !show) {
            // if it exists but needs to be hidden
            (progressFragment as CircularProgressDialogFragment)
                .dismissAllowingStateLoss()

            // Runs the removal at once so a show that follows right away finds no fragment under
            // the tag; otherwise it would see the old dialog and skip showing.
            childFragmentManager.executePendingTransactions()
        } else if (progressFragment == null && show) {
            // if it doesn't exist but needs to be shown
            CircularProgressDialogFragment
                .newInstance(
                    message,
                    delayTimeMsToShowMessage = delayTimeMsToShowMessage,
                    backgroundColorResId = backgroundColorResId
                )
                .show(
                    childFragmentManager,
                    "circular_progress_dialog"
                )
            // Adds the dialog at once so a second show(true) in quick succession finds it by tag
            // instead of adding another dialog.
            childFragmentManager.executePendingTransactions()
        }
    }

    /**
     * The [step] is the current step that the user is at; it is handed back
     * when the user confirms the exit
     */
    fun showExitDialog(step: String) {
        // Exit is the negative, destructive button; the step travels in the custom data bundle and
        // comes back to the exit result listener.
        AlertBottomSheetDialogFragment.newHorizontalInstance(
                getString(R.string.alert_title_confirm_exit_kyc_flow),
                getString(R.string.alert_message_confirm_exit_kyc_flow),
            )
            .withNegativeButton(getString(R.string.action_exit), "request_key_negative_exit_button")
            .withPositiveButton(getString(R.string.action_cancel), "request_key_positive_cancel_button")
            .withDestructive(true)
            .withCustomData(bundleOf("bundle_key_exit_result_step" to step))
            .show(childFragmentManager, "AlertBottomSheetDialogFragment")
    }

    @JvmName("onExitResult")
    private fun onExitResult(bundle: Bundle) {
        val additionalParams = bundle.getString("bundle_key_exit_result_step")

        // If the step is missing, tracking is skipped but verification is still cancelled and the
        // activity finished.
        if (additionalParams != null) {
            sharedViewModel.trackCancel(step = additionalParams)
        }

        // Cancels verification on the shared ViewModel before the activity is finished.
        sharedViewModel.cancelVerification()
        requireActivity().finish()
    }
}
