/*
 * Turns each incoming push into a stored notification entry and a system notification.
 * onMessageReceived maps the data payload onto Fcm and copies it into a Notification.Datum. It
 * appends that entry to the list AppPreference keeps and raises the unread flag. showNotification
 * then posts an alert whose tap opens NewsDetailActivity for the pushed news id.
 */
package com.alroria.policenama.Utils;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.Gson;
import com.alroria.policenama.Activity.NewsDetailActivity;
import com.alroria.policenama.Model.Fcm;
import com.alroria.policenama.Model.Notification;
import com.alroria.policenama.R;

import java.util.List;

/**
 * Receives push messages: the data payload (keys as in Model/Fcm) is added to the stored
 * notification list, the unread flag is set and a system notification opens the news.
 */
public class MyFirebaseMessagingService extends FirebaseMessagingService {

    private static final String CHANNEL_ID = "news";

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        Gson gson = new Gson();
        // The string map becomes a JSON object and then an Fcm, so each payload key fills the
        // matching field; a key the push lacks leaves its field null.
        Fcm fcm = gson.fromJson(gson.toJsonTree(remoteMessage.getData()), Fcm.class);

        // Datum is an inner class, so it needs an enclosing Notification instance to be created.
        Notification.Datum datum = new Notification().new Datum();
        datum.notifiId = remoteMessage.getMessageId();
        datum.newsId = fcm.newsId;
        datum.title = fcm.title;
        datum.channel = fcm.channelname;
        datum.websiteName = fcm.channelname;
        datum.logo = fcm.channelImage;
        datum.websiteId = fcm.websiteId;
        datum.imageUrl = fcm.newsImage;
        datum.date = fcm.date;

        AppPreference appPreference = new AppPreference(this);
        datum.userId = appPreference.getuserId();
        // Read, append, store: the new entry goes to the end of the saved list, which is written
        // back whole.
        List<Notification.Datum> list = appPreference.getNotificationList();
        list.add(datum);
        appPreference.storeNotificationList(list);
        appPreference.setNotification(true);

        showNotification(fcm);
    }

    private void showNotification(Fcm fcm) {
        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        // Channels exist only from API 26; below that the builder's channel id is ignored.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            notificationManager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "News", NotificationManager.IMPORTANCE_DEFAULT));
        }

        Intent intent = new Intent(this, NewsDetailActivity.class);
        // Started from a service rather than an activity, so the intent needs a new task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("newsId", fcm.newsId);
        intent.putExtra("from", "notification");
        // A distinct id per push keeps each notification's PendingIntent (and its newsId) apart.
        int id = (int) System.currentTimeMillis();
        PendingIntent pendingIntent = PendingIntent.getActivity(this, id, intent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);

        NotificationCompat.Builder builder = new NotificationCompat.Builder(this, CHANNEL_ID)
                .setSmallIcon(R.drawable.ic_user)
                .setContentTitle(fcm.title)
                .setContentText(fcm.description)
                .setAutoCancel(true)
                .setContentIntent(pendingIntent);
        // The same id serves as the notification id, so each push shows as its own entry instead
        // of replacing the last one.
        notificationManager.notify(id, builder.build());
    }
}
