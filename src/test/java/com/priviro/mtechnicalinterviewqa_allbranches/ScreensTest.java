/*
 * Drives the screens end to end: the branch grid and the one-time load of the question bank, the
 * permission and network checks before a branch opens, the topic list, the question list with its
 * case-insensitive search and up button, and the network check before an answer opens. Helpers
 * idle the main looper before reading views, so layout and posted work have run. Taps are sent as
 * real down and up events, so RecyclerItemClickListener's gesture detector sees them. Network loss
 * is set through the shadow ConnectivityManager and undone with the NetworkInfo captured when the
 * test object is built.
 */
package com.priviro.mtechnicalinterviewqa_allbranches;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

    /**
     * Toast text expected whenever a screen finds no active network.
     */
    private static final String NO_NETWORK = "Please check your internet connection";

    private final Context context = RuntimeEnvironment.getApplication();
    private final ConnectivityManager connectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
    /**
     * Captured before any test clears the active network, so a test can restore it afterwards.
     */
    private final NetworkInfo network = connectivity.getActiveNetworkInfo();

    /**
     * Idling first lets the activity's pending layout and adapter binding finish before the list
     * is looked up.
     */
    private static RecyclerView list(Activity activity, int id) {
        shadowOf(Looper.getMainLooper()).idle();
        return activity.findViewById(id);
    }

    /**
     * The scroll and idle lay out the row. findViewHolderForAdapterPosition returns null for a row
     * that is not laid out, and this line would then throw.
     */
    private static View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * Fifty milliseconds is well short of the default long-press timeout, so the gesture detector
     * reports a single tap up.
     */
    private static void tap(RecyclerView list, int position) {
        press(list, position, 50);
    }

    private static void press(RecyclerView list, int position, long millis) { // a finger down and up on the row's centre
        View row = row(list, position);
        // Row bounds are relative to the list, which is the coordinate space its touch events use;
        // a row at left 0, width 200, top 100 and height 80 is pressed at (100, 140).
        float x = row.getLeft() + row.getWidth() / 2f, y = row.getTop() + row.getHeight() / 2f;
        long down = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        // Advancing the clock by millis lets a pending long-press message fire when millis exceeds
        // the timeout, as the 1000 ms press does.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
        list.dispatchTouchEvent(MotionEvent.obtain(down, down + millis, MotionEvent.ACTION_UP, x, y, 0));
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    private MainActivity startApp() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private static void tapCardImage(MainActivity main, int position) {
        row(list(main, R.id.recycler_view), position).findViewById(R.id.cardthumbnail).performClick();
    }

    private Intent openBranch(int position) { // taps a branch card's image with every permission granted
        // Granting the permission first lets the tap get past the permission step, so only the
        // network decides whether an activity starts; the result is null when none did.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        MainActivity main = startApp();
        tapCardImage(main, position);
        return shadowOf(main).getNextStartedActivity();
    }

    @Test
    public void startShowsTheBranchCardsAndFillsTheQuestionBankOnce() throws Exception {
        RecyclerView cards = list(startApp(), R.id.recycler_view);
        assertEquals(11, cards.getAdapter().getItemCount());
        assertEquals("Computer & IT", text(row(cards, 0), R.id.cardtitle));
        assertEquals("Aeronautical & Aerospace", text(row(cards, 10), R.id.cardtitle));

        DBHelper db = new DBHelper(context);
        // Counts the resource's lines by splitting on newlines. String.split drops trailing empty
        // strings, so a final newline adds no extra count.
        int lines = new String(context.getResources().openRawResource(R.raw.questions).readAllBytes(), "UTF-8").split("\n").length;
        assertEquals(lines, db.numberOfRows());
        // A second start must see the filled database and insert nothing.
        startApp();
        assertEquals(lines, db.numberOfRows());
    }

    @Test
    public void tappingACardAsksForThePermissionThenTheNetworkThenOpensItsBranch() {
        MainActivity main = startApp();
        tapCardImage(main, 0);
        assertEquals("Allow permission for App to work properly!", ShadowToast.getTextOfLatestToast());
        assertArrayEquals(new String[]{Manifest.permission.READ_PHONE_STATE},
                shadowOf(main).getLastRequestedPermission().requestedPermissions);
        shadowOf(main).getNextStartedActivity(); // the permission request itself
        assertNull(shadowOf(main).getNextStartedActivity());

        // With no active network, a permitted tap opens nothing and shows the no-network toast.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        assertNull(openBranch(0));
        assertEquals(NO_NETWORK, ShadowToast.getTextOfLatestToast());

        shadowOf(connectivity).setActiveNetworkInfo(network);
        // The last card opens TopicsActivity with its branch name as Master.
        Intent intent = openBranch(10);
        assertEquals(TopicsActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("Aeronautical & Aerospace", intent.getStringExtra("Master"));
    }

    @Test
    public void topicsListsTheBranchTopicsAndATapOpensItsQuestions() {
        // The intent MainActivity started is reused as TopicsActivity's launch intent, so Master
        // is Computer & IT. The topic expected is the one the raw question bank lists for that
        // branch.
        TopicsActivity topics = Robolectric.buildActivity(TopicsActivity.class, openBranch(0)).setup().get();
        assertEquals("Computer & IT", topics.getTitle());
        RecyclerView list = list(topics, R.id.topicsrecycler_view);
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("Data Structures", text(row(list, 0), R.id.cardtitlenew));

        tap(list, 0);
        Intent intent = shadowOf(topics).getNextStartedActivity();
        assertEquals(SubTopicActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("Computer & IT", intent.getStringExtra("Detail1"));
        assertEquals("Data Structures", intent.getStringExtra("Detail2"));
    }

    private SubTopicActivity openJavaQuestions() { // rows as MainActivity inserts them, then the topic opened as TopicsActivity opens it
        DBHelper db = new DBHelper(context);
        // A branch row plus three question rows under Java: the two levels DBHelperTest describes.
        db.inserttechnical("Computer & IT", "Java", "", "");
        db.inserttechnical("Java", "What is the JVM?", "The Java virtual machine.", "It runs bytecode.");
        db.inserttechnical("Java", "What is an interface?", "A type of abstract methods.", "Classes implement it.");
        db.inserttechnical("Java", "What does javac do?", "It compiles Java source.", "It writes class files.");
        Intent intent = new Intent(context, SubTopicActivity.class).putExtra("Detail1", "Computer & IT").putExtra("Detail2", "Java");
        return Robolectric.buildActivity(SubTopicActivity.class, intent).setup().get();
    }

    @Test
    public void questionsAreListedUnderTheTopicAndSearchFiltersThemIgnoringCase() {
        SubTopicActivity questions = openJavaQuestions();
        assertEquals("Java", questions.getTitle());
        RecyclerView list = list(questions, R.id.subtopicsrecycler_view);
        assertEquals(3, list.getAdapter().getItemCount());
        assertEquals("What is the JVM?", text(row(list, 0), R.id.cardtitlenew));

        // The text field inside the screen's SearchView; setting its text drives the filter as
        // typing would.
        TextView search = questions.findViewById(androidx.appcompat.R.id.search_src_text);
        search.setText("JAVA");
        // JAVA matches only "What does javac do?", so the filter ignores case and matches within
        // words.
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("What does javac do?", text(row(list, 0), R.id.cardtitlenew));
        search.setText("");
        assertEquals(3, list.getAdapter().getItemCount());

        // The home (up) item must finish the screen.
        questions.onOptionsItemSelected(new RoboMenuItem(android.R.id.home));
        assertTrue(questions.isFinishing());
    }

    @Test
    public void tappingOrHoldingAQuestionOpensItsAnswerOnlyWithANetwork() {
        SubTopicActivity questions = openJavaQuestions();
        // The search on the next line leaves only the interface question, so position 0 is that
        // row in every tap below.
        RecyclerView list = list(questions, R.id.subtopicsrecycler_view);
        ((TextView) questions.findViewById(androidx.appcompat.R.id.search_src_text)).setText("interface");
        shadowOf(connectivity).setActiveNetworkInfo(null);
        tap(list, 0);
        assertEquals(NO_NETWORK, ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(questions).getNextStartedActivity());

        shadowOf(connectivity).setActiveNetworkInfo(network);
        tap(list, 0);
        Intent intent = shadowOf(questions).getNextStartedActivity();
        assertEquals(AnswerActivity.class.getName(), intent.getComponent().getClassName());
        // Head carries the topic and Detail2 the question, which AnswerActivity uses as its title
        // and lookup key.
        assertEquals("Java", intent.getStringExtra("Head"));
        assertEquals("What is an interface?", intent.getStringExtra("Detail2"));

        AnswerActivity answer = Robolectric.buildActivity(AnswerActivity.class, intent).setup().get();
        assertEquals("Java", answer.getTitle());
        assertEquals("A type of abstract methods.", text(answer.getWindow().getDecorView(), R.id.answerintro));
        assertEquals("Classes implement it.", text(answer.getWindow().getDecorView(), R.id.answerdetail));

        // A one-second press is a long press and starts the answer once. The check after it shows
        // the release is not also taken as a tap, since the detector reports no tap up after a
        // long press.
        press(list, 0, 1000);
        assertEquals("What is an interface?", shadowOf(questions).getNextStartedActivity().getStringExtra("Detail2"));
        assertNull(shadowOf(questions).getNextStartedActivity());
    }
}
