/*
 * Renders a text message as a grid of square dots, with an optional shadow, stacked frames and a
 * curved 3D finish, all set through applet parameters. init reads every parameter, with a fallback
 * and a console warning for each bad field, and then runs a pipeline. trimingImage draws the
 * message in black on white. The result may be shifted and is passed to Figure.figureImage. Its
 * pixels are sampled once per dot cell into a boolean grid. dotFrameImage paints the background,
 * shadow and frames around the lit cells, the lit cells are drawn as raised squares in the font
 * color, and ThreedRound.threedRoundImage processes the finished picture. The result is stored in
 * the ScrImage buffer, which paint only copies, so paint shows nothing until init has completed.
 */
import java.applet.Applet;
import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.image.PixelGrabber;
import java.util.StringTokenizer;

/**
 * Keeps only the offscreen buffer and its Graphics as state; every setting lives in init's locals
 * and is passed explicitly to the private helpers.
 */
public class dotfont0601 extends Applet {

	/**
	 * Offscreen image sized to the applet; it is created in init and drawn into once at the end of
	 * the pipeline.
	 */
	private Image ScrImage;
	private Graphics ScrGC;
	
	// 変数宣言
	private String pre = "dotfont0601 : ";

	/**
	 * Parsing order matters: the message position needs the font and character spacing parsed
	 * earlier, and resize limits and centring read getSize(), so the applet must already have its
	 * size when init runs.
	 */
	public void init(){

		/*----------------------------------------------------------------------------
		　パラメータ読み込み
		----------------------------------------------------------------------------*/
		// backColor
		Color backColor = Color.white;
		// shadowColor
		Color shadowColor = Color.gray;
		// Shadow offset counts dots, not pixels; dotFrameImage multiplies it by the dot size.
		int shadowX = 0;
		int shadowY = 0;
		// Pixel offset added to the centred text position, so for example 0/-3 moves the text 3
		// pixels up before the dots are sampled.
		int posX = 0;
		int posY = 0;
		// The parameter name is the whole literal string; its value has three comma parts, e.g.
		// ffffff,808080/2/2,0/0, holding a hex background, shadow color/x/y and text position x/y.
		// Each part is checked separately, so one bad part resets only itself.
		String loadstring = getParameter("bg,shadowcolor(color/x/y),pos(x/y)");
		if(loadstring!=null) {
			StringTokenizer st = new StringTokenizer(loadstring, ",");
			if(st.countTokens()==3) {
				String bg = st.nextToken();
				String sss = st.nextToken();
				String pos = st.nextToken();
				try {
					// Parsed as base-16 RGB, so ff0000 gives red; the Color(int) constructor makes
					// it opaque.
					backColor = new Color(Integer.parseInt(bg, 16));
				} catch(NumberFormatException e){
					// 16777215 is 0xFFFFFF, white.
					backColor = new Color(16777215);
					System.out.println(pre + "bg,shadowcolor(color/x/y),pos(x/y) 第１パラメータが不正です。");
				}
				// The shadow part needs exactly three '/'-separated items; otherwise color, x and
				// y all keep their defaults of gray, 0 and 0.
				StringTokenizer st1 =  new StringTokenizer(sss, "/");	
				if(st1.countTokens()==3) {
					String sataColor1 = st1.nextToken();
					String xkosa = st1.nextToken();
					String ykosa = st1.nextToken();
					try {
						shadowColor = new Color(Integer.parseInt(sataColor1, 16));
					} catch(NumberFormatException e){
						// This fallback is white, unlike the gray default set before parsing.
						shadowColor = new Color(16777215);
						System.out.println(pre + "bg,shadowcolor(color/x/y),pos(x/y) 第２パラメータ１項が不正です。");
					}
					try {
						shadowX = Integer.parseInt(xkosa);
					} catch(NumberFormatException e){
						shadowX = 0;
						System.out.println(pre + "bg,shadowcolor(color/x/y),pos(x/y) 第２パラメータ２項が不正です。");
					}
					try {
						shadowY = Integer.parseInt(ykosa);
					} catch(NumberFormatException e){
						shadowY = 0;
						System.out.println(pre + "bg,shadowcolor(color/x/y),pos(x/y) 第２パラメータ３項が不正です。");
					}
				} else {
					System.out.println(pre + "bg,shadowcolor(color/x/y),pos(x/y) 第２パラメータ数が不正です。");			
				}
				// The position part needs exactly two items; otherwise posX and posY stay 0.
				StringTokenizer st2 =  new StringTokenizer(pos, "/");
				if(st2.countTokens()==2) {
					String x = st2.nextToken();
					String y = st2.nextToken();
					try {
						posX = Integer.parseInt(x);
					} catch(NumberFormatException e){
						posX = 0;
						System.out.println(pre + "bg,shadowcolor(color/x/y),pos(x/y) 第３パラメータ１項が不正です");
					}				
					try {
						posY = Integer.parseInt(y);
					} catch(NumberFormatException e){
						posY = 0;
						System.out.println(pre + "bg,shadowcolor(color/x/y),pos(x/y) 第３パラメータ２項が不正です");
					}
				} else {
					System.out.println(pre + "bg,shadowcolor(color/x/y),pos(x/y) 第３パラメータ数が不正です。");			
				}
			} else {
				System.out.println(pre + "bg,shadowcolor(color/x/y),pos(x/y) パラメータ数が不正です。");
			}
		} else {
			System.out.println(pre + "bg,shadowcolor(color/x/y),pos(x/y) パラメータがありません。");
		}
		// settfont
		Font tf = new Font("Serif", Font.PLAIN, 10);
		// tf3 is the ascent, tf4 the line height and tf2 the style of the default 10-point Serif
		// font; these are replaced only when a valid font part is given.
		int tf2 = 0,tf3 = getFontMetrics(tf).getAscent(),tf4 = getFontMetrics(tf).getHeight();
		double ast = 0 ,ast2 = 0,ast3 = 0,rns = 0,rns2 = 0,rns3 = 0,rrs = 0,rrs2 = 0,rrs3 = 0; 
		int normalbold = 1;
		int normalbold2 = 1;
		int boldtype2 = 1;
		int boldtype3 = 1;
		int trim = 0;
		int trim2 = 0;
		int resize = 0;
		int resize2 = 0;
		String asas = "normal";
		
		// dehu
		Color fontColor = Color.black;
		// Four comma parts: name/style/size, trim w/h, resize w/h, and a hex color or the word
		// random.
		loadstring = getParameter("font,triming(w/h),resize(+w/+h),color");
		if(loadstring!=null) {
			StringTokenizer st = new StringTokenizer(loadstring, ",");	
			if(st.countTokens()==4) {
				String fonttype = st.nextToken();
				String trimingstr = st.nextToken();
				String resizestr = st.nextToken();
				String color = st.nextToken();
				StringTokenizer st1 =  new StringTokenizer(fonttype, "/");
				if(st1.countTokens()==3) {
					String fontname = st1.nextToken();
					String fontstyleA = st1.nextToken();
					String fsize = st1.nextToken();
					
					// The style numbers match Font.PLAIN (0), BOLD (1), ITALIC (2) and BOLD|ITALIC
					// (3); an unknown name falls back to plain.
					if( fontstyleA.equalsIgnoreCase("PLAIN") ){
						tf2 = 0;
					} else if( fontstyleA.equalsIgnoreCase("BOLD") ){
						tf2 = 1;
					} else if( fontstyleA.equalsIgnoreCase("ITALIC") ){
						tf2 = 2;
					} else if( fontstyleA.equalsIgnoreCase("BOLDITALIC") ){
						tf2 = 3;
					} else {
						tf2 = 0;
						System.out.println(pre + "font,triming(w/h),resize(+w/+h),color " 
									+ "第１パラメータ第２項が不正です。");			
					}
					try {
						// tf3 briefly holds the point size (15 if unparsable) so the font can be
						// built. It is then overwritten with the ascent, so after this block it is
						// a baseline offset and not a size.
						tf3 = Integer.parseInt(fsize);
					} catch(NumberFormatException e){
						tf3 = 15;
						System.out.println(pre + "font,triming(w/h),resize(+w/+h),color " 
									+ "第１パラメータ第３項が不正です。");
					}
					tf = new Font(fontname, tf2, tf3);
					// 高さ
					tf3 = getFontMetrics(tf).getAscent();
					tf4 = getFontMetrics(tf).getHeight();
				} else {
					System.out.println(pre + "font,triming(w/h),resize(+w/+h),color " 
								+ "第１パラメータ数が不正です。");			
				}
				// Negative trim amounts are clamped to 0. Both values go to Triming, which runs
				// only when one of them is positive or another bold or pen option is active.
				StringTokenizer st2 =  new StringTokenizer(trimingstr, "/");
				if(st2.countTokens()==2) {
					String suuji1  = st2.nextToken();
					String suuji2 = st2.nextToken();
					try {
						trim = Integer.parseInt(suuji1);
						if( trim < 0 ) {
							trim = 0;
						}	
					} catch(NumberFormatException e){
						trim = 0;
						System.out.println(pre + "font,triming(w/h),resize(+w/+h),color " 
										+ "第２パラメータ第１項が不正です。");
					}
					try {
						trim2 = Integer.parseInt(suuji2);
						if( trim2 < 0 ) {
							trim2 = 0;
						}
					} catch(NumberFormatException e){
						trim2 = 0;
						System.out.println(pre + "font,triming(w/h),resize(+w/+h),color " 
								+ "第２パラメータ第２項が不正です。");			
					}
				} else {
					System.out.println(pre + "font,triming(w/h),resize(+w/+h),color " 
								+ "第２パラメータ数が不正です。");			
				}
				StringTokenizer st3 =  new StringTokenizer(resizestr, "/");
				if(st3.countTokens()==2) {
					String suuji1  = st3.nextToken();
					String suuji2 = st3.nextToken();
					try {
						// Adds this many pixels to the scaled width. A value below minus the
						// applet width would give a negative width, so it is reset to 0; with
						// width 200, -200 is accepted but -201 is not.
						resize = Integer.parseInt(suuji1);
						if( resize < -getSize().width ) {
							resize = 0;
							System.out.println(pre + "font,triming(w/h),resize(+w/+h),color " 
									+ "第３パラメータ第１項が不正です。（アプレットの幅以下にリサイズできません）");
						}
					} catch(NumberFormatException e){
						resize = 0;
						System.out.println(pre + "font,triming(w/h),resize(+w/+h),color " 
										+ "第３パラメータ第１項が不正です。");
					}
					try {
						// Same rule for the height: values below minus the applet height are reset
						// to 0.
						resize2 = Integer.parseInt(suuji2);
						if( resize2 < -getSize().height ) {
							resize2 = 0;
							System.out.println(pre + "font,triming(w/h),resize(+w/+h),color " 
									+ "第３パラメータ第１項が不正です。（アプレットの高さ以下にリサイズできません）");
						}
					} catch(NumberFormatException e){
						resize2 = 0;
						System.out.println(pre + "font,triming(w/h),resize(+w/+h),color " 
										+ "第３パラメータ第２項が不正です。");
					}
				} else {
					System.out.println(pre + "font,triming(w/h),resize(+w/+h),color " 
								+ "第３パラメータ数が不正です。");			
				}
				
				if( color != null ) {
					if( color.equalsIgnoreCase("random") ){
						// Each channel is (int)(random*255), so from 0 to 254; the color is picked
						// once, when init runs.
						fontColor = new Color((int)(Math.random()*255), (int)(Math.random()*255)
														, (int)(Math.random()*255));
					} else {
						try {
							// An unparsable color falls back to black (0).
							fontColor = new Color(Integer.parseInt(color, 16));
						} catch(NumberFormatException e){
							fontColor = new Color(0);
							System.out.println(pre + "font,triming(w/h),resize(+w/+h),color " 
									+ "第１パラメータが不正です。");
						}					
					}					
				} else {
					System.out.println(pre + "font,triming(w/h),resize(+w/+h),color " 
						+ "第３パラメータが不正です。");				
				}
			} else {
				System.out.println(pre + "font,triming(w/h),resize(+w/+h),color " 
							+ "パラメータ数が不正です。");			
			}
		} else {
			System.out.println(pre + "font,triming(w/h),resize(+w/+h),color " 
							+ "パラメータがありません。");
		}
		// boldtype
		int normalbold3 = 0;
		String boldtypename = "";
		// Three comma parts: normalbold w/h, a pixel spacing called between, and boldtype
		// name/w/h, where the name is one of the eight listed in the parameter name.
		asas = getParameter("normalbold(w/h),between,boldtype([round,upround,downround,hishigata,uptriangle,downtriangle,runaname,rdnaname]/w/h)");
		if(asas!=null) {
			StringTokenizer st = new StringTokenizer(asas, ",");	
			if(st.countTokens()==3) {
				String normalboldwh = st.nextToken();
				String betweenposition = st.nextToken();
				String boldtypestr= st.nextToken();

				StringTokenizer st1 =  new StringTokenizer(normalboldwh, "/");
				if(st1.countTokens()==2) {
					String w  = st1.nextToken();
					String h = st1.nextToken();
					try {
						// Stored as input + 1, so 0 becomes 1 (no widening). An input of -1 gives
						// 0 and is kept; anything below -1 is reset to 1.
						normalbold = Integer.parseInt(w)+1;
						if( normalbold < 0) {
							normalbold = 1;
							System.out.println(pre + "normalbold(w/h),between,boldtype([round,upround,downround,hishigata,uptriangle,downtriangle,runaname,rdnaname]/w/h) " 
								+ "第２パラメータ第１項が不正です。");
						}	
					} catch(NumberFormatException e){
						normalbold = 1;
						System.out.println(pre + "normalbold(w/h),between,boldtype([round,upround,downround,hishigata,uptriangle,downtriangle,runaname,rdnaname]/w/h) " 
										+ "第２パラメータ第１項が不正です。");
					}
					try {
						normalbold2 = Integer.parseInt(h)+1;
						if( normalbold2 < 0) {
							normalbold2 = 1;
							System.out.println(pre + "normalbold(w/h),between,boldtype([round,upround,downround,hishigata,uptriangle,downtriangle,runaname,rdnaname]/w/h) " 
								+ "第２パラメータ第２項が不正です。");
						}
					} catch(NumberFormatException e){
						normalbold2 = 1;
						System.out.println(pre + "normalbold(w/h),between,boldtype([round,upround,downround,hishigata,uptriangle,downtriangle,runaname,rdnaname]/w/h) " 
								+ "第２パラメータ第２項が不正です。");			
					}
				} else {
					System.out.println(pre + "normalbold(w/h),between,boldtype([round,upround,downround,hishigata,uptriangle,downtriangle,runaname,rdnaname]/w/h) " 
								+ "第２パラメータ数が不正です。");			
				}	

				try {
					// Extra pixels inserted after each character. When this is positive, the
					// message is measured and drawn one character at a time instead of with
					// stringWidth and drawString.
					normalbold3 = Integer.parseInt(betweenposition);
					if( normalbold3 < 0) {
						normalbold3 = 0;
						System.out.println(pre + "normalbold(w/h),between,boldtype([round,upround,downround,hishigata,uptriangle,downtriangle,runaname,rdnaname]/w/h) " 
								+ "第２パラメータ第１項が不正です。");
					}	
				} catch(NumberFormatException e){
					normalbold3 = 0;
					System.out.println(pre + "normalbold(w/h),between,boldtype([round,upround,downround,hishigata,uptriangle,downtriangle,runaname,rdnaname]/w/h) " 
									+ "第２パラメータ第１項が不正です。");
				}

				st1 =  new StringTokenizer(boldtypestr, "/");
				if(st1.countTokens()==3) {
					boldtypename  = st1.nextToken();
					String w = st1.nextToken();
					String h = st1.nextToken();
					
					// An unknown name is only reported; it stays in boldtypename and is passed to
					// Triming unchanged.
					if( !(	boldtypename.equalsIgnoreCase("round") 
						|| boldtypename.equalsIgnoreCase("upround") 
						|| boldtypename.equalsIgnoreCase("downround") 
						|| boldtypename.equalsIgnoreCase("hishigata")  
						|| boldtypename.equalsIgnoreCase("uptriangle")  
						|| boldtypename.equalsIgnoreCase("downtriangle")  
						|| boldtypename.equalsIgnoreCase("runaname")  
						|| boldtypename.equalsIgnoreCase("rdnaname") ) ) {
							System.out.println(pre + "normalbold(w/h),between,boldtype([round,upround,downround,hishigata,uptriangle,downtriangle,runaname,rdnaname]/w/h) " 
									+ "第３パラメータ第１項が不正です。");
					}

					try {
						// Also stored as input + 1, with no range check, so negative values pass
						// through.
						boldtype2 = Integer.parseInt(w)+1;
					} catch(NumberFormatException e){
						boldtype2 = 1;
						System.out.println(pre + "normalbold(w/h),between,boldtype([round,upround,downround,hishigata,uptriangle,downtriangle,runaname,rdnaname]/w/h) " 
								+ "第３パラメータ第２項が不正です。");
					}
					try {
						boldtype3 = Integer.parseInt(h)+1;
					} catch(NumberFormatException e){
						boldtype3 = 1;
						System.out.println(pre + "normalbold(w/h),between,boldtype([round,upround,downround,hishigata,uptriangle,downtriangle,runaname,rdnaname]/w/h) " 
								+ "第３パラメータ第３項が不正です。");
					}

				} else {
					System.out.println(pre + "normalbold(w/h),between,boldtype([round,upround,downround,hishigata,uptriangle,downtriangle,runaname,rdnaname]/w/h) " 
								+ "第３パラメータ数が不正です。");			
				}	

			} else {
				System.out.println(pre + "normalbold(w/h),between,boldtype([round,upround,downround,hishigata,uptriangle,downtriangle,runaname,rdnaname]/w/h) " 
							+ "パラメータ数が不正です。");			
			}
		} else {
			System.out.println(pre + "normalbold(w/h),between,boldtype([round,upround,downround,hishigata,uptriangle,downtriangle,runaname,rdnaname]/w/h) " 
						+ "パラメータがありません。");			
		}
		// moji
		int mozicount = 0;
		int mozimax = 0;

		// Counts consecutive freepen1, freepen2, … parameters. The loop stops at the first missing
		// number, leaving mozicount one past the last index present. For example, freepen1 and
		// freepen2 present with freepen3 absent gives mozicount 3 and kazu 2; a gap at freepen2
		// hides freepen3 and every later one.
		do {
			mozicount++;
		} while( getParameter("freepen"+mozicount) != null);
		
		// kazu
		int kazu = mozicount -1;
		

		String [] pen = new String [kazu];
		if(kazu>0) {
			for(int i=0;i < kazu; i++) {
				pen[i] = getParameter("freepen"+(i+1));
				if(mozimax < pen[i].length() -1 ) {
					mozimax = pen[i].length() -1;
				}
			}
		} else {
			// With no freepen parameters the pen is the single one-character string "*". With
			// every other option neutral, that is the case that lets trimingImage skip Triming.
			pen = new String [1];
			pen[0] = "*";
			System.out.println(pre + "freepen パラメータがありません。");
		}
		
		// 枠（立体枠の色・幅、外枠の色・幅）
		int framecount = 0;
		// Same consecutive-index count for frame parameters. Each frame fills slot i of five
		// parallel arrays, and the slots of a malformed entry keep null colors and zero sizes.
		do {
			framecount++;
		} while( getParameter("frame(leftup3dcolor-rightdown3dcolor-size,outframecolor-size)"+framecount) != null);
		int framekazu = framecount -1;
		Color [] frameUpColor = new Color [framekazu];
		Color [] frameDownColor = new Color [framekazu];
		Color [] frameOutColor = new Color [framekazu];
		int [] frameSize = new int [framekazu];
		int [] frameOutSize = new int [framekazu];
		if(framekazu>0) {
			for(int i=0;i < framekazu; i++) {
				loadstring = getParameter("frame(leftup3dcolor-rightdown3dcolor-size,outframecolor-size)"+(i+1));
				// Value format is up-down-size,outcolor-outsize, e.g. ffffff-808080-1,000000-1,
				// with colors in hex and sizes in dots.
				StringTokenizer st = new StringTokenizer(loadstring, ",");
				if(st.countTokens()==2) {
					String frame3d = st.nextToken();
					String frameout = st.nextToken();
					StringTokenizer st1 =  new StringTokenizer(frame3d, "-");
					if(st1.countTokens()==3) {
						String upcolor = st1.nextToken();
						String downcolor = st1.nextToken();
						String size = st1.nextToken();
						try {
							frameUpColor[i] = new Color(Integer.parseInt(upcolor, 16));
						} catch(NumberFormatException e){
							frameUpColor[i] = new Color(0);
							System.out.println(pre + "frame(leftup3dcolor-rightdown3dcolor-size,outframecolor-size)" + (i+1) 
									+ " 第１パラメータ 第２項が不正です。");
						}
						try {
							frameDownColor[i] = new Color(Integer.parseInt(downcolor, 16));
						} catch(NumberFormatException e){
							frameDownColor[i] = new Color(0);
							System.out.println(pre + "frame(leftup3dcolor-rightdown3dcolor-size,outframecolor-size)" + (i+1) 
									+ " 第１パラメータ 第３項が不正です。");
						}
						try {
							// Bevel thickness in dots; dotFrameImage receives it as rns2.
							frameSize[i] = Integer.parseInt(size);
						} catch(NumberFormatException e){
							frameSize[i] = 0;
							System.out.println(pre + "frame(leftup3dcolor-rightdown3dcolor-size,outframecolor-size)" + (i+1) 
									+ " 第１パラメータ 第２項が不正です。");
						}
					} else {
						System.out.println(pre + "frame(leftup3dcolor-rightdown3dcolor-size,outframecolor-size)" + (i+1) 
								+ " 第１パラメータ 項数が不正です。");
					}
					StringTokenizer st2 =  new StringTokenizer(frameout, "-");
					if(st2.countTokens()==2) {
						String outcolor = st2.nextToken();
						String outsize = st2.nextToken();
						try {
							frameOutColor[i] = new Color(Integer.parseInt(outcolor, 16));
						} catch(NumberFormatException e){
							frameOutColor[i] = new Color(0);
							System.out.println(pre + "frame(leftup3dcolor-rightdown3dcolor-size,outframecolor-size)" + (i+1) 
									+ " 第２パラメータ 第１項が不正です。");
						}
						try {
							// Outer band thickness in dots; dotFrameImage receives it as rhs2.
							frameOutSize[i] = Integer.parseInt(outsize);
						} catch(NumberFormatException e){
							frameOutSize[i] = 0;
							System.out.println(pre + "frame(leftup3dcolor-rightdown3dcolor-size,outframecolor-size)" + (i+1) 
									+ " 第２パラメータ 第２項が不正です。");
						}
					} else {
						System.out.println(pre + "frame(leftup3dcolor-rightdown3dcolor-size,outframecolor-size)" + (i+1) 
								+ " 第２パラメータ 項数が不正です。");
					}
				} else {
					System.out.println(pre + "frame(leftup3dcolor-rightdown3dcolor-size,outframecolor-size)" + (i+1) 
							+ " パラメータ数が不正です。");
				}
			}
		} else {
			System.out.println(pre + "frame(leftup3dcolor-rightdown3dcolor-size,outframecolor-size) パラメータがありません。");
		}
		
		//　囲み線処理
		int waku_lineup = 0;
		int waku_linedown = 0;
		int waku_lineright = 0;
		int waku_lineleft = 0;		
		String gyousiForm = "sin";
		String gyousiDown = "sin";
		String gyousiRight = "sin";
		String gyousiLeft = "sin";
		// Value is shape/maxsize, with shape one of sin, centerstraight or straight. An unknown
		// shape keeps the default sin, and the four edge settings go to Figure.figureImage as
		// parsed.
		asas = getParameter("topline([sin,centerstraight,straight]/maxsize)");
		if(asas!=null) {
			StringTokenizer st = new StringTokenizer(asas, "/");	
			if(st.countTokens()==2) {
				String fshape1 = st.nextToken();
				String fshape2 = st.nextToken();

				if( fshape1.equalsIgnoreCase("sin") ){
					gyousiForm="sin";
				} else if( fshape1.equalsIgnoreCase("centerstraight") ){
					gyousiForm="centerstraight";
				} else if( fshape1.equalsIgnoreCase("straight") ){
					gyousiForm="straight";
				} else {
					System.out.println(pre + "topline([sin,centerstraight,straight]/maxsize) パラメータ 第１項が不正です。");
				}
				try {
					waku_lineup = Integer.parseInt(fshape2);
				} catch(NumberFormatException e){
					waku_lineup = 0;
					System.out.println(pre + "topline([sin,centerstraight,straight]/maxsize) パラメータ 第２項が不正です。");			
				}

			} else {
				System.out.println(pre + "topline([sin,centerstraight,straight]/maxsize) パラメータ項数が不正です。");			
			}
		} else {
			System.out.println(pre + "topline([sin,centerstraight,straight]/maxsize) パラメータがありません。");			
		}
		// Same format and fallbacks as the top line, for the bottom edge.
		asas = getParameter("bottomline([sin,centerstraight,straight]/maxsize)");
		if(asas!=null) {
			StringTokenizer st = new StringTokenizer(asas, "/");	
			if(st.countTokens()==2) {
				String fshape1 = st.nextToken();
				String fshape2 = st.nextToken();

				if( fshape1.equalsIgnoreCase("sin") ){
					gyousiDown="sin";
				} else if( fshape1.equalsIgnoreCase("centerstraight") ){
					gyousiDown="centerstraight";
				} else if( fshape1.equalsIgnoreCase("straight") ){
					gyousiDown="straight";
				} else {
					System.out.println(pre + "bottomline([sin,centerstraight,straight]/maxsize) パラメータ 第１項が不正です。");
				}
				try {
					waku_linedown = Integer.parseInt(fshape2);
				} catch(NumberFormatException e){
					waku_linedown = 0;
					System.out.println(pre + "bottomline([sin,centerstraight,straight]/maxsize) パラメータ 第２項が不正です。");			
				}

			} else {
				System.out.println(pre + "bottomline([sin,centerstraight,straight]/maxsize) パラメータ項数が不正です。");			
			}
		} else {
			System.out.println(pre + "bottomline([sin,centerstraight,straight]/maxsize) パラメータがありません。");			
		}	
		// Same format and fallbacks as the top line, for the right edge.
		asas = getParameter("rightline([sin,centerstraight,straight]/maxsize)");
		if(asas!=null) {
			StringTokenizer st = new StringTokenizer(asas, "/");	
			if(st.countTokens()==2) {
				String fshape1 = st.nextToken();
				String fshape2 = st.nextToken();

				if( fshape1.equalsIgnoreCase("sin") ){
					gyousiRight="sin";
				} else if( fshape1.equalsIgnoreCase("centerstraight") ){
					gyousiRight="centerstraight";
				} else if( fshape1.equalsIgnoreCase("straight") ){
					gyousiRight="straight";
				} else {
					System.out.println(pre + "rightline([sin,centerstraight,straight]/maxsize) パラメータ 第１項が不正です。");
				}
				try {
					waku_lineright = Integer.parseInt(fshape2);
				} catch(NumberFormatException e){
					waku_lineright = 0;
					System.out.println(pre + "rightline([sin,centerstraight,straight]/maxsize) パラメータ 第２項が不正です。");			
				}

			} else {
				System.out.println(pre + "rightline([sin,centerstraight,straight]/maxsize) パラメータ項数が不正です。");			
			}
		} else {
			System.out.println(pre + "rightline([sin,centerstraight,straight]/maxsize) パラメータがありません。");			
		}	

		
		// Same format and fallbacks as the top line, for the left edge.
		asas = getParameter("leftline([sin,centerstraight,straight]/maxsize)");
		if(asas!=null) {
			StringTokenizer st = new StringTokenizer(asas, "/");	
			if(st.countTokens()==2) {
				String fshape1 = st.nextToken();
				String fshape2 = st.nextToken();

				if( fshape1.equalsIgnoreCase("sin") ){
					gyousiLeft="sin";
				} else if( fshape1.equalsIgnoreCase("centerstraight") ){
					gyousiLeft="centerstraight";
				} else if( fshape1.equalsIgnoreCase("straight") ){
					gyousiLeft="straight";
				} else {
					System.out.println(pre + "leftline([sin,centerstraight,straight]/maxsize) パラメータ 第１項が不正です。");
				}
				try {
					waku_lineleft = Integer.parseInt(fshape2);
				} catch(NumberFormatException e){
					waku_lineleft = 0;
					System.out.println(pre + "leftline([sin,centerstraight,straight]/maxsize) パラメータ 第２項が不正です。");			
				}

			} else {
				System.out.println(pre + "leftline([sin,centerstraight,straight]/maxsize) パラメータ項数が不正です。");			
			}
		} else {
			System.out.println(pre + "leftline([sin,centerstraight,straight]/maxsize) パラメータがありません。");			
		}
		
		// 湾曲角度
		double angleW = 0;
		double angleH = 0;
		// Angles arrive as whole degrees and are converted to radians; for example, 90 gives
		// 90/180·π ≈ 1.5708. They are passed to ThreedRound as is.
		loadstring = getParameter("3droundkakudo(w/h)");
		if(loadstring!=null) {
			StringTokenizer st = new StringTokenizer(loadstring, "/");
			if(st.countTokens()==2) {
				String w  = st.nextToken();
				String h = st.nextToken();
				try {
					angleW = Integer.parseInt(w) / 180.0 * Math.PI;
				} catch(NumberFormatException e){
					angleW = 0;
					System.out.println(pre + "3droundkakudo(w/h) パラメータ 第１項が不正です。");
				}	
				try {
					angleH = Integer.parseInt(h) / 180.0 * Math.PI;
				} catch(NumberFormatException e){
					angleH = 0;
					System.out.println(pre + "3droundkakudo(w/h) パラメータ 第２項が不正です。");
				}	
			} else {
				System.out.println(pre + "3droundkakudo(w/h) パラメータ項数が不正です。");			
			}
		} else {
			System.out.println(pre + "3droundkakudo(w/h) パラメータがありません。");			
		}
		
		// 文字
		int strx = 0;
		int stry = 0;
		int strysub = 0;
		// Centres the text: strx becomes the left edge and stry the baseline.
		String message = getParameter("message");
		if(message!=null) {
			// With spacing, every character adds its width plus the gap, and one gap is removed
			// for the last character. For three 10-pixel characters with gap 2, sss is 36, the
			// text width is 34, and a 200-pixel applet gives strx (200-34)/2 = 83. This must match
			// the drawing loop in trimingImage.
			if(normalbold3 > 0){
				int sss = 0;
				char [] c = new char[message.length() ];
				message.getChars(0, message.length(), c, 0);
				for(int i=0;i < message.length(); i++) {
					sss += getFontMetrics(tf).charWidth((c[i]))+normalbold3;
				}
				strx = (getSize().width - (sss - normalbold3)) /2;	
				// Vertical centring uses the full line height, and adding the ascent turns the top
				// edge into a baseline. For example, height 100, line height 20 and ascent 16 give
				// strysub 40 and stry 56.
				strysub = (getSize().height - tf4) / 2;
				stry = tf3 + strysub;
				
			} else {
				int sss = getFontMetrics(tf).stringWidth(message);				
				strx = (getSize().width - sss) /2;				
				strysub = (getSize().height - tf4) / 2;
				stry = tf3 + strysub;
			}
		} else {
			// Without a message, strx and stry stay 0 and trimingImage later receives null. Its
			// string calls then throw NullPointerException, which the pipeline's catch reports.
			System.out.println(pre + "message パラメータがありません。");			
		}	

		
		// ドットサイズ、背景
		int dsk = 5;		
		String back = "bgcolor";
		// dotsize is the side of each dot in pixels; back is dot for a raised grid over the
		// background, or bgcolor for a flat fill.
		loadstring = getParameter("dotsize,back[dot,bgcolor]");
		if(loadstring!=null) {
			StringTokenizer st = new StringTokenizer(loadstring,",");
			if(st.countTokens()==2) {
				String d = st.nextToken();
				back = st.nextToken();
				try {
					dsk = Integer.parseInt(d);
					// The dot size must be positive because it divides the applet size and sets
					// the sampling offsets; zero or a negative value falls back to 5.
					if( dsk <= 0 ) {
						dsk = 5;
						System.out.println(pre + "dotsize,back[dot,bgcolor] 第１パラメータが不正です。");
					}
				} catch(NumberFormatException e){
					dsk = 5;
					System.out.println(pre + "dotsize,back[dot,bgcolor] 第１パラメータが不正です。");			
				}
				if( !(back.equalsIgnoreCase("dot") || back.equalsIgnoreCase("bgcolor")) ) {
					back = "bgcolor";
					System.out.println(pre + "dotsize,back[dot,bgcolor] 第２パラメータが不正です。");			
				}
			} else {
				System.out.println(pre + "dotsize,back[dot,bgcolor] パラメータ数が不正です。");
			}
		} else {
			System.out.println(pre + "dotsize,back[dot,bgcolor] パラメータがありません。");
		}	
		
		// 位置調整
		int adjusterX = 0;
		int adjusterY = 0;
		// Pixel shift applied to the rendered text before Figure; 0/0 skips creating the extra
		// image.
		loadstring = getParameter("adjuster(x/y)");
		if(loadstring!=null) {
			StringTokenizer st = new StringTokenizer(loadstring, "/");	
			if(st.countTokens()==2) {
				String konsa1 = st.nextToken();
				String konsa2 = st.nextToken();
				try {
					adjusterX = Integer.parseInt(konsa1);
				} catch(NumberFormatException e){
					adjusterX = 0;
					System.out.println(pre + "adjuster(x/y) 第１パラメータが不正です。");
				}
				try {
					adjusterY = Integer.parseInt(konsa2);
				} catch(NumberFormatException e){
					adjusterY = 0;
					System.out.println(pre + "adjuster(x/y) 第２パラメータが不正です。");
				}	
			} else {
				System.out.println(pre + "adjuster(x/y) パラメータ数が不正です。");
			}
		} else {
			System.out.println(pre + "adjuster(x/y) パラメータがありません。");
		}

		/*==========================================================================*/		
		/*==========================================================================*/
		/*==========================================================================*/

		/*----------------------------------------------------------------------------
		　処理
		----------------------------------------------------------------------------*/
		// バッファ用のイメージを生成します
		ScrImage = this.createImage(getSize().width, getSize().height);
		// バッファ用イメージのGraphicsオブジェクトを取得します
		ScrGC = ScrImage.getGraphics();

		// Each stage takes the previous image and returns a new one. Any exception, including
		// InterruptedException from grabPixels, jumps to the catch before the buffer is drawn
		// into.
		try {

			// posX and posY are added to the centred position here, so they move the text in
			// pixels, not dots.
			Image image40 = trimingImage(message, tf, strx + posX, stry + posY, normalbold3
											, resize, resize2, trim, trim2, normalbold, normalbold2
											, boldtypename, boldtype2, boldtype3, pen);
			
			Image img50;
			if( adjusterX == 0 && adjusterY == 0 ){
				img50 = image40;
			} else {
				// The shifted copy is drawn on a fresh white image, so the uncovered strip reads
				// as white and therefore as unlit cells during sampling.
				img50 = createImage(getSize().width, getSize().height);
				Graphics g = img50.getGraphics();
				g.setColor(Color.white);
				g.fillRect(0, 0, getSize().width, getSize().height);
				g.drawImage(image40, adjusterX, adjusterY, this);
			}
		
			// Figure receives the shifted text image plus the four edge shapes and sizes; its
			// result is the image that gets sampled.
			Image gsf = new Figure(this).figureImage(img50
										, gyousiForm, gyousiDown
										, gyousiRight, gyousiLeft
										, waku_lineup, waku_linedown
										, waku_lineright, waku_lineleft);
			
			Image img1 = createImage(getSize().width, getSize().height);
			Graphics g = img1.getGraphics();
			int [] ddRGB = new int [ getSize().width * getSize().height];
			// The grabber is set up on the empty img1, but grabPixels runs only after gsf has been
			// drawn onto it, so ddRGB receives the drawn picture as default-model ARGB ints, row
			// by row with a scan width equal to the applet width.
			PixelGrabber pg = new PixelGrabber(
				img1, 0, 0, getSize().width, getSize().height, ddRGB, 0, getSize().width);
			
			g.drawImage(gsf, 0, 0, this);
			pg.grabPixels();
		
			// Partial cells at the right and bottom are dropped; for example, width 203 with dot
			// size 5 gives 40 columns.
			int dotCols = getSize().width / dsk;
			int dotRows = getSize().height / dsk;

			// Indexed [column][row]; every cell starts false.
			boolean [][] title = new boolean [dotCols][dotRows];
			for(int ii=0;ii < dotRows; ii++) {
				for(int jj=0;jj < dotCols; jj++) {
					// Samples the pixel at the centre of each cell: row ii*dsk + dsk/2, column
					// jj*dsk + dsk/2. With dsk 5 and width 200, cell jj 3, ii 2 reads index 12*200
					// + 17 = 2417. -1 is opaque white (0xFFFFFFFF) and gives false; -16777216 is
					// opaque black (0xFF000000) and gives true; any other shade leaves the cell
					// false.
					if(ddRGB[ ii * getSize().width * dsk + jj * dsk 
								+ (int)(dsk / 2) * getSize().width 
								+ (int)(dsk / 2)] == -1){
						title[jj][ii] = false;
					} else if(ddRGB[ ii * getSize().width * dsk + jj * dsk 
								+ (int)(dsk / 2) * getSize().width 
								+ (int)(dsk / 2)] == -16777216){
						title[jj][ii] = true;
					}
				}
			}

			// Passes 0,0 as the dot position, so the translate inside has no effect. The frame
			// arrays go in the order out color, out size, up color, down color, bevel size.
			Image img60 = dotFrameImage(backColor, back, title, dsk 
				, shadowColor, shadowX, shadowY, 0, 0
				, frameOutColor, frameOutSize, frameUpColor, frameDownColor, frameSize);
				
			Image img70 = createImage(getSize().width, getSize().height);
			Graphics g2 = img70.getGraphics();
			// The frame image is laid over a fresh background fill. The lit cells are then drawn
			// last in the font color, so they cover the shadow and frames beneath them.
			g2.setColor(backColor);
			g2.fillRect(0, 0, getSize().width, getSize().height);
			if(img60!=null) {
				g2.drawImage(img60, 0, 0, this);
			}			
			g2.setColor(fontColor);
			for(int ii=0;ii < dotRows; ii++) {
				for(int jj=0;jj < dotCols; jj++) {
					if( title[jj][ii] == true){
						// Translating to the cell and back lets each square be drawn at (0,0);
						// each translate must be undone before the next cell.
						g2.translate(dsk * jj,dsk * ii);
						g2.fill3DRect(0, 0, dsk,dsk, true);
						g2.translate(-dsk * jj,-dsk * ii);
					}
				}
			}
			
			// The curve angles in radians are applied last, to the complete dot picture including
			// background and frames.
			Image img80 = new ThreedRound(this).threedRoundImage(img70, angleW, angleH);

			// 作成したイメージをバッファに描画
 			ScrGC.drawImage(img80,  0,  0,  this);
										 
		} catch(Exception e){
			System.out.println(pre + "イメージが作成できませんでした。 " + e);
		}
	}
		
