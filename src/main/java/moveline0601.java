/*
 * Animates three parallel lines bouncing around the applet. init reads the colors, frame interval
 * and step size from applet parameters, picks random endpoints and allocates an off-screen image.
 * start launches a worker thread that sleeps TIME milliseconds and then requests a repaint. paint
 * clears the buffer, moves the endpoints through calc_xyXYPoint, draws the lines and copies the
 * buffer to the screen. stop clears the thread field, which ends the run loop at its next check.
 */
import java.applet.Applet;
import java.awt.Color;
import java.awt.Graphics;
import java.awt.Image;
import java.util.StringTokenizer;

//平行な線が動き回るアプレット

public class moveline0601 extends Applet implements Runnable {
  /**
   * run compares this field with its own thread on each pass, so clearing or replacing it stops
   * the loop.
   */
  private Thread thread = null;  //クラスメンバにする

  private int TIME = 45; //スレッド間隔(ミリ秒)
  private int MovePitch = 2;    //線の移動ピッチ数

  private Image ScrImage;   //バックバッファ
  private Graphics ScrGC;

  private Color BG_Color = Color.white;  //背景色
  private Color FG_Color = Color.black;  //線の色

  private int LINE1_XPoint,LINE1_YPoint;    //線の始点座標定義
  private int LINE1_xPoint,LINE1_yPoint;    //線の終点座標定義
           
  private int UpDown1    = 1;       //始点の上下方向
  private int RightLeft1 = 1;       //始点の左右方向
  private int updown1    = 1;	     //終点の上下方向
  private int rightleft1 = 1;       //終点の左右方向

  private int R,G,B;
  private int R_Line,G_Line,B_Line;
  
  @Override
  public void init() {           //初期化と、パラーメター読み込み
    String classname = "moveline0601 : ";

    //背景色と、線の色を２つのパラメータで処理

    String str = getParameter("bg,linecolor");	//背景色、線の色
    if (str != null) {    //パラメータ存在
      StringTokenizer st = new StringTokenizer(str, ",");  //２個あるか？
      // Exactly two comma-separated values are needed, such as "ffffff,random"; any other count
      // keeps both default colors.
      if ( st.countTokens() == 2 ) {    //２個分存在
	//背景色
        String bg = st.nextToken();
	try {
          // The value is read as hex RGB, so "ff0000" gives red.
          BG_Color = new Color(Integer.parseInt(bg,16));
	}catch ( NumberFormatException e) {	//16進数以外のエラー対応
	  BG_Color = Color.white;  //デフォルトは白
	  System.out.println(classname + "bg,linecolor 第１パラメータが不正です。");
	}
	//線の色
        String lc = st.nextToken();	//次のパラメータ取り出し
	 if (lc.equalsIgnoreCase("random")) {     //線の色ランダム処理
	  // Each channel is truncated to the range 0 to 224.
	  FG_Color = new Color( (int)(Math.random()*225.0), (int)(Math.random()*225.0), (int)(Math.random()*225.0) );
         }	
        else {    //ランダムではなくてコード
	  try {
	    FG_Color = new Color(Integer.parseInt(lc,16));
	  }catch ( NumberFormatException e) {
	    FG_Color = Color.black;  //デフォルトは黒
	    System.out.println(classname + "bg,linecolor 第２パラメータが不正です。");
	  }
	}

      } //２個分存在
      else  //パラータ個数がおかしい。
      System.out.println(classname + "bg,linecolor パラメータ数が不正です。");
    
    }  //パラメータが存在しての処理終り
    else { //背景色のパラメータが存在しない
      System.out.println(classname + "bg,linecolor パラメータがありません。");
    }

    //スレッド間隔であるTIMEの読み込み
    str = getParameter("thread");	
    if (str != null) {    //パラメータが存在した。
     try {
      TIME = Integer.parseInt(str);   //int値の復元 
     }catch ( NumberFormatException e) {	//数値以外のエラー対応
       // A bad value falls back to 75, not to the initial 45.
       TIME = 75;  //デフォルト
       System.out.println(classname + "thread パラメータが不正です。");
     }
    }
    else {
     System.out.println(classname + "thread パラメータがありません。");
    }

    //線の移動ピッチの読み込み
    str = getParameter("movepitch");	
    if (str != null) {	//パラメータが存在した。
     try {
       MovePitch = Integer.parseInt(str);  //int値の復元 
     }catch ( NumberFormatException e) {	//数値以外のエラー対応
       MovePitch = 2;  //デフォルト
       System.out.println(classname + "movepitch パラメータが不正です。");
     }
    }else{
       System.out.println(classname + "movepitch パラメータがありません。");
    }

      //始点と終点の初期座標をランダムに決める
      LINE1_XPoint = (int)(Math.random()* this.getSize().width);    
      LINE1_YPoint = (int)(Math.random()* this.getSize().height); 
      LINE1_xPoint = (int)(Math.random()* this.getSize().width);    
      LINE1_yPoint = (int)(Math.random()* this.getSize().height); 
      

    // The buffer is sized once, from the applet size at init time.
    ScrImage = createImage (this.getSize().width,this.getSize().height);  //背景
    ScrGC =ScrImage.getGraphics();  //背景用GC    
  } //public void init() パラメータ処理初期化とバッファ用意

