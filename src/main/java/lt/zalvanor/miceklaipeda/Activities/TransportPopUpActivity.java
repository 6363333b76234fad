/*
 * Shows a transport popup with six labelled entries, each of which opens something outside the app
 * when tapped. The first starts a driving-directions map view to fixed coordinates, and the others
 * open links taken from string resources through Utilities.openUrl. afterViews only applies one
 * font to the six labels. The screen closes with no transition animation.
 */
package lt.zalvanor.miceklaipeda.Activities;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import lt.zalvanor.miceklaipeda.R;
import lt.zalvanor.miceklaipeda.Utils.Config;
import lt.zalvanor.miceklaipeda.Utils.Utilities;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.ViewById;

@SuppressLint("Registered")
@EActivity(R.layout.activity_pop_up_transport)
public class TransportPopUpActivity extends AppCompatActivity {

    @ViewById(R.id.iconTitleTextView1)
    TextView iconTitleTextView1;

    @ViewById(R.id.iconTitleTextView2)
    TextView iconTitleTextView2;

    @ViewById(R.id.iconTitleTextView3)
    TextView iconTitleTextView3;

    @ViewById(R.id.iconTitleTextView4)
    TextView iconTitleTextView4;

    @ViewById(R.id.iconTitleTextView5)
    TextView iconTitleTextView5;

    @ViewById(R.id.iconTitleTextView6)
    TextView iconTitleTextView6;


    @Extra(Config.EXTRA_PARAM_TEXT)
    String fullText;

    @Extra(Config.EXTRA_PARAM_POPUP_TITLE)
    String title;

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Suppresses the exit animation after the back press, matching closePopupButton.
        overridePendingTransition(0, 0);
    }

    @AfterViews
    public void afterViews() {
        setTypeFonts();
    }

    private void setTypeFonts() {

        Typeface mediumTypeface = Typeface.createFromAsset(getAssets(), "fonts/SanFranciscoDisplay-Medium.otf");

        // One Typeface instance is shared by all six labels.
        iconTitleTextView1.setTypeface(mediumTypeface);
        iconTitleTextView2.setTypeface(mediumTypeface);
        iconTitleTextView3.setTypeface(mediumTypeface);
        iconTitleTextView4.setTypeface(mediumTypeface);
        iconTitleTextView5.setTypeface(mediumTypeface);
        iconTitleTextView6.setTypeface(mediumTypeface);

    }

    @Click
    void closePopupButton() {
        finish();
        overridePendingTransition(0, 0);
    }

    @Click
    void transportLayout1() {
        // Builds a directions URL with a fixed destination and driving mode and hands it to
        // ACTION_VIEW. startActivity throws ActivityNotFoundException when no installed app can
        // handle it.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.google.com/maps/dir/?api=1&destination=55.703295,21.144280&travelmode=driving"));
        startActivity(intent);
    }

    @Click
    void transportLayout2() {
        // The link target comes from a string resource, so it can change without code changes; how
        // the link is opened is left to Utilities.openUrl.
        Utilities.openUrl(getString(R.string.link_url_transport_2), this);
    }

    @Click
    void transportLayout3() {
        Utilities.openUrl(getString(R.string.link_url_transport_3), this);
    }

    @Click
    void transportLayout4() {
        Utilities.openUrl(getString(R.string.link_url_transport_4), this);
    }

    @Click
    void transportLayout5() {
        Utilities.openUrl(getString(R.string.link_url_transport_5), this);
    }

    @Click
    void transportLayout6() {
        Utilities.openUrl(getString(R.string.link_url_transport_6), this);
    }

}
