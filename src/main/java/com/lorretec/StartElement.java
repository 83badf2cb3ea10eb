package com.lorretec;

/** An element start event. */
public interface StartElement extends XmlEvent {
}
