/*
 * Declares an empty package-private class with no fields or behavior.
 */
package com.jgoodies.splash;

class Splash$1 { }
