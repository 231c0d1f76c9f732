/*
 * Builds a bottom sheet dialog whose content layout, chosen by subclasses through contentLayoutId,
 * is inflated into one of two containers of a shared coordinator binding depending on
 * isScrollable. setupBottomSheet keeps the sheet expanded, caps its height and dismisses it after
 * a far enough downward drag. setupHeaderType, called from onViewCreated, shows the drag handle,
 * title card, close button and back image that fit the chosen HeaderType. The binding exists only
 * from onCreateView to onDestroyView, so every helper that touches it must run in that window, and
 * stateSaved keeps showProgress from committing child transactions once state is saved.
 */
package com.alsaria.zap.ui.fragment

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.core.widget.NestedScrollView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.alsaria.zap.R
import com.alsaria.zap.miniapp.MiniAppArgument
import com.alsaria.zap.ui.progress.CircularProgressDialogFragment
import ui.focusWithDelay
import ui.getScreenHeight
import app.ui.binding.CoordinatorScrollBinding
import app.navigation.NavigationListener

abstract class BaseBottomSheetDialogFragment : BaseBottomSheetFragment() {

    private var _binding: CoordinatorScrollBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, when the backing field is null.
     */
    private val binding get() = _binding!!

    /**
     * Set only in onAttach when the host context implements NavigationListener; the openMiniApp
     * helpers throw if it was never set.
     */
    protected lateinit var navigationListener: NavigationListener
    private var stateSaved: Boolean = false

    /**
     * Ninety percent of the screen height, truncated; a 2000 px screen gives 1800 px.
     */
    protected val maxHeight: Int
        get() = (requireContext().getScreenHeight() * 0.9).toInt()

    open val isScrollable: Boolean = true

    protected val contentView: View
        get() = (if (isScrollable) binding.footerContainer else binding.headerContainer).getChildAt(0)

    protected val rootView: View
        get() = binding.root

    open val alwaysShowDivider: Boolean = false
    open val fullHeight: Boolean = false

    protected abstract val headerType: HeaderType

