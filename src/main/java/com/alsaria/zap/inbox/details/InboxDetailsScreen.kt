package com.alsaria.zap.inbox.details

import androidx.compose.foundation.layout.Column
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
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun InboxDetailsScreen(
    message: InboxMessage,
    onNavigationClick: () -> Unit,
    onDeleteClick: () -> Unit,
    onCtaClick: (String) -> Unit,
) {
    Scaffold(
        topBar = {
            TopAppBar(
                title = {},
                navigationIcon = {
                    IconButton(onClick = debounced { onNavigationClick() }) {
                        Icon(painter = painterResource(R.drawable.ic_arrow_back), contentDescription = null)
                    }
                },
                actions = {
                    IconButton(onClick = debounced { onDeleteClick() }) {
                        Icon(painter = painterResource(R.drawable.setel_ic_delete), contentDescription = null)
                    }
                },
            )
        },
    ) { innerPadding ->
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(innerPadding)
                .verticalScroll(rememberScrollState()),
        ) {
            AsyncImage(
                modifier = Modifier.fillMaxWidth(),
                model = message.imgUrl,
                contentDescription = null,
                contentScale = ContentScale.FillWidth,
            )
            Text(
                modifier = Modifier.padding(start = 16.dp, end = 16.dp, top = 16.dp),
                text = message.title,
                style = MaterialTheme.typography.titleMedium,
                color = MaterialTheme.appColors.textPrimary,
            )
            Text(
                modifier = Modifier.padding(start = 16.dp, end = 16.dp, top = 8.dp),
                text = message.description,
                style = MaterialTheme.typography.bodyMedium,
                color = MaterialTheme.appColors.textSecondary,
            )
            val url = message.url
            if (!url.isNullOrBlank()) {
                SetelButton(
                    onClick = debounced { onCtaClick(url) },
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(16.dp),
                    text = stringResource(R.string.learn_more),
                )
            }
        }
    }
}
