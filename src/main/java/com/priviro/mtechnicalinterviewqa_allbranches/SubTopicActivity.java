/*
 * Shows the topic names stored under one category as searchable cards and opens an answer screen
 * for the chosen card. onCreate reads the category name from the launching intent and loads its
 * rows through DBHelper, and TopicData then copies each row's topic into two lists: dataSet keeps
 * the full set and cardList holds what is on screen. Typing in the toolbar SearchView rebuilds
 * cardList from dataSet and hands it to the adapter. Taps and long presses read cardList by
 * position, so it must stay in step with what the adapter shows. A press opens AnswerActivity only
 * while a network is connected.
 */
package com.priviro.mtechnicalinterviewqa_allbranches;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class SubTopicActivity extends AppCompatActivity implements SearchView.OnQueryTextListener {

    private RecyclerView recyclerView;
    private CardViewAdapterNew adapter;
    /**
     * Holds the rows now shown. The adapter shares this list object until the first updateList
     * call, which gives the adapter its own copy.
     */
    private List<CardObjectNew> cardList;

    /**
     * Unfiltered topic names, kept so that clearing the search can bring back every card.
     */
    private List<CardObjectNew> dataSet;

    DBHelper mydb_cat;
    String catg;
    String topic;
    ArrayList<HashMap<String, String>> categories_cat;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sub_topic);

        Window window = SubTopicActivity.this.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        getWindow().setNavigationBarColor(ContextCompat.getColor(this, R.color.colorPrimary));
        getWindow().setStatusBarColor(ContextCompat.getColor(this, R.color.colorPrimary));

        androidx.appcompat.app.ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setDisplayShowHomeEnabled(true);

        mydb_cat = new DBHelper(this);
        Intent intent = getIntent();
        catg = intent.getStringExtra("Detail1");
        topic = intent.getStringExtra("Detail2");
        categories_cat = null;

        // The category filter is the Detail2 extra, so the query returns rows whose cat column
        // equals that text. An unknown name gives an empty list and no cards.
        categories_cat = mydb_cat.getAlltechnical(topic);

        setTitle(topic);

        recyclerView = findViewById(R.id.subtopicsrecycler_view);

        cardList = new ArrayList<>();
        dataSet = new ArrayList<>();

        // The adapter gets the same list object that TopicData fills, so notifyDataSetChanged
        // there is enough to show the loaded rows.
        adapter = new CardViewAdapterNew(this, cardList);

        recyclerView.setHasFixedSize(true);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        mLayoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());

        recyclerView.setAdapter(adapter);

        recyclerView.addOnItemTouchListener(new RecyclerItemClickListener(this, recyclerView, new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {

                // position comes from the view as it is now drawn, so it indexes the filtered
                // cardList. For example, with "array" typed and two matches, position 1 is the
                // second match, not the second topic overall.
                CardObjectNew con = cardList.get(position);
                Intent intent = new Intent(view.getContext(), AnswerActivity.class);

                // AnswerActivity gets this screen's topic as both the header and the first detail,
                // and the tapped card's name as the second detail.
                intent.putExtra("Head", topic);
                intent.putExtra("Detail1",topic);
                intent.putExtra("Detail2",con.getName());

                ConnectivityManager conMgr = (ConnectivityManager) view.getContext().getSystemService(CONNECTIVITY_SERVICE);
                NetworkInfo netInfo = conMgr.getActiveNetworkInfo();
                if (netInfo != null && netInfo.isConnected()) { // checking network availability
                    view.getContext().startActivity(intent); //start answer activity
                } else {
                    Toast info = Toast.makeText(getApplicationContext(), "Please check your internet connection", Toast.LENGTH_SHORT);
                    info.setGravity(Gravity.CENTER, 0, 0);
                    info.show();
                }
            }

            // A long press does exactly what a tap does.
            @Override
            public void onLongItemClick(View view, int position) {


                CardObjectNew con = cardList.get(position);
                Intent intent = new Intent(view.getContext(), AnswerActivity.class);

                intent.putExtra("Head", topic);
                intent.putExtra("Detail1",topic);
                intent.putExtra("Detail2",con.getName());

                ConnectivityManager conMgr = (ConnectivityManager) view.getContext().getSystemService(CONNECTIVITY_SERVICE);
                NetworkInfo netInfo = conMgr.getActiveNetworkInfo();
                if (netInfo != null && netInfo.isConnected()) {
                    view.getContext().startActivity(intent);
                } else {
                    Toast info = Toast.makeText(getApplicationContext(), "Please check your internet connection", Toast.LENGTH_SHORT);
                    info.setGravity(Gravity.CENTER, 0, 0);
                    info.show();
                }
            }
        }));

        // Runs last, so the adapter and the touch listener are already in place when the rows
        // arrive.
        TopicData();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu)

    {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.toolbar_menu, menu);

        MenuItem search_item = menu.findItem(R.id.action_search);
        SearchView searchView = (SearchView) search_item.getActionView();



        searchView.setOnQueryTextListener(this);

        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        // Handle item selection
        switch (item. getItemId())
        {
            case android.R.id.home:
                finish();
                return true;
            // Other menu items are also reported as handled; the search box does its work through
            // the query listener instead.
            default:

                return true;
        }
    }

    private void TopicData() // Initial database items  are added to prepare cards.

    {
        for (int i = 0; i < categories_cat.size(); i++) {
            HashMap<String, String> map = categories_cat.get(i);
            cardList.add(new CardObjectNew(map.get("topic")));
            dataSet.add(new CardObjectNew(map.get("topic")));

        }


        adapter.notifyDataSetChanged();

    }

    @Override
    public boolean onQueryTextChange(String newText)
    {
        // Both the query and each name are lowercased, so "Beam" matches a topic called "BEAMS".
        newText = newText.toLowerCase(); //to make search switch capital insensitive
        cardList.clear(); //clear the earlier list as it will be used from now with updated values
        // An empty query, as after the box is cleared, restores the whole set in its loaded order.
        if (newText.length() == 0) { // if search something is null, then list should remain same
            cardList.addAll(dataSet);
        } else {
            // if search keyword not null, then find those entries and add to that.
            for (CardObjectNew con : dataSet) {
                if (con.getName().toLowerCase().contains(newText)) {
                    cardList.add(con);
                }
            }
        }
        // The adapter copies the current matches. On the next keystroke cardList is cleared, but
        // the adapter keeps its copy until updateList runs again.
        adapter.updateList(cardList); //update the list which will display the cardview
        return true;
    }

    @Override
    public boolean onQueryTextSubmit(String query) { //not required but to override it, it is needed
        // Returning false leaves the submit action to SearchView, since filtering already happens
        // as the text changes.
        return false;
    }
}
