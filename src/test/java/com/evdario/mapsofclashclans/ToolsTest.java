/*
 * Drives the launcher activity's tool grid through the Screen helper, which each test launches
 * afresh and works by tapping on-screen text, fetching views by id and pressing back. The tests
 * check the pages the web views get, the results the three calculators print for given inputs and
 * limits, the tip shown for a tapped free gem tip, and how back walks from a tool, and from a
 * tool's segment, to the grid and out. The calculate helper fills one input, taps Calculate and
 * reads the result field, leaving every other input as it was.
 */
package com.evdario.mapsofclashclans;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v7.widget.RecyclerView;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.annotation.Config;

import java.util.Arrays;

/** The tools of the grid, each run as a user runs it from the launcher activity. */
public class ToolsTest extends AppTest {

    @Test
    public void armyComboOpensItsPageFromTheAssets() throws Exception {
        Screen screen = Screen.launch();
        screen.tap("Army Combos");
        screen.tap("Hog Riders and Healers");

        WebView page = screen.view(R.id.webViewItemDetail);
        assertEquals("file:///android_asset/html_combo/hogs_healers.html", shadowOf(page).getLastLoadedUrl());
        // Besides the page opened by tapping, every file that combo_army_list_files names must
        // exist under html_combo: open throws for a missing one and fails the test, and close only
        // releases the stream.
        String[] files = screen.activity.getResources().getStringArray(R.array.combo_army_list_files);
        for (String file : files) {
            screen.activity.getAssets().open("html_combo/" + file).close();
        }
    }

    /**
     * Typing replaces only the given field's text, so a field filled by an earlier call still
     * holds its value when Calculate is tapped again.
     */
    private static String calculate(Screen screen, int input, String value) {
        ((EditText) screen.view(input)).setText(value);
        screen.tap("Calculate");
        return ((TextView) screen.view(R.id.result_gem)).getText().toString();
    }

    @Test
    public void gemCalculatorConvertsTimeInEachSegment() throws Exception {
        Screen screen = Screen.launch();
        screen.tap("Gem Calculator");
        // The first three texts on the screen are the segment names, in this order.
        assertEquals(Arrays.asList("Gold/Elixir To Gems", "Dark Elixir To Gems", "Time to Gems"),
                screen.texts().subList(0, 3));
        screen.tap("Time to Gems");

        // With every field empty, Calculate prints a prompt instead of a number.
        screen.tap("Calculate");
        assertEquals("Please enter value", ((TextView) screen.view(R.id.result_gem)).getText().toString());
        // The results are not proportional to time: 30 minutes give 10 gems against 1 for 1
        // minute, and 2 days give 383 against 260 for 1 day.
        assertEquals("1", calculate(screen, R.id.input_time_minute, "1"));
        assertEquals("10", calculate(screen, R.id.input_time_minute, "30"));
        ((EditText) screen.view(R.id.input_time_minute)).setText("");
        assertEquals("62", calculate(screen, R.id.input_time_hour, "5"));
        ((EditText) screen.view(R.id.input_time_hour)).setText("");
        assertEquals("260", calculate(screen, R.id.input_time_day, "1"));
        // setText replaces the 1 typed just before, so the day field needs no clearing between
        // these two calls.
        assertEquals("383", calculate(screen, R.id.input_time_day, "2"));
    }

    @Test
    public void gemCalculatorConvertsDarkElixirWithinItsTable() throws Exception {
        Screen screen = Screen.launch();
        screen.tap("Gem Calculator");
        screen.tap("Dark Elixir To Gems");

        assertEquals("Please enter value", calculate(screen, R.id.input_dark, ""));
        assertEquals("1", calculate(screen, R.id.input_dark, "1"));
        assertEquals("14", calculate(screen, R.id.input_dark, "50"));
        assertEquals("336", calculate(screen, R.id.input_dark, "5000"));
        // A fractional amount is accepted: 50.5 gives the same 14 as 50.
        assertEquals("14", calculate(screen, R.id.input_dark, "50.5"));
        // 100,000 is still accepted, while 100,001 gets the limit message.
        assertEquals("3000", calculate(screen, R.id.input_dark, "100000"));
        assertEquals("Please enter value less than 100,000", calculate(screen, R.id.input_dark, "100001"));
    }

    @Test
    public void gemCalculatorConvertsGoldAndElixirWithinItsTable() throws Exception {
        Screen screen = Screen.launch();
        screen.tap("Gem Calculator");
        screen.tap("Gold/Elixir To Gems");

        assertEquals("Please enter value", calculate(screen, R.id.input_golr_elixir, ""));
        assertEquals("1", calculate(screen, R.id.input_golr_elixir, "100"));
        assertEquals("3", calculate(screen, R.id.input_golr_elixir, "500"));
        assertEquals("867", calculate(screen, R.id.input_golr_elixir, "2000000"));
        // A fractional amount is accepted here too, and 1500.5 gives 6 gems.
        assertEquals("6", calculate(screen, R.id.input_golr_elixir, "1500.5"));
        assertEquals("Please enter value less than 10,000,000", calculate(screen, R.id.input_golr_elixir, "10000001"));
    }

