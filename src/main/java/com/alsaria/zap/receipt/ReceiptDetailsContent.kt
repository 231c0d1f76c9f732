/*
 * Composes a top-up's detail rows inside a constraint scope. First comes a received row; then,
 * only when the top-up has an additional payment, an amount row, a paid row and a C_2.b child;
 * then top-up ID and top-up method rows. Each row is a label and a value passed to L0_2.c, each
 * placed through scope.l with a constraint lambda cached in the composition and keyed on the
 * fraction values from scope.f and the references it links to. All displayed values come from the
 * topUp field, with amounts run through formatCurrencyDecimal. A value read from scope.i() before
 * the rows is compared afterwards to decide whether onLayoutChanged is handed to P_2.h.
 */
package com.alsaria.zap.receipt

import com.alsaria.zap.utils.formatCurrencyDecimal
import androidx.compose.foundation.layout.d0_2
import androidx.compose.material3.C_2
import androidx.compose.material3.L0_2
import androidx.compose.material3.M_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.P_2
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.constraintlayout.compose.f_2
import androidx.constraintlayout.compose.m_2
import com.alsaria.zap.R
import com.alsaria.zap.data.entity.SetelReceipt
import com.alsaria.zap.utils.PrefixFormat
import java.math.BigDecimal
import res.StringResources
import theme.AppTheme

/**
 * Holds its inputs as fields and is invoked with a composer and a changed bitmask; topUp supplies
 * every displayed value and is also one of the keys for the top-up ID label's constraint lambda.
 */
