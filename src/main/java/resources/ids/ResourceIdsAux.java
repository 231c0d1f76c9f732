/*
 * Exposes four integer resource ids from the app's R class under neutral names. The private
 * constructor keeps the class a holder of constants only.
 */
package resources.ids;

import com.alsaria.zap.R;

public final class ResourceIdsAux {

    private ResourceIdsAux() {
    }

    public static final int resIdFirst = R.integer.res_id_first;

    public static final int resIdSecond = R.integer.res_id_second;

    public static final int resIdThird = R.integer.res_id_third;

    public static final int resIdFourth = R.integer.res_id_fourth;
}
