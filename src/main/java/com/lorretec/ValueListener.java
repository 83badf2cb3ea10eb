/*
 * Adds one no-argument callback, notifyChanged, to Listener.
 */
package com.lorretec;

public interface ValueListener extends Listener {
    void notifyChanged();
}
