/*
 * Builds one still picture of a text message from applet parameters, all inside init, and paint
 * only copies that picture to the screen. Init reads each parameter group in turn. When a part is
 * bad or missing it keeps a default and prints a console message. The message then goes through a
 * fixed chain of applet-sized off-screen images: drawing and resizing in trimingImage,
 * Figure.figureImage, a random-circle pass over each opaque black pixel, frames and shadow in
 * embossImage, a ColorChangeToumeiIroSetFilter pass given the text color, and ThreedRound. The
 * result is drawn into the ScrImage/ScrGC pair that paint reads.
 */
import java.applet.Applet;
import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.image.FilteredImageSource;
import java.awt.image.PixelGrabber;
import java.util.StringTokenizer;

public class funyafunyafont0601 extends Applet {

	/**
	 * The finished picture and its graphics context. Only init writes them, and paint draws
	 * nothing while either is still null.
	 */
	private Image ScrImage;
	private Graphics ScrGC;

	public void init() {

		// ローカル変数
		String Pgmid = "funyafunyafont0601 : ";
		// These defaults survive when the first group is absent or has the wrong number of comma
		// parts. A wrong count inside one part keeps the defaults only for that part.
		Color Bgcolor    = Color.white;
		Color Fontshadow = Color.gray;
		int   ShadowX    = 0;
		int   ShadowY    = 0;
		int   posx       = 0;
		int   posy       = 0;

		// The parameter name is the entire literal string, format hint included, so the page must
		// match it exactly. A value like "FFFFFF,808080/2/2,0/0" gives the hex background, the
		// shadow color with x/y offsets, and x/y position offsets.
		String temp = getParameter("bg,shadowcolor(color/x/y),pos(x/y)");
		if (temp != null) {
			// パラメータがある場合
			StringTokenizer st = new StringTokenizer(temp, ",");
			// st.countTokens() は，トークン数
			if (st.countTokens() == 3) {
				// パラメータごとに切り分け
				String param1 = st.nextToken(); // 背景色
				String param2 = st.nextToken(); // 影色，X軸シフト，Y軸シフト
				String param3 = st.nextToken(); // 表示位置
				// 背景色
				try {
					// The string is parsed with radix 16, and Color(int) keeps only the low 24
					// bits as RGB, so "FF0000" gives 16711680, pure red. An eight-digit value such
					// as "FFFFFFFF" overflows parseInt and falls back to white.
					Bgcolor = new Color(Integer.parseInt(param1, 16));
				} catch (NumberFormatException e) {
					Bgcolor = new Color(0x00FFFFFF);
					System.out.println(Pgmid +
						"bg,shadowcolor(color/x/y),pos(x/y) 第１パラメータが不正です。");
				}
				// effect
				st = new StringTokenizer(param2, "/");
				if (st.countTokens() == 3) {
					// パラメータごとに切り分け
					String fs1 = st.nextToken();
					String fs2 = st.nextToken();
					String fs3 = st.nextToken();
					// 影色
					try {
						Fontshadow = new Color(Integer.parseInt(fs1, 16));
					} catch (NumberFormatException e) {
						Fontshadow = new Color(0x00FFFFFF);
						System.out.println(Pgmid +
							"bg,shadowcolor(color/x/y),pos(x/y) 第２パラメータ１項が不正です。");
					}
					// X軸シフト
					try {
						// The shadow offsets are decimal and may be negative. They only reach
						// embossImage, where a nonzero value is enough on its own to start frame
						// drawing.
						ShadowX = Integer.parseInt(fs2);
					} catch (NumberFormatException e) {
						ShadowX = 0;
						System.out.println(Pgmid +
							"bg,shadowcolor(color/x/y),pos(x/y) 第２パラメータ２項が不正です。");
					}
					// Y軸シフト
					try {
						ShadowY = Integer.parseInt(fs3);
					} catch (NumberFormatException e) {
						ShadowY = 0;
						System.out.println(Pgmid +
							"bg,shadowcolor(color/x/y),pos(x/y) 第２パラメータ３項が不正です。");
					}
				} else {
					System.out.println(Pgmid +
						"bg,shadowcolor(color/x/y),pos(x/y) 第２パラメータ数が不正です。");
				}
				// position
				st = new StringTokenizer(param3, "/");
				if (st.countTokens() == 2) {
					// パラメータごとに切り分け
					String pos1 = st.nextToken();
					String pos2 = st.nextToken();
					// X表示位置
					try {
						// The position offsets are added to the centered text position. Any
						// nonzero value also makes init copy the drawn text onto a separately
						// cleared image further down.
						posx = Integer.parseInt(pos1);
					} catch (NumberFormatException e) {
						posx = 0;
						System.out.println(Pgmid +
							"bg,shadowcolor(color/x/y),pos(x/y) 第３パラメータ１項が不正です");
					}
					// Y表示位置
					try {
						posy = Integer.parseInt(pos2);
					} catch (NumberFormatException e) {
						posy = 0;
						System.out.println(Pgmid +
							"bg,shadowcolor(color/x/y),pos(x/y) 第３パラメータ２項が不正です");
					}
				} else {
					System.out.println(Pgmid +
						"bg,shadowcolor(color/x/y),pos(x/y) 第３パラメータ数が不正です。");
				}
			} else {
				System.out.println(Pgmid +
					"bg,shadowcolor(color/x/y),pos(x/y) パラメータ数が不正です。");
			}
		} else {
			System.out.println(Pgmid +
				"bg,shadowcolor(color/x/y),pos(x/y) パラメータがありません。");
		}

		// ローカル変数
		Font fontobj          = new Font("Serif", Font.PLAIN, 10); // フォント
		int FontLeading       = 0;  // 行間
		int FontAcent         = 0;  // ベースラインからボックスの頭のオフセット
		int FontHeight        = 0;  // フォントの高さ
		double shiftx         = 0.;
		double shifty         = 0.;
		String str = "x";
		String stry = "y";
		int box_w = 1;                    //　ボックスの幅
		int box_h = 1;                    //　ボックスの高さ
		int nami_box_w = 1;               //　ボックスの幅
		int nami_box_h = 1;               //　ボックスの高さ
		String nami_box_type = "";        //　ボックスのモード
		// rgb
		int f_trimingw = 0;
		int f_trimingh = 0;
		int f_resizew  = 0;
		int f_resizeh  = 0;

		String fontcolor = "normal";
		Color  f_color   = Color.black; // 文字色

		// Expects four comma parts, e.g. "Serif/BOLD/24,0/0,0/0,random": font name/style/size,
		// trimming w/h, resize w/h, and either a hex text color or the word random.
		temp = getParameter("font,triming(w/h),resize(+w/+h),color");
		if (temp != null) {
			// パラメータがある場合
			StringTokenizer st = new StringTokenizer(temp, ",");
			if (st.countTokens() == 4) {
				// パラメータごとに切り分け
				String param1 = st.nextToken(); // フォントパラメータ
				String param2 = st.nextToken(); // トリミング
				String param3 = st.nextToken(); // リサイズ
				String param4 = st.nextToken(); // 文字色
				st = new StringTokenizer(param1, "/");

				if (st.countTokens() == 3) {
					// パラメータごとに切り分け
					String fontname = st.nextToken(); // フォント名
					String fontstylename = st.nextToken(); // ボールドイタリック
					String fontsize = st.nextToken(); // フォントサイズ
					int fontstyle = 0;        // フォントスタイル
					// Style names match case-insensitively. An unknown word keeps fontstyle 0,
					// which equals Font.PLAIN, so the font is still built. BOLDITALIC adds the two
					// flags, 1 + 2 = 3.
					if ( fontstylename.equalsIgnoreCase("PLAIN")) {
						fontstyle = Font.PLAIN; // 普通
					} else if ( fontstylename.equalsIgnoreCase("BOLD")) {
						fontstyle = Font.BOLD;
					} else if ( fontstylename.equalsIgnoreCase("ITALIC")) {
						fontstyle = Font.ITALIC;
					} else if ( fontstylename.equalsIgnoreCase("BOLDITALIC")) {
						fontstyle = Font.BOLD + Font.ITALIC;
					} else {
						System.out.println(Pgmid +
							"font,triming(w/h),resize(+w/+h),color 第１パラメータ第２項が不正です。");
					}
					int FontSize;
					try {
						FontSize = Integer.parseInt(fontsize);
					} catch (NumberFormatException e) {
						// An unparsable size falls back to 15. This differs from the 10 used when
						// the whole font group is absent.
						FontSize = 15;
						System.out.println(Pgmid +
							"font,triming(w/h),resize(+w/+h),color 第１パラメータ第３項が不正です。");
					}

					fontobj = new Font(fontname, fontstyle, FontSize);
					// The metrics are read from the font just built. Ascent and height feed the
					// vertical centering of the message; leading is read but only stored.
					FontLeading = (getFontMetrics(fontobj)).getLeading();
					FontAcent   = (getFontMetrics(fontobj)).getAscent();
					FontHeight  = (getFontMetrics(fontobj)).getHeight();

				} else {
					System.out.println(Pgmid +
						"font,triming(w/h),resize(+w/+h),color 第１パラメータ数が不正です。");
				}

				st = new StringTokenizer(param2, "/");

				if (st.countTokens() == 2) {
					// パラメータごとに切り分け
					String trimingw = st.nextToken(); // trimingw
					String trimingh = st.nextToken(); // trimingh

					// trimingw
					try {
						// Negative trimming values are clamped to 0 without a message. Any value
						// above 0 is one of the triggers for the Triming pass in trimingImage.
						f_trimingw = Integer.parseInt(trimingw);
						if (f_trimingw < 0) {
							f_trimingw = 0;
						}
					} catch (NumberFormatException e) {
						f_trimingw = 0;
						System.out.println(Pgmid +
							"font,triming(w/h),resize(+w/+h),color 第２パラメータ第１項が不正です。");
					}

					// trimingh
					try {
						f_trimingh = Integer.parseInt(trimingh);
						if (f_trimingh < 0) {
							f_trimingh = 0;
						}
					} catch (NumberFormatException e) {
						f_trimingh = 0;
						System.out.println(Pgmid +
							"font,triming(w/h),resize(+w/+h),color 第２パラメータ第２項が不正です。");
					}

				} else {
					System.out.println(Pgmid +
						"font,triming(w/h),resize(+w/+h),color 第２パラメータ数が不正です。");
				}

				st = new StringTokenizer(param3, "/");

				if (st.countTokens() == 2) {
					// パラメータごとに切り分け
					String resizew = st.nextToken(); // x方向
					String resizeh = st.nextToken(); // y方向
					// x方向
					try {
						// Resize is a signed pixel delta added to the applet size in trimingImage.
						// A delta below minus the applet width is reset to 0. Example: with width
						// 200, -250 is rejected, while -50 gives a scaled copy 150 pixels wide.
						f_resizew = Integer.parseInt(resizew);
						if (f_resizew < -getSize().width) {
							f_resizew = 0;
							System.out.println(Pgmid +
								"font,triming(w/h),resize(+w/+h),color 第３パラメータ第１項が不正です。（アプレットの幅以下にリサイズできません）");
						}
					} catch (NumberFormatException e) {
						f_resizew = 0;
						System.out.println(Pgmid +
							"font,triming(w/h),resize(+w/+h),color 第３パラメータ第１項が不正です。");
					}
					// y方向
					try {
						f_resizeh = Integer.parseInt(resizeh);
						if (f_resizeh < -getSize().height) {
							f_resizeh = 0;
							System.out.println(Pgmid +
								"font,triming(w/h),resize(+w/+h),color 第３パラメータ第１項が不正です。（アプレットの高さ以下にリサイズできません）");
						}
					} catch (NumberFormatException e) {
						f_resizeh = 0;
						System.out.println(Pgmid +
							"font,triming(w/h),resize(+w/+h),color 第３パラメータ第２項が不正です。");
					}
				} else {
					System.out.println(Pgmid +
						"font,triming(w/h),resize(+w/+h),color 第３パラメータ数が不正です。");
				}

				if (param4 != null) {
					// ランダム
					if ( param4.equalsIgnoreCase("random")) {
						// Because Math.random() is below 1, 255 times it truncates to 0 through
						// 254, so each random channel falls in that range.
						f_color = new Color(
							(int)(255 * Math.random()),
							(int)(255 * Math.random()),
							(int)(255 * Math.random()) );
					} else {
						// 指定色
						try {
							// Same hex rule as the background color; a failed parse gives black.
							f_color = new Color(Integer.parseInt(param4, 16));
						} catch (NumberFormatException e) {
							f_color = new Color(0x00000000);
							System.out.println(Pgmid +
								"font,triming(w/h),resize(+w/+h),color 第１パラメータが不正です。");
						}
					}
				} else {
					System.out.println(Pgmid +
						"font-bold-rgbu 第３パラメータが不正です。");
				}
			} else {
				System.out.println(Pgmid +
					"font,triming(w/h),resize(+w/+h),color パラメータ数が不正です。");
			}
		} else {
			System.out.println(Pgmid +
				"font,triming(w/h),resize(+w/+h),color パラメータがありません。");
		}

		// 文字間隔
		int charmargin = 0;

		// Three comma parts, e.g. "2/2,3,round/1/1": fattening box w/h, extra pixels between
		// characters, and a shape name with its own w/h.
		temp = getParameter("normalbold(w/h),between,boldtype([round,upround,downround,hishigata,uptriangle,downtriangle,runaname,rdnaname]/w/h)");
		if (temp != null) {
			// パラメータがある場合
			StringTokenizer st = new StringTokenizer(temp, ",");
			// st.countTokens() は，トークン数
			if (st.countTokens() == 3) {
				// パラメータごとに切り分け
				String nami1 = st.nextToken();
				String nami2 = st.nextToken();
				String nami3 = st.nextToken();

				// nami effect
				StringTokenizer st2 = new StringTokenizer(nami1, "/");

				if (st2.countTokens() == 2) {
					// パラメータごとに切り分け
					String nami21 = st2.nextToken(); // x方向
					String nami22 = st2.nextToken(); // y方向
					// x方向
					try {
						// Box sizes are stored as the input plus one, so 0 gives 1 and 2 gives 3.
						// The value 1 means no fattening, because trimingImage starts Triming only
						// when box_w or box_h exceeds 1. A result below 0, e.g. input -3 giving
						// -2, is clamped to 0, and a parse failure also gives 0.
						box_w = Integer.parseInt(nami21)+1;
						if (box_w < 0) {
							box_w = 0;
							System.out.println(Pgmid +
								"normalbold(w/h),between,boldtype([round,upround,downround,hishigata,uptriangle,downtriangle,runaname,rdnaname]/w/h) 第２パラメータ第１項が不正です。");
						}
					} catch (NumberFormatException e) {
						box_w = 0;
						System.out.println(Pgmid +
							"normalbold(w/h),between,boldtype([round,upround,downround,hishigata,uptriangle,downtriangle,runaname,rdnaname]/w/h) 第２パラメータ第１項が不正です。");
					}
					// y方向
					try {
						box_h = Integer.parseInt(nami22)+1;
						if (box_h < 0) {
							box_h = 0;
							System.out.println(Pgmid +
								"normalbold(w/h),between,boldtype([round,upround,downround,hishigata,uptriangle,downtriangle,runaname,rdnaname]/w/h) 第２パラメータ第２項が不正です。");
						}
					} catch (NumberFormatException e) {
						box_h = 0;
						System.out.println(Pgmid +
							"normalbold(w/h),between,boldtype([round,upround,downround,hishigata,uptriangle,downtriangle,runaname,rdnaname]/w/h) 第２パラメータ第２項が不正です。");
					}
				} else {
					System.out.println(Pgmid +
						"normalbold(w/h),between,boldtype([round,upround,downround,hishigata,uptriangle,downtriangle,runaname,rdnaname]/w/h) 第２パラメータ数が不正です。");
				}

				// 文字間隔
				try {
					// A nonzero margin switches trimingImage to drawing one character at a time.
					// It also widens the total width used for horizontal centering.
					charmargin = Integer.parseInt(nami2);
					if (charmargin < 0) {
						charmargin = 0;
						System.out.println(Pgmid +
							"normalbold(w/h),between,boldtype([round,upround,downround,hishigata,uptriangle,downtriangle,runaname,rdnaname]/w/h) 第２パラメータ第１項が不正です。");
					}
				} catch (NumberFormatException e) {
					charmargin = 0;
					System.out.println(Pgmid +
						"normalbold(w/h),between,boldtype([round,upround,downround,hishigata,uptriangle,downtriangle,runaname,rdnaname]/w/h) 第２パラメータ第１項が不正です。");
				}

				// Bold Effect type
				StringTokenizer st3 = new StringTokenizer(nami3, "/");

				// Type
				if (st3.countTokens() == 3) {
					// パラメータごとに切り分け
					nami_box_type = st3.nextToken();

					// Known shape names fall into the empty branch. An unknown name only prints a
					// message and is still passed on unchanged to trimingImage. The single |
					// evaluates every comparison but gives the same result as ||.
					if ( (nami_box_type.equalsIgnoreCase("round"))      | // 丸型
						 (nami_box_type.equalsIgnoreCase("upround"))    | // サポータ上側
						 (nami_box_type.equalsIgnoreCase("downround"))  | // サポータ真ん中
						 (nami_box_type.equalsIgnoreCase("hishigata"))  | // ひし型
						 (nami_box_type.equalsIgnoreCase("uptriangle")) | // 上三角
						 (nami_box_type.equalsIgnoreCase("downtriangle"))|// 下三角
						 (nami_box_type.equalsIgnoreCase("runaname"))|    // 仰向け斜線
						 (nami_box_type.equalsIgnoreCase("rdnaname")) ) { // 俯せ斜線

					} else {
						// print error message
						System.out.println(Pgmid +
							"normalbold(w/h),between,boldtype([round,upround,downround,hishigata,uptriangle,downtriangle,runaname,rdnaname]/w/h) 第３パラメータ第１項が不正です。");
					}

					// 網状のx線
					try {
						// Shape sizes follow the same plus-one rule as the box sizes but are not
						// clamped. An input of 0 gives 1, and only inputs of 1 or more push the
						// value above 1 and start the Triming pass.
						nami_box_w = Integer.parseInt(st3.nextToken())+1;
					} catch (NumberFormatException e) {
						nami_box_w = 0;
						System.out.println(Pgmid +
							"normalbold(w/h),between,boldtype([round,upround,downround,hishigata,uptriangle,downtriangle,runaname,rdnaname]/w/h) 第３パラメータ第２項が不正です。");
					}
					// 網状のy線
					try {
						nami_box_h = Integer.parseInt(st3.nextToken())+1;
					} catch (NumberFormatException e) {
						nami_box_h = 0;
						System.out.println(Pgmid +
							"normalbold(w/h),between,boldtype([round,upround,downround,hishigata,uptriangle,downtriangle,runaname,rdnaname]/w/h) 第３パラメータ第３項が不正です。");
					}
				} else {
					System.out.println(Pgmid +
						"normalbold(w/h),between,boldtype([round,upround,downround,hishigata,uptriangle,downtriangle,runaname,rdnaname]/w/h) 第３パラメータ数が不正です。");
				}
			} else {
				System.out.println(Pgmid +
					"normalbold(w/h),between,boldtype([round,upround,downround,hishigata,uptriangle,downtriangle,runaname,rdnaname]/w/h) パラメータ数が不正です。");
			}
		} else {
			System.out.println(Pgmid +
				"normalbold(w/h),between,boldtype([round,upround,downround,hishigata,uptriangle,downtriangle,runaname,rdnaname]/w/h) パラメータがありません。");
		}

		// 自由形成
		int i = 0;
		// Counts consecutive parameters freepen1, freepen2 and so on, stopping at the first
		// missing number. With freepen1 and freepen2 present and freepen3 absent, the loop exits
		// with i = 3, so i-1 = 2 entries. A later freepen4 would not be read after the gap.
		do {
			i++;
		} while (getParameter("freepen" + i) != null);

		String free_pen[];
		if (i-1 != 0) {
			// パラメータがある場合
			free_pen = new String[i-1];

			for (i = 0; i < free_pen.length; i++) {
				free_pen[i] = getParameter("freepen" + (i+1));
			}

		} else {
			// Without free-pen parameters, one single-character string is used. trimingImage
			// treats exactly that shape (array length 1, first string length 1) as no free-pen
			// work, so this default alone does not start Triming.
			free_pen = new String[1];
			free_pen[0] = "*";

			System.out.println(Pgmid +
				"freepen パラメータがありません。");
		}

		// frame
		i = 0;
		// Uses the same counting scheme for the numbered frame parameters. All five arrays get
		// length i-1, possibly zero, and a zero length skips the frame loops in embossImage.
		do {
			i++;
		} while (getParameter("frame(leftup3dcolor-rightdown3dcolor-size,outframecolor-size)" + i) != null);

		//  凹部分
		Color f_leftupcolor[] = new Color[i-1];      // 左上
		Color f_rightdowncolor[] = new Color[i-1];   // 右下
		//  外周部分
		Color f_outframecolor[] = new Color[i-1];    // フレーム全体
		// 枠の幅
		int i_3d_size[] = new int[i-1];
		int i_outframe_size[] = new int[i-1];

		if ((i-1) != 0) {
			// パラメータがある場合
			for (i = 0; i < f_leftupcolor.length; i++) {
				// All three colors start as black before parsing. A frame entry with a wrong part
				// count therefore still holds non-null colors, which embossImage compares with
				// equals. Sizes start at 0 from array creation.
				f_leftupcolor[i] = f_rightdowncolor[i] = f_outframecolor[i] = new Color(0x00000000);
				// パラメータごとに切り分け
				temp = getParameter("frame(leftup3dcolor-rightdown3dcolor-size,outframecolor-size)" + (i+1));

				// temp is non-null here, because the counting loop stopped at the first missing
				// index. An entry looks like "FFFFFF-808080-2,000000-1": top-left color,
				// bottom-right color and inner size joined by dashes, then the outer color and
				// size.
				StringTokenizer st = new StringTokenizer(temp, ",");
				if (st.countTokens() == 2) {
					// パラメータごとに切り分け
					String param1 = st.nextToken();
					String param2 = st.nextToken();

					// frame
					st = new StringTokenizer(param1, "-");
					if (st.countTokens() == 3) {
						// パラメータごとに切り分け
						String leftup = st.nextToken();
						String rdowncolor = st.nextToken();
						String size3d = st.nextToken();
						try {
							f_leftupcolor[i] = new Color(Integer.parseInt(leftup, 16));
						} catch (NumberFormatException e) {
							f_leftupcolor[i] = new Color(0x00000000);
							System.out.println(Pgmid +
								"frame(leftup3dcolor-rightdown3dcolor-size,outframecolor-size)" + (i+1) + " 第１パラメータ 第２項が不正です。");
						}
						try {
							f_rightdowncolor[i] = new Color(Integer.parseInt(rdowncolor, 16));
						} catch (NumberFormatException e) {
							f_rightdowncolor[i] = new Color(0x00000000);
							System.out.println(Pgmid +
								"frame(leftup3dcolor-rightdown3dcolor-size,outframecolor-size)" + (i+1) + " 第１パラメータ 第３項が不正です。");
						}
						try {
							i_3d_size[i] = Integer.parseInt(size3d);
						} catch (NumberFormatException e) {
							i_3d_size[i] = 0;
							System.out.println(Pgmid +
								"frame(leftup3dcolor-rightdown3dcolor-size,outframecolor-size)" + (i+1) + " 第１パラメータ 第２項が不正です。");
						}
					} else {
						System.out.println(Pgmid +
							"frame(leftup3dcolor-rightdown3dcolor-size,outframecolor-size)" + (i+1) + " 第１パラメータ 項数が不正です。");
					}
					st = new StringTokenizer(param2, "-");
					if (st.countTokens() == 2) {
						// パラメータごとに切り分け
						String outframecolor = st.nextToken();
						String outframesize = st.nextToken();

						// frame
						try {
							f_outframecolor[i] = new Color(Integer.parseInt(outframecolor, 16));
						} catch (NumberFormatException e) {
							f_outframecolor[i] = new Color(0x00000000);
							System.out.println(Pgmid +
								"frame(leftup3dcolor-rightdown3dcolor-size,outframecolor-size)" + (i+1) + " 第２パラメータ 第１項が不正です。");
						}
						// 枠の幅
						try {
							i_outframe_size[i] = Integer.parseInt(outframesize);
						} catch (NumberFormatException e) {
							i_outframe_size[i] = 0;
							System.out.println(Pgmid +
								"frame(leftup3dcolor-rightdown3dcolor-size,outframecolor-size)" + (i+1) + " 第２パラメータ 第２項が不正です。");
						}
					} else {
						System.out.println(Pgmid +
							"frame(leftup3dcolor-rightdown3dcolor-size,outframecolor-size)" + (i+1) + " 第２パラメータ 項数が不正です。");
					}
				} else {
					System.out.println(Pgmid +
						"frame(leftup3dcolor-rightdown3dcolor-size,outframecolor-size)" + (i+1) + " パラメータ数が不正です。");
				}
			}
		} else {
			System.out.println(Pgmid +
				"frame(leftup3dcolor-rightdown3dcolor-size,outframecolor-size) パラメータがありません。");
		}

		// line
		int i_top_maxsize = 0;
		int i_bottom_maxsize = 0;
		int i_right_maxsize = 0;
		int i_left_maxsize = 0;
		// topline
		String f_linetube_top    = "sin";
		String f_linetube_bottom = "sin";
		String f_linetube_right  = "sin";
		String f_linetube_left   = "sin";

		// Each side takes "kind/maxsize", where kind is sin, centerstraight or straight, matched
		// case-insensitively and stored in lower case. An unknown kind keeps sin. All four side
		// settings go unchanged to Figure.figureImage.
		temp = getParameter("topline([sin,centerstraight,straight]/maxsize)");
		if (temp != null) {
			// パラメータがある場合
			StringTokenizer st = new StringTokenizer(temp, "/");

			if (st.countTokens() == 2) {
				// パラメータごとに切り分け
				String l1 = st.nextToken();
				String l2 = st.nextToken();

				// point check
				if (l1.equalsIgnoreCase("sin")) {
					f_linetube_top = "sin";
				} else if (l1.equalsIgnoreCase("centerstraight")) {
					f_linetube_top = "centerstraight";
				} else if (l1.equalsIgnoreCase("straight")) {
					f_linetube_top = "straight";
				} else {
					System.out.println(Pgmid +
						"topline([sin,centerstraight,straight]/maxsize) パラメータ 第１項が不正です。");
				}
				// maxsize
				try {
					i_top_maxsize = Integer.parseInt(l2);
				} catch (NumberFormatException e) {
					i_top_maxsize = 0;
					System.out.println(Pgmid +
						"topline([sin,centerstraight,straight]/maxsize) パラメータ 第２項が不正です。");
				}
			} else {
				System.out.println(Pgmid +
					"topline([sin,centerstraight,straight]/maxsize) パラメータ項数が不正です。");
			}
		} else {
			System.out.println(Pgmid +
				"topline([sin,centerstraight,straight]/maxsize) パラメータがありません。");
		}

		// bottomline
		temp = getParameter("bottomline([sin,centerstraight,straight]/maxsize)");
		if (temp != null) {
			// パラメータがある場合
			StringTokenizer st = new StringTokenizer(temp, "/");

			if (st.countTokens() == 2) {
				// パラメータごとに切り分け
				String l1 = st.nextToken();
				String l2 = st.nextToken();

				// point check
				if (l1.equalsIgnoreCase("sin")) {
					f_linetube_bottom = "sin";
				} else if (l1.equalsIgnoreCase("centerstraight")) {
					f_linetube_bottom = "centerstraight";
				} else if (l1.equalsIgnoreCase("straight")) {
					f_linetube_bottom = "straight";
				} else {
					System.out.println(Pgmid +
						"bottomline([sin,centerstraight,straight]/maxsize) パラメータ 第１項が不正です。");
				}
				// maxsize
				try {
					i_bottom_maxsize = Integer.parseInt(l2);
				} catch (NumberFormatException e) {
					i_bottom_maxsize = 0;
					System.out.println(Pgmid +
						"bottomline([sin,centerstraight,straight]/maxsize) パラメータ 第２項が不正です。");
				}
			} else {
				System.out.println(Pgmid +
						"bottomline([sin,centerstraight,straight]/maxsize) パラメータ項数が不正です。");
			}
		} else {
			System.out.println(Pgmid +
				"bottomline([sin,centerstraight,straight]/maxsize) パラメータがありません。");
		}

		// rightline
		temp = getParameter("rightline([sin,centerstraight,straight]/maxsize)");
		if (temp != null) {
			// パラメータがある場合
			StringTokenizer st = new StringTokenizer(temp, "/");

			if (st.countTokens() == 2) {
				// パラメータごとに切り分け
				String l1 = st.nextToken();
				String l2 = st.nextToken();

				// point check
				if (l1.equalsIgnoreCase("sin")) {
					f_linetube_right = "sin";
				} else if (l1.equalsIgnoreCase("centerstraight")) {
					f_linetube_right = "centerstraight";
				} else if (l1.equalsIgnoreCase("straight")) {
					f_linetube_right = "straight";
				} else {
					System.out.println(Pgmid +
						"rightline([sin,centerstraight,straight]/maxsize) パラメータ 第１項が不正です。");
				}
				// maxsize
				try {
					i_right_maxsize = Integer.parseInt(l2);
				} catch (NumberFormatException e) {
					i_right_maxsize = 0;
					System.out.println(Pgmid +
						"rightline([sin,centerstraight,straight]/maxsize) パラメータ 第２項が不正です。");
				}
			} else {
				System.out.println(Pgmid +
					"rightline([sin,centerstraight,straight]/maxsize) パラメータ項数が不正です。");
			}
		} else {
			System.out.println(Pgmid +
				"rightline([sin,centerstraight,straight]/maxsize) パラメータがありません。");
		}

		// leftline
		temp = getParameter("leftline([sin,centerstraight,straight]/maxsize)");
		if (temp != null) {
			// パラメータがある場合
			StringTokenizer st = new StringTokenizer(temp, "/");

			if (st.countTokens() == 2) {
				// パラメータごとに切り分け
				String l1 = st.nextToken();
				String l2 = st.nextToken();

				// point check
				if (l1.equalsIgnoreCase("sin")) {
					f_linetube_left = "sin";
				} else if (l1.equalsIgnoreCase("centerstraight")) {
					f_linetube_left = "centerstraight";
				} else if (l1.equalsIgnoreCase("straight")) {
					f_linetube_left = "straight";
				} else {
					System.out.println(Pgmid +
						"leftline([sin,centerstraight,straight]/maxsize) パラメータ 第１項が不正です。");
				}
				// maxsize
				try {
					i_left_maxsize = Integer.parseInt(l2);
				} catch (NumberFormatException e) {
					i_left_maxsize = 0;
					System.out.println(Pgmid +
						"leftline([sin,centerstraight,straight]/maxsize) パラメータ 第２項が不正です。");
				}
			} else {
				System.out.println(Pgmid +
					"leftline([sin,centerstraight,straight]/maxsize) パラメータ項数が不正です。");
			}
		} else {
			System.out.println(Pgmid +
				"leftline([sin,centerstraight,straight]/maxsize) パラメータがありません。");
		}

		// 三次元回転パラメータ
		double d_threedroundw = 0.;
		double d_threedroundh = 0.;

		temp = getParameter("3droundkakudo(w/h)");
		if (temp != null) {
			// パラメータがある場合
			StringTokenizer st = new StringTokenizer(temp, "/");
			if (st.countTokens() == 2) {
				// パラメータごとに切り分け
				String round3dw = st.nextToken();
				String round3dh = st.nextToken();

				// x方向
				try {
					// Angles are whole degrees converted to radians for ThreedRound, e.g. 90 /
					// 180.0 * PI ≈ 1.5708. A decimal like 45.5 fails parseInt and gives 0.
					d_threedroundw = Integer.parseInt(round3dw) / 180. * Math.PI;
				} catch (NumberFormatException e) {
					d_threedroundw = 0.;
					System.out.println(Pgmid +
						"3droundkakudo(w/h) パラメータ 第１項が不正です。");
				}

				// y方向
				try {
					d_threedroundh = Integer.parseInt(round3dh) / 180. * Math.PI;
				} catch (NumberFormatException e) {
					d_threedroundh = 0.;
					System.out.println(Pgmid +
						"3droundkakudo(w/h) パラメータ 第２項が不正です。");
				}
			} else {
				System.out.println(Pgmid +
					"3droundkakudo(w/h) パラメータ項数が不正です。");
			}
		} else {
			System.out.println(Pgmid +
				"3droundkakudo(w/h) パラメータがありません。");
		}

		// ふにゃレベル、強さ
		int i_funyalevel = 0;
		// funyalevel scales the random circle sizes, and power selects one of the three size rules
		// used in the circle pass.
		double d_power = 0.;

		temp = getParameter("funyalevel,power");
		if (temp != null) {
			// パラメータがある場合
			StringTokenizer st = new StringTokenizer(temp, ",");
			// st.countTokens() は，トークン数
			if (st.countTokens() == 2) {
				// パラメータごとに切り分け
				String param1 = st.nextToken(); // funyalevel
				String param2 = st.nextToken(); // power
				try {
					i_funyalevel = Integer.parseInt(param1);
				} catch (NumberFormatException e) {
					i_funyalevel = 0;
					System.out.println(Pgmid +
						"funyalevel,power 第１パラメータが不正です。");
				}

				try {
					// The Double constructor parses the string and the value is unboxed. A
					// negative power is clamped to 0, which selects the first size rule; an
					// unparsable one gives 0.5, which selects the middle rule.
					d_power = new Double(param2);
					if (d_power < 0.) {
						d_power = 0.0;
						System.out.println(Pgmid +
							"funyalevel,power 第２パラメータが不正です。");
					}
				} catch (NumberFormatException e) {
					d_power = .5;
					System.out.println(Pgmid +
						"funyalevel,power 第２パラメータが不正です。");
				}
			} else {
				System.out.println(Pgmid +
					"funyalevel,power パラメータ数が不正です。");
			}
		} else {
			System.out.println(Pgmid +
				"funyalevel,power パラメータがありません。");
		}

		// ローカル変数
		int i_posx = 0;
		int i_posy = 0;

		String message = getParameter("message");
		if (message != null) {
			// 文字表示のベース位置は、フォントの高さの位置がおしり
			i_posx = (getSize().width  - ((getFontMetrics(fontobj).stringWidth(message)) + charmargin * (message.length()-1))) / 2;
			i_posy = FontAcent + (getSize().height-FontHeight)/2;
		} else {
			System.out.println(Pgmid +
				"message パラメータがありません。");
		}

		// スクリーン最終出力用
		ScrImage = createImage(getSize().width,getSize().height);
		ScrGC = ScrImage.getGraphics();

		try {
			Image tempimg = null;         // オフスクリーン
			// 文字生成後、太らす＋凹＋凸させた後の画像格納用オブジェクト
			Image outimg  = null;         // オフスクリーン

			// 文字取得＋位置調整、太らせ、Ｘ、Ｙ倍＋Freepen
			tempimg = this.trimingImage(
				message,
				fontobj,
				i_posx+posx,
				i_posy+posy,
				charmargin,
				f_resizew,
				f_resizeh,
				f_trimingw, f_trimingh,
				box_w, box_h,
				nami_box_type,
				nami_box_w, nami_box_h,
				free_pen);

			// Offscreen create
			outimg = createImage(getSize().width, getSize().height);

			// With no position offset, the drawn text image is passed to Figure as it is.
			// Otherwise its content is drawn over a fresh applet-sized image cleared to white.
			if (posx == 0 && posy == 0) {
				outimg = tempimg;

			} else {
				Graphics tempgc  = outimg.getGraphics(); // オフスクリーングラフィックス
				//　バッファ全面をクリア
				tempgc.setColor(Color.white);
				tempgc.fillRect(0,0,getSize().width,getSize().height);
				// 文字画像を描く
				tempgc.drawImage(tempimg,0,0,this);
			}

			// 文字太らせ+凹凸
			Image f_tempimg = null;
			// Figure receives the applet, the text image, and the four side kinds with their
			// maximum sizes. Its result is read back only through the pixel grab below.
			Figure funya_word = new Figure(this);
			f_tempimg = funya_word.figureImage(outimg,
				f_linetube_top,
				f_linetube_bottom,
				f_linetube_right,
				f_linetube_left,
				i_top_maxsize,     // 管直線の最大SIZE
				i_bottom_maxsize,  // 管直線の最大SIZE
				i_right_maxsize,   // 管直線の最大SIZE
				i_left_maxsize );  // 管直線の最大SIZE

			//　pixel取り出し
			outimg  = createImage(getSize().width, getSize().height);
			Graphics f_templgc  = outimg.getGraphics(); // オフスクリーングラフィックス
			// pixel
			int pix[] = new int[getSize().width * getSize().height];
			// The grabber is tied to outimg before anything is drawn, but it copies pixels only
			// when grabPixels runs, so the drawImage must come first. Pixels land row by row in
			// pix, with a scan width equal to the applet width. An InterruptedException from
			// grabPixels reaches the outer catch.
			PixelGrabber pg = new PixelGrabber(outimg, 0, 0, getSize().width, getSize().height, pix, 0, getSize().width);
			//　画像を展開
			f_templgc.drawImage(f_tempimg,0,0,this);
			pg.grabPixels();

			// 折り紙しわのイメージを作成
			Image funya_img = null;
			funya_img       = createImage(getSize().width, getSize().height);
			// funya_img starts white and receives one black filled circle for each black source
			// pixel. Both embossImage and the final color filter read this new picture.
			Graphics funya_gc  = funya_img.getGraphics(); // オフスクリーングラフィックス
			//　バッファ全面をクリア
			funya_gc.setColor(Color.white);
			funya_gc.fillRect(0,0,getSize().width,getSize().height);
			// pen color
			funya_gc.setColor(Color.black);

			// 黒い画素ごとにランダムな大きさの円を描く
			if (d_power == 0) {
				// 昆布
				double funya_min = i_funyalevel;
				for (int fy = 0; fy < getSize().height; fy++) {
					for (int fx = 0; fx < getSize().width; fx++) {
						// -16777216 is 0xFF000000, opaque black in the default ARGB model, so only
						// fully black pixels get a circle. Each circle is centered on its pixel:
						// size 5 starts 2 pixels up and left. With level 5 and power 0, sizes
						// range from 1 to 5.
						if (pix[fx+fy*getSize().width] == -16777216) {
							int funya_max = (int) (funya_min * Math.random()) + 1;
							funya_gc.fillOval(fx-funya_max/2, fy-funya_max/2, funya_max, funya_max);
						}
					}
				}
			} else if (d_power < 1) {
				// 昆布 +　コンブ
				double funya_min = i_funyalevel + d_power;
				for (int fy = 0; fy < getSize().height; fy++) {
					for (int fx = 0; fx < getSize().width; fx++) {
						if (pix[fx+fy*getSize().width] == -16777216) {
							double rand = Math.random();
							int funya_max = (int) ((rand * rand) * funya_min) + 1;
							funya_gc.fillOval(fx-funya_max/2, fy-funya_max/2, funya_max, funya_max);
						}
					}
				}
			} else {  // 昆布 +　昆布
				// For power 1 or more, the cap grows by power plus one. The size uses the product
				// of two fresh random values, which again favours small circles. Level 5 with
				// power 2 gives a cap of 8 and sizes from 1 to 8.
				double funya_min = i_funyalevel + d_power + 1;
				int funya_max = 0;
				double rand = 0.;
				for (int fy = 0; fy < getSize().height; fy++) {
					for (int fx = 0; fx < getSize().width; fx++) {
						if (pix[fx+fy*getSize().width] == -16777216) {
							rand = Math.random();
							funya_max = (int) ((Math.random() * Math.random()) * funya_min) + 1;
							funya_gc.fillOval(fx-funya_max/2, fy-funya_max/2, funya_max, funya_max);
						}
					}
				}
			}

			//　枠と影をつける
			Image embossed = embossImage(funya_img,
				Bgcolor,
				Fontshadow,
				ShadowX,
				ShadowY,
				f_outframecolor,
				i_outframe_size,
				f_leftupcolor,
				f_rightdowncolor,
				i_3d_size );

			// 背景色で塗って合成
			outimg  = createImage(getSize().width, getSize().height);
			f_templgc  = outimg.getGraphics(); // オフスクリーングラフィックス
			// Layers are drawn in order: background fill, the framed and shadowed picture if
			// present, then funya_img through ColorChangeToumeiIroSetFilter. The filter is given
			// black, the text color and white as its three RGB triples.
			f_templgc.setColor(Bgcolor);
			f_templgc.fillRect(0,0,getSize().width,getSize().height);
			//　画像を展開
			if (embossed != null) {
				f_templgc.drawImage(embossed,0,0,this);
			}

			// color change
			ColorChangeToumeiIroSetFilter lz = new ColorChangeToumeiIroSetFilter(
				0,0,0,
				f_color.getRed(), f_color.getGreen(), f_color.getBlue(),
				255,255,255);

			//　文字色を指定して描画
			f_templgc.drawImage(createImage(new FilteredImageSource(funya_img.getSource(),lz)),0,0,this);

			// 三次元にくるくる回すぅ
			ThreedRound rounder = new ThreedRound(this);
			// ThreedRound receives the fully composed picture and both angles in radians. Its
			// result is what gets copied into ScrImage.
			outimg = rounder.threedRoundImage(outimg, d_threedroundw, d_threedroundh);

			// 書き込み
			ScrGC.drawImage(outimg,0,0,this);

		} catch (Exception e) {
			// Any exception in the pipeline is only printed. ScrImage keeps whatever had been
			// drawn into it so far.
			System.out.println(Pgmid + "イメージが作成できませんでした。 " + e);
		}
	}

