// Stand-in for the PremiumHelper SDK ad manager (com.zipoapps.ads, R8 names); plain stand-in: no ads, no network.
package com.zipoapps.premiumhelper.performance;

/** Records start-up timings. */
public final class StartupPerformanceTracker {
    private static final StartupPerformanceTracker INSTANCE = new StartupPerformanceTracker();

    private final StartupData startupData = new StartupData();

    public static StartupPerformanceTracker get() {
        return INSTANCE;
    }

    public StartupData getStartupData() {
        return startupData;
    }

    public static final class StartupData {
        public Long adManagerEndTimeStamp;
    }
}
