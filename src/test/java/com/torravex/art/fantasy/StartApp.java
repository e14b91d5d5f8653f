/*
 * Starts the app once for the picture: the server is started for the class before the single test
 * method runs. The method drains the main looper, sets the launcher activity up to resumed, and
 * lays out its window decor view at a fixed pixel size. It then draws that view into an ARGB
 * bitmap and writes the bitmap out as a PNG.
 */
package com.torravex.art.fantasy;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import com.torravex.art.fantasy.ui.MainActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import standin.StandInServer;

/**
 * The start command (README): runs the app from its manifest under Robolectric, with the stand-in server running
 * (ArtFantasyApplication, then the launcher MainActivity), and saves the screen as target/start-screen.png.
 * Not a test: run it with  mvn test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {
    /**
     * Runs once before start(), so the activity set up there already finds the server listening
     * and the settings pointed at it.
     */
    @BeforeClass
    public static void startStandInServer() throws Exception {
        System.out.println("Stand-in server at " + StandInServer.start(StandInServer.DEFAULT_PORT));
        StandInServer.pointSettingsHere();
    }

    @Test
    public void start() throws Exception {
        // Drains work that was posted while the application was created, before the activity is
        // built on top of it.
        shadowOf(Looper.getMainLooper()).idle();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Lets work posted by the activity during setup run before anything is measured.
        shadowOf(Looper.getMainLooper()).idle();
        View screen = activity.getWindow().getDecorView();
        // The pixel size follows the qualifiers: at xhdpi the density is 2, so 360 dp by 640 dp
        // becomes 720 by 1280 px.
        screen.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        screen.layout(0, 0, 720, 1280);
        // A second idle, measure and layout pass re-sizes any view changed by work posted during
        // the first pass, so the drawing shows the settled screen.
        shadowOf(Looper.getMainLooper()).idle();
        screen.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        screen.layout(0, 0, 720, 1280);
        Bitmap bitmap = Bitmap.createBitmap(720, 1280, Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        File png = new File("target/start-screen.png");
        // mkdirs creates target/ when it is missing; its boolean result is ignored, so an existing
        // folder is fine.
        png.getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(png)) {
            // For PNG the quality argument is ignored because the format is lossless.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("App started; screen saved to " + png.getAbsolutePath());
    }
}
