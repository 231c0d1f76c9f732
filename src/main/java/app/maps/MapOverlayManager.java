/*
 * Keeps overlay items on a Huawei map in groups, with a reverse map from each item to its group so
 * an item can be removed without knowing its group. Subclasses fill the groups in populate, which
 * the constructor posts to the main looper. Subclasses also react to each removal through
 * onItemRemoved.
 */
package app.maps;

import android.os.Handler;
import android.os.Looper;

import com.huawei.hms.maps.HuaweiMap;

import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

public abstract class MapOverlayManager<O, C extends MapOverlayManager.Group> {
    protected final HuaweiMap map;
    private final Map<String, C> keyedGroups = new HashMap<>();
    protected final Map<O, C> groupsByItem = new HashMap<>();

    public MapOverlayManager(HuaweiMap map) {
        this.map = map;
        // Posting means populate is not called from inside the constructor.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                populate();
            }
        });

    }

    abstract void populate();

    /**
     * Removes an item from the group it's a member of.
     * @param key the item to remove
     * @return true if the item was a member of a group
     */
    public boolean remove(O key) {
        C group = groupsByItem.get(key);
        return group != null && group.removeItem(key);
    }

    protected abstract void onItemRemoved(O item);

    public class Group {

        private final Set<O> items = new LinkedHashSet<>();

        protected void add(O item) {
            items.add(item);
            groupsByItem.put(item, (C) this);
        }

        protected boolean removeItem(O key) {
            boolean removed = items.remove(key);
            if (removed) {
                groupsByItem.remove(key);
                onItemRemoved(key);
            }
            return removed;
        }

        public void clear() {
            // onItemRemoved runs for each item before its mapping is dropped; the set is emptied
            // only after the loop, because removing during the for-each would throw
            // ConcurrentModificationException.
            for (O key : items) {
                onItemRemoved(key);
                groupsByItem.remove(key);
            }
            items.clear();
        }

    }

}
