package androidx.media3.exoplayer;

/** Stand-in for androidx.media3, the player engine, which no registry here serves: only the members this project uses. */
public class DecoderReuseEvaluation {
}
