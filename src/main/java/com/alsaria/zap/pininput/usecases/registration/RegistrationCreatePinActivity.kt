/*
 * Runs the PIN-creation screen used during registration. It marks the inherited PIN input as the
 * Registration type and, on first creation, shows an NFC quick-setup bottom sheet. When a PIN is
 * entered, a feature flag decides the next step: hand the PIN to the wallet-creation screen, or
 * complete input and go straight home.
 */
package com.alsaria.zap.pininput.usecases.registration

import android.content.Intent
import android.os.Bundle
import com.dorvobex.core.ui.bottomsheet.AlertBottomSheetDialogFragment
import com.alsaria.zap.R
import com.alsaria.zap.auth.creatingwallet.CreatingWalletActivity
import com.alsaria.zap.home.HomeActivity
import com.alsaria.zap.pininput.PinInputActivity
import com.alsaria.zap.pininput.PinInputArgument
import app.featureflags.FeatureFlag

class RegistrationCreatePinActivity : PinInputActivity() {

    private fun openHomeAfterRegistration() {
        completePinInput()

        val intent = Intent(this, HomeActivity::class.java)
        // Home is opened with the onboarding extra set to true on this post-registration path.
        intent.putExtra("EXTRA_SHOW_ONBOARDING", true)
        startNextActivity(intent)
    }

    private fun openCreatingWallet(pin: String) {
        val intent = Intent(this, CreatingWalletActivity::class.java)
        intent.putExtra("KEY_PIN_CODE", pin)
        startNextActivity(intent)
    }

    override fun onPinEntered(pin: String) {
        // With async wallet creation on, the PIN is passed to the wallet screen and
        // completePinInput is not called here. Otherwise input is completed and home opens
        // directly.
        if (featureManager.isEnabled(FeatureFlag.APP_ACCOUNT_ASYNC_WALLET_CREATION_ENABLED)) {
            openCreatingWallet(pin)
        } else {
            openHomeAfterRegistration()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The input type is put on the activity's intent before super.onCreate, so it is already
        // there when the inherited setup runs.
        intent.putExtra("extra_input_type", PinInputArgument.Registration)

        super.onCreate(savedInstanceState)

        // A null bundle means a fresh start. Skipping this on recreation keeps the sheet from
        // being added twice, since the fragment manager restores shown fragments itself.
        if (savedInstanceState == null) {
            AlertBottomSheetDialogFragment.newAlertInstance(
                getString(R.string.registration_pin_nfc_quick_setup_title),
                getString(R.string.registration_pin_nfc_quick_setup_description),
            )
                .withIcon(R.drawable.ic_nfc_secondary)
                .withPositiveButton(getString(R.string.lbl_ok))
                .show(supportFragmentManager, "AlertBottomSheetDialogFragment")
        }
    }
}
