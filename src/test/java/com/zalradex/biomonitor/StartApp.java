/*
 * Boots the application under Robolectric through the launcher entry in its manifest instead of
 * naming an activity directly, then prints the visible on-screen text and renders the whole window
 * into a PNG. start() grants the permissions and enables Bluetooth before building the activity,
 * so anything the activity checks while it is created already sees them. It then idles the main
 * looper before reading the screen. printTexts walks the decor view tree recursively and prints
 * only from visible branches.
 */
package com.zalradex.biomonitor;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zalradex.biomonitor.ui.MainActivity;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * The README's start command (not a test): starts the app in Robolectric the way Android does,
 * through the manifest's application and launcher activity, with its permissions granted and
 * Bluetooth on, then prints the texts on screen and writes target/start/menu.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        App app = (App) RuntimeEnvironment.getApplication();
        // requiredPermissions() gives a collection, which is turned into an array for the varargs
        // grantPermissions call.
        shadowOf(app).grantPermissions(MainActivity.requiredPermissions().toArray(new String[0]));
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        // getLaunchIntentForPackage returns null when the manifest declares no launcher activity,
        // and the next line would then throw a NullPointerException.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // asSubclass throws ClassCastException if the launcher class is not an Activity.
        Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();
        // Runs tasks already posted to the main thread, so views added by posted work exist before
        // the texts are read.
        shadowOf(Looper.getMainLooper()).idle();

        View root = activity.getWindow().getDecorView();
        System.out.println("[start] " + app.getClass().getName() + " / " + activity.getClass().getName());
        printTexts(root);
        DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
        // Measures and lays out at exactly the display's pixel size so the view and the bitmap
        // match; a 320x470 display gives a 320x470 bitmap.
        root.measure(View.MeasureSpec.makeMeasureSpec(metrics.widthPixels, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(metrics.heightPixels, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, metrics.widthPixels, metrics.heightPixels);
        Bitmap bitmap = Bitmap.createBitmap(metrics.widthPixels, metrics.heightPixels, Bitmap.Config.ARGB_8888);
        // With the class's native graphics mode, drawing into this canvas produces real pixels for
        // the PNG.
        root.draw(new Canvas(bitmap));
        File png = new File("target/start/menu.png");
        // The result of mkdirs is ignored; if the folder cannot be made, the FileOutputStream
        // constructor throws instead.
        png.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(png)) {
            // PNG is lossless, so the quality value 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("[start] screenshot " + png.getAbsolutePath());
    }

    private static void printTexts(View view) {
        // Invisible and gone views are skipped together with their whole subtree.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Empty texts are skipped; buttons extend TextView, so their labels print too.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("[start]   " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            // Depth-first, in child order, so texts print roughly top to bottom as laid out.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
