/*
 * Subclass of MapsActivity that fills in its view fields, click handlers and helper objects, and
 * builds intents that start it. In onCreate, init_ registers this activity with its own notifier
 * and sets up interfaceFunctions and miceInterface before MapsActivity.onCreate runs; then
 * setContentView fires onViewChanged, which binds the views, attaches the click listeners and
 * calls afterViews. Across configuration changes, interfaceFunctions is carried in a holder
 * together with whatever MapsActivity itself retains, and the holder is unwrapped so MapsActivity
 * only sees its own object. IntentBuilder_ starts the activity from a Context, a platform Fragment
 * or an AndroidX Fragment.
 */
package lt.zalvanor.miceklaipeda.Activities;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;

import lt.zalvanor.miceklaipeda.Interface.InterfaceFunctions;
import lt.zalvanor.miceklaipeda.Interface.InterfaceFunctions_;
import lt.zalvanor.miceklaipeda.Interface.MiceInterface_;
import lt.zalvanor.miceklaipeda.R;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

@SuppressLint("Registered")
public final class MapsActivity_
    extends MapsActivity
    implements HasViews,  OnViewChangedListener
{


    /**
     * Collects the listeners registered in init_; each setContentView override notifies them once
     * the new content is in place.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Making this notifier current means the registerOnViewChangedListener call in init_
        // attaches to it; the previous notifier is put back after super.onCreate so later
        // registrations elsewhere are not captured here.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Runs before super.onCreate so interfaceFunctions and miceInterface are already set when
        // MapsActivity.onCreate uses them.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Comes after the notifier swap is undone; the override of setContentView then triggers
        // onViewChanged.
        setContentView(R.layout.activity_maps);
    }

    /**
     * The lookup that onViewChanged uses through the HasViews interface.
     */
    @Override
    public <T extends View> T internalFindViewById(int id) {
        return findViewById(id);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // Calls the super method because this class's own override unwraps the holder and would
        // return MapsActivity's object instead.
        NonConfigurationInstancesHolder nonConfigurationInstances_ = ((NonConfigurationInstancesHolder) super.getLastCustomNonConfigurationInstance());
        if (nonConfigurationInstances_!= null) {
            // Reuses the instance kept across the configuration change and rebinds it to the new
            // activity, which replaces the destroyed one.
            interfaceFunctions = nonConfigurationInstances_.interfaceFunctions;
            ((InterfaceFunctions_) interfaceFunctions).rebind( this);
        }
        // Only on a fresh start, with no retained holder, is a new instance obtained for this
        // context.
        if (interfaceFunctions == null) {
            interfaceFunctions = InterfaceFunctions_.getInstance_(this);
        }
        if (interfaceFunctions == null) {
            interfaceFunctions = InterfaceFunctions_.getInstance_(this);
        }
        // Created anew on each onCreate; it is not part of the retained holder.
        miceInterface = new MiceInterface_(this);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Each setContentView variant notifies, so view fields, listeners and afterViews are set
        // up again whenever the content is replaced.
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

    public static MapsActivity_.IntentBuilder_ intent(Context context) {
        return new MapsActivity_.IntentBuilder_(context);
    }

    public static MapsActivity_ .IntentBuilder_ intent(Fragment fragment) {
        return new MapsActivity_.IntentBuilder_(fragment);
    }

    public static MapsActivity_ .IntentBuilder_ intent(androidx.fragment.app.Fragment supportFragment) {
        return new MapsActivity_.IntentBuilder_(supportFragment);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // findViewById returns null when the layout lacks an id, so any of these fields can be
        // null; the casts fail if a view has another type.
        firstWindowMarkerInfoLayout = ((LinearLayout) hasViews.internalFindViewById(R.id.firstWindowMarkerInfoLayout));
        firstWindowMarkerTitleTextView = ((TextView) hasViews.internalFindViewById(R.id.firstWindowMarkerTitleTextView));
        firstWindowPrice1hTextView = ((TextView) hasViews.internalFindViewById(R.id.firstWindowPrice1hTextView));
        firstWindowPrice4hTextView = ((TextView) hasViews.internalFindViewById(R.id.firstWindowPrice4hTextView));
        firstWindowPrice8hTextView = ((TextView) hasViews.internalFindViewById(R.id.firstWindowPrice8hTextView));
        firstWindowPeopleCountTextView = ((TextView) hasViews.internalFindViewById(R.id.firstWindowPeopleCountTextView));
        firstWindowParkingTextView = ((TextView) hasViews.internalFindViewById(R.id.firstWindowParkingTextView));
        firstWindowHallsCountTextView = ((TextView) hasViews.internalFindViewById(R.id.firstWindowHallsCountTextView));
        imageViewDisabled = ((ImageView) hasViews.internalFindViewById(R.id.imageViewDisabled));
        imageViewEating = ((ImageView) hasViews.internalFindViewById(R.id.imageViewEating));
        imageViewLodging = ((ImageView) hasViews.internalFindViewById(R.id.imageViewLodging));
        imageViewTransportation = ((ImageView) hasViews.internalFindViewById(R.id.imageViewTransportation));
        View view_moreInfoLayout = hasViews.internalFindViewById(R.id.moreInfoLayout);
        View view_closeButton = hasViews.internalFindViewById(R.id.closeButton);
        // A listener is attached only when the layout contains the view, so a missing view is
        // skipped without an error.
        if (view_moreInfoLayout!= null) {
            view_moreInfoLayout.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    MapsActivity_.this.moreInfoLayout();
                }

            });
        }
        if (view_closeButton!= null) {
            view_closeButton.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    MapsActivity_.this.closeButton();
                }

            });
        }
        // Called last so that every view field and click listener is set before afterViews uses
        // them.
        afterViews();
    }

    @Override
    public Object getLastCustomNonConfigurationInstance() {
        // Returns only the object MapsActivity retained, or null after a fresh start when there is
        // no holder.
        NonConfigurationInstancesHolder nonConfigurationInstances = ((NonConfigurationInstancesHolder) super.getLastCustomNonConfigurationInstance());
        if (nonConfigurationInstances == null) {
            return null;
        }
        return nonConfigurationInstances.superNonConfigurationInstance;
    }

    @Override
    public NonConfigurationInstancesHolder onRetainCustomNonConfigurationInstance() {
        // Wraps MapsActivity's retained object together with interfaceFunctions, which init_
        // restores on the next creation.
        final NonConfigurationInstancesHolder nonConfigurationInstancesHolder = new NonConfigurationInstancesHolder();
        nonConfigurationInstancesHolder.superNonConfigurationInstance = super.onRetainCustomNonConfigurationInstance();
        nonConfigurationInstancesHolder.interfaceFunctions = interfaceFunctions;
        return nonConfigurationInstancesHolder;
    }

    /**
     * Pairs the retained helper with the superclass's retained object so neither overwrites the
     * other.
     */
    private static class NonConfigurationInstancesHolder {

        public InterfaceFunctions interfaceFunctions;
        public Object superNonConfigurationInstance;

    }

    public static class IntentBuilder_
        extends ActivityIntentBuilder<MapsActivity_.IntentBuilder_>
    {

        private Fragment fragment;
        private androidx.fragment.app.Fragment fragmentSupport;

        public IntentBuilder_(Context context) {
            super(context, MapsActivity_.class);
        }

        public IntentBuilder_(Fragment fragment) {
            // The fragment's activity serves as the context; the fragment is kept so the result
            // goes back to it.
            super(fragment.getActivity(), MapsActivity_.class);
            this.fragment = fragment;
        }

        public IntentBuilder_(androidx.fragment.app.Fragment fragment) {
            super(fragment.getActivity(), MapsActivity_.class);
            fragmentSupport = fragment;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // Tries the sources in order: AndroidX fragment, then platform fragment, then an
            // Activity context, then any other context. A builder made from a plain non-Activity
            // Context reaches startActivity, where requestCode is not used and no result comes
            // back.
            if (fragmentSupport!= null) {
                fragmentSupport.startActivityForResult(intent, requestCode);
            } else {
                if (fragment!= null) {
                    // The overload that takes an options bundle exists only from API level 16
                    // (Jelly Bean), so older versions drop lastOptions.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                        fragment.startActivityForResult(intent, requestCode, lastOptions);
                    } else {
                        fragment.startActivityForResult(intent, requestCode);
                    }
                } else {
                    if (context instanceof Activity) {
                        ActivityCompat.startActivityForResult((Activity) context, intent, requestCode, lastOptions);
                    } else {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                            context.startActivity(intent, lastOptions);
                        } else {
                            context.startActivity(intent);
                        }
                    }
                }
            }
            // Returned in every branch, built from the builder's context.
            return new PostActivityStarter(context);
        }

    }

}