private class ReceiptDetailsContent(
    private val refreshState: MutableState<Unit>,
    private val scope: m_2,
    private val onLayoutChanged: () -> Unit,
    private val topUp: SetelReceipt.TopUp,
) : (Composer, Int) -> Unit {
    override fun invoke(
        composer: Composer,
        changed: Int,
    ) {
        // When the low two bits of changed are 2 and the composer reports skipping, the body emits
        // nothing and jumps to its group end. For example, changed = 6 gives 6 and 3 = 2 and can
        // skip, while changed = 7 gives 3 and runs the body. This return comes before
        // traceEventStart, so no traceEventEnd is owed.
        if ((changed and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        // Tracing only runs while a trace is active; this start must stay paired with the
        // traceEventEnd at the end of the body, with no return in between.
        if (isTraceInProgress()) {
            traceEventStart(
                1200550679,
                changed,
                -1,
                "androidx.constraintlayout.compose.ConstraintLayout.<anonymous> (ConstraintLayout.kt:454)",
            )
        }
        refreshState.value = Unit
        // Captured before scope.j() and before any row is placed; the same call is repeated after
        // the last row, and only a different result there triggers onLayoutChanged.
        val prevLayoutCounter = scope.i()

        scope.j()
        // This W is closed by the Q after the method row. Every later W in the body is closed by
        // the next Q at the same nesting, so adding or removing a row means keeping its W and Q
        // together.
        composer.W(65638993)
        // The received, amount and paid rows use fraction 0.6 for labels and 0.65 for values; the
        // top-up ID and method rows further down use 0.4 and 0.45 instead.
        val guideline60_guide = scope.f(0.6f)
        val guideline65_guide = scope.f(0.65f)
        // Destructured into eleven references: six for the received, amount and paid rows, one for
        // the C_2.b child, and four for the top-up ID and method rows. Of these, the amount, paid
        // and barrier references are only attached when hasAdditionalPayment is true.
        val (magicLeftReceived_ref,
            magicRightReceived_ref,
            magicLeftAmount_ref,
            magicRightAmount_ref,
            magicLeftPaid_ref,
            magicRightPaid_ref,
            barrier_ref,
            magicLeftTopUpId_ref,
            magicRightTopUpId_ref,
            magicLeftTopUpMethod_ref,
            magicRightTopUpMethod_ref,
        ) = scope.n()
        // Constraint lambdas are cached in the composition and rebuilt only when their inputs change
        composer.W(-829156832)
        val receivedLabelChanged = composer.V(guideline60_guide)
        var receivedLabelConstraints = composer.rememberedValue()
        // On first composition rememberedValue returns Composer.Empty, so a lambda is always built
        // once; afterwards it is reused unless the composer.V result is true.
        if (receivedLabelChanged || receivedLabelConstraints === Composer.Empty) {
            receivedLabelConstraints = StartToParentEndToRefLambda(guideline60_guide)
            composer.updateRememberedValue(receivedLabelConstraints)
        }
        composer.Q()
        // rememberedValue is typed Any?, so the cached lambda is cast back to (f_2) -> Unit before
        // being passed to scope.l with magicLeftReceived_ref.
        val modifier =
            scope.l(
                androidx.compose.ui.Modifier,
                magicLeftReceived_ref,
                receivedLabelConstraints as (f_2) -> Unit,
            )
        // Label calls pass null in the slot where value calls pass TextAlign.End, and they pass
        // 65528 where value calls pass 65016 as the last argument.
        L0_2.c(
            StringResources.getString(R.string.receipt_total_received, composer, 6),
            modifier,
            AppTheme.getAppColorScheme(M_2.a, composer, M_2.b).textPrimary,
            0L,
            null,
            null,
            null,
            0L,
            null,
            null,
            0L,
            0,
            false,
            0,
            0,
            null,
            M_2.a.c(composer, M_2.b).c(),
            composer,
            0,
            0,
            65528,
        )
        // Prefixes "- " when topUp.isNegative, then appends the formatted amount. A null amount
        // becomes an empty string, so a negative top-up with no amount shows just "- ", while a
        // negative amount of 10.00 shows "- " followed by the formatted 10.00.
        val text =
            buildString {
                if (topUp.isNegative) {
                    append("- ")
                }
                append(topUp.amount?.let { it.formatCurrencyDecimal(PrefixFormat.WithoutSpace, null, null, false, false, null, 62, null) }.orEmpty())
            }
        composer.W(-829134465)
        // `or` is the non-short-circuit Boolean operator, so both composer.V calls run on every
        // composition whatever the first returns; with || the second call would depend on the
        // first result.
        val receivedValueChanged = composer.V(guideline65_guide) or composer.V(magicLeftReceived_ref)
        var receivedValueConstraints = composer.rememberedValue()
        if (receivedValueChanged || receivedValueConstraints === Composer.Empty) {
            receivedValueConstraints = StartToParentEndToRefFillLambda(guideline65_guide, magicLeftReceived_ref)
            composer.updateRememberedValue(receivedValueConstraints)
        }
        composer.Q()
        val modifier2 =
            scope.l(
                androidx.compose.ui.Modifier,
                magicRightReceived_ref,
                receivedValueConstraints as (f_2) -> Unit,
            )
        L0_2.c(
            text,
            modifier2,
            AppTheme.getAppColorScheme(M_2.a, composer, M_2.b).textPrimary,
            0L,
            null,
            null,
            null,
            0L,
            null,
            TextAlign.End,
            0L,
            0,
            false,
            0,
            0,
            null,
            M_2.a.c(composer, M_2.b).c(),
            composer,
            0,
            0,
            65016,
        )
        // Opened before the hasAdditionalPayment check and closed by the Q after the block, so
        // this group is entered and closed whether or not the extra rows are composed.
        composer.W(-829113927)
        // Only here are the amount, paid and C_2.b children composed; when the flag is false their
        // five references stay unattached to any child.
        if (topUp.hasAdditionalPayment) {
            // These modifiers start from a fresh Modifier and pass Dp(8f) in the second position;
            // modifier11 passes Dp(12f) and Dp(4f) instead.
            val modifier3 =
                d0_2.m(
                    androidx.compose.ui.Modifier,
                    0.0f,
                    Dp(8f),
                    0.0f,
                    0.0f,
                    13,
                    null,
                )
            composer.W(-829110413)
            // Each constraint lambda in this block takes one earlier reference: the received value
            // for the amount label, the amount label for the amount value and the paid label, and
            // the paid label for the paid value and the C_2.b child. Renaming or reordering a row
            // must keep these keys in step with what the lambda receives.
            val amountLabelChanged = composer.V(guideline60_guide) or composer.V(magicRightReceived_ref)
            var amountLabelConstraints = composer.rememberedValue()
            if (amountLabelChanged || amountLabelConstraints === Composer.Empty) {
                amountLabelConstraints = RefToEndFillWidthLambda(guideline60_guide, magicRightReceived_ref)
                composer.updateRememberedValue(amountLabelConstraints)
            }
            composer.Q()
            val modifier4 =
                scope.l(
                    modifier3,
                    magicLeftAmount_ref,
                    amountLabelConstraints as (f_2) -> Unit,
                )
            // additionalPaymentName is the only format argument to
            // receipt_please_pay_the_rm_amount.
            L0_2.c(
                StringResources.getFormattedString(
                    R.string.receipt_please_pay_the_rm_amount,
                    arrayOf<Any?>(topUp.additionalPaymentName),
                    composer,
                    6,
                ),
                modifier4,
                AppTheme.getAppColorScheme(M_2.a, composer, M_2.b).textPrimary,
                0L,
                null,
                null,
                null,
                0L,
                null,
                null,
                0L,
                0,
                false,
                0,
                0,
                null,
                M_2.a.c(composer, M_2.b).c(),
                composer,
                0,
                0,
                65528,
            )
            val modifier5 =
                d0_2.m(
                    androidx.compose.ui.Modifier,
                    0.0f,
                    Dp(8f),
                    0.0f,
                    0.0f,
                    13,
                    null,
                )
            composer.W(-829086666)
            val amountValueChanged = composer.V(guideline65_guide) or composer.V(magicLeftAmount_ref)
            var amountValueConstraints = composer.rememberedValue()
            if (amountValueChanged || amountValueConstraints === Composer.Empty) {
                amountValueConstraints = RefToEndFillWidthTopLambda(guideline65_guide, magicLeftAmount_ref)
                composer.updateRememberedValue(amountValueConstraints)
            }
            composer.Q()
            val modifier6 =
                scope.l(
                    modifier5,
                    magicRightAmount_ref,
                    amountValueConstraints as (f_2) -> Unit,
                )
            // Built from additionalPaymentAmount directly, so unlike the received value this text
            // has no null fallback and no "- " prefix.
            L0_2.c(
                (BigDecimal(topUp.additionalPaymentAmount)).formatCurrencyDecimal(PrefixFormat.WithoutSpace,
                    null,
                    null,
                    false,
                    false,
                    null,
                    62,
                    null,
                ),
                modifier6,
                AppTheme.getAppColorScheme(M_2.a, composer, M_2.b).textPrimary,
                0L,
                null,
                null,
                null,
                0L,
                null,
                TextAlign.End,
                0L,
                0,
                false,
                0,
                0,
                null,
                M_2.a.c(composer, M_2.b).c(),
                composer,
                0,
                0,
                65016,
            )
            val modifier7 =
                d0_2.m(
                    androidx.compose.ui.Modifier,
                    0.0f,
                    Dp(8f),
                    0.0f,
                    0.0f,
                    13,
                    null,
                )
            composer.W(-829060837)
            val paidLabelChanged = composer.V(guideline60_guide) or composer.V(magicLeftAmount_ref)
            var paidLabelConstraints = composer.rememberedValue()
            if (paidLabelChanged || paidLabelConstraints === Composer.Empty) {
                paidLabelConstraints = StartToParentEndToRefFillTopLambda(guideline60_guide, magicLeftAmount_ref)
                composer.updateRememberedValue(paidLabelConstraints)
            }
            composer.Q()
            val modifier8 =
                scope.l(
                    modifier7,
                    magicLeftPaid_ref,
                    paidLabelConstraints as (f_2) -> Unit,
                )
            L0_2.c(
                StringResources.getString(R.string.receipt_total_paid, composer, 6),
                modifier8,
                AppTheme.getAppColorScheme(M_2.a, composer, M_2.b).textPrimary,
                0L,
                null,
                null,
                null,
                0L,
                null,
                null,
                0L,
                0,
                false,
                0,
                0,
                null,
                M_2.a.c(composer, M_2.b).c(),
                composer,
                0,
                0,
                65528,
            )
            // Adds the additional payment to topUp.amount before formatting, so 10.00 plus 2.50
            // formats 12.50. When amount is null, the add and the format are skipped and the paid
            // value is an empty string. isNegative is not consulted for this total.
            val totalPaid =
                topUp.amount
                    ?.add(BigDecimal(topUp.additionalPaymentAmount))
                    ?.let {
                        it.formatCurrencyDecimal(PrefixFormat.WithoutSpace,
                            null,
                            null,
                            false,
                            false,
                            null,
                            62,
                            null,
                        )
                    }
                    .orEmpty()
            val modifier9 =
                d0_2.m(
                    androidx.compose.ui.Modifier,
                    0.0f,
                    Dp(8f),
                    0.0f,
                    0.0f,
                    13,
                    null,
                )
            composer.W(-829032877)
            val paidValueChanged = composer.V(guideline65_guide) or composer.V(magicLeftPaid_ref)
            var paidValueConstraints = composer.rememberedValue()
            if (paidValueChanged || paidValueConstraints === Composer.Empty) {
                paidValueConstraints = RefToEndFillWidthBottomLambda(guideline65_guide, magicLeftPaid_ref)
                composer.updateRememberedValue(paidValueConstraints)
            }
            composer.Q()
            val modifier10 =
                scope.l(
                    modifier9,
                    magicRightPaid_ref,
                    paidValueConstraints as (f_2) -> Unit,
                )
            L0_2.c(
                totalPaid,
                modifier10,
                AppTheme.getAppColorScheme(M_2.a, composer, M_2.b).textPrimary,
                0L,
                null,
                null,
                null,
                0L,
                null,
                TextAlign.End,
                0L,
                0,
                false,
                0,
                0,
                null,
                M_2.a.c(composer, M_2.b).c(),
                composer,
                0,
                0,
                65016,
            )
            val modifier11 =
                d0_2.m(
                    androidx.compose.ui.Modifier,
                    0.0f,
                    Dp(12f),
                    0.0f,
                    Dp(4f),
                    5,
                    null,
                )
            composer.W(-829008397)
            // The C_2.b child uses barrier_ref as its own reference and its lambda is keyed only
            // on magicLeftPaid_ref.
            val dividerChanged = composer.V(magicLeftPaid_ref)
            var dividerConstraints = composer.rememberedValue()
            if (dividerChanged || dividerConstraints === Composer.Empty) {
                dividerConstraints = StartToParentTopBottomLambda(magicLeftPaid_ref)
                composer.updateRememberedValue(dividerConstraints)
            }
            composer.Q()
            val modifier12 =
                scope.l(
                    modifier11,
                    barrier_ref,
                    dividerConstraints as (f_2) -> Unit,
                )
            // Receives the theme's divider color rather than textPrimary.
            C_2.b(
                modifier12,
                0.0f,
                AppTheme.getAppColorScheme(M_2.a, composer, M_2.b).divider,
                composer,
                0,
                2,
            )
        }
        // Closes the W opened before the hasAdditionalPayment check.
        composer.Q()
        // Requested after the conditional block, so these fractions are obtained on every
        // composition whether or not the extra rows ran.
        val guideline40_guide = scope.f(0.4f)
        val guideline45_guide = scope.f(0.45f)
        val modifier13 =
            d0_2.m(
                androidx.compose.ui.Modifier,
                0.0f,
                Dp(8f),
                0.0f,
                0.0f,
                13,
                null,
            )
        composer.W(-828987865)
        // Unlike the other rows, this key also includes composer.E(topUp), and
        // TopUpConstraintsLambda receives topUp, barrier_ref and magicLeftReceived_ref together.
        // Both references are passed whether or not hasAdditionalPayment composed the barrier
        // child.
        val topUpIdLabelChanged =
            composer.V(guideline40_guide) or composer.E(topUp) or composer.V(barrier_ref) or
                composer.V(magicLeftReceived_ref)
        var topUpIdLabelConstraints = composer.rememberedValue()
        if (topUpIdLabelChanged || topUpIdLabelConstraints === Composer.Empty) {
            topUpIdLabelConstraints =
                TopUpConstraintsLambda(
                    guideline40_guide,
                    topUp,
                    barrier_ref,
                    magicLeftReceived_ref,
                )
            composer.updateRememberedValue(topUpIdLabelConstraints)
        }
        composer.Q()
        val modifier14 =
            scope.l(
                modifier13,
                magicLeftTopUpId_ref,
                topUpIdLabelConstraints as (f_2) -> Unit,
            )
        L0_2.c(
            StringResources.getString(R.string.top_up_id, composer, 6),
            modifier14,
            AppTheme.getAppColorScheme(M_2.a, composer, M_2.b).textPrimary,
            0L,
            null,
            null,
            null,
            0L,
            null,
            null,
            0L,
            0,
            false,
            0,
            0,
            null,
            M_2.a.c(composer, M_2.b).c(),
            composer,
            0,
            0,
            65528,
        )
        val modifier15 =
            d0_2.m(
                androidx.compose.ui.Modifier,
                0.0f,
                Dp(8f),
                0.0f,
                0.0f,
                13,
                null,
            )
        composer.W(-828964607)
        // The ID value takes the ID label's reference at fraction 0.45, and the method label below
        // in turn takes magicLeftTopUpId_ref; the method value then takes the method label's
        // reference.
        val topUpIdValueChanged = composer.V(guideline45_guide) or composer.V(magicLeftTopUpId_ref)
        var topUpIdValueConstraints = composer.rememberedValue()
        if (topUpIdValueChanged || topUpIdValueConstraints === Composer.Empty) {
            topUpIdValueConstraints = RefToEndFillWidthTopAltLambda(guideline45_guide, magicLeftTopUpId_ref)
            composer.updateRememberedValue(topUpIdValueConstraints)
        }
        composer.Q()
        val modifier16 =
            scope.l(
                modifier15,
                magicRightTopUpId_ref,
                topUpIdValueConstraints as (f_2) -> Unit,
            )
        // transactionId here and paymentMethod below are passed to L0_2.c as they are, with no
        // formatting.
        L0_2.c(
            topUp.transactionId,
            modifier16,
            AppTheme.getAppColorScheme(M_2.a, composer, M_2.b).textPrimary,
            0L,
            null,
            null,
            null,
            0L,
            null,
            TextAlign.End,
            0L,
            0,
            false,
            0,
            0,
            null,
            M_2.a.c(composer, M_2.b).c(),
            composer,
            0,
            0,
            65016,
        )
        val modifier17 =
            d0_2.m(
                androidx.compose.ui.Modifier,
                0.0f,
                Dp(8f),
                0.0f,
                0.0f,
                13,
                null,
            )
        composer.W(-828938714)
        val methodLabelChanged = composer.V(guideline40_guide) or composer.V(magicLeftTopUpId_ref)
        var methodLabelConstraints = composer.rememberedValue()
        if (methodLabelChanged || methodLabelConstraints === Composer.Empty) {
            methodLabelConstraints = StartToParentEndToRefFillLambdaAlt(guideline40_guide, magicLeftTopUpId_ref)
            composer.updateRememberedValue(methodLabelConstraints)
        }
        composer.Q()
        val modifier18 =
            scope.l(
                modifier17,
                magicLeftTopUpMethod_ref,
                methodLabelConstraints as (f_2) -> Unit,
            )
        L0_2.c(
            StringResources.getString(R.string.top_up_method, composer, 6),
            modifier18,
            AppTheme.getAppColorScheme(M_2.a, composer, M_2.b).textPrimary,
            0L,
            null,
            null,
            null,
            0L,
            null,
            null,
            0L,
            0,
            false,
            0,
            0,
            null,
            M_2.a.c(composer, M_2.b).c(),
            composer,
            0,
            0,
            65528,
        )
        val modifier19 =
            d0_2.m(
                androidx.compose.ui.Modifier,
                0.0f,
                Dp(8f),
                0.0f,
                0.0f,
                13,
                null,
            )
        composer.W(-828917471)
        val methodValueChanged = composer.V(guideline45_guide) or composer.V(magicLeftTopUpMethod_ref)
        var methodValueConstraints = composer.rememberedValue()
        if (methodValueChanged || methodValueConstraints === Composer.Empty) {
            methodValueConstraints =
                RefToEndFillWidthBottomAltLambda(
                    guideline45_guide,
                    magicLeftTopUpMethod_ref,
                )
            composer.updateRememberedValue(methodValueConstraints)
        }
        composer.Q()
        val modifier20 =
            scope.l(
                modifier19,
                magicRightTopUpMethod_ref,
                methodValueConstraints as (f_2) -> Unit,
            )
        L0_2.c(
            topUp.paymentMethod,
            modifier20,
            AppTheme.getAppColorScheme(M_2.a, composer, M_2.b).textPrimary,
            0L,
            null,
            null,
            null,
            0L,
            null,
            TextAlign.End,
            0L,
            0,
            false,
            0,
            0,
            null,
            M_2.a.c(composer, M_2.b).c(),
            composer,
            0,
            0,
            65016,
        )
        // Closes the outermost W(65638993); every inner pair must already be closed by this point.
        composer.Q()
        // When scope.i() now returns something different from the value captured before the rows,
        // onLayoutChanged is passed to P_2.h; when it is equal, no call is made.
        if (scope.i() != prevLayoutCounter) {
            P_2.h(onLayoutChanged, composer, 6)
        }
        // Ends the trace section opened at the start of the body; the skip path returned before it
        // was opened.
        if (isTraceInProgress()) {
            traceEventEnd()
        }
    }
}