    @Test
    public void xpCalculatorGivesTheNextLevelAndTheTotalInEachSegment() throws Exception {
        Screen screen = Screen.launch();
        screen.tap("XP Calculator");
        screen.tap("XP TO REACH THE NEXT LEVEL");
        assertEquals("Please enter value", calculate(screen, R.id.input_level, ""));
        // Level 1 is refused as well as an empty field, with a message asking for more than 1.
        assertEquals("Please enter value greater than 1", calculate(screen, R.id.input_level, "1"));
        assertEquals("You need 250 xp to reach level 6 from 5", calculate(screen, R.id.input_level, "5"));
        assertEquals("You need 35450 xp to reach level 251 from 250", calculate(screen, R.id.input_level, "250"));
        assertEquals("You need 110000 xp to reach level 351 from 350", calculate(screen, R.id.input_level, "350"));

        // Back leaves the segment for the segment list, where the second segment is picked; both
        // segments read the same input_level field.
        screen.back();
        screen.tap("TOTAL XP TO REACH THE LEVEL");
        // In this segment 0 gets the same greater-than-1 message.
        assertEquals("Please enter value greater than 1", calculate(screen, R.id.input_level, "0"));
        assertEquals("You need total 247500 xp to reach level 100", calculate(screen, R.id.input_level, "100"));
        assertEquals("You need total 2130000 xp to reach level 250", calculate(screen, R.id.input_level, "250"));
        assertEquals("You need total 4575000 xp to reach level 301", calculate(screen, R.id.input_level, "301"));
    }

    @Test
    public void freeGemTipsAreNumberedAndShowTheirText() throws Exception {
        Screen screen = Screen.launch();
        screen.tap("Free Gems");
        assertEquals(Arrays.asList("1. Clear obstacles", "2. Finish achievements", "3. Open gem boxes",
                "4. Keep your builders busy"), screen.texts().subList(0, 4));

        // The third tip shows index 2 of free_gem_contents, loaded into the WebView as data rather
        // than by URL.
        screen.tap("3. Open gem boxes");
        WebView text = screen.view(R.id.text_fg_content);
        String html = shadowOf(text).getLastLoadData().data;
        assertEquals(screen.activity.getResources().getStringArray(R.array.free_gem_contents)[2], html);
        assertTrue(html.contains("gem box"));
    }

    /**
     * At mdpi density one dp is one pixel, so the 240 set below is 240dp of a 470dp high screen.
     */
    @Test
    @Config(qualifiers = "w160dp-h470dp-mdpi")
    public void aToolTappedAfterScrollingTheGridOpensThatTool() throws Exception {
        Screen screen = Screen.launch();
        RecyclerView grid = screen.view(R.id.recyclerView);
        // One column, two rows high: scrolling to the end reuses the rows that scroll away.
        grid.getLayoutParams().height = 240;
        // requestLayout and idle let the new height take effect before the scroll, so the scroll
        // runs against a two-row viewport.
        grid.requestLayout();
        screen.idle();
        // 2000 pixels is far more than the rest of the grid, so the scroll stops at its end.
        grid.scrollBy(0, 2000);
        screen.idle();
        // The tap must open the tool whose text the reused row now shows; a click still bound to
        // the row's first tool would open another screen, and the tip check below would fail.
        screen.tap("Free Gems");
        assertTrue(screen.texts().contains("1. Clear obstacles"));
    }

    @Test
    public void backReturnsFromEachToolToTheGridAndClosesThere() throws Exception {
        Screen screen = Screen.launch();
        // The grid's texts are recorded once, and every return to the grid must reproduce them
        // exactly.
        java.util.List<String> grid = screen.texts();
        for (String tool : Arrays.asList("Army Combos", "Town Hall Maps", "Gem Calculator", "XP Calculator",
                "Free Gems", "Funny Maps")) {
            screen.tap(tool);
            // The tool name is the failure message, so a failing assertion names the tool.
            assertTrue(tool, !screen.texts().equals(grid));
            screen.back();
            assertEquals(tool, grid, screen.texts());
        }
        // Inside a tool's segment, back goes first to the segment list and then to the grid, and a
        // third back from the grid finishes the activity.
        screen.tap("Gem Calculator");
        screen.tap("Time to Gems");
        screen.back();
        screen.back();
        assertEquals(grid, screen.texts());
        screen.back();
        assertTrue(screen.activity.isFinishing());
    }
}
