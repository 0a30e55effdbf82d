/*
 * Tests an applet that redraws its letters in a single colour that changes over time within an HSB
 * hue range. letters() takes every pixel outside the fixed STILL colours, asserts they all share
 * one value and returns it, or -1 if there are none. The main test steps through four frames,
 * checking each time for a new colour with hue at most 0.6 and full saturation and brightness.
 * Other tests reverse the hue range and give a background that is not a colour.
 */
import static org.junit.Assert.*;

import org.junit.Test;

public class colorfulmessage2_0601Test {
	// the colours of the page's background, shadow and frame
	static final int[] STILL = { 0xeeeeff, 0x999999, 0xffffff, 0x666666, 0x000000 };

	// the one colour of the letters: every pixel that is none of the still colours
	static int letters(int[] picture) {
		int colour = -1;
		for (int p : picture) {
			if (!AppletHost.oneOf(p, STILL)) {
				// The first non-still pixel fixes the colour, and every later one must match it.
				if (colour < 0) colour = p;
				assertEquals(colour, p);
			}
		}
		return colour;
	}

	@Test
	public void theLettersChangeColourWithinTheHueRange() throws Exception {
		AppletHost host = new AppletHost("pages/colorfulmessage2_0601.jnlp");
		try {
			int[] picture = host.nextFrame(host.frame());
			int last = -1;
			for (int step = 0; step < 4; step++) {
				int colour = letters(picture);
				// last starts at -1, so the first colour only has to be a real one; a picture
				// without letters returns -1 and fails here.
				assertNotEquals(last, colour);
				float[] hsb = activegradationbar0601Test.hsb(colour);
				assertTrue(hsb[0] <= 0.6f);
				assertEquals(1f, hsb[1], 0.01f);
				assertEquals(1f, hsb[2], 0.01f);
				// The letters must cover more than 1000 pixels in that colour.
				assertTrue(AppletHost.count(picture, colour) > 1000);
				last = colour;
				picture = host.nextFrame(picture);
			}
		} finally {
			host.close();
		}
	}

	@Test
	public void aHueRangeGivenDownwardsChangesToo() throws Exception {
		AppletHost host = new AppletHost("pages/colorfulmessage2_0601.jnlp",
				"colorfulhsb(hstart[0.0_1.0]-hend[0.0_1.0]/s[0.0_1.0]/b[0.0_1.0]),speed(devide[1_])", "0.6-0.0/1.0/1.0,30");
		try {
			int[] picture = host.nextFrame(host.frame());
			// A range given from 0.6 down to 0.0 must still give different colours on consecutive
			// frames.
			assertNotEquals(letters(picture), letters(host.nextFrame(picture)));
		} finally {
			host.close();
		}
	}

	@Test
	public void aBackgroundThatIsNoColourFallsBackToWhite() throws Exception {
		AppletHost host = new AppletHost("pages/colorfulmessage2_0601.jnlp", "bg,shadowcolor(color/x/y),pos(x/y)", "lavender,999999/3/3,0/0");
		try {
			assertEquals(0xffffff, host.pixel(host.nextFrame(host.frame()), 2, 2));
		} finally {
			host.close();
		}
	}
}
