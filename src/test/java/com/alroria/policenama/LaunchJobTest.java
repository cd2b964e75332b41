/*
 * Tests the launch screen under Robolectric. Each test points the app at a NewsServer from
 * Driver.host, starts SplashActivity, advances the main looper by Constant.SPLASHTIME, then checks
 * which screen follows and which bottom-bar flag AppPreference holds. The flag is read with isOdd
 * and written with setIsOdd. The server side of the flag is set per test with setBottomBar and put
 * back to 1 after every test, so later tests start from the same server state.
 */
package com.alroria.policenama;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;

import com.alroria.policenama.Activity.LoginActivity;
import com.alroria.policenama.Activity.MainActivity;
import com.alroria.policenama.Activity.SplashActivity;
import com.alroria.policenama.Model.Login;
import com.alroria.policenama.Utils.AppPreference;
import com.alroria.policenama.Utils.Constant;
import com.google.gson.Gson;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import newsserver.NewsServer;

/** The launcher waits SPLASHTIME, then opens login or main; the bottom-bar flag is fetched and stored. */
@RunWith(RobolectricTestRunner.class)
public class LaunchJobTest {
    private NewsServer server;
    private AppPreference pref;

    @Before
    public void setUp() {
        server = Driver.host();
        pref = new AppPreference(RuntimeEnvironment.getApplication());
        // Reset before every test because the field is static and would otherwise keep a value set
        // by an earlier test in the same run.
        Constant.IsOnline = false;
    }

    @After
    public void restoreBottomBar() {
        server.setBottomBar(1); // the seed's value
    }

    /** Launches the splash, checks nothing opens before SPLASHTIME, and returns the screen opened after it. */
    private Activity launchAndWait() {
        SplashActivity splash = Driver.launch(SplashActivity.class);
        // Nothing may be started yet, which shows the hand-off waits for the delay instead of
        // firing during creation.
        assertNull(shadowOf(splash).peekNextStartedActivity());
        // Advancing the clock by exactly SPLASHTIME milliseconds runs the delayed hand-off, after
        // which the splash must be finishing.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(Constant.SPLASHTIME));
        assertTrue(splash.isFinishing());
        return Driver.follow(splash);
    }

    @Test
    public void noStoredUserOpensLoginAndStoresBarFlag() {
        server.setBottomBar(0);
        Activity next = launchAndWait();
        assertTrue(next instanceof LoginActivity);
        assertEquals(0, pref.isOdd());
    }

    @Test
    public void storedUserOpensMainWithBottomBar() {
        String token = server.tokenFor("1");
        // A Login built from JSON gives the app a stored user "1" whose token is the one the
        // server issued for that user.
        pref.setUserData(new Gson().fromJson("{\"status\":true,\"data\":{\"user_id\":\"1\",\"token_no\":\"" + token + "\"}}", Login.class));
        pref.setIsOdd(0); // a stale value; the fetch replaces it
        server.setBottomBar(1);
        Activity next = launchAndWait();
        assertTrue(next instanceof MainActivity);
        assertEquals(1, pref.isOdd());
        // The bar is visible because the fetched flag 1 replaced the stale 0 stored before launch.
        assertEquals(View.VISIBLE, next.findViewById(R.id.llBottomBar).getVisibility());
        assertEquals("1", server.lastForm("/api/topic_location").get("user_id"));
    }

    @Test
    public void anEmptyBarFlagReplyKeepsTheStoredFlag() {
        pref.setIsOdd(1);
        // The launch runs inside Driver.answering(200, ...), and the 1 stored beforehand must
        // still be there afterwards.
        Driver.answering(200, () -> Driver.launch(SplashActivity.class));
        assertEquals(1, pref.isOdd());
    }
}
