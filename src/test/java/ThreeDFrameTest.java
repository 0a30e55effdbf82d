/*
 * Checks ThreeDFrame on a single black dot at (6,6) in a 13x13 picture, with grey background, cyan
 * shadow and colours given as Pictures letters.
 */
import static org.junit.Assert.*;

import java.awt.Color;
import java.awt.Image;
import org.junit.Test;

public class ThreeDFrameTest {
	static final String[] DOT = new String[13];
	static {
		for (int y = 0; y < 13; y++) DOT[y] = y == 6 ? "......#......" : ".............";
	}

	static Color c(char letter) {
		return new Color(Pictures.COLOURS[Pictures.LETTERS.indexOf(letter)]);
	}

	static Color[] colours(String letters) {
		Color[] colours = new Color[letters.length()];
		for (int i = 0; i < colours.length; i++) colours[i] = c(letters.charAt(i));
		return colours;
	}

	// the letter on 'k', its marker '#' on '.', the shadow in 'c'
	static String[] frame(int shadowX, int shadowY, String outColours, int[] outSizes, String leftup, String rightdown, int[] sizes3d)
			throws Exception {
		Image picture = Pictures.picture(DOT);
		return Pictures.rows(new ThreeDFrame(Pictures.applet).makeFrame(picture, c('k'), c('.'), c('#'), c('c'), shadowX, shadowY,
				colours(outColours), outSizes, colours(leftup), colours(rightdown), sizes3d));
	}

	@Test
	public void theBandsRunFromTheLetterOutwardsLeftUpAndRightDownApart() throws Exception {
		// frame1: 3-D yellow/blue 1, outer red 1; frame2: 3-D cyan/magenta 1, outer green 1
		String[] p = frame(0, 0, "rg", new int[] { 1, 1 }, "yc", "bm", new int[] { 1, 1 });
		assertEquals("kkkkkkkkkkkkk", p[1]);
		assertEquals("kkgggggggggkk", p[2]);
		assertEquals("kkgcccccccgkk", p[3]);
		// Row 5, x=3: the dot lies 3 right and 1 down, distance 3, ox+oy=4>=0, so left-up cyan;
		// x=9 has ox+oy=-2, right-down magenta; x=7 with sum 0 counts as left-up.
		assertEquals("kkgcryyyrmgkk", p[5]);
		assertEquals("kkgcry#brmgkk", p[6]);
		assertEquals("kkgcrybbrmgkk", p[7]);
		assertEquals("kkgcmmmmmmgkk", p[9]);
		assertEquals("kkgggggggggkk", p[10]);
	}

	@Test
	public void theShadowTakesTheLetterWithItsFramesToTheOffset() throws Exception {
		// Total width 1, so the 3x3 block round the dot goes as shadow to rows 7..9, columns
		// 8..10; the red frame drawn afterwards covers it where they overlap.
		String[] p = frame(3, 2, "r", new int[] { 1 }, "y", "b", new int[] { 0 });
		assertEquals("kkkkkkkkkkkkk", p[4]);
		assertEquals("kkkkkrrrkkkkk", p[5]);
		assertEquals("kkkkkr#rkkkkk", p[6]);
		assertEquals("kkkkkrrrccckk", p[7]);
		assertEquals("kkkkkkkkccckk", p[9]);
		assertEquals("kkkkkkkkkkkkk", p[10]);
	}

	@Test
	public void withoutFramesOrOffsetOnlyTheLetterStandsOnTheBackground() throws Exception {
		// Total 0 leaves only the zero offset, so just the dot's own pixel gets distance 0.
		String[] p = frame(0, 0, "", new int[0], "", "", new int[0]);
		for (int y = 0; y < 13; y++) {
			assertEquals(DOT[y].replace('.', 'k'), p[y]);
		}
	}

	@Test
	public void threeDFrame2ShiftsWhatItDraws() throws Exception {
		Image picture = Pictures.picture(DOT);
		// ThreeDFrame2 inherits makeFrame; txtX 2, txtY -1 move the frame to rows 4..6, columns
		// 7..9, and the shadow by both offsets to columns 10..12.
		String[] p = Pictures.rows(new ThreeDFrame2(Pictures.applet).makeFrame(picture, c('k'), c('.'), c('#'), c('c'), 3, 2, 2, -1,
				colours("r"), new int[] { 1 }, colours("y"), colours("b"), new int[] { 0 }));
		assertEquals("kkkkkkkrrrkkk", p[4]);
		assertEquals("kkkkkkkr#rkkk", p[5]);
		assertEquals("kkkkkkkrrrccc", p[6]);
		assertEquals("kkkkkkkkkkkkk", p[9]);
	}
}
