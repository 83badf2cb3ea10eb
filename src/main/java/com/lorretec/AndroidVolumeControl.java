/*
 * Maps a 0–100 volume percentage onto the device's music stream, reading the current stream level
 * once at construction and writing every change straight to AudioManager. The percentage last set
 * is cached in volume, and getVolume and isMuted report it; savedVolume holds the level that
 * unmuting restores. Every channel name drives the same music stream.
 */
package com.lorretec;

import android.content.Context;
import android.media.AudioManager;

import org.fourthline.cling.model.types.UnsignedIntegerFourBytes;
import org.fourthline.cling.model.types.UnsignedIntegerTwoBytes;

public final class AndroidVolumeControl implements VolumeControl {
    public static final UnsignedIntegerTwoBytes ZERO = new UnsignedIntegerTwoBytes(0L);

    public final UnsignedIntegerFourBytes instanceId = new UnsignedIntegerFourBytes(0L);
    public final AudioManager audioManager;

    public UnsignedIntegerTwoBytes volume;
    public UnsignedIntegerTwoBytes savedVolume;

    public AndroidVolumeControl(Context context) {
        audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        int maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        int currentVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
        // Scales device steps to a percentage with truncating division: 7 of 15 steps gives 700 /
        // 15 = 46.
        volume = new UnsignedIntegerTwoBytes(currentVolume * 100L / maxVolume);
        // Starts equal to the current level so that unmuting before any mute leaves the volume
        // unchanged.
        savedVolume = new UnsignedIntegerTwoBytes(volume.getValue());
    }

    @Override
    public UnsignedIntegerTwoBytes getVolume(final String channelName) {
        return volume;
    }

    @Override
    public boolean isMuted(final String channelName) {
        return volume.getValue() == 0;
    }

    @Override
    public void setMute(final String channelName, final boolean mute) {
        // 记忆当前音量，并通过将音量置为 0 来实现静音操作；已静音时保留原先记忆的音量
        if (mute && !isMuted(channelName)) {
            savedVolume = volume;
        }
        setVolume(channelName, mute ? ZERO : savedVolume);
    }

    @Override
    public UnsignedIntegerFourBytes getInstanceId() {
        return instanceId;
    }

    @Override
    public void setVolume(final String channelName, final UnsignedIntegerTwoBytes desiredVolume) {
        this.volume = desiredVolume;
        // Converts the percentage back to device steps, rounded: (46 * 15 + 50) / 100 = 7.
        int value = (desiredVolume.getValue().intValue() * audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC) + 50) / 100;
        audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, value, AudioManager.FLAG_SHOW_UI | AudioManager.FLAG_PLAY_SOUND);
    }

}
