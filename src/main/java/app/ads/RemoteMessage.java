package app.ads;

/**
 * Package name of the app the remote message dialog promotes; read when its OK button is pressed.
 */
public class RemoteMessage {
    public static String pkg = "";
}
