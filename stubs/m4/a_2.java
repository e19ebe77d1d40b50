// Stand-in for the Facebook SDK's CrashShieldHandler (R8 name): nothing is ever shielded.
package m4;

public final class a_2 {
    public static boolean b(Object o) {
        return false;
    }

    public static void a(Throwable t, Object o) {
    }
}
