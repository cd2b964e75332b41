package com.alroria.policenama;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.alroria.policenama.Activity.SplashActivity;
import com.alroria.policenama.Utils.Constant;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

/**
 * The start (README): the host's part, then the launcher; prints each screen the app reaches with the
 * texts it shows. Left out of the default test run; run it by name: mvn -q test -Dtest=AppStart
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void start() {
        // Starting the server also points api.server at it, so the app's requests reach it.
        System.out.println("stand-in server: " + Driver.host().url());
        Activity splash = Driver.launch(SplashActivity.class);
        show(splash);
        // Advances the looper clock by the splash delay, so the splash starts its next screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(Constant.SPLASHTIME));
        show(Driver.follow(splash));
    }

    private static void show(Activity activity) {
        System.out.println("== " + activity.getClass().getSimpleName() + ": " + Driver.texts(activity));
    }
}
