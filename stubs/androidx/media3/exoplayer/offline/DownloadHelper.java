package androidx.media3.exoplayer.offline;

/** Stand-in for androidx.media3, the player engine, which no registry here serves: only the members this project uses. */
public final class DownloadHelper {
    /** The no-op track-selection invalidation callback. */
    public static void onTrackSelectionsInvalidated() {
    }
}
