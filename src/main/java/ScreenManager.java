/**
 * Static slot for the active screen, read by canvas painting and key dispatch.
 */
public class ScreenManager {

    public static GameHost current;
}
