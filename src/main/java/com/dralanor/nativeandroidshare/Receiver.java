/*
 * Records which app the user picked in the share chooser, keeping its flattened package/class name
 * in a static field that NativeAndroidShare reads.
 */
package com.dralanor.nativeandroidshare;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

public class Receiver extends BroadcastReceiver {
    public static String componentName;

    @Override
    public void onReceive(Context context, Intent intent) {
        ComponentName component = intent.getParcelableExtra(Intent.EXTRA_CHOSEN_COMPONENT);
        componentName = component.flattenToString();
        Log.d("/Unity", "Chosen Component in java receiver: "+componentName);
    }
}
