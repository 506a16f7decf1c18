/*
 * Boots the app once and optionally taps through the consent dialog to the home tabs. It then
 * prints the top activity with its texts and writes a PNG of the screen, with any showing dialog
 * drawn on top. The PNG is composed by hand because the activity and the dialog are separate
 * windows.
 */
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
        // Boolean.getBoolean reads the system property agree, and only "true" (ignoring case)
        // takes the agree path.
        if (Boolean.getBoolean("agree")) {
            agreeToHome();
        } else {
            launch();
            await("consent dialog", () -> dialog() != null);
        }
        // Lets late network answers and posted work land before the capture.
        settle(1500);
        System.out.println("[screen] " + top().getClass().getSimpleName() + ": " + screenText());
        View view = top().getWindow().getDecorView();
        // At the w360dp-h640dp-xhdpi qualifiers, the decor view is about 720 by 1280 px.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        view.draw(canvas);
        if (dialog() != null) {
            View dialogView = dialog().getWindow().getDecorView();
            // Dims the activity with semi-transparent black before the dialog is drawn over it.
            canvas.drawColor(0x99000000);
            // Centres the dialog: a 600 by 400 px dialog on a 720 by 1280 screen is shifted by
            // (60, 440).
            canvas.translate((view.getWidth() - dialogView.getWidth()) / 2f, (view.getHeight() - dialogView.getHeight()) / 2f);
            dialogView.draw(canvas);
        }
        new File("target").mkdirs();
        try (FileOutputStream out = new FileOutputStream("target/appstart.png")) {
            // PNG is lossless, so the quality of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("[screen] screenshot: target/appstart.png");
    }
}
