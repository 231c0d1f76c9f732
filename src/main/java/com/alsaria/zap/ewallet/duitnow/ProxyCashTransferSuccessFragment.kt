/*
 * Shows the result screen after a DuitNow proxy transfer. It fills the receipt labels from the
 * ProxyCashTransferSession argument and wires a rating footer, receipt sharing, a link-mobile
 * banner and a transaction-detail button. Live data comes from DuitNowTransferViewModel flows,
 * which are collected only while the view lifecycle is at least STARTED. Rating state is restored
 * in onViewCreated before setupViews runs, and setupRatingViews reads it. The pendingRatingSubmit
 * flag links the action button to the transactionDetail collector, which opens the detail screen
 * once a requested detail arrives.
 */
package com.alsaria.zap.ewallet.duitnow

import android.content.Intent
import com.alsaria.zap.utils.PrefixFormat
import android.content.res.ColorStateList
import android.os.Bundle
import android.view.HapticFeedbackConstants
import android.view.View
import android.widget.SeekBar
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.alsaria.zap.R
import com.alsaria.zap.analytics.ZendeskChatTag
import com.alsaria.zap.model.launchdarkly.DuitNowNadActivationBannerSettings
import com.alsaria.zap.ui.fragment.BaseScreenFragment
import com.alsaria.zap.utils.DateUtils2
import com.alsaria.zap.utils.formatCurrencyDecimal
import com.alsaria.zap.utils.setOnDebouncedClickListener
import com.alsaria.zap.utils.argument
import com.alsaria.zap.utils.navigateIfReachable
import com.alsaria.zap.utils.viewBinding
import com.alsaria.zap.utils.ui.InputModeLifecycleHelper
import databinding.FragmentProxyCashTransferSuccessBinding
import java.io.File
import java.math.BigDecimal
import java.util.Locale
import kotlin.time.Duration.Companion.milliseconds
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import app.ui.DebouncedClickListener
import app.ui.applyScrollColors
import ui.clearFocusAndHideKeyboard
import extensions.launchWhenResumed
import ui.loadImage

class ProxyCashTransferSuccessFragment : BaseScreenFragment(R.layout.fragment_proxy_cash_transfer_success) {

    override val viewModel: DuitNowTransferViewModel by viewModels()
    private val binding by viewBinding(FragmentProxyCashTransferSuccessBinding::bind)
    /**
     * Delegated fragment argument that supplies every static receipt field; a null transactionId
     * hides the whole rating footer.
     */
    private var proxyCashTransferSession: ProxyCashTransferSession by argument()
    /**
     * Holds the last value received from viewModel.loading and is saved across recreation, so a
     * finished rating stays finished.
     */
    private var ratingCompleted = false
    /**
     * Set only by the action button when no detail is cached, and cleared by the transactionDetail
     * collector just before it opens the detail screen; it is not saved in the instance state.
     */
    private var pendingRatingSubmit = false

    /**
     * -1 means no rating was chosen; any other value is the seek bar progress last reported.
     */
    private var currentRating = -1

