// Stands in for the XMS bridge (org.xms.g, generated per app by Huawei's HMS Convertor and published
// nowhere), under the package the code names it by: the base of every wrapper, holding the Google and
// Huawei instance; equality and text follow the wrapped instance of the platform in use.
package org.norvevik.g.utils;

public class XObject implements XGettable {
    private Object gInstance;
    private Object hInstance;

    public XObject(XBox box) {
        if (box != null) {
            gInstance = box.getGInstance();
            hInstance = box.getHInstance();
        }
    }

    @Override
    public Object getGInstance() {
        return gInstance;
    }

    @Override
    public Object getHInstance() {
        return hInstance;
    }

    public void setGInstance(Object gInstance) {
        this.gInstance = gInstance;
    }

    public void setHInstance(Object hInstance) {
        this.hInstance = hInstance;
    }

    private Object instance() {
        return GlobalEnvSetting.isHms() ? hInstance : gInstance;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other == null || other.getClass() != getClass()) {
            return false;
        }
        Object mine = instance();
        Object theirs = ((XObject) other).instance();
        return mine == null ? theirs == null : mine.equals(theirs);
    }

    @Override
    public int hashCode() {
        Object mine = instance();
        return mine == null ? 0 : mine.hashCode();
    }

    @Override
    public String toString() {
        return String.valueOf(instance());
    }
}
