/*
 * Turns each incoming push message into a notification. onMessageReceived parses the message data
 * into a NotificationModel. createNotification then builds a big-picture notification with a
 * custom expanded layout, whose tap opens NotificationDetailsActivity with the model's fields as
 * extras. The model and the parsed JSON live in fields that each message overwrites.
 */
package com.melvitro.muslimdaily.Service;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.support.v4.app.NotificationCompat;
import android.util.Log;
import android.widget.RemoteViews;

import com.melvitro.muslimdaily.Activity.NotificationDetailsActivity;
import com.melvitro.muslimdaily.R;
import com.melvitro.muslimdaily.app.App;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.annotations.SerializedName;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import org.json.JSONException;
import org.json.JSONObject;

public class MyFirebaseMessagingService extends FirebaseMessagingService {

    private static final String TAG = "FCM Service";
    /**
     * Replaced on each message and passed straight to createNotification.
     */
    NotificationModel model;
    int numMessages = 0;
    JSONObject jsonObject;

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        // The string form of the data map is what gets parsed; it must hold a "data" key whose
        // value carries the six fields read below.
        String msgBody = remoteMessage.getData().toString();
        try {
            jsonObject = new JSONObject(msgBody);
            model = new NotificationModel();
            // Each of the six keys is required, and "type" must convert to int; a missing key or
            // wrong type throws JSONException.
            JSONObject data = jsonObject.getJSONObject("data");
            model.setTitle(data.getString("title"));
            model.setBody(data.getString("body"));
            model.setType(data.getInt("type"));
            model.setUrl(data.getString("url"));
            model.setImage(data.getString("image"));
            model.setLargeBody(data.getString("largeBody"));
        }catch (JSONException ex){
            // A message that fails to parse or lacks a key posts nothing.
            Log.e(TAG, "eroor: "+ex.toString());
            return;
        }
        Log.e(TAG, "response json: "+jsonObject.toString());
        // The builder, layout and manager use the context from App.getmInstance(), while
        // getResources() still comes from this service.
        createNotification(model, App.getmInstance().getContext());
    }

    public void createNotification(NotificationModel model, Context context) {
        long when = System.currentTimeMillis();
        // Current time cast to int, used only as the PendingIntent request code so each
        // notification keeps its own extras instead of reusing an earlier intent.
        int id = (int)System.currentTimeMillis();
        // The app icon serves as both the big picture and the custom layout's image; the model's
        // image URL is only passed on as an extra.
        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.micon);
        NotificationCompat.BigPictureStyle notifystyle = new NotificationCompat.BigPictureStyle();
        notifystyle.bigPicture(bitmap);
        // The custom layout must contain views with ids image, title and text.
        RemoteViews contentView = new RemoteViews(context.getPackageName(), R.layout.custom_notification);
        contentView.setImageViewBitmap(R.id.image, bitmap);
        contentView.setTextViewText(R.id.title, model.getTitle());
        contentView.setTextViewText(R.id.text, model.getBody());
        NotificationCompat.Builder mBuilder =
                new NotificationCompat.Builder(context)
                        .setSmallIcon(R.drawable.micon)
                             .setStyle(notifystyle)
                           .setCustomBigContentView(contentView)
                        .setContentTitle(model.getTitle())
                        .setContentText(model.getBody());
        NotificationManager mNotificationManager =
                (NotificationManager) context.getSystemService(NOTIFICATION_SERVICE);
        // largeBody travels under the extra key "large", not "largeBody", so the receiving
        // activity has to read that key.
        Intent notificationIntent = new Intent(context, NotificationDetailsActivity.class);
        notificationIntent.putExtra("title", model.getTitle());
        notificationIntent.putExtra("type", model.getType());
        notificationIntent.putExtra("body", model.getBody());
        notificationIntent.putExtra("image", model.getImage());
        notificationIntent.putExtra("large", model.getLargeBody());
        notificationIntent.putExtra("url", model.getUrl());
        // With SINGLE_TOP, a NotificationDetailsActivity already at the top receives this intent
        // instead of a new instance; CLEAR_TOP removes activities above an existing one.
        notificationIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP |
                Intent.FLAG_ACTIVITY_SINGLE_TOP);

        PendingIntent contentIntent = PendingIntent.getActivity(context, id,
                    notificationIntent, 0);
        Notification notification = mBuilder.build();
        // Set on the built notification rather than the builder, with auto-cancel so a tap
        // dismisses it.
        notification.contentIntent = contentIntent;
        notification.flags |= Notification.FLAG_AUTO_CANCEL;
        // Default sound and vibration are added to whatever the builder set.
        notification.defaults |= Notification.DEFAULT_SOUND;
        notification.defaults |= Notification.DEFAULT_VIBRATE;

            // The id is fixed at 101, so each new message replaces the previous message's
            // notification.
            mNotificationManager.notify(101, notification);
        }

    public Bitmap getBitmapFromURL(String strURL) {
        try {
            URL url = new URL(strURL);
            HttpURLConnection connection = (HttpURLConnection) url.openConnection();
            connection.setDoInput(true);
            connection.connect();
            InputStream input = connection.getInputStream();
            Bitmap myBitmap = BitmapFactory.decodeStream(input);
            input.close();
            connection.disconnect();
            return myBitmap;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }
    /**
     * Inner, non-static class, so each instance belongs to a service instance; the SerializedName
     * keys match the JSON names, but here the fields are filled through setters.
     */
    public class NotificationModel {
        @SerializedName("title") String title;
        @SerializedName("body") String body;
        @SerializedName("type") int type;
        @SerializedName("url") String url;
        @SerializedName("image") String image;
        @SerializedName("largeBody") String largeBody;

        public void setImage(String image){
            this.image = image;
        }
        public void setLargeBody(String largeBody){
            this.largeBody = largeBody;
        }

        public String getTitle() {
            return title;
        }
        public void setTitle(String title) {
            this.title = title;
        }
        public String getBody() {
            return body;
        }
        public void setBody(String body) {
            this.body = body;
        }
        public int getType() {
            return type;
        }
        public void setType(int type) {
            this.type = type;
        }
        public String getUrl() {
            return url;
        }
        public void setUrl(String url) {
            this.url = url;
        }
        public String getImage() {
            return image;
        }
        public String getLargeBody() {
            return largeBody;
        }
    }

}
