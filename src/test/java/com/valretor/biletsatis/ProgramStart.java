/*
 * Starts the app on the JVM under Robolectric with native graphics and saves a PNG of its first
 * screen. Both local servers are started first, so the booking.url, insider.url and images.url
 * system properties are set before the activity is built. The activity is then created and
 * resumed, its decor view is drawn into a bitmap, and the bitmap is written to a file.
 */
package com.valretor.biletsatis;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.valretor.biletsatis.testing.Device;
import com.valretor.biletsatis.view.main.HomeMainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The program's start on its host (README): the booking and SDK stand-ins, then ValreTorApplication and
 * HomeMainActivity under Robolectric, with a picture of the screen in target/home-main.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ProgramStart {

    @Test
    public void start() throws Exception {
        // Must run before buildActivity: each server starts on a free port (port 0), and its base
        // URL is put in a system property.
        Device.bookingServer();
        Device.insiderServer();
        HomeMainActivity activity = Robolectric.buildActivity(HomeMainActivity.class).setup().get();
        View screen = activity.getWindow().getDecorView();
        // After setup() the decor view has its laid-out size. A zero width or height would make
        // createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        File file = new File("target/home-main.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality argument of 100 has no effect. The write fails if
            // the target directory is missing.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screen of " + activity.getClass().getSimpleName() + " written to " + file.getAbsolutePath());
    }
}
