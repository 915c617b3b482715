package com.norvirel.fqchildren;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

/**
 * The start command (README): launches the app from its launcher under Robolectric with the backend stand-in,
 * lets it run until MainActivity's first tab has loaded, then prints the foreground activity and its texts and
 * writes a screenshot to target/start.png. Not a test: surefire runs it only when named with -Dtest=AppRun.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppRun {
    @Test
    public void start() throws Exception {
        AppHost.launch();
        final Activity main = AppHost.next();
        AppHost.await(new AppHost.Condition() {
            @Override
            public boolean holds() {
                return AppHost.texts(main.getWindow().getDecorView()).size() > 10;
            }
        }, 15000);
        AppHost.await(new AppHost.Condition() {
            @Override
            public boolean holds() {
                return false;
            }
        }, 1500);
        View root = main.getWindow().getDecorView();
        System.out.println("FOREGROUND: " + main.getClass().getName());
        for (String text : AppHost.texts(root)) {
            System.out.println("TEXT: " + text);
        }
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/start.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("SCREENSHOT: target/start.png");
    }
}
