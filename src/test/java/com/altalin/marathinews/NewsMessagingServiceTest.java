/*
 * Drives the messaging service with built data messages, reads the posted notification, and
 * inflates its remote views to check what is shown. One test serves a real PNG from a local HTTP
 * server. Another points the image at a port with no listener to get the fallback layout. A third
 * follows the content intent through MainActivity into the web view screen.
 */
package com.altalin.marathinews;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RemoteViews;
import android.widget.TextView;

import com.altalin.marathinews.ui.MainActivity;
import com.altalin.marathinews.ui.NewsWebViewActivity;
import com.google.firebase.messaging.RemoteMessage;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class NewsMessagingServiceTest {

    private final Context context = RuntimeEnvironment.getApplication();

    private Notification receive(RemoteMessage.Builder message) {
        // A new service is set up for each message, and onMessageReceived is called directly with
        // the built message.
        Robolectric.setupService(NewsMessagingService.class).onMessageReceived(message.build());
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Reads notification id 0. The third test posts twice and expects the second message here,
        // so a later message replaces the earlier one under the same id.
        return shadowOf(manager).getNotification(0);
    }

    private View apply(RemoteViews views) {
        // Applying into an empty FrameLayout inflates the remote layout into real views, so their
        // text and drawables can be read.
        return views.apply(context, new FrameLayout(context));
    }

    private String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    @Test
    public void messageWithImageShowsBodyAndImage() throws Exception {
        byte[] png = Files.readAllBytes(new File("src/main/res/drawable/ic_abp.png").toPath());
        // Port 0 lets the system pick a free port, which is read back through
        // getAddress().getPort() to build the image URL.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/logo.png", exchange -> {
            // The response length is set to the exact byte count of the PNG before the body is
            // written.
            exchange.sendResponseHeaders(200, png.length);
            exchange.getResponseBody().write(png);
            exchange.close();
        });
        server.start();
        try {
            Notification notification = receive(new RemoteMessage.Builder("news")
                    .addData("body", "Monsoon reaches Mumbai")
                    .addData("image", "http://127.0.0.1:" + server.getAddress().getPort() + "/logo.png"));

            // The collapsed and expanded layouts show the body under different view ids.
            assertEquals("Monsoon reaches Mumbai", text(apply(notification.contentView), R.id.textView));
            View expanded = apply(notification.bigContentView);
            assertEquals("Monsoon reaches Mumbai", text(expanded, R.id.text));
            ImageView image = expanded.findViewById(R.id.imageView);
            assertEquals(48, ((BitmapDrawable) image.getDrawable()).getBitmap().getWidth());
        } finally {
            // Stopping in finally frees the port even when an assertion fails.
            server.stop(0);
        }
    }

    @Test
    public void messageWithoutBodyOrLoadableImageShowsDefaultLine() throws Exception {
        int closedPort;
        // Opening and closing a socket yields a port with nothing listening on it right after, so
        // the image download fails.
        try (ServerSocket socket = new ServerSocket(0)) {
            closedPort = socket.getLocalPort();
        }
        Notification notification = receive(new RemoteMessage.Builder("news")
                .addData("image", "http://127.0.0.1:" + closedPort + "/logo.png"));

        View collapsed = apply(notification.contentView);
        // With no "body" in the data, the collapsed view falls back to the default line.
        assertEquals("Check the latest news", text(collapsed, R.id.textView));
        assertFalse(text(collapsed, R.id.time).isEmpty());
        // When the image can't be loaded, no expanded view is set.
        assertNull(notification.bigContentView);
    }

    @Test
    public void notificationOpensPushedArticle() {
        // This first message is posted and then replaced by the second.
        receive(new RemoteMessage.Builder("news")
                .addData("uri", "http://m.sakal.com/earlier")
                .addData("source", "Sakal"));
        Notification notification = receive(new RemoteMessage.Builder("news")
                .addData("uri", "http://m.lokmat.com/story")
                .addData("source", "Lokmat"));
        // getSavedIntent returns the intent wrapped inside the notification's PendingIntent.
        Intent intent = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(MainActivity.class.getName(), intent.getComponent().getClassName());

        // Building with that intent and no saved state lets onCreate forward the "uri" and
        // "source" extras.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        Intent started = shadowOf(main).getNextStartedActivity();
        assertEquals("http://m.lokmat.com/story", started.getDataString());
        NewsWebViewActivity webView = Robolectric.buildActivity(NewsWebViewActivity.class, started).setup().get();
        assertEquals("Lokmat", webView.getTitle());
    }
}