	/**
	 * Draws the picture built once in init. Later repaints copy it again without rebuilding
	 * anything.
	 */
	public void paint(Graphics g) {
		if ((ScrImage != null) && (ScrGC != null)) {
			g.drawImage(ScrImage,0,0,this);
		}
	}

	//=======================================================================
	// 概　要：  フォントを太らせ、サイズ変更させる
	// 引き数說明：　message        String : 表示文字
	// 　　　　　　　tempfont       Font : フォントオブジェクト
	// 　　　　　　　posx             int : 文字のX座標（表示の始まり）
	// 　　　　　　　posy             int : 文字のY座標（表示の始まり）
	// 　　　　　　　charmargin       int : 文字間隔
	// 　　　　　　　f_resizew        int : 文字幅調整
	// 　　　　　　　f_resizeh        int : 文字高さ調整
	// 　　　　　　　f_trimingw       int : トリミング幅
	// 　　　　　　　f_trimingh       int : トリミング高さ
	// 　　　　　　　box_w            int : 太らせ幅
	// 　　　　　　　box_h            int : 太らせ高さ
	// 　　　　　　　nami_box_type String : 太らせ形状
	// 　　　　　　　nami_box_w       int : 形状の幅
	// 　　　　　　　nami_box_h       int : 形状の高さ
	// 　　　　　　　freepen      String[] : Freepen パラメータ
	// 戻り値：  Image : 自由形成イメージ
	//=======================================================================
	private Image trimingImage(
		String message,
		Font tempfont,
		int posx, int posy, int charmargin,
		int f_resizew, int f_resizeh,
		int f_trimingw, int f_trimingh,
		int box_w, int box_h,
		String nami_box_type, int nami_box_w, int nami_box_h,
		String freepen[]) {

		// ローカル変数
		Image tempimg = null;       // オフスクリーン用イメージ
		Graphics bf  = null;        // オフスクリーンの文字描画用グラフィックス
		Image offs  = null;         // リサイズ用オフスクリーン

		//offscreen generate
		tempimg = createImage(getSize().width,getSize().height);
		bf = tempimg.getGraphics();

		bf.setColor(Color.white);
		bf.fillRect(0,0,getSize().width,getSize().height);

		bf.setFont(tempfont);
		bf.setColor(Color.black);

		// 文字を生成
		if (charmargin == 0) {
			bf.drawString(message, posx, posy);
		} else {
			char entry[] = new char[message.length()];
			message.getChars(0, message.length(), entry, 0);
			int shfd=0;
			for (int j = 0; j < message.length(); j++) {
				bf.drawChars(entry, j, 1, posx+shfd, posy);
				shfd = shfd + (getFontMetrics(tempfont).charWidth(entry[j]) + charmargin);
			}
		}

		// The picture is scaled into an image sized by the resize deltas, then drawn back
		// centered. Width 200 with resize 20 gives a 220-wide copy drawn at x = -10; resize -50
		// gives a 150-wide copy drawn at x = 25. The clear must come after the scaling, because
		// tempimg is both the source and the destination.
		if ((f_resizew != 0) | (f_resizeh != 0)) {
			//　pixel イメージ取り出し
			offs = createImage( getSize().width + f_resizew , getSize().height + f_resizeh );
			//　拡大縮小して描画
			offs.getGraphics().drawImage(tempimg, 0, 0, getSize().width + f_resizew , getSize().height + f_resizeh, 0, 0, getSize().width, getSize().height, Color.white, this );
			//　バッファ全面をクリア
			bf.setColor(new Color(255,255,255));
			bf.fillRect(0,0,getSize().width,getSize().height);
			//　画像を展開
			bf.drawImage(offs,-f_resizew/2,-f_resizeh/2,this);
		}

		Image img = null;
		// Triming runs only when a setting differs from its neutral value: trimming above 0, box
		// or shape size above 1, or free-pen data other than one single-character string.
		// Otherwise the drawn image is returned unchanged. init always supplies at least one
		// non-null free-pen string.
		if ( (f_trimingw > 0) | (f_trimingh > 0) |
			( box_w > 1 ) | ( box_h > 1 ) |
			( nami_box_w > 1 ) | ( nami_box_h > 1 ) |
			( freepen.length != 1 || freepen[0].length() != 1 ) ) {

			Triming trimer = new Triming(this);
			img = trimer.trimingImage(
				tempimg,
				f_trimingw, f_trimingh,
				box_w,
				box_h,
				nami_box_type,
				nami_box_w, nami_box_h,
				freepen );
		} else {
			img = tempimg;
		}

		return img;
	}

