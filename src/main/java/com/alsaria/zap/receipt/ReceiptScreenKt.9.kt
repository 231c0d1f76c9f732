package com.alsaria.zap.receipt

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import com.dorvobex.core.designsystem.component.NoticeBanner
import com.dorvobex.core.designsystem.component.NoticeType
import com.alsaria.zap.settings.emailverification.EmailVerificationItem
import resources.resourceString
import theme.toAppTextStyle
import theme.zapColors

/**
 * Shows one label and amount row with a divider below it, spaced 12dp above and below.
 */
@Composable
fun TotalAmountView(
  amountText: String,
) {
  Column {
    ConstraintLayout(
      modifier = Modifier
        .fillMaxWidth()
        .padding(top = 12.dp, bottom = 12.dp),
    ) {
      val (label, amount) = createRefs()
      // The label ends at 60% of the width, the amount starts at 65%.
      val labelEndGuideline = createGuidelineFromStart(0.6f)
      // The 5% gap between the two guidelines keeps a long label from running into the amount;
      // both texts fill their columns, so the label wraps instead of overlapping.
      val amountStartGuideline = createGuidelineFromStart(0.65f)
      Text(
        text = resourceString(2132021557),
        style = MaterialTheme.typography.c().toAppTextStyle(),
        color = MaterialTheme.zapColors.textColor,
        textAlign = TextAlign.Start,
        modifier = Modifier.constrainAs(label) {
          start.linkTo(parent.start)
          end.linkTo(labelEndGuideline)
          width = Dimension.fillToConstraints
        },
      )
      Text(
        text = amountText,
        style = MaterialTheme.typography.c().toAppTextStyle(),
        color = MaterialTheme.zapColors.textColor,
        textAlign = TextAlign.End,
        modifier = Modifier.constrainAs(amount) {
          start.linkTo(amountStartGuideline)
          end.linkTo(parent.end)
          // Aligns the amount's top with the label's top, so when the label wraps to several lines
          // the amount stays on its first line.
          top.linkTo(label.top)
          width = Dimension.fillToConstraints
        },
      )
    }
    HorizontalDivider(color = MaterialTheme.zapColors.dividerColor)
  }
}

@Composable
private fun VerifyEmailNotificationBanner(
  item: ReceiptState.VerifyEmail,
  onAction: (ReceiptState) -> Unit,
) {
  // Uses the state's own content when present and falls back to the stored reminder title only
  // when content is null.
  val message = item.content ?: resourceString(EmailVerificationItem.Receipt.Reminder.title)
  // Tapping the banner hands the same VerifyEmail item back through onAction, so the caller
  // decides what the tap does.
  NoticeBanner(
    modifier = Modifier
      .padding(horizontal = 4.dp)
      .padding(bottom = 12.dp),
    message = message,
    noticeType = NoticeType.Warning,
    onClick = { onAction(item) },
  )
}

@Composable
private fun PendingPaymentNotificationBanner(
  item: ReceiptState.PendingPayment,
  onAction: (ReceiptState) -> Unit,
) {
  NoticeBanner(
    modifier = Modifier
      .padding(horizontal = 4.dp)
      .padding(bottom = 12.dp),
    message = resourceString(2132020737),
    noticeType = NoticeType.Warning,
    onClick = { onAction(item) },
  )
}
