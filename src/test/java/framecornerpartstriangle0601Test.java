/*
 * Tests an applet that draws a frame round a triangle in a corner, checking single pixels on the
 * frame lines, just inside them and in both halves of the picture. The second test compares whole
 * frames from the default page and from one with an unknown position.
 */
import static org.junit.Assert.*;

import java.util.Arrays;
import org.junit.Test;

public class framecornerpartstriangle0601Test {
	@Test
	public void upperLeftFramesTheLowerRightTriangle() throws Exception {
		AppletHost host = new AppletHost("pages/framecornerpartstriangle0601.jnlp");
		try {
			int[] p = host.frame();
			assertEquals(0x0000ff, host.pixel(p, 50, 99));
			// Rows 96 to 99 are in the frame colour and row 95 is white, so the bottom edge is
			// four pixels thick.
			assertEquals(0x0000ff, host.pixel(p, 50, 96));
			assertEquals(0xffffff, host.pixel(p, 50, 95));
			assertEquals(0x0000ff, host.pixel(p, 99, 50));
			assertEquals(0x0000ff, host.pixel(p, 50, 49));
			assertEquals(0xffffff, host.pixel(p, 10, 10));
			assertEquals(0xffffff, host.pixel(p, 90, 90));
		} finally {
			host.close();
		}
	}

	@Test
	public void anUnknownPositionKeepsTheUpperLeftCorner() throws Exception {
		AppletHost upl = new AppletHost("pages/framecornerpartstriangle0601.jnlp");
		AppletHost unknown = new AppletHost("pages/framecornerpartstriangle0601.jnlp", "position", "middle");
		try {
			// Identical pixel arrays show that the unknown position draws exactly like the
			// default.
			assertTrue(Arrays.equals(upl.frame(), unknown.frame()));
		} finally {
			upl.close();
			unknown.close();
		}
	}
}
