/*
 * Declares an empty package-private class without any members or behavior.
 */
package com.jgoodies.swing;

class AbstractDialog$1 { }
