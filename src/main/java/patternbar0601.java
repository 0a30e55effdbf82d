/*
 * Animates a checkerboard on an applet. init reads the square size, the frame delay and two colors
 * from applet parameters. start launches a thread that redraws the board into an offscreen image
 * after each delay and calls repaint, and paint copies that image to the screen. Each frame the
 * two colors trade places, so every square flips color. The thread field doubles as the stop
 * signal.
 */
import java.applet.Applet;
import java.awt.Color;
import java.awt.Graphics;
import java.awt.Image;
import java.util.StringTokenizer;

public class patternbar0601 extends Applet implements Runnable {

	private Thread thread;
	/**
	 * Delay between frames in milliseconds; it stays 200 when the thread parameter is absent and
	 * becomes 1000 when that parameter is not a number.
	 */
	private int TIME = 200;
	private Image ScrImage;
	private Graphics ScrGC;

	private Color BG_Color1;
	private Color BG_Color2;

	private boolean IsRandomColor1;
	private boolean IsRandomColor2;

	private int Horizontal;			// number of squares across
	private int Vertical;			// number of squares down
	private int SquareWidth;		// width of one square
	private int SquareHeight;		// height of one square

	// current applet size
	private int now_w;
	private int now_h;

	public void init(){

		final String prog = "patternbar0601 : ";

		now_w = getSize().width;
		now_h = getSize().height;
		resize(now_w,now_h);

		String strWidth = getParameter("patternwidth");
		if (strWidth != null){
			try{
				SquareWidth = Integer.parseInt(strWidth);
				// A zero size would divide by zero in the grid count, so it falls back to 15 like
				// an unparsable value.
				if (SquareWidth == 0){
					SquareWidth = 15;
					System.out.println(prog+"patternwidth パラメータが不正です。");
				}
			}catch (NumberFormatException ex){
				SquareWidth = 15;
				System.out.println(prog+"patternwidth パラメータが不正です。");
			}
			// Ceiling division lets a partial square fill the right edge: width 100 with squares
			// of 15 gives (100+14)/15 = 7 columns covering 105 pixels.
			Horizontal = (getSize().width + SquareWidth - 1)/ SquareWidth;
		}
		else {
			SquareWidth = 15;
			System.out.println(prog+"patternwidth パラメータがありません。");
		}

		String strHeight = getParameter("patternheight");
		if (strHeight != null){
			try{
				SquareHeight = Integer.parseInt(strHeight);
				if (SquareHeight == 0){
					SquareHeight = 15;
					System.out.println(prog+"patternheight パラメータが不正です。");
				}
			}catch (NumberFormatException ex){
				SquareHeight = 15;
				System.out.println(prog+"patternheight パラメータが不正です。");
			}
			Vertical = (getSize().height + SquareHeight - 1)/ SquareHeight;
		}
		else {
			SquareHeight = 15;
			System.out.println(prog+"patternheight パラメータがありません。");
		}

		String threadparam = getParameter("thread");
		if (threadparam != null){
			try{
				TIME = Integer.parseInt(threadparam);
			}catch (NumberFormatException ex){
				TIME = 1000;
				System.out.println(prog+"thread パラメータが不正です。");
			}
		}
		else {
			System.out.println(prog+"thread パラメータがありません。");
		}


		String bgcolor = getParameter("bg1/bg2color");
		if (bgcolor != null){
			// Value has the form first/second, each either the word random (any case) or a hex RGB
			// number such as FF0000 for red.
			StringTokenizer tok = new StringTokenizer(bgcolor, "/");
			if (tok.countTokens() == 2){
				String bg_color1 = tok.nextToken();
				String bg_color2 = tok.nextToken();
				if (bg_color1.equalsIgnoreCase("random")){
					IsRandomColor1 = true;
					// Each component is Math.random()*255 truncated, so it falls in 0 to 254.
					BG_Color1 = new Color((int)(Math.random()*255.0),(int)(Math.random()*255.0),(int)(Math.random()*255.0));
				}
				else if (bg_color1 != null){
					IsRandomColor1 = false;

					try{
						BG_Color1 = new Color(Integer.parseInt(bg_color1,16));
					}catch (NumberFormatException ex){
						// Unparsable hex falls back to white.
						BG_Color1 = new Color(0xFFFFFF);
						System.out.println(prog + "bg1/bg2color パラメータ第１項が不正です");
					}
				}
				else {
					System.out.println(prog + "bg1/bg2color パラメータ第１項がありません");
				}

				if (bg_color2.equalsIgnoreCase("random")){
					IsRandomColor2 = true;
					BG_Color2 = new Color((int)(Math.random()*255.0),(int)(Math.random()*255.0),(int)(Math.random()*255.0));
				}
				else if (bg_color2 != null){
					IsRandomColor2 = false;
					try{
						BG_Color2 = new Color(Integer.parseInt(bg_color2,16));
					}catch (NumberFormatException ex){
						BG_Color2 = new Color(0xFFFFFF);
						System.out.println(prog + "bg1/bg2color パラメータ第２項が不正です");
					}
				}
				else {
					System.out.println(prog + "bg1/bg2color パラメータ第２項がありません");
				}
			}
			else {
				System.out.println(prog + "bg1/bg2color パラメータ数が不正です");
			}
		}
		else {
			System.out.println(prog + "bg1/bg2color パラメータがありません");
		}

		ScrImage = createImage(getSize().width,getSize().height);
		ScrGC = ScrImage.getGraphics();

		// Recomputes both grid counts, including when a size parameter was missing and the default
		// of 15 applies.
		changeSize();
	}

