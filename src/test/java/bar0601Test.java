/*
 * Checks a checkered bar applet by reading single pixels of one frame: neighbouring squares
 * alternate between red and blue. The second test repeats the check with the pattern size set to
 * text, to zero or removed, and expects 15-pixel squares each time.
 */
import static org.junit.Assert.*;

import org.junit.Test;

public class bar0601Test {
	@Test
	public void theTwoColoursAlternateSquareBySquare() throws Exception {
		AppletHost host = new AppletHost("pages/bar0601.jnlp");
		try {
			int[] p = host.frame();
			assertEquals(0xff0000, host.pixel(p, 10, 10));
			assertEquals(0x0000ff, host.pixel(p, 30, 10));
			assertEquals(0x0000ff, host.pixel(p, 10, 30));
			assertEquals(0xff0000, host.pixel(p, 30, 30));
		} finally {
			host.close();
		}
	}

	@Test
	public void aNonNumericZeroOrMissingPatternSizeFallsBackTo15() throws Exception {
		for (String size : new String[] { "wide", "0", null }) {
			AppletHost host = new AppletHost("pages/bar0601.jnlp", "patternwidth", size, "patternheight", size);
			try {
				int[] p = host.frame();
				assertEquals(0xff0000, host.pixel(p, 14, 5));
				// Columns 14 and 16 lie on either side of the 15-pixel boundary, and column 31
				// falls in the third square, which is red again.
				assertEquals(0x0000ff, host.pixel(p, 16, 5));
				assertEquals(0xff0000, host.pixel(p, 31, 5));
				assertEquals(0x0000ff, host.pixel(p, 5, 16));
			} finally {
				host.close();
			}
		}
	}
}
