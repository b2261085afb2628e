/*
 * Finds the event bus for a piece of tax data by reaching a UTC context in one of two ways. If the
 * data itself is a TaxDeclarationContextProvider, its context is used. Otherwise, if its context
 * is a TaxContext, that context is used. Any other data yields null after a SEVERE log entry.
 */
package com.beltavia.app.tool;

import com.beltavia.eventbus.EventBus;

import java.util.logging.Level;
import java.util.logging.Logger;

import unnamed.AbstractTaxData;
import unnamed.TaxDeclarationContextProvider;

public class EventBusLocator {

        private static final Logger logger = Logger.getLogger(EventBusLocator.class.getName());

        /**
         * Returns the event bus of the declaration the given tax data belongs to,
         * or <code>null</code> if it cannot be determined.
         */
        public static EventBus getEventBus(AbstractTaxData taxData) {
                EventBus result = null;
                if (taxData instanceof TaxDeclarationContextProvider) {
                        result = ((TaxDeclarationContextProvider)taxData).getUtcContext().getEventBus();
                }
                else if (taxData.getContext() instanceof TaxContext) {
                        result = ((TaxContext)taxData.getContext()).getUtcContext().getEventBus();
                }
                else {
                        // The exception is created only to give the log entry a stack trace and is
                        // never thrown, so callers must check the result for null.
                        IllegalArgumentException e = new IllegalArgumentException("Argument 'taxData' does not implement 'IUtdTaxDeclarationProvider'.");
                        logger.log(Level.SEVERE, "Unexpected.", e);
                        result = null;
                }
                return result;
        }
}