	//=======================================================================
	// 概　要：  線の色を置き換え、枠と影を付ける
	// 引き数說明：　tempimg        Image : 照らしたいイメージ
	// 　　　　　　　bgColor          Color : 照らす背景色
	// 　　　　　　　fontshadow       Color : 文字の影
	// 　　　　　　　cast_x             int : 影のＸ座標
	// 　　　　　　　cast_y             int : 影のＹ座標
	// 　　　　　　　f_outframecolor Color[]: 枠の色（外）
	// 　　　　　　　i_outframe_size   int[]: 枠の幅（外）
	// 　　　　　　　f_leftupcolor   Color[]: 枠の色（内左上）
	// 　　　　　　　f_rightdowncolor Color[]: 枠の色（内右下）
	// 　　　　　　　i_rgbu_size       int[]: 枠の幅（内）
	// 戻り値：  Image : 枠付きイメージ
	//=======================================================================
	private Image embossImage(
		Image tempimg,
		Color bgColor,
		Color fontshadow,
		int cast_x,
		int cast_y,
		Color f_outframecolor[],
		int i_outframe_size[],
		Color f_leftupcolor[],
		Color f_rightdowncolor[],
		int i_rgbu_size[]  ) {

		// ローカル変数
		Color line_color = Color.white;
		boolean check = false;

		while (!check) {
			check = true;
			for (int i = 0; i < f_outframecolor.length; i++) {
				if (f_outframecolor[i].equals(line_color)) {
					check = false;
				} else if (f_leftupcolor[i].equals(line_color)) {
					check = false;
				} else if (f_rightdowncolor[i].equals(line_color)) {
					check = false;
				}
			}

			if (fontshadow.equals(line_color)) {
				check = false;
			}

			if (!check) {
				line_color = line_color.darker();
			}
		}

		// The color that will replace black starts one darker step below line_color. It keeps
		// darkening until it also differs from the frame colors, the shadow and line_color. From
		// white, it starts at 178 per channel, and the next step is 124.
		Color dark_line_color = line_color.darker();
		check = false;

		while (!check) {
			check = true;
			for (int i = 0; i < f_outframecolor.length; i++) {
				if (f_outframecolor[i].equals(dark_line_color)) {
					check = false;
				} else if (f_leftupcolor[i].equals(dark_line_color)) {
					check = false;
				} else if (f_rightdowncolor[i].equals(dark_line_color)) {
					check = false;
				}
			}
			if (fontshadow.equals(dark_line_color)) {
				check = false;
			} else if (line_color.equals(dark_line_color)) {
				check = false;
			}

			if (!check) {
				dark_line_color = dark_line_color.darker();
			}
		}

		//　折り紙の色を変更
		TwoColorChangeFilter lz = new TwoColorChangeFilter(
			255,255,255, line_color.getRed(), line_color.getGreen(), line_color.getBlue(),
			0,0,0, dark_line_color.getRed(), dark_line_color.getGreen(), dark_line_color.getBlue());

		//　白黒を線の色に置き換え
		Image recolored = createImage(new FilteredImageSource(tempimg.getSource(),lz));

		// 3D
		Image outimg = null;
		// ThreeDFrame is called only when there is at least one frame or a nonzero shadow offset.
		// It receives both chosen replacement colors along with every frame array.
		if ( f_outframecolor.length > 0 | cast_x != 0 | cast_y != 0 ) {
			ThreeDFrame frameMaker = new ThreeDFrame(this);
			outimg = frameMaker.makeFrame(
				recolored,
				bgColor,         // 背景色
				line_color,      // white color
				dark_line_color, // black　color
				fontshadow,
				cast_x,
				cast_y,
				f_outframecolor,
				i_outframe_size,
				f_leftupcolor,
				f_rightdowncolor,
				i_rgbu_size  );
		} else {
			// 枠も影もない場合は重ねる画像がない
			outimg = null;
		}

		return outimg;
	}
}
