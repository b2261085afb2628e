package com.beltavia.app.tool;

/**
 * Supplies the current application context and must be disposable.
 */
public interface ContextHolder extends Disposable {

    /**
     * Gibt den aktuellen Applikationskontext zurück.
     */
    InstanceContext getContext();

}
