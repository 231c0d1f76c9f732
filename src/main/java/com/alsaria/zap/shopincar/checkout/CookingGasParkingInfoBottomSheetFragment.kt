/*
 * Shows a bottom sheet with an optional waiting area photo and a confirm button. The waiting area
 * comes in through newInstance and is held in a nullable argument property. When its image URL is
 * present, Glide loads the photo with rounded corners. Only once the photo is ready does the sheet
 * show a zoom icon and make the photo open a full preview in a child dialog. The confirm button
 * runs the callback given to setOnConfirm and then closes the sheet.
 */
package com.alsaria.zap.shopincar.checkout

import com.alsaria.zap.R
import com.alsaria.zap.utils.setOnDebouncedClickListener
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View
import androidx.fragment.app.DialogFragment
import app.ui.DebouncedClickListener
import extensions.launchWhenResumed
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.alsaria.zap.databinding.BottomSheetCookingGasParkingInfoBinding
import com.alsaria.zap.ui.fragment.BaseBottomSheetDialogFragment
import com.alsaria.zap.ui.fragment.HeaderType
import com.alsaria.zap.utils.dpToPx
import com.alsaria.zap.utils.nullableArgument
import com.alsaria.zap.utils.viewBinding
import my.setel.client.model.stores.WaitingArea

class CookingGasParkingInfoBottomSheetFragment : BaseBottomSheetDialogFragment() {

    private val binding by viewBinding(BottomSheetCookingGasParkingInfoBinding::bind) { contentView }

    private var onConfirm: (() -> Unit)? = null

    /**
     * isScrollable reads this flag, and nothing in this class changes it from false.
     */
    private var dismissible = false

    private var waitingArea by nullableArgument<WaitingArea>()

    fun setOnConfirm(callback: () -> Unit) = apply {
        onConfirm = callback
    }

    override val isScrollable: Boolean
        get() = dismissible

    override val headerType = HeaderType.CLOSE_BUTTON

    override val contentLayoutId = R.layout.cooking_gas_parking_info_bottom_sheet_fragment

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The zoom icon starts hidden and is shown only from onResourceReady, so it never appears
        // for an image that failed to load.
        binding.imageZoom.visibility = View.GONE
        binding.imageWaitingArea.visibility = if (waitingArea?.image.isNullOrEmpty()) {
            View.GONE
        } else {
            View.VISIBLE
        }

        waitingArea?.image?.let {
            Glide.with(requireContext())
                .load(it)
                .transform(RoundedCorners(dpToPx(8)))
                .listener(object : RequestListener<Drawable> {
                    override fun onResourceReady(resource: Drawable, model: Any, target: Target<Drawable>?, dataSource: DataSource, isFirstResource: Boolean): Boolean {
                        // The zoom icon and the preview click listener are set only after the
                        // image is ready, so a tap can't open a preview of a missing photo; an 800
                        // ms debounce stops repeated taps from stacking preview dialogs.
                        launchWhenResumed {
                            binding.apply {
                                imageZoom.visibility = View.VISIBLE
                                imageWaitingArea.setOnClickListener(object : DebouncedClickListener(800L) {
                                    override fun onDebouncedClick(view: View) {
                                        showWaitingAreaPreview()
                                    }
                                })
                            }
                        }
                        // Returning false lets Glide go on and put the drawable into
                        // imageWaitingArea itself.
                        return false
                    }

                    override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>, isFirstResource: Boolean): Boolean {
                        return false
                    }
                })
                .into(binding.imageWaitingArea)
        }

        binding.button.setOnDebouncedClickListener { onConfirmClick(it) }

        binding.layoutScrollView.attachScrollListener()
    }

    private fun onConfirmClick(view: View) {
        // If no callback was set, a tap on the button does nothing and the sheet stays open.
        onConfirm?.let {
            it.invoke()
            dismiss()
        }
    }

    private fun showWaitingAreaPreview() {
        waitingArea?.let {
            val fragment: DialogFragment = WaitingAreaPreviewFragment.newInstance(it)
            // The preview is added to childFragmentManager, with the class's canonical name as its
            // tag.
            fragment.show(childFragmentManager, fragment.javaClass.canonicalName)
        }
    }

    companion object {
        /**
         * Passing null gives a sheet with the photo hidden and no preview.
         */
        fun newInstance(waitingArea: WaitingArea?) =
            CookingGasParkingInfoBottomSheetFragment().apply {
                this.waitingArea = waitingArea
            }
    }
}
