/*
 * Shows a list of phone-number strings, one text row each, and passes a tapped number to the
 * callback given at construction. Each bind sets the row's text and a debounced click listener.
 * The diff callback treats strings as both identity and content.
 */
package com.alsaria.zap.contacts.picker

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.alsaria.zap.databinding.SingleTextBinding
import app.ui.DebouncedClickListener

internal class SelectPhoneNumberAdapter(
    private val onClickListener: (phoneNumber: String) -> Unit,
) : ListAdapter<String, SelectPhoneNumberAdapter.PhoneNumberViewHolder>(DIFF_CALLBACK) {

    /**
     * Every holder gets the same callback from the constructor. The row is inflated with
     * attachToRoot false because RecyclerView attaches rows itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PhoneNumberViewHolder =
        PhoneNumberViewHolder(
            SingleTextBinding.inflate(LayoutInflater.from(parent.context), parent, false),
            onClickListener,
        )

    override fun onBindViewHolder(holder: PhoneNumberViewHolder, position: Int) {
        val phoneNumber = getItem(position)
        holder.bind(phoneNumber)
    }

    class PhoneNumberViewHolder(
        private val binding: SingleTextBinding,
        private val onClickListener: (phoneNumber: String) -> Unit,
    ) : RecyclerView.ViewHolder(binding.root) {

        /**
         * A new listener is set on every bind, so a recycled row reports the number it shows now,
         * not the number from its earlier position.
         */
        fun bind(phoneNumber: String) {
            binding.text.text = phoneNumber
            // Ignores repeated taps within 800 ms
            binding.root.setOnClickListener(object : DebouncedClickListener(800L) {
                override fun onDebouncedClick(v: View) {
                    onClickListener.invoke(phoneNumber)
                }
            })
        }
    }

    companion object {
        private val DIFF_CALLBACK: DiffUtil.ItemCallback<String> =
            object : DiffUtil.ItemCallback<String>() {
                // Identity and content are both plain string equality. A changed number is
                // therefore seen as one item removed and another inserted, not as an update in
                // place.
                override fun areItemsTheSame(oldPhoneNumber: String, newPhoneNumber: String): Boolean =
                    oldPhoneNumber == newPhoneNumber

                override fun areContentsTheSame(oldPhoneNumber: String, newPhoneNumber: String): Boolean =
                    oldPhoneNumber == newPhoneNumber
            }
    }
}
