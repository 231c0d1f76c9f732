package com.alsaria.zap.auth.creatingwallet

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.alsaria.zap.home.HomeActivity
import com.alsaria.zap.ui.activity.BaseActivity
import com.alsaria.zap.ui.activity.RetryWalletCreateActivity
import com.alsaria.zap.ui.fragment.CreateWalletFlowType
import kotlinx.coroutines.launch

/**
 * Opened after registration when wallets are created asynchronously; RegistrationCreatePinActivity
 * hands it the new PIN. It creates the wallet with that PIN under the progress dialog, then goes
 * home (with the onboarding, as registration without it does), or to the retry screen when it fails.
 */
class CreatingWalletActivity : BaseActivity() {

    private val viewModel: CreatingWalletViewModel by viewModels()

    // The retry screen answers RESULT_OK when the user tries again; else sign-in takes over there.
    private val retryLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == Activity.RESULT_OK) createWallet() else finish()
    }

    val pinCode: String?
        get() = intent.getStringExtra(KEY_PIN_CODE)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        lifecycleScope.launch { viewModel.getLoadingEvent().collect { setLoading(it) } }
        lifecycleScope.launch {
            viewModel.walletCreatedEvents.collect { created ->
                if (created) {
                    startActivity(
                        Intent(this@CreatingWalletActivity, HomeActivity::class.java)
                            .putExtra("EXTRA_SHOW_ONBOARDING", true)
                            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK),
                    )
                    finish()
                } else {
                    retryLauncher.launch(RetryWalletCreateActivity.newIntent(this@CreatingWalletActivity, CreateWalletFlowType.REGISTRATION))
                }
            }
        }
        if (savedInstanceState == null) createWallet()
    }

    private fun createWallet() {
        pinCode?.let { viewModel.createWallet(it) }
    }

    companion object {
        const val KEY_PIN_CODE = "KEY_PIN_CODE"
    }
}
