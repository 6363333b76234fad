/*
 * Shows the details of one venue marker passed in through the intent: a photo slider, title,
 * description, service icons, price and capacity ranges, contact rows, and equipment and
 * entertainment text. AndroidAnnotations injects the marker extra and every view, then afterViews
 * loads the photos (or asks for a network connection) and, only when a marker exists, fills
 * services, text and fonts. Tapping a contact row opens an email chooser, a browser, a phone call
 * (after a runtime permission round trip) or driving directions in Google Maps. Tapping equipment,
 * entertainment or description opens PopUpActivity_ with that text and a title.
 */
package lt.zalvanor.miceklaipeda.Activities;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;

import com.daimajia.slider.library.SliderLayout;
import com.daimajia.slider.library.SliderTypes.BaseSliderView;
import com.daimajia.slider.library.SliderTypes.DefaultSliderView;
import com.daimajia.slider.library.Tricks.ViewPagerEx;

import lt.zalvanor.miceklaipeda.Models.ModelFunctions;
import lt.zalvanor.miceklaipeda.Models.gMarker;
import lt.zalvanor.miceklaipeda.R;
import lt.zalvanor.miceklaipeda.Utils.Config;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.ViewById;

/**
 * AndroidAnnotations generates a subclass, MarkerDescriptionActivity_, that sets this layout,
 * reads the extra and binds the views. Intents must target that generated class, as this file does
 * with PopUpActivity_.
 */
