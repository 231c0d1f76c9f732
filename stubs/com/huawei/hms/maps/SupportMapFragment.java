// Stands in for Huawei Mobile Services Map Kit's SupportMapFragment (com.huawei.hms:maps), which the registry doesn't serve: the fragment that
// shows a Huawei map. Without HMS Core it shows nothing and its map never becomes ready.
package com.huawei.hms.maps;

import androidx.fragment.app.Fragment;

public class SupportMapFragment extends Fragment {

    public static SupportMapFragment newInstance() {
        return new SupportMapFragment();
    }

    public void getMapAsync(OnMapReadyCallback callback) {
    }
}
