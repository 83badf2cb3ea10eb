/*
 * Runnable that forwards a stored exception to an audio renderer event dispatcher, choosing the
 * callback by kind.
 */
package com.lorretec;

import androidx.media3.exoplayer.audio.AudioRendererEventListener;

public final class AudioErrorTask implements Runnable {

    public final AudioRendererEventListener.EventDispatcher dispatcher;

    public final Exception error;

    // selects which dispatcher callback run() invokes
    public final int kind;

    public AudioErrorTask(AudioRendererEventListener.EventDispatcher dispatcher, Exception exception, int kind) {
        this.kind = kind;
        this.dispatcher = dispatcher;
        this.error = exception;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            // Kind 0 reports an audio sink error; every other kind, not only 1, reports a codec
            // error.
            case 0:
                AudioRendererEventListener.EventDispatcher.notifyAudioSinkError(this.dispatcher, this.error);
                return;
            default:
                AudioRendererEventListener.EventDispatcher.notifyAudioCodecError(this.dispatcher, this.error);
                return;
        }
    }
}
