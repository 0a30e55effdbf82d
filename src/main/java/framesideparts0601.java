/*
 * Fills the whole applet with one solid color, given by the hex framecolor parameter or black by
 * default, by painting it once into an offscreen image that paint then copies.
 */
import java.applet.Applet;
import java.awt.Color;
import java.awt.Graphics;
import java.awt.Image;

public class framesideparts0601 extends Applet {

    Color FrameColor;
    Image ScrImage;
    Graphics ScrGC;

    final static int UP = 1;
    final static int DOWN = 2;
    final static int RIGHT = 3;
    final static int LEFT = 4;
    int PositionMode = UP;

    public void init() {

        String Str;

        Str = getParameter ("framecolor");
        if (Str != null) {
            // Hex with no prefix; invalid text throws NumberFormatException and leaves the buffer
            // uncreated, so paint shows nothing.
            int FrameColorInt = Integer.parseInt (Str, 16);
            FrameColor = new Color (FrameColorInt);
        } else {
            FrameColor = new Color (0x000000);
        }

        ScrImage = createImage (getSize ().width, getSize ().height);
        ScrGC = ScrImage.getGraphics ();

        ScrGC.setColor (FrameColor); // for FrameColor
        ScrGC.fillRect (0, 0, getSize ().width, getSize ().height);
    }

    /**
     * Skips the default background clear, since the buffer covers the whole area.
     */
    public void update (Graphics g) {
        paint (g);
    }

    public void paint (Graphics g) {
        if (ScrImage != null && ScrGC != null) {
            g.drawImage (ScrImage, 0, 0, this);
        }
    }
}
