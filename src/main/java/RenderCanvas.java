/*
 * Full-screen canvas that owns the game loop. It installs a GameScreen as the current screen, then
 * starts a thread that paints and flushes roughly every 50 ms until running is cleared. Key
 * handling holds the same lock, so keys never interleave with a frame.
 */
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.game.GameCanvas;

public class RenderCanvas extends GameCanvas implements Runnable {

    public static RenderCanvas instance;
    public Graphics graphics;
    boolean running = true;

    public RenderCanvas() {
        super(false);
        instance = this;
        setFullScreenMode(true);
        graphics = getGraphics();
        // The screen is set before the thread starts, so the first frame has something to paint.
        ScreenManager.current = new GameScreen();
        new Thread(this).start();
    }

    // 每帧约 50 毫秒；帧与按键共用一把锁，按键可能释放正在绘制的图片
    public void run() {
        while (running) {
            synchronized (this) {
                ScreenManager.current.paint(graphics);
                flushGraphics();
            }
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
            }
        }
    }

    protected synchronized void keyPressed(int keyCode) {
        ScreenManager.current.keyPressed(keyCode);
    }
}
