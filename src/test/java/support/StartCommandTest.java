/*
 * Runs the start command's launch path with the home config and its output discarded, and checks
 * that the screen it settles on is HomeAppActivity.
 */
package support;

import static org.junit.Assert.assertEquals;

import com.dalnetra.xxvivideoplayer.allformat.HomeAppActivity;

import org.junit.Test;

import java.io.OutputStream;
import java.io.PrintStream;

public class StartCommandTest extends AppTest {
    private final PrintStream quiet = new PrintStream(OutputStream.nullOutputStream());

    @Test
    public void everyIntroScreenOffReachesHome() throws Exception {
        assertEquals(HomeAppActivity.class, launch("home", quiet).getClass());
    }
}
