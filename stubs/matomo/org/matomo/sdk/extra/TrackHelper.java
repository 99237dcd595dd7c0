// Stand-in for Matomo (org.matomo.sdk): builds screen views; with(tracker) succeeds and nothing is sent.
package org.matomo.sdk.extra;

import org.matomo.sdk.Tracker;

public class TrackHelper {
    public static TrackHelper track() {
        return new TrackHelper();
    }

    public Screen screen(String path) {
        return new Screen();
    }

    public static class Screen {
        public Screen title(String title) {
            return this;
        }

        public void with(Tracker tracker) {
        }
    }
    public Event event(String category, String action) { return new Event(); }
    public static class Event {
        public Event name(String name) { return this; }
        /**
         * Drops the event. Matomo's tracker queues it for dispatch.
         */
        public void with(Tracker tracker) {}
    }
}
