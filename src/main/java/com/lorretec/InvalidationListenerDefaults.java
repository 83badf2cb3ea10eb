/*
 * Static no-op body of onRendererCapabilitiesChanged that takes the listener as an explicit first
 * argument and ignores both arguments.
 */
package com.lorretec;

import androidx.media3.exoplayer.Renderer;
import androidx.media3.exoplayer.trackselection.TrackSelector;

/** The empty default of TrackSelector.InvalidationListener. */
public final class InvalidationListenerDefaults {
    public static void onRendererCapabilitiesChanged(TrackSelector.InvalidationListener listener, Renderer renderer) {}
}
