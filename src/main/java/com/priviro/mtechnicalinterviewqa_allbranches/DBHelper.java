package com.priviro.mtechnicalinterviewqa_allbranches;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Stores every row in one "technical" table. The cat and topic columns are what the lookups filter
 * on.
 */
public class DBHelper extends SQLiteOpenHelper {
    public static final String DATABASE_NAME = "MInterview.db";
    public static final String TECHNICAL_TABLE_NAME = "technical";
    public static final String TECHNICAL_COLUMN_ID = "id";
    /**
     * Raising this number runs onUpgrade, which drops the table and every stored row.
     */
    public static final int DATABASE_VERSION = 1;

    public DBHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // creating table or create the tables commands in this method
        db.execSQL(
                "create table technical " +
                        "(id integer primary key,cat text ,topic text ,intro text ,detail text )"
        );
    }

    /**
     * The upgrade keeps no data: the table is rebuilt empty and must be filled again.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
       //deletes existing table categories
        db.execSQL("DROP TABLE IF EXISTS technical");
        onCreate(db);
    }

    /**
     * Callers get true whatever db.insert returns, so a failed insert is not seen here.
     */
    public boolean inserttechnical(     String stn_cat,
                                        String stn_topic,
                                        String stn_intro,
                                        String stn_detail
                                        ) { //to insert data into the local database initially

        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put("cat", stn_cat);
        contentValues.put("topic", stn_topic);
        contentValues.put("intro", stn_intro);
        contentValues.put("detail", stn_detail);

        // id is left out, so SQLite assigns it as the integer primary key.
        db.insert("technical", null, contentValues);
        return true;
    }

    public int numberOfRows() { // calculate number of entries present in a table
        SQLiteDatabase db = this.getReadableDatabase();
        return (int) DatabaseUtils.queryNumEntries(db, TECHNICAL_TABLE_NAME); //return the row entries if required
    }

    /**
     * Returns all five columns for every row matching both cat and topic. The list is empty when
     * nothing matches.
     */
    public ArrayList<HashMap<String, String>> getAllSubtopic(String catname,String topicname) { // get list of subtopics ArrayList
        ArrayList<HashMap<String, String>> array_list = new ArrayList<>();
        SQLiteDatabase db = this.getReadableDatabase();
        // String.valueOf turns a null argument into the text "null", so a null name searches for
        // that text instead of failing.
        Cursor res = db.rawQuery(
                "select * from technical where cat = ? and topic = ?"
                , new String[]{String.valueOf(catname), String.valueOf(topicname)}); //get the data which matches the string topicname >> now only contains the subtopics name
        // On an empty result the cursor is already past the end, so the loop below runs zero
        // times.
        res.moveToFirst(); //to get first element in linear manner

        while (res.isAfterLast() == false) {
            HashMap<String, String> map = new HashMap<String, String>(); //create a map to store topic contents
            map.put("id", res.getString(res.getColumnIndex("id"))); //value corresponding to id/indexval
            map.put("cat", res.getString(res.getColumnIndex("cat"))); //value corresponding to category
            map.put("topic", res.getString(res.getColumnIndex("topic"))); //value corresponding to topic
            map.put("intro", res.getString(res.getColumnIndex("intro"))); //value corresponding to intro
            map.put("detail", res.getString(res.getColumnIndex("detail"))); //value corresponding to details

            array_list.add(map);//add the filled map to our resultant CategoryWise arraylist
            res.moveToNext(); //move to next key and get its values and so on...
        }
        return array_list; //return the arraylist
    }

    /**
     * Returns every row whose cat equals the argument, or an empty list. SubTopicActivity passes
     * its topic here.
     */
    public ArrayList<HashMap<String, String>> getAlltechnical(String catname) {

        ArrayList<HashMap<String, String>> array_list = new ArrayList<HashMap<String, String>>(); //create a list to store data

        SQLiteDatabase db = this.getReadableDatabase();

        // to create a list which has all data for all the topic for categorywise value in the localdb
        Cursor res = db.rawQuery("select * from technical where cat = ?", new String[]{String.valueOf(catname)});
        res.moveToFirst(); //get first value

        while (res.isAfterLast() == false) {
            HashMap<String, String> map = new HashMap<>(); //map to store everything related to topic

            map.put("id", res.getString(res.getColumnIndex("id"))); //value corresponding to id/indexval
            map.put("cat", res.getString(res.getColumnIndex("cat"))); //value corresponding to category
            map.put("topic", res.getString(res.getColumnIndex("topic")));   //value corresponding to topic
            map.put("intro", res.getString(res.getColumnIndex("intro")));   //value corresponding to intro
            map.put("detail", res.getString(res.getColumnIndex("detail"))); //value corresponding to detail

            array_list.add(map);
            res.moveToNext();
        }
        return array_list; //return list
    }

    /**
     * Only the first matching row is read. With no match, moveToFirst fails and the getString
     * calls below throw CursorIndexOutOfBoundsException.
     */
    public HashMap<String, String> getTopic( String catname,String topicname) {
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor res = db.rawQuery("select * from technical where cat = ? and topic = ?", new String[]{String.valueOf(catname), String.valueOf(topicname)});
        res.moveToFirst();
        HashMap<String, String> map = new HashMap<String, String>(); // create a map to store data so that it can be send to answer activity

        //put details related to subtopic in return list map
        map.put("id", res.getString(res.getColumnIndex("id")));
        map.put("cat", res.getString(res.getColumnIndex("cat")));
        map.put("topic", res.getString(res.getColumnIndex("topic")));
        map.put("intro", res.getString(res.getColumnIndex("intro")));
        map.put("detail", res.getString(res.getColumnIndex("detail")));
        return map; // return the map containing required details of the topic
    }
}
