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
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import com.dorvobex.core.designsystem.component.SetelButton
import com.alsaria.zap.R
import com.alsaria.zap.model.launchdarkly.GuestInboxMessage
import com.alsaria.zap.utils.locale.appLanguage
import com.alsaria.zap.utils.locale.getLocalizedString
import theme.appColors
import util.debounced

/**
 * One guest inbox message: its image, title, description and a call to action that hands the
 * message link to [onOpenUrl] (a blank link included; the caller decides what that opens).
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun GuestInboxDetailsScreen(
    message: GuestInboxMessage,
    onBackClick: () -> Unit,
    onOpenUrl: (String) -> Unit,
) {
    val appLanguage = LocalContext.current.appLanguage
    Scaffold(
        topBar = {
            TopAppBar(
                title = {},
                navigationIcon = {
                    IconButton(onClick = debounced { onBackClick() }) {
                        Icon(painter = painterResource(R.drawable.ic_arrow_back), contentDescription = null)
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
                model = message.imageUrl,
                contentDescription = null,
                contentScale = ContentScale.FillWidth,
            )
            Text(
                modifier = Modifier.padding(start = 16.dp, end = 16.dp, top = 16.dp),
                text = message.title.getLocalizedString(appLanguage).orEmpty(),
                style = MaterialTheme.typography.titleMedium,
                color = MaterialTheme.appColors.textPrimary,
            )
            Text(
                modifier = Modifier.padding(start = 16.dp, end = 16.dp, top = 8.dp),
                text = message.description.getLocalizedString(appLanguage).orEmpty(),
                style = MaterialTheme.typography.bodyMedium,
                color = MaterialTheme.appColors.textSecondary,
            )
            val ctaText = message.ctaText.getLocalizedString(appLanguage)
            if (!ctaText.isNullOrBlank()) {
                SetelButton(
                    onClick = debounced { onOpenUrl(message.link.orEmpty()) },
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(16.dp),
                    text = ctaText,
                )
            }
        }
    }
}
