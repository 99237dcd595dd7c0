package com.valderel.android.event;

/**
 * Posted on the event bus. type "1": the session expired, "2": the account logged in elsewhere,
 * "3": the server asks for the firewall check; the message screens use "4" to "6" to ask for a
 * refresh.
 */
public class OutLoginEvent {
    public String type;

    public OutLoginEvent(String type) {
        this.type = type;
    }
}
