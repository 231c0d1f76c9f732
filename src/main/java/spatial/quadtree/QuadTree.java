/*
 * Stores point items in a region quadtree, so rectangle queries visit only the cells that overlap
 * the rectangle. Items live only in leaves. A leaf holding more than 50 items splits into four
 * quadrants and pushes its items down, unless it is already at depth 40. insert and remove first
 * check the root bounds; then insertAt and removeAt walk the same midline tests to one leaf, so an
 * item must keep the point it had when inserted. query gathers matches through collectInBounds
 * into a fresh list.
 */
package spatial.quadtree;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import com.google.maps.android.geometry.Point;
import com.google.maps.android.geometry.Bounds;

public class QuadTree<T extends QuadTree.QuadTreeItem> {
    private final Bounds bounds;
    /**
     * A leaf's items. The set is created on the first insert and set back to null when the leaf
     * subdivides. As a LinkedHashSet it keeps insertion order and stores equal items once.
     */
    private Set<T> items;
    /**
     * Null while this node is a leaf. After subdivide it holds exactly four children and is never
     * reset: index 0 takes x and y below the midlines, 1 takes high x, 2 takes high y, 3 takes
     * both high.
     */
    private List<QuadTree<T>> children = null;
    /**
     * 0 at the root and one more per level; splitting stops at 40.
     */
    private final int depth;

    public interface QuadTreeItem {
        Point getPoint();
    }

    public QuadTree(double minX, double maxX, double minY, double maxY) {
        this(new Bounds(minX, maxX, minY, maxY));
    }

    @SuppressWarnings("unchecked")
    private void insertAt(double x, double y, T item) {
        if (this.children != null) {
            if (y < this.bounds.midY) {
                if (x < this.bounds.midX) {
                    this.children.get(0).insertAt(x, y, item);
                } else {
                    this.children.get(1).insertAt(x, y, item);
                }
            } else if (x < bounds.midX) {
                this.children.get(2).insertAt(x, y, item);
            } else {
                this.children.get(3).insertAt(x, y, item);
            }
        } else {
            // Leaves start without a set, so an empty cell allocates nothing until its first item
            // arrives.
            if (this.items == null) {
                this.items = new LinkedHashSet();
            }
            this.items.add(item);
            // a leaf splits once it holds more than 50 items, down to depth 40
            if (this.items.size() > 50 && this.depth < 40) {
                // With these thresholds, the 51st insert into a leaf causes the split, and all 51
                // items move into the new children.
                subdivide();
            }
        }
    }

    /**
     * Follows exactly the routing of insertAt, so an item is found only if its point still leads
     * to the leaf it was stored in. Returns false for an empty leaf or for an item that is absent.
     * Emptied children stay in place, so the tree does not shrink.
     */
    private boolean removeAt(double x, double y, T item) {
        if (this.children != null) {
            if (y < this.bounds.midY) {
                if (x < this.bounds.midX) {
                    return this.children.get(0).removeAt(x, y, item);
                }
                return this.children.get(1).removeAt(x, y, item);
            } else if (x < this.bounds.midX) {
                return this.children.get(2).removeAt(x, y, item);
            } else {
                return this.children.get(3).removeAt(x, y, item);
            }
        } else if (this.items == null) {
            return false;
        } else {
            return this.items.remove(item);
        }
    }

    private void collectInBounds(Bounds searchBounds, Collection<T> collection) {
        // Skips any node whose bounds miss the search rectangle, together with its whole subtree.
        if (this.bounds.intersects(searchBounds)) {
            if (this.children != null) {
                for (QuadTree<T> child : this.children) {
                    child.collectInBounds(searchBounds, collection);
                }
            } else if (this.items != null) {
                // When the search covers the entire leaf, every item matches, so all are added
                // without testing their points.
                if (searchBounds.contains(this.bounds)) {
                    collection.addAll(this.items);
                    return;
                }
                for (T item : this.items) {
                    if (searchBounds.contains(item.getPoint())) {
                        collection.add(item);
                    }
                }
            }
        }
    }

    @SuppressWarnings("unchecked")
    private void subdivide() {
        int childDepth = this.depth + 1;
        this.children = new ArrayList(4);
        this.children.add(new QuadTree(this.bounds.minX, this.bounds.midX, this.bounds.minY, this.bounds.midY, childDepth));
        this.children.add(new QuadTree(this.bounds.midX, this.bounds.maxX, this.bounds.minY, this.bounds.midY, childDepth));
        this.children.add(new QuadTree(this.bounds.minX, this.bounds.midX, this.bounds.midY, this.bounds.maxY, childDepth));
        this.children.add(new QuadTree(this.bounds.midX, this.bounds.maxX, this.bounds.midY, this.bounds.maxY, childDepth));
        // The children must exist before the items are reinserted. insertAt then sees a non-null
        // children list and routes each item down instead of back into this node.
        Set<T> set = this.items;
        this.items = null;
        for (T item : set) {
            insertAt(item.getPoint().x, item.getPoint().y, item);
        }
    }

    public void insert(T item) {
        Point point = item.getPoint();
        // An item whose point lies outside the root bounds is dropped silently; the caller gets no
        // signal.
        if (this.bounds.contains(point.x, point.y)) {
            insertAt(point.x, point.y, item);
        }
    }

    public boolean remove(T item) {
        Point point = item.getPoint();
        if (this.bounds.contains(point.x, point.y)) {
            return removeAt(point.x, point.y, item);
        }
        return false;
    }

    /**
     * Returns a new list on each call. Each item sits in exactly one leaf, so it appears at most
     * once.
     */
    public Collection<T> query(Bounds searchBounds) {
        ArrayList arrayList = new ArrayList();
        collectInBounds(searchBounds, arrayList);
        return arrayList;
    }

    public QuadTree(Bounds bounds) {
        // Trees built through the public constructors start at depth 0.
        this(bounds, 0);
    }

    /**
     * Used by subdivide to build a child whose depth is one more than its parent's.
     */
    private QuadTree(double minX, double maxX, double minY, double maxY, int depth) {
        this(new Bounds(minX, maxX, minY, maxY), depth);
    }

    private QuadTree(Bounds bounds, int depth) {
        this.bounds = bounds;
        this.depth = depth;
    }
}
