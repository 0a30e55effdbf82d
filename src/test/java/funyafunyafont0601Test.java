/*
 * Tests an applet that draws soft, wobbly letters with frames and a shadow. picture() builds one
 * host with the given parameter changes, captures a frame and closes the host in a finally block,
 * so each call is a fresh run. Two default runs are compared to show that the drawing varies from
 * run to run.
 */
import static org.junit.Assert.*;

import java.util.Arrays;
import org.junit.Test;

public class funyafunyafont0601Test {
	static int[] picture(String... changes) throws Exception {
		AppletHost host = new AppletHost("pages/funyafunyafont0601.jnlp", changes);
		try {
			return host.frame();
		} finally {
			host.close();
		}
	}

	@Test
	public void theLettersAreDrawnSoftAndWobblyInTheirColourWithFramesAndShadow() throws Exception {
		int[] first = picture(), second = picture();
		for (int rgb : new int[] { 0x3366cc, 0xccddff, 0x334466, 0x000066, 0xbbbbbb }) {
			assertTrue(AppletHost.count(first, rgb) > 20);
		}
		// More than 2000 pixels in the letter colour confirms that the letters themselves are
		// drawn, not just their frames.
		assertTrue(AppletHost.count(first, 0x3366cc) > 2000);
		assertEquals(0xeeffff, first[0]);
		// the circles round the strokes are of random size: no two pictures alike
		assertFalse(Arrays.equals(first, second));
	}

	@Test
	public void aFailureWhileTheImageIsMadeIsReported() throws Exception {
		assertTrue(AppletHost.console("pages/funyafunyafont0601.jnlp", "message", null).contains("イメージが作成できませんでした"));
	}

	@Test
	public void aBackgroundThatIsNoColourFallsBackToWhite() throws Exception {
		// The first pixel is the top-left corner, which is expected to show the background.
		assertEquals(0xffffff, picture("bg,shadowcolor(color/x/y),pos(x/y)", "ice,bbbbbb/3/3,0/0")[0]);
	}
}
