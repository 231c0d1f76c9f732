/*
 * Shows a non-cancelable Compose bottom sheet whose title and message come from the
 * EnableLocationType argument and whose one button starts the location flow. The button checks
 * fine-location permission and, if it is missing, requests it; a grant continues into the location
 * settings check, the same step an already-granted user reaches at once. A satisfied settings task
 * starts updates on the hosting BaseActivity's LocationRequester and dismisses. A resolvable
 * failure launches a resolution intent whose result notifies the activity and dismisses.
 * Permission grants and denials are tracked for analytics, and a denial is also saved in shared
 * preferences.
 */
package com.alsaria.zap.ui.fragment

import android.Manifest
import android.annotation.SuppressLint
import android.content.DialogInterface
import android.content.IntentSender
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import app.theme.SetelTheme
import app.ui.GeoUtils
import app.ui.getNavigationBarHeight
import app.ui.showSnackbarOnView
import com.dorvobex.core.designsystem.component.BottomSheet
import com.dorvobex.core.designsystem.component.ButtonLayout
import com.dorvobex.core.designsystem.component.DialogButton
import com.dorvobex.core.designsystem.component.HeaderType
import com.alsaria.zap.R
import com.alsaria.zap.analytics.AnalyticManager
import com.alsaria.zap.analytics.AnalyticsVendor
import com.alsaria.zap.analytics.EventParam
import com.alsaria.zap.analytics.EventValue
import com.alsaria.zap.home.BaseSheetCallback
import com.alsaria.zap.location.LocationRequester
import com.alsaria.zap.ui.activity.BaseActivity
import com.alsaria.zap.utils.argument
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import org.norvevik.g.common.api.ApiException
import org.norvevik.g.common.api.ResolvableApiException
import prefs.AppSharedPreference

/**
 * Bottom sheet asking the user to enable location.
 *
 * The title and message depend on [enableLocationType]:
 *  - [EnableLocationType.NONE]
 *  - [EnableLocationType.STREET_PARKING]
 *
 * The sheet is not cancelable; it is closed via its close button or once
 * location settings are satisfied.
 */
@AndroidEntryPoint
class EnableLocationBottomSheetFragment : HiltAlertBottomSheet() {

    companion object {
        /**
         * Defaults to NONE, which selects the general title and message in onCreateView.
         */
        fun newInstance(enableLocationType: EnableLocationType = EnableLocationType.NONE) =
            EnableLocationBottomSheetFragment().apply {
                this.enableLocationType = enableLocationType
            }

        // The task listeners' Java forms (LocationFailureListener, LocationSuccessListener) reach
        // the fragment through these.
        @JvmStatic
        fun handleSettingsFailure(fragment: EnableLocationBottomSheetFragment, e: Exception) = fragment.onSettingsFailure(e)

        /**
         * Passes value straight to callback and returns what it returns.
         */
        @JvmStatic
        fun invokeCallback(callback: (Any?) -> Unit, value: Any?) = callback(value)
    }

    /**
     * Injected by Hilt when the fragment attaches, so it is usable from the permission callback
     * onward.
     */
    @Inject
    lateinit var analyticManager: AnalyticManager

    @Inject
    lateinit var appSharedPreference: AppSharedPreference

    /**
     * Kept so onDismiss can forward every dismissal; while null, nobody is told.
     */
    private var dismissListener: DialogInterface.OnDismissListener? = null

    /**
     * Read by both when blocks in onCreateView to pick the title and message strings.
     */
    private var enableLocationType by argument<EnableLocationType>()
    /**
     * Lazy because requireActivity only works once attached; the requester belongs to the host
     * activity, so dismissing the sheet does not discard it.
     */
    private val locationRequester by lazy { createLocationRequester() }

    /**
     * Launches the location settings resolution; when it returns, the activity
     * is notified and the sheet is dismissed.
     */
    private val intentSenderLauncher: ActivityResultLauncher<IntentSenderRequest> =
        registerForActivityResult(ActivityResultContracts.StartIntentSenderForResult()) {
            (requireActivity() as? BaseSheetCallback)?.onSheetDismissed()
            // Runs whatever the result code is, so the sheet closes whether the user accepted or
            // declined the resolution.
            dismissAllowingStateLoss()
        }

