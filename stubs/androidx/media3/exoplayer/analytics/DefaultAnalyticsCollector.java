package androidx.media3.exoplayer.analytics;

import androidx.media3.common.util.Clock;

/** Stand-in for androidx.media3, the player engine, which no registry here serves: only the members this project uses. */
public class DefaultAnalyticsCollector {
    /**
     * Public here; media3 keeps it private.
     */
    public final Clock clock;

    public DefaultAnalyticsCollector(Clock clock) {
        this.clock = clock;
    }
}
