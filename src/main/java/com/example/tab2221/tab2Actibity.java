/*
 * Builds a mail form in code: three text fields (recipient, subject and body) and two buttons
 * stacked in a vertical layout. This activity is the click listener for both buttons. Save writes
 * the three field texts to this activity's private preferences under the keys settings4 to
 * settings6. Send passes the same texts to a mail app through an implicit ACTION_SENDTO intent.
 * Stored texts are read back into the fields when the activity is created.
 */
package com.example.tab2221;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.Toast;

public class tab2Actibity extends Activity implements View.OnClickListener {
	 
    private EditText editTo;
    private EditText editSubject;
    private EditText editBody;
    
    private Button btnSave;
    private Button btnSend;
 
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //レイアウトを設定
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        setContentView(layout);
 
        
        //宛先のEditText
        editTo = new EditText(this);
        editTo.setText("");
        // Every field and button gets full width and only the height its content needs, so they
        // stack down the screen.
        editTo.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        layout.addView(editTo);

        //件名のEditText
        editSubject = new EditText(this);
        editSubject.setText("");
        editSubject.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        layout.addView(editSubject);

        //本文のEditText
        editBody = new EditText(this);
        editBody.setText("");
        editBody.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        layout.addView(editBody);
        
        //Saveボタン
        btnSave = new Button(this);
        btnSave.setText("保存");
        btnSave.setOnClickListener(this);
        btnSave.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        layout.addView(btnSave);

        //メール送信ボタン
        btnSend = new Button(this);
        btnSend.setText("メール送信");
        btnSend.setOnClickListener(this);
        btnSend.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        layout.addView(btnSend);

        // Saved values load once here, so unsaved edits stay when the tab shows again.
        getPrefer();
    }
 
    @SuppressLint("ParserError")
	@Override
    public void onClick(View v) {
        // Both buttons share this one listener, so they are told apart by reference. A click from
        // any other view does nothing.
        if (v == btnSave) {
            // getPreferences uses a file named after this activity's class, so these keys cannot
            // clash with other activities' preferences.
            SharedPreferences prefer = getPreferences(MODE_PRIVATE);
            Editor editor = prefer.edit();

            //データを設定ファイルに書き込む
            editor.putString("settings4", editTo.getText().toString());
            editor.putString("settings5", editSubject.getText().toString());
            editor.putString("settings6", editBody.getText().toString());


            //設定ファイルへ保存
            editor.commit();
        } else if (v == btnSend) {
            //暗黙的インテントでメール作成画面を起動
            Uri uri = Uri.parse("mailto:"+editTo.getText().toString());
            Intent intent = new Intent(Intent.ACTION_SENDTO, uri);
            //件名と本文を設定する
            intent.putExtra(Intent.EXTRA_SUBJECT, editSubject.getText().toString());
            intent.putExtra(Intent.EXTRA_TEXT, editBody.getText().toString());
            // This flag makes the mail composer start in its own task instead of on top of this
            // tab's task.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            try {
                startActivity(intent);
            } catch (ActivityNotFoundException e) {
                Toast.makeText(this, "メールアプリがありません", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Any key that was never saved falls back to an empty string, so the fields start blank on
     * first launch.
     */
    private void getPrefer() {
        //設定ファイルのデータを取得
        SharedPreferences prefer = getPreferences(MODE_PRIVATE);
        editTo.setText(prefer.getString("settings4", ""));
        editSubject.setText(prefer.getString("settings5", ""));
        editBody.setText(prefer.getString("settings6", ""));
    }

}
