/*
 * Covers settings, the app language and news language screens, and feedback. rows lays a list out
 * at 1000 by 3000 so its view holders are bound, and the search tests use it too. tap and ticks
 * build on it to press a row or to read which rows show ivSelected as a string of 1s and 0s. Each
 * test signs up a fresh user whose server-side profile is then checked. START keeps the default
 * Locale from class load and resetLocale restores it after every test, so a language switch in one
 * test cannot leak into the next.
 */
package com.alroria.policenama;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.recyclerview.widget.RecyclerView;

import com.alroria.policenama.Activity.AppLanguageActivity;
import com.alroria.policenama.Activity.FeedBackActivity;
import com.alroria.policenama.Activity.MainActivity;
import com.alroria.policenama.Activity.NewsLanguagesActivity;
import com.alroria.policenama.Activity.SettingActivity;
import com.alroria.policenama.Model.Login;
import com.alroria.policenama.Utils.AppPreference;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Locale;

/** Settings, app language, news languages, feedback. */
@RunWith(RobolectricTestRunner.class)
public class SettingsJobsTest {
    private static final Locale START = Locale.getDefault();
    /**
     * The user signed up in setUp; its id is how the server profile is looked up.
     */
    private Login me;

    @Before
    public void setUp() {
        Driver.host();
        me = Driver.signUp("Meera Joshi");
    }

    @After
    public void resetLocale() {
        Locale.setDefault(START);
    }

    /** The list laid out, so its rows are bound. */
    static RecyclerView rows(Activity a, int id) {
        RecyclerView rv = a.findViewById(id);
        // Measuring with unspecified specs and then laying out at 1000×3000 makes Robolectric
        // create and bind holders for the rows that fit.
        rv.measure(0, 0);
        rv.layout(0, 0, 1000, 3000);
        return rv;
    }

    private static void tap(Activity a, int list, int row) {
        Driver.click(rows(a, list).findViewHolderForAdapterPosition(row).itemView);
    }

