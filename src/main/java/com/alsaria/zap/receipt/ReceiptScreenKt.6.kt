package com.alsaria.zap.receipt

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import com.alsaria.zap.R
import com.alsaria.zap.data.entity.ReceiptLocation
import com.alsaria.zap.ui.view.MapView
import model.StationInfo
import theme.appColors
import theme.caption
import theme.emphasized

@Composable
private fun LocationDetails(location: ReceiptLocation?) {
    // A null location renders nothing at all, not even an empty column.
    location ?: return
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The map cannot be rendered in previews, so a placeholder text is shown instead.
        if (LocalInspectionMode.current) {
            Text(
                "Map Preview",
                modifier = Modifier
                    .fillMaxSize()
                    .height(dimensionResource(R.dimen.map_view_height))
                    .background(color = MaterialTheme.appColors.backgroundSecondary),
                color = MaterialTheme.appColors.textPrimary,
                fontSize = 16.sp,
            )
        } else {
            // With no coordinates, the map area is skipped entirely, including its background box.
            // The name and address then start at the top of the column.
            location.latLng?.let { coordinate ->
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .height(dimensionResource(R.dimen.map_view_height))
                        .background(
                            color = MaterialTheme.appColors.backgroundSecondary,
                        ),
                    contentAlignment = Alignment.TopStart,
                ) {
                    MapView(
                        coordinate,
                        location.mapMarker,
                    )
                }
            }
        }
        // Each Spacer is emitted only with its text, so a missing name or address leaves no stray
        // gap.
        location.name?.let { name ->
            Spacer(modifier = Modifier.height(12.dp))
            Text(
                text = name,
                style = MaterialTheme.typography.c().emphasized,
                color = MaterialTheme.appColors.textPrimary,
            )
        }
        location.address?.let { address ->
            Spacer(modifier = Modifier.height(4.dp))
            // The address is capped at two lines with an ellipsis, so long addresses can't push
            // the layout down.
            Text(
                text = address,
                style = MaterialTheme.typography.caption,
                color = MaterialTheme.appColors.textSecondary,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
            )
        }
    }
}

@Composable
private fun StationDetails(station: StationInfo? = null) {
    // A null station renders nothing, including the divider.
    station ?: return
    ConstraintLayout(
        modifier = Modifier
            .fillMaxWidth()
            .padding(bottom = 16.dp),
    ) {
        val (dividerRef, iconRef, nameRef, addressRef) = createRefs()

        HorizontalDivider(
            modifier = Modifier
                .padding(bottom = 20.dp)
                .constrainAs(dividerRef) {
                    top.linkTo(parent.top)
                },
            color = MaterialTheme.appColors.divider,
        )

        Image(
            painter = painterResource(R.drawable.ic_station),
            contentDescription = null,
            modifier = Modifier
                .padding(end = 12.dp)
                .constrainAs(iconRef) {
                    // The icon is aligned to the top of the name text, not centered on the name
                    // and address together. Its start follows the divider's start, which is the
                    // parent's start.
                    top.linkTo(nameRef.top)
                    start.linkTo(dividerRef.start)
                },
        )

        station.name?.let { name ->
            Text(
                text = name,
                style = MaterialTheme.typography.b(),
                color = MaterialTheme.appColors.textPrimary,
                overflow = TextOverflow.Ellipsis,
                textAlign = TextAlign.Start,
                modifier = Modifier
                    .padding(bottom = 4.dp)
                    .constrainAs(nameRef) {
                        // The name sits below the divider. The divider's bottom padding of 20dp
                        // creates the gap, since the link has no margin of its own.
                        top.linkTo(dividerRef.bottom)
                        start.linkTo(iconRef.end)
                        // The name is linked both below the divider and above the address, so it
                        // is chained between them. When the address is null, addressRef is never
                        // constrained, so this link points at an unplaced reference.
                        bottom.linkTo(addressRef.top)
                    },
            )
        }

        station.address?.let { address ->
            Text(
                text = address,
                style = MaterialTheme.typography.caption,
                color = MaterialTheme.appColors.textSecondary,
                overflow = TextOverflow.Ellipsis,
                textAlign = TextAlign.Start,
                modifier = Modifier.constrainAs(addressRef) {
                    // The address follows the name's start rather than the icon's end, so it stays
                    // left-aligned with the name text. When the name is null, it is anchored to an
                    // unplaced reference.
                    top.linkTo(nameRef.bottom)
                    start.linkTo(nameRef.start)
                },
            )
        }
    }
}
