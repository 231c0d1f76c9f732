package com.alsaria.zap.auth.creatingwallet

import com.alsaria.zap.ui.activity.BaseActivity

/**
 * Opened after registration when wallets are created asynchronously; RegistrationCreatePinActivity
 * hands it the new PIN. Written from its callers: no screen of its own is in the tree yet.
 */
class CreatingWalletActivity : BaseActivity() {

    val pinCode: String?
        get() = intent.getStringExtra(KEY_PIN_CODE)

    companion object {
        const val KEY_PIN_CODE = "KEY_PIN_CODE"
    }
}
