// Stands in for the XMS bridge (org.xms.g, generated per app by Huawei's HMS Convertor and published
// nowhere), under the package the code names it by: a batch of locations, wrapping the Google Play
// services LocationResult.
package org.norvevik.g.location;

import android.location.Location;

import java.util.List;

import org.norvevik.g.utils.XBox;
import org.norvevik.g.utils.XObject;

public class LocationResult extends XObject {

    public LocationResult(XBox box) {
        super(box);
    }

    public List<Location> getLocations() {
        return ((com.google.android.gms.location.LocationResult) getGInstance()).getLocations();
    }
}
