/*
 * Re-exposes one string resource ID from R as a constant.
 */
package app.resources2;

import com.alsaria.zap.R;

public final class StringIds {
    public static final int STRING_ID = R.string.string_id;

    private StringIds() {
    }
}
