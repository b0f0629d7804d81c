/*
 * Screen host that routes painting and keys by an integer state. State 0 goes to the splash
 * helper, the exit state goes to its confirmation, and any other state just clears to black. In
 * those other states, key code -7 opens the exit confirmation.
 */
import javax.microedition.lcdui.Graphics;

public class GameScreen extends GameHost {

    // 0 是标志画面，3 和 5 是游戏其余部分（这里只清屏），4 是退出确认
    static final int STATE_EXIT = 4;
    int state;
    SplashScreen splash;

    public GameScreen() {
        splash = new SplashScreen(this);
        splash.loadLogos();
    }

    public void setState(int state) {
        this.state = state;
    }

    public void paint(Graphics g) {
        if (state == 0) {
            splash.paintLogo(g);
        } else if (state == STATE_EXIT) {
            splash.paintExitConfirm(g);
        } else {
            g.setColor(0);
            g.fillRect(0, 0, splash.screenWidth, splash.screenHeight);
        }
    }

    public void keyPressed(int keyCode) {
        if (state == 0) {
            splash.handleKey(keyCode);
        } else if (state == STATE_EXIT) {
            splash.handleExitChoice(keyCode);
        } else if (keyCode == -7) {
            // Buttons are loaded before the state flips, so the next exit-state paint finds them.
            splash.loadExitButtons();
            setState(STATE_EXIT);
        }
    }
}
