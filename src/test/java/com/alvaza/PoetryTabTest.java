/*
 * Walks the poetry tab from a freshly started main screen through the poet list, a poet's works
 * and one poem's details, checking each screen against the server's data. Each hop clicks a row,
 * takes the intent Robolectric recorded and builds that activity by hand. The waitFor and list
 * helpers run the looper until data arrives and give each RecyclerView a size so its rows get view
 * holders. A second test opens the detail screen directly with a poem the server refuses and
 * expects the error view with an empty list.
 */
package com.alvaza;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alvaza.poetry.R;
import com.alvaza.poetry.bean.PoetryBean;
import com.alvaza.poetry.ui.details.PoetryDetailsActivity;
import com.alvaza.poetry.ui.home.PoetryHomeFragment;
import com.alvaza.poetry.ui.reels.SampleReelsActivity;

import com.cm.videomoney.ServerTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.ConscryptMode;
import org.robolectric.RuntimeEnvironment;

import com.cm.videomoney.AppLauncher;

/** The poetry tab, from the app's start against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF) // the JDK's TLS talks to the server stand-in
public class PoetryTabTest extends ServerTest {
    /** Lets the server answer. */
    private static void waitFor(java.util.function.BooleanSupplier condition) throws Exception {
        // Up to ten rounds of AppLauncher.idle, about a second of real time each, stopping as soon
        // as the condition holds.
        for (int i = 0; i < 10 && !condition.getAsBoolean(); i++) AppLauncher.idle();
        // Fails here with an assertion, rather than with a null view holder further on.
        assertTrue(condition.getAsBoolean());
    }

    private static RecyclerView list(android.view.View root) {
        RecyclerView list = root.findViewById(R.id.recycle_view);
        // Zero specs are MeasureSpec UNSPECIFIED; the fixed 1080 by 5000 layout then gives the
        // list room to bind its first rows, without which findViewHolderForAdapterPosition returns
        // null.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 5000);
        return list;
    }

    @Test
    public void poetsThenTheirWorksThenAPoem() throws Exception {
        PoetryHomeFragment home = AppLauncher.tab(AppLauncher.startMain(), PoetryHomeFragment.class);
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) ;
        RecyclerView poets = list(home.requireView());
        // The server's poet list has four entries; the first row must show the first poet.
        waitFor(() -> poets.getAdapter().getItemCount() == 4);
        RecyclerView.ViewHolder first = poets.findViewHolderForAdapterPosition(0);
        assertEquals("李白", ((TextView) first.itemView.findViewById(R.id.author)).getText().toString());

        // Robolectric only records the started intent, so the works activity is built from it
        // explicitly.
        first.itemView.performClick();
        Intent works = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(SampleReelsActivity.class.getName(), works.getComponent().getClassName());
        SampleReelsActivity reels = Robolectric.buildActivity(SampleReelsActivity.class, works).setup().get();
        // The content view is the search root because the activity's layout id for the list is
        // shared with the home fragment's.
        RecyclerView poems = list(reels.findViewById(android.R.id.content));
        waitFor(() -> poems.getAdapter().getItemCount() == 3);
        RecyclerView.ViewHolder poemRow = poems.findViewHolderForAdapterPosition(0);
        assertEquals("静夜思", ((TextView) poemRow.itemView.findViewById(R.id.name)).getText().toString());

        poemRow.itemView.performClick();
        Intent detail = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // The poem travels in the intent; id 101 shows the tapped row's bean, not another, was
        // passed on.
        PoetryBean poem = PoetryDetailsActivity.Companion.readPoetry(detail);
        assertEquals(101, poem.getId());
        PoetryDetailsActivity details = Robolectric.buildActivity(PoetryDetailsActivity.class, detail).setup().get();
        RecyclerView sections = list(details.findViewById(android.R.id.content));
        // the poem, its translation, its notes
        waitFor(() -> sections.getAdapter().getItemCount() == 3);
        // Position 0 holds the poem text and position 2 the notes.
        String text = ((TextView) sections.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.content)).getText().toString();
        assertEquals("床前明月光，疑是地上霜。\n举头望明月，低头思故乡。", text);
        String notes = ((TextView) sections.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.content)).getText().toString();
        assertTrue(notes.contains("举头：抬头。"));
    }

    @Test
    public void aPoemTheServerRefusesShowsTheErrorState() throws Exception {
        // Id 9999 is one the server has no poem for, and the null fourth field shows the screen
        // does not need it to ask.
        Intent detail = new Intent(RuntimeEnvironment.getApplication(), PoetryDetailsActivity.class)
                .putExtra("author_info", new PoetryBean(9999, "无", "无", null));
        PoetryDetailsActivity details = Robolectric.buildActivity(PoetryDetailsActivity.class, detail).setup().get();
        View error = details.findViewById(R.id.ll_error);
        waitFor(() -> error.getVisibility() == View.VISIBLE);
        // The failed load leaves the adapter empty besides showing the error layout.
        assertEquals(0, list(details.findViewById(android.R.id.content)).getAdapter().getItemCount());
    }
}
