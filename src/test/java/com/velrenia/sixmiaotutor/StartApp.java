/*
 * Builds SplashActivity under Robolectric, waits for the activity it starts, then builds that
 * activity from the same intent. If the mobile system property is set, it logs in as that mobile
 * first. After a fixed pause it prints the screen's class name and texts, then draws its decor
 * view into a bitmap and saves it as a PNG.
 */
package com.velrenia.sixmiaotutor;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.velrenia.sixmiaotutor.ui.activity.SplashActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

import static org.robolectric.Shadows.shadowOf;

/**
 * The README's start: the stand-in server, then SplashActivity as Android starts it, following it
 * to the screen it opens. Prints that screen's texts and writes target/start.png.
 * -Dmobile=13800000001 starts as that seed tutor, logged in.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp extends AppTest {

    @Test
    public void start() throws Exception {
        // An empty default skips the login step, so the splash sees a logged-out app.
        String mobile = System.getProperty("mobile", "");
        if (!mobile.isEmpty()) {
            loggedIn(mobile);
        }
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        android.content.Intent[] intent = new android.content.Intent[1];
        // The one-slot array lets the lambda keep the intent it found; polling ends once the
        // splash has started any activity.
        waitFor(() -> (intent[0] = shadowOf(splash).getNextStartedActivity()) != null);
        @SuppressWarnings("unchecked")
        Class<? extends Activity> screen = (Class<? extends Activity>) Class.forName(intent[0].getComponent().getClassName());
        Activity activity = Robolectric.buildActivity(screen, intent[0]).setup().get();
        // Fifty passes of waitFor on a condition that is already met, each followed by a 20 ms
        // sleep, give the new screen at least 50 × 20 = 1000 ms before it is read.
        for (int i = 0; i < 50; i++) {
            waitFor(() -> true);
            Thread.sleep(20);
        }
        View root = activity.getWindow().getDecorView();
        System.out.println("Screen: " + screen.getSimpleName());
        System.out.print(texts(root));
        // The bitmap takes the decor view's laid-out size, which follows the screen size set by
        // the qualifiers.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/start.png")) {
            // PNG is lossless, so the quality value 100 has no effect here.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Picture: target/start.png");
    }
}
