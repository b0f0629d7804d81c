/**
 * Singleton holding the sound volume; applySound copies it into the static SoundConfig.volume.
 */
public class GameSettings {

    public static GameSettings instance = new GameSettings();
    public int soundVolume;

    public void applySound() {
        SoundConfig.volume = soundVolume;
    }
}
