package androidx.media3.exoplayer.audio;

/** Stand-in for androidx.media3, the player engine, which no registry here serves: only the members this project uses. */
public interface AudioSink {
    class AudioTrackConfig {
    }
}
