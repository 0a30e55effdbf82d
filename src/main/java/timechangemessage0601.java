/*
 * Builds one decorated picture of a text message when the applet starts, choosing the message by
 * the current weekday and time, and shows that picture on every repaint. init reads every applet
 * parameter into local variables. For each missing or malformed item it keeps a default and prints
 * a diagnostic to standard output. It then finds the message whose time window contains the
 * current time and passes the drawn text through a fixed chain: trimingImage, Figure, embossImage,
 * a colour filter drawn over a background fill, and ThreedRound. The result is copied into the
 * off-screen ScrImage, and paint only draws that buffer, so the message is not chosen again while
 * the applet stays loaded.
 */
import java.applet.Applet;
import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.image.FilteredImageSource;
import java.util.Calendar;
import java.util.StringTokenizer;

/**
 * Applet that keeps one off-screen image built in init; all settings live in local variables of
 * init and reach the helper methods as arguments, not as fields.
 */
public class timechangemessage0601 extends Applet{
	
	/**
	 * Off-screen buffer sized to the applet when init builds it; paint draws nothing while this or
	 * ScrGC is null.
	 */
	private Image ScrImage;
	/**
	 * Graphics of ScrImage; the finished picture is drawn through it once, at the end of init.
	 */
	private Graphics ScrGC;