	public void run(){

		Thread me = Thread.currentThread();

		ScrImage = createImage(getSize().width,getSize().height);
		ScrGC = ScrImage.getGraphics();

		// The loop runs only while thread still refers to this thread; stop sets it to null, so
		// the thread exits after its current sleep.
		while (thread == me){
			try {
				Thread.sleep(TIME);
			}catch(InterruptedException ex){
				// Restores the interrupt flag so the check below ends the loop.
				Thread.currentThread().interrupt();
			}
			if (Thread.currentThread().isInterrupted()){
				break;
			}
			if (ScrImage == null || ScrGC == null){
				continue;
			}
			
			// Only the random color in the first slot is refreshed, or failing that the one in the
			// second. With one random color, the swap below moves it between slots each frame, so
			// a new random color is drawn every frame and alternates between background and
			// squares.
			if (IsRandomColor1){
				BG_Color1 = new Color((int)(Math.random()*255.0),(int)(Math.random()*255.0),(int)(Math.random()*255.0));
			}
			else {
				if (IsRandomColor2){
					BG_Color2 = new Color((int)(Math.random()*255.0),(int)(Math.random()*255.0),(int)(Math.random()*255.0));
				}
			}

			// swap the two colors so the pattern alternates each frame
			Color tmp_bg = BG_Color1;
			BG_Color1 = BG_Color2;
			BG_Color2 = tmp_bg;
			// and which of them is random, so a fixed color stays fixed
			boolean tmp_random = IsRandomColor1;
			IsRandomColor1 = IsRandomColor2;
			IsRandomColor2 = tmp_random;

			// On resize, the grid counts and the offscreen buffer are rebuilt before drawing.
			if (now_w != getSize().width || now_h != getSize().height){
				now_w = getSize().width;
				now_h = getSize().height;
				resize(now_w,now_h);
				Horizontal = (now_w + SquareWidth - 1)/ SquareWidth;
				Vertical = (now_h + SquareHeight - 1)/ SquareHeight;
				ScrImage = createImage(getSize().width,getSize().height);
				ScrGC = ScrImage.getGraphics();
			}

			ScrGC.setColor(BG_Color1);
			ScrGC.fillRect(0,0,getSize().width,getSize().height);
			// A square gets the second color when its row and column differ in parity, such as row
			// 1 column 0, giving a checkerboard over the first-color background.
			for (int i=0; i<Vertical;i++){
				for (int ii=0; ii<Horizontal; ii++){
					// Moves the origin to the square's corner; the opposite translate afterwards
					// restores it for the next square.
					ScrGC.translate(SquareWidth * ii,SquareHeight * i);
					if (ii % 2 == 0){		// even column
						if (i % 2 == 1){	// odd row
							ScrGC.setColor(BG_Color2);
							ScrGC.fillRect(0,0,SquareWidth,SquareHeight);
						}
					}
					else if (ii % 2 == 1){	// odd column
						if (i % 2 == 0){	// even row
							ScrGC.setColor(BG_Color2);
							ScrGC.fillRect(0,0,SquareWidth,SquareHeight);
						}
					}
					ScrGC.translate(-SquareWidth * ii,-SquareHeight * i);
				}
			}
			repaint();
		}
	}

	/**
	 * Skips the default clearing of the background before paint, so the buffer is copied without a
	 * blank flash.
	 */
	public void update(Graphics g){
		paint(g);
	}

	public void paint(Graphics g){
		if (ScrImage != null && ScrGC != null){
			g.drawImage(ScrImage,0,0,this);
		}
	}

	private void changeSize() {
		now_w = getSize().width;
		now_h = getSize().height;
		resize(now_w,now_h);
		Horizontal = (now_w + SquareWidth - 1)/ SquareWidth;
		Vertical = (now_h + SquareHeight - 1)/ SquareHeight;
	}
	/**
	 * Creates a new thread only when none is running.
	 */
	public void start(){
		if (thread == null){
			thread = new Thread(this);
			thread.start();
		}
	}

	public void stop(){
		if (thread !=null){
			thread = null;
		}
	}
}
