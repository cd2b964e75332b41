/*
 * Shows the signed-in user's profile in a locked form and lets the user edit it and save it, with
 * an optional new photo. onCreate locks the inputs and asks CommanAPI for "get_profile". The reply
 * comes back through Response, which parses it with Gson into Profile and fills the views through
 * setData. The edit/save label acts as a toggle: the first tap unlocks the form, and the next tap
 * sends updateProfile as a multipart request through Retrofit, whose callback also ends in
 * Response under "update_profile". A photo comes from the camera or gallery after a permission
 * check, and the decoded Bitmap is held in a field until the save.
 */
package com.alroria.policenama.Activity;

import android.Manifest;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.core.app.ActivityCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.snackbar.Snackbar;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.squareup.picasso.Picasso;
import com.alroria.policenama.APIClient.CommanAPI;
import com.alroria.policenama.APIClient.RetrofitClient;
import com.alroria.policenama.CustomView.EditText.RegularEditText;
import com.alroria.policenama.CustomView.Textview.MediumTextView;
import com.alroria.policenama.CustomView.Textview.RegularTextView;
import com.alroria.policenama.Interfaces.OnDataResponceListner;
import com.alroria.policenama.Interfaces.RetrofitService;
import com.alroria.policenama.Model.Profile;
import com.alroria.policenama.R;
import com.alroria.policenama.Utils.BaseActivity;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.lang.reflect.Type;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The activity is its own OnDataResponceListner, so the CommanAPI reply and the Retrofit callback
 * both reach Response, told apart only by the API name string passed with them.
 */
public class ProfileActivity extends BaseActivity implements OnDataResponceListner {

