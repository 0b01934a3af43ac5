package com.priviro.mtechnicalinterviewqa_allbranches;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class RecyclerItemClickListener implements RecyclerView.OnItemTouchListener {
    // turns a tap or a long press on a row of the recycler view into a call with the row and its position

    private OnItemClickListener mListener;
    private GestureDetector mGestureDetector;

    public interface OnItemClickListener {
        void onItemClick(View view, int position);

        void onLongItemClick(View view, int position);
    }

    public RecyclerItemClickListener(Context context, final RecyclerView recyclerView, OnItemClickListener listener) {
        mListener = listener;
        mGestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                return true; // a tap is complete, onInterceptTouchEvent handles it
            }

            @Override
            public void onLongPress(MotionEvent e) {
                View child = recyclerView.findChildViewUnder(e.getX(), e.getY()); //row under the finger
                if (child != null) {
                    // The position can be RecyclerView.NO_POSITION (-1) for a row being removed,
                    // and it is passed on as is.
                    mListener.onLongItemClick(child, recyclerView.getChildAdapterPosition(child));
                }
            }
        });
    }

    @Override
    public boolean onInterceptTouchEvent(RecyclerView view, MotionEvent e) {
        // The detector only sees events over a row, because && skips it when child is null.
        View child = view.findChildViewUnder(e.getX(), e.getY());
        if (child != null && mGestureDetector.onTouchEvent(e)) { // true only when a tap ends on a row
            mListener.onItemClick(child, view.getChildAdapterPosition(child));
            return true;
        }
        // Returning false lets the RecyclerView scroll and handle the event as usual.
        return false;
    }

    /**
     * Left empty: interception only happens on the event that ends a tap.
     */
    @Override
    public void onTouchEvent(RecyclerView view, MotionEvent e) {
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }
}
