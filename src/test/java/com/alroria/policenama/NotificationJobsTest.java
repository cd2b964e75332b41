/*
 * Drives push notifications end to end under Robolectric. push builds the messaging service and
 * hands it a data message, and both tests start from the user signed up in setUp. The first test
 * checks that each push is stored and posted as a system notification, then follows one
 * notification into the news screen and back to main, where the unread dot must show. The second
 * opens the bell list from main, deletes everything, and checks that the list stays empty and that
 * the dot is hidden once main resumes.
 */
package com.alroria.policenama;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.alroria.policenama.Activity.MainActivity;
import com.alroria.policenama.Activity.NewsDetailActivity;
import com.alroria.policenama.Utils.AppPreference;
import com.alroria.policenama.Utils.MyFirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.List;

/** The notifications screen, and a push message arriving. */
@RunWith(RobolectricTestRunner.class)
public class NotificationJobsTest {
    /**
     * Titles sent in the two pushes; rows and screens are found by these exact texts, so changing
     * them changes what each lookup matches.
     */
    private static final String FIRST = "Chain snatchers arrested in Kothrud";
    private static final String SECOND = "Cyber cell warns of fake loan apps";

    @Before
    public void setUp() {
        Driver.host();
        Driver.signUp("Push Reader");
    }

    /** A push as FCM delivers it: the data payload with Model/Fcm's keys. */
    private static void push(String newsId, String title) {
        // A fresh service instance is used per push. The message id is built from the news id, so
        // news 4 gives m4 and the two pushes carry distinct ids.
        MyFirebaseMessagingService service = Robolectric.buildService(MyFirebaseMessagingService.class).create().get();
        service.onMessageReceived(new RemoteMessage.Builder("x").setMessageId("m" + newsId)
                .addData("Notification", "1").addData("news_id", newsId).addData("title", title)
                .addData("description", "More on " + title).addData("channelname", "Daily Times")
                .addData("date", "10 May 2021").build());
    }

    private static boolean dotShown(Activity main) {
        // The dot counts as shown only when fully VISIBLE; INVISIBLE and GONE both read as absent.
        return main.findViewById(R.id.viewNotification).getVisibility() == View.VISIBLE;
    }

    @Test
    public void pushIsStoredSetsTheDotAndItsNotificationOpensTheNews() {
        push("1", FIRST);
        push("4", SECOND);
        // Each push is kept as its own entry before any screen is opened, so two pushes give a
        // stored list of two.
        assertEquals(2, new AppPreference(RuntimeEnvironment.getApplication()).getNotificationList().size());

        NotificationManager nm = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        List<Notification> posted = shadowOf(nm).getAllNotifications();
        assertEquals(2, posted.size());
        Intent open = null;
        // The scan picks the notification whose saved content intent carries newsId 4, so the
        // result does not depend on posting order; if none matches, open stays null.
        for (Notification n : posted) {
            Intent i = shadowOf(n.contentIntent).getSavedIntent();
            if ("4".equals(i.getStringExtra("newsId"))) {
                open = i;
            }
        }
        // Launching with that exact intent stands in for tapping the notification, and the news
        // screen must show the second title.
        Activity news = Driver.launch(NewsDetailActivity.class, open);
        assertTrue(Driver.texts(news).contains(SECOND));

        // Back from the news screen starts another activity, which follow picks up; it must be
        // main, with the dot still shown.
        news.onBackPressed();
        Activity main = Driver.follow(news);
        assertTrue(main instanceof MainActivity);
        assertTrue(dotShown(main));
    }

    @Test
    public void bellListsThePushesDeletesThemAndClearsTheDot() {
        push("1", FIRST);
        push("4", SECOND);
        // Main is built through its controller so it can later be driven through pause, stop,
        // restart, start and resume.
        ActivityController<MainActivity> mainC = Robolectric.buildActivity(MainActivity.class).setup();
        Driver.settle();
        assertTrue(dotShown(mainC.get()));

        Driver.click(mainC.get(), R.id.ivNotification);
        Activity bell = Driver.follow(mainC.get());
        RecyclerView rv = bell.findViewById(R.id.rvNotification);
        assertEquals(2, rv.getAdapter().getItemCount());
        assertTrue(Driver.texts(bell).containsAll(List.of(FIRST, SECOND)));

        // The overflow menu must be opened before its delete item can be clicked.
        Driver.click(bell, R.id.ivMore);
        Driver.click(bell, R.id.tvDeleteNotification);
        // Deleting swaps the list for the empty-state layout and clears the stored list.
        assertEquals(View.GONE, rv.getVisibility());
        assertEquals(View.VISIBLE, bell.findViewById(R.id.llNoNotification).getVisibility());
        assertTrue(new AppPreference(bell).getNotificationList().isEmpty());
        // "All notifications" afterwards must not bring the deleted rows back
        Driver.click(bell, R.id.ivMore);
        // Re-selecting all notifications must still give zero rows.
        Driver.click(bell, R.id.rbAllNotification);
        assertEquals(0, rv.getAdapter().getItemCount());

        bell.finish();
        // Main goes through the same callbacks as when it is returned to, after which the dot must
        // be hidden.
        mainC.pause().stop().restart().start().resume();
        Driver.settle();
        assertTrue(!dotShown(mainC.get()));
    }
}
