/*
 * Shows a title and a scrollable block of text passed in through Intent extras, on a popup-styled
 * screen. Both ways of leaving close it without a transition animation. The views and extras are
 * bound before afterViews runs, and afterViews applies the fonts and fills both text views.
 */
package lt.zalvanor.miceklaipeda.Activities;

import android.annotation.SuppressLint;
import android.graphics.Typeface;
import android.text.method.ScrollingMovementMethod;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import lt.zalvanor.miceklaipeda.R;
import lt.zalvanor.miceklaipeda.Utils.Config;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.ViewById;

@SuppressLint("Registered")
@EActivity(R.layout.activity_pop_up)
public class PopUpActivity extends AppCompatActivity {

    @ViewById(R.id.popupTitleTextView)
    TextView popupTitleTextView;

    @ViewById(R.id.contentTextView)
    TextView contentTextView;

    @Extra(Config.EXTRA_PARAM_TEXT)
    String fullText;

    @Extra(Config.EXTRA_PARAM_POPUP_TITLE)
    String title;

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Called after super, so the activity exits with no animation; closePopupButton uses the
        // same pair of calls.
        overridePendingTransition(0, 0);
    }

    @AfterViews
    public void afterViews() {
        setTypeFonts();
        popupTitleTextView.setText(title);
        // A missing extra leaves the field null, and setText with null shows an empty view.
        contentTextView.setText(fullText);

        // Lets long text scroll inside the text view itself rather than in a surrounding scroll
        // container.
        contentTextView.setMovementMethod(new ScrollingMovementMethod());
    }

    private void setTypeFonts() {

        // Both fonts are loaded from the app's assets on every call, so each new screen loads them
        // again.
        Typeface mediumTypeface = Typeface.createFromAsset(getAssets(), "fonts/SanFranciscoDisplay-Medium.otf");
        Typeface semiBoldTypeface = Typeface.createFromAsset(getAssets(), "fonts/SanFranciscoDisplay-Semibold.otf");

        popupTitleTextView.setTypeface(semiBoldTypeface);

        contentTextView.setTypeface(mediumTypeface);
    }

    @Click
    void closePopupButton() {
        finish();
        overridePendingTransition(0, 0);
    }

}
