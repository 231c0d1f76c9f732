/*
 * A bottom sheet that lists one contact's phone numbers and passes the chosen number, with the
 * contact, to its parent fragment, then closes. newInstance sets the contact and subtitle, and
 * onViewCreated reads them to fill the list, the title and the footer. A tap goes from the adapter
 * to handlePhoneNumberSelected. The parent fragment must implement OnPhoneNumberSelectedListener.
 */
package com.alsaria.zap.contacts.picker

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration
import com.alsaria.zap.R
import com.alsaria.zap.databinding.BottomSheetSelectPhoneNumberBinding
import com.alsaria.zap.domain.entity.contacts.PhoneContact
import com.alsaria.zap.ui.fragment.BaseBottomSheetFragment
import com.alsaria.zap.utils.argument
import com.alsaria.zap.utils.nullableArgument
import com.alsaria.zap.utils.lazyNone
import com.alsaria.zap.utils.viewBinding

internal class SelectPhoneNumberBottomSheetFragment : BaseBottomSheetFragment() {

    private val binding by viewBinding(BottomSheetSelectPhoneNumberBinding::bind)
    private var contact: PhoneContact by argument()
    private var subtitle: String? by nullableArgument()
    /**
     * The cast runs on every access. A parent that is missing or does not implement the interface
     * makes it throw at the moment of the tap.
     */
    private val listener: OnPhoneNumberSelectedListener
        get() = parentFragment as OnPhoneNumberSelectedListener
    /**
     * Created once per fragment instance and then reused when the view is recreated.
     */
    private val adapter by lazyNone { createAdapter() }

    private fun createAdapter(): SelectPhoneNumberAdapter =
        SelectPhoneNumberAdapter(::handlePhoneNumberSelected)

    /**
     * The parent is told before dismiss, so it gets the choice while the sheet is still attached.
     */
    private fun handlePhoneNumberSelected(phoneNumber: String) {
        listener.onPhoneNumberSelected(contact, phoneNumber)
        dismiss()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = BottomSheetSelectPhoneNumberBinding.inflate(inflater, container, false).root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // map builds a new list, so the adapter diffs against a list instance separate from the
        // contact's own.
        adapter.submitList(contact.phoneNumbers.map { it })

        // Adapter, divider and texts are set on every view creation, as a view made after a restore
        // is a new one that holds none of them.
        binding.list.apply {
            adapter = this@SelectPhoneNumberBottomSheetFragment.adapter

            val divider = DividerItemDecoration(context, LinearLayout.VERTICAL).apply {
                setDrawable(ContextCompat.getDrawable(context, R.drawable.shape_divider_10)!!)
            }
            addItemDecoration(divider)
        }

        binding.footerText.text = contact.name
        // subtitle is nullable, and a null value leaves the title empty.
        binding.titleText.text = subtitle
    }

    fun interface OnPhoneNumberSelectedListener {
        fun onPhoneNumberSelected(contact: PhoneContact, phoneNumber: String)
    }

    companion object {
        /**
         * Sets contact and subtitle through their delegated properties before the fragment is
         * shown; onViewCreated reads them back.
         */
        fun newInstance(
            contact: PhoneContact,
            subtitle: String,
        ): SelectPhoneNumberBottomSheetFragment = SelectPhoneNumberBottomSheetFragment().apply {
            this.contact = contact
            this.subtitle = subtitle
        }
    }
}
