/*
 * Draws places and place clusters on a Huawei map, overriding the base renderer's getClusterIcon,
 * configureMarkerOptions and updateMarker. Single places use the hInstance of the style's cached
 * icon. Cluster icons are still drawn by the Google maps-utils IconGenerator from one shared label
 * layout and then wrapped by Huawei's BitmapDescriptorFactory.
 */
package com.alsaria.zap.search

import android.content.Context
import android.view.LayoutInflater
import clustering.Cluster
import clustering.ClusterManager
import clusterview.DefaultClusterRenderer
import com.google.maps.android.ui.IconGenerator
import com.huawei.hms.maps.HuaweiMap
import com.huawei.hms.maps.model.BitmapDescriptor
import com.huawei.hms.maps.model.BitmapDescriptorFactory
import com.huawei.hms.maps.model.Marker
import com.huawei.hms.maps.model.MarkerOptions
import com.alsaria.zap.utils.getCachedIcon
import app.ui.binding.ShadowLabelBinding

class HuaweiPlaceClusterRenderer(
    context: Context,
    huaweiMap: HuaweiMap,
    clusterManager: ClusterManager<HuaweiPlaceClusterItem>,
) : DefaultClusterRenderer<HuaweiPlaceClusterItem>(context, huaweiMap, clusterManager) {
    private val binding = ShadowLabelBinding.inflate(LayoutInflater.from(context))
    private val iconFactory =
        IconGenerator(context).apply {
            setBackground(null)
            // With no background, the bitmap holds just the inflated label layout.
            setContentView(binding.root.rootView)
        }

    override fun getClusterIcon(cluster: Cluster<HuaweiPlaceClusterItem>): BitmapDescriptor {
        return createClusterIcon(cluster)
    }

    override fun configureMarkerOptions(
        item: HuaweiPlaceClusterItem,
        markerOptions: MarkerOptions,
    ) {
        markerOptions.snippet(item.getSnippet())
        markerOptions.icon(
            item.markerResource.getCachedIcon().hInstance as BitmapDescriptor,
        )
        // Anchor values are fractions of the icon's size; 0.5 and 1.0 put the icon's bottom center
        // on the place.
        markerOptions.anchor(item.markerResource.anchorU, item.markerResource.anchorV)
    }

    override fun updateMarker(
        item: HuaweiPlaceClusterItem,
        marker: Marker,
    ) {
        // Only anchor and icon are refreshed; the snippet stays as it was set in
        // configureMarkerOptions.
        marker.setAnchor(item.markerResource.anchorU, item.markerResource.anchorV)
        marker.setIcon(item.markerResource.getCachedIcon().hInstance as BitmapDescriptor)
    }

    private fun createClusterIcon(cluster: Cluster<HuaweiPlaceClusterItem>): BitmapDescriptor {
        // The shared label text is rewritten just before makeIcon, so a 5-item cluster draws "5".
        binding.labelText.text = cluster.size.toString()
        return BitmapDescriptorFactory.fromBitmap(iconFactory.makeIcon())
    }
}
