/*
 * Drives LoginActivity the way a user would: the helpers type into and tap views of the most
 * recently shown dialog, read the latest toast, and chain the mobile-then-OTP steps, while
 * NewsServer records each posted form for the tests to check. The tests cover mobile sign-up and
 * login with their validation toasts, guest skip keyed by ANDROID_ID, the OTP countdown, Google
 * and Facebook results, and the online/offline value sent to /api/logincheck. Every helper acts on
 * ShadowDialog.getLatestDialog, so each step assumes that the dialog it needs is the one shown
 * last.
 */
package com.alroria.policenama;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.widget.TextView;

import com.alroria.policenama.Activity.LoginActivity;
import com.alroria.policenama.Activity.MainActivity;
import com.alroria.policenama.Activity.ProfileActivity;
import com.alroria.policenama.Utils.AppPreference;
import com.alroria.policenama.Utils.Constant;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Status;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import newsserver.NewsServer;

/** Sign up, log in, skip, Google/Facebook sign-in, online/offline report. */
@RunWith(RobolectricTestRunner.class)
public class LoginJobsTest {
    private NewsServer server;
    private AppPreference pref;

    @Before
    public void setUp() {
        server = Driver.host();
        pref = new AppPreference(RuntimeEnvironment.getApplication());
        // Reset before each test because the field is static and would otherwise carry a value
        // over from an earlier test.
        Constant.IsOnline = false;
    }

    /**
     * type and tap both go through this lookup, so once a step shows a new dialog, every later
     * step acts on that new one.
     */
    private static Dialog dialog() {
        return ShadowDialog.getLatestDialog();
    }

    private static void type(int id, String text) {
        ((TextView) dialog().findViewById(id)).setText(text);
    }

    private static void tap(int id) {
        Driver.click(dialog().findViewById(id));
    }

    private static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** Types the 10 digits into the open mobile dialog and types the OTP the server sent; returns the OTP dialog. */
    private Dialog mobileAndOtp(String mobile) {
        type(R.id.etMobileNumber, mobile);
        tap(R.id.tvVerify);
        type(R.id.otp_view, server.otpFor(mobile));
        // Held before the verify tap, so the caller keeps the OTP dialog even if the tap shows
        // another dialog on top.
        Dialog otp = dialog();
        tap(R.id.tvVerify);
        return otp;
    }

    private MainActivity logIn(LoginActivity login, String mobile) {
        Driver.click(login, R.id.tvLogin);
        mobileAndOtp(mobile);
        tap(R.id.tvLogin); // the verified dialog's Login
        // follow returns the activity that login started, and the cast fails the test if that is
        // not MainActivity.
        return (MainActivity) Driver.follow(login);
    }

    private void skip(LoginActivity login, String deviceId) {
        // The skip path reads ANDROID_ID, so this value decides which guest the server creates or
        // reuses.
        Settings.Secure.putString(login.getContentResolver(), Settings.Secure.ANDROID_ID, deviceId);
        Driver.click(login, R.id.tvSkip);
    }

    @Test
    public void signUpWithMistakesThenOtpOpensMainAsNewUser() {
        LoginActivity login = Driver.launch(LoginActivity.class);
        Driver.click(login, R.id.tvSignUpWithMobile);
        // Next with an empty name is refused by a toast before the mobile step opens.
        tap(R.id.tvNext);
        assertEquals("Please enter your name.", toast());
        type(R.id.etName, "Ravi Kumar");
        tap(R.id.tvNext);
        // Nine digits, one short of ten, so verify must refuse it.
        type(R.id.etMobileNumber, "912340000");
        tap(R.id.tvVerify);
        assertEquals("Please enter a valid 10-digit mobile number", toast());
        type(R.id.etMobileNumber, "9123400001");
        tap(R.id.tvVerify);
        // The number is posted with "+91" in front, so "9123400001" is sent as "+919123400001".
        assertEquals("+919123400001", server.lastForm("/api/register").get("mobile_no"));
        Dialog otp = dialog();
        tap(R.id.tvVerify);
        assertEquals("Enter the verification code sent to your number", toast());
        // Chooses a code sure to differ from the issued one: "1111" if the server's OTP is "0000",
        // otherwise "0000".
        type(R.id.otp_view, "0000".equals(server.otpFor("9123400001")) ? "1111" : "0000");
        tap(R.id.tvVerify);
        assertEquals("OTP does not match", toast());
        // A wrong code keeps the OTP dialog open for another try.
        assertTrue(otp.isShowing());
        type(R.id.otp_view, server.otpFor("9123400001"));
        tap(R.id.tvVerify);
        assertFalse(otp.isShowing());
        // User id and token are stored only after the verified dialog's Login tap.
        tap(R.id.tvLogin);
        String id = server.userIdForMobile("9123400001");
        assertEquals("Ravi Kumar", server.profile(id).get("full_name"));
        assertEquals(id, pref.getuserId());
        assertEquals(server.tokenFor(id), pref.getToken());
        assertTrue(Driver.follow(login) instanceof MainActivity);
        // Opening main posts /api/topic_location with the new user's id.
        assertEquals(id, server.lastForm("/api/topic_location").get("user_id"));
    }

