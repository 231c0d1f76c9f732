/*
 * Builds the Compose screen for picking a vehicle brand. The public overload bound to
 * VehicleSearchViewModel gathers its flows into state and hands plain values to a stateless
 * overload. It also calls onNavigateToModelScreen whenever selectionEvents emits. The stateless
 * screen shows a toolbar, then either a centred spinner or a search field above one lazy list.
 * That list holds an optional grid of popular brand tiles, four per row, followed by a row for
 * every brand. Tapping either kind of item calls onSelectBrand. Typing updates a locally held
 * query and forwards it through onSearchQueryChange.
 */
package com.alsaria.zap.shopincar.vehicle

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import coil.compose.AsyncImage
import com.dorvobex.core.designsystem.component.SearchView
import com.alsaria.zap.R
import kotlinx.coroutines.launch
import app.theme.Palette
import theme.AppTheme
import theme.appColors
import theme.withSetelFont

/**
 * Top bar with the title inset 16dp and a back arrow that only calls onBack, on the app background
 * colour.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun Toolbar(title: String, onBack: () -> Unit) {
    TopAppBar(
        title = {
            Text(
                text = title,
                color = MaterialTheme.appColors.textPrimary,
                style = MaterialTheme.typography.titleMedium,
                modifier = Modifier.padding(start = 16.dp),
            )
        },
        navigationIcon = {
            IconButton(onClick = onBack) {
                Icon(imageVector = Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
            }
        },
        colors = TopAppBarDefaults.topAppBarColors(
            containerColor = MaterialTheme.appColors.background,
        ),
    )
}

/**
 * One row of the full brand list: logo at the start, forward arrow at the end, the name stretched
 * between them, and a divider along the bottom.
 */
@Composable
private fun VehicleBrandItem(brand: VehicleBrandViewState, onClick: () -> Unit) {
    ConstraintLayout(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .clickable { onClick() }
            .padding(horizontal = 20.dp),
    ) {
        val (logoImageView, textView, nextIconImageView, lineView) = createRefs()
        // Without a logo URL the vehicle type's default logo is shown on a placeholder background
        val logo: Any? = if (brand.logoUrl.isBlank()) {
            // LocalContext.current can only be read during composition, so the default logo is
            // resolved here rather than inside a callback.
            brand.vehicleType.getDefaultLogo(LocalContext.current)
        } else {
            brand.logoUrl
        }
        // ContentScale.Inside only shrinks an image larger than the 32dp box and never enlarges a
        // smaller one.
        AsyncImage(
            model = logo,
            contentDescription = null,
            modifier = Modifier
                .size(32.dp)
                .constrainAs(logoImageView) {
                    start.linkTo(parent.start)
                    top.linkTo(parent.top)
                    bottom.linkTo(parent.bottom)
                }
                .then(
                    if (brand.logoUrl.isBlank()) {
                        Modifier
                            .clip(RoundedCornerShape(8.dp))
                            .background(Palette.grey100)
                    } else {
                        Modifier
                    },
                ),
            contentScale = ContentScale.Inside,
        )
        Text(
            text = brand.name,
            color = MaterialTheme.colorScheme.onSurface,
            style = MaterialTheme.typography.bodyLarge.withSetelFont(),
            modifier = Modifier.constrainAs(textView) {
                start.linkTo(logoImageView.end, margin = 16.dp)
                end.linkTo(nextIconImageView.start, margin = 16.dp)
                // The 19dp margins above and below the name set the row height to the text height
                // plus 38dp. The logo and arrow are centred on the parent.
                top.linkTo(parent.top, margin = 19.dp)
                // The name's bottom is tied to the divider's top, so the divider sits below the
                // lower 19dp margin.
                bottom.linkTo(lineView.top, margin = 19.dp)
                width = Dimension.fillToConstraints
            },
        )
        Image(
            painter = painterResource(R.drawable.ic_arrow_forward),
            contentDescription = null,
            modifier = Modifier.constrainAs(nextIconImageView) {
                end.linkTo(parent.end)
                top.linkTo(parent.top)
                bottom.linkTo(parent.bottom)
            },
        )
        HorizontalDivider(
            modifier = Modifier.constrainAs(lineView) {
                // The divider starts 8dp after the logo while the name starts 16dp after it, so
                // the line begins 8dp before the text.
                start.linkTo(logoImageView.end, margin = 8.dp)
                end.linkTo(parent.end)
                bottom.linkTo(parent.bottom)
                width = Dimension.fillToConstraints
            },
            color = MaterialTheme.appColors.divider,
        )
    }
}

