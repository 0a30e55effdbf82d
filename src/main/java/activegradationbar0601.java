/*
 * Animates a hue gradient that scrolls endlessly across the applet, either horizontally or
 * vertically. init reads the parameters into direction, tile scale, saturation, frame delay and
 * step size. start and update call changeSize, which renders one full hue cycle into the BG tile
 * and resets the scroll position and tile count. The run thread sleeps TIME ms and then calls
 * repaint. paint advances X or Y by MovePitch and draws enough copies of BG into the off-screen
 * ScrImage to cover the applet, then copies that image out.
 */
import java.applet.Applet;
import java.awt.Color;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.MediaTracker;
import java.awt.image.MemoryImageSource;
import java.awt.image.PixelGrabber;
import java.util.StringTokenizer;

public class activegradationbar0601 extends Applet implements Runnable{

	private Thread thread;
	/**
	 * Delay in milliseconds between frames; stays 50 when the thread parameter is absent, and
	 * becomes 100 when it does not parse.
	 */
	private int TIME = 50;
	private Graphics ScrGC;
	private Image ScrImage, BG;
	private float Saturation;
	private boolean IsH;
	private String mp;

	private float set_wn = 1 , set_hn = 1;
	/**
	 * Number of tile copies paint draws beyond the first along the scrolling axis; changeSize sets
	 * the count for the other axis to 0.
	 */
	private int wn = 1 , hn = 1;
	private int x0, y0;
	private int now_w, now_h;
	private MediaTracker MT = new MediaTracker(this);
	/**
	 * X and Y are the scroll position of the first tile; MovePitch is the number of pixels moved
	 * per frame, and its sign sets the direction.
	 */
	private int X, Y, MovePitch;

	public void init(){
		String classname = "activegradationbar0601 : ";

		String parameter;
		parameter = getParameter("type[horizontal,vertical],unit[+_-],saturation[0.0_1.0]");
		if( parameter != null ){
			StringTokenizer tokenizer = new StringTokenizer(parameter , ",");
			if( tokenizer.countTokens() == 3 ){
				String type = tokenizer.nextToken();
				String Unit = tokenizer.nextToken();
				String sValue = tokenizer.nextToken();

		//	横回転か縦回転かを決める
				if( type.equalsIgnoreCase("horizontal") ){ // 横回転
					IsH = true;
					try{
						set_wn = (new Float(Unit)).floatValue();
						// The unit sets how many hue cycles fit across the width: 2 makes each
						// tile half the width. A negative value is inverted, so -2 becomes 0.5 and
						// the tile is twice the width. 0 falls back to 1.
						if( set_wn == 0 ) set_wn = 1;
						else if( set_wn < 0 ) set_wn = -1 / set_wn;
					}
					catch( NumberFormatException e ){
						set_wn = 1;
						System.out.println(classname + "type[horizontal,vertical],unit[+_-],saturation[0.0_1.0] 第２パラメータが不正です。");
					}
				}
				else if( type.equalsIgnoreCase("vertical") ){ //縦回転
					IsH = false;
					try{
						set_hn = (new Float(Unit)).floatValue();
						if( set_hn == 0 ) set_hn = 1;
						else if( set_hn < 0 ) set_hn = -1 / set_hn;
					}
					catch( NumberFormatException e ){
						set_hn = 1;
						System.out.println(classname + "type[horizontal,vertical],unit[+_-],saturation[0.0_1.0] 第２パラメータが不正です。");
					}
				}
				else{
					System.out.println(classname + "type[horizontal,vertical],unit[+_-],saturation[0.0_1.0] 第１パラメータが不正です。");
				}
		//	彩度を決める
				try{
					Saturation = (new Float(sValue)).floatValue();
				}
				catch( NumberFormatException e ){
					System.out.println(classname + "type[horizontal,vertical],unit[+_-],saturation[0.0_1.0] 第３パラメータが不正です。");
				}
			}
			else{// パラメータ不正処理
				System.out.println(classname + "type[horizontal,vertical],unit[+_-],saturation[0.0_1.0] パラメータ数が不正です。");
			}
		}
		else{
			System.out.println(classname + "type[horizontal,vertical],unit[+_-],saturation[0.0_1.0] パラメータがありません。");
		}

		parameter = getParameter("thread");
		if( parameter != null ){
			try{
				this.TIME = Integer.parseInt(parameter);
			}
			catch( NumberFormatException e ){
				this.TIME = 100;
				System.out.println(classname + "thread パラメータが不正です。");
			}
		}
		else{
			System.out.println(classname + "thread パラメータがありません。");
		}

		// Kept as text and parsed again in changeSize, where it is scaled by the current size; an
		// invalid or missing value becomes 5.
		mp = getParameter("movepitch");
		if( mp != null ){
			// 数値として読めるかだけを確認する
			try{
				Integer.parseInt(mp);
			}
			catch(NumberFormatException e ){
				mp = "5";
				System.out.println(classname + "movepitch パラメータが不正です。");
			}
		}
		else{
			mp = "5";
			System.out.println(classname + "movepitch パラメータがありません。");
		}
	}

