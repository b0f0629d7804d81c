/*
 * MIDlet entry point that publishes itself statically, shows a single render canvas, and stops
 * that canvas's frame loop when destroyed.
 */
import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;

public class App_Start extends MIDlet {

    public static App_Start instance;
    RenderCanvas canvas;

    public App_Start() {
        instance = this;
    }

    protected void startApp() {
        // Resuming after a pause keeps the existing canvas and its running thread instead of
        // building another.
        if (canvas == null) {
            canvas = new RenderCanvas();
        }
        Display.getDisplay(this).setCurrent(canvas);
    }

    protected void pauseApp() {
    }

    public void destroyApp(boolean unconditional) {
        canvas.running = false;
    }
}
