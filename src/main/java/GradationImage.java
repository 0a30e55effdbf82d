/*
 * Builds a 255-by-255 colour gradient image for an applet, working out red, green and blue
 * separately, each as a horizontal, vertical or circular ramp through three control values.
 * makeGradation paints the pattern pixel by pixel into an offscreen shade image in four 128-pixel
 * quadrants and grabs those pixels into an int array. It then either copies the shade image into
 * the result or, for the "naname" type, resamples it along diagonal axes. The parent applet
 * creates both images and serves as tracker component and image observer.
 */
import java.applet.Applet;
import java.awt.Color;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.MediaTracker;
import java.awt.image.PixelGrabber;

class GradationImage{

	/**
	 * Set once by the constructor; makeGradation uses it for createImage, the MediaTracker and
	 * drawImage.
	 */
	Applet parent ;

	GradationImage(Applet parentPara){
		parent = parentPara ;
	}

	//4segments image making
	public Image makeGradation( String gradType ,
								String graphType1 , double num11 , double num12 , double num13 ,
								String graphType2 , double num21 , double num22 , double num23 ,
								String graphType3 , double num31 , double num32 , double num33 ){
		// Each numK1, numK2, numK3 triple drives one channel (1 red, 2 green, 3 blue, as passed to
		// Color): the channel goes linearly from numK1 to numK2 over the first half of its path
		// and from numK2 to numK3 over the second. A type other than x, y or C leaves all three
		// weights 0, so that channel comes out 0. Every channel value must stay within 0..255, or
		// the Color constructor throws IllegalArgumentException.
		double a1=0.0 , b1=0.0 , c1=0.0 ; //weights of x, y and circular gradation for graph 1
		double a2=0.0 , b2=0.0 , c2=0.0 ; //weights of x, y and circular gradation for graph 2
		double a3=0.0 , b3=0.0 , c3=0.0 ; //weights of x, y and circular gradation for graph 3
		int colorindex1=255;
		int colorindex2=255;
		int colorindex3=255;

		if( graphType1.equalsIgnoreCase("x") ){
			a1=1;
			b1=0;
			c1=0;
		}
		else if(graphType1.equalsIgnoreCase("y") ){
			a1=0;
			b1=1;
			c1=0;
		}else if(graphType1.equalsIgnoreCase("C") ){
			a1=0;
			b1=0	;
			c1=1;
		}

		if( graphType2.equalsIgnoreCase("x") ){
			a2=1;
			b2=0;
			c2=0;
		}
		else if(graphType2.equalsIgnoreCase("y") ){
			a2=0;
			b2=1;
			c2=0;
		}else if(graphType2.equalsIgnoreCase("C") ){
			a2=0;
			b2=0	;
			c2=1;
		}

		if( graphType3.equalsIgnoreCase("x") ){
			a3=1;
			b3=0;
			c3=0;
		}
		else if(graphType3.equalsIgnoreCase("y") ){
			a3=0;
			b3=1;
			c3=0;
		}else if(graphType3.equalsIgnoreCase("C") ){
			a3=0;
			b3=0	;
			c3=1;
		}

		MediaTracker shadeTracker = new MediaTracker( parent );
		Image gradationImage = parent.createImage(255,255);
		Graphics graphicsBuffer = gradationImage.getGraphics();
		Image shadeImage = parent.createImage(255,255);
		Graphics shadeBuffer = shadeImage.getGraphics();
		shadeTracker.addImage( shadeImage , 2);

		// Filled as packed ARGB ints, row-major with 255 per row, so pixel (x,y) is at y*255+x.
		int imageBuff[] = new int[255*255];

		PixelGrabber shadeGrab = new PixelGrabber( shadeImage , 0,0,255,255,imageBuff,0,255 );

		double powerX , powerY ;
		double SQRT2 ;

		SQRT2 = Math.sqrt(2);

		// Dividing by 127 makes 127 pixel steps span the whole difference, e.g. num11=0 and
		// num12=254 give axisb1=2.
		double axisb1 = (num12 - num11)/127;
		double axisb2 = (num22 - num21)/127;
		double axisb3 = (num32 - num31)/127;
		double axisc1 = (num13 - num12)/127;
		double axisc2 = (num23 - num22)/127;
		double axisc3 = (num33 - num32)/127;
		double baseb1 ;
		double baseb2 ;
		double baseb3 ;

		baseb1 = num11;
		baseb2 = num21;
		baseb3 = num31;


//1st segment plotting
		for( double j=0; j<128.0; j=j+1.0 ){
			for( double i=0; i<128.0; i=i+1.0 ){
				powerX = (i-127.0)*(i-127.0);
				powerY = (j-127.0)*(j-127.0);
				// 32258 is 127*127*2, the squared distance from the inner corner (127,127) to the
				// far corner, so z runs from 0 at the image centre to 1 at the outer corner.
				double z = Math.sqrt(powerX+powerY)/Math.sqrt(32258.0);

				// z*254*axisb1 equals 2z(num12-num11), so the circular value reaches num12 at
				// z=0.5 and, in the next branch, num13 at z=1; multiplying by c zeroes it for x
				// and y channels.
				if( z<0.5){
					colorindex1 = (int)( (num11 + z*254.0*axisb1) * c1 );
					colorindex2 = (int)( (num21 + z*254.0*axisb2) * c2 );
					colorindex3 = (int)( (num31 + z*254.0*axisb3) * c3 );
				}
				else if(z<=1.0){
					colorindex1 = (int)( (num12 + (z-0.5)*254.0*axisc1) * c1 );
					colorindex2 = (int)( (num22 + (z-0.5)*254.0*axisc2) * c2 );
					colorindex3 = (int)( (num32 + (z-0.5)*254.0*axisc3) * c3 );
				}
				// The linear part is zero for a C channel because a and b are then 0; in this
				// top-left quadrant both x and y ramps are in their first half, num11 at index 0
				// to num12 at index 127.
				colorindex1 = colorindex1 + (int)( ( baseb1*(a1+b1) + i*a1*axisb1 + j*b1*axisb1 ));
				colorindex2 = colorindex2 + (int)( ( baseb2*(a2+b2) + i*a2*axisb2 + j*b2*axisb2 ));
				colorindex3 = colorindex3 + (int)( ( baseb3*(a3+b3) + i*a3*axisb3 + j*b3*axisb3 ));

				shadeBuffer.setColor( new Color(colorindex1,colorindex2,colorindex3));
				shadeBuffer.drawLine((int)i,(int)j,(int)i,(int)j);
			}
		}


		// In the bottom-left quadrant an x ramp is still in its first half across columns, while
		// any other type is in its second half down rows 128..255.
		double base1,step1,base2,step2,base3,step3;

		if(graphType1.equalsIgnoreCase("X") ){
			base1 = num11;
			step1 = (num12-num11)/127;
		}else{
			base1 = num12;
			step1 = (num13-num12)/127;
		}
		if(graphType2.equalsIgnoreCase("X") ){
			base2 = num21;
			step2 = (num22-num21)/127;
		}else{
			base2 = num22;
			step2 = (num23-num22)/127;
		}
		if(graphType3.equalsIgnoreCase("X") ){
			base3 = num31;
			step3 = (num32-num31)/127;
		}else{
			base3 = num32;
			step3 = (num33-num32)/127;
		}

//2nd segment plotting
		for( double j=128.0; j<256.0; j=j+1.0 ){
			for( double i=0; i<128.0; i=i+1.0 ){
				powerX = (i-127.0)*(i-127.0);
				powerY = (j-128.0)*(j-128.0);
				double z = Math.sqrt(powerX+powerY)/Math.sqrt(32258.0);

				if( z<0.5){
					colorindex1 = (int)( (num11 + z*254.0*axisb1) * c1 );
					colorindex2 = (int)( (num21 + z*254.0*axisb2) * c2 );
					colorindex3 = (int)( (num31 + z*254.0*axisb3) * c3 );
				}
				else if(z<=1.0){
					colorindex1 = (int)( (num12 + (z-0.5)*254.0*axisc1) * c1 );
					colorindex2 = (int)( (num22 + (z-0.5)*254.0*axisc2) * c2 );
					colorindex3 = (int)( (num32 + (z-0.5)*254.0*axisc3) * c3 );
				}
				colorindex1 = colorindex1 + (int)( ( base1*(a1+b1) + i*a1*step1 + (j-128)*b1*step1 ));
				colorindex2 = colorindex2 + (int)( ( base2*(a2+b2) + i*a2*step2 + (j-128)*b2*step2 ));
				colorindex3 = colorindex3 + (int)( ( base3*(a3+b3) + i*a3*step3 + (j-128)*b3*step3 ));

				shadeBuffer.setColor( new Color(colorindex1,colorindex2,colorindex3));
				shadeBuffer.drawLine((int)i,(int)j,(int)i,(int)j);
			}
		}


		// The top-right quadrant is the mirror case: a y ramp is in its first half down rows
		// 0..127, any other type in its second half across columns 128..255.
		if( graphType1.equalsIgnoreCase("y") ){
			step1 = (num12-num11)/127;
			base1 = num11;
		}else{
			step1 = (num13-num12)/127;
			base1 = num12;
		}
		if( graphType2.equalsIgnoreCase("y") ){
			step2 = (num22-num21)/127;
			base2 = num21;
		}else{
			step2 = (num23-num22)/127;
			base2 = num22;
		}
		if( graphType3.equalsIgnoreCase("y") ){
			step3 = (num32-num31)/127;
			base3 = num31;
		}else{
			step3 = (num33-num32)/127;
			base3 = num32;
		}
//3rd segment plotting
		for( double j=0; j<128.0; j=j+1.0 ){
			for( double i=128.0; i<256.0; i=i+1.0 ){
				powerX = (i-128.0)*(i-128.0);
				powerY = (j-127.0)*(j-127.0);
				double z = Math.sqrt(powerX+powerY)/Math.sqrt(32258.0);

				if( z<0.5){
					colorindex1 = (int)( (num11 + z*254.0*axisb1) * c1 );
					colorindex2 = (int)( (num21 + z*254.0*axisb2) * c2 );
					colorindex3 = (int)( (num31 + z*254.0*axisb3) * c3 );
				}
				else if(z<=1.0){
					colorindex1 = (int)( (num12 + (z-0.5)*254.0*axisc1) * c1 );
					colorindex2 = (int)( (num22 + (z-0.5)*254.0*axisc2) * c2 );
					colorindex3 = (int)( (num32 + (z-0.5)*254.0*axisc3) * c3 );
				}
				colorindex1 = colorindex1 + (int)( ( base1*(a1+b1) + (i-128)*a1*step1 + j*b1*step1 ));
				colorindex2 = colorindex2 + (int)( ( base2*(a2+b2) + (i-128)*a2*step2 + j*b2*step2 ));
				colorindex3 = colorindex3 + (int)( ( base3*(a3+b3) + (i-128)*a3*step3 + j*b3*step3 ));

				shadeBuffer.setColor( new Color(colorindex1,colorindex2,colorindex3));
				shadeBuffer.drawLine((int)i,(int)j,(int)i,(int)j);
			}
		}


//4th segment plotting
		double basei1 = num12;
		double basei2 = num22;
		double basei3 = num32;
		double axis1 = (num13 - num12)/127;
		double axis2 = (num23 - num22)/127;
		double axis3 = (num33 - num32)/127;

		// The bottom-right quadrant holds the second half of both ramps, from num12 at index 128
		// to num13 at index 255.
		for( double j=128.0; j<256.0; j=j+1.0 ){
			for( double i=128.0; i<256.0; i=i+1.0 ){
				powerX = (i-128.0)*(i-128.0);
				powerY = (j-128.0)*(j-128.0);
				double z = Math.sqrt(powerX + powerY)/Math.sqrt(32258.0);

				if( z<0.5){
					colorindex1 = (int)( (num11 + z*254.0*axisb1) * c1 );
					colorindex2 = (int)( (num21 + z*254.0*axisb2) * c2 );
					colorindex3 = (int)( (num31 + z*254.0*axisb3) * c3 );
				}
				else if(z<=1.0){
					colorindex1 = (int)( (num12 + (z-0.5)*254.0*axisc1) * c1 );
					colorindex2 = (int)( (num22 + (z-0.5)*254.0*axisc2) * c2 );
					colorindex3 = (int)( (num32 + (z-0.5)*254.0*axisc3) * c3 );
				}
				colorindex1 = colorindex1 + (int)( (basei1*(a1+b1) + (i-128)*a1*axis1 + (j-128)*b1*axis1 ));
				colorindex2 = colorindex2 + (int)( (basei2*(a2+b2) + (i-128)*a2*axis2 + (j-128)*b2*axis2 ));
				colorindex3 = colorindex3 + (int)( (basei3*(a3+b3) + (i-128)*a3*axis3 + (j-128)*b3*axis3 ));

				shadeBuffer.setColor( new Color(colorindex1,colorindex2,colorindex3));
				shadeBuffer.drawLine((int)i,(int)j,(int)i,(int)j);
			}
		}

		// An InterruptedException here or in grabPixels is ignored and the method carries on.
		try{
			shadeTracker.waitForID(2);
		} catch (InterruptedException e ){}

		try{
			// Must follow all drawing, since the grabber copies only what has been painted by this
			// point.
			shadeGrab.grabPixels();
		} catch ( InterruptedException e ){}

		shadeTracker.addImage( gradationImage , 3 );

		// Each output pixel (i,j) samples the shade image along axes turned 45 degrees: the row
		// comes from powerX, the signed distance from the main diagonal, and the column from
		// powerY, the distance along it. Example: i=j=0 gives powerX=0, axis=0.5, row 127, column
		// 0; i=0, j=254 gives powerX about 179.6, row 254 and a column near 127.
		if( gradType.equalsIgnoreCase("naname") ){
			for( int j=0; j<255; j++){
				for( int i=0; i<255; i++){
					powerX = (j-i) / SQRT2;
					powerY = Math.sqrt(	j*j + i*i - powerX*powerX );

					double axis = 0.5 + powerX/360.624;

					colorindex1 = imageBuff[ (int)(axis*255)*255 + (int)(powerY/360.624*255)];

					// new Color(int) reads only the low 24 bits, so the grabbed alpha byte is
					// dropped.
					graphicsBuffer.setColor(new Color(colorindex1) );
					graphicsBuffer.drawLine(i,j,i,j);
				}
			}
		}else{
			graphicsBuffer.drawImage( shadeImage , 0,0 , parent );
		}

		try{
			// Waits for the result image, tracked under ID 3, before both Graphics are disposed
			// and it is returned.
			shadeTracker.waitForID( 3 );
		}catch ( InterruptedException e ){}

		shadeBuffer.dispose();
		graphicsBuffer.dispose();
		return ( gradationImage ) ;
	}
}
