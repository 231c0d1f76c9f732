// Stands in for the Huawei map clustering utility's marker item (a Huawei maps utility library that
// the registry doesn't serve), under the package the code names it by: a marker that a clustering
// manager can group, read through its position, title and snippet.
package clustering;

import com.huawei.hms.maps.model.LatLng;

public interface ClusterItem {

    LatLng getPosition();

    String getTitle();

    String getSnippet();
}