    /**
     * The keys must match the ones read back in onViewCreated.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putBoolean("isRatingCompleted", ratingCompleted)
        outState.putInt("currentRating", currentRating)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewLifecycleOwner.lifecycle.addObserver(InputModeLifecycleHelper(activity?.window))
        if (!viewDestroyed) {
            // On first creation savedInstanceState is null, so the defaults are false and -1.
            ratingCompleted = savedInstanceState?.getBoolean("isRatingCompleted") ?: false
            currentRating = savedInstanceState?.getInt("currentRating") ?: -1
        }
        // Must follow the restore above, because setupRatingViews branches on ratingCompleted and
        // currentRating.
        setupViews()
        observeViewModel()
    }

    private fun observeViewModel() {
        // A null settings value falls back to a default-constructed settings object, so the banner
        // is still bound.
        viewModel.bannerSettings
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach { settings ->
                bindBannerSettings(settings ?: DuitNowNadActivationBannerSettings())
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        // Each emitted receipt file is renamed and handed to a share chooser.
        viewModel.receiptFlow
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach { file -> shareReceiptFile(file) }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        // filterNotNull skips an absent detail, and an arriving detail acts only while
        // pendingRatingSubmit is set.
        viewModel.transactionDetail
            .filterNotNull()
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach { detail ->
                if (pendingRatingSubmit) {
                    // Cleared before navigating, so a later emission of the same detail does not
                    // open the screen a second time.
                    pendingRatingSubmit = false
                    navigationListener.homeNavigationListener.showPayWithQRTransactionDetail(detail.data, false)
                }
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }

    private fun bindBannerSettings(settings: DuitNowNadActivationBannerSettings) {
        with(binding.headerBinding) {
            // When a localized title or action is missing, the string resource is used, so the
            // texts are never left blank.
            root.isVisible = settings.enabled
            subtitleText.text = settings.title?.localizeMultilingual ?: getString(R.string.duitnow_nad_title)
            titleText.text = settings.action?.localizeMultilingual ?: getString(R.string.duitnow_nad_action)
            imageIcon.loadImage(settings.logoUrl)
        }
    }

    private fun setupRatingViews() {
        binding.footerBinding.run {
            root.isVisible = proxyCashTransferSession.transactionId != null
            // The code below needs a non-empty transaction id, which the submit handler later
            // unwraps with !!.
            if (proxyCashTransferSession.transactionId.isNullOrEmpty()) return@run

            buttonReferFriend.setOnClickListener(object : DebouncedClickListener(800L) {
                override fun onDebouncedClick(view: View) {
                    navigationListener.homeNavigationListener.showReferFriend()
                }
            })
            // A completed rating shows the done layout and returns before the seek bar, submit and
            // loading wiring.
            if (ratingCompleted) {
                setRatingLayoutState(true)
                return@run
            }

            labelSixth.text = resources.getString(R.string.duitnow_transfer_success_transfer_rate_description)
            seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
                // fromUser is ignored, so the programmatic restore below also lands here. For
                // example, restoring 7 sets progress to 7 and sends setRating(7), when 7 differs
                // from the bar's current progress.
                override fun onProgressChanged(seekbar: SeekBar?, progress: Int, fromUser: Boolean) {
                    seekbar!!.performHapticFeedback(HapticFeedbackConstants.CLOCK_TICK)
                    textRatingValue.text = progress.toString()
                    currentRating = progress
                    viewModel.setRating(progress)
                }

                // The first touch turns the bar orange, reveals the value and the submit button,
                // and sends the current progress so that a tap without movement still records a
                // rating.
                override fun onStartTrackingTouch(seekbar: SeekBar?) {
                    seekBar.progressTintList = ColorStateList.valueOf(
                        ContextCompat.getColor(
                            requireContext(),
                            R.color.orange
                        )
                    )
                    textSlideToRate.isVisible = false
                    textRatingValue.isVisible = true
                    buttonSubmitRating.isVisible = true
                    viewModel.setRating(seekbar!!.progress)
                }

                override fun onStopTrackingTouch(seekbar: SeekBar?) = Unit
            })
            // Rebuilds the touched look for a restored rating without needing a new touch.
            if (currentRating != -1) {
                seekBar.progressTintList = ColorStateList.valueOf(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.orange
                    )
                )
                seekBar.progress = currentRating
                textRatingValue.text = currentRating.toString()
                textRatingValue.isVisible = true
                textSlideToRate.isVisible = false
                buttonSubmitRating.isVisible = true
            }
            // Scrolls the footer's top to just under the toolbar: for a footer y of 900 and a
            // toolbar height of 56, the target is 844.
            editTextCommentForm.setOnFocusChangeListener { _, hasFocus ->
                if (hasFocus) {
                    binding.nestedScroll.smoothScrollTo(
                        0,
                        root.y.toInt() - binding.toolbar.height
                    )
                }
            }

            // Hides the keyboard before submitting, and sends the comment text even when the
            // comment box is hidden.
            buttonSubmitRating.setOnClickListener(object : DebouncedClickListener(800L) {
                override fun onDebouncedClick(view: View) {
                    editTextCommentForm.clearFocusAndHideKeyboard()
                    view.performHapticFeedback(HapticFeedbackConstants.KEYBOARD_TAP)
                    viewModel.submitFeedback(
                        transactionId = proxyCashTransferSession.transactionId!!,
                        feedback = editTextCommentForm.text.toString()
                    )
                }
            })

            // When no feedback is required, the comment box is hidden and loses focus, so the
            // keyboard does not stay over a gone view.
            viewModel.feedbackRequired
                .flowWithLifecycle(viewLifecycleOwner.lifecycle)
                .onEach {
                    editTextCommentForm.isVisible = it
                    if (!it) {
                        editTextCommentForm.clearFocusAndHideKeyboard()
                    }
                }
                .launchIn(viewLifecycleOwner.lifecycleScope)

            // Each loading value is taken as the completion state: true shows the completed layout
            // and is remembered for saving, while false shows the rating layout.
            viewModel.loading
                .flowWithLifecycle(viewLifecycleOwner.lifecycle)
                .onEach { isCompleted ->
                    ratingCompleted = isCompleted
                    setRatingLayoutState(isCompleted)
                }
                .launchIn(viewLifecycleOwner.lifecycleScope)
        }
    }

    /**
     * Exactly one of the two layouts is visible for either input.
     */
    private fun setRatingLayoutState(isCompleted: Boolean) {
        binding.footerBinding.run {
            layoutRating.isVisible = !isCompleted
            layoutRatingCompleted.isVisible = isCompleted
        }
    }

