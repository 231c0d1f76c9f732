package com.alsaria.zap.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.alsaria.zap.ui.fragment.CreateWalletFlowType
import com.alsaria.zap.ui.fragment.RetryWalletCreateFragment

/**
 * Hosts the wallet-creation failure screen; the screen sets RESULT_OK when the user retries.
 */
class RetryWalletCreateActivity : NavigationHostActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // After a configuration change the fragment manager restores the screen.
        if (savedInstanceState == null) {
            val flowType = intent.getSerializableExtra(EXTRA_FLOW_TYPE) as CreateWalletFlowType
            supportFragmentManager.beginTransaction()
                .add(android.R.id.content, RetryWalletCreateFragment.newInstance(flowType))
                .commit()
        }
    }

    companion object {
        private const val EXTRA_FLOW_TYPE = "extra_flow_type"

        fun newIntent(context: Context, flowType: CreateWalletFlowType) =
            Intent(context, RetryWalletCreateActivity::class.java).putExtra(EXTRA_FLOW_TYPE, flowType)
    }
}