	private boolean threadSuspended = false;

	public void run(){
		Thread thisThread = Thread.currentThread();
		// stop clears thread, so this loop ends at its next check.
		while( this.thread == thisThread ){
			try{
				Thread.sleep(TIME);
				synchronized(this){
					// Waits while changeSize has suspended the loop; update's notify wakes the
					// waiter after it clears the flag.
					while( threadSuspended && this.thread == thisThread )
					{
						wait();
					}
				}
			}
			catch (InterruptedException e){
				Thread.currentThread().interrupt();
			}
			if(Thread.currentThread().isInterrupted()){
				break;
			}
			repaint();
		}
	}

	public void update( Graphics g ) {
		if (ScrImage == null || ScrGC == null) return;

		// After a resize, the buffer and tile are rebuilt at the new size under the monitor, and
		// then the suspension set by changeSize is lifted and run is woken.
		if (now_w != getSize().width || now_h != getSize().height){	// サイズが変わったか?
			now_w = getSize().width;
			now_h = getSize().height;
			resize(now_w, now_h);
			synchronized(this){
				changeSize(now_w, now_h);
			}

			synchronized(this){
				threadSuspended = false;
				notify();
			}

		}
		paint(g);
	}

	public void paint(Graphics g){

		if( ( ScrImage == null ) || ( ScrGC == null ) ) return;

		if( IsH ){ // 横回転
			X += MovePitch;

			// Shifts X by a whole number of tiles, so it stays near the visible range without a
			// visible seam.
			if( X < 0 ) X += (int)( now_w / set_wn ) * wn;
			if( X > getSize().width ) X -= (int)( now_w / set_wn ) * wn;

			// With tile width T, x0 = -T*((X+T)/T). For T=350 and X=400, x0 is -700, so the copies
			// land at -300, 50, 400 and 750 and cover a width of 700 with wn=3.
			x0 = -(int)( now_w / set_wn ) * ( ( X + (int)( now_w / set_wn ) ) / (int)( now_w / set_wn ) );
			y0 = 0;

			ScrGC.translate(x0,0);
			for(int i=0;i<=wn;i++)
			{
				ScrGC.drawImage(BG,X+i*(int)(now_w / set_wn),0,this);
			}
			ScrGC.translate(-x0,0);
		}
		else{ // 縦回転
			Y += MovePitch;

			if( Y < 0 ) Y += (int)( now_h / set_hn ) * hn;
			if( Y > getSize().height ) Y -= (int)( now_h / set_hn ) * hn;

			x0 = 0;
			y0 = -(int)( now_h / set_hn ) * ( ( Y + (int)( now_h / set_hn ) ) / (int)( now_h / set_hn ) );

			ScrGC.translate(0,y0);
			for(int i=0;i<=hn;i++)
			{
				// Vertical mode draws at X, which changeSize set to 0.
				ScrGC.drawImage(BG,X,Y+i*(int)(now_h / set_hn),this);
			}
			ScrGC.translate(0,-y0);
		}
		g.drawImage(ScrImage, 0, 0, this);
	}

