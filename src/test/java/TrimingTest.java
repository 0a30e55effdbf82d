/*
 * Checks Triming's pens and hollowing on small black-on-white pictures read back as rows.
 */
import static org.junit.Assert.*;

import java.awt.Image;
import org.junit.Test;

public class TrimingTest {
	/**
	 * One '*' offset by (1-1)/2=0 and 1/2=0 stamps each black pixel onto itself only.
	 */
	static final String[] NO_PEN = { "*" };

	static String[] triming(Image src, int trimW, int trimH, int boldW, int boldH, String type, int typeW, int typeH, String[] pen) throws Exception {
		return Pictures.rows(new Triming(Pictures.applet).trimingImage(src, trimW, trimH, boldW, boldH, type, typeW, typeH, pen));
	}

	static final String[] DOT = {
			".........",
			".........",
			".........",
			".........",
			"....#....",
			".........",
			".........",
			".........",
			"........." };

	/**
	 * The 5x5 shape is stamped around the dot at (4,4) with offsets (5-1)/2=2 and 5/2=2, so it
	 * fills rows and columns 2..6.
	 */
	static String[] shape(String type) throws Exception {
		return triming(Pictures.picture(DOT), 0, 0, 1, 1, type, 5, 5, NO_PEN);
	}

	@Test
	public void theNeutralValuesChangeNothing() throws Exception {
		String[] letter = { "......", ".##.#.", ".#..#.", "......" };
		assertArrayEquals(letter, triming(Pictures.picture(letter), 0, 0, 1, 1, "", 1, 1, NO_PEN));
		// Sizes 0 are raised to 1, and a 1x1 round pen has u=0, v=0.5, so its single cell is ink.
		assertArrayEquals(letter, triming(Pictures.picture(letter), 0, 0, 0, 0, "round", 1, 1, NO_PEN));
	}

	@Test
	public void theBoxPenWidensAStrokeByWidthLessOneAndHeightLessOne() throws Exception {
		// The 2-row box reaches from one row above each black pixel (2/2=1) to its own row, so
		// rows 1..2 ink rows 0..2.
		String[] stroke = { ".......", "...#...", "...#...", ".......", "......." };
		assertArrayEquals(new String[] { "..###..", "..###..", "..###..", ".......", "......." },
				triming(Pictures.picture(stroke), 0, 0, 3, 2, "", 1, 1, NO_PEN));
	}

	@Test
	public void eachShapeStampsItsOwnOutline() throws Exception {
		String[] round = shape("round"), hishigata = shape("hishigata");
		assertEquals("..###..", round[2].substring(1, 8));
		assertEquals(".#####.", round[4].substring(1, 8));
		assertEquals("...#...", hishigata[2].substring(1, 8));
		assertEquals(".#####.", hishigata[4].substring(1, 8));
		assertEquals("..###..", hishigata[5].substring(1, 8));
		// the half ellipses: flat side at the bottom / at the top
		assertEquals(".#####.", shape("upround")[6].substring(1, 8));
		assertEquals("..###..", shape("upround")[2].substring(1, 8));
		assertEquals(".#####.", shape("downround")[2].substring(1, 8));
		assertEquals("..###..", shape("downround")[6].substring(1, 8));
		assertEquals("...#...", shape("uptriangle")[2].substring(1, 8));
		assertEquals(".#####.", shape("uptriangle")[6].substring(1, 8));
		assertEquals(".#####.", shape("downtriangle")[2].substring(1, 8));
		assertEquals("...#...", shape("downtriangle")[6].substring(1, 8));
		// For runaname n=4-y, and w>=h makes a cell ink where n==x, so y=4-x: a rising stroke.
		assertArrayEquals(new String[] { ".........", ".........", "......#..", ".....#...", "....#....", "...#.....", "..#......",
				".........", "........." }, shape("runaname"));
		assertArrayEquals(new String[] { ".........", ".........", "..#......", "...#.....", "....#....", ".....#...", "......#..",
				".........", "........." }, shape("rdnaname"));
		// An unknown type falls back to the single '*' pen.
		assertArrayEquals(DOT, shape("star"));
	}

	@Test
	public void aFreepenIsStampedAroundItsCentre() throws Exception {
		// Longest row 3 and 3 rows give offsets -1 and -1; only '*' stamps, so '-' and the empty
		// row add nothing.
		assertArrayEquals(new String[] { ".........", ".........", ".........", "...#.#...", ".........", "....#....", ".........",
				".........", "........." }, triming(Pictures.picture(DOT), 0, 0, 1, 1, "", 1, 1, new String[] { "*-*", "", "-*" }));
	}

	@Test
	public void hollowingKeepsOnlyTheRim() throws Exception {
		String[] block = { "........", ".######.", ".######.", ".######.", ".######.", ".######.", "........" };
		// With trimW and trimH 1 a pixel stays only if a neighbour across, up or down is white,
		// which clears the block's inside.
		assertArrayEquals(new String[] { "........", ".######.", ".#....#.", ".#....#.", ".#....#.", ".######.", "........" },
				triming(Pictures.picture(block), 1, 1, 1, 1, "", 1, 1, NO_PEN));
		// trimH 0 checks only across, within 2 columns: columns 3 and 4 have black 1 and 2 away on
		// both sides, so they clear.
		assertArrayEquals(new String[] { "........", ".##..##.", ".##..##.", ".##..##.", ".##..##.", ".##..##.", "........" },
				triming(Pictures.picture(block), 2, 0, 1, 1, "", 1, 1, NO_PEN));
	}
}
