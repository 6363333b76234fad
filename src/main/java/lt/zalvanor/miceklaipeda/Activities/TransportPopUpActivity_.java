/*
 * Wraps TransportPopUpActivity with AndroidAnnotations plumbing: it reads the popup's text and
 * title extras, binds six title TextViews, and routes clicks on a close button and six transport
 * rows to the base class's handlers. onCreate registers this activity on its own
 * OnViewChangedNotifier, then inflates the layout. Each setContentView fires onViewChanged, which
 * binds views and listeners and ends in afterViews(). The nested IntentBuilder_ writes the extras
 * under the same keys injectExtras_ reads. It starts the screen from a support fragment, a
 * platform fragment, an Activity or any other Context, in that order of preference.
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
public final class TransportPopUpActivity_
    extends TransportPopUpActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * These values must stay equal to the literal keys in injectExtras_, or the builder's extras
     * are silently not read.
     */
    public final static String FULL_TEXT_EXTRA = "EXTRA_PARAM_TEXT";
    public final static String TITLE_EXTRA = "EXTRA_PARAM_POPUP_TITLE";
    /**
     * Owned by this instance; every setContentView notifies it, so the listener registered in
     * init_ is reached even after onCreate restores the previous global notifier.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    /**
     * Order matters: the own notifier is installed before init_ so the registration lands on it,
     * and the extras are read before super.onCreate and the layout, so fullText and title are set
     * when afterViews() runs.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        // Restores whatever notifier was current, so other AndroidAnnotations components created
        // later do not register on this activity's notifier.
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Inflating here triggers onViewChanged through the overridden setContentView, so binding
        // and afterViews() happen once the layout exists.
        setContentView(R.layout.activity_pop_up_transport);
    }

    /**
     * Gives onViewChanged, which sees this activity only as HasViews, its view lookup.
     */
    @Override
    public <T extends View> T internalFindViewById(int id) {
        return findViewById(id);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        injectExtras_();
    }

    /**
     * All three setContentView variants notify after inflating, so any later content swap rebinds
     * the fields and runs afterViews() again.
     */
    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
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
     * Each factory returns a fresh builder; the Fragment variants also remember the fragment so
     * the start goes through it.
     */
    public static TransportPopUpActivity_.IntentBuilder_ intent(Context context) {
        return new TransportPopUpActivity_.IntentBuilder_(context);
    }

    public static TransportPopUpActivity_.IntentBuilder_ intent(android.app.Fragment fragment) {
        return new TransportPopUpActivity_.IntentBuilder_(fragment);
    }

    public static TransportPopUpActivity_.IntentBuilder_ intent(androidx.fragment.app.Fragment fragment) {
        return new TransportPopUpActivity_.IntentBuilder_(fragment);
    }

    /**
     * Fields absent from the current layout become null. A missing clickable view simply gets no
     * listener, because each lookup is checked before setOnClickListener.
     */
    @Override
    public void onViewChanged(HasViews hasViews) {
        iconTitleTextView1 = ((TextView) hasViews.internalFindViewById(R.id.iconTitleTextView1));
        iconTitleTextView2 = ((TextView) hasViews.internalFindViewById(R.id.iconTitleTextView2));
        iconTitleTextView3 = ((TextView) hasViews.internalFindViewById(R.id.iconTitleTextView3));
        iconTitleTextView4 = ((TextView) hasViews.internalFindViewById(R.id.iconTitleTextView4));
        iconTitleTextView5 = ((TextView) hasViews.internalFindViewById(R.id.iconTitleTextView5));
        iconTitleTextView6 = ((TextView) hasViews.internalFindViewById(R.id.iconTitleTextView6));
        View view_closePopupButton = hasViews.internalFindViewById(R.id.closePopupButton);
        View view_transportLayout1 = hasViews.internalFindViewById(R.id.transportLayout1);
        View view_transportLayout2 = hasViews.internalFindViewById(R.id.transportLayout2);
        View view_transportLayout3 = hasViews.internalFindViewById(R.id.transportLayout3);
        View view_transportLayout4 = hasViews.internalFindViewById(R.id.transportLayout4);
        View view_transportLayout5 = hasViews.internalFindViewById(R.id.transportLayout5);
        View view_transportLayout6 = hasViews.internalFindViewById(R.id.transportLayout6);
        if (view_closePopupButton!= null) {
            view_closePopupButton.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    TransportPopUpActivity_.this.closePopupButton();
                }

            });
        }
        if (view_transportLayout1!= null) {
            view_transportLayout1.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    TransportPopUpActivity_.this.transportLayout1();
                }

            });
        }
        if (view_transportLayout2!= null) {
            view_transportLayout2.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    TransportPopUpActivity_.this.transportLayout2();
                }

            });
        }
        if (view_transportLayout3!= null) {
            view_transportLayout3.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    TransportPopUpActivity_.this.transportLayout3();
                }

            });
        }
        if (view_transportLayout4!= null) {
            view_transportLayout4.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    TransportPopUpActivity_.this.transportLayout4();
                }

            });
        }
        if (view_transportLayout5!= null) {
            view_transportLayout5.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    TransportPopUpActivity_.this.transportLayout5();
                }

            });
        }
        if (view_transportLayout6!= null) {
            view_transportLayout6.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    TransportPopUpActivity_.this.transportLayout6();
                }

            });
        }
        // Runs last, after every field and listener is in place, so the base class can rely on the
        // bound views.
        afterViews();
    }

    /**
     * With no extras bundle nothing changes. Each key is checked on its own, so a missing key
     * leaves that field at its earlier value rather than nulling it.
     */
    private void injectExtras_() {
        Bundle extras_ = this.getIntent().getExtras();
        if (extras_!= null) {
            if (extras_.containsKey("EXTRA_PARAM_TEXT")) {
                fullText = extras_.getString("EXTRA_PARAM_TEXT");
            }
            if (extras_.containsKey("EXTRA_PARAM_POPUP_TITLE")) {
                title = extras_.getString("EXTRA_PARAM_POPUP_TITLE");
            }
        }
    }

    /**
     * Re-reading the extras keeps fullText and title in step with the newest intent. The views are
     * not refreshed here.
     */
    @Override
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        injectExtras_();
    }

    public static class IntentBuilder_
        extends ActivityIntentBuilder<TransportPopUpActivity_.IntentBuilder_>
    {

        /**
         * At most one of these is set, by the matching constructor; startForResult checks them to
         * choose who starts the activity.
         */
        private android.app.Fragment fragment_;
        private androidx.fragment.app.Fragment fragmentSupport_;

        public IntentBuilder_(Context context) {
            super(context, TransportPopUpActivity_.class);
        }

        public IntentBuilder_(android.app.Fragment fragment) {
            super(fragment.getActivity(), TransportPopUpActivity_.class);
            fragment_ = fragment;
        }

        public IntentBuilder_(androidx.fragment.app.Fragment fragment) {
            super(fragment.getActivity(), TransportPopUpActivity_.class);
            fragmentSupport_ = fragment;
        }

        /**
         * The support fragment wins, then the platform fragment, then an Activity context. With
         * any other Context it falls back to startActivity, where requestCode is dropped and no
         * result comes back. lastOptions is passed only from Jelly Bean up.
         */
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
            // Returned whichever branch ran, bound to the builder's context rather than to a
            // fragment.
            return new PostActivityStarter(context);
        }

        /**
         * Both setters chain through extra() with the public key constants, so callers never
         * repeat the raw key strings.
         */
        public TransportPopUpActivity_.IntentBuilder_ fullText(String fullText) {
            return super.extra(FULL_TEXT_EXTRA, fullText);
        }

        public TransportPopUpActivity_.IntentBuilder_ title(String title) {
            return super.extra(TITLE_EXTRA, title);
        }

    }

}
