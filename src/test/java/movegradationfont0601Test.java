/*
 * Tests an applet that moves a colour gradation inside framed letters while the background, shadow
 * and frames stay still; frames are compared only at pixels outside STILL. One test builds a
 * diagonal gradation image directly through GradationImage, grabs it with PixelGrabber and checks
 * the green at two corners. Other tests cover a missing message and a background that is not a
 * colour.
 */
import static org.junit.Assert.*;

import java.awt.Image;
import java.awt.image.PixelGrabber;
import org.junit.Test;

public class movegradationfont0601Test {
	// the colours of the page's background, shadow and frame
	static final int[] STILL = { 0xffffcc, 0x808080, 0xffff99, 0x996600, 0x000000 };

	@Test
	public void theGradationMovesInsideTheLettersWhileFramesAndShadowStay() throws Exception {
		AppletHost host = new AppletHost("pages/movegradationfont0601.jnlp");
		try {
			int[] first = host.nextFrame(host.frame());
			int[] second = host.nextFrame(first);
			// More than 1000 changed non-still pixels between consecutive frames shows that the
			// gradation moves.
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
	public void theDiagonalGradationSpansTheWholeShade() throws Exception {
		AppletHost host = new AppletHost("pages/movegradationfont0601.jnlp");
		try {
			// green follows y across the shade: turned 45 degrees, it runs from the upper right to the lower left corner
			Image image = new GradationImage(host.applet).makeGradation("naname", "x", 0, 128, 255, "y", 0, 128, 255, "c", 0, 0, 0);
			int[] p = new int[255 * 255];
			// grabPixels fills p row by row with a scan width of 255, so index i is x = i % 255, y
			// = i / 255.
			new PixelGrabber(image, 0, 0, 255, 255, p, 0, 255).grabPixels();
			// p[254] is the top-right pixel and p[254 * 255] is the bottom-left; bits 8 to 15 of
			// each pixel hold green.
			assertTrue(((p[254] >> 8) & 0xff) < 20);
			assertTrue(((p[254 * 255] >> 8) & 0xff) > 235);
		} finally {
			host.close();
		}
	}

	@Test
	public void aFailureWhileTheImagesAreMadeIsReported() throws Exception {
		assertTrue(AppletHost.console("pages/movegradationfont0601.jnlp", "message", null).contains("イメージが作成できませんでした"));
	}

	@Test
	public void aBackgroundThatIsNoColourFallsBackToWhite() throws Exception {
		AppletHost host = new AppletHost("pages/movegradationfont0601.jnlp", "bg,shadowcolor(color/x/y),pos(x/y)", "cream,808080/3/3,0/0");
		try {
			int[] p = host.nextFrame(host.frame());
			assertEquals(0xffffff, host.pixel(p, 2, 2));
			// The shadow colour still shows even though the background fell back.
			assertTrue(AppletHost.count(p, 0x808080) > 50);
		} finally {
			host.close();
		}
	}
}
