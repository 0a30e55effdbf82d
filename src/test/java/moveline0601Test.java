/*
 * Tests an applet that draws moving parallel lines. A default frame must contain only green lines
 * on black and differ from the next capture, and with the colours and pitch removed the lines are
 * black on white. One test stops the applet and reads its private LINE1_XPoint by reflection
 * before and after one captured frame to measure the step.
 */
import static org.junit.Assert.*;

import java.lang.reflect.Field;
import java.util.Arrays;
import org.junit.Test;

public class moveline0601Test {
	@Test
	public void theParallelLinesMoveFromFrameToFrame() throws Exception {
		AppletHost host = new AppletHost("pages/moveline0601.jnlp");
		try {
			int[] first = host.frame();
			int[] second = host.frame();
			assertTrue(AppletHost.count(first, 0x00ff00) > 0);
			// The two colour counts adding up to the whole frame leave room for no third colour.
			assertEquals(first.length, AppletHost.count(first, 0x00ff00) + AppletHost.count(first, 0x000000));
			assertFalse(Arrays.equals(first, second));
		} finally {
			host.close();
		}
	}

	@Test
	public void withoutColoursTheLinesAreBlackOnWhiteAndWithoutAPitchTheyMoveBy2() throws Exception {
		AppletHost host = new AppletHost("pages/moveline0601.jnlp", "bg,linecolor", null, "movepitch", null);
		try {
			// one paint moves the start point across by the pitch: the applet's own thread is stopped to count it
			host.applet.stop();
			// The pause gives any paint in progress time to end before the start point is read.
			Thread.sleep(200);
			Field start = moveline0601.class.getDeclaredField("LINE1_XPoint");
			start.setAccessible(true);
			int x = start.getInt(host.applet);
			int[] p = host.frame();
			// Only the paint made for this capture moves the start point, so the change equals the
			// pitch; either direction is accepted.
			assertEquals(2, Math.abs(start.getInt(host.applet) - x));
			assertTrue(AppletHost.count(p, 0xffffff) > p.length / 2);
			assertTrue(AppletHost.count(p, 0x000000) > 0);
		} finally {
			host.close();
		}
	}

	@Test
	public void aBadBackgroundFallsBackToWhite() throws Exception {
		AppletHost host = new AppletHost("pages/moveline0601.jnlp", "bg,linecolor", "black,00ff00");
		try {
			int[] p = host.frame();
			// More than half the frame in white shows the black background value was not used.
			assertTrue(AppletHost.count(p, 0xffffff) > p.length / 2);
		} finally {
			host.close();
		}
	}
}
