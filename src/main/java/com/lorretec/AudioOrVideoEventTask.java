/*
 * Runnable that reports a decoder initialization to either an audio or a video renderer
 * dispatcher, passing the decoder name and then elapsedMs and durationMs in that order.
 */
package com.lorretec;

import androidx.media3.exoplayer.audio.AudioRendererEventListener;
import androidx.media3.exoplayer.video.VideoRendererEventListener;

public final class AudioOrVideoEventTask implements Runnable {

    public final long durationMs;

    public final long elapsedMs;

    // 0 dispatches to an audio dispatcher, anything else to a video dispatcher
    public final int kind;
    /**
     * Held as Object because its type depends on kind; run() casts it, so a dispatcher that does
     * not match kind fails with ClassCastException.
     */
    public final Object dispatcher;

    public final String eventName;


    public AudioOrVideoEventTask(Object dispatcher, String eventName, long elapsedMs, long durationMs, int kind) {
        this.kind = kind;
        this.dispatcher = dispatcher;
        this.eventName = eventName;
        this.elapsedMs = elapsedMs;

        this.durationMs = durationMs;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                AudioRendererEventListener.EventDispatcher.notifyAudioDecoderInitialized((AudioRendererEventListener.EventDispatcher) this.dispatcher, this.eventName, this.elapsedMs, this.durationMs);
                return;
            default:
                VideoRendererEventListener.EventDispatcher.notifyVideoDecoderInitialized((VideoRendererEventListener.EventDispatcher) this.dispatcher, this.eventName, this.elapsedMs, this.durationMs);
                return;
        }
    }
}
