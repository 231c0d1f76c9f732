/*
 * Exposes three color resource ids from the app's R class under neutral names. The private
 * constructor keeps the class a holder of constants only.
 */
package resources.ids;

import com.alsaria.zap.R;

public final class ResourceIdsPrimary {

    private ResourceIdsPrimary() {
    }

    public static final int resIdFirst = R.color.res_id_first;

    public static final int resIdSecond = R.color.res_id_second;

    public static final int resIdThird = R.color.res_id_third;
}
