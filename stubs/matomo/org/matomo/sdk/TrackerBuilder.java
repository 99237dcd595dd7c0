// Stand-in for the Matomo SDK (org.matomo.sdk): the tracker builder; nothing is sent.
package org.matomo.sdk;
public class TrackerBuilder { public static TrackerBuilder createDefault(String url, int siteId) { return new TrackerBuilder(); } public Tracker build(Matomo m) { return new Tracker(); } }
