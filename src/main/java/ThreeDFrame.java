import java.applet.Applet;
import java.awt.Color;
import java.awt.Image;
import java.awt.image.MemoryImageSource;
import java.awt.image.PixelGrabber;

class ThreeDFrame{

	Applet parent ;

	ThreeDFrame(Applet parentPara){
		parent = parentPara ;
	}

	public Image makeFrame( Image src , Color bg , Color bgMarker , Color glyphMarker , Color shadow , int shadowX , int shadowY ,
							Color outframeColor[] , int outframeSize[] , Color leftup3dColor[] , Color rightdown3dColor[] , int size3d[] ){
		return makeFrame( src , bg , bgMarker , glyphMarker , shadow , shadowX , shadowY , 0 , 0 ,
						outframeColor , outframeSize , leftup3dColor , rightdown3dColor , size3d );
	}

	//draws on bg: the shadow of the letters with all their frames, the frames from the outermost in
	//(frame 1 innermost: its 3-D band next to the letters, left-up and right-down colours, the outer frame colour round it),
	//then the letters (the glyphMarker pixels of src) in glyphMarker; all of it shifted by txtX , txtY
	public Image makeFrame( Image src , Color bg , Color bgMarker , Color glyphMarker , Color shadow , int shadowX , int shadowY ,
							int txtX , int txtY , Color outframeColor[] , int outframeSize[] ,
							Color leftup3dColor[] , Color rightdown3dColor[] , int size3d[] ){
		int w = parent.getSize().width ;
		int h = parent.getSize().height ;
		int pix[] = new int[w*h] ;
		PixelGrabber grab = new PixelGrabber( src , 0,0,w,h,pix,0,w );
		try{
			grab.grabPixels();
		}catch( InterruptedException e ){}

		int total = 0 ;
		for( int i=0; i<outframeColor.length; i++ ){
			total += outframeSize[i] + size3d[i] ;
		}

		//the offsets to the pixels round a pixel, ring by ring (square distance), up-left first in each ring
		int n = ( 2*total+1 ) * ( 2*total+1 ) ;
		int ox[] = new int[n] , oy[] = new int[n] , od[] = new int[n] ;
		n = 0 ;
		for( int d=0; d<=total; d++ ){
			for( int s=-2*d; s<=2*d; s++ ){
				for( int x=Math.max( -d , s-d ); x<=Math.min( d , s+d ); x++ ){
					if( Math.max( Math.abs( x ) , Math.abs( s-x ) )==d ){
						ox[n] = x ;
						oy[n] = s-x ;
						od[n] = d ;
						n++ ;
					}
				}
			}
		}

		//distance of each pixel to the nearest letter pixel, and whether it lies left/up of it
		int glyph = glyphMarker.getRGB() & 0xffffff ;
		int dist[] = new int[w*h] ;
		boolean leftup[] = new boolean[w*h] ;
		for( int y=0; y<h; y++ ){
			for( int x=0; x<w; x++ ){
				dist[y*w+x] = total+1 ;
				for( int k=0; k<n; k++ ){
					int gx = x + ox[k] , gy = y + oy[k] ;
					if( gx>=0 && gx<w && gy>=0 && gy<h && ( pix[gy*w+gx] & 0xffffff )==glyph ){
						dist[y*w+x] = od[k] ;
						leftup[y*w+x] = ox[k] + oy[k] >= 0 ;
						break ;
					}
				}
			}
		}

		int out[] = new int[w*h] ;
		for( int i=0; i<w*h; i++ ){
			out[i] = bg.getRGB() ;
		}
		if( shadowX!=0 || shadowY!=0 ){
			for( int i=0; i<w*h; i++ ){
				if( dist[i]<=total ) put( out , w , h , i%w + shadowX + txtX , i/w + shadowY + txtY , shadow );
			}
		}
		for( int f=outframeColor.length-1; f>=0; f-- ){
			int r = 0 ;
			for( int k=0; k<=f; k++ ){
				r += outframeSize[k] + size3d[k] ;
			}
			for( int i=0; i<w*h; i++ ){
				if( dist[i]<=r-outframeSize[f] ){
					put( out , w , h , i%w + txtX , i/w + txtY , leftup[i] ? leftup3dColor[f] : rightdown3dColor[f] );
				}else if( dist[i]<=r ){
					put( out , w , h , i%w + txtX , i/w + txtY , outframeColor[f] );
				}
			}
		}
		for( int i=0; i<w*h; i++ ){
			if( dist[i]==0 ) put( out , w , h , i%w + txtX , i/w + txtY , glyphMarker );
		}
		return parent.createImage( new MemoryImageSource( w , h , out , 0 , w ) );
	}

	private void put( int out[] , int w , int h , int x , int y , Color c ){
		if( x>=0 && x<w && y>=0 && y<h ) out[y*w+x] = c.getRGB() ;
	}
}
