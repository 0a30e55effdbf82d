import static org.junit.Assert.*;

import java.applet.Applet;
import java.awt.Frame;
import java.awt.Image;
import java.awt.image.MemoryImageSource;
import java.awt.image.PixelGrabber;

/**
 * Small pictures written as rows of letters, for the classes the applets share. The applet they are
 * made for sits in a shown Frame and takes the size of the last picture, as the classes work at the applet's size.
 * '#' black, '.' white, ' ' transparent, r g b y c m k: red, green, blue, yellow, cyan, magenta, grey.
 */
class Pictures {
	static final String LETTERS = "#.rgbycmk";
	static final int[] COLOURS = { 0x000000, 0xffffff, 0xff0000, 0x00ff00, 0x0000ff, 0xffff00, 0x00ffff, 0xff00ff, 0x808080 };
	static Applet applet;

	static Image picture(String... rows) {
		// One frame and one applet serve all pictures; they are made on first use and then kept.
		if (applet == null) {
			Frame frame = new Frame();
			frame.setUndecorated(true);
			frame.setLayout(null);
			applet = new Applet();
			frame.add(applet);
			frame.setSize(400, 300);
			frame.setVisible(true);
		}
		int w = rows[0].length(), h = rows.length;
		// The applet takes each picture's size, and rows reads that size, so an image must be
		// grabbed before the next picture is made.
		applet.setBounds(0, 0, w, h);
		int[] pix = new int[w * h];
		for (int i = 0; i < pix.length; i++) {
			// i / w is the row and i % w the column; alpha is forced to opaque.
			pix[i] = 0xff000000 | COLOURS[LETTERS.indexOf(rows[i / w].charAt(i % w))];
		}
		return applet.createImage(new MemoryImageSource(w, h, pix, 0, w));
	}

	static String[] rows(Image image) throws Exception {
		int w = applet.getWidth(), h = applet.getHeight();
		int[] pix = new int[w * h];
		assertTrue(new PixelGrabber(image, 0, 0, w, h, pix, 0, w).grabPixels());
		String[] rows = new String[h];
		for (int y = 0; y < h; y++) {
			StringBuilder row = new StringBuilder();
			for (int x = 0; x < w; x++) {
				int p = pix[y * w + x];
				int i = indexOf(p & 0xffffff);
				// Alpha 0 reads as ' ' whatever the colour; an opaque colour outside COLOURS reads
				// as '?'.
				row.append(p >>> 24 == 0 ? ' ' : i < 0 ? '?' : LETTERS.charAt(i));
			}
			rows[y] = row.toString();
		}
		return rows;
	}

	static int indexOf(int rgb) {
		for (int i = 0; i < COLOURS.length; i++) {
			if (COLOURS[i] == rgb) return i;
		}
		return -1;
	}
}