    @Test
    public void logInWithMobileOpensMainAsThatUser() {
        LoginActivity login = Driver.launch(LoginActivity.class);
        Driver.click(login, R.id.tvLogin);
        type(R.id.etMobileNumber, "9123499999"); // never registered
        tap(R.id.tvVerify);
        // The unknown number is refused by a toast and login stays open, so logIn below reuses the
        // same LoginActivity.
        assertEquals("User not found", toast());
        MainActivity main = logIn(login, "9876543210");
        assertEquals("1", pref.getuserId());
        assertEquals(server.tokenFor("1"), pref.getToken());
        assertEquals("1", server.lastForm("/api/topic_location").get("user_id"));
        assertTrue(Driver.texts(main).contains("Home"));
    }

    @Test
    public void skipMakesAGuestPerDeviceAndAvatarReturnsToLogin() {
        LoginActivity login = Driver.launch(LoginActivity.class);
        skip(login, "device-skip-a");
        String guest = server.userIdForDevice("device-skip-a");
        assertEquals(guest, pref.getuserId());
        assertTrue(pref.getIsSkip());
        MainActivity main = (MainActivity) Driver.follow(login);
        Driver.click(main, R.id.ivProfile);
        // For a guest, the avatar tap clears the stored user id to "" and goes back to login
        // instead of the profile.
        assertEquals("", pref.getuserId());
        login = (LoginActivity) Driver.follow(main);
        skip(login, "device-skip-a");
        assertEquals(guest, pref.getuserId()); // same device, same guest
        // A fresh LoginActivity with another ANDROID_ID gets a guest id different from the first
        // device's.
        login = Driver.launch(LoginActivity.class);
        skip(login, "device-skip-b");
        assertNotEquals(guest, pref.getuserId());
        assertEquals(server.userIdForDevice("device-skip-b"), pref.getuserId());
    }

