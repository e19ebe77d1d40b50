// Stand-in for the Facebook SDK's device-login request helper; nothing here advertises a device login.
package devicerequests;

public final class DeviceRequests {
    public static void cleanUp(String userCode) {
    }
}
