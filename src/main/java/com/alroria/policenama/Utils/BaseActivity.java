/*
 * Base screen for the app's activities. Before onCreate it rebuilds the context with the locale
 * stored in AppPreference; onCreate then creates the preference helper and toast and starts the
 * mobile ads SDK. The start, restart, stop and destroy hooks combine the static Constant.IsOnline
 * flag with a foreground check to send one "1" when the app comes to the front and one "0" when it
 * leaves. The share helpers remember the tapped count view and news id so onActivityResult can
 * report the share and raise the count. getNews stores a server flag that showBottomBar reads.
 */
package com.alroria.policenama.Utils;

import android.annotation.TargetApi;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.alroria.policenama.APIClient.RetrofitClass;
import com.alroria.policenama.APIClient.RetrofitClient;
import com.alroria.policenama.CustomView.EditText.RegularEditText;
import com.alroria.policenama.CustomView.Textview.RegularTextView;
import com.alroria.policenama.Interfaces.RetrofitService;
import com.alroria.policenama.JavaClasses.Shares;
import com.alroria.policenama.Model.Newss;
import com.alroria.policenama.R;

import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BaseActivity extends AppCompatActivity {
    public CustomProgressDialog progressDialog;
    public AppPreference appPreference;
    public CustomToast toast;
    /**
     * Set by the share helpers and cleared in onActivityResult; a non-null value means a share
     * result is still pending.
     */
    TextView share;
    /**
     * Id of the news item being shared, passed to the share call when the result arrives.
     */
    String newsId;

    private static final String ADMOB_AD_UNIT_ID = "ca-app-pub-3940256099942544/2247696110";

    private UnifiedNativeAd nativeAd;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created here, so methods that read appPreference, such as onlineOffLine, rely on
        // onCreate having run.
        appPreference = new AppPreference(this);
        toast = new CustomToast(this);
        // Empty listener: nothing waits for the ads SDK to finish starting.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
    }

    /**
     * Scales by the display density and rounds to the nearest pixel; for example, 15 dp at density
     * 1.5 gives 22.5, rounded to 23.
     */
    public int dpToPx(int dp) {
        float px = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
        return Math.round(px);
    }

    /**
     * Hides the bar only when the stored flag is 0. Any other value, or a null appPreference
     * before onCreate, leaves it visible.
     */
    public void showBottomBar(LinearLayout llBottom) {
        if (appPreference != null && appPreference.isOdd() == 0) {
            llBottom.setVisibility(View.GONE);

        } else {
            llBottom.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Closes any open dialog before making a new one, so the previous one is not left showing.
     * When the activity is already destroyed, the new dialog is kept in the field but not shown.
     */
    public void showProgress(String str) {
        if (progressDialog != null)
            progressDialog.dissmissDialog();
        progressDialog = new CustomProgressDialog(this);
        if (!isDestroyed()) {
            progressDialog.showCustomDialog(this);
        }
    }

    /**
     * Same flow as the other overload, with the flag handed on to the dialog's show call.
     */
    public void showProgress(boolean isLoder) {
        if (progressDialog != null)
            progressDialog.dissmissDialog();
        progressDialog = new CustomProgressDialog(this);
        if (!isDestroyed()) {
            progressDialog.showCustomDialog(this, isLoder);
        }
    }


    /**
     * Remembers the count view and news id for onActivityResult, then sends plain text to a share
     * chooser limited to one app package. Html.fromHtml drops the tags, so the title, source line
     * and links arrive as plain text.
     */
    public void shareViaWp(TextView tView, String NewsId, String image, String title, String source_name, String link) {
        share = tView;
        newsId = NewsId;
        String shareHtml = " <html> <body> <p>" + title + " <p> <p>Source: ' " + source_name + "' via Policenama App </p><a href='" + link + "'>" + link + "</a>/</p>\n" +
                "<br><br> Download From Here<br> <a href= href='https://play.google.com/store/apps/details?id=com.alroria.policenama'>https://play.google.com/store/apps/details?id=com.alroria.policenama</a></body>\n" +
                "</html>";
        Intent sendIntent = new Intent(Intent.ACTION_SEND);
        sendIntent.setPackage("com.whatsapp");
        sendIntent.setType("text/plain");
        sendIntent.putExtra(Intent.EXTRA_SUBJECT, "sample");
        sendIntent.putExtra(android.content.Intent.EXTRA_TEXT, Html.fromHtml(shareHtml).toString());
        // Request code 100 is not checked on return; the pending share field alone decides whether
        // a result counts.
        startActivityForResult(Intent.createChooser(sendIntent, "Share Using"), 100);
    }

    /**
     * Same flow as shareViaWp without the package restriction, so the chooser lists every app that
     * accepts plain text. The read URI permission flag travels with the intent.
     */
    public void shareViaIntent(TextView tView, String NewsId, String image, String title, String source_name, String link) {
        newsId = NewsId;
        share = tView;
        String shareHtml = " <html> <head> <meta property='og:image' itemprop='image' content'https://homepages.cae.wisc.edu/~ece533/images/airplane.png' /> </head> <body> <p>" + title + " <p> <p>Source: ' " + source_name + "' via Policenama App </p><a href='" + link +
                "'>" + link + "</a>/</p>\n" +
                "<br><br> Download From Here<br> <a href= href='https://play.google.com/store/apps/details?id=com.alroria.policenama'>https://play.google.com/store/apps/details?id=com.alroria.policenama</a></body>\n" +
                "</html>";
        Intent sendIntent = new Intent(Intent.ACTION_SEND);
        sendIntent.setType("text/plain");
        sendIntent.putExtra(Intent.EXTRA_SUBJECT, "sample");
        sendIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        sendIntent.putExtra(android.content.Intent.EXTRA_TEXT, Html.fromHtml(shareHtml).toString());
        startActivityForResult(Intent.createChooser(sendIntent, "Share Using"), 100);
    }

    /**
     * Counts a share whenever a result returns after a share was started, even if the user
     * cancelled. share is then reset, so later results from other requests do not count again.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (share != null) {
            Shares shares = new Shares();
            shares.APICall(BaseActivity.this, newsId);
            increaseShare(share);
            share = null;
        }
    }

    /**
     * Expects text shaped like "12 Shares": the part before the first space is parsed and written
     * back incremented, giving "13 Shares". Text without a space, or whose first word is not a
     * number, is left unchanged because the parse error is swallowed.
     */
    public void increaseShare(TextView tView) {
        String txtShare = tView.getText().toString();
        if (txtShare.contains(" ") && txtShare.length() != 0) {
            String txtshares[] = txtShare.split(" ");
            if (txtshares.length > 0) {
                int count = 0;
                try {
                    count = Integer.parseInt(txtshares[0]);
                    count++;
                    // Always writes the plural, so "1 Share" becomes "2 Shares".
                    tView.setText(count + " Shares");
                } catch (Exception e) {
                }

            }
        }

    }


    /**
     * The layout must contain llShare, tvTitle, ivBack and line, or findViewById returns null and
     * these calls throw. It sets the title, hides the share button and divider, and makes back act
     * like the system back.
     */
    public void setHeader(String title) {
        LinearLayout llShare = findViewById(R.id.llShare);
        RegularTextView tvTitle = findViewById(R.id.tvTitle);
        tvTitle.setText(title);
        llShare.setVisibility(View.GONE);

        findViewById(R.id.ivBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        findViewById(R.id.line).setVisibility(View.GONE);
    }

    /**
     * Header for search screens: it swaps the title for the search field and shows the divider,
     * using the same ids as setHeader plus etSearch.
     */
    public void setSearchHeader() {
        LinearLayout llShare = findViewById(R.id.llShare);
        RegularTextView tvTitle = findViewById(R.id.tvTitle);
        RegularEditText etSearch = findViewById(R.id.etSearch);
        llShare.setVisibility(View.GONE);
        etSearch.setVisibility(View.VISIBLE);
        tvTitle.setVisibility(View.GONE);

        findViewById(R.id.ivBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        findViewById(R.id.line).setVisibility(View.VISIBLE);
    }

    public void dismissProgress() {
        if (progressDialog != null)
            progressDialog.dissmissDialog();
    }

    /**
     * Runs before onCreate, so appPreference is not set yet; updateBaseContextLocale therefore
     * opens its own AppPreference on the incoming context.
     */
    @Override
    public void attachBaseContext(Context newBase) {
        Log.e("Attache", "called");
        super.attachBaseContext(updateBaseContextLocale(newBase));
    }


    /**
     * Builds a Locale from the stored code (default "en"), makes it the JVM default, and returns a
     * context whose resources use it.
     */
    public Context updateBaseContextLocale(Context context) {
        String language = new AppPreference(context).getAppLanguageCode(); // Helper method to get saved language from SharedPreferences
        Locale locale = new Locale(language);
        Locale.setDefault(locale);

        // From API 24 a new configured context is returned; older versions change the given
        // context's resources in place and return that same context.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return updateResourcesLocale(context, locale);
        }

        return updateResourcesLocaleLegacy(context, locale);
    }

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
    private Context updateResourcesLocale(Context context, Locale locale) {
        Configuration configuration = context.getResources().getConfiguration();
        configuration.setLocale(locale);
        return context.createConfigurationContext(configuration);
    }

    @SuppressWarnings("deprecation")
    private Context updateResourcesLocaleLegacy(Context context, Locale locale) {
        Resources resources = context.getResources();
        Configuration configuration = resources.getConfiguration();
        configuration.locale = locale;
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        return context;
    }

    /**
     * On return to a stopped screen this runs before onStart. If it sends "1" and sets the flag,
     * the onStart that follows sees the flag set and sends nothing more.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        if (!Constant.IsOnline) {
            try {
                // get() blocks this thread until the background check returns its Boolean.
                Boolean isAppOnForeground = new ForegroundCheckTask().execute(getApplicationContext()).get();

                if (isAppOnForeground) {
                    // The flag is set before the call, so later hooks in the same pass skip the
                    // report.
                    Constant.IsOnline = true;
                    onlineOffLine("1");
                    Log.e("Online ", "Online");
                }
            } catch (Exception e) {
                Log.e("Exception occured", e.getMessage());
            }
        }
    }

    /**
     * The flag is reset only with the offline call, so the next onStart reports online again.
     */
    @Override
    protected void onDestroy() {
        // Same check as onStop, run before super.onDestroy; a screen destroyed while another app
        // screen is in front sends nothing.
        try {
            Boolean isAppOnForeground = new ForegroundCheckTask().execute(getApplicationContext()).get();
            if (!isAppOnForeground) {
                onlineOffLine("0");
                Constant.IsOnline = false;
                Log.e("You are", " Offline Now");
            }
        } catch (Exception e) {
            Log.e("Exception occured", e.getMessage());
        }
        super.onDestroy();
    }

    /**
     * Because the flag is static and shared by every screen, only the first screen to start after
     * the app went offline sends "1".
     */
    @Override
    protected void onStart() {
        super.onStart();
        if (!Constant.IsOnline) {
            try {
                Boolean isAppOnForeground = new ForegroundCheckTask().execute(getApplicationContext()).get();

                if (isAppOnForeground) {
                    Constant.IsOnline = true;
                    onlineOffLine("1");
                    Log.e("You are", " Online Now");
                }
            } catch (Exception e) {
                Log.e("Exception occured", e.getMessage());
            }
        }
    }

    /**
     * When switching screens, the app is still in the foreground here, so no "0" is sent and the
     * flag stays set.
     */
    @Override
    protected void onStop() {
        try {
            Boolean isAppOnForeground = new ForegroundCheckTask().execute(getApplicationContext()).get();

            if (!isAppOnForeground) {
                // The call is queued without waiting, so the flag is cleared whether or not the
                // server receives the "0".
                onlineOffLine("0");
                Constant.IsOnline = false;
                Log.e("You are", " Offline Now");
            }
        } catch (Exception e) {
            Log.e("Exception occured", e.getMessage());
        }
        super.onStop();
    }

    /**
     * Runs the foreground check in doInBackground, off the main thread; the lifecycle hooks wait
     * on get() for its result.
     */
    class ForegroundCheckTask extends AsyncTask<Context, Void, Boolean> {

        @Override
        protected Boolean doInBackground(Context... params) {
            final Context context = params[0].getApplicationContext();
            return isAppOnForeground(context);
        }

        /**
         * Returns true only when a running process whose name equals the package name has
         * foreground importance. A null process list counts as background, and processes with
         * other names, such as those with a suffix, are ignored.
         */
        private boolean isAppOnForeground(Context context) {
            ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            List<ActivityManager.RunningAppProcessInfo> appProcesses = activityManager.getRunningAppProcesses();
            if (appProcesses == null) {
                return false;
            }
            final String packageName = context.getPackageName();
            for (ActivityManager.RunningAppProcessInfo appProcess : appProcesses) {
                if (appProcess.importance ==
                        ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
                        && appProcess.processName.equals(packageName)) {
                    return true;
                }
            }
            return false;
        }
    }

    /**
     * Posts user_id and the given login value ("1" or "0" from the lifecycle hooks), with the
     * stored token sent as-is in the Authorization header. With no stored user the id is an empty
     * string. The call is queued asynchronously and its reply and failures are ignored, so nothing
     * retries a lost report.
     */
    public void onlineOffLine(String isOnline) {
        Map<String, String> map = new HashMap<>();
        map.put("user_id", appPreference.getuserId());
        map.put("login", isOnline);

        Map<String, String> header = new HashMap<>();
        header.put("Accept", "application/json");
        header.put("Authorization", appPreference.getToken());
        RetrofitService service = RetrofitClient.createService(RetrofitService.class);
        Call<ResponseBody> call = service.getResponseDataWithHeader("https://newsportal.example/api/logincheck", map, header);
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                response.body();
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {

            }
        });
    }

    /**
     * Fetches a feed through the separate RetrofitClass client, parses it as Newss and stores its
     * data value as the flag that showBottomBar reads.
     */
    public void getNews() {
        String URL = "https://www.devstudio.example/feeds/News/getnews.php";
        Call<ResponseBody> call = RetrofitClass.createService(RetrofitService.class).getCovidData(URL);
        Log.e("URL", URL);
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // Retrofit gives a null body for unsuccessful HTTP codes, so those replies change
                // nothing.
                if (response.body() != null) {
                    try {
                        // string() reads the whole body at once; the text is logged before
                        // parsing.
                        String resposne = response.body().string();
                        Log.e("Resposne ==> ", resposne);
                        Newss newss = new Gson().fromJson(resposne, new TypeToken<Newss>() {
                        }.getType());
                        Log.e("Data ==> ", newss.data + " get");
                        // An empty or unreadable reply parses to null or throws; it is logged and
                        // the stored flag stays as it was.
                        appPreference.setIsOdd(newss.data);
                    } catch (Exception e) {
                        Log.e("Exception = ", e.getMessage());
                    }
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {

            }
        });
    }


}
