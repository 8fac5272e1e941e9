/*
 * Stand-in for the AppsFlyer SDK core (its remote-config listener, a private lambda of the
 * library's core class) under the name app.callbacks4.SignalAdapter uses: f(core, outcome) is told
 * how the SDK's remote config update finished, and the core keeps that outcome.
 */
package com.appsflyer.internal;

public class AFa1eSDK {
    public AFf1lSDK remoteConfigOutcome;

    public static void f(AFa1eSDK core, AFf1lSDK outcome) {
        core.remoteConfigOutcome = outcome;
    }
}
