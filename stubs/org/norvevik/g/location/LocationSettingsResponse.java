// Stands in for the XMS bridge (org.xms.g, generated per app by Huawei's HMS Convertor and published
// nowhere), under the package the code names it by: the answer to a location settings check, wrapping the
// Google Play services LocationSettingsResponse.
package org.norvevik.g.location;

import org.norvevik.g.utils.XBox;
import org.norvevik.g.utils.XObject;

public class LocationSettingsResponse extends XObject {
    public LocationSettingsResponse(XBox box) {
        super(box);
    }
}
