// Stand-in for Matomo (org.matomo.sdk): a tracker that sends nothing.
package org.matomo.sdk;

public class Tracker {
    public Tracker setUserId(String userId) {
        return this;
    }
}
