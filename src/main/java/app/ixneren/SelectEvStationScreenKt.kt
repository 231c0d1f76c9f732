/*
 * Renders a scrollable list of charging stations split into groups, where tapping a row reports
 * the chosen station's id. SelectEvStationScreen reads the Resources once and passes them, the
 * groups and the callback to populateStationGroups. That function adds to the lazy list a header
 * item and then one item per station for each group. Each station item goes through
 * StationGroupItems, which looks the station up by index and calls StationItem to draw an icon
 * box, the name, optional pillar text and a trailing arrow.
 */
package app.ixneren

import android.annotation.SuppressLint
import android.content.res.Resources
import androidx.compose.foundation.Image
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import theme.appColors
import coil.compose.AsyncImage
import com.alsaria.zap.R
import ui.support.throttleClick

@SuppressLint("ConfigurationScreenWidthHeight")
@Composable
fun SelectEvStationScreen(stationGroup: List<StationGroup>, onStationSelected: (String) -> Unit = {}) {
    val resources = LocalContext.current.resources

    LazyColumn {
        populateStationGroups(
            groups = stationGroup,
            resources = resources,
            onStationSelected = onStationSelected,
            scope = this,
        )
    }
}

private fun populateStationGroups(
    groups: List<StationGroup>,
    resources: Resources,
    onStationSelected: (String) -> Unit,
    scope: LazyListScope,
) {
    // Groups and their stations appear in list order; a group with no stations still gets its
    // header, and an empty group list yields an empty list.
    groups.forEach { group ->
        scope.item {
            StationGroupHeader(group, resources).renderHeader()
        }
        // No key lambda is given, so rows are identified by position; the content type comes from
        // ItemKeyLookup with NullKeyProvider, so every station row reports a null content type.
        scope.items(
            count = group.stations.size,
            contentType = ItemKeyLookup(items = group.stations, keyProvider = NullKeyProvider),
        ) { index ->
            StationGroupItems(stations = group.stations, onStationSelected = onStationSelected).renderItem(index)
        }
    }
}

@Composable
fun StationItem(
    station: Station,
    onStationSelected: (String) -> Unit = { },
) {
    // Keyed on the station id and the callback, so the same click wrapper is reused across
    // recompositions until either of them changes.
    val onClick = remember(station.id, onStationSelected) {
        throttleClick {
            onStationSelected(station.id)
        }
    }
    // Shared by AsyncImage for its loading and error states and by the fallback Image when there
    // is no icon URL.
    val placeholderPainter = painterResource(R.drawable.ic_broken_img)

    // Blank descriptions count as missing. Example: shortDesc "A2" with a max power gives the
    // combined string formatted with both values, and "A2" alone gives "A2". A blank description
    // with power gives the power string, and neither gives null, which hides the second line.
    val pillarText = when {
        station.shortDesc.isNotBlank() && station.hasMaxKilowatt() ->
            stringResource(R.string.station_pillar_and_power, station.shortDesc, station.maxKilowatt)
        station.shortDesc.isNotBlank() -> station.shortDesc
        station.hasMaxKilowatt() -> stringResource(R.string.station_power, station.maxKilowatt)
        else -> null
    }

    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(onClick = onClick)
            .padding(horizontal = 16.dp, vertical = 12.dp)
            .testTag("layout_station"),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Box(
            modifier = Modifier
                .size(40.dp)
                .clip(RoundedCornerShape(8.dp))
                .border(
                    width = Dp(1f),
                    color = MaterialTheme.appColors.outlineVariant,
                    shape = RoundedCornerShape(8.dp),
                )
                .testTag("image_station"),
            contentAlignment = Alignment.Center,
        ) {
            // let yields Unit once AsyncImage runs, so the run branch executes only when iconUrl
            // is null.
            station.iconUrl?.let {
                AsyncImage(
                    model = it,
                    placeholder = placeholderPainter,
                    contentDescription = null,
                    contentScale = ContentScale.Crop,
                    error = placeholderPainter,
                )
            } ?: run {
                Image(painter = placeholderPainter, contentDescription = null)
            }
        }
        // weight(1f) gives the text column all the width left between the 40dp icon and the 20dp
        // arrow, so long names are ellipsized instead of pushing the arrow out.
        Column(
            modifier = Modifier
                .padding(horizontal = 12.dp)
                .weight(1f),
            horizontalAlignment = Alignment.Start,
        ) {
            Text(
                text = station.name,
                style = MaterialTheme.typography.bodyLarge,
                color = MaterialTheme.appColors.onSurface,
                textAlign = TextAlign.Start,
                maxLines = 2,
                modifier = Modifier.testTag("text_station_name"),
                overflow = TextOverflow.Ellipsis,
            )
            // The spacer is inside let, so the 2dp gap exists only when there is pillar text.
            pillarText?.let {
                Spacer(modifier = Modifier.height(2.dp))
                Text(
                    text = it,
                    style = MaterialTheme.typography.bodyLarge,
                    color = MaterialTheme.appColors.primary,
                    textAlign = TextAlign.Start,
                    maxLines = 1,
                    modifier = Modifier.testTag("text_pillar"),
                    overflow = TextOverflow.Ellipsis,
                )
            }
        }
        Image(
            painter = painterResource(R.drawable.ic_btn_icon_arrow_forward),
            contentDescription = null,
            modifier = Modifier.size(20.dp),
        )
    }
}
