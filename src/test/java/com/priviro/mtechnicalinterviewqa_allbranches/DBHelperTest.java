/*
 * Checks DBHelper's lookups on rows of two levels: branch rows, whose cat is a branch and whose
 * topic is a topic name, and question rows, whose cat is that topic name and whose topic is the
 * question.
 */
package com.priviro.mtechnicalinterviewqa_allbranches;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.HashMap;

@RunWith(RobolectricTestRunner.class)
public class DBHelperTest {

    @Test
    public void queriesMatchCatAndTopicExactly() {
        DBHelper db = new DBHelper(RuntimeEnvironment.getApplication());
        db.inserttechnical("Civil", "Surveying", "", "");
        db.inserttechnical("Civil", "Concrete", "", "");
        db.inserttechnical("Electrical", "Machines", "", "");
        db.inserttechnical("Surveying", "What is a benchmark?", "A point of known level.", "Levels are measured from it.");
        db.inserttechnical("Surveying", "What is a theodolite?", "An angle measuring instrument.", "It reads horizontal and vertical angles.");

        // Only the two Civil rows match, in insertion order. The Surveying rows are left out even
        // though Surveying is a Civil topic, because only cat is compared.
        ArrayList<HashMap<String, String>> topics = db.getAlltechnical("Civil");
        assertEquals(2, topics.size());
        assertEquals("Surveying", topics.get(0).get("topic"));
        assertEquals("Concrete", topics.get(1).get("topic"));

        // Both cat and topic must match, so the benchmark row is left out.
        ArrayList<HashMap<String, String>> rows = db.getAllSubtopic("Surveying", "What is a theodolite?");
        assertEquals(1, rows.size());
        assertEquals("An angle measuring instrument.", rows.get(0).get("intro"));

        HashMap<String, String> question = db.getTopic("Surveying", "What is a benchmark?");
        assertEquals("A point of known level.", question.get("intro"));
        assertEquals("Levels are measured from it.", question.get("detail"));
    }
}
