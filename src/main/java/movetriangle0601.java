/*
 * Animates a triangle whose three corners bounce independently around the applet area, with each
 * edge drawn as three parallel lines. init reads the colours, frame delay and step size from
 * applet parameters, places the corners at random and creates an offscreen image. start launches a
 * thread that sleeps and calls repaint, which reaches update and then paint. paint clears the
 * offscreen image, moves the corners through calc_xyXYPoint, draws the edges and copies the image
 * to the screen. stop clears the thread field so the loop ends.
 */
import java.applet.Applet;
import java.awt.Color;
import java.awt.Graphics;
import java.awt.Image;
import java.util.StringTokenizer;

public class movetriangle0601 extends Applet implements Runnable {

	private Thread thread = null; 	// アプレットのスレッドを宣言

	private int TIME =  45;				// アプレットの休止時間

	private int MovePitch = 2;				// 動くピッチ数 : 大きいほど速く動く

	private Image ScrImage;
	private Graphics ScrGC; 			// オフイメージにアクセスするためのGraphics
	private Color BG_Color = Color.white; 			// 背景色
	private Color FG_Color = Color.black; 			// 前景色
	private int LINE1_X1Point; 			// １つ目の頂点Ｘ座標
	private int LINE1_Y1Point; 			// １つ目の頂点Ｙ座標
	private int LINE1_X2Point; 			// ２つ目の頂点Ｘ座標
	private int LINE1_Y2Point; 			// ２つ目の頂点Ｙ座標
	private int LINE1_X3Point; 			// ３つ目の頂点Ｘ座標
	private int LINE1_Y3Point; 			// ３つ目の頂点Ｙ座標
	private int UpDown1 = +1; 			// 垂直方向の初期値
	private int RightLeft1 = +1; 		// 水平方向の初期値
	private int UpDown2 = +1; 			// 垂直方向の初期値
	private int RightLeft2 = +1; 		// 水平方向の初期値
	private int UpDown3 = +1; 			// 垂直方向の初期値
	private int RightLeft3 = +1; 		// 水平方向の初期値
	
	private int R, G, B;
	private int R_Line, G_Line, B_Line;
	
	public void init() {
		
		String param;
		
		// 背景色・前景色の取得と設定エラー処理
		String appletID = "movetriangle0601 : ";
		// The value is expected as two hex RGB values separated by a comma, for example
		// "ffffff,000000". Any other token count keeps the defaults of white and black.
		param = getParameter("bg,linecolor");
		if (param != null) {

			// ２つの色と、それ以外の場合のエラー処理
			StringTokenizer st = new StringTokenizer(param, ",");
			if (st.countTokens() == 2) {

				// 背景色：第1色 : int型 ： 16進法で取得
				String param_bgColor = st.nextToken();
				String param_FGColor = st.nextToken();

				try {
					BG_Color = new Color(Integer.parseInt(param_bgColor, 16));
				} catch (NumberFormatException e) {
					BG_Color = Color.white;
					System.out.println(appletID
							+ "bg,linecolor 第１パラメータが不正です。");
				}

				// 前景色：線の色の取得：第2色 : 2色目が"random"の場合 : ランダム配色

				if (param_FGColor.equalsIgnoreCase("random")) {
					// ランダム配色
					FG_Color = new Color((int) (Math.random() * 225),
							(int) (Math.random() * 225),
							(int) (Math.random() * 225));
				} else {
					try {
						FG_Color = new Color(Integer.parseInt(param_FGColor, 16));
					} catch (NumberFormatException e) {
						FG_Color = Color.black;
						System.out.println(appletID
								+ "bg,linecolor 第２パラメータが不正です。");
					}
				}

			} else {
				System.out.println(appletID + "bg,linecolor " + "パラメータ数が不正です。");
			}

		} else {
			System.out.println(appletID + "bg,linecolor " + "パラメータがありません。");
		}

		// 速度の取得と設定エラー処理
		param = getParameter("thread");
		if (param != null) {
			try {
				// TIME is the sleep in milliseconds between frames. An unparsable value sets 75,
				// while a missing parameter keeps the initial 45.
				TIME = Integer.parseInt(param);
			} catch (NumberFormatException e) {
				TIME = 75; // デフォルトの設定
				System.out.println(appletID + "thread " + "パラメータが不正です。");
			}
		} else {
			System.out.println(appletID + "thread " + "パラメータがありません。");
		}

		// 移動ピッチの取得と設定エラー処理
		param = getParameter("movepitch");
		if (param != null) {
			try {
				// MovePitch is the base step in pixels per frame. Each corner axis adds 0, 1, 2 or
				// 3 to it.
				MovePitch = Integer.parseInt(param);
			} catch (NumberFormatException e) {
				MovePitch = 2; // デフォルトの設定
				System.out.println(appletID + "movepitch " + "パラメータが不正です。");
			}
		} else {
			System.out.println(appletID + "movepitch " + "パラメータがありません。");
		}

		// ３つの頂点を乱数開始座標で移動させる
		LINE1_X1Point = (int) (Math.random() * getSize().width);
		// The start positions use the size at init time. A zero width or height puts every corner
		// at 0.
		LINE1_Y1Point = (int) (Math.random() * getSize().height);
		LINE1_X2Point = (int) (Math.random() * getSize().width);
		LINE1_Y2Point = (int) (Math.random() * getSize().height);
		LINE1_X3Point = (int) (Math.random() * getSize().width);
		LINE1_Y3Point = (int) (Math.random() * getSize().height);

		// オフイメージ用のイメージと、Graphicsを生成
		ScrImage = createImage(getSize().width, getSize().height);
		// This Graphics is reused for every frame. run and paint skip drawing while the image or
		// this Graphics is null.
		ScrGC = ScrImage.getGraphics();

	}

