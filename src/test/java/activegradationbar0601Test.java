/*
 * Checks a hue gradation bar applet by sampling pixels from captured frames. hueStep reads two
 * pixels on the middle row, converts each to HSB and returns the hue difference wrapped into 0..1.
 * The tests compare that difference with the expected turn over a given distance. The first test
 * also checks saturation and that the bar moves; the second gives a unit that is not a number.
 */
import static org.junit.Assert.*;

import java.awt.Color;
import java.util.Arrays;
import org.junit.Test;

public class activegradationbar0601Test {
	// how far the hue turns from column x1 to column x2, 0..1
	static float hueStep(AppletHost host, int[] picture, int x1, int x2) {
		float[] a = hsb(host.pixel(picture, x1, host.height / 2));
		float[] b = hsb(host.pixel(picture, x2, host.height / 2));
		float step = b[0] - a[0];
		// A negative difference means the hue wrapped past 0, so adding 1 keeps it a forward turn;
		// e.g. going from 0.9 to 0.4 gives -0.5, which is reported as 0.5.
		return step < 0 ? step + 1 : step;
	}

	static float[] hsb(int rgb) {
		Color c = new Color(rgb);
		return Color.RGBtoHSB(c.getRed(), c.getGreen(), c.getBlue(), null);
	}

	@Test
	public void theHueRunsTwiceAlongTheBarAndMoves() throws Exception {
		AppletHost host = new AppletHost("pages/activegradationbar0601.jnlp");
		try {
			int[] first = host.frame();
			// unit 2: one turn of the hue is half the bar wide
			assertEquals(0.5, hueStep(host, first, 10, 10 + host.width / 4), 0.02);
			assertEquals(0.8, hsb(host.pixel(first, 10, 5))[1], 0.02);
			// Two captures must differ, which shows the bar moves between frames.
			assertFalse(Arrays.equals(first, host.frame()));
		} finally {
			host.close();
		}
	}

	@Test
	public void aNonNumericUnitFallsBackToOneTurn() throws Exception {
		AppletHost host = new AppletHost("pages/activegradationbar0601.jnlp",
				"type[horizontal,vertical],unit[+_-],saturation[0.0_1.0]", "horizontal,many,0.8");
		try {
			// If the unit falls back to one turn across the whole width, half the width turns the
			// hue by 0.5.
			assertEquals(0.5, hueStep(host, host.frame(), 10, 10 + host.width / 2), 0.02);
		} finally {
			host.close();
		}
	}
}
