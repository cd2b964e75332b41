/*
 * Drives the sign-in screen, where the user can sign in with Google or Facebook, log in or
 * register with a mobile number and an OTP, or skip as a guest identified by the device's Android
 * ID. Each request goes through a CommanAPI object tagged with a request-type string, and the
 * reply comes back through Response, which branches on that tag. Depending on the tag, Response
 * either opens the next dialog or stores the returned user or skip data and leaves. The mobile
 * flow chains the name, mobile, OTP and verified dialogs through the single dialog field, and the
 * OTP countdown runs on a shared Handler. onCreate runs loginWithFB, so callbackManager exists
 * before onActivityResult can forward anything to it.
 */
package com.alroria.policenama.Activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.graphics.drawable.DrawableCompat;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.FacebookSdk;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.GoogleSignInResult;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.alroria.policenama.APIClient.CommanAPI;
import com.alroria.policenama.CustomView.OtpView.OnOtpCompletionListener;
import com.alroria.policenama.CustomView.OtpView.OtpView;
import com.alroria.policenama.Interfaces.OnDataResponceListner;
import com.alroria.policenama.Model.Login;
import com.alroria.policenama.Model.OTP;
import com.alroria.policenama.Model.Skip;
import com.alroria.policenama.R;
import com.alroria.policenama.Utils.AppPreference;
import com.alroria.policenama.Utils.BaseActivity;
import com.alroria.policenama.Utils.CustomToast;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * login activity for user authentication
 */
