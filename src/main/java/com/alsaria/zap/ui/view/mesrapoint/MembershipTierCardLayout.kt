/*
 * Renders a loyalty tier card and animates a walk through a list of tiers.
 * MembershipTierViewWithAnimationLayout collects the tiers from FuelCompleteViewModel and passes
 * them to MembershipTierViewWithAnimation, which holds the current level and the flags shared by
 * MembershipTierView and TierProgress. Each level runs in a fixed order: the card shimmers, the
 * shimmer stops after a delay, the ring fills to full, and then TierProgress's onClick moves to
 * the next level, which starts the sequence again. The walk ends at a tier whose end is null, and
 * each next level it reaches must be in the list.
 */
package com.alsaria.zap.ui.view.mesrapoint

import androidx.compose.animation.Crossfade
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import coil.compose.AsyncImage
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition
import com.alsaria.zap.R
import com.alsaria.zap.fuel.purchase.complete.FuelCompleteViewModel
import com.alsaria.zap.utils.formatNumber
import kotlinx.coroutines.delay
import androidx.compose.ui.draw.scale
import theme.AppTheme
import theme.appColors
import theme.applyDefaults
import theme.body
import theme.emphasized
import theme.regular
import uicomponents.AnimateShimmer

/**
 * Draws one tier card and holds no state of its own, so the parameters alone drive the shimmer and
 * the progress slot. The upper Box carries the tier colours and hosts tierProgress, and the lower
 * Box is the only clickable area.
 */
@Composable
fun MembershipTierView(
    modifier: Modifier = Modifier,
    tier: MesraMembershipTier,
    isTierSelected: Boolean = false,
    onClick: () -> Unit = {},
    tierProgress: @Composable () -> Unit,
) {
    // The palette follows the system dark setting. TierProgress makes the same choice, so the ring
    // colours match the card.
    val colorPalette = if (isSystemInDarkTheme()) {
        tier.darkColorPalette
    } else {
        tier.lightColorPalette
    }

    Card(
        modifier = modifier
            .fillMaxWidth()
            .padding(start = 4.dp, end = 4.dp, bottom = 4.dp),
        shape = RoundedCornerShape(8.dp),
        colors = CardDefaults.cardColors(
            containerColor = MaterialTheme.appColors.surface,
        ),
        elevation = CardDefaults.cardElevation(defaultElevation = 2.dp),
    ) {
        Box(
            modifier = modifier.background(colorPalette.backgroundColor),
        ) {
            Row(
                modifier = modifier
                    .padding(16.dp)
                    .fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // Weights of 4 to 1 give the text column four fifths of the row and the progress
                // slot one fifth.
                Column(
                    modifier = modifier.weight(4f),
                ) {
                    Row(
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        // Every AnimateShimmer here gets the same flag and 1300f, so all the
                        // pieces of text shimmer together while isTierSelected is true.
                        AnimateShimmer(isTierSelected, 1300f) { shimmerModifier ->
                            Text(
                                text = tier.name,
                                modifier = shimmerModifier,
                                color = MaterialTheme.appColors.textPrimary,
                                style = body.emphasized.copy(fontWeight = FontWeight.W500).applyDefaults(),
                            )
                        }
                        Spacer(modifier = modifier.width(4.dp))
                        AnimateShimmer(isTierSelected, 1300f) { shimmerModifier ->
                            Box(
                                modifier = shimmerModifier
                                    .wrapContentSize()
                                    .clip(CircleShape)
                                    .background(colorPalette.labelColor),
                            ) {
                                // pointMultiplier is parsed with toBigDecimal and reformatted with
                                // formatNumber into the your_current_tier string. A value that is
                                // not numeric throws NumberFormatException.
                                Text(
                                    text = stringResource(R.string.your_current_tier, tier.pointMultiplier.toBigDecimal().formatNumber()),
                                    modifier = modifier
                                        .padding(horizontal = 8.dp, vertical = 2.dp),
                                    color = colorPalette.multiplierColor,
                                    style = body.regular.applyDefaults(),
                                )
                            }
                        }
                    }
                    Spacer(modifier = modifier.height(8.dp))
                    AnimateShimmer(isTierSelected, 1300f) { shimmerModifier ->
                        Text(
                            text = tier.tierInstruction,
                            modifier = shimmerModifier,
                            color = MaterialTheme.appColors.textSecondary,
                            style = body.regular.applyDefaults(),
                        )
                    }
                }
                Box(
                    modifier = modifier.weight(1f),
                    contentAlignment = Alignment.CenterEnd,
                ) {
                    tierProgress()
                }
            }
        }

        // The raw pointMultiplier sits beside a chevron here, and a tap anywhere in this Box calls
        // onClick. In the animated wrapper, onClick is onTierSelected.
        Box(
            modifier = modifier.clickable { onClick() },
        ) {
            Row(
                modifier = modifier
                    .padding(16.dp)
                    .fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Box(
                    modifier = modifier.weight(4f),
                ) {
                    AnimateShimmer(isTierSelected, 1300f) { shimmerModifier ->
                        Text(
                            text = tier.pointMultiplier,
                            modifier = shimmerModifier,
                            color = MaterialTheme.appColors.textPrimary,
                            style = body.regular.applyDefaults(),
                        )
                    }
                }
                Box(
                    modifier = modifier.weight(1f),
                    contentAlignment = Alignment.CenterEnd,
                ) {
                    Image(
                        painter = painterResource(R.drawable.ic_tier_chevron_small),
                        contentDescription = null,
                        modifier = modifier.size(16.dp),
                    )
                }
            }
        }
    }
}