@EActivity(R.layout.activity_marker_description)
@SuppressLint("Registered")
public class MarkerDescriptionActivity extends AppCompatActivity implements
        BaseSliderView.OnSliderClickListener, ViewPagerEx.OnPageChangeListener {

    /**
     * Request code for the CALL_PHONE permission dialog; onRequestPermissionsResult matches on it
     * to tell that a result belongs to the call flow.
     */
    private static final int PERMISSIONS_REQUEST_CALL_PHONE = 1;

    /**
     * Injected from the intent extra under Config.EXTRA_PARAM_MARKER. It is null when the extra is
     * absent, which is why afterViews and every click handler check it before use.
     */
    @Extra(Config.EXTRA_PARAM_MARKER)
    gMarker marker;

    @ViewById(R.id.markerDescriptionTextView)
    TextView markerDescriptionTextView;
    @ViewById(R.id.markerTitleTextView)
    TextView markerTitleTextView;
    @ViewById(R.id.markerPrice1hTextView)
    TextView markerPrice1hTextView;
    @ViewById(R.id.markerPrice4hTextView)
    TextView markerPrice4hTextView;
    @ViewById(R.id.markerPrice8hTextView)
    TextView markerPrice8hTextView;
    @ViewById(R.id.markerPeopleCountTextView)
    TextView markerPeopleCountTextView;
    @ViewById(R.id.markerParkingSpotsTextView)
    TextView markerParkingSpotsTextView;
    @ViewById(R.id.markerHallsCountTextView)
    TextView markerHallsCountTextView;

    /**
     * Four generic service slots that setMarkerServices packs in order. Slots left without a
     * service are not touched, so they keep whatever visibility the layout gives them.
     */
    @ViewById(R.id.service1Layout)
    LinearLayout service1Layout;
    @ViewById(R.id.service2Layout)
    LinearLayout service2Layout;
    @ViewById(R.id.service3Layout)
    LinearLayout service3Layout;
    @ViewById(R.id.service4Layout)
    LinearLayout service4Layout;
    @ViewById(R.id.service1ImageView)
    ImageView service1ImageView;
    @ViewById(R.id.service2ImageView)
    ImageView service2ImageView;
    @ViewById(R.id.service3ImageView)
    ImageView service3ImageView;
    @ViewById(R.id.service4ImageView)
    ImageView service4ImageView;
    @ViewById(R.id.service1TextView)
    TextView service1TextView;
    @ViewById(R.id.service2TextView)
    TextView service2TextView;
    @ViewById(R.id.service3TextView)
    TextView service3TextView;
    @ViewById(R.id.service4TextView)
    TextView service4TextView;

    @ViewById(R.id.addressTextView)
    TextView addressTextView;
    @ViewById(R.id.phoneTextView)
    TextView phoneTextView;
    @ViewById(R.id.emailTextView)
    TextView emailTextView;
    @ViewById(R.id.websiteTextView)
    TextView websiteTextView;
    @ViewById(R.id.markerEquipmentTextView)
    TextView markerEquipmentTextView;
    @ViewById(R.id.markerEntertainmentTextView)
    TextView markerEntertainmentTextView;

    /**
     * Filled with one page per photo URL by checkNetworkAndInitPictures.
     */
    @ViewById(R.id.slider)
    SliderLayout photoSlider;

    @AfterViews
    public void afterViews() {
        // Pictures are set up first; without a marker the slider stays empty. The text fields are
        // filled only when a marker was passed in.
        checkNetworkAndInitPictures();

        if (marker != null) {
            setMarkerServices();
            setMarkerInfo();
            setTypeFonts();
        }
    }

    private void setTypeFonts() {
        // Both fonts are read from the app's assets each time this runs; the files must exist
        // under assets/fonts for these calls to succeed.
        Typeface mediumTypeface = Typeface.createFromAsset(getAssets(), "fonts/SanFranciscoDisplay-Medium.otf");
        Typeface semiBoldTypeface = Typeface.createFromAsset(getAssets(), "fonts/SanFranciscoDisplay-Semibold.otf");

        markerTitleTextView.setTypeface(semiBoldTypeface);

        // This label has no @ViewById field, so it is looked up here. Its id must exist in the
        // layout, or the setTypeface call below gets a null view.
        TextView markerDescriptionLabelTextView = findViewById(R.id.markerDescriptionLabelTextView);


        service1TextView.setTypeface(semiBoldTypeface);
        service2TextView.setTypeface(semiBoldTypeface);
        service3TextView.setTypeface(semiBoldTypeface);
        service4TextView.setTypeface(semiBoldTypeface);
        markerDescriptionLabelTextView.setTypeface(semiBoldTypeface);

        markerDescriptionTextView.setTypeface(mediumTypeface);

        // These title views have no @ViewById field either, so their ids must also be present in
        // the layout.
        TextView priceTitle = findViewById(R.id.priceTitle);
        TextView peopleCountTitle = findViewById(R.id.peopleCountTitle);
        TextView parkingTitle = findViewById(R.id.parkingTitle);
        TextView hallsTitle = findViewById(R.id.hallsTitle);

        priceTitle.setTypeface(mediumTypeface);
        peopleCountTitle.setTypeface(mediumTypeface);
        parkingTitle.setTypeface(mediumTypeface);
        hallsTitle.setTypeface(mediumTypeface);

        markerPrice1hTextView.setTypeface(semiBoldTypeface);
        markerPrice4hTextView.setTypeface(semiBoldTypeface);
        markerPrice8hTextView.setTypeface(semiBoldTypeface);
        markerPeopleCountTextView.setTypeface(semiBoldTypeface);
        markerParkingSpotsTextView.setTypeface(semiBoldTypeface);
        markerHallsCountTextView.setTypeface(semiBoldTypeface);

        addressTextView.setTypeface(semiBoldTypeface);
        phoneTextView.setTypeface(semiBoldTypeface);
        emailTextView.setTypeface(semiBoldTypeface);
        websiteTextView.setTypeface(semiBoldTypeface);

        TextView equipmentLabelTextView = findViewById(R.id.equipmentLabelTextView);
        equipmentLabelTextView.setTypeface(semiBoldTypeface);
        markerEquipmentTextView.setTypeface(mediumTypeface);

        TextView entertainmentLabelTextView = findViewById(R.id.entertainmentLabelTextView);
        entertainmentLabelTextView.setTypeface(semiBoldTypeface);
        markerEntertainmentTextView.setTypeface(mediumTypeface);
    }

    /**
     * Service codes 1 to 4 stand for lodging, transportation, eating and disabled access, in that
     * fixed order. The codes present are packed into slots 1..n, and absent ones leave no gap. For
     * example, services {2, 4}: contains(1) is false, contains(2) puts transportation in slot 1,
     * contains(3) is false, and contains(4) puts disabled in slot 2. Codes outside 1 to 4 are
     * ignored, and a null list shows nothing.
     */
    public void setMarkerServices() {

        // Fill the service slots in order with the services the marker offers

        if (marker.getServices() != null) {
            // Lodging is present, so it takes slot 1 and each later service starts from slot 2.
            if (marker.getServices().contains(1)) {
                service1Layout.setVisibility(View.VISIBLE);
                service1ImageView.setImageDrawable(getResources().getDrawable(R.drawable.lodging));
                service1TextView.setText(R.string.lodging);
                if (marker.getServices().contains(2)) {
                    service2Layout.setVisibility(View.VISIBLE);
                    service2ImageView.setImageDrawable(getResources().getDrawable(R.drawable.transportation));
                    service2TextView.setText(R.string.transportation);
                    if (marker.getServices().contains(3)) {
                        service3Layout.setVisibility(View.VISIBLE);
                        service3ImageView.setImageDrawable(getResources().getDrawable(R.drawable.eating));
                        service3TextView.setText(R.string.eating);
                        if (marker.getServices().contains(4)) {
                            service4Layout.setVisibility(View.VISIBLE);
                            service4ImageView.setImageDrawable(getResources().getDrawable(R.drawable.disabled));
                            service4TextView.setText(R.string.disabled);
                        }
                    } else {
                        if (marker.getServices().contains(4)) {
                            service3Layout.setVisibility(View.VISIBLE);
                            service3ImageView.setImageDrawable(getResources().getDrawable(R.drawable.disabled));
                            service3TextView.setText(R.string.disabled);
                        }
                    }
                } else {
                    if (marker.getServices().contains(3)) {
                        service2Layout.setVisibility(View.VISIBLE);
                        service2ImageView.setImageDrawable(getResources().getDrawable(R.drawable.eating));
                        service2TextView.setText(R.string.eating);
                        if (marker.getServices().contains(4)) {
                            service3Layout.setVisibility(View.VISIBLE);
                            service3ImageView.setImageDrawable(getResources().getDrawable(R.drawable.disabled));
                            service3TextView.setText(R.string.disabled);
                        }
                    } else {
                        if (marker.getServices().contains(4)) {
                            service2Layout.setVisibility(View.VISIBLE);
                            service2ImageView.setImageDrawable(getResources().getDrawable(R.drawable.disabled));
                            service2TextView.setText(R.string.disabled);
                        }
                    }
                }
            } else {
                if (marker.getServices().contains(2)) {
                    service1Layout.setVisibility(View.VISIBLE);
                    service1ImageView.setImageDrawable(getResources().getDrawable(R.drawable.transportation));
                    service1TextView.setText(R.string.transportation);
                    if (marker.getServices().contains(3)) {
                        service2Layout.setVisibility(View.VISIBLE);
                        service2ImageView.setImageDrawable(getResources().getDrawable(R.drawable.eating));
                        service2TextView.setText(R.string.eating);
                        if (marker.getServices().contains(4)) {
                            service3Layout.setVisibility(View.VISIBLE);
                            service3ImageView.setImageDrawable(getResources().getDrawable(R.drawable.disabled));
                            service3TextView.setText(R.string.disabled);
                        }
                    } else {
                        if (marker.getServices().contains(4)) {
                            service2Layout.setVisibility(View.VISIBLE);
                            service2ImageView.setImageDrawable(getResources().getDrawable(R.drawable.disabled));
                            service2TextView.setText(R.string.disabled);
                        }
                    }
                } else {
                    if (marker.getServices().contains(3)) {
                        service1Layout.setVisibility(View.VISIBLE);
                        service1ImageView.setImageDrawable(getResources().getDrawable(R.drawable.eating));
                        service1TextView.setText(R.string.eating);
                        if (marker.getServices().contains(4)) {
                            service2Layout.setVisibility(View.VISIBLE);
                            service2ImageView.setImageDrawable(getResources().getDrawable(R.drawable.disabled));
                            service2TextView.setText(R.string.disabled);
                        }
                    } else {
                        if (marker.getServices().contains(4)) {
                            service1Layout.setVisibility(View.VISIBLE);
                            service1ImageView.setImageDrawable(getResources().getDrawable(R.drawable.disabled));
                            service1TextView.setText(R.string.disabled);
                        }
                    }
                }
            }
        }
    }

    /**
     * Called only when marker is non-null. getWebsite must also be non-null, because contains is
     * called on it directly.
     */
    public void setMarkerInfo() {
        markerTitleTextView.setText(ModelFunctions.getTitleByLanguage(marker));
        markerDescriptionTextView.setText(ModelFunctions.getDescriptionByLanguage(marker));

        addressTextView.setText(marker.getAddress());

        emailTextView.setText(marker.getEmail());

        String displayedWebsite = marker.getWebsite();

        if (marker.getWebsite().contains("http://") || marker.getWebsite().contains("https://")) {
            displayedWebsite = marker.getWebsite().replaceAll("http://", "").replaceAll("https://", "");
        }

        websiteTextView.setText(displayedWebsite);

        phoneTextView.setText(marker.getPhone());

        // Each price overload hides its view when both bounds are negative. The last argument is
        // the hour count shown in the text. For example, 50.0 to 80.0 for 4 hours is formatted
        // with price_from_to as (50.0, 80.0, 4).
        setRange(markerPrice1hTextView, marker.getPrice_1h_from(), marker.getPrice_1h_to(), 1);
        setRange(markerPrice4hTextView, marker.getPrice_4h_from(), marker.getPrice_4h_to(), 4);
        setRange(markerPrice8hTextView, marker.getPrice_8h_from(), marker.getPrice_8h_to(), 8);
        // People count uses the int overload, which shows the inquire text instead of hiding the
        // view when no bound is set.
        setRange(markerPeopleCountTextView, marker.getPeople_from(), marker.getPeople_to());

        // This must run after the three price setRange calls, because it reads the visibility they
        // set. When all three are hidden, the 1-hour view is reused to show the inquire text so
        // the price area is not empty.
        if (markerPrice1hTextView.getVisibility() == View.GONE &&
                markerPrice4hTextView.getVisibility() == View.GONE &&
                markerPrice8hTextView.getVisibility() == View.GONE) {
            markerPrice1hTextView.setVisibility(View.VISIBLE);
            markerPrice1hTextView.setText(R.string.inquire);
        }

        // Parking and halls are shown as plain numbers, with no negative-means-unset handling like
        // the ranges above.
        markerParkingSpotsTextView.setText(String.valueOf(marker.getParking()));
        markerHallsCountTextView.setText(String.valueOf(marker.getHalls()));

        markerEquipmentTextView.setText(ModelFunctions.getEquipmentByLanguage(marker));

        markerEntertainmentTextView.setText(ModelFunctions.getEntertainmentByLanguage(marker));
    }

    // A negative bound means that bound is not set
    private void setRange(TextView view, int from, int to) {
        // Cases are checked in this order, so a missing bound wins over equality. For example,
        // from=10 and to=-1 gives people_count_from with 10, from=20 and to=20 gives
        // people_count_exact with 20, and from=5 and to=30 gives people_count_from_to with 5 and
        // 30.
        if (from < 0 && to < 0) {
            view.setText(R.string.inquire);
        } else if (to < 0) {
            view.setText(String.format(getString(R.string.people_count_from), from));
        } else if (from < 0) {
            view.setText(String.format(getString(R.string.people_count_to), to));
        } else if (from == to) {
            view.setText(String.format(getString(R.string.people_count_exact), from));
        } else {
            view.setText(String.format(getString(R.string.people_count_from_to), from, to));
        }
    }

    private void setRange(TextView view, double from, double to, int hours) {
        // GONE here, rather than an inquire text, is the signal setMarkerInfo uses to detect that
        // no price tier is set.
        if (from < 0 && to < 0) {
            view.setVisibility(View.GONE);
        } else {
            view.setVisibility(View.VISIBLE);
            if (to < 0) {
                view.setText(String.format(getString(R.string.price_from), from, hours));
            } else if (from < 0) {
                view.setText(String.format(getString(R.string.price_to), to, hours));
            } else if (Double.compare(from, to) == 0) {
                view.setText(String.format(getString(R.string.price_exact), from, hours));
            } else {
                view.setText(String.format(getString(R.string.price_from_to), from, to, hours));
            }
        }
    }

    /**
     * The slider click and page-change listener callbacks all have empty bodies.
     */
    @Override
    public void onSliderClick(BaseSliderView slider) {
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Click
    public void emailLayout() {
        // Without a marker, this and the other contact clicks do nothing.
        if (marker == null) {
            return;
        }
        // ACTION_SENDTO with a mailto URI limits the chooser to apps that handle email addresses.
        // The chooser's title comes from the send_email string.
        startActivity(Intent.createChooser(new Intent(Intent.ACTION_SENDTO,
                        Uri.fromParts("mailto", marker.getEmail(), null)),
                getResources().getString(R.string.send_email)));
    }

    @Click
    public void websiteLayout() {
        if (marker == null) {
            return;
        }
        String url = marker.getWebsite();

        if (!marker.getWebsite().contains("http://") && !marker.getWebsite().contains("https://")) {
            url = "http://" + marker.getWebsite();
        }

        Intent i = new Intent(Intent.ACTION_VIEW);
        i.setData(Uri.parse(url));
        startActivity(i);
    }

    @Click
    public void phoneLayout() {
        if (marker == null) {
            return;
        }
        // ACTION_CALL places the call directly and needs CALL_PHONE at runtime. When the
        // permission is missing, the system dialog is shown and this method returns.
        // onRequestPermissionsResult then calls phoneLayout again on a grant, and this check
        // passes on that second pass.
        int permissionCheck = ActivityCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE);
        if (permissionCheck != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CALL_PHONE},
                    PERMISSIONS_REQUEST_CALL_PHONE);
            return;
        }

        Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + marker.getPhone()));
        startActivity(intent);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Only the call permission request code is handled; any other code is ignored.
        switch (requestCode) {
            case PERMISSIONS_REQUEST_CALL_PHONE:
                // grantResults can be empty when the permission dialog is dismissed, so a length
                // check comes first. An empty or denied result shows the toast and no call is
                // made.
                if ((grantResults.length > 0) && (grantResults[0] == PackageManager.PERMISSION_GRANTED)) {
                    phoneLayout();
                } else {
                    Toast.makeText(this, R.string.call_permission_not_granted, Toast.LENGTH_LONG).show();
                }
                break;
        }
    }

    @Click
    public void addressLayout() {
        if (marker == null) {
            return;
        }
        // Builds a Google Maps directions URL with the marker's lat,lng as destination and driving
        // as the travel mode. Whichever app handles the https link opens it.
        Intent i = new Intent(Intent.ACTION_VIEW,
                Uri.parse(
                        "https://www.google.com/maps/dir/?api=1&destination="
                                + marker.getLat() + ","
                                + marker.getLng()
                                + "&travelmode=driving"
                ));
        startActivity(i);
    }

    @Click
    public void equipmentLayout() {
        if (marker != null) {
            // Hands the full equipment text and a title to the popup. overridePendingTransition(0,
            // 0) turns off the open animation so the popup appears at once; the two handlers below
            // do the same.
            final Intent intent = new Intent(this, PopUpActivity_.class);
            intent.putExtra(Config.EXTRA_PARAM_TEXT, ModelFunctions.getEquipmentByLanguage(marker));
            intent.putExtra(Config.EXTRA_PARAM_POPUP_TITLE, getString(R.string.equipment));
            startActivity(intent);
            overridePendingTransition(0, 0);
        }
    }

    @Click
    public void entertainmentLayout() {
        if (marker != null) {
            final Intent intent = new Intent(this, PopUpActivity_.class);
            intent.putExtra(Config.EXTRA_PARAM_TEXT, ModelFunctions.getEntertainmentByLanguage(marker));
            intent.putExtra(Config.EXTRA_PARAM_POPUP_TITLE, getString(R.string.entertainment));
            startActivity(intent);
            overridePendingTransition(0, 0);
        }
    }

    @Click
    public void markerDescriptionLayout() {
        if (marker != null) {
            final Intent intent = new Intent(this, PopUpActivity_.class);
            intent.putExtra(Config.EXTRA_PARAM_TEXT, ModelFunctions.getDescriptionByLanguage(marker));
            intent.putExtra(Config.EXTRA_PARAM_POPUP_TITLE, getString(R.string.description));
            startActivity(intent);
            overridePendingTransition(0, 0);
        }
    }

    /**
     * With a network, the slider indicator is set first, then up to five photos are added in
     * order, skipping each null or empty URL. Without a network, a dialog is shown instead. Slides
     * are added only on the connected branch, so retrying from the dialog cannot add duplicates.
     */
    private void checkNetworkAndInitPictures() {
        if (isNetworkAvailable()) {
            // The indicator is set before the marker check, so the slider is configured even when
            // no marker was passed.
            photoSlider.setCustomIndicator(findViewById(R.id.custom_indicator));
            if (marker == null) {
                return;
            }
            // Add each available picture to the slider
            if (marker.getPhoto_1() != null && !marker.getPhoto_1().isEmpty()) {
                DefaultSliderView defaultSliderView1 = new DefaultSliderView(this);
                defaultSliderView1
                        .image(marker.getPhoto_1())
                        .setScaleType(BaseSliderView.ScaleType.CenterCrop);
                photoSlider.addSlider(defaultSliderView1);
            }
            if (marker.getPhoto_2() != null && !marker.getPhoto_2().isEmpty()) {
                DefaultSliderView defaultSliderView2 = new DefaultSliderView(this);
                defaultSliderView2
                        .image(marker.getPhoto_2())
                        .setScaleType(BaseSliderView.ScaleType.CenterCrop);
                photoSlider.addSlider(defaultSliderView2);
            }
            if (marker.getPhoto_3() != null && !marker.getPhoto_3().isEmpty()) {
                DefaultSliderView defaultSliderView3 = new DefaultSliderView(this);
                defaultSliderView3
                        .image(marker.getPhoto_3())
                        .setScaleType(BaseSliderView.ScaleType.CenterCrop);
                photoSlider.addSlider(defaultSliderView3);
            }
            if (marker.getPhoto_4() != null && !marker.getPhoto_4().isEmpty()) {
                DefaultSliderView defaultSliderView4 = new DefaultSliderView(this);
                defaultSliderView4
                        .image(marker.getPhoto_4())
                        .setScaleType(BaseSliderView.ScaleType.CenterCrop);
                photoSlider.addSlider(defaultSliderView4);
            }
            if (marker.getPhoto_5() != null && !marker.getPhoto_5().isEmpty()) {
                DefaultSliderView defaultSliderView5 = new DefaultSliderView(this);
                defaultSliderView5
                        .image(marker.getPhoto_5())
                        .setScaleType(BaseSliderView.ScaleType.CenterCrop);
                photoSlider.addSlider(defaultSliderView5);
            }
        } else {
            // The dialog's "try again" calls this same method again, which either loads the photos
            // or shows a fresh dialog. "Cancel" closes the activity.
            new AlertDialog.Builder(this)
                    .setTitle(R.string.no_network_connection)
                    .setMessage(R.string.please_switch_on_network_connection)
                    .setPositiveButton(R.string.try_again, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            checkNetworkAndInitPictures();
                        }
                    })
                    .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            finish();
                        }
                    })
                    .setIcon(R.drawable.ic_signal_wifi_off_black_18dp)
                    .show();
        }
    }

    /**
     * Bound by AndroidAnnotations to the view with id backButton; it closes this screen.
     */
    @Click
    void backButton() {
        finish();
    }

    /**
     * Returns false when the connectivity service is unavailable or there is no active network. It
     * checks only that the network reports itself as connected, not that the photo host can be
     * reached.
     */
    private boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager != null ? connectivityManager.getActiveNetworkInfo() : null;
        return networkInfo != null && networkInfo.isConnected();
    }
}
