import java.applet.Applet;
import java.applet.AppletContext;
import java.applet.AppletStub;
import java.awt.EventQueue;
import java.awt.Frame;
import java.awt.Graphics;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.net.URL;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import javax.xml.parsers.DocumentBuilderFactory;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/** Hosts an applet as javaws does: a Frame, a stub answering its page's params, init() and start(). */
class AppletHost implements AppletStub {
	final Applet applet;
	final int width, height;
	private final Map<String, String> params = new HashMap<String, String>();
	private final Frame frame = new Frame();
	private final URL base;

	/** page: the applet's .jnlp, e.g. "pages/jpscalendar0601.jnlp"; then name/value pairs that replace its params (null value = absent). */
	AppletHost(String page, String... changes) throws Exception {
		File file = new File(page);
		// The page's folder is both the document base and the code base, so files the applet names
		// relatively resolve beside the .jnlp.
		base = file.getAbsoluteFile().getParentFile().toURI().toURL();
		Element desc = (Element) DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(file)
				.getElementsByTagName("applet-desc").item(0);
		width = Integer.parseInt(desc.getAttribute("width"));
		height = Integer.parseInt(desc.getAttribute("height"));
		NodeList list = desc.getElementsByTagName("param");
		for (int i = 0; i < list.getLength(); i++) {
			Element p = (Element) list.item(i);
			params.put(p.getAttribute("name"), p.getAttribute("value"));
		}
		// Changes come in name/value pairs, and an odd count throws. A null value is stored as it
		// is, so getParameter answers null for that name.
		for (int i = 0; i < changes.length; i += 2) {
			params.put(changes[i], changes[i + 1]);
		}
		// The class is loaded by name from the test classpath and must have a no-argument
		// constructor.
		applet = (Applet) Class.forName(desc.getAttribute("main-class")).getDeclaredConstructor().newInstance();
		// The stub is set before init, so the params can be read from init on.
		applet.setStub(this);
		frame.setUndecorated(true);
		frame.setLayout(null);
		frame.add(applet);
		applet.setBounds(0, 0, width, height);
		frame.setSize(width, height);
		// The frame is shown before init, so the applet is displayable while init and start run.
		frame.setVisible(true);
		applet.init();
		applet.start();
	}

	/** What paint draws now, as 0xRRGGBB per pixel, row by row. Painted on the event thread, like the host's repaints. */
	int[] frame() throws Exception {
		final BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
		EventQueue.invokeAndWait(new Runnable() {
			public void run() {
				Graphics g = image.getGraphics();
				applet.paint(g);
				g.dispose();
			}
		});
		int[] pixels = image.getRGB(0, 0, width, height, null, 0, width);
		for (int i = 0; i < pixels.length; i++) {
			// getRGB returns ARGB with alpha 0xff; masking it off leaves plain 0xRRGGBB values to
			// compare with.
			pixels[i] &= 0xffffff;
		}
		return pixels;
	}

	/** The next picture the applet's own thread draws: painted twice alike and unlike last. */
	int[] nextFrame(int[] last) throws Exception {
		int[] previous = frame();
		long end = System.currentTimeMillis() + 20000;
		while (System.currentTimeMillis() < end) {
			Thread.sleep(5);
			int[] now = frame();
			// Two equal samples in a row mean the drawing has settled. Requiring a difference from
			// last keeps a still picture from counting twice. The search gives up after 20 s.
			if (Arrays.equals(now, previous) && !Arrays.equals(now, last)) {
				return now;
			}
			previous = now;
		}
		throw new AssertionError("no new frame");
	}

	int pixel(int[] picture, int x, int y) {
		// Pixels are stored row by row: at width 10, (3, 2) is index 23.
		return picture[y * width + x];
	}

	static int count(int[] picture, int rgb) {
		int n = 0;
		for (int p : picture) {
			if (p == rgb) n++;
		}
		return n;
	}

	static boolean oneOf(int rgb, int... colours) {
		for (int c : colours) {
			if (c == rgb) return true;
		}
		return false;
	}

	/** How many pixels changed from one picture to the next; none of them may be in one of the still colours. */
	static int changed(int[] first, int[] second, int... still) {
		int n = 0;
		for (int i = 0; i < first.length; i++) {
			if (first[i] != second[i]) {
				n++;
				if (oneOf(first[i], still) || oneOf(second[i], still)) throw new AssertionError("a still colour changed at " + i);
			}
		}
		return n;
	}

	/** What the applet prints on the console while it is started from its page with these changes. */
	static String console(String page, String... changes) throws Exception {
		PrintStream out = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		System.setOut(new PrintStream(printed, true, "UTF-8"));
		try {
			// close runs stop and destroy before System.out is put back.
			new AppletHost(page, changes).close();
		} finally {
			// This is restored in finally, so a page that fails does not leave System.out
			// captured.
			System.setOut(out);
		}
		return printed.toString("UTF-8");
	}

	void close() {
		applet.stop();
		applet.destroy();
		frame.dispose();
	}

	public boolean isActive() { return true; }
	public URL getDocumentBase() { return base; }
	public URL getCodeBase() { return base; }
	public String getParameter(String name) { return params.get(name); }
	public AppletContext getAppletContext() { return null; }
	public void appletResize(int width, int height) {}
}
