/*
 * Tests a rainbow lettering applet by capturing frames and splitting pixels into the fixed STILL
 * colours and the rest, which are taken as letter colours. One test checks for several letter
 * colours, for change between consecutive frames and for each still colour. Another counts changes
 * against elapsed time, and the last checks the background fallback.
 */
import static org.junit.Assert.*;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;
import org.junit.Test;

public class activerainbow0601Test {
	// the colours of the page's background, shadow and frame
	static final int[] STILL = { 0x000033, 0x404040, 0xffffff, 0x888888, 0xff0000 };

	@Test
	public void theRainbowRunsThroughTheLettersInsideTheirFrames() throws Exception {
		AppletHost host = new AppletHost("pages/activerainbow0601.jnlp");
		try {
			int[] first = host.nextFrame(host.frame());
			int[] second = host.nextFrame(first);
			Set<Integer> letters = new HashSet<Integer>();
			for (int p : first) {
				if (!AppletHost.oneOf(p, STILL)) letters.add(p);
			}
			// At least five distinct non-still colours in one frame shows a rainbow rather than a
			// single letter colour.
			assertTrue(letters.size() >= 5);
			assertTrue(AppletHost.changed(first, second, STILL) > 500);
			for (int rgb : STILL) {
				assertTrue(AppletHost.count(first, rgb) > 50);
			}
		} finally {
			host.close();
		}
	}

	@Test
	public void withoutAThreadParameterTheColoursRunOnEvery50ms() throws Exception {
		AppletHost host = new AppletHost("pages/activerainbow0601.jnlp", "thread", null);
		try {
			int[] last = host.frame();
			int changes = 0;
			long start = System.currentTimeMillis();
			for (int look = 0; look < 40; look++) {
				// Looking every 5 ms is far quicker than the 50 ms period, so each change of
				// colours is seen.
				Thread.sleep(5);
				int[] now = host.frame();
				if (!Arrays.equals(now, last)) changes++;
				last = now;
			}
			assertTrue(changes > 0);
			// At most one change per full 50 ms elapsed, plus one for a change already due at the
			// start; e.g. 230 ms allows 5.
			assertTrue(changes <= (System.currentTimeMillis() - start) / 50 + 1);
		} finally {
			host.close();
		}
	}

	@Test
	public void aBackgroundThatIsNoColourFallsBackToWhite() throws Exception {
		AppletHost host = new AppletHost("pages/activerainbow0601.jnlp", "bg,shadowcolor(color/x/y),pos(x/y)", "navy,404040/4/4,0/0");
		try {
			// Pixel 2,2 is expected to show the background colour.
			assertEquals(0xffffff, host.pixel(host.nextFrame(host.frame()), 2, 2));
		} finally {
			host.close();
		}
	}
}
