/*
 * Builds a fixed, read-only table from Android API level to a version name once, in the static
 * initializer. getVersionName looks a level up in that table and returns null for a level with no
 * entry. For example, 25 gives Android7 through the direct put below.
 */
package lib.paths;

import com.huawei.location.i_2;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class AndroidVersions {
    private static final Map<Integer, String> versionNames;

    static {
        HashMap<Integer, String> tmp = new HashMap<Integer, String>();
        i_2.a(29, tmp, "Android10", 30, "Android11");
        i_2.a(28, tmp, "Android9", 26, "Android8");
        i_2.a(27, tmp, "Android8", 24, "Android7");
        // Of all the entries, only this one is added directly here; the entries for the other
        // levels depend on the helper calls above.
        tmp.put(25, "Android7");
        // The map is wrapped as unmodifiable, so callers of getVersionName cannot change the table
        // after class initialization.
        versionNames = Collections.unmodifiableMap(tmp);
    }

    public static String getVersionName(int apiLevel) {
        return versionNames.get(apiLevel);
    }
}
