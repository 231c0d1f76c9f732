// Stands in for the XMS bridge (org.xms.g, generated per app by Huawei's HMS Convertor and published
// nowhere), under the package the code names it by: how often and how precisely to ask for locations,
// wrapping the Google Play services LocationRequest.
package org.norvevik.g.location;

import org.norvevik.g.utils.XBox;
import org.norvevik.g.utils.XObject;

public class LocationRequest extends XObject {
    public LocationRequest(XBox box) {
        super(box);
    }
}
