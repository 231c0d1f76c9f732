/*
 * Shows a pass-through card intro bottom sheet with no header that the user can't cancel. The
 * confirm button calls the view model's onContinue. The sheet closes only when the view model
 * emits an event, so the view model decides when it is dismissed. The wallet id, wallet type and
 * optional card id are set once, through newInstance.
 */
package com.alsaria.zap.passthrough.cardintro

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import com.alsaria.zap.R
import com.alsaria.zap.databinding.BottomSheetPassThroughIntroBinding
import com.alsaria.zap.model.WalletType
import com.alsaria.zap.ui.fragment.BaseBottomSheetDialogFragment
import com.alsaria.zap.ui.fragment.HeaderType
import com.alsaria.zap.utils.CustomTabsHelper
import com.alsaria.zap.utils.argument
import com.alsaria.zap.utils.nullableArgument
import com.alsaria.zap.utils.viewBinding
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import app.ui.DebouncedClickListener

class CardIntroBottomSheetDialogFragment : BaseBottomSheetDialogFragment() {

    /**
     * Binds against the base class's contentView rather than the view passed to onViewCreated.
     */
    private val binding by viewBinding(BottomSheetPassThroughIntroBinding::bind) { contentView }

    private val viewModel by viewModels<CardIntroViewModel>()

    /**
     * walletId and walletType are non-null and have no default, so callers must supply them
     * through newInstance; cardId may stay null.
     */
    private var walletId: String by argument()
    private var walletType: WalletType by argument()
    private var cardId: String? by nullableArgument()

    override val headerType: HeaderType get() {
        return HeaderType.NONE
    }

    override val contentLayoutId: Int get() {
        return R.layout.bottom_sheet_pass_through_intro
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // With back presses and outside taps disabled, the view model's event is the only way out.
        isCancelable = false

        // Every event from the view model closes the sheet.
        viewModel.eventFlow.flowWithLifecycle(viewLifecycleOwner.lifecycle).onEach {
            dismiss()
        }.launchIn(viewLifecycleOwner.lifecycleScope)

        // The 800 ms debounce keeps rapid repeat taps from calling onContinue more than once.
        binding.buttonUnderstand.setOnClickListener(object : DebouncedClickListener(800L) {
            override fun onDebouncedClick(view: View) {
                viewModel.onContinue()
            }
        })

        binding.textLearnMore.setOnClickListener(object : DebouncedClickListener(800L) {
            override fun onDebouncedClick(view: View) {
                // requireActivity throws if the fragment is detached when the click arrives.
                CustomTabsHelper.openUrl(
                    requireActivity(),
                    "https://www.company.example/add-bank-card"
                )
            }
        })
    }

    companion object {

        fun newInstance(
            walletId: String,
            walletType: WalletType,
            cardId: String? = null,
        ): CardIntroBottomSheetDialogFragment {
            // Arguments are assigned inside apply, before the instance is returned to the caller.
            return CardIntroBottomSheetDialogFragment().apply {
                this.walletId = walletId
                this.walletType = walletType
                this.cardId = cardId
            }
        }
    }
}
