/*
 * Applet that fills its area with a repeating hue gradation bar, either horizontal or vertical.
 * init reads the orientation, the division count or multiplier, the saturation and a start offset
 * in percent from applet parameters, and falls back to defaults on bad input. paint rebuilds the
 * off-screen image through changeSize whenever the applet size differs from now_w/now_h, then
 * copies that image to the screen. changeSize draws one hue ramp tile, copies its pixels into BG,
 * and tiles BG across the off-screen image shifted by the start offset.
 */
import java.applet.Applet;
import java.awt.Color;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.MediaTracker;
import java.awt.image.MemoryImageSource;
import java.awt.image.PixelGrabber;
import java.util.StringTokenizer;

public class gradationbar0601 extends Applet {
    private Image ScrImage;//スクリーンイメージ(仮画面）、おかける予定の絵
    private Image BG;
    private Graphics ScrGC;	//GC:The graphic context
    private int set_wn = 1;		//横方向の分割数（負の値なら倍率）
    private int set_hn = 1;		//縦方向の分割数（負の値なら倍率）
    private int wn = 1;		//背景を敷き詰めるのに必要な数
    private int hn = 1;		//同上
    private int now_w = 0;	//現在のアプレットの横幅
    private int now_h = 0;	//現在のアプレットの縦幅
    private MediaTracker MT = new MediaTracker(this);
    /**
     * Start offset as percent text; init always leaves a parseable value from 0 to 100 here, "0"
     * when the parameter is missing or out of range.
     */
    private String sp = "";
    private int X = 0;		//基準座標
    private int Y = 0;		//基準座標
    private int x0 = 0;		//現在表示しているフレームに於ける座標
    private int y0 = 0;		//現在表示しているフレームに於ける座標
    /**
     * Offset in pixels of the first tile, set in changeSize as tile length times percent divided
     * by 100.
     */
    private int StartPoint = 0;
    /**
     * Saturation passed to every HSB colour; it stays 0 if the parameter fails to parse, and the
     * ramp is then drawn white.
     */
    private float Saturation = 0;
    /**
     * true draws columns left to right, false draws rows top to bottom; it stays false when the
     * type token is neither word, so the vertical branch runs with one division.
     */
    private boolean IsH;
    
    public void init() {
    	String classname = "gradationbar0601 : ";
    	String type,unit,sat;
    	String para = getParameter("type[horizontal,vertical],unit[+_-],saturation[0.0_1.0]");
        if(para != null){
	    	StringTokenizer st = new StringTokenizer(para,",");
	    	// Exactly three comma-separated tokens are needed. For example, "horizontal,-2,0.8"
	    	// gives a horizontal tile twice the applet width at saturation 0.8; any other count
	    	// keeps all defaults.
	    	if(st.countTokens() == 3){
	    		type = st.nextToken();
	    		unit = st.nextToken();
	    		sat = st.nextToken();
	    		if (type.equalsIgnoreCase("horizontal")) {
	    			IsH = true;
	    			try {
	    				set_wn = Integer.parseInt(unit);
	    				// Zero would divide the width by zero in changeSize, so it falls back to
	    				// one division.
	    				if (set_wn == 0) {
	    					set_wn = 1;
	    					System.out.println(classname+"type[horizontal,vertical],unit[+_-],saturation[0.0_1.0] 第２パラメータが不正です。（０は設定できません）");
	    				}
	    			} catch (NumberFormatException e) {
	    				set_wn = 1;
	    				System.out.println(classname+"type[horizontal,vertical],unit[+_-],saturation[0.0_1.0] 第２パラメータが不正です。");
	    			}
	    		} else if (type.equalsIgnoreCase("vertical")) {
	    			IsH = false;
	    			try {
	    				set_hn = Integer.parseInt(unit);
	    				if (set_hn == 0) {
	    					set_hn = 1;
	    					System.out.println(classname+"type[horizontal,vertical],unit[+_-],saturation[0.0_1.0] 第２パラメータが不正です。（０は設定できません）");
	    				}
	    			} catch (NumberFormatException e){
	    				set_hn = 1;
	    				System.out.println(classname+"type[horizontal,vertical],unit[+_-],saturation[0.0_1.0] 第２パラメータが不正です。");
	    			}
	    		}
	    		else {
	    			System.out.println(classname+"type[horizontal,vertical],unit[+_-],saturation[0.0_1.0] 第１パラメータが不正です。");
	    		}

	    		try {
	    			Saturation = new Float(sat);
	    		} catch (NumberFormatException e) {
	    			System.out.println(classname+"type[horizontal,vertical],unit[+_-],saturation[0.0_1.0] 第２パラメータが不正です。");
	    		}

	    	} else {
				System.out.println(classname+"type[horizontal,vertical],unit[+_-],saturation[0.0_1.0] パラメータ数が不正です。");	    		
	    	}
    	} else {
    		System.out.println(classname+"type[horizontal,vertical],unit[+_-],saturation[0.0_1.0] パラメータがありません。");
    	}
    	sp = getParameter("startpoint(%)");
    	if (sp != null) {
    		int i;
    		try {
    			i= Integer.parseInt(sp);
    			// The in-range value stays as text and is parsed again in changeSize.
    			if (i > 100) {
    				sp = "0";
    				System.out.println(classname+"startpoint(%) パラメータが不正です。");
    			} else if (i <0) {
    				sp = "0";
    				System.out.println(classname+"startpoint(%) パラメータが不正です。");    				
    			}
    		} catch (NumberFormatException e) {
    			sp = "0";
    			System.out.println(classname+"startpoint(%) パラメータが不正です。");
    		}
    	} else {
			sp = "0";
			System.out.println(classname+"startpoint(%) パラメータがありません。");    		
    	}
    }

