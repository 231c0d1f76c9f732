// Stands in for the XMS bridge (org.xms.g, generated per app by Huawei's HMS Convertor and published
// nowhere), under the package the code names it by: a marker image, wrapping the Google Maps
// BitmapDescriptor.
package org.norvevik.g.maps.model;

import org.norvevik.g.utils.XBox;
import org.norvevik.g.utils.XObject;

public class BitmapDescriptor extends XObject {
    public BitmapDescriptor(XBox box) {
        super(box);
    }
}