    override fun setupBottomSheet(
        behavior: BottomSheetBehavior<FrameLayout>,
        bottomSheet: FrameLayout
    ) {
        // configure bottom sheet behaviour
        behavior.apply {
            // A zero peek height, together with the callback below that snaps back to expanded,
            // leaves no resting collapsed state.
            peekHeight = 0
            // Only the drag-handle header lets the user drag the sheet; the other headers rely on
            // their buttons to close it.
            isDraggable = headerType == HeaderType.DRAG_HANDLE
        }

        // set max sheet height
        val layoutParams = bottomSheet.layoutParams as ViewGroup.LayoutParams
        // The cap applies only when the sheet is already taller than maxHeight, or when fullHeight
        // forces it to exactly maxHeight even if it is shorter.
        if (bottomSheet.height > maxHeight || fullHeight) {
            layoutParams.height = maxHeight
        }
        bottomSheet.layoutParams = layoutParams

        // dismiss when dragged down past the threshold, otherwise snap back to expanded
        behavior.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            private var shouldDismiss = false
            // Negative slide offsets mean the sheet is below its collapsed position; a drag that
            // reaches -0.4 passes this threshold, while one that stops at -0.2 does not.
            private val dismissThreshold = -0.3f

            override fun onSlide(bottomSheet: View, slideOffset: Float) {
                // Recomputed on every slide, so the flag reflects only the latest offset and is
                // true only while the user is still dragging.
                shouldDismiss = behavior.state == BottomSheetBehavior.STATE_DRAGGING && slideOffset < dismissThreshold
            }

            override fun onStateChanged(bottomSheet: View, newState: Int) {
                // The first state after a drag decides the outcome: dismiss if the last dragging
                // offset passed the threshold, otherwise force the sheet back to expanded.
                if (newState != BottomSheetBehavior.STATE_DRAGGING) {
                    if (shouldDismiss) {
                        dismissAllowingStateLoss()
                    } else {
                        behavior.state = BottomSheetBehavior.STATE_EXPANDED
                    }
                }
            }
        })

        super.setupBottomSheet(behavior, bottomSheet)
    }

    private fun updateScrollDivider() {
        // Either shows the divider permanently or lets attachScrollListener toggle it with the
        // scroll position.
        if (alwaysShowDivider) binding.overlayView.visibility = View.VISIBLE else binding.scrollView.attachScrollListener()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A host that does not implement NavigationListener leaves navigationListener
        // uninitialised.
        if (context is NavigationListener) {
            navigationListener = context
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val d: Dialog = super.onCreateDialog(savedInstanceState)
        val window = d.window

        window?.attributes?.windowAnimations = R.style.AppTheme_BottomSheetAnimation

        return d
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = CoordinatorScrollBinding.inflate(inflater, container, false)

        // hide the plain container when the content goes into the scroll container
        binding.headerContainer.visibility = if (isScrollable) View.GONE else View.VISIBLE
        if (isScrollable) {
            inflater.inflate(contentLayoutId, binding.footerContainer, true)
        } else {
            inflater.inflate(contentLayoutId, binding.headerContainer, true)
        }

        return binding.root
    }

    protected abstract val contentLayoutId: Int

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding here keeps the fragment from holding the destroyed view hierarchy.
        _binding = null
    }

    override fun onStart() {
        super.onStart()
        // Cleared again on start so progress dialogs can be shown once the fragment is visible
        // after a state save.
        stateSaved = false
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // From here until the next onStart, showProgress does nothing, because committing a
        // fragment transaction after state is saved throws.
        stateSaved = true
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // add dismiss click listener
        binding.summaryCard.buttonClose.setOnClickListener(DismissClickListener(800, this))

        // Runs with the subclass headerType and may install the back listener, so callers should
        // set their own back action after this point.
        setupHeaderType()
        updateScrollDivider()
    }

    fun setOnCloseClickListener(onClickFunction: () -> Unit) {
        // Replaces the default dismiss listener set in onViewCreated with the same 800 ms
        // debounce.
        binding.summaryCard.buttonClose.setOnClickListener(ActionClickListener(800, onClickFunction))
    }

    fun setTitle(title: String) {
        binding.summaryCard.tvHeaderTitle.text = title
    }

    protected fun setupHeaderType(headerType: HeaderType = this.headerType) {
        binding.detailCard.root.isVisible = headerType == HeaderType.DRAG_HANDLE
        // The title card is visible for every title variant and for the plain close button.
        binding.summaryCard.root.isVisible =
            headerType in listOf(
                HeaderType.CLOSE_BUTTON,
                HeaderType.TITLE_HEADER,
                HeaderType.TITLE_HEADER_WITH_BACK_BUTTON,
                HeaderType.TITLE_HEADER_WITH_CLOSE_BUTTON,
                HeaderType.TITLE_HEADER_WITH_BACK_AND_CLOSE_BUTTON,
            )
        binding.summaryCard.buttonClose.isVisible =
            headerType in listOf(
                HeaderType.TITLE_HEADER,
                HeaderType.CLOSE_BUTTON,
                HeaderType.TITLE_HEADER_WITH_BACK_AND_CLOSE_BUTTON,
            )
        binding.backgroundImageView.isVisible =
            headerType in listOf(
                HeaderType.BACK_BUTTON,
                HeaderType.TITLE_HEADER_WITH_BACK_BUTTON,
                HeaderType.TITLE_HEADER_WITH_CLOSE_BUTTON,
                HeaderType.TITLE_HEADER_WITH_BACK_AND_CLOSE_BUTTON,
            )

        // The back image doubles as the icon for the close variants: each close variant picks its
        // own drawable, and every other header uses the back arrow.
        binding.backgroundImageView.setImageDrawable(
            ContextCompat.getDrawable(
                requireContext(),
                when (headerType) {
                    HeaderType.TITLE_HEADER_WITH_CLOSE_BUTTON -> {
                        R.drawable.ic_promo_close
                    }
                    HeaderType.TITLE_HEADER_WITH_BACK_AND_CLOSE_BUTTON -> {
                        R.drawable.ic_x_close
                    }
                    else -> {
                        R.drawable.back_icon
                    }
                }
            )
        )
        // Back-style headers get a default action that dismisses the sheet; calling
        // setOnBackClickListener later replaces it.
        if (headerType in
            listOf(
                HeaderType.BACK_BUTTON,
                HeaderType.TITLE_HEADER_WITH_BACK_BUTTON,
                HeaderType.TITLE_HEADER_WITH_CLOSE_BUTTON,
                HeaderType.TITLE_HEADER_WITH_BACK_AND_CLOSE_BUTTON,
            )
        ) {
            setOnBackClickListener {
                dismissAllowingStateLoss()
            }
        }
    }

    fun setOnBackClickListener(onClickFunction: () -> Unit) {
        // Forces the image visible even when the header type would hide it.
        binding.backgroundImageView.visibility = View.VISIBLE
        binding.backgroundImageView.setOnClickListener(BackClickListener(800, onClickFunction))
    }

    fun NestedScrollView.attachScrollListener() {
        setOnScrollChangeListener(
            NestedScrollView.OnScrollChangeListener { _, _, scrollY, _, oldScrollY ->
                if (scrollY != 0 && oldScrollY == 0) {
                    binding.overlayView.visibility = View.VISIBLE
                } else if (scrollY == 0 && oldScrollY != 0) {
                    binding.overlayView.visibility = View.GONE
                }
            }
        )
    }

    fun TextView.bindTitleFade() {
        (dialog as BottomSheetDialog).behavior.apply {
            addBottomSheetCallback(
                object : BottomSheetBehavior.BottomSheetCallback() {
                    override fun onSlide(bottomSheet: View, slideOffset: Float) {}

                    override fun onStateChanged(bottomSheet: View, newState: Int) {
                        if (newState == BottomSheetBehavior.STATE_EXPANDED) {
                            this@bindTitleFade.focusWithDelay(0L)
                            // One-shot: the callback removes itself after the first expansion, so
                            // the text view is focused only once.
                            removeBottomSheetCallback(this)
                        }
                    }
                },
            )
        }
    }

    fun setProgressVisible(visible: Boolean) {
        showProgress(visible, null)
    }

    fun showProgress(
        visible: Boolean,
        message: String?,
        delayTimeMsToShowMessage: Long = 10_000,
        @ColorRes backgroundColorResId: Int = R.color.color_black_transparent_50,
    ) {
        // Skips when the fragment is detached or its state is saved, since the child fragment
        // manager cannot commit then.
        if (!isAdded || stateSaved) return

        val progressFragment = childFragmentManager.findFragmentByTag("circular_progress_dialog")
        // Acts only when the requested visibility differs from whether the tagged dialog exists,
        // so repeated calls with the same value do nothing.
        if (progressFragment != null && !visible) {
            (progressFragment as CircularProgressDialogFragment).dismissAllowingStateLoss()
            // Running pending transactions at once makes the next findFragmentByTag see the
            // change, so quick successive calls cannot add a second dialog.
            childFragmentManager.executePendingTransactions()
        } else if (progressFragment == null && visible) {
            CircularProgressDialogFragment.newInstance(
                message,
                delayTimeMsToShowMessage,
                backgroundColorResId,
            )
                .show(
                    childFragmentManager,
                    "circular_progress_dialog",
                )
            childFragmentManager.executePendingTransactions()
        }
    }

    fun MiniAppArgument.openMiniApp() {
        navigationListener.openMiniApp(this)
    }

    // Named apart on the JVM from the extension above, which has the same signature there.
    @JvmName("openMiniAppWith")
    fun openMiniApp(argument: MiniAppArgument) {
        navigationListener.openMiniApp(argument)
    }
}
