/*
 * Drives MapsActivity end to end under Robolectric against a local venue server. Backend serves a
 * JSON array on Config.ROOT_URL's port and runs the background fetch on an executor the test can
 * wait on. Each test serves venues, launches through the manifest's launcher intent, and settles.
 * It then reads markers as children of the map fragment's view and the camera through getMapAsync.
 * Taps on markers open a detail panel whose fields are asserted. The server is stopped after each
 * test and before each re-serve, because every serve binds the same port.
 */
package lt.zalvanor.miceklaipeda.Activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.Duration;
import java.util.Locale;

import lt.zalvanor.miceklaipeda.Models.gMarker;
import lt.zalvanor.miceklaipeda.R;
import lt.zalvanor.miceklaipeda.Utils.Config;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class MapsActivityTest {
    /**
     * A new Backend per test also points BackgroundExecutor at the shared single-thread executor
     * that Backend.settle waits on.
     */
    private final Backend backend = new Backend();
    /**
     * Filled by the getMapAsync callback in mapView; read only after mapView has been called.
     */
    private GoogleMap map;

    @After
    public void tearDown() {
        backend.stop();
    }

    /**
     * Settling runs the queued UI work, waits for the marker fetch, then runs the UI hand-back, so
     * markers are on the map when this returns.
     */
    private ActivityController<MapsActivity_> launch() throws Exception {
        Intent intent = InfoLinksActivityTest.launcherIntent(MapsActivity_.class);
        ActivityController<MapsActivity_> controller = Robolectric.buildActivity(MapsActivity_.class, intent).setup();
        Backend.settle();
        return controller;
    }

    /**
     * Also captures the GoogleMap into the map field for camera checks.
     */
    private ViewGroup mapView(MapsActivity activity) {
        SupportMapFragment fragment = (SupportMapFragment) activity.getSupportFragmentManager().findFragmentById(R.id.map);
        fragment.getMapAsync(m -> map = m);
        return (ViewGroup) fragment.getView();
    }

    @Test
    public void launchShowsOneMarkerPerServedVenue() throws Exception {
        backend.serve(Backend.venue("Hall A"), Backend.venue("Hall B"));
        MapsActivity activity = launch().get();
        ViewGroup mapView = mapView(activity);

        // Two served venues give two children of the map view, one per marker.
        assertEquals(2, mapView.getChildCount());
        // Before any tap the camera sits on its starting point at zoom 12.5.
        assertEquals(55.7143938, map.getCameraPosition().target.latitude, 1e-9);
        assertEquals(12.5f, map.getCameraPosition().zoom, 0f);

        // Child 1 is the second venue, so the panel must show "Hall B".
        mapView.getChildAt(1).performClick();
        assertEquals(View.VISIBLE, activity.firstWindowMarkerInfoLayout.getVisibility());
        assertEquals("Hall B", activity.firstWindowMarkerTitleTextView.getText().toString());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.closeButton).getVisibility());
        // Advancing the clock by 100 ms lets the camera move finish at zoom 16 over the venue's
        // latitude of 55.71.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals(16f, map.getCameraPosition().zoom, 0f);
        assertEquals(55.71, map.getCameraPosition().target.latitude, 1e-9);
    }

    @Test
    public void failedFetchLeavesNoMarkers() throws Exception {
        // No venue is served, so the request fails, the list handed back is null and the map stays
        // empty.
        MapsActivity activity = launch().get();
        assertEquals(0, mapView(activity).getChildCount());
    }

    @Test
    public void configurationChangeKeepsInterfaceFunctions() throws Exception {
        backend.serve(Backend.venue("Hall A"));
        ActivityController<MapsActivity_> controller = launch();
        // The same InterfaceFunctions object must survive recreate(), and the new activity must
        // still receive one marker after settling.
        Object before = controller.get().interfaceFunctions;
        controller.recreate();
        Backend.settle();
        assertSame(before, controller.get().interfaceFunctions);
        assertEquals(1, mapView(controller.get()).getChildCount());
    }

    /** Serves the venue, launches the map and taps its marker, returning the screen with the panel open. */
    private MapsActivity panelOf(JsonObject venue) throws Exception {
        backend.serve(venue);
        MapsActivity activity = launch().get();
        mapView(activity).getChildAt(0).performClick();
        return activity;
    }

    /**
     * GONE and INVISIBLE both read as "hidden", so the price checks can compare against a single
     * value.
     */
    private static String text(TextView view) {
        return view.getVisibility() == View.VISIBLE ? view.getText().toString() : "hidden";
    }

    @Test
    public void panelShowsServicesParkingAndHalls() throws Exception {
        JsonObject venue = Backend.venue("Hall");
        JsonArray services = new JsonArray();
        services.add(2);
        services.add(4);
        venue.add("services", services);
        venue.addProperty("parking", 40);
        venue.addProperty("halls", 3);
        MapsActivity activity = panelOf(venue);

        assertEquals(View.GONE, activity.imageViewLodging.getVisibility());
        assertEquals(View.VISIBLE, activity.imageViewTransportation.getVisibility());
        assertEquals(View.GONE, activity.imageViewEating.getVisibility());
        assertEquals(View.VISIBLE, activity.imageViewDisabled.getVisibility());
        assertEquals("40", activity.firstWindowParkingTextView.getText().toString());
        assertEquals("3", activity.firstWindowHallsCountTextView.getText().toString());
    }

    @Test
    public void priceAndPeopleRanges() throws Exception {
        JsonObject venue = Backend.venue("Hall");
        venue.addProperty("price_1h_from", 50);
        venue.addProperty("price_4h_to", 150);
        venue.addProperty("price_8h_from", 250);
        venue.addProperty("price_8h_to", 300);
        venue.addProperty("people_from", 20);
        venue.addProperty("people_to", 300);
        MapsActivity activity = panelOf(venue);
        assertEquals(activity.getString(R.string.price_from, 50.0, 1), text(activity.firstWindowPrice1hTextView));
        assertEquals(activity.getString(R.string.price_to, 150.0, 4), text(activity.firstWindowPrice4hTextView));
        assertEquals(activity.getString(R.string.price_from_to, 250.0, 300.0, 8), text(activity.firstWindowPrice8hTextView));
        assertEquals(activity.getString(R.string.people_count_from_to, 20, 300), text(activity.firstWindowPeopleCountTextView));

        // Stopped before each re-serve so the next server can take the same port.
        backend.stop();
        venue = Backend.venue("Hall");
        venue.addProperty("price_4h_from", 100);
        venue.addProperty("price_4h_to", 100);
        venue.addProperty("people_from", 30);
        // Equal from and to, 100 for 4h, gives price_exact. Unknown 1h and 8h rows hide. People
        // with only a from value of 30 gives people_count_from.
        activity = panelOf(venue);
        assertEquals("hidden", text(activity.firstWindowPrice1hTextView));
        assertEquals(activity.getString(R.string.price_exact, 100.0, 4), text(activity.firstWindowPrice4hTextView));
        assertEquals("hidden", text(activity.firstWindowPrice8hTextView));
        assertEquals(activity.getString(R.string.people_count_from, 30), text(activity.firstWindowPeopleCountTextView));

        backend.stop();
        venue = Backend.venue("Hall");
        venue.addProperty("people_to", 120);
        // With every price unknown the 1h row shows the inquire text and the 4h row hides. People
        // with only a to value of 120 gives people_count_to.
        activity = panelOf(venue);
        assertEquals(activity.getString(R.string.inquire), text(activity.firstWindowPrice1hTextView));
        assertEquals("hidden", text(activity.firstWindowPrice4hTextView));
        assertEquals(activity.getString(R.string.people_count_to, 120), text(activity.firstWindowPeopleCountTextView));

        backend.stop();
        venue = Backend.venue("Hall");
        venue.addProperty("people_from", 50);
        venue.addProperty("people_to", 50);
        // Equal people bounds, 50 and 50, give people_count_exact.
        activity = panelOf(venue);
        assertEquals(activity.getString(R.string.people_count_exact, 50), text(activity.firstWindowPeopleCountTextView));

        backend.stop();
        // With both people bounds unknown the row shows the inquire text.
        activity = panelOf(Backend.venue("Hall"));
        assertEquals(activity.getString(R.string.inquire), text(activity.firstWindowPeopleCountTextView));
    }

    @Test
    public void fractionalEightHourPriceStillLoads() throws Exception {
        JsonObject venue = Backend.venue("Hall");
        // A fractional value of 300.5 must load and show as 300.5 in the price_to text for 8
        // hours.
        venue.addProperty("price_8h_to", 300.5);
        MapsActivity activity = panelOf(venue);
        assertEquals(activity.getString(R.string.price_to, 300.5, 8), text(activity.firstWindowPrice8hTextView));
    }

    @Test
    public void titleFollowsDeviceLanguage() throws Exception {
        Locale previous = Locale.getDefault();
        // With Lithuanian as the default locale the panel shows title_lt, which Backend.venue sets
        // to the English title plus " LT". The old default is restored in finally so later tests
        // keep their locale.
        Locale.setDefault(new Locale("lt"));
        try {
            assertEquals("Hall LT", panelOf(Backend.venue("Hall")).firstWindowMarkerTitleTextView.getText().toString());
        } finally {
            Locale.setDefault(previous);
        }
    }

    @Test
    public void mapTapCloseButtonAndBackClosePanel() throws Exception {
        MapsActivity activity = panelOf(Backend.venue("Hall"));
        View panel = activity.firstWindowMarkerInfoLayout;
        mapView(activity).performClick();
        assertEquals(View.GONE, panel.getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.closeButton).getVisibility());

        mapView(activity).getChildAt(0).performClick();
        activity.findViewById(R.id.closeButton).performClick();
        assertEquals(View.GONE, panel.getVisibility());

        mapView(activity).getChildAt(0).performClick();
        activity.onBackPressed();
        assertEquals(View.GONE, panel.getVisibility());
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void moreInfoOpensDetailsWithTheVenue() throws Exception {
        MapsActivity activity = panelOf(Backend.venue("Hall"));
        activity.findViewById(R.id.moreInfoLayout).performClick();

        assertEquals(View.GONE, activity.firstWindowMarkerInfoLayout.getVisibility());
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(MarkerDescriptionActivity_.class.getName(), started.getComponent().getClassName());
        gMarker venue = (gMarker) started.getSerializableExtra(Config.EXTRA_PARAM_MARKER);
        assertEquals(55.71, venue.getLat(), 1e-9);
    }

    @Test
    public void offlineDialogTriesAgainOrCancels() throws Exception {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // Saved so the network can be restored after the offline launch.
        android.net.NetworkInfo online = cm.getActiveNetworkInfo();
        shadowOf(cm).setActiveNetworkInfo(null);
        backend.serve(Backend.venue("Hall"));
        MapsActivity activity = launch().get();
        // With no active network, launch shows an alert and fetches nothing, so the map has no
        // markers.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(0, mapView(activity).getChildCount());

        shadowOf(cm).setActiveNetworkInfo(online);
        // Once the network is back, the positive button starts the fetch; settling then yields the
        // one served marker.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Backend.settle();
        assertEquals(1, mapView(activity).getChildCount());

        shadowOf(cm).setActiveNetworkInfo(null);
        // A second offline launch opens a new dialog; its negative button must finish the
        // activity.
        activity = launch().get();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        Backend.settle();
        assertTrue(activity.isFinishing());
    }
}