public class LoginActivity extends BaseActivity implements OnOtpCompletionListener,
        GoogleApiClient.OnConnectionFailedListener, OnDataResponceListner {

    /**
     * Request code that marks the Google sign-in intent's result in onActivityResult; other
     * request codes, such as the Facebook SDK's, are handled only by callbackManager.
     */
    private static final int RC_SIGN_IN = 7;
    /**
     * Receives the activity results forwarded from onActivityResult so the login callback
     * registered in loginWithFB can fire; it stays null until loginWithFB runs.
     */
    CallbackManager callbackManager;
    /**
     * Google Sign-In client, auto-managed against this activity's lifecycle with connection
     * failures reported to onConnectionFailed; it must be connected before signOut may be called
     * on it.
     */
    private GoogleApiClient mGoogleApiClient;
    /**
     * Created on the first countdown and then reused, so setTimer can cancel the previous
     * countdown's pending ticks before it starts a new one.
     */
    private Handler handler;
    /**
     * The one dialog currently shown; each show...Dialog method overwrites it, and every close or
     * next handler, as well as Response, dismisses whatever it holds at that moment.
     */
    private AlertDialog dialog;
    private CustomToast toast;
    private Bundle bundle;
    /**
     * True when the activity was opened with the isSkip extra; a successful login or skip then
     * just finishes back to the caller instead of starting MainActivity.
     */
    private boolean isSkip = false;
    private AppPreference appPreference;
    /**
     * Holds the FCM registration token once the async fetch in onCreate succeeds; it is an empty
     * string until then and stays so if the fetch fails.
     */
    final String[] token = {""};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);

        // The token arrives asynchronously, possibly after the user has begun signing in, and the
        // topic subscription happens only when the fetch succeeds.
        FirebaseMessaging.getInstance().getToken()
                .addOnCompleteListener(new OnCompleteListener<String>() {
                    @Override
                    public void onComplete(Task<String> task) {
                        if (!task.isSuccessful()) {
                            Log.w("LoginActivity", "Fetching FCM registration token failed", task.getException());
                            return;
                        }

                        // Get new FCM registration token
                        String token = task.getResult();
                        // Subscribe to the firebase cloud messaging topic called "all".
                        FirebaseMessaging.getInstance().subscribeToTopic("all");

                        // Log
                        Log.d("LoginActivity: ", token);
                        Log.e("Updated Token", token);
                        LoginActivity.this.token[0] = token;
                    }
                });
        // Binds the five sign-in buttons to onViewClicked; it has to follow setContentView so
        // those views exist.
        ButterKnife.bind(this);
        toast = new CustomToast(this);
        appPreference = new AppPreference(this);

        // Configure sign-in to request the user's ID, email address, and basic
        // profile. ID and basic profile are included in DEFAULT_SIGN_IN.
        GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestEmail()
                .build();

        // Build a GoogleApiClient with access to the Google Sign-In API and the
        // options specified by gso.
        mGoogleApiClient = new GoogleApiClient.Builder(this)
                .enableAutoManage(this, this)
                .addApi(Auth.GOOGLE_SIGN_IN_API, gso)
                .build();

        //call to facebook login
        loginWithFB();

        //get data from another activity(if from skip dialog then isSkip is true else false)
        getIntentData();
    }

    //get data from another activity(if from skip dialog then isSkip is true else false)
    public void getIntentData() {
        // getBoolean returns false when the key is missing, so isSkip stays false both without
        // extras and with extras that lack the key.
        bundle = getIntent().getExtras();
        if (bundle != null) {
            isSkip = bundle.getBoolean("isSkip");
        }
    }

    //facebook login
    public void loginWithFB() {
        // The SDK is initialised before the CallbackManager and LoginManager below are used.
        FacebookSdk.sdkInitialize(getApplicationContext());
        callbackManager = CallbackManager.Factory.create();

        // On success the user's profile is fetched from the Graph API and passed to
        // loginWithSocialMedia; cancel is ignored and errors are only logged, and no progress is
        // shown in either case because showProgress is called only in loginWithSocialMedia.
        LoginManager.getInstance().registerCallback(callbackManager,
                new FacebookCallback<LoginResult>() {
                    @Override
                    public void onSuccess(LoginResult loginResult) {
                        GraphRequest request = GraphRequest.newMeRequest(
                                loginResult.getAccessToken(),
                                new GraphRequest.GraphJSONObjectCallback() {
                                    @Override
                                    public void onCompleted(JSONObject object, GraphResponse response) {
                                        Log.e("LoginActivity", response.toString());
                                        try {
                                            // getString throws when a field is absent: a missing
                                            // id lands in the outer JSONException catch, a missing
                                            // name or email in the inner catch, and either way no
                                            // login request is sent and the error is only logged.
                                            String fb_id = object.getString("id");
                                            // The profile image URL is built from the Facebook id
                                            // rather than read from the response's picture field.
                                            String image = "https://graph.facebook.com/" + fb_id + "/picture?type=large";
                                            try {
                                                Map<String, String> params = new HashMap<>();
                                                params.put("full_name", object.getString("first_name") + " " + object.getString("last_name"));
                                                params.put("email", object.getString("email") + "");
                                                params.put("profile_img", image);
                                                // Social logins always send an empty mobile number.
                                                params.put("mobile_no", "");
                                                loginWithSocialMedia(params, "fb", fb_id);
                                            } catch (Exception e) {
                                                Log.e("error", e.getMessage());
                                            }
                                        } catch (JSONException e) {
                                            e.printStackTrace();
                                        }
                                    }
                                });
                        Bundle parameters = new Bundle();
                        // The fields requested here are what onCompleted reads; id, first_name,
                        // last_name and email must all come back or getString throws.
                        parameters.putString("fields", "id, name, email, gender, first_name, last_name, picture.type(large)");
                        request.setParameters(parameters);
                        request.executeAsync();
                    }

                    @Override
                    public void onCancel() {
                    }

                    @Override
                    public void onError(FacebookException exception) {
                        Log.e("Facebook ", "onError: " + exception.toString());
                    }
                });

    }

    //show name dialog
    private void showNameDialog() {

        // Collects the name for a new registration; an empty name keeps the dialog open with a
        // toast, and any other name goes to showMobileDialog, where a non-null name selects
        // registration.
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(LoginActivity.this);
        View dialogView = getLayoutInflater().inflate(R.layout.dialog_name, null);
        dialogBuilder.setView(dialogView);

        final EditText etName = dialogView.findViewById(R.id.etName);
        final TextView tvNext = dialogView.findViewById(R.id.tvNext);
        final ImageView ivClose = dialogView.findViewById(R.id.ivClose);

        tvNext.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                if (etName.getText().toString().length() == 0) {
                    toast.showToast("Please enter your name.");
                } else {
                    // The field still points at this dialog here, because showMobileDialog
                    // replaces it only on the next line.
                    dialog.dismiss();
                    showMobileDialog(etName.getText().toString());
                }
            }
        });

        ivClose.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        dialog = dialogBuilder.create();
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Touching outside does not cancel, so the dialog closes only through ivClose or by moving
        // to the next step.
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    //show mobile dialog
    private void showMobileDialog(String name) {

        // A null name means an existing user is logging in (getOtp), and a non-null name comes
        // from the name dialog and registers (registerNewUser); both requests answer with an OTP
        // through Response.
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(LoginActivity.this);
        View dialogView = getLayoutInflater().inflate(R.layout.dialog_mobile, null);
        dialogBuilder.setView(dialogView);

        final EditText etMobileNumber = dialogView.findViewById(R.id.etMobileNumber);
        final TextView tvMobilePrefix = dialogView.findViewById(R.id.tvMobilePrefix);
        final TextView tvVerify = dialogView.findViewById(R.id.tvVerify);
        final ImageView ivClose = dialogView.findViewById(R.id.ivClose);

        tvVerify.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                if (etMobileNumber.getText().toString().length() == 0) {
                    toast.showToast(getString(R.string.enter_mobile_no));
                } else if (etMobileNumber.getText().toString().length() != 10) {
                    toast.showToast(getString(R.string.valid_number));
                } else {
                    dialog.dismiss();
                    //call to register api and get otp
                    if(name == null)
                        getOtp(tvMobilePrefix.getText().toString() + etMobileNumber.getText().toString());
                    else
                        registerNewUser(tvMobilePrefix.getText().toString() + etMobileNumber.getText().toString(), name);
                }
            }
        });

        ivClose.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        dialog = dialogBuilder.create();
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    //show otp dialog
    private void showOTPDialog(String mobile_no, String otpCode, String name) {

        // Checks the entered code against otpCode from the OTP response; a match closes this
        // dialog and opens the verified dialog, which makes the verify call.
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(LoginActivity.this);
        View dialogView = getLayoutInflater().inflate(R.layout.dialog_otp, null);
        dialogBuilder.setView(dialogView);

        final TextView tvVerify = dialogView.findViewById(R.id.tvVerify);
        final TextView tvTimer = dialogView.findViewById(R.id.tvTimer);
        final TextView tvDidNotGetOtp = dialogView.findViewById(R.id.tvDidNotGetOtp);
        final ImageView ivClose = dialogView.findViewById(R.id.ivClose);
        final OtpView otp_view = dialogView.findViewById(R.id.otp_view);

        // onOtpCompleted does nothing, so filling in every digit does not submit anything; only
        // tapping tvVerify checks the code.
        otp_view.setOtpCompletionListener(this);
        // The countdown starts at once, from whatever time tvTimer's layout text holds.
        setTimer(tvTimer, tvDidNotGetOtp);

        tvVerify.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                if (otp_view.getText().toString().length() == 0) {
                    // An empty entry only shows a toast and leaves the dialog open.
                    toast.showToast(getString(R.string.verification_code_sent));
                } else if (otp_view.getText().toString().equals(otpCode)) {
                    dialog.dismiss();
                    //show verified dialog
                    showVerifiedDialog(name, mobile_no);
                } else {
                    toast.showToast(getString(R.string.otp_doesnot_match));
                }
            }
        });

        ivClose.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        tvDidNotGetOtp.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // Resetting the text is what restarts the countdown, since setTimer reads the
                // remaining time from tvTimer; setTimer first cancels the old ticks so only one
                // countdown runs.
                tvTimer.setText("02:00");
                setTimer(tvTimer, tvDidNotGetOtp);
            }
        });

        dialog = dialogBuilder.create();
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    //show verified img dialog
    private void showVerifiedDialog(String name, String mobileNo) {

        // The login button does not dismiss this dialog; it stays open while verifyOtp runs, and
        // Response dismisses it through the dialog field once verification succeeds.
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(LoginActivity.this);
        View dialogView = getLayoutInflater().inflate(R.layout.dialog_verified, null);
        dialogBuilder.setView(dialogView);

        final TextView tvLogin = dialogView.findViewById(R.id.tvLogin);
        final ImageView ivClose = dialogView.findViewById(R.id.ivClose);

        tvLogin.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                //call to verify otp api
               verifyOtp(mobileNo, name);
            }
        });

        ivClose.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        dialog = dialogBuilder.create();
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    //count the timer down every second (time until the otp can be requested again)
    private void setTimer(final TextView tvTimer, final TextView tvDidNotGetOtp) {
        // Cancelling pending ticks first keeps a restart from running two countdowns that each
        // take a second off the same text.
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        } else {
            handler = new Handler();
        }

        handler.postDelayed(new Runnable() {
            public void run() {

                // The next tick is posted before the check, so when the countdown ends, this
                // freshly posted tick is removed again by removeCallbacksAndMessages.
                handler.postDelayed(this, 1000);
                // The remaining time lives only in tvTimer's text: each tick parses it, subtracts
                // one second and writes it back, e.g. "02:00" gives 120000 - 1000 = 119000 ms,
                // shown as "01:59".
                long timerTime = convertInMilisecond(tvTimer.getText().toString()) - 1000;
                // -1000 means the text read 00:00 on this tick; the resend view is then tinted
                // input_bg and the ticks stop, while during counting it is tinted input_light_bg.
                if (timerTime == -1000) {
                    DrawableCompat.setTint(DrawableCompat.wrap(tvDidNotGetOtp.getBackground()),
                            getResources().getColor(R.color.input_bg));
                    handler.removeCallbacksAndMessages(null);

                } else {
                    DrawableCompat.setTint(DrawableCompat.wrap(tvDidNotGetOtp.getBackground()),
                            getResources().getColor(R.color.input_light_bg));
                    tvTimer.setText(convertInTimeFormet(timerTime));
                }
            }
        }, 1000);
    }

    //convert time in to mili second
    private long convertInMilisecond(String hms) {
        // Expects "mm:ss" with numeric parts: "01:30" gives 30 * 1000 + 1 * 60 * 1000 = 90000.
        // Text without a colon throws ArrayIndexOutOfBoundsException, and non-digits throw
        // NumberFormatException.
        String[] time = hms.split(":");
        return Integer.parseInt(time[1]) * 1000 + Integer.parseInt(time[0]) * 60 * 1000;
    }

    //convert milisecond int to time formet
    private String convertInTimeFormet(long millis) {
        // Minutes and seconds are each taken within the next larger unit, so hours are dropped:
        // 119000 ms gives 1 minute and 119 - 60 = 59 seconds, formatted "01:59".
        return String.format("%02d:%02d",
                TimeUnit.MILLISECONDS.toMinutes(millis) - TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(millis)),
                TimeUnit.MILLISECONDS.toSeconds(millis) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millis)));
    }

    @OnClick({R.id.tvSignInLogin, R.id.tvSignInFacebook, R.id.tvSignUpWithMobile, R.id.tvLogin, R.id.tvSkip})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvSignInLogin:
                // signOut throws while the client is not (yet, or ever) connected to Play services
                if (mGoogleApiClient.isConnected()) Auth.GoogleSignInApi.signOut(mGoogleApiClient);
                signIn();
                break;
            case R.id.tvSignInFacebook:
                // Logging out first clears any current Facebook session, so
                // logInWithReadPermissions runs a new login and the registered callback receives
                // its result.
                LoginManager.getInstance().logOut();
                LoginManager.getInstance().logInWithReadPermissions(LoginActivity.this, Arrays.asList("email", "public_profile"));
                break;
            case R.id.tvSignUpWithMobile:
                //show name dialog
                showNameDialog();
                break;
            case R.id.tvLogin:
                //show mobile number dialog
                showMobileDialog(null);
                break;
            case R.id.tvSkip:
                // The Android ID becomes the device_id sent by the skip request.
                String android_id = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
                //Call to skip API
                skip(android_id);
                break;
        }
    }

    //sign in with google
    private void signIn() {
        // The result returns in onActivityResult under RC_SIGN_IN.
        Intent signInIntent = Auth.GoogleSignInApi.getSignInIntent(mGoogleApiClient);
        startActivityForResult(signInIntent, RC_SIGN_IN);
    }

    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {
        // Connection failures are only logged and nothing is retried.
        Log.e("Connection fail", connectionResult.getErrorMessage());
    }

    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is passed to the Facebook SDK first; the Google check below still runs for
        // RC_SIGN_IN.
        callbackManager.onActivityResult(requestCode, resultCode, data);

        // Result returned from launching the Intent from GoogleSignInApi.getSignInIntent(...);
        if (requestCode == RC_SIGN_IN) {
            GoogleSignInResult result = Auth.GoogleSignInApi.getSignInResultFromIntent(data);
            handleSignInResult(result);
        }
    }

    private void handleSignInResult(GoogleSignInResult result) {
        // A failed or cancelled Google sign-in does nothing further: no message and no progress
        // shown.
        if (result.isSuccess()) {
            // Signed in successfully, log in with the google account on the server.
            GoogleSignInAccount acct = result.getSignInAccount();

            Log.e("hi", "display name: " + acct.getDisplayName());
            String personName = acct.getDisplayName();
            String personEmail = acct.getEmail();

            Log.e("hi", "Name: " + personName + ", email: " + personEmail);
            try {
                Map<String, String> params = new HashMap<>();
                // The name is rebuilt from the given and family names with a space between, and
                // profile_img falls back to an empty string when the account has no photo.
                params.put("full_name", acct.getGivenName() + " " + acct.getFamilyName());
                params.put("email", acct.getEmail());
                if (acct.getPhotoUrl() != null) {
                    params.put("profile_img", acct.getPhotoUrl().toString());
                } else {
                   params.put("profile_img", "");
                }
                params.put("mobile_no", "");
                // The Google account id is sent as g_id by loginWithSocialMedia.
                loginWithSocialMedia(params, "google", acct.getId());
            } catch (Exception e) {
                Log.e("error", e.getMessage());
            }

        }
    }

    /*
       -----------All Server Calling Api Here------------
     */

    //call to API for getting OTP
    public void getOtp(String number) {

        // The "getOtp" tag routes the reply to Response's OTP branch, which opens the OTP dialog;
        // the progress shown here is dismissed in Response on success and on failure.
        showProgress("");
        Map<String, String> params = new HashMap<>();
        params.put("mobile_no", number);

        CommanAPI api = new CommanAPI("getOtp",this);
        api.getResponse("https://newsapp.example/api/login", params);
    }

    //Register new user
    public void registerNewUser(String number, String name) {

        showProgress("");
        Map<String, String> params = new HashMap<>();
        params.put("mobile_no", number);
        params.put("name", name);

        // Tagged "register", which Response handles exactly like getOtp.
        CommanAPI api = new CommanAPI("register",this);
        api.getResponse("https://newsapp.example/api/register", params);
    }

    //skip api call
    public void skip(String deviceId) {

        showProgress("");
        Map<String, String> params = new HashMap<>();
        params.put("device_id", deviceId);

        CommanAPI api = new CommanAPI("skip",this);
        // Tagged "skip"; on success Response saves the Skip data and leaves.
        api.getResponse("https://newsapp.example/api/device_info", params);
    }

    //call to verify api and get data
    public void verifyOtp(String number, String name) {

        // Tagged "verify", which Response handles like social login: the returned Login is saved
        // and the activity leaves.
        showProgress("");
        Map<String, String> params = new HashMap<>();
        params.put("mobile_no", number);
        params.put("name", name);

        CommanAPI api = new CommanAPI("verify",this);
        api.getResponse("https://newsapp.example/api/verify_otp", params);
    }

    @Override
    public void onOtpCompleted(String s) {

    }

    /**
     * Both providers share the "social_login" tag; a socialMedia value containing "fb" picks the
     * Facebook endpoint with key fb_id, and any other value the Google endpoint with key g_id,
     * added to the caller's map.
     */
    public void loginWithSocialMedia(Map<String, String> params, String socialMedia, String id) {

        showProgress("");
        CommanAPI api = new CommanAPI("social_login",this);
        if (socialMedia.contains("fb")) {
            params.put("fb_id", id);
            api.getResponse("https://newsapp.example/api/signup_with_fb", params);
        } else {
            params.put("g_id", id);
            api.getResponse("https://newsapp.example/api/signup_with_google", params);
        }
    }

    //all data response
    @Override
    public void Response(String dataRequestType, String response, boolean isSuccess) {
        // The tags checked here are the ones the request methods pass to CommanAPI; a successful
        // reply whose tag matches none of them is shown raw as a toast.
        if(isSuccess){
            if(dataRequestType.equals("getOtp") || dataRequestType.equals("register")){
                try {
                    // A reply that fails to parse, or whose fields are missing, ends in the catch,
                    // which shows the exception message as a toast.
                    OTP otp = new Gson().fromJson(response,
                            new TypeToken<OTP>() {
                            }.getType());
                    if (otp.status) {
                        showOTPDialog(otp.data.mobileNo, otp.data.otp, otp.data.name);
                    } else {
                        toast.showToast(otp.message);
                    }
                } catch (Exception e) {
                    toast.showToast(e.getMessage());
                }
            } else if(dataRequestType.equals("verify") || dataRequestType.equals("social_login")) {
                try {
                    Login login = new Gson().fromJson(response,
                            new TypeToken<Login>() {
                            }.getType());
                    if (login.status) {
                        // Closes the dialog still held in the field, which on the OTP path is the
                        // verified dialog, before leaving.
                        if (dialog != null) {
                            dialog.dismiss();
                        }
                        // The login data is saved before navigating so later screens can read it.
                        appPreference.setUserData(login);
                        toast.showToast(login.message);

                        if (isSkip) {
                            finish();
                        } else {
                            startActivity(new Intent(LoginActivity.this, MainActivity.class));
                            finish();
                        }
                    } else {
                        toast.showToast(login.message);
                    }
                } catch (Exception e) {
                    toast.showToast(e.getMessage());
                }
            } else if(dataRequestType.contains("skip")) {
                try {
                    Skip skip = new Gson().fromJson(response,
                            new TypeToken<Skip>() {
                            }.getType());
                    if (skip.status) {
                        if (dialog != null) {
                            dialog.dismiss();
                        }
                        appPreference.setSkipData(skip);
                        if (isSkip) {
                            finish();
                        } else {
                            startActivity(new Intent(LoginActivity.this, MainActivity.class));
                            finish();
                        }

                    } else {
                        toast.showToast(skip.message);
                    }
                } catch (Exception e) {
                    toast.showToast(e.getMessage());
                }
            } else {
                toast.showToast(response);
            }
            // On success progress is dismissed after the branch has run; on failure the response
            // text itself is the message shown.
            dismissProgress();
        } else {
            dismissProgress();
            toast.showToast(response);
        }
    }
}
