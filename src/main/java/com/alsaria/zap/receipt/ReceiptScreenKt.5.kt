package com.alsaria.zap.receipt

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLinkStyles
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import be.valrilix.compose.htmlconverter.HtmlStyle
import be.valrilix.compose.htmlconverter.htmlToAnnotatedString
import com.alsaria.zap.data.entity.SetelReceipt
import com.alsaria.zap.utils.ReceiptTextUtils
import app.model2.FamilyWalletData
import res.painterResource
import res.stringResource
import app.theme.Palette
import theme.colors
import theme.note
import theme.scaleFontSize
import java.util.Locale

@Composable
private fun DetailsHeader(
    modifier: Modifier = Modifier,
    title: String = "",
    showIcon: Boolean = false
) {
    Row(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The icon is optional; without it the title starts flush at the row's start edge.
        if (showIcon) {
            Image(
                painter = painterResource(2131231780),
                contentDescription = null,
                modifier = Modifier
                    .wrapContentSize()
                    .padding(end = 8.dp)
            )
        }
        Text(
            text = title.uppercase(Locale.ROOT),
            color = MaterialTheme.colors.labelText,
            style = MaterialTheme.typography.k()
        )
    }
}

@Composable
private fun ReceiptTotalAmountText(
    modifier: Modifier = Modifier,
    amount: String
) {
    Text(
        text = amount,
        modifier = modifier.wrapContentSize(),
        color = MaterialTheme.colors.totalAmountText,
        style = MaterialTheme.typography.i().scaleFontSize()
    )
}

@Composable
private fun EInvoiceInstruction(
    receipt: SetelReceipt?,
    showInstruction: Boolean,
    modifier: Modifier = Modifier,
    onLinkClick: (ReceiptEvent) -> Unit
) {
    // Nothing is drawn when there is no receipt or the instruction is turned off, so the caller
    // can always place this composable unconditionally.
    if (receipt == null || !showInstruction) return

    // The title text is built from the receipt with the current Android context, so it can carry
    // localized HTML with links.
    val amountText = ReceiptTextUtils.getTitleText(receipt, AndroidCompositionLocals_androidKt.g().current)

    // The converted text is cached per amountText, so the HTML is re-parsed only when the receipt
    // title text changes; the click lambda captured here is the one from the composition that last
    // built it.
    val annotatedText = remember(amountText) {
        htmlToAnnotatedString(
            amountText,
            style = HtmlStyle(TextLinkStyles(style = SpanStyle(color = Palette.Grey)))
        ) { link ->
            // Only URL links are forwarded to the caller
            if (link is LinkAnnotation.Url) {
                onLinkClick(ReceiptEvent.OpenLink(link.url))
            }
        }
    }
    Text(
        text = annotatedText,
        modifier = modifier.fillMaxWidth(),
        color = MaterialTheme.colors.instructionText,
        textAlign = TextAlign.Center,
        style = MaterialTheme.typography.note()
    )
}

@Composable
private fun SetelShareDetails(member: FamilyWalletData? = null) {
    // The shared-by line appears only for the wallet owner and only when a member name is present,
    // since the string resource is formatted with that name.
    if (member != null && member.isOwner && member.memberName != null) {
        Column {
            HorizontalDivider(color = MaterialTheme.colors.divider)
            Row(
                modifier = Modifier
                    .padding(vertical = 16.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                Image(
                    modifier = Modifier
                        .wrapContentWidth()
                        .wrapContentHeight(),
                    painter = painterResource(2131231485),
                    contentDescription = null
                )
                // The 8dp gap separates the icon from the label, matching the end padding used
                // after the header icon.
                Spacer(Modifier.width(8.dp))
                Text(
                    text = stringResource(2132020675, member.memberName),
                    color = MaterialTheme.colors.labelText,
                    style = MaterialTheme.typography.c().scaleFontSize()
                )
            }
        }
    }
}
