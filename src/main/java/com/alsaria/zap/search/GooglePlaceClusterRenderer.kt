/*
 * Draws places and place clusters on a Google map through the maps-utils DefaultClusterRenderer.
 * Single places take their icon and anchor from the item's MapMarkerStyle through getCachedIcon,
 * both when a marker is first built and when an existing marker is updated. Each cluster gets a
 * bitmap made by writing the cluster size into one shared label layout and drawing it with
 * IconGenerator.
 */
package com.alsaria.zap.search

import android.content.Context
import android.view.LayoutInflater
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.maps.android.clustering.Cluster
import com.google.maps.android.clustering.ClusterManager
import com.google.maps.android.clustering.view.DefaultClusterRenderer
import com.google.maps.android.ui.IconGenerator
import com.alsaria.zap.utils.getCachedIcon
import app.ui.binding.ShadowLabelBinding

class GooglePlaceClusterRenderer(
    context: Context,
    googleMap: GoogleMap,
    clusterManager: ClusterManager<GooglePlaceClusterItem>,
) : DefaultClusterRenderer<GooglePlaceClusterItem>(context, googleMap, clusterManager) {
    private val binding = ShadowLabelBinding.inflate(LayoutInflater.from(context))
    /**
     * With the background cleared, makeIcon draws only the inflated label layout, with no default
     * bubble around it.
     */
    private val iconFactory =
        IconGenerator(context).apply {
            setBackground(null)
            setContentView(binding.root.rootView)
        }

    override fun getDescriptorForCluster(cluster: Cluster<GooglePlaceClusterItem>): BitmapDescriptor {
        return createClusterIcon(cluster)
    }

    override fun onBeforeClusterItemRendered(
        item: GooglePlaceClusterItem,
        markerOptions: MarkerOptions,
    ) {
        markerOptions.snippet(item.getSnippet())
        markerOptions.icon(
            item.markerResource.getCachedIcon().gInstance as BitmapDescriptor,
        )
        // Anchor values are fractions of the icon's size, so 0.5 and 1.0 pin the icon's bottom
        // center to the place's position.
        markerOptions.anchor(item.markerResource.anchorU, item.markerResource.anchorV)
    }

    override fun onClusterItemUpdated(
        item: GooglePlaceClusterItem,
        marker: Marker,
    ) {
        // Setting anchor and icon again keeps an existing marker in step with the item's current
        // style; the snippet is not touched here.
        marker.setAnchor(item.markerResource.anchorU, item.markerResource.anchorV)
        marker.setIcon(item.markerResource.getCachedIcon().gInstance as BitmapDescriptor)
    }

    private fun createClusterIcon(cluster: Cluster<GooglePlaceClusterItem>): BitmapDescriptor {
        // The one shared view is rewritten on each call, so the bitmap shows only the size set
        // here; a 12-item cluster draws "12".
        binding.labelText.text = cluster.size.toString()
        return BitmapDescriptorFactory.fromBitmap(iconFactory.makeIcon())
    }
}
