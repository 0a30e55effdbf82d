/*
 * Builds a scrolling-banner applet whose entire setup happens in init, driven by named applet
 * parameters. init parses those parameters with per-field fallbacks, renders the message in black
 * on white, and passes it through helper image classes to produce the message overlay MSG. The
 * overlay is transparent wherever the rounded figure image is opaque black. It then builds a tiled
 * gradation background BG and paints a first frame into the off-screen buffer ScrImage. The thread
 * created in start runs run, which waits on MediaTracker ID 1, then every TIME ms shifts X or Y by
 * MovePitch, redraws the tiles and MSG into ScrImage under the applet's lock, and calls repaint;
 * paint only copies ScrImage.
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

/**
 * Implements Runnable so the applet instance itself is the body of the animation thread created in
 * start.
 */
public class movegradationfont0601 extends Applet implements Runnable

{
	/**
	 * Prefix for every diagnostic printed to standard output; bad or missing parameters are
	 * reported there and otherwise replaced by defaults.
	 */
	private String classname = "movegradationfont0601 : ";

	/**
	 * Animation thread; run keeps looping only while this field still refers to the running
	 * thread, so clearing it in stop ends the loop.
	 */
	private Thread thread;
	/**
	 * Sleep between frames in milliseconds; replaced by the "thread" parameter, or 100 when that
	 * parameter does not parse.
	 */
	private int  TIME=50;
	/**
	 * Off-screen frame buffer created in init; run draws into it and paint copies it to the
	 * screen.
	 */
	private Image ScrImage;
	/**
	 * Graphics of ScrImage; paint and run both skip drawing until this and ScrImage are set.
	 */
	private Graphics ScrGC;
	/**
	 * Pixels added to X or Y per frame; stays 0 when the direction parameter is absent and becomes
	 * 10 when its number does not parse.
	 */
	private int MovePitch;
	/**
	 * BG is the gradation tile scrolled behind the text; MSG is the message overlay, fully
	 * transparent where the background should show.
	 */
	private Image BG,MSG;
	/**
	 * Scroll offsets of the first background tile; only the one matching IsVH changes.
	 */
	private int X,Y;
	/**
	 * Tracker shared by init and run: ID 0 is MSG, which init waits for, and ID 1 is ScrImage,
	 * which run waits for before animating.
	 */
	private MediaTracker MT;
	/**
	 * Defaults to horizontal, but an unrecognised direction word switches to vertical.
	 */
	private boolean IsVH;//false=h true=v

