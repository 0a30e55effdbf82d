/*
 * Builds a single still image of the "message" parameter and shows it as the applet's content. All
 * of the work happens once, in init. It reads a series of comma-, slash- and dash-separated applet
 * parameters, falling back to a default and logging to standard output when one is missing or
 * malformed. It then passes the image through a chain: trimingImage draws the text, Figure
 * reshapes it, embossImage and threeD add the frame and the extrusion, colour filters recolour and
 * layer the text, and ThreedRound applies the two angles. The result goes into the back buffer
 * ScrImage. paint only copies that buffer, so nothing appears until init has drawn into it.
 */
import java.applet.Applet;
import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.MediaTracker;
import java.awt.image.FilteredImageSource;
import java.util.StringTokenizer;

/**
 * The applet's only instance state is the log prefix and the back buffer; every rendering setting
 * lives in local variables of init and reaches the helper methods as arguments.
 */
public class normal3dlite0601 extends Applet {
	/**
	 * Prefix on every diagnostic line printed to standard output, so that messages from this
	 * applet can be told apart on a shared console.
	 */
	String classname = "normal3dlite0601 : ";

	// ダブルバッファリング用オブジェクト群
	private Image ScrImage;
	/**
	 * Drawing context of ScrImage, obtained once in init; the final composed picture is drawn
	 * through it exactly once.
	 */
	private Graphics ScrGC;

