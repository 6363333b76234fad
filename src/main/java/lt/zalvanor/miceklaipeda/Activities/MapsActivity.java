/*
 * Shows a styled map centred on the point named klaipeda and places a marker for each gMarker
 * record handed to responseReceived. A marker tap opens a panel with that record's title, service
 * icons, price ranges, people count, parking and hall count. afterViews sets up Crashlytics,
 * checks connectivity and sets fonts, and the map is requested only when a network is available.
 * onMapReady adds the listeners and asks interfaceFunctions for markers. Marker taps store the
 * tapped Marker and gMarker in fields that the layout-change listener and the more-info button
 * read later.
 */
package lt.zalvanor.miceklaipeda.Activities;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;

import com.crashlytics.android.Crashlytics;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.UiSettings;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MapStyleOptions;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import io.fabric.sdk.android.Fabric;

import java.util.ArrayList;

import lt.zalvanor.miceklaipeda.Interface.InterfaceFunctions;
import lt.zalvanor.miceklaipeda.Interface.MiceInterface;
import lt.zalvanor.miceklaipeda.Models.ModelFunctions;
import lt.zalvanor.miceklaipeda.Models.gMarker;
import lt.zalvanor.miceklaipeda.R;
import lt.zalvanor.miceklaipeda.Utils.Config;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.NonConfigurationInstance;
import org.androidannotations.annotations.ViewById;
import org.androidannotations.rest.spring.annotations.RestService;

@SuppressLint("Registered")
@EActivity(R.layout.activity_maps)
public class MapsActivity extends FragmentActivity implements OnMapReadyCallback {

    /**
     * Null until onMapReady runs; slideInfoLayout and the panel's layout-change listener both use
     * it.
     */
    private GoogleMap mMap;
    /**
     * Record of the last tapped marker, passed to the description screen by moreInfoLayout.
     */
    private gMarker viewingMarker;

    @ViewById(R.id.firstWindowMarkerInfoLayout)
    LinearLayout firstWindowMarkerInfoLayout;
    @ViewById(R.id.firstWindowMarkerTitleTextView)
    TextView firstWindowMarkerTitleTextView;
    @ViewById(R.id.firstWindowPrice1hTextView)
    TextView firstWindowPrice1hTextView;
    @ViewById(R.id.firstWindowPrice4hTextView)
    TextView firstWindowPrice4hTextView;
    @ViewById(R.id.firstWindowPrice8hTextView)
    TextView firstWindowPrice8hTextView;
    @ViewById(R.id.firstWindowPeopleCountTextView)
    TextView firstWindowPeopleCountTextView;
    @ViewById(R.id.firstWindowParkingTextView)
    TextView firstWindowParkingTextView;
    @ViewById(R.id.firstWindowHallsCountTextView)
    TextView firstWindowHallsCountTextView;
    @ViewById(R.id.imageViewLodging)
    ImageView imageViewLodging;
    @ViewById(R.id.imageViewTransportation)
    ImageView imageViewTransportation;
    @ViewById(R.id.imageViewEating)
    ImageView imageViewEating;
    @ViewById(R.id.imageViewDisabled)
    ImageView imageViewDisabled;

    /**
     * REST client injected by the annotations library, passed to interfaceFunctions when markers
     * are requested.
     */
    @RestService
    MiceInterface miceInterface;
    @Bean
    @NonConfigurationInstance
    InterfaceFunctions interfaceFunctions;

    /**
     * Last tapped map marker, on which the layout-change listener centres the camera.
     */
    private Marker selectedMarker;


