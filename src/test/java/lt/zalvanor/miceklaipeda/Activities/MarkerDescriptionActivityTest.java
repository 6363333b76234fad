/*
 * Robolectric tests for the venue details screen: each test builds a venue JSON, starts the screen
 * with it as the marker extra, and checks the filled views, the intents that clicks start, the
 * permission flow for calls and the offline dialog. The helpers share one path: venue() builds the
 * JSON, open() wraps it with Backend.marker and runs the activity through setup(), and text() and
 * slots() read the result back. Started intents are read with getNextStartedActivity, which
 * removes each one it returns, so every click is checked in the order it was made.
 */
package lt.zalvanor.miceklaipeda.Activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import lt.zalvanor.miceklaipeda.R;
import lt.zalvanor.miceklaipeda.Utils.Config;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MarkerDescriptionActivityTest {

    /**
     * Builds a venue with fixed contact, equipment and entertainment texts plus the given service
     * ids; with no ids the services array is empty, and callers add price, photo or count fields
     * afterwards.
     */
    private static JsonObject venue(String website, int... services) {
        JsonObject venue = Backend.venue("Hall");
        venue.addProperty("description_en", "By the lagoon");
        venue.addProperty("address", "Example g. 1");
        venue.addProperty("email", "hall@example.com");
        venue.addProperty("website", website);
        venue.addProperty("phone", "+37000000001");
        venue.addProperty("equipment_en", "Projector");
        venue.addProperty("entertainment_en", "Boat trips");
        JsonArray ids = new JsonArray();
        for (int id : services) {
            ids.add(id);
        }
        venue.add("services", ids);
        return venue;
    }

    /** The details screen as "more info" starts it: the venue as EXTRA_PARAM_MARKER. */
    private static MarkerDescriptionActivity open(JsonObject venue) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MarkerDescriptionActivity_.class)
                .putExtra(Config.EXTRA_PARAM_MARKER, Backend.marker(venue));
        // setup() carries the activity through create, start and resume, so the views are already
        // filled when a test reads them.
        return Robolectric.buildActivity(MarkerDescriptionActivity_.class, intent).setup().get();
    }

    private static String text(MarkerDescriptionActivity activity, int id) {
        // Casts without a check, so the id must belong to a TextView or the test fails with a
        // ClassCastException.
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void showsTheVenue() {
        JsonObject venue = venue("https://example.com/hall", 1);
        venue.addProperty("price_4h_from", 100);
        venue.addProperty("price_4h_to", 100);
        venue.addProperty("people_to", 80);
        venue.addProperty("parking", 40);
        venue.addProperty("halls", 3);
        // Three photo fields are set but photo_2 is blank, so the indicator at the end expects two
        // children, not three.
        venue.addProperty("photo_1", "http://localhost/1.jpg");
        venue.addProperty("photo_2", "");
        venue.addProperty("photo_5", "http://localhost/5.jpg");
        MarkerDescriptionActivity activity = open(venue);

        assertEquals("Hall", text(activity, R.id.markerTitleTextView));
        assertEquals("By the lagoon", text(activity, R.id.markerDescriptionTextView));
        assertEquals("Example g. 1", text(activity, R.id.addressTextView));
        assertEquals("hall@example.com", text(activity, R.id.emailTextView));
        assertEquals("example.com/hall", text(activity, R.id.websiteTextView));
        assertEquals("+37000000001", text(activity, R.id.phoneTextView));
        // No one-hour price is set, so that row is hidden, while the four-hour row with equal
        // bounds of 100 shows the exact-price text built from 100.0 and 4.
        assertEquals(View.GONE, activity.markerPrice1hTextView.getVisibility());
        assertEquals(activity.getString(R.string.price_exact, 100.0, 4), text(activity, R.id.markerPrice4hTextView));
        assertEquals(activity.getString(R.string.people_count_to, 80), text(activity, R.id.markerPeopleCountTextView));
        assertEquals("40", text(activity, R.id.markerParkingSpotsTextView));
        assertEquals("3", text(activity, R.id.markerHallsCountTextView));
        assertEquals("Projector", text(activity, R.id.markerEquipmentTextView));
        assertEquals("Boat trips", text(activity, R.id.markerEntertainmentTextView));
        assertEquals(2, ((ViewGroup) activity.findViewById(R.id.custom_indicator)).getChildCount());
    }

    private static String slots(int... services) {
        MarkerDescriptionActivity activity = open(venue("example.com", services));
        StringBuilder shown = new StringBuilder();
        for (LinearLayout slot : new LinearLayout[]{activity.service1Layout, activity.service2Layout, activity.service3Layout, activity.service4Layout}) {
            // A visible slot contributes the text of its second child, and a hidden slot
            // contributes "-", so each result string always has four fields.
            shown.append(slot.getVisibility() == View.VISIBLE ? ((TextView) slot.getChildAt(1)).getText() : "-").append('|');
        }
        return shown.toString();
    }

    @Test
    public void serviceSlotsFillInOrder() {
        // Services fill the slots from the first one onward, with no gaps: slots(1, 4) puts
        // Lodging in slot one and the accessibility label in slot two, and the last two slots stay
        // hidden.
        assertEquals("Lodging|Transportation|Eating|Accessible for the disabled|", slots(1, 2, 3, 4));
        assertEquals("Lodging|Transportation|Accessible for the disabled|-|", slots(1, 2, 4));
        assertEquals("Lodging|Eating|Accessible for the disabled|-|", slots(1, 3, 4));
        assertEquals("Lodging|Accessible for the disabled|-|-|", slots(1, 4));
        assertEquals("Transportation|Eating|Accessible for the disabled|-|", slots(2, 3, 4));
        assertEquals("Transportation|Accessible for the disabled|-|-|", slots(2, 4));
        assertEquals("Eating|Accessible for the disabled|-|-|", slots(3, 4));
        assertEquals("Accessible for the disabled|-|-|-|", slots(4));
    }

    @Test
    public void contactsOpenMailWebsitePhoneAndDirections() {
        MarkerDescriptionActivity activity = open(venue("example.com/hall"));
        activity.findViewById(R.id.emailLayout).performClick();
        // The email click wraps a SENDTO mailto intent in a chooser, so the inner intent is taken
        // from EXTRA_INTENT.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto", mail.getScheme());
        assertEquals("hall@example.com", mail.getData().getSchemeSpecificPart());

        activity.findViewById(R.id.websiteLayout).performClick();
        assertEquals("http://example.com/hall", shadowOf(activity).getNextStartedActivity().getDataString());
        activity = open(venue("https://example.com/hall"));
        activity.findViewById(R.id.websiteLayout).performClick();
        assertEquals("https://example.com/hall", shadowOf(activity).getNextStartedActivity().getDataString());

        activity.findViewById(R.id.addressLayout).performClick();
        // The address click opens a driving-directions URL to fixed coordinates, so this check is
        // exact and changes if that destination changes.
        assertEquals("https://www.google.com/maps/dir/?api=1&destination=55.71,21.13&travelmode=driving",
                shadowOf(activity).getNextStartedActivity().getDataString());

        activity.findViewById(R.id.phoneLayout).performClick();
        // Without the permission, the phone click only asks for CALL_PHONE and starts no call.
        assertEquals(Manifest.permission.CALL_PHONE, shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);
        assertNotEquals(Intent.ACTION_CALL, shadowOf(activity).getNextStartedActivity().getAction());
        // Request code 1 with a denied result has to produce the toast.
        activity.onRequestPermissionsResult(1, new String[]{Manifest.permission.CALL_PHONE}, new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals(activity.getString(R.string.call_permission_not_granted), ShadowToast.getTextOfLatestToast());

        // The permission is granted to the application before the granted result is delivered, so
        // the app's permission state matches what the callback reports when it places the call.
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        activity.onRequestPermissionsResult(1, new String[]{Manifest.permission.CALL_PHONE}, new int[]{PackageManager.PERMISSION_GRANTED});
        Intent call = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:+37000000001", call.getDataString());
    }

    @Test
    public void withoutVenueOnlineShowsNoPicturesAndContactsDoNothing() {
        // Built with no intent, the screen has no venue, so it shows no picture dots, and none of
        // the contact clicks starts anything or asks for a permission.
        MarkerDescriptionActivity activity = Robolectric.buildActivity(MarkerDescriptionActivity_.class).setup().get();
        assertEquals(0, ((ViewGroup) activity.findViewById(R.id.custom_indicator)).getChildCount());
        for (int id : new int[]{R.id.emailLayout, R.id.websiteLayout, R.id.addressLayout, R.id.phoneLayout}) {
            activity.findViewById(id).performClick();
        }
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertNull(shadowOf(activity).getLastRequestedPermission());
    }

    @Test
    public void textPopupsShowTitleAndTextAndClose() {
        MarkerDescriptionActivity activity = open(venue("example.com"));
        activity.findViewById(R.id.entertainmentLayout).performClick();
        // Each text row opens the popup with its text and title as extras; the equipment intent is
        // kept and fed straight into the popup activity.
        assertEquals("Boat trips", shadowOf(activity).getNextStartedActivity().getStringExtra(Config.EXTRA_PARAM_TEXT));
        activity.findViewById(R.id.markerDescriptionLayout).performClick();
        assertEquals(activity.getString(R.string.description), shadowOf(activity).getNextStartedActivity().getStringExtra(Config.EXTRA_PARAM_POPUP_TITLE));
        activity.findViewById(R.id.equipmentLayout).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();

        PopUpActivity popup = Robolectric.buildActivity(PopUpActivity_.class, intent).setup().get();
        assertEquals(activity.getString(R.string.equipment), popup.popupTitleTextView.getText().toString());
        assertEquals("Projector", popup.contentTextView.getText().toString());
        assertTrue(popup.contentTextView.getMovementMethod() instanceof ScrollingMovementMethod);
        popup.findViewById(R.id.closePopupButton).performClick();
        assertTrue(popup.isFinishing());
        // A fresh popup is built because the first one is already finishing, so the back button
        // gets its own check.
        popup = Robolectric.buildActivity(PopUpActivity_.class, intent).setup().get();
        popup.onBackPressed();
        assertTrue(popup.isFinishing());
    }

    @Test
    public void offlineDialogAndBackButton() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // The current network is saved, then cleared, so that the screen opens offline and shows
        // its dialog without loading photos.
        NetworkInfo online = cm.getActiveNetworkInfo();
        shadowOf(cm).setActiveNetworkInfo(null);
        JsonObject venue = venue("example.com");
        venue.addProperty("photo_1", "http://localhost/1.jpg");
        MarkerDescriptionActivity activity = open(venue);
        ViewGroup indicator = activity.findViewById(R.id.custom_indicator);
        assertEquals(0, indicator.getChildCount());

        // The network is restored before the positive button is pressed, so the retry runs online;
        // idling the main looper runs the posted work, and the single photo then adds one dot.
        shadowOf(cm).setActiveNetworkInfo(online);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, indicator.getChildCount());

        shadowOf(cm).setActiveNetworkInfo(null);
        activity = open(venue);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());

        // The network is still cleared here, so the offline dialog opens again, yet the back
        // button still finishes the activity.
        activity = open(venue);
        activity.findViewById(R.id.backButton).performClick();
        assertTrue(activity.isFinishing());
    }
}
