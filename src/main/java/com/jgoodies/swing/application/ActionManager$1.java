/*
 * Declares an empty package-private class with no members and no behavior.
 */
package com.jgoodies.swing.application;

class ActionManager$1 { }
