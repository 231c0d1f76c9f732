/*
 * Shows a searchable list of vehicle models for the currently selected brand and reports the
 * chosen model. The first overload reads the brand, the header flag and the model list from the
 * view model's flows, then hands plain values and the view model's selectModel and setModelQuery
 * callbacks to the second overload. The second overload owns the search text. It sends each edit
 * to onSearchQueryChange and draws a toolbar, a search field and a lazy list of rows built by
 * VehicleModelItem.
 */
package com.alsaria.zap.shopincar.vehicle

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material3.Divider
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.dorvobex.core.designsystem.component.SearchView
import com.alsaria.zap.R
import kotlinx.coroutines.launch
import my.setel.client.model.vehicle_directory.VehicleModel
import app.theme.SetelTheme
import theme.appColors
import theme.withSetelFont
import java.util.Locale
import app.theme.collapsedToolbarTitle
import app.theme.labelTiny

@Composable
fun SelectVehicleModelScreen(
    onBack: () -> Unit = {},
    viewModel: VehicleSearchViewModel,
) {
    SetelTheme {
        // Each flow is collected in a lifecycle-aware way, so the view model's latest values drive
        // recomposition.
        val selectedBrand by viewModel.selectedBrandFlow.collectAsStateWithLifecycle()
        // When no brand is selected, an empty name is passed on, and both the search hint and the
        // list header use it.
        val brandName = selectedBrand?.name ?: ""
        // The initial value true is used until the flow first emits, so the brand header is shown
        // on the first frame.
        val canSearch by viewModel.isModelQueryBlank.collectAsStateWithLifecycle(true)
        val vehicleModelList by viewModel.modelListFlow.collectAsStateWithLifecycle()
        // The view model's method references are passed as callbacks, so the overload below sees
        // only plain values and lambdas.
        SelectVehicleModelScreen(
            onBack = onBack,
            brandName = brandName,
            canSearch = canSearch,
            vehicleModelList = vehicleModelList,
            onSelectModel = viewModel::selectModel,
            onSearchQueryChange = viewModel::setModelQuery
        )
    }
}

@Composable
fun SelectVehicleModelScreen(
    onBack: () -> Unit = {},
    brandName: String,
    canSearch: Boolean,
    vehicleModelList: List<VehicleModel>,
    onSelectModel: (VehicleModel) -> Unit,
    onSearchQueryChange: (String) -> Unit,
) {
    // The text field reads this local copy of the query, and every change is also forwarded. The
    // view model and this state both receive each new value.
    var query by remember { mutableStateOf("") }

    // Used to scroll back to the top when the search is cleared
    val lazyListState = rememberLazyListState()
    // scrollToItem is a suspend function, so the plain onClear callback needs a scope tied to this
    // composition to launch it.
    val scope = rememberCoroutineScope()

    Column(
        modifier = Modifier
            .background(MaterialTheme.appColors.surface)
            .fillMaxSize()
    ) {
        Toolbar(stringResource(id = R.string.toolbar_title_select_a_model), onBack)

        // Editing updates the local query before forwarding it. Clearing resets both copies to an
        // empty string and jumps the list to index 0.
        SearchView(
            query = query,
            onQueryChange = {
                query = it
                onSearchQueryChange(it)
            },
            hint = stringResource(id = R.string.title_search_vehicle_models, brandName),
            onClear = {
                query = ""
                onSearchQueryChange("")
                scope.launch { lazyListState.scrollToItem(0) }
            },
        )

        // Item order is the optional brand header, then one row per model, then a trailing spacer.
        LazyColumn(
            modifier = Modifier
                .padding(top = 16.dp)
                .fillMaxSize(),
            state = lazyListState,
            content = {
                // Brand name header
                if (canSearch) {
                    // The header is only added while canSearch is true. When it is false, the
                    // first model row sits at index 0.
                    item {
                        Text(
                            text = brandName.uppercase(Locale.ROOT),
                            modifier = Modifier
                                .padding(start = 20.dp, bottom = 16.dp),
                            color = MaterialTheme.appColors.textSecondary,
                            style = MaterialTheme.typography.labelTiny()
                        )
                    }
                }
                items(vehicleModelList, key = { it.id }) {
                    // Rows are keyed by model id, so ids must be unique within the list. Tapping a
                    // row passes that row's model to onSelectModel.
                    VehicleModelItem(it) { onSelectModel(it) }
                }

                item { Spacer(modifier = Modifier.height(0.dp)) }
            }
        )
    }
}

@Composable
private fun VehicleModelItem(
    model: VehicleModel,
    onClick: () -> Unit
) {
    // Each row is full width, with the name above a divider pinned to the bottom. The row height
    // comes from the text plus its 19dp margins.
    ConstraintLayout(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .clickable {
                // clickable comes before the horizontal padding in the chain, so the 20dp side
                // padding is part of the tap area.
                onClick()
            }
            .padding(horizontal = 20.dp)
    ) {
        val (modelName, separator) = createRefs()

        Text(
            text = model.name,
            modifier = Modifier.constrainAs(modelName) {
                start.linkTo(parent.start)
                end.linkTo(parent.end)
                top.linkTo(parent.top, 19.dp)
                // The 19dp margin here and the 19dp top margin centre the name vertically above
                // the divider.
                bottom.linkTo(separator.top, 19.dp)
                // fillToConstraints stretches the text between the row's start and end, so long
                // names wrap instead of overflowing.
                width = Dimension.fillToConstraints
            },
            color = MaterialTheme.colorScheme.onSurface,
            style = MaterialTheme.typography.bodyMedium.withSetelFont()
        )

        Divider(
            modifier = Modifier.constrainAs(separator) {
                start.linkTo(parent.start)
                end.linkTo(parent.end)
                bottom.linkTo(parent.bottom)
                // The divider spans the same padded width as the text, not the full screen edge.
                width = Dimension.fillToConstraints
            },
            color = MaterialTheme.appColors.divider,
        )

    }
}

/**
 * TopAppBar is marked experimental in Material 3, so it needs this opt-in.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun Toolbar(title: String, onBack: () -> Unit) {
    TopAppBar(
        title = {
            Text(
                modifier = Modifier.padding(start = 16.dp),
                text = title,
                color = MaterialTheme.appColors.onSurface,
                style = MaterialTheme.typography.collapsedToolbarTitle()
            )
        },
        navigationIcon = {
            IconButton(onClick = onBack) {
                // The back icon has a null content description, so screen readers give it no
                // spoken label.
                Icon(
                    imageVector = Icons.Filled.ArrowBack,
                    contentDescription = null,
                )
            }
        },
        colors = TopAppBarDefaults.topAppBarColors(
            containerColor = MaterialTheme.appColors.surface,
        )
    )
}