    /**
     * Moves the downloaded file into cacheDir under a name built from transactedAt, so the shared
     * PDF is named after the transaction time.
     */
    private fun shareReceiptFile(receiptFile: File) {
        val file = File(
            requireContext().cacheDir,
            "Transaction on ${proxyCashTransferSession.transactedAt}.pdf"
        )
        receiptFile.renameTo(file)
        // The authority string must match the FileProvider entry in the manifest, or getUriForFile
        // throws.
        val uri = FileProvider.getUriForFile(
            requireContext(),
            requireContext().packageName + ".fileProvider",
            file
        )

        val sharingIntent = Intent()
        sharingIntent.setAction(Intent.ACTION_SEND)
        sharingIntent.putExtra(Intent.EXTRA_STREAM, uri)
        sharingIntent.setType("application/pdf")
        // Lets the receiving app read the content URI without any storage permission.
        sharingIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        startActivity(Intent.createChooser(sharingIntent, null))
    }

    private fun setupViews() {
        with(binding) {
            toolbar.applyScrollColors(textViewHelp = textHelp)
            // Routes through the dispatcher, so registered back callbacks handle this exactly as a
            // system back press.
            toolbar.setNavigationOnClickListener {
                requireActivity().onBackPressedDispatcher.onBackPressed()
            }
            textHelp.setOnClickListener(object : DebouncedClickListener(800L) {
                override fun onDebouncedClick(view: View) {
                    navigationListener.startLiveChat(ZendeskChatTag.DEFAULT)
                }
            })
            headerBinding.root.setOnClickListener(
                object : DebouncedClickListener(800L) {
                    override fun onDebouncedClick(view: View) {
                        findNavController().navigateIfReachable(
                            ProxyCashTransferSuccessFragmentDirections.actionProxyCashTransferSuccessFragmentToLinkMobileNumberFragment()
                        )
                    }
                }
            )
            // Uses a cached detail at once; otherwise it requests the detail and sets the flag, so
            // the transactionDetail collector navigates when the detail arrives.
            actionButton.setOnDebouncedClickListener {
                val detail = viewModel.transactionDetail.value?.data
                if (detail != null) {
                    navigationListener.homeNavigationListener.showPayWithQRTransactionDetail(
                        payWithQRTransactionDetailPresentationModel = detail,
                        isSubsidyFuelling = false,
                    )
                } else {
                    // The detail screen opens once the requested detail arrives
                    viewModel.loadTransactionDetail(proxyCashTransferSession.transactionId.orEmpty())
                    pendingRatingSubmit = true
                }
            }

            contentBinding.run {
                // A missing or unparseable amount shows as zero: "12.50" becomes 12.50, and "abc"
                // becomes 0.
                label7.text = (proxyCashTransferSession.amount?.toBigDecimalOrNull() ?: BigDecimal.ZERO)
                    .formatCurrencyDecimal(PrefixFormat.WithoutSpace)
                label9.text = proxyCashTransferSession.reference
                // Locale.US keeps month names and the AM/PM marker in English whatever the device
                // language.
                label8.text = DateUtils2.formatDate(
                    date = proxyCashTransferSession.transactedAt,
                    pattern = "d MMM yyyy, h:mm a",
                    locale = Locale.US
                )
                // The DuitNow ID row is shown only when the ID is non-empty.
                layoutDuitNowId.isVisible = !proxyCashTransferSession.duitNowId.isNullOrEmpty()
                label1.text = proxyCashTransferSession.duitNowId
                label5.text = proxyCashTransferSession.receiverName
                label6.text = proxyCashTransferSession.getDisplayProxyValueWithCountry()
                button.setOnDebouncedClickListener {
                    // The download result comes back through receiptFlow; with no context
                    // attached, nothing is requested.
                    context?.cacheDir?.let { viewModel.downloadReceipt(it) }
                }
            }
            launchWhenResumed {
                // Waits 300 ms before starting the success animation.
                delay(300.milliseconds)
                playAnimation()
            }
            // Runs last, after the shared header and content views are bound.
            setupRatingViews()
        }
    }

    private fun playAnimation() {
        binding.animationView.run {
            // Loads the raw animation resource before starting it, so every call replays the same
            // animation from the start.
            setAnimation(R.raw.screen_receipt_duitnow_success)
            playAnimation()
        }
    }
}
