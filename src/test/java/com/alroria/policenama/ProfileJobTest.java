/*
 * Exercises the profile screen under Robolectric against the server that Driver exposes: editing
 * name, gender, birth date and photo; how stored gender and date strings are shown; the multipart
 * update with and without a photo; error handling; and the permission path to the gallery. Photos
 * reach the screen through choosePhoto, which opens the edit dialog, clicks a chooser row and
 * answers the picker the screen starts with a prepared result. galleryPick builds such a result by
 * serving a real PNG behind a content Uri. setUp grants camera and storage permissions for every
 * test, and only the last test denies them again.
 */
package com.alroria.policenama;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.provider.Settings;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.alroria.policenama.Activity.MainActivity;
import com.alroria.policenama.Activity.ProfileActivity;
import com.alroria.policenama.Model.Login;
import com.alroria.policenama.Model.Profile;
import com.alroria.policenama.Utils.AppPreference;
import com.google.gson.Gson;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.BaseCursor;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Map;

/** The profile screen. */
@RunWith(RobolectricTestRunner.class)
public class ProfileJobTest {

    @Before
    public void setUp() {
        Driver.host();
        // Granted up front so the photo chooser goes straight to its picker; the permission test
        // denies both itself.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static String date(Activity a) {
        // Joins the three date fields with single spaces; for example 9, 7 and 1991 give "9 7
        // 1991".
        return text(a, R.id.tvDate) + " " + text(a, R.id.tvMonth) + " " + text(a, R.id.tvYear);
    }

    private static boolean checked(Activity a, int id) {
        return ((RadioButton) a.findViewById(id)).isChecked();
    }

    /** Edit › photo › the given chooser row, whose picker is answered with the given result. */
    private static void choosePhoto(ProfileActivity profile, int row, Intent result) {
        // Edit opens a chooser dialog, and the row is clicked in the latest dialog shown.
        Driver.click(profile, R.id.ivEdit);
        Driver.click(ShadowDialog.getLatestDialog().findViewById(row));
        // Takes the picker intent the screen just started for a result and answers it with
        // RESULT_OK and the given data.
        Intent picker = shadowOf(profile).getNextStartedActivityForResult().intent;
        shadowOf(profile).receiveResult(picker, Activity.RESULT_OK, result);
    }

