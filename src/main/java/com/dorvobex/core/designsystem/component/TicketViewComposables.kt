/*
 * Supplies composable lambdas for ticket views. A private lambda renders TicketView with
 * orderDetailsLambda as its content on the theme background color. orderDetailsLambda stacks a
 * title, an amount and a timestamp in a column padded 16 dp horizontally and 20 dp vertically.
 * ticketBodyLambda shows a single plain text.
 */
package com.dorvobex.core.designsystem.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import theme.appColors
import app.theme.scaleFontSize

object TicketViewComposables {
    /**
     * orderDetailsLambda is declared below but read inside this lambda body, which runs only when
     * composed, after the object has set all its properties.
     */
    private val backgroundLambda: @Composable () -> Unit = {
        TicketView(
            content = orderDetailsLambda,
            modifier = Modifier.background(color = MaterialTheme.appColors.background)
        )
    }

    val orderDetailsLambda: @Composable () -> Unit = {
        Column(
            modifier = Modifier.padding(horizontal = 16.dp, vertical = 20.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = "Order details",
                style = MaterialTheme.typography.labelMedium,
                color = MaterialTheme.appColors.textPrimary,
            )

            Spacer(modifier = Modifier.height(16.dp))

            // The amount and timestamp pass their typography styles through scaleFontSize, while
            // the title uses labelMedium unchanged.
            Text(
                text = "RM130.50",
                style = MaterialTheme.typography.headlineSmall.scaleFontSize(),
                color = MaterialTheme.appColors.textAccent,
            )

            // Gaps are 16 dp after the title and 4 dp after the amount.
            Spacer(modifier = Modifier.height(4.dp))

            Text(
                text = "3 Nov 2020, 9:41 PM",
                style = MaterialTheme.typography.bodySmall.scaleFontSize(),
                color = MaterialTheme.appColors.textSecondary,
            )
        }
    }

    /**
     * Uses Text with its default style and color, without the appColors used above.
     */
    val ticketBodyLambda: @Composable () -> Unit = {
        Text(text = "Ticket Body")
    }

}