	/**
	 * Reads the parameters in a fixed order because later steps use earlier results: the font's
	 * ascent and height feed vertical centring, and the applet size bounds the resize values. Each
	 * parse failure keeps a default and prints a message instead of throwing; only the
	 * image-building block at the end sits inside a catch-all.
	 */
	public void init(){
		String DEBUGG = "timechangemessage0601 : ";
		// Defaults used when the bg/shadow/pos parameter is absent or partly malformed: white
		// background, grey shadow, no shadow offset and no text offset.
		Color BackColor = Color.white;
		Color ShadowColor = Color.gray;
		int ShadowW = 0, ShadowH = 0;
		int XPos = 0, YPos = 0;
		
			// The parameter name is the literal key, parentheses and all; its value has three
			// comma-separated parts, e.g. "FFFFFF,808080/3/3,0/0" for background colour, shadow
			// colour with x/y offset, and text x/y offset.
			String StrBackShadowPos = this.getParameter("bg,shadowcolor(color/x/y),pos(x/y)");
			// A missing parameter only prints a diagnostic; the defaults above then apply.
			if(StrBackShadowPos!=null){
				StringTokenizer st = new StringTokenizer(StrBackShadowPos, ",");
				// Exactly three parts are required; with any other count none of them is read and
				// all keep their defaults.
				if(st.countTokens()==3){
					String str1 = st.nextToken();
					String str2 = st.nextToken();
					String str3 = st.nextToken();
					
					try{
						// Colours are hex RGB parsed with radix 16: "FF0000" gives 0xFF0000, pure
						// red; Color(int) ignores the bits above the low 24.
						BackColor = new Color(Integer.parseInt(str1, 16));//　(パラメータの文字列/基数)
					}catch(NumberFormatException e){
						// A bad hex value gives white, 0xFFFFFF.
						BackColor = new Color(0x00FFFFFF);
						System.out.println(DEBUGG+"bg,shadowcolor(color/x/y),pos(x/y) "+"第１パラメータが不正です。");
					}
					
					// The shadow part is colour/x/y split on "/"; a count other than three leaves
					// the shadow colour and offsets at their defaults.
					StringTokenizer sst = new StringTokenizer(str2, "/");
					if(sst.countTokens()==3){
						String C1 = sst.nextToken();
						String W1 = sst.nextToken();
						String H1 = sst.nextToken();
						try{
							ShadowColor = new Color(Integer.parseInt(C1, 16));//　(パラメータの文字列/基数)
						}catch(NumberFormatException e){
							// Unlike the grey starting value, a malformed shadow colour becomes
							// white.
							ShadowColor = new Color(0x00FFFFFF);
							System.out.println(DEBUGG+"bg,shadowcolor(color/x/y),pos(x/y) "+"第２パラメータ１項が不正です。");
						}
						try{
							// Shadow offsets are plain decimal, may be negative, and go to
							// embossImage unchanged.
							ShadowW = Integer.parseInt(W1);
						}catch(NumberFormatException e){
							ShadowW = 0;
							System.out.println(DEBUGG+"bg,shadowcolor(color/x/y),pos(x/y) "+"第２パラメータ２項が不正です。");
						}
						try{
							ShadowH = Integer.parseInt(H1);
						}catch(NumberFormatException e){
							ShadowH = 0;
							System.out.println(DEBUGG+"bg,shadowcolor(color/x/y),pos(x/y) "+"第２パラメータ３項が不正です。");
						}
					}else System.out.println(DEBUGG+"bg,shadowcolor(color/x/y),pos(x/y) "+"第２パラメータ数が不正です。");
					
					// The text offset is x/y in pixels and is added later to the centred start
					// point of the text.
					StringTokenizer ssst = new StringTokenizer(str3, "/");
					if(ssst.countTokens()==2){
						String X1 = ssst.nextToken();
						String Y1 = ssst.nextToken();
						try{
							XPos = Integer.parseInt(X1);
						}catch(NumberFormatException e){
							XPos = 0;
							System.out.println(DEBUGG+"bg,shadowcolor(color/x/y),pos(x/y) "+"第３パラメータ１項が不正です");
						}
						try{
							YPos = Integer.parseInt(Y1);
						}catch(NumberFormatException e){
							YPos = 0;
							System.out.println(DEBUGG+"bg,shadowcolor(color/x/y),pos(x/y) "+"第３パラメータ２項が不正です");
						}
					}else System.out.println(DEBUGG+"bg,shadowcolor(color/x/y),pos(x/y) "+"第３パラメータ数が不正です。");
					
				}else System.out.println(DEBUGG+"bg,shadowcolor(color/x/y),pos(x/y) "+"パラメータ数が不正です。");
			}else System.out.println(DEBUGG+"bg,shadowcolor(color/x/y),pos(x/y) "+"パラメータがありません。");
		// ================ Back Shadow POS finish. 
			
		Font font = new Font("Serif", Font.PLAIN, 10);//初期化
		// Ascent and Height1 stay 0 unless the font part parses, in which case the vertical
		// centring reduces to height/2.
		int Ascent = 0;
		int Width = 0;
		int Height1 = 0;
		// Thickening amounts are stored as the parsed value plus one, so 1 means none;
		// trimingImage treats any value above 1 as a reason to run the Triming pass.
		int BoldW = 1, BoldH = 1;
		int BoldTypeW = 1, BoldTypeH = 1;
		String BoldType = "";
		// Resize values are pixel deltas added to the applet size when the drawn text is rescaled;
		// trim values are clamped to zero or more.
		int ResizeW = 0, ResizeH = 0;
		int TrimW = 0,TrimH = 0;
		String fontstylestr = "normal";
		Color fontcolor = Color.black;//初期化
			
			// Four comma-separated parts: font as name/style/size, trim w/h, resize w/h, and
			// colour, e.g. "Serif/BOLD/24,0/0,0/0,random".
			String Str123 = this.getParameter("font,triming(w/h),resize(+w/+h),color");//パラメータ
			if(Str123!=null){
				StringTokenizer st = new StringTokenizer(Str123, ",");
				// Any count other than four skips all four parts, keeping 10-point plain Serif and
				// black text.
				if(st.countTokens()==4){//パラメータの数
					String str1 = st.nextToken();
					String str2 = st.nextToken();
					String str3 = st.nextToken();
					String str4 = st.nextToken();
					// =========== begin to resolve String1
					StringTokenizer sst = new StringTokenizer(str1, "/");//区切り文字
					// The font part must be name/style/size; otherwise the default font and zero
					// metrics remain.
					if(sst.countTokens()==3){//文字列の数
						String P1 = sst.nextToken();//パラメータ
						String P2 = sst.nextToken();
						String P3 = sst.nextToken();
						// ============== prameter resolve =========
						int fontstyle = 0;
						int fontsize = 0;
						// Style names are matched case-insensitively; an unknown name prints a
						// diagnostic but still builds the font with style 0, which equals
						// Font.PLAIN.
						if(P2.equalsIgnoreCase("PLAIN")){//文字の太さ等指定
							fontstyle = Font.PLAIN;
						}else if(P2.equalsIgnoreCase("BOLD")){
							fontstyle = Font.BOLD;
						}else if(P2.equalsIgnoreCase("ITALIC")){
							fontstyle = Font.ITALIC;
						}else if(P2.equalsIgnoreCase("BOLDITALIC")){
							fontstyle = Font.BOLD | Font.ITALIC;
						}else{
							System.out.println(DEBUGG+"font,triming(w/h),resize(+w/+h),color"+" 第１パラメータ第２項が不正です。");
						}
						try{						   
							fontsize = Integer.parseInt(P3);//文字からの数字に変換
						}catch(NumberFormatException e){
							// A non-numeric size becomes 15 points, not the 10-point starting
							// size.
							fontsize = 15;
							System.out.println(DEBUGG+"font,triming(w/h),resize(+w/+h),color"+" 第１パラメータ第３項が不正です。");
						}
						font = new Font(P1,fontstyle,fontsize);//フォント指定
						
						// Ascent places the baseline, and Height1 is the full line height used for
						// vertical centring; both come from this applet's metrics for the chosen
						// font.
						Ascent = this.getFontMetrics(font).getAscent();
						Height1 = this.getFontMetrics(font).getHeight();
					}else System.out.println(DEBUGG+"font,triming(w/h),resize(+w/+h),color"+" 第１パラメータ数が不正です。");
					// =================== begin to resolve String2
					StringTokenizer ssst = new StringTokenizer(str2, "/");//区切り文字
					if(ssst.countTokens()==2){//文字列の数
						String P4 = ssst.nextToken();
						String P5 = ssst.nextToken();
						try{
							TrimW = Integer.parseInt(P4);//数値に
							// Negative trims are clamped to 0; zero trims in both directions, with
							// no other option set, let trimingImage skip the Triming pass.
							if(TrimW<0) TrimW = 0;
						}catch(NumberFormatException e){
							TrimW = 0;
							System.out.println(DEBUGG+"font,triming(w/h),resize(+w/+h),color"+" 第２パラメータ第１項が不正です。");
						}
						try{
							TrimH = Integer.parseInt(P5);
							if(TrimH<0) TrimH = 0;
						}catch(NumberFormatException e){
							TrimH = 0;
							System.out.println(DEBUGG+"font,triming(w/h),resize(+w/+h),color"+" 第２パラメータ第２項が不正です。");
						}
					}else System.out.println(DEBUGG+"font,triming(w/h),resize(+w/+h),color"+" 第２パラメータ数が不正です。");
					// =================== begin to resolve String3
					StringTokenizer sssst = new StringTokenizer(str3, "/");//区切り文
					// The resize part is w/h as signed pixel deltas, e.g. "20/-10" widens by 20
					// and shortens by 10.
					if(sssst.countTokens()==2){//文字列の数
						String P6 = sssst.nextToken();
						String P7 = sssst.nextToken();
						try{
							ResizeW = Integer.parseInt(P6);//数値に
							// A shrink beyond the applet width would make width+ResizeW negative
							// in trimingImage, so it is reset to 0; with width 200, -150 is kept
							// and -250 becomes 0.
							if(ResizeW<-this.getSize().width){
								ResizeW = 0;
								System.out.println(DEBUGG+"font,triming(w/h),resize(+w/+h),color"+" 第３パラメータ第１項が不正です。（アプレットの幅以下にリサイズできません）");
							}
						}catch(NumberFormatException e){
							ResizeW = 0;
							System.out.println(DEBUGG+"font,triming(w/h),resize(+w/+h),color"+" 第３パラメータ第１項が不正です。");
						}
						try{
							ResizeH = Integer.parseInt(P7);
							// The same bound applies to height, using the applet height.
							if(ResizeH<-this.getSize().height){
								ResizeH = 0;
								System.out.println(DEBUGG+"font,triming(w/h),resize(+w/+h),color"+" 第３パラメータ第１項が不正です。（アプレットの高さ以下にリサイズできません）");
							}
						}catch(NumberFormatException e){
							ResizeH = 0;
							System.out.println(DEBUGG+"font,triming(w/h),resize(+w/+h),color"+" 第３パラメータ第２項が不正です。");
						}
					}else System.out.println(DEBUGG+"font,triming(w/h),resize(+w/+h),color"+" 第３パラメータ数が不正です。");
					// =================== begin to resolve String4
					if(str4!=null){
						// The word random picks each RGB component from 0 to 254, since
						// Math.random() is below 1 and the product is truncated.
						if(str4.equalsIgnoreCase("random")){
							fontcolor = new Color((int)(Math.random()*255), (int)(Math.random()*255), (int)(Math.random()*255));
						}else{
							try{						   
								// Any other colour text is hex RGB; a malformed value gives black.
								fontcolor = new Color(Integer.parseInt(str4, 16));//　(パラメータの文字列/基数)
							}catch(NumberFormatException e){
								fontcolor = new Color(0x00000000);
								System.out.println(DEBUGG+"font,triming(w/h),resize(+w/+h),color"+" 第１パラメータが不正です。");
							}
						}
					}else{
						System.out.println(DEBUGG+"font-bold-rgbu "+"第３パラメータが不正です。");
					}
				}else System.out.println(DEBUGG+"font,triming(w/h),resize(+w/+h),color"+" パラメータ数が不正です。");
			}else System.out.println(DEBUGG+"font,triming(w/h),resize(+w/+h),color"+" パラメータがありません。");
		//===============Font resolve end
			
			int MarginSize = 0;
			 
			// Three parts: thickening w/h, the gap in pixels between characters, and a thickening
			// shape name with its own w/h.
			Str123 = this.getParameter("normalbold(w/h),between,boldtype([round,upround,downround,hishigata,uptriangle,downtriangle,runaname,rdnaname]/w/h)");//パラメータ
			if(Str123!=null){
				StringTokenizer st = new StringTokenizer(Str123, ",");
				if(st.countTokens()==3){//パラメータの数
					String str1 = st.nextToken();
					String str2 = st.nextToken();
					String str3 = st.nextToken();
					// =========== begin to resolve String1
					StringTokenizer sst = new StringTokenizer(str1, "/");//区切り文字
					if(sst.countTokens()==2){//文字列の数
						String P1 = sst.nextToken();//パラメータ
						String P2 = sst.nextToken();
						// ============== parameter resolve =========
						try{
							// Stored as value plus one: "0" gives 1 (no thickening) and "2" gives
							// 3; only results below 0, that is inputs below -1, are reset to 1.
							BoldW = Integer.parseInt(P1)+1;//数値に
							if(BoldW<0){
								BoldW = 1;
								System.out.println(DEBUGG+"normalbold(w/h),between,boldtype([round,upround,downround,hishigata,uptriangle,downtriangle,runaname,rdnaname]/w/h)"+" 第２パラメータ第１項が不正です。");
							}
						}catch(NumberFormatException e){
							BoldW = 1;
							System.out.println(DEBUGG+"normalbold(w/h),between,boldtype([round,upround,downround,hishigata,uptriangle,downtriangle,runaname,rdnaname]/w/h)"+" 第２パラメータ第１項が不正です。");
						}
						try{
							BoldH = Integer.parseInt(P2)+1;//数値に
							if(BoldH<0){
								BoldH = 1;
								System.out.println(DEBUGG+"normalbold(w/h),between,boldtype([round,upround,downround,hishigata,uptriangle,downtriangle,runaname,rdnaname]/w/h)"+" 第２パラメータ第２項が不正です。");
							}
						}catch(NumberFormatException e){
							BoldH = 1;
							System.out.println(DEBUGG+"normalbold(w/h),between,boldtype([round,upround,downround,hishigata,uptriangle,downtriangle,runaname,rdnaname]/w/h)"+" 第２パラメータ第２項が不正です。");
						}
						
					}else System.out.println(DEBUGG+"normalbold(w/h),between,boldtype([round,upround,downround,hishigata,uptriangle,downtriangle,runaname,rdnaname]/w/h)"+" 第２パラメータ数が不正です。");
					// =================== begin to resolve String2
					try{
						// MarginSize is the extra gap between characters; any positive value
						// switches both the centring in init and the drawing in trimingImage to
						// per-character layout.
						MarginSize = Integer.parseInt(str2);
						if(MarginSize<0){
							MarginSize = 0;
							System.out.println(DEBUGG+"normalbold(w/h),between,boldtype([round,upround,downround,hishigata,uptriangle,downtriangle,runaname,rdnaname]/w/h)"+" 第２パラメータ第１項が不正です。");
						}
					}catch(NumberFormatException e){
						MarginSize = 0;
						System.out.println(DEBUGG+"normalbold(w/h),between,boldtype([round,upround,downround,hishigata,uptriangle,downtriangle,runaname,rdnaname]/w/h)"+" 第２パラメータ第１項が不正です。");
					}
					// =================== begin to resolve String3
					StringTokenizer sssst = new StringTokenizer(str3, "/");//区切り文
					if(sssst.countTokens()==3){//文字列の数
						String P7 = sssst.nextToken();
						// The shape name is kept as given even when it matches none of the eight
						// listed names; only a diagnostic is printed, and the name is passed on to
						// Triming.
						BoldType = P7;
						
						if((!BoldType.equalsIgnoreCase("round"))
						&&(!BoldType.equalsIgnoreCase("upround"))
						&&(!BoldType.equalsIgnoreCase("downround"))
						&&(!BoldType.equalsIgnoreCase("hishigata"))
						&&(!BoldType.equalsIgnoreCase("uptriangle"))
						&&(!BoldType.equalsIgnoreCase("downtriangle"))
						&&(!BoldType.equalsIgnoreCase("runaname"))
						&&(!BoldType.equalsIgnoreCase("rdnaname"))
						){
							System.out.println(DEBUGG+"normalbold(w/h),between,boldtype([round,upround,downround,hishigata,uptriangle,downtriangle,runaname,rdnaname]/w/h)"+" 第３パラメータ第１項が不正です。");
						}
						String P8 = sssst.nextToken();
						String P9 = sssst.nextToken();
						try{
							// Shape sizes use the same plus-one form as BoldW: "3" becomes 4.
							BoldTypeW = Integer.parseInt(P8)+1;//数値に
						}catch(NumberFormatException e){
							BoldTypeW = 1;
							System.out.println(DEBUGG+"normalbold(w/h),between,boldtype([round,upround,downround,hishigata,uptriangle,downtriangle,runaname,rdnaname]/w/h)"+" 第３パラメータ第２項が不正です。");
						}
						try{
							BoldTypeH = Integer.parseInt(P9)+1;//数値に
						}catch(NumberFormatException e){
							BoldTypeH = 1;
							System.out.println(DEBUGG+"normalbold(w/h),between,boldtype([round,upround,downround,hishigata,uptriangle,downtriangle,runaname,rdnaname]/w/h)"+" 第３パラメータ第３項が不正です。");
						}
					}else System.out.println(DEBUGG+"normalbold(w/h),between,boldtype([round,upround,downround,hishigata,uptriangle,downtriangle,runaname,rdnaname]/w/h)"+" 第３パラメータ数が不正です。");
				}else System.out.println(DEBUGG+"normalbold(w/h),between,boldtype([round,upround,downround,hishigata,uptriangle,downtriangle,runaname,rdnaname]/w/h)"+" パラメータ数が不正です。");
			}else System.out.println(DEBUGG+"normalbold(w/h),between,boldtype([round,upround,downround,hishigata,uptriangle,downtriangle,runaname,rdnaname]/w/h)"+" パラメータがありません。");
			
			
			// Counts freepen1, freepen2, … up to the first missing index: with freepen1 to
			// freepen3 present the loop stops at 4, and subtracting one gives 3.
			int FreePenN = 0,FreePen1=0;
			do{
				FreePenN = FreePenN+1;
			}while(this.getParameter("freepen"+FreePenN)!=null);
			FreePenN = FreePenN - 1;
			FreePen1 = FreePenN - 1;
			String[] FreePenStr = null;
			// Each freepen string is copied in index order; trimingImage runs Triming whenever the
			// array holds more than one string or its first string is not one character long.
			if(FreePenN>0){
				FreePenStr = new String[FreePenN];
				for(int AssignI=0;AssignI<FreePenN;AssignI++){
					FreePenStr[AssignI] = this.getParameter("freepen"+(AssignI+1));
					if(FreePen1<FreePenStr[AssignI].length()-1) FreePen1 = FreePenStr[AssignI].length()-1;
				}
			}else{
				// With no freepen parameters a single one-character "*" entry is used, which on
				// its own does not trigger Triming.
				FreePenStr = new String[1];
				FreePenStr[0] = "*";
				int AssignI = 0;
				System.out.println(DEBUGG+"freepen "+"パラメータがありません。");
			}
			
			Color[] LUp3DColor = null;
			Color[] RW3DColor = null;
			Color[] OutFColor = null;
			int[] FrameW = null;
			int[] FrameH = null;
			//========= 枠のパラメータ =======
			int FrameN = 0;
			// Frame parameters are counted the same way, from index 1 to the first missing one, so
			// a gap in the numbering hides all later frames.
			do{
				FrameN = FrameN + 1;
				String StrLoop = this.getParameter("frame(leftup3dcolor-rightdown3dcolor-size,outframecolor-size)"+FrameN);//パラメータ
				if(StrLoop==null){
					break;
				}
			}while(true);
			int FrameCount = 0;
			FrameCount = FrameN - 1;
			// One slot per frame, possibly zero; with no frames and no shadow offset, embossImage
			// returns null.
			LUp3DColor = new Color[FrameCount];
			RW3DColor = new Color[FrameCount];
			OutFColor = new Color[FrameCount];
			FrameW = new int[FrameCount];
			FrameH = new int[FrameCount];
			// With zero frames the arrays stay empty and only a diagnostic is printed.
			if(FrameCount>0){
				for(int AssignI=0;AssignI<FrameCount;AssignI++){
					// Each slot starts black, so a malformed frame still leaves non-null colours
					// for the equality checks in embossImage; the int arrays start at 0.
					LUp3DColor[AssignI] = RW3DColor[AssignI] = OutFColor[AssignI] = new Color(0x00000000);
					String frameParam = this.getParameter("frame(leftup3dcolor-rightdown3dcolor-size,outframecolor-size)"+(AssignI+1));//パラメータ
						// A frame value looks like "FFFFFF-808080-2,000000-1": left-up colour,
						// right-down colour and 3D size joined by "-", then the outer frame colour
						// and size.
						StringTokenizer st = new StringTokenizer(frameParam, ",");
						if(st.countTokens()==2){//パラメータの数
							String str1 = st.nextToken();
							String str2 = st.nextToken();
							// ============== begin to resolve String1
							StringTokenizer sst = new StringTokenizer(str1, "-");//区切り文字
							// The first part needs exactly three "-"-separated items; otherwise
							// its colours stay black and the 3D size stays 0.
							if(sst.countTokens()==3){//文字列の数
								String P1 = sst.nextToken();//パラメータ
								String P2 = sst.nextToken();
								String P3 = sst.nextToken();
								// ============== parameter resolve =========
								try{
									LUp3DColor[AssignI] = new Color(Integer.parseInt(P1, 16));
								}catch(NumberFormatException e){
									LUp3DColor[AssignI] = new Color(0x00000000);
									System.out.println(DEBUGG+"frame(leftup3dcolor-rightdown3dcolor-size,outframecolor-size)"+(AssignI+1)+" 第１パラメータ 第２項が不正です。");
								}
								try{
									RW3DColor[AssignI] = new Color(Integer.parseInt(P2, 16));
								}catch(NumberFormatException e){
									RW3DColor[AssignI] = new Color(0x00000000);
									System.out.println(DEBUGG+"frame(leftup3dcolor-rightdown3dcolor-size,outframecolor-size)"+(AssignI+1)+" 第１パラメータ 第３項が不正です。");
								}
								try{
									// The 3D size is stored in FrameW and reaches embossImage as
									// size3d; the outer frame size is stored in FrameH and reaches
									// it as outframeSize.
									FrameW[AssignI] = Integer.parseInt(P3);
								}catch(NumberFormatException e){
									FrameW[AssignI] = 0;
									System.out.println(DEBUGG+"frame(leftup3dcolor-rightdown3dcolor-size,outframecolor-size)"+(AssignI+1)+" 第１パラメータ 第２項が不正です。");
								}
							}else System.out.println(DEBUGG+"frame(leftup3dcolor-rightdown3dcolor-size,outframecolor-size)"+(AssignI+1)+" 第１パラメータ 項数が不正です。");
							// =========================== begin to resolve String2
							StringTokenizer sst1 = new StringTokenizer(str2, "-");//区切り文字
							// The second part must be colour-size; otherwise the outer frame stays
							// black with size 0.
							if(sst1.countTokens()==2){//文字列の数
								String P11 = sst1.nextToken();//パラメータ
								String P22 = sst1.nextToken();
								// ============== parameter resolve =========
								try{
									OutFColor[AssignI] = new Color(Integer.parseInt(P11, 16));
								}catch(NumberFormatException e){
									OutFColor[AssignI] = new Color(0x00000000);
									System.out.println(DEBUGG+"frame(leftup3dcolor-rightdown3dcolor-size,outframecolor-size)"+(AssignI+1)+" 第２パラメータ 第１項が不正です。");
								}
								try{
									FrameH[AssignI] = Integer.parseInt(P22);
								}catch(NumberFormatException e){
									FrameH[AssignI] = 0;
									System.out.println(DEBUGG+"frame(leftup3dcolor-rightdown3dcolor-size,outframecolor-size)"+(AssignI+1)+" 第２パラメータ 第２項が不正です。");
								}
							}else System.out.println(DEBUGG+"frame(leftup3dcolor-rightdown3dcolor-size,outframecolor-size)"+(AssignI+1)+" 第２パラメータ 項数が不正です。");
									// =========== end to resolve String2
						}else System.out.println(DEBUGG+"frame(leftup3dcolor-rightdown3dcolor-size,outframecolor-size)"+(AssignI+1)+" パラメータ数が不正です。");
				}
			}else System.out.println(DEBUGG+"frame(leftup3dcolor-rightdown3dcolor-size,outframecolor-size) "+"パラメータがありません。");
			//========= 枠のパラメータ  finish
			int topchangesize = 0, bottomchangesize = 0, rightchangesize = 0, leftchangesize = 0;
			// Each edge defaults to the "sin" shape with change size 0; all four edge settings go
			// together to Figure.figureImage.
			String TopLineType = "sin";
			String BottomLineType = "sin";
			String RightLineType = "sin";
			String LeftLineType = "sin";
			
			// The value is shape/size split on "/", e.g. "straight/10"; the shape must be one of
			// three names, matched case-insensitively and stored in lower case.
			Str123 = this.getParameter("topline([sin,centerstraight,straight]/maxsize)");
			if(Str123!=null){
				StringTokenizer st = new StringTokenizer(Str123, "/");
				if(st.countTokens()==2){
					String str1 = st.nextToken();
					String str2 = st.nextToken();
					if(str1.equalsIgnoreCase("sin")) TopLineType = "sin";
					else if(str1.equalsIgnoreCase("centerstraight")) TopLineType = "centerstraight";
					else if(str1.equalsIgnoreCase("straight")) TopLineType = "straight";
					else System.out.println(DEBUGG+"topline([sin,centerstraight,straight]/maxsize)"+" パラメータ 第１項が不正です。");
					try{
						// The size has no range check here; a non-numeric value gives 0.
						topchangesize = Integer.parseInt(str2);
					}catch(NumberFormatException e){
						topchangesize = 0;
						System.out.println(DEBUGG+"topline([sin,centerstraight,straight]/maxsize)"+" パラメータ 第２項が不正です。");
					}
				}else{
					System.out.println(DEBUGG+"topline([sin,centerstraight,straight]/maxsize)"+" パラメータ項数が不正です。");
				}
			}else{
				System.out.println(DEBUGG+"topline([sin,centerstraight,straight]/maxsize)"+" パラメータがありません。");
			}
			
			
			
			// Same format and fallbacks as the top edge.
			Str123 = this.getParameter("bottomline([sin,centerstraight,straight]/maxsize)");
			if(Str123!=null){
				StringTokenizer st = new StringTokenizer(Str123, "/");
				if(st.countTokens()==2){
					String str1 = st.nextToken();
					String str2 = st.nextToken();
					if(str1.equalsIgnoreCase("sin")) BottomLineType = "sin";
					else if(str1.equalsIgnoreCase("centerstraight")) BottomLineType = "centerstraight";
					else if(str1.equalsIgnoreCase("straight")) BottomLineType = "straight";
					else System.out.println(DEBUGG+"bottomline([sin,centerstraight,straight]/maxsize)"+" パラメータ 第１項が不正です。");
					try{
						bottomchangesize = Integer.parseInt(str2);
					}catch(NumberFormatException e){
						bottomchangesize = 0;
						System.out.println(DEBUGG+"bottomline([sin,centerstraight,straight]/maxsize)"+" パラメータ 第２項が不正です。");
					}
				}else{
					System.out.println(DEBUGG+"bottomline([sin,centerstraight,straight]/maxsize)"+" パラメータ項数が不正です。");
				}
			}else{
				System.out.println(DEBUGG+"bottomline([sin,centerstraight,straight]/maxsize)"+" パラメータがありません。");
			}
			
			
			// Same format and fallbacks as the top edge.
			Str123 = this.getParameter("rightline([sin,centerstraight,straight]/maxsize)");
			if(Str123!=null){
				StringTokenizer st = new StringTokenizer(Str123, "/");
				if(st.countTokens()==2){
					String str1 = st.nextToken();
					String str2 = st.nextToken();
					if(str1.equalsIgnoreCase("sin")) RightLineType = "sin";
					else if(str1.equalsIgnoreCase("centerstraight")) RightLineType = "centerstraight";
					else if(str1.equalsIgnoreCase("straight")) RightLineType = "straight";
					else System.out.println(DEBUGG+"rightline([sin,centerstraight,straight]/maxsize)"+" パラメータ 第１項が不正です。");
					try{
						rightchangesize = Integer.parseInt(str2);
					}catch(NumberFormatException e){
						rightchangesize = 0;
						System.out.println(DEBUGG+"rightline([sin,centerstraight,straight]/maxsize)"+" パラメータ 第２項が不正です。");
					}
				}else{
					System.out.println(DEBUGG+"rightline([sin,centerstraight,straight]/maxsize)"+" パラメータ項数が不正です。");
				}
			}else{
				System.out.println(DEBUGG+"rightline([sin,centerstraight,straight]/maxsize)"+" パラメータがありません。");
			}
				
				
			// Same format and fallbacks as the top edge.
			Str123 = this.getParameter("leftline([sin,centerstraight,straight]/maxsize)");
			if(Str123!=null){
				StringTokenizer st = new StringTokenizer(Str123, "/");
				if(st.countTokens()==2){
					String str1 = st.nextToken();
					String str2 = st.nextToken();
					if(str1.equalsIgnoreCase("sin")) LeftLineType = "sin";
					else if(str1.equalsIgnoreCase("centerstraight")) LeftLineType = "centerstraight";
					else if(str1.equalsIgnoreCase("straight")) LeftLineType = "straight";
					else System.out.println(DEBUGG+"leftline([sin,centerstraight,straight]/maxsize)"+" パラメータ 第１項が不正です。");
					try{
						leftchangesize = Integer.parseInt(str2);
					}catch(NumberFormatException e){
						leftchangesize = 0;
						System.out.println(DEBUGG+"leftline([sin,centerstraight,straight]/maxsize)"+" パラメータ 第２項が不正です。");
					}
				}else{
					System.out.println(DEBUGG+"leftline([sin,centerstraight,straight]/maxsize)"+" パラメータ項数が不正です。");
				}
			}else{
				System.out.println(DEBUGG+"leftline([sin,centerstraight,straight]/maxsize)"+" パラメータがありません。");
			}
				
			// Two angles given in whole degrees and held in radians for ThreedRound; both stay 0
			// when the parameter is missing.
			double R1D = 0, R2D = 0;
					
			Str123 = this.getParameter("3droundkakudo(w/h)");
			if(Str123!=null){
				StringTokenizer st = new StringTokenizer(Str123, "/");
				if(st.countTokens()==2){
					String str1 = st.nextToken();
					String str2 = st.nextToken();
					
					try{
						// Degrees to radians: 90 gives 90/180*π ≈ 1.5708; dividing by 180D keeps
						// the division in floating point, so 45 does not truncate to 0.
						R1D = (Integer.parseInt(str1) / 180D) * Math.PI;
					}catch(NumberFormatException e){
						R1D = 0;
						System.out.println(DEBUGG+"3droundkakudo(w/h)"+" パラメータ 第１項が不正です。");
					}
					try{
						R2D = (Integer.parseInt(str2) / 180D) * Math.PI;
					}catch(NumberFormatException e){
						R2D = 0;
						System.out.println(DEBUGG+"3droundkakudo(w/h)"+" パラメータ 第２項が不正です。");
					}
				}else{
					System.out.println(DEBUGG+"3droundkakudo(w/h)"+" パラメータ項数が不正です。");
				}
			}else{
				System.out.println(DEBUGG+"3droundkakudo(w/h)"+" パラメータがありません。");
			}
			
			// N becomes the number of weekday entries; the same list serves Monday through Friday.
			int N = 0;
			//----------------- message パラメータ数確認
			do{
				N = N + 1;
				String StrLoop = this.getParameter("message,time-mon-fri(beginhour:beginminute/endhour:endminute)"+N);//パラメータ
				if(StrLoop==null){
					break;
				}
			}while(true);
			N = N - 1;
			
			String[] Chr = null;
			int[][][] MessageTime = null;
			
			// With no weekday entries, one placeholder entry is made whose begin and end are both
			// 00:00; the match test needs begin <= now < end, so that window is empty and a blank
			// message is shown instead of the placeholder.
			if(N==0){
				N = 1;
				Chr = new String[N];
				MessageTime = new int[N][][];
				MessageTime[0] = new int[2][];
				MessageTime[0][0] = new int[2];
				MessageTime[0][1] = new int[2];
				
				Chr[0] = "メッセージがセットされていません!";
				System.out.println(DEBUGG+"message,time-mon-fri(beginhour:beginminute/endhour:endminute)"+" パラメータがセットされていません");
			}else{//------------------- message パラメータ
				
				Chr = new String[N];
				MessageTime = new int[N][][];
				// Each entry reads "text,HH:MM/HH:MM"; MessageTime[i][0] holds the begin hour and
				// minute and MessageTime[i][1] the end hour and minute, each 0 until parsed.
				for(int Ni=0;Ni<N;Ni++){
					MessageTime[Ni] = new int[2][];
					MessageTime[Ni][0] = new int[2];
					MessageTime[Ni][1] = new int[2];
					String StrLoop = this.getParameter("message,time-mon-fri(beginhour:beginminute/endhour:endminute)"+(Ni+1));//パラメータ
					
						// The value is split on ",", so the message text cannot contain a comma;
						// the text is the first token.
						StringTokenizer st = new StringTokenizer(StrLoop, ",");
						if(st.countTokens()==2){
							Chr[Ni] = st.nextToken();
							String MsgT = st.nextToken();
							// The time part must be begin/end, and each side is then split on ":"
							// into hour and minute.
							StringTokenizer sst = new StringTokenizer(MsgT, "/");
							if(sst.countTokens()==2){
								String BeginT = sst.nextToken();
								String EndT = sst.nextToken();
								StringTokenizer ssst1 = new StringTokenizer(BeginT, ":");
								if(ssst1.countTokens()==2){
									String BeginH = ssst1.nextToken();
									String BeginM = ssst1.nextToken();
									try{
										// Hours and minutes are not range-checked; the lenient
										// Calendar normalises them later, so 25:00 lands on the
										// next day.
										MessageTime[Ni][0][0] = Integer.parseInt(BeginH);
									}catch(NumberFormatException e){
										MessageTime[Ni][0][0] = 0;
										System.out.println(DEBUGG+"message,time-mon-fri(beginhour:beginminute/endhour:endminute)"+(Ni+1)+" 第２パラメータ 第１項－第１が不正です。");
									}
									try{
										MessageTime[Ni][0][1] = Integer.parseInt(BeginM);
									}catch(NumberFormatException e){
										MessageTime[Ni][0][1] = 0;
										System.out.println(DEBUGG+"message,time-mon-fri(beginhour:beginminute/endhour:endminute)"+(Ni+1)+" 第２パラメータ 第１項－第２が不正です。");
									}
								}else System.out.println(DEBUGG+"message,time-mon-fri(beginhour:beginminute/endhour:endminute)"+(Ni+1)+" 第２パラメータ 第１項 数が不正です。");
								StringTokenizer ssst = new StringTokenizer(EndT, ":");
								if(ssst.countTokens()==2){
									String EndH = ssst.nextToken();
									String EndM = ssst.nextToken();
									try{
										MessageTime[Ni][1][0] = Integer.parseInt(EndH);
									}catch(NumberFormatException e){
										MessageTime[Ni][1][0] = 0;
										System.out.println(DEBUGG+"message,time-mon-fri(beginhour:beginminute/endhour:endminute)"+(Ni+1)+" 第２パラメータ 第２項－第１が不正です。");
									}
									try{
										MessageTime[Ni][1][1] = Integer.parseInt(EndM);
									}catch(NumberFormatException e){
										MessageTime[Ni][1][1] = 0;
										System.out.println(DEBUGG+"message,time-mon-fri(beginhour:beginminute/endhour:endminute)"+(Ni+1)+" 第２パラメータ 第２項－第２が不正です。");
									}
								}else System.out.println(DEBUGG+"message,time-mon-fri(beginhour:beginminute/endhour:endminute)"+(Ni+1)+" 第２パラメータ 第２項 数が不正です。");
							}else{ 
								System.out.println(DEBUGG+"message,time-mon-fri(beginhour:beginminute/endhour:endminute)"+(Ni+1)+" 第２パラメータ 項数が不正です。");
							}
						}else{
							System.out.println(DEBUGG+"message,time-mon-fri(beginhour:beginminute/endhour:endminute)"+(Ni+1)+" パラメータ数が不正です。");
						}
				}
			}
			
			
			// s and t count the Saturday and Sunday entries, parsed exactly like the weekday
			// entries into SChr/SMessageTime and SunChr/SunMessageTime.
			int s,t;
			//土曜
			s = 0;   //----------------- message パラメータ数確認
			do{
				s = s + 1;
				String StrLoop = this.getParameter("message,time-sat(beginhour:beginminute/endhour:endminute)"+s);//パラメータ
				if(StrLoop==null){
					break;
				}
			}while(true);
			s = s - 1;
			
			String[] SChr = null;
			int[][][] SMessageTime = null;
			
			// Same empty-window placeholder as for weekdays.
			if(s==0){
				s = 1;
				SChr = new String[s];
				SMessageTime = new int[s][][];
				SMessageTime[0] = new int[2][];
				SMessageTime[0][0] = new int[2];
				SMessageTime[0][1] = new int[2];
				
				SChr[0] = "メッセージがセットされていません!";
				System.out.println(DEBUGG+"message,time-sat(beginhour:beginminute/endhour:endminute)"+" パラメータがセットされていません");
			}else{//------------------- message パラメータ
				
				SChr = new String[s];
				SMessageTime = new int[s][][];
				for(int Si=0;Si<s;Si++){
					SMessageTime[Si] = new int[2][];
					SMessageTime[Si][0] = new int[2];
					SMessageTime[Si][1] = new int[2];
					String StrLoop = this.getParameter("message,time-sat(beginhour:beginminute/endhour:endminute)"+(Si+1));//パラメータ
					
						StringTokenizer st = new StringTokenizer(StrLoop, ",");
						if(st.countTokens()==2){
							SChr[Si] = st.nextToken();
							String MsgT = st.nextToken();
							StringTokenizer sst = new StringTokenizer(MsgT, "/");
							if(sst.countTokens()==2){
								String BeginT = sst.nextToken();
								String EndT = sst.nextToken();
								StringTokenizer ssst1 = new StringTokenizer(BeginT, ":");
								if(ssst1.countTokens()==2){
									String BeginH = ssst1.nextToken();
									String BeginM = ssst1.nextToken();
									try{
										SMessageTime[Si][0][0] = Integer.parseInt(BeginH);
									}catch(NumberFormatException e){
										SMessageTime[Si][0][0] = 0;
										System.out.println(DEBUGG+"message,time-sat(beginhour:beginminute/endhour:endminute)"+(Si+1)+" 第２パラメータ 第１項－第１が不正です。");
									}
									try{
										SMessageTime[Si][0][1] = Integer.parseInt(BeginM);
									}catch(NumberFormatException e){
										SMessageTime[Si][0][1] = 0;
										System.out.println(DEBUGG+"message,time-sat(beginhour:beginminute/endhour:endminute)"+(Si+1)+" 第２パラメータ 第１項－第２が不正です。");
									}
								}else System.out.println(DEBUGG+"message,time-sat(beginhour:beginminute/endhour:endminute)"+(Si+1)+" 第２パラメータ 第１項 数が不正です。");
								StringTokenizer ssst = new StringTokenizer(EndT, ":");
								if(ssst.countTokens()==2){
									String EndH = ssst.nextToken();
									String EndM = ssst.nextToken();
									try{
										SMessageTime[Si][1][0] = Integer.parseInt(EndH);
									}catch(NumberFormatException e){
										SMessageTime[Si][1][0] = 0;
										System.out.println(DEBUGG+"message,time-sat(beginhour:beginminute/endhour:endminute)"+(Si+1)+" 第２パラメータ 第２項－第１が不正です。");
									}
									try{
										SMessageTime[Si][1][1] = Integer.parseInt(EndM);
									}catch(NumberFormatException e){
										SMessageTime[Si][1][1] = 0;
										System.out.println(DEBUGG+"message,time-sat(beginhour:beginminute/endhour:endminute)"+(Si+1)+" 第２パラメータ 第２項－第２が不正です。");
									}
								}else System.out.println(DEBUGG+"message,time-sat(beginhour:beginminute/endhour:endminute)"+(Si+1)+" 第２パラメータ 第２項 数が不正です。");
							}else{ 
								System.out.println(DEBUGG+"message,time-sat(beginhour:beginminute/endhour:endminute)"+(Si+1)+" 第２パラメータ 項数が不正です。");
							}
						}else{
							System.out.println(DEBUGG+"message,time-sat(beginhour:beginminute/endhour:endminute)"+(Si+1)+" パラメータ数が不正です。");
						}
				}
			}
			//日曜
			t = 0;   //----------------- message パラメータ数確認
			do{
				t = t + 1;
				String StrLoop = this.getParameter("message,time-sun(beginhour:beginminute/endhour:endminute)"+t);//パラメータ
				if(StrLoop==null){
					break;
				}
			}while(true);
			t = t - 1;
			
			String[] SunChr = null;
			int[][][] SunMessageTime = null;
			
			// Same empty-window placeholder as for weekdays.
			if(t==0){
				t = 1;
				SunChr = new String[t];
				SunMessageTime = new int[t][][];
				SunMessageTime[0] = new int[2][];
				SunMessageTime[0][0] = new int[2];
				SunMessageTime[0][1] = new int[2];
				
				SunChr[0] = "メッセージがセットされていません!";
				System.out.println(DEBUGG+"message,time-sun(beginhour:beginminute/endhour:endminute)"+" パラメータがセットされていません");
			}else{//------------------- message パラメータ
				
				SunChr = new String[t];
				SunMessageTime = new int[t][][];
				for(int Ti=0;Ti<t;Ti++){
					SunMessageTime[Ti] = new int[2][];
					SunMessageTime[Ti][0] = new int[2];
					SunMessageTime[Ti][1] = new int[2];
					String StrLoop = this.getParameter("message,time-sun(beginhour:beginminute/endhour:endminute)"+(Ti+1));//パラメータ
					
						StringTokenizer st = new StringTokenizer(StrLoop, ",");
						if(st.countTokens()==2){
							SunChr[Ti] = st.nextToken();
							String MsgT = st.nextToken();
							StringTokenizer sst = new StringTokenizer(MsgT, "/");
							if(sst.countTokens()==2){
								String BeginT = sst.nextToken();
								String EndT = sst.nextToken();
								StringTokenizer ssst1 = new StringTokenizer(BeginT, ":");
								if(ssst1.countTokens()==2){
									String BeginH = ssst1.nextToken();
									String BeginM = ssst1.nextToken();
									try{
										SunMessageTime[Ti][0][0] = Integer.parseInt(BeginH);
									}catch(NumberFormatException e){
										SunMessageTime[Ti][0][0] = 0;
										System.out.println(DEBUGG+"message,time-sun(beginhour:beginminute/endhour:endminute)"+(Ti+1)+" 第２パラメータ 第１項－第１が不正です。");
									}
									try{
										SunMessageTime[Ti][0][1] = Integer.parseInt(BeginM);
									}catch(NumberFormatException e){
										SunMessageTime[Ti][0][1] = 0;
										System.out.println(DEBUGG+"message,time-sun(beginhour:beginminute/endhour:endminute)"+(Ti+1)+" 第２パラメータ 第１項－第２が不正です。");
									}
								}else System.out.println(DEBUGG+"message,time-sun(beginhour:beginminute/endhour:endminute)"+(Ti+1)+" 第２パラメータ 第１項 数が不正です。");
								StringTokenizer ssst = new StringTokenizer(EndT, ":");
								if(ssst.countTokens()==2){
									String EndH = ssst.nextToken();
									String EndM = ssst.nextToken();
									try{
										SunMessageTime[Ti][1][0] = Integer.parseInt(EndH);
									}catch(NumberFormatException e){
										SunMessageTime[Ti][1][0] = 0;
										System.out.println(DEBUGG+"message,time-sun(beginhour:beginminute/endhour:endminute)"+(Ti+1)+" 第２パラメータ 第２項－第１が不正です。");
									}
									try{
										SunMessageTime[Ti][1][1] = Integer.parseInt(EndM);
									}catch(NumberFormatException e){
										SunMessageTime[Ti][1][1] = 0;
										System.out.println(DEBUGG+"message,time-sun(beginhour:beginminute/endhour:endminute)"+(Ti+1)+" 第２パラメータ 第２項－第２が不正です。");
									}
								}else System.out.println(DEBUGG+"message,time-sun(beginhour:beginminute/endhour:endminute)"+(Ti+1)+" 第２パラメータ 第２項 数が不正です。");
							}else{ 
								System.out.println(DEBUGG+"message,time-sun(beginhour:beginminute/endhour:endminute)"+(Ti+1)+" 第２パラメータ 項数が不正です。");
							}
						}else{
							System.out.println(DEBUGG+"message,time-sun(beginhour:beginminute/endhour:endminute)"+(Ti+1)+" パラメータ数が不正です。");
						}
				}
			}
			//設定終了-------------------------------------------------------------------------------

				ScrImage = this.createImage(this.getSize().width,this.getSize().height);
				// The buffer was just sized from the applet at this moment; paint only draws this
				// image, so a later size change is not reflected.
				ScrGC = ScrImage.getGraphics();
				
			try{//システムカレンダーから現在の月・日・時・分・曜日を取得
				// Current date and time in the default time zone and locale.
				Calendar cal = Calendar.getInstance();
				
				int year = cal.get(Calendar.YEAR);
				int month = cal.get(Calendar.MONTH);
				int dayofmonth = cal.get(Calendar.DAY_OF_MONTH);
				int hourofday = cal.get(Calendar.HOUR_OF_DAY);
				int minute = cal.get(Calendar.MINUTE);
				// Moves to the 1st of the month at 00:00 to read which weekday it falls on.
				cal.set(year,month,1,0,0);
				// 0 = 日曜, 6 = 土曜
				int dayofweek = (dayofmonth-1)+(cal.get(Calendar.DAY_OF_WEEK)-1);
				dayofweek = dayofweek%7;
				// Restores today's date and time with the seconds zeroed; the milliseconds keep
				// their current value and each clone below carries them too, so now and the window
				// bounds share the same millisecond offset.
				cal.set(year,month,dayofmonth,hourofday,minute,0);
				long now = cal.getTime().getTime();
				
				// Only the first matching entry in parameter order is shown; when none matches,
				// the message is a single space, which still goes through the whole image chain.
				String Message = "";
				boolean found = false;
				if(dayofweek==0){
					for(int n=0;n<t;n++){//本日の現在日時が設定した時刻内か判別
									// A fresh clone per entry, so setting the begin and end times
									// never alters cal, from which now was read.
									Calendar DateUtil = (Calendar)cal.clone();
							DateUtil.set(year,month,dayofmonth,SunMessageTime[n][0][0],SunMessageTime[n][0][1],0);
							long beginTime = DateUtil.getTime().getTime();
							DateUtil.set(year,month,dayofmonth,SunMessageTime[n][1][0],SunMessageTime[n][1][1],0);
							long endTime = DateUtil.getTime().getTime();
						// Half-open window: with 09:00/17:00 the text shows from 09:00 up to, but
						// not including, 17:00; a window whose end is not after its begin never
						// matches.
						if((beginTime<=now)&&(now<endTime)){
							Message = SunChr[n];
							found = true;
							break;
						}
					}
					if(!found) Message = " ";
				}else if(dayofweek==6){
					// Saturday uses the Saturday table in the same way.
					for(int n=0;n<s;n++){//本日の現在日時が設定した時刻内か判別
						Calendar DateUtil = (Calendar)cal.clone();
						DateUtil.set(year,month,dayofmonth,SMessageTime[n][0][0],SMessageTime[n][0][1],0);
						long beginTime = DateUtil.getTime().getTime();
						DateUtil.set(year,month,dayofmonth,SMessageTime[n][1][0],SMessageTime[n][1][1],0);
						long endTime = DateUtil.getTime().getTime();
						if((beginTime<=now)&&(now<endTime)){
							Message = SChr[n];
							found = true;
							break;
						}
					}
					if(!found) Message = " ";
				}else{//月曜から金曜の場合
					// Any other day, Monday to Friday, uses the weekday table.
					for(int n=0;n<N;n++){//本日の現在日時が設定した時刻内か判別
						Calendar DateUtil = (Calendar)cal.clone();
						DateUtil.set(year,month,dayofmonth,MessageTime[n][0][0],MessageTime[n][0][1],0);
						long beginTime = DateUtil.getTime().getTime();
						DateUtil.set(year,month,dayofmonth,MessageTime[n][1][0],MessageTime[n][1][1],0);
						long endTime = DateUtil.getTime().getTime();
						if((beginTime<=now)&&(now<endTime)){
							Message = Chr[n];
							found = true;
							break;
						}
					}
					if(!found) Message = " ";
				}
			//text 設定完了
			if(MarginSize>0){
				// Per-character layout: the total width is each character's width plus the gap,
				// minus one trailing gap; three 10 px characters with gap 2 give 3*12-2=34 px, so
				// on a 200 px applet the text starts at (200-34)/2=83.
				int nnn, linecount, lineO1;
				lineO1 = 0;
				linecount = 0;
				nnn = 0;
				char[] lineO = new char[Message.length()];
				Message.getChars(0,Message.length(),lineO,0);
				for(int nn=0;nn<Message.length();nn++){
					linecount = linecount + this.getFontMetrics(font).charWidth(lineO[nn]) + MarginSize;
				}
				linecount = linecount - MarginSize;
				lineO1 = (this.getSize().width - linecount)/2;
				// The baseline sits Ascent below the top of a line box centred vertically: height
				// 100, line height 20 and ascent 16 give 16+40=56.
				nnn = Ascent + (this.getSize().height - Height1)/2;
				
				// The XPos/YPos offset is added to the start point here, so the text is drawn
				// already shifted.
				Image t1 = this.trimingImage(Message,font,lineO1+XPos,nnn+YPos,MarginSize,ResizeW,ResizeH,TrimW,TrimH,BoldW,BoldH,BoldType,BoldTypeW,BoldTypeH,FreePenStr);
				Image t2 = this.createImage(this.getSize().width,this.getSize().height);
				// With no offset t1 is used directly; otherwise it is copied onto a white image of
				// the applet size.
				if((XPos==0)&&(YPos==0)){
					t2 = t1;
				}else{
					Graphics e = t2.getGraphics();
					e.setColor(Color.white);
					e.fillRect(0,0,this.getSize().width,this.getSize().height);
					e.drawImage(t1,0,0,this);
				}
				// Figure reshapes the picture's four edges from the edge settings; its result t3
				// is used twice below, for the frame pass and as the text layer.
				Figure ft = new Figure(this);
				Image t3 = ft.figureImage(t2,TopLineType, BottomLineType,RightLineType,LeftLineType,  topchangesize,  bottomchangesize,  rightchangesize,  leftchangesize);
				// Returns null when there are no frames and no shadow offset; the null check below
				// then leaves only the background fill.
				Image t4 = this.embossImage(t3,BackColor,ShadowColor,ShadowW,ShadowH,OutFColor,FrameH,LUp3DColor,RW3DColor,FrameW);
				// t5 is the composite: background colour first, then the framed picture, then the
				// filtered text layer on top.
				Image t5 = this.createImage(this.getSize().width,this.getSize().height);
				Graphics eh = t5.getGraphics();
				eh.setColor(BackColor);
				eh.fillRect(0,0,this.getSize().width,this.getSize().height);
				if(t4!=null) eh.drawImage(t4,0,0,this);
				
				// The filter is built from the black components, the chosen font colour and the
				// white components; t3 is passed through it and drawn over t5.
				ColorChangeToumeiIroSetFilter filter = new ColorChangeToumeiIroSetFilter(0,0,0,fontcolor.getRed(),fontcolor.getGreen(),fontcolor.getBlue(),0xff,0xff,0xff);
				// createImage on a FilteredImageSource yields a filtered copy and leaves t3 itself
				// unchanged.
				eh.drawImage(this.createImage(new FilteredImageSource(t3.getSource(), filter)),0,0,this);
				ThreedRound randl = new ThreedRound(this);
				// ThreedRound takes the composite and both angles in radians; its output is the
				// picture finally drawn into the buffer.
				Image result = randl.threedRoundImage(t5,R1D,R2D);
				ScrGC.drawImage(result, 0, 0, this);
			}else{
				//----------------------------------------------------------
				int nnn, linecount, lineO1;
				lineO1 = 0;
				linecount = 0;
				nnn = 0;
				
				// Plain layout: stringWidth of the whole message centres it horizontally; the
				// vertical placement matches the gap branch.
				linecount = this.getFontMetrics(font).stringWidth(Message);
				lineO1 = (this.getSize().width - linecount)/2 ;
				nnn = Ascent + (this.getSize().height - Height1)/2;
				
				// From here on the steps match the gap branch; between is 0, so trimingImage draws
				// the string in one call.
				Image t1 = this.trimingImage(Message,font,lineO1+XPos,nnn+YPos,MarginSize,ResizeW,ResizeH,TrimW,TrimH,BoldW,BoldH,BoldType,BoldTypeW,BoldTypeH,FreePenStr);
				Image t2 = this.createImage(this.getSize().width,this.getSize().height);
				if((XPos==0)&&(YPos==0)){
					t2 = t1;
				}else{
					Graphics e = t2.getGraphics();
					e.setColor(Color.white);
					e.fillRect(0,0,this.getSize().width,this.getSize().height);
					e.drawImage(t1,0,0,this);
				}
				Figure ft = new Figure(this);
				Image t3 = ft.figureImage(t2,TopLineType, BottomLineType,RightLineType,LeftLineType,  topchangesize,  bottomchangesize,  rightchangesize,  leftchangesize);
				Image t4 = this.embossImage(t3,BackColor,ShadowColor,ShadowW,ShadowH,OutFColor,FrameH,LUp3DColor,RW3DColor,FrameW);
				Image t5 = this.createImage(this.getSize().width,this.getSize().height);
				Graphics eh = t5.getGraphics();
				eh.setColor(BackColor);
				eh.fillRect(0,0,this.getSize().width,this.getSize().height);
				if(t4!=null) eh.drawImage(t4,0,0,this);
				
				ColorChangeToumeiIroSetFilter filter = new ColorChangeToumeiIroSetFilter(0,0,0,fontcolor.getRed(),fontcolor.getGreen(),fontcolor.getBlue(),0xff,0xff,0xff);
				eh.drawImage(this.createImage(new FilteredImageSource(t3.getSource(), filter)),0,0,this);
				ThreedRound randl = new ThreedRound(this);
				Image result = randl.threedRoundImage(t5,R1D,R2D);
				ScrGC.drawImage(result, 0, 0, this);
				//----------------------------------------------------------
			}
			
			}catch(Exception e){
				// Any exception while building the picture is printed and swallowed; ScrImage then
				// stays as created, without the message.
				System.out.println(DEBUGG+"イメージが作成できませんでした。 "+e);
			};
			
	}

