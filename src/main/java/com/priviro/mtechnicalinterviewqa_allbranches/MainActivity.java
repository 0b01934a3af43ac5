/*
 * Starts the app. On the first start it fills the local question database from a raw tab-separated
 * resource. It then shows the branches as a two-column grid of cards, each with its name and the
 * same placeholder image. What a card does when tapped is left to CardViewAdapter.
 */
package com.priviro.mtechnicalinterviewqa_allbranches;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

public class MainActivity extends AppCompatActivity {

    // branch names in the order of CardViewAdapter's switch, so the card at position i opens branch i + 1
    private static final String[] BRANCHES = {"Computer & IT", "Electronics", "Electronics & Communication",
            "Electrical", "Civil", "Mechanical", "Architectural", "Environmental", "Biomedical", "Chemical",
            "Aeronautical & Aerospace"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        DBHelper mydb = new DBHelper(this);
        if (mydb.numberOfRows() == 0) { // fill the local database on the first start only
            // Once the database is filled its count is non-zero, so later starts skip this step;
            // otherwise each start would insert every line again.
            loadQuestions(mydb);
        }

        List<CardObject> cardList = new ArrayList<>();
        for (String branch : BRANCHES) {
            cardList.add(new CardObject(branch, R.drawable.placeholder));
        }

        RecyclerView recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        recyclerView.setAdapter(new CardViewAdapter(this, cardList));
    }

    private void loadQuestions(DBHelper mydb) { // each line of res/raw/questions: cat, topic, intro, detail
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(
                getResources().openRawResource(R.raw.questions), "UTF-8"))) {
            String line;
            while ((line = reader.readLine()) != null) {
                // The limit of 4 keeps any further tabs inside the detail, so a, b, c, d, e joined
                // by tabs gives the detail "d\te". A line with fewer than three tabs gives fewer
                // than four fields, and row[3] then throws.
                String[] row = line.split("\t", 4);
                mydb.inserttechnical(row[0], row[1], row[2], row[3]);
            }
        } catch (IOException e) {
            throw new IllegalStateException("Cannot read the question bank", e);
        }
    }
}
