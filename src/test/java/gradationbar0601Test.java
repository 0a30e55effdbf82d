/*
 * Tests a hue gradation that runs down the bar: two rows are checked for their expected colours,
 * and every row must be the same at its left and right edges. A start point over 100 puts red on
 * the top row.
 */
import static org.junit.Assert.*;

import org.junit.Test;

public class gradationbar0601Test {
	@Test
	public void theHueRunsDownTheBarFromItsStartpoint() throws Exception {
		AppletHost host = new AppletHost("pages/gradationbar0601.jnlp");
		try {
			int[] p = host.frame();
			// startpoint 25 % of 300 rows: red there, cyan half a turn further
			assertEquals(0xff0000, host.pixel(p, 30, 75));
			assertEquals(0x00ffff, host.pixel(p, 30, 225));
			for (int y = 0; y < host.height; y++) {
				// Equal pixels at both ends of every row show that the hue changes only with y.
				assertEquals(host.pixel(p, 0, y), host.pixel(p, host.width - 1, y));
			}
		} finally {
			host.close();
		}
	}

	@Test
	public void aStartpointOver100FallsBackToTheTop() throws Exception {
		AppletHost host = new AppletHost("pages/gradationbar0601.jnlp", "startpoint(%)", "150");
		try {
			assertEquals(0xff0000, host.pixel(host.frame(), 30, 0));
		} finally {
			host.close();
		}
	}
}
