// Stand-in for the Qiyu customer service SDK's chat screen (com.qiyukf); no registry serves it.
package com.qiyukf.unicorn.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

/** Shows the service's title and says no agent can be reached here. */
public class ServiceMessageActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView text = new TextView(this);
        String title = getIntent().getStringExtra("title");
        text.setText((title == null ? "Customer service" : title) + "\nNo agent online");
        setContentView(text);
    }
}
