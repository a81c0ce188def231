// Stand-in for the zxing camera scanner screen com.google.zxing.activity.CaptureActivity (not served here; there
// is no camera to scan with). It shows the "title" extra, takes the code in a text field (or, already filled in,
// from the "qr_scan_result" extra it is started with) and returns it as RESULT_OK with extra "qr_scan_result".
package com.google.zxing.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

public class CaptureActivity extends Activity {
    public static final String RESULT = "qr_scan_result";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        TextView title = new TextView(this);
        title.setText(getIntent().getStringExtra("title"));
        layout.addView(title);
        final EditText code = new EditText(this);
        code.setText(getIntent().getStringExtra(RESULT));
        layout.addView(code);
        Button done = new Button(this);
        done.setText(android.R.string.ok);
        done.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String value = code.getText().toString().trim();
                if (TextUtils.isEmpty(value)) {
                    setResult(RESULT_CANCELED);
                } else {
                    setResult(RESULT_OK, new Intent().putExtra(RESULT, value));
                }
                finish();
            }
        });
        layout.addView(done);
        setContentView(layout);
    }
}
