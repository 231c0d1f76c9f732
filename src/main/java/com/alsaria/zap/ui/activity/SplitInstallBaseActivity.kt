/*
 * Opens a feature module's activity by class name, first installing the module through the Play
 * split-install service when it is not yet in the app. Only one install is tracked at a time.
 * openDynamicFeature stores the feature and its extras, shows a progress dialog and starts the
 * request. The state listener, registered only between onResume and onPause, then starts the
 * activity on INSTALLED, or clears the pending feature and shows an error on failure or cancel.
 */
package com.alsaria.zap.ui.activity

import android.content.Intent
import android.os.Bundle
import androidx.annotation.LayoutRes
import app.ui.showSnackbar
import com.google.android.play.core.splitinstall.SplitInstallManager
import com.google.android.play.core.splitinstall.SplitInstallManagerFactory
import com.google.android.play.core.splitinstall.SplitInstallRequest
import com.google.android.play.core.splitinstall.SplitInstallStateUpdatedListener
import com.google.android.play.core.splitinstall.model.SplitInstallSessionStatus
import com.alsaria.zap.R
import com.alsaria.zap.model.DynamicFeature
import com.alsaria.zap.ui.progress.ProgressDialogFragment
import com.alsaria.zap.utils.ui.SnackbarType

/**
 * Base of the activities that open dynamic feature modules: a module already in the app opens at
 * once; otherwise it is installed first, behind a progress dialog, and opens when installed.
 */
abstract class SplitInstallBaseActivity : BaseActivity {

    constructor() : super()

    constructor(@LayoutRes contentLayoutId: Int) : super(contentLayoutId)

    private val splitInstallManager: SplitInstallManager by lazy { SplitInstallManagerFactory.create(this) }

    private var pendingFeature: DynamicFeature? = null
    private var pendingBundle: Bundle? = null

    private val installListener = SplitInstallStateUpdatedListener { state ->
        val feature = pendingFeature ?: return@SplitInstallStateUpdatedListener
        // Updates for the sessions of other modules are ignored.
        if (feature.moduleName !in state.moduleNames()) return@SplitInstallStateUpdatedListener
        when (state.status()) {
            SplitInstallSessionStatus.INSTALLED -> {
                hideInstallProgress()
                pendingFeature = null
                startFeature(feature, pendingBundle)
            }
            SplitInstallSessionStatus.FAILED, SplitInstallSessionStatus.CANCELED -> onInstallFailed()
            else -> Unit
        }
    }

    override fun onResume() {
        super.onResume()
        splitInstallManager.registerListener(installListener)
        // Updates that arrived while the activity was paused were missed, so the current session
        // states are replayed through the listener. An install that finished in the meantime then
        // opens its feature.
        if (pendingFeature != null) {
            splitInstallManager.sessionStates.addOnSuccessListener { states -> states.forEach { installListener.onStateUpdate(it) } }
        }
    }

    override fun onPause() {
        splitInstallManager.unregisterListener(installListener)
        super.onPause()
    }

    /** Opens the feature's activity with the bundle as its extras, installing the module first. */
    fun openDynamicFeature(feature: DynamicFeature, bundle: Bundle? = null) {
        if (isInstalled(feature)) {
            startFeature(feature, bundle)
            return
        }
        pendingFeature = feature
        pendingBundle = bundle
        showInstallProgress()
        // A request the service rejects before any session starts goes to the failure listener,
        // not to the state listener.
        splitInstallManager.startInstall(SplitInstallRequest.newBuilder().addModule(feature.moduleName).build())
            .addOnFailureListener { onInstallFailed() }
    }

    fun launchDynamicFeature(dynamicFeature: DynamicFeature, bundle: Bundle? = null) =
        openDynamicFeature(dynamicFeature, bundle)

    // A module counts as installed when the store reports it, or when its activity is already in
    // the app.
    private fun isInstalled(feature: DynamicFeature): Boolean =
        feature.moduleName in splitInstallManager.installedModules ||
            runCatching { Class.forName(feature.className) }.isSuccess

    private fun startFeature(feature: DynamicFeature, bundle: Bundle?) {
        // The class is looked up inside this app's own package. A null bundle leaves the intent
        // without extras.
        val intent = Intent().setClassName(packageName, feature.className)
        bundle?.let { intent.putExtras(it) }
        startActivity(intent)
    }

    private fun onInstallFailed() {
        // Clearing the pending feature stops later updates of the failed session from acting on
        // it.
        pendingFeature = null
        hideInstallProgress()
        showSnackbar(getString(R.string.generic_error_message), SnackbarType.ERROR)
    }

    private fun showInstallProgress() {
        // Showing a dialog after the state is saved would throw. The tag check keeps a second
        // request from stacking another dialog.
        if (supportFragmentManager.isStateSaved || supportFragmentManager.findFragmentByTag(INSTALL_PROGRESS_TAG) != null) return
        ProgressDialogFragment().show(supportFragmentManager, INSTALL_PROGRESS_TAG)
    }

    private fun hideInstallProgress() {
        (supportFragmentManager.findFragmentByTag(INSTALL_PROGRESS_TAG) as? ProgressDialogFragment)?.dismissAllowingStateLoss()
    }

    companion object {
        private const val INSTALL_PROGRESS_TAG = "split_install_progress"
    }
}