	/*** 表示を切り替えるメソッド */
	public void paint(Graphics g){
		// イメージが作成されていればバッファの内容を描画します
		if(ScrImage != null && ScrGC != null){
			// Only copies the buffer. All drawing was done once in init, so every repaint shows
			// the same picture.
			g.drawImage(ScrImage, 0, 0, this);
		}
	}

	/**
	 * Draws the message in black on white at strx, stry, either whole or one character at a time
	 * with normalbold3 extra pixels after each. It then optionally rescales the result and passes
	 * it to Triming. Black and white are required because init's sampling recognises only those
	 * two exact pixel values.
	 */
	private Image trimingImage(String message, Font tf, int strx, int stry, int normalbold3, int resize, int resize2
			, int trim, int trim2, int normalbold, int normalbold2, String boldtypename, int boldtype2, int boldtype3, String [] pen) {	
			
		Image img20 = createImage(getSize().width, getSize().height);
		Graphics g20 = img20.getGraphics();
		g20.setColor(Color.white);
		g20.fillRect(0, 0, getSize().width, getSize().height);
		g20.setFont(tf);
		g20.setColor(Color.black);
		char [] c = null;
		if(normalbold3 == 0){
			g20.drawString(message, strx, stry);
		} else {
			c = new char[message.length() ];
			message.getChars(0, message.length(), c, 0);
			int sss = 0;
			for(int i=0;i < message.length(); i++) {
				g20.drawChars(c, i, 1, strx + sss, stry);
				sss += getFontMetrics(tf).charWidth((c[i]))+normalbold3;
			}
		}
		
		// resize
		Image img40;
		// Scales the whole picture to (width+resize) × (height+resize2) and draws it back shifted
		// by half the change, keeping the centre fixed. With width 200 and resize 40, the 240-wide
		// copy is drawn at x = -20; with resize -40, the 160-wide copy is drawn at x = 20.
		if(resize!=0 || resize2!=0) {
			Image img30 = createImage(getSize().width + resize, getSize().height + resize2);
			Graphics g3 = img30.getGraphics();
			g3.drawImage(img20, 0, 0, (getSize().width + resize), (getSize().height + resize2) ,0 ,0 , (getSize().width), (getSize().height), new Color(255,255,255) ,this);

			g20.setColor(new Color(255,255,255));
			g20.fillRect(0,0,getSize().width,getSize().height);
			g20.drawImage(img30, -(int)(resize/2), -(int)(resize2/2) ,this);				
		}
		// trim
		if(trim > 0 || trim2 > 0 || normalbold > 1 || normalbold2 > 1 || boldtype2>1 || boldtype3>1 || pen.length!=1 || pen[0].length()!=1){
			img40 = new Triming(this).trimingImage(
				img20, trim, trim2, normalbold, normalbold2, 
				boldtypename, boldtype2, boldtype3, pen);
		} else {
			img40 = img20;
		}
		return img40;
	}

