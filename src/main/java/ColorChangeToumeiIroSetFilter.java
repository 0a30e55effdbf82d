/*
 * Swaps color for newColor keeping alpha, makes toumeiColor pixels fully transparent, and passes
 * all others unchanged.
 */
import java.awt.image.RGBImageFilter;

class ColorChangeToumeiIroSetFilter extends RGBImageFilter{

	int color , newColor ;
	int toumeiColor ;

	//color -> newColor , toumeiColor -> transparent
	ColorChangeToumeiIroSetFilter( int r , int g , int b , int nr , int ng , int nb , int tr , int tg , int tb ){
		color = (r<<16) | (g<<8) | b ;
		newColor = (nr<<16) | (ng<<8) | nb ;
		toumeiColor = (tr<<16) | (tg<<8) | tb ;
		canFilterIndexColorModel = true ;
	}

	public int filterRGB( int x , int y , int rgb ){
		// Checked first, so if color equals toumeiColor the pixel is recoloured, not made
		// transparent.
		if( (rgb & 0xffffff) == color ) return (rgb & 0xff000000) | newColor ;
		if( (rgb & 0xffffff) == toumeiColor ) return rgb & 0xffffff ;
		return rgb ;
	}
}
