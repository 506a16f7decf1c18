package com.syretra.yuanqijob;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The start: runs the app from its launcher intent against the API stand-in, prints what is on
 * screen and saves a screenshot. Options: -Dagree=true presses the consent dialog's agree.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppStart extends AppTest {

    @Test
    public void start() throws Exception {
        launch();
        await("consent dialog", () -> dialog() != null);
        if (Boolean.getBoolean("agree")) {
            click("同意");
            await("home tab", () -> screenText().contains("日结"));
        }
        settle(1500);
        System.out.println("[screen] " + top().getClass().getSimpleName() + ": " + screenText());
        View view = dialog() != null ? dialog().getWindow().getDecorView() : top().getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        new File("target").mkdirs();
        try (FileOutputStream out = new FileOutputStream("target/appstart.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("[screen] screenshot: target/appstart.png");
    }
}
