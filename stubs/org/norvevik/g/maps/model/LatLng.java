// Stands in for the XMS bridge (org.xms.g, generated per app by Huawei's HMS Convertor and published
// nowhere), under the package the code names it by: a map position, wrapping the Google Maps LatLng.
package org.norvevik.g.maps.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.norvevik.g.utils.XBox;
import org.norvevik.g.utils.XObject;

public class LatLng extends XObject implements Parcelable {

    public static final Parcelable.Creator<LatLng> CREATOR = new Parcelable.Creator<LatLng>() {
        @Override
        public LatLng createFromParcel(Parcel in) {
            return new LatLng(in.readDouble(), in.readDouble());
        }

        @Override
        public LatLng[] newArray(int size) {
            return new LatLng[size];
        }
    };

    public LatLng(XBox box) {
        super(box);
    }

    public LatLng(double latitude, double longitude) {
        super(new XBox(new com.google.android.gms.maps.model.LatLng(latitude, longitude), null));
    }

    private com.google.android.gms.maps.model.LatLng g() {
        return (com.google.android.gms.maps.model.LatLng) getGInstance();
    }

    public double getLatitude() {
        return g().latitude;
    }

    public double getLongitude() {
        return g().longitude;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeDouble(getLatitude());
        dest.writeDouble(getLongitude());
    }
}
