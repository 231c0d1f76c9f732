/*
 * Checks a QuadTree over its items' points. The first test inserts enough items to split a leaf,
 * then queries one quadrant. The second inserts a point outside the root bounds, then removes
 * items and queries again. Item wraps a fixed Point, which is all the tree reads from it. Bounds
 * and the tree constructor both take minX, maxX, minY, maxY.
 */
package spatial.quadtree;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.maps.android.geometry.Bounds;
import com.google.maps.android.geometry.Point;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.junit.Test;

public class QuadTreeTest {
    static final class Item implements QuadTree.QuadTreeItem {
        final Point point;

        Item(double x, double y) {
            point = new Point(x, y);
        }

        @Override
        public Point getPoint() {
            return point;
        }
    }

    @Test
    public void queryFindsTheItemsInsideBoundsAfterLeavesSplit() {
        QuadTree<Item> tree = new QuadTree<>(0, 100, 0, 100);
        List<Item> lowerLeft = new ArrayList<>();
        // 60 items: more than a leaf holds, so the root splits into quadrants.
        for (int i = 0; i < 60; i++) {
            // Even i gives x from 10 to 39 at y 20, inside the query. Odd i gives x from 70.25 to
            // 84.75 at y 80, outside it. That is 30 items of each kind.
            Item item = new Item(i % 2 == 0 ? 10 + i / 2.0 : 70 + i / 4.0, i % 2 == 0 ? 20 : 80);
            tree.insert(item);
            if (i % 2 == 0) {
                lowerLeft.add(item);
            }
        }
        Collection<Item> found = tree.query(new Bounds(0, 50, 0, 50));
        // Equal sizes together with containsAll mean no item is missing and none was added.
        assertEquals(lowerLeft.size(), found.size());
        assertTrue(found.containsAll(lowerLeft));
    }

    @Test
    public void pointsOutsideTheRootAreDroppedAndRemoveFindsOnlyInsertedItems() {
        QuadTree<Item> tree = new QuadTree<>(0, 10, 0, 10);
        // Here x = 20 lies beyond the root's maxX of 10.
        Item outside = new Item(20, 5);
        Item inside = new Item(5, 5);
        tree.insert(outside);
        tree.insert(inside);
        // A query covering 0 to 30 in both axes still finds one item, so the outside point was
        // never stored.
        assertEquals(1, tree.query(new Bounds(0, 30, 0, 30)).size());
        // Removing an item the tree never stored returns false.
        assertFalse(tree.remove(outside));
        assertTrue(tree.remove(inside));
        // After the only stored item is removed, the tree is empty.
        assertTrue(tree.query(new Bounds(0, 10, 0, 10)).isEmpty());
    }
}