/**
 * A 64dp-tall tile whose width comes from the caller's modifier. Clipping comes before clickable
 * so the bounded ripple follows the 8dp rounded corners. Padding comes last, so it applies inside
 * the border.
 */
@Composable
private fun BrandPopularItem(
    modifier: Modifier = Modifier,
    logoUrl: String,
    onClick: () -> Unit,
) {
    // Remembered so the same interaction source is reused across recompositions of this tile.
    val interactionSource = remember { MutableInteractionSource() }
    val borderColor = colorResource(R.color.brand_item_border)
    Box(
        modifier = modifier
            .fillMaxWidth()
            .height(64.dp)
            .clip(RoundedCornerShape(8.dp))
            .clickable(
                interactionSource = interactionSource,
                indication = ripple(bounded = true),
                onClick = onClick,
            )
            .background(MaterialTheme.appColors.surface)
            .border(1.dp, borderColor, RoundedCornerShape(8.dp))
            .padding(8.dp),
        contentAlignment = Alignment.Center,
    ) {
        // The 40dp logo fits inside the 48dp left after the 8dp padding on each side of the 64dp
        // tile.
        AsyncImage(
            model = logoUrl,
            contentDescription = "Brand Logo",
            modifier = Modifier.size(40.dp),
        )
    }
}

/**
 * Binds the view model to the stateless screen and handles navigation out of it.
 */
@Composable
fun SelectVehicleBrandsScreen(
    onBack: () -> Unit = {},
    viewModel: VehicleSearchViewModel,
    onNavigateToModelScreen: () -> Unit,
) {
    // Keyed on Unit, so collection starts once when the screen enters composition and is cancelled
    // when it leaves. Each emitted event triggers one navigation.
    LaunchedEffect(Unit) {
        viewModel.selectionEvents.collect {
            onNavigateToModelScreen()
        }
    }
    AppTheme {
        val popularBrands by viewModel.brandSuggestions.collectAsStateWithLifecycle()
        val allBrands by viewModel.brandList.collectAsStateWithLifecycle()
        // Both flows report true until their first emission, so the popular grid and the loading
        // divider are shown from the start.
        val canSearch by viewModel.showBrandSuggestions.collectAsStateWithLifecycle(initialValue = true)
        val loading by viewModel.loadingState.collectAsStateWithLifecycle(initialValue = true)
        // Starts as false, so the full-screen spinner appears only once this flow emits true.
        val showLoading by viewModel.getLoadingEvent().collectAsStateWithLifecycle(initialValue = false)

        SelectVehicleBrandsScreen(
            onBack = onBack,
            popularBrandsList = popularBrands,
            allBrandsList = allBrands,
            onSelectBrand = viewModel::selectBrand,
            onSearchQueryChange = viewModel::setBrandQuery,
            canSearch = canSearch,
            loading = loading,
            showLoading = showLoading,
        )
    }
}

/**
 * Stateless form of the screen, driven only by its parameters apart from the locally held query
 * text and scroll state.
 */
