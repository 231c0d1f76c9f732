package com.alsaria.zap.receipt

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.CenterAlignedTopAppBar
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import com.dorvobex.core.designsystem.component.SetelTextButton
import com.alsaria.zap.R

// Part of the receipt screen's composable helpers: the transaction details row and the receipt toolbar.

@Composable
private fun CommonTransactionDetailsRow(
    modifier: Modifier = Modifier,
    title: String? = null,
    values: List<String> = emptyList(),
) {
    // A null title renders nothing at all, even when values is non-empty; an empty values list
    // still draws the title.
    if (title != null) {
        ConstraintLayout(
            modifier = modifier.fillMaxWidth(),
        ) {
            // Guidelines at 40% and 45% of the row width leave a 5% gap between the title column
            // and the values column, e.g. on a 300dp row the title spans 0–120dp and values
            // 135–300dp.
            val titleConstraintBarrier = createGuidelineFromStart(0.4f)
            val valuesConstraintBarrier = createGuidelineFromStart(0.45f)
            val titleRef = createRef()
            val fillModifier =
                Modifier
                    .constrainAs(titleRef) {
                        // fillToConstraints makes the title wrap within its 40% column instead of
                        // overlapping the values column.
                        width = Dimension.fillToConstraints
                        end.linkTo(titleConstraintBarrier)
                        start.linkTo(parent.start)
                    }

            Text(
                modifier = fillModifier,
                color = SetelTheme.colorScheme.textPrimary,
                textAlign = TextAlign.Start,
                text = title,
                style = SetelTheme.typography.bodySecondaryDeprecated,
            )

            val valuesRef = createRef()
            // This local shadows the function's modifier parameter, so the caller's modifier
            // applies only to the ConstraintLayout, not to the values column.
            val modifier =
                Modifier.constrainAs(valuesRef) {
                    width = Dimension.fillToConstraints
                    start.linkTo(valuesConstraintBarrier)
                    end.linkTo(parent.end)
                }

            // Each value is its own line, right-aligned, 4dp apart; the list order is kept.
            Column(
                modifier = modifier,
                verticalArrangement = Arrangement.spacedBy(4.dp),
                horizontalAlignment = Alignment.End,
            ) {
                values.forEach {
                    Text(
                        modifier = Modifier.fillMaxWidth(),
                        text = it ?: "",
                        style = SetelTheme.typography.bodySecondaryDeprecated,
                        color = SetelTheme.colorScheme.textPrimary,
                        textAlign = TextAlign.End,
                    )
                }
            }
        }
    }
}

/**
 * CenterAlignedTopAppBar is an experimental Material3 API, so the opt-in is required to compile.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun ReceiptToolbar(
    title: String = "",
    onBackClick: () -> Unit = {},
    onActionClick: () -> Unit = {},
    showAction: Boolean = true,
) {
    CenterAlignedTopAppBar(
        colors = TopAppBarDefaults.centerAlignedTopAppBarColors(containerColor = SetelTheme.colorScheme.backgroundTertiary),
        title = {
            Text(
                text = title,
                style =
                    SetelTheme.typography.headlineTertiary.copy(
                        fontSize = 16.sp,
                    ),
                color = SetelTheme.colorScheme.foregroundPrimary,
            )
        },
        navigationIcon = {
            IconButton(onClick = onBackClick) { ReceiptScreenComposables.iconLambda() }
        },
        actions = {
            if (showAction) {
                // With showAction false the actions slot is empty, and onActionClick is never
                // invoked.
                SetelTextButton(
                    text = stringResource(R.string.global_done),
                    onClick = onActionClick,
                )
            }
        },
    )
}
