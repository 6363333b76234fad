/*
 * Checks the two link screens under Robolectric. It inspects the intents they start, read from the
 * activity shadow's started-intent queue, and whether they finish. launcherIntent resolves an
 * activity exactly as the launcher would and is shared with MapsActivityTest. startedUrls drains
 * every started intent, asserts each is a VIEW intent, and returns their data strings in start
 * order.
 */
package lt.zalvanor.miceklaipeda.Activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Typeface;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import lt.zalvanor.miceklaipeda.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class InfoLinksActivityTest {

    /** The manifest's MAIN/LAUNCHER intent for the given entry, as the launcher resolves it. */
    static Intent launcherIntent(Class<?> entry) {
        // Fails with an AssertionError when the class is not declared as a MAIN/LAUNCHER activity
        // of this package, so launching a screen proves its manifest entry too.
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        for (ResolveInfo info : RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(main, 0)) {
            if (info.activityInfo.name.equals(entry.getName())) {
                return main.setClassName(info.activityInfo.packageName, info.activityInfo.name);
            }
        }
        throw new AssertionError(entry.getName() + " is no launcher entry");
    }

    private static List<String> startedUrls(Activity activity) {
        List<String> urls = new ArrayList<>();
        // The shadow hands back the latest started intent first; inserting each at index 0 turns
        // the drained list back into start order. The drain also leaves the queue empty.
        for (Intent intent; (intent = shadowOf(activity).getNextStartedActivity()) != null; ) {
            assertEquals(Intent.ACTION_VIEW, intent.getAction());
            urls.add(0, intent.getDataString());
        }
        return urls;
    }

    @Test
    public void linksOpenTransportPopupAndUrls() {
        InfoLinksActivity activity = Robolectric.buildActivity(InfoLinksActivity_.class, launcherIntent(InfoLinksActivity_.class)).setup().get();
        // A non-default typeface shows that the screen applied its own font to the link texts.
        assertNotEquals(Typeface.DEFAULT, ((TextView) activity.findViewById(R.id.link7TextView)).getTypeface());

        activity.findViewById(R.id.link1Layout).performClick();
        // The first link opens the transport popup and is consumed here, so the loop below sees
        // only URL intents.
        assertEquals(TransportPopUpActivity_.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        int[] links = {R.id.link2Layout, R.id.link3Layout, R.id.link4Layout, R.id.link5Layout, R.id.link6Layout, R.id.link7Layout};
        int[] urls = {R.string.link_url_1, R.string.link_url_2, R.string.link_url_3, R.string.link_url_4, R.string.link_url_5, R.string.link_url_6};
        List<String> expected = new ArrayList<>();
        // The layout ids run from link2 while the URL strings run from link_url_1, so link2 pairs
        // with url 1 and link7 with url 6.
        for (int i = 0; i < links.length; i++) {
            activity.findViewById(links[i]).performClick();
            expected.add(activity.getString(urls[i]));
        }
        assertEquals(expected, startedUrls(activity));
    }

    @Test
    public void transportItemsOpenDirectionsAndUrlsAndCloseLeaves() {
        // Built with no intent, so the popup runs without its text and title extras.
        TransportPopUpActivity activity = Robolectric.buildActivity(TransportPopUpActivity_.class).setup().get();
        assertNotEquals(Typeface.DEFAULT, activity.iconTitleTextView1.getTypeface());

        int[] items = {R.id.transportLayout1, R.id.transportLayout2, R.id.transportLayout3, R.id.transportLayout4, R.id.transportLayout5, R.id.transportLayout6};
        for (int item : items) {
            activity.findViewById(item).performClick();
        }
        List<String> expected = new ArrayList<>();
        // The first row opens map directions to fixed coordinates with driving mode, built in
        // code, while the other five rows open string-resource URLs.
        expected.add("https://www.google.com/maps/dir/?api=1&destination=55.703295,21.144280&travelmode=driving");
        for (int url : new int[]{R.string.link_url_transport_2, R.string.link_url_transport_3, R.string.link_url_transport_4, R.string.link_url_transport_5, R.string.link_url_transport_6}) {
            expected.add(activity.getString(url));
        }
        assertEquals(expected, startedUrls(activity));

        activity.findViewById(R.id.closePopupButton).performClick();
        assertTrue(activity.isFinishing());
        // A second instance is needed because the first is already finishing after the close
        // button.
        TransportPopUpActivity other = Robolectric.buildActivity(TransportPopUpActivity_.class).setup().get();
        other.onBackPressed();
        assertTrue(other.isFinishing());
    }
}
