/*
 * Extends the Unity player activity so that one attached listener hears about activity results,
 * pause, resume and configuration changes. Each override calls the superclass first and then
 * forwards to the listener. While no listener is attached, forwarding is skipped, so callbacks
 * that arrive before attachLifecycleListener are lost.
 */
package com.dralanor.unityandroidlifecyclehook;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;

import com.unity3d.player.UnityPlayerActivity;

public class CustomUnityActivity extends UnityPlayerActivity {

    public interface AndroidLifecycleListener {
        void onActivityResult(int a_requestCode, int a_resultCode, Intent a_data);
        void onPause();
        void onResume();
        void onScreenRotationChanged(int orientation);
    }
    protected AndroidLifecycleListener mAndroidLifecycleListener;

    @Override
    protected void onCreate (Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Replaces any earlier listener, since only one is kept; passing null stops forwarding.
     */
    public void attachLifecycleListener(AndroidLifecycleListener a_listener) {
        this.mAndroidLifecycleListener = a_listener;
    }

    //Allow Unity to hook into the Android activity results
    @Override 
    public void onActivityResult(int requestCode, int resultCode, Intent data) { 
        super.onActivityResult(requestCode, resultCode, data);

        if (mAndroidLifecycleListener != null) {
            mAndroidLifecycleListener.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();

        if (mAndroidLifecycleListener != null) {
            mAndroidLifecycleListener.onPause();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        if (mAndroidLifecycleListener != null) {
            mAndroidLifecycleListener.onResume();
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        // Fires for any configuration change the activity handles, not only rotation, so the
        // listener may receive the same orientation value more than once.
        if (mAndroidLifecycleListener != null) {
            mAndroidLifecycleListener.onScreenRotationChanged(newConfig.orientation);
        }
    }
}
