package androidx.media3.exoplayer.audio;

import androidx.media3.common.Format;
import androidx.media3.exoplayer.DecoderCounters;
import androidx.media3.exoplayer.DecoderReuseEvaluation;

import com.lorretec.AudioRendererEventCallbacks;

/** Stand-in for androidx.media3, the player engine, which no registry here serves: only the members this project uses. */
public interface AudioRendererEventListener {
    /**
     * These defaults forward to AudioRendererEventCallbacks, whereas media3's defaults are empty.
     */
    default void onAudioSinkError(Exception audioSinkError) {
        AudioRendererEventCallbacks.onAudioSinkError(this, audioSinkError);
    }

    default void onAudioCodecError(Exception audioCodecError) {
        AudioRendererEventCallbacks.onAudioCodecError(this, audioCodecError);
    }

    default void onAudioDecoderInitialized(String decoderName, long initializedTimestampMs, long initializationDurationMs) {
        AudioRendererEventCallbacks.onAudioDecoderInitialized(this, decoderName, initializedTimestampMs, initializationDurationMs);
    }

    default void onAudioDecoderReleased(String decoderName) {
        AudioRendererEventCallbacks.onAudioDecoderReleased(this, decoderName);
    }

    default void onAudioDisabled(DecoderCounters counters) {
        AudioRendererEventCallbacks.onAudioDisabled(this, counters);
    }

    default void onAudioEnabled(DecoderCounters counters) {
        AudioRendererEventCallbacks.onAudioEnabled(this, counters);
    }

    @Deprecated
    default void onAudioInputFormatChanged(Format format) {
        AudioRendererEventCallbacks.onAudioInputFormatChangedLegacy(this, format);
    }

    default void onAudioInputFormatChanged(Format format, DecoderReuseEvaluation decoderReuseEvaluation) {
        AudioRendererEventCallbacks.onAudioInputFormatChanged(this, format, decoderReuseEvaluation);
    }

    default void onAudioUnderrun(int bufferSize, long bufferSizeMs, long elapsedSinceLastFeedMs) {
        AudioRendererEventCallbacks.onAudioUnderrun(this, bufferSize, bufferSizeMs, elapsedSinceLastFeedMs);
    }

    default void onAudioPositionAdvancing(long playoutStartSystemTimeMs) {
        AudioRendererEventCallbacks.onAudioPositionAdvancing(this, playoutStartSystemTimeMs);
    }

    default void onAudioTrackReleased(AudioSink.AudioTrackConfig audioTrackConfig) {
        AudioRendererEventCallbacks.onAudioTrackReleased(this, audioTrackConfig);
    }

    default void onAudioTrackInitialized(AudioSink.AudioTrackConfig audioTrackConfig) {
        AudioRendererEventCallbacks.onAudioTrackInitialized(this, audioTrackConfig);
    }

    default void onSkipSilenceEnabledChanged(boolean skipSilenceEnabled) {
        AudioRendererEventCallbacks.onSkipSilenceEnabledChanged(this, skipSilenceEnabled);
    }

    /**
     * Media3's dispatcher takes a Handler and posts each event to it; this one calls the listener
     * at once through static methods.
     */
    final class EventDispatcher {
        public final AudioRendererEventListener listener;

        public EventDispatcher(AudioRendererEventListener listener) {
            this.listener = listener;
        }

        public static void notifyAudioSinkError(EventDispatcher dispatcher, Exception audioSinkError) {
            dispatcher.listener.onAudioSinkError(audioSinkError);
        }

        public static void notifyAudioCodecError(EventDispatcher dispatcher, Exception audioCodecError) {
            dispatcher.listener.onAudioCodecError(audioCodecError);
        }

        public static void notifyAudioDecoderInitialized(EventDispatcher dispatcher, String decoderName, long initializedTimestampMs, long initializationDurationMs) {
            dispatcher.listener.onAudioDecoderInitialized(decoderName, initializedTimestampMs, initializationDurationMs);
        }
    }
}