    @AfterViews
    public void afterViews() {
        Fabric.with(this, new Crashlytics());
        checkNetworkAndInitialise();
        setTypeFonts();
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {

        // The map look comes from the raw resource style_json, applied before the camera moves.
        googleMap.setMapStyle(MapStyleOptions.loadRawResourceStyle(MapsActivity.this, R.raw.style_json));

        mMap = googleMap;
        LatLng klaipeda = new LatLng(55.7143938, 21.1233127);

        CameraPosition klaipedaCameraPosition = new CameraPosition.Builder()
                .target(klaipeda)      // Sets the center of the map to klaipeda
                .zoom(12.5f)                   // Sets the zoom
                .build();                   // Creates a CameraPosition from the builder

        mMap.animateCamera(CameraUpdateFactory
                .newCameraPosition(klaipedaCameraPosition));


        mMap.setOnMarkerClickListener(new GoogleMap.OnMarkerClickListener() {
            @Override
            public boolean onMarkerClick(Marker marker) {
                // The tag is the gMarker stored in responseReceived, so the panel is filled
                // without any further lookup.
                gMarker markerGson = (gMarker) marker.getTag();
                selectedMarker = marker;
                viewingMarker = markerGson;
                showFirstMarkerInfoLayout(markerGson);
                // Returning false keeps the map's default marker-click behaviour as well as
                // running this handler.
                return false;
            }
        });

        mMap.setOnMapClickListener(new GoogleMap.OnMapClickListener() {
            @Override
            public void onMapClick(LatLng latLng) {
                // A tap on empty map closes the info panel.
                slideInfoLayout(0);
            }
        });

        UiSettings uiSettings = mMap.getUiSettings();
        uiSettings.setMapToolbarEnabled(false);
        uiSettings.setCompassEnabled(false);

        // Markers are requested only once the map exists, because responseReceived adds them to
        // mMap.
        interfaceFunctions.getMarkers(miceInterface);
    }

    public void responseReceived(ArrayList<gMarker> gMarkers) {
        // A null list, like an empty one, adds no markers.
        if (gMarkers != null) {
            for (int i = 0; i < gMarkers.size(); i++) {
                gMarker marker = gMarkers.get(i);
                LatLng markerLatLng = new LatLng(marker.getLat(), marker.getLng());
                Marker newMarker = mMap.addMarker(new MarkerOptions()
                        .position(markerLatLng)
                        .icon(BitmapDescriptorFactory
                                .fromResource(R.drawable.marker)));
                // Storing the record as the tag lets onMarkerClick recover it from the tapped
                // Marker.
                newMarker.setTag(marker);
            }
        }
    }

    public void showFirstMarkerInfoLayout(gMarker markerGson) {
        // Hiding first resets the map padding to zero. Showing the panel again then leaves padding
        // and camera to the layout-change listener.
        slideInfoLayout(0);
        slideInfoLayout(1);
        firstWindowMarkerTitleTextView.setText(ModelFunctions.getTitleByLanguage(markerGson));
        // Service ids 1 to 4 map to lodging, transportation, eating and disabled icons. With a
        // null list all four are hidden.
        if(markerGson.getServices()!=null) {
            if (markerGson.getServices().contains(1))
                imageViewLodging.setVisibility(View.VISIBLE);
            else
                imageViewLodging.setVisibility(View.GONE);
            if (markerGson.getServices().contains(2))
                imageViewTransportation.setVisibility(View.VISIBLE);
            else
                imageViewTransportation.setVisibility(View.GONE);
            if (markerGson.getServices().contains(3))
                imageViewEating.setVisibility(View.VISIBLE);
            else
                imageViewEating.setVisibility(View.GONE);
            if (markerGson.getServices().contains(4))
                imageViewDisabled.setVisibility(View.VISIBLE);
            else
                imageViewDisabled.setVisibility(View.GONE);
        } else {
            imageViewLodging.setVisibility(View.GONE);
            imageViewTransportation.setVisibility(View.GONE);
            imageViewEating.setVisibility(View.GONE);
            imageViewDisabled.setVisibility(View.GONE);
        }
        // price 1h
        setRange(firstWindowPrice1hTextView, markerGson.getPrice_1h_from(), markerGson.getPrice_1h_to(), 1);
        // price 4h
        setRange(firstWindowPrice4hTextView, markerGson.getPrice_4h_from(), markerGson.getPrice_4h_to(), 4);
        // price 8h
        setRange(firstWindowPrice8hTextView, markerGson.getPrice_8h_from(), markerGson.getPrice_8h_to(), 8);
        // people
        setRange(firstWindowPeopleCountTextView, markerGson.getPeople_from(), markerGson.getPeople_to());
        // Each price view is hidden when both of its bounds are negative, and if all three are
        // hidden the 1h view is reused for the inquire text. For example, all six price values at
        // -1 give one visible line showing R.string.inquire.
        if (firstWindowPrice1hTextView.getVisibility() == View.GONE &&
                firstWindowPrice4hTextView.getVisibility() == View.GONE &&
                firstWindowPrice8hTextView.getVisibility() == View.GONE) {
            firstWindowPrice1hTextView.setVisibility(View.VISIBLE);
            firstWindowPrice1hTextView.setText(R.string.inquire);
        }
        // parking
        firstWindowParkingTextView.setText(String.valueOf(markerGson.getParking()));
        // hall count
        firstWindowHallsCountTextView.setText(String.valueOf(markerGson.getHalls()));
    }

    /**
     * Negative bounds mean unknown: both negative shows inquire, and a single known bound uses the
     * from or to string. Equal bounds use the exact string; for example, from 20 and to 20 format
     * people_count_exact with 20. Otherwise both numbers are shown. Unlike the price overload,
     * this never hides the view.
     */
    private void setRange(TextView textView, int from, int to) {
        if (from < 0 && to < 0) {
            textView.setText(R.string.inquire);
        } else if (to < 0) {
            textView.setText(String.format(getString(R.string.people_count_from), from));
        } else if (from < 0) {
            textView.setText(String.format(getString(R.string.people_count_to), to));
        } else if (from == to) {
            textView.setText(String.format(getString(R.string.people_count_exact), from));
        } else {
            textView.setText(String.format(getString(R.string.people_count_from_to), from, to));
        }
    }

    /**
     * Price for a duration in hours, using the same rule that negative means unknown, except that
     * both negative hides the view. For example, from 50.0, to -1 and hours 4 format price_from
     * with 50.0 and 4. Double.compare tests for exact equality.
     */
    private void setRange(TextView textView, double from, double to, int hours) {
        if (from < 0 && to < 0) {
            textView.setVisibility(View.GONE);
        } else {
            textView.setVisibility(View.VISIBLE);
            if (to < 0) {
                textView.setText(String.format(getString(R.string.price_from), from, hours));
            } else if (from < 0) {
                textView.setText(String.format(getString(R.string.price_to), to, hours));
            } else if (Double.compare(from, to) == 0) {
                textView.setText(String.format(getString(R.string.price_exact), from, hours));
            } else {
                textView.setText(String.format(getString(R.string.price_from_to), from, to, hours));
            }
        }
    }

    @Click
    public void moreInfoLayout() {
        slideInfoLayout(0);
        // The panel is hidden before leaving, so it is closed when the user comes back to the map.
        Intent intent = new Intent(this, MarkerDescriptionActivity_.class);
        intent.putExtra(Config.EXTRA_PARAM_MARKER, this.viewingMarker);
        startActivity(intent);
    }

    /**
     * A value of 0 hides the panel and close button and clears the map padding; any other value
     * shows them and leaves padding to the layout-change listener.
     */
    public void slideInfoLayout(int visibility) {
        if (visibility == 0) {
            firstWindowMarkerInfoLayout.setVisibility(View.GONE);
            findViewById(R.id.closeButton).setVisibility(View.GONE);
            // Padding is cleared here directly, since the layout-change listener only sets it from
            // the panel's laid-out height.
            mMap.setPadding(0, 0, 0, 0);
        } else {
            firstWindowMarkerInfoLayout.setVisibility(View.VISIBLE);
            findViewById(R.id.closeButton).setVisibility(View.VISIBLE);
        }

    }

    /**
     * The title and the labels use the medium face; the values and the "more info" label use the
     * semibold face.
     */
    private void setTypeFonts() {
        Typeface semiBoldTypeface = Typeface.createFromAsset(getAssets(), "fonts/SanFranciscoDisplay-Semibold.otf");
        Typeface mediumTypeface = Typeface.createFromAsset(getAssets(), "fonts/SanFranciscoDisplay-Medium.otf");

        firstWindowMarkerTitleTextView.setTypeface(mediumTypeface);

        TextView priceTitle = findViewById(R.id.priceTitle);
        TextView peopleCountTitle = findViewById(R.id.peopleCountTitle);
        TextView parkingTitle = findViewById(R.id.parkingTitle);
        TextView hallsTitle = findViewById(R.id.hallsTitle);

        priceTitle.setTypeface(mediumTypeface);
        peopleCountTitle.setTypeface(mediumTypeface);
        parkingTitle.setTypeface(mediumTypeface);
        hallsTitle.setTypeface(mediumTypeface);

        firstWindowPrice1hTextView.setTypeface(semiBoldTypeface);
        firstWindowPrice4hTextView.setTypeface(semiBoldTypeface);
        firstWindowPrice8hTextView.setTypeface(semiBoldTypeface);
        firstWindowPeopleCountTextView.setTypeface(semiBoldTypeface);
        firstWindowParkingTextView.setTypeface(semiBoldTypeface);
        firstWindowHallsCountTextView.setTypeface(semiBoldTypeface);

        TextView moreInfoTextView = findViewById(R.id.moreInfoTextView);

        moreInfoTextView.setTypeface(semiBoldTypeface);
    }

    @Click
    public void closeButton() {
        slideInfoLayout(0);
    }

    @Override
    public void onBackPressed() {
        // Back first closes an open panel; only a press with the panel hidden leaves the screen.
        if (firstWindowMarkerInfoLayout.getVisibility() == View.VISIBLE) {
            slideInfoLayout(0);
        } else {
            super.onBackPressed();
        }
    }

    private void checkNetworkAndInitialise() {
        boolean isNetworkOn = isNetworkAvailable();
        // Map loading and the panel listener are set up only when a network is available; without
        // one, onMapReady never runs and mMap stays null.
        if (isNetworkOn) {
            SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager()
                    .findFragmentById(R.id.map);
            // getMapAsync calls onMapReady on this activity once the map is ready.
            mapFragment.getMapAsync(this);

            firstWindowMarkerInfoLayout.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
                @Override
                public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                    // Bottom padding equals the panel height, so the map's usable centre sits
                    // above the panel. A panel laid out from top 1500 to bottom 1900 px gives 400
                    // px of padding.
                    int infoPaddingBottom = bottom - top;
                    mMap.setPadding(0, 0, 0, infoPaddingBottom);
                    // A zero height leaves the camera alone; otherwise the camera moves to the
                    // tapped marker at zoom 16 over 300 ms.
                    if (infoPaddingBottom > 0) {
                        CameraPosition camera = new CameraPosition.Builder()
                                .target(selectedMarker.getPosition())
                                .zoom(16)
                                .build();
                        mMap.animateCamera(CameraUpdateFactory
                                        .newCameraPosition(camera),
                                300, null);
                    }
                }
            });
        } else {
            AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
            alertDialog.setTitle(R.string.no_network_connection)
                    .setMessage(R.string.please_switch_on_network_connection).setPositiveButton(R.string.try_again, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    // Retry repeats the whole check, which shows another dialog if the device is
                    // still offline.
                    checkNetworkAndInitialise();
                }
            }).setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    // Cancel closes the map screen.
                    MapsActivity.this.finish();
                }
            }).setIcon(R.drawable.ic_signal_wifi_off_black_18dp).show();
        }
    }

    private boolean isNetworkAvailable() {
        // A missing ConnectivityManager or no active network both count as offline.
        ConnectivityManager cm =  (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);

        NetworkInfo activeNetwork = null;
        if (cm != null) {
            activeNetwork = cm.getActiveNetworkInfo();
        }
        return activeNetwork != null && activeNetwork.isConnected();
    }
}
