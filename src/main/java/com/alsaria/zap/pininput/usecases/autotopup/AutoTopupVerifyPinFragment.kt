/*
 * Asks the user to confirm with a PIN or fingerprint before an auto top-up is activated, updated
 * or stopped. The header text is picked from three cases: first from string resources in onCreate,
 * then from a remote auto top-up config once the view is set up. Keypad callbacks pass the PIN
 * straight to the navigation listener, while submitPinWithType sends it to the view model. When
 * the view model emits a submitted PIN, the top-up input and activation flag are packed into
 * savedState and passed on with it.
 */
package com.alsaria.zap.pininput.usecases.autotopup

import android.os.Bundle
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import com.alsaria.zap.R
import com.alsaria.zap.analytics.EventValue
import com.alsaria.zap.manager.BiometricHelper
import com.alsaria.zap.payments.autotopup.AutoTopUpConfig
import com.alsaria.zap.pininput.EnterPinViewModel
import com.alsaria.zap.pininput.SecurityType
import com.alsaria.zap.pininput.usecases.enterpin.EnterPinFragment
import com.alsaria.zap.utils.argument
import com.alsaria.zap.utils.locale.getLocalizedText
import app.featureflags.FeatureFlag
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import my.setel.client.model.payments.AutoTopUpInput

class AutoTopupVerifyPinFragment : EnterPinFragment() {
    private val sourceEvent: EventValue = EventValue.SOURCE_AUTO_TOP_UP
    /**
     * These argument-backed values are set in newInstance and choose the header text; all but
     * isUpdate are also forwarded with the PIN.
     */
    private var autoTopupInput: AutoTopUpInput by argument()
    private var isAutoTopupActivated: Boolean by argument()
    private var isUpdate: Boolean by argument()

    // Extra data forwarded together with the submitted PIN
    private var savedState: Bundle? = null

    override val viewModel: EnterPinViewModel get() = pinViewModel

    private val pinViewModel: EnterPinViewModel by viewModels()

    /**
     * A failed fingerprint read takes no action in this screen.
     */
    override fun onFingerprintFailed(pin: String) = Unit

    /**
     * Both keypad callbacks share submitPin, so a confirmed PIN and an entered PIN reach the
     * navigation listener the same way.
     */
    override fun onPinConfirmed(pin: String) {
        submitPin(pin)
    }

    override fun submitPinWithType(pin: String, securityType: SecurityType) {
        // The fixed tag marks this submission as part of the auto top-up flow.
        viewModel.submitPin(pin, "auto_top_up", securityType)
    }

    override fun onPinEntered(pin: String) {
        submitPin(pin)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        this.title = getString(R.string.header_verify_pin_auto_topup)
        // isUpdate is checked first, so updating an active top-up (both flags true) still gets the
        // update text.
        this.description = when {
            isUpdate -> getString(R.string.desc_update_pin_auto_topup)
            isAutoTopupActivated -> getString(R.string.desc_stop_pin_auto_topup)
            else -> getString(R.string.desc_verify_pin_auto_topup)
        }
        this.screenHasFingerprintButtonInKeypad = true
        super.onCreate(savedInstanceState)
    }

    override fun setupView() {
        when {
            // When fingerprint is active, the fingerprint prompt opens at once, with this fragment
            // passed as two of its arguments.
            biometricHelper.isFingerprintActive() -> navigationListener.showFingerprintAuth(
                BiometricHelper.FlowType.TYPE_PAYMENT,
                this,
                null,
                this
            )
        }

        // All three collectors run only while the view is at least STARTED and end with the view's
        // lifecycle scope.
        viewModel.messageIdFlow.flowWithLifecycle(
            viewLifecycleOwner.lifecycle,
            Lifecycle.State.STARTED
        ).onEach {
            showErrorResource(it)
        }.launchIn(viewLifecycleOwner.lifecycleScope)

        viewModel.pinSubmitted.flowWithLifecycle(
            viewLifecycleOwner.lifecycle,
            Lifecycle.State.STARTED
        ).onEach {
            // savedState is kept, so later one-argument submitPin calls also forward this data.
            savedState = buildArguments()
            submitPin(it, savedState)
        }.launchIn(viewLifecycleOwner.lifecycleScope)

        featureManager
            .observeValue(
                featureFlag = FeatureFlag.APP_RISK_CONTROL_ACCOUNT_AUTO_TOPUP_AUTHENTICATION_ENABLE,
                fallback = null,
                javaClazz = AutoTopUpConfig::class.java
            )
            .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
            .onEach {
                // Each text falls back to its string resource when the config is null or the field
                // is missing. The descriptions keep the same case order as onCreate.
                showHeader(
                    title = it?.title?.getLocalizedText(appLanguage) ?: getString(R.string.header_verify_pin_auto_topup),
                    description = when {
                        isUpdate -> it?.savingDescription?.getLocalizedText(appLanguage) ?: getString(R.string.desc_update_pin_auto_topup)
                        isAutoTopupActivated -> it?.deactivatingDescription?.getLocalizedText(appLanguage) ?: getString(R.string.desc_stop_pin_auto_topup)
                        else -> it?.activatingDescription?.getLocalizedText(appLanguage) ?: getString(R.string.desc_verify_pin_auto_topup)
                    }
                )
            }.launchIn(viewLifecycleOwner.lifecycleScope)
    }

    private fun submitPin(pin: String) {
        // Until the view model has emitted a PIN, savedState is null and only the PIN is passed
        // on.
        savedState?.let {
            navigationListener.pinInputNavigationListener.onPinSubmittedWithData(pin, it)
        } ?: run {
            navigationListener.pinInputNavigationListener.onPinSubmitted(pin)
        }
    }

    override val source: EventValue get() = sourceEvent

    /**
     * isUpdate is left out of this bundle.
     */
    private fun buildArguments(): Bundle = Bundle().apply {
        putParcelable("extra_auto_topup_input", autoTopupInput)
        putBoolean("extra_auto_topup_is_activated", isAutoTopupActivated)
    }

    companion object {
        /**
         * isUpdate defaults to false, so callers name it only for the update case.
         */
        fun newInstance(
            autoTopupInput: AutoTopUpInput,
            isAutoTopupActivated: Boolean,
            isUpdate: Boolean = false
        ): AutoTopupVerifyPinFragment = AutoTopupVerifyPinFragment().apply {
            this.autoTopupInput = autoTopupInput
            this.isAutoTopupActivated = isAutoTopupActivated
            this.isUpdate = isUpdate
        }
    }
}
