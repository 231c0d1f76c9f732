/*
 * Shows store categories as a single-choice list: the row at selectedPosition is drawn checked in
 * a bold font, and every other row is unchecked in a regular font. A tap on a row goes through
 * selectPosition, which moves the highlight, and then reports the row's adapter position to the
 * caller's listener. Selection is kept as an adapter position, not in the list items, so the diff
 * callback never sees it and selectPosition has to request the rebinds itself.
 */
package com.alsaria.zap.shopincar.catalogue

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.alsaria.zap.R
import app.ui.binding.CheckedTextItemBinding
import my.setel.client.model.stores.CatalogueTypeEnum
import app.presentation.StoreCategoryPresentationModel
import app.ui.DebouncedClickListener

class StoreCategoryAdapter(
    private val listener: (position: Int) -> Unit
) : ListAdapter<StoreCategoryPresentationModel, StoreCategoryAdapter.CategoryViewHolder>(DIFF_CALLBACK) {

    /**
     * Starts at 0, so the first row is checked until selectPosition is called, and only this class
     * may change it.
     */
    var selectedPosition = 0
        private set

    override fun onBindViewHolder(holder: CategoryViewHolder, position: Int) {
        holder.bind(getItem(position), listener)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CategoryViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return CategoryViewHolder(CheckedTextItemBinding.inflate(inflater, parent, false))
    }

    /**
     * Both the old and the new row are marked changed, and their rebinds run on a later layout
     * pass that reads the updated value; for example, moving from 0 to 3 unbolds row 0 and bolds
     * row 3.
     */
    fun selectPosition(position: Int) {
        notifyItemChanged(selectedPosition)
        notifyItemChanged(position)
        selectedPosition = position
    }

    inner class CategoryViewHolder(
        private val binding: CheckedTextItemBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(category: StoreCategoryPresentationModel, listener: (position: Int) -> Unit) {
            with(binding) {
                // The recommended category shows a localized label instead of its own title.
                checkedText.text = if (category.id == CatalogueTypeEnum.RECOMMENDED.value) {
                    itemView.resources.getString(R.string.label_featured_category_name)
                } else {
                    category.title
                }
                checkedText.isChecked = bindingAdapterPosition == selectedPosition

                if (checkedText.isChecked) {
                    checkedText.typeface =
                        ResourcesCompat.getFont(itemView.context, R.font.open_sans_extrabold)
                } else {
                    checkedText.typeface =
                        ResourcesCompat.getFont(itemView.context, R.font.open_sans_regular)
                }

                // The position is read when the click fires rather than captured at bind time, so
                // it follows the row if items move; the handler is wrapped in a
                // DebouncedClickListener set to 800 ms.
                itemView.setOnClickListener(object : DebouncedClickListener(800L) {
                    override fun onDebouncedClick(view: View) {
                        selectPosition(bindingAdapterPosition)
                        listener(bindingAdapterPosition)
                    }
                })
            }
        }
    }

    companion object {
        private val DIFF_CALLBACK =
            object : DiffUtil.ItemCallback<StoreCategoryPresentationModel>() {
                override fun areItemsTheSame(
                    oldItem: StoreCategoryPresentationModel,
                    newItem: StoreCategoryPresentationModel
                ): Boolean {
                    return oldItem.id == newItem.id
                }

                override fun areContentsTheSame(
                    oldItem: StoreCategoryPresentationModel,
                    newItem: StoreCategoryPresentationModel
                ): Boolean {
                    return oldItem == newItem
                }
            }
    }
}
