import java.applet.Applet;
import java.awt.Image;
import java.awt.image.MemoryImageSource;
import java.awt.image.PixelGrabber;

class Triming{

	Applet parent ;

	Triming(Applet parentPara){
		parent = parentPara ;
	}

	//thickens the black letters with the box pen, the shaped pen and the free pen in turn, then hollows them
	public Image trimingImage( Image src , int trimW , int trimH , int boldW , int boldH ,
								String boldType , int typeW , int typeH , String[] freepen ){
		int w = parent.getSize().width ;
		int h = parent.getSize().height ;
		int pix[] = new int[w*h] ;
		PixelGrabber grab = new PixelGrabber( src , 0,0,w,h,pix,0,w );
		try{
			grab.grabPixels();
		}catch( InterruptedException e ){}

		boolean ink[] = new boolean[w*h] ;
		for( int i=0; i<w*h; i++ ){
			ink[i] = ( pix[i] & 0xffffff ) == 0 ;
		}

		ink = stamp( ink , w , h , boxPen( Math.max( boldW , 1 ) , Math.max( boldH , 1 ) ) );
		ink = stamp( ink , w , h , shapePen( boldType , Math.max( typeW , 1 ) , Math.max( typeH , 1 ) ) );
		ink = stamp( ink , w , h , freepen );
		if( trimW>0 || trimH>0 ){
			ink = hollow( ink , w , h , trimW , trimH );
		}

		for( int i=0; i<w*h; i++ ){
			pix[i] = ink[i] ? 0xff000000 : 0xffffffff ;
		}
		return parent.createImage( new MemoryImageSource( w , h , pix , 0 , w ) );
	}

	//a filled w x h box, written as rows with '*' for ink like freepen
	private String[] boxPen( int w , int h ){
		String row = "" ;
		for( int x=0; x<w; x++ ){
			row = row + "*" ;
		}
		String pen[] = new String[h] ;
		for( int y=0; y<h; y++ ){
			pen[y] = row ;
		}
		return pen ;
	}

	//a pen of the named shape in a w x h box
	private String[] shapePen( String type , int w , int h ){
		String pen[] = new String[h] ;
		for( int y=0; y<h; y++ ){
			StringBuffer row = new StringBuffer();
			for( int x=0; x<w; x++ ){
				double u = ( x + 0.5 ) / w * 2 - 1 ;	//-1 (left) .. 1 (right)
				double v = ( y + 0.5 ) / h ;			//0 (top) .. 1 (bottom)
				int n = ( type.equalsIgnoreCase("runaname") ) ? h-1-y : y ;	//row counted from the line's start
				boolean in ;
				if( type.equalsIgnoreCase("round") ){
					in = u*u + (2*v-1)*(2*v-1) <= 1 ;
				}else if( type.equalsIgnoreCase("upround") ){
					in = u*u + (1-v)*(1-v) <= 1 ;
				}else if( type.equalsIgnoreCase("downround") ){
					in = u*u + v*v <= 1 ;
				}else if( type.equalsIgnoreCase("hishigata") ){
					in = Math.abs( u ) + Math.abs( 2*v-1 ) <= 1 ;
				}else if( type.equalsIgnoreCase("uptriangle") ){
					in = Math.abs( u ) <= v ;
				}else if( type.equalsIgnoreCase("downtriangle") ){
					in = Math.abs( u ) <= 1-v ;
				}else if( type.equalsIgnoreCase("runaname") || type.equalsIgnoreCase("rdnaname") ){
					//"/" from the lower left, "\" from the upper left: one pixel per step of the longer side
					if( w>=h ){
						in = n == Math.round( (double)x * (h-1) / Math.max( w-1 , 1 ) );
					}else{
						in = x == Math.round( (double)n * (w-1) / ( h-1 ) );
					}
				}else{
					return new String[]{ "*" } ;	//no shape
				}
				row.append( in ? '*' : ' ' );
			}
			pen[y] = row.toString();
		}
		return pen ;
	}

	//stamps the pen at every black pixel, its '*' at (column - (longest row-1)/2 , row - rows/2)
	private boolean[] stamp( boolean ink[] , int w , int h , String[] pen ){
		int longest = 0 ;
		for( int r=0; r<pen.length; r++ ){
			longest = Math.max( longest , pen[r].length() );
		}
		boolean out[] = new boolean[w*h] ;
		for( int y=0; y<h; y++ ){
			for( int x=0; x<w; x++ ){
				if( !ink[y*w+x] ) continue ;
				for( int r=0; r<pen.length; r++ ){
					for( int c=0; c<pen[r].length(); c++ ){
						int px = x + c - (longest-1)/2 ;
						int py = y + r - pen.length/2 ;
						if( pen[r].charAt(c)=='*' && px>=0 && px<w && py>=0 && py<h ){
							out[py*w+px] = true ;
						}
					}
				}
			}
		}
		return out ;
	}

	//keeps a black pixel only where white lies within trimW across or within trimH up or down
	private boolean[] hollow( boolean ink[] , int w , int h , int trimW , int trimH ){
		boolean out[] = new boolean[w*h] ;
		for( int y=0; y<h; y++ ){
			for( int x=0; x<w; x++ ){
				for( int d=1; ink[y*w+x] && d<=Math.max( trimW , trimH ); d++ ){
					if( d<=trimW && ( white( ink , w , h , x-d , y ) || white( ink , w , h , x+d , y ) ) ){
						out[y*w+x] = true ;
					}
					if( d<=trimH && ( white( ink , w , h , x , y-d ) || white( ink , w , h , x , y+d ) ) ){
						out[y*w+x] = true ;
					}
				}
			}
		}
		return out ;
	}

	private boolean white( boolean ink[] , int w , int h , int x , int y ){
		return x<0 || x>=w || y<0 || y>=h || !ink[y*w+x] ;
	}
}
