/*
 * Collects unrelated static helpers: string and builder concatenation, zero checks that throw
 * NullPointerException, fixed code-to-name tables, slices of a shared code array and a
 * compare-and-swap retry loop. Its two shared instances also act as a track selection invalidation
 * listener that forwards to DownloadHelper and as a function turning a Clock into a
 * DefaultAnalyticsCollector. The class has no instance fields, so either instance behaves the
 * same.
 */
package com.lorretec;

import android.content.Context;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.media3.common.util.Clock;
import androidx.media3.exoplayer.Renderer;
import androidx.media3.exoplayer.analytics.DefaultAnalyticsCollector;
import androidx.media3.exoplayer.offline.DownloadHelper;
import androidx.media3.exoplayer.trackselection.TrackSelector;

import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;

import sun.misc.Unsafe;

public final class MiscUtil implements TrackSelector.InvalidationListener, ObjectFunction {
    public static final MiscUtil ALTERNATE_INSTANCE = new MiscUtil();
    public static final MiscUtil INSTANCE = new MiscUtil();

    public static int encodingType(String charsetName) {
        // Matching is exact and case-sensitive: "US-ASCII" gives 1, "UTF-8" or "UTF-16" gives 2,
        // and "utf-8" or "ISO-8859-1" gives 3.
        if (charsetName.equals("US-ASCII")) {
            return 1;
        }
        return charsetName.startsWith("UTF-") ? 2 : 3;
    }

    public static void checkNonZero(int value, String parameterName) {
        // Zero is the failing value; the message comes from NullCheckHelper, and the stack trace
        // is sanitized against that class before throwing.
        if (value == 0) {
            NullPointerException exception = new NullPointerException(NullCheckHelper.parameterNullMessage(parameterName));
            NullCheckHelper.sanitizeStackTrace(exception, NullCheckHelper.class.getName());
            throw exception;
        }
    }

    public static int decrementNonZero(int value) {
        if (value == 0) {
            // throw null raises NullPointerException, so 5 gives 4 and 0 throws.
            throw null;
        }
        return value - 1;
    }

    public static void checkNonZeroMessage(int value, String message) {
        if (value == 0) {
            throw new NullPointerException(message);
        }
    }

    public static boolean intEquals(int value, int other) {
        // Zero throws before comparing, even when other is also zero.
        if (value == 0) {
            throw null;
        }
        return value == other;
    }

    public static boolean compareAndSetLoop(Unsafe unsafe, Object target, long offset, Object expected, Object update) {
        if (unsafe.compareAndSwapObject(target, offset, expected, update)) {
            return true;
        }
        // After a failed swap it retries only while the field still holds expected by reference;
        // once another value is seen it returns false.
        while (unsafe.getObject(target, offset) == expected) {
            if (unsafe.compareAndSwapObject(target, offset, expected, update)) {
                return true;
            }
        }
        return false;
    }

    public static float mapRange(float value, float from, float scale, float offset) {
        // Example: mapRange(5, 2, 10, 1) = (5 - 2) * 10 + 1 = 31.
        return (value - from) * scale + offset;
    }

    public static StringBuilder newBuilder(String text) {
        return new StringBuilder().append(text);
    }

    public static int lengthPlus(String text, int extra) {
        // String.valueOf turns null into "null", so lengthPlus(null, 2) returns 6.
        return String.valueOf(text).length() + extra;
    }

    public static String concatFragment(String prefix, Fragment fragment, String suffix) {
        return prefix + fragment + suffix;
    }

    public static StringBuilder newBuilderOf3(String first, String second, String third) {
        return new StringBuilder().append(first).append(second).append(third);
    }

    public static int hashMix(String text, int addend, int multiplier) {
        // The int arithmetic wraps on overflow, so the result may be negative.
        return (text.hashCode() + addend) * multiplier;
    }

    public static NamedNode putAndWrap(Hashtable hashtable, String key, NamedNode node, String name, NamedNode parent) {
        // Stores node, but returns a new NamedNode built from name and parent, not the stored one.
        hashtable.put(key, node);
        return new NamedNode(name, parent);
    }

    public static void setTextColorRes(Context context, int colorRes, TextView textView) {
        textView.setTextColor(context.getResources().getColor(colorRes));
    }

    public static String appendAll(StringBuilder sb, String first, String second, String third) {
        sb.append(first);
        sb.append(second);
        sb.append(third);
        // Returns everything in the builder, including text it held before the call.
        return sb.toString();
    }

    public static StringBuffer newBuffer(String text) {
        return new StringBuffer().append(text);
    }

