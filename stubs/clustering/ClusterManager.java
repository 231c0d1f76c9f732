// Stands in for the Huawei map clustering utility's manager (a Huawei maps utility library that the
// registry doesn't serve), under the package the code names it by. It keeps the items, groups those
// that share a cell of a fixed grid into clusters when cluster() is called (and when the camera
// stops), hands the clusters to its renderer and passes clicks to the listeners that it is given.
package clustering;

import android.content.Context;

import clusterview.DefaultClusterRenderer;

import com.huawei.hms.maps.HuaweiMap;
import com.huawei.hms.maps.model.LatLng;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class ClusterManager<T extends ClusterItem> implements HuaweiMap.OnCameraIdleListener {
    /** The side of a grid cell, in degrees: items closer than this may share a cluster. */
    private static final double CELL_DEGREES = 0.01;

    private final Set<T> items = new LinkedHashSet<>();
    private DefaultClusterRenderer<T> renderer;
    private OnClusterClickListener<T> onClusterClickListener;
    private OnClusterItemClickListener<T> onClusterItemClickListener;

    public ClusterManager(Context context, HuaweiMap map) {
    }

    public void setRenderer(DefaultClusterRenderer<T> renderer) {
        this.renderer = renderer;
    }

    public boolean addItem(T item) {
        return items.add(item);
    }

    public boolean removeItem(T item) {
        return items.remove(item);
    }

    public boolean updateItem(T item) {
        boolean removed = items.remove(item);
        return items.add(item) && removed;
    }

    public Collection<T> getItems() {
        return new ArrayList<>(items);
    }

    /** Groups the items by grid cell and hands the groups to the renderer. */
    public Set<Cluster<T>> cluster() {
        Map<List<Long>, List<T>> cells = new LinkedHashMap<>();
        for (T item : items) {
            LatLng position = item.getPosition();
            List<Long> cell = List.of(
                    (long) Math.floor(position.latitude / CELL_DEGREES),
                    (long) Math.floor(position.longitude / CELL_DEGREES));
            cells.computeIfAbsent(cell, key -> new ArrayList<>()).add(item);
        }
        Set<Cluster<T>> clusters = new LinkedHashSet<>();
        for (List<T> cellItems : cells.values()) {
            clusters.add(new ItemGroup<>(cellItems));
        }
        if (renderer != null) {
            renderer.onClustersChanged(clusters);
        }
        return clusters;
    }

    @Override
    public void onCameraIdle() {
        cluster();
    }

    public void setOnClusterClickListener(OnClusterClickListener<T> listener) {
        this.onClusterClickListener = listener;
    }

    public void setOnClusterItemClickListener(OnClusterItemClickListener<T> listener) {
        this.onClusterItemClickListener = listener;
    }

    /** Passes a click on a cluster's marker on: a single item to the item listener, else the cluster. */
    public boolean onClusterClicked(Cluster<T> cluster) {
        if (cluster.getSize() == 1 && onClusterItemClickListener != null) {
            return onClusterItemClickListener.onClusterItemClick(cluster.getItems().iterator().next());
        }
        return onClusterClickListener != null && onClusterClickListener.onClusterClick(cluster);
    }

    public interface OnClusterClickListener<T extends ClusterItem> {
        boolean onClusterClick(Cluster<T> cluster);
    }

    public interface OnClusterItemClickListener<T extends ClusterItem> {
        boolean onClusterItemClick(T item);
    }

    private static final class ItemGroup<T extends ClusterItem> implements Cluster<T> {
        private final List<T> groupItems;

        ItemGroup(List<T> groupItems) {
            this.groupItems = groupItems;
        }

        @Override
        public LatLng getPosition() {
            double latitude = 0;
            double longitude = 0;
            for (T item : groupItems) {
                latitude += item.getPosition().latitude;
                longitude += item.getPosition().longitude;
            }
            return new LatLng(latitude / groupItems.size(), longitude / groupItems.size());
        }

        @Override
        public Collection<T> getItems() {
            return groupItems;
        }

        @Override
        public int getSize() {
            return groupItems.size();
        }
    }
}
