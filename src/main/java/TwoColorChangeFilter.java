/*
 * Replaces two exact RGB colours with their own new colours, keeping alpha; other pixels pass
 * unchanged.
 */
import java.awt.image.RGBImageFilter;

class TwoColorChangeFilter extends RGBImageFilter{

	int color1 , newColor1 ;
	int color2 , newColor2 ;

	//color1 -> newColor1 , otherwise color2 -> newColor2 (judged on the original pixel)
	TwoColorChangeFilter( int r1 , int g1 , int b1 , int nr1 , int ng1 , int nb1 ,
						int r2 , int g2 , int b2 , int nr2 , int ng2 , int nb2 ){
		color1 = (r1<<16) | (g1<<8) | b1 ;
		newColor1 = (nr1<<16) | (ng1<<8) | nb1 ;
		color2 = (r2<<16) | (g2<<8) | b2 ;
		newColor2 = (nr2<<16) | (ng2<<8) | nb2 ;
		// Pixel position is ignored, so palette entries can be filtered.
		canFilterIndexColorModel = true ;
	}

	public int filterRGB( int x , int y , int rgb ){
		if( (rgb & 0xffffff) == color1 ) return (rgb & 0xff000000) | newColor1 ;
		// If color1 equals color2, this branch is never reached and newColor1 wins.
		if( (rgb & 0xffffff) == color2 ) return (rgb & 0xff000000) | newColor2 ;
		return rgb ;
	}
}
