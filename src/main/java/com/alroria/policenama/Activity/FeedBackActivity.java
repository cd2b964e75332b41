/*
 * Collects a feedback message, an email, an optional phone number and a page choice, checks them
 * when the send button is clicked, and posts them to the feedback endpoint through CommanAPI. The
 * activity registers itself as the response listener, so the server reply comes back into
 * Response. Response hides the progress indicator and shows the server's message when the parsed
 * status is true.
 */
package com.alroria.policenama.Activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.rilixtech.widget.countrycodepicker.CountryCodePicker;
import com.alroria.policenama.APIClient.CommanAPI;
import com.alroria.policenama.CustomView.EditText.RegularEditText;
import com.alroria.policenama.Interfaces.OnDataResponceListner;
import com.alroria.policenama.Model.CommonResponse;
import com.alroria.policenama.R;
import com.alroria.policenama.Utils.BaseActivity;

import java.util.HashMap;
import java.util.Map;

public class FeedBackActivity extends BaseActivity implements OnDataResponceListner {

    @BindView(R.id.ccp)
    CountryCodePicker ccp;
    @BindView(R.id.etContact)
    RegularEditText etContact;
    @BindView(R.id.spinner)
    Spinner spinner;
    @BindView(R.id.crMain)
    CoordinatorLayout crMain;
    @BindView(R.id.etEmail)
    RegularEditText etEmail;
    @BindView(R.id.etConcern)
    RegularEditText etConcern;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feed_back);
        // Binding has to come before setData, because setData configures the spinner field, which
        // is only assigned here.
        ButterKnife.bind(this);
        setHeader(getString(R.string.feedback));
        setData();

    }

    public void setData() {
        // The four labels come from localized resources, so the text later sent as the page value
        // depends on the device language.
        String[] header = new String[]{getResources().getString(R.string.home), getResources().getString(R.string.videos), getResources().getString(R.string.suggestions), getResources().getString(R.string.other)};
        ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, header);
        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner.setAdapter(dataAdapter);
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {

            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
    }


    @OnClick(R.id.tvSend)
    public void tvSendClick() {
        // Checks run in a fixed order and stop at the first failure: an empty concern, which also
        // marks that field with an error, then an empty email, then a malformed email. Only when
        // all pass is the request sent, and the contact number is not checked.
        if (etConcern.getText().toString().length() == 0) {
            toast.showToast(getString(R.string.enter_content));
            etConcern.setError(getString(R.string.enter_content));
        } else if (etEmail.getText().toString().length() == 0) {
            toast.showToast(getString(R.string.enter_email_id));
        } else if (!isValidEmail(etEmail.getText().toString())) {
            toast.showToast(getString(R.string.valid_email));
        } else {
            sendFeedBack();
        }
    }

    public static boolean isValidEmail(CharSequence target) {
        if (TextUtils.isEmpty(target)) {
            return false;
        } else {
            return android.util.Patterns.EMAIL_ADDRESS.matcher(target).matches();
        }
    }

    public void sendFeedBack() {
        showProgress("");
        Map<String, String> mapParams = new HashMap<String, String>();
        mapParams.put("message", etConcern.getText().toString());
        // getSelectedItem gives the label string of the current entry, and with a non-empty
        // adapter the spinner starts on the first entry, so this value is present even if the user
        // never opens the spinner.
        mapParams.put("page", spinner.getSelectedItem().toString());
        mapParams.put("email", etEmail.getText().toString());
        mapParams.put("phone", etContact.getText().toString());
        CommanAPI commanAPI = new CommanAPI("feedback", this);
        commanAPI.getResponseWithHeader("https://newsportal.example/api/feedback", mapParams, this);
    }

    @Override
    public void Response(String tag, String response, boolean responseStatus) {
        // The tag is not checked, because this activity sends only the feedback request. On
        // failure only the progress indicator is dismissed.
        if (responseStatus) {
            dismissProgress();
            Gson gson = new Gson();
            TypeToken<CommonResponse> tt = new TypeToken<CommonResponse>() {
            };
            CommonResponse responceRider = gson.fromJson(response, tt.getType());
            if (responceRider.status) {
                toast.showToast(responceRider.message);
            }
        } else {
            dismissProgress();
        }
    }


}
