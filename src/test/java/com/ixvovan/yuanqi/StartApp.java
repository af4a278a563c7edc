/*
 * Launches the app as a launcher would. It takes the launch intent from the package manager, sets
 * up that activity, and then creates and starts each service that was requested, in request order.
 * It then runs the main looper ahead one second before reading the screen. The visible view tree
 * is printed with its texts, and the decor view is drawn into a PNG.
 */
package com.ixvovan.yuanqi;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.FileOutputStream;
import java.util.concurrent.TimeUnit;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app in its host, Robolectric, as a device would: the launcher activity from the
 * manifest, then the services it asks for. Prints what the screen shows and saves a picture of it
 * to target/screen.png. Not a test (it asserts nothing): run it with `mvn -B test -Dtest=StartApp`.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The activity comes from the manifest's MAIN/LAUNCHER entry, so a change of launcher in
        // the manifest is followed without editing this code.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        // setup() runs create, start, postCreate, resume and visible, so any startService call
        // made in onCreate is already recorded when the loop below reads it.
        Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();
        // Each call takes the next recorded intent off the list, so the loop ends after the last
        // one; a service that starts another one during its start command is picked up as well.
        for (Intent service; (service = shadowOf(app).getNextStartedService()) != null; ) {
            Class<?> serviceClass = Class.forName(service.getComponent().getClassName());
            // Robolectric only records startService, so the service is created and given its start
            // command here; flags 0 and start id 1 are what onStartCommand receives.
            Robolectric.buildService(serviceClass.asSubclass(android.app.Service.class), service).create().startCommand(0, 1);
            System.out.println("started service " + serviceClass.getName());
        }
        // Runs the main-looper tasks due within the next second, such as delayed posts from the
        // services, before the screen is read.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        View root = activity.getWindow().getDecorView();
        System.out.println("screen of " + activity.getClass().getName() + ":");
        print(root, "  ");
        // createBitmap rejects a zero width or height, so this relies on the decor view having
        // been laid out during setup.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            // PNG is lossless, so the quality value of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("saved target/screen.png");
    }

    private static void print(View view, String indent) {
        // A view that is not VISIBLE is skipped along with its whole subtree.
        if (view.getVisibility() != View.VISIBLE) return;
        String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
        System.out.println(indent + view.getClass().getSimpleName() + text);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) print(group.getChildAt(i), indent + "  ");
        }
    }
}
