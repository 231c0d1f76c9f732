/*
 * Shows a bottom sheet where the user picks a transaction filter with two check boxes and a
 * switch, starting from the filter passed to newInstance. refreshChecks sets the controls from
 * that filter, and every control change reruns updateApplyButton. The primary button reports
 * selectedFilter, which turns the three control states back into one of eight TransactionFilter
 * objects, through the callback given to setCallback. The secondary button reports
 * TransactionFilter.None instead. Until setCallback is called, both buttons only dismiss.
 */
package com.alsaria.zap.payments.history.filter

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.alsaria.zap.ui.fragment.BaseBottomSheetFragment
import com.alsaria.zap.utils.argument
import com.alsaria.zap.utils.viewBinding
import databinding.BottomSheetPaymentHistoryFilterBinding
import com.alsaria.zap.utils.setOnDebouncedClickListener

class FilterHistoryBottomSheetDialogFragment : BaseBottomSheetFragment() {

    private val binding by viewBinding(BottomSheetPaymentHistoryFilterBinding::bind)
    private var callback: ((TransactionFilter) -> Unit)? = null

    /**
     * The filter the sheet opened with, kept in the fragment arguments; the shown code only reads
     * it after newInstance sets it.
     */
    private var transactionFilter: TransactionFilter by argument()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The binding made here is discarded and only its root is returned, so later view access
        // goes through the binding delegate.
        return BottomSheetPaymentHistoryFilterBinding.inflate(inflater, container, false).root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Closing with the icon reports nothing, so the caller keeps its previous filter.
        binding.iconImage.setOnClickListener { dismiss() }
        // Reports None whatever the controls show, so it works as a reset.
        binding.secondaryButton.setOnDebouncedClickListener {
            callback?.invoke(TransactionFilter.None)
            dismiss()
        }

        // Control changes only update button state; the filter itself is built when the primary
        // button is pressed.
        binding.firstCheckBox.setOnClickListener {
            updateApplyButton()
        }
        binding.secondCheckBox.setOnClickListener {
            updateApplyButton()
        }
        // A checked-change listener also fires when refreshChecks sets the switch in code; the
        // check-box click listeners do not.
        binding.toggleSwitch.setOnCheckedChangeListener { _, _ ->
            updateApplyButton()
        }

        binding.primaryButton.setOnDebouncedClickListener {
            callback?.invoke(selectedFilter)
            dismiss()
        }

        // Runs after the listeners are attached, so the buttons start in the right enabled state.
        refreshChecks()
    }

    /**
     * Returns this fragment so it can be chained, as in newInstance(filter).setCallback { ... }.
     */
    fun setCallback(callback: (TransactionFilter) -> Unit) = apply {
        this.callback = callback
    }

    /**
     * The switch picks the SetelShare family and the boxes pick the category: switch on with only
     * the first box gives FuelSetelShare, switch off with both boxes gives All, and nothing
     * checked gives None.
     */
    private val selectedFilter: TransactionFilter
        get() {
            return when {
                binding.toggleSwitch.isChecked -> {
                    when {
                        binding.secondCheckBox.isChecked && binding.firstCheckBox.isChecked -> {
                            TransactionFilter.AllSetelShare
                        }
                        binding.secondCheckBox.isChecked -> {
                            TransactionFilter.OthersSetelShare
                        }
                        binding.firstCheckBox.isChecked -> {
                            TransactionFilter.FuelSetelShare
                        }
                        else -> {
                            TransactionFilter.NoneSetelShare
                        }
                    }
                }
                else -> {
                    when {
                        binding.secondCheckBox.isChecked && binding.firstCheckBox.isChecked -> {
                            TransactionFilter.All
                        }
                        binding.secondCheckBox.isChecked -> {
                            TransactionFilter.Others
                        }
                        binding.firstCheckBox.isChecked -> {
                            TransactionFilter.Fuel
                        }
                        else -> {
                            TransactionFilter.None
                        }
                    }
                }
            }
        }

    // Buttons are disabled only while the current filter is None and nothing is selected
    private fun updateApplyButton() {
        // For example, opening with Fuel and clearing every control still leaves the buttons
        // enabled, so the user can submit None. Opening with None leaves them disabled until a
        // control is checked. Only the secondary button is faded.
        val isSectionChecked: Boolean = (transactionFilter !is TransactionFilter.None)
                .or(binding.firstCheckBox.isChecked)
                .or(binding.secondCheckBox.isChecked)
                .or(binding.toggleSwitch.isChecked)
        binding.primaryButton.isEnabled = isSectionChecked
        binding.secondaryButton.isEnabled = isSectionChecked
        binding.secondaryButton.alpha = if (isSectionChecked) 1f else 0.5f
    }

    private fun refreshChecks() {
        // This is the inverse of selectedFilter: each of the eight filters sets a distinct
        // combination. AllSetelShare turns on all three controls and None turns them all off.
        binding.firstCheckBox.isChecked =
            listOf(TransactionFilter.Fuel, TransactionFilter.FuelSetelShare, TransactionFilter.All, TransactionFilter.AllSetelShare)
                .contains(transactionFilter)
        binding.secondCheckBox.isChecked =
            listOf(TransactionFilter.Others, TransactionFilter.OthersSetelShare, TransactionFilter.All, TransactionFilter.AllSetelShare)
                .contains(transactionFilter)
        binding.toggleSwitch.isChecked =
            listOf(TransactionFilter.AllSetelShare, TransactionFilter.NoneSetelShare, TransactionFilter.FuelSetelShare, TransactionFilter.OthersSetelShare)
                .contains(transactionFilter)

        updateApplyButton()
    }

    companion object {
        /**
         * The filter is stored in the arguments before the fragment is attached.
         */
        fun newInstance(transactionFilter: TransactionFilter): FilterHistoryBottomSheetDialogFragment =
            FilterHistoryBottomSheetDialogFragment().apply {
                this.transactionFilter = transactionFilter
            }
    }
}
