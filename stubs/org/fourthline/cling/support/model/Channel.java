package org.fourthline.cling.support.model;

/** Stand-in for the UPnP stack org.fourthline.cling, which no registry here serves and which hosts this renderer: only the members this project uses. */
public enum Channel {
    /**
     * Cling lists more channels.
     */
    Master
}
