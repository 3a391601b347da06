package com.crashlytics.android;

/**
 * Stand-in for the crash-reporting kit: created and handed to the starter, reports nothing.
 */
public class Crashlytics {
}
