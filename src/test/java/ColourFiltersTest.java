/*
 * Checks the colour filters one pixel row at a time: the row becomes a memory image, runs through
 * the filter by FilteredImageSource, is grabbed back as ARGB values and compared.
 */
import static org.junit.Assert.*;

import java.awt.Image;
import java.awt.Toolkit;
import java.awt.image.FilteredImageSource;
import java.awt.image.ImageFilter;
import java.awt.image.MemoryImageSource;
import java.awt.image.PixelGrabber;
import org.junit.Test;

public class ColourFiltersTest {
	/**
	 * Opaque ARGB values with alpha byte ff, so they equal grabbed opaque pixels exactly.
	 */
	static final int WHITE = 0xffffffff, BLACK = 0xff000000, RED = 0xffff0000, BLUE = 0xff0000ff;

	// a row of pixels through the filter as the applets use it: FilteredImageSource, then grabbed
	static int[] filter(ImageFilter filter, int... pixels) throws Exception {
		Toolkit toolkit = Toolkit.getDefaultToolkit();
		Image source = toolkit.createImage(new MemoryImageSource(pixels.length, 1, pixels, 0, pixels.length));
		Image filtered = toolkit.createImage(new FilteredImageSource(source.getSource(), filter));
		int[] result = new int[pixels.length];
		// grabPixels returns false when the grab fails or is aborted; asserting it keeps a test
		// from comparing an unfilled array.
		assertTrue(new PixelGrabber(filtered, 0, 0, pixels.length, 1, result, 0, pixels.length).grabPixels());
		return result;
	}

	@Test
	public void oneColourIsSwappedAndTheOthersKept() throws Exception {
		assertArrayEquals(new int[] { BLUE, BLACK, RED },
				filter(new ColorChangeFilter(255, 255, 255, 0, 0, 255), WHITE, BLACK, RED));
	}

	@Test
	public void theSecondPairOnlyAppliesWhereTheFirstDidNotMatch() throws Exception {
		// 015 on a black background: white -> black and black -> grey in one pass
		assertArrayEquals(new int[] { BLACK, 0xff646464, RED },
				filter(new TwoColorChangeFilter(255, 255, 255, 0, 0, 0, 0, 0, 0, 100, 100, 100), WHITE, BLACK, RED));
	}

	@Test
	public void theTransparentColourGetsAlphaZero() throws Exception {
		int[] p = filter(new ToumeiIroSetFilter(255, 255, 255), WHITE, BLACK);
		// An unsigned shift down to the alpha byte: only transparency is required of the matched
		// colour, not its RGB.
		assertEquals(0, p[0] >>> 24);
		assertEquals(BLACK, p[1]);
		p = filter(new ColorChangeToumeiIroSetFilter(0, 0, 0, 255, 0, 0, 255, 255, 255), BLACK, WHITE, BLUE);
		assertEquals(RED, p[0]);
		assertEquals(0, p[1] >>> 24);
		assertEquals(BLUE, p[2]);
	}

	@Test
	public void allColorChangeFlattensEveryOtherColour() throws Exception {
		// Expected here: white turns transparent, while black, red and an arbitrary colour all
		// come out blue.
		int[] p = filter(new AllColorChangeToumeiIroSetFilter(0, 0, 255, 255, 255, 255), WHITE, BLACK, RED, 0xff123456);
		assertEquals(0, p[0] >>> 24);
		assertEquals(BLUE, p[1]);
		assertEquals(BLUE, p[2]);
		assertEquals(BLUE, p[3]);
	}
}
