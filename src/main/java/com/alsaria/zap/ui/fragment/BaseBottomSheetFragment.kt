/*
 * Bottom sheet base that injects shared managers, logs a screen-view event on creation and, once
 * the dialog is shown, finds the sheet container, stores its behavior and passes both to the
 * overridable setupBottomSheet hook. setupBottomSheet opens the sheet fully expanded and, on API
 * 35 and up, moves the background onto the first child and pads it for system bar insets. Errors
 * go through showError, which switches to the UI thread and keeps at most one error snackbar
 * visible at a time.
 */
package com.alsaria.zap.ui.fragment

import android.app.Dialog
import android.content.DialogInterface
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.snackbar.Snackbar
import com.google.android.play.core.appupdate.AppUpdateManager
import com.alsaria.zap.R
import com.alsaria.zap.analytics.AnalyticManager
import com.alsaria.zap.analytics.FirebaseEvent
import com.alsaria.zap.manager.FeatureManager
import com.alsaria.zap.manager.PreferenceManager
import com.alsaria.zap.model.launchdarkly.MultilingualText
import com.alsaria.zap.utils.locale.AppLanguage
import com.alsaria.zap.utils.locale.appLanguage
import com.alsaria.zap.utils.locale.getLocalizedText
import com.alsaria.zap.utils.ui.SnackbarType
import dev.chrisbanes.insetter.applyInsetter
import javax.inject.Inject
import logging.Logger
import prefs.AppSharedPreference
import app.ui.showSnackbarOnView

/**
 * Base bottom sheet fragment with common functionality.
 * Handles edge-to-edge support for bottom sheets.
 */
open class BaseBottomSheetFragment : HiltBottomSheet() {
    @Inject
    lateinit var featureManager: FeatureManager

    @Inject
    lateinit var appManager: PreferenceManager

    @Inject
    lateinit var appSharedPreference: AppSharedPreference

    @Inject
    lateinit var analyticManager: AnalyticManager

    @Inject
    lateinit var appUpdateManager: AppUpdateManager

    /**
     * Holds the last error snackbar so that a new error replaces it instead of stacking on top of
     * it.
     */
    private var snackbar: Snackbar? = null

    /**
     * Assigned only in configureBottomSheetLayout, when the dialog is shown; reading it before
     * then throws UninitializedPropertyAccessException.
     */
    protected lateinit var bottomSheetBehavior: BottomSheetBehavior<FrameLayout>

    /**
     * Resolved on first access, which needs an attached activity; the value is cached for the life
     * of this fragment instance.
     */
    val appLanguage: AppLanguage by lazy { requireActivity().appLanguage }

    fun MultilingualText.localizeText(): String? = this.getLocalizedText(appLanguage)

    protected open fun setupBottomSheet(
        behavior: BottomSheetBehavior<FrameLayout>,
        bottomSheet: FrameLayout
    ) {
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
        // Peek height is set to the sheet's height at show time, so the collapsed state shows the
        // whole sheet as laid out then.
        behavior.peekHeight = bottomSheet.height

        // Same API 35 threshold as getTheme, so the theme and this edge-to-edge handling always
        // switch together.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
            bottomSheet.background = null
            bottomSheet.getChildAt(0)
                .background = ContextCompat.getDrawable(requireContext(), R.drawable.zap_dialog_background)
            // Add insetter to prevent drawing underneath the system bars
            // when drawing edge-to-edge
            bottomSheet.getChildAt(0).applyInsetter {
                // The first child gets bottom padding from the navigation and status bar insets,
                // kept inside the background that was moved onto it.
                type(navigationBars = true, statusBars = true) {
                    padding(bottom = true)
                }
            }
        }
    }

    override fun getTheme(): Int =
        if (Build.VERSION.SDK_INT >= 35) {
            com.alsaria.zap.R.style.ThemeOverlay_App_BottomSheetDialog_UnwantedContentScrim
        } else {
            com.alsaria.zap.R.style.ThemeOverlay_App_BottomSheetDialog_Unanimated
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // canonicalName is null for anonymous or local classes, and orEmpty sends an empty string
        // in that case.
        analyticManager.trackFirebaseEvent(FirebaseEvent.SCREEN_VIEW) {
            param("screen_class", this@BaseBottomSheetFragment.javaClass.canonicalName.orEmpty())
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // The sheet view is looked up only on show, because the dialog's layout is in place by
        // then.
        dialog.setOnShowListener {
            configureBottomSheetLayout(it)
        }
        return dialog
    }

    private fun configureBottomSheetLayout(dialogInterface: DialogInterface) {
        // Both casts throw if the dialog isn't a BottomSheetDialog or the design_bottom_sheet view
        // is missing.
        val bottomSheetDialog = dialogInterface as BottomSheetDialog
        val bottomSheet = bottomSheetDialog.findViewById<View>(
            com.google.android.material.R.id.design_bottom_sheet
        ) as FrameLayout
        bottomSheetBehavior = BottomSheetBehavior.from(bottomSheet)
        // Subclasses can use bottomSheetBehavior from here on.
        setupBottomSheet(bottomSheetBehavior, bottomSheet)
    }

    private fun showSnackbarError(error: String?, anchorView: View?) {
        if (error == null) return

        // The previous snackbar is dismissed only if it is still shown or queued.
        snackbar?.let {
            if (!it.isShownOrQueued) null else it
        }?.dismiss()

        // Evaluates to null when the fragment has no view; the error is then only logged.
        snackbar = view
            ?.rootView
            ?.showSnackbarOnView(error, SnackbarType.ERROR, anchorView = anchorView)

        Logger.log(error)
    }

    open fun showError(errorMessage: String?, anchorView: View?) {
        // If the fragment is detached, activity is null and nothing is shown or logged.
        activity?.runOnUiThread { showSnackbarError(errorMessage, anchorView) }
    }
}