	/**
	 * Parses the parameter groups in sequence, then builds the images; only the image-building
	 * part is inside the try, so a failure there prints a message and leaves BG and MSG unset.
	 */
	public void init() {

// 背景の設定１
	//背景の色
	Color cBG=Color.white;
	//影の色
	Color cSDW=Color.gray;
	//影の位置
	int XSDW=0,YSDW=0;
	//文字列の位置
	int XMSG=0,YMSG=0;
	//"bg,shadowcolor(color/x/y),pos(X/Y)"
	String str1=getParameter("bg,shadowcolor(color/x/y),pos(x/y)");
	// When the parameter is absent the background stays white, the shadow gray and both offsets 0.
	if(str1!=null){
		// Three comma fields: background color in hex, shadow as color/x/y, and message offset as
		// x/y; any other field count keeps every default.
		StringTokenizer st = new StringTokenizer(str1,",");
		if(st.countTokens()==3){
			String[] str=new String[3];
			for(int i=0;i<3;i++)str[i]=st.nextToken();

			//背景色
			try{
				// Parsed as hex, so "ff0000" gives red; Color(int) ignores the top byte. A bad
				// value falls back to white.
				cBG=new Color(Integer.parseInt(str[0],16));
			}catch(NumberFormatException e){
				cBG=new Color(0xffffff);
				System.out.println(classname+"bg,shadowcolor(color/x/y),pos(x/y) 第１パラメータが不正です。");
			}
			//影
			StringTokenizer st1 = new StringTokenizer(str[1],"/");
			if(st1.countTokens()==3){
				String[] str1s=new String[3];
				for(int i=0;i<3;i++)str1s[i]=st1.nextToken();
				try{
					// A bad shadow color becomes white here, not the gray default.
					cSDW=new Color(Integer.parseInt(str1s[0],16));
				}catch(NumberFormatException e){
					cSDW=new Color(0xffffff);
					System.out.println(classname+"bg,shadowcolor(color/x/y),pos(x/y) 第２パラメータ１項が不正です。");
				}
				try{
					// Shadow offsets in pixels, handed to embossImage; negative values are
					// accepted as written.
					XSDW=Integer.parseInt(str1s[1]);;
				}catch(NumberFormatException e){
					XSDW=0;
					System.out.println(classname+"bg,shadowcolor(color/x/y),pos(x/y) 第２パラメータ２項が不正です。");
				}
				try{
					YSDW=Integer.parseInt(str1s[2]);;
				}catch(NumberFormatException e){
					YSDW=0;
					System.out.println(classname+"bg,shadowcolor(color/x/y),pos(x/y) 第２パラメータ３項が不正です。");
				}
			}else{
				System.out.println(classname+"bg,shadowcolor(color/x/y),pos(x/y) 第２パラメータ数が不正です。");
			}
			//位置
			StringTokenizer st2 = new StringTokenizer(str[2],"/");
			if(st2.countTokens()==2){
				String[] str2s=new String[2];
				for(int i=0;i<2;i++)str2s[i]=st2.nextToken();
				try{
					XMSG=Integer.parseInt(str2s[0]);;
				}catch(NumberFormatException e){
					XMSG=0;
					System.out.println(classname+"bg,shadowcolor(color/x/y),pos(x/y) 第３パラメータ１項が不正です");
				}
				try{
					YMSG=Integer.parseInt(str2s[1]);;
				}catch(NumberFormatException e){
					YMSG=0;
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

// 文字の設定２
	Font font=new Font("Serif",Font.PLAIN,10);
	// Metrics start from the Serif 10 default. The bold and triangle sizes start at 1, which is
	// the "nothing extra" value because parsed sizes get 1 added.
	int leading=getFontMetrics(font).getLeading(),ascent=getFontMetrics(font).getAscent(),height=getFontMetrics(font).getHeight(),
	wBold=1,hBold=1,wTriangle=1,hTriangle=1;
	String boldtype="";
	//"font,triming(w/h),resize(+w/+h)";
	int wResize=0,hResize=0,wTriming=0,hTriming=0;
	// Three comma fields: font as name/style/size, trimming as w/h, and resize as +w/+h.
	String str2=getParameter("font,triming(w/h),resize(+w/+h)");
	if(str2!=null){
		StringTokenizer st = new StringTokenizer(str2,",");
		if(st.countTokens()==3){
			String[] str=new String[3];
			for(int i=0;i<3;i++)str[i]=st.nextToken();

			//フォント
			StringTokenizer st1 = new StringTokenizer(str[0],"/");
			if(st1.countTokens()==3){
				String[] str1s=new String[3];
				for(int i=0;i<3;i++)str1s[i]=st1.nextToken();

				// An unrecognised style word is logged and leaves temp at 0, which equals
				// Font.PLAIN.
				int temp=0;
				if(str1s[1].equalsIgnoreCase("PLAIN")){
					temp=Font.PLAIN;
				}else if(str1s[1].equalsIgnoreCase("BOLD")){
					temp=Font.BOLD;
				}else if(str1s[1].equalsIgnoreCase("ITALIC")){
					temp=Font.ITALIC;
				}else if(str1s[1].equalsIgnoreCase("BOLDITALIC")){
					temp=Font.BOLD+Font.ITALIC;
				}else{
					System.out.println(classname+"font,triming(w/h),resize(+w/+h) 第１パラメータ第２項が不正です。");
				}
				int temp2;
				try{
					temp2=Integer.parseInt(str1s[2]);;
				}catch(NumberFormatException e){
					// An unparsable size falls back to 15, not to the default size of 10.
					temp2=15;
					System.out.println(classname+"font,triming(w/h),resize(+w/+h) 第１パラメータ第３項が不正です。");
				}
				// Metrics are recomputed so the later centering uses the configured font.
				font=new Font(str1s[0],temp,temp2);
				leading=getFontMetrics(font).getLeading();
				ascent=getFontMetrics(font).getAscent();
				height=getFontMetrics(font).getHeight();
			}else{
				System.out.println(classname+"font,triming(w/h),resize(+w/+h) 第１パラメータ数が不正です。");
			}
			//トリミング
			StringTokenizer st2 = new StringTokenizer(str[1],"/");
			if(st2.countTokens()==2){
				String[] str2s=new String[2];
				for(int i=0;i<2;i++)str2s[i]=st2.nextToken();
				// Negative trimming is clamped to 0, which trimingImage treats as no trimming.
				try{
					wTriming=Integer.parseInt(str2s[0]);;
					if(wTriming<0)wTriming=0;
				}catch(NumberFormatException e){
					wTriming=0;
					System.out.println(classname+"font,triming(w/h),resize(+w/+h) 第２パラメータ第１項が不正です。");
				}
				try{
					hTriming=Integer.parseInt(str2s[1]);;
					if(hTriming<0)hTriming=0;
				}catch(NumberFormatException e){
					hTriming=0;
					System.out.println(classname+"font,triming(w/h),resize(+w/+h) 第２パラメータ第２項が不正です。");
				}
			}else{
				System.out.println(classname+"font,triming(w/h),resize(+w/+h) 第２パラメータ数が不正です。");
			}
			//リサイズ
			StringTokenizer st3 = new StringTokenizer(str[2],"/");
			if(st3.countTokens()==2){
				String[] str3s=new String[2];
				for(int i=0;i<2;i++)str3s[i]=st3.nextToken();
				try{
					// Only values below minus the applet width are rejected; with a width of 200,
					// -200 is accepted and -201 resets to 0.
					wResize=Integer.parseInt(str3s[0]);
					if(wResize<-getSize().width){
						wResize=0;
						System.out.println(classname+"font,triming(w/h),resize(+w/+h) 第３パラメータ第１項が不正です。（アプレットの幅以下にリサイズできません）");
					}

				}catch(NumberFormatException e){
					wResize=0;
					System.out.println(classname+"font,triming(w/h),resize(+w/+h) 第３パラメータ第１項が不正です。");
				}
				try{
					// Same rule against the applet height.
					hResize=Integer.parseInt(str3s[1]);
					if(hResize<-getSize().height){
						hResize=0;
						System.out.println(classname+"font,triming(w/h),resize(+w/+h) 第３パラメータ第１項が不正です。（アプレットの高さ以下にリサイズできません）");
					}
				}catch(NumberFormatException e){
					hResize=0;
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

//  色の設定３
	float scale=1.0f;
	// Default gradation is three black stops on axes x, y, x with type normal and scale 1.
	double r0=0,r1=0,r2=0;
	double g0=0,g1=0,g2=0;
	double b0=0,b1=0,b2=0;
	String a0="x",a1="y",a2="x";
	String ax0="",ax1="",ax2="",gradationType="normal";
	//"gradationrgb([x,y,c]-[0_255]-[0_255]-[0_255]/[x,y,c]-[0_255]-[0_255]-[0_255]/[x,y,c]-[0_255]-[0_255]-[0_255])
	//,unit[+_-],type[normal,naname]";
	String str3=getParameter("gradationrgb([x,y,c]-[0_255]-[0_255]-[0_255]/[x,y,c]-[0_255]-[0_255]-[0_255]/[x,y,c]-[0_255]-[0_255]-[0_255])"+
	",unit[+_-],type[normal,naname]");
	// Three comma fields: three slash-separated stops of the form axis-r-g-b, a scale number, and
	// a type word.
	if(str3!=null){
		StringTokenizer st = new StringTokenizer(str3,",");
		if(st.countTokens()==3){
			String[] str=new String[3];
			for(int i=0;i<3;i++)str[i]=st.nextToken();

			//グラデーション
			if(str[0]!=null){
				StringTokenizer st0 = new StringTokenizer(str[0],"/");
				if(st0.countTokens()==3){
					String[] str0=new String[3];
					for(int i=0;i<3;i++)str0[i]=st0.nextToken();
					//第１項
					StringTokenizer st0_0 = new StringTokenizer(str0[0],"-");
					// A stop without exactly four dash tokens keeps its defaults and prints
					// nothing. Since '-' is the separator, a component cannot carry a minus sign.
					if(st0_0.countTokens()==4){
						String[] item=new String[4];
						for(int i=0;i<4;i++)item[i]=st0_0.nextToken();
						a0=item[0];
						ax0=item[1];
						ax1=item[2];
						ax2=item[3];
						try{
							r0=Integer.parseInt(ax0);;
							// An out-of-range component is reset to 0, not clamped, so 300 gives 0
							// rather than 255.
							if((r0<0)||(255<r0))r0=0;
						}catch(NumberFormatException e){
							r0=0;
							System.out.println(classname+"gradationrgb([x,y,c]-[0_255]-[0_255]-[0_255]/"+
							"[x,y,c]-[0_255]-[0_255]-[0_255]/[x,y,c]-[0_255]-[0_255]-[0_255])"+
							",unit[+_-],type[normal,naname] 第１パラメータ第１項が不正です。");
						}
						try{
							g0=Integer.parseInt(ax1);;
							if((g0<0)||(255<g0))g0=0;
						}catch(NumberFormatException e){
							g0=0;
							System.out.println(classname+"gradationrgb([x,y,c]-[0_255]-[0_255]-[0_255]/"+
							"[x,y,c]-[0_255]-[0_255]-[0_255]/[x,y,c]-[0_255]-[0_255]-[0_255])"+
							",unit[+_-],type[normal,naname] 第１パラメータ第１項が不正です。");
						}
						try{
							b0=Integer.parseInt(ax2);;
							if((b0<0)||(255<b0))b0=0;
						}catch(NumberFormatException e){
							b0=0;
							System.out.println(classname+"gradationrgb([x,y,c]-[0_255]-[0_255]-[0_255]/"+
							"[x,y,c]-[0_255]-[0_255]-[0_255]/[x,y,c]-[0_255]-[0_255]-[0_255])"+
							",unit[+_-],type[normal,naname] 第１パラメータ第１項が不正です。");
						}
					}
					//第２項
					StringTokenizer st0_1 = new StringTokenizer(str0[1],"-");
					if(st0_1.countTokens()==4){
						String[] item=new String[4];
						for(int i=0;i<4;i++)item[i]=st0_1.nextToken();
						a1=item[0];
						ax0=item[1];
						ax1=item[2];
						ax2=item[3];
						try{
							r1=Integer.parseInt(ax0);;
							if((r1<0)||(255<r1))r1=0;
						}catch(NumberFormatException e){
							r1=0;
							System.out.println(classname+"gradationrgb([x,y,c]-[0_255]-[0_255]-[0_255]/"+
							"[x,y,c]-[0_255]-[0_255]-[0_255]/[x,y,c]-[0_255]-[0_255]-[0_255])"+
							",unit[+_-],type[normal,naname] 第１パラメータ第１項が不正です。");
						}
						try{
							g1=Integer.parseInt(ax1);;
							if((g1<0)||(255<g1))g1=0;
						}catch(NumberFormatException e){
							g1=0;
							System.out.println(classname+"gradationrgb([x,y,c]-[0_255]-[0_255]-[0_255]/"+
							"[x,y,c]-[0_255]-[0_255]-[0_255]/[x,y,c]-[0_255]-[0_255]-[0_255])"+
							",unit[+_-],type[normal,naname] 第１パラメータ第１項が不正です。");
						}
						try{
							b1=Integer.parseInt(ax2);;
							if((b1<0)||(255<b1))b1=0;
						}catch(NumberFormatException e){
							b1=0;
							System.out.println(classname+"gradationrgb([x,y,c]-[0_255]-[0_255]-[0_255]/"+
							"[x,y,c]-[0_255]-[0_255]-[0_255]/[x,y,c]-[0_255]-[0_255]-[0_255])"+
							",unit[+_-],type[normal,naname] 第１パラメータ第１項が不正です。");
						}
					}
					//第３項
					StringTokenizer st0_2 = new StringTokenizer(str0[2],"-");
					if(st0_2.countTokens()==4){
						String[] item=new String[4];
						for(int i=0;i<4;i++)item[i]=st0_2.nextToken();
						a2=item[0];
						ax0=item[1];
						ax1=item[2];
						ax2=item[3];
						try{
							r2=Integer.parseInt(ax0);;
							if((r2<0)||(255<r2))r2=0;
						}catch(NumberFormatException e){
							r2=0;
							System.out.println(classname+"gradationrgb([x,y,c]-[0_255]-[0_255]-[0_255]/"+
							"[x,y,c]-[0_255]-[0_255]-[0_255]/[x,y,c]-[0_255]-[0_255]-[0_255])"+
							",unit[+_-],type[normal,naname] 第１パラメータ第１項が不正です。");
						}
						try{
							g2=Integer.parseInt(ax1);;
							if((g2<0)||(255<g2))g2=0;
						}catch(NumberFormatException e){
							g2=0;
							System.out.println(classname+"gradationrgb([x,y,c]-[0_255]-[0_255]-[0_255]/"+
							"[x,y,c]-[0_255]-[0_255]-[0_255]/[x,y,c]-[0_255]-[0_255]-[0_255])"+
							",unit[+_-],type[normal,naname] 第１パラメータ第１項が不正です。");
						}
						try{
							b2=Integer.parseInt(ax2);;
							if((b2<0)||(255<b2))b2=0;
						}catch(NumberFormatException e){
							b2=0;
							System.out.println(classname+"gradationrgb([x,y,c]-[0_255]-[0_255]-[0_255]/"+
							"[x,y,c]-[0_255]-[0_255]-[0_255]/[x,y,c]-[0_255]-[0_255]-[0_255])"+
							",unit[+_-],type[normal,naname] 第１パラメータ第１項が不正です。");
						}
					}
				}else{
					System.out.println(classname+"gradationrgb([x,y,c]-[0_255]-[0_255]-[0_255]/"+
					"[x,y,c]-[0_255]-[0_255]-[0_255]/[x,y,c]-[0_255]-[0_255]-[0_255])"+
					",unit[+_-],type[normal,naname] 第１パラメータ数が不正です。");
				}
			}
			//拡大率
			try{
				// The scale divides the tile length in createGradationBG. 0 becomes 1, and a
				// negative s becomes -1/s, so -4 gives 0.25, which makes the tile four times
				// longer than scale 1 would.
				scale=new Float(str[1]).floatValue();
				if(scale==0)scale=1.0f;
				else if(scale<0)scale=-1.0f*(1.0f/scale);
			}catch(NumberFormatException e){
				scale=1.0f;
				System.out.println(classname+"gradationrgb([x,y,c]-[0_255]-[0_255]-[0_255]/"+
				"[x,y,c]-[0_255]-[0_255]-[0_255]/[x,y,c]-[0_255]-[0_255]-[0_255])"+
				",unit[+_-],type[normal,naname] 第２パラメータ第１項が不正です。");
			}

			// "oval" passes this check, but createGradationBG has branches only for normal and
			// naname, so for oval it scales its initial 1x1 image.
			gradationType=str[2];
			if(!gradationType.equalsIgnoreCase("normal")&&
			!gradationType.equalsIgnoreCase("naname")&&
			!gradationType.equalsIgnoreCase("oval")){
				gradationType="normal";
				System.out.println(classname+"gradationrgb([x,y,c]-[0_255]-[0_255]-[0_255]/"+
				"[x,y,c]-[0_255]-[0_255]-[0_255]/[x,y,c]-[0_255]-[0_255]-[0_255])"+
				",unit[+_-],type[normal,naname] 第３パラメータ第１項が不正です。");
			}

		}else{
			System.out.println(classname+"gradationrgb([x,y,c]-[0_255]-[0_255]-[0_255]/"+
			"[x,y,c]-[0_255]-[0_255]-[0_255]/[x,y,c]-[0_255]-[0_255]-[0_255])"+
			",unit[+_-],type[normal,naname] パラメータ数が不正です。");
		}
	}else{
		System.out.println(classname+"gradationrgb([x,y,c]-[0_255]-[0_255]-[0_255]/"+
		"[x,y,c]-[0_255]-[0_255]-[0_255]/[x,y,c]-[0_255]-[0_255]-[0_255])"+
		",unit[+_-],type[normal,naname] パラメータがありません。");
	}

//６直太字、斜体、三角
	String str6int="0";
	//",between,boldtype([round,upround,downround,hishigata,uptriangle,downtriangle,runaname,rdnaname]/w/h)";
	String str6=getParameter("normalbold(w/h),between,boldtype([round,upround,downround,hishigata,uptriangle,downtriangle,runaname,rdnaname]/w/h)");
	if(str6!=null){
		StringTokenizer st = new StringTokenizer(str6,",");
		if(st.countTokens()==3){
			String[] str=new String[3];
			for(int i=0;i<3;i++)str[i]=st.nextToken();

		//直文字の幅高さ
			StringTokenizer st1 = new StringTokenizer(str[0],"/");
			if(st1.countTokens()==2){
				String[] str6s=new String[2];
				for(int i=0;i<2;i++)str6s[i]=st1.nextToken();
				try{
					// Adds 1, so "0" becomes 1, the neutral value trimingImage tests for. "-1"
					// becomes 0 silently, and "-5" gives -4, which is logged and set to 0.
					wBold=Integer.parseInt(str6s[0])+1;
					if(wBold<0){
						wBold=0;
						System.out.println(classname+"normalbold(w/h),between,boldtype([round,upround,downround,hishigata,uptriangle,downtriangle,runaname,rdnaname]/w/h) 第１パラメータ第１項が不正です。");
					}
				}catch(NumberFormatException e){
					wBold=0;
					System.out.println(classname+"normalbold(w/h),between,boldtype([round,upround,downround,hishigata,uptriangle,downtriangle,runaname,rdnaname]/w/h) 第１パラメータ第１項が不正です。");
				}
				try{
					hBold=Integer.parseInt(str6s[1])+1;
					if(hBold<0){
						hBold=0;
						System.out.println(classname+"normalbold(w/h),between,boldtype([round,upround,downround,hishigata,uptriangle,downtriangle,runaname,rdnaname]/w/h) 第１パラメータ第２項が不正です。");
					}
				}catch(NumberFormatException e){
					hBold=0;
					System.out.println(classname+"normalbold(w/h),between,boldtype([round,upround,downround,hishigata,uptriangle,downtriangle,runaname,rdnaname]/w/h) 第１パラメータ第２項が不正です。");
				}

			}else{
				System.out.println(classname+"normalbold(w/h),between,boldtype([round,upround,downround,hishigata,uptriangle,downtriangle,runaname,rdnaname]/w/h) 第１パラメータ項数が不正です。");
			}
			//文字間
			try{
				// The gap is kept as text and reparsed below; negatives become "0", so the later
				// parse sees only a non-negative integer.
				str6int=Integer.parseInt(str[1])+"";
				if(Integer.parseInt(str6int)<0){
					str6int="0";
					System.out.println(classname+"normalbold(w/h),between,boldtype([round,upround,downround,hishigata,uptriangle,downtriangle,runaname,rdnaname]/w/h) 第２パラメータが不正です。");

				}
			}catch(NumberFormatException e){
				str6int="0";
				System.out.println(classname+"normalbold(w/h),between,boldtype([round,upround,downround,hishigata,uptriangle,downtriangle,runaname,rdnaname]/w/h) 第２パラメータが不正です。");
			}

		//三角文字の幅高さ
			StringTokenizer st2 = new StringTokenizer(str[2],"/");
			//斜文字の幅高さを受け取る
			if(st2.countTokens()==3){
				String[] str6s=new String[3];
				for(int i=0;i<3;i++)str6s[i]=st2.nextToken();
				// The type word is stored even when unrecognised; the check below only logs it.
				boldtype=str6s[0];
				if(!(boldtype.equalsIgnoreCase("round"))&&
				!(boldtype.equalsIgnoreCase("upround"))&&
				!(boldtype.equalsIgnoreCase("downround"))&&
				!(boldtype.equalsIgnoreCase("hishigata"))&&
				!(boldtype.equalsIgnoreCase("uptriangle"))&&
				!(boldtype.equalsIgnoreCase("downtriangle"))&&
				!(boldtype.equalsIgnoreCase("runaname"))&&
				!(boldtype.equalsIgnoreCase("rdnaname")))
				System.out.println(classname+"normalbold(w/h),between,boldtype([round,upround,downround,hishigata,uptriangle,downtriangle,runaname,rdnaname]/w/h) 第３パラメータ第１項が不正です。");

				try{
					// Triangle sizes also get 1 added but have no lower bound.
					wTriangle=Integer.parseInt(str6s[1])+1;
				}catch(NumberFormatException e){
					wTriangle=0;
					System.out.println(classname+"normalbold(w/h),between,boldtype([round,upround,downround,hishigata,uptriangle,downtriangle,runaname,rdnaname]/w/h) 第３パラメータ第２項が不正です。");
				}
				try{
					hTriangle=Integer.parseInt(str6s[2])+1;
				}catch(NumberFormatException e){
					hTriangle=0;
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
	// Zero selects a single drawString; a positive value spaces characters individually both when
	// centering and when drawing.
	int between=Integer.parseInt(str6int);

//線の種類７ null:*
	int linecount=0,counter=0,static0=0;
	do{
		linecount++;
	}while(getParameter("freepen"+linecount)!=null);
	linecount--;
	counter=linecount-1;
	String strLine[]=null;

	if(linecount>0){
		strLine=new String[linecount];
		for(int i=0;i<linecount;i++){
			strLine[i]=getParameter("freepen"+(i+1));
			// static0 records the length minus one of the longest pattern.
			if(static0<strLine[i].length()-1){
				static0=strLine[i].length()-1;
			}
		}
	}else{
		// The default single "*" has length 1, one of the conditions trimingImage needs to skip
		// the Triming stage.
		strLine=new String[1];
		strLine[0]="*";
		static0=0;
		System.out.println(classname+"freepen パラメータがありません。");
	}

//枠の色８
	int framecount=0,counter2=0;
	// Frame parameters are counted the same way, so the arrays below may have length zero.
	do{
		framecount++;
	}while(getParameter("frame(leftup3dcolor-rightdown3dcolor-size,outframecolor-size)"+framecount)!=null);

	framecount--;
	counter2=framecount-1;
	//"frame(leftup3dcolor-rightdown3dcolor-size,outframecolor-size)1"
	Color leftup3dColor[]=new Color[framecount];
	Color rightdown3dColor[]=new Color[framecount];
	Color outframeColor[]=new Color[framecount];
	int size3d[]=new int[framecount];
	int outframeSize[]=new int[framecount];
	if(framecount>0){
		for(int i=0;i<framecount;i++){
			// Each entry starts black, so a field that fails to parse stays black; the sizes start
			// at the array default of 0.
			leftup3dColor[i]=rightdown3dColor[i]=outframeColor[i]=new Color(0x000000);
			String str8=getParameter("frame(leftup3dcolor-rightdown3dcolor-size,outframecolor-size)"+(i+1));
			// The count loop saw this parameter, so it is not null here.
			StringTokenizer st = new StringTokenizer(str8,",");
			if(st.countTokens()==2){
				String[] str=new String[2];
				for(int q=0;q<2;q++)str[q]=st.nextToken();

				//段部、浅
				StringTokenizer st8_1 = new StringTokenizer(str[0],"-");
				if(st8_1.countTokens()==3){
					String[] str8_1=new String[3];
					for(int w=0;w<3;w++)str8_1[w]=st8_1.nextToken();
					try{
						leftup3dColor[i]=new Color(Integer.parseInt(str8_1[0],16));
					}catch(NumberFormatException e){
						leftup3dColor[i]=new Color(0x000000);
						System.out.println(classname+"frame(leftup3dcolor-rightdown3dcolor-size,outframecolor-size)"+(i+1)+" 第１パラメータ 第２項が不正です。");
					}
					try{
						rightdown3dColor[i]=new Color(Integer.parseInt(str8_1[1],16));
					}catch(NumberFormatException e){
						rightdown3dColor[i]=new Color(0x000000);
						System.out.println(classname+"frame(leftup3dcolor-rightdown3dcolor-size,outframecolor-size)"+(i+1)+" 第１パラメータ 第３項が不正です。");
					}
					try{
						size3d[i]=Integer.parseInt(str8_1[2]);
					}catch(NumberFormatException e){
						size3d[i]=0;
						System.out.println(classname+"frame(leftup3dcolor-rightdown3dcolor-size,outframecolor-size)"+(i+1)+" 第１パラメータ 第２項が不正です。");
					}
				}else{
					System.out.println(classname+"frame(leftup3dcolor-rightdown3dcolor-size,outframecolor-size)"+(i+1)+" 第１パラメータ 項数が不正です。");
				}
				//外枠
				StringTokenizer st8_2 = new StringTokenizer(str[1],"-");
				if(st8_2.countTokens()==2){
					String[] str8_2=new String[2];
					for(int r=0;r<2;r++)str8_2[r]=st8_2.nextToken();

					try{
						outframeColor[i]=new Color(Integer.parseInt(str8_2[0],16));
					}catch(NumberFormatException e){
						outframeColor[i]=new Color(0x000000);
						System.out.println(classname+"frame(leftup3dcolor-rightdown3dcolor-size,outframecolor-size)"+(i+1)+" 第２パラメータ 第１項が不正です。");
					}
					try{
						outframeSize[i]=Integer.parseInt(str8_2[1]);
					}catch(NumberFormatException e){
						outframeSize[i]=0;
						System.out.println(classname+"frame(leftup3dcolor-rightdown3dcolor-size,outframecolor-size)"+(i+1)+" 第２パラメータ 第２項が不正です。");
					}
				}else{
					System.out.println(classname+"frame(leftup3dcolor-rightdown3dcolor-size,outframecolor-size)"+(i+1)+" 第２パラメータ 項数が不正です。");
				}
			}else{
				System.out.println(classname+"frame(leftup3dcolor-rightdown3dcolor-size,outframecolor-size)"+(i+1)+" パラメータ数が不正です。");
			}

		}

	}else{
		System.out.println(classname+"frame(leftup3dcolor-rightdown3dcolor-size,outframecolor-size) パラメータがありません。");
	}


//radiace 上下左右に放射状の影
	int siz1=0,siz2=0,siz3=0,siz4=0;
	String rad1="sin",rad2="sin",rad3="sin",rad4="sin";
	//"topline([sin,centerstraight,straight]/maxsize)";

	String str9=getParameter("topline([sin,centerstraight,straight]/maxsize)");
	if(str9!=null){
		StringTokenizer st = new StringTokenizer(str9,"/");
		if(st.countTokens()==2){
			String[] str=new String[2];
			for(int i=0;i<2;i++)str[i]=st.nextToken();

			if(str[0].equalsIgnoreCase("sin"))rad1="sin";
			else if(str[0].equalsIgnoreCase("centerstraight"))rad1="centerstraight";
			else if(str[0].equalsIgnoreCase("straight"))rad1="straight";
			else System.out.println(classname+"topline([sin,centerstraight,straight]/maxsize) パラメータ 第１項が不正です。");
			try{
				siz1=Integer.parseInt(str[1]);
			}catch(NumberFormatException e){
				siz1=0;
				System.out.println(classname+"topline([sin,centerstraight,straight]/maxsize) パラメータ 第２項が不正です。");
			}
		}else{
			System.out.println(classname+"topline([sin,centerstraight,straight]/maxsize) パラメータ項数が不正です。");
		}
	}else{
		System.out.println(classname+"topline([sin,centerstraight,straight]/maxsize) パラメータがありません。");
	}

	String strA=getParameter("bottomline([sin,centerstraight,straight]/maxsize)");
	if(strA!=null){
		StringTokenizer st = new StringTokenizer(strA,"/");
		if(st.countTokens()==2){
			String[] str=new String[2];
			for(int i=0;i<2;i++)str[i]=st.nextToken();

			if(str[0].equalsIgnoreCase("sin"))rad2="sin";
			else if(str[0].equalsIgnoreCase("centerstraight"))rad2="centerstraight";
			else if(str[0].equalsIgnoreCase("straight"))rad2="straight";
			else System.out.println(classname+"bottomline([sin,centerstraight,straight]/maxsize) パラメータ 第１項が不正です。");
			try{
				siz2=Integer.parseInt(str[1]);
			}catch(NumberFormatException e){
				siz2=0;
				System.out.println(classname+"bottomline([sin,centerstraight,straight]/maxsize) パラメータ 第２項が不正です。");
			}
		}else{
			System.out.println(classname+"bottomline([sin,centerstraight,straight]/maxsize) パラメータ項数が不正です。");
		}
	}else{
		System.out.println(classname+"bottomline([sin,centerstraight,straight]/maxsize) パラメータがありません。");
	}

	String strB=getParameter("rightline([sin,centerstraight,straight]/maxsize)");
	if(strB!=null){
		StringTokenizer st = new StringTokenizer(strB,"/");
		if(st.countTokens()==2){
			String[] str=new String[2];
			for(int i=0;i<2;i++)str[i]=st.nextToken();

			if(str[0].equalsIgnoreCase("sin"))rad3="sin";
			else if(str[0].equalsIgnoreCase("centerstraight"))rad3="centerstraight";
			else if(str[0].equalsIgnoreCase("straight"))rad3="straight";
			else System.out.println(classname+"rightline([sin,centerstraight,straight]/maxsize) パラメータ 第１項が不正です。");
			try{
				siz3=Integer.parseInt(str[1]);
			}catch(NumberFormatException e){
				siz3=0;
				System.out.println(classname+"rightline([sin,centerstraight,straight]/maxsize) パラメータ 第２項が不正です。");
			}
		}else{
			System.out.println(classname+"rightline([sin,centerstraight,straight]/maxsize) パラメータ項数が不正です。");
		}
	}else{
		System.out.println(classname+"rightline([sin,centerstraight,straight]/maxsize) パラメータがありません。");
	}

	String strC=getParameter("leftline([sin,centerstraight,straight]/maxsize)");
	if(strC!=null){
		StringTokenizer st = new StringTokenizer(strC,"/");
		if(st.countTokens()==2){
			String[] str=new String[2];
			for(int i=0;i<2;i++)str[i]=st.nextToken();

			if(str[0].equalsIgnoreCase("sin"))rad4="sin";
			else if(str[0].equalsIgnoreCase("centerstraight"))rad4="centerstraight";
			else if(str[0].equalsIgnoreCase("straight"))rad4="straight";
			else System.out.println(classname+"leftline([sin,centerstraight,straight]/maxsize) パラメータ 第１項が不正です。");
			try{
				siz4=Integer.parseInt(str[1]);
			}catch(NumberFormatException e){
				siz4=0;
				System.out.println(classname+"leftline([sin,centerstraight,straight]/maxsize) パラメータ 第２項が不正です。");
			}
		}else{
			System.out.println(classname+"leftline([sin,centerstraight,straight]/maxsize) パラメータ項数が不正です。");
		}
	}else{
		System.out.println(classname+"leftline([sin,centerstraight,straight]/maxsize) パラメータがありません。");
	}

//左上から見た角度１０
	double XROUND=0,YROUND=0;

	String str10=getParameter("3droundkakudo(w/h)");
	if(str10!=null){
		StringTokenizer st = new StringTokenizer(str10,"/");
		if(st.countTokens()==2){
			String[] str=new String[2];
			for(int i=0;i<2;i++)str[i]=st.nextToken();

			try{
				// Degrees converted to radians, so 90 gives about 1.5708; the two angles go to
				// ThreedRound.
				XROUND=((double)Integer.parseInt(str[0])/180)*Math.PI;
			}catch(NumberFormatException e){
				XROUND=0;
				System.out.println(classname+"3droundkakudo(w/h) パラメータ 第１項が不正です。");
			}
			try{
				YROUND=((double)Integer.parseInt(str[1])/180)*Math.PI;
			}catch(NumberFormatException e){
				YROUND=0;
				System.out.println(classname+"3droundkakudo(w/h) パラメータ 第２項が不正です。");
			}
		}else{
			System.out.println(classname+"3droundkakudo(w/h) パラメータ項数が不正です。");
		}
	}else{
		System.out.println(classname+"3droundkakudo(w/h) パラメータがありません。");
	}

//１１スレッドの実行時間
	String str11=getParameter("thread");
	if(str11!=null){
		try{
			// The frame delay; when the parameter is absent TIME keeps its initial 50.
			TIME=Integer.parseInt(str11);
		}catch(NumberFormatException e){
			TIME=100;
			System.out.println(classname+"thread パラメータが不正です。");
		}
	}else{
		System.out.println(classname+"thread パラメータがありません。");
	}

//１２方向と移動幅
	//"direction[horizontal,vertical],movepitch";

	String str12=getParameter("direction[horizontal,vertical],movepitch");
	if(str12!=null){
		StringTokenizer st = new StringTokenizer(str12,",");
		if(st.countTokens()==2){
			String[] str=new String[2];
			for(int i=0;i<2;i++){
				str[i]=st.nextToken();
			}

			// Direction word and pitch separated by a comma; "vertical" or any unknown word
			// selects vertical scrolling.
			if(str[0].equalsIgnoreCase("horizontal"))IsVH=false;
			else if(str[0].equalsIgnoreCase("vertical"))IsVH=true;
			else{
				IsVH=true;
				System.out.println(classname+"direction[horizontal,vertical],movepitch 第１パラメータが不正です。");
			}
			try{
				MovePitch=Integer.parseInt(str[1]);
			}catch(NumberFormatException e){
				MovePitch=10;
				System.out.println(classname+"direction[horizontal,vertical],movepitch 第２パラメータが不正です。");
			}
		}else{
			System.out.println(classname+"direction[horizontal,vertical],movepitch パラメータ数が不正です。");
		}
	}else{
		System.out.println(classname+"direction[horizontal,vertical],movepitch パラメータがありません。");
	}

//１３文字列
	int xStr=0,yStr=0;
	String str13=getParameter("message");
	if(str13!=null){
		// The text is centred in the applet using the chosen font. With no message parameter, xStr
		// and yStr stay 0.
		if(between>0){//文字間隔あり
			//文字列の幅と高さ
			int wid=0;
			char[] buf=new char[str13.length()];
			str13.getChars(0,str13.length(),buf,0);
			for(int i=0;i<str13.length();i++){
				// Each character adds its width plus the gap, so the trailing gap is removed
				// below. Three 10-pixel characters with gap 4 give wid 42, a text width of 38, and
				// x = (200-38)/2 = 81 in a 200-pixel applet.
				wid=wid+getFontMetrics(font).charWidth(buf[i])+between;
			}
			xStr=(getSize().width-(wid-between))/2;
			// Baseline = ascent plus half the spare height; ascent 15, line height 20 and applet
			// height 100 give 15 + 40 = 55.
			yStr=ascent+(getSize().height-height)/2;
		}else{
			int wid=getFontMetrics(font).stringWidth(str13);
			xStr=(getSize().width-wid)/2;
			yStr=ascent+(getSize().height-height)/2;
		}
	}else{
		System.out.println(classname+"message パラメータがありません。");
	}

	// Created outside the try, so ScrImage and ScrGC exist even if the image building below fails.
	ScrImage=createImage(getSize().width,getSize().height);
	ScrGC=ScrImage.getGraphics();
	try{
	MT = new MediaTracker(this);

	// Renders the message in black on white at the centred position plus the configured offset.
	Image image0=trimingImage(str13,font,xStr+XMSG,yStr+YMSG,between,
			wResize,hResize,wTriming,hTriming,wBold,hBold,boldtype,
			wTriangle,hTriangle,strLine);

	Image image;
	//文字列の位置がずれた場合
	if((XMSG!=0)||(YMSG!=0)){
		image=createImage(getSize().width,getSize().height);
		Graphics g=image.getGraphics();
		g.setColor(Color.white);
		g.fillRect(0,0,getSize().width,getSize().height);
		g.drawImage(image0,0,0,this);
	}else{
		image=image0;
	}

	// image2 is the Figure result. imageround is its rounded version and is used only as the
	// transparency mask further down.
	Image image2=new Figure(this).figureImage(image,rad1,rad2,rad3,rad4,siz1,siz2,siz3,siz4);
	ThreedRound round=new ThreedRound(this);
	Image imageround=round.threedRoundImage(image2,XROUND,YROUND);

	//枠影付き文字列
	Image image3=embossImage(image2,cBG,cSDW,XSDW,YSDW,outframeColor,outframeSize,leftup3dColor,rightdown3dColor,size3d);//文字列に枠と影を追加
	if(image3==null){
		// In the null case the overlay source is a plain field of background color.
		image3=createImage(getSize().width,getSize().height);
		Graphics g=image3.getGraphics();
		g.setColor(cBG);
		g.fillRect(0,0,getSize().width,getSize().height);
	}
	//文字のみ残す
	Image image5=createImage(getSize().width,getSize().height);
	Graphics Gr=image5.getGraphics();
	if(image3!=null){
		// The embossed image is rounded with the same two angles as the mask, so the two line up
		// pixel for pixel.
		Image round3=round.threedRoundImage(image3,XROUND,YROUND);
		Gr.drawImage(round3,0,0,this);
	}else{
		Gr.setColor(cBG);
		Gr.fillRect(0,0,getSize().width,getSize().height);
	}
	int[] Pixels0=new int[getSize().width*getSize().height];
	// Pixels are read row by row with scan width equal to the applet width, so pixel (x,y) is at
	// index y*width+x.
	PixelGrabber PG0=new PixelGrabber(image5,0,0,getSize().width,getSize().height,Pixels0,0,
			getSize().width);
	PG0.grabPixels();

	//文字のみ白で残す
	Image image4=createImage(getSize().width,getSize().height);
	Graphics g4=image4.getGraphics();
    int Pixels2[]=new int[getSize().width*getSize().height];
	PixelGrabber PG2=new PixelGrabber(image4,0,0,getSize().width,getSize().height,Pixels2,0,
		getSize().width);
	// The rounded mask is drawn first, then read into Pixels2.
	g4.drawImage(imageround,0,0,this);
	PG2.grabPixels();

	MSG=createImage(getSize().width,getSize().height);

	int[] PixelsA=new int[getSize().width*getSize().height];
	for(int y=0;y<getSize().height;y++){
		for(int x=0;x<getSize().width;x++){
			// Only pixels that are exactly opaque black count as mask; any gray pixel takes its
			// value from image5. 0xffffff has a zero alpha byte, which in the default RGB color
			// model of MemoryImageSource makes the pixel transparent over BG.
			if(Pixels2[(y*getSize().width)+x]==0xff000000){//imageroundが黒の部分は透明にし、それ以外はimage5を使う
				PixelsA[(y*getSize().width)+x]=0xffffff;
			}else{
				PixelsA[(y*getSize().width)+x]=Pixels0[(y*getSize().width)+x];
			}
		}
	}

	// Replaces the blank image created above with one built from the merged pixel array.
	MSG=createImage(new MemoryImageSource(getSize().width,getSize().height,PixelsA,0,getSize().width));
	MT.addImage(MSG,0);

	try{
		// MSG must be fully produced before drawing; an interrupt returns from init without
		// building BG or the first frame.
		MT.waitForID(0);
	}catch(InterruptedException e){
		return;
	}

	// Built after MSG; its size along the scroll axis depends on scale and IsVH.
	BG=createGradationBG(scale,gradationType,a0,r0,g0,b0,a1,r1,g1,b1,a2,r2,g2,b2);
	// Registers the buffer under ID 1, the ID run waits for before animating.
	MT.addImage(ScrImage,1);
	if(IsVH){
		// First frame: tiles start at offset 0 and one extra tile covers the remainder. Height 100
		// with a 50-pixel tile gives three tiles, at 0, 50 and 100.
		for(int y=0;y<((getSize().height/(BG.getHeight(this)))+1);y++){
			ScrGC.drawImage(BG,0,Y+(BG.getHeight(this)*y),this);
		}
		ScrGC.drawImage(MSG,0,0,this);
	}else{
		for(int x=0;x<((getSize().width/(BG.getWidth(this)))+1);x++){
			ScrGC.drawImage(BG,X+(BG.getWidth(this)*x),0,this);
		}
		ScrGC.drawImage(MSG,0,0,this);
	}

}catch(Exception e){
	System.out.println(classname+"イメージが作成できませんでした。 "+e);
}

}

	/**
	 * Runs on the thread made in start. Animation starts only when every tracked image reports
	 * COMPLETE; an error paints "error." instead, and any other status simply ends the thread.
	 */
	public void run() {

		try{
			MT.waitForID(1);
		}catch(InterruptedException e){
			return;
		}
		// statusAll(false) checks the tracked images without starting any new loading.
		if((MT.statusAll(false)&MediaTracker.ERRORED)!=0){
			// Clears the thread field; the return below exits this thread.
			stop();
			System.out.println(classname+"イメージが作成できませんでした。");
			if((ScrImage!=null)&&(ScrGC!=null)){
				ScrGC.setColor(Color.white);
              ScrGC.fillRect(0,0,getSize().width,getSize().height);
              ScrGC.setColor(Color.red);
              ScrGC.drawString("error.",5,15);
              repaint();
              return;
			}

		}else if(MT.statusAll(false)==MediaTracker.COMPLETE){
			Thread thisThread=Thread.currentThread();
			// stop clearing the field, or start assigning a different thread, ends this loop at
			// the next check.
			while(thread==thisThread){
				try{
					Thread.sleep(TIME);
				}
				catch(InterruptedException e){
					// Restores the interrupt flag so the check below returns.
					Thread.currentThread().interrupt();
				}
				if(Thread.currentThread().isInterrupted()){
					return;
				}
				if((ScrImage!=null)&&(ScrGC!=null)){
					// Synchronized on the applet so the offset update and the drawing into
					// ScrImage happen as one step.
					synchronized(this){
						if(IsVH){
							Y=Y+MovePitch;
							// With a tile height of 100, a pitch of 10 and Y at 0, the first step
							// gives 10, which resets to -100. Later frames draw from -90 up to
							// -10; then 0 resets to -100 again. A negative pitch instead wraps at
							// -100 back to 0.
							if(Y>=0)Y=-BG.getHeight(this);
							else if(Y<=-BG.getHeight(this))Y=0;

							// Tiles are stacked from the offset until they pass the applet height,
							// then MSG goes on top.
							for(int i=Y;i<getSize().height;i=i+BG.getHeight(this)){
								ScrGC.drawImage(BG,0,i,this);
							}
							ScrGC.drawImage(MSG,0,0,this);

						}else{
							X=X+MovePitch;
							// The same wrap along x, using the tile width.
							if(X>=0)X=-BG.getWidth(this);
							else if(X<=-BG.getWidth(this))X=0;

							for(int i=X;i<getSize().width;i=i+BG.getWidth(this)){
								ScrGC.drawImage(BG,i,0,this);
							}
							ScrGC.drawImage(MSG,0,0,this);
						}
					}
					// Goes through update, which here calls paint without clearing.
					repaint();
				}
			}

		}
	}

	/**
	 * Replaces Component.update's clear-then-paint, so each frame is copied straight over the
	 * previous one.
	 */
	public void update(Graphics g){
		paint(g);
	}

	public void paint(Graphics g){
		// Nothing is drawn until init has created the buffer.
		if((ScrImage!=null)&&(ScrGC!=null)){
			g.drawImage(ScrImage,0,0,this);
		}
	}

  /**
   * Creates a thread only when none is recorded, so start after stop creates a fresh one.
   */
  public void start(){
	if(thread == null){
		thread = new Thread(this);
		thread.start();
	}
  }

  /**
   * Only clears the reference: the running loop sees it after its current sleep, and the thread is
   * not interrupted.
   */
  public void stop(){
		thread=null;
  }

	/**
	 * Joins two gradation panels into one strip along the scroll axis, then scales the strip to
	 * the applet's cross size and to 2/sc times the applet length along that axis.
	 */
	private Image createGradationBG(float sc,String gradationType,String a0
	,double r0,double g0,double b0,String a1
	,double r1,double g1,double b1,String a2
	,double r2,double g2,double b2){

		// Used only to wait for the scaled instance, which getScaledInstance produces
		// asynchronously.
		MediaTracker mt2=new MediaTracker(this);
		Image makeimage=createImage(1,1);

		if(gradationType.equalsIgnoreCase("normal")){

			// For normal, the second panel uses the same stops, except that any stop whose axis
			// matches the scroll direction has its red and blue swapped.
			GradationImage gradation=new GradationImage(this);
			Image img1=gradation.makeGradation(gradationType,a0
			,r0,g0,b0
			,a1,r1,g1,b1
			,a2,r2,g2,b2);
			double rr0,bb0,rr1,bb1,rr2,bb2;
			if(IsVH){
				if(a0.equalsIgnoreCase("y")){rr0=b0;bb0=r0;}else{rr0=r0;bb0=b0;}
				if(a1.equalsIgnoreCase("y")){rr1=b1;bb1=r1;}else{rr1=r1;bb1=b1;}
				if(a2.equalsIgnoreCase("y")){rr2=b2;bb2=r2;}else{rr2=r2;bb2=b2;}
				Image img2=gradation.makeGradation(gradationType,a0
				,rr0,g0,bb0
				,a1,rr1,g1,bb1
				,a2,rr2,g2,bb2);

				// The first panel is drawn at the origin and the second 255 pixels further along
				// the scroll axis.
				makeimage=createImage(255,255+255);
				Graphics gMake=makeimage.getGraphics();
				gMake.drawImage(img1,0,0,this);
				gMake.drawImage(img2,0,255,this);
			}else{
				if(a0.equalsIgnoreCase("x")){rr0=b0;bb0=r0;}else{rr0=r0;bb0=b0;}
				if(a1.equalsIgnoreCase("x")){rr1=b1;bb1=r1;}else{rr1=r1;bb1=b1;}
				if(a2.equalsIgnoreCase("x")){rr2=b2;bb2=r2;}else{rr2=r2;bb2=b2;}
				Image img2=gradation.makeGradation(gradationType,a0
				,rr0,g0,bb0
				,a1,rr1,g1,bb1
				,a2,rr2,g2,bb2);

				makeimage=createImage(255+255,255);
				Graphics gMake=makeimage.getGraphics();
				gMake.drawImage(img1,0,0,this);
				gMake.drawImage(img2,255,0,this);
			}
		}else if(gradationType.equalsIgnoreCase("naname")){

			// For naname, the second panel is a mirror of the first along the scroll axis.
			Image image=new GradationImage(this).makeGradation(gradationType,a0
			,r0,g0,b0
			,a1,r1,g1,b1
			,a2,r2,g2,b2);

			if(IsVH){
				Image image2=createImage(255,255);
				Graphics g=image2.getGraphics();

				Image imagegrab1=createImage(255,255);
				Graphics gGrab=imagegrab1.getGraphics();

				gGrab=imagegrab1.getGraphics();
				gGrab.drawImage(image,0,0,this);
				int pixels[]=new int[255*255];
	 			PixelGrabber pg=new PixelGrabber(imagegrab1,0,0,255,255,pixels,0,255);
	 			try{
	 				pg.grabPixels();
				}catch(InterruptedException ex){
				}

				for(int y=0;y<255;y++){
					for(int x=0;x<255;x++){
						// The copy is made pixel by pixel with one-pixel lines; Color(int) drops
						// the grabbed alpha. Row y goes to row 254-y, so the copy starts with the
						// first panel's last row and ends with its first row, and the joins match
						// at both ends of the repeated tile.
						g.setColor(new Color(pixels[x+(y*255)]));
						g.drawLine(x,254-y,x,254-y);
					}
				}
				makeimage=createImage(255,255+255);
				Graphics gMake=makeimage.getGraphics();
				gMake.drawImage(image,0,0,this);
				gMake.drawImage(image2,0,255,this);
			}else{

			Image image2=createImage(255,255);
			Graphics g=image2.getGraphics();

			Image imagegrab1=createImage(255,255);
			Graphics gGrab=imagegrab1.getGraphics();
			imagegrab1.getGraphics();

			gGrab=imagegrab1.getGraphics();

			gGrab.drawImage(image,0,0,this);
			int pixels[]=new int[255*255];
	 		PixelGrabber pg=new PixelGrabber(imagegrab1,0,0,255,255,pixels,0,255);
	 		try{
	 			pg.grabPixels();
			}catch(InterruptedException ex){
			}

			for(int y=0;y<255;y++){
				for(int x=0;x<255;x++){
					g.setColor(new Color(pixels[x+(y*255)]));
					// The same mirroring, here left to right: column x goes to column 254-x.
					g.drawLine(254-x,y,254-x,y);
				}
			}

			makeimage=createImage(255+255,255);
			Graphics gMake=makeimage.getGraphics();
			gMake.drawImage(image,0,0,this);
			gMake.drawImage(image2,255,0,this);
			}
		}

			Image makeimage2;

			if(IsVH){
				// The tile length is 2*height/sc after float division and truncation: height 100
				// gives 200 at scale 1, 100 at scale 2, and 400 at scale 0.5 (from -2).
				makeimage2=createImage(getSize().width,(int)((float)getSize().height*2/sc));
				Graphics gScaled=makeimage2.getGraphics();
				Image scaled=makeimage
				.getScaledInstance(getSize().width,(int)((float)getSize().height*2/sc)
				,Image.SCALE_SMOOTH);
				mt2.addImage(scaled,0);
				try{
					// An interrupt is ignored and the scaled image is drawn as far as it has been
					// produced.
					mt2.waitForID(0);
				}catch(InterruptedException e){
				}
				gScaled.drawImage(scaled,0,0,this);
			}else{
				makeimage2=createImage((int)((float)getSize().width*2/sc),getSize().height);
				Graphics gScaled=makeimage2.getGraphics();
				Image scaled=makeimage
				.getScaledInstance((int)((float)getSize().width*2/sc),getSize().height
				,Image.SCALE_SMOOTH);
				mt2.addImage(scaled,0);
				try{
					mt2.waitForID(0);
				}catch(InterruptedException e){
				}
				gScaled.drawImage(scaled,0,0,this);
			}

			return makeimage2;
	}


	/**
	 * Draws the message in black on a white applet-sized canvas, optionally stretches it around
	 * the centre, and passes it to Triming unless every shaping value is neutral.
	 */
	private Image trimingImage(String str,Font font,int X,int Y,
	int wBetween,int wResize,int hResize,int wTriming,int hTriming
	,int wNormalBold,int hNormalBold,String strTriangle,int wTriangle,int hTriangle,
	String[] strLine){

//ー縦横に拡大ー
		Image image=createImage(getSize().width,getSize().height);
		Graphics g=image.getGraphics();

		g.setColor(Color.white);
		g.fillRect(0,0,getSize().width,getSize().height);

		g.setFont(font);
		g.setColor(Color.black);
		// With a gap, characters are drawn one at a time; an 8-pixel 'A' with gap 3 puts the next
		// character at X+11.
		if(wBetween==0){//文字間隔なし
			g.drawString(str,X,Y);
		}else{
			//文字を区切って描く
			char[] buf=new char[str.length()];
			str.getChars(0,str.length(),buf,0);
			int w=0,charwidth;
			for(int i=0;i<str.length();i++){
				charwidth=getFontMetrics(font).charWidth(buf[i]);
				g.drawChars(buf,i,1,X+w,Y);
				w=w+charwidth+wBetween;
			}
		}

		// Stretches the whole canvas to (width+dw) x (height+dh), clears the original and draws
		// the result back at (-dw/2, -dh/2). A width of 200 with dw 40 gives 240 pixels drawn at x
		// -20, cropping 20 pixels on each side; a negative dw shrinks the text and leaves a white
		// border.
		if((wResize!=0)||(hResize!=0)){//リサイズ

			Image image2=createImage(getSize().width+wResize,getSize().height+hResize);
			Graphics g2=image2.getGraphics();
			g2.drawImage(image,0,0,getSize().width+wResize,getSize().height+hResize
			,0,0,getSize().width,getSize().height,Color.white,this);
			g.setColor(new Color(0xffffff));
			g.fillRect(0,0,getSize().width,getSize().height);
			g.drawImage(image2,-wResize/2,-hResize/2,this);
		}

//ートリミング、太字、線
		Image image2;
		// The neutral values are trimming 0, bold and triangle sizes of at most 1 (the parameter 0
		// plus 1), and a single one-character line pattern such as the default "*". The bold type
		// word is not part of this test.
		if((wTriming<=0)&&(hTriming<=0)&&
		(wNormalBold<=1)&&(hNormalBold<=1)&&
		(wTriangle<=1)&&(hTriangle<=1)&&
		(strLine.length==1)&&(strLine[0].length()==1)){
			image2=image;
		}else{
			image2=new Triming(this).trimingImage(image,wTriming,hTriming,
			wNormalBold,hNormalBold,strTriangle,wTriangle,hTriangle,strLine);
		}

		return image2;
	}

	/**
	 * Picks two working colors cL and cD that match no frame color and not the shadow color,
	 * recolors the figure image with them, and hands it to ThreeDFrame with the frame settings.
	 */
	private Image embossImage(Image img,Color cBG,Color cSDW,int XSDW,int YSDW
	,Color outframeColor[],int outframeSize[],Color leftup3dColor[]
	,Color rightdown3dColor[],int size3d[]){
		// Starts from white and darkens until it differs from every frame color and from the
		// shadow color. Each darker step multiplies by 0.7 and truncates: 255, then 178, then 124.
		Color cL=Color.white;
		boolean flag=false;
		//枠と影の色に重ならない明るい色を探す
		while(!flag){
			flag=true;
			for(int i=0;i<outframeColor.length;i++){
				if(outframeColor[i].equals(cL))flag=false;
				else if(leftup3dColor[i].equals(cL))flag=false;
				else if(rightdown3dColor[i].equals(cL))flag=false;
			}
			if(cSDW.equals(cL))flag=false;
			if(!flag)cL=cL.darker();
		}
		// cD starts one step darker than cL and must also differ from cL.
		Color cD=cL.darker();
		flag=false;
		while(!flag){
			flag=true;
			for(int i=0;i<outframeColor.length;i++){
				if(outframeColor[i].equals(cD))flag=false;
				else if(leftup3dColor[i].equals(cD))flag=false;
				else if(rightdown3dColor[i].equals(cD))flag=false;
			}
			if(cSDW.equals(cD))flag=false;
			else if(cL.equals(cD))flag=false;
			if(!flag)cD=cD.darker();
		}

		// The filter is built with white paired with cL and black paired with cD.
		TwoColorChangeFilter cf=new TwoColorChangeFilter(0xff,0xff,0xff,
		cL.getRed(),cL.getGreen(),cL.getBlue(),
		0,0,0,
		cD.getRed(),cD.getGreen(),cD.getBlue());

		// Built from img's producer, so the recolored image is produced when it is drawn.
		Image img2=createImage(new FilteredImageSource(img.getSource(),cf));

		Image image;
		//枠も影もない場合は重ねる画像がない（背景色だけになる）
		if((outframeColor.length<=0)&&(XSDW==0)&&(YSDW==0)){
			image=null;
		}else{
			image=new ThreeDFrame(this).makeFrame(img2,cBG,cL,cD,cSDW,XSDW,YSDW,
			outframeColor,outframeSize,leftup3dColor,rightdown3dColor,size3d);
		}

		return image;
	}
}