    public static String dispatchTypeName(int type) {
        if (type == 1) {
            return "FORWARD";
        }
        if (type == 2) {
            return "INCLUDE";
        }
        if (type == 3) {
            return "REQUEST";
        }
        if (type == 4) {
            return "ASYNC";
        }
        if (type == 5) {
            return "ERROR";
        }
        // Only 1 to 5 have names; any other value throws NullPointerException.
        throw null;
    }

    public static void putFourEntries(int value0, HashMap map, String key1, int value1, String key2, int value2, String key3, int value3, String key4) {
        // Each value pairs with the key after it: value0 goes under key1 and value3 under key4,
        // with the ints boxed to Integer.
        map.put(key1, value0);
        map.put(key2, value1);
        map.put(key3, value2);
        map.put(key4, value3);
    }

    public static void appendTriple(StringBuilder sb, String first, char separator, String second) {
        sb.append(first);
        sb.append(separator);
        sb.append(second);
    }

    public static String barcodeFormatName(int format) {
        if (format == 1) {
            return "AZTEC";
        }
        if (format == 2) {
            return "CODABAR";
        }
        if (format == 3) {
            return "CODE_39";
        }
        if (format == 4) {
            return "CODE_93";
        }
        if (format == 5) {
            return "CODE_128";
        }
        if (format == 6) {
            return "DATA_MATRIX";
        }
        if (format == 7) {
            return "EAN_8";
        }
        if (format == 8) {
            return "EAN_13";
        }
        if (format == 9) {
            return "ITF";
        }
        if (format == 10) {
            return "MAXICODE";
        }
        if (format == 11) {
            return "PDF_417";
        }
        if (format == 12) {
            return "QR_CODE";
        }
        if (format == 13) {
            return "RSS_14";
        }
        if (format == 14) {
            return "RSS_EXPANDED";
        }
        if (format == 15) {
            return "UPC_A";
        }
        if (format == 16) {
            return "UPC_E";
        }
        // Codes outside 1 to 17 return the four-letter string "null", not a null reference.
        return format == 17 ? "UPC_EAN_EXTENSION" : "null";
    }

    public static void appendThree(StringBuilder sb, String first, String second, String third) {
        sb.append(first);
        sb.append(second);
        sb.append(third);
    }

    public static String concat3(String first, String second, String third) {
        return first + second + third;
    }

    public static String concat2(String first, String second) {
        return first + second;
    }

    public static String concat3WithCapacity(int capacity, String first, String second, String third) {
        // The capacity only presizes the builder; the text returned is the same for any
        // non-negative capacity.
        return new StringBuilder(capacity).append(first).append(second).append(third).toString();
    }

    public static StringBuilder appendThenNew(StringBuilder sb, String appended, String start) {
        sb.append(appended);
        // The caller's builder gets appended to, but a different, fresh builder holding start is
        // returned.
        return new StringBuilder().append(start);
    }

    public static StringPair addAndWrap(List list, StringPair pair, String first, String second) {
        // pair goes into the list; the returned pair is a new one made from first and second.
        list.add(pair);
        return new StringPair(first, second);
    }

    /**
     * Holds the codes 1 to 17 in order, the same range that barcodeFormatName names.
     */
    public static final int[] FORMAT_CODES = {1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15, 16, 17};

    public static int[] copyFirst(int n) {
        int[] result = new int[n];
        // Returns a new array each call: copyFirst(3) gives {1, 2, 3}; n above 17 throws
        // IndexOutOfBoundsException and negative n throws NegativeArraySizeException.
        System.arraycopy(FORMAT_CODES, 0, result, 0, n);
        return result;
    }

    public static int[] firstThreeIds() { return copyFirst(3); }
    public static int[] firstFourIds() { return copyFirst(4); }
    public static int[] firstFiveIds() { return copyFirst(5); }

    /**
     * Same contents as the methods above; each call returns its own copy.
     */
    public static int[] firstThreeIdsAlt() { return copyFirst(3); }
    public static int[] firstFiveIdsAlt() { return copyFirst(5); }
    public static int[] firstFourIdsCopy() { return copyFirst(4); }

    @Override // androidx.media3.exoplayer.trackselection.TrackSelector.InvalidationListener
    public void onTrackSelectionsInvalidated() {
        DownloadHelper.onTrackSelectionsInvalidated();
    }

    @Override
    public void onRendererCapabilitiesChanged(Renderer renderer) {
        // Hands itself to InvalidationListenerDefaults along with the renderer.
        InvalidationListenerDefaults.onRendererCapabilitiesChanged(this, renderer);
    }

    @Override
    public Object apply(Object obj) {
        // The argument must be a Clock; anything else fails the cast with ClassCastException.
        return new DefaultAnalyticsCollector((Clock) obj);
    }
}
