/*
 * Shows one question's answer: the title is the Head extra, and the text views take the intro and
 * detail that getTopic returns for the Detail1 and Detail2 extras.
 */
package com.priviro.mtechnicalinterviewqa_allbranches;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import java.util.HashMap;

public class AnswerActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set first, since the text views below are looked up in this layout.
        setContentView(R.layout.activity_answer);

        Intent intent = getIntent();
        setTitle(intent.getStringExtra("Head"));

        // the question row: cat is its topic, topic is the question itself
        HashMap<String, String> map = new DBHelper(this).getTopic(intent.getStringExtra("Detail1"), intent.getStringExtra("Detail2"));
        ((TextView) findViewById(R.id.answerintro)).setText(map.get("intro"));
        ((TextView) findViewById(R.id.answerdetail)).setText(map.get("detail"));
    }
}
