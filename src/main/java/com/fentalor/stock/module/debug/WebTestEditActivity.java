/*
 * Edit form for one web test page entry: it reads an id, name, URL and two visibility flags from
 * the launching Intent, shows them in two text fields and two checkboxes, and on confirm checks
 * the input and returns the edited values to the caller. The result stays cancelled unless confirm
 * passes both checks. An entry without an id gets one made from the current date-time.
 */
package com.fentalor.stock.module.debug;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import com.fentalor.stock.R;
import com.yx.basic.base.BaseActivity;

import app.ui.util.DialogHelper;

import util.DateUtils;

public class WebTestEditActivity extends BaseActivity {
    private String pageId;
    private String pageName;
    private String pageUrl;
    private boolean closeBtnVisible;
    private boolean titleBarVisible;
    private EditText nameEdit;
    private EditText urlEdit;
    private CheckBox closeBtnCheckBox;
    private CheckBox titleBarCheckBox;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_h5_test_page_edit);
        Intent intent = getIntent();
        pageId = intent.getStringExtra("key_id");
        pageName = intent.getStringExtra("key_name");
        pageUrl = intent.getStringExtra("key_url");
        // Both flags default to true when the caller omits them, so a new entry starts with both
        // checkboxes checked.
        closeBtnVisible = intent.getBooleanExtra("key_close_btn_visible", true);
        titleBarVisible = intent.getBooleanExtra("key_titlebar_visible", true);
        // Set before any input so that the back button, or any exit other than a valid confirm,
        // reports RESULT_CANCELED to the caller.
        setResult(Activity.RESULT_CANCELED);
        initViews();
    }


    private void initViews() {
        nameEdit = findViewById(R.id.name_edit);
        urlEdit = findViewById(R.id.url_edit);
        closeBtnCheckBox = findViewById(R.id.close_btn_checkbox);
        titleBarCheckBox = findViewById(R.id.titlebar_checkbox);
        nameEdit.setText(pageName);
        urlEdit.setText(pageUrl);
        closeBtnCheckBox.setChecked(closeBtnVisible);
        titleBarCheckBox.setChecked(titleBarVisible);


        findViewById(R.id.confirm_btn).setOnClickListener(v -> onConfirm(v));
    }

    private void onConfirm(View v) {
        // Trimmed first so that whitespace-only input counts as empty in the checks below.
        pageName = nameEdit.getText().toString().trim();
        pageUrl = urlEdit.getText().toString().trim();

        if (TextUtils.isEmpty(pageName)) {
            DialogHelper.showInfoDialog(this, "请输入名称");
            return;
        }

        if (TextUtils.isEmpty(pageUrl)) {
            DialogHelper.showInfoDialog(this, "请输入Url");
            return;
        }

        // A missing id marks a new entry and gets the current date-time string; an existing id is
        // kept, so the caller can match the edit to the entry it sent.
        if (TextUtils.isEmpty(pageId)) {
            pageId = DateUtils.currentDateTimeString();
        }
        titleBarVisible = titleBarCheckBox.isChecked();
        closeBtnVisible = closeBtnCheckBox.isChecked();

        Intent intent = new Intent();

        // Uses the same extra keys that onCreate reads, so the caller can read the result the way
        // it built the request.
        intent.putExtra("key_id", pageId);
        intent.putExtra("key_name", pageName);
        intent.putExtra("key_url", pageUrl);
        intent.putExtra("key_close_btn_visible", closeBtnVisible);
        intent.putExtra("key_titlebar_visible", titleBarVisible);
        setResult(Activity.RESULT_OK, intent);
        finish();


    }


}
