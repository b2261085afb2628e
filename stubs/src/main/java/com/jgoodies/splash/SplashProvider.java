package com.jgoodies.splash;

/**
 * Stand-in for the JGoodies UIF interface {@code com.jgoodies.splash.SplashProvider}, which no
 * Maven repository serves: something that can show a splash screen with a note and a progress
 * value. {@link Splash} drives the provider that is set on it.
 */
public interface SplashProvider {

    void openSplash();

    void closeSplash();

    void setNote(String note);

    void setProgress(int progress);
}
