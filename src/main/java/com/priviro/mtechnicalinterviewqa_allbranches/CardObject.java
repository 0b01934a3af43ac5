package com.priviro.mtechnicalinterviewqa_allbranches;

public class CardObject { // model of a branch card: its name and its image

    private String name;
    /**
     * A drawable resource id, such as R.drawable.placeholder.
     */
    private int thumbnail;

    public CardObject(String name, int thumbnail) {
        this.name = name;
        this.thumbnail = thumbnail;
    }

    public String getName() {
        return name;
    }

    public int getThumbnail() {
        return thumbnail;
    }
}
