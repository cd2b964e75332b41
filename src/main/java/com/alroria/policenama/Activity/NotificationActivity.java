/*
 * Shows the notifications stored on the device in a list, with a bottom sheet for showing all of
 * them or deleting them. onCreate binds the views and calls setData, which builds the adapter,
 * sets the stored notification flag to false and collapses the sheet. Only after that is the
 * stored list loaded into the adapter. ivMore opens the sheet, and each sheet option collapses it
 * again. Replies from CommanAPI arrive in Response, which picks its branch by tag and switches
 * between the list and the empty-state view.
 */
package com.alroria.policenama.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.alroria.policenama.APIClient.CommanAPI;
import com.alroria.policenama.Adapter.NotificationAdapter;
import com.alroria.policenama.CustomView.Textview.LightTextView;
import com.alroria.policenama.Interfaces.OnDataResponceListner;
import com.alroria.policenama.Model.CommonResponse;
import com.alroria.policenama.Model.Notification;
import com.alroria.policenama.R;
import com.alroria.policenama.Utils.BaseActivity;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NotificationActivity extends BaseActivity implements OnDataResponceListner {

    @BindView(R.id.rvNotification)
    RecyclerView rvNotification;
    @BindView(R.id.llNoNotification)
    LinearLayout llNoNotification;
    private NotificationAdapter notificationAdapter;
    @BindView(R.id.ivMore)
    ImageView ivMore;
    @BindView(R.id.rbAllNotification)
    RadioButton rbAllNotification;
    @BindView(R.id.tvDeleteNotification)
    LightTextView tvDeleteNotification;
    @BindView(R.id.llBottam)
    FrameLayout llBottam;
    /**
     * Controls the llBottam sheet. It is created in setData, so it is null before that call.
     */
    private BottomSheetBehavior<FrameLayout> notificationSeet;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notification);
        ButterKnife.bind(this);
        setHeader("Notifications");
        setData();
        // Must follow setData, which creates notificationAdapter. Calling it first would
        // dereference a null adapter.
        getNotificationData();
    }

    private void getNotificationData() {
        // Reads from local preferences rather than the network, so the list holds only what is
        // stored on the device.
        List<Notification.Datum> notificationList = appPreference.getNotificationList();
        notificationAdapter.addAll(notificationList);
    }

    public void setData() {
        ivMore.setVisibility(View.VISIBLE);
        setNotificationAdapter();
        appPreference.setNotification(false);
        notificationSeet = BottomSheetBehavior.from(llBottam);
        notificationSeet.setState(BottomSheetBehavior.STATE_COLLAPSED);
    }

    public void setNotificationAdapter() {
        notificationAdapter = new NotificationAdapter(this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        rvNotification.setLayoutManager(linearLayoutManager);
        rvNotification.setAdapter(notificationAdapter);
        rvNotification.setNestedScrollingEnabled(false);
    }

    @OnClick(R.id.ivMore)
    public void onViewClicked() {
        // Resets the sheet's choice to All each time before expanding it.
        rbAllNotification.setChecked(true);
        notificationSeet.setState(BottomSheetBehavior.STATE_EXPANDED);
    }

    @OnClick(R.id.rbAllNotification)
    public void rbAllNotificationClick() {
        notificationSeet.setState(BottomSheetBehavior.STATE_COLLAPSED);
        // Only visibility changes here. The adapter keeps whatever was last loaded into it.
        rvNotification.setVisibility(View.VISIBLE);
        llNoNotification.setVisibility(View.GONE);
    }

    @OnClick(R.id.tvDeleteNotification)
    public void tvDeleteNotificationClick() {
        notificationSeet.setState(BottomSheetBehavior.STATE_COLLAPSED);
        // Only the locally stored notifications are cleared here, and the adapter is refilled from
        // them, so "All notifications" cannot bring the deleted rows back. The list is then hidden
        // and the empty-state view is shown.
        clearLocalNotification();
        getNotificationData();
        rvNotification.setVisibility(View.GONE);
        llNoNotification.setVisibility(View.VISIBLE);
    }

    private void clearLocalNotification() {
        appPreference.clearNotification();
    }

    @OnClick(R.id.tvFollowChannel)
    public void tvFollowChannelClick() {
        startActivity(new Intent(NotificationActivity.this, FollowingAndRecommandationActivity.class));
        // finish removes this screen, so going back from the followed-channels screen does not
        // return here.
        finish();
    }

    @OnClick(R.id.tvHome)
    public void tvHomeClick() {
        finish();
    }

    public void getNotification() {
        showProgress("");
        Map<String, String> map = new HashMap<>();
        map.put("user_id", appPreference.getuserId());
        CommanAPI commanAPI = new CommanAPI("notification", this);
        commanAPI.getResponseWithHeader("https://news-portal.example/api/notification", map, this);
    }

    public void clearNotification() {
        showProgress("");
        Map<String, String> map = new HashMap<>();
        map.put("user_id", appPreference.getuserId());
        CommanAPI commanAPI = new CommanAPI("clear", this);
        commanAPI.getResponseWithHeader("https://news-portal.example/api/notification_clear", map, this);
    }

    @Override
    public void Response(String tag, String bodyString, boolean isSuccess) {
        // Only the exact tag "notification" reaches the list branch. Any other successful tag is
        // read as a CommonResponse, whose message is shown only when status is true. On failure
        // the body text is shown as a toast.
        if (isSuccess) {
            if (tag.equals("notification")) {
                try {
                    Notification mNotification = new Gson().fromJson(bodyString, new TypeToken<Notification>() {
                    }.getType());
                    if (mNotification.status) {
                        // An empty list shows the empty-state view, yet the empty data is still
                        // passed to addAll below.
                        if (mNotification.data.size() > 0) {
                            rvNotification.setVisibility(View.VISIBLE);
                            llNoNotification.setVisibility(View.GONE);
                        } else {
                            rvNotification.setVisibility(View.GONE);
                            llNoNotification.setVisibility(View.VISIBLE);
                        }
                        notificationAdapter.addAll(mNotification.data);
                    } else {
                        // A false status is handled like an empty list: the list is hidden and the
                        // server's message is shown.
                        rvNotification.setVisibility(View.GONE);
                        llNoNotification.setVisibility(View.VISIBLE);
                        toast.showToast(mNotification.message);
                    }
                } catch (Exception e) {
                    toast.showToast(e.getMessage());
                }
                // Progress is dismissed on every branch, including after a parse error has been
                // caught and shown.
                dismissProgress();
            } else {
                dismissProgress();
                CommonResponse mCommonResponse = new Gson().fromJson(bodyString, new TypeToken<CommonResponse>() {
                }.getType());
                if (mCommonResponse.status) {
                    toast.showToast(mCommonResponse.message);
                }
            }
        } else {
            dismissProgress();
            toast.showToast(bodyString);
        }
    }
}
