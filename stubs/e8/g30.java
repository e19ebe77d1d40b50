// Stand-in for Google Mobile Ads' executors (R8 name): both run the task at once.
package e8;

import java.util.concurrent.Executor;

public class g30 {
    public static final Executor a = Runnable::run;
    public static final Executor b = Runnable::run;
}
