/*
 * Each activity is resolved through the package manager from an intent, as Android would, and then
 * built and run through Robolectric. The share path follows the activities that the share starts,
 * one after another, until one is a chooser. Meanwhile the started service runs, and the path
 * prints the chooser's title, the shared text and the latest toast. It then polls until the
 * service stops itself.
 */
package com.mirotra.share;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowToast;

/**
 * Starts the app in its host, Robolectric, as Android would; it is the app's start, not a test.
 * Without the system property "share" it opens the launcher activity and saves a screenshot of
 * it under target/; with it, it shares that text with the app and prints what the share ends with.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "h1000dp")
public class AppStart {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void start() throws Exception {
        final String text = System.getProperty("share");
        if (text == null) {
            showLauncher();
        } else {
            share(text);
        }
    }

    private void showLauncher() throws Exception {
        // Resolving from a launcher intent, as the home screen would, keeps the class name of the
        // activity out of this code.
        final Activity activity = startActivity(new Intent(Intent.ACTION_MAIN)
                .addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(app.getPackageName()));
        // Running pending main-thread work gives the decor view its size before drawing. A width
        // or height of 0 would make createBitmap throw.
        shadowOf(Looper.getMainLooper()).idle();
        final View window = activity.getWindow().getDecorView();
        final Bitmap bitmap = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
        window.draw(new Canvas(bitmap));
        // The path is relative to the working directory, and FileOutputStream throws if target/
        // does not exist.
        final File png = new File("target/launcher.png").getAbsoluteFile();
        try (OutputStream out = new FileOutputStream(png)) {
            // PNG is lossless, so Android ignores the quality value 100 for it.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: " + png);
    }

    private void share(String text) throws Exception {
        startActivity(new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text));
        final ShadowApplication shadowApp = shadowOf(app);
        // The share starts a service; an IntentService works on a thread of its own.
        final Intent serviceIntent = shadowApp.getNextStartedService();
        // Builds the service class resolved for the intent, then runs onCreate and onStartCommand
        // with flags 0 and startId 1, as on a first start.
        final Service service = Robolectric.buildService(
                componentClass(app.getPackageManager().resolveService(serviceIntent, 0)), serviceIntent)
                .create().startCommand(0, 1).get();
        Intent started;
        // Each non-chooser activity that gets started is run in turn, and it may start the next
        // one. The chooser is left unstarted and kept in started for printing.
        while ((started = shadowApp.getNextStartedActivity()) != null
                && !Intent.ACTION_CHOOSER.equals(started.getAction())) {
            startActivity(started);
        }
        // Lets the started activities finish their posted work before the results are read.
        shadowOf(Looper.getMainLooper()).idle();
        // started is null when the loop ran out without reaching a chooser; then only a toast, if
        // any, is printed.
        if (started != null) {
            final Intent shared = started.getParcelableExtra(Intent.EXTRA_INTENT);
            System.out.println("Chooser: " + started.getCharSequenceExtra(Intent.EXTRA_TITLE));
            System.out.println("Shared text: " + shared.getStringExtra(Intent.EXTRA_TEXT));
        }
        if (ShadowToast.shownToastCount() > 0) {
            System.out.println("Toast: " + ShadowToast.getTextOfLatestToast());
        }
        System.out.println("Waiting for the service to finish...");
        // The service works on a thread of its own, so this polls every 100 ms with no time limit
        // until the service stops itself.
        while (!shadowOf(service).isStoppedBySelf()) {
            Thread.sleep(100);
        }
    }

    private Activity startActivity(Intent intent) {
        final ResolveInfo info = app.getPackageManager().resolveActivity(intent, 0);
        // setup takes the activity through create, start, resume and visible before returning it.
        return Robolectric.buildActivity(componentClass(info), intent).setup().get();
    }

    @SuppressWarnings("unchecked")
    private static <T> Class<T> componentClass(ResolveInfo info) {
        // A resolved activity carries activityInfo and a resolved service carries serviceInfo.
        // Either name is a class name for Class.forName.
        final String name = info.activityInfo != null ? info.activityInfo.name : info.serviceInfo.name;
        try {
            // The cast is unchecked because the class is only known by name at run time.
            return (Class<T>) Class.forName(name);
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }
}
