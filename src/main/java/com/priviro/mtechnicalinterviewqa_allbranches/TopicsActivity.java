/*
 * Lists the topics of the branch named in the Master extra, one card per database row whose cat is
 * that branch. It opens SubTopicActivity for the tapped topic, passing the branch and the topic as
 * Detail1 and Detail2. A long press does the same as a tap.
 */
package com.priviro.mtechnicalinterviewqa_allbranches;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class TopicsActivity extends AppCompatActivity {

    /**
     * Kept as a field because the click callback maps a tapped position back to a topic name; the
     * adapter shows this same list, so position i is entry i.
     */
    private List<CardObjectNew> cardList;
    String master;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_topics);

        master = getIntent().getStringExtra("Master"); // branch chosen on the main screen
        setTitle(master);

        cardList = new ArrayList<>();
        // Rows come back in insertion order, as DBHelperTest checks, so the cards follow the order
        // of the question bank.
        for (HashMap<String, String> map : new DBHelper(this).getAlltechnical(master)) {
            cardList.add(new CardObjectNew(map.get("topic"))); // each topic of the branch
        }

        RecyclerView recyclerView = findViewById(R.id.topicsrecycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(new CardViewAdapterNew(this, cardList));

        recyclerView.addOnItemTouchListener(new RecyclerItemClickListener(this, recyclerView, new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent(view.getContext(), SubTopicActivity.class);
                intent.putExtra("Detail1", master);
                intent.putExtra("Detail2", cardList.get(position).getName());
                view.getContext().startActivity(intent); //start questions of the topic
            }

            @Override
            public void onLongItemClick(View view, int position) {
                onItemClick(view, position);
            }
        }));
    }
}
