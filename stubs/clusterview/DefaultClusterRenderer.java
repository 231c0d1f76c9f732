// Stands in for the Huawei map clustering utility's default renderer (a Huawei maps utility library
// that the registry doesn't serve), under the package the code names it by. It draws nothing (without
// HMS Core no Huawei map exists): for each cluster that its manager hands it, it builds the marker
// options through the subclass's hooks and keeps a marker per single item, which getMarker returns.
package clusterview;

import android.content.Context;

import clustering.Cluster;
import clustering.ClusterItem;
import clustering.ClusterManager;

import com.huawei.hms.maps.HuaweiMap;
import com.huawei.hms.maps.model.BitmapDescriptor;
import com.huawei.hms.maps.model.Marker;
import com.huawei.hms.maps.model.MarkerOptions;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class DefaultClusterRenderer<T extends ClusterItem> {
    private final Map<T, Marker> markers = new HashMap<>();

    public DefaultClusterRenderer(Context context, HuaweiMap map, ClusterManager<T> clusterManager) {
    }

    /** Keeps a marker for each single item (reused while the item stays) and an icon for each group. */
    public void onClustersChanged(Set<? extends Cluster<T>> clusters) {
        Map<T, Marker> kept = new HashMap<>();
        for (Cluster<T> cluster : clusters) {
            if (cluster.getSize() > 1) {
                getClusterIcon(cluster);
                continue;
            }
            T item = cluster.getItems().iterator().next();
            Marker marker = markers.get(item);
            if (marker == null) {
                MarkerOptions options = new MarkerOptions().position(item.getPosition());
                configureMarkerOptions(item, options);
                marker = new Marker();
                marker.setIcon(options.getIcon());
            } else {
                updateMarker(item, marker);
            }
            kept.put(item, marker);
        }
        markers.clear();
        markers.putAll(kept);
    }

    public Marker getMarker(T item) {
        return markers.get(item);
    }

    protected BitmapDescriptor getClusterIcon(Cluster<T> cluster) {
        return null;
    }

    protected void configureMarkerOptions(T item, MarkerOptions markerOptions) {
    }

    protected void updateMarker(T item, Marker marker) {
    }
}
