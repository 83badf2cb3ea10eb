/*
 * Maps instance ids to their volume controls in insertion order.
 */
package com.lorretec;

import org.fourthline.cling.model.types.UnsignedIntegerFourBytes;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

/** The renderer's instances, each with the VolumeControl registered under its instance id. */
public class RenderingState {
    public final Map<UnsignedIntegerFourBytes, VolumeControl> volumeControls = new LinkedHashMap<>();
    /**
     * values() is a live view, so instances reflects controls added to volumeControls later.
     */
    public final Collection<VolumeControl> instances = volumeControls.values();
    public UnsignedIntegerFourBytes[] instanceIds;
}
