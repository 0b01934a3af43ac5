package com.priviro.mtechnicalinterviewqa_allbranches;

public class CardObjectNew { // model of a topic or question card: its name only

    /**
     * Shown as the card title and sent on as Detail2.
     */
    private String name;

    public CardObjectNew(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
