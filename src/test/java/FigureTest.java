/*
 * Checks Figure on small black-and-white pictures, reading the output back as rows of letters to
 * see where each edge was pulled in.
 */
import static org.junit.Assert.*;

import java.awt.Image;
import java.util.Arrays;
import org.junit.Test;

public class FigureTest {
	static String[] figure(String[] rows, String top, String bottom, String right, String left, int... sizes) throws Exception {
		Image picture = Pictures.picture(rows);
		return Pictures.rows(new Figure(Pictures.applet).figureImage(picture, top, bottom, right, left,
				sizes[0], sizes[1], sizes[2], sizes[3]));
	}

	static String[] black(int w, int h) {
		String[] rows = new String[h];
		char[] row = new char[w];
		Arrays.fill(row, '#');
		Arrays.fill(rows, new String(row));
		return rows;
	}

	// first and last black row of a column
	static int top(String[] rows, int x) {
		int y = 0;
		while (rows[y].charAt(x) != '#') y++;
		return y;
	}

	static int bottom(String[] rows, int x) {
		int y = rows.length - 1;
		while (rows[y].charAt(x) != '#') y--;
		return y;
	}

	@Test
	public void sizesZeroLeaveThePictureAsItIs() throws Exception {
		// With every size zero each line returns 0, so the scale is w/w and h/h and each pixel
		// maps onto itself.
		String[] letter = { "........", ".##..#..", ".#.#.#..", ".#..##..", "........" };
		assertArrayEquals(letter, figure(letter, "sin", "centerstraight", "straight", "sin", 0, 0, 0, 0));
	}

	@Test
	public void eachLinePullsTheEdgeInAlongItsOwnCurve() throws Exception {
		// Sin on 21 columns at x=5: u=5/20=0.25, 6*sin(pi/4)≈4.24, rounded to 4; centerstraight
		// there gives 1-|0.5-1|=0.5, so 3.
		String[] sin = figure(black(21, 15), "sin", "sin", "sin", "sin", 6, 0, 0, 0);
		assertEquals(0, top(sin, 0));
		assertEquals(4, top(sin, 5));
		assertEquals(6, top(sin, 10));
		assertEquals(0, top(sin, 20));
		String[] center = figure(black(21, 15), "centerstraight", "sin", "sin", "sin", 6, 0, 0, 0);
		assertEquals(0, top(center, 0));
		assertEquals(3, top(center, 5));
		assertEquals(6, top(center, 10));
		assertEquals(3, top(center, 15));
		String[] straight = figure(black(21, 15), "straight", "sin", "sin", "sin", 6, 0, 0, 0);
		assertEquals(0, top(straight, 0));
		assertEquals(3, top(straight, 10));
		assertEquals(6, top(straight, 20));
	}

	@Test
	public void topAndBottomSqueezeColumnsRightAndLeftSqueezeRows() throws Exception {
		// A straight bottom of 4 gives column 0 nothing and column 20 all 4, so its last black row
		// is 14-4=10.
		String[] p = figure(black(21, 15), "sin", "straight", "sin", "sin", 0, 4, 0, 0);
		assertEquals(14, bottom(p, 0));
		assertEquals(10, bottom(p, 20));
		assertEquals(p[7], black(21, 1)[0]);
		p = figure(black(21, 15), "sin", "sin", "centerstraight", "sin", 0, 0, 4, 4);
		assertEquals("....#############....", p[7]);
		assertEquals(black(21, 1)[0], p[0]);
		assertEquals(0, top(p, 10));
		assertEquals(14, bottom(p, 10));
	}

	@Test
	public void theSqueezedPictureKeepsItsStripesInBlackAndWhite() throws Exception {
		String[] stripes = { "##..##..##..", "##..##..##..", "##..##..##..", "##..##..##..", "##..##..##..", "##..##..##.." };
		// Row 5 has u=1, so 4 columns go white and columns 0..7 sample (x+0.5)*12/8: x=1 gives
		// source 2 (white), x=3 gives source 5 (black).
		String[] p = figure(stripes, "sin", "sin", "straight", "straight", 0, 0, 4, 0);
		assertEquals(stripes[0], p[0]);
		assertEquals("#..#.##.....", p[5]);
	}
}
