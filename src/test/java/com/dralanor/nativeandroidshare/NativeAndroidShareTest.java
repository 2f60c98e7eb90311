/*
 * Checks through Robolectric that constructing NativeAndroidShare at once launches a system
 * chooser for result, wrapping a send intent that carries the given subject and body. With no
 * image path the send intent is typed text/plain. With an image path it is typed image/jpeg and
 * carries a file URI. The chooser also carries an IntentSender, and firing it with a chosen
 * component must make that component readable from the share object afterwards.
 */
package com.dralanor.nativeandroidshare;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentSender;
import android.net.Uri;
import android.os.Looper;

import com.dralanor.unityandroidlifecyclehook.CustomUnityActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity.IntentForResult;

@RunWith(RobolectricTestRunner.class)
public class NativeAndroidShareTest {

    /**
     * JUnit builds a new test instance per test method, so every test gets its own activity,
     * already driven through setup() to the resumed state.
     */
    private final CustomUnityActivity activity =
            Robolectric.buildActivity(CustomUnityActivity.class).setup().get();

    /** Shares as the game does; returns the intent that the chooser offers. */
    private Intent share(String imageFilePath) {
        // No method is called here: the constructor itself starts the chooser, and the started
        // intent is read back from the activity's shadow.
        new NativeAndroidShare(activity, "Subject", "Body", imageFilePath);
        // Each call takes the next recorded start, so the repeated shares in the loop below each
        // check their own launch.
        IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(0, started.requestCode);
        assertEquals(Intent.ACTION_CHOOSER, started.intent.getAction());
        assertEquals("Share via", started.intent.getCharSequenceExtra(Intent.EXTRA_TITLE).toString());
        Intent sent = started.intent.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, sent.getAction());
        assertEquals("Subject", sent.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals("Body", sent.getStringExtra(Intent.EXTRA_TEXT));
        return sent;
    }

    @Test
    public void sharesText() {
        assertEquals("text/plain", share(null).getType());
    }

    @Test
    public void sharesImageAsFileUri() {
        // A bare path and a file-scheme path must both end up as the same file URI.
        for (String path : new String[] {"/sdcard/shot.jpg", "file:///sdcard/shot.jpg"}) {
            Intent sent = share(path);
            assertEquals("image/jpeg", sent.getType());
            assertEquals(Uri.parse("file:///sdcard/shot.jpg"), sent.getParcelableExtra(Intent.EXTRA_STREAM));
        }
    }

    @Test
    public void recordsChosenTarget() throws Exception {
        NativeAndroidShare nativeShare = new NativeAndroidShare(activity, "Subject", "Body", null);
        IntentSender sender = shadowOf(activity).getNextStartedActivity()
                .getParcelableExtra(Intent.EXTRA_CHOOSER_RESULT_INTENT_SENDER);
        ComponentName picked = new ComponentName("com.example.mail", "com.example.mail.Compose");
        // Acts as the system reporting which target was picked, passing the component in
        // EXTRA_CHOSEN_COMPONENT.
        sender.sendIntent(activity, 0, new Intent().putExtra(Intent.EXTRA_CHOSEN_COMPONENT, picked), null, null);
        // Runs pending main-looper work so that what the sender delivers is handled before the
        // check.
        shadowOf(Looper.getMainLooper()).idle();
        // The expected value is the package and class joined by a slash.
        assertEquals("com.example.mail/com.example.mail.Compose", nativeShare.getChosenComponentName());
    }
}
