/*
 * Serves the venues of a JSON file with VenueServer on the port of Config.ROOT_URL, then builds
 * each launcher activity of the manifest with Robolectric and prints its screen. For each entry it
 * builds the activity and gives the background venue fetch time to fill the map. It then prints
 * the marker count and every visible non-empty text in the window. The server is stopped in a
 * finally block, so the port is released even when one entry fails.
 */
package lt.zalvanor.miceklaipeda;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;

import java.net.URI;
import java.nio.file.Paths;

import lt.zalvanor.miceklaipeda.Utils.Config;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import venueserver.VenueServer;

/**
 * The start: serves the venues of a data file (-Dvenues=...) with the stubs/ server, launches each
 * launcher entry of the manifest as the launcher does, and prints what its screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class LaunchExample {

    @Test
    public void launchEachLauncherEntry() throws Exception {
        // The file can be chosen with -Dvenues; when the property is unset, the path relative to
        // the working directory is used.
        String venues = System.getProperty("venues", "stubs/server/venues.json");
        // Taking the port from Config.ROOT_URL makes the app's own requests reach this server
        // without any change to the app.
        HttpServer server = VenueServer.start(Paths.get(venues), URI.create(Config.ROOT_URL).getPort());
        try {
            // The same MAIN/LAUNCHER query the home screen uses, limited to this app's package, so
            // only declared launcher entries are found.
            Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                    .setPackage(RuntimeEnvironment.getApplication().getPackageName());
            for (ResolveInfo entry : RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(main, 0)) {
                Intent launch = new Intent(main).setClassName(entry.activityInfo.packageName, entry.activityInfo.name);
                // setup() drives create, start and resume, so the activity has laid out its views
                // and started its fetch before the map is read.
                Activity activity = Robolectric.buildActivity(
                        Class.forName(entry.activityInfo.name).asSubclass(Activity.class), launch).setup().get();
                View map = activity.findViewById(R.id.map);
                // The venues arrive from the background; the map waits for them as a user would.
                for (int i = 0; i < 100 && map instanceof ViewGroup && ((ViewGroup) map).getChildCount() == 0; i++) {
                    Thread.sleep(50);
                    shadowOf(Looper.getMainLooper()).idle();
                }
                System.out.println("== " + entry.activityInfo.name);
                if (map instanceof ViewGroup) {
                    System.out.println("markers on the map: " + ((ViewGroup) map).getChildCount());
                }
                print(activity.getWindow().getDecorView());
            }
        } finally {
            // A delay of 0 closes the server at once.
            server.stop(0);
        }
    }

    /**
     * Walks the view tree depth first and prints each shown TextView with text, in layout order.
     */
    private static void print(View view) {
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