/**
 * Steps through the tiers by level and drives the shimmer, fade-in and ring fill of one shared
 * card. It renders nothing for a null or empty list.
 */
@Composable
fun MembershipTierViewWithAnimation(
    tiers: List<MesraMembershipTier>?,
    onTierSelected: () -> Unit = {},
) {
    if (!tiers.isNullOrEmpty()) {
        // The start is the first element's level, not the lowest one, so list order decides which
        // tier shows first.
        var currentLevel by remember { mutableIntStateOf(tiers.first().level) }
        // first throws NoSuchElementException when no tier has currentLevel. For example, levels
        // 1, 2, 3 with an end on 1 and 2 stop at 3. Levels 1 and 3 fail as soon as level 2 is
        // reached.
        val currentTier = tiers.first { it.level == currentLevel }
        // This is remembered across levels, so it stays at 1 after the first fade and later rings
        // show at once.
        val progressAlpha = remember { Animatable(0f) }
        // isRevealed feeds the shimmer flag and isExpanded feeds the fill trigger of TierProgress.
        // Starting at true and false, each level opens shimmering with the ring idle.
        var isRevealed by remember { mutableStateOf(true) }
        var isExpanded by remember { mutableStateOf(false) }

        // Ends the shimmer, then fades in the progress indicator
        LaunchedEffect(currentLevel) {
            // The effect reruns on each change of currentLevel, and the 800 ms wait lets the
            // shimmer play before it is switched off.
            delay(800)
            isRevealed = false
            // Only the first level fades the ring in over 200 ms. After that the alpha is already
            // 1, so this step is skipped.
            if (progressAlpha.value == 0f) {
                progressAlpha.animateTo(
                    targetValue = 1f,
                    animationSpec = tween(durationMillis = 200, easing = FastOutSlowInEasing),
                )
            }
            // animateTo suspends until the fade ends, so setting this last means the ring fill
            // starts only after the fade.
            isExpanded = true
        }

        AppTheme {
            // The onClick given to TierProgress does the level step. It turns the shimmer back on,
            // disarms the fill and increments currentLevel, and that change reruns the
            // LaunchedEffect above.
            MembershipTierView(
                tier = currentTier,
                isTierSelected = isRevealed,
                onClick = { onTierSelected() },
                tierProgress = {
                    TierProgress(
                        modifier = Modifier.alpha(progressAlpha.value),
                        tier = currentTier,
                        isTierSelected = isExpanded,
                        onClick = {
                            isRevealed = true
                            isExpanded = false
                            currentLevel += 1
                        },
                    )
                },
            )
        }
    }
}

