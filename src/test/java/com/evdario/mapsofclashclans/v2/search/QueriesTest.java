/*
 * Runs PostLoader and FunnyMapLoader jobs directly on the shipped database and checks the pages
 * they post on the default EventBus. Arguments go in as a Bundle built from key-value pairs. run
 * registers the test as a subscriber for one job, and whichever handler fires last leaves its
 * event in the page field, which run returns. allPosts walks every page of a query by repeating it
 * with CURRENT_PAGE set, and stops at the page count the latest event reports.
 */
package com.evdario.mapsofclashclans.v2.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;

import com.evdario.mapsofclashclans.AppTest;
import com.evdario.mapsofclashclans.event.FunnyMapListEvent;
import com.evdario.mapsofclashclans.event.MapsLoadedEvent;
import com.evdario.mapsofclashclans.event.PageEvent;
import com.evdario.mapsofclashclans.v2.model.Base;
import com.evdario.mapsofclashclans.v2.model.BaseDetail;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.function.Function;

/** The map queries of PostLoader and FunnyMapLoader on the shipped database. */
public class QueriesTest extends AppTest {
    /**
     * The last event either handler received; it is never cleared, so after a job that posts
     * nothing it still holds an earlier page.
     */
    private PageEvent<?> page;

    @Subscribe
    public void onMaps(MapsLoadedEvent<BaseDetail> event) {
        page = event;
    }

    @Subscribe
    public void onFunnyMaps(FunnyMapListEvent<Base> event) {
        page = event;
    }

    /**
     * pairs alternates keys and values: a String value goes in with putString, and any other value
     * is cast to Integer for putInt, so an odd count or a value of another type throws.
     */
    private static Bundle args(Object... pairs) {
        Bundle args = new Bundle();
        for (int i = 0; i < pairs.length; i += 2) {
            if (pairs[i + 1] instanceof String) {
                args.putString((String) pairs[i], (String) pairs[i + 1]);
            } else {
                args.putInt((String) pairs[i], (Integer) pairs[i + 1]);
            }
        }
        return args;
    }

    /** Runs a loader's job as the JobManager does and returns the page its event brings. */
    @SuppressWarnings("unchecked")
    private <T> PageEvent<T> run(Runnable job) {
        // Handlers with EventBus's default thread mode are called on the posting thread during
        // post, so an event the job posts on this thread sets page before run returns;
        // unregistering in finally keeps a failed job from leaving the test subscribed.
        EventBus.getDefault().register(this);
        try {
            job.run();
        } finally {
            EventBus.getDefault().unregister(this);
        }
        return (PageEvent<T>) page;
    }

    private PageEvent<BaseDetail> posts(Object... pairs) {
        PostLoader loader = new PostLoader();
        loader.setArguments(args(pairs));
        return run(loader::onRun);
    }

    private PageEvent<Base> funnyMaps(Object... pairs) {
        FunnyMapLoader loader = new FunnyMapLoader();
        loader.setArguments(args(pairs));
        return run(loader::onRun);
    }

    /** Every map of every town hall and base type, page by page. */
    private List<BaseDetail> allPosts() {
        return allPosts("BASE_TYPE", 1);
    }

    /** Every map that the given arguments find, page by page. */
    private List<BaseDetail> allPosts(Object... pairs) {
        List<BaseDetail> all = new ArrayList<>();
        // Two slots are added for CURRENT_PAGE and its number, which each pass overwrites.
        Object[] paged = Arrays.copyOf(pairs, pairs.length + 2);
        paged[pairs.length] = "CURRENT_PAGE";
        // Page 1 always runs, since page holds no count for this query before it; later pages run
        // while p is within the count the last event gave, so 55 maps give pages 1, 2 and 3.
        for (int p = 1; p == 1 || p <= page.getPagingConfig().getPageCount(); p++) {
            paged[pairs.length + 1] = p;
            all.addAll(posts(paged).getItems());
        }
        return all;
    }

    private static List<Long> ids(List<BaseDetail> maps) {
        List<Long> ids = new ArrayList<>();
        for (BaseDetail map : maps) {
            ids.add(map.getId());
        }
        return ids;
    }

    @Test
    public void townHallAndBaseTypeFilterAndPagesOfTwenty() {
        // Town hall 9 with every base type holds 25 maps: 20 on page 1 and 5 on page 2, or two
        // pages by rounding 25/20 up; a union of 25 distinct ids shows the pages do not overlap.
        PageEvent<BaseDetail> first = posts("TOWN_HALL", 9, "BASE_TYPE", 1, "CURRENT_PAGE", 1);
        assertEquals(20, first.getItems().size());
        assertEquals(2, first.getPagingConfig().getPageCount());
        assertEquals(1, first.getPagingConfig().getCurrentPage());
        PageEvent<BaseDetail> second = posts("TOWN_HALL", 9, "BASE_TYPE", 1, "CURRENT_PAGE", 2);
        assertEquals(5, second.getItems().size());
        HashSet<Long> both = new HashSet<>(ids(first.getItems()));
        both.addAll(ids(second.getItems()));
        assertEquals(25, both.size());
        for (BaseDetail map : first.getItems()) {
            assertEquals(Integer.valueOf(9), map.getTownHall());
        }

        List<BaseDetail> all = allPosts();
        assertEquals(55, all.size());
        assertEquals(3, page.getPagingConfig().getPageCount());

        // No BASE_TYPE reads as 0, which filters on base type 0; 1 leaves every type in.
        for (int type : new int[] {0, 3}) {
            // Type 0 is reached by leaving BASE_TYPE out; expected takes the maps whose getXp
            // equals the type, and with at most 20 of them the first page must hold them all.
            List<BaseDetail> typed = type == 0 ? posts("CURRENT_PAGE", 1).getItems()
                    : posts("BASE_TYPE", type, "CURRENT_PAGE", 1).getItems();
            List<Long> expected = new ArrayList<>();
            for (BaseDetail map : all) {
                if (map.getXp() == type) {
                    expected.add(map.getId());
                }
            }
            assertTrue(expected.size() > 0 && expected.size() <= 20);
            assertEquals(new HashSet<>(expected), new HashSet<>(ids(typed)));
        }
    }

