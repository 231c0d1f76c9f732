/*
 * Draws a header strip whose look is chosen by a HeaderType: a 24dp gap, a 32dp strip holding a
 * grey handle bar, a 56dp row with a close button and an optional centred title over a divider, or
 * a 56dp row with a back button. The caller's modifier goes only on the outermost element of each
 * case, and inner pieces start from a fresh Modifier. Both icon buttons pass taps to the optional
 * onClick, so with a null callback they stay visible but do nothing.
 */
package com.dorvobex.core.designsystem.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.AbsoluteAlignment
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.alsaria.zap.R
import app.theme.Palette
import app.theme.scaleFontSize
import theme.appColors

@Composable
fun DialogHeader(
    modifier: Modifier = Modifier,
    type: HeaderType = HeaderType.None,
    onClick: (() -> Unit)? = null,
) {
    when (type) {
        HeaderType.None -> {
            // With no header type, only a 24dp gap is reserved above the content.
            Spacer(modifier = modifier.height(24.dp))
        }

        HeaderType.DragHandle -> {
            Column(
                modifier = modifier
                    .fillMaxWidth()
                    .height(32.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // An 8dp gap plus the 4dp bar leaves the bottom 20dp of the 32dp column empty.
                Spacer(modifier = Modifier.height(8.dp))
                // The bar is 48 by 4dp and is clipped to 4dp rounded corners before the grey fill,
                // so the fill follows the rounding.
                Box(
                    modifier = Modifier
                        .width(48.dp)
                        .height(4.dp)
                        .clip(RoundedCornerShape(4.dp))
                        .background(color = Palette.grey300)
                )
            }
        }

        is HeaderType.Title, is HeaderType.CloseButton -> {
            Column {
                // A fixed 56dp box; the close button is declared after the title, so it draws on
                // top of the title's area.
                Box(
                    modifier = modifier
                        .fillMaxWidth()
                        .height(56.dp)
                ) {
                    if (type is HeaderType.Title) {
                        // 56dp of padding on each side keeps the text clear of the 56dp close
                        // button and keeps it centred; long titles wrap to at most two lines, then
                        // end in an ellipsis.
                        Text(
                            text = type.title,
                            modifier = Modifier
                                .fillMaxWidth()
                                .fillMaxHeight()
                                .padding(horizontal = 56.dp)
                                .wrapContentSize(Alignment.Center),
                            color = MaterialTheme.appColors.onSurface,
                            style = MaterialTheme.typography.titleLarge.scaleFontSize(),
                            textAlign = TextAlign.Center,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 2
                        )

                        // The divider is aligned to the bottom-left inside the 56dp box, so it
                        // does not add height; AbsoluteAlignment does not mirror for right-to-left
                        // layouts.
                        Box(modifier = Modifier.align(AbsoluteAlignment.BottomLeft)) {
                            HorizontalDivider(
                                thickness = 1.dp,
                                color = MaterialTheme.appColors.outlineVariant
                            )
                        }
                    }

                    // Pinned to the absolute right edge in either layout direction, covering the
                    // right-hand 56dp that the title padding leaves free.
                    IconButton(
                        onClick = { onClick?.invoke() },
                        modifier = Modifier
                            .height(56.dp)
                            .width(56.dp)
                            .align(AbsoluteAlignment.CenterRight)
                    ) {
                        Icon(
                            painter = painterResource(id = R.drawable.ic_close),
                            contentDescription = "close",
                            tint = MaterialTheme.appColors.onSurface
                        )
                    }
                }

                // Only the titled variant adds 24dp below the row, so a CloseButton header is 56dp
                // tall and a Title header is 80dp.
                if (type is HeaderType.Title) {
                    Spacer(modifier = Modifier.height(24.dp))
                }
            }
        }

        is HeaderType.BackButton -> {
            // The row is clipped to 16dp corners; the button's own align modifier overrides the
            // box's TopStart content alignment.
            Box(
                modifier = modifier
                    .fillMaxWidth()
                    .height(56.dp)
                    .clip(RoundedCornerShape(16.dp)),
                contentAlignment = Alignment.TopStart
            ) {
                // Pinned to the absolute left edge, which is not mirrored for right-to-left
                // layouts.
                IconButton(
                    onClick = { onClick?.invoke() },
                    modifier = Modifier
                        .height(56.dp)
                        .width(56.dp)
                        .align(AbsoluteAlignment.CenterLeft)
                ) {
                    Icon(
                        painter = painterResource(id = R.drawable.ic_arrow_back),
                        contentDescription = "back",
                        tint = MaterialTheme.appColors.onSurface
                    )
                }
            }
        }
    }
}
