import java.applet.Applet;
import java.awt.Image;
import java.awt.image.MemoryImageSource;
import java.awt.image.PixelGrabber;

class ThreedRound{

	Applet parent ;

	ThreedRound(Applet parentPara){
		parent = parentPara ;
	}

	//wraps the picture round a cylinder seen from the front: angleW bends it across, angleH up and down (radians)
	public Image threedRoundImage( Image src , double angleW , double angleH ){
		int w = parent.getSize().width ;
		int h = parent.getSize().height ;
		int pix[] = new int[w*h] ;
		PixelGrabber grab = new PixelGrabber( src , 0,0,w,h,pix,0,w );
		try{
			grab.grabPixels();
		}catch( InterruptedException e ){}

		int sx[] = new int[w] ;
		for( int x=0; x<w; x++ ){
			sx[x] = round( x , w , angleW );
		}
		int out[] = new int[w*h] ;
		for( int y=0; y<h; y++ ){
			int sy = round( y , h , angleH );
			for( int x=0; x<w; x++ ){
				out[y*w+x] = pix[sy*w+sx[x]] ;
			}
		}
		return parent.createImage( new MemoryImageSource( w , h , out , 0 , w ) );
	}

	//the source of place i of n on the cylinder: the middle widened, the edges pressed together
	private int round( int i , int n , double angle ){
		double a = Math.min( Math.abs( angle ) , Math.PI ) / 2 ;
		double s = ( i + 0.5 - n/2.0 ) / ( n/2.0 ) ;
		double u = ( a==0 ) ? i + 0.5 : n/2.0 + n/2.0 * Math.asin( s * Math.sin( a ) ) / a ;
		return Math.min( (int)u , n-1 );
	}
}
