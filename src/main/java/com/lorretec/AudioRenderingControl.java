/*
 * Exposes UPnP audio rendering control over a single Master channel, forwarding each volume and
 * mute call to the VolumeControl registered under the instance id in the shared RenderingState.
 * Instance ids are cached on that state, so the id list and the control map need to stay in step.
 */
package com.lorretec;

import org.fourthline.cling.model.types.UnsignedIntegerFourBytes;
import org.fourthline.cling.model.types.UnsignedIntegerTwoBytes;
import org.fourthline.cling.support.lastchange.LastChange;
import org.fourthline.cling.support.model.Channel;
import org.fourthline.cling.support.renderingcontrol.AbstractAudioRenderingControl;

public class AudioRenderingControl extends AbstractAudioRenderingControl {
    public static final Channel[] CHANNELS = {Channel.Master};

    public final RenderingState state;

    public AudioRenderingControl(LastChange lastChange, RenderingState state) {
        super(lastChange);
        this.state = state;
    }

    @Override
    public Channel[] getCurrentChannels() {
        return CHANNELS;
    }

    @Override
    public UnsignedIntegerFourBytes[] getCurrentInstanceIds() {
        RenderingState current = state;
        // the ids are computed once and cached on the state
        if (current.instanceIds == null) {
            current.instanceIds = new UnsignedIntegerFourBytes[current.instances.size()];
            // Ids come from the keys of volumeControls; controls registered after the first call
            // are not listed until instanceIds is set back to null.
            current.instanceIds = current.volumeControls.keySet().toArray(new UnsignedIntegerFourBytes[0]);
        }
        return current.instanceIds;
    }

    @Override
    public UnsignedIntegerTwoBytes getVolume(final UnsignedIntegerFourBytes instanceId, final String channelName) {
        // The channel name is passed through unchanged; the VolumeControl decides what it means.
        return state.volumeControls.get(instanceId).getVolume(channelName);
    }

    @Override
    public void setVolume(final UnsignedIntegerFourBytes instanceId, final String channelName, final UnsignedIntegerTwoBytes desiredVolume) {
        state.volumeControls.get(instanceId).setVolume(channelName, desiredVolume);
    }

    @Override
    public boolean getMute(final UnsignedIntegerFourBytes instanceId, final String channelName) {
        return state.volumeControls.get(instanceId).isMuted(channelName);
    }

    @Override
    public void setMute(final UnsignedIntegerFourBytes instanceId, final String channelName, final boolean desiredMute) {
        // Muting and unmuting go through the control, which decides how levels are saved and
        // restored.
        state.volumeControls.get(instanceId).setMute(channelName, desiredMute);
    }

}
