/*
 * Shows date choices in a bottom sheet and hands the tapped one back to the caller. The view
 * model's dateItems flow feeds the list adapter while the view lifecycle is at least started. A
 * tap informs the view model, posts the ItemDate as a fragment result under a fixed key, then
 * closes the sheet. The close button dismisses through a DebouncedClickListener subclass given an
 * 800 ms window.
 */
package com.alsaria.zap.payments.history.selectdate

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import com.alsaria.zap.databinding.BottomSheetPaymentHistorySelectDateBinding
import com.alsaria.zap.payments.history.selectdate.adapter.SelectDateAdapter
import com.alsaria.zap.ui.fragment.BaseBottomSheetFragment
import com.alsaria.zap.utils.argument
import com.alsaria.zap.utils.viewBinding
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import app.ui.DebouncedClickListener

class SelectDateBottomSheetDialogFragment : BaseBottomSheetFragment() {

    private val binding by viewBinding(BottomSheetPaymentHistorySelectDateBinding::bind)
    private val viewModel: SelectDateViewModel by viewModels()

    private var dateType by argument<ItemDate.DateType>()

    /**
     * The result is set before dismiss so the caller's listener receives it. Callers must read the
     * bundle under "date_selected_action" and "item_date", since ItemDate is stored as a
     * Parcelable.
     */
    private val adapter = SelectDateAdapter(
        onDateSelected = { itemDate ->
            viewModel.selectDate(date = itemDate)
            setFragmentResult(
                "date_selected_action",
                bundleOf("item_date" to itemDate),
            )
            dismiss()
        },
    )

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Only the root is returned here, and the binding delegate binds to this view later.
        return BottomSheetPaymentHistorySelectDateBinding.inflate(inflater, container, false).root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.list.adapter = adapter
        binding.buttonClose.setOnClickListener(
            DebouncedDismissListener(
                debounceTimeInMillis = 800L,
                fragment = this,
            ),
        )

        // The collection runs in the view lifecycle scope, so it stops when the view is destroyed.
        // It also restarts when the view is shown again.
        viewModel.dateItems
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach(adapter::submitList)
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }

    companion object {

        /**
         * dateType is stored through the argument delegate before the fragment is shown.
         */
        fun newInstance(dateType: ItemDate.DateType): SelectDateBottomSheetDialogFragment {
            return SelectDateBottomSheetDialogFragment().apply {
                this.dateType = dateType
            }
        }
    }

    /**
     * Keeps a reference to the fragment and dismisses it on each click the base listener lets
     * through.
     */
    private class DebouncedDismissListener(
        debounceTimeInMillis: Long,
        private val fragment: SelectDateBottomSheetDialogFragment,
    ) : DebouncedClickListener(debounceTimeInMillis) {
        override fun onDebouncedClick(view: View) {
            fragment.dismiss()
        }
    }
}
