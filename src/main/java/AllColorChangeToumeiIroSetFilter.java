/*
 * Recolours every pixel to newColor keeping its alpha, except pixels whose RGB equals toumeiColor,
 * which become fully transparent.
 */
import java.awt.image.RGBImageFilter;

class AllColorChangeToumeiIroSetFilter extends RGBImageFilter{

	int newColor ;
	int toumeiColor ;

	//toumeiColor -> transparent , every other color -> newColor
	AllColorChangeToumeiIroSetFilter( int nr , int ng , int nb , int tr , int tg , int tb ){
		newColor = (nr<<16) | (ng<<8) | nb ;
		toumeiColor = (tr<<16) | (tg<<8) | tb ;
		canFilterIndexColorModel = true ;
	}

	public int filterRGB( int x , int y , int rgb ){
		// Clearing the alpha byte makes the match transparent.
		if( (rgb & 0xffffff) == toumeiColor ) return rgb & 0xffffff ;
		return (rgb & 0xff000000) | newColor ;
	}
}
