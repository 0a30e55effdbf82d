/*
 * Draws a configurable message as a decorated overlay and scrolls an HSB hue gradient behind it.
 * init reads its parameters, keeping a fallback value and printing a console warning for each bad
 * field. It then passes the text through trimingImage, Figure, ThreedRound and embossImage to
 * build MSG, whose pixels are transparent wherever the rounded mask is black, and paints the hue
 * strip BG. start launches a thread whose run waits on the MediaTracker, then repeatedly shifts X
 * or Y by MovePitch, redraws two BG tiles plus MSG into the offscreen ScrImage and repaints. paint
 * and update only copy ScrImage, so init and run do all the drawing.
 */
import java.applet.Applet;
import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.MediaTracker;
import java.awt.image.FilteredImageSource;
import java.awt.image.MemoryImageSource;
import java.awt.image.PixelGrabber;
import java.util.StringTokenizer;

public class movegradationfont2_0601 extends Applet implements Runnable{
	/**
	 * Prefix placed before every console message so warnings can be traced to this applet.
	 */
	private String			classname			= "movegradationfont2_0601 : ";

	/**
	 * run keeps animating only while this field holds the running thread; stop clears it to end
	 * the loop, and start creates a thread only when it is null.
	 */
	private Thread			thread = null;						//スレッド
	/**
	 * Milliseconds slept between frames: 50 when the "thread" parameter is missing, 100 when it
	 * cannot be parsed.
	 */
	private int				TIME = 50;
	/**
	 * Pixels the gradient moves per frame; the sign picks the direction and 0 keeps it still. It
	 * is 5 when the parameter is missing and 10 when it cannot be parsed.
	 */
	private int				MovePitch;

	/**
	 * Size of the BG strip: across the scroll axis it equals the applet, and along it it is at
	 * least the applet size, growing when the hue unit is below 1.
	 */
	private int				Gradation_Height;
	private int				Gradation_Width;

	/**
	 * Offscreen buffer the size of the applet; init draws the first frame into it, run redraws it,
	 * and paint only copies it out.
	 */
	private Image			ScrImage;
	private Graphics		ScrGC;

	/**
	 * BG is the hue strip that scrolls; MSG is the message overlay whose transparent pixels let BG
	 * show through.
	 */
	private	Image			BG;
	private Image			MSG;

	/**
	 * Offset of the first BG tile. Only X changes for non-vertical types and only Y for vertical;
	 * run keeps the moving one within the strip length below zero.
	 */
	private int				X = 0;
	private int				Y = 0;


	/**
	 * Tracks MSG as id 1, BG as id 0 and ScrImage as id 2; run waits for all of them before
	 * animating.
	 */
	private MediaTracker	MT;
	/**
	 * Stays "normal" when the gradation parameter is missing or has the wrong token count;
	 * "normal" scrolls horizontally but paints BG plain white.
	 */
	private String			GradationType = "normal";

