package com.lorretec;

/** Parent of the listener interfaces. */
public interface Listener {
}
