/*
 * Runs the app from its launcher intent against the local CentralServer and writes the visible
 * texts of every main-screen tab to a text file. It then draws the first tab's window into a PNG
 * screenshot. The native graphics mode makes drawing the window produce real pixels.
 */
package br.org.fenmetor.eventos;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.v4.view.ViewPager;
import android.view.View;

import java.io.FileOutputStream;
import java.io.PrintWriter;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start (tools/start, left out of the test run): the app from its launcher intent against the
 * central service stand-in; writes what each tab shows to target/app-start.txt and a screenshot
 * to target/screenshot.png.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart extends AppTestBase {

    @Test
    public void start() throws Exception {
        // The text writer and the PNG stream are opened in try-with-resources, so both files are
        // closed even when a step fails.
        try (PrintWriter out = new PrintWriter("target/app-start.txt", "UTF-8")) {
            out.println("central service stand-in at " + server.url());
            MainActivity activity = startApp();
            ViewPager pager = activity.findViewById(R.id.pager);
            // The loop follows the adapter's count, so every tab the pager has is written,
            // whatever their number.
            for (int i = 0; i < pager.getAdapter().getCount(); i++) {
                // Each tab is selected and idled so that its fragment exists and is laid out
                // before tab() reads its texts.
                pager.setCurrentItem(i);
                idle();
                out.println("== tab " + i + ": " + pager.getAdapter().getPageTitle(i));
                for (String text : texts(tab(activity, i))) {
                    out.println(text);
                }
            }

            // Returning to the first tab makes the screenshot show the upcoming events.
            pager.setCurrentItem(0);
            idle();
            View screen = activity.getWindow().getDecorView();
            // The bitmap takes the laid-out size of the decor view; a zero width or height would
            // make createBitmap throw.
            Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
            screen.draw(new Canvas(bitmap));
            try (FileOutputStream png = new FileOutputStream("target/screenshot.png")) {
                // The quality value is ignored for PNG, which is lossless.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, png);
            }
            out.println("screenshot: target/screenshot.png");
        } finally {
            // Stopping the shared static server in finally ends it even after a failure. A later
            // test in the same JVM would find it stopped, because startServer creates a server
            // only when the field is null.
            server.stop();
        }
    }
}
