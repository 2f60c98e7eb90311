package com.dralanor.unityandroidlifecyclehook;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;

import com.dralanor.nativeandroidshare.NativeAndroidShare;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * Checks that CustomUnityActivity forwards pause, resume, orientation change and activity results
 * only to the listener attached at that time. The test class is the listener itself, and each
 * callback appends a line to a shared list. The test then compares that list's contents and order
 * against one script: first no listener, then this one, then null.
 */
@RunWith(RobolectricTestRunner.class)
public class CustomUnityActivityTest implements CustomUnityActivity.AndroidLifecycleListener {

    /**
     * Records callbacks in arrival order, which the list comparison below depends on.
     */
    private final List<String> heard = new ArrayList<>();

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Every data intent in these tests comes from shareAndReturn, so its action is always
        // "picked".
        heard.add("result " + requestCode + " " + resultCode + " " + data.getAction());
    }
    public void onPause() { heard.add("pause"); }
    public void onResume() { heard.add("resume"); }
    public void onScreenRotationChanged(int orientation) { heard.add("rotation " + orientation); }

    /** Shares, then returns the chooser's result as the system does. */
    private static void shareAndReturn(CustomUnityActivity activity) {
        new NativeAndroidShare(activity, "Subject", "Body", null);
        // Hands the chooser launch back to the activity as finished with RESULT_OK, which drives
        // its onActivityResult.
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivity(),
                Activity.RESULT_OK, new Intent("picked"));
    }

    @Test
    public void forwardsLifecycleToAttachedListenerOnly() {
        ActivityController<CustomUnityActivity> controller =
                Robolectric.buildActivity(CustomUnityActivity.class).setup();
        CustomUnityActivity activity = controller.get();
        shareAndReturn(activity);
        controller.pause().resume();
        // Nothing is attached yet, so the share result and the pause and resume must all go
        // unheard.
        assertEquals(0, heard.size());

        activity.attachLifecycleListener(this);
        controller.pause().resume();
        // Copies the current configuration and changes only the orientation, so the change seen is
        // a rotation.
        Configuration landscape = new Configuration(activity.getResources().getConfiguration());
        landscape.orientation = Configuration.ORIENTATION_LANDSCAPE;
        controller.configurationChange(landscape);
        shareAndReturn(activity);
        // The result line shows request code 0, matching the code the chooser was started with.
        assertEquals(Arrays.asList("pause", "resume", "rotation " + Configuration.ORIENTATION_LANDSCAPE,
                "result 0 " + Activity.RESULT_OK + " picked"), heard);

        // Passing null detaches the listener, so the list must stay at the four entries heard so
        // far.
        activity.attachLifecycleListener(null);
        controller.pause().resume();
        shareAndReturn(activity);
        assertEquals(4, heard.size());
    }
}
