/*
 * Extends PopUpActivity so that its two text views, its close button and its title and text extras
 * are filled in without manual lookups. onCreate makes this instance's notifier current, registers
 * for view-change callbacks and injects the extras before the base onCreate runs, then restores
 * the previous notifier. Setting the content fires onViewChanged, which binds the fields, wires
 * the close button and calls afterViews. The nested IntentBuilder_ puts the text and title into an
 * Intent and starts the screen from a Context or from either fragment type.
 */
package lt.zalvanor.miceklaipeda.Activities;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;

import lt.zalvanor.miceklaipeda.R;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

@SuppressLint("Registered")
public final class PopUpActivity_
    extends PopUpActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * Extra keys; injectExtras_ reads the same literal strings, so these values must match them.
     */
    public final static String FULL_TEXT_EXTRA = "EXTRA_PARAM_TEXT";
    public final static String TITLE_EXTRA = "EXTRA_PARAM_POPUP_TITLE";
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Swaps the static current notifier for this activity's own one so registration in init_
        // attaches here. The previous notifier is restored right after super.onCreate.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Extras are read before super.onCreate, so title and fullText are set by the time the
        // base class can use them.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Fires onViewChanged through this activity's own notifier, even though the static
        // notifier has already been restored.
        setContentView(R.layout.activity_pop_up);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return findViewById(id);
    }

    private void init_(Bundle savedInstanceState) {
        // Registers with the notifier current at the time, which inside onCreate is this
        // instance's own.
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        injectExtras_();
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Every content change rebinds the views and runs afterViews again, so afterViews repeats
        // for each call.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static PopUpActivity_.IntentBuilder_ intent(Context context) {
        return new PopUpActivity_.IntentBuilder_(context);
    }

    public static PopUpActivity_.IntentBuilder_ intent(android.app.Fragment fragment) {
        return new PopUpActivity_.IntentBuilder_(fragment);
    }

    public static PopUpActivity_.IntentBuilder_ intent(androidx.fragment.app.Fragment fragment) {
        return new PopUpActivity_.IntentBuilder_(fragment);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        popupTitleTextView = ((TextView) hasViews.internalFindViewById(R.id.popupTitleTextView));
        contentTextView = ((TextView) hasViews.internalFindViewById(R.id.contentTextView));
        // Only the close button is needed for its listener, so it is kept in a local. The listener
        // is attached only if the layout contains that id.
        View view_closePopupButton = hasViews.internalFindViewById(R.id.closePopupButton);
        if (view_closePopupButton!= null) {
            view_closePopupButton.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    PopUpActivity_.this.closePopupButton();
                }

            });
        }
        // Runs after binding, so afterViews can use both text views.
        afterViews();
    }

    private void injectExtras_() {
        Bundle extras_ = this.getIntent().getExtras();
        if (extras_!= null) {
            // Each extra is read only when its key is present; a missing key leaves that field as
            // it was.
            if (extras_.containsKey("EXTRA_PARAM_TEXT")) {
                fullText = extras_.getString("EXTRA_PARAM_TEXT");
            }
            if (extras_.containsKey("EXTRA_PARAM_POPUP_TITLE")) {
                title = extras_.getString("EXTRA_PARAM_POPUP_TITLE");
            }
        }
    }

    @Override
    public void setIntent(Intent newIntent) {
        // A replacement intent updates title and fullText, but the text views keep their old text
        // until afterViews runs again.
        super.setIntent(newIntent);
        injectExtras_();
    }

    public static class IntentBuilder_
        extends ActivityIntentBuilder<PopUpActivity_.IntentBuilder_>
    {

        /**
         * Only the constructor that was used sets one of these two fields, and startForResult
         * checks them in order.
         */
        private android.app.Fragment fragment_;
        private androidx.fragment.app.Fragment fragmentSupport_;

        public IntentBuilder_(Context context) {
            super(context, PopUpActivity_.class);
        }

        public IntentBuilder_(android.app.Fragment fragment) {
            // Takes the fragment's host activity as context, so the fragment must already be
            // attached.
            super(fragment.getActivity(), PopUpActivity_.class);
            fragment_ = fragment;
        }

        public IntentBuilder_(androidx.fragment.app.Fragment fragment) {
            super(fragment.getActivity(), PopUpActivity_.class);
            fragmentSupport_ = fragment;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            if (fragmentSupport_!= null) {
                fragmentSupport_.startActivityForResult(intent, requestCode);
            } else {
                if (fragment_!= null) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                        fragment_.startActivityForResult(intent, requestCode, lastOptions);
                    } else {
                        fragment_.startActivityForResult(intent, requestCode);
                    }
                } else {
                    if (context instanceof Activity) {
                        ActivityCompat.startActivityForResult(((Activity) context), intent, requestCode, lastOptions);
                    } else {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                            context.startActivity(intent, lastOptions);
                        } else {
                            context.startActivity(intent);
                        }
                    }
                }
            }
            return new PostActivityStarter(context);
        }

        public PopUpActivity_.IntentBuilder_ fullText(String fullText) {
            // Stores the text under FULL_TEXT_EXTRA, the same key injectExtras_ reads into
            // fullText.
            return super.extra(FULL_TEXT_EXTRA, fullText);
        }

        public PopUpActivity_.IntentBuilder_ title(String title) {
            // Stores the title under TITLE_EXTRA, read back into the title field.
            return super.extra(TITLE_EXTRA, title);
        }

    }

}
