package com.beltavia.app.tool;

import java.awt.Container;
import java.awt.Event;
import java.awt.KeyboardFocusManager;
import java.awt.event.KeyEvent;
import java.util.HashSet;
import java.util.Set;
import java.util.logging.Logger;

import javax.swing.KeyStroke;

/**
 * Makes a container a focus cycle root with its own traversal keys
 * and focus traversal policy.
 */
public class FocusCycleRootInstaller {

	private static final Logger logger = Logger.getLogger(FocusCycleRootInstaller.class.getName());

	public static void install(Container childPanel) {
    	configureTraversalKeys(childPanel);
        // Make the child panel a focus root
    	childPanel.setFocusCycleRoot(true);

    	// Adjust the focus traversal policy
    	childPanel.setFocusTraversalPolicy(new FocusOrderTraversalPolicy());
    }

    /**
     * The default key sets are copied before being extended, because the sets returned by
     * getFocusTraversalKeys cannot be modified. Forward keys start from the forward defaults
     * and backward keys from the backward defaults, and both are then installed under the forward
     * and backward slots.
     */
    private static void configureTraversalKeys(Container childPanel) {
    	// Copy the set of forward traversal keys
    	Set defaultForwardKeys = childPanel.getFocusTraversalKeys(KeyboardFocusManager.FORWARD_TRAVERSAL_KEYS);
    	Set forwardKeys = new HashSet(defaultForwardKeys);

    	// Add the Tab and Return keys as forward keys
    	forwardKeys.add(KeyStroke.getKeyStroke(KeyEvent.VK_TAB, 0));
    	// Enter also moves focus forward, so Enter no longer reaches components inside this root
    	// as a normal key press.
    	forwardKeys.add(KeyStroke.getKeyStroke(KeyEvent.VK_ENTER, 0));
    	childPanel.setFocusTraversalKeys(KeyboardFocusManager.FORWARD_TRAVERSAL_KEYS, forwardKeys);

    	// Copy the set of backward traversal keys
    	Set defaultBackwardKeys =
    		childPanel.getFocusTraversalKeys(KeyboardFocusManager.BACKWARD_TRAVERSAL_KEYS);
    	Set backwardKeys = new HashSet(defaultBackwardKeys);

    	// Add Shift-Tab as backward key
    	backwardKeys.add(KeyStroke.getKeyStroke(KeyEvent.VK_TAB, Event.SHIFT_MASK));
    	childPanel.setFocusTraversalKeys(KeyboardFocusManager.BACKWARD_TRAVERSAL_KEYS, backwardKeys);
    }

}
