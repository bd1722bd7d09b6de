/*
 * Drives the maps screens through Screen: it opens the town hall and funny-map lists and waits for
 * the pages that jobs post. It checks row counts and order, and that the progress dialog is hidden
 * again. rows drops the app title so only list texts remain.
 */
package com.evdario.mapsofclashclans;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.support.v7.widget.RecyclerView;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Town hall maps and funny maps, loaded page by page from the shipped database. */
public class MapsTest extends AppTest {

    private static List<String> rows(Screen screen) {
        List<String> texts = new ArrayList<>(screen.texts());
        // The app name shown on screen would otherwise be counted as a row.
        texts.remove(screen.activity.getString(R.string.app_name));
        return texts;
    }

    @Test
    public void townHallShowsItsMapsAndTheNextPageAtTheEnd() throws Exception {
        Screen screen = Screen.launch();
        screen.tap("Town Hall Maps");
        List<String> townHalls = rows(screen);
        assertEquals("TOWN HALL 11", townHalls.get(0));
        screen.tap("TOWN HALL 9");

        final RecyclerView list = screen.view(R.id.recyclerView);
        // Pages come from a background job, so the looper is pumped until the first page lands.
        screen.idleUntil(() -> list.getAdapter().getItemCount() > 0);
        // 20 rows is the first page; 25 after the second page leaves 5 rows on the last one.
        assertEquals(20, list.getAdapter().getItemCount());
        assertEquals("TH9 War Diamond 1", rows(screen).get(0));

        // Showing the last row triggers the scroll listener, which requests page 2.
        screen.scrollToEnd(list);
        screen.idleUntil(() -> list.getAdapter().getItemCount() > 20);
        assertEquals(25, list.getAdapter().getItemCount());
        assertEquals("TH9 War Box 25", rows(screen).get(rows(screen).size() - 1));
        // showPage hides the progress dialog that the load opened.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        // A second town hall, once the database is open, still gets its first page.
        screen.back();
        screen.tap("TOWN HALL 8");
        final RecyclerView second = screen.view(R.id.recyclerView);
        screen.idleUntil(() -> second.getAdapter().getItemCount() > 0);
        assertEquals(Arrays.asList("TH8 Farming Ring 1", "TH8 Trophy Island 2", "TH8 Farming Spiral 3"), rows(screen));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void funnyMapsShowMostLikedFirst() throws Exception {
        Screen screen = Screen.launch();
        screen.tap("Funny Maps");
        final RecyclerView list = screen.view(R.id.recyclerView);
        screen.idleUntil(() -> list.getAdapter().getItemCount() > 0);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(Arrays.asList("Smiley Face", "Spiral Snail", "Pixel Castle", "Letter Base", "Giant Heart",
                "Walled Maze"), rows(screen));
    }
}
