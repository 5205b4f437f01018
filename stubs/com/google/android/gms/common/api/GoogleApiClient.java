/*
 * Stand-in for Google Play services' com.google.android.gms.common.api.GoogleApiClient.
 * Not the real library. With enableAutoManage the client is connected while the activity is
 * started (from ON_START to ON_STOP); the stand-in connection never fails, so the
 * OnConnectionFailedListener is never called. Added APIs need no setup here.
 */
package com.google.android.gms.common.api;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;

import com.google.android.gms.common.ConnectionResult;

public final class GoogleApiClient {
    private boolean connected;

    private GoogleApiClient() {
    }

    public boolean isConnected() {
        return connected;
    }

    public interface OnConnectionFailedListener {
        void onConnectionFailed(ConnectionResult result);
    }

    public static final class Builder {
        private FragmentActivity autoManageActivity;

        public Builder(Context context) {
        }

        public Builder enableAutoManage(FragmentActivity activity, OnConnectionFailedListener listener) {
            autoManageActivity = activity;
            return this;
        }

        public <O> Builder addApi(Api<O> api, O options) {
            return this;
        }

        public GoogleApiClient build() {
            // The real build() fails when no API was added; this stub accepts an empty builder.
            GoogleApiClient client = new GoogleApiClient();
            if (autoManageActivity != null) {
                autoManageActivity.getLifecycle().addObserver((LifecycleEventObserver) (owner, event) -> {
                    if (event == Lifecycle.Event.ON_START) {
                        client.connected = true;
                    } else if (event == Lifecycle.Event.ON_STOP) {
                        client.connected = false;
                    }
                });
            }
            return client;
        }
    }
}
