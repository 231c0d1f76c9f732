/*
 * Shows SelfVoidedOption items as a single-choice radio list and reports each chosen option
 * through onReasonSelected. The adapter tracks one selected position. A debounced row tap moves
 * the selection and rebinds only the old and new rows. A caller can preselect by text:
 * setSelectedReason must come before submitList. submitList then finds the option whose localized
 * message equals that text, selects and reports it, and drops the pending text.
 */
package com.alsaria.zap.parking.offstreet.sumarypage.selfvoid

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.alsaria.zap.utils.locale.AppLanguage
import com.alsaria.zap.utils.locale.appLanguage
import com.alsaria.zap.utils.locale.getLocalizedText
import databinding.RadioItemBinding
import app.ui.DebouncedClickListener

class SelectSelfVoidedReasonAdapter(
    private val onReasonSelected: (SelfVoidedOption) -> Unit,
) : ListAdapter<SelfVoidedOption, SelectSelfVoidedReasonAdapter.OptionViewHolder>(diffCallback) {

    /**
     * Index of the checked row, or NO_POSITION when none; onBindViewHolder checks each row against
     * it.
     */
    private var selectedPosition = RecyclerView.NO_POSITION
    /**
     * Pending preselection text, consumed once by the next submitList.
     */
    private var selectedReason: String? = null
    private var appLanguage: AppLanguage? = null

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): OptionViewHolder {
        val binding = RadioItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return OptionViewHolder(binding)
    }

    override fun onBindViewHolder(
        holder: OptionViewHolder,
        position: Int,
    ) {
        val item = getItem(position)
        // The position is captured at bind time and handed to selectOption when the row is tapped.
        holder.bind(item, position == selectedPosition) { clicked ->
            selectOption(position, clicked)
        }
    }

    private fun selectOption(
        position: Int,
        reason: SelfVoidedOption,
    ) {
        val previousPosition = selectedPosition
        selectedPosition = position

        // Rebinding just the previous and new rows unchecks the old radio without redrawing the
        // list; on the first selection there is no previous row.
        if (previousPosition != RecyclerView.NO_POSITION) {
            notifyItemChanged(previousPosition)
        }
        notifyItemChanged(position)

        onReasonSelected(reason)
    }

    /**
     * Only stores the values; nothing changes until the next submitList.
     */
    fun setSelectedReason(
        reason: String?,
        appLanguage: AppLanguage,
    ) {
        selectedReason = reason
        this.appLanguage = appLanguage
    }

    override fun submitList(list: List<SelfVoidedOption>?) {
        // Example: with reason "Wrong plate" matching the second option's text, selectedIndex is
        // 1, row 1 becomes checked and that option is reported. With no match, selectedPosition
        // keeps its old value.
        selectedReason?.let {
            val selectedIndex =
                list?.indexOfFirst { option ->
                    option.message?.let {
                        // Falls back to English when no language was set, and options with a null
                        // message never match.
                        it.getLocalizedText(appLanguage ?: AppLanguage.English)
                    } == it
                } ?: -1
            if (selectedIndex >= 0) {
                selectedPosition = selectedIndex
                list?.getOrNull(selectedIndex)?.let { onReasonSelected(it) }
            }
            // Cleared even without a match, so later submitList calls keep the current selection.
            selectedReason = null
        }
        super.submitList(list)
    }

    class OptionViewHolder(private val binding: RadioItemBinding) : RecyclerView.ViewHolder(binding.root) {
        /**
         * Read once per holder from the view's context, on first bind.
         */
        private val language: AppLanguage by lazy {
            binding.root.context.appLanguage
        }

        fun bind(
            option: SelfVoidedOption,
            isSelected: Boolean,
            onItemClick: (SelfVoidedOption) -> Unit,
        ) {
            binding.labelText.text = option.message?.let {
                it.getLocalizedText(language)
            }
            binding.radioButton.isChecked = isSelected
            // A new listener on each bind keeps the click tied to the option now shown in this
            // recycled row.
            binding.root.setOnClickListener(OptionClickListener(onItemClick = onItemClick, option = option))
        }

        /**
         * Passes debounceTime (800 by default) to DebouncedClickListener, which calls
         * onDebouncedClick.
         */
        class OptionClickListener(
            debounceTime: Long = 800L,
            private val onItemClick: (SelfVoidedOption) -> Unit,
            private val option: SelfVoidedOption,
        ) : DebouncedClickListener(debounceTime) {
            override fun onDebouncedClick(v: View) {
                onItemClick(option)
            }
        }
    }

    companion object {
        private val diffCallback =
            object : DiffUtil.ItemCallback<SelfVoidedOption>() {
                // Rows count as the same item when their messages' toString values match, and two
                // null messages also match.
                override fun areItemsTheSame(
                    oldItem: SelfVoidedOption,
                    newItem: SelfVoidedOption,
                ): Boolean = oldItem.message?.toString() == newItem.message?.toString()

                // Contents compare with SelfVoidedOption's equals, so any difference rebinds the
                // row.
                override fun areContentsTheSame(
                    oldItem: SelfVoidedOption,
                    newItem: SelfVoidedOption,
                ): Boolean = oldItem == newItem
            }
    }
}
