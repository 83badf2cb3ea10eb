/*
 * Runs MainActivity under Robolectric and checks what it sets up at start: the two dialogs it
 * shows, the styled text of the update log, and the volume and mute control it exposes as
 * renderingControl. The control is read against the emulated AudioManager's music stream. Each
 * test gets a freshly built activity, and every dialog shown is dismissed afterwards.
 */
package com.lorretec;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.Typeface;
import android.media.AudioManager;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.widget.TextView;

import org.fourthline.cling.model.types.UnsignedIntegerFourBytes;
import org.fourthline.cling.model.types.UnsignedIntegerTwoBytes;
import org.fourthline.cling.support.model.Channel;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The start, the update log and the DLNA volume control that MainActivity creates. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * Instance 0 is the only id the control reports, so every call uses it.
     */
    private static final UnsignedIntegerFourBytes INSTANCE_0 = new UnsignedIntegerFourBytes(0);

    private MainActivity activity;
    private AudioManager audioManager;

    @Before
    public void start() {
        // setup() takes the activity through create, start and resume, so the start-up dialogs are
        // already showing.
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        audioManager = activity.getSystemService(AudioManager.class);
    }

    @After
    public void dismissDialogs() {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) dialog.dismiss();
    }

    /**
     * Returns the first recorded dialog of that type that is still showing; otherwise the test
     * fails with a message naming the type.
     */
    private <T extends Dialog> T shown(Class<T> type) {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (type.isInstance(dialog) && dialog.isShowing()) return type.cast(dialog);
        }
        throw new AssertionError(type.getSimpleName() + " is not showing");
    }

    @Test
    public void startShowsBothDialogs() {
        shown(UpdateLogDialog.class);
        shown(AliUserDialog.class);
    }

    @Test
    public void updateLogHasRedBoldTitleThenPlainLog() {
        CharSequence text = ((TextView) shown(UpdateLogDialog.class).findViewById(R.id.updateLog)).getText();
        assertTrue(text.toString().startsWith("月光影视仓5.0.14更新日志:\n1、修复zb闪退问题\n"));
        assertTrue(text.toString().endsWith("5、升级media3到1.2.0\n\n"));
        Spanned spanned = (Spanned) text;
        ForegroundColorSpan[] colours = spanned.getSpans(0, text.length(), ForegroundColorSpan.class);
        StyleSpan[] styles = spanned.getSpans(0, text.length(), StyleSpan.class);
        assertEquals(1, colours.length);
        assertEquals(Color.RED, colours[0].getForegroundColor());
        assertEquals(1, styles.length);
        assertEquals(Typeface.BOLD, styles[0].getStyle());
        // Both spans run from 0 to the title's length, so only the title is red and bold and the
        // log after it is plain.
        for (Object span : new Object[] {colours[0], styles[0]}) {
            assertEquals(0, spanned.getSpanStart(span));
            assertEquals("月光影视仓".length(), spanned.getSpanEnd(span));
        }
    }

    @Test
    public void hostReadsAndSetsVolumeAndMute() {
        AudioRenderingControl control = activity.renderingControl;
        int max = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        // The expected level is the stream volume as a percentage of its maximum, rounded down:
        // with 15 steps and 7 set, 700 / 15 gives 46.
        long level = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC) * 100L / max;
        assertEquals(level, (long) control.getVolume(INSTANCE_0, "Master").getValue());
        assertArrayEquals(new UnsignedIntegerFourBytes[] {INSTANCE_0}, control.getCurrentInstanceIds());
        assertArrayEquals(new Channel[] {Channel.Master}, control.getCurrentChannels());

        control.setVolume(INSTANCE_0, "Master", new UnsignedIntegerTwoBytes(60));
        // 60 percent maps back to 60 * max / 100 steps, for example 9 of 15.
        assertEquals(60 * max / 100, audioManager.getStreamVolume(AudioManager.STREAM_MUSIC));
        assertEquals(60L, (long) control.getVolume(INSTANCE_0, "Master").getValue());

        control.setMute(INSTANCE_0, "Master", true);
        assertTrue(control.getMute(INSTANCE_0, "Master"));
        // Muting reads as volume 0 and also silences the stream itself.
        assertEquals(0L, (long) control.getVolume(INSTANCE_0, "Master").getValue());
        assertEquals(0, audioManager.getStreamVolume(AudioManager.STREAM_MUSIC));
        // A repeated mute must not overwrite the remembered level, because the unmute below still
        // expects 60 and the matching steps back.
        control.setMute(INSTANCE_0, "Master", true);

        control.setMute(INSTANCE_0, "Master", false);
        assertFalse(control.getMute(INSTANCE_0, "Master"));
        assertEquals(60L, (long) control.getVolume(INSTANCE_0, "Master").getValue());
        assertEquals(60 * max / 100, audioManager.getStreamVolume(AudioManager.STREAM_MUSIC));
    }

    @Test
    public void unmuteBeforeAnyMuteKeepsStartLevelAndVolumeZeroReadsMuted() {
        AudioRenderingControl control = activity.renderingControl;
        UnsignedIntegerTwoBytes start = control.getVolume(INSTANCE_0, "Master");
        // Unmuting with no earlier mute leaves the level where it started.
        control.setMute(INSTANCE_0, "Master", false);
        assertEquals(start, control.getVolume(INSTANCE_0, "Master"));
        // Volume 0 reads as muted even without a mute call.
        control.setVolume(INSTANCE_0, "Master", new UnsignedIntegerTwoBytes(0));
        assertTrue(control.getMute(INSTANCE_0, "Master"));
    }
}
