/**
 * Static sound mode and volume shared across classes; GameSettings.applySound writes volume.
 */
public class SoundConfig {

    public static int mode;
    public static int volume;
}
