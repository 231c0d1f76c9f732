// Stands in for the XMS bridge (org.xms.g, generated per app by Huawei's HMS Convertor and published
// nowhere), under the package the code names it by: the pair of wrapped Google and Huawei instances that
// a wrapper is built from.
package org.norvevik.g.utils;

public class XBox implements XGettable {
    private final Object gInstance;
    private final Object hInstance;

    public XBox(Object gInstance, Object hInstance) {
        this.gInstance = gInstance;
        this.hInstance = hInstance;
    }

    @Override
    public Object getGInstance() {
        return gInstance;
    }

    @Override
    public Object getHInstance() {
        return hInstance;
    }
}