	/**
	 * Parses all parameters into locals, in blocks that each reset their defaults first, then
	 * builds the picture in a fixed order where each stage consumes the previous stage's image. An
	 * unreadable field keeps or restores its default and prints a message, so init carries on in
	 * every parsing case.
	 */
	public void init() {
		Color bg;			// アプレットの背景色
		Color shadow;
		int frameAreax;		// 文字画像のＸ方向の移動量
		int frameAreay;		// 文字画像のＹ方向の移動量
		int bgx;
		int bgy;
		Color leftupInnerColor = new Color(200,200,255);	//文字枠左上の内側の色
		Color rightdownInnerColor = new Color(100,100,155);	//文字枠右下の内側の色
		String frameType = "RU";	//文字枠の膨らみ方向の種別
		int frameSize = 0;	//文字枠の膨らみエッジ数

		// 背景色と、文字枠の左上の内側と右下の内側の色、その膨らみ方向の種別
		{
			// Defaults used when the first parameter is absent or has the wrong token count; bgx,
			// bgy and shadow are never read from parameters.
			bg = Color.white;
			shadow = Color.gray;
			frameAreax = 0;
			frameAreay = 0;
			bgx = 0;
			bgy = 0;
			leftupInnerColor = new Color(200,200,255);
			rightdownInnerColor = new Color(100,100,155);
			frameType = "RU";
			frameSize = 0;
			// The parameter name is the whole literal string, commas included. Its value has three
			// comma-separated parts: a hex background colour, a frame spec
			// "leftup/rightdown/type/size" and a position "x/y", for example
			// "ffffff,c8c8ff/64649b/RU/4,0/0".
			String tmpStr0 = getParameter("bg,3dframe(leftupcolor/rightdowncolor/type[RU,RD,LU,LD]/size),pos(x/y)");
			if(tmpStr0 != null)
			{
				StringTokenizer st = new StringTokenizer(tmpStr0, ",");
				// Anything other than exactly three parts skips all three sub-parsers, so every
				// default from the block above stays in place.
				if(st.countTokens() == 3)
				{
					String tmpStr1 = st.nextToken();
					String tmpStr2 = st.nextToken();
					String tmpStr3 = st.nextToken();
					// bgパラメータの読み込み
					{
						try
						{
							// The colour is read as base-16 RGB, so "0000ff" gives the Color
							// (0,0,255); a leading "#" or "0x" makes parseInt fail and selects
							// white.
							int tmp = Integer.parseInt(tmpStr1,16);
							bg = new Color(tmp);
						}
						catch (NumberFormatException e)
						{
							bg = new Color(0xffffff);
							System.out.println(classname + "bg,3dframe(leftupcolor/rightdowncolor/type[RU,RD,LU,LD]/size),pos(x/y) 第１パラメータが不正です。");
						}
					}
					StringTokenizer st2 = new StringTokenizer(tmpStr2, "/");
					//3dframeパラメータの読み込み 
					{
						// The frame spec must have exactly four slash-separated items; with any
						// other count, both inner colours, the type and the size all keep their
						// defaults.
						if(st2.countTokens() == 4)
						{
							String tmpstr1 = st2.nextToken();
							String tmpstr2 = st2.nextToken();
							String tmpstr3 = st2.nextToken();
							String tmpstr4 = st2.nextToken();
							//leftupInnerColorパラメータの読み込み
							{
								try
								{
									int tmp = Integer.parseInt(tmpstr1,16);
									leftupInnerColor = new Color(tmp);
								}
								catch (NumberFormatException e)
								{
									leftupInnerColor = new Color(200,200,255);
									System.out.println(classname + "bg,3dframe(leftupcolor/rightdowncolor/type[RU,RD,LU,LD]/size),pos(x/y) 第２パラメータ第２項が不正です。");
								}
							}
							//rightdownInnerColorパラメータの読み込み
							{
								try
								{
									int tmp = Integer.parseInt(tmpstr2,16);
									rightdownInnerColor = new Color(tmp);
								}
								catch (NumberFormatException e)
								{
									rightdownInnerColor = new Color(100,100,155);
									System.out.println(classname + "bg,3dframe(leftupcolor/rightdowncolor/type[RU,RD,LU,LD]/size),pos(x/y) 第２パラメータ第３項が不正です。");
								}
							}
							// An unrecognised type is stored anyway and only logged. The centring
							// code further down then leaves posx and posy at 0, and threeD then
							// draws no extrusion copies, because neither of them matches any
							// branch.
							frameType = tmpstr3;
							if(!(frameType.equalsIgnoreCase("RU")) && !(frameType.equalsIgnoreCase("RD")) && !(frameType.equalsIgnoreCase("LU")) && !(frameType.equalsIgnoreCase("LD")))
							{
								System.out.println(classname + "bg,3dframe(leftupcolor/rightdowncolor/type[RU,RD,LU,LD]/size),pos(x/y) 第２パラメータ第１項が不正です。");
							}
							//frameSizeパラメータの読み込み
							{
								try
								{
									// The extrusion depth, in pixels, is both the number of copy
									// pairs threeD draws and twice the centring offset. A
									// non-number gives 3 here, while an absent or malformed
									// parameter leaves 0.
									int tmp = Integer.parseInt(tmpstr4);
									frameSize = tmp;
								}
								catch (NumberFormatException e)
								{
									frameSize = 3;
									System.out.println(classname + "bg,3dframe(leftupcolor/rightdowncolor/type[RU,RD,LU,LD]/size),pos(x/y) 第２パラメータ第４項が不正です。");
								}
							}
						}	
						else
						{
							System.out.println(classname + "bg,3dframe(leftupcolor/rightdowncolor/type[RU,RD,LU,LD]/size),pos(x/y) 第２パラメータ数が不正です。");
						}
					}
					// The position pair becomes frameAreax and frameAreay, the offset at which the
					// rendered text image is redrawn before Figure processes it.
					st2 = new StringTokenizer(tmpStr3, "/");
					// posパラメータの読み込み
					{
						// Both offsets are parsed only when exactly two items are present; a
						// single item leaves both at 0.
						if(st2.countTokens() == 2)
						{
							String tmpstr1 = st2.nextToken();
							String tmpstr2 = st2.nextToken();
							{
								try
								{
									int tmp = Integer.parseInt(tmpstr1);
									frameAreax = tmp;
								}
								catch (NumberFormatException e)
								{
									frameAreax = 0;
									System.out.println(classname + "bg,3dframe(leftupcolor/rightdowncolor/type[RU,RD,LU,LD]/size),pos(x/y) 第３パラメータ１項が不正です");
								}
							}
							{
								try
								{
									int tmp = Integer.parseInt(tmpstr2);
									frameAreay = tmp;
								}
								catch (NumberFormatException e)
								{
									frameAreay = 0;
									System.out.println(classname + "bg,3dframe(leftupcolor/rightdowncolor/type[RU,RD,LU,LD]/size),pos(x/y) 第３パラメータ２項が不正です");
								}
							}
						}
						else
						{
							System.out.println(classname + "bg,3dframe(leftupcolor/rightdowncolor/type[RU,RD,LU,LD]/size),pos(x/y) 第３パラメータ数が不正です。");
						}
					}
				}
				else
				{
					System.out.println(classname + "bg,3dframe(leftupcolor/rightdowncolor/type[RU,RD,LU,LD]/size),pos(x/y) パラメータ数が不正です。");
				}
			}
			else
			{
				System.out.println(classname + "bg,3dframe(leftupcolor/rightdowncolor/type[RU,RD,LU,LD]/size),pos(x/y) パラメータがありません。");
			}
		}

		// 文字送り
		int ascent = 0;
		// Together with ascent and height, these stay 0 when the font parameter is missing, and
		// the vertical centring below then uses zero metrics for the 10-point Serif default.
		int maxWidth = 0;
		int height = 0;
		// フォント設定
		Font font = new Font("Serif",Font.PLAIN,10);
		// Assigned several times but not read again in init.
		String fontStyle = "normal";	// フォントのスタイル種別（normal,italic）
		{
			fontStyle = "normal";
			int trimingw = 0;	//トリミング量Ｘ
			int trimingh = 0;	//トリミング量Ｙ
			int resizew = 0;	//リサイズ量Ｘ
			int resizeh = 0;	//リサイズ量Ｙ
			String fontFontName = "";
			Color fontColor = Color.black;
			{
				fontStyle = "normal";
				// フォントの読み込み
				String tmpStr0 = getParameter("font,triming(w/h),resize(+w/+h),color");
				// Four comma parts are expected: "name/style/size", trimming "w/h", resize "w/h"
				// and a colour, for example "Serif/BOLD/24,0/0,0/0,000000".
				if(tmpStr0 != null)
				{
					StringTokenizer st = new StringTokenizer(tmpStr0, ",");
					if(st.countTokens() == 4)
					{
						String tmpStr1 = st.nextToken();
						String tmpStr2 = st.nextToken();
						String tmpStr3 = st.nextToken();
						String tmpStr4 = st.nextToken();
						int tmpstyle = 0;
						StringTokenizer st2 = new StringTokenizer(tmpStr1, "/");
						//フォントのパラメータ解析
						{
							// The font and its metrics are replaced only when the font part has
							// exactly three items; otherwise the 10-point Serif default stays with
							// zero ascent and height.
							if(st2.countTokens() == 3)
							{
								fontFontName = st2.nextToken();			//フォントのフォント名
								String tmpstr2 = st2.nextToken();	//フォントのスタイル
								String tmpstr3 = st2.nextToken();	//フォントのサイズ
								{
									// Matching is case-insensitive. An unknown style leaves
									// tmpstyle at 0, which equals Font.PLAIN, so the font is still
									// built.
									if(tmpstr2.equalsIgnoreCase("PLAIN"))
									{
										tmpstyle = Font.PLAIN;
									}
									else if(tmpstr2.equalsIgnoreCase("BOLD"))
									{
										tmpstyle = Font.BOLD;
									}
									else if(tmpstr2.equalsIgnoreCase("ITALIC"))
									{
										tmpstyle = Font.ITALIC;
									}
									else if(tmpstr2.equalsIgnoreCase("BOLDITALIC"))
									{
										// The style constants are bit flags, so their sum (1 + 2 =
										// 3) requests both bold and italic.
										tmpstyle = Font.BOLD + Font.ITALIC;
									}
									else
									{
										System.out.println(classname + "font,triming(w/h),resize(+w/+h),color 第１パラメータ第２項が不正です。");
									}
								}
								int tmpsize = 0;
								{
									try
									{
										tmpsize = Integer.parseInt(tmpstr3);
									}
									catch (NumberFormatException e)
									{
										// A size that is not a number falls back to 15 points
										// rather than to the 10-point default.
										tmpsize = 15;
										System.out.println(classname + "font,triming(w/h),resize(+w/+h),color 第１パラメータ第３項が不正です。");
									}
								}
								// フォントイメージを作成
								font = new Font(fontFontName, tmpstyle, tmpsize);
								height = getFontMetrics(font).getLeading();
								ascent = getFontMetrics(font).getAscent();
								maxWidth = 0;
								// Overwrites the leading assigned two lines above; the total line
								// height (ascent + descent + leading) is what the vertical
								// centring subtracts from the applet height.
								height = getFontMetrics(font).getHeight();
							}
							else
							{
								System.out.println(classname + "font,triming(w/h),resize(+w/+h),color 第１パラメータ数が不正です。");
							}
						}
						//トリミングパラメータの読み込み
						st2 = new StringTokenizer(tmpStr2, "/");
						// The trim amounts are handed on to Triming; negative values are silently
						// raised to 0 without a message.
						if(st2.countTokens() == 2)
						{
							String tmpstr1 = st2.nextToken();
							String tmpstr2 = st2.nextToken();
							{
								try
								{
									int tmp = Integer.parseInt(tmpstr1);
									trimingw = tmp;
									if(trimingw < 0){
										trimingw = 0;
									}
								}
								catch (NumberFormatException e)
								{
									trimingw = 0;
									System.out.println(classname + "font,triming(w/h),resize(+w/+h),color 第２パラメータ第１項が不正です。");
								}
							}
							{
								try
								{
									int tmp = Integer.parseInt(tmpstr2);
									trimingh = tmp;
									if(trimingh < 0){
										trimingh = 0;
									}
								}
								catch (NumberFormatException e)
								{
									trimingh = 0;
									System.out.println(classname + "font,triming(w/h),resize(+w/+h),color 第２パラメータ第２項が不正です。");
								}
							}
						}
						else
						{
							System.out.println(classname + "font,triming(w/h),resize(+w/+h),color 第２パラメータ数が不正です。");
						}
						//resizeパラメータの読み込み
						st2 = new StringTokenizer(tmpStr3, "/");
						// The resize amounts are pixel deltas added to the applet size when
						// trimingImage scales the drawn text; they may be negative to shrink it.
						if(st2.countTokens() == 2)
						{
							String tmpstr1 = st2.nextToken();
							String tmpstr2 = st2.nextToken();
							{
								try
								{
									int tmp = Integer.parseInt(tmpstr1);
									resizew = tmp;
									// A shrink larger than the applet width is rejected, so
									// getSize().width + resizew, the width of the scaled image
									// created in trimingImage, cannot go below zero.
									if(resizew < - ( getSize().width ) ){
										resizew = 0;
										System.out.println(classname + "font,triming(w/h),resize(+w/+h),color 第３パラメータ第１項が不正です。（アプレットの幅以下にリサイズできません）");
									}
								}
								catch (NumberFormatException e)
								{
									resizew = 0;
									System.out.println(classname + "font,triming(w/h),resize(+w/+h),color 第３パラメータ第１項が不正です。");
								}
							}
							{
								try
								{
									int tmp = Integer.parseInt(tmpstr2);
									resizeh = tmp;
									// Same bound for the height. With an applet 100 high, -100 is
									// accepted and -101 resets the value to 0.
									if(resizeh < - ( getSize().height ) ){
										resizeh = 0;
										System.out.println(classname + "font,triming(w/h),resize(+w/+h),color 第３パラメータ第１項が不正です。（アプレットの高さ以下にリサイズできません）");
									}
								}
								catch (NumberFormatException e)
								{
									resizeh = 0;
									System.out.println(classname + "font,triming(w/h),resize(+w/+h),color 第３パラメータ第２項が不正です。");
								}
							}
						}
						else
						{
							System.out.println(classname + "font,triming(w/h),resize(+w/+h),color 第３パラメータ数が不正です。");
						}

						// color(=RGB/U)パラメータの読み込み
						{
							if(tmpStr4 != null)
							{
								// "random" (in any case) picks each channel as
								// (int)(Math.random()*255), so each channel lies in 0..254 and the
								// colour changes on every load.
								if(tmpStr4.equalsIgnoreCase("random")){
									fontColor = new Color((int)(Math.random()*255), (int)(Math.random()*255), (int)(Math.random()*255));
								}
								else{
									try
									{
										// Otherwise the part is hex RGB like the other colours;
										// this becomes the colour that filterFont gets, paired
										// with black, when the text layer is composed.
										fontColor = new Color(Integer.parseInt(tmpStr4,16));
									}
									catch (NumberFormatException e)
									{
										fontColor = new Color(0x000000);
										System.out.println(classname + "font-bold-rgbu 第１パラメータが不正です。");
									}	
								}
							}
							else
							{
								System.out.println(classname + " 第３パラメータが不正です。");
							}
						}
					}	
					else
					{
						System.out.println(classname + "font,triming(w/h),resize(+w/+h),color パラメータ数が不正です。");
					}
				}
				else
				{
					System.out.println(classname + "font,triming(w/h),resize(+w/+h),color パラメータがありません。");
				}
			}

			String boldType = "";
			//各文字ごとのボールド量のパラメータ値
			int normalboldw = 1;
			// Bold amounts are stored as the given value plus one, so the neutral setting 1 comes
			// from an input of 0. trimingImage calls Triming only when a value exceeds 1.
			int normalboldh = 1;
			int boldtypew = 1;
			int boldtypeh = 1;
			int betweenWidth = 0;
			{
				normalboldw = 1;
				normalboldh = 1;
				boldtypew = 1;
				boldtypeh = 1;
				boldType = "";
				betweenWidth = 0;
				// 各文字ごとのボールド量パラメータの読み込み
				String tmpStr0 = getParameter("normalbold(w/h),between,boldtype([round,upround,downround,hishigata,uptriangle,downtriangle,runaname,rdnaname]/w/h)");
				// Three comma parts: base bold "w/h", letter spacing, and "type/w/h", for example
				// "0/0,0,round/0/0".
				if(tmpStr0 != null)
				{
					StringTokenizer st = new StringTokenizer(tmpStr0, ",");
					if(st.countTokens() == 3)
					{
						String tmpStr1 = st.nextToken();
						String tmpStr2 = st.nextToken();
						String tmpStr3 = st.nextToken();
						//ボールド量基本パラメータの読み込み
						StringTokenizer st2 = new StringTokenizer(tmpStr1, "/");
						{
							// Exactly two items are required; with any other count, both base bold
							// amounts stay 1.
							if(st2.countTokens() == 2)
							{
								String tmpstr1 = st2.nextToken();
								String tmpstr2 = st2.nextToken();
								{
									try
									{
										int tmp = Integer.parseInt(tmpstr1);
										// Input 2 gives 3. An input below -1 makes the sum
										// negative, which is reset to the neutral 1 and logged.
										normalboldw = tmp + 1;
										if(normalboldw < 0){
											normalboldw = 1;
											System.out.println(classname + "normalbold(w/h),between,boldtype([round,upround,downround,hishigata,uptriangle,downtriangle,runaname,rdnaname]/w/h) 第２パラメータ第１項が不正です。");
										}
									}
									catch (NumberFormatException e)
									{
										normalboldw = 1;
										System.out.println(classname + "normalbold(w/h),between,boldtype([round,upround,downround,hishigata,uptriangle,downtriangle,runaname,rdnaname]/w/h) 第２パラメータ第１項が不正です。");
									}
								}
								{
									try
									{
										int tmp = Integer.parseInt(tmpstr2);
										normalboldh = tmp + 1;
										if(normalboldh < 0){
											normalboldh = 1;
											System.out.println(classname + "normalbold(w/h),between,boldtype([round,upround,downround,hishigata,uptriangle,downtriangle,runaname,rdnaname]/w/h) 第２パラメータ第２項が不正です。");
										}
									}
									catch (NumberFormatException e)
									{
										normalboldh = 1;
										System.out.println(classname + "normalbold(w/h),between,boldtype([round,upround,downround,hishigata,uptriangle,downtriangle,runaname,rdnaname]/w/h) 第２パラメータ第２項が不正です。");
									}
								}
							}
							else
							{
								System.out.println(classname + "normalbold(w/h),between,boldtype([round,upround,downround,hishigata,uptriangle,downtriangle,runaname,rdnaname]/w/h) 第２パラメータ数が不正です。");
							}
						}
						//各文字送りのためのberweenパラメータの読み込み
						{
							try
							{
								// Extra pixels added after every character. Any value above 0
								// switches the width measurement and the drawing to one character
								// at a time; negatives become 0.
								int tmp = Integer.parseInt(tmpStr2);
								betweenWidth = tmp;
								if(betweenWidth < 0){
									betweenWidth = 0;
									System.out.println(classname + "normalbold(w/h),between,boldtype([round,upround,downround,hishigata,uptriangle,downtriangle,runaname,rdnaname]/w/h) 第２パラメータ第１項が不正です。");
								}
							}
							catch (NumberFormatException e)
							{
								betweenWidth = 0;
								System.out.println(classname + "normalbold(w/h),between,boldtype([round,upround,downround,hishigata,uptriangle,downtriangle,runaname,rdnaname]/w/h) 第２パラメータ第１項が不正です。");
							}
						}
						//各文字ごとのボールド量の指定方法パラメータの読み込み
						st2 = new StringTokenizer(tmpStr3, "/");
						if(st2.countTokens() == 3)
						{
							// The type name is kept even when it is not in the list; the check
							// below only prints a message, and the name is passed to Triming
							// unchanged.
							boldType = st2.nextToken();
							String tmpstr2 = st2.nextToken();
							String tmpstr3 = st2.nextToken();
							if(!(boldType.equalsIgnoreCase("round")) && 
							   !(boldType.equalsIgnoreCase("upround")) && 
							   !(boldType.equalsIgnoreCase("downround")) && 
							   !(boldType.equalsIgnoreCase("hishigata")) && 
							   !(boldType.equalsIgnoreCase("uptriangle")) && 
							   !(boldType.equalsIgnoreCase("downtriangle")) && 
							   !(boldType.equalsIgnoreCase("runaname")) && 
							   !(boldType.equalsIgnoreCase("rdnaname"))){
							   	System.out.println(classname + "normalbold(w/h),between,boldtype([round,upround,downround,hishigata,uptriangle,downtriangle,runaname,rdnaname]/w/h) 第３パラメータ第１項が不正です。");
							}
							{
								try
								{
									int tmp = Integer.parseInt(tmpstr2);
									// Also stored as value plus one, but unlike the base bold
									// there is no lower bound, so negative inputs pass through.
									boldtypew = tmp + 1;
								}
								catch (NumberFormatException e)
								{
									boldtypew = 1;
									System.out.println(classname + "normalbold(w/h),between,boldtype([round,upround,downround,hishigata,uptriangle,downtriangle,runaname,rdnaname]/w/h) 第３パラメータ第２項が不正です。");
								}
							}
							{
								try
								{
									int tmp = Integer.parseInt(tmpstr3);
									boldtypeh = tmp + 1;
								}
								catch (NumberFormatException e)
								{
									boldtypeh = 1;
									System.out.println(classname + "normalbold(w/h),between,boldtype([round,upround,downround,hishigata,uptriangle,downtriangle,runaname,rdnaname]/w/h) 第３パラメータ第３項が不正です。");
								}
							}
						}
						else
						{
							System.out.println(classname + "normalbold(w/h),between,boldtype([round,upround,downround,hishigata,uptriangle,downtriangle,runaname,rdnaname]/w/h) 第３パラメータ数が不正です。");
						}
					}
					else
					{
						System.out.println(classname + "normalbold(w/h),between,boldtype([round,upround,downround,hishigata,uptriangle,downtriangle,runaname,rdnaname]/w/h) パラメータ数が不正です。");
					}
				}
				else
				{
					System.out.println(classname + "normalbold(w/h),between,boldtype([round,upround,downround,hishigata,uptriangle,downtriangle,runaname,rdnaname]/w/h) パラメータがありません。");
				}
		    }
			// フリーペン 
			int freepenTenLength = 0;
			// Counts how many freepen parameters exist; freepenTen holds their raw strings in
			// order and is passed to Triming.
			int freepenNumber = 0;
			String freepenTen[];
			{
				freepenTenLength = 0;
				freepenNumber = 0;
				int tmpi = 0;
				// Probes freepen1, freepen2 and so on until the first missing name. If freepen1
				// and freepen2 exist, the loop stops with tmpi = 3, and the next line gives the
				// count 2. A gap ends the count, so a freepen4 after a missing freepen3 is
				// ignored.
				do{
					tmpi = tmpi + 1;
				}while(getParameter("freepen" + tmpi) != null);
				tmpi = tmpi - 1;
				freepenNumber = tmpi;
				tmpi = tmpi - 1;
				freepenTen = new String[freepenNumber];
				if(freepenNumber > 0)
				{
					{
						for(int i=0; i<freepenNumber; i++)
						{
							freepenTen[i] = getParameter("freepen" + (i+1));
							// Tracks the longest entry length minus one; this value is not passed
							// on from init.
							if(freepenTenLength < freepenTen[i].length() - 1)
							{
								freepenTenLength = freepenTen[i].length() - 1;
							}

						}
					}
				}
				else
				{
					// 読み込むフリーペンが存在しない場合の継続処理
					freepenNumber = 1;
					// With no freepen parameters, a single placeholder "*" is used. A one-element
					// array holding a one-character string is exactly the case that, by itself,
					// does not trigger Triming in trimingImage.
					freepenTenLength=1;
					freepenTen = new String[freepenNumber];
					freepenTen[0] = "*";
					freepenTenLength = freepenTen[0].length() - 1;
					System.out.println(classname + "freepen パラメータがありません。");
				}
			}
			//文字枠 
			int frames = 0;
			// Parallel arrays indexed by frame number minus one; all five have the same length,
			// the number of consecutive frame parameters found.
			Color colorleftup3d[];
			Color colorrightdown3d[];
			Color colorout[];
			int size3d[];
			int outsize[];
			{
				frames = 0;
				// Counts frame...1, frame...2 and so on the same way as the freepen probe; frames
				// may end at 0, which gives empty arrays.
				do{
					frames = frames + 1;
				}while(getParameter("frame(leftup3dcolor-rightdown3dcolor-size,outframecolor-size)" + frames) != null);
				frames = frames - 1;
				colorleftup3d = new Color[frames];
				colorrightdown3d = new Color[frames];
				colorout = new Color[frames];
				size3d = new int[frames];
				outsize = new int[frames];
				if(frames > 0)
				{
					for (int i = 0; i < frames; i ++)
					{
						// All three colours start as the same black Color object, so a frame whose
						// spec is malformed still has non-null entries for the equals checks in
						// embossImage.
						colorleftup3d[i] = colorrightdown3d[i] = colorout[i] = new Color(0);
						String tmpSubDiv = getParameter("frame(leftup3dcolor-rightdown3dcolor-size,outframecolor-size)" + (i+1));
						// Each value is "leftup-rightdown-size,outcolor-outsize", for example
						// "c8c8ff-64649b-2,000000-1". Dashes separate the items, because commas
						// already separate the two halves.
						StringTokenizer st = new StringTokenizer(tmpSubDiv, ",");
						if(st.countTokens() == 2)
						{
							String tmpStr1 = st.nextToken();
							String tmpStr2 = st.nextToken();
							StringTokenizer st2 = new StringTokenizer(tmpStr1, "-");
							// With a wrong item count, this half of the frame keeps black colours
							// and a size of 0, while the other half is still parsed.
							if(st2.countTokens() == 3)
							{
								String tmpstr1 = st2.nextToken();
								String tmpstr2 = st2.nextToken();
								String tmpstr3 = st2.nextToken();
								{
									try
									{
										int tmp = Integer.parseInt(tmpstr1,16);
										colorleftup3d[i] = new Color(tmp);
									}
									catch (NumberFormatException e)
									{
										colorleftup3d[i] = new Color(0x000000);
										System.out.println(classname + "frame(leftup3dcolor-rightdown3dcolor-size,outframecolor-size)" + (i+1) + " 第１パラメータ 第２項が不正です。");
									}
								}
								{
									try
									{
										int tmp = Integer.parseInt(tmpstr2,16);
										colorrightdown3d[i] = new Color(tmp);
									}
									catch (NumberFormatException e)
									{
										colorrightdown3d[i] = new Color(0x000000);
										System.out.println(classname + "frame(leftup3dcolor-rightdown3dcolor-size,outframecolor-size)" + (i+1) + " 第１パラメータ 第３項が不正です。");
									}
								}
								{
									try
									{
										int tmp = Integer.parseInt(tmpstr3);
										size3d[i] = tmp;
									}
									catch (NumberFormatException e)
									{
										size3d[i] = 0;
										System.out.println(classname + "frame(leftup3dcolor-rightdown3dcolor-size,outframecolor-size)" + (i+1) + " 第１パラメータ 第２項が不正です。");
									}
								}
							}
							else
							{
								System.out.println(classname + "frame(leftup3dcolor-rightdown3dcolor-size,outframecolor-size)" + (i+1) + " 第１パラメータ 項数が不正です。");
							}
							st2 = new StringTokenizer(tmpStr2, "-");
							if(st2.countTokens() == 2)
							{
								String tmpstr1 = st2.nextToken();
								String tmpstr2 = st2.nextToken();
								{
									try
									{
										int tmp = Integer.parseInt(tmpstr1,16);
										colorout[i] = new Color(tmp);
									}
									catch (NumberFormatException e)
									{
										colorout[i] = new Color(0x000000);
										System.out.println(classname + "frame(leftup3dcolor-rightdown3dcolor-size,outframecolor-size)" + (i+1) + " 第２パラメータ 第１項が不正です。");
									}
								}
								{
									try
									{
										int tmp = Integer.parseInt(tmpstr2);
										outsize[i] = tmp;
									}
									catch (NumberFormatException e)
									{
										outsize[i] = 0;
										System.out.println(classname + "frame(leftup3dcolor-rightdown3dcolor-size,outframecolor-size)" + (i+1) + " 第２パラメータ 第２項が不正です。");
									}
								}
							}
							else
							{
								System.out.println(classname + "frame(leftup3dcolor-rightdown3dcolor-size,outframecolor-size)" + (i+1) + " 第２パラメータ 項数が不正です。");
							}
						}
						else
						{
							System.out.println(classname + "frame(leftup3dcolor-rightdown3dcolor-size,outframecolor-size)" + (i+1) + " パラメータ数が不正です。");
						}
					}
				}
				else
				{
					System.out.println(classname + "frame(leftup3dcolor-rightdown3dcolor-size,outframecolor-size) パラメータがありません。");
				}
			}

			// スケーリングパラメータ 
			int toplinesinx = 0;
			// The edge mode and maximum size for each of the four sides are only forwarded to
			// Figure.figureImage; the top and bottom amounts end in x, the left and right in y.
			int bottomlinesinx = 0;
			int rightlinesiny = 0;
			int leftlinesiny = 0;
			String toplinesin = "sin";
			String bottomlinesin = "sin";
			String rightlinesin = "sin";
			String leftlinesin = "sin";
			{
				toplinesinx = 0;
				bottomlinesinx = 0;
				rightlinesiny = 0;
				leftlinesiny = 0;
				toplinesin = "sin";
				bottomlinesin = "sin";
				rightlinesin = "sin";
				leftlinesin = "sin";
				// Value format "mode/maxsize", for example "sin/10". An unknown mode leaves "sin"
				// but the size is still parsed.
				String tmpStr0 = getParameter("topline([sin,centerstraight,straight]/maxsize)");
				if(tmpStr0 != null)
				{
					StringTokenizer st = new StringTokenizer(tmpStr0, "/");
					if(st.countTokens() == 2)
					{
						String tmpStr1 = st.nextToken();
						String tmpStr2 = st.nextToken();
						if(tmpStr1.equalsIgnoreCase("sin"))
						{
							toplinesin = "sin";
						}
						else if(tmpStr1.equalsIgnoreCase("centerstraight"))
						{
							toplinesin = "centerstraight";
						}
						else if(tmpStr1.equalsIgnoreCase("straight"))
						{
							toplinesin = "straight";
						}
						else
						{
							System.out.println(classname + "topline([sin,centerstraight,straight]/maxsize) パラメータ 第１項が不正です。");
						}
						{
							try
							{
								int tmp = Integer.parseInt(tmpStr2);
								toplinesinx = tmp;
							}
							catch (NumberFormatException e)
							{
								toplinesinx = 0;
								System.out.println(classname + "topline([sin,centerstraight,straight]/maxsize) パラメータ 第２項が不正です。");
							}
						}
					}
					else
					{
						System.out.println(classname + "topline([sin,centerstraight,straight]/maxsize) パラメータ項数が不正です。");
					}
				}
				else
				{
					System.out.println(classname + "topline([sin,centerstraight,straight]/maxsize) パラメータがありません。");
				}
				// The bottom, right and left parameters repeat the top parser exactly, each
				// writing only its own pair of locals.
				tmpStr0 = getParameter("bottomline([sin,centerstraight,straight]/maxsize)");
				if(tmpStr0 != null)
				{
					StringTokenizer st = new StringTokenizer(tmpStr0, "/");
					if(st.countTokens() == 2)
					{
						String tmpStr1 = st.nextToken();
						String tmpStr2 = st.nextToken();
						if(tmpStr1.equalsIgnoreCase("sin"))
						{
							bottomlinesin = "sin";
						}
						else if(tmpStr1.equalsIgnoreCase("centerstraight"))
						{
							bottomlinesin = "centerstraight";
						}
						else if(tmpStr1.equalsIgnoreCase("straight"))
						{
							bottomlinesin = "straight";
						}
						else
						{
							System.out.println(classname + "bottomline([sin,centerstraight,straight]/maxsize) パラメータ 第１項が不正です。");
						}
						{
							try
							{
								int tmp = Integer.parseInt(tmpStr2);
								bottomlinesinx = tmp;
							}
							catch (NumberFormatException e)
							{
								bottomlinesinx = 0;
								System.out.println(classname + "bottomline([sin,centerstraight,straight]/maxsize) パラメータ 第２項が不正です。");
							}
						}
					}
					else
					{
						System.out.println(classname + "bottomline([sin,centerstraight,straight]/maxsize) パラメータ項数が不正です。");
					}
				}
				else
				{
					System.out.println(classname + "bottomline([sin,centerstraight,straight]/maxsize) パラメータがありません。");
				}
				tmpStr0 = getParameter("rightline([sin,centerstraight,straight]/maxsize)");
				if(tmpStr0 != null)
				{
					StringTokenizer st = new StringTokenizer(tmpStr0, "/");
					if(st.countTokens() == 2)
					{
						String tmpStr1 = st.nextToken();
						String tmpStr2 = st.nextToken();
						if(tmpStr1.equalsIgnoreCase("sin"))
						{
							rightlinesin = "sin";
						}
						else if(tmpStr1.equalsIgnoreCase("centerstraight"))
						{
							rightlinesin = "centerstraight";
						}
						else if(tmpStr1.equalsIgnoreCase("straight"))
						{
							rightlinesin = "straight";
						}
						else
						{
							System.out.println(classname + "rightline([sin,centerstraight,straight]/maxsize) パラメータ 第１項が不正です。");
						}
						{
							try
							{
								int tmp = Integer.parseInt(tmpStr2);
								rightlinesiny = tmp;
							}
							catch (NumberFormatException e)
							{
								rightlinesiny = 0;
								System.out.println(classname + "rightline([sin,centerstraight,straight]/maxsize) パラメータ 第２項が不正です。");
							}
						}
					}
					else
					{
						System.out.println(classname + "rightline([sin,centerstraight,straight]/maxsize) パラメータ項数が不正です。");
					}
				}
				else
				{
					System.out.println(classname + "rightline([sin,centerstraight,straight]/maxsize) パラメータがありません。");
				}
				tmpStr0 = getParameter("leftline([sin,centerstraight,straight]/maxsize)");
				if(tmpStr0 != null)
				{
					StringTokenizer st = new StringTokenizer(tmpStr0, "/");
					if(st.countTokens() == 2)
					{
						String tmpStr1 = st.nextToken();
						String tmpStr2 = st.nextToken();
						if(tmpStr1.equalsIgnoreCase("sin"))
						{
							leftlinesin = "sin";
						}
						else if(tmpStr1.equalsIgnoreCase("centerstraight"))
						{
							leftlinesin = "centerstraight";
						}
						else if(tmpStr1.equalsIgnoreCase("straight"))
						{
							leftlinesin = "straight";
						}
						else
						{
							System.out.println(classname + "leftline([sin,centerstraight,straight]/maxsize) パラメータ 第１項が不正です。");
						}
						{
							try
							{
								int tmp = Integer.parseInt(tmpStr2);
								leftlinesiny = tmp;
							}
							catch (NumberFormatException e)
							{
								leftlinesiny = 0;
								System.out.println(classname + "leftline([sin,centerstraight,straight]/maxsize) パラメータ 第２項が不正です。");
							}
						}
					}
					else
					{
						System.out.println(classname + "leftline([sin,centerstraight,straight]/maxsize) パラメータ項数が不正です。");
					}
				}
				else
				{
					System.out.println(classname + "leftline([sin,centerstraight,straight]/maxsize) パラメータがありません。");
				}
		    }

			//3dround回転パラメータ
			double anglerx = 0.0;
			// Angles for ThreedRound, given in whole degrees and kept in radians; 0 in both is the
			// default when the parameter is absent.
			double anglery = 0.0;
			{
				anglerx = 0.0;
				anglery = 0.0;
				String tmpStr0 = getParameter("3droundkakudo(w/h)");
				if(tmpStr0 != null)
				{
					StringTokenizer st = new StringTokenizer(tmpStr0, "/");
					if(st.countTokens() == 2)
					{
						String tmpStr1 = st.nextToken();
						String tmpStr2 = st.nextToken();
						{
							try
							{
								int tmp = Integer.parseInt(tmpStr1);
								// Degrees to radians: 90 becomes 90 / 180.0 * π ≈ 1.5708. Dividing
								// by the double 180.0 avoids integer truncation.
								anglerx = (double) ( tmp / 180.0 * 3.141592653589793);
							}
							catch (NumberFormatException e)
							{
								anglerx = 0.0;
								System.out.println(classname + "3droundkakudo(w/h) パラメータ 第１項が不正です。");
							}
						}
						{
							try
							{
								int tmp = Integer.parseInt(tmpStr2);
								anglery = (double) ( tmp / 180.0 * 3.141592653589793);
							}
							catch (NumberFormatException e)
							{
								anglery = 0.0;
								System.out.println(classname + "3droundkakudo(w/h) パラメータ 第２項が不正です。");
							}
						}
					}
					else
					{
						System.out.println(classname + "3droundkakudo(w/h) パラメータ項数が不正です。");
					}
				}
				else
				{
					System.out.println(classname + "3droundkakudo(w/h) パラメータがありません。");
				}
			}
			//表示位置の設定
			int row;
			// Baseline origin of the text in trimingImage; both stay 0 when "message" is missing.
			int posx = 0;
			int posy = 0;
			{
				row = 0;
				posx = 0;
				posy = 0;
			}
			String str;
            str = getParameter("message");
            if(str != null)
            {
				// 文字間隔が指定された場合は各文字幅の合計から文字列幅を求める
				int width = 0;
				// With extra spacing, the width is summed per character, because stringWidth would
				// not include the gaps.
				if(betweenWidth > 0)
				{
					char[] chars = new char[str.length()];
					str.getChars(0, str.length(), chars, 0);
					for (int i = 0; i < str.length(); i++)
					{
						width += getFontMetrics(font).charWidth(chars[i]) + betweenWidth;
					}
					// Removes the gap counted after the last character. For three characters 10 px
					// wide with spacing 2, the sum is 36 and the width is 34.
					width = width - betweenWidth;
				}
				else
				{
					width = getFontMetrics(font).stringWidth(str);
				}
				// Centres the text, then shifts it by half the extrusion depth, opposite to the
				// direction threeD extrudes, so that the text and its extrusion sit centred
				// together.
				if(frameType.equalsIgnoreCase("RU"))
				{
					// For an applet 200 wide, text 100 wide and frameSize 6, posx = 50 - 3 = 47.
					// posy is the ascent plus half the spare height, plus 3, so the text moves
					// down by the same half-depth because the RU extrusion rises upward.
					posx = (getSize().width - width) / 2 - frameSize/2;
					posy = ascent + (getSize().height - height) / 2 + frameSize/2;
				}
				else if(frameType.equalsIgnoreCase("RD"))
				{
					// RD extrudes right and down, so the base text moves left and up by half the
					// depth.
					posx = (getSize().width - width) / 2 - frameSize/2;
					posy = ascent + (getSize().height - height) / 2 - frameSize/2;
				}
				else if(frameType.equalsIgnoreCase("LU"))
				{
					// LU extrudes left and up, so the base text moves right and down.
					posx = (getSize().width - width) / 2 + frameSize/2;
					posy = ascent + (getSize().height - height) / 2 + frameSize/2;
				}
				else if(frameType.equalsIgnoreCase("LD"))
				{
					// LD extrudes left and down, so the base text moves right and up.
					posx = (getSize().width - width) / 2 + frameSize/2;
					posy = ascent + (getSize().height - height) / 2 - frameSize/2;
				}
			}
            else
            {
            	System.out.println(classname + "message パラメータがありません。");
            }
			/*
			 * ダブルバッファリング機構実装
			 * イメージ表示用の画像領域を作成
			 * ScrImage:表示用領域
			 * ScrGC   :表示用領域のグラフィックコンテキスト
			 */
			ScrImage = createImage(getSize().width, getSize().height);
			// The back buffer is the size of the applet at init time; a later resize is not
			// reflected because nothing redraws it.
			ScrGC = ScrImage.getGraphics();

			// Any runtime exception in the stages below is caught at the end, leaving the back
			// buffer as it was, so paint still has an image to copy.
			try {
				// 表示用画像作成プロセス
				MediaTracker tracker = new MediaTracker(this);
				// Produces black text on a white canvas, resized and, when any trimming, bold or
				// freepen option is active, processed by Triming.
				Image charimage = trimingImage(str,font,posx,posy,betweenWidth,resizew,resizeh, trimingw, trimingh,normalboldw,normalboldh,boldType,boldtypew,boldtypeh,freepenTen);
				// アンカーの移動
               	Image charPosImage = createImage(getSize().width,getSize().height);
				// With a zero offset, the text image is reused directly and the canvas created
				// just above is dropped; otherwise the text is redrawn on white at the offset, and
				// anything pushed past the edge is cut off.
				if((frameAreax == 0) && (frameAreay == 0)){
					charPosImage = charimage;
				}
				else{
					Graphics charPosGraphics = charPosImage.getGraphics();
					charPosGraphics.setColor(Color.white);
					charPosGraphics.fillRect(0,0,getSize().width,getSize().height);
					charPosGraphics.drawImage(charimage,frameAreax,frameAreay,this);
				}
				// Figure takes the applet as its constructor argument, and its figureImage result
				// feeds all three later layers: the frame, the extrusion and the font layer.
				Figure fig = new Figure(this);
				Image charFigureImage = fig.figureImage(charPosImage,toplinesin,bottomlinesin,rightlinesin,leftlinesin,toplinesinx,bottomlinesinx,rightlinesiny,leftlinesiny);
				Image threeDFrameImage;
				// A single frame with both sizes 0 skips the frame stage. With zero frames, the
				// check fails at frames == 1, so size3d is not indexed, and embossImage then
				// returns null because it gets empty arrays and zero offsets.
				if((frames == 1) &&(size3d[0] == 0) && (outsize[0] == 0)){
					threeDFrameImage = null;
				}
				else{
					// 立体の為の境界枠画像の生成
					threeDFrameImage = embossImage(charFigureImage,bg,shadow,bgx,bgy,colorout,outsize,colorleftup3d,colorrightdown3d,size3d);
				}
				// The extrusion layer is built either from the embossed frame image or, when there
				// is none, from a recoloured copy of the shaped text.
				Image threeDImage; 
				if(threeDFrameImage != null){
					// threeD is called with zero offsets here; the frame type and depth decide
					// where the copies land.
					threeDImage = threeD(threeDFrameImage, bg, leftupInnerColor, rightdownInnerColor, 0, 0, frameType, frameSize);
				}
				else{
					// 立体の為の境界枠画像を生成しない場合
					//フチの為の色画像を生成
					Image edgeColorImage = createImage(getSize().width,getSize().height);
					// Color.equals compares RGB and alpha, so only exactly opaque 000000 takes
					// this branch.
					if(bg.equals(Color.black)){
						// 背景色が黒色の場合
						TwoColorChangeFilter edgeColorFilter = new TwoColorChangeFilter(0xff, 0xff, 0xff, bg.getRed(), bg.getGreen(), bg.getBlue(), 0x00, 0x00, 0x00, 100, 100, 100);
						// The filter is given two colour pairs, white to the background and black
						// to grey (100,100,100), and is applied to the shaped text.
						edgeColorImage = createImage(new FilteredImageSource(charFigureImage.getSource(), edgeColorFilter));
						tracker.addImage(edgeColorImage,2);
						try{
							// Blocks until the filtered image is fully produced, so that threeD
							// filters finished pixels; an interrupt abandons init with only the
							// log line.
							tracker.waitForID(2);
						}
						catch (InterruptedException e){
							System.out.println(classname + "イメージが作成できませんでした。");
							return;
						}
					}
					else{
						// Any non-black background gives the single-pair filter, white to the
						// background colour.
						ColorChangeFilter edgeColorFilter = new ColorChangeFilter(0xff, 0xff, 0xff, bg.getRed(), bg.getGreen(), bg.getBlue());
						edgeColorImage = createImage(new FilteredImageSource(charFigureImage.getSource(), edgeColorFilter));
						tracker.addImage(edgeColorImage,2);
						try{
							tracker.waitForID(2);
						}
						catch (InterruptedException e){
							System.out.println(classname + "イメージが作成できませんでした。");
							return;
						}
					}
					threeDImage = threeD(edgeColorImage, bg, leftupInnerColor, rightdownInnerColor, 0, 0, frameType, frameSize);
				}
				// Composition canvas. Layers are drawn bottom to top: background fill, extrusion,
				// frame image, then text, each covering what is below it.
				Image allImage = createImage(getSize().width,getSize().height);
				Graphics allImageGraphics = allImage.getGraphics();
				allImageGraphics.setColor(bg);
				allImageGraphics.fillRect(0, 0, allImage.getWidth(this), allImage.getHeight(this));
				// Registered under id 0 and only waited on after all layers are drawn.
				tracker.addImage(allImage,0);
				allImageGraphics.setColor(bg);
				allImageGraphics.fillRect(0, 0, allImage.getWidth(this), allImage.getHeight(this));
				allImageGraphics.drawImage(threeDImage, 0, 0, this);
				// The frame image is drawn only after the background colour has been passed to
				// ToumeiIroSetFilter, so the extrusion below can show through where that colour
				// was.
				if(threeDFrameImage != null){
					ToumeiIroSetFilter filterThreeDFrameImage = new ToumeiIroSetFilter(bg.getRed(),bg.getGreen(),bg.getBlue());
					Image threeDFrameImageFiltered = createImage(new FilteredImageSource(threeDFrameImage.getSource(), filterThreeDFrameImage));
					tracker.addImage(threeDFrameImageFiltered,3);
					try{
						tracker.waitForID(3);
					}
					catch (InterruptedException e){
						System.out.println(classname + "イメージが作成できませんでした。");
						return;
					}
					allImageGraphics.drawImage(threeDFrameImageFiltered, 0, 0, this);
				}
				// The text layer is filtered from the same shaped image with black, the font
				// colour and white as arguments, and is drawn last, so the text lies on top of the
				// frame and the extrusion.
				ColorChangeToumeiIroSetFilter filterFont = new ColorChangeToumeiIroSetFilter(0x00, 0x00, 0x00, fontColor.getRed(), fontColor.getGreen(), fontColor.getBlue(), 0xff, 0xff, 0xff);
				Image fontImage = createImage(new FilteredImageSource(charFigureImage.getSource(), filterFont));
	            tracker.addImage(fontImage,4);
				try{
					tracker.waitForID(4);
				}
				catch (InterruptedException e){
					System.out.println(classname + "イメージが作成できませんでした。");
					return;
				}
				allImageGraphics.drawImage(fontImage, 0, 0, this);
				try {
					// Waits on the composed canvas before rotating it; an interrupt here also
					// leaves the back buffer untouched.
					tracker.waitForID(0);

				} catch (InterruptedException e) {
					System.out.println(classname + "イメージが作成できませんでした。");
					return;
				}
				// The angles are in radians from the 3droundkakudo parameter; the returned image
				// is what the applet finally shows.
				ThreedRound mnr = new ThreedRound(this);
				Image threed = mnr.threedRoundImage(allImage,anglerx,anglery);
				// The only write into the back buffer; paint copies ScrImage, not ScrGC.
				ScrGC.drawImage(threed, 0, 0, this);	
				}
			catch(Exception e) {
				// 画像生成中の例外を知らせる
				System.out.println(classname + "イメージが作成できませんでした。 " + e);
			}
		}

	}
	
