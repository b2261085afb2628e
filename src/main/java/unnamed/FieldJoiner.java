/*
 * Writes a target text built from two parts: always the first part, then a separator and the
 * second part while a flag is true and the second part has a value. Create the joiner with the
 * flag, call setParts, then setTarget, which subscribes to both parts and writes the target once.
 * After that, a change to the flag or to either part rewrites the target. dispose unsubscribes
 * from everything but leaves the target's text as it is.
 */
package unnamed;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.logging.Logger;

/**
 * Joins two fields into a target field with a separator; the second part
 * is added only while the flag is set.
 * Does not dispose target field.
 */
public class FieldJoiner implements com.beltavia.app.tool.Disposable, PropertyChangeListener {

    private static final Logger logger = Logger.getLogger(FieldJoiner.class.getName());

    private BooleanValue source;
    private String separator;
    private ComboValue[] sources;
    private ComboValue target;
    /**
     * When false, a second part that equals the first (case-sensitive) is left out.
     */
    private final boolean showDuplicate;

    public FieldJoiner(BooleanValue source, String separator) {
        this(source, separator, true);
    }

    public FieldJoiner(BooleanValue source, String separator, boolean showDuplicate) {
        this.source = source;
        this.separator = separator;
        this.showDuplicate = showDuplicate;
        this.source.addUpdateListener(this);
    }

    @Override
    public void dispose() {
        if (this.source != null) {
            this.source.removeUpdateListener(this);
            this.source = null;
        }
        // A non-null target means setTarget already registered on both parts, so only then are
        // they unsubscribed.
        if (this.target != null) {
            this.sources[0].removeUpdateListener(this);
            this.sources[1].removeUpdateListener(this);
            this.target = null;
        }
    }

    /**
     * Only stores the parts. It must be called before setTarget, which uses them straight away.
     */
    public void setParts(ComboValue part1, ComboValue part2) {
        this.sources = new ComboValue[] {part1, part2};
    }

    public void setTarget(ComboValue target) {
        this.target = target;
        this.sources[0].addUpdateListener(this);
        this.sources[1].addUpdateListener(this);
        update();
    }

    private void update() {
        StringBuffer sb = new StringBuffer();
        String firstPart = DataTools.getStringValue(sources[0]);
        sb.append(firstPart);
        if (DataTools.getBooleanValue(source)
                && BasicTools.hasValue(sources[1])
                ) {
            String secondPart = DataTools.getStringValue(sources[1]);
            if (showDuplicate || !firstPart.equals(secondPart)) {
                if (sb.length() > 0) {
                    // The separator is padded with spaces and added only after a non-empty first
                    // part. For example, "Anna Berg", "&" and "Jan Berg" give "Anna Berg & Jan
                    // Berg".
                    sb.append(" " + separator + " ");
                }
                sb.append(DataTools.getStringValue(sources[1]));
            }
        }
        target.applyText(sb.toString());
    }

    public void propertyChange(PropertyChangeEvent event) {
        update();
    }

}
