/*
 * Shows a bottom sheet with a title and a single-choice list of text options, passes the tapped
 * option to a caller-supplied callback, then closes. newInstance splits the SelectionItem list
 * into parallel name and checked arrays stored as arguments. onViewCreated rebuilds SelectionItem
 * objects from those arrays, keeps them in selectionItems and feeds them to a ListAdapter. A row
 * tap marks its item checked, calls the callback, redraws that row and dismisses the sheet.
 * Callers chain setOnSelectionClickListener after newInstance and before showing the sheet.
 */
package com.alsaria.zap.ui.dialog

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.alsaria.zap.R
import com.alsaria.zap.databinding.BottomSheetSelectionDialogBinding
import com.alsaria.zap.databinding.RadioOptionBinding
import com.alsaria.zap.ui.fragment.BaseBottomSheetFragment
import com.alsaria.zap.utils.argument
import com.alsaria.zap.utils.viewBinding
import app.ui.DebouncedClickListener

class SelectionBottomSheetDialogFragment : BaseBottomSheetFragment() {

    private val binding by viewBinding(BottomSheetSelectionDialogBinding::bind)

    private var title: String by argument()

    private var items: ArrayList<String> by argument()

    private var selected: BooleanArray by argument()

    /**
     * A plain field, unlike title, items and selected, so newInstance does not store it with the
     * other values.
     */
    private var onSelectionClickListener: ((SelectionItem) -> Unit)? = null
    private var selectionItems: List<SelectionItem>? = null
    private var onDismissListener: DialogInterface.OnDismissListener? = null
    private var showDivider = true

    companion object {
        fun newInstance(
            title: String,
            items: List<SelectionItem>,
        ) = SelectionBottomSheetDialogFragment().apply {
            this.title = title
            // Example: items [Cash (checked), Card] give names ["Cash","Card"] and selected
            // [true,false]. The two arrays share indices, and buildItems relies on that.
            this.items = items.map { it.name } as ArrayList<String>
            this.selected = items.map { it.isChecked }.toBooleanArray()
        }
    }

    fun setOnSelectionClickListener(onSelectionClick: ((SelectionItem) -> Unit)?): SelectionBottomSheetDialogFragment {
        // A null argument leaves any earlier listener in place rather than clearing it. It returns
        // this so the call can be chained on newInstance.
        onSelectionClick?.let { this.onSelectionClickListener = it }
        return this
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return BottomSheetSelectionDialogBinding.inflate(inflater, container, false).root
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        onDismissListener?.onDismiss(dialog)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            titleView.text = title
            // Rebuilt from the arguments each time the view is created, so a checked state set by
            // a tap on an earlier view's items is not carried over.
            selectionItems = items.buildItems(selected)
            listView.apply {
                val linearLayoutManager = LinearLayoutManager(context)
                layoutManager = linearLayoutManager
                // Refers to the lazy adapter property below; reading it here creates the adapter
                // on first use.
                adapter = this@SelectionBottomSheetDialogFragment.adapter
                val dividerItemDecoration = DividerItemDecoration(
                    context,
                    linearLayoutManager.orientation
                )
                dividerItemDecoration.setDrawable(
                    ContextCompat.getDrawable(requireContext(), R.drawable.vertical_divider)!!
                )
                addItemDecoration(dividerItemDecoration)
            }
            selectionItems?.let {
                adapter.submitList(it)
            }
            // The image view acts as a close button that dismisses without calling the selection
            // callback.
            imageView.setOnClickListener { dismiss() }
        }
    }

    /**
     * Created lazily on first read in onViewCreated. The click lambda refers back to this same
     * property to refresh the tapped row before dismissing.
     */
    private val adapter: SelectionAdapter by lazy {
        SelectionAdapter(
            onSelectionClick = { selection ->
                onSelectionClickListener?.invoke(selection)
                selectionItems?.let {
                    // The tapped item is the instance held in selectionItems, already set to
                    // checked, so indexOf finds it and that row is rebound with its radio on.
                    // Other rows keep their previous checked state.
                    adapter.notifyItemChanged(it.indexOf(selection))
                }

                dismiss()
            }
        )
    }

    /**
     * Pairs each name with the flag at the same index. A selected array shorter than the list
     * throws an index error.
     */
    private fun ArrayList<String>.buildItems(selected: BooleanArray): List<SelectionItem> =
        mapIndexed { index, s ->
            SelectionItem(
                name = s,
                isChecked = selected[index],
            )
        }

    class SelectionAdapter(
        private val onSelectionClick: (SelectionItem) -> Unit,
    ) : ListAdapter<SelectionItem, SelectionAdapter.SelectionViewHolder>(DIFF_CALLBACK) {

        override fun onBindViewHolder(holder: SelectionViewHolder, position: Int) {
            holder.bind(getItem(position), onSelectionClick)
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SelectionViewHolder =
            SelectionViewHolder(
                binding = RadioOptionBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                ),
            )

        class SelectionViewHolder(private val binding: RadioOptionBinding) : RecyclerView.ViewHolder(binding.root) {
            fun bind(item: SelectionItem, onSelectionClick: (SelectionItem) -> Unit) {
                binding.radioButton.isChecked = item.isChecked
                binding.titleText.text = item.name
                // The radio button only displays state: it is disabled and not clickable, so taps
                // go to the row's own listener.
                binding.radioButton.isEnabled = false
                binding.radioButton.isClickable = false
                // A new listener is attached on every bind, so a recycled holder always calls back
                // with the item it currently shows.
                itemView.setOnClickListener(object : DebouncedClickListener(800L) {
                    override fun onDebouncedClick(view: View) {
                        // Mutates the item inside the adapter's current list in place, so no new
                        // list is submitted; the fragment then asks for that row to be redrawn.
                        item.isChecked = true
                        onSelectionClick(item)
                    }
                })
            }
        }

        companion object {
            private val DIFF_CALLBACK =
                object : DiffUtil.ItemCallback<SelectionItem>() {
                    override fun areItemsTheSame(
                        oldItem: SelectionItem,
                        newItem: SelectionItem,
                    ): Boolean {
                        // Rows are identified by name alone, so two options with the same name
                        // count as the same row when lists are diffed.
                        return oldItem.name == newItem.name
                    }

                    override fun areContentsTheSame(
                        oldItem: SelectionItem,
                        newItem: SelectionItem,
                    ): Boolean {
                        // Data-class equality compares both name and isChecked, so a change in
                        // checked state counts as changed content.
                        return oldItem == newItem
                    }
                }
        }
    }

    /**
     * isChecked is a var because a row tap sets it directly on the item the adapter holds.
     */
    data class SelectionItem(
        val name: String,
        var isChecked: Boolean,
    )
}
