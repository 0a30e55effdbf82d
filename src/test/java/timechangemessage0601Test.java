/*
 * Tests an applet that chooses its message by weekday group and time of day. key() builds the name
 * of the nth time-slot parameter for a day group. letters() runs the page, checks for the white
 * background and counts pixels in the letter colour. The tests expect more than 1500 such pixels
 * when the wide message WWWW is the one shown.
 */
import static org.junit.Assert.*;

import java.time.DayOfWeek;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;

public class timechangemessage0601Test {
	static String key(String days, int n) {
		return "message,time-" + days + "(beginhour:beginminute/endhour:endminute)" + n;
	}

	static int letters(String... changes) throws Exception {
		AppletHost host = new AppletHost("pages/timechangemessage0601.jnlp", changes);
		try {
			int[] p = host.frame();
			assertEquals(0xffffff, p[0]);
			return AppletHost.count(p, 0x006633);
		} finally {
			host.close();
		}
	}

	@Test
	public void showsTheMessageOfThisDayAndHour() throws Exception {
		LocalDateTime now = LocalDateTime.now();
		// Today maps to the day group whose slots will hold the wide message.
		String today = now.getDayOfWeek() == DayOfWeek.SATURDAY ? "sat" : now.getDayOfWeek() == DayOfWeek.SUNDAY ? "sun" : "mon-fri";
		int h = now.getHour();
		// this hour of today a wide message, every other time a narrow one
		List<String> changes = new ArrayList<String>();
		for (String days : new String[] { "mon-fri", "sat", "sun" }) {
			if (days.equals(today)) {
				changes.add(key(days, 1)); changes.add("i,0:00/" + h + ":00");
				// The wide message covers only the current hour, and the slots before and after it
				// hold i.
				changes.add(key(days, 2)); changes.add("WWWW," + h + ":00/" + (h + 1) + ":00");
				changes.add(key(days, 3)); changes.add("i," + (h + 1) + ":00/24:00");
			} else {
				// The other day groups show i all day, with slots 2 and 3 given null.
				changes.add(key(days, 1)); changes.add("i,0:00/24:00");
				changes.add(key(days, 2)); changes.add(null);
				changes.add(key(days, 3)); changes.add(null);
			}
		}
		assertTrue(letters(changes.toArray(new String[0])) > 1500);
	}

	@Test
	public void aFrameWithTooFewItemsStillShowsTheMessage() throws Exception {
		assertTrue(letters("frame(leftup3dcolor-rightdown3dcolor-size,outframecolor-size)1", "ccffcc-336633,000000-1") > 1500);
	}

	@Test
	public void anHourThatIsNoNumberFallsBackToZero() throws Exception {
		// There are eight entries: a name and value for each of three day groups, plus a name and
		// a null value for the second weekday slot.
		String[] changes = new String[8];
		int i = 0;
		for (String days : new String[] { "mon-fri", "sat", "sun" }) {
			changes[i++] = key(days, 1);
			// If midnight is read as 0, the slot spans the whole day, so WWWW shows at any hour.
			changes[i++] = "WWWW,midnight:00/24:00";
		}
		changes[i++] = key("mon-fri", 2);
		changes[i++] = null;
		assertTrue(letters(changes) > 1500);
	}
}
