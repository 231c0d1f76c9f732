/*
 * Shows a store purchase failure screen whose message, top-up button and balance label depend on
 * the arguments that newInstance writes. The error type and the optional balance are read lazily
 * from that bundle the first time onViewCreated reads them, so the fragment must be built through
 * newInstance or given an equal bundle. Close, help and top-up clicks go to separate debounced
 * listeners that call back into this fragment. Both back press and close pop the entire fragment
 * back stack.
 */
package com.alsaria.zap.cstore.purchase.ui

import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.alsaria.zap.R
import com.alsaria.zap.ui.fragment.BaseFragment
import com.alsaria.zap.utils.onBackPressed
import com.alsaria.zap.utils.viewBinding

class StorePurchaseFailFragment : BaseFragment(R.layout.fragment_cstore_fail) {

    enum class ErrorType {
        DEFAULT,
        INSUFFICIENT_BALANCE,
    }

    private val binding by viewBinding(FailBindingFactory)

    private val errorType by lazy(LazyThreadSafetyMode.NONE) { readErrorType() }
    private val walletBalance by lazy { readWalletBalance() }

    // Lets the click listeners reach the protected navigation listener from outside the class.
    internal val navigator get() = navigationListener

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        onBackPressed { handleBackPressed(this) }
        binding.imageClose.setOnClickListener(CloseClickListener(800L, this))
        binding.textHelp.setOnClickListener(HelpClickListener(800L, this))

        // Any type other than INSUFFICIENT_BALANCE, which here can only be DEFAULT, falls back to
        // the general message.
        val value = when (errorType) {
            ErrorType.INSUFFICIENT_BALANCE -> getString(R.string.purchase_error_insufficient_balance)
            else -> getString(R.string.purchase_error_general)
        }
        binding.valueText.text = value

        // The listener is attached in every case, but a GONE button receives no clicks, so top-up
        // only works for insufficient balance.
        binding.buttonTopup.visibility = if (errorType == ErrorType.INSUFFICIENT_BALANCE) View.VISIBLE else View.GONE
        binding.buttonTopup.setOnClickListener(
            TopupClickListener(
                800L,
                this,
            ),
        )

        // With no balance argument the label keeps its layout visibility; a value such as "10.00"
        // is formatted into the balance info string and the label is shown.
        walletBalance?.let {
            val labelText = getString(R.string.purchase_error_balance_info, it)
            binding.labelText.apply {
                text = labelText
                visibility = View.VISIBLE
            }
        }
    }

    private fun handleBackPressed(callback: OnBackPressedCallback) {
        goBack()
    }

    /**
     * A null name combined with POP_BACK_STACK_INCLUSIVE pops every entry on the back stack, not
     * only this fragment.
     */
    fun goBack(activity: FragmentActivity = requireActivity()) {
        activity.supportFragmentManager.popBackStack(
            null,
            FragmentManager.POP_BACK_STACK_INCLUSIVE,
        )
    }

    private fun readErrorType(): ErrorType {
        val value = requireArguments().getString(ARG_ERROR_TYPE)
        // A missing type fails here with IllegalStateException, and a name that matches no
        // constant makes valueOf throw IllegalArgumentException.
        checkNotNull(value) { "$ARG_ERROR_TYPE param not passed" }
        return ErrorType.valueOf(value)
    }

    private fun readWalletBalance(): String? {
        return requireArguments().getString(ARG_WALLET_BALANCE)
    }

    companion object {
        private const val ARG_ERROR_TYPE = "arg_error_type"
        private const val ARG_WALLET_BALANCE = "arg_wallet_balance"

        fun newInstance(
            errorType: ErrorType = ErrorType.DEFAULT,
            walletBalance: String? = null,
        ): StorePurchaseFailFragment {
            return StorePurchaseFailFragment().apply {
                // The enum is stored by name so readErrorType can restore it with valueOf, and a
                // null balance is stored as null and read back as null.
                arguments = bundleOf(
                    ARG_ERROR_TYPE to errorType.name,
                    ARG_WALLET_BALANCE to walletBalance,
                )
            }
        }
    }
}
