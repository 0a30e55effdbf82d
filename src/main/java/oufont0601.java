/*
 * Applet that builds one finished picture of a text message during init and later only copies it
 * to the screen. init reads a series of parameters, each with a literal key string, and falls back
 * to a default and prints a console message whenever a value is missing, miscounted or not a
 * number. The message is drawn in black on a white canvas (trimingImage). The result passes
 * through Figure, and embossImage may add frames. A shadow layer is built from shadowcolor, the
 * text drawn in the text color and optional bokasi passes, and is merged into the opaque black
 * pixels. ThreedRound then finishes the picture before it is stored in ScrImage. paint draws
 * ScrImage once init has set both fields.
 */
import java.applet.Applet;
import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.image.FilteredImageSource;
import java.awt.image.PixelGrabber;
import java.util.StringTokenizer;

/**
 * Holds the rendered picture across repaints, so the costly pixel work in init runs once per
 * applet start rather than on every paint.
 */
public class oufont0601 extends Applet{
	/**
	 * Set in init at the applet size current at that moment and read by paint; later size changes
	 * do not rebuild it.
	 */
	private Image ScrImage;
    /**
     * Drawing context of ScrImage; the final ThreedRound result is drawn through it at the end of
     * init.
     */
    private Graphics ScrGC;

	/**
	 * Parses every parameter group in turn into local variables, then runs the image pipeline
	 * inside one try block so any exception there only prints a message.
	 */
	public void init(){
		String errmsg = "oufont0601 : ";
    	// Number of bokasi passes applied to the shadow layer; 0 leaves the shadow layer as drawn.
    	int bokashi = 0;
	    Color backcolor = Color.white;
	    Color shadowcolor = Color.gray;
    	// Offset at which the text-colored layer is drawn onto the shadow layer; positive values
    	// move it right and down.
    	int shadowx = 0;
    	int shadowy = 0;
    	// Pixel offset added to the centered text origin before drawing.
    	int imagex = 0;
    	int imagey = 0;
		String parameterstring = null;

		// Value is four comma-separated fields, for example "ffffff,808080/3/3,2,0/0": hex
		// background, shadow color/x/y, pass count, then position x/y.
		parameterstring = getParameter("bg,shadowcolor(color/x/y),bokashilevel,pos(x/y)");
		if(parameterstring != null) {
		    StringTokenizer st = new StringTokenizer(parameterstring,",");
		    // Exactly four fields are required; with any other count nothing in this group is
		    // applied and all of its defaults stay.
		    if(st.countTokens() == 4) {
		        String bgcolorstring = st.nextToken();
		        String shadowstring = st.nextToken();
		        String bokashistring = st.nextToken();
		        String posstring = st.nextToken();

			    try {
		            	// Parsed as base 16, so "ff0000" gives 0xff0000, pure red; Color(int)
		            	// ignores bits above the low 24 and uses full alpha.
		            	backcolor = new Color(Integer.parseInt(bgcolorstring, 16));
		    	} catch (NumberFormatException ne){
		        	backcolor = new Color(0xffffff); //defoult
		        	System.out.println(errmsg+"bg,shadowcolor(color/x/y),bokashilevel,pos(x/y) 第１パラメータが不正です。");
		    	}

		        // The shadow field needs exactly three slash-separated parts; otherwise the gray
		        // default and zero offsets stay.
		        StringTokenizer shadow = new StringTokenizer(shadowstring,"/");
		    	if(shadow.countTokens() == 3) {
		    	    String shadowcolorstring = shadow.nextToken();
		    	    String shadowxstring = shadow.nextToken();
		    	    String shadowystring = shadow.nextToken();

				    try {
		    	        	shadowcolor = new Color(Integer.parseInt(shadowcolorstring, 16));
				    } catch (NumberFormatException ne){
				    	// A bad shadow color falls back to white here, not to the initial gray.
				    	shadowcolor = new Color(0xffffff); //defoult
				    	System.out.println(errmsg+"bg,shadowcolor(color/x/y),bokashilevel,pos(x/y) 第２パラメータ１項が不正です。");
				    }
		    	    try{
		        		shadowx = Integer.parseInt(shadowxstring);
		    	    } catch (NumberFormatException ne){
		    	    	shadowx = 0;
		       			System.out.println(errmsg+"bg,shadowcolor(color/x/y),bokashilevel,pos(x/y) 第２パラメータ２項が不正です。");
		    	    }
		    	    try{
		        		shadowy = Integer.parseInt(shadowystring);
		    	    } catch (NumberFormatException ne){
		    	    	shadowy = 0;
		       			System.out.println(errmsg+"bg,shadowcolor(color/x/y),bokashilevel,pos(x/y) 第２パラメータ３項が不正です。");
		    	    }
		    	} else {
		    		System.out.println(errmsg+"bg,shadowcolor(color/x/y),bokashilevel,pos(x/y) 第２パラメータ数が不正です。");
		    	}

		    	try{
		        	// A negative count is clamped to 0, but a non-numeric value becomes 1, so a
		        	// typo still gives one bokasi pass.
		        	bokashi = Integer.parseInt(bokashistring);
		        	if(bokashi<0) {
		       			bokashi = 0;
		       			System.out.println(errmsg+"bg,shadowcolor(color/x/y),bokashilevel,pos(x/y) 第３パラメータが不正です。");
		        	}
		    	} catch (NumberFormatException ne){
		    		bokashi = 1;
		       		System.out.println(errmsg+"bg,shadowcolor(color/x/y),bokashilevel,pos(x/y) 第３パラメータが不正です。");
		    	}

		        // Position needs exactly two slash-separated parts, for example "5/-3" to move the
		        // text 5 right and 3 up.
		        StringTokenizer tokenpos = new StringTokenizer(posstring,"/");
		    	if(tokenpos.countTokens() == 2) {
		    	    String tokenposxstring = tokenpos.nextToken();
		    	    String tokenposystring = tokenpos.nextToken();

		    	    try{
		        		imagex = Integer.parseInt(tokenposxstring);
		    	    } catch (NumberFormatException ne){
		    	    	imagex = 0;
		    	    	System.out.println(errmsg+"bg,shadowcolor(color/x/y),bokashilevel,pos(x/y) 第４パラメータ１項が不正です");
		    	    }
		    	    try{
		        		imagey = Integer.parseInt(tokenposystring);
		    	    } catch (NumberFormatException ne){
		    	    	imagey = 0;
		    	    	System.out.println(errmsg+"bg,shadowcolor(color/x/y),bokashilevel,pos(x/y) 第４パラメータ２項が不正です");
		    	    }

		    	} else {
		    		System.out.println(errmsg+"bg,shadowcolor(color/x/y),bokashilevel,pos(x/y) 第４パラメータ数が不正です。");
		    	}

		    } else {
		    	System.out.println(errmsg+"bg,shadowcolor(color/x/y),bokashilevel,pos(x/y) パラメータ数が不正です。");
		    }
		} else {
			System.out.println(errmsg+"bg,shadowcolor(color/x/y),bokashilevel,pos(x/y) パラメータがありません。");
		}

		// Used as-is when the font group is missing or malformed: Serif, plain, size 10.
		String fontname = "Serif";
		Font mojifont = new Font(fontname,Font.PLAIN,10);
		int height = 0;
		int lineheight = 0;
		double triming = 0.0;
		double resizex = 0.0;
		double resizey = 0.0;
		String pxstring = "x";
		String pystring = "y";
		String skewxstring = "x";
		// Trim amounts passed to trimingImage; each is clamped to zero or more.
		int wi=0,he = 0;
		// Growth of the text canvas when scaling it in trimingImage; negative values shrink it.
		int wi2 = 0;
		int he2 = 0;
		Color boldcolor = Color.black;

		// Value is four comma-separated fields, for example "Serif/BOLD/24,0/0,0/0,ff0000":
		// name/style/size, trim w/h, resize +w/+h, text color.
		parameterstring = getParameter("font,triming(w/h),resize(+w/+h),color");
		if(parameterstring != null) {
		    StringTokenizer st = new StringTokenizer(parameterstring,",");
		    if(st.countTokens() == 4) {
		        String fontstring = st.nextToken();
		        String trimingstring = st.nextToken();
		        String resizestring = st.nextToken();
		        String colorstring = st.nextToken();

		        StringTokenizer subst1 = new StringTokenizer(fontstring,"/");
		    	if(subst1.countTokens() == 3) {
		    	    fontname = subst1.nextToken();
		    	    String fontstylestring = subst1.nextToken();
		    	    String fontsize = subst1.nextToken();
		    	    // Style words map to Font.PLAIN 0, BOLD 1, ITALIC 2 and BOLD|ITALIC 3; an
		    	    // unknown word prints a message and keeps 0, plain.
		    	    int fontstyle = 0;

		    	    if(fontstylestring.equalsIgnoreCase("PLAIN")) {
		    	    	fontstyle = 0;
		    	    } else if(fontstylestring.equalsIgnoreCase("BOLD")) {
		    	    	fontstyle = 1;
		    	    } else if(fontstylestring.equalsIgnoreCase("ITALIC")) {
		    	    	fontstyle = 2;
		    	    } else if (fontstylestring.equalsIgnoreCase("BOLDITALIC")) {
		    	    	fontstyle = 3;
		    	    } else {
		    	    	System.out.println(errmsg+"font,triming(w/h),resize(+w/+h),color 第１パラメータ第２項が不正です。");
		    	    }

		    	    int fontsize2;
		    	    try{
		    	    	fontsize2 = Integer.parseInt(fontsize);
		    	    } catch (NumberFormatException ne) {
		    	    	// A non-numeric size falls back to 15, not to the initial 10.
		    	    	fontsize2 = 15;
		    	    	System.out.println(errmsg+"font,triming(w/h),resize(+w/+h),color 第１パラメータ第３項が不正です。");
		    	    }
		    	    mojifont = new Font(fontname,fontstyle,fontsize2);
		    	    height = getFontMetrics(mojifont).getLeading();
		    	    // height ends as the ascent, the distance from the top of the line to the
		    	    // baseline, and serves as the baseline offset in the vertical centering below.
		    	    height = getFontMetrics(mojifont).getAscent();
		    	    // Full line height (ascent, descent and leading), used to center the line box
		    	    // vertically.
		    	    lineheight = getFontMetrics(mojifont).getHeight();

		    	} else {
		    		System.out.println(errmsg+"font,triming(w/h),resize(+w/+h),color 第１パラメータ数が不正です。");
		    	}

		    	StringTokenizer trimingtoken = new StringTokenizer(trimingstring,"/");
		    	if(trimingtoken.countTokens() == 2) {
		    	    String wistring = trimingtoken.nextToken();
		    	    String hestring = trimingtoken.nextToken();

		    	    try{
		        		wi = Integer.parseInt(wistring);
		        		if (wi<0) { wi = 0; }
		    	    } catch (NumberFormatException ne){
		    	    	wi = 0;
		    	    	System.out.println(errmsg+"font,triming(w/h),resize(+w/+h),color 第２パラメータ第１項が不正です。");
		    	    }
		    	    try{
		        		he = Integer.parseInt(hestring);
		        		if (he<0) { he = 0; }
		    	    } catch (NumberFormatException ne){
		    	    	he = 0;
		    	    	System.out.println(errmsg+"font,triming(w/h),resize(+w/+h),color 第２パラメータ第２項が不正です。");
		    	    }
		    	} else {
		    		System.out.println(errmsg+"font,triming(w/h),resize(+w/+h),color 第２パラメータ数が不正です。");
		    	}

		        StringTokenizer resize = new StringTokenizer(resizestring,"/");
		    	if(resize.countTokens() == 2) {
		    	    String wi2string = resize.nextToken();
		    	    String he2string = resize.nextToken();

		    	    try{
		        		wi2 = Integer.parseInt(wi2string);
		        		// The lower bound is minus the applet width. For a width of 200, "-150" is
		        		// kept and gives a 50-pixel-wide scaled image, while "-250" resets to 0.
		        		if (wi2<-getSize().width) {
		        			wi2 = 0;
		        			System.out.println(errmsg+"font,triming(w/h),resize(+w/+h),color 第３パラメータ第１項が不正です。（アプレットの幅以下にリサイズできません）");
		        		}
		    	    } catch (NumberFormatException ne){
		    	    	wi2 = 0;
				    	System.out.println(errmsg+"font,triming(w/h),resize(+w/+h),color 第３パラメータ第１項が不正です。");
				    }
		    	    try{
		        		he2 = Integer.parseInt(he2string);
		        		// The same bound applies against the applet height for the vertical
		        		// growth.
		        		if (he2<-getSize().height) {
		        			he2 = 0;
		        			System.out.println(errmsg+"font,triming(w/h),resize(+w/+h),color 第３パラメータ第１項が不正です。（アプレットの高さ以下にリサイズできません）");
		        		}
		    	    } catch (NumberFormatException ne){
		    	    	he2 = 0;
		    	    	System.out.println(errmsg+"font,triming(w/h),resize(+w/+h),color 第３パラメータ第２項が不正です。");
		    	    }
		    	} else {
		    		System.out.println(errmsg+"font,triming(w/h),resize(+w/+h),color 第３パラメータ数が不正です。");
		    	}

			    if(colorstring != null) { //色の部分の処理
			    	// Case-insensitive "random" picks each channel as (int)(Math.random()*255),
			    	// which gives a value from 0 to 254.
			    	if(colorstring.equalsIgnoreCase("random")) { //カラーの部分がrandomの場合
			    		int a = (int)(Math.random()*255),b = (int)(Math.random()*255),
			    			c = (int)(Math.random()*255);
			    		boldcolor = new Color(a,b,c);

			    	} else {
			    	    try {
		            	    // Any other value is read as a hex RGB text color, for example
		            	    // "0000ff" for blue.
		            	    boldcolor = new Color(Integer.parseInt(colorstring, 16));
		    	    	} catch (NumberFormatException ne){
		        	    	boldcolor = new Color(0x000000); //defoult
		        	    	System.out.println(errmsg+"font,triming(w/h),resize(+w/+h),color 第１パラメータが不正です。");
		    	    	}
		    		}

		    	} else { //色の指定がない場合
		        	System.out.println(errmsg+"font-bold-rgbu 第３パラメータが不正です。");
		    	}

		    } else {
		    	System.out.println(errmsg+"font,triming(w/h),resize(+w/+h),color パラメータ数が不正です。");
		    }

		} else {
			System.out.println(errmsg+"font,triming(w/h),resize(+w/+h),color パラメータがありません。");
		}

		// Extra pixels between characters. At 0 the message is drawn with one drawString call;
		// above 0 it is drawn character by character.
		int normalbold = 0;
		// Stored as the parsed value plus one, so an input of "0" gives 1, which trimingImage
		// treats as no thickening.
		int normalboldw = 1;
		int normalboldh = 1;
		String normaltypestring = "";
		int boldw = 1;
		int boldh = 1;

		// Value is three comma-separated fields, for example "2/2,3,round/1/1": thickening w/h,
		// character spacing, then shape/w/h.
		parameterstring = getParameter("normalbold(w/h),between,boldtype([round,upround,downround,hishigata,uptriangle,downtriangle,runaname,rdnaname]/w/h)");
		if(parameterstring != null) {
		    StringTokenizer st = new StringTokenizer(parameterstring,",");
		    if(st.countTokens() == 3) {
		        String normalboldstring = st.nextToken();
		        String normalstring = st.nextToken();
		        String normaltypestrings = st.nextToken();

		        StringTokenizer normaltoken = new StringTokenizer(normalboldstring,"/");
		    	if(normaltoken.countTokens() == 2) {
		    	    String normalwstring = normaltoken.nextToken();
		    	    String normalhstring = normaltoken.nextToken();

		    	    try{
		        		// The check comes after the +1. "-1" becomes 0 and is kept, while "-2"
		        		// becomes -1 and is reset to 1.
		        		normalboldw = Integer.parseInt(normalwstring)+1;
		        		if (normalboldw <0) {
		        			normalboldw = 1;
		        			System.out.println(errmsg+"normalbold(w/h),between,boldtype([round,upround,downround,hishigata,uptriangle,downtriangle,runaname,rdnaname]/w/h) 第２パラメータ第１項が不正です。");
		        		}
		    	    } catch (NumberFormatException ne){
		    	    	normalboldw = 1;
		    	    	System.out.println(errmsg+"normalbold(w/h),between,boldtype([round,upround,downround,hishigata,uptriangle,downtriangle,runaname,rdnaname]/w/h) 第２パラメータ第１項が不正です。");
		    	    }
		    	    try{
		        		normalboldh = Integer.parseInt(normalhstring)+1;
		        		if (normalboldh <0) {
		        			normalboldh = 1;
		        			System.out.println(errmsg+"normalbold(w/h),between,boldtype([round,upround,downround,hishigata,uptriangle,downtriangle,runaname,rdnaname]/w/h) 第２パラメータ第２項が不正です。");
		        		}
		    	    } catch (NumberFormatException ne){
		    	    	normalboldh = 1;
		    	    	System.out.println(errmsg+"normalbold(w/h),between,boldtype([round,upround,downround,hishigata,uptriangle,downtriangle,runaname,rdnaname]/w/h) 第２パラメータ第２項が不正です。");
		    	    }
		    	} else {
		    		System.out.println(errmsg+"normalbold(w/h),between,boldtype([round,upround,downround,hishigata,uptriangle,downtriangle,runaname,rdnaname]/w/h) 第２パラメータ数が不正です。");
		    	}

			    try {
	            	// Spacing below zero is clamped to 0, which selects the single drawString
	            	// path.
	            	normalbold = Integer.parseInt(normalstring);
	        		if (normalbold<0) {
	        			normalbold = 0;
	        			System.out.println(errmsg+"normalbold(w/h),between,boldtype([round,upround,downround,hishigata,uptriangle,downtriangle,runaname,rdnaname]/w/h) 第２パラメータ第１項が不正です。");
	        		}
	    	    } catch (NumberFormatException ne){
	    	    	normalbold = 0;
	    	    	System.out.println(errmsg+"normalbold(w/h),between,boldtype([round,upround,downround,hishigata,uptriangle,downtriangle,runaname,rdnaname]/w/h) 第２パラメータ第１項が不正です。");
	    	    }

		        StringTokenizer normaltypetoken = new StringTokenizer(normaltypestrings,"/");
		    	if(normaltypetoken.countTokens() == 3) {
		    	    // The shape word is kept even when unrecognized; the empty branch below only
		    	    // means a recognized word prints nothing.
		    	    normaltypestring = normaltypetoken.nextToken();
		    	    String boldwstring = normaltypetoken.nextToken();
		    	    String boldhstring = normaltypetoken.nextToken();
		    	    if(normaltypestring.equalsIgnoreCase("round") || normaltypestring.equalsIgnoreCase("upround")
		    	    		|| normaltypestring.equalsIgnoreCase("downround")
		    	    		|| normaltypestring.equalsIgnoreCase("hishigata") || normaltypestring.equalsIgnoreCase("uptriangle")
		    	    		|| normaltypestring.equalsIgnoreCase("downtriangle")
		    	    		|| normaltypestring.equalsIgnoreCase("runaname") || normaltypestring.equalsIgnoreCase("rdnaname")) {
		    	    } else {
		    	    	System.out.println(errmsg+"normalbold(w/h),between,boldtype([round,upround,downround,hishigata,uptriangle,downtriangle,runaname,rdnaname]/w/h) 第３パラメータ第１項が不正です。");
		    	    }
		    	    try{
		        		// Also stored plus one, but unlike normalboldw it has no lower-bound
		        		// check, so negative inputs pass through.
		        		boldw = Integer.parseInt(boldwstring)+1;
		    	    } catch (NumberFormatException ne){
		    	    	boldw = 1;
		    	    	System.out.println(errmsg+"normalbold(w/h),between,boldtype([round,upround,downround,hishigata,uptriangle,downtriangle,runaname,rdnaname]/w/h) 第３パラメータ第２項が不正です。");
		    	    }
		    	    try{
		        		boldh = Integer.parseInt(boldhstring)+1;
		    	    } catch (NumberFormatException ne){
		    	    	boldh = 1;
		    	    	System.out.println(errmsg+"normalbold(w/h),between,boldtype([round,upround,downround,hishigata,uptriangle,downtriangle,runaname,rdnaname]/w/h) 第３パラメータ第３項が不正です。");
		    	    }
		    	} else {
		    		System.out.println(errmsg+"normalbold(w/h),between,boldtype([round,upround,downround,hishigata,uptriangle,downtriangle,runaname,rdnaname]/w/h) 第３パラメータ数が不正です。");
		    	}

		    } else {
		    	System.out.println(errmsg+"normalbold(w/h),between,boldtype([round,upround,downround,hishigata,uptriangle,downtriangle,runaname,rdnaname]/w/h) パラメータ数が不正です。");
		    }

		} else {
			System.out.println(errmsg+"normalbold(w/h),between,boldtype([round,upround,downround,hishigata,uptriangle,downtriangle,runaname,rdnaname]/w/h) パラメータがありません。");
		}

		int freepencount = 0;
		int freepenstringmax = 0;
		String[] freepenstring = null;
		int i = 0;

	    freepencount = 0;
	    // Probes freepen1, freepen2 and so on until the first missing key. A gap ends the count:
	    // with freepen1, freepen2 and freepen4 present, the count is 2.
	    do {
			freepencount ++;
			parameterstring = getParameter("freepen"+freepencount);
	    } while(parameterstring != null);
	    // The loop increments once past the last present key, so this step brings the count back
	    // to the number actually found.
	    freepencount--;
		if (freepencount>0) { //while文が２回以上通った場合
    		freepenstring = new String[freepencount];
	        for(i=0;i<freepencount;i++) {
	        	freepenstring[i] = getParameter("freepen"+(i+1));
	            if(freepenstringmax<freepenstring[i].length()-1) {
	                freepenstringmax = freepenstring[i].length()-1;
	            }
	        }
		} else { //while文が１回だけ通った場合
			freepencount = 0;
    		// A one-element array holding the one-character "*" matches the no-op test in
    		// trimingImage, which needs length 1 and a first entry of length 1.
    		freepenstring = new String[1];
			freepenstring[0] = "*";
			i = 0;
			System.out.println(errmsg+"freepen パラメータがありません。");
		}

		int makeframecount = 0;
		Color[] lefttorightup = null;
		Color[] righttoleftdown = null;
		Color[] outframecolor = null;
		int[] framesize = null;
		int[] framecolorsize = null;

	    makeframecount = 0;
	    // Frame keys are probed the same way. The arrays below are sized to the count and may be
	    // empty, which embossImage handles by skipping its loops.
	    do {
	    	makeframecount ++;
	    	parameterstring = getParameter("frame(leftup3dcolor-rightdown3dcolor-size,outframecolor-size)"+makeframecount);
	    } while(parameterstring != null);
	    makeframecount--;
	    lefttorightup = new Color[makeframecount];
	    righttoleftdown = new Color[makeframecount];
	    outframecolor = new Color[makeframecount];
	    framesize = new int[makeframecount];
	    framecolorsize = new int[makeframecount];

		if (makeframecount>0) {
		    for(i=0;i<makeframecount;i++) {
		    	// All three colors default to black before parsing, so a malformed entry still
		    	// leaves non-null colors for the equals calls in embossImage.
		    	lefttorightup[i] = righttoleftdown[i] = outframecolor[i] = new Color(0x000000);
	        	parameterstring = getParameter("frame(leftup3dcolor-rightdown3dcolor-size,outframecolor-size)"+(i+1));
	        	// Value looks like "ffffff-000000-2,808080-1": a comma splits the 3D part (colors
	        	// and size) from the outer frame part (color and size), and hyphens split the
	        	// subfields.
	        	StringTokenizer subst5 = new StringTokenizer(parameterstring,",");
	        	if(subst5.countTokens() == 2) {
	        	    String subst5string1 = subst5.nextToken();
	        	    String subst5string2 = subst5.nextToken();

	        	    StringTokenizer subst6 = new StringTokenizer(subst5string1,"-");
	        	    if(subst6.countTokens() == 3) {
	        	        String subst6string1 = subst6.nextToken();
	        	        String subst6string2 = subst6.nextToken();
	        	        String subst6string3 = subst6.nextToken();
	        	        try {
	        	        	lefttorightup[i] = new Color(Integer.parseInt(subst6string1, 16));
	        	    	} catch (NumberFormatException ne){
	        	        	lefttorightup[i] = new Color(0x000000); //defoult
	        	        	System.out.println(errmsg+"frame(leftup3dcolor-rightdown3dcolor-size,outframecolor-size)"+(i+1)+" 第１パラメータ 第２項が不正です。");
	        	    	}
	        	    	try{
	        	    		righttoleftdown[i] = new Color(Integer.parseInt(subst6string2, 16));
	        	    	} catch (NumberFormatException ne){
	        	    		righttoleftdown[i] = new Color(0x000000); //defoult
	        	    		System.out.println(errmsg+"frame(leftup3dcolor-rightdown3dcolor-size,outframecolor-size)"+(i+1)+" 第１パラメータ 第３項が不正です。");
	        	    	}
	        	    	try{
	        	    		framesize[i] = Integer.parseInt(subst6string3);
	        	    	} catch (NumberFormatException ne){
	        	    		framesize[i] = 0;
	        	    		System.out.println(errmsg+"frame(leftup3dcolor-rightdown3dcolor-size,outframecolor-size)"+(i+1)+" 第１パラメータ 第２項が不正です。");
	        	    	}
	        	    } else {
			    		System.out.println(errmsg+"frame(leftup3dcolor-rightdown3dcolor-size,outframecolor-size)"+(i+1)+" 第１パラメータ 項数が不正です。");
			    	}

		        	StringTokenizer subst7 = new StringTokenizer(subst5string2,"-");
		        	if(subst7.countTokens() == 2) {
		        	    String subst7string1 = subst7.nextToken();
		        	    String subst7string2 = subst7.nextToken();

				        try {
		        	        outframecolor[i] = new Color(Integer.parseInt(subst7string1, 16));
		        	    } catch (NumberFormatException ne){
		        	        outframecolor[i] = new Color(0x000000); //defoult
		        	        System.out.println(errmsg+"frame(leftup3dcolor-rightdown3dcolor-size,outframecolor-size)"+(i+1)+" 第２パラメータ 第１項が不正です。");
		        	    }
		        	    try{
		        	    	framecolorsize[i] = Integer.parseInt(subst7string2);
		        	    } catch (NumberFormatException ne){
		        	    	framecolorsize[i] = 0;
		        	    	System.out.println(errmsg+"frame(leftup3dcolor-rightdown3dcolor-size,outframecolor-size)"+(i+1)+" 第２パラメータ 第２項が不正です。");
		        	    }
		        	} else {
			    		System.out.println(errmsg+"frame(leftup3dcolor-rightdown3dcolor-size,outframecolor-size)"+(i+1)+" 第２パラメータ 項数が不正です。");
			    	}

	        	} else {
		    		System.out.println(errmsg+"frame(leftup3dcolor-rightdown3dcolor-size,outframecolor-size)"+(i+1)+" パラメータ数が不正です。");
		    	}

		    }

		} else {
    		System.out.println(errmsg+"frame(leftup3dcolor-rightdown3dcolor-size,outframecolor-size) パラメータがありません。");
		}


		// Edge shapes default to "sin" with size 0 when their parameter is missing or malformed.
		int upsize = 0;
		int downsize = 0;
		int rightsize = 0;
		int leftsize = 0;
		String uplinestring = "sin";
		String downlinestring = "sin";
		String rightlinestring = "sin";
		String leftlinestring ="sin";

		// Value is shape/size split on a slash, for example "centerstraight/10"; an unknown shape
		// word keeps the previous value.
		parameterstring = getParameter("topline([sin,centerstraight,straight]/maxsize)");
		if(parameterstring != null) {
		    StringTokenizer st = new StringTokenizer(parameterstring,"/");
		    if(st.countTokens() == 2) {
		        String uplinestrings = st.nextToken();
		        String maxuplinestring = st.nextToken();

		        if(uplinestrings.equalsIgnoreCase("sin")) {
		            uplinestring = "sin";
		        } else if(uplinestrings.equalsIgnoreCase("centerstraight")) {
		            uplinestring = "centerstraight";
		        } else if(uplinestrings.equalsIgnoreCase("straight")) {
		            uplinestring = "straight";
		        } else {
		        	System.out.println(errmsg+"topline([sin,centerstraight,straight]/maxsize) パラメータ 第１項が不正です。");
		        }
		        try{
		        	upsize = Integer.parseInt(maxuplinestring);
		    	} catch (NumberFormatException ne){
		    		upsize = 0;
		    		System.out.println(errmsg+"topline([sin,centerstraight,straight]/maxsize) パラメータ 第２項が不正です。");
		    	}
		    } else {
		    	System.out.println(errmsg+"topline([sin,centerstraight,straight]/maxsize) パラメータ項数が不正です。");
		    }
		} else {
			System.out.println(errmsg+"topline([sin,centerstraight,straight]/maxsize) パラメータがありません。");
		}

		parameterstring = getParameter("bottomline([sin,centerstraight,straight]/maxsize)");
		if(parameterstring != null) {
		    StringTokenizer st = new StringTokenizer(parameterstring,"/");
		    if(st.countTokens() == 2) {
		        String downlinestrings = st.nextToken();
		        String maxdownlinestring = st.nextToken();
		        if(downlinestrings.equalsIgnoreCase("sin")) {
		            downlinestring = "sin";
		        } else if(downlinestrings.equalsIgnoreCase("centerstraight")) {
		            downlinestring = "centerstraight";
		        } else if(downlinestrings.equalsIgnoreCase("straight")) {
		            downlinestring = "straight";
		        } else {
		        	System.out.println(errmsg+"bottomline([sin,centerstraight,straight]/maxsize) パラメータ 第１項が不正です。");
		        }
		        try{
		        	downsize = Integer.parseInt(maxdownlinestring);
		    	} catch (NumberFormatException ne){
		    		downsize = 0;
		    		System.out.println(errmsg+"bottomline([sin,centerstraight,straight]/maxsize) パラメータ 第２項が不正です。");
		    	}
		    } else {
		    	System.out.println(errmsg+"bottomline([sin,centerstraight,straight]/maxsize) パラメータ項数が不正です。");
		    }
		} else {
			System.out.println(errmsg+"bottomline([sin,centerstraight,straight]/maxsize) パラメータがありません。");
		}

		parameterstring = getParameter("rightline([sin,centerstraight,straight]/maxsize)");
		if(parameterstring != null) {
		    StringTokenizer st = new StringTokenizer(parameterstring,"/");
		    if(st.countTokens() == 2) {
		        String rightlinestrings = st.nextToken();
		        String maxrightlinestring = st.nextToken();
		        if(rightlinestrings.equalsIgnoreCase("sin")) {
		        	rightlinestring = "sin";
		        } else if(rightlinestrings.equalsIgnoreCase("centerstraight")) {
		        	rightlinestring = "centerstraight";
		        } else if(rightlinestrings.equalsIgnoreCase("straight")) {
		        	rightlinestring = "straight";
		        } else {
		        	System.out.println(errmsg+"rightline([sin,centerstraight,straight]/maxsize) パラメータ 第１項が不正です。");
		        }
		        try{
		        	rightsize = Integer.parseInt(maxrightlinestring);
		    	} catch (NumberFormatException ne){
		    		rightsize = 0;
		    		System.out.println(errmsg+"rightline([sin,centerstraight,straight]/maxsize) パラメータ 第２項が不正です。");
		    	}
		    } else {
		    	System.out.println(errmsg+"rightline([sin,centerstraight,straight]/maxsize) パラメータ項数が不正です。");
		    }
		} else {
			System.out.println(errmsg+"rightline([sin,centerstraight,straight]/maxsize) パラメータがありません。");
		}

		parameterstring = getParameter("leftline([sin,centerstraight,straight]/maxsize)");
		if(parameterstring != null) {
		    StringTokenizer st = new StringTokenizer(parameterstring,"/");
		    if(st.countTokens() == 2) {
		        String leftlinestrings = st.nextToken();
		        String maxleftlinestring = st.nextToken();
		        if(leftlinestrings.equalsIgnoreCase("sin")) {
		        	leftlinestring = "sin";
		        } else if(leftlinestrings.equalsIgnoreCase("centerstraight")) {
		        	leftlinestring = "centerstraight";
		        } else if(leftlinestrings.equalsIgnoreCase("straight")) {
		        	leftlinestring = "straight";
		        } else {
		        	System.out.println(errmsg+"leftline([sin,centerstraight,straight]/maxsize) パラメータ 第１項が不正です。");
		        }
		        try{
		        	leftsize = Integer.parseInt(maxleftlinestring);
		    	} catch (NumberFormatException ne){
		    		leftsize = 0;
		    		System.out.println(errmsg+"leftline([sin,centerstraight,straight]/maxsize) パラメータ 第２項が不正です。");
		    	}
		    } else {
		    	System.out.println(errmsg+"leftline([sin,centerstraight,straight]/maxsize) パラメータ項数が不正です。");
		    }
		} else {
			System.out.println(errmsg+"leftline([sin,centerstraight,straight]/maxsize) パラメータがありません。");
		}

		// Angles for ThreedRound, stored in radians.
		double widenkakudo = 0.0;
		double heightkakudo = 0.0;

		parameterstring = getParameter("3droundkakudo(w/h)");
		if(parameterstring != null) {
		    StringTokenizer st = new StringTokenizer(parameterstring,"/");
		    if(st.countTokens() == 2) {
		        String widenkakudostrings = st.nextToken();
		        String heightkakudostrings = st.nextToken();

		        try{
		        	// Degrees are converted to radians: "90" gives 90/180.0*PI, about 1.5708.
		        	widenkakudo = Integer.parseInt(widenkakudostrings)/180.0*Math.PI;
		    	} catch (NumberFormatException ne){
		    		widenkakudo = 0.000;
		    		System.out.println(errmsg+"3droundkakudo(w/h) パラメータ 第１項が不正です。");
		    	}
		        try{
		        	heightkakudo = Integer.parseInt(heightkakudostrings)/180.0*Math.PI;
		    	} catch (NumberFormatException ne){
		    		heightkakudo = 0.000;
		    		System.out.println(errmsg+"3droundkakudo(w/h) パラメータ 第２項が不正です。");
		    	}
		    } else {
		    	System.out.println(errmsg+"3droundkakudo(w/h) パラメータ項数が不正です。");
		    }
		} else {
			System.out.println(errmsg+"3droundkakudo(w/h) パラメータがありません。");
		}

	    int x = 0;
	    int y = 0;
	    int r = 0;

		// parameterstring is reused here; if message is missing it stays null and is still handed
		// to trimingImage inside the try below.
		parameterstring = getParameter("message"); //文字の指定してあるパラメータを取得
		if(parameterstring != null) { //元画像を描くのに必要な文字の指定をパラメータからを取得した場合
		    String str = parameterstring; //文字をstrに入れる

			// Width is the sum of each character's advance plus the spacing after each one. For
			// three 10-pixel characters with spacing 4, the sum is 42 and drops to 38 after the
			// last gap is removed. On a 200-wide applet, x is then (200-38)/2 = 81.
			if(normalbold > 0) { //文字間隔を指定した場合
				char[] ch = new char[str.length()];
				str.getChars(0, str.length(), ch, 0);
				int strs=0;
				for(i=0;i<str.length();i++) {
					strs = strs + getFontMetrics(mojifont).charWidth(ch[i]) + normalbold;
				}
				strs = strs - normalbold; //最後の文字の後に足した間隔の分を戻す
				x = (getSize().width - strs)/2; //文字列の中心がアプレット中央にくるように調整
				// Baseline is the ascent plus half the spare height. With a height of 100, line
				// height 30 and ascent 24, y = 24 + 35 = 59.
				y = height + (getSize().height - lineheight)/2; //文字列の中心っぽくなるようにようにしている
			} else {
				//文字列の横の長さを求める
				int strs = getFontMetrics(mojifont).stringWidth(str);
				x = (getSize().width - strs)/2;//文字列の中心がアプレット中央にくるように調整
				y = height + (getSize().height - lineheight)/2; //文字列の中心っぽくなるようにようにしている
				strs = 0;
			}

		} else { //元画像を描くのに必要な文字の指定をパラメータから取得できなかった場合
	    	System.out.println(errmsg+"message パラメータがありません。");
		}

	    // Created before the try, so paint has an image to draw even if the pipeline below throws.
	    ScrImage = createImage(getSize().width, getSize().height); //スクリーンイメージ作成
	    ScrGC = ScrImage.getGraphics(); //スクリーンイメージのグラフィックスを取得

	    Image image2 = null;
	    try {
			    // The text origin is shifted by the pos offsets; trimingImage returns the
			    // black-on-white text canvas, possibly processed by Triming.
			    image2 = trimingImage(parameterstring,mojifont,x+imagex,y+imagey,normalbold,wi2,he2,wi,he,
			         normalboldw,normalboldh,normaltypestring,boldw,boldh,freepenstring); //元画像を描く
			Image image3 = createImage(getSize().width, getSize().height); //スクリーンイメージ作成
			// Without an offset the text image is used directly; otherwise it is copied at 0,0
			// onto a white canvas of applet size.
			if(imagex == 0 && imagey == 0) { //中心からの位置のズレが０だった場合
				image3 = image2;

  			} else { //中心からの位置にズレがある場合
				Graphics gc3 = image3.getGraphics();
				gc3.setColor(Color.white);
				gc3.fillRect(0,0,getSize().width,getSize().height);
				gc3.drawImage(image2,0,0,this);
			}
			// Figure receives the four edge shapes and sizes; its output image7 feeds both
			// embossImage and the shadow merge below.
			Image image7 = new Figure(this).figureImage(image3,uplinestring,downlinestring,rightlinestring,leftlinestring,upsize,downsize,rightsize,leftsize);
			// Shadow offsets are passed as 0 here, so embossImage returns null exactly when no
			// frame parameters were found.
			Image image4 = embossImage(image7,backcolor,shadowcolor,0,0,outframecolor,framecolorsize,lefttorightup,righttoleftdown,framesize);

			// Shadow layer: filled with shadowcolor, then receives the text-colored image at the
			// shadow offset.
			Image image5 = createImage(getSize().width, getSize().height); //スクリーンイメージ作成
	        Graphics gc6 = image5.getGraphics(); //スクリーンイメージのグラフィックスを取得
	        int[] ihs2 = new int[getSize().width * getSize().height]; //スクリーンイメージ描くための配列作成
	        // The grabber is created now but grabPixels runs only after all drawing and bokasi
	        // passes, so it reads the finished layer.
	        PixelGrabber pgs2 =  new PixelGrabber(image5, 0, 0, getSize().width, getSize().height, ihs2, 0, getSize().width); //スクリーンイメージピクセルグラバー取得
	        gc6.setColor(shadowcolor); //スクリーンイメージのグラフィックスを影の色に設定
	        gc6.fillRect(0,0,getSize().width,getSize().height); //スクリーンイメージの中身を影の色に塗りつぶす

	        // The filter is built from black, the text color and white, and is applied to image7
	        // before it is drawn onto the shadow layer.
	        Image image6 = createImage(new FilteredImageSource(image7.getSource(),new ColorChangeToumeiIroSetFilter(0x00,0x00,0x00,
	                  boldcolor.getRed(),boldcolor.getGreen(),boldcolor.getBlue(),0xff,0xff,0xff))); //ColorChangeToumeiIroSetFilter適用
	        gc6.drawImage(image6,shadowx,shadowy,this);
			// Each pass reads the current shadow layer and draws the averaged copy back over it,
			// so passes compound.
			for(int g=0;g<bokashi;g++) {
				Image image7b = bokasi(image5);
				gc6.drawImage(image7b,0,0,this);
			}
			pgs2.grabPixels();

	        //スクリーンイメージ二次元配列作成に
	        Image image1 = createImage(getSize().width, getSize().height); //スクリーンイメージ作成
	        Graphics gc5 = image1.getGraphics(); //スクリーンイメージのグラフィックスを取得
	        int[] ihs1 = new int[getSize().width * getSize().height]; //スクリーンイメージ描くための配列作成
	        PixelGrabber pgs1 =  new PixelGrabber(image1, 0, 0, getSize().width, getSize().height, ihs1, 0, getSize().width); //スクリーンイメージのピクセルグラバー取得
  			// ihs1 receives image7's pixels and decides below which pixels take the shadow layer's
  			// color.
  			gc5.drawImage(image7, 0, 0, this); //文字の色とかの指定とかを取得
  			pgs1.grabPixels(); //スクリーンイメージの二次元画像作成

  			Image image8 = createImage(getSize().width, getSize().height); //スクリーンイメージ作成
  			Graphics gc8 = image8.getGraphics(); //スクリーンイメージのグラフィックスを取得
  			gc8.setColor(backcolor); //パラメータから取得した背景色にスクリーンイメージを設定
  			gc8.fillRect(0,0,getSize().width,getSize().height); //スクリーンイメージを背景色で塗りつぶす
  			// image4 is null when there are no frames; the background fill then stays under the
  			// merge.
  			if(image4 != null) {
	  			gc8.drawImage(image4,0,0,this); //スクリーンイメージに元画像を描く				
  			}
  			// Only pixels exactly equal to 0xff000000, opaque black, in image7 are replaced with
  			// the shadow layer's pixel at the same spot, one 1x1 line at a time.
  			for(int ii=0;ii<getSize().height;ii++) {
  				for(int j=0;j<getSize().width;j++) {
  			        if(ihs1[ii*getSize().width+j] == 0xff000000) {  //元画像の黒い部分に影の画像の色を描く
  			        	gc8.setColor(new Color(ihs2[ii*getSize().width+j]));
  			        	gc8.drawLine(j,ii,j,ii);
  			        }
  				}
  			} //for(int ii=0;ii<getSize().height;ii++)

			// The merged picture plus the two angles in radians go to ThreedRound; its result is
			// the final picture.
			Image image9 = new ThreedRound(this).threedRoundImage(image8,widenkakudo,heightkakudo);
			ScrGC.drawImage(image9,0,0,this);

		} catch (Exception e){
			// Any exception in the pipeline, including the InterruptedException from grabPixels,
			// ends rendering here with a console message.
			System.out.println(errmsg+"イメージが作成できませんでした。 "+e);
		}
	}

