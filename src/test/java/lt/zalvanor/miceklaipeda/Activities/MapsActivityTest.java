package lt.zalvanor.miceklaipeda.Activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;

import lt.zalvanor.miceklaipeda.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class MapsActivityTest {
    private final Backend backend = new Backend();
    private GoogleMap map;

    @After
    public void tearDown() {
        backend.stop();
    }

    private ActivityController<MapsActivity_> launch() throws Exception {
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClass(org.robolectric.RuntimeEnvironment.getApplication(), MapsActivity_.class);
        ActivityController<MapsActivity_> controller = Robolectric.buildActivity(MapsActivity_.class, intent).setup();
        Backend.settle();
        return controller;
    }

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

        assertEquals(2, mapView.getChildCount());
        assertEquals(55.7143938, map.getCameraPosition().target.latitude, 1e-9);
        assertEquals(12.5f, map.getCameraPosition().zoom, 0f);

        mapView.getChildAt(1).performClick();
        assertEquals(View.VISIBLE, activity.firstWindowMarkerInfoLayout.getVisibility());
        assertEquals("Hall B", activity.firstWindowMarkerTitleTextView.getText().toString());
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
        assertEquals(16f, map.getCameraPosition().zoom, 0f);
    }

    @Test
    public void failedFetchLeavesNoMarkers() throws Exception {
        MapsActivity activity = launch().get();
        assertEquals(0, mapView(activity).getChildCount());
    }

    @Test
    public void configurationChangeKeepsInterfaceFunctions() throws Exception {
        backend.serve(Backend.venue("Hall A"));
        ActivityController<MapsActivity_> controller = launch();
        Object before = controller.get().interfaceFunctions;
        controller.recreate();
        Backend.settle();
        assertSame(before, controller.get().interfaceFunctions);
        assertEquals(1, mapView(controller.get()).getChildCount());
    }
}
