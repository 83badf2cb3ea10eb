/*
 * Checks the player's small event and helper pieces: tasks that send an error or decoder-ready
 * event to the audio or video dispatcher by an int kind, MiscUtil's lookups, arithmetic and
 * compare-and-set loop, and how BaseCallback finds its entity type. The listeners write each call
 * into heard. The EventDispatcher classes here call the listener directly, so the list is complete
 * when run() returns.
 */
package com.lorretec;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import androidx.media3.common.util.Clock;
import androidx.media3.exoplayer.analytics.DefaultAnalyticsCollector;
import androidx.media3.exoplayer.audio.AudioRendererEventListener;
import androidx.media3.exoplayer.video.VideoRendererEventListener;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import sun.misc.Unsafe;

/** The player's event tasks, MiscUtil and BaseCallback. */
public class MediaEventsTest {
    /**
     * JUnit makes a new instance for each test, so every test starts with an empty list.
     */
    private final List<String> heard = new ArrayList<>();

    private final AudioRendererEventListener audio = new AudioRendererEventListener() {
        @Override
        public void onAudioSinkError(Exception e) {
            heard.add("sink " + e.getMessage());
        }

        @Override
        public void onAudioCodecError(Exception e) {
            heard.add("codec " + e.getMessage());
        }

        @Override
        public void onAudioDecoderInitialized(String name, long elapsed, long duration) {
            heard.add("audio " + name + " " + elapsed + " " + duration);
        }
    };

    private final VideoRendererEventListener video = new VideoRendererEventListener() {
        @Override
        public void onVideoDecoderInitialized(String name, long elapsed, long duration) {
            heard.add("video " + name + " " + elapsed + " " + duration);
        }
    };

    /**
     * The field is public so that getField can find it for the Unsafe offset; the compare-and-set
     * test swaps it in place.
     */
    public volatile Object slot = "old";

    @Test
    public void audioErrorTaskPicksSinkForKindZeroElseCodec() {
        AudioRendererEventListener.EventDispatcher dispatcher = new AudioRendererEventListener.EventDispatcher(audio);
        // Kind 0 goes to the sink callback, and any other kind, 1 or -1, goes to the codec one.
        new AudioErrorTask(dispatcher, new Exception("e0"), 0).run();
        new AudioErrorTask(dispatcher, new Exception("e1"), 1).run();
        new AudioErrorTask(dispatcher, new Exception("e2"), -1).run();
        assertEquals(List.of("sink e0", "codec e1", "codec e2"), heard);
    }

    @Test
    public void decoderEventGoesToAudioForKindZeroElseVideo() {
        new AudioOrVideoEventTask(new AudioRendererEventListener.EventDispatcher(audio), "aac", 10, 20, 0).run();
        new AudioOrVideoEventTask(new VideoRendererEventListener.EventDispatcher(video), "avc", 30, 40, 2).run();
        assertEquals(List.of("audio aac 10 20", "video avc 30 40"), heard);
        // Kind 0 with a video dispatcher fails with a cast error, so the task relies on the kind
        // matching the dispatcher.
        assertThrows(ClassCastException.class, () -> new AudioOrVideoEventTask(new VideoRendererEventListener.EventDispatcher(video), "x", 1, 2, 0).run());
    }

    @Test
    public void applyBuildsCollectorOverClock() {
        Clock clock = new Clock() {};
        // apply wraps the given clock in a DefaultAnalyticsCollector, and the test reads it back
        // through the collector's public field.
        assertSame(clock, ((DefaultAnalyticsCollector) MiscUtil.INSTANCE.apply(clock)).clock);
    }

    @Test
    public void helpersGiveWhatTheirCommentsState() {
        assertEquals("AZTEC", MiscUtil.barcodeFormatName(1));
        assertEquals("UPC_EAN_EXTENSION", MiscUtil.barcodeFormatName(17));
        // A number past the last name, 18, gives the text null rather than an error.
        assertEquals("null", MiscUtil.barcodeFormatName(18));
        assertEquals("ERROR", MiscUtil.dispatchTypeName(5));
        assertThrows(NullPointerException.class, () -> MiscUtil.dispatchTypeName(6));
        assertEquals(1, MiscUtil.encodingType("US-ASCII"));
        assertEquals(2, MiscUtil.encodingType("UTF-8"));
        // The charset match is case-sensitive: lower-case utf-8 is not type 2.
        assertEquals(3, MiscUtil.encodingType("utf-8"));
        assertArrayEquals(new int[] {1, 2, 3}, MiscUtil.copyFirst(3));
        // copyFirst(3) gives 1 to 3, while 18 goes out of bounds.
        assertThrows(IndexOutOfBoundsException.class, () -> MiscUtil.copyFirst(18));
        assertEquals(31f, MiscUtil.mapRange(5, 2, 10, 1), 0f);
        HashMap<String, Integer> map = new HashMap<>();
        // Each int pairs with the key after it, 0 with k1 through 3 with k4, as the map below
        // shows.
        MiscUtil.putFourEntries(0, map, "k1", 1, "k2", 2, "k3", 3, "k4");
        assertEquals(Map.of("k1", 0, "k2", 1, "k3", 2, "k4", 3), map);
        // A zero count fails with a NullPointerException whose message names the parameter; a
        // nonzero count passes.
        NullPointerException e = assertThrows(NullPointerException.class, () -> MiscUtil.checkNonZero(0, "count"));
        assertTrue(e.getMessage().contains("count"));
        MiscUtil.checkNonZero(1, "count");
    }

    @Test
    public void compareAndSetLoopSwapsOnlyExpectedValue() throws Exception {
        Field field = Unsafe.class.getDeclaredField("theUnsafe");
        field.setAccessible(true);
        Unsafe unsafe = (Unsafe) field.get(null);
        long offset = unsafe.objectFieldOffset(MediaEventsTest.class.getField("slot"));
        Object old = slot;
        // The expected value is not the object slot holds, so the swap fails and slot keeps its
        // object; with the current object expected, the swap succeeds.
        assertFalse(MiscUtil.compareAndSetLoop(unsafe, this, offset, "other", "new"));
        assertSame(old, slot);
        assertTrue(MiscUtil.compareAndSetLoop(unsafe, this, offset, old, "new"));
        assertEquals("new", slot);
    }

    static class StringCallback extends BaseCallback<String> {
        @Override
        public String convertResponse(okhttp3.Response response) {
            return null;
        }

        @Override
        public void onSuccess(HttpResponse<String> response) {
        }
    }

    @Test
    public void entityTypeIsSuperclassTypeArgument() {
        assertEquals(String.class, new StringCallback().getEntityType());
        // TokenRefreshCallback gives its superclass no type argument, so the lookup fails with
        // IllegalArgumentException.
        IllegalArgumentException e = assertThrows(IllegalArgumentException.class, () -> new TokenRefreshCallback().getEntityType());
        assertTrue(e.getMessage().endsWith("isn't parameterized"));
    }
}
