/*
 * Base for full-screen fragments that ties a BaseViewModel to the view lifecycle. After the view
 * is created, it shows view-model errors as messages and drives the progress indicator from the
 * view model's loading flow. Subclasses can mark the screen secure and show success snackbars.
 */
package com.alsaria.zap.ui.fragment

import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.annotation.LayoutRes
import androidx.annotation.StringRes
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import com.alsaria.zap.model.errors.ViewError
import com.alsaria.zap.utils.ui.SnackbarType
import app.ui.showSnackbar
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import base.BaseViewModel

abstract class BaseScreenFragment : BaseFragment {
    private var stateSaved: Boolean = false

    constructor() : super()

    constructor(@LayoutRes contentLayoutId: Int) : super(contentLayoutId)

    protected abstract val viewModel: BaseViewModel

    override fun onResume() {
        super.onResume()
        stateSaved = false
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        stateSaved = true
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)

        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            // collectLatest cancels handling of an earlier error when a newer one arrives, and
            // collection runs only while the view is at least started.
            viewModel.getViewErrors().collectLatest { error ->
                when (error) {
                    is ViewError.ResourceError -> {
                        // When a secure screen gets an offline error, the message is suppressed;
                        // with the default isScreenSecure of false, every resource error is shown.
                        val secureErrorWithServerCodeHandled =
                            isScreenSecure && connectivityManager.isOfflineError(error.domainError)

                        if (!secureErrorWithServerCodeHandled) {
                            showErrorMessage(getString(error.resId))
                        }
                    }

                    is ViewError.StringError -> {
                        showErrorMessage(error.error)
                    }
                }
            }
        }

        // only handle in RESUMED state to avoid handling event in paused state
        viewModel
            .getLoadingEvent()
            .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.RESUMED)
            .onEach(::setProgressVisible)
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }

    open val isScreenSecure: Boolean
        get() = false

    open fun setScreenSecure() {
        // FLAG_SECURE makes the system block screenshots and hide the window content from insecure
        // displays.
        activity?.window?.setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE)
    }

    open fun clearScreenSecure() {
        activity?.window?.clearFlags(WindowManager.LayoutParams.FLAG_SECURE)
    }

    open fun showSuccessSnackbar(
        @StringRes message: Int,
    ) {
        requireActivity().showSnackbar(
            getString(message),
            type = SnackbarType.SUCCESS,
        )
    }

    open fun setProgressVisible(visible: Boolean) {
        showProgress(visible, null)
    }
}
