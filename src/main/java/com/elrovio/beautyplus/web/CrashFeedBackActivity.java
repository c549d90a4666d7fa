/*
 * The activity only collects and checks input. CrashFeedBackViewModel validates the email,
 * performs the send and reports through getSendStatusEvent, and a true value closes the page. send
 * checks the content first and the contact second, and marks the first failing field with an error
 * instead of sending.
 */
package com.elrovio.beautyplus.web;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.Toast;

import androidx.lifecycle.ViewModelProvider;

import com.elrovio.beautyplus.BaseActivity;
import com.elrovio.beautyplus.R;

/**
 * GDPR 地区的问题反馈：填写问题、评分和邮箱，经 CrashFeedBackViewModel 发送，发送成功后关闭。
 */
public class CrashFeedBackActivity extends BaseActivity {

    private CrashFeedBackViewModel viewModel;
    private EditText contentEdit;
    private EditText contactEdit;
    private RatingBar scoreBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_crash_feedback);
        viewModel = new ViewModelProvider(this).get(CrashFeedBackViewModel.class);
        contentEdit = findViewById(R.id.et_feedback_content);
        contactEdit = findViewById(R.id.et_feedback_contact);
        scoreBar = findViewById(R.id.rb_feedback_score);
        findViewById(R.id.ibtn_back).setOnClickListener(v -> finish());
        findViewById(R.id.btn_feedback_send).setOnClickListener(v -> send());
        // Only TRUE closes the page; false or null keeps it open for another try.
        viewModel.getSendStatusEvent().observe(this, sent -> {
            if (Boolean.TRUE.equals(sent)) {
                Toast.makeText(this, R.string.feedback_send_success, Toast.LENGTH_SHORT).show();
                finish();
            }
        });
    }

    private void send() {
        // Both values are trimmed, so content made only of whitespace counts as empty.
        String content = contentEdit.getText().toString().trim();
        String contact = contactEdit.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            contentEdit.setError(getString(R.string.feedback_content_empty));
            return;
        }
        if (!viewModel.isEmail(contact)) {
            contactEdit.setError(getString(R.string.feedback_email_invalid));
            return;
        }
        // The rating is truncated to an int, so 3.5 stars sends 3.
        viewModel.sendMessage(content, contact, (int) scoreBar.getRating(), getSupportFragmentManager());
    }
}
