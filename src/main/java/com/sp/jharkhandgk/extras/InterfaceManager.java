/*
 * Declares two callbacks: one to exit the app, one passing a show-exit-again flag.
 */
package com.sp.jharkhandgk.extras;

public interface InterfaceManager {
    void exitApp();
    void canShowExitAgain(boolean isAgain);
}
