/*
 * Stand-in for Crashlytics, which is not served: a plain kit for Fabric.with, reporting nothing.
 */
package com.crashlytics.android;

public class Crashlytics {
}
