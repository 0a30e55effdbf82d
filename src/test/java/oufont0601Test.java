/*
 * Tests an applet that draws letters over a blurred shadow. PLAIN lists the colours drawn without
 * blending, and blended() counts pixels outside them as made by the blur. picture() runs the page
 * with parameter changes, captures one frame and closes the host. BG names the parameter that sets
 * the background, shadow, blur level and position.
 */
import static org.junit.Assert.*;

import org.junit.Test;

public class oufont0601Test {
	static final String BG = "bg,shadowcolor(color/x/y),bokashilevel,pos(x/y)";
	// the page's background, frame, letter and shadow colours
	static final int[] PLAIN = { 0xffffff, 0x999999, 0x333333, 0xff3366, 0x666666 };

	// pixels blended between the letter and shadow colours by the blur
	static int blended(int[] picture) {
		int n = 0;
		for (int p : picture) {
			if (!AppletHost.oneOf(p, PLAIN)) n++;
		}
		return n;
	}

	static int[] picture(String... changes) throws Exception {
		AppletHost host = new AppletHost("pages/oufont0601.jnlp", changes);
		try {
			return host.frame();
		} finally {
			host.close();
		}
	}

	@Test
	public void theLettersStandInTheirColourOverASoftShadow() throws Exception {
		int[] p = picture();
		assertTrue(AppletHost.count(p, 0xff3366) > 200);
		assertTrue(AppletHost.count(p, 0x333333) > 200);
		// More than 1000 blended pixels shows that the shadow is blurred.
		assertTrue(blended(p) > 1000);
		assertEquals(0xffffff, p[0]);
	}

	@Test
	public void aFailureWhileTheImageIsMadeIsReported() throws Exception {
		assertTrue(AppletHost.console("pages/oufont0601.jnlp", "message", null).contains("イメージが作成できませんでした"));
	}

	@Test
	public void aNegativeBokashilevelFallsBackToNoBlur() throws Exception {
		int[] p = picture(BG, "ffffff,666666/3/3,-2,0/0");
		assertTrue(AppletHost.count(p, 0x666666) > 200);
		// No blur leaves no pixel outside the plain colours.
		assertEquals(0, blended(p));
	}
}
