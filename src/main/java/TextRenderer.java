/*
 * Static helper that passes a string and anchor straight to Graphics.drawString.
 */
import javax.microedition.lcdui.Graphics;

public class TextRenderer {

    static void drawString(Graphics g, String str, int x, int y, int anchor) {
        g.drawString(str, x, y, anchor);
    }
}
