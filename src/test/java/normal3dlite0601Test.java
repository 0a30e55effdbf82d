/*
 * Tests an applet that draws letters with a 3D extrusion and frames. centre() averages the x and y
 * positions of pixels in the given colours. extrusionFromLetters compares the extrusion's centre
 * with the letters' centre to get the direction of the extrusion, and returns it together with the
 * first pixel as the background. BG names the parameter that sets the background, the extrusion
 * colours, direction and size, and the position.
 */
import static org.junit.Assert.*;

import org.junit.Test;

public class normal3dlite0601Test {
	static final String BG = "bg,3dframe(leftupcolor/rightdowncolor/type[RU,RD,LU,LD]/size),pos(x/y)";

	// the mean place of the pixels in the given colours: { x, y, how many }
	static double[] centre(AppletHost host, int[] picture, int... colours) {
		double x = 0, y = 0, n = 0;
		for (int i = 0; i < picture.length; i++) {
			for (int c : colours) {
				if (picture[i] == c) {
					x += i % host.width;
					y += i / host.width;
					n++;
				}
			}
		}
		// With no matching pixel, x / n is NaN, which is why the callers check the count first.
		return new double[] { x / n, y / n, n };
	}

	static double[] extrusionFromLetters(String... changes) throws Exception {
		AppletHost host = new AppletHost("pages/normal3dlite0601.jnlp", changes);
		try {
			int[] p = host.frame();
			double[] letters = centre(host, p, 0xffcc00);
			double[] extrusion = centre(host, p, 0x99ccff, 0x336699);
			assertTrue(letters[2] > 1000);
			assertTrue(extrusion[2] > 300);
			// The offset is extrusion minus letters, so positive x and y mean right and down; p[0]
			// carries the top-left colour back to the test.
			return new double[] { extrusion[0] - letters[0], extrusion[1] - letters[1], p[0] };
		} finally {
			host.close();
		}
	}

	@Test
	public void theFramedLettersAreExtrudedRightDown() throws Exception {
		double[] d = extrusionFromLetters();
		// An offset between 1 and 15 pixels in each direction means the extrusion goes to the
		// lower right.
		assertTrue(d[0] > 1 && d[0] < 15);
		assertTrue(d[1] > 1 && d[1] < 15);
		assertEquals(0xffffff, (int) d[2]);
	}

	@Test
	public void onBlackTheLettersAreExtrudedTowardsTheirTypeWhereverPosPutsThem() throws Exception {
		// one frame of sizes 0: the branch that extrudes the letters themselves, black with its own recolouring
		double[] d = extrusionFromLetters(BG, "000000,99ccff/336699/LU/6,30/5",
				"frame(leftup3dcolor-rightdown3dcolor-size,outframecolor-size)1", "ffffee-888866-0,000000-0");
		// Type LU puts the extrusion centre up and to the left, so both offsets are negative.
		assertTrue(d[0] < -1 && d[0] > -15);
		assertTrue(d[1] < -1 && d[1] > -15);
		assertEquals(0x000000, (int) d[2]);
	}

	@Test
	public void oneFrameOf3dSize0StillDrawsItsOuterFrame() throws Exception {
		AppletHost host = new AppletHost("pages/normal3dlite0601.jnlp", "frame(leftup3dcolor-rightdown3dcolor-size,outframecolor-size)1", "ffffee-888866-0,ff0000-2");
		try {
			assertTrue(AppletHost.count(host.frame(), 0xff0000) > 300);
		} finally {
			host.close();
		}
	}

	@Test
	public void aFontColourThatIsNoHexFallsBackToBlack() throws Exception {
		AppletHost host = new AppletHost("pages/normal3dlite0601.jnlp", "font,triming(w/h),resize(+w/+h),color", "SansSerif/BOLD/48,0/0,0/0,gold");
		try {
			int[] p = host.frame();
			// No pixel may remain in the page's letter colour 0xffcc00.
			assertEquals(0, AppletHost.count(p, 0xffcc00));
			assertTrue(AppletHost.count(p, 0x000000) > 1000);
		} finally {
			host.close();
		}
	}
}
