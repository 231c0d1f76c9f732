/*
 * Offers one update button that sends the user either to the store page or through an immediate
 * in-app update from Google Play. A click first checks isHms(). If that is false, startUpdate asks
 * appUpdateManager for update info and launches the flow through updateLauncher, whose result is
 * handled in handleUpdateResult. Every failure or unavailable state also ends at the store page.
 */
package com.alsaria.zap.forceupdate

import android.app.Activity
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import com.google.android.play.core.appupdate.AppUpdateOptions
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.UpdateAvailability
import com.alsaria.zap.R
import com.alsaria.zap.databinding.FragmentUpdateAppBinding
import com.alsaria.zap.ui.fragment.BaseFragment
import com.alsaria.zap.utils.viewBinding
import logging.Logger
import org.norvevik.g.utils.GlobalEnvSetting
import app.ui.DebouncedClickListener
import app.ui.openPlayStore

class UpdateAppFragment : BaseFragment(R.layout.button_card) {
    private val binding by viewBinding(FragmentUpdateAppBinding::bind)

    /**
     * This launcher is registered in a property initializer because AndroidX requires result
     * launchers to be registered before the fragment is started, and registering one later throws.
     */
    private val updateLauncher = registerForActivityResult(
        ActivityResultContracts.StartIntentSenderForResult(),
    ) { result ->
        handleUpdateResult(result)
    }

    private fun handleUpdateResult(result: ActivityResult) {
        // RESULT_OK also takes the else branch, so a completed flow is logged with its code as
        // well.
        when (result.resultCode) {
            Activity.RESULT_CANCELED -> {
                // User declined the update.
            }

            else -> {
                // Any other result falls back to the store page.
                requireContext().openPlayStore()
                Logger.e("AppUpdate", "Unexpected update result code: ${result.resultCode}")
            }
        }
    }

    /**
     * Launch an immediate In-App Update when one is available,
     * otherwise open the store page.
     */
    private fun startUpdate() {
        appUpdateManager.appUpdateInfo.addOnSuccessListener { info ->
            when (info.updateAvailability()) {
                // DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS means an immediate update was already
                // started, so starting the flow again resumes it instead of falling back to the
                // store.
                UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS,
                UpdateAvailability.UPDATE_AVAILABLE,
                -> {
                    // The IMMEDIATE type shows a full-screen update that blocks the app until it
                    // finishes or is cancelled, and its outcome arrives in handleUpdateResult.
                    appUpdateManager.startUpdateFlowForResult(
                        info,
                        updateLauncher,
                        AppUpdateOptions.newBuilder(AppUpdateType.IMMEDIATE)
                            .build(),
                    )
                }
                else -> {
                    // Every other availability, such as UPDATE_NOT_AVAILABLE or UNKNOWN, lands
                    // here.
                    requireContext().openPlayStore()
                }
            }
        }.addOnFailureListener {
            // A failed update-info query leads to the same store fallback.
            requireContext().openPlayStore()
        }
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)

        binding.buttonUpdate.setOnClickListener(
            object : DebouncedClickListener(800L) {
                override fun onDebouncedClick(view: View) {
                    // When isHms() is true, the in-app update path is skipped entirely.
                    if (GlobalEnvSetting.isHms()) {
                        requireContext().openPlayStore()
                    } else {
                        startUpdate()
                    }
                }
            },
        )
    }

    companion object {
        fun newInstance() = UpdateAppFragment()
    }
}
