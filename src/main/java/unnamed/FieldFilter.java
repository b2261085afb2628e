/*
 * Describes one filter choice: either a Table field with an optional text, or, from the
 * no-argument constructor, the null choice with no field.
 */
package unnamed;

import com.beltavia.app.tool.StringUtils;

import java.util.logging.Logger;

public class FieldFilter {
    private static final Logger logger = Logger.getLogger(FieldFilter.class.getName());
    
    private Table field = null;
    private String text = null;
    private boolean nullChoice = false;
    
    public FieldFilter(Table field) {
    	this.field = field;
    }
    
    public FieldFilter() {
    	// The null choice leaves field null, so hasField is false until a Table is given.
    	nullChoice = true;
    }

    public void clearField() {
    	this.field = null;
    }
    
    public boolean hasField() {
    	return this.field != null;
    }
    
    /**
     * Blank or null text counts as no text.
     */
    public boolean hasText() {
    	return StringUtils.isNotBlank(text);
    }
    
    public Table getField() {
    	return this.field;
    }
    
    public String getText() {
    	return this.text;
    }
    
    public boolean isNullChoice() {
        return nullChoice;
    }
    
    /**
     * Every mode is accepted, whatever its value.
     */
    public boolean accepts(KurslisteMode2 mode) {
        return true;
    }
    
    /**
     * No mode gets its own text; the result is always null.
     */
    public String getTextFor(KurslisteMode2 mode) {
        return null;
    }
}