    /** Skip stores is_skip, a mobile login does not: after the guest's avatar tap, the logged-in user's avatar opens the profile. */
    @Test
    public void loginAfterSkipIsNoLongerAGuest() {
        LoginActivity login = Driver.launch(LoginActivity.class);
        skip(login, "device-skip-c");
        MainActivity main = (MainActivity) Driver.follow(login);
        Driver.click(main, R.id.ivProfile);
        main = logIn((LoginActivity) Driver.follow(main), "9876543210");
        // A mobile login leaves is_skip false, so the next avatar tap keeps user "1" and opens
        // ProfileActivity.
        assertFalse(pref.getIsSkip());
        Driver.click(main, R.id.ivProfile);
        assertEquals("1", pref.getuserId());
        assertEquals(ProfileActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void otpTimerCountsDownInMinutesAndSecondsAndRestarts() {
        LoginActivity login = Driver.launch(LoginActivity.class);
        Driver.click(login, R.id.tvLogin);
        type(R.id.etMobileNumber, "9876543210");
        tap(R.id.tvVerify);
        TextView timer = dialog().findViewById(R.id.tvTimer);
        // The countdown starts at two minutes, shown as mm:ss.
        assertEquals("02:00", timer.getText().toString());
        idle(1);
        assertEquals("01:59", timer.getText().toString());
        // After 1 + 60 = 61 seconds, 120 - 61 = 59 seconds remain.
        idle(60);
        assertEquals("00:59", timer.getText().toString());
        // 131 seconds in total is past 120, and the display rests at 00:00 instead of going
        // negative.
        idle(70);
        assertEquals("00:00", timer.getText().toString()); // stops at zero
        // The resend tap restarts at 02:00, so 2 seconds later it reads 01:58.
        tap(R.id.tvDidNotGetOtp);
        idle(2);
        assertEquals("01:58", timer.getText().toString());
    }

    /**
     * Moves the main looper's clock forward so the countdown's posted ticks run.
     */
    private static void idle(int seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    @Test
    public void googleSignInResultSignsUpAndOpensMain() throws Exception {
        LoginActivity login = Driver.launch(LoginActivity.class);
        Driver.click(login, R.id.tvSignInLogin);
        ShadowActivity.IntentForResult chooser = shadowOf(login).getNextStartedActivityForResult();
        // Both results below are delivered against this same intent, so the activity gets them
        // with this request code.
        assertEquals(7, chooser.requestCode);
        // Clearing the log lets the check below see only requests made after the cancelled result.
        server.clearLog();
        shadowOf(login).receiveResult(chooser.intent, Activity.RESULT_CANCELED,
                new Intent().putExtra("googleSignInStatus", new Status(12501))); // the user backs out
        // Lets any request started by the result finish before the log is read.
        Driver.settle();
        assertFalse(server.paths().contains("/api/signup_with_google"));
        // Builds a GoogleSignInAccount from JSON with given and family names, which the app joins
        // into full_name.
        GoogleSignInAccount account = GoogleSignInAccount.zaa("{\"id\":\"g-meera\",\"email\":\"meera@example.com\","
                + "\"givenName\":\"Meera\",\"familyName\":\"Joshi\",\"photoUrl\":\"https://example.com/m.png\","
                + "\"expirationTime\":\"9999999999\",\"obfuscatedIdentifier\":\"m\",\"grantedScopes\":[]}");
        shadowOf(login).receiveResult(chooser.intent, Activity.RESULT_OK, new Intent()
                .putExtra("googleSignInAccount", account).putExtra("googleSignInStatus", Status.RESULT_SUCCESS));
        Driver.settle();
        // The Google id goes in the first argument and null in the second; the Facebook test
        // passes them the other way round.
        String id = server.userIdForSocial("g-meera", null);
        assertEquals("Meera Joshi", server.profile(id).get("full_name"));
        assertEquals("meera@example.com", server.lastForm("/api/signup_with_google").get("email"));
        assertEquals(id, pref.getuserId());
        assertTrue(Driver.follow(login) instanceof MainActivity);
    }

    @Test
    public void facebookReplyGoesToSignupWithFb() {
        LoginActivity login = Driver.launch(LoginActivity.class);
        Driver.click(login, R.id.tvSignInFacebook);
        // Only the start of the Facebook activity is checked here; no reply from it is delivered.
        assertEquals("com.facebook.FacebookActivity",
                shadowOf(login).getNextStartedActivityForResult().intent.getComponent().getClassName());
        // What the Graph /me callback builds (LoginActivity.loginWithFB) for the user the SDK returned.
        Map<String, String> params = new HashMap<>();
        params.put("full_name", "Kiran Rao");
        params.put("email", "kiran@example.com");
        params.put("profile_img", "https://graph.facebook.com/fb-kiran/picture?type=large");
        params.put("mobile_no", "");
        // Calling loginWithSocialMedia directly with kind "fb" must post to /api/signup_with_fb
        // with fb_id and no g_id.
        login.loginWithSocialMedia(params, "fb", "fb-kiran");
        Driver.settle();
        Map<String, String> sent = server.lastForm("/api/signup_with_fb");
        assertEquals("fb-kiran", sent.get("fb_id"));
        assertNull(sent.get("g_id"));
        String id = server.userIdForSocial(null, "fb-kiran");
        assertEquals("fb-kiran", server.profile(id).get("fb_id"));
        assertEquals(id, pref.getuserId());
        assertTrue(Driver.follow(login) instanceof MainActivity);
    }

    @Test
    public void onlineOnEnteringOfflineOnLeaving() {
        // Built through controllers instead of Driver.launch so the test can step each lifecycle
        // itself.
        ActivityController<LoginActivity> loginC = Robolectric.buildActivity(LoginActivity.class).setup();
        Driver.settle();
        // Entering login reports login "1".
        assertEquals("1", server.lastForm("/api/logincheck").get("login"));
        skip(loginC.get(), "device-online");
        String guest = pref.getuserId();
        // Main is built from the exact intent login started, so it gets the same hand-off.
        ActivityController<MainActivity> mainC = Robolectric.buildActivity(MainActivity.class,
                shadowOf(loginC.get()).getNextStartedActivity()).setup();
        loginC.pause().stop().destroy(); // a screen change inside the app: no "0"
        Driver.settle();
        // Nothing recorded for the guest shows that no "0" went out when login was destroyed.
        assertNull(server.online(guest));

        ActivityManager am = (ActivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.ACTIVITY_SERVICE);
        ActivityManager.RunningAppProcessInfo app = new ActivityManager.RunningAppProcessInfo(
                RuntimeEnvironment.getApplication().getPackageName(), 1, null);
        app.importance = ActivityManager.RunningAppProcessInfo.IMPORTANCE_CACHED; // home pressed
        // With the app's only listed process cached, stopping main counts as leaving the app, so
        // "0" is sent.
        shadowOf(am).setProcesses(Collections.singletonList(app));
        mainC.pause().stop();
        Driver.settle();
        assertEquals("0", server.online(guest));
        // The offline report carries the guest's token in the Authorization header.
        assertEquals(server.tokenFor(guest), server.lastHeader("/api/logincheck", "Authorization"));
        app.importance = ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND; // back to the app
        // With the process back in the foreground, restart and resume report "1" again.
        mainC.restart().resume();
        Driver.settle();
        assertEquals("1", server.online(guest));
    }
}
