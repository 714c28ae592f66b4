package com.example.tab2221;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

/**
 * Content of tab "tab1": a placeholder that shows the tab's name.
 */
public class tab1Activity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView text = new TextView(this);
        text.setText("tab1");
        setContentView(text);
    }
}
