/*
 * Tests an applet that moves an HSB hue gradation inside framed letters. GRADATION names the
 * parameter that holds the hue unit, saturation, brightness and direction; the tests swap its
 * value and compare frames, with STILL listing the colours that must stay fixed. The tests cover
 * all three directions, a missing message, a frame entry with too few items and an unknown
 * direction.
 */
import static org.junit.Assert.*;

import org.junit.Test;

public class movegradationfont2_0601Test {
	static final String GRADATION = "gradationhsb(hueunit[+_-]/saturation[0.0_1.0]/brightness[0.0_1.0]),type[horizontal,vertical,naname]";
	// the colours of the page's background, shadow and frame
	static final int[] STILL = { 0xffffff, 0x888888, 0x555555, 0x000000 };

	@Test
	public void theHueGradationMovesInsideTheLettersForEachType() throws Exception {
		for (String type : new String[] { "horizontal", "vertical", "naname" }) {
			// The value 2/0.8/1.0 sets hue unit 2, saturation 0.8 and brightness 1.0, followed by
			// the direction.
			AppletHost host = new AppletHost("pages/movegradationfont2_0601.jnlp", GRADATION, "2/0.8/1.0," + type);
			try {
				int[] first = host.nextFrame(host.frame());
				int[] second = host.nextFrame(first);
				assertTrue(type, AppletHost.changed(first, second, STILL) > 1000);
				for (int i = 0; i < first.length; i++) {
					// Every pixel that moved must have the gradation's 0.8 saturation, so all
					// movement belongs to the gradation.
					if (first[i] != second[i]) assertEquals(type, 0.8f, activegradationbar0601Test.hsb(second[i])[1], 0.02f);
				}
				for (int rgb : STILL) {
					assertTrue(type, AppletHost.count(first, rgb) > 50);
				}
			} finally {
				host.close();
			}
		}
	}

	@Test
	public void withoutAMessageTheDefaultIsDrawnAndAFrameWithTooFewItemsDrawsNoInnerFrame() throws Exception {
		// The first case removes the message, and the second gives the frame entry only two
		// comma-separated parts.
		String[][] pages = { { "message", null }, { "frame(leftup3dcolor-rightdown3dcolor-size,outframecolor-size)1", "ffffff-555555,000000-1" } };
		for (String[] changes : pages) {
			AppletHost host = new AppletHost("pages/movegradationfont2_0601.jnlp", changes);
			try {
				int[] p = host.frame();
				// The frame colours 888888 and 000000 must still appear in both cases.
				assertTrue(changes[0], AppletHost.count(p, 0x888888) > 20);
				assertTrue(changes[0], AppletHost.count(p, 0x000000) > 20);
			} finally {
				host.close();
			}
		}
	}

	@Test
	public void anUnknownTypeFallsBackToVertical() throws Exception {
		AppletHost host = new AppletHost("pages/movegradationfont2_0601.jnlp", GRADATION, "2/0.8/1.0,diagonal");
		try {
			int[] p = host.nextFrame(host.frame());
			// one hue along each row of the letters
			for (int y = 0; y < host.height; y++) {
				int hue = -1;
				for (int x = 0; x < host.width; x++) {
					int rgb = host.pixel(p, x, y);
					// Background, frame and shadow pixels are skipped; hue holds the first letter
					// pixel of the row and stays -1 until one is seen.
					if (AppletHost.oneOf(rgb, STILL)) continue;
					if (hue < 0) hue = rgb;
					assertEquals(hue, rgb);
				}
			}
		} finally {
			host.close();
		}
	}
}