    @BindView(R.id.profile_image)
    CircleImageView profileImage;
    @BindView(R.id.ivEdit)
    ImageView ivEdit;
    @BindView(R.id.tvFullNme)
    RegularEditText tvFullNme;
    @BindView(R.id.rbMale)
    RadioButton rbMale;
    @BindView(R.id.rbFemale)
    RadioButton rbFemale;
    @BindView(R.id.rbOther)
    RadioButton rbOther;
    @BindView(R.id.rgGender)
    RadioGroup rgGender;
    @BindView(R.id.tvDate)
    RegularTextView tvDate;
    @BindView(R.id.tvMonth)
    RegularTextView tvMonth;
    @BindView(R.id.tvYear)
    RegularTextView tvYear;
    @BindView(R.id.tvEditProfile)
    MediumTextView tvEditProfile;
    @BindView(R.id.ivSelecrDate)
    ImageView ivSelecrDate;
    private AlertDialog dialog;
    /**
     * Photo picked in this screen. It stays null until the camera or gallery returns one, and
     * while it is non-null a save uploads it as JPEG bytes.
     */
    private Bitmap bitmap;
    /**
     * The picker chosen in the image dialog: 0 camera, 1 gallery, as their request codes.
     */
    private int pickCode;
    /**
     * Today's date, read again each time the picker opens and used only as the picker's starting
     * date. The chosen date goes into the three text views, not these fields.
     */
    private int mYear;
    private int mMonth;
    private int mDay;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profile);
        // Binding must come after setContentView, because the views are looked up in the inflated
        // layout. The two calls below already use the bound fields.
        ButterKnife.bind(this);
        setHeader("Profile");
        disableEditProfile();
        getProfile();
    }

    /**
     * Locks the form for viewing. The name, the gender buttons and the date icon stop taking
     * input, and the photo icon is hidden, so no picker can open. rgGender itself is not disabled,
     * only its buttons.
     */
    private void disableEditProfile() {
        tvFullNme.setEnabled(false);
        rbFemale.setEnabled(false);
        rbMale.setEnabled(false);
        rbOther.setEnabled(false);
        ivSelecrDate.setEnabled(false);
        ivEdit.setVisibility(View.GONE);
    }

    private void enableEditProfile() {
        tvFullNme.setEnabled(true);
        rbFemale.setEnabled(true);
        rbMale.setEnabled(true);
        rbOther.setEnabled(true);
        ivSelecrDate.setEnabled(true);
        ivEdit.setVisibility(View.VISIBLE);
    }

    /**
     * Fills the form from a fetched profile. Gender is matched by case-sensitive substring, and
     * "female" is tested first because it also contains "male". So "female" selects rbFemale,
     * "male" selects rbMale, and "Male", null or empty all fall to rbOther.
     */
    public void setData(Profile.Data data) {
        tvFullNme.setText(data.fullName);
        if(data.gender != null && data.gender.length() != 0){
            if (data.gender.contains("female")) {
                rbFemale.setChecked(true);
            } else if (data.gender.contains("male")) {
                rbMale.setChecked(true);
            } else {
                rbOther.setChecked(true);
            }
        }else {
            rbOther.setChecked(true);
        }

        if (data.dob != null && !data.dob.equals("")) {
            // A dob of "05/11/1990" splits into day "05", month "11" and year "1990". A value with
            // fewer than three parts leaves the date views as they were.
            String[] date = data.dob.split("/");
            if (date.length > 2) {
                tvDate.setText(date[0]);
                tvMonth.setText(date[1]);
                tvYear.setText(date[2]);
            }
        }
        if (data.profileImgUrl != null && !data.profileImgUrl.equals("")) {
            Picasso.with(this).load(data.profileImgUrl).into(profileImage);
        }
    }

    /**
     * In this handler the form's mode lives only in the label text. A label containing "edit" (in
     * any case) means view mode, so the tap unlocks the form. Any other label means the tap saves.
     */
    @OnClick({R.id.tvEditProfile, R.id.ivEdit,R.id.ivSelecrDate})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivEdit:
                showSelectionDialog();
                break;
            case R.id.tvEditProfile:
                if (tvEditProfile.getText().toString().trim().toLowerCase().contains("edit")) {
                    tvEditProfile.setText(R.string.save_profile);
                    enableEditProfile();
                } else {
                    if (bitmap != null) {
                        updateProfile(getBytesFromBitmap(bitmap));
                    } else {
                        updateProfile(null);
                    }
                }
                break;
            case R.id.ivSelecrDate:
                // Get Current Date
                final Calendar c = Calendar.getInstance();
                mYear = c.get(Calendar.YEAR);
                mMonth = c.get(Calendar.MONTH);
                mDay = c.get(Calendar.DAY_OF_MONTH);


                DatePickerDialog datePickerDialog = new DatePickerDialog(this,
                        new DatePickerDialog.OnDateSetListener() {

                            @Override
                            public void onDateSet(DatePicker view, int year,
                                                  int monthOfYear, int dayOfMonth) {

                                tvDate.setText(""+dayOfMonth);
                                // DatePicker months are zero-based, so January arrives as 0 and is
                                // shown as 1. Values have no leading zero, so 5 March 2001 shows
                                // as "5", "3", "2001".
                                tvMonth.setText("" + (monthOfYear+1));
                                tvYear.setText(""+year);
                            }
                        }, mYear, mMonth, mDay);
                datePickerDialog.show();
                break;
        }
    }

    /**
     * Builds the camera/gallery chooser. pickCode is set before the permission check so that
     * onRequestPermissionsResult can launch the same picker once access is granted. The dialog
     * stays open while the picker runs and is closed in onActivityResult.
     */
    private void showSelectionDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View dialogView = getLayoutInflater().inflate(R.layout.dialog_select_image, null);
        builder.setView(dialogView);
        LinearLayout lgallery = dialogView.findViewById(R.id.llGallery);

        LinearLayout lCamera = dialogView.findViewById(R.id.llCamera);
        lCamera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pickCode = 0;
                if (mayRequestPermission()) {
                    Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                    startActivityForResult(cameraIntent, 0);
                }
            }
        });

        lgallery.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pickCode = 1;
                if (mayRequestPermission()) {
                    Intent galleryIntent = new Intent(Intent.ACTION_PICK,
                            MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                    startActivityForResult(galleryIntent, 1);
                }
            }
        });
        dialog = builder.create();
        // A transparent window background lets the custom layout's own shape show instead of the
        // default dialog frame.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    /**
     * Both CAMERA and WRITE_EXTERNAL_STORAGE are required, even for the gallery. If either is
     * missing, it asks for both under request code 1212 and returns false, so the caller launches
     * nothing, and the result callback takes over.
     */
    private boolean mayRequestPermission() {
        if ((checkSelfPermission(Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED)
                && (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED)) {
            return true;
        }
        ActivityCompat.requestPermissions(this, new String[]{ Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1212);
        return false;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

        // After the 1212 prompt, only the first result (CAMERA) is checked, and a grant opens the
        // option that had been chosen; a prompt that was dismissed gives no results.
        if (requestCode == 1212) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                Intent intent = (pickCode == 1) ? new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
                        : new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                startActivityForResult(intent, pickCode);
            } else {
                // On denial, an indefinite Snackbar's OK action opens this app's system settings
                // page. The NO_HISTORY and EXCLUDE_FROM_RECENTS flags keep that page out of the
                // back stack and the recents list.
                Snackbar.make(tvDate, R.string.permission_need, Snackbar.LENGTH_INDEFINITE)
                        .setAction(android.R.string.ok, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent myAppSettings = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                myAppSettings.addCategory(Intent.CATEGORY_DEFAULT);
                                myAppSettings.setData(Uri.parse("package:" + getPackageName()));
                                myAppSettings.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                myAppSettings.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                                myAppSettings.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
                                startActivity(myAppSettings);
                            }
                        }).show();
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // The chooser dialog is closed on any returning result, including a cancelled one.
        if (dialog != null && dialog.isShowing())
            dialog.dismiss();

        if (requestCode == 0) {
            if (resultCode == RESULT_OK) {
                // A capture intent with no output URI returns only a small thumbnail in the "data"
                // extra. That thumbnail is what gets shown and later uploaded.
                bitmap = (Bitmap) intent.getExtras().get("data");
                profileImage.setImageBitmap(bitmap);
            }


        } else if (requestCode == 1) {
            if (resultCode == RESULT_OK) {

                // The gallery URI is resolved to a file path through the DATA column. If the query
                // has no row or no such column, bitmap keeps whatever value it had before.
                Uri _uri = intent.getData();
                if (_uri != null) {
                    Log.e("Selected Image == > ", _uri + " get");
                    //User had pick an image.
                    Cursor cursor = getContentResolver().query(_uri, new String[]{android.provider.MediaStore.Images.ImageColumns.DATA}, null, null, null);
                    if (cursor != null && cursor.moveToFirst()
                            && cursor.getColumnIndex(android.provider.MediaStore.Images.ImageColumns.DATA) != -1) {

                        //Link to the image
                        final String imageFilePath = cursor.getString(cursor.getColumnIndex(android.provider.MediaStore.Images.ImageColumns.DATA));


                        //"Load" the file into a bitmap object
                        BitmapFactory.Options options = new BitmapFactory.Options();
                        // Decodes at full 32-bit colour. decodeFile gives null if the path can't
                        // be read.
                        options.inPreferredConfig = Bitmap.Config.ARGB_8888;

                        bitmap = BitmapFactory.decodeFile(imageFilePath, options);
                    }
                    if (cursor != null)
                        cursor.close();
                }


                // The preview is loaded from the URI itself, separate from the decoded bitmap that
                // is sent, and only once a bitmap to send was decoded.
                if (bitmap != null)
                    profileImage.setImageURI(_uri);
            }
        }
    }


    /**
     * Starts the profile fetch behind a progress indicator. Response closes that indicator on
     * every path.
     */
    public void getProfile() {
        showProgress("");
        Map<String, String> params = new HashMap<>();
        params.put("user_id", appPreference.getuserId());
        CommanAPI commanAPI = new CommanAPI("get_profile", this);
        commanAPI.getResponseWithHeader("https://newsportal.example/api/profile", params, this);
    }

    /**
     * Encodes the bitmap as JPEG at quality 70 into memory, and this array becomes the uploaded
     * photo part.
     */
    public byte[] getBytesFromBitmap(Bitmap bitmap) {
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 70, stream);
        return stream.toByteArray();
    }

    private void updateProfile(byte[] imageBytes) {
//user_id, full_name, gender, dob, profile_img_url
        String name = tvFullNme.getText().toString();
        // The "-/-/-" placeholder is kept while the day view still shows a dash, meaning no date
        // was loaded or picked. Only the day view is checked. Otherwise the result is
        // "day/month/year", the same slash form that setData splits.
        String date = "-/-/-";
        if (!tvDate.getText().toString().contains("-"))
            date = tvDate.getText().toString() + "/" + tvMonth.getText().toString() + "/" + tvYear.getText().toString();
        // Male is tested first, then female, so a form with no button checked sends "other".
        String gender = (rbMale.isChecked()) ? "male" : ((rbFemale.isChecked()) ? "female" : "other");
        HashMap<String, RequestBody> params = new HashMap<>();
        // Each text field goes as its own multipart part, keyed by the names the update call
        // expects.
        params.put("user_id", RequestBody.create(MediaType.parse("multipart/form-data"), appPreference.getuserId()));
        params.put("full_name", RequestBody.create(MediaType.parse("multipart/form-data"), name));
        params.put("gender", RequestBody.create(MediaType.parse("multipart/form-data"), gender));
        params.put("dob", RequestBody.create(MediaType.parse("multipart/form-data"), date));

        Map<String, String> headers = new HashMap<>();
        headers.put("Accept", "application/json");
        // The stored token is sent as the Authorization value exactly as it is kept.
        headers.put("Authorization", appPreference.getToken());
        showProgress("");
        RetrofitService service = RetrofitClient.createService(RetrofitService.class);
        Call<ResponseBody> call;
        // With a photo, its bytes go in a part named "profile_img_url". Without one, a null part
        // is passed and only the text fields are sent.
        if (imageBytes != null)
            call = service.updateProfile(headers, MultipartBody.Part.createFormData(
                    "profile_img_url", "image.png", RequestBody.create(MediaType.parse("image/*"), imageBytes)), params);
        else
            call = service.updateProfile(headers, null, params);

        Log.e("Pay Cash API: ", call.request().url().toString());
        // The call runs asynchronously. Retrofit on Android delivers these callbacks on the main
        // thread, which lets Response update views directly.
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // An error status has no body; it reaches Response as a failure.
                if (response.body() != null) {
                    String vResponse = "";
                    try {
                        // The body stream can be read only once, so the text is kept in vResponse.
                        // A read error reports the exception message as a failure.
                        vResponse = response.body().string();
                        Log.e("Upate", "onResponse: " + vResponse);
                        Response("update_profile", vResponse, response.isSuccessful());
                    } catch (IOException e) {
                        Log.e("Exception = ", e.getMessage());
                        Response("update_profile", e.getMessage(), false);
                    }

                } else
                    Response("update_profile", response.message(), false);
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                Response("update_profile", t.getMessage(), false);
            }
        });
    }

    /**
     * Routes every API result by name. Any failure closes the progress indicator and toasts the
     * message. A successful reply is parsed into Profile, and the parse is wrapped so that
     * malformed JSON or missing fields become a toast instead of a crash.
     */
    @Override
    public void Response(String apiName, String response, boolean isSuccess) {
        if (isSuccess) {
            if (apiName.contains("get_profile")) {


                try {

                    Gson gson = new Gson();
                    Type type = new TypeToken<Profile>() {
                    }.getType();


                    Profile profile = gson.fromJson(response, type);
                    if (profile.status) {
                        setData(profile.data);
                        // The image URL is kept in preferences so it is available outside this
                        // screen.
                        appPreference.setUserImage(profile.data.profileImgUrl);
                    } else {
                        toast.showToast(profile.message);
                    }
                } catch (Exception e) {
                    toast.showToast(e.getMessage());
                }
                dismissProgress();

            } else if (apiName.contains("update_profile")) {
                dismissProgress();

                // The form returns to view mode before the reply is parsed. So even a reply with
                // status false locks the form while the edited values stay on screen.
                tvEditProfile.setText(R.string.edit_profile);
                disableEditProfile();
                try {

                    Gson gson = new Gson();
                    Type type = new TypeToken<Profile>() {
                    }.getType();


                    Profile profile = gson.fromJson(response, type);
                    if (profile.status) {
                        appPreference.setUserImage(profile.data.profileImgUrl);
                    } else {
                        toast.showToast(profile.message);
                    }
                } catch (Exception e) {
                    toast.showToast(e.getMessage());
                }
            } else {
                dismissProgress();

                toast.showToast(response);
            }
        } else {
            dismissProgress();
            toast.showToast(response);
        }
    }
}
