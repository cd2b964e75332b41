package com.alroria.policenama;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alroria.policenama.Activity.AddPageActivity;
import com.alroria.policenama.Activity.MainActivity;
import com.alroria.policenama.Utils.Constant;


import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** Setup shared by the Main and Feed job tests: a fresh signed-in user, and state set as the app's own requests set it. */
final class FeedSupport {
    private FeedSupport() {
    }

    /** Registers a new mobile user on the server and stores it as the login screen does; returns its id. */
    static String signIn() {
        Driver.host();
        // These static flags outlive a test, so they are reset for each new user.
        Constant.is_change = false;
        Constant.IsOnline = false;
        return Driver.signUp("Feed Tester").data.userId;
    }

    /** Adds a topic or location page (kind "topic_id"/"location_id") as the Add page screen does. */
    static void addPage(String userId, String kind, String id) {
        Map<String, String> form = new HashMap<>();
        form.put("user_id", userId);
        form.put(kind, id);
        Driver.post("http://newsportal.example/api/save_topic_location", form);
    }

    static void followChannel(String userId, String channelId) {
        Map<String, String> form = new HashMap<>();
        form.put("user_id", userId);
        form.put("channel_id", channelId);
        // Posting this again for the same channel unfollows it.
        Driver.post("https://newsportal.example/api/follow_news_channel", form);
    }

    /** The pull-to-refresh gesture's end: the layout calls its listener. */
    static void pullToRefresh(SwipeRefreshLayout layout) {
        try {
            // The listener has no public getter, so it is read by reflection. The field name must
            // match the library's private field.
            java.lang.reflect.Field f = SwipeRefreshLayout.class.getDeclaredField("mListener");
            f.setAccessible(true);
            // Set refreshing first, so the test can check that the listener's work turns it off
            // again.
            layout.setRefreshing(true);
            ((SwipeRefreshLayout.OnRefreshListener) f.get(layout)).onRefresh();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        Driver.settle();
    }

    static MainActivity openMain() {
        // A static flag that persists across tests; it is cleared so main always opens the same
        // way.
        AddPageActivity.is_changes = false;
        return Driver.launch(MainActivity.class);
    }

    /** Binds a row into a new holder whose given views still show another row's picture or text, as a
     * recycled holder's do; returns what they show then ("" for no picture or text). */
    @SuppressWarnings("unchecked")
    static List<String> rebind(RecyclerView rv, int position, int... views) {
        RecyclerView.Adapter adapter = rv.getAdapter();
        RecyclerView.ViewHolder holder = adapter.createViewHolder(rv, adapter.getItemViewType(position));
        for (int id : views) {
            View v = holder.itemView.findViewById(id);
            if (v instanceof ImageView) {
                ((ImageView) v).setImageResource(R.drawable.ic_user);
            } else {
                ((TextView) v).setText("OLD");
            }
        }
        adapter.bindViewHolder(holder, position);
        List<String> out = new ArrayList<>();
        for (int id : views) {
            View v = holder.itemView.findViewById(id);
            out.add(v instanceof ImageView ? (((ImageView) v).getDrawable() == null ? "" : "picture")
                    : ((TextView) v).getText().toString());
        }
        return out;
    }

    /** Lays the list out tall enough for every row, then returns each row's texts. */
    static List<List<String>> rows(RecyclerView rv) {
        // Fixed width and up to 100 000 px of height, so every row gets a holder. A row without
        // one yields an empty list.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(100_000, View.MeasureSpec.AT_MOST));
        rv.layout(0, 0, 1080, rv.getMeasuredHeight());
        List<List<String>> out = new ArrayList<>();
        for (int i = 0; i < rv.getAdapter().getItemCount(); i++) {
            RecyclerView.ViewHolder h = rv.findViewHolderForAdapterPosition(i);
            out.add(h == null ? new ArrayList<>() : Driver.texts(h.itemView));
        }
        return out;
    }
}
