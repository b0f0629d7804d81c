/*
 * JUnit tests that start the MIDlet in the emulator and check its static state directly. Helpers
 * fetch the current GameScreen and its splash, and they inject keys through the canvas handler.
 * Each test first reloads the logos and sets a state under the canvas lock rather than building a
 * new screen. Name ordering makes the jobs run in numbered order.
 */
import static org.junit.Assert.*;

import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;
import org.microemu.MIDletBridge;
import org.microemu.app.Headless;

// One MIDlet for all tests, started in MicroEmulator's headless runner; job 5 ends it, so it runs last.
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class GameTest {

    @BeforeClass
    public static void start() throws Exception {
        // The runner blocks, so it gets its own thread. The system class loader lets the test see
        // the same static fields the app sets.
        new Thread(() -> Headless.main(new String[] {"--appclassloader", "system", "App_Start"})).start();
        // Polls up to 200 times at 50 ms, about 10 seconds, for a screen; a timeout only surfaces
        // in later asserts.
        for (int i = 0; i < 200 && ScreenManager.current == null; i++) {
            Thread.sleep(50);
        }
    }

    static GameScreen screen() {
        return (GameScreen) ScreenManager.current;
    }

    static SplashScreen splash() {
        return screen().splash;
    }

    static void press(int key) {
        // Runs the synchronized handler on the test thread, waiting for any frame in progress.
        RenderCanvas.instance.keyPressed(key);
    }

    static void loadLogosAndSetState(int state) {
        // Holding the canvas lock keeps the frame thread from painting mid-reset.
        synchronized (RenderCanvas.instance) {
            splash().loadLogos();
            screen().setState(state);
        }
    }

    static void waitForPrompt() throws Exception {
        // Treats a splash delay above 60 as the sound prompt being up, waiting at most about 10
        // seconds.
        for (int i = 0; i < 200 && splash().delayLogo <= 60; i++) {
            Thread.sleep(50);
        }
    }

    @Test
    public void job1StartRunsFrameLoop() throws Exception {
        assertTrue(App_Start.instance != null && ScreenManager.current instanceof GameScreen);
        loadLogosAndSetState(0);
        Thread.sleep(300);
        assertTrue(splash().delayLogo > 0);
    }

    @Test
    public void job2LogosThenSoundPrompt() throws Exception {
        loadLogosAndSetState(0);
        for (int i = 0; i < 3; i++) {
            assertNotNull(splash().images[i]);
        }
        long start = System.currentTimeMillis();
        waitForPrompt();
        assertTrue(System.currentTimeMillis() - start >= 2500);
        assertEquals(0, screen().state);
    }

    @Test
    public void job3KeyBeforePromptIsIgnored() {
        loadLogosAndSetState(0);
        SoundConfig.mode = 0;
        // Sent right after the reset, before the prompt delay passes, so nothing may change.
        press(-6);
        assertEquals(0, screen().state);
        assertEquals(0, SoundConfig.mode);
        assertNotNull(splash().images);
    }

    @Test
    public void job3SoundOnAndOff() throws Exception {
        loadLogosAndSetState(0);
        waitForPrompt();
        // -6 at the prompt should turn sound on: mode 5, volume 4 in both places, state 3, logos
        // freed.
        press(-6);
        assertEquals(5, SoundConfig.mode);
        assertEquals(4, SoundConfig.volume);
        assertEquals(4, GameSettings.instance.soundVolume);
        assertEquals(3, screen().state);
        assertNull(splash().images);

        loadLogosAndSetState(0);
        waitForPrompt();
        // -7 at the prompt should choose silence, setting both volumes to 0.
        press(-7);
        assertEquals(0, SoundConfig.volume);
        assertEquals(0, GameSettings.instance.soundVolume);
        assertEquals(3, screen().state);
        assertNull(splash().images);
    }

    @Test
    public void job4ExitConfirmOpens() {
        loadLogosAndSetState(3);
        press(-7);
        assertEquals(GameScreen.STATE_EXIT, screen().state);
        assertNotNull(splash().exitImages[0]);
        assertNotNull(splash().exitImages[1]);
    }

    @Test
    public void job4MissingImageIsNull() {
        assertNull(SplashScreen.loadImage("none"));
    }

    @Test
    public void job5ExitChoice() throws Exception {
        loadLogosAndSetState(3);
        press(-7);
        // The second -7 should cancel the confirmation into state 5 and free the buttons.
        press(-7);
        assertEquals(5, screen().state);
        assertNull(splash().exitImages);

        press(-7);
        // -6 on the confirmation should stop the frame loop and leave the emulator with no current
        // MIDlet matching this one.
        press(-6);
        assertFalse(RenderCanvas.instance.running);
        assertNotSame(App_Start.instance, MIDletBridge.getCurrentMIDlet());
    }
}