    /** A gallery pick: a content Uri whose DATA column names a PNG file. */
    private static Intent galleryPick(ProfileActivity profile) throws IOException {
        // A real 8×8 PNG is written to a temp file, so the image exists both as a file path and as
        // bytes in memory.
        File file = File.createTempFile("photo", ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        byte[] png = Files.readAllBytes(file.toPath());
        Uri uri = Uri.parse("content://gallery.test/photo/7");
        // The fake cursor answers every column name with index 0 and returns the file path, and
        // moveToFirst always succeeds, so a path lookup on this Uri resolves to the temp file.
        shadowOf(profile.getContentResolver()).setCursor(uri, new BaseCursor() {
            @Override public boolean moveToFirst() { return true; }
            @Override public int getColumnIndex(String c) { return 0; }
            @Override public String getString(int i) { return file.getPath(); }
            @Override public void close() { }
        });
        // Opening the Uri as a stream yields the same PNG bytes, for code that reads the content
        // instead of the path.
        shadowOf(profile.getContentResolver()).registerInputStreamSupplier(uri, () -> new java.io.ByteArrayInputStream(png));
        return new Intent().setData(uri);
    }

    @Test
    public void editNameGenderDateAndGalleryPhotoAreSavedAndShown() throws Exception {
        // The returned Login supplies the user id used to read the server-side profile.
        Login me = Driver.signUp("Ravi Kale");
        ActivityController<MainActivity> mainC = Robolectric.buildActivity(MainActivity.class).setup();
        Driver.settle();
        MainActivity main = mainC.get();
        Driver.click(main, R.id.ivProfile);
        ProfileActivity profile = (ProfileActivity) Driver.follow(main);
        assertEquals("Ravi Kale", text(profile, R.id.tvFullNme));

        // The first click on tvEditProfile enters editing and the second saves, so every edit sits
        // between those two clicks.
        Driver.click(profile, R.id.tvEditProfile);
        ((EditText) profile.findViewById(R.id.tvFullNme)).setText("Ravi K");
        Driver.click(profile, R.id.rbMale);
        Driver.click(profile, R.id.ivSelecrDate);
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // updateDate takes a zero-based month, so 6 is July, and the stored dob is expected as
        // 9/7/1991, with the day first.
        picker.updateDate(1991, 6, 9);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        choosePhoto(profile, R.id.llGallery, galleryPick(profile));
        Driver.click(profile, R.id.tvEditProfile);

        Map<String, String> stored = Driver.server().profile(me.data.userId);
        assertEquals("Ravi K male 9/7/1991", stored.get("full_name") + " " + stored.get("gender") + " " + stored.get("dob"));
        String photo = stored.get("profile_img_url");
        // An uploaded photo is stored under /uploads/, unlike the /images/ URL that remains when
        // no photo is sent.
        assertTrue(photo, photo.contains("/uploads/"));

        // back on main, the avatar is loaded from the new photo
        profile.finish();
        // Restarting main makes it show the profile again, now with the new photo.
        mainC.pause().stop().restart().start().resume();
        ImageView avatar = main.findViewById(R.id.ivProfile);
        // Polls until the avatar has a drawable, idling the main looper for 250 ms on each try.
        Driver.await("the new avatar", () -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250)); // Picasso batches its deliveries
            return avatar.getDrawable() != null;
        });
        // The server must have been asked for the photo's path from /uploads/ onward, which shows
        // the avatar was loaded from the new URL.
        assertTrue(Driver.server().paths().contains(photo.substring(photo.indexOf("/uploads/"))));

        Driver.click(main, R.id.ivProfile);
        ProfileActivity again = (ProfileActivity) Driver.follow(main);
        assertTrue(checked(again, R.id.rbMale));
        // A fresh profile screen reads the saved values back: male is checked and the date is
        // split into 9, 7 and 1991.
        assertEquals("Ravi K 9 7 1991", text(again, R.id.tvFullNme) + " " + date(again));
    }

    @Test
    public void genderIsMatchedBySubstringAndTheDateSplitsDayMonthYear() {
        Driver.signUp("Rule Reader");
        ProfileActivity p = Driver.launch(ProfileActivity.class);
        // Each case holds a gender, a dob and the expected date fields. "female" must select
        // rbFemale and not rbMale, and anything else, including an empty gender, falls to rbOther.
        // Both 5/3/1990 and 1990-03-05 show as 5 3 1990, and the empty dob is still expected to
        // read 5 3 1990, the value the case before it set.
        String[][] cases = {{"female", "5/3/1990", "5 3 1990"}, {"male", "1990-03-05", "5 3 1990"},
                {"unsaid", "", "5 3 1990"}, {"", "1/12/2001", "1 12 2001"}};
        // Parallel to cases: radio[i] is the button expected checked for cases[i].
        int[] radio = {R.id.rbFemale, R.id.rbMale, R.id.rbOther, R.id.rbOther};
        for (int i = 0; i < cases.length; i++) {
            String[] c = cases[i];
            // setData is fed JSON built from the case, for example
            // {"gender":"male","dob":"1990-03-05"}.
            p.setData(new Gson().fromJson("{\"gender\":\"" + c[0] + "\",\"dob\":\"" + c[1] + "\"}", Profile.Data.class));
            assertTrue(c[0], checked(p, radio[i]));
            assertEquals(c[2], date(p));
        }
    }

    @Test
    public void updateIsMultipartWithoutAPhotoAndThenWithTheCameraPhoto() {
        Login me = Driver.signUp("Nina Shah");
        ProfileActivity profile = Driver.launch(ProfileActivity.class);
        Driver.click(profile, R.id.tvEditProfile);
        // Leaving edit mode without changes still sends the update, here with no photo part.
        Driver.click(profile, R.id.tvEditProfile);
        Map<String, String> form = Driver.server().lastForm("/api/update_profile");
        // With no gender or date set, the form carries other and -/-/-, and the Authorization
        // header must equal the token from sign-up.
        assertEquals("Nina Shah other -/-/-", form.get("full_name") + " " + form.get("gender") + " " + form.get("dob"));
        assertEquals(me.data.tokenNo, Driver.server().lastHeader("/api/update_profile", "Authorization"));
        assertTrue(Driver.server().profile(me.data.userId).get("profile_img_url").contains("/images/"));

        Driver.click(profile, R.id.tvEditProfile);
        // A camera result arrives as a Bitmap in the data extra rather than as a Uri.
        choosePhoto(profile, R.id.llCamera, new Intent().putExtra("data", Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888)));
        Driver.click(profile, R.id.tvEditProfile);
        assertTrue(Driver.server().profile(me.data.userId).get("profile_img_url").contains("/uploads/"));
        // The URL the server stored for the upload must also be saved locally as the user image.
        assertEquals(Driver.server().profile(me.data.userId).get("profile_img_url"), new AppPreference(profile).getUserImage());
    }

    /** A fetch that fails and a save the server answers with an error close the progress and say why. */
    @Test
    public void failedFetchAndRefusedSaveCloseTheProgressAndSayWhy() {
        Driver.signUp("Offline Reader");
        // The screen is launched while the server can't be reached; the progress dialog must be
        // closed and a toast shown.
        Driver.unreachable(() -> Driver.launch(ProfileActivity.class));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertNotNull(ShadowToast.getTextOfLatestToast());

        ProfileActivity profile = Driver.launch(ProfileActivity.class);
        // Toasts from the successful launch are cleared, so the next check sees only a toast from
        // the save.
        ShadowToast.reset();
        Driver.click(profile, R.id.tvEditProfile);
        // The saving click happens while the server answers 500.
        Driver.answering(500, () -> {
            Driver.click(profile, R.id.tvEditProfile);
            return null;
        });
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertNotNull(ShadowToast.getTextOfLatestToast());
    }

    /** Without permissions: a grant opens the chosen gallery, a refusal offers the app's settings; an unreadable pick changes nothing. */
    @Test
    public void galleryAfterThePermissionPromptAndAnUnreadablePick() {
        Driver.signUp("Pia Rao");
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ProfileActivity profile = Driver.launch(ProfileActivity.class);
        Driver.click(profile, R.id.tvEditProfile);
        Driver.click(profile, R.id.ivEdit);
        Driver.click(ShadowDialog.getLatestDialog().findViewById(R.id.llGallery));
        String[] asked = {Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE};
        // Request code 1212 with both permissions granted must make the screen start an
        // ACTION_PICK picker, because gallery was the row chosen before the prompt.
        profile.onRequestPermissionsResult(1212, asked, new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        Intent picker = shadowOf(profile).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, picker.getAction());

        // An empty result array, as when the prompt is dismissed, leads to a snackbar whose action
        // opens this app's details in the system settings.
        profile.onRequestPermissionsResult(1212, asked, new int[0]); // the prompt was dismissed
        Driver.settle();
        Driver.click(profile, com.google.android.material.R.id.snackbar_action);
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, shadowOf(profile).getNextStartedActivity().getAction());

        // No cursor is registered for photo 8, and the image view must keep the very same drawable
        // object as before.
        Drawable before = ((ImageView) profile.findViewById(R.id.profile_image)).getDrawable();
        shadowOf(profile).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://gallery.test/photo/8")));
        assertSame(before, ((ImageView) profile.findViewById(R.id.profile_image)).getDrawable());
    }
}
