/*
 * Shows a Compose bottom sheet that tells the user KYC is busy and offers ways to continue.
 * onCreateView collects a sheet state and an optional remote config from the view model. It builds
 * localized texts, with string-resource fallbacks, plus the buttons and layout, then passes them
 * to the private composable that draws the image or animation, title and subtitle. The leading
 * button changes with the sheet state, and the outlined trailing button is always passed. Both
 * exits close the sheet with a request key for the caller to route on.
 */
package my.setel.kyc.ui.dialog.hightraffic

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import coil.compose.AsyncImage
import com.airbnb.lottie.LottieComposition
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition
import com.dorvobex.core.designsystem.component.BottomSheet
import com.dorvobex.core.designsystem.component.ButtonLayout
import com.dorvobex.core.designsystem.component.ButtonType
import com.dorvobex.core.designsystem.component.DialogButton
import com.dorvobex.core.designsystem.component.HeaderType
import com.alsaria.zap.utils.locale.appLanguage
import com.alsaria.zap.utils.locale.getLocalizedText
import com.dorvobex.core.ui.bottomsheet.AlertBottomSheetDialogFragment
import my.setel.kyc.R
import app.theme.SetelTheme
import app.theme.setelColorScheme

/**
 * KYC High Traffic Bottom Sheet Dialog Fragment.
 */
class KycHighTrafficBottomSheetDialogFragment : AlertBottomSheetDialogFragment() {

    /**
     * Scoped to this fragment, so the state and config flows survive view recreation but not
     * removal of the fragment.
     */
    private val viewModel by viewModels<KycHighTrafficBottomSheetDialogViewModel>()

    /**
     * Lazy because the activity is not available at construction; requireActivity throws if first
     * read while detached, which here happens only from setContent.
     */
    private val appLanguage by lazy { requireActivity().appLanguage }

