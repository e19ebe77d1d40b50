// Stand-in for the Facebook SDK's crash shield: a class that threw once is disabled.
package guard;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public class CrashGuard {
    private static final Set<Class> disabled = Collections.synchronizedSet(new HashSet<>());

    public static boolean isDisabled(Class klass) {
        return disabled.contains(klass);
    }

    public static void handle(Throwable t, Class klass) {
        disabled.add(klass);
    }
}
