/*
 * Extends InfoLinksActivity to set its layout, bind the link rows to their click methods and offer
 * an intent builder for starting the screen. onCreate registers this object with its own
 * view-changed notifier. After that, each setContentView call notifies it, and onViewChanged looks
 * up the seven row views, attaches listeners and finally calls afterViews. The nested
 * IntentBuilder_ is created from a context, a platform fragment or a support fragment, and
 * startForResult launches through whichever one it holds.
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

import androidx.core.app.ActivityCompat;

import lt.zalvanor.miceklaipeda.R;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

@SuppressLint("Registered")
public final class InfoLinksActivity_
    extends InfoLinksActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * Per-instance notifier: every setContentView overload below fires it, which runs
     * onViewChanged on this object.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The static current notifier is swapped for this instance's one so that init_ registers
        // into it. The earlier notifier is restored after super.onCreate, so registrations made
        // afterwards go back to it.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Called after the notifier is restored; the override below still fires this instance's
        // own notifier, so onViewChanged and afterViews run here.
        setContentView(R.layout.activity_info_links);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // The cast is unchecked, so a wrong expected view type only fails with ClassCastException
        // where the result is assigned.
        return ((T) findViewById(id));
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Notifying after super.setContentView ensures the new views already exist when
        // onViewChanged looks them up.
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
     * There is one factory per kind of starting object; the builder keeps that object so
     * startForResult can choose how to launch.
     */
    public static InfoLinksActivity_ .IntentBuilder_ intent(Context context) {
        return new InfoLinksActivity_ .IntentBuilder_(context);
    }

    public static InfoLinksActivity_ .IntentBuilder_ intent(android.app.Fragment fragment) {
        return new InfoLinksActivity_ .IntentBuilder_(fragment);
    }

    public static InfoLinksActivity_ .IntentBuilder_ intent(androidx.fragment.app.Fragment supportFragment) {
        return new InfoLinksActivity_ .IntentBuilder_(supportFragment);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // A lookup returns null when the current layout lacks that id, and the null checks below
        // then leave that row without a listener.
        View layoutLink1 = hasViews.internalFindViewById(R.id.link1Layout);
        View layoutLink2 = hasViews.internalFindViewById(R.id.link2Layout);
        View layoutLink3 = hasViews.internalFindViewById(R.id.link3Layout);
        View layoutLink4 = hasViews.internalFindViewById(R.id.link4Layout);
        View layoutLink5 = hasViews.internalFindViewById(R.id.link5Layout);
        View layoutLink6 = hasViews.internalFindViewById(R.id.link6Layout);
        View layoutLink7 = hasViews.internalFindViewById(R.id.link7Layout);
        if (layoutLink1 != null) {
            layoutLink1 .setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Each listener simply forwards to the matching click method declared in
                    // InfoLinksActivity.
                    link1Layout();
                }
            });
        }
        if (layoutLink2 != null) {
            layoutLink2 .setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    link2Layout();
                }
            });
        }
        if (layoutLink3 != null) {
            layoutLink3 .setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    link3Layout();
                }
            });
        }
        if (layoutLink4 != null) {
            layoutLink4 .setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    link4Layout();
                }
            });
        }
        if (layoutLink5 != null) {
            layoutLink5 .setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    link5Layout();
                }
            });
        }
        if (layoutLink6 != null) {
            layoutLink6 .setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    link6Layout();
                }
            });
        }
        if (layoutLink7 != null) {
            layoutLink7 .setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    link7Layout();
                }
            });
        }
        // Called last so the views are present and the listeners attached before fonts are set. It
        // runs again on every later setContentView call.
        afterViews();
    }

    public static class IntentBuilder_
        extends ActivityIntentBuilder<InfoLinksActivity_.IntentBuilder_>
    {

        /**
         * At most one of these two fields is set, depending on the constructor used; with neither
         * set, startForResult falls back to the context.
         */
        private Fragment fragment;
        private androidx.fragment.app.Fragment fragmentSupport;

        public IntentBuilder_(Context context) {
            super(context, InfoLinksActivity_.class);
        }

        public IntentBuilder_(Fragment fragment) {
            // The fragment's activity becomes the context the intent is built against.
            super(fragment.getActivity(), InfoLinksActivity_.class);
            this.fragment = fragment;
        }

        public IntentBuilder_(androidx.fragment.app.Fragment fragment) {
            super(fragment.getActivity(), InfoLinksActivity_.class);
            fragmentSupport = fragment;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // Order of choice: support fragment first, then platform fragment, then a context that
            // is an Activity, then any other context.
            if (fragmentSupport!= null) {
                fragmentSupport.startActivityForResult(intent, requestCode);
            } else {
                if (fragment!= null) {
                    // Launch options are passed only on API 16 and up, where the options overload
                    // exists.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                        fragment.startActivityForResult(intent, requestCode, lastOptions);
                    } else {
                        fragment.startActivityForResult(intent, requestCode);
                    }
                } else {
                    if (context instanceof Activity) {
                        // ActivityCompat takes the options argument on every API level, so no
                        // version check is needed on this path.
                        ActivityCompat.startActivityForResult(((Activity) context), intent, requestCode, lastOptions);
                    } else {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                            // A plain non-Activity context cannot deliver a result, so requestCode
                            // is not used on this path.
                            context.startActivity(intent, lastOptions);
                        } else {
                            context.startActivity(intent);
                        }
                    }
                }
            }
            // The returned starter wraps the builder's context.
            return new PostActivityStarter(context);
        }

    }

}