	/**
	 * Draws only the prebuilt buffer at the origin. Before init has created it, the null check
	 * leaves the surface as the AWT default paints it.
	 */
	public void paint(Graphics g) {
		if(ScrImage != null && ScrGC != null) {
			g.drawImage(ScrImage, 0, 0, this);
		}
	}

	// 文字画像を指定方向にずらして重ね、立体的な文字枠画像を生成する
    private Image threeD(Image fromImage, Color bgColor, Color leftupColor, Color rightdownColor, int bgx, int bgy, String direction, int size)
    {
		// 文字枠立体画像の生成
        String classnamecharcontroller = "[threeD] ";
        // Fills a canvas with the background, makes two filtered copies of fromImage from the
        // leftup and rightdown colours paired with the background, and stacks them from depth size
        // down to 1. Nearer copies therefore cover farther ones. fromImage itself is never drawn,
        // so depth 0 or an unknown direction returns a plain background canvas.
        MediaTracker tracker = new MediaTracker(this);
		Image threeDFrameImage = createImage(getSize().width,getSize().height);
		Graphics threeDFrameImageGraphics = threeDFrameImage.getGraphics();
		tracker.addImage(threeDFrameImage,0);
		threeDFrameImageGraphics.setColor(bgColor);
		threeDFrameImageGraphics.fillRect(0, 0, threeDFrameImage.getWidth(this), threeDFrameImage.getHeight(this));
		//文字画像の移動(0,0)⇒(bgx,bgy)
		threeDFrameImageGraphics.translate(bgx,bgy);
		//文字枠左上立体画像
        AllColorChangeToumeiIroSetFilter filterleftup = new AllColorChangeToumeiIroSetFilter(leftupColor.getRed(),leftupColor.getGreen(),leftupColor.getBlue(),bgColor.getRed(),bgColor.getGreen(),bgColor.getBlue());
		// Waiting for each filtered copy ensures drawImage below paints complete pixels; on an
		// interrupt the method only logs and goes on with the images as they are.
		Image threeDFrameImageleftupImage = createImage(new FilteredImageSource(fromImage.getSource(), filterleftup));
		tracker.addImage(threeDFrameImageleftupImage,1);
		try{
			tracker.waitForID(1);
		}
		catch (InterruptedException e){
			System.out.println(classname + classnamecharcontroller + "イメージが作成できませんでした。");
		}
		//文字枠右下立体画像
        AllColorChangeToumeiIroSetFilter filterrightdown = new AllColorChangeToumeiIroSetFilter(rightdownColor.getRed(),rightdownColor.getGreen(),rightdownColor.getBlue(),bgColor.getRed(),bgColor.getGreen(),bgColor.getBlue());
		Image threeDFrameImagerightdownImage = createImage(new FilteredImageSource(fromImage.getSource(), filterrightdown));
		tracker.addImage(threeDFrameImagerightdownImage,2);
		try{
			tracker.waitForID(2);
		}
		catch (InterruptedException e){
			System.out.println(classname + classnamecharcontroller + "イメージが作成できませんでした。");
		}
		// Direction is matched case-insensitively; in each branch, the rightdown copy sits one
		// pixel from the leftup copy, toward the lower or the right side.
		if(direction.equalsIgnoreCase("RU")){
			// For RU with size 3, the pairs land at (3,-3), (2,-2) and (1,-1), each rightdown copy
			// one pixel lower than its leftup copy.
			for(int i = size; i>=1; i--){
				threeDFrameImageGraphics.drawImage(threeDFrameImageleftupImage,i,-i,this);
				threeDFrameImageGraphics.drawImage(threeDFrameImagerightdownImage,i,-i+1,this);
			}
		}
		else if(direction.equalsIgnoreCase("RD")){
			for(int i = size; i>=1; i--){
				threeDFrameImageGraphics.drawImage(threeDFrameImageleftupImage,i,i,this);
				threeDFrameImageGraphics.drawImage(threeDFrameImagerightdownImage,i-1,i,this);
			}
		}
		else if(direction.equalsIgnoreCase("LU")){
			for(int i = size; i>=1; i--){
				threeDFrameImageGraphics.drawImage(threeDFrameImageleftupImage,-i,-i,this);
				threeDFrameImageGraphics.drawImage(threeDFrameImagerightdownImage,-i,-i+1,this);
			}
		}
		else if(direction.equalsIgnoreCase("LD")){
			for(int i = size; i>=1; i--){
				threeDFrameImageGraphics.drawImage(threeDFrameImageleftupImage,-i,i,this);
				threeDFrameImageGraphics.drawImage(threeDFrameImagerightdownImage,-i+1,i,this);
			}
		}
		// Undoes the translation so the graphics origin returns to (0,0) after drawing.
		threeDFrameImageGraphics.translate(-bgx,-bgy);
		return threeDFrameImage;
	}

