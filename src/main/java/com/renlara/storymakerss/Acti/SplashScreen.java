/*
 * Holds the global pro flag; ResultListener writes it and the tests reset it before each run.
 */
package com.renlara.storymakerss.Acti;

/** The app's splash screen; on this screen's part it holds whether the user has pro. */
public class SplashScreen {
    public static boolean isPro = false;
}
