package support;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.FileOutputStream;

/**
 * The start command, not one of the tests (surefire's default includes skip it):
 * mvn -q test -Dtest=RunApp -Dconfig=home   (a name under src/test/resources/config/, a file, or "error").
 * Prints every screen the app reaches and saves the last one to target/last-screen.png.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RunApp extends AppTest {

    @Test
    public void run() throws Exception {
        try {
            launch(System.getProperty("config", "home"), System.out);
        } catch (Throwable t) {
            System.out.println("the app stopped:");
            t.printStackTrace(System.out);
        }
        if (current == null) {
            return;
        }
        View root = current.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        root.draw(canvas);
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            View window = dialog.getWindow().getDecorView();
            canvas.translate((root.getWidth() - window.getWidth()) / 2f, (root.getHeight() - window.getHeight()) / 2f);
            window.draw(canvas);
        }
        try (FileOutputStream out = new FileOutputStream("target/last-screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("last screen: target/last-screen.png");
    }
}