    /** Which rows show the tick, e.g. "100". */
    private static String ticks(Activity a, int list) {
        RecyclerView rv = rows(a, list);
        StringBuilder s = new StringBuilder();
        for (int i = 0; i < rv.getAdapter().getItemCount(); i++) {
            // Appends 1 for a visible tick and 0 otherwise, in adapter order; three rows with only
            // the first ticked give "100".
            s.append(rv.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.ivSelected).getVisibility() == View.VISIBLE ? 1 : 0);
        }
        return s.toString();
    }

    private static Activity settings() {
        Activity main = Driver.launch(MainActivity.class);
        Driver.click(main, R.id.ivSetting);
        return Driver.follow(main);
    }

    @Test
    public void settingsOpenAppLanguageNewsLanguagesAndFeedback() {
        Activity settings = settings();
        assertTrue(settings instanceof SettingActivity);
        int[] rows = {R.id.tvAppLanguage, R.id.tvNewsLanguages, R.id.tvFeedback};
        Class<?>[] screens = {AppLanguageActivity.class, NewsLanguagesActivity.class, FeedBackActivity.class};
        for (int i = 0; i < rows.length; i++) {
            // Every row is opened from the same settings activity, and follow picks up the screen
            // it started.
            Driver.click(settings, rows[i]);
            assertEquals(screens[i], Driver.follow(settings).getClass());
        }
    }

    @Test
    public void appLanguageSavedAppliedAndMainRestarted() {
        Activity settings = settings();
        Driver.click(settings, R.id.tvAppLanguage);
        Activity appLang = Driver.follow(settings);
        assertTrue(Driver.texts(appLang).containsAll(List.of("English", "मराठी")));
        // Two languages are listed, and English shows the tick on arrival.
        assertEquals("10", ticks(appLang, R.id.rvAppLanguages));

        // Saving before any tap is refused with a toast and sends no request, even though English
        // already shows the tick.
        Driver.click(appLang, R.id.tvSave); // nothing picked yet
        assertEquals("Please select an app language", ShadowToast.getTextOfLatestToast());
        assertFalse(Driver.server().paths().contains("/api/set_app_lang"));

        // Taps move the single tick, so Marathi and then English leave "10", and saving sends
        // English as "1".
        tap(appLang, R.id.rvAppLanguages, 1); // मराठी, then back to English: the tick is what is saved
        tap(appLang, R.id.rvAppLanguages, 0);
        assertEquals("10", ticks(appLang, R.id.rvAppLanguages));
        Driver.click(appLang, R.id.tvSave);
        assertEquals("1", Driver.server().profile(me.data.userId).get("app_lang"));

        appLang = Driver.launch(AppLanguageActivity.class);
        tap(appLang, R.id.rvAppLanguages, 1);
        Driver.click(appLang, R.id.tvSave);
        assertEquals("App language saved", ShadowToast.getTextOfLatestToast());
        // Marathi is sent as "2".
        assertEquals("2", Driver.server().profile(me.data.userId).get("app_lang"));
        // peek leaves the intent queued, so follow can still start main from it.
        Intent restart = shadowOf(appLang).peekNextStartedActivity();
        // Masking checks only that CLEAR_TASK is set, whatever other flags the intent carries.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TASK, restart.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK);
        Activity main = Driver.follow(appLang);
        assertTrue(main instanceof MainActivity);
        // The restarted main must use Marathi both in its resources and in the stored language
        // code.
        assertEquals("mr", main.getResources().getConfiguration().getLocales().get(0).getLanguage());
        assertEquals("mr", new AppPreference(main).getAppLanguageCode());

        // Reopening the screen shows the saved choice, so the tick has moved to the second row.
        assertEquals("01", ticks(Driver.launch(AppLanguageActivity.class), R.id.rvAppLanguages));
    }

    @Test
    public void newsLanguagesToggledSavedAndShownAgain() {
        Activity settings = settings();
        Driver.click(settings, R.id.tvNewsLanguages);
        Activity langs = Driver.follow(settings);
        // Only the first of the three news languages starts ticked.
        assertEquals("100", ticks(langs, R.id.rvNewsLanguages));
        // Taps toggle rows instead of moving one tick, so adding rows 1 and 2 gives "111" and ids
        // 1,2,3.
        tap(langs, R.id.rvNewsLanguages, 1);
        tap(langs, R.id.rvNewsLanguages, 2);
        Driver.click(langs, R.id.tvSave);
        assertEquals("News languages saved", ShadowToast.getTextOfLatestToast());
        assertEquals("1,2,3", Driver.server().profile(me.data.userId).get("news_lang_list"));
        assertEquals("111", ticks(Driver.launch(NewsLanguagesActivity.class), R.id.rvNewsLanguages));
    }

    @Test
    public void newsLanguagesAreSentAsACommaListEvenWhenEmpty() {
        Activity langs = Driver.launch(NewsLanguagesActivity.class);
        tap(langs, R.id.rvNewsLanguages, 0);
        Driver.click(langs, R.id.tvSave);
        // Unticking the only language still sends the field, as an empty string, and a reopened
        // screen shows "000".
        assertEquals("", Driver.server().lastForm("/api/set_news_lang").get("news_lang_list"));
        assertEquals("000", ticks(Driver.launch(NewsLanguagesActivity.class), R.id.rvNewsLanguages));

        // The first screen is used again; all rows are unticked, so ticking row 2 sends only id 3.
        tap(langs, R.id.rvNewsLanguages, 2);
        Driver.click(langs, R.id.tvSave);
        assertEquals("3", Driver.server().profile(me.data.userId).get("news_lang_list"));
    }

    @Test
    public void feedbackSentAfterEachMistakeIsToasted() {
        Activity settings = settings();
        Driver.click(settings, R.id.tvFeedback);
        Activity fb = Driver.follow(settings);
        // Feedback is counted first, so entries already on the server don't affect the checks.
        int before = Driver.server().feedback().size();
        EditText email = fb.findViewById(R.id.etEmail);

        // Send validates in this order: concern, email present, email format; each click stops at
        // the first failure with its toast.
        Driver.click(fb, R.id.tvSend);
        assertEquals("Please enter your concern", ShadowToast.getTextOfLatestToast());
        ((EditText) fb.findViewById(R.id.etConcern)).setText("Too many ads on the home page");
        Driver.click(fb, R.id.tvSend);
        assertEquals("Please enter your email id", ShadowToast.getTextOfLatestToast());
        email.setText("meera@");
        Driver.click(fb, R.id.tvSend);
        assertEquals("Please enter a valid email", ShadowToast.getTextOfLatestToast());

        email.setText("meera@example.com");
        ((EditText) fb.findViewById(R.id.etContact)).setText("9000000000");
        ((Spinner) fb.findViewById(R.id.spinner)).setSelection(2);
        Driver.click(fb, R.id.tvSend);
        assertEquals("Thank you for your feedback", ShadowToast.getTextOfLatestToast());
        assertEquals(before + 1, Driver.server().feedback().size());
        // The stored entry must print in the order message, page, email, phone, user_id.
        assertEquals("{message=Too many ads on the home page, page=Suggestions, email=meera@example.com, phone=9000000000, user_id="
                + me.data.userId + "}", Driver.server().feedback().get(before).toString());
    }

    @Test
    public void emailRule() {
        // isValidEmail is static, so it is checked without opening a screen.
        assertTrue(FeedBackActivity.isValidEmail("meera.joshi@example.co.in"));
        // The rejected inputs are empty, no domain, a domain with no dot, a space in the local
        // part, and no local part.
        for (String bad : new String[]{"", "meera@", "meera@example", "meera joshi@example.com", "@example.com"}) {
            assertFalse(bad, FeedBackActivity.isValidEmail(bad));
        }
    }
}
