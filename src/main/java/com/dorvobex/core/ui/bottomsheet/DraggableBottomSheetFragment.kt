package com.dorvobex.core.ui.bottomsheet

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import theme.AppTheme
import theme.appColors
import app.ui.sheets.BottomSheetHeader
import com.google.android.material.bottomsheet.BottomSheetBehavior

/**
 * Sheet with a fixed header and subclass content that stays expanded; only a drag past the
 * threshold is allowed to close it.
 */
@SuppressLint("ConfigurationScreenWidthHeight")
abstract class DraggableBottomSheetFragment : BaseBottomSheetFragment() {

    protected abstract fun getTitleResId(): Int

    protected abstract fun getSubtitleResId(): Int

    @Composable
    protected abstract fun Content()

    override fun configureBehavior(
        behavior: BottomSheetBehavior<FrameLayout>,
        bottomSheet: FrameLayout
    ) {
        super.configureBehavior(behavior, bottomSheet)

        // Store reference to bottomSheetBehavior
        this.bottomSheetBehavior = behavior

        // Custom configuration for draggable behavior
        behavior.setState(BottomSheetBehavior.STATE_EXPANDED)
        behavior.setSkipCollapsed(true)
        behavior.setDraggable(true)
        behavior.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            private var dragLocked = false
            // Fraction of slide distance the user must drag down before the sheet may hide.
            private val threshold = 0.3f
            // Slide offset at the start of the current drag, or NaN until the first slide.
            private var dragStartOffset = Float.NaN

            override fun onStateChanged(bottomSheet: View, newState: Int) {
                when (newState) {
                    BottomSheetBehavior.STATE_EXPANDED -> {
                        dragLocked = false
                    }

                    BottomSheetBehavior.STATE_DRAGGING -> {
                        dragStartOffset = Float.NaN
                    }

                    // A collapsed middle state is never kept; the sheet goes straight back to
                    // expanded.
                    BottomSheetBehavior.STATE_COLLAPSED -> {
                        behavior.setState(BottomSheetBehavior.STATE_EXPANDED)
                    }

                    // When a drag is released before the threshold, the sheet settles back to
                    // expanded instead of collapsing or hiding. Posted, because the behaviour sets
                    // its own target state after this callback returns.
                    BottomSheetBehavior.STATE_SETTLING -> {
                        if (!dragLocked) {
                            bottomSheet.post { behavior.setState(BottomSheetBehavior.STATE_EXPANDED) }
                        }
                    }

                    BottomSheetBehavior.STATE_HIDDEN -> {
                        // Allows state loss because hiding can finish after the fragment state has
                        // been saved.
                        dismissAllowingStateLoss()
                    }
                }
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) {
                // slideOffset falls while hiding, and its value when expanded depends on the peek
                // height, so the distance dragged is measured from the offset where the drag
                // began. For example, a start of 1 and an offset of 0.65 give 0.35, which reaches
                // 0.3 and locks; 0.8 gives 0.2, which does not.
                if (dragStartOffset.isNaN()) {
                    dragStartOffset = slideOffset
                }
                // The lock decides whether the sheet may hide when the drag is released. The sheet
                // stays hideable, so it can follow the drag below the expanded offset.
                dragLocked =
                    behavior.state == BottomSheetBehavior.STATE_DRAGGING &&
                        dragStartOffset - slideOffset >= threshold
            }
        })
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val composeView = ComposeView(requireContext())
        composeView.apply {
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                AppTheme(darkTheme = isSystemInDarkTheme(), isBottomSheet = true) {
                    Surface(
                        shape = RoundedCornerShape(
                            topStart = 16.dp,
                            topEnd = 16.dp,
                            bottomStart = 0.dp,
                            bottomEnd = 0.dp
                        ),
                        color = MaterialTheme.appColors.sheetBackground,
                    ) {
                        Column(
                            modifier = Modifier
                                .fillMaxWidth()
                                .heightIn(
                                    max = (LocalConfiguration.current.screenHeightDp.dp * 0.9f),
                                ),
                            verticalArrangement = Arrangement.Top,
                            horizontalAlignment = Alignment.Start
                        ) {
                            BottomSheetHeader(
                                title = stringResource(getTitleResId()),
                                subtitle = stringResource(getSubtitleResId())
                            )
                            Content()
                        }
                    }
                }
            }
        }
        return composeView
    }
}