	// 文字列を描画し、リサイズ・トリミング加工した画像を生成する
    private Image trimingImage(String message, Font font, int posx, int posy, int betweenWidth, int charFontresizew, int charFontresizeh, int trimingw, int trimingh, int normalboldw, int normalboldh, String boldType, int boldtypew, int boldtypeh, String[] freepenTen)
    {
		// Renders the text black on a white canvas the size of the applet; the colour filters in
		// init depend on exactly these black and white values.
		Image tmpidouImage = createImage(getSize().width,getSize().height);
		Graphics tmpidouGraphics = tmpidouImage.getGraphics();
		/** 画像データの背景色を白色に指定 */
		tmpidouGraphics.setColor(Color.white);
		tmpidouGraphics.fillRect(0,0,getSize().width,getSize().height);
		// テキスト出力用処理
		{
			tmpidouGraphics.setFont(font);
			tmpidouGraphics.setColor(Color.black);
			// 文字間隔が指定された場合は一文字ずつ描画する
			if(betweenWidth == 0){
				// Without extra spacing the string is drawn in one call at the centred baseline.
				tmpidouGraphics.drawString(message, posx, posy);
			}
			else{
				// With spacing, each character is drawn separately and the x position advances by
				// its width plus the gap, matching the width summed in init.
				char[] chars = new char[message.length()];
				message.getChars(0, message.length(), chars, 0);
				int width = 0;
				for (int i = 0; i < message.length(); i++) {
					tmpidouGraphics.drawChars(chars, i, 1, posx+width, posy);
					width = width + getFontMetrics(font).charWidth(chars[i]) + betweenWidth;
				}
			}
		}
		// Resizing scales the whole canvas, not just the glyphs, to the applet size plus the
		// deltas, then draws it back centred onto the cleared original.
		if((charFontresizew != 0) || (charFontresizeh != 0)){
			// 各文字の倍率変更加工を実行する処理
			Image charimage = createImage(getSize().width + charFontresizew,getSize().height + charFontresizeh);
			Graphics charGraphics = charimage.getGraphics();
			// Source rectangle is the full canvas, destination rectangle is the enlarged size,
			// with a white background for any transparent pixels.
			charGraphics.drawImage(tmpidouImage,0,0,getSize().width+charFontresizew,getSize().height+charFontresizeh,0,0,getSize().width,getSize().height,Color.white,this);
			tmpidouGraphics.setColor(new Color(0xff,0xff,0xff));
			tmpidouGraphics.fillRect(0,0,getSize().width,getSize().height);
			// Centring offset: with an applet 200 wide and resizew 20, the 220-wide copy is drawn
			// at x = -10, so 10 pixels are lost on each side; a negative delta leaves a white
			// margin instead.
			tmpidouGraphics.drawImage(charimage,-charFontresizew/2,-charFontresizeh/2,this);
		}
		Image resultImage;
		// Triming runs if any of these differ from the neutral values: no trim, bold amounts of 1,
		// and exactly one freepen entry of length 1.
		if((trimingw > 0) || (trimingh > 0) || (normalboldw > 1) || (normalboldh > 1) || (boldtypew > 1) || (boldtypeh > 1) || (freepenTen.length != 1) || (freepenTen[0].length() != 1)){
			//トリミング指定された場合
			Triming triming = new Triming(this);
			resultImage = triming.trimingImage(tmpidouImage,trimingw,trimingh,normalboldw,normalboldh,boldType,boldtypew,boldtypeh, freepenTen);
		}
		else{
			// The canvas is returned as drawn when no option needs Triming.
			resultImage = tmpidouImage;
		}
		return resultImage;
	}

