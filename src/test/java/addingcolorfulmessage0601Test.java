/*
 * Tests an applet that colours the letters of a message one at a time. Successive frames are
 * compared, every changed pixel in a step must share one colour, and the leftmost changed column
 * tracks progress through the letters. When that column jumps back to the left, the cycle has
 * restarted and must use a colour different from the previous step. Other tests cover a missing
 * message and a colour that is not hex.
 */
import static org.junit.Assert.*;

import org.junit.Test;

public class addingcolorfulmessage0601Test {
	// the colours of the page's background, shadow and frame
	static final int[] STILL = { 0xffffff, 0xc0c0c0, 0xccccff, 0x333366, 0x333333 };

	@Test
	public void theLettersTakeTheirColourOneByOneInsideTheirFramesThenStartAgain() throws Exception {
		AppletHost host = new AppletHost("pages/addingcolorfulmessage0601.jnlp");
		try {
			int[] last = host.nextFrame(host.frame());
			int lastLeft = -1, lastColour = -1;
			boolean again = false;
			// At most ten steps are examined, and the loop stops as soon as a restart is seen.
			for (int step = 0; step < 10 && !again; step++) {
				int[] now = host.nextFrame(last);
				// a letter takes one colour and stays inside its frame
				AppletHost.changed(last, now, STILL);
				// left starts at the width so that any changed pixel lowers it; colour -1 marks
				// that no changed pixel has been met yet.
				int left = host.width, colour = -1;
				for (int i = 0; i < now.length; i++) {
					if (now[i] != last[i]) {
						if (colour < 0) colour = now[i];
						assertEquals(colour, now[i]);
						left = Math.min(left, i % host.width);
					}
				}
				// If the leftmost change lies further left than in the previous step, colouring
				// has started over from the first letter.
				if (left < lastLeft) {
					again = true;
					assertNotEquals(lastColour, colour);
				}
				lastLeft = left;
				lastColour = colour;
				last = now;
			}
			assertTrue(again);
		} finally {
			host.close();
		}
	}

	@Test
	public void aFailureWhileTheImagesAreMadeIsReported() throws Exception {
		// Removing the message parameter is expected to make image creation fail and print this
		// text on the console.
		assertTrue(AppletHost.console("pages/addingcolorfulmessage0601.jnlp", "message", null).contains("イメージが作成できませんでした"));
	}

	@Test
	public void aColourThatIsNoHexFallsBackToBlack() throws Exception {
		AppletHost host = new AppletHost("pages/addingcolorfulmessage0601.jnlp", "font,triming(w/h),resize(+w/+h),color",
				"Serif/BOLD/44,0/0,0/0,blue");
		try {
			assertTrue(AppletHost.count(host.frame(), 0x000000) > 100);
		} finally {
			host.close();
		}
	}
}