    /** Captures the grant/deny outcome and tracks it. */
    private val permissionLauncher: ActivityResultLauncher<String> =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
            if (isGranted) {
                // A grant is recorded as WHILE_APP_OPEN with the same two vendors used for the
                // denied case.
                analyticManager.trackPeopleEvent(
                    EventParam.APP_DEVICE_ACCESS_LOCATION,
                    EventValue.WHILE_APP_OPEN,
                    listOf(AnalyticsVendor.MixpanelAnalytics, AnalyticsVendor.BrazeAnalytics),
                )
                // Joins the path an already-granted user takes from checkAndRequestPermission.
                requestLocationSettings()
            } else {
                trackLocationDisabled()
                // The sheet stays open after a denial, so the user can tap the button again.
                appSharedPreference.setPermissionLocationDenied(true)
            }
        }

    @SuppressLint("UnusedMaterial3ScaffoldPaddingParameter")
    @Composable
    private fun EnableLocationBottomSheetCompose(
        title: String,
        message: String,
        button: DialogButton,
    ) {
        // A null isDarkTheme falls back to the system setting.
        val isDarkTheme = this.isDarkTheme ?: isSystemInDarkTheme()
        SetelTheme(darkTheme = isDarkTheme, isDialog = true) {
            // The header close button dismisses without calling
            // BaseSheetCallback.onSheetDismissed, unlike the resolution path.
            BottomSheet(
                type = HeaderType.CloseButton,
                iconRes = R.drawable.ic_location,
                title = title,
                description = message,
                buttonLayout = ButtonLayout.PRIMARY_ONLY,
                primaryButton = button,
                onHeaderClick = { dismissAllowingStateLoss() },
            )
        }
    }

    /**
     * Reached only from the settings task's success listener.
     */
    private fun onLocationSettingsSatisfied() {
        locationRequester.startLocationUpdates()
        locationRequester.requestLastKnownLocation()
        dismissAllowingStateLoss()
    }

    private fun requestLocationSettings() {
        // Both listeners go on the same task, so one settings check leads either to starting
        // updates or to the failure handling.
        GeoUtils.getLocationSettingsTask(requireContext()).run {
            addOnSuccessListener {
                onLocationSettingsSatisfied()
            }
            addOnFailureListener { e -> onSettingsFailure(e) }
        }
    }

    /**
     * Failures with any other status code leave the sheet open and show nothing.
     */
    private fun onSettingsFailure(e: Exception) {
        // Status code 6: the settings can be fixed by showing a resolution dialog
        if ((e as ApiException).statusCode == 6) {
            // A SendIntentException is swallowed, so the sheet simply stays open.
            try {
                val sender = (e as ResolvableApiException).resolution
                intentSenderLauncher.launch(
                    IntentSenderRequest.Builder(sender).build(),
                )
            } catch (_: IntentSender.SendIntentException) { // ignored
            }
        }
    }

    private fun checkAndRequestPermission() {
        // Only fine location counts; a coarse-only grant still goes through the permission
        // request.
        val isGranted = GeoUtils.isFineLocationGranted(
            context = requireContext(),
        )

        if (isGranted) {
            requestLocationSettings()
            return
        }

        // When the system says to show a rationale, a snackbar explains the request and the
        // permission dialog is launched again.
        if (shouldShowRequestPermissionRationale(Manifest.permission.ACCESS_FINE_LOCATION)) {
            showPermissionSnackbar()
        }
        // Runs both on a first request and after the rationale snackbar.
        permissionLauncher.launch(Manifest.permission.ACCESS_FINE_LOCATION)
    }

    /**
     * Requires the host to be a BaseActivity; any other host makes this cast throw on first use of
     * locationRequester.
     */
    private fun createLocationRequester(): LocationRequester = (requireActivity() as BaseActivity).locationRequester

    private fun trackLocationDisabled() {
        analyticManager.trackPeopleEvent(
            eventProperty = EventParam.APP_DEVICE_ACCESS_LOCATION,
            value = EventValue.DISABLED,
            analyticServices = listOf(
                AnalyticsVendor.MixpanelAnalytics,
                AnalyticsVendor.BrazeAnalytics,
            ),
        )
    }

    private fun showPermissionSnackbar() {
        // Anchored to the dialog window's decor view so it appears over the sheet; a missing
        // dialog or window skips it silently.
        dialog
            ?.window
            ?.decorView
            ?.showSnackbarOnView(
                text = getString(R.string.location_permission_text),
            )?.let { snackbar ->
                val layoutParams = snackbar.view.layoutParams as ViewGroup.MarginLayoutParams
                val navigationHeight = snackbar.context.getNavigationBarHeight()
                val margin = 24
                // Adds to the existing margin: with bottomMargin 0 and a navigation bar height of
                // 48, the margin becomes 48 + 24 = 72.
                layoutParams.bottomMargin += navigationHeight + margin
                snackbar.view.layoutParams = layoutParams
            }
    }

    /**
     * Returns this so it can be chained after newInstance; a second call replaces the earlier
     * listener.
     */
    fun setOnDismissListener(dismissListener: DialogInterface.OnDismissListener): EnableLocationBottomSheetFragment =
        apply {
            this.dismissListener = dismissListener
        }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // The composition is disposed with the view tree's lifecycle, so it follows the fragment's
        // view rather than window detachment.
        return ComposeView(context = requireContext()).apply {
            setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed,
            )
            setContent {
                // The when has no else branch, so a new EnableLocationType value needs a branch
                // here and in the message block.
                val title = when (enableLocationType) {
                    EnableLocationType.NONE -> getString(R.string.enable_location_title)
                    EnableLocationType.STREET_PARKING -> getString(R.string.enable_location_street_parking_title)
                }
                val message = when (enableLocationType) {
                    EnableLocationType.NONE -> getString(R.string.enable_location_message)
                    EnableLocationType.STREET_PARKING -> getString(R.string.enable_location_street_parking_message)
                }
                val buttonText = getString(R.string.enable_location_button)
                // Tapping the button starts the permission check and then the settings check.
                val button = DialogButton(text = buttonText, onClick = ::checkAndRequestPermission)
                EnableLocationBottomSheetCompose(title, message, button)
                // Set inside setContent, so it is applied again on each recomposition; back
                // presses and outside taps never close the sheet.
                isCancelable = false
            }
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Called after super, and for every dismissal path: the close button, satisfied settings
        // and the resolution result.
        dismissListener?.onDismiss(dialog)
    }
}
