// Stands in for the XMS bridge (org.xms.g, generated per app by Huawei's HMS Convertor and published
// nowhere), under the package the code names it by: an object that wraps a Google (G) and a Huawei (H)
// instance of the same thing.
package org.norvevik.g.utils;

public interface XGettable {
    Object getGInstance();

    Object getHInstance();
}