	/**
	 * Parses every parameter into locals, with defaults kept whenever a parameter or field is
	 * missing or malformed, then builds MSG, BG and the first frame. getSize() is read here, so
	 * all images follow the applet size at init time.
	 */
	public void init(){
		String		bgcolor = "ffffff";
		Color iBackgroundColor = Color.white;
		String		shadowcolor = "808080";
		Color iShadowColor = Color.gray;
		String		posxy = "0/0";
		int iShadowX = 0;
		int iShadowY = 0;
		int iPosX = 0;
		int iPosY = 0;

		// The parameter names are the full descriptive strings, so the HTML name must match
		// exactly; a value looks like "ffffff,808080/2/2,0/0".
		String		parameter = this.getParameter("bg,shadowcolor(color/x/y),pos(x/y)");
		if(parameter != null){
			StringTokenizer	st = new StringTokenizer(parameter, ",");
			// With a token count other than 3 the whole parameter is ignored and white, gray and
			// zero offsets stay in force.
			if(st.countTokens() == 3){
				bgcolor = st.nextToken();
				shadowcolor = st.nextToken();
				posxy = st.nextToken();
				try{
					// Hex text parsed with radix 16; Color(int) uses only the low 24 bits, so
					// "ff0000" gives red.
					iBackgroundColor = new Color(Integer.parseInt(bgcolor, 16));
				}catch(NumberFormatException e){
					iBackgroundColor = new Color(0xffffff);
					System.out.println(classname+"bg,shadowcolor(color/x/y),pos(x/y) 第１パラメータが不正です。");
				}
				// The shadow colour (white if unparsable, gray if the parameter is absent) and its
				// x/y offsets go to embossImage; zero offsets with no frame entries make
				// embossImage return null.
				StringTokenizer st2color = new StringTokenizer(shadowcolor, "/");
				if(st2color.countTokens() == 3){
					String color = st2color.nextToken();
					String x = st2color.nextToken();
					String y = st2color.nextToken();

					try{
						iShadowColor = new Color(Integer.parseInt(color, 16));
					}catch(NumberFormatException e){
						iShadowColor = new Color(0xffffff);
						System.out.println(classname+"bg,shadowcolor(color/x/y),pos(x/y) 第２パラメータ１項が不正です。");
					}
					try{
						iShadowX = Integer.parseInt(x);
					}catch(NumberFormatException e){
						iShadowX = 0;
						System.out.println(classname+"bg,shadowcolor(color/x/y),pos(x/y) 第２パラメータ２項が不正です。");
					}
					try{
						iShadowY = Integer.parseInt(y);
					}catch(NumberFormatException e){
						iShadowY = 0;
						System.out.println(classname+"bg,shadowcolor(color/x/y),pos(x/y) 第２パラメータ３項が不正です。");
					}
				}else{
					System.out.println(classname+"bg,shadowcolor(color/x/y),pos(x/y) 第２パラメータ数が不正です。");
				}
				// These offsets are added to the centred text position before the text is drawn.
				StringTokenizer st2xy = new StringTokenizer(posxy, "/");
				if(st2xy.countTokens() == 2){
					String x = st2xy.nextToken();
					String y = st2xy.nextToken();
					try{
						iPosX = Integer.parseInt(x);
					}catch(NumberFormatException e){
						iPosX = 0;
						System.out.println(classname+"bg,shadowcolor(color/x/y),pos(x/y) 第３パラメータ１項が不正です");
					}
					try{
						iPosY = Integer.parseInt(y);
					}catch(NumberFormatException e){
						iPosY = 0;
						System.out.println(classname+"bg,shadowcolor(color/x/y),pos(x/y) 第３パラメータ２項が不正です");
					}
				}else{
					System.out.println(classname+"bg,shadowcolor(color/x/y),pos(x/y) 第３パラメータ数が不正です。");
				}
			}else{
				System.out.println(classname+"bg,shadowcolor(color/x/y),pos(x/y) パラメータ数が不正です。");
			}
		}else{
			System.out.println(classname+"bg,shadowcolor(color/x/y),pos(x/y) パラメータがありません。");
		}

		// Fallback font used when the font parameter is missing or malformed; iLeading then stays
		// 0.
		Font iFont = new Font("Serif", Font.PLAIN, 10);
		int	iLeading = 0;
		int iAscent = getFontMetrics(iFont).getAscent();
		int	iHeight = getFontMetrics(iFont).getHeight();

		int	iTrimingWidth = 0;
		int	iTrimingHeight = 0;

		// Thickness values are stored as input plus one, so 1 means no thickening; trimingImage
		// treats values of 1 or less as neutral.
		int iNormalBoldWidth = 1;
		int iNormalBoldHeight = 1;

		int iBoldTypeWidth = 1;
		int iBoldTypeHeight = 1;
		String		sBoldType = "";

		int iResizeWidthPixel = 0;
		int iResizeHeightPixel = 0;

// **** ここから***** デコレーションのページ

		String[]	PenCharArray;

		Color[]		LeftUpColor;
		Color[]		RightDownColor;
		int[]		LeftUpWidth;

		Color[]		OutframeColor;
		int[]		OutframeWidth;

		int			i;
		int			j;

// **** ここまで***** デコレーションのページ



// **** argument ******** //
		String		font = "Default,SLAIN,10";
		String		trimingpixel = "0/0";
		// The defaults give one hue cycle across the strip at full saturation and brightness.
		float iHueUnit = 1;
		float iSaturation = 1;
		float iBrightness = 1;
		String		gradationhsb = "1.0/0.5/0.5";
		String		resizepixel = "0/0";
		String		boldtypewh = "0";

// **** ここから***** デコレーション
		String		topline;
		String		bottomline;
		String		rightline;
		String		leftline;
		String		toptype = "sin";
		String		bottomtype = "sin";
		String		righttype = "sin";
		String		lefttype = "sin";
		String		topsize = "0";
		String		bottomsize = "0";
		String		rightsize = "0";
		String		leftsize = "0";
		int iTopSize = 0;
		int iBottomSize = 0;
		int iRightSize = 0;
		int iLeftSize = 0;

		double		angle_x1 = 0;
		double		angle_y1 = 0;
// **** ここまで***** デコレーション



		String		message = "!!";
		int iX = 0;
		int iY = 0;
		int iBetween = 0;


		// Expected value: "name/STYLE/size,trimW/trimH,resizeW/resizeH".
		parameter = this.getParameter("font,triming(w/h),resize(+w/+h)");
		if(parameter != null){
			StringTokenizer	st = new StringTokenizer(parameter, ",");
			if(st.countTokens() == 3){
				font = st.nextToken();
				trimingpixel = st.nextToken();
				resizepixel = st.nextToken();
				StringTokenizer	st2font = new StringTokenizer(font, "/");
				if(st2font.countTokens() == 3){
					String sFontName = st2font.nextToken();
					String sFontStyle = st2font.nextToken();

					String sFontSize = st2font.nextToken();
					int iFontSize;
					int iFontStyle = 0;

					// Style names are matched ignoring case; an unknown style falls back to PLAIN,
					// and the font is still built from the name and size.
					if(sFontStyle.equalsIgnoreCase("PLAIN")){
						iFontStyle = Font.PLAIN;
					}else if(sFontStyle.equalsIgnoreCase("BOLD")){
						iFontStyle = Font.BOLD;
					}else if(sFontStyle.equalsIgnoreCase("ITALIC")){
						iFontStyle = Font.ITALIC;
					}else if(sFontStyle.equalsIgnoreCase("BOLDITALIC")){
						iFontStyle = Font.BOLD|Font.ITALIC;
					}else{
						iFontStyle = Font.PLAIN;
						System.out.println(classname+"font,triming(w/h),resize(+w/+h) 第１パラメータ第２項が不正です。");
					}
					try{
						iFontSize = Integer.parseInt(sFontSize);
					}catch(NumberFormatException e){
						// An unparsable size falls back to 15, not to the initial 10.
						iFontSize = 15;
						System.out.println(classname+"font,triming(w/h),resize(+w/+h) 第１パラメータ第３項が不正です。");
					}
					// The metrics are refreshed only here, so the centring below measures the font
					// that was actually chosen.
					iFont = new Font(sFontName,iFontStyle,iFontSize);
					iLeading = getFontMetrics(iFont).getLeading();
					iAscent = getFontMetrics(iFont).getAscent();
					iHeight = getFontMetrics(iFont).getHeight();
				}else{
					System.out.println(classname+"font,triming(w/h),resize(+w/+h) 第１パラメータ数が不正です。");
				}
				StringTokenizer	st2interval = new StringTokenizer(trimingpixel, "/");
				if(st2interval.countTokens() == 2){
					String x = st2interval.nextToken();
					String y = st2interval.nextToken();
					try{
						iTrimingWidth = Integer.parseInt(x);
						// A negative trim is clamped to 0 without a warning.
						if(iTrimingWidth < 0){
							iTrimingWidth = 0;
						}
					}catch(NumberFormatException e){
						iTrimingWidth = 0;
						System.out.println(classname+"font,triming(w/h),resize(+w/+h) 第２パラメータ第１項が不正です。");
					}
					try{
						iTrimingHeight = Integer.parseInt(y);
						if(iTrimingHeight < 0){
							iTrimingHeight = 0;
						}
					}catch(NumberFormatException e){
						iTrimingHeight = 0;
						System.out.println(classname+"font,triming(w/h),resize(+w/+h) 第２パラメータ第２項が不正です。");
					}
				}else{
					System.out.println(classname+"font,triming(w/h),resize(+w/+h) 第２パラメータ数が不正です。");
				}
				StringTokenizer	st2resize = new StringTokenizer(resizepixel, "/");
				if(st2resize.countTokens() == 2){
					String x = st2resize.nextToken();
					String y = st2resize.nextToken();
					try{
						iResizeWidthPixel = Integer.parseInt(x);
						// A resize may shrink by at most the applet width. With a width of 200,
						// -150 is accepted, while -250 is reset to 0 with a warning.
						if(iResizeWidthPixel < -getSize().width){
							iResizeWidthPixel = 0;
							System.out.println(classname+"font,triming(w/h),resize(+w/+h) 第３パラメータ第１項が不正です。（アプレットの幅以下にリサイズできません）");
						}
					}catch(NumberFormatException e){
						iResizeWidthPixel = 0;
						System.out.println(classname+"font,triming(w/h),resize(+w/+h) 第３パラメータ第１項が不正です。");
					}
					try{
						iResizeHeightPixel = Integer.parseInt(y);
						if(iResizeHeightPixel < -getSize().height){
							iResizeHeightPixel = 0;
							System.out.println(classname+"font,triming(w/h),resize(+w/+h) 第３パラメータ第１項が不正です。（アプレットの高さ以下にリサイズできません）");
						}
					}catch(NumberFormatException e){
						iResizeHeightPixel = 0;
						System.out.println(classname+"font,triming(w/h),resize(+w/+h) 第３パラメータ第２項が不正です。");
					}
				}else{
					System.out.println(classname+"font,triming(w/h),resize(+w/+h) 第３パラメータ数が不正です。");
				}
			}else{
				System.out.println(classname+"font,triming(w/h),resize(+w/+h) パラメータ数が不正です。");
			}
		}else{
			System.out.println(classname+"font,triming(w/h),resize(+w/+h) パラメータがありません。");
		}

		// Expected value: "hueunit/saturation/brightness,type", for example
		// "2/0.5/0.5,horizontal".
		parameter = this.getParameter("gradationhsb(hueunit[+_-]/saturation[0.0_1.0]/brightness[0.0_1.0]),type[horizontal,vertical,naname]");
		if(parameter != null){
			StringTokenizer	st = new StringTokenizer(parameter, ",");
			if(st.countTokens() == 2){
				gradationhsb = st.nextToken();
				GradationType = st.nextToken();
				if(gradationhsb != null){
					StringTokenizer st2 = new StringTokenizer(gradationhsb, "/");
					if(st2.countTokens() == 3){
						String sHueUnit = st2.nextToken();
						String sSaturation = st2.nextToken();
						String sBrightness = st2.nextToken();
						try{
							// A hue unit of 0 becomes 1, and a negative -n becomes 1/n (-2 gives
							// 0.5, -4 gives 0.25). Units of 1 or more set the number of hue cycles
							// across the applet; units below 1 stretch one cycle over a longer
							// strip.
							iHueUnit = new Float(sHueUnit);
							if(iHueUnit == 0f){
								iHueUnit = 1f;
							}else if(iHueUnit < 0){
								iHueUnit = (-1)/iHueUnit;
							}
						}catch(NumberFormatException e){
							iHueUnit = 1;
							System.out.println(classname+"gradationhsb(hueunit[+_-]/saturation[0.0_1.0]/brightness[0.0_1.0]),type[horizontal,vertical,naname] 第１パラメータ第１項が不正です。");
						}
						try{
							// Saturation and brightness are not range-checked and go to
							// Color.getHSBColor as given.
							iSaturation = new Float(sSaturation);
						}catch(NumberFormatException e){
							iSaturation = 1;
							System.out.println(classname+"gradationhsb(hueunit[+_-]/saturation[0.0_1.0]/brightness[0.0_1.0]),type[horizontal,vertical,naname] 第１パラメータ第１項が不正です。");
						}
						try{
							iBrightness = new Float(sBrightness);
						}catch(NumberFormatException e){
							iBrightness = 1;
							System.out.println(classname+"gradationhsb(hueunit[+_-]/saturation[0.0_1.0]/brightness[0.0_1.0]),type[horizontal,vertical,naname] 第１パラメータ第１項が不正です。");
						}
					}else{
						System.out.println(classname+"gradationhsb(hueunit[+_-]/saturation[0.0_1.0]/brightness[0.0_1.0]),type[horizontal,vertical,naname] 第１パラメータ数が不正です。");
					}
				}else{
					System.out.println(classname+"gradationhsb(hueunit[+_-]/saturation[0.0_1.0]/brightness[0.0_1.0]),type[horizontal,vertical,naname] 第１パラメータが不正です。");
				}
				// An unrecognised type becomes "vertical", unlike a missing parameter, which
				// leaves "normal".
				if(	! (	GradationType.equalsIgnoreCase("horizontal")
					|| 	GradationType.equalsIgnoreCase("vertical")
					|| 	GradationType.equalsIgnoreCase("naname")
					)
				){
					GradationType = "vertical";
					System.out.println(classname+"gradationhsb(hueunit[+_-]/saturation[0.0_1.0]/brightness[0.0_1.0]),type[horizontal,vertical,naname] 第２パラメータが不正です。");
				}
			}else{
				System.out.println(classname+"gradationhsb(hueunit[+_-]/saturation[0.0_1.0]/brightness[0.0_1.0]),type[horizontal,vertical,naname] パラメータ数が不正です。");
			}
		}else{
			System.out.println(classname+"gradationhsb(hueunit[+_-]/saturation[0.0_1.0]/brightness[0.0_1.0]),type[horizontal,vertical,naname] パラメータがありません。");
		}


		// Expected value: "w/h,between,type/w/h", for example "1/1,2,round/2/2".
		parameter = this.getParameter("normalbold(w/h),between,boldtype([round,upround,downround,hishigata,uptriangle,downtriangle,runaname,rdnaname]/w/h)");
		if(parameter != null){
			StringTokenizer	st = new StringTokenizer(parameter, ",");
			if(st.countTokens() == 3){
				// resizepixel is reused only as a holder here; the resize amounts were already
				// parsed, so this does not change them.
				resizepixel = st.nextToken();
				String sBetweenSize = st.nextToken();
				boldtypewh = st.nextToken();
				StringTokenizer	st2NormalBold = new StringTokenizer(resizepixel, "/");
				if(st2NormalBold.countTokens() == 2){
					String x = st2NormalBold.nextToken();
					String y = st2NormalBold.nextToken();
					try{
						// Input 0 is stored as 1 (no thickening), which matches the neutral test
						// in trimingImage.
						iNormalBoldWidth = Integer.parseInt(x) + 1;
						if(iNormalBoldWidth < 0){
							iNormalBoldWidth = 1;
							System.out.println(classname+"normalbold(w/h),between,boldtype([round,upround,downround,hishigata,uptriangle,downtriangle,runaname,rdnaname]/w/h) 第２パラメータ第１項が不正です。");
						}
					}catch(NumberFormatException e){
						iNormalBoldWidth = 1;
						System.out.println(classname+"normalbold(w/h),between,boldtype([round,upround,downround,hishigata,uptriangle,downtriangle,runaname,rdnaname]/w/h) 第２パラメータ第１項が不正です。");
					}
					try{
						iNormalBoldHeight = Integer.parseInt(y) + 1;
						if(iNormalBoldHeight < 0){
							iNormalBoldHeight = 1;
							System.out.println(classname+"normalbold(w/h),between,boldtype([round,upround,downround,hishigata,uptriangle,downtriangle,runaname,rdnaname]/w/h) 第２パラメータ第２項が不正です。");
						}
					}catch(NumberFormatException e){
						iNormalBoldHeight = 1;
						System.out.println(classname+"normalbold(w/h),between,boldtype([round,upround,downround,hishigata,uptriangle,downtriangle,runaname,rdnaname]/w/h) 第２パラメータ第２項が不正です。");
					}
				}else{
					System.out.println(classname+"normalbold(w/h),between,boldtype([round,upround,downround,hishigata,uptriangle,downtriangle,runaname,rdnaname]/w/h) 第２パラメータ数が不正です。");
				}
				try{
					// Extra pixels between characters. A negative value is reset to 0, and 0 means
					// the message is drawn with a single drawString call.
					iBetween = Integer.parseInt(sBetweenSize);
					if(iBetween < 0){
						iBetween = 0;
						System.out.println(classname+"normalbold(w/h),between,boldtype([round,upround,downround,hishigata,uptriangle,downtriangle,runaname,rdnaname]/w/h) 第２パラメータ第１項が不正です。");
					}
				}catch(NumberFormatException e){
					iBetween = 0;
					System.out.println(classname+"normalbold(w/h),between,boldtype([round,upround,downround,hishigata,uptriangle,downtriangle,runaname,rdnaname]/w/h) 第２パラメータ第１項が不正です。");
				}
				StringTokenizer	st2boldtype = new StringTokenizer(boldtypewh, "/");
				if(st2boldtype.countTokens() == 3){
					sBoldType = st2boldtype.nextToken();
					String x = st2boldtype.nextToken();
					String y = st2boldtype.nextToken();

					// An unknown bold type is reported but is still passed on unchanged to
					// Triming.
					if(	! (	  sBoldType.equalsIgnoreCase("round")
							||sBoldType.equalsIgnoreCase("upround")
							||sBoldType.equalsIgnoreCase("downround")
							||sBoldType.equalsIgnoreCase("hishigata")
							||sBoldType.equalsIgnoreCase("uptriangle")
							||sBoldType.equalsIgnoreCase("downtriangle")
							||sBoldType.equalsIgnoreCase("runaname")
							||sBoldType.equalsIgnoreCase("rdnaname")
							)
					){
						System.out.println(classname+"normalbold(w/h),between,boldtype([round,upround,downround,hishigata,uptriangle,downtriangle,runaname,rdnaname]/w/h) 第３パラメータ第１項が不正です。");
					}

					try{
						// Same plus-one convention as normalbold, but with no lower bound check.
						iBoldTypeWidth = Integer.parseInt(x) + 1;

					}catch(NumberFormatException e){
						iBoldTypeWidth = 1;
						System.out.println(classname+"normalbold(w/h),between,boldtype([round,upround,downround,hishigata,uptriangle,downtriangle,runaname,rdnaname]/w/h) 第３パラメータ第２項が不正です。");
					}
					try{
						iBoldTypeHeight = Integer.parseInt(y) + 1;
					}catch(NumberFormatException e){
						iBoldTypeHeight = 1;
						System.out.println(classname+"normalbold(w/h),between,boldtype([round,upround,downround,hishigata,uptriangle,downtriangle,runaname,rdnaname]/w/h) 第３パラメータ第３項が不正です。");
					}
				}else{
					System.out.println(classname+"normalbold(w/h),between,boldtype([round,upround,downround,hishigata,uptriangle,downtriangle,runaname,rdnaname]/w/h) 第３パラメータ数が不正です。");
				}
			}else{
				System.out.println(classname+"normalbold(w/h),between,boldtype([round,upround,downround,hishigata,uptriangle,downtriangle,runaname,rdnaname]/w/h) パラメータ数が不正です。");
			}
		}else{
			System.out.println(classname+"normalbold(w/h),between,boldtype([round,upround,downround,hishigata,uptriangle,downtriangle,runaname,rdnaname]/w/h) パラメータがありません。");
		}

		// Probes freepen1, freepen2 and so on until one is missing. With freepen1 to freepen3 set,
		// j ends at 4 and i at 3; a gap at freepen2 stops the count at 1 even if freepen3 exists.
		j = 0;
		do{
			j++;
		}while(this.getParameter("freepen"+j) != null);

		i = j - 1;

		if(i > 0){
			int	freepenlength = 0;
			PenCharArray = new String[i];
			for(j = 0;j < i;j++){
				PenCharArray[j] = this.getParameter("freepen"+(j+1));
				if(freepenlength < PenCharArray[j].length() - 1){
					freepenlength = PenCharArray[j].length() - 1;
				}
			}
		}else{
			// With no pens, a single "*" pen is used; together with the other neutral settings
			// this lets trimingImage skip Triming.
			PenCharArray = new String[1];
			PenCharArray[0] = "*";
			System.out.println(classname+"freepen パラメータがありません。");
		}



// **** ここから***** デコレーション
		j = 0;
		do{
			j++;
		}while(this.getParameter("frame(leftup3dcolor-rightdown3dcolor-size,outframecolor-size)"+j) != null);

		i = j - 1;

		LeftUpColor = new Color[i];
		RightDownColor = new Color[i];
		LeftUpWidth = new int[i];
		OutframeColor = new Color[i];
		OutframeWidth = new int[i];

		if(i > 0){
			for(int k = 0;k < i;k++){
				// Each entry starts black, so an entry whose tokens miscount keeps black colours
				// and width 0 (the int array default). Expected value: "lu-rd-size,oc-size".
				LeftUpColor[k] = RightDownColor[k] = OutframeColor[k] = new Color(0);
				parameter = this.getParameter("frame(leftup3dcolor-rightdown3dcolor-size,outframecolor-size)"+(k+1));
				StringTokenizer	st = new StringTokenizer(parameter, ",");
				if(st.countTokens() == 2){
					String t = st.nextToken();
					String is = st.nextToken();
					StringTokenizer	st2t = new StringTokenizer(t, "-");
					if(st2t.countTokens() == 3){
						String lu = st2t.nextToken();
						String rd = st2t.nextToken();
						String lic = st2t.nextToken();
						try{
							LeftUpColor[k] = new Color(Integer.parseInt(lu, 16));
						}catch(NumberFormatException e){
							LeftUpColor[k] = new Color(0x000000);
							System.out.println(classname+"frame(leftup3dcolor-rightdown3dcolor-size,outframecolor-size)"+(k+1)+" 第１パラメータ 第２項が不正です。");
						}
						try{
							RightDownColor[k] = new Color(Integer.parseInt(rd, 16));
						}catch(NumberFormatException e){
							RightDownColor[k] = new Color(0x000000);
							System.out.println(classname+"frame(leftup3dcolor-rightdown3dcolor-size,outframecolor-size)"+(k+1)+" 第１パラメータ 第３項が不正です。");
						}
						try{
							LeftUpWidth[k] = Integer.parseInt(lic);
						}catch(NumberFormatException e){
							LeftUpWidth[k] = 0;
							System.out.println(classname+"frame(leftup3dcolor-rightdown3dcolor-size,outframecolor-size)"+(k+1)+" 第１パラメータ 第２項が不正です。");
						}
					}else{
						System.out.println(classname+"frame(leftup3dcolor-rightdown3dcolor-size,outframecolor-size)"+(k+1)+" 第１パラメータ 項数が不正です。");
					}
					StringTokenizer	st2is = new StringTokenizer(is, "-");
					if(st2is.countTokens() == 2){
						String oc = st2is.nextToken();
						String ow = st2is.nextToken();
						try{
							OutframeColor[k] = new Color(Integer.parseInt(oc, 16));
						}catch(NumberFormatException e){
							OutframeColor[k] = new Color(0x000000);
							System.out.println(classname+"frame(leftup3dcolor-rightdown3dcolor-size,outframecolor-size)"+(k+1)+" 第２パラメータ 第１項が不正です。");
						}
						try{
							OutframeWidth[k] = Integer.parseInt(ow);
						}catch(NumberFormatException e){
							OutframeWidth[k] = 0;
							System.out.println(classname+"frame(leftup3dcolor-rightdown3dcolor-size,outframecolor-size)"+(k+1)+" 第２パラメータ 第２項が不正です。");
						}
					}else{
						System.out.println(classname+"frame(leftup3dcolor-rightdown3dcolor-size,outframecolor-size)"+(k+1)+" 第２パラメータ 項数が不正です。");
					}
				}else{
					System.out.println(classname+"frame(leftup3dcolor-rightdown3dcolor-size,outframecolor-size)"+(k+1)+" パラメータ数が不正です。");
				}
			}
		}else{
			System.out.println(classname+"frame(leftup3dcolor-rightdown3dcolor-size,outframecolor-size) パラメータがありません。");
		}


		// Each edge takes "type/size". An unknown type keeps the default "sin", and a missing
		// parameter leaves sin with size 0.
		parameter = this.getParameter("topline([sin,centerstraight,straight]/maxsize)");
		if(parameter != null){
			StringTokenizer	st = new StringTokenizer(parameter, "/");
			if(st.countTokens() == 2){
				topline = st.nextToken();
				topsize = st.nextToken();
				if(topline.equalsIgnoreCase("sin")){
					toptype = "sin";
				}else if(topline.equalsIgnoreCase("centerstraight")){
					toptype = "centerstraight";
				}else if(topline.equalsIgnoreCase("straight")){
					toptype = "straight";
				}else{
					System.out.println(classname+"topline([sin,centerstraight,straight]/maxsize) パラメータ 第１項が不正です。");
				}
				try{
					iTopSize = Integer.parseInt(topsize);
				}catch(NumberFormatException e){
					iTopSize = 0;
					System.out.println(classname+"topline([sin,centerstraight,straight]/maxsize) パラメータ 第２項が不正です。");
				}
			}else{
				System.out.println(classname+"topline([sin,centerstraight,straight]/maxsize) パラメータ項数が不正です。");
			}
		}else{
			System.out.println(classname+"topline([sin,centerstraight,straight]/maxsize) パラメータがありません。");
		}
		parameter = this.getParameter("bottomline([sin,centerstraight,straight]/maxsize)");
		if(parameter != null){
			StringTokenizer	st = new StringTokenizer(parameter, "/");
			if(st.countTokens() == 2){
				bottomline = st.nextToken();
				bottomsize = st.nextToken();
				if(bottomline.equalsIgnoreCase("sin")){
					bottomtype = "sin";
				}else if(bottomline.equalsIgnoreCase("centerstraight")){
					bottomtype = "centerstraight";
				}else if(bottomline.equalsIgnoreCase("straight")){
					bottomtype = "straight";
				}else{
					System.out.println(classname+"bottomline([sin,centerstraight,straight]/maxsize) パラメータ 第１項が不正です。");
				}
				try{
					iBottomSize = Integer.parseInt(bottomsize);
				}catch(NumberFormatException e){
					iBottomSize = 0;
					System.out.println(classname+"bottomline([sin,centerstraight,straight]/maxsize) パラメータ 第２項が不正です。");
				}
			}else{
				System.out.println(classname+"bottomline([sin,centerstraight,straight]/maxsize) パラメータ項数が不正です。");
			}
		}else{
			System.out.println(classname+"bottomline([sin,centerstraight,straight]/maxsize) パラメータがありません。");
		}
		parameter = this.getParameter("rightline([sin,centerstraight,straight]/maxsize)");
		if(parameter != null){
			StringTokenizer	st = new StringTokenizer(parameter, "/");
			if(st.countTokens() == 2){
				rightline = st.nextToken();
				rightsize = st.nextToken();
				if(rightline.equalsIgnoreCase("sin")){
					righttype = "sin";
				}else if(rightline.equalsIgnoreCase("centerstraight")){
					righttype = "centerstraight";
				}else if(rightline.equalsIgnoreCase("straight")){
					righttype = "straight";
				}else{
					System.out.println(classname+"rightline([sin,centerstraight,straight]/maxsize) パラメータ 第１項が不正です。");
				}
				try{
					iRightSize = Integer.parseInt(rightsize);
				}catch(NumberFormatException e){
					iRightSize = 0;
					System.out.println(classname+"rightline([sin,centerstraight,straight]/maxsize) パラメータ 第２項が不正です。");
				}
			}else{
				System.out.println(classname+"rightline([sin,centerstraight,straight]/maxsize) パラメータ項数が不正です。");
			}
		}else{
			System.out.println(classname+"rightline([sin,centerstraight,straight]/maxsize) パラメータがありません。");
		}
		parameter = this.getParameter("leftline([sin,centerstraight,straight]/maxsize)");
		if(parameter != null){
			StringTokenizer	st = new StringTokenizer(parameter, "/");
			if(st.countTokens() == 2){
				leftline = st.nextToken();
				leftsize = st.nextToken();
				if(leftline.equalsIgnoreCase("sin")){
					lefttype = "sin";
				}else if(leftline.equalsIgnoreCase("centerstraight")){
					lefttype = "centerstraight";
				}else if(leftline.equalsIgnoreCase("straight")){
					lefttype = "straight";
				}else{
					System.out.println(classname+"leftline([sin,centerstraight,straight]/maxsize) パラメータ 第１項が不正です。");
				}
				try{
					iLeftSize = Integer.parseInt(leftsize);
				}catch(NumberFormatException e){
					iLeftSize = 0;
					System.out.println(classname+"leftline([sin,centerstraight,straight]/maxsize) パラメータ 第２項が不正です。");
				}
			}else{
				System.out.println(classname+"leftline([sin,centerstraight,straight]/maxsize) パラメータ項数が不正です。");
			}
		}else{
			System.out.println(classname+"leftline([sin,centerstraight,straight]/maxsize) パラメータがありません。");
		}


		// Whole degrees are converted to radians, for example 90 gives π/2, about 1.5708; an
		// unparsable part gives 0.
		parameter = this.getParameter("3droundkakudo(w/h)");
		if(parameter != null){
			StringTokenizer	st = new StringTokenizer(parameter, "/");
			if(st.countTokens() == 2){
				String x = st.nextToken();
				String y = st.nextToken();
				try{
					angle_x1 = (Integer.parseInt(x) / 180.0 * Math.PI);
				}catch(NumberFormatException e){
					angle_x1 = 0;
					System.out.println(classname+"3droundkakudo(w/h) パラメータ 第１項が不正です。");
				}
				try{
					angle_y1 = (Integer.parseInt(y) / 180.0 * Math.PI);
				}catch(NumberFormatException e){
					angle_y1 = 0;
					System.out.println(classname+"3droundkakudo(w/h) パラメータ 第２項が不正です。");
				}
			}else{
				System.out.println(classname+"3droundkakudo(w/h) パラメータ項数が不正です。");
			}
		}else{
			System.out.println(classname+"3droundkakudo(w/h) パラメータがありません。");
		}
// **** ここまで***** デコレーション


		parameter = this.getParameter("message");
		// The message defaults to "!!" when the parameter is absent.
		if(parameter != null){
			message = parameter;
		}else{
			System.out.println(classname+"message パラメータがありません。");
		}
		if(message != null){
			// With spacing, the width adds charWidth plus iBetween for each character and then
			// removes the trailing gap. For three 10-pixel characters with a gap of 2, TW is 36
			// and the span is 34, so on a 200-pixel applet x is (200-34)/2 = 83.
			if(iBetween > 0){
				int TW = 0;
				char[] tcsMessage = new char[message.length()];
				message.getChars(0, message.length(), tcsMessage, 0);
				for(i = 0;i < message.length(); i++){
					TW += getFontMetrics(iFont).charWidth(tcsMessage[i]) + iBetween;
				}
				iX = (getSize().width - (TW - iBetween))/2;
				// The baseline centres the line box: with height 50, font height 20 and ascent 16,
				// iY is 16 + 15 = 31.
				iY = iAscent+(getSize().height - iHeight)/2;
			}else{

				int iStringWidth = getFontMetrics(iFont).stringWidth(message);
				iX = (getSize().width - iStringWidth)/2;
				iY = iAscent+(getSize().height - iHeight)/2;
			}
		}

		parameter = this.getParameter("thread");
		if(parameter != null){
			try{
				TIME = Integer.parseInt(parameter);
			}catch(NumberFormatException e){
				TIME = 100;
				System.out.println(classname+"thread パラメータが不正です。");
			}
		}else{
			System.out.println(classname+"thread パラメータがありません。");
		}
		parameter = this.getParameter("movepitch");
		if(parameter != null){
			try{
				MovePitch = Integer.parseInt(parameter);
			}catch(NumberFormatException e){
				MovePitch = 10;
				System.out.println(classname+"movepitch パラメータが不正です。");
			}
		}else{
			MovePitch = 5;
			System.out.println(classname+"movepitch パラメータがありません。");
		}

		// Every intermediate image below is applet-sized except BG.
		ScrImage = createImage(getSize().width, getSize().height);
		ScrGC = ScrImage.getGraphics();

		try {
			MT = new MediaTracker(this);
			// The text is rendered at the centred position shifted by the pos offsets.
			Image tsImageTriming = trimingImage(message, iFont, iX+iPosX, iY+iPosY, iBetween, iResizeWidthPixel, iResizeHeightPixel,
				iTrimingWidth, iTrimingHeight, iNormalBoldWidth, iNormalBoldHeight, sBoldType, iBoldTypeWidth, iBoldTypeHeight, PenCharArray);
			Image tsImagePosY = createImage(getSize().width, getSize().height);
			// With no offset the trimmed image is reused directly; otherwise it is copied at 0,0
			// onto a fresh white applet-sized image.
			if((iPosX == 0) & (iPosY == 0)){
				tsImagePosY = tsImageTriming;
			}else{
				Graphics tsGCPosY = tsImagePosY.getGraphics();
				tsGCPosY.setColor(Color.white);
				tsGCPosY.fillRect(0, 0, getSize().width, getSize().height);
				tsGCPosY.drawImage(tsImageTriming, 0, 0, this);
			}
			Image iFigureImage = new Figure(this).figureImage(tsImagePosY, toptype, bottomtype, righttype, lefttype, iTopSize, iBottomSize, iRightSize, iLeftSize);

			// The same ThreedRound instance and the same angles are applied to the mask and to the
			// embossed colours.
			ThreedRound tr = new ThreedRound(this);
			Image iThreedRoundMask_mask = tr.threedRoundImage(iFigureImage, angle_x1, angle_y1);

			// A null result (no frame entries and zero shadow offsets) is replaced by a plain
			// background-colour image, so ThreedRound always gets an image.
			Image tsImageEmboss_emboss = this.embossImage(iFigureImage, iBackgroundColor, iShadowColor, iShadowX, iShadowY, OutframeColor, OutframeWidth, LeftUpColor, RightDownColor, LeftUpWidth);
			if(tsImageEmboss_emboss == null){
				tsImageEmboss_emboss = createImage(getSize().width, getSize().height);
				Graphics tsGCEmboss = tsImageEmboss_emboss.getGraphics();
				tsGCEmboss.setColor(iBackgroundColor);
				tsGCEmboss.fillRect(0, 0, getSize().width, getSize().height);
			}
			Image tsImageThreedRoundImage_emboss = tr.threedRoundImage(tsImageEmboss_emboss, angle_x1, angle_y1);

			int iColorImage[] = new int[getSize().width*getSize().height];
			PixelGrabber   pgEmboss = null;
			// grabPixels blocks until the pixels are copied as default ARGB ints, one row every
			// width entries.
			pgEmboss = new PixelGrabber(tsImageThreedRoundImage_emboss, 0, 0, getSize().width, getSize().height, iColorImage, 0, getSize().width);
			pgEmboss.grabPixels();
			Image ImageMask_mask = createImage(getSize().width, getSize().height);
			Graphics gsImageMask_mask = ImageMask_mask.getGraphics();
			int iMaskImage[] = new int[getSize().width*getSize().height];
			PixelGrabber   pgMask = null;
			// The grabber is built before the mask is drawn, but pixels are read when grabPixels
			// runs after drawImage, so it captures the drawn mask; calling grabPixels earlier
			// would read an empty image.
			pgMask = new PixelGrabber(ImageMask_mask, 0, 0, getSize().width, getSize().height, iMaskImage, 0, getSize().width);
			gsImageMask_mask.drawImage(iThreedRoundMask_mask, 0, 0, this);
			pgMask.grabPixels();
			MSG = createImage(getSize().width, getSize().height);
			int iBitMaskColor[] = new int[getSize().width*getSize().height];

			for (int y=0; y < getSize().height; y++) {
				for(int x=0; x<getSize().width; x++){
					// -16777216 equals 0xFF000000, which is opaque black. Those pixels become
					// 0x00ffffff, whose alpha byte 0 is transparent under the default ARGB model
					// of MemoryImageSource, so BG shows through; every other pixel takes the
					// embossed colour.
					if (iMaskImage[(getSize().width * y)+x] == -16777216) {
						iBitMaskColor[(getSize().width * y)+x] = 0xffffff;
					}else{
						iBitMaskColor[(getSize().width * y)+x] = iColorImage[(getSize().width * y)+x];
					}
				}
			}

			MSG = createImage(new MemoryImageSource(getSize().width, getSize().height, iBitMaskColor, 0, getSize().width));
			// init blocks until MSG is ready; if interrupted it returns before BG or the first
			// frame is built.
			MT.addImage(MSG, 1);

			try{
				MT.waitForID(1);
			}catch (InterruptedException e){
				return;
			}

			// Strip sizing for vertical with height 100: a unit of 2 gives height max(50,100) =
			// 100 and iHueHeight 50, so two hue cycles; a unit of 0.5 gives height 200 and
			// iHueHeight 200, so one cycle of which half is visible at a time.
			float iHueWidth = 1;
			float iHueHeight = 1;
			if(GradationType.equalsIgnoreCase("vertical")){
				Gradation_Width = getSize().width;
				Gradation_Height = (int)Math.max(getSize().height/iHueUnit,getSize().height);
				if(iHueUnit >= 1){
					iHueWidth = Gradation_Width;
					iHueHeight = Gradation_Height/iHueUnit;
				}else{
					iHueWidth = Gradation_Width;
					iHueHeight = Gradation_Height;
				}
			}else{
				// All other types, including naname and normal, size the strip along the width in
				// the same way.
				Gradation_Width = (int)Math.max(getSize().width/iHueUnit,getSize().width);
				Gradation_Height = getSize().height;
				if(iHueUnit >= 1){
					iHueWidth = Gradation_Width/iHueUnit;
					iHueHeight = Gradation_Height;
				}else{
					iHueWidth = Gradation_Width;
					iHueHeight = Gradation_Height;
				}
			}

			Image BG_mask = createImage(Gradation_Width, Gradation_Height);
			Graphics tsGCBGmask = BG_mask.getGraphics();
			// Same grab-after-drawing pattern as the mask: the pixels are read only when
			// pgBGmask.grabPixels runs below.
			int iBGcolorMask[] = new int[Gradation_Width*Gradation_Height];
			PixelGrabber pgBGmask = new PixelGrabber(BG_mask, 0, 0, Gradation_Width, Gradation_Height, iBGcolorMask, 0, Gradation_Width);

			// Column w's hue is painted along a diagonal at (w-h, h). A second copy shifted right
			// by iHueWidth fills the left corner with the matching hue, because hue repeats every
			// iHueWidth: with iHueWidth 100, columns 10 and 110 both give a fractional hue of 0.1.
			if(GradationType.equalsIgnoreCase("naname")){			//naname
				for(int w = 0;w < Gradation_Width;w++){
					tsGCBGmask.setColor(Color.getHSBColor((float) (w/iHueWidth - (int) (w/iHueWidth)), iSaturation, iBrightness));
					for (int h = 0;h < Gradation_Height;h++){
						tsGCBGmask.drawLine(w-h,	h,w-h,	h);
						tsGCBGmask.drawLine((int)iHueWidth+w-h,	h,(int)iHueWidth+w-h,	h);
					}
				}
			}else if(GradationType.equalsIgnoreCase("horizontal")){	//horizontal
				for(int w = 0;w < Gradation_Width;w++){
					// The hue is the fractional part of w/iHueWidth; with iHueWidth 150, columns
					// 75 and 225 both give 0.5.
					tsGCBGmask.setColor(Color.getHSBColor((float) (w/iHueWidth - (int) (w/iHueWidth)), iSaturation, iBrightness));
					tsGCBGmask.drawLine(w,0,w,Gradation_Height);
				}
			}else if(GradationType.equalsIgnoreCase("vertical")){	//vertical
				for(int h = 0;h < Gradation_Height;h++){
					tsGCBGmask.setColor(Color.getHSBColor((float) (h/iHueHeight - (int) (h/iHueHeight)), iSaturation, iBrightness));
					tsGCBGmask.drawLine(0,h,Gradation_Width,h);
				}
			}else{
				// Reached only for "normal", so the strip is plain white and its scrolling cannot
				// be seen.
				tsGCBGmask.setColor(new Color (255, 255, 255));
				tsGCBGmask.fillRect(0, 0, Gradation_Width, Gradation_Height);
			}


			pgBGmask.grabPixels();
			BG = createImage(Gradation_Width, Gradation_Height);
			// BG is rebuilt from the grabbed pixels and tracked as id 0, and init waits for it as
			// it did for MSG.
			BG = createImage(new MemoryImageSource(Gradation_Width, Gradation_Height, iBGcolorMask, 0, Gradation_Width));
			MT.addImage(BG, 0);
			try{
				MT.waitForID(0);
			}catch (InterruptedException e){
				return;
			}

			// ScrImage is tracked too, so run's waitForAll covers every image.
			MT.addImage(ScrImage, 2);

			// Positive pitch starts at -Gradation_Width, negative pitch at 0, and zero leaves 0.
			// Because the strip is at least the applet size and the offset lies between
			// -Gradation_Width and 0, the two tiles always cover the applet; MSG is drawn last, on
			// top.
			if(! GradationType.equalsIgnoreCase("vertical")){
				if(MovePitch > 0){
					X = -Gradation_Width;
				}else if(MovePitch < 0){
					X = 0;
				}
				ScrGC.drawImage(BG, X, Y, this);
				ScrGC.drawImage(BG, X+Gradation_Width, Y, this);
				ScrGC.drawImage(MSG, 0, 0, this);
			}else{
				if(MovePitch > 0){
					Y = -Gradation_Height;
				}else if(MovePitch < 0){
					Y = 0;
				}
				ScrGC.drawImage(BG, X, Y, this);
				ScrGC.drawImage(BG, X, Y+Gradation_Height, this);
				ScrGC.drawImage(MSG, 0, 0, this);
			}
		} catch (Exception e){
			System.out.println(classname+"イメージが作成できませんでした。 "+e);
			return;
		}
	}
	/**
	 * Waits for all tracked images. An error draws a one-off error frame, a complete load starts
	 * the animation loop, and any other status ends run without animating.
	 */
	public void run() {
		try{
			MT.waitForAll();
		}catch(InterruptedException e){
			System.out.println(classname+"イメージが作成できませんでした。");
			return;
		}
		if((MT.statusAll(false)& MediaTracker.ERRORED) != 0){
			// Clearing thread here also makes a later start call create a new thread.
			this.stop();
			System.out.println(classname+"イメージが作成できませんでした。");
			if(ScrImage != null && ScrGC != null){
				ScrGC.setColor(Color.white);
				ScrGC.fillRect(0, 0, getSize().width, getSize().height);
				ScrGC.setColor(Color.red);
				ScrGC.drawString("error.", 5, 15);
				repaint();
			}
		}else if(MT.statusAll(false) == MediaTracker.COMPLETE){
			Thread thisThread = Thread.currentThread();
			// The loop ends once stop has nulled thread or a later start has replaced it.
			while (thread == thisThread){
				try{
					Thread.sleep(TIME);
				}catch(InterruptedException e){
					// Restores the interrupt flag so the check that follows returns.
					Thread.currentThread().interrupt();
				}
				if (Thread.currentThread().isInterrupted()) {
					return;
				}
				if(ScrImage != null && ScrGC != null) {

					if(! GradationType.equalsIgnoreCase("vertical")){
						// With a strip of 300 and a pitch of 5, X goes -300, -295, ..., 0, then 5
						// wraps to -300. Offsets 0 and -300 show the same picture because the
						// second tile sits exactly one strip further on, so the wrap causes no
						// jump. A negative pitch falls below -300 and resets to 0.
						X += MovePitch;
						if(X > 0){
							X = -Gradation_Width;
						}else if(X < -Gradation_Width){
							X = 0;
						}
						ScrGC.drawImage(BG, X, Y, this);
						ScrGC.drawImage(BG, X+Gradation_Width, Y, this);
						ScrGC.drawImage(MSG, 0, 0, this);
					}else{
						// The same wrap logic applies to the vertical axis using Gradation_Height.
						Y += MovePitch;
						if(Y > 0){
							Y = -Gradation_Height;
						}else if(Y < -Gradation_Height){
							Y = 0;
						}
						ScrGC.drawImage(BG, X, Y, this);
						ScrGC.drawImage(BG, X, Y+Gradation_Height, this);
						ScrGC.drawImage(MSG, 0, 0, this);
					}
					// repaint leads to update, which copies the freshly drawn buffer.
					repaint();
				}
			}
			return;
		}
	}
	/**
	 * The default Component.update clears to the background before painting; calling paint
	 * directly skips that clear on every frame.
	 */
	public void update(Graphics g) {
		paint(g);
	}
	/**
	 * Nothing is drawn until init has created the buffer.
	 */
	public void paint(Graphics gs) {
		if(ScrImage != null && ScrGC != null) {
			gs.drawImage(ScrImage, 0, 0, this);
		}
	}
	public void start() {
		if (thread == null) {
			thread = new Thread(this);
			thread.start();
		}
	}
	/**
	 * The thread is not interrupted; the running loop notices within one TIME sleep that it has
	 * been replaced.
	 */
	public void stop() {
		thread = null;
	}
	/**
	 * Draws the message in black on a white applet-sized canvas, optionally scales it, and passes
	 * it to Triming unless every shaping option is neutral.
	 */
	private Image trimingImage(
		String iMessage,
		Font iFont,
		int iX,
		int iY,
		int iBetween,
		int iResizeWidthPixel,
		int iResizeHeightPixel,
		int iTrimingWidth,
		int iTrimingHeight,
		int iNormalBoldWidth,
		int iNormalBoldHeight,
		String sBoldType,
		int iBoldTypeWidth,
		int iBoldTypeHeight,
		String[] PenCharArray
	){
		Image	img = null;

		img = createImage(getSize().width, getSize().height);
		Graphics g = img.getGraphics();

		g.setColor(Color.white);
		g.fillRect(0, 0, getSize().width, getSize().height);
		g.setFont(iFont);
		g.setColor(Color.black);
		// The per-character path advances by charWidth plus iBetween, matching the width init used
		// to centre the text.
		if(iBetween == 0){
			g.drawString(iMessage, iX, iY);
		}else{
			char[] tcsMessage = new char[iMessage.length()];
			iMessage.getChars(0, iMessage.length(), tcsMessage, 0);
			int TW = 0;
			for(int i = 0;i < iMessage.length(); i++){
				g.drawChars(tcsMessage, i, 1, iX + TW, iY);
				TW += getFontMetrics(iFont).charWidth(tcsMessage[i]) + iBetween;
			}
		}

		// Example: on a 200x50 applet with resize 20/10 the canvas is scaled to 220x60 and drawn
		// at (-10,-5), so the growth spreads evenly; negative values shrink it and shift it
		// inward. Odd amounts are halved by integer division, so 21 gives -10.
		if((iResizeWidthPixel != 0) || (iResizeHeightPixel != 0)){
			Image	imgNormalBold = createImage(getSize().width + iResizeWidthPixel, getSize().height + iResizeHeightPixel);
			imgNormalBold.getGraphics().drawImage(img, 0, 0, getSize().width + iResizeWidthPixel, getSize().height + iResizeHeightPixel, 0, 0, getSize().width, getSize().height, Color.white, this);
			g.setColor(new Color (255, 255, 255));
			g.fillRect(0, 0, getSize().width, getSize().height);
			g.drawImage(imgNormalBold, 0-iResizeWidthPixel/2, 0-iResizeHeightPixel/2, this);
		}

		// Neutral means no trim, thickness values of 1 or less (input 0 plus one) and a single
		// one-character pen; the drawn text is then returned without calling Triming.
		if((iTrimingWidth <= 0) && (iTrimingHeight <= 0) && (iNormalBoldWidth <= 1) && (iNormalBoldHeight <= 1) && (iBoldTypeWidth <= 1) && (iBoldTypeHeight <= 1)  && (PenCharArray.length == 1)  && (PenCharArray[0].length() == 1)){
			return img;
		}else{
			Triming tr = new Triming(this);
			img = tr.trimingImage(
				img,
				iTrimingWidth,
				iTrimingHeight,
				iNormalBoldWidth,
				iNormalBoldHeight,
				sBoldType,
				iBoldTypeWidth,
				iBoldTypeHeight,
				PenCharArray
			);
			return img;
		}
	}
	/**
	 * Chooses a message colour and an outline colour that clash with none of the frame or shadow
	 * colours, recolours the source through TwoColorChangeFilter, and hands the result to
	 * ThreeDFrame, or returns null when there is nothing to add.
	 */
	private Image embossImage(
		Image source,
		Color backgroundColor,
		Color shadowColor,
		int iX,
		int iY,
		Color[] OutframeColor,
		int[] OutframeWidth,
		Color[] LeftUpColor,
		Color[] RightDownColor,
		int[] LeftUpWidth
	) {
		// Starts from white and steps down with Color.darker, which scales each channel by 0.7
		// (255, then 178, then 124), until the colour equals none of the frame colours or the
		// shadow colour.
		Color	messagecolor = Color.white;
		boolean	loop = false;
		while(loop == false){
			loop = true;
			for(int p = 0; p < OutframeColor.length; p++){
				if(OutframeColor[p].equals(messagecolor)){
					loop = false;
				}else if(LeftUpColor[p].equals(messagecolor)){
					loop = false;
				}else if(RightDownColor[p].equals(messagecolor)){
					loop = false;
				}
			}
			if(shadowColor.equals(messagecolor)){
				loop = false;
			}
			if(loop == false){
				messagecolor = messagecolor.darker();
			}else{
				break;
			}
		}

		// Starts one darker step below the message colour and keeps darkening until it also
		// differs from every frame colour, the shadow colour and the message colour; with no
		// clashes, a white message gets an outline of 178 gray.
		Color	outlinecolor = messagecolor.darker();

		loop = false;
		while(loop == false){
			loop = true;
			for(int p = 0; p < OutframeColor.length; p++){
				if(OutframeColor[p].equals(outlinecolor)){
					loop = false;
				}else if(LeftUpColor[p].equals(outlinecolor)){
					loop = false;
				}else if(RightDownColor[p].equals(outlinecolor)){
					loop = false;
				}
			}
			if(shadowColor.equals(outlinecolor)){
				loop = false;
			}else if(messagecolor.equals(outlinecolor)){
					loop = false;
			}
			if(loop == false){
				outlinecolor = outlinecolor.darker();
			}else{
				break;
			}
		}
		// White is paired with messagecolor and black with outlinecolor; FilteredImageSource
		// applies the filter to the source's pixels when the new image is produced.
		TwoColorChangeFilter filter = new TwoColorChangeFilter(255,255,255,messagecolor.getRed(),messagecolor.getGreen(),messagecolor.getBlue(),0,0,0,outlinecolor.getRed(),outlinecolor.getGreen(),outlinecolor.getBlue());
		Image newImage = createImage(new FilteredImageSource(source.getSource(), filter));
		Image	mimage;
		// With no frame entries and zero shadow offsets this returns null and init substitutes a
		// plain background image; otherwise ThreeDFrame gets the filtered image and all the
		// colours and widths.
		if((OutframeColor.length <= 0) && (iX == 0) && (iY == 0)){
			mimage = null;
		}else{
			mimage = new ThreeDFrame(this).makeFrame(newImage, backgroundColor, messagecolor, outlinecolor, shadowColor, iX, iY, OutframeColor, OutframeWidth, LeftUpColor, RightDownColor, LeftUpWidth);
		}
		return mimage;
	}
}
