package unnamed;

import java.util.Collections;
import java.util.List;
import java.util.logging.Logger;

@SuppressWarnings("unused")
public class DataPath implements ScopeNode {
// ------------------------------ FIELDS ------------------------------

    private static final Logger logger = Logger.getLogger(DataPath.class.getName());

    public static final DataPath root = new DataPath("/");

    /**
     * The array may be shared between paths. Only the first depth entries belong to this path, so
     * the array must never be changed in place.
     */
    private final String[] segments;
    private final int depth;

// --------------------------- CONSTRUCTORS ---------------------------

    public DataPath(String path) {
        // A one-character path such as "/" is the root with no segments. Otherwise the first
        // character is dropped and the rest is split on '/', so "/a:0/b:1" gives ["a:0", "b:1"]
        // and depth 2.
        if (path.length() == 1) {
            segments = new String[0];
        } else {
            segments = path.substring(1).split("/");
        }
        depth = segments.length;
    }

    /**
     * Takes the array without copying it; the path covers only the first depth entries.
     */
    private DataPath(String[] segments, int depth) {
        this.segments = segments;
        this.depth = depth;
    }

// --------------------- GETTER / SETTER METHODS ---------------------

    @SuppressWarnings({"SameReturnValue"})
    public boolean hasSegments() {
        return depth > 0;
    }

// --------------------- Interface ScopeNode ---------------------

    @Override
    public ScopeNode getParent() {
        if (hasSegments()) {
            if (depth > 1) {
                // The parent reuses the same array with a depth one smaller, so no copy is made.
                return new DataPath(segments, depth - 1);
            } else {
                return root;
            }
        } else {
            return null; // no parent (root)
        }
    }

    @Override
    public List<ScopeNode> getChildren() {
        // A path reports itself as its only child.
        return Collections.singletonList(this);
    }

// -------------------------- OTHER METHODS --------------------------

    /**
     * Returns a copy of this path with the given name appended.
     *
     * @param name  The name to append.
     * @param index The index.
     * @return A copy of this path with the given name appended.
     */
    public DataPath withSegment(String name, int index) {
        // Copies only the first depth entries, so a shortened path never carries segments beyond
        // its own depth.
        String[] extended = new String[depth + 1];
        System.arraycopy(segments, 0, extended, 0, depth);
        // The new segment joins name and index, so "item" and 3 give "item:3".
        extended[depth] = name + ":" + index;
        return new DataPath(extended, depth + 1);
    }

    /**
     * Returns the pathname string of this data path.
     *
     * @return the pathname string of this abstract pathname
     */
    @Override
    public String toString() {
        // The result always ends with a slash: the root gives "/", and one segment "a:0" gives
        // "/a:0/".
        StringBuffer buffer = new StringBuffer("/");
        for (int i = 0; i < depth; i++) {
            buffer.append(segments[i]).append("/");
        }
        return buffer.toString();
    }

    /**
     * Tests this path for equality with the given object.
     *
     * @param obj the object to be compared with this path name
     * @return <code>true</code> if and only if the objects are the same
     */
    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof DataPath) {
            DataPath dp = (DataPath)obj;
            // Only depth and the first depth segments are compared; array entries beyond depth are
            // ignored.
            if (dp.depth - depth != 0) {
                return false;
            }
            for (int i = 0; i < depth; i++) {
                if (!dp.segments[i].equals(segments[i])) {
                    return false;
                }
            }
            return true;
        }
        return false;
    }

    /**
     * Computes a hash code for this path.
     * The hash code is calculated from the segment names and indexes.
     *
     * @return a hash code value for this object
     */
    @Override
    public int hashCode() {
        int h = 1;
        for (int i = 0; i < depth; i++) {
            // This uses the same segments as equals, so equal paths hash alike. For example,
            // segment hashes 5 and 7 give ((1 << 1) + 5) << 1 + 7 = 21.
            h = (h << 1) + segments[i].hashCode();
        }
        return h;
    }

    @Override
    public boolean hasChild(String name, int level) {
        // level is 1-based and matched by prefix, so name "item" matches segment "item:3" at that
        // level.
        return level <= depth && level > 0 && segments[level - 1].startsWith(name);
    }

    @Override
    public ScopeNode getChildAt(int level) {
        // A level beyond depth is logged and clamped to depth, which returns an equal copy rather
        // than this instance.
        if (level > depth) {
            logger.warning("Truncation level is bigger than current level!");
            level = depth;
        } else if (level == depth) {
            return this;
        }
        return new DataPath(segments, level);
    }

    @Override
    public ScopeNode getChild(String name, int index) {
        return withSegment(name, index);
    }
}
