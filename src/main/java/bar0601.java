/*
 * Draws a two-color checkerboard across the applet area. init reads the cell width, the cell
 * height and a slash-separated pair of colors from applet parameters, then builds an offscreen
 * image and sizes the grid through changeSize. Cell sizes fall back to 15 when a value is missing,
 * zero or not a number. Each paint may pick fresh random colors and recomputes the grid if the
 * applet size changed. It then recreates the offscreen image, fills it with the first color,
 * paints alternate cells with the second, and copies the result to the screen.
 */
import java.applet.Applet;
import java.awt.Color;
import java.awt.Graphics;
import java.awt.Image;
import java.util.StringTokenizer;

public class bar0601 extends Applet {
	private Thread   thread;
	private int      TIME = 200;  // 1000msec = 1sec
	private Image    ScrImage;               //Screen Image
	private Graphics ScrGC;                  //Screen Graphic Context

	private Color    BG_Color1;
	private Color    BG_Color2;
	/**
	 * When set, paint picks a new random color for that slot on every repaint.
	 */
	private boolean  IsRandomColor1;
	private boolean  IsRandomColor2;

	private int Horizontal;
	private int Vertical;
	private int SquareWidth;
	private int SquareHeight;
	/**
	 * The applet size the grid counts were computed for; paint compares these against the current
	 * size to detect a resize.
	 */
	private int now_w, now_h;

	public void init(){
		String ClassName = "bar0601 : ";

		now_w = this.getSize().width;
		now_h = this.getSize().height;
		resize(now_w, now_h);

		//--- patternwidth parameter ------------------
		String param = this.getParameter("patternwidth");
		if(param != null){
			try{
				SquareWidth = Integer.parseInt(param);
				if(SquareWidth == 0){
					SquareWidth = 15;
					System.out.println(ClassName + "patternwidth パラメータが不正です。");
				}
			}catch(NumberFormatException e){
				SquareWidth = 15;
				System.out.println(ClassName + "patternwidth パラメータが不正です。");
			}
			// Ceiling division keeps a partial last column: width 100 with 15-pixel cells gives
			// (100+14)/15 = 7 columns.
			Horizontal = (getSize().width + SquareWidth - 1) / SquareWidth;
		}else{
			SquareWidth = 15;
			System.out.println(ClassName + "patternwidth パラメータがありません。");
		}

		//--- patternheight parameter ------------------
		param = this.getParameter("patternheight");
		if(param != null){
			try{
				SquareHeight = Integer.parseInt(param);
				if(SquareHeight == 0){
					SquareHeight = 15;
					System.out.println(ClassName + "patternheight パラメータが不正です。");
				}
			}catch(NumberFormatException e){
				SquareHeight = 15;
				System.out.println(ClassName + "patternheight パラメータが不正です。");
			}
			Vertical = (getSize().height + SquareHeight - 1) / SquareHeight;
		}else{
			SquareHeight = 15;
			System.out.println(ClassName + "patternheight パラメータがありません。");
		}

		//--- bg1/bg2color parameter -------------------
		param = this.getParameter("bg1/bg2color");
		if(param != null){
			String color1, color2;
			// Exactly two tokens are accepted, such as "random/ff0000"; any other count leaves
			// both colors unset.
			StringTokenizer st = new StringTokenizer(param, "/");
			if(st.countTokens() == 2){
				color1 = st.nextToken();
				color2 = st.nextToken();

				if(color1.equalsIgnoreCase("random")){
					IsRandomColor1 = true;
					// Each channel is in the range 0 to 254, because the product is truncated to
					// int.
					BG_Color1 = new Color((int)(Math.random() * 255),
										(int)(Math.random() * 255),
										(int)(Math.random() * 255));
				}else if(color1 != null){
					IsRandomColor1 = false;
					try{
						// The token is read as hexadecimal RGB, so "ff0000" gives red; a non-hex
						// token falls back to white.
						BG_Color1 = new Color(Integer.parseInt(color1, 16));
					}catch(NumberFormatException e){
						BG_Color1 = new Color(0xffffff);
						System.out.println(ClassName + "bg1/bg2color パラメータ第１項が不正です");
					}
				}else{
					System.out.println(ClassName + "bg1/bg2color パラメータ第１項がありません");
				}

				if(color2.equalsIgnoreCase("random")){
					IsRandomColor2 = true;
					BG_Color2 = new Color((int)(Math.random() * 255),
										(int)(Math.random() * 255),
										(int)(Math.random() * 255));
				}else if(color2 != null){
					IsRandomColor2 = false;
					try{
						BG_Color2 = new Color(Integer.parseInt(color2, 16));
					}catch(NumberFormatException e){
						BG_Color2 = new Color(0xffffff);
						System.out.println(ClassName + "bg1/bg2color パラメータ第２項が不正です");
					}
				}else{
					System.out.println(ClassName + "bg1/bg2color パラメータ第２項がありません");
				}
			}else{
				System.out.println(ClassName + "bg1/bg2color パラメータ数が不正です");
			}
		}else{
			System.out.println(ClassName + "bg1/bg2color パラメータがありません");
		}

		ScrImage = createImage(getSize().width, getSize().height);
		ScrGC    = ScrImage.getGraphics();

		// Recomputes the column and row counts even when a size parameter was missing and its
		// branch above skipped that step.
		changeSize();
	}

	public void update(Graphics g){
		paint(g);
	}

	public void paint(Graphics g){
		// Skips drawing until init has created the offscreen buffer.
		if(ScrImage == null || ScrGC == null)	return;

		if(IsRandomColor1){
			BG_Color1 = new Color((int)(Math.random() * 255),
								(int)(Math.random() * 255),
								(int)(Math.random() * 255));
		}
		if(IsRandomColor2){
			BG_Color2 = new Color((int)(Math.random() * 255),
								(int)(Math.random() * 255),
								(int)(Math.random() * 255));
		}

		if(now_w != getSize().width || now_h != getSize().height){
			changeSize();
		}
		// Releases the old context before replacing the image, so each frame is drawn on a fresh
		// buffer at the current size.
		ScrGC.dispose();
		ScrImage = createImage(now_w, now_h);
		ScrGC    = ScrImage.getGraphics();

		//--- background color ------------------
		ScrGC.setColor(BG_Color1);
		ScrGC.fillRect(0,0,getSize().width,getSize().height);

		for(int i=0; i<Vertical; i++){
			for(int j=0; j<Horizontal; j++){
				// Moves the origin to the cell's corner, so the fill can use (0,0); the later
				// translate restores it for the next cell.
				ScrGC.translate(j*SquareWidth, i*SquareHeight);
				// The second color goes on cells where row plus column is odd, for example row 0
				// column 1 and row 1 column 0.
				if(j%2 == 0){
					if(i%2 == 1){
						ScrGC.setColor(BG_Color2);
						ScrGC.fillRect(0, 0, SquareWidth, SquareHeight);
					}
				}else if(j%2 == 1){
					if(i%2 ==0){
						ScrGC.setColor(BG_Color2);
						ScrGC.fillRect(0, 0, SquareWidth, SquareHeight);
					}
				}
				ScrGC.translate(-j*SquareWidth, -i*SquareHeight);
			}
		}
		g.drawImage(ScrImage, 0, 0, this);
	}

	private void changeSize(){
		now_w = getSize().width;
		now_h = getSize().height;
		resize(now_w, now_h);
		// Same ceiling division as in init, rerun whenever paint sees a new size.
		Horizontal = (now_w + SquareWidth - 1) / SquareWidth;
		Vertical   = (now_h + SquareHeight - 1) / SquareHeight;
	}
}