	// 他の指定色と重ならない境界枠用の色を決めて境界枠画像を生成する
    private Image embossImage(Image fromImage, Color bgColor, Color shadowColor, int shadowx, int shadowy, Color outframeColor[], int[] outframesize, Color leftupInnerColor[], Color rightdownInnerColor[], int[] size)
    {
		// Picks two marker colours not used by any frame colour or the shadow colour. The search
		// starts at white and applies darker() until there is no match; for example 255 becomes
		// 178 and then 124 per channel.
		Color frameShadowColor = Color.white;
		boolean colorkakuninflg = false;
		// 内枠色網羅解除処理
		while(!(colorkakuninflg)){
			// Each pass assumes the candidate is free and clears the flag on the first match
			// found; at most one match per frame index is checked, because of the else-if chain.
			colorkakuninflg = true;
			for(int i=0; i<outframeColor.length; i++)
			{
				if(outframeColor[i].equals(frameShadowColor)){
					colorkakuninflg = false;
				}
				else if(leftupInnerColor[i].equals(frameShadowColor)){
					colorkakuninflg = false;
				}
				else if(rightdownInnerColor[i].equals(frameShadowColor)){
					colorkakuninflg = false;
				}
			}
			if(shadowColor.equals(frameShadowColor)){
				colorkakuninflg = false;
			}
			if(!(colorkakuninflg)){
				// darker() scales each channel by 0.7, so the candidate moves monotonically toward
				// black on each retry.
				frameShadowColor = frameShadowColor.darker();
			}
		}
		//文字色と境界枠内側境界色がかぶらないように境界枠内側境界色を設定
		Color frameShadowColorshadow = frameShadowColor.darker();
		// 境界枠色網羅解除処理
		colorkakuninflg = false;
		// The second colour starts one step darker than the first and must also differ from the
		// first, so the two markers can be told apart inside the frame image.
		while(!(colorkakuninflg)){
			colorkakuninflg = true;
			for(int i=0; i<outframeColor.length; i++)
			{
				if(outframeColor[i].equals(frameShadowColorshadow)){
					colorkakuninflg = false;
				}
				else if(leftupInnerColor[i].equals(frameShadowColorshadow)){
					colorkakuninflg = false;
				}
				else if(rightdownInnerColor[i].equals(frameShadowColorshadow)){
					colorkakuninflg = false;
				}
			}
			if(shadowColor.equals(frameShadowColorshadow)){
				colorkakuninflg = false;
			}
			else if(frameShadowColor.equals(frameShadowColorshadow)){
				colorkakuninflg = false;
			}
			if(!(colorkakuninflg)){
				frameShadowColorshadow = frameShadowColorshadow.darker();
			}
		}
		// The filter gets white with the first marker and black with the second, and is applied to
		// the shaped text before ThreeDFrame builds the frame around it.
		TwoColorChangeFilter fltr = new TwoColorChangeFilter(0xff, 0xff, 0xff, frameShadowColor.getRed(), frameShadowColor.getGreen(), frameShadowColor.getBlue(), 0x00, 0x00, 0x00, frameShadowColorshadow.getRed(), frameShadowColorshadow.getGreen(), frameShadowColorshadow.getBlue());
		Image markedImage = createImage(new FilteredImageSource(fromImage.getSource(), fltr));
		Image embossedImage;
		// Only the number of frames matters in practice, because init passes zero shadow offsets;
		// with no frames, null is returned and init falls back to recolouring the text.
		if((outframeColor.length > 0) || (shadowx > 0) || (shadowy > 0)){
			ThreeDFrame threedf = new ThreeDFrame(this);
			embossedImage = threedf.makeFrame(markedImage,bgColor,frameShadowColor,frameShadowColorshadow,shadowColor,shadowx,shadowy,outframeColor,outframesize,leftupInnerColor,rightdownInnerColor,size);
		}
		else{
			//境界枠の指定が無い場合は境界枠画像を生成しない
			embossedImage = null;
		}
		return embossedImage;
	}

}
