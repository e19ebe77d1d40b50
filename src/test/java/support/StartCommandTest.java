package support;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.dalnetra.xxvivideoplayer.allformat.GenderSelectionActivity;
import com.dalnetra.xxvivideoplayer.allformat.HomeAppActivity;
import com.dalnetra.xxvivideoplayer.allformat.SplashScreenActivity;

import org.junit.Test;

import java.io.OutputStream;
import java.io.PrintStream;

public class StartCommandTest extends AppTest {
    private final PrintStream quiet = new PrintStream(OutputStream.nullOutputStream());

    @Test
    public void everyIntroScreenOffReachesHome() throws Exception {
        assertEquals(HomeAppActivity.class, launch("home", quiet).getClass());
    }

    @Test
    public void genderScreenOnReachesGender() throws Exception {
        assertEquals(GenderSelectionActivity.class, launch("gender", quiet).getClass());
    }

    @Test
    public void configErrorStillLeavesTheSplash() throws Exception {
        assertNotNull(launch("error", quiet));
        assertEquals(false, current instanceof SplashScreenActivity);
    }
}
