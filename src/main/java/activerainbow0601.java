/*
 * Draws a message as an applet in which each character gets its own color from a gradient that
 * shifts along the text over time. init reads the applet parameters (background and shadow,
 * position, font and spacing, per-channel color ranges, freepen brush rows, numbered frame specs,
 * message and delay). It then paints once into the off-screen ScrImage through ScrGC: a
 * black-on-white copy of the brushed text goes through embossImage to get a frame and shadow
 * layer, followed by a black text pass and a gradient-colored pass. The applet lifecycle calls
 * init before start, which launches run; every TIME milliseconds run redraws the gradient pass
 * with RED, GREEN and BLUE carried forward from the previous pass, then calls repaint. paint and
 * update only copy ScrImage to the screen.
 */
import java.applet.Applet;
import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.image.FilteredImageSource;
import java.util.StringTokenizer;

/*
 =================================================================
 目的         :        html上で、レインボーの文字表示
 ================================================================= */

public class activerainbow0601 extends  Applet
    implements Runnable{
  // スレッドの宣言
  private Thread thread;

  // 文字をかくための
  private Image ScrImage;
  /**
   * Graphics of ScrImage; init and run draw into it, and run, update and paint do nothing until
   * both it and ScrImage are set.
   */
  private Graphics ScrGC;

  /**
   * Delay in milliseconds between animation frames in run; the thread parameter overrides it, and
   * an unparsable value puts back 50.
   */
  private int TIME = 50;
  /**
   * Text from the message parameter; its length sets both the gradient step and how many
   * characters each drawing pass draws.
   */
  private String msg;
  /**
   * Left edge of the message, chosen so that the full width (character widths plus Between gaps,
   * minus the trailing gap) is centered in the applet.
   */
  private int sc_xPoint;
  /**
   * Baseline y: ascent plus half the height left over after fontHeight, which centers one text
   * line vertically.
   */
  private int sc_yPoint;

  /**
   * Offset added to the drawing origin from the pos x/y part of the first parameter; stays at the
   * field default 0 when that part is missing or malformed.
   */
  private int P_X;
  private int P_Y;

  /**
   * Used as is when the font,between parameter is missing or its font part does not have three
   * slash items.
   */
  private Font Select_Font = new Font("Serif", Font.PLAIN, 10);

  /**
   * The characters of msg, kept as an array so drawChars can draw one character at a time at its
   * own x position.
   */
  private char Characters[];

  /**
   * Running x offset of the next character from sc_xPoint: reset to 0 before each pass and
   * increased by charWidth plus Between after each character; init first uses it to hold the total
   * text width.
   */
  private int eatch_characterWidthPoint = 0;

  /**
   * Extra gap in pixels after each character; init clamps negative or unparsable values to 0.
   */
  private int Between = 0;

  // 模様の指定
  private String Pen[];
  /**
   * Length of the longest freepen row; half of it is subtracted from P_X so the brush pattern is
   * centered horizontally on the position.
   */
  private int max_pen_W = 0;

  // RGB 赤の変化量
  private int red ;
  // RGB 緑の変化量
  private int green;
  // RGB 青の変化量
  private int blue;

  //RGB 色街道を走らせるのに 赤から赤の区間
  private int Red_Gradation_Start;
  /**
   * Start and end may come in either order, because the wrap test in init and run only checks
   * whether RED has gone beyond both bounds.
   */
  private int Red_Gradation_End;

  //RGB 色街道を走らせるのに 緑から緑の区間
  private int Green_Gradation_Start;
  /**
   * Green bounds, read from the second slash part of the gradient parameter and handled the same
   * way as red.
   */
  private int Green_Gradation_End;

  //RGB 色街道を走らせるのに 青から青の区間
  private int Blue_Gradation_Start;
  /**
   * Blue bounds, read from the third slash part; an unparsable start becomes 0 and an unparsable
   * end becomes 255, as for the other channels.
   */
  private int Blue_Gradation_End;

  // 現在の描画色
  private int RED;
  /**
   * GREEN and BLUE, like RED, keep their values from the end of one drawing pass into the next,
   * which is what moves the gradient along the message between frames.
   */
  private int GREEN;
  private int BLUE;



  // 初期化
  public void init() {

        // Prefix for every diagnostic line printed to standard output; each bad or missing
        // parameter is reported there and replaced by a default instead of stopping init.
        String MyAppName  = "activerainbow0601 : ";

        // Defaults kept when the first parameter is missing or malformed: white background, gray
        // shadow and no shadow offset.
        Color MyColor           = Color.white;
        Color MyShadowColor     = Color.gray;
        int   MyShadowAdjustX   = 0;
        int   MyShadowAdjustY   = 0;

        // The long literal is the parameter key; its value is three comma parts, for example
        // ffffff,808080/2/2,10/5 for a background color, a shadow color with x/y offset, and a
        // position.
        String work =  getParameter("bg,shadowcolor(color/x/y),pos(x/y)");

        // If the parameter is missing, or has a part count other than three, background, shadow
        // and position all keep their defaults.
        if( work != null ){
            // カンマ区切りのトークンを取り出す
            StringTokenizer st0 = new StringTokenizer(work, ",");
            // トークン数は 3になってるか？
            if(st0.countTokens() == 3 ) {
                String substring0 = st0.nextToken();//第１パラメータ(backgroundcolor)を取り出す
                String substring1 = st0.nextToken();//第２パラメータ(shadowcolor)を取り出す
                String substring2 = st0.nextToken();//第３パラメータ(表示位置－Ｘ座標軸／Ｙ座標軸)
                // 第１パラメータ(backgroundcolor)の確認
                try{
                    // 16進数のデーターをColorへ　変換
                    MyColor = new Color(Integer.parseInt(substring0,16));
                } catch( NumberFormatException e ){
                    // Colors are parsed as hexadecimal RGB, so ff8000 gives red 255, green 128,
                    // blue 0; an unparsable value gets a fixed fallback color.
                    MyColor = new Color(16777215);
                    System.out.println(MyAppName + "bg,shadowcolor(color/x/y),pos(x/y) " + "第１パラメータが不正です。" );
                }

                //　第２パラメータ(shadowcolor(color/x/y))の確認
                st0 = new StringTokenizer(substring1,"/");
                // The shadow part needs exactly three slash items, or all three shadow values keep
                // their defaults; once the count is right, each item that fails to parse falls
                // back on its own.
                if(st0.countTokens() == 3 ){
                    String substring3 = st0.nextToken();//第２パラメータ １項目を取り出す
                    String substring4 = st0.nextToken();//第２パラメータ ２項目を取り出す
                    String substring5 = st0.nextToken();//第２パラメータ ３項目を取り出す

                    try{
                        // 16進数のデーターをColorへ　変換
                        MyShadowColor = new Color(Integer.parseInt(substring3,16));
                    } catch( NumberFormatException e ){
                        MyShadowColor = new Color(16777215);
                        System.out.println(MyAppName + "bg,shadowcolor(color/x/y),pos(x/y) " + "第２パラメータ１項が不正です。" );
                    }
                    try{
                        MyShadowAdjustX =Integer.parseInt(substring4);

                    } catch( NumberFormatException e ){
                        MyShadowAdjustX = 0;
                        System.out.println(MyAppName + "bg,shadowcolor(color/x/y),pos(x/y) " + "第２パラメータ２項が不正です。" );
                    }
                    try {
                        MyShadowAdjustY = Integer.parseInt(substring5);
                    }catch( NumberFormatException e ){
                        MyShadowAdjustY = 0;
                        System.out.println(MyAppName + "bg,shadowcolor(color/x/y),pos(x/y) " + "第２パラメータ３項が不正です。" );
                    }
                }else{
                    System.out.println(MyAppName + "bg,shadowcolor(color/x/y),pos(x/y) " + "第２パラメータ数が不正です。" );
                }
                st0 = new StringTokenizer(substring2,"/");
                // The position needs exactly two slash items; otherwise P_X and P_Y stay 0.
                if(st0.countTokens() == 2 ){
                    String substring6 = st0.nextToken();//第３パラメータ １項目を取り出す
                    String substring7 = st0.nextToken();//第３パラメータ ２項目を取り出す

                    //表示位置:第3パラメータ Ｘ軸座標軸の確認
                    try{
                        P_X = Integer.parseInt(substring6);
                    } catch( NumberFormatException e ){
                        P_X = 0;
                        System.out.println(MyAppName + "bg,shadowcolor(color/x/y),pos(x/y) " + "第３パラメータ１項が不正です" );
                    }
                    //表示位置：第3パラメータ Ｙ軸座標の確認
                    try{
                        P_Y = Integer.parseInt(substring7);
                    } catch( NumberFormatException e ){
                        P_Y = 0;
                        System.out.println(MyAppName + "bg,shadowcolor(color/x/y),pos(x/y) " + "第３パラメータ２項が不正です" );
                    }
                }else{
                    System.out.println(MyAppName + "bg,shadowcolor(color/x/y),pos(x/y) " + "第３パラメータ数が不正です。" );
                }
            }else{
                System.out.println(MyAppName + "bg,shadowcolor(color/x/y),pos(x/y) " + "パラメータ数が不正です。" );
            }
        }else{
            System.out.println(MyAppName + "bg,shadowcolor(color/x/y),pos(x/y) " + "パラメータがありません。" );
        }

        //==== 以下はフォントに関するサブルーチン ====
        int ascent = getFontMetrics(Select_Font).getAscent();
        // These metrics are recomputed only when a new font is built, so the vertical centering at
        // sc_yPoint always uses the font that is finally selected.
        int fontHeight = getFontMetrics(Select_Font).getHeight();

        // Expected form is name/style/size,between, e.g. Serif/BOLD/24,2; a malformed font part
        // keeps the previous font, but Between is still read as long as there are two comma parts.
        work =  getParameter("font,between");
        if( work != null ){
            // カンマ区切りのトークンを取り出す
            StringTokenizer st0 = new StringTokenizer(work, ",");//カンマ区切りのトークンを取り出す
            // トークン数は 2になってるか？
            if(st0.countTokens() == 2 ) {
                String substring0 = st0.nextToken();//第１パラメータを取り出す
                String substring1 = st0.nextToken();//第２パラメータを取り出す
                st0 = new StringTokenizer(substring0, "/");
                if(st0.countTokens() == 3 ){
                    String substring2 = st0.nextToken();//第１パラメータ １項目を取り出す
                    String substring3 = st0.nextToken();//第１パラメータ ２項目を取り出す
                    String substring4 = st0.nextToken();//第１パラメータ ３項目を取り出す
                    int FontSize = 0;   // フォント：サイズ
                    int FontStyle = 0;   // フォント：スタイル
                    // Style names match without regard to case; an unknown name leaves FontStyle
                    // at 0, which is the value of Font.PLAIN.
                    if(     substring3.equalsIgnoreCase("PLAIN")     ){FontStyle = Font.PLAIN;
                    }else if(substring3.equalsIgnoreCase("BOLD")) {FontStyle = Font.BOLD;
                    }else if(substring3.equalsIgnoreCase("ITALIC")) {FontStyle = Font.ITALIC;
                    }else if(substring3.equalsIgnoreCase("BOLDITALIC")) {FontStyle = Font.BOLD + Font.ITALIC;
                    }else{
                        System.out.println(MyAppName + "font,between " + "第１パラメータ第２項が不正です。" );
                    }
                    try {
                        // An unparsable size falls back to 15, while the name and style are still
                        // used.
                        FontSize = (Integer.parseInt(substring4));//フォント：サイズ
                    }catch( NumberFormatException e ){
                        FontSize = 15;
                        System.out.println(MyAppName + "font,between " + "第１パラメータ第３項が不正です。" );
                    }
                    Select_Font =  new Font(substring2, FontStyle, FontSize);
                    ascent  = getFontMetrics(Select_Font).getAscent();//ベースラインから文字の最上までのサイズを取得
                    fontHeight = getFontMetrics(Select_Font).getHeight();//フォント高さを取得

                }else{
                    System.out.println(MyAppName + "font,between " + "第１パラメータ数が不正です。" );
                }
                try{
                    Between = (Integer.parseInt(substring1));//文字間の値を取得
                    // Negative spacing is replaced by 0, so the gap added after each character is
                    // never below 0.
                    if(Between < 0 ){
                       Between = 0;
                       System.out.println(MyAppName + "font,between " + "第２パラメータが不正です。" );
                    }

                } catch( NumberFormatException e ){
                    Between = 0;
                    System.out.println(MyAppName + "font,between " + "第２パラメータが不正です。" );
                }
            }else{
                System.out.println(MyAppName + "font,between " + "パラメータ数が不正です。" );
            }
        }else{
            System.out.println( MyAppName + "font,between " + "パラメータがありません。" );
        }

        //==== ２色：グラディ－ション・パラメータ ====
        Color MytwoColor      = Color.black;

        // Value form r1-r2/g1-g2/b1-b2, e.g. 0-255/255-0/0-0; if the parameter is missing, all six
        // bounds stay 0, every step is 0 and every character is drawn as Color(0, 0, 0).
        work =  getParameter("gradationrgb(redstart[0_255]-redend[0_255]/greenstart[0_255]-greenend[0_255]/bluestart[0_255]-blueend[0_255])");

        if( work != null ){
            // カンマ区切りのトークンを取り出す
            StringTokenizer st0 = new StringTokenizer(work, ",");
            // トークン数は 1になってるか？
            if(st0.countTokens() == 1 ) {
                // A comma anywhere in the value makes the token count differ from one, and then
                // the whole gradient is skipped.
                String substring0 = st0.nextToken();//第１パラメータを取り出す

                if( substring0 != null ){
                    // スラッシュ区切りのトークンを取り出す
                    StringTokenizer st1 = new StringTokenizer(substring0, "/");

                    // Each channel is parsed on its own: a channel part that does not have exactly
                    // two '-' items keeps both bounds at 0, while the other channels are still
                    // read.
                    if(st1.countTokens() == 3 ){
                        String substring1 = st1.nextToken();//第１パラメータ １項目を取り出す
                        String substring2 = st1.nextToken();//第１パラメータ 2項目を取り出す
                        String substring3 = st1.nextToken();//第１パラメータ 3項目を取り出す

                        st1 = new StringTokenizer(substring1, "-");

                        if(st1.countTokens() == 2 ){
                             String substring4 = st1.nextToken();//赤 開始値を取り出す
                             String substring5 = st1.nextToken();//赤 終了値を取り出す
                             try{ Red_Gradation_Start = (Integer.parseInt(substring4));}
                                catch( NumberFormatException e ){
                                       Red_Gradation_Start = 0;
                                       System.out.println(MyAppName + "gradationrgb(redstart[0_255]-redend[0_255]/greenstart[0_255]-greenend[0_255]/bluestart[0_255]-blueend[0_255]) " + "パラメータ第１項－１が不正です");
                             }
                             try{ Red_Gradation_End = (Integer.parseInt(substring5));
                             }catch( NumberFormatException e ){
                                       Red_Gradation_End   = 255;
                                       System.out.println(MyAppName + "gradationrgb(redstart[0_255]-redend[0_255]/greenstart[0_255]-greenend[0_255]/bluestart[0_255]-blueend[0_255]) " + "パラメータ第１項－２が不正です");
                             }

                        }else{
                             System.out.println(MyAppName + "gradationrgb(redstart[0_255]-redend[0_255]/greenstart[0_255]-greenend[0_255]/bluestart[0_255]-blueend[0_255]) " + "パラメータ第１項数が不正です");
                        }

                        st1 = new StringTokenizer(substring2, "-");
                        // トークン数は 2になってるか？
                        if(st1.countTokens() == 2 ){
                             String substring4 = st1.nextToken();//緑 開始値を取り出す
                             String substring5 = st1.nextToken();//緑 終了値を取り出す

                             try{ Green_Gradation_Start = (Integer.parseInt(substring4));
                             }catch( NumberFormatException e ){
                                       Green_Gradation_Start = 0;
                                       System.out.println(MyAppName + "gradationrgb(redstart[0_255]-redend[0_255]/greenstart[0_255]-greenend[0_255]/bluestart[0_255]-blueend[0_255]) " + "パラメータ第２項－１が不正です");
                             }
                             try{ Green_Gradation_End = (Integer.parseInt(substring5));
                             }catch( NumberFormatException e ){
                                       Green_Gradation_End   = 255;
                                       System.out.println(MyAppName + "gradationrgb(redstart[0_255]-redend[0_255]/greenstart[0_255]-greenend[0_255]/bluestart[0_255]-blueend[0_255]) " + "パラメータ第２項－２が不正です");
                             }

                        }else{
                             System.out.println(MyAppName + "gradationrgb(redstart[0_255]-redend[0_255]/greenstart[0_255]-greenend[0_255]/bluestart[0_255]-blueend[0_255]) " + "パラメータ第２項数が不正です");
                        }


                        st1 = new StringTokenizer(substring3, "-");
                        // トークン数は 2になってるか？
                        if(st1.countTokens() == 2 ){
                             String substring4 = st1.nextToken();//青 開始値を取り出す
                             String substring5 = st1.nextToken();//青 終了値を取り出す

                             try{
                                 Blue_Gradation_Start = (Integer.parseInt(substring4));
                             }catch( NumberFormatException e ){
                                       Blue_Gradation_Start = 0;
                                       System.out.println(MyAppName + "gradationrgb(redstart[0_255]-redend[0_255]/greenstart[0_255]-greenend[0_255]/bluestart[0_255]-blueend[0_255]) " + "パラメータ第３項－１が不正です");
                             }
                             try{ Blue_Gradation_End = (Integer.parseInt(substring5));
                             }catch( NumberFormatException e ){
                                 Blue_Gradation_End   = 255;
                                 System.out.println(MyAppName + "gradationrgb(redstart[0_255]-redend[0_255]/greenstart[0_255]-greenend[0_255]/bluestart[0_255]-blueend[0_255]) " + "パラメータ第３項－２が不正です");
                             }

                        }else{
                             System.out.println(MyAppName + "gradationrgb(redstart[0_255]-redend[0_255]/greenstart[0_255]-greenend[0_255]/bluestart[0_255]-blueend[0_255]) " + "パラメータ第３項数が不正です");
                        }

                    }else{
                             System.out.println(MyAppName + "gradationrgb(redstart[0_255]-redend[0_255]/greenstart[0_255]-greenend[0_255]/bluestart[0_255]-blueend[0_255]) " + "パラメータ数が不正です。" );
                    }
                }

           }else{
                 System.out.println(MyAppName + "gradationrgb(redstart[0_255]-redend[0_255]/greenstart[0_255]-greenend[0_255]/bluestart[0_255]-blueend[0_255]) " + "パラメータ数が不正です。" );
           }

        }else{  System.out.println( MyAppName + "gradationrgb(redstart[0_255]-redend[0_255]/greenstart[0_255]-greenend[0_255]/bluestart[0_255]-blueend[0_255]) " + "パラメータがありません。" );
        }


        //==== 模様に関するサブルーチン ====
        int                freepenCnt    = 0;
        // Counts the consecutive parameters freepen1, freepen2, ...: the loop stops at the first
        // missing index and the decrement removes it, so freepen1 and freepen2 present with
        // freepen3 absent gives 2, and freepen1 plus freepen3 gives only 1.
        do {freepenCnt++;
        }while( (getParameter("freepen" + freepenCnt) != null ) );
        freepenCnt--;

        if(freepenCnt > 0){
             Pen = new String[ freepenCnt ];
             for( int i = 0; i < Pen.length; i++ ){
                  // Each pen string is one row of a brush: every '*' at column j of row i later
                  // draws the whole message shifted j pixels right and i pixels down.
                  Pen[ i ] = getParameter("freepen" + (i + 1));
                  if(max_pen_W < Pen[ i ].length()){max_pen_W = Pen[ i ].length();}
             }
        }else{
             // With no freepen parameters, a single '*' brush draws the message exactly once at
             // the position.
             Pen = new String[ 1 ];  // 宣言
             Pen[ 0 ] = "*";
             max_pen_W = Pen[ 0 ].length();
             System.out.println( MyAppName + "freepen " + "パラメータがありません。" );
        }



        //==== ３Ｄフレームに関する変数／サブルーチン ====
        int                frameCnt    = 0;
        // Frame specs are counted the same way, using the long literal key followed by 1, 2, ...;
        // the five arrays below are all sized to this count and are empty when there are none.
        do {frameCnt++;
        }while( (getParameter("frame(leftup3dcolor-rightdown3dcolor-size,outframecolor-size)" + frameCnt) != null ) );
        frameCnt--;

        //==== ３Ｄフレームに関する変数／サブルーチン ====
        Color   leftup3dcolor[ ]          = new Color[ frameCnt ];
        Color   rightdown3dcolor[ ]       = new Color[ frameCnt ];
        Color   outframecolor[ ]          = new Color[ frameCnt ];
        int     outframecolor_Size[ ]     = new int[ frameCnt ] ;
        int     frame3d_Size[ ]           = new int[ frameCnt ];

        if(frameCnt > 0){

           for( int i = 0; i < frameCnt; i++ ){
                // All three colors start as one shared Color(0) instance, which stays for any item
                // not parsed below; the sizes stay at the array default 0.
                leftup3dcolor[ i ] = rightdown3dcolor[ i ] = outframecolor[ i ] = new Color(0);
                // Form of each frame: leftup-rightdown-size,outcolor-outsize with hexadecimal
                // colors, e.g. ffffff-808080-3,000000-1.
                work = getParameter("frame(leftup3dcolor-rightdown3dcolor-size,outframecolor-size)" + (i + 1));

                // カンマ区切りのトークンを取り出す
                StringTokenizer st0 = new StringTokenizer(work, ",");
                // トークン数は 2になってるか？
                if(st0.countTokens() == 2 ) {
                    String substring0 = st0.nextToken();//第１パラメータを取り出す
                    String substring1 = st0.nextToken();//第２パラメータを取り出す

                    st0 = new StringTokenizer(substring0,"-");
                    // If the first part does not have exactly three '-' items, both 3D colors and
                    // frame3d_Size keep their defaults, but the outer-frame part is still parsed.
                    if(st0.countTokens() == 3 ){
                        String substring2 = st0.nextToken();//第１パラメータ １項目を取り出す
                        String substring3 = st0.nextToken();//第１パラメータ ２項目を取り出す
                        String substring4 = st0.nextToken();//第１パラメータ ３項目を取り出す

                        // leftup3dcolor[ ]
                        try{
                            // 16進数のデーターをColorへ　変換
                            leftup3dcolor[ i ] = new Color(Integer.parseInt(substring2,16));
                        } catch( NumberFormatException e ){
                            leftup3dcolor[ i ] = new Color(0);
                            System.out.println(MyAppName + "frame(leftup3dcolor-rightdown3dcolor-size,outframecolor-size)" + (i + 1) + " " + "第１パラメータ 第１項が不正です。" );
                        }

                        // rightdown3dcolor[ ]
                        try{
                            // 16進数のデーターをColorへ変換
                            rightdown3dcolor[ i ] = new Color(Integer.parseInt(substring3,16));
                        } catch( NumberFormatException e ){
                            rightdown3dcolor[ i ] = new Color(0);
                            System.out.println(MyAppName + "frame(leftup3dcolor-rightdown3dcolor-size,outframecolor-size)" + (i + 1)+ " "+ "第１パラメータ 第２項が不正です。" );
                        }

                        // frame3d_Size[ ]
                        try{
                             frame3d_Size[ i ] = (Integer.parseInt(substring4));//フレームの幅を取得
                        } catch( NumberFormatException e ){
                            frame3d_Size[ i ] = 0;
                            System.out.println(MyAppName + "frame(leftup3dcolor-rightdown3dcolor-size,outframecolor-size)" + (i + 1)+ " "+ "第１パラメータ 第３項が不正です。" );
                        }

                    }else{
                        System.out.println(MyAppName + "frame(leftup3dcolor-rightdown3dcolor-size,outframecolor-size)" + (i + 1)+ " "+ "第１パラメータ 項数が不正です。" );
                    }

                    st0 = new StringTokenizer(substring1,"-");
                    // The outer-frame part needs exactly two '-' items; otherwise outframecolor
                    // and outframecolor_Size keep their defaults for this index.
                    if(st0.countTokens() == 2 ){
                        String substring2 = st0.nextToken();//第２パラメータ １項目を取り出す
                        String substring3 = st0.nextToken();//第２パラメータ ２項目を取り出す

                        // outframecolor[ ]
                        try{
                             // 16進数のデーターをColorへ変換
                            outframecolor[ i ] = new Color(Integer.parseInt(substring2,16));
                        } catch( NumberFormatException e ){
                            outframecolor[ i ] = new Color(0);
                            System.out.println(MyAppName + "frame(leftup3dcolor-rightdown3dcolor-size,outframecolor-size)" + (i + 1)+ " "+ "第２パラメータ 第１項が不正です。" );
                        }

                        // outframecolor_Size[ ]
                        try{
                             outframecolor_Size[ i ] = (Integer.parseInt(substring3));
                        } catch( NumberFormatException e ){
                            outframecolor_Size[ i ] = 0;
                            System.out.println(MyAppName + "frame(leftup3dcolor-rightdown3dcolor-size,outframecolor-size)" + (i + 1)+ " "+ "第２パラメータ 第２項が不正です。" );
                        }

                    }else{
                        System.out.println(MyAppName + "frame(leftup3dcolor-rightdown3dcolor-size,outframecolor-size)" + (i + 1)+ " "+ "第２パラメータ 項数が不正です。" );
                    }

                }else{
                    System.out.println(MyAppName + "frame(leftup3dcolor-rightdown3dcolor-size,outframecolor-size)" + (i + 1)+ " "+ "パラメータ数が不正です。" );
                }
           }
        }else{
            System.out.println(MyAppName + "frame(leftup3dcolor-rightdown3dcolor-size,outframecolor-size) " + "パラメータがありません。" );
        }

        //==== message ====
        msg =  getParameter("message");
        if ( msg != null ) {
             eatch_characterWidthPoint = 0;//1文字ごとの幅　初期化
             Characters   = new char[ msg.length() ];

             msg.getChars(0, msg.length(), Characters, 0);//msgから１文字ずつ取り出して、配列を初期化

             // Sums charWidth plus Between for every character; five 10-pixel characters with
             // Between 2 give 60.
             for (int i = 0; i < msg.length(); i =i + 1){//1文字ごとの幅を計測
                 eatch_characterWidthPoint += getFontMetrics(Select_Font). charWidth(Characters[i]);
                 eatch_characterWidthPoint += Between;
             }
             // The trailing gap is removed before centering: with applet width 300 and a total of
             // 60, x = (300 - 58) / 2 = 121.
             sc_xPoint = (getSize().width - (eatch_characterWidthPoint - Between)) /2 ;//文字全体の幅から、横方向の中央を求める
             // drawChars places text by its baseline, so ascent is added: height 100, fontHeight
             // 20 and ascent 16 give a baseline of 16 + 40 = 56.
             sc_yPoint = ascent + (getSize().height - fontHeight) /2;//縦方向の中央を求める ascent＝ベースラインから文字の最上までのサイズを取得
        }else{
             System.out.println( MyAppName + "message " + "パラメータがありません。" );
        }

        work = getParameter("thread");
        if (work != null) {
             // A missing thread parameter keeps the field default of 50 milliseconds.
             try {TIME = Integer.parseInt(work);
             }
             catch( NumberFormatException e ){
                    TIME = 50;
                    System.out.println( MyAppName + "thread " + "パラメータが不正です。" );
             }
        }else{
             System.out.println( MyAppName + "thread " + "パラメータがありません。" );
        }


        // 画面のまっさらなキャンバスを作成
        ScrImage = createImage( getSize().width, getSize().height ) ;
        // ScrImage and ScrGC are created before the drawing below, so if that drawing throws, run,
        // update and paint still find both set.
        ScrGC = ScrImage.getGraphics() ;


        try{
               // textImage is a scratch black-on-white copy of the brushed text, used only as
               // input to embossImage.
               Image textImage = createImage(getSize().width, getSize().height);
               Graphics textGraphics = textImage.getGraphics();

            // 背景色を白色で描く
            textGraphics.setColor(Color.white);
            textGraphics.fillRect(0, 0, getSize().width, getSize().height);

            //message
                    textGraphics.setColor(Color.black);
                    textGraphics.setFont(Select_Font);
                    // Moves the origin to the position minus half the brush size; P_X 10 with a
                    // 3-wide brush gives 10 - 1 = 9, which centers the brush on the position, and
                    // the matching translate after the loops undoes it.
                    textGraphics.translate(((-max_pen_W/2) + P_X),((-Pen.length/2) + P_Y));   //表示位置
                         // Penは一つのデザイン
                    for( int i = 0; i < Pen.length; i++ ){
                        // Penは一つのデザイン
                         for( int j = 0; j < Pen[ i ].length(); j++ ){
                             // Only '*' marks a brush pixel; any other character in a pen row is a
                             // blank that still takes up a column.
                             if (Pen[ i ].substring(j, j + 1).equalsIgnoreCase("*")){

                                 eatch_characterWidthPoint = 0;//1文字ごとの幅　初期化
                                 for( int n = 0; n < msg.length(); n++ ){
                                     // Each '*' redraws the full message offset by (j, i), so the
                                     // brush rows stack copies into thicker or patterned text.
                                     textGraphics.drawChars(Characters,n,1,(sc_xPoint + eatch_characterWidthPoint + j),(sc_yPoint + i));//文字を表示
                                     eatch_characterWidthPoint += getFontMetrics(Select_Font).charWidth(Characters[n]);
                                     eatch_characterWidthPoint += Between;
                                 }
                             }
                         }
                    }
                    // Reverses the earlier shift exactly, because Java integer division truncates
                    // toward zero: width 3 gives -1 there and 1 here.
                    textGraphics.translate(((max_pen_W/2) - P_X),((Pen.length/2) - P_Y));   //表示位置

               // ３Ｄフレームを加工処理
               Image split3dFrameImage = embossImage(textImage,MyColor,MyShadowColor,MyShadowAdjustX,MyShadowAdjustY,0,0, outframecolor,outframecolor_Size,leftup3dcolor,rightdown3dcolor,frame3d_Size);

               // The background fill comes first, so the frame layer and both text passes are
               // drawn over it.
               ScrGC.setColor(MyColor);
               // 背景色で描く
               ScrGC.fillRect(0, 0, getSize().width, getSize().height);

                // ３Ｄフレーム
                if( split3dFrameImage != null ){
                    // Skipped when embossImage returns null because there are no frames and no
                    // shadow offset.
                    ScrGC.drawImage(split3dFrameImage, 0, 0, this);
                }

            //message
                    ScrGC.setColor(MytwoColor);
                    // This black pass (MytwoColor) uses the same brush geometry as textImage and
                    // the gradient pass that follows.
                    ScrGC.setFont(Select_Font);
                    ScrGC.translate((P_X - (max_pen_W/2)),(P_Y - (Pen.length/2)));   //表示位置
                         // Penは一つのデザイン
                    for( int i = 0; i < Pen.length; i++ ){
                        // Penは一つのデザイン
                         for( int j = 0; j < Pen[ i ].length(); j++ ){
                             if (Pen[ i ].substring(j, j + 1).equalsIgnoreCase("*")){

                                 eatch_characterWidthPoint = 0;//1文字ごとの幅　初期化
                                 for( int n = 0; n < msg.length(); n++ ){
                                     ScrGC.drawChars(Characters,n,1,(sc_xPoint + eatch_characterWidthPoint + j),(sc_yPoint + i));//文字を表示
                                     eatch_characterWidthPoint += getFontMetrics(Select_Font).charWidth(Characters[n]);
                                     eatch_characterWidthPoint += Between;
                                 }
                             }
                         }
                    }
                    ScrGC.translate(((max_pen_W/2) - P_X),((Pen.length/2) - P_Y));   //表示位置


               // グラディーション表示
               // (終了値-開始値) / (文字数+1)
               red = (Red_Gradation_End - Red_Gradation_Start) / (msg.length() + 1);
               green = (Green_Gradation_End - Green_Gradation_Start) / (msg.length() + 1);
               blue = (Blue_Gradation_End - Blue_Gradation_Start) / (msg.length() + 1);

               // Channels start at their start values and are stepped before each character, so
               // the first character already gets start plus one step.
               RED = Red_Gradation_Start;
               GREEN = Green_Gradation_Start;
               BLUE = Blue_Gradation_Start;
               eatch_characterWidthPoint = 0;
               for (int i2 = 0; i2 < msg.length(); i2++){
                   RED += red;
                   // Wrap test: a value beyond both bounds (below both or above both) jumps back
                   // to start, which works whether start is below or above end; with 0-255 and
                   // step 51 the characters get 51, 102, 153, 204.
                   if(    (RED < Red_Gradation_Start && RED < Red_Gradation_End)
                       || (Red_Gradation_Start < RED && Red_Gradation_End < RED))
                   {RED = Red_Gradation_Start;
                   }

                   GREEN += green;
                   if(    (GREEN < Green_Gradation_Start && GREEN < Green_Gradation_End)
                       || (Green_Gradation_Start < GREEN && Green_Gradation_End < GREEN))
                   {GREEN = Green_Gradation_Start;
                   }

                   BLUE += blue;
                   if(    (BLUE < Blue_Gradation_Start && BLUE < Blue_Gradation_End)
                       || (Blue_Gradation_Start < BLUE && Blue_Gradation_End < BLUE))
                   {BLUE = Blue_Gradation_Start;
                   }

                   // new Color(int, int, int) throws IllegalArgumentException for a component
                   // outside 0 to 255; during init that exception lands in the catch at the end of
                   // the method.
                   ScrGC.setColor(new Color(RED, GREEN, BLUE));
                   // Unlike the two earlier passes, this pass applies and reverses the translate
                   // once for each character.
                   ScrGC.translate((P_X - (max_pen_W/2)),(P_Y - (Pen.length/2)));   //表示位置
                         // Penは一つのデザイン
                   for( int i = 0; i < Pen.length; i++ ){
                       // Penは一つのデザイン
                        for( int j = 0; j < Pen[ i ].length(); j++ ){
                            if (Pen[ i ].substring(j, j + 1).equalsIgnoreCase("*")){
                                 // Draws only character i2, at the x offset it had in the black
                                 // pass, once for each '*' in the brush.
                                 ScrGC.drawChars(Characters,i2,1,(sc_xPoint + eatch_characterWidthPoint + j),(sc_yPoint + i));//文字を表示
                            }
                        }
                   }
                   eatch_characterWidthPoint += getFontMetrics(Select_Font).charWidth(Characters[i2]);
                   eatch_characterWidthPoint += Between;
                   ScrGC.translate(-(P_X - (max_pen_W/2)),-(P_Y - (Pen.length/2)));   //表示位置

               }

         }catch(Exception e){
             // Reports any exception from image creation, filtering or drawing; the applet still
             // starts and shows whatever ScrImage holds by then.
             System.out.println( MyAppName + "イメージが作成できませんでした。 " + e );
         }
    }



  // 待ち時間実行(ＰＣ毎の処理の快適さが違うので待ち時間を置く)
  public void run() {
        // The loop runs only while the thread field still refers to this thread; stop clears the
        // field, so the loop ends after the sleep in progress, and a later start creates a new
        // thread.
        Thread thread = Thread.currentThread();
        while (this.thread == thread) {
            try {
                Thread.sleep( TIME );
            } catch (InterruptedException e) {
                    // Sets the interrupt flag again, because sleep cleared it when throwing, so
                    // the check below ends the loop.
                    Thread.currentThread().interrupt();
            }
            if( Thread.currentThread().isInterrupted() ){
                break;
        }

            if(ScrImage != null && ScrGC != null ){

               // Adds one extra step before the per-character steps. Traced with 4 characters,
               // range 0-255 and step 51: init leaves 51, 102, 153, 204 and RED at 204, the first
               // frame draws 0, 51, 102, 153 and the next 255, 0, 51, 102, so the colors move one
               // character to the right each frame.
               RED += red;
               GREEN += green;
               BLUE += blue;
               // Restarts the x layout at the first character, giving the same positions as the
               // passes in init.
               eatch_characterWidthPoint = 0;
               for (int i2 = 0; i2 < msg.length(); i2++){

                   RED += red;
                   if(    (RED < Red_Gradation_Start && RED < Red_Gradation_End)
                       || (Red_Gradation_Start < RED && Red_Gradation_End < RED))
                   {RED = Red_Gradation_Start;
                   }

                   GREEN += green;
                   if(    (GREEN < Green_Gradation_Start && GREEN < Green_Gradation_End)
                       || (Green_Gradation_Start < GREEN && Green_Gradation_End < GREEN))
                   {GREEN = Green_Gradation_Start;
                   }

                   BLUE += blue;
                   if(    (BLUE < Blue_Gradation_Start && BLUE < Blue_Gradation_End)
                       || (Blue_Gradation_Start < BLUE && Blue_Gradation_End < BLUE))
                   {BLUE = Blue_Gradation_Start;
                   }

                   ScrGC.setColor(new Color(RED, GREEN, BLUE));
                   ScrGC.translate((P_X - (max_pen_W/2)),(P_Y - (Pen.length/2)));   //表示位置
                         // Penは一つのデザイン
                   for( int i = 0; i < Pen.length; i++ ){
                       // Penは一つのデザイン
                        for( int j = 0; j < Pen[ i ].length(); j++ ){
                            if (Pen[ i ].substring(j, j + 1).equalsIgnoreCase("*")){
                                 ScrGC.drawChars(Characters,i2,1,(sc_xPoint + eatch_characterWidthPoint + j),(sc_yPoint + i));//文字を表示
                            }
                        }
                   }
                   eatch_characterWidthPoint += getFontMetrics(Select_Font).charWidth(Characters[i2]);
                   eatch_characterWidthPoint += Between;
                   ScrGC.translate(-(P_X - (max_pen_W/2)),-(P_Y - (Pen.length/2)));   //表示位置
               }
               // repaint leads to update, which copies the refreshed ScrImage to the screen.
               repaint();
            }
        }
  }// 待ち時間実行(ＰＣ毎の処理の快適さが違うので待ち時間を置く)終了


  // 書きなおし
  public void update(final Graphics g) {
        // Replaces the default update, which clears the component before calling paint, so each
        // frame is copied over the previous one without a blank flash.
        if(ScrImage != null && ScrGC != null ){
          paint(g);
        }
  }



  //　画面再描画
  public void paint(final Graphics graphics) {
        if(ScrImage != null && ScrGC != null ){
              // Only copies the finished off-screen image; all drawing happens in init and run.
              graphics.drawImage(ScrImage, 0, 0, this);
        }
  }


  //スレッドを生成します
  public void start() {
        // A new thread is created only when the field is null, so a repeated start does not launch
        // a second animation loop.
        if (thread == null) {
            thread = new Thread(this);
            thread.start();
        }
  }

  //スレッドを停止します
  public void stop() {
        if (thread != null) {
            // Clearing the field is the only stop signal; run compares it with its own thread each
            // time around its loop.
            thread = null;
        }
  }




  //------------ ３ＤＦＲＡＭＥ加工処理_BEGIN ──────────────────────────────────────────────────────────────────────────────────────────────
  private  Image   embossImage(Image image,Color MyColor,Color MyShadowColor,int MyShadowAdjustX,int MyShadowAdjustY,int TxtX,int TxtY,Color outframcol[ ],int outframsize[ ],Color leftupcol[ ],Color rightdowncol[ ],int framsize[ ])  {


             // image：３Ｄ表示のテキスト
             // MyShadowColor：影の色
             // outframcol[ ]    ：外枠３Ｄフレームの色
             // outframsize[ ]   ：外枠３Ｄフレームの大きさ
             // leftupcol[ ]     ：左上３Ｄフレームの色
             // rightdowncol     ：右下フレームの色
             // framsize   ：３Ｄフレームの大きさ

      // フレームを加工
             boolean distinct = false;
             //３ＤやフレームがＴＥＸＴと同色にならないようにする
             Color lighter = Color.white;
             // Picks lighter by starting at white and applying Color.darker until it matches none
             // of the outer, left-up or right-down frame colors and not the shadow color; any
             // match on a pass darkens it once and rechecks every color.
             while( distinct == false ){
                distinct = true;
                // The three color arrays are read with the same index; init creates them all with
                // length frameCnt.
                for(int i = 0;i < outframcol.length;i++){
                   if(outframcol[ i ].equals(lighter) == true){
                      distinct = false;
                   }else{
                      if(leftupcol[ i ].equals(lighter) == true){
                         distinct = false;
                      }else{
                         if(rightdowncol[ i ].equals(lighter) == true){
                            distinct = false;
                         }
                      }
                   }
                }
                if(MyShadowColor.equals(lighter) == true){
                distinct = false;
                }
                if(distinct == false){
                   lighter = lighter.darker();
      }
      }

      // darker starts one step below lighter and is darkened in the same way, and it must also
      // differ from lighter.
      Color darker = lighter.darker();
      distinct = false;
      //３ＤやフレームがＴＥＸＴと同色にならないようにする
             while( distinct == false ){
                distinct = true;
                for(int i = 0;i < outframcol.length;i++){
                   if(outframcol[ i ].equals(darker) == true ){
                      distinct = false;
                   }else{
                      if(leftupcol[ i ].equals(darker) == true){
                         distinct = false;
                      }else{
                         if(rightdowncol[i].equals(darker) == true){
                            distinct = false;
                         }
                      }
                   }
                }
                if(MyShadowColor.equals(darker) == true ){
                distinct = false;
                }else{
                    if(lighter.equals(darker) == true ){
                    distinct = false;
                    }
                }
                if(distinct == false){
                   darker = darker.darker();
                }
             }

            // The filter receives the white background and black text colors of textImage, each
            // paired with one of the two chosen colors, so the replacements are colors that no
            // frame or shadow uses.
            TwoColorChangeFilter fil = new TwoColorChangeFilter(255, 255, 255,
         lighter.getRed(),lighter.getGreen(),lighter.getBlue(),
         0, 0, 0,
         darker.getRed(),darker.getGreen(),darker.getBlue()
         );

            // The filtered image reads its pixels from the source of image through fil.
            Image markedImage = createImage( new FilteredImageSource( image.getSource(), fil ) );

             //もし、枠も影もない場合は重ねる画像がない
             if(( outframcol.length <= 0)&&( MyShadowAdjustX == 0 )&&( MyShadowAdjustY == 0 )){
             // With no frames and no shadow offset there is no layer to draw; init checks for null
             // and then draws only the background under the text.
             return null;
             }

             // TxtX and TxtY arrive as 0 from init; makeFrame receives the filtered image, both
             // chosen colors and every frame array together.
             ThreeDFrame2 f = new ThreeDFrame2(this);
      return f.makeFrame(markedImage, MyColor, lighter,darker,MyShadowColor, MyShadowAdjustX, MyShadowAdjustY, TxtX, TxtY, outframcol, outframsize, leftupcol, rightdowncol, framsize);

  }

}
// --------------------------------- EOF -----------------------------------
