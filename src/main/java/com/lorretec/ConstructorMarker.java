package com.lorretec;

/** Marks a synthetic constructor; never instantiated. */
public final class ConstructorMarker {
}