    /**
     * Returns a copy of the image in which each pixel at least two pixels from every edge is
     * replaced by a per-channel average of its 5x5 neighborhood, with the center weighted at
     * random.
     */
    private Image bokasi(Image image) {
        // The output first receives an unchanged copy of the input, so the two-pixel border keeps
        // its original pixels.
        Image image1 = createImage(getSize().width, getSize().height);
        Graphics gc = image1.getGraphics();
        //imageからintの配列に
        Image image2 = createImage(getSize().width, getSize().height);
        Graphics gc1 = image2.getGraphics();
        int[] ihs = new int[getSize().width * getSize().height];
        PixelGrabber pgs =  new PixelGrabber(image2, 0, 0, getSize().width, getSize().height, ihs, 0, getSize().width);

        // The input is drawn onto a fresh canvas so PixelGrabber reads a known applet-sized image.
        gc1.drawImage(image, 0, 0, this);//imageをimage2に写す
        try {
            pgs.grabPixels();//intの配列に取り込む
        } catch (InterruptedException e) {}


        //ぼかし処理の部分
        gc.drawImage(image, 0, 0, this);
        int r;
        int g;
        int b;
        int k;

    	// Starting at 2 and stopping 2 short of each edge keeps the indices i±2 and j±2 inside the
    	// pixel array.
    	for(int i=2;i<(getSize().height-2);i++) {
    		for(int j=2;j<(getSize().width-2);j++) {
    			// The center weight k is 1 to 3 and the divisor is 24+k. With k=3, 24 neighbors at
    			// 100 and a center at 200: (2400+600)/27 = 111.
    			k = (int)(Math.random()*3)+1;
    			r = ((ihs[((i-2)*getSize().width+j-2)]>>16 & 0xff)+(ihs[(i-2)*getSize().width+j-1]>>16 & 0xff)+(ihs[(i-2)*getSize().width+j]>>16 & 0xff)+(ihs[(i-2)*getSize().width+j+1]>>16 & 0xff)+(ihs[(i-2)*getSize().width+j+2]>>16 & 0xff)+(ihs[(i-1)*getSize().width+j-2]>>16 & 0xff)+(ihs[(i-1)*getSize().width+j-1]>>16 & 0xff)+(ihs[(i-1)*getSize().width+j]>>16 & 0xff)+(ihs[(i-1)*getSize().width+j+1]>>16 & 0xff)+(ihs[(i-1)*getSize().width+j+2]>>16 & 0xff)+(ihs[(i)*getSize().width+j-2]>>16 & 0xff)+(ihs[(i)*getSize().width+j-1]>>16 & 0xff)+(ihs[(i)*getSize().width+j]>>16 & 0xff)*k+(ihs[(i)*getSize().width+j+1]>>16 & 0xff)+(ihs[(i)*getSize().width+j+2]>>16 & 0xff)+(ihs[(i+1)*getSize().width+j-2]>>16 & 0xff)+(ihs[(i+1)*getSize().width+j-1]>>16 & 0xff)+(ihs[(i+1)*getSize().width+j]>>16 & 0xff)+(ihs[(i+1)*getSize().width+j+1]>>16 & 0xff)+(ihs[(i+1)*getSize().width+j+2]>>16 & 0xff)+(ihs[(i+2)*getSize().width+j-2]>>16 & 0xff)+(ihs[(i+2)*getSize().width+j-1]>>16 & 0xff)+(ihs[(i+2)*getSize().width+j]>>16 & 0xff)+(ihs[(i+2)*getSize().width+j+1]>>16 & 0xff)+(ihs[(i+2)*getSize().width+j+2]>>16 & 0xff))/(25+k-1);
    			g = ((ihs[((i-2)*getSize().width+j-2)]>>8 & 0xff)+(ihs[(i-2)*getSize().width+j-1]>>8 & 0xff)+(ihs[(i-2)*getSize().width+j]>>8 & 0xff)+(ihs[(i-2)*getSize().width+j+1]>>8 & 0xff)+(ihs[(i-2)*getSize().width+j+2]>>8 & 0xff)+(ihs[(i-1)*getSize().width+j-2]>>8 & 0xff)+(ihs[(i-1)*getSize().width+j-1]>>8 & 0xff)+(ihs[(i-1)*getSize().width+j]>>8 & 0xff)+(ihs[(i-1)*getSize().width+j+1]>>8 & 0xff)+(ihs[(i-1)*getSize().width+j+2]>>8 & 0xff)+(ihs[(i)*getSize().width+j-2]>>8 & 0xff)+(ihs[(i)*getSize().width+j-1]>>8 & 0xff)+(ihs[(i)*getSize().width+j]>>8 & 0xff)*k+(ihs[(i)*getSize().width+j+1]>>8 & 0xff)+(ihs[(i)*getSize().width+j+2]>>8 & 0xff)+(ihs[(i+1)*getSize().width+j-2]>>8 & 0xff)+(ihs[(i+1)*getSize().width+j-1]>>8 & 0xff)+(ihs[(i+1)*getSize().width+j]>>8 & 0xff)+(ihs[(i+1)*getSize().width+j+1]>>8 & 0xff)+(ihs[(i+1)*getSize().width+j+2]>>8 & 0xff)+(ihs[(i+2)*getSize().width+j-2]>>8 & 0xff)+(ihs[(i+2)*getSize().width+j-1]>>8 & 0xff)+(ihs[(i+2)*getSize().width+j]>>8 & 0xff)+(ihs[(i+2)*getSize().width+j+1]>>8 & 0xff)+(ihs[(i+2)*getSize().width+j+2]>>8 & 0xff))/(25+k-1);
    			b = ((ihs[((i-2)*getSize().width+j-2)] & 0xff)+(ihs[(i-2)*getSize().width+j-1] & 0xff)+(ihs[(i-2)*getSize().width+j] & 0xff)+(ihs[(i-2)*getSize().width+j+1] & 0xff)+(ihs[(i-2)*getSize().width+j+2] & 0xff)+(ihs[(i-1)*getSize().width+j-2] & 0xff)+(ihs[(i-1)*getSize().width+j-1] & 0xff)+(ihs[(i-1)*getSize().width+j] & 0xff)+(ihs[(i-1)*getSize().width+j+1] & 0xff)+(ihs[(i-1)*getSize().width+j+2] & 0xff)+(ihs[(i)*getSize().width+j-2] & 0xff)+(ihs[(i)*getSize().width+j-1] & 0xff)+(ihs[(i)*getSize().width+j] & 0xff)*k+(ihs[(i)*getSize().width+j+1] & 0xff)+(ihs[(i)*getSize().width+j+2] & 0xff)+(ihs[(i+1)*getSize().width+j-2] & 0xff)+(ihs[(i+1)*getSize().width+j-1] & 0xff)+(ihs[(i+1)*getSize().width+j] & 0xff)+(ihs[(i+1)*getSize().width+j+1] & 0xff)+(ihs[(i+1)*getSize().width+j+2] & 0xff)+(ihs[(i+2)*getSize().width+j-2] & 0xff)+(ihs[(i+2)*getSize().width+j-1] & 0xff)+(ihs[(i+2)*getSize().width+j] & 0xff)+(ihs[(i+2)*getSize().width+j+1] & 0xff)+(ihs[(i+2)*getSize().width+j+2] & 0xff))/(25+k-1);
    			// Color(r,g,b) gives full alpha, so any transparency in the source is not carried
    			// over.
    			gc.setColor(new Color(r,g,b));
    			gc.drawLine(j,i,j,i);
    		}
    	}
    	return image1;
    }


