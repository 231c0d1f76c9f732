/*
 * Renders a language picker: a logo, a title whose text and visibility come from
 * LanguageSelectViewModel, and a scrolling list built from supportedLanguages.
 * LanguageSelectScreen collects the view model's two state flows and passes them to TextSwitcher,
 * which fades the title in or out. It hands the languages to LanguageList, which uses
 * buildLanguageItems to emit one LanguageListItem plus a divider per language. Tapping a row
 * forwards that AppLanguage unchanged to the caller's onLanguageSelected, and this file keeps no
 * selection state of its own. Two invisible title texts share the title's box so its size stays
 * fixed while the title appears, disappears or changes text.
 */
package languageselect

import android.view.animation.AnticipateInterpolator
import android.view.animation.OvershootInterpolator
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import com.alsaria.zap.R
import com.alsaria.zap.utils.locale.AppLanguage
import com.alsaria.zap.utils.locale.supportedLanguages
import theme.appColors

/**
 * Wraps the rows in a LazyColumn, so rows are composed only as they scroll into view; the modifier
 * goes to the list itself, not to the rows.
 */
@Composable
private fun LanguageList(
    modifier: Modifier = Modifier,
    languages: List<AppLanguage>,
    onLanguageSelected: (AppLanguage) -> Unit
) {
    LazyColumn(modifier = modifier) {
        buildLanguageItems(languages, onLanguageSelected, this)
    }
}

/**
 * Adds one item per language, in list order. Each item is the clickable row followed by a divider
 * inset 24dp on both sides, so the last row also gets a divider. An empty list adds no items.
 */
private fun buildLanguageItems(
    languages: List<AppLanguage>,
    onLanguageSelected: (AppLanguage) -> Unit,
    lazyListScope: LazyListScope
) {
    lazyListScope.items(languages) { language ->
        LanguageListItem(language = language, onLanguageSelected = onLanguageSelected)
        Box(modifier = Modifier.padding(horizontal = 24.dp)) {
            HorizontalDivider(
                thickness = 1.dp, color = MaterialTheme.appColors.divider
            )
        }
    }
}

/**
 * Builds one row at least 56dp tall. Its whole area, padding included, is the click target, and
 * the ripple stays inside the box bounds. A click passes this row's language to
 * onLanguageSelected.
 */
@Composable
private fun LanguageListItem(
    modifier: Modifier = Modifier, language: AppLanguage, onLanguageSelected: (AppLanguage) -> Unit
) {
    // Remembered so the same interaction source survives recomposition and the ripple keeps
    // following a press that is in progress.
    val interactionSource = remember { MutableInteractionSource() }
    Box(
        modifier.clickable(
            interactionSource = interactionSource,
            indication = ripple(bounded = true),
            onClick = { onLanguageSelected(language) }),
        contentAlignment = Alignment.TopStart
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .defaultMinSize(
                    minHeight = 56.dp
                )
                .padding(horizontal = 24.dp, vertical = 18.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = stringResource(language.displayTextRes),
                color = MaterialTheme.appColors.textPrimary,
                style = MaterialTheme.typography.bodyLarge
            )
            // The chevron sits directly after the text, because the row is arranged from the start
            // with no weight or spacer. It is decorative, so it has no content description.
            Image(
                painter = painterResource(id = R.drawable.ic_chevron_right_new),
                contentDescription = null,
                colorFilter = ColorFilter.tint(colorResource(id = R.color.colorIcon))
            )
        }
    }
}

@Composable
fun LanguageSelectScreen(
    modifier: Modifier = Modifier,
    viewModel: LanguageSelectViewModel = viewModel(),
    onLanguageSelected: (AppLanguage) -> Unit
) {
    // titleRes holds a string resource id, resolved with stringResource where it reaches the
    // switcher. Both flows are collected with lifecycle awareness, so collection pauses while the
    // host lifecycle is below STARTED.
    val titleRes by viewModel.messageState.collectAsStateWithLifecycle()
    val showHint by viewModel.visibleState.collectAsStateWithLifecycle()

    // The caller's modifier is applied to the outer box here; the hidden texts below start from
    // a fresh modifier, so nothing passed in lands on them.
    Box(modifier = modifier.systemBarsPadding(), contentAlignment = Alignment.TopStart) {
        Column(
            modifier = Modifier.fillMaxWidth().fillMaxHeight(),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Spacer(modifier = Modifier.height(48.dp))
            Image(painter = painterResource(id = R.drawable.ic_app_logo), contentDescription = null)
            Spacer(modifier = Modifier.height(20.dp))
            // The box takes the size of its largest child. The two alpha 0 texts use the same
            // padding, width and style as the title, so they fix the box height whether the
            // switcher is hidden or shows either message.
            Box(contentAlignment = Alignment.CenterStart) {
                TextSwitcher(text = stringResource(titleRes), visible = showHint)
                // Hidden texts that take up space in the box behind the switching title
                Text(
                    text = stringResource(id = R.string.text_language_selection_selection_2),
                    modifier = Modifier.alpha(0f).padding(horizontal = 20.dp).fillMaxWidth(),
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.titleLarge,
                )
                Text(
                    text = stringResource(id = R.string.text_language_selection_selection),
                    modifier = Modifier.alpha(0f).padding(horizontal = 20.dp).fillMaxWidth(),
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.titleLarge,
                )
            }
            Spacer(modifier = Modifier.height(32.dp))
            // The list comes from the shared supportedLanguages value, not from the view model.
            val languages = supportedLanguages
            LanguageList(
                languages = languages,
                onLanguageSelected = { language ->
                    onLanguageSelected(language)
                },
            )
        }
    }
}

/**
 * When visible turns false, AnimatedVisibility removes the Text once the fade ends, and it then
 * takes no space, leaving the box size to its other children.
 */
@Composable
private fun TextSwitcher(
    modifier: Modifier = Modifier, text: String, visible: Boolean
) {

    // Both fades last 500ms. The easing lambda maps each animation fraction through an Android
    // interpolator, creating a new instance on every call.
    val enterAnimation = fadeIn(
        animationSpec = tween(
            durationMillis = 500,
            easing = {
                AnticipateInterpolator().getInterpolation(it)
            },
        ), initialAlpha = 0f
    )

    // The exit fade takes the same 500ms, with an overshoot curve instead of an anticipate curve.
    val exitAnimation = fadeOut(
        animationSpec = tween(
            durationMillis = 500, easing = {
                OvershootInterpolator().getInterpolation(it)
            }),

        targetAlpha = 0f
    )

    AnimatedVisibility(
        visible = visible,
        enter = enterAnimation,
        exit = exitAnimation,
    ) {
        // The caller's modifier comes before the padding, so whatever it adds wraps the padded
        // area.
        Text(
            text = text,
            modifier = modifier
                .padding(horizontal = 20.dp)
                .fillMaxWidth(),
            color = MaterialTheme.appColors.textPrimary,
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.titleLarge
        )
    }
}
