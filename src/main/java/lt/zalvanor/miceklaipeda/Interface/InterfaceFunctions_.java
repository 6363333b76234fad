/*
 * Binds InterfaceFunctions to a Context and moves its two steps onto the right threads. getMarkers
 * queues the base fetch on BackgroundExecutor; the base then calls markersReceived, which this
 * class reposts to the UI thread before the base hands the list to MapsActivity. mapsActivity is
 * filled only when the context is a MapsActivity. rebind swaps the context and re-runs that check.
 */
package lt.zalvanor.miceklaipeda.Interface;

import android.content.Context;
import android.util.Log;

import java.util.ArrayList;

import lt.zalvanor.miceklaipeda.Activities.MapsActivity;
import lt.zalvanor.miceklaipeda.Models.gMarker;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.UiThreadExecutor;

public final class InterfaceFunctions_
    extends InterfaceFunctions
{

    private Context context_;

    private InterfaceFunctions_(Context context) {
        context_ = context;
        init_();
    }

    /**
     * Creates a new instance on each call; no instance is shared between callers.
     */
    public static InterfaceFunctions_ getInstance_(Context context) {
        return new InterfaceFunctions_(context);
    }

    /**
     * Any other context only logs a warning and leaves mapsActivity as it was, null on first init.
     */
    private void init_() {
        if (context_ instanceof MapsActivity) {
            mapsActivity = ((MapsActivity) context_);
        } else {
            Log.w("InterfaceFunctions_", (("Due to Context class "+ context_.getClass().getSimpleName())+", the @RootContext MapsActivity won't be populated"));
        }
    }

    public void rebind(Context context) {
        context_ = context;
        init_();
    }

    @Override
    public void markersReceived(final ArrayList<gMarker> markers) {
        // Posts with a delay of 0, so the base call, and with it mapsActivity.responseReceived,
        // always runs on the UI thread, whichever thread delivered the markers.
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                InterfaceFunctions_.super.markersReceived(markers);
            }

        }
        , 0L);
    }

    @Override
    public void getMarkers(final MiceInterface miceInterface) {
        // Queued as a task with empty id and serial and no delay. Any Throwable the base fetch
        // lets through goes to the default uncaught-exception handler rather than being lost in
        // the executor.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {


            @Override
            public void execute() {
                try {
                    InterfaceFunctions_.super.getMarkers(miceInterface);
                } catch (final Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        }
        );
    }

}
