/*
 * Declares a lookup that yields an untyped value for an integer position.
 */
package com.beltavia.app.tool;

public interface IndexedValueSource {

    Object getValue(int index);
    
}
