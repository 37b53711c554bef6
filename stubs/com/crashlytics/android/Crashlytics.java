package com.crashlytics.android;

/**
 * Stand-in for Crashlytics, which no registry serves here: crash reports are not sent.
 */
public class Crashlytics {
}
