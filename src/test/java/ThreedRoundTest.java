/*
 * Checks ThreedRound by comparing letter pictures of crossing lines before and after the bend.
 */
import static org.junit.Assert.*;

import java.awt.Image;
import org.junit.Test;

public class ThreedRoundTest {
	static final String[] MARKS = {
			"..........#..........",
			"..........#....#.....",
			"..........#....#.....",
			"#####################",
			"..........#....#.....",
			"..........#....#.....",
			"..........#.........." };

	static String[] round(String[] rows, int degreesW, int degreesH) throws Exception {
		Image picture = Pictures.picture(rows);
		return Pictures.rows(new ThreedRound(Pictures.applet).threedRoundImage(picture, Math.toRadians(degreesW), Math.toRadians(degreesH)));
	}

	@Test
	public void anglesZeroChangeNothing() throws Exception {
		// Angle zero takes the branch returning i+0.5, truncated back to i.
		assertArrayEquals(MARKS, round(MARKS, 0, 0));
	}

	static String[] transpose(String[] rows) {
		String[] columns = new String[rows[0].length()];
		for (int x = 0; x < columns.length; x++) {
			StringBuilder column = new StringBuilder();
			for (String row : rows) column.append(row.charAt(x));
			columns[x] = column.toString();
		}
		return columns;
	}

	@Test
	public void theAcrossAngleWidensTheMiddleAndLeavesTheRows() throws Exception {
		// At 180 degrees on 21 columns a=pi/2: column 11 maps to
		// 10.5+10.5*asin(1/10.5)/(pi/2)≈11.14 and column 12 to ≈11.78, both source 11.
		String[] p = round(MARKS, 120, 0);
		assertEquals(MARKS[3], p[3]);
		// the centre column stays, the mark right of it shows further out
		assertEquals(MARKS[0], p[0]);
		assertEquals("..........#.....#....", p[1]);
		assertEquals(p[1], p[5]);
		// bent half round, a column by the middle shows two wide
		assertEquals("...........##........", round(new String[] { "...........#........." }, 180, 0)[0]);
	}

	@Test
	public void theUpDownAngleDoesTheSameToTheRowsAndLeavesTheColumns() throws Exception {
		// round uses the same formula for rows with h and angleH, so bending the transposed
		// picture up and down must match transposing the across-bent one.
		assertArrayEquals(transpose(round(MARKS, 120, 0)), round(transpose(MARKS), 0, 120));
	}
}
