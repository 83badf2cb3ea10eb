package com.lorretec;

/** A character data event. */
public interface Characters extends XmlEvent {
}
