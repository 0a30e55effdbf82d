import static org.junit.Assert.*;

import org.junit.Test;

public class movegradationfont0601Test {
	// the colours of the page's background, shadow and frame
	static final int[] STILL = { 0xffffcc, 0x808080, 0xffff99, 0x996600, 0x000000 };

	@Test
	public void theGradationMovesInsideTheLettersWhileFramesAndShadowStay() throws Exception {
		AppletHost host = new AppletHost("001_part/movegradationfont0601.jnlp");
		try {
			int[] first = host.nextFrame(host.frame());
			int[] second = host.nextFrame(first);
			assertTrue(AppletHost.changed(first, second, STILL) > 1000);
			assertEquals(0xffffcc, host.pixel(first, 2, 2));
			for (int rgb : STILL) {
				assertTrue(AppletHost.count(first, rgb) > 50);
			}
		} finally {
			host.close();
		}
	}

	@Test
	public void aBackgroundThatIsNoColourFallsBackToWhite() throws Exception {
		AppletHost host = new AppletHost("001_part/movegradationfont0601.jnlp", "bg,shadowcolor(color/x/y),pos(x/y)", "cream,808080/3/3,0/0");
		try {
			int[] p = host.nextFrame(host.frame());
			assertEquals(0xffffff, host.pixel(p, 2, 2));
			assertTrue(AppletHost.count(p, 0x808080) > 50);
		} finally {
			host.close();
		}
	}
}
