/*
 * Turns each incoming Firebase data message into a system notification that opens MainActivity.
 * onMessageReceived hands the message to sendNotification, which copies the payload's uri and
 * source into the launch intent, downloads the optional image, and builds a notification with a
 * custom layout. When an image is available on Jelly Bean or later, an expanded view showing it is
 * added; otherwise only the collapsed view is set. Every message is posted under the same
 * notification id, so a newer message replaces the previous one.
 */
package com.altalin.marathinews;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.support.v4.app.NotificationCompat;
import android.util.Log;
import android.widget.RemoteViews;

import com.altalin.marathinews.ui.MainActivity;
import com.altalin.marathinews.utils.Utilities;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.text.DateFormat;
import java.util.Date;

public class NewsMessagingService extends FirebaseMessagingService {

    private static final String TAG = NewsMessagingService.class.getSimpleName();
    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {

        Log.d(TAG, "On Message Received!");

        // Every message becomes a notification; nothing is filtered by type or content.
        sendNotification(remoteMessage);
    }




    /**
     * Reads only the data payload, so a message whose fields sit only in its notification part
     * gets the fallback body and no image.
     */
    private void sendNotification(RemoteMessage remoteMessage) {

        Intent intent = new Intent(getApplicationContext(), MainActivity.class);
        // A key absent from the payload still puts the extra, with a null value.
        intent.putExtra("uri", remoteMessage.getData().get("uri"));
        intent.putExtra("source", remoteMessage.getData().get("source"));
        String imageUri = remoteMessage.getData().get("image");
        String body = remoteMessage.getData().get("body");

        // A payload without a body still produces a notification, with fixed fallback text.
        if (body == null) {

            body = "Check the latest news";
        }



        // Request code 0 is used for every message, so FLAG_UPDATE_CURRENT puts this message's extras
        // into the pending intent, and FLAG_ONE_SHOT lets this content intent be sent only once.
        PendingIntent pendingIntent = PendingIntent.getActivity(getApplicationContext(), 0, intent,
                PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_UPDATE_CURRENT);

        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(getApplicationContext())
                .setSmallIcon(getSmallNotificationIcon())
                .setAutoCancel(true)
                .setContentIntent(pendingIntent)
                .setDefaults(Notification.DEFAULT_SOUND);

        Bitmap bitmap =  null;

        // The download runs synchronously on the delivering thread; a failed or undecodable image
        // leaves bitmap null and selects the plain layout below.
        if (imageUri != null) {
            bitmap = Utilities.getBitmapFromURL(imageUri);
        }

        Notification notification;

        // Both branches set the same collapsed layout with the body and a short-style time such as
        // 9:05 PM; only this branch adds bigContentView, a field that exists from Jelly Bean on.
        if (bitmap != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            notification = notificationBuilder.build();
            RemoteViews remoteViews = new RemoteViews(getPackageName(), R.layout.notification);
            String time = DateFormat.getTimeInstance(DateFormat.SHORT).format(new Date());
            remoteViews.setTextViewText(R.id.textView, body);
            remoteViews.setTextViewText(R.id.time, time);
            // Assigning contentView after build replaces the builder's default content, which here
            // has no title or text set.
            notification.contentView = remoteViews;

            RemoteViews bigRemoteViews = new RemoteViews(getPackageName(), R.layout.notification_expanded);
            bigRemoteViews.setTextViewText(R.id.text, body);
            bigRemoteViews.setImageViewBitmap(R.id.imageView, bitmap);
            bigRemoteViews.setTextViewText(R.id.time, time);
            notification.bigContentView = bigRemoteViews;
        } else {
            notification = notificationBuilder.build();
            RemoteViews remoteViews = new RemoteViews(getPackageName(), R.layout.notification);
            String time = DateFormat.getTimeInstance(DateFormat.SHORT).format(new Date());
            remoteViews.setTextViewText(R.id.textView, body);
            remoteViews.setTextViewText(R.id.time, time);
            notification.contentView = remoteViews;
        }

        NotificationManager notificationManager = (NotificationManager)
                getSystemService(Context.NOTIFICATION_SERVICE);

        // Fixed id 0 makes each message replace the notification posted before it instead of
        // stacking.
        notificationManager.notify(0, notification);


        Log.d(TAG, "NotificationService Called!");
    }


    /**
     * Supplies the small icon resource set on the builder in sendNotification.
     */
    public int getSmallNotificationIcon() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
        }

        return R.drawable.ic_push_icon;
    }
}
