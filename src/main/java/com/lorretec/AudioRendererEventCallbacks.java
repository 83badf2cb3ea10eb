/*
 * Provides static no-op handlers, one per audio renderer listener callback, each taking the
 * listener first and then that callback's arguments. Every body is empty, so a listener routed
 * here ignores every event, errors included.
 */
package com.lorretec;

import androidx.annotation.Nullable;
import androidx.media3.common.Format;
import androidx.media3.exoplayer.DecoderCounters;
import androidx.media3.exoplayer.DecoderReuseEvaluation;
import androidx.media3.exoplayer.audio.AudioRendererEventListener;
import androidx.media3.exoplayer.audio.AudioSink;

/** Empty default handlers for the audio renderer listener callbacks. */
public final class AudioRendererEventCallbacks {

    /**
     * Neither the listener nor the exception is touched; errors sent here are not logged or
     * rethrown.
     */
    public static void onAudioSinkError(AudioRendererEventListener listener, Exception audioSinkError) {}

    public static void onAudioCodecError(AudioRendererEventListener listener, Exception audioCodecError) {}

    public static void onAudioDecoderInitialized(AudioRendererEventListener listener, String decoderName,
            long initializedTimestampMs, long initializationDurationMs) {}

    public static void onAudioDecoderReleased(AudioRendererEventListener listener, String decoderName) {}

    public static void onAudioDisabled(AudioRendererEventListener listener, DecoderCounters counters) {}

    public static void onAudioEnabled(AudioRendererEventListener listener, DecoderCounters counters) {}

    @Deprecated
    public static void onAudioInputFormatChangedLegacy(AudioRendererEventListener listener, Format format) {}

    /**
     * The reuse evaluation may be null; it is never read.
     */
    public static void onAudioInputFormatChanged(AudioRendererEventListener listener, Format format,
            @Nullable DecoderReuseEvaluation decoderReuseEvaluation) {}

    /**
     * The underrun buffer size and timings are accepted and discarded.
     */
    public static void onAudioUnderrun(AudioRendererEventListener listener, int bufferSize, long bufferSizeMs,
            long elapsedSinceLastFeedMs) {}

    public static void onAudioPositionAdvancing(AudioRendererEventListener listener, long playoutStartSystemTimeMs) {}

    public static void onAudioTrackReleased(AudioRendererEventListener listener, AudioSink.AudioTrackConfig audioTrackConfig) {}

    public static void onAudioTrackInitialized(AudioRendererEventListener listener, AudioSink.AudioTrackConfig audioTrackConfig) {}

    /**
     * The flag is ignored, so toggling silence skipping has no effect here.
     */
    public static void onSkipSilenceEnabledChanged(AudioRendererEventListener listener, boolean skipSilenceEnabled) {}
}
