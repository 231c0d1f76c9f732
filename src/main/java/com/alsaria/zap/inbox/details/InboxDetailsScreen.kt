/*
 * Draws the detail page of one inbox message. InboxDetailsScreen maps a signed-in user's
 * InboxMessage onto InboxDetailsBody, which GuestInboxDetailsScreen also uses. The screen adds a
 * delete icon to the bar and a "learn more" call to action that appears only when the message has
 * a link. The body is a Scaffold: its top bar holds a back icon and the caller's actions, and its
 * content is one scrolling column of image, title, description and the optional button. Every
 * button runs its callback through debounced; the screen itself deletes or opens nothing, because
 * each action goes back to the caller.
 */
package com.alsaria.zap.inbox.details

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import com.dorvobex.core.designsystem.component.SetelButton
import com.alsaria.zap.R
import com.alsaria.zap.inbox.InboxMessage
import theme.appColors
import util.debounced

/**
 * One inbox message of a signed-in user: its image, title and description, a delete action in the
 * bar and, when the message has a link, a call to action that hands the link to [onCtaClick].
 */
@Composable
fun InboxDetailsScreen(
    message: InboxMessage,
    onNavigationClick: () -> Unit,
    onDeleteClick: () -> Unit,
    onCtaClick: (String) -> Unit,
) {
    // The url is read once, so the button's label and its click lambda see the same value. With a
    // null or blank url, ctaText is null and the body draws no button, so orEmpty below only turns
    // the nullable into the String that onCtaClick takes.
    val url = message.url
    InboxDetailsBody(
        imageUrl = message.imgUrl,
        title = message.title,
        description = message.description,
        ctaText = if (url.isNullOrBlank()) null else stringResource(R.string.learn_more),
        onBackClick = onNavigationClick,
        onCtaClick = { onCtaClick(url.orEmpty()) },
        actions = {
            IconButton(onClick = debounced { onDeleteClick() }) {
                // A tap only calls onDeleteClick through debounced; the caller does the deleting.
                Icon(painter = painterResource(R.drawable.setel_ic_delete), contentDescription = null)
            }
        },
    )
}

/**
 * The body that both inbox details screens show: the message image, title and description under a
 * bar with a back action and [actions], and a call to action when [ctaText] is not blank.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun InboxDetailsBody(
    imageUrl: String?,
    title: String,
    description: String,
    ctaText: String?,
    onBackClick: () -> Unit,
    onCtaClick: () -> Unit,
    actions: @Composable RowScope.() -> Unit = {},
) {
    // The Scaffold passes innerPadding to the column, which keeps the content below the top bar.
    Scaffold(
        topBar = {
            TopAppBar(
                title = {},
                navigationIcon = {
                    IconButton(onClick = debounced { onBackClick() }) {
                        // The bar's title is empty, so it shows only this back icon and [actions].
                        // The guest screen passes no actions, so its bar holds the back arrow
                        // alone.
                        Icon(painter = painterResource(R.drawable.ic_arrow_back), contentDescription = null)
                    }
                },
                actions = actions,
            )
        },
    ) { innerPadding ->
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(innerPadding)
                .verticalScroll(rememberScrollState()),
        ) {
            // The image fills the width, and FillWidth scales its height to keep the aspect ratio.
            // It scrolls with the text because the column scrolls.
            AsyncImage(
                modifier = Modifier.fillMaxWidth(),
                model = imageUrl,
                contentDescription = null,
                contentScale = ContentScale.FillWidth,
            )
            // The title starts 16dp below the image, and both texts keep 16dp at the sides.
            Text(
                modifier = Modifier.padding(start = 16.dp, end = 16.dp, top = 16.dp),
                text = title,
                style = MaterialTheme.typography.titleMedium,
                color = MaterialTheme.appColors.textPrimary,
            )
            // The description sits 8dp under the title.
            Text(
                modifier = Modifier.padding(start = 16.dp, end = 16.dp, top = 8.dp),
                text = description,
                style = MaterialTheme.typography.bodyMedium,
                color = MaterialTheme.appColors.textSecondary,
            )
            // A null, empty or whitespace-only label hides the button. For example, a guest
            // message with no localized ctaText has none. The check also smart-casts ctaText to
            // String for the button.
            if (!ctaText.isNullOrBlank()) {
                SetelButton(
                    onClick = debounced { onCtaClick() },
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(16.dp),
                    text = ctaText,
                )
            }
        }
    }
}
