/*
 * Shows a dialog asking the user to rate the app. Rate now, rate later and back each record the
 * choice through RatingViewModel before closing, and rate now also opens the Play Store listing.
 * newInstance sets the source through an argument delegate, and RatingViewModel reads a source of
 * the same type from its SavedStateHandle.
 */
package com.alsaria.zap.apprating

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.alsaria.zap.analytics.events.RatingEvent
import com.alsaria.zap.ui.dialog.BaseDialogFragment
import com.alsaria.zap.utils.argument
import com.alsaria.zap.utils.onBackPressed
import com.alsaria.zap.utils.viewBinding
import databinding.FragmentAppRatingBinding
import app.ui.DebouncedClickListener

class AppRatingFragment : BaseDialogFragment() {

    private val binding by viewBinding(FragmentAppRatingBinding::bind)

    private val viewModel: RatingViewModel by viewModels()

    private var source by argument<RatingEvent.RatingSource>()

    companion object {
        // Set source here, before showing, so it is present when the dialog is created.
        fun newInstance(source: RatingEvent.RatingSource): AppRatingFragment {
            return AppRatingFragment().apply {
                this.source = source
            }
        }
    }

    private fun openPlayStore() {
        val uri = "market://details?id=${requireContext().packageName}"
        val intent =
            Intent(Intent.ACTION_VIEW, Uri.parse(uri))
        startActivity(intent)
    }

    fun submitRating(
        isRateNow: Boolean
    ) {
        viewModel.saveRating(isRateNow)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = FragmentAppRatingBinding.inflate(inflater, container, false).root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Back counts as rate later. The callback removes itself and re-dispatches back so default
        // handling closes the dialog; without remove() the dispatch would return to this handler.
        onBackPressed {
            submitRating(false)
            remove()
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }
        // An 800 ms debounce stops a double tap from saving twice or opening the store twice.
        binding.textRateNow.setOnClickListener(object : DebouncedClickListener(800L) {
            override fun onDebouncedClick(view: View) {
                submitRating(isRateNow = true)
                openPlayStore()
                dismiss()
            }
        })

        binding.textRateLater.setOnClickListener(object : DebouncedClickListener(800L) {
            override fun onDebouncedClick(view: View) {
                submitRating(isRateNow = false)
                dismiss()
            }
        })
    }
}
