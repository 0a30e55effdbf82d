/*
 * Tests an applet that draws its message as a grid of raised dots. inDots scans the whole picture
 * and asserts that every pixel of a given colour sits strictly inside a cell of the dot grid, off
 * the cell's first and last row and column. The tests apply it to the letter, edge, shadow and
 * frame colours at dot size 4. They apply it again at size 5 when the size parameter is not a
 * number.
 */
import static org.junit.Assert.*;

import org.junit.Test;

public class dotfont0601Test {
	// every pixel of the colour lies inside a raised dot of the grid: not on its lit or shaded edge
	static void inDots(AppletHost host, int[] picture, int rgb, int dotsize) {
		for (int y = 0; y < host.height; y++) {
			for (int x = 0; x < host.width; x++) {
				if (host.pixel(picture, x, y) == rgb) {
					// With dotsize 4, the only allowed positions are x % 4 equal to 1 or 2,
					// because 0 and 3 are the dot's edges.
					assertTrue(x % dotsize != 0 && x % dotsize != dotsize - 1);
					assertTrue(y % dotsize != 0 && y % dotsize != dotsize - 1);
				}
			}
		}
	}

	@Test
	public void theMessageShowsAsDotsWithItsDotFramesAndShadow() throws Exception {
		AppletHost host = new AppletHost("pages/dotfont0601.jnlp");
		try {
			int[] p = host.frame();
			for (int rgb : new int[] { 0xff6600, 0xffcc99, 0x993300, 0x333333, 0xaaaaaa }) {
				assertTrue(AppletHost.count(p, rgb) > 20);
				inDots(host, p, rgb, 4);
			}
			assertTrue(AppletHost.count(p, 0xff6600) > 800);
			// Pixel 1,1 shows the white background.
			assertEquals(0xffffff, host.pixel(p, 1, 1));
		} finally {
			host.close();
		}
	}

	@Test
	public void aFailureWhileTheImageIsMadeIsReported() throws Exception {
		assertTrue(AppletHost.console("pages/dotfont0601.jnlp", "message", null).contains("イメージが作成できませんでした"));
	}

	@Test
	public void aDotsizeThatIsNoNumberFallsBackTo5() throws Exception {
		AppletHost host = new AppletHost("pages/dotfont0601.jnlp", "dotsize,back[dot,bgcolor]", "big,dot");
		try {
			int[] p = host.frame();
			assertTrue(AppletHost.count(p, 0xff6600) > 800);
			inDots(host, p, 0xff6600, 5);
		} finally {
			host.close();
		}
	}
}