    @Test
    public void keywordGroupsAreAndsOfOrs() {
        List<BaseDetail> all = allPosts();
        // The keywords run from a single term to three groups, so both the OR within a group and
        // the AND between groups are exercised.
        for (String keyword : Arrays.asList("th9", "ring island", "ring island spiral+anti-giant anti-loon+th9", "war+box")) {
            List<Long> expected = new ArrayList<>();
            for (BaseDetail map : all) {
                boolean matches = true;
                // A map is expected when each plus-separated group has at least one
                // space-separated term in its description, found as a case-sensitive substring; so
                // war+box needs both words, and ring island needs either.
                for (String group : keyword.split("\\+")) {
                    boolean any = false;
                    for (String term : group.split(" ")) {
                        any |= map.getDescription().contains(term);
                    }
                    matches &= any;
                }
                if (matches) {
                    expected.add(map.getId());
                }
            }
            List<BaseDetail> found = allPosts("BASE_TYPE", 1, "KEYWORD", keyword);
            // expected must be neither empty nor every map, so the keyword really narrows the
            // result.
            assertTrue(keyword, expected.size() > 0 && expected.size() < all.size());
            assertEquals(keyword, new HashSet<>(expected), new HashSet<>(ids(found)));
            // (n + 19) / 20 rounds up, so 21 matches give 2 pages and 20 give 1.
            assertEquals(keyword, (expected.size() + 19) / 20, page.getPagingConfig().getPageCount());
        }
        // A group of spaces alone adds no condition.
        assertEquals(ids(posts("BASE_TYPE", 1, "KEYWORD", "th9", "CURRENT_PAGE", 1).getItems()),
                ids(posts("BASE_TYPE", 1, "KEYWORD", "th9+ ", "CURRENT_PAGE", 1).getItems()));
        // A keyword of one space still fills a page of 20 rather than matching nothing.
        assertEquals(20, posts("BASE_TYPE", 1, "KEYWORD", " ", "CURRENT_PAGE", 1).getItems().size());
    }

    @Test
    public void sortTypesPutTheMostFirst() {
        List<BaseDetail> all = allPosts();
        // SORT_TYPE 1, 2 and 3 sort by getCount, getMaxLevel and getCost, each greatest first;
        // only page 1 is read, so its first map must carry the largest value of all 55 and the
        // values after it must never rise.
        List<Function<BaseDetail, Integer>> keys = Arrays.asList(BaseDetail::getCount, BaseDetail::getMaxLevel,
                BaseDetail::getCost);
        for (int sort = 1; sort <= 3; sort++) {
            Function<BaseDetail, Integer> key = keys.get(sort - 1);
            List<BaseDetail> sorted = posts("BASE_TYPE", 1, "SORT_TYPE", sort, "CURRENT_PAGE", 1).getItems();
            int most = 0;
            for (BaseDetail map : all) {
                most = Math.max(most, key.apply(map));
            }
            assertEquals(most, (int) key.apply(sorted.get(0)));
            for (int i = 1; i < sorted.size(); i++) {
                assertTrue(key.apply(sorted.get(i - 1)) >= key.apply(sorted.get(i)));
            }
        }
    }

    @Test
    public void funnyMapsComeMostLikedFirstAndFilterByKeyword() {
        // All six funny maps come on one page, sorted by getMaxLevel with the greatest first, so
        // page 2 is empty.
        PageEvent<Base> first = funnyMaps("CURRENT_PAGE", 1);
        List<String> names = new ArrayList<>();
        for (Base map : first.getItems()) {
            names.add(map.getName() + " " + map.getMaxLevel());
        }
        assertEquals(Arrays.asList("Smiley Face 412", "Spiral Snail 333", "Pixel Castle 260", "Letter Base 150",
                "Giant Heart 95", "Walled Maze 18"), names);
        assertEquals(1, first.getPagingConfig().getPageCount());
        assertEquals(0, funnyMaps("CURRENT_PAGE", 2).getItems().size());

        names.clear();
        // The groups read as (giant or walled or pixel) and (th9 or th7), with the trailing space
        // group adding nothing; only Giant Heart and Walled Maze pass, listed in the same
        // max-level order as above.
        for (Base map : funnyMaps("KEYWORD", "giant walled pixel+th9 th7+ ", "CURRENT_PAGE", 1).getItems()) {
            names.add(map.getName());
        }
        assertEquals(Arrays.asList("Giant Heart", "Walled Maze"), names);
    }
}
