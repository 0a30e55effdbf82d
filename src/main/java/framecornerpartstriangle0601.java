/*
 * Draws a right-triangle frame ornament once into an offscreen image during init, and paint then
 * only copies that image to the screen. Applet parameters set the background and frame colors in
 * hex, the number of nested outlines, and which corner holds the right angle. init must fill the
 * shared buffer and its Graphics before paint has anything to show, and nothing redraws them
 * afterward.
 */
import java.applet.Applet;
import java.awt.Color;
import java.awt.Graphics;
import java.awt.Image;

public class framecornerpartstriangle0601 extends Applet {

    boolean IsOuterFrame;
    int OuterFrameSize;
    Color FrameColor, OuterFrameColor, BG_Color;
    Image ScrImage;
    Graphics ScrGC;

    final static int UP_L = 1;
    final static int UP_R = 2;
    final static int DOWN_L = 3;
    final static int DOWN_R = 4;
    int PositionMode = UP_L;

    public void init() {

        String Str;

        // Colors are read as hex with no prefix, so "ff0000" gives red; text that is not hex
        // throws NumberFormatException, and init stops before the buffer exists.
        Str = getParameter ("bg_color");
        int BG_ColorInt;
        if (Str != null) {
            BG_ColorInt = Integer.parseInt (Str, 16);
        } else {
            BG_ColorInt = 0x000000;
        }
        BG_Color = new Color (BG_ColorInt);

        Str = getParameter ("framecolor");
        int FrameColorInt;
        if (Str != null) {
            FrameColorInt = Integer.parseInt (Str, 16);
        } else {
            FrameColorInt = 0x000000;
        }
        FrameColor = new Color (FrameColorInt);

        // A decimal count of nested outlines; zero or a negative value leaves only the background.
        Str = getParameter ("framesize");
        int FrameSize;
        if (Str != null) {
            FrameSize = Integer.parseInt (Str);
        } else {
            FrameSize = 0;
        }

        // a missing "position" keeps the default UP_L
        Str = getParameter ("position");
        if ("upl".equalsIgnoreCase (Str)) {
            PositionMode = UP_L;
        } else if ("upr".equalsIgnoreCase (Str)) {
            PositionMode = UP_R;
        } else if ("downl".equalsIgnoreCase (Str)) {
            PositionMode = DOWN_L;
        } else if ("downr".equalsIgnoreCase (Str)) {
            PositionMode = DOWN_R;
        }

        // The buffer takes the applet's size at init time, and every drawing coordinate below is
        // derived from that same size.
        ScrImage = createImage (getSize ().width, getSize ().height);
        ScrGC = ScrImage.getGraphics ();

        ScrGC.setColor (BG_Color);
        ScrGC.fillRect (0, 0, getSize ().width, getSize ().height); // BG

        ScrGC.setColor (FrameColor); // for FrameColor
        // Each pass i draws one closed triangle as three lines, pulling the right-angle corner in
        // by i and the two acute corners in by 2i. For UP_L on a 10x10 applet, i=1 gives
        // (8,8)-(2,8)-(8,2), whose diagonal lies one pixel nearer the corner than the i=0 diagonal
        // from (0,9) to (9,0).
        switch (PositionMode) {
        case UP_L:
            for (int i = 0; i < FrameSize; i++) {
                ScrGC.drawLine (getSize ().width - 1 - i, getSize ().height - 1 - i, i * 2,
                        getSize ().height - 1 - i); // to left-down
                ScrGC.drawLine (i * 2, getSize ().height - 1 - i, getSize ().width - 1 - i, i * 2); // to R-Up
                ScrGC.drawLine (getSize ().width - 1 - i, i * 2, getSize ().width - 1 - i,
                        getSize ().height - 1 - i); // to right
            }
            break;
        // The right angle sits at the bottom-left corner, mirroring UP_L horizontally.
        case UP_R:
            for (int i = 0; i < FrameSize; i++) {
                ScrGC.drawLine (i, getSize ().height - 1 - i, getSize ().width - 1 - i * 2,
                        getSize ().height - 1 - i); // to right-down
                ScrGC.drawLine (
                        getSize ().width - 1 - i * 2,
                        getSize ().height - 1 - i,
                        i,
                        i * 2); // to left-up
                ScrGC.drawLine (i, i * 2, i, getSize ().height - 1 - i); // to left
            }
            break;
        // The right angle sits at the top-right corner.
        case DOWN_L:
            for (int i = 0; i < FrameSize; i++) {
                ScrGC.drawLine (getSize ().width - 1 - i, i, i * 2, i); // to left
                ScrGC.drawLine (i * 2, i, getSize ().width - 1 - i, getSize ().height - 1 - i * 2); // to R-Down
                ScrGC.drawLine (
                        getSize ().width - 1 - i,
                        getSize ().height - 1 - i * 2,
                        getSize ().width - 1 - i,
                        i); // to up
            }
            break;
        // The right angle sits at the top-left corner.
        case DOWN_R:
            for (int i = 0; i < FrameSize; i++) {
                ScrGC.drawLine (i, i, getSize ().width - 1 - i * 2, i); // to right
                ScrGC.drawLine (
                        getSize ().width - 1 - i * 2,
                        i,
                        i,
                        getSize ().height - 1 - i * 2); // to left-down
                ScrGC.drawLine (i, getSize ().height - 1 - i * 2, i, i); // to up
            }
            break;
        }
    }

    /**
     * Skips the default clear-to-background before painting, since the buffer covers the whole
     * area, which avoids flicker.
     */
    public void update (Graphics g) {
        paint (g);
    }

    public void paint (Graphics g) {
        // Guards against a paint that arrives before init has created the buffer.
        if (ScrImage != null && ScrGC != null) {
            g.drawImage (ScrImage, 0, 0, this);
        }
    }
}
