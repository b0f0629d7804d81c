/*
 * Abstract screen contract: the frame loop calls paint, and key events call keyPressed.
 */
import javax.microedition.lcdui.Graphics;

public abstract class GameHost {

    public abstract void paint(Graphics g);

    public abstract void keyPressed(int keyCode);
}
