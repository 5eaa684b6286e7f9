/*
 * Builds the form in code: a multi-line text field above a send button in a vertical layout.
 * intentToFeedback opens it for a result under REQUEST_CODE. The send handler checks the text,
 * builds the mail intent and finishes with RESULT_OK.
 */
package net.fenvaro.android.xmlparser.feedback;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import weather.forecast.storm.radar.R;

/**
 * Feedback form: the text the user writes is handed to a mail app (ACTION_SENDTO), then the screen
 * closes. An empty text is refused with a toast.
 */
public class FeedbackActivity extends AppCompatActivity {
    public static final int REQUEST_CODE = 0x1001;
    public static final String EXTRA_FROM = "from";

    /** Opens the form; from says where it was opened (-1: settings). */
    public static void intentToFeedback(Activity activity, int from) {
        Intent intent = new Intent(activity, FeedbackActivity.class);
        intent.putExtra(EXTRA_FROM, from);
        activity.startActivityForResult(intent, REQUEST_CODE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.xmlparser_feedback_title);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        EditText text = new EditText(this);
        text.setHint(R.string.xmlparser_feedback_hint);
        text.setMinLines(5);
        root.addView(text, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        Button send = new Button(this);
        send.setText(R.string.xmlparser_feedback_send);
        send.setOnClickListener(v -> {
            // Trimming makes a text of only spaces or newlines count as empty, so it gets the
            // toast and the form stays open.
            String message = text.getText().toString().trim();
            if (TextUtils.isEmpty(message)) {
                Toast.makeText(this, R.string.xmlparser_feedback_empty, Toast.LENGTH_SHORT).show();
                return;
            }
            // ACTION_SENDTO with a bare mailto: URI resolves only to mail apps; the subject is the
            // feedback title, a space, then the package name.
            Intent mail = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"));
            mail.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.xmlparser_feedback_title) + " " + getPackageName());
            mail.putExtra(Intent.EXTRA_TEXT, message);
            // When no app can handle the mail, nothing is sent, yet the form still closes below
            // with RESULT_OK.
            if (mail.resolveActivity(getPackageManager()) != null) {
                startActivity(mail);
            }
            setResult(RESULT_OK);
            finish();
        });
        root.addView(send);
        setContentView(root);
    }
}
