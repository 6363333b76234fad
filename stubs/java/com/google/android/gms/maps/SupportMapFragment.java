/*
 * Stand-in for the Google Maps SDK (play-services-maps), which needs Google Play services that no
 * machine here has: only the members that the app calls, on a plain view.
 */
package com.google.android.gms.maps;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

/**
 * Hands its map to the callback once the map's view exists.
 */
public class SupportMapFragment extends Fragment {
    private GoogleMap map;
    private OnMapReadyCallback pending;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        map = new GoogleMap(new FrameLayout(inflater.getContext()));
        return map.view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        if (pending != null) {
            OnMapReadyCallback callback = pending;
            pending = null;
            callback.onMapReady(map);
        }
    }

    public void getMapAsync(OnMapReadyCallback callback) {
        if (getView() != null) {
            callback.onMapReady(map);
        } else {
            pending = callback;
        }
    }
}