	/**
	 * Paints the background, shadow and frames around every lit cell of title and returns the
	 * image; the caller draws the dots themselves on top. rhs, rhs2, rns, rrs and rns2 each hold
	 * one entry per frame, with sizes in dots.
	 */
	private Image dotFrameImage( Color backColor, String back, boolean [][] title, int dsk, Color shadowColor
					, int shadowX, int shadowY, int posX, int posY, Color [] rhs, int [] rhs2
					, Color [] rns, Color [] rrs, int [] rns2 ) {
		
		Image img60 = createImage(getSize().width, getSize().height);
		Graphics g6 = img60.getGraphics();
		// sen3 is the total thickness of all frames in dots; for example, frames with out 1 and
		// bevel 2 and with out 1 and bevel 0 give 4.
		int sen2 = rhs.length;
		int sen3 = 0;
		for(int s=0;s < sen2; s++) {
			sen3 += (rhs2[s] + rns2[s]);
		}
		int dotCols = getSize().width / dsk;
		int dotRows = getSize().height / dsk;
		g6.setColor(backColor);
		g6.fillRect(0, 0, getSize().width, getSize().height);
		// For back=dot every cell, lit or not, gets a raised square in the background color,
		// forming a visible grid.
		if(back.equalsIgnoreCase("dot")) {
			for(int ii=0;ii < dotRows; ii++) {
				for(int jj=0;jj < dotCols; jj++) {
					g6.translate(dsk * jj,dsk * ii);
					g6.fill3DRect(0, 0, dsk, dsk, true);
					g6.translate(-dsk * jj,-dsk * ii);
				}
			}
		}
			
		g6.translate(dsk * posX,dsk * posY);
		
		// The shadow reaches kintyou = sen3*dsk pixels out from each lit cell, the full frame
		// thickness. For each distance sss from kintyou down to 0, the first eight squares trace
		// the border of the square kintyou away. The other eight mark the axes and diagonals at
		// distance sss. Together they draw a ring with eight spokes, and with no frames only the
		// cell itself.
		if(shadowX!=0 || shadowY!=0) {
			int kintyou = sen3 * dsk;
			int sss = 0;
			g6.setColor(shadowColor);
			for(sss=kintyou;sss >= 0; sss -= dsk) {						
				for(int ii=0;ii < dotRows; ii++) {
					for(int jj=0;jj < dotCols; jj++) {
						if(title[jj][ii]) {
							// The shadow offset is in dots; both translates are reversed, in the
							// opposite order, after the squares are drawn.
							g6.translate(dsk * shadowX,dsk * shadowY);
							g6.translate(dsk * jj,dsk * ii);
							g6.fill3DRect(-(kintyou), -(sss), dsk, dsk, true);
							g6.fill3DRect(-(kintyou), (sss), dsk, dsk, true);
							g6.fill3DRect(-(sss), -(kintyou), dsk, dsk, true);
							g6.fill3DRect((sss), -(kintyou), dsk, dsk, true);
							g6.fill3DRect(kintyou, -(sss), dsk, dsk, true);
							g6.fill3DRect(kintyou, (sss), dsk, dsk, true);
							g6.fill3DRect(-(sss), kintyou, dsk, dsk, true);
							g6.fill3DRect((sss), kintyou, dsk, dsk, true);
							g6.fill3DRect(-(sss), -(sss), dsk, dsk, true);
							g6.fill3DRect(0, -(sss), dsk, dsk, true);
							g6.fill3DRect(-(sss), 0, dsk, dsk, true);
							g6.fill3DRect(-(sss), sss, dsk, dsk, true);
							g6.fill3DRect((sss), -(sss), dsk, dsk, true);
							g6.fill3DRect((sss), sss, dsk, dsk, true);
							g6.fill3DRect(0, sss, dsk, dsk, true);
							g6.fill3DRect((sss), 0, dsk, dsk, true);

							g6.translate(-dsk * jj,-dsk * ii);
							g6.translate(-dsk * shadowX,-dsk * shadowY);
						} 
					}
				}
			}
		}
		if(sen3 > 0){			
			int bp =0;
			// Frames are drawn from the last to the first, so frames nearer the cell paint over
			// the wider outer ones.
			for(int i=sen2 -1;i >= 0; i--) {
				int ns=0;
				int ns2=0;
				int sss = 0;
				// ns is the cumulative thickness in pixels from the cell to the outside of frame
				// i, and ns2 is that value minus frame i's outer band, where its bevel ends. With
				// dsk 5 and frames (1,2),(1,0), frame 1 gets ns 20 and ns2 15, and frame 0 gets ns
				// 15 and ns2 10.
				for(sss=0;sss <= i;sss++) {
					ns += (rhs2[sss] * dsk) + (rns2[sss] * dsk);
					ns2 = ns -(rhs2[i] * dsk);
				}
				
				// 盛上
				if(rhs2[i]>0) {
					// Outer band: the first loop lays the border of the square ns away, and the
					// second fills the axes and diagonals between ns2 and ns, all in the out
					// color.
					bp = 0;
					g6.setColor(rhs[i]);
					for(sss=ns;sss >= bp; sss -= dsk) {						
						for(int ii=0;ii < dotRows; ii++) {
							for(int jj=0;jj < dotCols; jj++) {
								if(title[jj][ii]) {
									g6.translate(dsk * jj,dsk * ii);
									//4方
									g6.fill3DRect(-(ns), -(sss), dsk, dsk, true);
									g6.fill3DRect(-(ns), (sss), dsk, dsk, true);
									g6.fill3DRect(-(sss), -(ns), dsk, dsk, true);
									g6.fill3DRect((sss), -(ns), dsk, dsk, true);
									// 4方
									g6.fill3DRect(ns, -(sss), dsk, dsk, true);
									g6.fill3DRect(ns, (sss), dsk, dsk, true);
									g6.fill3DRect(-(sss), ns, dsk, dsk, true);
									g6.fill3DRect((sss), ns, dsk, dsk, true);
									g6.translate(-dsk * jj,-dsk * ii);
								}
							}
						}
					}
					for(sss=(ns - rhs2[i] * dsk);sss <= ns; sss += dsk) {						
						for(int ii=0;ii < dotRows; ii++) {
							for(int jj=0;jj < dotCols; jj++) {
								if(title[jj][ii]) {
									g6.translate(dsk * jj,dsk * ii);
									g6.fill3DRect(0, -(sss), dsk, dsk, true);
									g6.fill3DRect(-(sss), 0, dsk, dsk, true);
									g6.fill3DRect(0, sss, dsk, dsk, true);
									g6.fill3DRect(sss, 0, dsk, dsk, true);
									g6.fill3DRect(-(sss), -(sss), dsk, dsk, true);
									g6.fill3DRect(sss, sss, dsk, dsk, true);
									g6.fill3DRect(sss, -(sss), dsk, dsk, true);
									g6.fill3DRect(-(sss), sss, dsk, dsk, true);
									g6.translate(-dsk * jj,-dsk * ii);
								}
							}
						}
					}
				}
				
				// ヘコミ
				if(rns2[i]>0) {
					// Bevel: for every distance from ns2 to 0, the up color takes the left and top
					// sides of the square ns2 away and the down color the right and bottom sides.
					for(sss=ns2;sss >= bp; sss -= dsk) {					
						g6.setColor(rns[i]);
						for(int ii=0;ii < dotRows; ii++) {
							for(int jj=0;jj < dotCols; jj++) {
								if(title[jj][ii]) {
									g6.translate(dsk * jj,dsk * ii);
									//4方
									g6.fill3DRect(-(ns2), -(sss), dsk, dsk, true);
									g6.fill3DRect(-(ns2), (sss), dsk, dsk, true);
									g6.fill3DRect(-(sss), -(ns2), dsk, dsk, true);
									g6.fill3DRect((sss), -(ns2), dsk, dsk, true);
									g6.translate(-dsk * jj,-dsk * ii);
								}
							}
						}
						g6.setColor(rrs[i]);
						for(int ii=0;ii < dotRows; ii++) {
							for(int jj=0;jj < dotCols; jj++) {
								if(title[jj][ii]) {
									g6.translate(dsk * jj,dsk * ii);
									g6.fill3DRect((ns2), -(sss), dsk, dsk, true);
									g6.fill3DRect((ns2), sss, dsk, dsk, true);
									g6.fill3DRect(-(sss), (ns2), dsk, dsk, true);
									g6.fill3DRect((sss), (ns2), dsk, dsk, true);
									g6.translate(-dsk * jj,-dsk * ii);
								}
							}
						}
					}
					// Interior spokes: the up color draws the upper-left, lower-left and
					// upper-right diagonals and the top and left axes. The down color then draws
					// the lower-right diagonal, the bottom and right axes, and squares one dot in
					// from the up color's lower-left and upper-right diagonal squares.
					for(sss=ns2;sss >= bp; sss -= dsk) {					
						g6.setColor(rns[i]);
						for(int ii=0;ii < dotRows; ii++) {
							for(int jj=0;jj < dotCols; jj++) {
								if(title[jj][ii]) {
									g6.translate(dsk * jj,dsk * ii);
									g6.fill3DRect(-(sss), -(sss), dsk, dsk, true);
									g6.fill3DRect(0, -(sss), dsk, dsk, true);
									g6.fill3DRect(-(sss), 0, dsk, dsk, true);
									g6.fill3DRect(-(sss), (sss), dsk, dsk, true);
									g6.fill3DRect((sss), -(sss), dsk, dsk, true);
									g6.translate(-dsk * jj,-dsk * ii);
								}
							}
						}
						g6.setColor(rrs[i]);
						for(int ii=0;ii < dotRows; ii++) {
							for(int jj=0;jj < dotCols; jj++) {
								if(title[jj][ii]) {
									g6.translate(dsk * jj,dsk * ii);
									g6.fill3DRect(-(sss) + dsk, sss, dsk, dsk, true);
									g6.fill3DRect(sss, -(sss) + dsk, dsk, dsk, true);
									g6.fill3DRect((sss), (sss), dsk, dsk, true);
									g6.fill3DRect(0, (sss), dsk, dsk, true);
									g6.fill3DRect((sss), 0, dsk, dsk, true);
									g6.translate(-dsk * jj,-dsk * ii);
								}
							}
						}
					}
				}				
			}
		}
		
		// With no frames and no shadow offset, the returned image holds only the background fill
		// or the dot grid.
		return img60;
	}


}
