package lt.zalvanor.miceklaipeda.Interface;

import java.util.ArrayList;
import java.util.Arrays;

import lt.zalvanor.miceklaipeda.Activities.MapsActivity;
import lt.zalvanor.miceklaipeda.Models.gMarker;

import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.EBean;
import org.androidannotations.annotations.RootContext;
import org.androidannotations.annotations.UiThread;
import org.springframework.web.client.RestClientException;

/**
 * Fetches the venues off the UI thread and hands them to the map screen on the UI thread.
 */
@EBean
public class InterfaceFunctions {

    @RootContext
    MapsActivity mapsActivity;

    /**
     * A failed request hands on null, which leaves the map without markers.
     */
    @Background
    public void getMarkers(MiceInterface miceInterface) {
        ArrayList<gMarker> markers = null;
        try {
            markers = new ArrayList<>(Arrays.asList(miceInterface.getMarkers()));
        } catch (RestClientException e) {
            // markers stays null
        }
        markersReceived(markers);
    }

    @UiThread
    void markersReceived(ArrayList<gMarker> markers) {
        mapsActivity.responseReceived(markers);
    }
}
