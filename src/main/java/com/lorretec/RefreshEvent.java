/*
 * Event object carrying only an integer type, posted through EventDispatcher to handlers.
 */
package com.lorretec;

public class RefreshEvent {
    public final int type;

    public RefreshEvent(int type) {
        this.type = type;
    }
}
