package com.alsaria.zap.shopincar.checkout

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import com.bumptech.glide.Glide
import my.setel.client.model.stores.WaitingArea

/**
 * The waiting area's picture at full size (opened from the cooking gas parking sheet and the
 * waiting area list); a tap closes it. Its argument is WaitingAreaPreviewFragmentArgs' waitingArea.
 */
class WaitingAreaPreviewFragment : DialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ImageView(requireContext()).apply {
            adjustViewBounds = true
            setOnClickListener { dismiss() }
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val waitingArea = WaitingAreaPreviewFragmentArgs.fromBundle(requireArguments()).waitingArea
        Glide.with(this).load(waitingArea.image).into(view as ImageView)
    }

    companion object {
        fun newInstance(waitingArea: WaitingArea) =
            WaitingAreaPreviewFragment().apply { arguments = bundleOf("waitingArea" to waitingArea) }
    }
}
