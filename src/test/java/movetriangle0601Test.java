/*
 * Tests a moving triangle applet: the default frame contains only a yellow triangle on dark blue
 * and differs from the next capture. With the colour parameter removed the triangle is black on
 * white, and a line colour that is not hex falls back to black.
 */
import static org.junit.Assert.*;

import java.util.Arrays;
import org.junit.Test;

public class movetriangle0601Test {
	@Test
	public void theTriangleMovesFromFrameToFrame() throws Exception {
		AppletHost host = new AppletHost("pages/movetriangle0601.jnlp");
		try {
			int[] first = host.frame();
			int[] second = host.frame();
			assertTrue(AppletHost.count(first, 0xffff00) > 0);
			// The two counts summing to the frame length leave no third colour in the picture.
			assertEquals(first.length, AppletHost.count(first, 0xffff00) + AppletHost.count(first, 0x000033));
			assertFalse(Arrays.equals(first, second));
		} finally {
			host.close();
		}
	}

	@Test
	public void withoutColoursTheTriangleIsBlackOnWhite() throws Exception {
		AppletHost host = new AppletHost("pages/movetriangle0601.jnlp", "bg,linecolor", null);
		try {
			int[] p = host.frame();
			assertTrue(AppletHost.count(p, 0xffffff) > p.length / 2);
			assertTrue(AppletHost.count(p, 0x000000) > 0);
		} finally {
			host.close();
		}
	}

	@Test
	public void aBadLinecolorFallsBackToBlack() throws Exception {
		AppletHost host = new AppletHost("pages/movetriangle0601.jnlp", "bg,linecolor", "000033,gold");
		try {
			assertTrue(AppletHost.count(host.frame(), 0x000000) > 0);
		} finally {
			host.close();
		}
	}
}
