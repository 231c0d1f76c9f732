// Stands in for the XMS bridge (org.xms.g, generated per app by Huawei's HMS Convertor and published
// nowhere), under the package the code names it by: a camera move, wrapping the Google Maps CameraUpdate.
package org.norvevik.g.maps;

import org.norvevik.g.utils.XBox;
import org.norvevik.g.utils.XObject;

public class CameraUpdate extends XObject {
    public CameraUpdate(XBox box) {
        super(box);
    }
}
