package androidx.media3.exoplayer.trackselection;

import androidx.media3.exoplayer.Renderer;

/** Stand-in for androidx.media3, the player engine, which no registry here serves: only the members this project uses. */
public abstract class TrackSelector {
    public interface InvalidationListener {
        void onTrackSelectionsInvalidated();

        /**
         * Abstract here; media3 gives it an empty default.
         */
        void onRendererCapabilitiesChanged(Renderer renderer);
    }
}
