import static org.junit.Assert.*;

import java.util.Arrays;
import org.junit.Test;

public class moveline0601Test {
	@Test
	public void theParallelLinesMoveFromFrameToFrame() throws Exception {
		AppletHost host = new AppletHost("013_part/moveline0601.jnlp");
		try {
			int[] first = host.frame();
			int[] second = host.frame();
			assertTrue(AppletHost.count(first, 0x00ff00) > 0);
			assertEquals(first.length, AppletHost.count(first, 0x00ff00) + AppletHost.count(first, 0x000000));
			assertFalse(Arrays.equals(first, second));
		} finally {
			host.close();
		}
	}

	@Test
	public void aBadBackgroundFallsBackToWhite() throws Exception {
		AppletHost host = new AppletHost("013_part/moveline0601.jnlp", "bg,linecolor", "black,00ff00");
		try {
			int[] p = host.frame();
			assertTrue(AppletHost.count(p, 0xffffff) > p.length / 2);
		} finally {
			host.close();
		}
	}
}
