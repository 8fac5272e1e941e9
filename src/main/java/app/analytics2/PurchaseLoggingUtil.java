/*
 * Decides whether purchase events may be logged automatically. It combines the app's
 * protected-mode and restriction flags with a one-time availability lookup made through
 * AutoLoggingChecker. Every failure path, whether a CrashGuard block or a thrown error, yields
 * false and is never passed to the caller.
 */
package app.analytics2;

import app.network2.AppFlags;

import app.crash.CrashGuard;

import java.util.Set;

import kotlin.collections.SetsKt;

import org.jetbrains.annotations.NotNull;

import app.utility.Utility;

public final class PurchaseLoggingUtil {

    @NotNull
    public final static PurchaseLoggingUtil INSTANCE = new PurchaseLoggingUtil();

    @NotNull
    public final static Set<String> purchaseEventNames = SetsKt.setOf(new String[]{"fb_mobile_purchase", "StartTrial", "Subscribe"});

    /**
     * Returns true only when neither class is blocked by CrashGuard, protected mode is off, the
     * app is not restricted, and the lookup returned something. For example, a restricted app gets
     * false without the lookup ever running.
     */
    public final static boolean isAutoLoggingEnabled() {
        if (CrashGuard.isBlocked(PurchaseLoggingUtil.class)) {
            return false;
        }
        try {
            AppFlags appFlags = AppFlags.INSTANCE;
            if (!AppFlags.isProtectedMode(AppFlags.getContext()) && !Utility.isRestricted()) {
                AutoLoggingChecker checker = AutoLoggingChecker.INSTANCE;
                boolean available;
                if (!CrashGuard.isBlocked(AutoLoggingChecker.class)) {
                    try {
                        // The lookup result is computed once and cached.
                        if (AutoLoggingChecker.cachedResult == null) {
                            // A null lookup is stored as false, so a missing result is remembered
                            // too and later calls do not repeat the lookup.
                            AutoLoggingChecker.cachedResult = checker.lookup(AppFlags.getContext()) != null;
                        }
                        Boolean cached = AutoLoggingChecker.cachedResult;
                        if (cached != null) {
                            available = cached;
                        } else {
                            available = false;
                        }
                    } catch (Throwable th) {
                        // If the lookup throws, cachedResult stays null, so the next call tries
                        // the lookup again; this call answers false.
                        CrashGuard.handle(th, AutoLoggingChecker.class);
                        available = false;
                    }
                } else {
                    available = false;
                }
                return available;
            }
            return false;
        } catch (Throwable th) {
            CrashGuard.handle(th, PurchaseLoggingUtil.class);
            return false;
        }
    }
}
