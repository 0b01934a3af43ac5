package com.priviro.mtechnicalinterviewqa_allbranches;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.util.List;

/**
 * Shows one card per CardObject. Tapping a thumbnail opens TopicsActivity with the category name
 * picked from the card's position.
 */
public class CardViewAdapter extends RecyclerView.Adapter<CardViewAdapter.MyViewHolder>{

    // adapter to show content in card view.

    private List<CardObject> cardList;  // to store list of card model
    private Context mContext; // to store context of calling activity

    /**
     * The list is kept by reference, not copied. mContext must be an Activity, because the click
     * handler casts it to request a permission.
     */
    public CardViewAdapter(Context mContext,List<CardObject> cardList) { // constructor to initialize global variable
        this.mContext = mContext;
        this.cardList = cardList;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder { //class for view holder of each card layout
        public TextView title,count;
        public ImageView thumbnail, overflow;

        public MyViewHolder(View view) {
            super(view);
            title = view.findViewById(R.id.cardtitle); //initialize variable for card title
            thumbnail = view.findViewById(R.id.cardthumbnail);//initialize variable for card images
        }
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) { // when a holder get created bcoz of list size

        View itemView = LayoutInflater.from(parent.getContext()) //get inflater from parent context
                .inflate(R.layout.cardview, parent, false);
        return new MyViewHolder(itemView); //return the view holder
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) { // when extra bind to a holder

        final CardObject con = cardList.get(position); // get particular data value from its corresponding position
        holder.title.setText(con.getName()); //set the card text with value

        // The tag holds position + 1, which the click handler reads back. For example, the third
        // card (position 2) gets tag 3 and opens "Electronics & Communication".
        holder.thumbnail.setTag(R.id.cardthumbnail,position + 1); //set the card image as tag
        Glide.with(mContext) //implement image using glide
                .load(con.getThumbnail()) //get image resouces
                .into(holder.thumbnail); //set them to image view

        holder.thumbnail.setOnClickListener(new View.OnClickListener() { // to handle on click on each card
            @Override
            public void onClick(View v) {

                // Without READ_PHONE_STATE the tap only asks for the permission, using request
                // code 1234. The user has to tap again after granting it.
                if(ContextCompat.checkSelfPermission(mContext, Manifest.permission.READ_PHONE_STATE)
                        != PackageManager.PERMISSION_GRANTED) {  //checking permission granted or not

                    Toast.makeText(mContext,"Allow permission for App to work properly!",Toast.LENGTH_LONG).show();
                    // This cast throws ClassCastException if the adapter was built with a
                    // non-Activity context.
                    ActivityCompat.requestPermissions((Activity) mContext, //request permission if
                            new String[]{Manifest.permission.READ_PHONE_STATE}, 1234); //he didnt
                }
                else
                {

                    Intent intent = new Intent(v.getContext(), TopicsActivity.class); //intent to call topics activity
                    // Unboxing the tag needs the Integer set in onBindViewHolder under the same
                    // key.
                    int id = (int)v.getTag(R.id.cardthumbnail); //get image tag associated with id "cardthumnail"

                    ConnectivityManager conMgr = (ConnectivityManager)v.getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
                    NetworkInfo netInfo = conMgr.getActiveNetworkInfo();
                    // A card opens only when a connected network is reported. Otherwise a centred
                    // toast is shown and nothing starts.
                    if (netInfo != null && netInfo.isConnected()) {

                        // the tag is the card position + 1, so each case maps to one category
                        switch (id) {
                            // Each case number is a card position plus one, so reordering or
                            // inserting cards in the list changes which "Master" value each card
                            // sends.
                            case 1:
                                intent.putExtra("Master", "Computer & IT"); // order is very important so be
                                //careful with this part
                                v.getContext().startActivity(intent);
                                break;
                            case 2:
                                intent.putExtra("Master", "Electronics");
                                v.getContext().startActivity(intent);
                                break;
                            case 3:
                                intent.putExtra("Master", "Electronics & Communication");
                                v.getContext().startActivity(intent);
                                break;
                            case 4:
                                intent.putExtra("Master", "Electrical");
                                v.getContext().startActivity(intent);
                                break;
                            case 5:
                                intent.putExtra("Master", "Civil");
                                v.getContext().startActivity(intent);
                                break;
                            case 6:
                                intent.putExtra("Master", "Mechanical");
                                v.getContext().startActivity(intent);
                                break;
                            case 7:
                                intent.putExtra("Master", "Architectural");
                                v.getContext().startActivity(intent);
                                break;
                            case 8:
                                intent.putExtra("Master", "Environmental");
                                v.getContext().startActivity(intent);
                                break;
                            case 9:
                                intent.putExtra("Master", "Biomedical");
                                v.getContext().startActivity(intent);
                                break;
                            case 10:
                                intent.putExtra("Master", "Chemical");
                                v.getContext().startActivity(intent);
                                break;
                            case 11:
                                intent.putExtra("Master", "Aeronautical & Aerospace");
                                v.getContext().startActivity(intent);
                                break;

                            // A twelfth card or later has a tag above 11, so tapping it does
                            // nothing and shows no message.
                            default:
                                break;
                        }
                    } else {
                        Toast info = Toast.makeText(v.getContext(), "Please check your internet connection", Toast.LENGTH_SHORT);
                        info.setGravity(Gravity.CENTER, 0, 0);
                        info.show();
                    }
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        // The count follows the list passed to the constructor, so items added to it show after a
        // notify call.
        return cardList.size(); //to return total list size of the data provided for interaction
    }
}
