import java.applet.Applet;
import java.awt.Image;
import java.awt.image.MemoryImageSource;
import java.awt.image.PixelGrabber;

class Figure{

	Applet parent ;

	Figure(Applet parentPara){
		parent = parentPara ;
	}

	//pulls each edge of the picture in along its line (sin, centerstraight or straight) by at most its size
	public Image figureImage( Image src , String topType , String bottomType , String rightType , String leftType ,
							int topSize , int bottomSize , int rightSize , int leftSize ){
		int w = parent.getSize().width ;
		int h = parent.getSize().height ;
		int pix[] = new int[w*h] ;
		PixelGrabber grab = new PixelGrabber( src , 0,0,w,h,pix,0,w );
		try{
			grab.grabPixels();
		}catch( InterruptedException e ){}

		//top and bottom run along x and squeeze each column, right and left run along y and squeeze each row
		int t[] = new int[w] , b[] = new int[w] ;
		for( int x=0; x<w; x++ ){
			t[x] = line( topType , topSize , x , w );
			b[x] = line( bottomType , bottomSize , x , w );
		}
		int l[] = new int[h] , r[] = new int[h] ;
		for( int y=0; y<h; y++ ){
			l[y] = line( leftType , leftSize , y , h );
			r[y] = line( rightType , rightSize , y , h );
		}

		int out[] = new int[w*h] ;
		for( int y=0; y<h; y++ ){
			for( int x=0; x<w; x++ ){
				if( x>=l[y] && x<w-r[y] && y>=t[x] && y<h-b[x] ){
					int sx = (int)( ( x - l[y] + 0.5 ) * w / ( w - l[y] - r[y] ) );
					int sy = (int)( ( y - t[x] + 0.5 ) * h / ( h - t[x] - b[x] ) );
					out[y*w+x] = pix[sy*w+sx] ;
				}else{
					out[y*w+x] = 0xffffffff ;
				}
			}
		}
		return parent.createImage( new MemoryImageSource( w , h , out , 0 , w ) );
	}

	//how far the edge is pulled in at step i of n along it
	private int line( String type , int size , int i , int n ){
		double u = ( n>1 ) ? (double)i / ( n-1 ) : 0 ;
		double d ;
		if( type.equalsIgnoreCase("centerstraight") ){
			d = 1 - Math.abs( 2*u - 1 );
		}else if( type.equalsIgnoreCase("straight") ){
			d = u ;
		}else{
			d = Math.sin( Math.PI * u );
		}
		return (int)Math.round( size * d );
	}
}