@Composable
fun MembershipTierViewWithAnimationLayout(
    tiersPayload: FuelCompleteViewModel = viewModel(),
    onTierSelected: () -> Unit = {},
) {
    // The flow is collected with lifecycle awareness, so collection pauses while the lifecycle is
    // below STARTED.
    val tiers by tiersPayload.mesraTiers.collectAsStateWithLifecycle()
    MembershipTierViewWithAnimation(tiers, onTierSelected)
}

/**
 * Draws a tier icon inside a 48 dp progress ring and lays a one-shot Lottie on top once the ring
 * is full.
 */
@Composable
fun TierProgress(
    modifier: Modifier = Modifier,
    tier: MesraMembershipTier,
    isTierSelected: Boolean = true,
    onClick: () -> Unit = {},
) {
    val colorPalette = if (isSystemInDarkTheme()) {
        tier.darkColorPalette
    } else {
        tier.lightColorPalette
    }

    // A crossfade of zero length swaps content instantly, but it still keys the remembered state
    // below to the tier.
    Crossfade(
        targetState = tier,
        modifier = modifier,
        animationSpec = tween(durationMillis = 0),
        label = "animated_tier_progress",
    ) {
        // Keyed by the crossfade state, so each tier gets a fresh Animatable that starts at its
        // own start rather than carrying on from the previous tier's ring.
        val progressValue = remember { Animatable(it.start) }
        // This becomes true only after the fill. It both starts the Lottie and makes it visible.
        var isAnimationComplete by remember { mutableStateOf(false) }

        // The fill to full runs only when the tier has an end (a next tier) and the caller marks it
        // selected; a tier without one stays at its start and never calls onClick,
        // so the chain of tier advances stops there.
        if (it.end != null && isTierSelected) {
            // Keyed on Unit, the effect runs once while the condition holds, and it is cancelled
            // when the caller clears isTierSelected. animateTo uses the default spring, and
            // onClick runs only after the fill ends. For example, a start of 0.25 fills the ring
            // from a quarter to full, then advances.
            LaunchedEffect(Unit) {
                progressValue.animateTo(targetValue = 1f)
                isAnimationComplete = true
                onClick()
            }
        }

        val progressComposition by rememberLottieComposition(
            LottieCompositionSpec.RawRes(R.raw.percentage),
        )
        // With iterations = 1, the animation plays once and holds its last frame. It waits until
        // the composition loads and isPlaying turns true.
        val progress by animateLottieCompositionAsState(
            composition = progressComposition,
            isPlaying = isAnimationComplete,
            iterations = 1,
        )

        Box(
            modifier = Modifier.size(48.dp),
            contentAlignment = Alignment.Center,
        ) {
            // Laid out at 17 dp and scaled ten times when drawn, it paints about 170 dp around the
            // ring without growing the 48 dp box.
            LottieAnimation(
                composition = progressComposition,
                progress = { progress },
                modifier = Modifier.size(17.dp).scale(10f)
                    .alpha(if (isAnimationComplete) 1f else 0f),
            )

            // A remote icon loaded through Coil takes precedence. Otherwise the tier's local
            // drawable resource is used.
            if (it.iconUrl != null) {
                AsyncImage(
                    model = it.iconUrl,
                    contentDescription = null,
                    modifier = Modifier.size(33.6.dp),
                )
            } else {
                Image(
                    painter = painterResource(it.drawable),
                    contentDescription = null,
                    modifier = Modifier.size(33.6.dp),
                )
            }

            // Drawn last, the ring sits above the icon. The lambda reads progressValue on each
            // draw, so the fill animates without recomposition.
            CircularProgressIndicator(
                progress = { progressValue.value },
                modifier = Modifier.size(48.dp),
                color = colorPalette.primaryColor,
                strokeWidth = 3.dp,
                trackColor = colorPalette.trackColor,
            )
        }
    }
}