@Composable
fun SelectVehicleBrandsScreen(
    onBack: () -> Unit = {},
    popularBrandsList: List<VehicleBrandViewState>,
    allBrandsList: List<VehicleBrandViewState>,
    onSelectBrand: (VehicleBrandViewState) -> Unit,
    onSearchQueryChange: (String) -> Unit,
    canSearch: Boolean,
    loading: Boolean,
    showLoading: Boolean,
) {
    // Uses remember rather than rememberSaveable, so the text survives recomposition but not
    // recreation of the screen.
    var query by remember { mutableStateOf("") }
    // Splits the popular brands into rows of four and recomputes only when the list changes. For
    // example, 10 brands give rows of 4, 4 and 2.
    val popularBrandShortList = remember(popularBrandsList) { popularBrandsList.chunked(4) }
    val listState = rememberLazyListState()
    // Clearing the search happens in a plain callback, so the scroll to the top needs this
    // composition-bound scope.
    val scope = rememberCoroutineScope()

    Column(
        modifier = Modifier
            .background(color = MaterialTheme.appColors.background)
            .fillMaxSize(),
    ) {
        Toolbar(
            title = stringResource(id = R.string.vehicle_select_brand),
            onBack = onBack,
        )
        // While showLoading is true, the search field and list are not composed at all. The query
        // state is kept and shows again afterwards.
        if (showLoading) {
            Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                CircularProgressIndicator(
                    modifier = Modifier.wrapContentSize(),
                    color = Palette.blue500,
                )
            }
        } else {
            // Each edit updates the local query and forwards it. Clearing resets both to an empty
            // string and jumps the list back to its first item.
            SearchView(
                query = query,
                onQueryChange = {
                    query = it
                    onSearchQueryChange.invoke(it)
                },
                onClear = {
                    query = ""
                    onSearchQueryChange.invoke("")
                    scope.launch { listState.scrollToItem(index = 0) }
                },
                hint = stringResource(R.string.placeholder_search),
            )
            LazyColumn(
                state = listState,
                modifier = Modifier
                    .padding(top = 16.dp)
                    .fillMaxSize(),
            ) {
                // When canSearch is false, the popular grid and both of its 8dp spacers are left
                // out and the list starts with the full brand rows.
                if (canSearch) {
                    item { Spacer(modifier = Modifier.height(8.dp)) }

                    // Popular rows are keyed by their chunk index, so each row keeps a distinct
                    // key however its contents change.
                    items(
                        count = popularBrandShortList.size,
                        key = { index -> "popular_$index" },
                    ) { shortIndex ->
                        val shortList = popularBrandShortList[shortIndex]
                        Row(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(bottom = 16.dp)
                                .padding(horizontal = 20.dp),
                            horizontalArrangement = Arrangement.spacedBy(16.dp),
                        ) {
                            // Each row always fills four equal weighted slots, using brand boxes
                            // plus trailing spacers. On a 360dp width, 40dp of padding and three
                            // 16dp gaps leave 272dp, so each slot is 68dp.
                            shortList.forEach { item ->
                                // Use weight to fill exact parent width
                                Box(
                                    modifier = Modifier.weight(1f),
                                    contentAlignment = Alignment.Center,
                                ) {
                                    BrandPopularItem(
                                        logoUrl = item.logoUrl,
                                        onClick = { onSelectBrand.invoke(item) },
                                    )
                                }
                            }
                            // Spacers fill the empty slots so shorter rows stay aligned to the left
                            repeat(4 - shortList.size) { Spacer(Modifier.weight(1f)) }
                        }
                    }

                    item { Spacer(modifier = Modifier.height(8.dp)) }
                }

                // While loading is true, a single divider is placed above the full brand list.
                if (loading) {
                    item { HorizontalDivider() }
                }

                // Rows are keyed by brandId, and LazyColumn keys must be unique, so two brands
                // sharing an id would fail at layout time.
                items(
                    allBrandsList,
                    key = { it.brandId },
                ) { brand ->
                    VehicleBrandItem(
                        brand = brand,
                        onClick = { onSelectBrand.invoke(brand) },
                    )
                }
                // Trailing 8dp spacer so the last brand row does not sit flush against the bottom
                // edge.
                item { Spacer(modifier = Modifier.height(8.dp)) }
            }
        }
    }
}