	// スレッドが実行するメソッドをオーバーライド
	public void run() {
		Thread thisThread = Thread.currentThread();
		// The loop continues only while the field still refers to this thread. stop sets the field
		// to null, so the loop exits after the current sleep.
		while (thread == thisThread) {
			try {
				Thread.sleep(TIME);
			} catch (InterruptedException e) {
				 // Restoring the interrupt flag lets the check below break the loop.
				 Thread.currentThread().interrupt();
			}
			if (Thread.currentThread().isInterrupted()) {
		        break;
		      }
			// オフイメージが生成されていたら再描画
			if (ScrImage != null && ScrGC != null)
				repaint();
		}
	}

	// フリッカ防止のためオーバーライドする場合は必ずpaintを呼び出す
	public void update(Graphics g) {
		// The default clear is skipped because paint redraws the whole area from the offscreen
		// image.
		paint(g);
	}

	// 画面描画を行うメソッドをオーバーライド

	public void paint(Graphics g) {
		if (ScrImage != null && ScrGC != null) {

			ScrGC.setColor(BG_Color);
			ScrGC.fillRect(0, 0, getSize().width, getSize().height);

			// Corners move inside paint, so every paint call advances the animation, including
			// repaints the system requests.
			calc_xyXYPoint(); // 新しい３つの頂点の座標を計算
			
			ScrGC.setColor(FG_Color);
			ScrGC.drawLine(LINE1_X1Point, LINE1_Y1Point, LINE1_X2Point,
					LINE1_Y2Point);
			// Each edge is repeated with both coordinates shifted by +5 and by -5, giving a band
			// of three lines.
			ScrGC.drawLine(LINE1_X1Point + 5, LINE1_Y1Point + 5, LINE1_X2Point + 5,
					LINE1_Y2Point + 5);
			ScrGC.drawLine(LINE1_X1Point - 5, LINE1_Y1Point - 5, LINE1_X2Point - 5,
					LINE1_Y2Point - 5);
			ScrGC.drawLine(LINE1_X2Point, LINE1_Y2Point, LINE1_X3Point,
					LINE1_Y3Point);
			ScrGC.drawLine(LINE1_X2Point + 5, LINE1_Y2Point + 5, LINE1_X3Point + 5,
					LINE1_Y3Point + 5);
			ScrGC.drawLine(LINE1_X2Point - 5, LINE1_Y2Point - 5, LINE1_X3Point - 5,
					LINE1_Y3Point - 5);
			ScrGC.drawLine(LINE1_X3Point, LINE1_Y3Point, LINE1_X1Point,
					LINE1_Y1Point);
			ScrGC.drawLine(LINE1_X3Point + 5, LINE1_Y3Point + 5, LINE1_X1Point + 5,
					LINE1_Y1Point + 5);
			ScrGC.drawLine(LINE1_X3Point - 5, LINE1_Y3Point - 5, LINE1_X1Point - 5,
					LINE1_Y1Point - 5);

			g.drawImage(ScrImage, 0, 0, this); // オフイメージをスクリーンに転送

		}
	}

	// ３つの頂点それぞれを、異なる計算で動かす

	private void calc_xyXYPoint() {
		// 1つ目
		LINE1_X1Point += MovePitch * RightLeft1;
		// The corner moves first and turns afterwards, so it can sit up to one step outside the
		// area. With a width of 200, X at 199, a step of 2 and rightward motion, X becomes 201,
		// the direction becomes -1, and the next frame gives 199.
		if (LINE1_X1Point < 0) {
			RightLeft1 = +1;
		} else if (LINE1_X1Point > getSize().width) {
			RightLeft1 = -1;
		}

		// The vertical step is MovePitch + 2, which is 4 pixels with the default pitch. Unequal
		// steps keep the corners out of step with each other.
		LINE1_Y1Point += (MovePitch + 2) * UpDown1;

		if (LINE1_Y1Point < 0) {
			UpDown1 = +1;
		} else if (LINE1_Y1Point > getSize().height) {
			UpDown1 = -1;
		}

		// 2つ目
		LINE1_X2Point += (MovePitch + 1) * RightLeft2;

		if (LINE1_X2Point < 0) {
			RightLeft2 = +1;
		} else if (LINE1_X2Point > getSize().width) {
			RightLeft2 = -1;
		}

		LINE1_Y2Point += MovePitch * UpDown2;

		if (LINE1_Y2Point < 0) {
			UpDown2 = +1;
		} else if (LINE1_Y2Point > getSize().height) {
			UpDown2 = -1;
		}

		// 3つ目
		LINE1_X3Point += MovePitch * RightLeft3;

		if (LINE1_X3Point < 0) {
			RightLeft3 = +1;
		} else if (LINE1_X3Point > getSize().width) {
			RightLeft3 = -1;
		}

		// This is the largest step, MovePitch + 3.
		LINE1_Y3Point += (MovePitch + 3) * UpDown3;

		if (LINE1_Y3Point < 0) {
			UpDown3 = +1;
		} else if (LINE1_Y3Point > getSize().height) {
			UpDown3 = -1;
		}

	}

	// Appletクラスのstart()をオーバライド
	public void start() {
		// A new thread is created only when none is stored. Because stop clears the field, a later
		// start creates a fresh thread.
		if (thread == null) {
			thread = new Thread(this);
			thread.start();
		}
	}

	// Appletクラスのstop()をオーバライド
	public void stop() {
		thread = null;
	}
}
