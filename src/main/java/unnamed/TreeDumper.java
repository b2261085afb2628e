/*
 * Renders a unit tree as text, one line per node or unit, sorted case-insensitively and joined
 * with CRLF. Items come from TreeWalker.flattenTree; for a unit, " = " and its UnitStringFormatter
 * text follow the path.
 */
package unnamed;

import com.beltavia.app.tool.CaseInsensitiveComparator;
import com.beltavia.app.tool.StringUtils;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.logging.Logger;

public class TreeDumper {

    private static final Logger logger = Logger.getLogger(TreeDumper.class.getName());

    public TreeDumper() {
    }


    public String dumpTree(UnitTreeNode node) {
        final UnitStringFormatter formatter = new UnitStringFormatter();
        final List<String> lines = new ArrayList<String>();
        final List<? extends TreeItem> items = new TreeWalker().flattenTree(node, TraversalOrder.DEPTH_FIRST_PRE_ORDER);
        for (final TreeItem item : items) {
            final StringBuilder line = new StringBuilder(1000);
            line.append(item.getPath());
            if (item instanceof ValueUnit2) {
                final String string = formatter.formatUnit((ValueUnit2) item);
                // A null unit value prints as an empty string after " = "; newlines are replaced
                // with "|" to keep each item on one line.
                final String printedString = string == null ? "" : StringUtils.replaceNewlines(string, "|");
                line.append(" = " + printedString);
            }
            lines.add(line.toString());
        }
        // Sorting discards the walker's pre-order, so the output order depends only on the line
        // text, not on the shape of the tree.
        Collections.sort(lines, new CaseInsensitiveComparator());
        final StringBuilder sb = new StringBuilder(100000);
        for (final String line : lines) {
            sb.append(line);
            sb.append("\r\n");
        }
        return sb.toString();
    }
}
