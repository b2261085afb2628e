/*
 * Pulls, through reflection, an AttributedString out of a field of any object, for
 * DrawingTextRenderer to draw.
 */
package unnamed;

import java.lang.reflect.Field;
import java.text.AttributedString;
import java.util.logging.Level;

class AttributedStringLocator {

    final DrawingTextRenderer owner;
    private Object target;

    AttributedStringLocator(DrawingTextRenderer owner, Object target) {
        this.owner = owner;
        this.target = target;
    }

    /**
     * Checks only the target's own declared fields, in reflection order, and returns the first
     * whose type can hold an AttributedString; it yields null if none matches or if reflection
     * throws, in which case the exception is logged.
     */
    AttributedString findAttributedString() {
        try {
            for (Field field : target.getClass().getDeclaredFields()) {
                if (field.getType().isAssignableFrom(AttributedString.class)) {
                    field.setAccessible(true);
                    return (AttributedString) field.get(target);
                }
            }
        } catch (Exception e) {
            DrawingTextRenderer.logger.log(Level.WARNING, "unexpected", e);
        }
        return null;
    }
}
