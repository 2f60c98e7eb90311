/*
 * Launches the system share sheet for a subject, a body and an optional image. From API 22 the
 * chooser also reports the picked app to Receiver, whose static field getChosenComponentName
 * reads.
 */
package com.dralanor.nativeandroidshare;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.util.Log;

public class NativeAndroidShare {

    public NativeAndroidShare (Activity currentActivity, String subject, String body, String imageFilePath){
        Intent sharingIntent = new Intent(Intent.ACTION_SEND)
            .putExtra(Intent.EXTRA_SUBJECT, subject)
            .putExtra(Intent.EXTRA_TEXT, body)
            .setType("text/plain");

        if (imageFilePath!=null){
            if (!imageFilePath.contains("file://"))
                imageFilePath = "file://"+imageFilePath;

            sharingIntent.putExtra(Intent.EXTRA_STREAM, Uri.parse(imageFilePath));

            Log.d("NativeAndroidShare", "Image File Path : "+imageFilePath);
            // Replaces text/plain, so the share is typed as a JPEG image.
            sharingIntent.setType("image/jpeg");
        }

        Intent chooser = Intent.createChooser(sharingIntent, "Share via");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
            Intent receiverIntent = new Intent(currentActivity, Receiver.class);
            // Mutable so the system can add the chosen component before broadcasting to Receiver.
            PendingIntent pendingIntent = PendingIntent.getBroadcast(currentActivity, 0, receiverIntent, 
                 PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE);
            chooser = Intent.createChooser(sharingIntent, "Share via", pendingIntent.getIntentSender()); 
        }

        currentActivity.startActivityForResult(chooser, 0);
    }

    /**
     * Null until Receiver has run; after that, the latest choice, even one made during an earlier
     * share.
     */
    public String getChosenComponentName(){
        return Receiver.componentName;
    }
}
