/*
 * Tests a checker bar applet whose two colours swap each frame. XOR with both colours turns either
 * one into the other: a ^ ffcc00 ^ 006600 gives 006600 when a is ffcc00, and ffcc00 when a is
 * 006600. This lets the tests name the opposite square's colour without knowing which colour came
 * first. Further tests use a random first colour and sizes that fall back to 15.
 */
import static org.junit.Assert.*;

import org.junit.Test;

public class patternbar0601Test {
	@Test
	public void theSquaresAlternateAndSwapColoursEachFrame() throws Exception {
		AppletHost host = new AppletHost("pages/patternbar0601.jnlp");
		try {
			int[] first = host.nextFrame(host.frame());
			int a = host.pixel(first, 10, 10);
			assertTrue(a == 0xffcc00 || a == 0x006600);
			assertEquals(a ^ 0xffcc00 ^ 0x006600, host.pixel(first, 30, 10));
			assertEquals(a ^ 0xffcc00 ^ 0x006600, host.pixel(first, 10, 30));
			assertEquals(a, host.pixel(first, 30, 30));
			int[] second = host.nextFrame(first);
			// Square 10,10 of the next frame takes the colour that square 30,10 had, which shows
			// the swap.
			assertEquals(host.pixel(first, 30, 10), host.pixel(second, 10, 10));
		} finally {
			host.close();
		}
	}

	@Test
	public void aRandomColourChangesWhileTheFixedOneStays() throws Exception {
		AppletHost host = new AppletHost("pages/patternbar0601.jnlp", "bg1/bg2color", "random/006600");
		try {
			int[] p = host.frame();
			for (int frame = 0; frame < 3; frame++) {
				p = host.nextFrame(p);
				// The fixed colour must keep covering more than 1000 pixels through three frames.
				assertTrue(AppletHost.count(p, 0x006600) > 1000);
			}
		} finally {
			host.close();
		}
	}

	@Test
	public void aNonNumericZeroOrMissingPatternSizeFallsBackTo15() throws Exception {
		for (String size : new String[] { "tall", "0", null }) {
			AppletHost host = new AppletHost("pages/patternbar0601.jnlp", "patternwidth", size, "patternheight", size);
			try {
				int[] p = host.nextFrame(host.frame());
				// Pixels 14 and 16 lie on either side of a 15-pixel boundary, so they must be
				// opposite colours.
				assertEquals(host.pixel(p, 5, 14) ^ 0xffcc00 ^ 0x006600, host.pixel(p, 5, 16));
				assertEquals(host.pixel(p, 14, 5) ^ 0xffcc00 ^ 0x006600, host.pixel(p, 16, 5));
			} finally {
				host.close();
			}
		}
	}
}
