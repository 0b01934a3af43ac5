package com.priviro.mtechnicalinterviewqa_allbranches;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows subtopic names as text-only cards. Taps are handled by the activity's touch listener, not
 * here.
 */
public class CardViewAdapterNew extends RecyclerView.Adapter<CardViewAdapterNew.MyViewHolder> {
    // adapter to show the list of subtopics in the card layout

    private List<CardObjectNew> cardList;
    private Context mContext;

    public CardViewAdapterNew(Context mContext, List<CardObjectNew> cardList) { //initialize the variables
        this.mContext = mContext;
        this.cardList = cardList;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView title;

        public MyViewHolder(View view) {
            super(view);
            title = view.findViewById(R.id.cardtitlenew);//initialize variable for not operable card title text.

        }
    }

    @Override
    public CardViewAdapterNew.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.categorycardview, parent, false);

        return new CardViewAdapterNew.MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(CardViewAdapterNew.MyViewHolder holder, final int position) {
        CardObjectNew con = cardList.get(position);
        holder.title.setText(con.getName());
    }

    @Override
    public int getItemCount() {
        return cardList.size();
    }

    // for searching updated list content
    public void updateList(List<CardObjectNew> conList){

        // This copies the given list into a new one. A caller that later clears its own list does
        // not empty what this adapter shows.
        cardList = new ArrayList<>(); // create a new arraylist for list
        cardList.addAll(conList); // add to it
        // All rows are rebound, so no per-item change animations run.
        notifyDataSetChanged(); //update those changes.
    }
}

// to filter the list we normally pass a string and match it with the list object's String
// value to find any subList which contains this matching String. If we find any, then we just
// save them in a new list which will be displayed in the same card format.
