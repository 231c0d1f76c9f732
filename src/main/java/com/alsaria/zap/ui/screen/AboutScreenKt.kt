/*
 * Renders an about screen: a large top app bar with a back button above a scrollable column with a
 * text paragraph, a logo and a row of support texts. The top bar's scroll behavior is attached to
 * the Scaffold through nestedScroll, so scrolling the inner column first collapses the bar and
 * then moves the content. The same collapse fraction sets the title's font size on every
 * recomposition. Content is wrapped in AppTheme, with dark mode taken from the system setting.
 */
package com.alsaria.zap.ui.screen

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LargeTopAppBar
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.rememberTopAppBarState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.lerp
import com.alsaria.zap.R
import theme.AppTheme
import app.theme.Palette
import theme.appColors
import ui.support.throttleClick

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun AboutScreen(
	onBackClick: () -> Unit,
) {
	val scrollState = rememberScrollState()
	// With exitUntilCollapsed, scrolling up collapses the bar to its small height, and the bar
	// expands again only once the content has scrolled back to its top.
	val topBarState = TopAppBarDefaults.exitUntilCollapsedScrollBehavior(rememberTopAppBarState())
	// The title shrinks from titleLarge towards titleMedium as the bar collapses
	val collapsedFraction = topBarState.state.collapsedFraction
	val collapsedFontSize = MaterialTheme.typography.titleMedium.fontSize
	// lerp interpolates linearly, so with a 22sp start and a 16sp end, a collapsedFraction of 0.5
	// gives 19sp, 0 keeps the large size and 1 gives the medium one.
	val titleFontSize = lerp(MaterialTheme.typography.titleLarge.fontSize, collapsedFontSize, collapsedFraction)

	AppTheme(isSystemInDarkTheme()) {
		// The nestedScroll modifier lets the bar consume scroll deltas from the inner scrolling
		// column before that column scrolls.
		Scaffold(
			modifier = Modifier.nestedScroll(topBarState.nestedScrollConnection),
			topBar = {
				LargeTopAppBar(
					title = {
						Text(
							text = stringResource(id = R.string.title_about),
							fontSize = titleFontSize,
							style = MaterialTheme.typography.titleLarge,
						)
					},
					modifier = Modifier.shadow(1.dp),
					navigationIcon = {
						IconButton(onClick = throttleClick { onBackClick() }) {
							Icon(
								imageVector = Icons.AutoMirrored.Filled.ArrowBack,
								contentDescription = stringResource(id = R.string.cd_screen_title_aboutus),
							)
						}
					},
					scrollBehavior = topBarState,
					colors = TopAppBarDefaults.topAppBarColors().copy(
						containerColor = MaterialTheme.appColors.surface,
						scrolledContainerColor = MaterialTheme.appColors.surface,
					),
				)
			},
		) { innerPadding ->
			Column(
				modifier = Modifier
					.fillMaxSize()
					.background(MaterialTheme.appColors.surface)
					.padding(innerPadding),
			) {
				// This column owns the vertical scroll, while the outer column applies the
				// Scaffold's inner padding, so content starts below the top bar.
				Column(
					modifier = Modifier
						.fillMaxSize()
						.verticalScroll(scrollState),
				) {
					Text(
						text = stringResource(id = R.string.pragmatic_design_made),
						modifier = Modifier.padding(16.dp),
						color = Palette.steel,
						style = MaterialTheme.typography.bodyLarge,
					)

					Spacer(modifier = Modifier.height(32.dp))

					Column(
						modifier = Modifier.fillMaxSize(),
						verticalArrangement = Arrangement.Center,
						horizontalAlignment = Alignment.CenterHorizontally,
					) {
						// A null contentDescription marks the logo as decorative, so accessibility
						// services skip it.
						Image(
							painter = painterResource(id = R.drawable.vertical_logo_red),
							contentDescription = null,
						)
						Spacer(modifier = Modifier.height(8.dp))

						// The three texts sit side by side in one Row with no spacing or wrapping
						// between them.
						Row {
							Text(stringResource(id = R.string.support_us))
							Text(stringResource(id = R.string.support_us_subtitle), color = Palette.brightBlue)
							Text(stringResource(id = R.string.open_source_message))
						}
					}
				}
			}
		}
	}
}
