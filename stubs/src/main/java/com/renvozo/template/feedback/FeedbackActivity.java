// Stand-in for the vendor feedback library's feedback screen (com.renvozo.template.feedback, not served): a text
// box and a send button that post the message through the FeedbackApi stand-in to the API host setting, with
// the "from" and "failure_from" extras that GoFunctionUtils.openFeedback passes put in front of the text.
package com.renvozo.template.feedback;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.renvozo.template.api.APIException;
import com.renvozo.template.api.ApiCallback;
import com.renvozo.template.api.FeedbackApi;
import com.renvozo.template.api.FeedbackParams;
import com.renvozo.template.bean.ChatResponse;
import com.renvozo.template.oauth.AccessTokenKeeper;

public class FeedbackActivity extends Activity {

    private EditText contentView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        contentView = new EditText(this);
        contentView.setHint("Feedback");
        Button send = new Button(this);
        send.setText("Send");
        send.setOnClickListener(v -> send());
        root.addView(contentView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        root.addView(send);
        setContentView(root);
    }

    private void send() {
        String text = contentView.getText().toString().trim();
        if (TextUtils.isEmpty(text)) {
            return;
        }
        StringBuilder content = new StringBuilder();
        String from = getIntent().getStringExtra("from");
        String failureFrom = getIntent().getStringExtra("failure_from");
        if (!TextUtils.isEmpty(from)) {
            content.append('#').append(from).append(' ');
        }
        if (!TextUtils.isEmpty(failureFrom)) {
            content.append('#').append(failureFrom).append(' ');
        }
        content.append(text);
        FeedbackParams params = new FeedbackParams();
        params.applyDefaults();
        params.setContent(content.toString());
        new FeedbackApi(AccessTokenKeeper.readAccessToken(this)).sendFeedback(this, params, new ApiCallback<ChatResponse>() {
            @Override
            public void onSuccess(int statusCode, ChatResponse bean) {
                finish();
            }

            @Override
            public void onException(APIException e) {
                Toast.makeText(FeedbackActivity.this, "Sending failed", Toast.LENGTH_SHORT).show();
            }
        });
    }
}
