/*
 * Volume and mute of one renderer instance, addressed by channel name and identified by the
 * instance id under which RenderingState stores it; values use UPnP unsigned integer types.
 */
package com.lorretec;

import org.fourthline.cling.model.types.UnsignedIntegerFourBytes;
import org.fourthline.cling.model.types.UnsignedIntegerTwoBytes;

/** Volume and mute of one renderer instance, volume as 0-100. */
public interface VolumeControl {
    UnsignedIntegerTwoBytes getVolume(String channelName);

    boolean isMuted(String channelName);

    void setMute(String channelName, boolean mute);

    UnsignedIntegerFourBytes getInstanceId();

    void setVolume(String channelName, UnsignedIntegerTwoBytes desiredVolume);
}