    /**
     * Copies the prebuilt picture; it does nothing until init has set both fields.
     */
    public void paint(Graphics g) { //アプレットの描画時に実行
        if ((ScrImage != null) && (ScrGC != null)) {
            g.drawImage(ScrImage, 0, 0, this); //スクリーンイメージの内容を描画
        }
    }


    /**
     * Draws the text in black on a white applet-sized canvas, optionally scales it, and hands it
     * to Triming unless every option is at its no-op value.
     */
    private Image trimingImage(String s,Font mojifont,int x,int y,int nb,int wi2,int he2,int wi,int he,int nbw,int nbh,String normaltypestring,int boldw,int boldh,String[] freepenstring) {
        Image image3 = createImage(getSize().width, getSize().height);
        Graphics gc3 = image3.getGraphics();
        gc3.setColor(Color.white);
        gc3.fillRect(0,0,getSize().width,getSize().height);
        gc3.setFont(mojifont);
        gc3.setColor(Color.black);
        // With spacing 0 the whole string is drawn at once; otherwise each character is drawn at x
        // plus the advance widths so far plus nb after each one.
        if(nb == 0) {
            gc3.drawString(s,x,y);
        } else {
            //文字の間隔をあけて一文字ずつ描く
            char[] ch = new char[s.length()]; //sから文字の取り出し用のcharの配列
            s.getChars(0, s.length(), ch, 0); //sから文字の取り出し
            int strs = 0; //文字の前に何ピクセル分の文字幅分あるかカウント用の変数
            for(int i=0;i<s.length();i++) { //文の字数回ループ
                gc3.drawChars(ch,i,1,x+strs,y); //画像に文字を描く
                strs = strs + getFontMetrics(mojifont).charWidth(ch[i]) + nb; //strsに次の文字の前に何ピクセル分の文字幅分あるかの計算をして代入
            } //for(int i=0;i<s.length();i++) { //文の字数回ループ
        }

        // The canvas is scaled to (width+wi2) x (height+he2) and drawn back shifted by half the
        // growth to keep it centered. For width 200 and wi2 40, it is scaled to 240 and drawn at
        // x=-20, so pixel 120 lands at 100.
        if(wi2 != 0 || he2 != 0) { //リサイズの指定がある場合に実行
            Image resizeImage = createImage(getSize().width+wi2,getSize().height+he2); //スクリーン作成
            Graphics imagegc = resizeImage.getGraphics(); //スクリーンのグラフィックスを取得
            imagegc.drawImage(image3,0,0,getSize().width+wi2,getSize().height+he2,0,0,getSize().width,getSize().height,Color.white,this); //元画像をリサイズして描く

            gc3.setColor(new Color(255,255,255));
            gc3.fillRect(0,0,getSize().width,getSize().height);
            gc3.drawImage(resizeImage,-wi2/2,-he2/2,this);
        }
        Image image = null;
        // Triming is skipped only when trims are zero, both thickenings and both shape sizes are
        // at most 1, and freepen is the one-character placeholder.
        if(wi <= 0 && he <= 0 && nbw <= 1 && nbh <= 1 && boldw <= 1 && boldh <= 1 && freepenstring.length == 1 && freepenstring[0].length() == 1) {
        	image = image3; //なにもしないので元画像のまま
        } else {
        	// Receives the full list of freepen strings; freepen lines are not applied anywhere
        	// else.
        	image = new Triming(this).trimingImage(image3,wi,he,nbw,nbh,normaltypestring,boldw,boldh,freepenstring); //トリミングメソットで指定されたトリミングを行う
        }
        return image;
    }


