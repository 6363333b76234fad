/*
 * Shows a list of seven link rows: once the layout exists, it gives the seven link texts one
 * medium typeface. A tap on the first row opens the transport pop-up screen, and a tap on any
 * other row passes a string-resource URL to Utilities.openUrl. The InfoLinksActivity_ subclass
 * binds the rows to these click methods and calls afterViews after the content view is set.
 */
package lt.zalvanor.miceklaipeda.Activities;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Typeface;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import lt.zalvanor.miceklaipeda.R;
import lt.zalvanor.miceklaipeda.Utils.Utilities;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;

@SuppressLint("Registered")
@EActivity(R.layout.activity_info_links)
public class InfoLinksActivity extends AppCompatActivity {

    /**
     * Runs only after the content view is in place, so the findViewById calls in setTypeFonts find
     * the seven link views.
     */
    @AfterViews
    public void afterViews() {
        setTypeFonts();
    }

    private void setTypeFonts() {
        // The face is loaded from the app assets on each call and then shared by all seven text
        // views.
        Typeface mediumTypeface = Typeface.createFromAsset(getAssets(), "fonts/SanFranciscoDisplay-Medium.otf");

        TextView link1TextView = findViewById(R.id.link1TextView);
        TextView link2TextView = findViewById(R.id.link2TextView);
        TextView link3TextView = findViewById(R.id.link3TextView);
        TextView link4TextView = findViewById(R.id.link4TextView);
        TextView link5TextView = findViewById(R.id.link5TextView);
        TextView link6TextView = findViewById(R.id.link6TextView);
        TextView link7TextView = findViewById(R.id.link7TextView);

        link1TextView.setTypeface(mediumTypeface);
        link2TextView.setTypeface(mediumTypeface);
        link3TextView.setTypeface(mediumTypeface);
        link4TextView.setTypeface(mediumTypeface);
        link5TextView.setTypeface(mediumTypeface);
        link6TextView.setTypeface(mediumTypeface);
        link7TextView.setTypeface(mediumTypeface);
    }

    @Click
    void link1Layout(){
        Intent intent = new Intent(this, TransportPopUpActivity_.class);
        startActivity(intent);
        // Zero enter and exit animation ids make the pop-up appear without a transition.
        overridePendingTransition(0,0);
    }

    /**
     * From this row on, row N opens string link_url_(N-1): row 2 opens link_url_1, and so on up to
     * row 7, which opens link_url_6.
     */
    @Click
    void link2Layout(){
        Utilities.openUrl(getString(R.string.link_url_1), this);
    }
    @Click
    void link3Layout(){
        Utilities.openUrl(getString(R.string.link_url_2), this);
    }
    @Click
    void link4Layout(){
        Utilities.openUrl(getString(R.string.link_url_3), this);
    }
    @Click
    void link5Layout(){
        Utilities.openUrl(getString(R.string.link_url_4), this);
    }
    @Click
    void link6Layout(){
        Utilities.openUrl(getString(R.string.link_url_5), this);
    }
    @Click
    void link7Layout(){
        Utilities.openUrl(getString(R.string.link_url_6), this);
    }

}
