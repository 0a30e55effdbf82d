/*
 * Makes each pixel whose RGB equals the constructor's colour transparent by clearing its alpha
 * byte, leaving others unchanged.
 */
import java.awt.image.RGBImageFilter;

class ToumeiIroSetFilter extends RGBImageFilter{

	int toumeiColor ;

	//toumeiColor -> transparent
	ToumeiIroSetFilter( int tr , int tg , int tb ){
		toumeiColor = (tr<<16) | (tg<<8) | tb ;
		canFilterIndexColorModel = true ;
	}

	public int filterRGB( int x , int y , int rgb ){
		if( (rgb & 0xffffff) == toumeiColor ) return rgb & 0xffffff ;
		return rgb ;
	}
}
