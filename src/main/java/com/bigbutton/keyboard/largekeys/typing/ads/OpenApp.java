package com.bigbutton.keyboard.largekeys.typing.ads;

/**
 * App-open ad flags: skipAppOpenAd asks to skip the next app-open ad (e.g. when returning from a
 * permission screen), isAdShowing is true while a full-screen ad is on screen.
 */
public final class OpenApp {
    /**
     * These static flags are shared by every screen. They are not saved, so they start false again
     * in a new process.
     */
    public static boolean skipAppOpenAd;
    public static boolean isAdShowing;
}
