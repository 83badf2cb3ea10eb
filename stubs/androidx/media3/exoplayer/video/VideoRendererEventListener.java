package androidx.media3.exoplayer.video;

/** Stand-in for androidx.media3, the player engine, which no registry here serves: only the members this project uses. */
public interface VideoRendererEventListener {
    default void onVideoDecoderInitialized(String decoderName, long initializedTimestampMs, long initializationDurationMs) {}

    /**
     * Media3's takes a Handler and posts events; this calls the listener directly.
     */
    final class EventDispatcher {
        public final VideoRendererEventListener listener;

        public EventDispatcher(VideoRendererEventListener listener) {
            this.listener = listener;
        }

        public static void notifyVideoDecoderInitialized(EventDispatcher dispatcher, String decoderName, long initializedTimestampMs, long initializationDurationMs) {
            dispatcher.listener.onVideoDecoderInitialized(decoderName, initializedTimestampMs, initializationDurationMs);
        }
    }
}
