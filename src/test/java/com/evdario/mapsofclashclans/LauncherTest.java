/*
 * Launches the app and prints the visible texts and the path of a PNG screenshot under
 * target/screenshots. It then checks that the first screen lists exactly the seven tool names, in
 * order.
 */
package com.evdario.mapsofclashclans;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.util.Arrays;
import java.util.List;

/** The start: the launcher activity opens on the tools grid. Also the README's start command. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LauncherTest extends AppTest {

    @Test
    public void opensOnTheToolsGrid() throws Exception {
        Screen screen = Screen.launch();
        List<String> texts = screen.texts();
        // The printed list and path let a run show what the screen held.
        System.out.println("First screen shows: " + texts);
        File shot = new File("target/screenshots/start.png");
        screen.screenshot(shot);
        System.out.println("Screenshot: " + shot.getAbsolutePath());

        assertEquals(Arrays.asList("Army Combos", "Town Hall Maps", "Gem Calculator", "XP Calculator",
                "Free Gems", "Funny Maps", "Village Base Planner"), texts);
    }
}
