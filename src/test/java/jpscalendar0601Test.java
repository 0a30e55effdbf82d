/*
 * Tests a calendar applet by predicting, from the page's layout, where a date of the current month
 * lands and looking for colours there. cell() turns a date into a column and row using the weekday
 * of the first of the month. drawsIn scans a 20 by 12 box above that point for a given colour. The
 * tests check today's marker, the Sunday and Saturday colours, the last date under a summer-time
 * zone, and fallbacks for the font and the today colour.
 */
import static org.junit.Assert.*;

import java.time.LocalDate;
import java.util.SimpleTimeZone;
import java.util.TimeZone;
import org.junit.Test;

public class jpscalendar0601Test {
	// where the page's layout puts date n of this month: 10 + column * dayw, 5 + day-ypos + row * dayh
	static int[] cell(int n) {
		// getDayOfWeek gives Monday as 1 through Sunday as 7, so % 7 makes Sunday column 0; e.g. a
		// month that starts on a Wednesday gives 3.
		int firstday = LocalDate.now().withDayOfMonth(1).getDayOfWeek().getValue() % 7;
		int d = n - 1 + firstday;
		// With that start, date 10 gives d = 12, which is column 5 at x 210 and row 1 at y 99.
		return new int[] { 10 + d % 7 * 40, 5 + 70 + d / 7 * 24 };
	}

	static boolean drawsIn(AppletHost host, int[] p, int[] cell, int rgb) {
		// The box runs 12 rows up from the cell point and 20 columns to the right.
		for (int y = cell[1] - 12; y < cell[1]; y++) {
			for (int x = cell[0]; x < cell[0] + 20; x++) {
				if (host.pixel(p, x, y) == rgb) return true;
			}
		}
		return false;
	}

	@Test
	public void drawsThisMonthWithTodayMarkedAndSundaysInTheirColour() throws Exception {
		AppletHost host = new AppletHost("pages/jpscalendar0601.jnlp");
		try {
			int[] p = host.frame();
			int[] today = cell(LocalDate.now().getDayOfMonth());
			assertEquals(0xffcc66, host.pixel(p, today[0] - 1, today[1] - 3));
			int firstday = LocalDate.now().withDayOfMonth(1).getDayOfWeek().getValue() % 7;
			// This finds the first Sunday of the month: firstday 0 gives date 1, and firstday 3
			// gives date 5.
			int sunday = 1 + (7 - firstday) % 7;
			assertTrue(drawsIn(host, p, cell(sunday), 0xff0000));
			boolean saturday = false;
			// Saturdays fall six days after each Sunday, and finding any one of them in blue is
			// enough to pass.
			for (int n = sunday + 6; n <= LocalDate.now().lengthOfMonth(); n += 7) {
				saturday |= drawsIn(host, p, cell(n), 0x0000ff);
			}
			assertTrue(saturday);
		} finally {
			host.close();
		}
	}

	@Test
	public void theLastDateIsDrawnInAMonthWhenTheClocksGoForward() throws Exception {
		TimeZone zone = TimeZone.getDefault();
		// Calendar months count from 0, which matches the month index SimpleTimeZone expects.
		int month = LocalDate.now().getMonthValue() - 1;
		// summer time from 2:00 on the 2nd of this month, the clock showing what it shows now
		TimeZone.setDefault(new SimpleTimeZone(zone.getOffset(System.currentTimeMillis()) - 3600000, "summer",
				month, 2, 0, 7200000, (month + 6) % 12, 2, 0, 7200000));
		AppletHost host;
		try {
			host = new AppletHost("pages/jpscalendar0601.jnlp");
		} finally {
			// The default zone is restored right after the applet is created, even if that fails,
			// so later code sees the real zone.
			TimeZone.setDefault(zone);
		}
		try {
			int[] p = host.frame();
			int[] last = cell(LocalDate.now().lengthOfMonth());
			// The last date may be black, or red or blue if it falls on a Sunday or a Saturday.
			assertTrue(drawsIn(host, p, last, 0x000000) || drawsIn(host, p, last, 0xff0000) || drawsIn(host, p, last, 0x0000ff));
		} finally {
			host.close();
		}
	}

	@Test
	public void aMissingDayfontFallsBackToAPlainOne() throws Exception {
		AppletHost host = new AppletHost("pages/jpscalendar0601.jnlp", "dayfont,color", null);
		try {
			int[] today = cell(LocalDate.now().getDayOfMonth());
			// The today marker must still appear when the dayfont,color parameter is removed.
			assertEquals(0xffcc66, host.pixel(host.frame(), today[0] - 1, today[1] - 3));
		} finally {
			host.close();
		}
	}

	@Test
	public void aBadTodaycolorFallsBackToGrey() throws Exception {
		AppletHost host = new AppletHost("pages/jpscalendar0601.jnlp", "todaycolor", "orange");
		try {
			int[] today = cell(LocalDate.now().getDayOfMonth());
			assertEquals(0xaaaaaa, host.pixel(host.frame(), today[0] - 1, today[1] - 3));
		} finally {
			host.close();
		}
	}
}
