/*
 * Shows a bottom sheet that the user can't dismiss, asking them to update the app. Its title,
 * description and button labels come from the passed UpdateAppPromptContent, falling back to
 * string resources when a field is null. Tapping update goes through a debounced listener: HMS
 * builds open the store, while others ask appUpdateManager for an immediate Play update through
 * updateLauncher and fall back to the store. The update result returns to onUpdateResult.
 */
package com.alsaria.zap.home

import android.app.Activity
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.contract.ActivityResultContracts
import com.google.android.play.core.appupdate.AppUpdateOptions
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.UpdateAvailability
import com.alsaria.zap.R
import com.alsaria.zap.databinding.BottomSheetUpdateAppPromptBinding
import com.alsaria.zap.model.launchdarkly.UpdateAppPromptContent
import com.alsaria.zap.ui.fragment.BaseBottomSheetDialogFragment
import com.alsaria.zap.ui.fragment.HeaderType
import com.alsaria.zap.utils.argument
import com.alsaria.zap.utils.viewBinding
import app.ui.DebouncedClickListener
import app.ui.openPlayStore
import logging.Logger
import org.norvevik.g.utils.GlobalEnvSetting

class UpdateAppPromptBottomSheetDialogFragment : BaseBottomSheetDialogFragment() {

    private val binding by viewBinding(BottomSheetUpdateAppPromptBinding::bind) { contentView }

    override val contentLayoutId = R.layout.bottom_sheet_update_app_prompt

    override val headerType = HeaderType.NONE

    private var updateAppPromptContent: UpdateAppPromptContent by argument()

    /**
     * Registering in a property initializer means this runs during construction, before the
     * fragment starts, as the Activity Result API requires.
     */
    private val updateLauncher: ActivityResultLauncher<IntentSenderRequest> =
        registerForActivityResult(ActivityResultContracts.StartIntentSenderForResult()) { result: ActivityResult ->
            onUpdateResult(result)
        }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)

        // Back presses and outside taps no longer close the sheet, so the cancel button is the
        // only way out.
        isCancelable = false

        // Remote text wins when it is non-null; for example, a null title shows the
        // new_app_version_available_title string instead.
        binding.textTitle.text =
            updateAppPromptContent.title?.let {
                it.localizeText()
            }
                ?: getString(R.string.new_app_version_available_title)

        binding.textDescription.text =
            updateAppPromptContent.description?.let {
                it.localizeText()
            }
                ?: getString(R.string.new_app_version_available_subtitle)

        binding.buttonAction.text =
            updateAppPromptContent.actionButton?.let {
                it.localizeText()
            }
                ?: getString(R.string.update_app)

        // Passes 800 as the debounce interval, the same value the cancel button uses.
        binding.buttonAction.setOnClickListener(UpdateClickListener(800, this))

        binding.buttonCancel.text =
            updateAppPromptContent.cancelButton?.let {
                it.localizeText()
            }
                ?: getString(R.string.app_update_cancel)

        binding.buttonCancel.setOnClickListener(CancelClickListener(800, this))
    }

    private fun onUpdateClicked() {
        // Starts an immediate in-app update when Google Play reports one; otherwise opens the app store.
        appUpdateManager.appUpdateInfo.addOnSuccessListener { appUpdateInfo ->
            when (appUpdateInfo.updateAvailability()) {
                // DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS covers an immediate update that is
                // already under way, so starting the flow again resumes it.
                UpdateAvailability.UPDATE_AVAILABLE, UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS -> {
                    appUpdateManager.startUpdateFlowForResult(
                        appUpdateInfo,
                        updateLauncher,
                        AppUpdateOptions.newBuilder(AppUpdateType.IMMEDIATE).build(),
                    )
                }
                else -> {
                    // Any other availability, such as no update being available, sends the user to
                    // the store listing instead.
                    requireContext().openPlayStore()
                }
            }
        }.addOnFailureListener { _ ->
            requireContext().openPlayStore()
        }
    }

    /**
     * A canceled update needs no action; any other result code opens the app store and is logged.
     */
    private fun onUpdateResult(result: ActivityResult) {
        when (result.resultCode) {
            Activity.RESULT_CANCELED -> {
                // The user has canceled the update
            }

            else -> {
                // Any result other than cancel, including a failed update, falls back to the store
                // so the user can still update.
                requireContext().openPlayStore()
                Logger.tag("AppUpdate").d("Unexpected update result code: ${result.resultCode}")
            }
        }
    }

    /**
     * A nested class, so it can call the fragment's private onUpdateClicked, which Kotlin allows
     * from nested classes.
     */
    class UpdateClickListener(
        debounceInterval: Long,
        private val fragment: UpdateAppPromptBottomSheetDialogFragment,
    ) : DebouncedClickListener(
            interval = debounceInterval,
        ) {
        override fun onDebouncedClick(view: View) {
            // HMS builds skip the Play in-app update API and go straight to the store.
            if (GlobalEnvSetting.isHms()) {
                fragment.requireContext().openPlayStore()
            } else {
                fragment.onUpdateClicked()
            }
        }
    }

    class CancelClickListener(
        debounceInterval: Long,
        private val fragment: UpdateAppPromptBottomSheetDialogFragment,
    ) : DebouncedClickListener(
            interval = debounceInterval,
        ) {
        override fun onDebouncedClick(view: View) {
            // This is the only way to close the sheet, since isCancelable is false.
            fragment.dismiss()
        }
    }

    companion object {
        /**
         * Create the sheet through this method so updateAppPromptContent is set before
         * onViewCreated reads it.
         */
        fun newInstance(updateAppPromptContent: UpdateAppPromptContent) =
            UpdateAppPromptBottomSheetDialogFragment().apply {
                this.updateAppPromptContent = updateAppPromptContent
            }
    }
}
