/*
 * Extends MarkerDescriptionActivity so that its view fields, click handlers and marker extra are
 * filled in without manual lookups. onCreate makes this instance's notifier the current one,
 * registers itself as a listener and reads the marker extra before the base onCreate runs. It then
 * restores the previous notifier and sets the layout. Every setContentView variant fires
 * notifyViewChanged, which calls onViewChanged to look up the views, attach click listeners that
 * forward to the base class's handlers, and finally call afterViews. The nested IntentBuilder_
 * builds an Intent carrying a marker and starts this screen from a Context or from either fragment
 * type.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;

import com.daimajia.slider.library.SliderLayout;

import lt.zalvanor.miceklaipeda.Models.gMarker;
import lt.zalvanor.miceklaipeda.R;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

@SuppressLint("Registered")
public final class MarkerDescriptionActivity_
    extends MarkerDescriptionActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * Key under which the marker travels in the Intent extras. injectExtras_ reads the same
     * literal string, so the two must stay equal.
     */
    public final static String MARKER_EXTRA = "EXTRA_PARAM_MARKER";
    /**
     * Per-instance notifier. Only listeners registered while it was the current notifier, which
     * happens in init_, receive its view-changed callbacks.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The current notifier is static shared state, so it is swapped for this activity's own
        // one. This makes registerOnViewChangedListener in init_ attach here, and the previous
        // notifier is kept so it can be put back.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Extras are injected before super.onCreate, so the marker field is already set if the
        // base class reads it during creation.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // The layout is set after the notifier is restored and still reaches onViewChanged,
        // because setContentView notifies this instance's own notifier directly.
        setContentView(R.layout.activity_marker_description);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return findViewById(id);
    }

    private void init_(Bundle savedInstanceState) {
        // Registers with whichever notifier is current; from onCreate that is this activity's own
        // notifier.
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        injectExtras_();
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Views are bound only once the content is in place. A later call rebinds every field and
        // runs afterViews again.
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

    /**
     * Entry points for starting this screen. Each returns a builder to which the marker extra can
     * be added before launching.
     */
    public static MarkerDescriptionActivity_.IntentBuilder_ intent(Context context) {
        return new MarkerDescriptionActivity_.IntentBuilder_(context);
    }

    public static MarkerDescriptionActivity_.IntentBuilder_ intent(android.app.Fragment fragment) {
        return new MarkerDescriptionActivity_.IntentBuilder_(fragment);
    }

    public static MarkerDescriptionActivity_.IntentBuilder_ intent(androidx.fragment.app.Fragment fragment) {
        return new MarkerDescriptionActivity_.IntentBuilder_(fragment);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Any lookup returns null if the layout has no such id. Fields are assigned either way,
        // but click listeners are attached only to views that were found.
        photoSlider = ((SliderLayout) hasViews.internalFindViewById(R.id.slider));
        markerTitleTextView = ((TextView) hasViews.internalFindViewById(R.id.markerTitleTextView));
        markerDescriptionTextView = ((TextView) hasViews.internalFindViewById(R.id.markerDescriptionTextView));
        markerPrice1hTextView = ((TextView) hasViews.internalFindViewById(R.id.markerPrice1hTextView));
        markerPrice4hTextView = ((TextView) hasViews.internalFindViewById(R.id.markerPrice4hTextView));
        markerPrice8hTextView = ((TextView) hasViews.internalFindViewById(R.id.markerPrice8hTextView));
        markerPeopleCountTextView = ((TextView) hasViews.internalFindViewById(R.id.markerPeopleCountTextView));
        markerParkingSpotsTextView = ((TextView) hasViews.internalFindViewById(R.id.markerParkingSpotsTextView));
        markerHallsCountTextView = ((TextView) hasViews.internalFindViewById(R.id.markerHallsCountTextView));
        markerEntertainmentTextView = ((TextView) hasViews.internalFindViewById(R.id.markerEntertainmentTextView));
        markerEquipmentTextView = ((TextView) hasViews.internalFindViewById(R.id.markerEquipmentTextView));
        addressTextView = ((TextView) hasViews.internalFindViewById(R.id.addressTextView));
        phoneTextView = ((TextView) hasViews.internalFindViewById(R.id.phoneTextView));
        emailTextView = ((TextView) hasViews.internalFindViewById(R.id.emailTextView));
        websiteTextView = ((TextView) hasViews.internalFindViewById(R.id.websiteTextView));
        service1Layout = ((LinearLayout) hasViews.internalFindViewById(R.id.service1Layout));
        service2Layout = ((LinearLayout) hasViews.internalFindViewById(R.id.service2Layout));
        service3Layout = ((LinearLayout) hasViews.internalFindViewById(R.id.service3Layout));
        service4Layout = ((LinearLayout) hasViews.internalFindViewById(R.id.service4Layout));
        service1ImageView = ((ImageView) hasViews.internalFindViewById(R.id.service1ImageView));
        service2ImageView = ((ImageView) hasViews.internalFindViewById(R.id.service2ImageView));
        service3ImageView = ((ImageView) hasViews.internalFindViewById(R.id.service3ImageView));
        service4ImageView = ((ImageView) hasViews.internalFindViewById(R.id.service4ImageView));
        service1TextView = ((TextView) hasViews.internalFindViewById(R.id.service1TextView));
        service2TextView = ((TextView) hasViews.internalFindViewById(R.id.service2TextView));
        service3TextView = ((TextView) hasViews.internalFindViewById(R.id.service3TextView));
        service4TextView = ((TextView) hasViews.internalFindViewById(R.id.service4TextView));
        // These clickable views are needed only to attach listeners, so they stay in locals rather
        // than fields.
        View view_emailLayout = hasViews.internalFindViewById(R.id.emailLayout);
        View view_websiteLayout = hasViews.internalFindViewById(R.id.websiteLayout);
        View view_phoneLayout = hasViews.internalFindViewById(R.id.phoneLayout);
        View view_addressLayout = hasViews.internalFindViewById(R.id.addressLayout);
        View view_equipmentLayout = hasViews.internalFindViewById(R.id.equipmentLayout);
        View view_entertainmentLayout = hasViews.internalFindViewById(R.id.entertainmentLayout);
        View view_markerDescriptionLayout = hasViews.internalFindViewById(R.id.markerDescriptionLayout);
        View view_backButton = hasViews.internalFindViewById(R.id.backButton);
        if (view_emailLayout!= null) {
            // Each listener forwards to the base class method named after the view id, for example
            // a tap on emailLayout calls emailLayout().
            view_emailLayout.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    MarkerDescriptionActivity_.this.emailLayout();
                }

            });
        }
        if (view_websiteLayout!= null) {
            view_websiteLayout.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    MarkerDescriptionActivity_.this.websiteLayout();
                }

            });
        }
        if (view_phoneLayout!= null) {
            view_phoneLayout.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    MarkerDescriptionActivity_.this.phoneLayout();
                }

            });
        }
        if (view_addressLayout!= null) {
            view_addressLayout.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    MarkerDescriptionActivity_.this.addressLayout();
                }

            });
        }
        if (view_equipmentLayout!= null) {
            view_equipmentLayout.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    MarkerDescriptionActivity_.this.equipmentLayout();
                }

            });
        }
        if (view_entertainmentLayout!= null) {
            view_entertainmentLayout.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    MarkerDescriptionActivity_.this.entertainmentLayout();
                }

            });
        }
        if (view_markerDescriptionLayout!= null) {
            view_markerDescriptionLayout.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    MarkerDescriptionActivity_.this.markerDescriptionLayout();
                }

            });
        }
        if (view_backButton!= null) {
            view_backButton.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    MarkerDescriptionActivity_.this.backButton();
                }

            });
        }
        // afterViews runs last, so every field above is bound before the base class uses them.
        afterViews();
    }

    private void injectExtras_() {
        Bundle extras_ = this.getIntent().getExtras();
        // With no extras, or no marker key, the marker field keeps whatever value it already had.
        if (extras_!= null) {
            if (extras_.containsKey("EXTRA_PARAM_MARKER")) {
                // The marker is stored as a Serializable and cast back to gMarker, so any other
                // type under this key throws ClassCastException.
                marker = ((gMarker) extras_.getSerializable("EXTRA_PARAM_MARKER"));
            }
        }
    }

    @Override
    public void setIntent(Intent newIntent) {
        // Re-injects extras so that a replacement intent updates the marker field; this method
        // does not touch the views.
        super.setIntent(newIntent);
        injectExtras_();
    }

    /**
     * Fluent builder: the marker setter adds the extra, then start or startForResult launches the
     * screen.
     */
    public static class IntentBuilder_
        extends ActivityIntentBuilder<MarkerDescriptionActivity_.IntentBuilder_>
    {

        /**
         * At most one of these two fields is set, depending on which constructor was used.
         * startForResult checks them to choose who launches the activity.
         */
        private android.app.Fragment fragment_;
        private androidx.fragment.app.Fragment fragmentSupport_;

        public IntentBuilder_(Context context) {
            super(context, MarkerDescriptionActivity_.class);
        }

        public IntentBuilder_(android.app.Fragment fragment) {
            // The context is the fragment's host activity, so the fragment must be attached when
            // the builder is created.
            super(fragment.getActivity(), MarkerDescriptionActivity_.class);
            fragment_ = fragment;
        }

        public IntentBuilder_(androidx.fragment.app.Fragment fragment) {
            super(fragment.getActivity(), MarkerDescriptionActivity_.class);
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
            // The returned starter is bound to the same context used for launching.
            return new PostActivityStarter(context);
        }

        public MarkerDescriptionActivity_.IntentBuilder_ marker(gMarker marker) {
            // Stores the marker under MARKER_EXTRA, the same key injectExtras_ reads on the
            // receiving side.
            return super.extra(MARKER_EXTRA, marker);
        }

    }

}
