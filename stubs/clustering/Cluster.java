// Stands in for the Huawei map clustering utility's cluster (a Huawei maps utility library that the
// registry doesn't serve), under the package the code names it by: a group of items shown as one
// marker at their mean position.
package clustering;

import com.huawei.hms.maps.model.LatLng;

import java.util.Collection;

public interface Cluster<T extends ClusterItem> {

    LatLng getPosition();

    Collection<T> getItems();

    int getSize();
}