    /**
     * Stateless renderer: every value is worked out by the caller, so the state-to-button mapping
     * is all in onCreateView.
     */
    @Composable
    private fun KycHighTrafficBottomSheet(
        title: String,
        subtitle: String,
        leadingButton: DialogButton,
        trailingButton: DialogButton,
        buttonLayout: ButtonLayout,
        imageUrl: String?,
        lottieComposition: LottieComposition?,
        lottieProgress: Float,
    ) {
        // An explicit isDarkTheme value wins; only when it is null does the system setting decide.
        SetelTheme(
            darkTheme = isDarkTheme ?: isSystemInDarkTheme(),
            isDialog = true,
        ) {
            // The header title is left empty because the title is drawn as centered body text
            // below; tapping the close header dismisses without a result.
            BottomSheet(
                type = HeaderType.CloseButton,
                title = "",
                buttonLayout = buttonLayout,
                primaryButton = leadingButton,
                secondaryButton = trailingButton,
                onHeaderClick = ::dismiss,
            ) {
                // A null or empty URL, as when config has not loaded, falls back to the bundled
                // looping animation.
                if (imageUrl.isNullOrEmpty()) {
                    LottieAnimation(
                        composition = lottieComposition,
                        progress = { lottieProgress },
                        modifier =
                            Modifier
                                .size(230.dp, 153.dp)
                                .clipToBounds(),
                        contentScale = ContentScale.Crop,
                        alignment = Alignment.TopCenter,
                    )
                } else {
                    // Uses the same 230 by 153 box as the animation, so switching between them
                    // does not move the texts; the placeholder shows while loading.
                    AsyncImage(
                        model = imageUrl,
                        contentDescription = null,
                        modifier =
                            Modifier
                                .size(230.dp, 153.dp)
                                .defaultMinSize(minHeight = 1.dp),
                        placeholder = painterResource(R.drawable.placeholder_insurance_card),
                    )
                }

                // The spacings of 20, 12 and 12 dp separate visual, title, subtitle and buttons.
                Spacer(modifier = Modifier.height(20.dp))

                Text(
                    text = title,
                    modifier = Modifier.fillMaxWidth(),
                    color = MaterialTheme.setelColorScheme.textColorBlack,
                    style = MaterialTheme.typography.headlineLarge,
                    textAlign = TextAlign.Center,
                )

                Spacer(modifier = Modifier.height(12.dp))

                Text(
                    text = subtitle,
                    modifier = Modifier.fillMaxWidth(),
                    color = MaterialTheme.setelColorScheme.textColorMediumGrey,
                    style = MaterialTheme.typography.bodyMedium,
                    textAlign = TextAlign.Center,
                )

                Spacer(modifier = Modifier.height(12.dp))
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View =
        ComposeView(requireContext()).apply {
            // Disposes the composition when the fragment's view lifecycle ends, because a fragment
            // can outlive and recreate its view.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                // Collection pauses below STARTED, so no recomposition runs while the sheet is
                // hidden.
                val sheetState by viewModel.state.collectAsStateWithLifecycle()
                val dataState by viewModel.config.collectAsStateWithLifecycle()

                // A null config or missing field falls back to the resource string; an empty
                // localized title is shown as is, unlike the button text below.
                val title = dataState?.title?.getLocalizedText(appLanguage) ?: getString(R.string.ekyc_high_traffic_title)
                val subtitle =
                    (dataState?.subtitle?.getLocalizedText(appLanguage) ?: getString(R.string.ekyc_high_traffic_subtitle))

                val primaryCtaText = getString(R.string.ekyc_high_traffic_primary_cta)
                // The takeIf check also treats an empty localized string as missing: a config
                // value of "" gives the resource CTA text.
                val secondaryCtaText =
                    dataState?.touchNGoButton?.getLocalizedText(appLanguage)?.takeIf { it.isNotEmpty() }
                        ?: getString(R.string.ekyc_high_traffic_secondary_cta)

                // Starting the timer only touches the view model; the sheet changes when the state
                // flow emits.
                val primaryButton =
                    DialogButton(
                        text = primaryCtaText,
                        onClick = { viewModel.startComebackTimer() },
                    )

                // The bundle can carry a null model when config has not loaded, and the caller
                // receives it under the same key.
                val secondaryButton =
                    DialogButton(
                        text = secondaryCtaText,
                        type = ButtonType.Outlined,
                        onClick = {
                            val content = dataState
                            // The Touch 'n Go payload is attached as the result bundle before the request key is delivered
                            withCustomData(
                                bundleOf("REQUEST_KEY_NAVIGATE_TO_TOUCH_N_GO_BUNDLE" to content?.touchAndGoModel),
                            )
                            dismissWithResult("REQUEST_KEY_NAVIGATE_TO_TOUCH_N_GO")
                        },
                    )

                // Declared without values; the when below must cover every state so each branch
                // assigns both, or the code will not compile.
                val buttonLayout: ButtonLayout
                val leadingButton: DialogButton

                when (sheetState) {
                    // While waiting, the only button is a textless spinner with a no-op click, so
                    // repeated taps cannot restart anything.
                    HighTrafficState.Waiting -> {
                        buttonLayout = ButtonLayout.PRIMARY_ONLY
                        leadingButton =
                            DialogButton(
                                text = "",
                                type = ButtonType.Text,
                                isLoading = true,
                                onClick = {},
                            )
                    }
                    // Lets the user leave by handing the caller the intro-page key.
                    HighTrafficState.ComebackLater -> {
                        buttonLayout = ButtonLayout.PRIMARY_ONLY
                        leadingButton =
                            DialogButton(
                                text = getString(R.string.ekyc_high_traffic_comeback_cta),
                                type = ButtonType.Text,
                                onClick = {
                                    dismissWithResult("REQUEST_KEY_NAVIGATE_TO_INTRO_PAGE")
                                },
                            )
                    }

                    // Only this state uses the outlined layout that pairs the timer button with
                    // the Touch 'n Go button.
                    HighTrafficState.Default -> {
                        buttonLayout = ButtonLayout.OUTLINED
                        leadingButton = primaryButton
                    }
                }

                // Remembered across recompositions, so the raw resource is parsed once; the
                // composition is null until parsing ends.
                val lottieComposition by rememberLottieComposition(
                    spec = LottieCompositionSpec.RawRes(R.raw.ekyc_high_traffic),
                )

                // Loops forever; the progress is read through a lambda in the renderer, so the
                // animation advances each frame.
                val lottieProgress by animateLottieCompositionAsState(
                    composition = lottieComposition,
                    isPlaying = true,
                    iterations = LottieConstants.IterateForever,
                )

                // A non-empty URL from config replaces the animation.
                val imageUrl = dataState?.imageUrl

                KycHighTrafficBottomSheet(
                    title = title,
                    subtitle = subtitle,
                    leadingButton = leadingButton,
                    trailingButton = secondaryButton,
                    buttonLayout = buttonLayout,
                    imageUrl = imageUrl,
                    lottieComposition = lottieComposition,
                    lottieProgress = lottieProgress,
                )
            }
        }

    companion object {
        /**
         * Takes no arguments; everything shown comes from the view model and resources.
         */
        fun newInstance(): KycHighTrafficBottomSheetDialogFragment = KycHighTrafficBottomSheetDialogFragment()
    }
}