	public void paint (Graphics g) {//paintメソッドは再表示・ドラッグ時に必ず呼び出される

		if((now_w!=getSize().width)||(now_h!=getSize().height)){//ウィンドウのサイズを変えたとき
			now_w=getSize().width;
			now_h=getSize().height;
			this.resize (now_w,now_h);
			changeSize (now_w,now_h);	   
		}
	
		//1．ScrImage&ScrGCをg(現在のフレームに上書きする)
		if(ScrImage!=null && ScrGC!=null)g.drawImage(ScrImage,0,0,this);			
	}

	private void changeSize (int ww,int hh) {
		int width = 100;
		int height = 100;
		//1．assembly背景の用意
		MT = new MediaTracker(this);//前の大きさの画像を手放す
		if(ScrGC!=null)ScrGC.dispose();
		ScrImage=createImage(ww,hh);//絵をかけるキャンバス（仮画面の用意）
		ScrGC = ScrImage.getGraphics();		
		// ID 2 is the off-screen canvas and is waited on at the end; ID 1 is the drawn tile and ID
		// 0 is its pixel copy.
		MT.addImage(ScrImage,2);
		Image gradationImage;
		if (IsH) {
			// A positive set_wn splits the width, so 400 px with 2 gives a 200 px tile; a negative
			// one multiplies it, so -2 gives an 800 px tile.
			if (set_wn > 0) {
	    		width = ww/set_wn;
	    	} else {
	    		width = ww*(-set_wn);
	    	}
			try {
				StartPoint = width*Integer.parseInt(sp)/100; 
			} catch (NumberFormatException e){
				StartPoint = 0;
			}
			gradationImage = createImage (width,hh);
			Graphics gr = gradationImage.getGraphics();
			int pix[] = new int[width*hh];
			// The grabber copies the tile into pix row by row, width ints per row, so the ramp
			// must be drawn before grabPixels runs.
			PixelGrabber grab = new PixelGrabber(gradationImage,0,0,width,hh,pix,0,width);
			MT.addImage (gradationImage,1);
			for (int i=0;i<width;i++) {
				// Hue runs from 0 at the left column to just under 1 at the right at full
				// brightness, so each tile shows the whole colour wheel once.
				gr.setColor(Color.getHSBColor((float)i/width,Saturation,1));
				gr.fillRect(i,0,1,hh);			
			}
			try {
				grab.grabPixels();
			} catch (InterruptedException e) {}

			try {
				MT.waitForID(1);
			} catch (InterruptedException e) {
				return;
			}
			// BG is built from the grabbed pixels and waited on so its size is known before
			// tiling.
			BG =  createImage (new MemoryImageSource (width,hh,pix,0,width));	    
			MT.addImage (BG,0);
			try {
				MT.waitForID(0);
			} catch (InterruptedException e) {
				return;		
			}

			// Worked example with ww 400, tile 200 and start 50%: wn is 3, x0 is -200 because X is
			// 0, and StartPoint is 100. The tiles then land at -100, 100, 300 and 500, which
			// covers the whole width despite the offset.
			wn = ww/BG.getWidth(this)+1;
			x0 = -BG.getWidth(this)*((X+BG.getWidth(this))/BG.getWidth(this));
			y0 = 0;
			
			ScrGC.translate(x0,0);
			for(int j=0;j<=wn;j++) ScrGC.drawImage(BG,StartPoint+j*width,0,this);
			ScrGC.translate(-x0,0);		
		} else {
			
			// Same rule as the horizontal case, applied to the height. y0 later works out to minus
			// one tile height, so the tiling begins one tile above the top.
			if (set_hn > 0) {
	    		height = hh/set_hn;
	    	} else {
	    		height = hh*(-set_hn);
	    	}

			try {
				StartPoint = height*Integer.parseInt(sp)/100; 
			} catch (NumberFormatException e){
				StartPoint = 0;
			}			
			gradationImage = createImage (ww,height);
			Graphics gr = gradationImage.getGraphics();
			int pix[] = new int[ww*height];
			PixelGrabber grab = new PixelGrabber(gradationImage,0,0,ww,height,pix,0,ww);
			MT.addImage (gradationImage,1);
			for (int i=0;i<height;i++) {
				gr.setColor(Color.getHSBColor((float)i/height,Saturation,1));
				gr.fillRect(0,i,ww,1);			
			}
			try {
				grab.grabPixels();
			} catch (InterruptedException e) {}

			try {
				MT.waitForID(1);
			} catch (InterruptedException e) {
				return;
			}
			BG =  createImage (new MemoryImageSource (ww,height,pix,0,ww));	    
			MT.addImage (BG,0);
			try {
				MT.waitForID(0);
			} catch (InterruptedException e) {
				return;		
			}
			wn = 0;
			hn = hh/BG.getHeight(this)+1;
			x0 = 0;
			y0 = -BG.getHeight(this)*((Y+height)/height);
			
			ScrGC.translate(0,y0);
			for(int j=0;j<=hn;j++) ScrGC.drawImage(BG,0,StartPoint+j*height,this);
			ScrGC.translate(0,-y0);					
		}


		try {
			// Waits for the off-screen canvas before paint copies it to the screen.
			MT.waitForID(2);
		} catch (InterruptedException e) {}
	}
	
	public void start () {
	    now_w=getSize().width/2;
	    now_h=getSize().height/2;
	    resize(getSize().width,getSize().height);
		//次のpaintで必ずchangeSizeが呼ばれるように0に戻す
		now_w=0;
		now_h=0;
	}

}