  @Override
  public void run() {	
    Thread myThread = Thread.currentThread();  //現在のスレッド
    while (this.thread == myThread) {	//スレッド有効である
      try{ Thread.sleep(TIME);
      }catch(InterruptedException ie) {Thread.currentThread().interrupt(); }
      // The interrupt flag is restored in the catch above and checked here to leave the loop.
      if ( Thread.currentThread().isInterrupted() ) { //脱出用
         break;
      }
      if ( (ScrImage != null) && (ScrGC != null) ) { //バックバッファ準備できた。
        repaint();	//再表示
      }
    }
  }
  //アップデート対応  全画面クリアをしない。直接のpaintメソッドに行く。
  @Override
  public void update (Graphics g) {  //update対応
    // The default update would clear the screen first; the whole buffer is copied over it anyway,
    // so skipping the clear avoids flicker.
    paint(g);
  }
 
  @Override
  public void paint(Graphics g) {
    if ( (ScrImage != null) && (ScrGC != null) ) { //バックバッファ準備できた。
    //バックバッファ処理
    ScrGC.setColor(BG_Color);
    // Every paint call, including system-triggered ones, also advances the animation by one step.
    ScrGC.fillRect(0,0,this.getSize().width,this.getSize().height);   //画面クリア

    //始点と終点の座標を求める
    calc_xyXYPoint();
    
  //平行線処理
    ScrGC.setColor(FG_Color);
   ScrGC.drawLine(LINE1_XPoint ,LINE1_YPoint, LINE1_xPoint ,LINE1_yPoint ); //線の表示
    // The two extra lines are the same segment shifted by (5,5) and (-5,-5).
    ScrGC.drawLine(LINE1_XPoint + 5 ,LINE1_YPoint + 5, LINE1_xPoint + 5 ,LINE1_yPoint + 5 ); //線の表示
    ScrGC.drawLine(LINE1_XPoint - 5 ,LINE1_YPoint - 5, LINE1_xPoint - 5 ,LINE1_yPoint - 5 ); //線の表示

  //バックバッファイメージを指定座標で表示
  g.drawImage(ScrImage, 0 , 0 , this);  
  }//バックバッファ表示できた場合  
}
  /**
   * Each coordinate moves at its own speed (MovePitch, +1, +2, +0), so the line keeps changing
   * angle. Direction flips only after a coordinate passes an edge: with width 100 and pitch 2, x
   * goes 99 to 101, flips to -1, then returns to 99.
   */
  private void calc_xyXYPoint(){     //始点、終点座標を求める
    LINE1_XPoint += RightLeft1 * MovePitch;        //X方向　右又は左にピッチずつ移動
    if(LINE1_XPoint < 0)        RightLeft1 = 1;  //左端オーバ右に移動始発
    else if(LINE1_XPoint > this.getSize().width) RightLeft1 = -1;   //右端オーバー左に移動

    LINE1_YPoint += UpDown1 * (MovePitch+1);           //Y方向　上下にピッチずつ移動
    if(LINE1_YPoint < 0)         UpDown1 = 1;     //上側オーバー下に移動
    else if(LINE1_YPoint > this.getSize().height ) UpDown1 = -1;    //下側オーバー上に移動
    
    LINE1_xPoint += rightleft1 * (MovePitch+2);        //X方向　右又は左にピッチずつ移動
    if(LINE1_xPoint < 0) rightleft1 = 1;  //左端オーバ右に移動始発
    else if(LINE1_xPoint > this.getSize().width)  rightleft1 = -1;   //右端オーバー左に移動

    LINE1_yPoint += updown1 * MovePitch;           //Y方向　上下にピッチずつ移動
    if(LINE1_yPoint < 0)          updown1 = 1;     //上側オーバー下に移動
    else if(LINE1_yPoint > this.getSize().height ) updown1 = -1;    //下側オーバー上に移動  
  }
  
  @Override
  public void start() {
    // The guard keeps repeated start calls from launching a second worker.
    if (thread == null) {
      thread = new Thread(this);
      thread.start();
    }
  }

  @Override
  public void stop() {
    // The thread is not interrupted; it exits after its current sleep, when the field check fails.
    thread = null;
  }
}
