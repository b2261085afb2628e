/*
 * Declares an empty package-private class with no members or behavior.
 */
package com.beltavia.app.tool;

class FocusCycleRootInstaller$1 { }
