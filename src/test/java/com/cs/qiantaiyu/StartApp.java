/*
 * Grants the four permissions on the application shadow before the splash screen is built, so its
 * checks find them granted. It then advances the main looper by 2000 ms and checks that the next
 * started activity is MainActivity. MainActivity is built from that same intent, its texts are
 * printed, and its decor view is drawn into a 1080×1920 bitmap saved as PNG.
 */
package com.cs.qiantaiyu;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.SystemClock;
import android.view.View;

import com.cs.qiantaiyu.activity.MainActivity;
import com.cs.qiantaiyu.activity.SplashActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.time.Duration;

/**
 * The start: SplashActivity with its permissions granted, its 2 s delay passed, then MainActivity shown.
 * Prints the texts on screen and writes target/screen-main.png. Run: mvn test -Dtest=StartApp
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp extends AppTestBase {

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.CALL_PHONE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Runs every task posted with a delay of up to 2000 ms, including the splash screen's
        // timed start.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        android.content.Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());

        // Building from the splash screen's intent keeps any extras it set.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, next).setup();
        View root = controller.get().getWindow().getDecorView();
        waitUntil(() -> true);
        System.out.println("MainActivity shows:\n" + texts(root));
        // Measures and lays out the decor view at exactly 1080×1920 before drawing, so the whole
        // screen fits the bitmap.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        Bitmap bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The relative path resolves against the working directory, so the target directory must
        // exist or the stream throws; PNG is lossless and ignores the quality value.
        try (FileOutputStream out = new FileOutputStream("target/screen-main.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
