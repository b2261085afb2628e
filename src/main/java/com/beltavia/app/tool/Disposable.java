/*
 * Declares one cleanup callback, dispose, that implementers use to release what they hold.
 */
package com.beltavia.app.tool;

public interface Disposable {

    void dispose();

}
