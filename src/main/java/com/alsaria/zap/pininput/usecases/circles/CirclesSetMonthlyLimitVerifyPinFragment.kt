/*
 * Runs the PIN entry screen shown before a circle's monthly limit is set, and keeps the chosen
 * BigDecimal amount attached to every result it passes on. newInstance stores the amount as a
 * fragment argument, and toBundle later packs it into a fresh Bundle. That Bundle goes out with
 * the PIN from onPinEntered, from onPinConfirmed and from each pinSubmitted emission collected in
 * setupView. submitPinWithType gives the PIN alone to the view model.
 */
package com.alsaria.zap.pininput.usecases.circles

import android.os.Bundle
import androidx.fragment.app.viewModels
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import com.alsaria.zap.R
import com.alsaria.zap.analytics.EventValue
import com.alsaria.zap.pininput.SecurityType
import com.alsaria.zap.pininput.usecases.enterpin.EnterPinFragment
import com.alsaria.zap.utils.argument
import java.math.BigDecimal
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class CirclesSetMonthlyLimitVerifyPinFragment : EnterPinFragment() {
    companion object {
        fun newInstance(amount: BigDecimal) =
            CirclesSetMonthlyLimitVerifyPinFragment().apply {
                this.amount = amount
            }
    }

    override val viewModel: CirclesSetMonthlyLimitVerifyPinViewModel by viewModels()

    private var amount: BigDecimal by argument()

    override fun onCreate(savedInstanceState: Bundle?) {
        title = getString(R.string.circles_set_monthly_limit_verify_pin_title)
        description = resources.getString(R.string.circles_set_monthly_limit_verify_pin_description)
        screenHasFingerprintButtonInKeypad = true
        super.onCreate(savedInstanceState)
    }

    override fun submitPinWithType(
        pin: String,
        securityType: SecurityType,
    ) {
        // securityType is ignored here, so every security type reaches the view model in the same
        // way.
        viewModel.submitPin(pin)
    }

    override fun onPinEntered(pin: String) {
        navigationListener.pinInputNavigationListener.onPinSubmittedWithData(pin, toBundle())
    }

    override fun onPinConfirmed(pin: String) {
        navigationListener.pinInputNavigationListener.onPinSubmittedWithData(pin, toBundle())
    }

    /**
     * This is left empty, so a failed fingerprint attempt triggers nothing from this screen.
     */
    override fun onFingerprintFailed(pin: String) {
    }

    override val source = EventValue.SOURCE_CIRCLES

    override fun setupView() {
        super.setupView()

        // The collection is tied to the view's lifecycle, so it pauses while the view is below
        // STARTED and stops when the view is destroyed.
        with(viewModel) {
            // Each value emitted by the view model is submitted together with the limit amount
            pinSubmitted.flowWithLifecycle(viewLifecycleOwner.lifecycle)
                .onEach {
                    submitPin(it, toBundle())
                }
                .launchIn(viewLifecycleOwner.lifecycleScope)
        }
    }

    /**
     * Each call builds a new Bundle holding amount under EXTRA_CIRCLE_MONTHLY_LIMIT_AMOUNT, and
     * putSerializable accepts it because BigDecimal is Serializable.
     */
    private fun toBundle(): Bundle {
        val bundle = Bundle()
        bundle.putSerializable("EXTRA_CIRCLE_MONTHLY_LIMIT_AMOUNT", amount)
        return bundle
    }
}
