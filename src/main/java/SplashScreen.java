/*
 * Runs the startup logo sequence and the exit confirmation screen. paintLogo is called once per
 * frame and advances delayLogo, showing three images for 20 frames each and then a sound prompt,
 * so loadLogos must run first. handleKey sets the volume, switches the current GameScreen state
 * and drops the logos. The exit screen works the same way: loadExitButtons must run before
 * paintExitConfirm, and handleExitChoice either ends the app or changes state and releases the
 * buttons.
 */
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class SplashScreen {

    Image[] images;
    /**
     * Only the GameHost constructor sets the 240x320 size; the no-argument constructor leaves both
     * at zero.
     */
    int screenWidth;
    int screenHeight;
    public int delayLogo;

    SplashScreen() {
    }

    public SplashScreen(GameHost host) {
        screenWidth = 240;
        screenHeight = 320;
        delayLogo = 0;
    }

    // 声音询问界面的按键：左软键开启声音，右软键关闭声音
    void handleKey(int keyCode) {
        System.out.println("keyCode =============" + keyCode);
        // The prompt first appears at delayLogo 60, but keys count only from 61, so a key pressed
        // on that first prompt frame is ignored.
        if (delayLogo > 60) {
            if (keyCode == -6) {
                System.out.println("111111111111111111111");
                SoundConfig.mode = 5;
                // Turning sound on writes 4 both here and to SoundConfig before applySound;
                // turning it off writes 0 and leaves SoundConfig.mode unchanged.
                GameSettings.instance.soundVolume = 4;
                SoundConfig.volume = 4;
                GameSettings.instance.applySound();
                ((GameScreen) ScreenManager.current).setState(3);
                releaseLogos();
            } else if (keyCode == -7) {
                System.out.println("222222222222222222222222");
                SoundConfig.volume = 0;
                GameSettings.instance.soundVolume = 0;
                GameSettings.instance.applySound();
                ((GameScreen) ScreenManager.current).setState(3);
                releaseLogos();
            }
        }
    }

    // 依次显示三个标志各 20 帧，之后询问是否开启声音
    public void paintLogo(Graphics g) {
        // The count rises before the checks, so the first call draws at 1. For example, 19 shows
        // images[0], 20 shows images[1], 40 shows images[2], and 60 onward shows the prompt.
        delayLogo++;
        if (delayLogo < 20) {
            // Unlike the later frames, the first logo is drawn without clearing the screen first.
            g.drawImage(images[0], screenWidth / 2, screenHeight / 2, Graphics.HCENTER | Graphics.VCENTER);
        } else if (delayLogo < 40) {
            g.setColor(0);
            g.fillRect(0, 0, screenWidth, screenHeight);
            g.drawImage(images[1], screenWidth / 2, screenHeight / 2, Graphics.HCENTER | Graphics.VCENTER);
        } else if (delayLogo < 60) {
            g.setColor(0);
            g.fillRect(0, 0, screenWidth, screenHeight);
            g.drawImage(images[2], screenWidth / 2, screenHeight / 2, Graphics.HCENTER | Graphics.VCENTER);
        } else {
            g.setColor(0);
            g.fillRect(0, 0, screenWidth, screenHeight);

            // The prompt text goes through RenderCanvas.instance.graphics rather than g.
            RenderCanvas.instance.graphics.setColor(255, 255, 255);
            TextRenderer.drawString(RenderCanvas.instance.graphics, "是否开启声音", screenWidth / 2, screenHeight / 2, Graphics.TOP | Graphics.HCENTER);
            TextRenderer.drawString(RenderCanvas.instance.graphics, "是", 0, screenHeight, Graphics.BOTTOM | Graphics.LEFT);
            TextRenderer.drawString(RenderCanvas.instance.graphics, "否", screenWidth, screenHeight, Graphics.BOTTOM | Graphics.RIGHT);
        }
    }

    public void loadLogos() {
        images = new Image[3];

        // All three loads share one try block, so one failure skips the rest and leaves those
        // entries null.
        try {
            images[0] = Image.createImage("/logo/240-320.png");
            images[1] = Image.createImage("/logo/176X204(black).png");
            images[2] = Image.createImage("/logo/logo_002.png");
        } catch (Exception e) {
        }

        // Resetting the counter restarts the sequence each time the logos are loaded.
        delayLogo = 0;
    }

    public void releaseLogos() {
        images = null;
    }

    public static Image loadImage(String name) {
        try {
            // A name becomes /logo/<name>.png, for example "00" gives /logo/00.png. A missing
            // image returns null.
            return Image.createImage("/logo/" + name + ".png");
        } catch (Exception e) {
            System.out.println("load_Image:" + name + " don't exist!");
            return null;
        }
    }

    Image exitImages[];

    public void paintExitConfirm(Graphics g) {
        g.setColor(0);
        g.fillRect(0, 0, screenWidth, screenHeight);

        RenderCanvas.instance.graphics.setColor(255, 255, 255);
        TextRenderer.drawString(RenderCanvas.instance.graphics, "是否退出游戏", screenWidth / 2, screenHeight / 2 - 10, Graphics.TOP | Graphics.HCENTER);
        // Index 1 is drawn at bottom-left and index 0 at bottom-right.
        g.drawImage(exitImages[1], 0, screenHeight, Graphics.BOTTOM | Graphics.LEFT);
        g.drawImage(exitImages[0], screenWidth, screenHeight, Graphics.BOTTOM | Graphics.RIGHT);
    }

    // 退出确认：左软键退出程序，右软键返回
    public void handleExitChoice(int keyCode) {
        switch (keyCode) {
            case -6:
                // destroyApp(true) runs before notifyDestroyed.
                App_Start.instance.destroyApp(true);
                App_Start.instance.notifyDestroyed();
                break;

            case -7:
                ((GameScreen) ScreenManager.current).setState(5);
                releaseExitButtons();
                break;
        }
    }

    public void loadExitButtons() {
        // The array has four slots, but only indices 0 and 1 are filled, from "00" and "01".
        exitImages = new Image[4];

        for (int i = 0; i < 2; i++) {
            exitImages[i] = loadImage("0" + i);
        }
    }

    public void releaseExitButtons() {
        exitImages = null;
    }
}
