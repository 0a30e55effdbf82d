/*
 * Swaps one exact RGB colour for another, keeping alpha; other pixels pass unchanged.
 */
import java.awt.image.RGBImageFilter;

class ColorChangeFilter extends RGBImageFilter{

	int color , newColor ;

	//color -> newColor
	ColorChangeFilter( int r , int g , int b , int nr , int ng , int nb ){
		color = (r<<16) | (g<<8) | b ;
		newColor = (nr<<16) | (ng<<8) | nb ;
		// Pixel position is ignored, so palette entries suffice.
		canFilterIndexColorModel = true ;
	}

	public int filterRGB( int x , int y , int rgb ){
		if( (rgb & 0xffffff) == color ) return (rgb & 0xff000000) | newColor ;
		return rgb ;
	}
}
