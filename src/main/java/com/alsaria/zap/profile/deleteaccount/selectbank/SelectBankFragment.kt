/*
 * Shows the bank list and passes the tapped bank to a callback before leaving the screen.
 * newInstance stores the current bank. onViewCreated sets up insets, back handling and the
 * adapter. It then collects the view model's flow and asks it to load, passing that bank so its
 * row is marked selected.
 */
package com.alsaria.zap.profile.deleteaccount.selectbank

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.alsaria.zap.R
import com.alsaria.zap.profile.deleteaccount.selectbank.adapter.BankAdapter
import com.alsaria.zap.profile.deleteaccount.selectbank.adapter.BankItem
import com.alsaria.zap.profile.deleteaccount.selectbank.adapter.BankItem.BankData
import com.alsaria.zap.ui.fragment.BaseScreenFragment
import com.alsaria.zap.utils.nullableArgument
import com.alsaria.zap.utils.onBackPressed
import com.alsaria.zap.utils.viewBinding
import databinding.FragmentSelectBankBinding
import dev.chrisbanes.insetter.applyInsetter
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class SelectBankFragment : BaseScreenFragment(R.layout.fragment_select_bank) {

    override val viewModel by viewModels<SelectBankViewModel>()

    private val binding by viewBinding(FragmentSelectBankBinding::bind)
    /**
     * Stays null until setOnBankSelectedListener runs. A tap with no listener still triggers the
     * back press.
     */
    private var onBankSelected: ((BankData) -> Unit)? = null

    private var selectedItem by nullableArgument<BankData>()

    /**
     * The cast expects the clicked item to be a BankData. After the callback, the back press runs
     * the handler registered in onViewCreated.
     */
    private val adapter = BankAdapter {
        onBankSelected?.invoke(it as BankData)
        requireActivity().onBackPressedDispatcher.onBackPressed()
    }

    /**
     * Returns this fragment, so it can be chained after newInstance.
     */
    fun setOnBankSelectedListener(callback: (BankItem.BankData) -> Unit) = apply {
        this.onBankSelected = callback
    }

    companion object {
        fun newInstance(selectedItem: BankData?) = SelectBankFragment().apply {
            this.selectedItem = selectedItem
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Apply the top system inset to the root and the bottom one to the list
        binding.root.applyInsetter {
            type(navigationBars = true, statusBars = true) {
                padding(top = true)
            }
        }

        binding.recyclerBank.applyInsetter {
            type(navigationBars = true, statusBars = true) {
                padding(bottom = true)
            }
        }

        // Pops the parent back stack synchronously, so this screen is gone as soon as a bank is
        // chosen.
        onBackPressed {
            parentFragmentManager.popBackStackImmediate()
        }

        setupViews()
        // Collected for the whole view lifetime, so a list emitted before the view is STARTED
        // still reaches the adapter, since the shared flow keeps no replay.
        viewModel.banks
            .onEach { adapter.submitList(it) }
            .launchIn(viewLifecycleOwner.lifecycleScope)
        // Comes after the collector is launched because emissions with no subscriber are lost. It
        // runs on every view creation, so each new view fetches again.
        viewModel.loadBanks(selectedItem)
    }

    private fun setupViews() = with(binding) {
        headerView.setNavigationOnClickListener { requireActivity().onBackPressedDispatcher.onBackPressed() }

        recyclerBank.adapter = adapter
    }
}
