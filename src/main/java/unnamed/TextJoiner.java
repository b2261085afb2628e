/*
 * Joins the text of its string-unit sources, in the order given, into a target unit, registering
 * each element as a source and computing once at construction.
 */
package unnamed;

import com.beltavia.app.tool.StringUtils;
import java.util.List;
import java.util.logging.Logger;

public class TextJoiner extends DirtyTracker {

    private final static Logger logger = Logger.getLogger(TextJoiner.class.getName());

    private StringUnit target;
    private String separator;

    public TextJoiner(StringUnit target, String separator, StringUnit ... elements) {

        this.target = target;
        this.separator = separator;

        for (StringUnit element : elements) {
            addSource(element);
        }
        runUpdate();
    }

    @Override
    protected void onUpdate() {
        StringBuilder builder = new StringBuilder();
        boolean firstElement = true;

        for (StringUnit source : (List<StringUnit>) (List) getSources()) {
            // A separator goes only before a nonblank element that follows non-empty text: with ",
            // " the sources "a", "", "b" give "a, b", and "", "b" give "b" with no leading
            // separator.
            if (!firstElement && builder.length() > 0 && StringUtils.isNotBlank(source.getString())) {
                builder.append(separator);
            }
            builder.append(source.getStringOrEmpty());
            firstElement = false;
        }

        target.setStringOrClear(builder.toString(), hasAnyFilled());
    }

}