	/**
	 * Draws the finished buffer on each repaint and does no other work; nothing appears until init
	 * has created ScrImage and ScrGC.
	 */
	public void paint(Graphics g){
		if((ScrImage!=null)&&(ScrGC!=null)){
			g.drawImage(ScrImage,0,0,this);
		}
	}
	/**
	 * Draws the message in black on a white applet-sized image at baseline (x, y), optionally
	 * rescales it about the centre, and runs the Triming pass only when some trim, thickening or
	 * freepen setting differs from its default; it returns that result, or the drawn image
	 * otherwise.
	 */
	private Image trimingImage(String message,Font font,int x,int y, int between,
								int resizeW,int resizeH,
								int trimW,int trimH,int boldW,int boldH,String boldType,int typeW,int typeH,
								String[] freepen){
			// A new image is made on each call, sized to the applet's current size.
			Image aImage = this.createImage(this.getSize().width,this.getSize().height);
			Graphics g2 = aImage.getGraphics();
			g2.setColor(Color.white);//背景色
			g2.fillRect(0,0,this.getSize().width,this.getSize().height);
			g2.setFont(font);
			g2.setColor(Color.black);//文字色
			// With no gap the string is drawn in one call; with a gap each character is drawn on
			// its own and the pen moves right by its width plus the gap.
			if(between==0){
				g2.drawString(message,x,y);
			}else{
				int linecount;
				linecount = 0;
				char[] lineO = new char[message.length()];
				message.getChars(0,message.length(),lineO,0);
				for(int nn=0;nn<message.length();nn++){
					g2.drawChars(lineO,nn,1,x+linecount,y);
					// Widths come from the applet's metrics for the same font, matching the widths
					// init used to centre the text.
					linecount = linecount + this.getFontMetrics(font).charWidth(lineO[nn]) + between;
				}
			}
			
			// Rescaling stretches the drawn image into a (width+resizeW) x (height+resizeH) copy
			// and draws it back centred; width 200 with resizeW 20 gives a 220-wide copy placed at
			// x=-10, cutting 10 px on each side.
			if((resizeW!=0)||(resizeH!=0)){
				Image aImage1 = this.createImage(this.getSize().width+resizeW,this.getSize().height+resizeH);
				Graphics g1 = aImage1.getGraphics();
				// This drawImage form scales the whole source rectangle into the destination
				// rectangle, with white behind any transparent pixels.
				g1.drawImage(aImage,0,0,this.getSize().width+resizeW,this.getSize().height+resizeH,0,0,this.getSize().width,this.getSize().height,Color.white,this);
				
				// The original is cleared first, so after a shrink the smaller copy does not leave
				// the old text showing around its edges.
				g2.setColor(new Color(0xff,0xff,0xff));
				g2.fillRect(0,0,this.getSize().width,this.getSize().height);
				g2.drawImage(aImage1,-resizeW/2,-resizeH/2,this);
			}
			Image image;
			// Defaults are trims of 0, thickening and shape sizes of 1 (the stored plus-one form),
			// and a freepen array holding one one-character string; any other value sends the
			// image through Triming.
			if((trimW>0)||(trimH>0)||(boldW>1)||(boldH>1)||(typeW>1)||(typeH>1)||(freepen.length!=1)||(freepen[0].length()!=1)){
				Triming trimingO = new Triming(this);
				image = trimingO.trimingImage(aImage,trimW,trimH,boldW,boldH,boldType,typeW, typeH,freepen);
			}else{
				image = aImage;
			}
			return image;
	}
	private Image embossImage(Image src,Color backcolor,Color shadowcolor, int ShadowW, int ShadowH,
													Color outframeColor[], int outframeSize[] ,
													Color leftupColor[], Color rightdownColor[],
														int size3d[]){
			// Picks two working colours that match no frame colour and not the shadow colour:
			// highcolor starts at white and is darkened step by step until distinct, then
			// shadowcolor1 starts one step darker and is darkened until it also differs from
			// highcolor.
			Color highcolor = Color.white, shadowcolor1 = highcolor.darker();
			boolean nooverlapcolor = false;
			while(!nooverlapcolor){
				nooverlapcolor = true;
				for(int Si=0;Si<outframeColor.length;Si++){
					if(outframeColor[Si].equals(highcolor)) nooverlapcolor = false;
					else if(leftupColor[Si].equals(highcolor)) nooverlapcolor = false;
					else if(rightdownColor[Si].equals(highcolor)) nooverlapcolor = false;
				}
				// The user's shadow colour is always excluded; with empty frame arrays, this is
				// the only check.
				if(shadowcolor.equals(highcolor)) nooverlapcolor = false;
				if(!nooverlapcolor) highcolor = highcolor.darker();
			}
			// shadowcolor1 is reset here, so its search starts just below the final highcolor.
			shadowcolor1 = highcolor.darker();
			nooverlapcolor = false;
			while(!nooverlapcolor){
				nooverlapcolor = true;
				for(int Si=0;Si<outframeColor.length;Si++){
					if(outframeColor[Si].equals(shadowcolor1)) nooverlapcolor = false;
					else if(leftupColor[Si].equals(shadowcolor1)) nooverlapcolor = false;
					else if(rightdownColor[Si].equals(shadowcolor1)) nooverlapcolor = false;
				}
				if(shadowcolor.equals(shadowcolor1)) nooverlapcolor = false;
				else if(highcolor.equals(shadowcolor1)) nooverlapcolor = false;
				if(!nooverlapcolor) shadowcolor1 = shadowcolor1.darker();
			}
			// The filter's arguments pair white with highcolor and black with shadowcolor1.
			TwoColorChangeFilter colorfilter1 = new TwoColorChangeFilter(0xff,0xff,0xff,highcolor.getRed(),highcolor.getGreen(),highcolor.getBlue(),0x00,0x00,0x00,shadowcolor1.getRed(),shadowcolor1.getGreen(),shadowcolor1.getBlue());
			// Filtering produces a new image and leaves src unchanged.
			Image image11 = this.createImage(new FilteredImageSource(src.getSource(),colorfilter1));
			Image image1 = null;//枠も影もない場合は重ねる画像がない
			// With no frames and both shadow offsets zero, there is no ThreeDFrame pass and the
			// method returns null; the caller checks for that before drawing.
			if( (outframeColor.length>0)||(ShadowW!=0)||(ShadowH!=0) ){
				// ThreeDFrame receives the recoloured image, the background colour, both working
				// colours, the user's shadow colour and offsets, and every frame array.
				ThreeDFrame th1 = new ThreeDFrame(this);
				image1 = th1.makeFrame(image11,backcolor, highcolor,shadowcolor1,shadowcolor,
													ShadowW,ShadowH,outframeColor,outframeSize,
													leftupColor,rightdownColor,
														size3d);
			}
		return image1;
	}
}