	private void changeSize(int w, int h){
		MT = new MediaTracker(this);	// 前の大きさの画像を手放す
		ScrImage = createImage( w, h );
		ScrGC = ScrImage.getGraphics();
		// Makes run wait until the caller clears the flag after the rebuild.
		threadSuspended = true;

		if( IsH ){ // 横回転
			try{
				// The step scales with the width. With movepitch 5, w=700 gives 5 px per frame,
				// while w=100 gives 0 by integer division, which is raised to 1.
				MovePitch = w * Integer.parseInt(mp) / 700;
				if( MovePitch == 0 ) MovePitch = 1;
			}
			catch(NumberFormatException e ){
				MovePitch = 10;
			}

			Image gradationImage = createImage( (int)( w / set_wn ) , h );
			Graphics gradationGC = gradationImage.getGraphics();
			int pixels[] = new int[ (int)( w / set_wn ) * h ];
			PixelGrabber pg = new PixelGrabber( gradationImage , 0 , 0 , (int)( w / set_wn ) , h , pixels , 0 , (int)( w / set_wn ) );

			// Each one-pixel column gets hue i/T at full brightness, so the tile spans one full
			// hue cycle.
			for( int i = 0 ; i < (int)( w / set_wn ) ; i++ ){
				Color c = Color.getHSBColor((float)i / (int)( w / set_wn ) , Saturation , 1.0f );
				gradationGC.setColor(c);
				gradationGC.fillRect(i, 0, 1, h);
			}

			try{
				// Copies the drawn tile into pixels so that BG can be built from the array.
				pg.grabPixels();
			}
			catch(InterruptedException e){
			}
			BG = createImage(new MemoryImageSource((int)( w / set_wn ), h, pixels, 0 , (int)( w / set_wn )));
			MT.addImage(BG,0);
			try{
				// Blocks until BG is loaded so that its width can be read below; an interrupt
				// skips the rest of the setup.
				MT.waitForID(0);
			}
			catch(InterruptedException ee){
				return;
			}

			// A negative step starts the tiles from w instead of 0.
			if( MovePitch > 0 ) X = 0;
			else if( MovePitch < 0 ) X = w;
			Y = 0;

			// One tile more than fit in the width, so partial tiles at both ends are covered;
			// w=700 with 350-pixel tiles gives 3.
			wn = w / BG.getWidth(this) + 1;
			hn = 0;

		}
		else{ // 縦回転
			try{
				// The vertical step uses 300 as its divisor, not 700.
				MovePitch = h * Integer.parseInt(mp) / 300;
				if( MovePitch == 0 ) MovePitch = 1;
			}
			catch(NumberFormatException e ){
				MovePitch = 10;
			}

			Image gradationImage = createImage( w , (int)( h / set_hn ) );
			Graphics gradationGC = gradationImage.getGraphics();
			int pixels[] = new int[ w * (int)( h / set_hn ) ];
			PixelGrabber pg = new PixelGrabber( gradationImage , 0 , 0 , w , (int)( h / set_hn ) , pixels , 0 , w );

			for( int i = 0 ; i < (int)( h / set_hn ) ; i++ ){
				Color c = Color.getHSBColor((float)i / (int)( h / set_hn ) , Saturation , 1.0f );
				gradationGC.setColor(c);
				gradationGC.fillRect(0, i, w , 1);
			}

			try{
				pg.grabPixels();
			}
			catch(InterruptedException e){
			}
			BG = createImage(new MemoryImageSource( w , (int)( h / set_hn ) , pixels, 0 , w));
			MT.addImage(BG,0);

			try{
				MT.waitForID(0);
			}
			catch(InterruptedException ee){
				return;
			}

			if( MovePitch > 0 ) Y = 0;
			else if( MovePitch < 0 ) Y = h;
			X = 0;

			wn = 0;
			hn = h / BG.getHeight(this) + 1;
		}
	}

	public void start() {
		now_w = getSize().width;
		now_h = getSize().height;
		resize(now_w, now_h);
		changeSize(now_w, now_h);

		if (thread == null){
			thread = new Thread(this);
			thread.start();
		}
		// Clears the suspension set by changeSize so that run does not wait.
		threadSuspended = false;
	}

	public void stop() {
		if (thread != null){
			// Only drops the reference; run sees the mismatch after its current sleep and exits.
			thread = null;
		}
	}
}
