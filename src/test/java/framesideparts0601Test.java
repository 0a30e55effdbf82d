/*
 * Tests a side frame applet: by default every pixel is the frame colour, and without the
 * framecolor parameter a pixel of the side is black.
 */
import static org.junit.Assert.*;

import org.junit.Test;

public class framesideparts0601Test {
	@Test
	public void theSideIsFilledWithTheFrameColour() throws Exception {
		AppletHost host = new AppletHost("pages/framesideparts0601.jnlp");
		try {
			for (int rgb : host.frame()) {
				assertEquals(0x0000ff, rgb);
			}
		} finally {
			host.close();
		}
	}

	@Test
	public void withoutAFramecolorTheSideIsBlack() throws Exception {
		AppletHost host = new AppletHost("pages/framesideparts0601.jnlp", "framecolor", null);
		try {
			assertEquals(0x000000, host.pixel(host.frame(), 150, 5));
		} finally {
			host.close();
		}
	}
}
