/*
 * Launches the app's launcher activity under Robolectric with native graphics, lets background
 * work run, then prints the window's visible text and writes the drawn window to
 * target/screen.png.
 */
package com.quavalio.recruit;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

import static org.robolectric.Shadows.shadowOf;

/** The README's start: shows the launcher activity, prints its texts, saves target/screen.png. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppHost {
    @Test
    public void start() throws Exception {
        // Starts native graphics once: image threads starting them together hang.
        BitmapFactory.decodeFile("stubs/server/img/job.png");
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage("com.quavalio.recruit");
        // The class comes from the launch intent the manifest declares, so the test follows
        // whichever activity is the launcher.
        Class<? extends Activity> launcher = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        View root = Robolectric.buildActivity(launcher, intent).setup().get().getWindow().getDecorView();
        // Thirty rounds of 100 ms real sleep plus main looper idling give background downloads
        // about three seconds to post their results.
        for (int i = 0; i < 30; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        System.out.println(shadowOf(root).innerText());
        // setup() has laid out the decor view, so it has a size here; a zero width or height would
        // make createBitmap throw.
        Bitmap screen = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(screen));
        screen.compress(Bitmap.CompressFormat.PNG, 100, new FileOutputStream("target/screen.png"));
    }
}
