// Stand-in for Udesk (cn.udesk): no customer-service session exists, so logging out has nothing to do.
package cn.udesk;

public class UdeskSDKManager {
    private static final UdeskSDKManager INSTANCE = new UdeskSDKManager();

    public static UdeskSDKManager getInstance() {
        return INSTANCE;
    }

    public void logoutUdesk() {
    }
}