    /**
     * Picks two stand-out colors, recolors the text image's white and black to them, and passes
     * the result to ThreeDFrame when frames or a shadow offset exist; otherwise returns null.
     */
    private Image embossImage(Image image1,Color bgcolor,Color shadowcolor,int shadowx,int shadowy,Color[] outframecolor,int[] framecolorsize,Color[] lefttorightup,Color[] righttoleftdown,int[] framesize) { //drawstringと元画像を立体的に画像（イメージの合成）
        //枠や影の色と重ならない明るい色を探す
        Color color1 = Color.white;
    	int k = 0;
    	// Starts at white and steps down with Color.darker, which multiplies each channel by 0.7,
    	// until the color matches no frame color and not the shadow color. From white, the first
    	// step is 178,178,178.
    	while(k == 0) {
    		k = 1;
	    	for(int i=0;i<outframecolor.length;i++) {
	    		if(outframecolor[i].equals(color1)) {
	    			k = 0;
	    		} else if(lefttorightup[i].equals(color1)) {
	    			k = 0;
	    		} else if(righttoleftdown[i].equals(color1)) {
	    			k = 0;
	    		}
	    	}
	    	if(shadowcolor.equals(color1)) {
	    		k = 0;
	    	}
	    	if(k == 0) { 
		        color1 = color1.darker();
		        k = 0;
	    	}
    	}

        //枠や影の色、color1と重ならない暗い色を探す
        Color color2 = color1.darker();
    	k=0;
    	while(k == 0) {
    		k = 1;
	    	for(int i=0;i<outframecolor.length;i++) {
	    		if(outframecolor[i].equals(color2)) {
	    			k = 0;
	    		} else if(lefttorightup[i].equals(color2)) {
	    			k = 0;
	    		} else if(righttoleftdown[i].equals(color2)) {
	    			k = 0;
	    		}
	    	}
        	if(shadowcolor.equals(color2)) {
        		k = 0;
        	} else if(color1.equals(color2)) {
        		k = 0;
        	}
	    	if(k == 0) { 
		        color2 = color2.darker();
		        k = 0;
	    	}
    	}
    	//白をcolor1に、黒をcolor2に置き換えるフィルタを取得
    	TwoColorChangeFilter tc3 = new TwoColorChangeFilter(0xff,0xff,0xff,color1.getRed(),color1.getGreen(),color1.getBlue(),0x000,0x000,0x000,color2.getRed(),color2.getGreen(),color2.getBlue());
    	Image markedImage = createImage(new FilteredImageSource(image1.getSource(),tc3));

        Image image2 = null;
		// With the zero offsets passed from init, only the presence of at least one frame leads to
		// the ThreeDFrame call.
		if(outframecolor.length > 0 || shadowx > 0 || shadowy > 0) {
	        image2 = new ThreeDFrame(this).makeFrame(markedImage,bgcolor,color1,color2,shadowcolor,shadowx,shadowy,outframecolor,framecolorsize,lefttorightup,righttoleftdown,framesize);
		} else { //枠がない場合は重ねる画像がない
			image2 = null;
		}

        return image2;
    }

}
