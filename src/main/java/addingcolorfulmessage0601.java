/*
 * Animates a message that grows one letter at a time in a randomly chosen hue, then starts again
 * in a new hue once the whole message is shown. init reads many applet parameters into fields and
 * locals. It renders the text black on white through helper classes (Triming, Figure, ThreeDFrame,
 * ThreedRound and two image filters) and composes background, frame and coloured text into the
 * offscreen ScrImage. It also precomputes one pixel array per message prefix. start launches a
 * thread whose run loop draws the next prefix into ScrImage through ScrGC and calls repaint, while
 * update and paint only copy ScrImage to the screen. run relies on fields that only init sets, and
 * the applet lifecycle calls init before start.
 */
import java.applet.Applet;
import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.MediaTracker;
import java.awt.image.FilteredImageSource;
import java.awt.image.PixelGrabber;
import java.util.StringTokenizer;

/*
 * 色のついたメッセージを徐々に追加するアプレット
 */
public class addingcolorfulmessage0601 extends Applet implements Runnable
{
    /**
     * Offscreen buffer that run draws into and paint copies to the screen; after init it is never
     * cleared, so each pass draws over what earlier passes left.
     */
    private Image ScrImage; //バッファ用のイメージ 格納庫
    /**
     * Graphics of ScrImage; its current colour, font and translation are state shared by init and
     * run, so run must undo any translate it applies.
     */
    private Graphics ScrGC; //バッファ用のイメージ 筆、格納庫の属性、筆の属性
    /**
     * Current animation thread; run keeps looping only while this field still refers to the
     * running thread, which is how stop ends the loop.
     */
    private Thread th; //スレッド名
    /**
     * Sleep length in milliseconds before the next step; it starts at 0, so the first letter is
     * drawn at once, and run then switches it between ADDING_TIME and STOP_TIME.
     */
    private int TIME; //休止時間

    /**
     * Pause between letters; it stays 0 if the thread parameter is missing, which makes run step
     * with no delay.
     */
    private int ADDING_TIME;  //表示時間
    private int STOP_TIME = 1000;	//リセット時休止時間
    /**
     * One array per prefix length: entry n holds the row-major pixels (index y*width+x) of the
     * first n+1 letters after every effect, and run reads it only in its pixel-plotting path.
     */
    private int[][] pixels_adding;  //表示するピセクデータを格納する配列
    private String msg; //表示文字列
    /**
     * Baseline start of the text, computed in init to centre the message; used both for the
     * pre-rendered images and for direct drawing in run.
     */
    private int sc_x; //表示位置　ｘ座標
    private int sc_y; //表示位置　ｙ座標
    /**
     * Offset applied to the whole text image in init and to the direct drawing in run.
     */
    private int P_X; //表示位置の移動量　ｘ
    private int P_Y; //表示位置の移動量　ｙ

    /**
     * Kept as is when the font parameter is missing or malformed.
     */
    private Font messageFont = new Font("Serif", Font.PLAIN, 10); //デフォルトフォント Serif 太さはPLAIN １０ポイント
    /**
     * Character copy of msg, used for spaced drawing when Between is positive.
     */
    private char[] char_msg;
    /**
     * Extra pixels after each character; 0 selects whole-string drawing, any positive value draws
     * character by character.
     */
    private int Between=0; //文字の間隔


    /**
     * Rows of the freepen parameters: each "*" at column c of row r stamps one copy of the text
     * shifted by c pixels right and r pixels down.
     */
    private String[] Pen;
    /**
     * Longest pen row length minus one, used to centre the pen pattern horizontally on the text
     * position.
     */
    private int max_pen_W = 0;

    /**
     * Hue for the current pass, with saturation and brightness fixed at 1; it is replaced each
     * time the message completes.
     */
    private Color NewColor;	//現在の描画色

    /**
     * Edge shape sizes read from the four line parameters; when all four are non-zero, run uses
     * the pixel-plotting path.
     */
    private int FF_T=0,FF_B=0,FF_R=0,FF_L=0;	//通常時のフェードフレーム大x   top,bottom,right,left

    /**
     * Rotation angles in radians; when either reaches PI/10 (18 degrees), run uses the
     * pixel-plotting path.
     */
    private double theta_w=0.0,theta_h=0.0;

    /**
     * Parses the parameters in a fixed order, printing a message and keeping a default on every
     * malformed part, then builds all images inside a single try block.
     */
    public void init() {
        Color HCBackground = Color.white; //背景の色、色番号
        Color shadow_color=Color.gray;
        int shadowrect=0,shadowrect2=0;
        // Expected form is three comma-separated parts such as "ffffff,808080/3/3,0/0": background
        // hex colour, shadow colour with x and y offsets, and text offset.
        String bg=getParameter("bg,shadowcolor(color/x/y),pos(x/y)");
        if(bg!=null)
        {
            StringTokenizer st=new StringTokenizer(bg,",");
            // Anything other than exactly three parts skips the whole parameter and keeps every
            // default.
            if(st.countTokens()==3)
            {
                String Background=st.nextToken();
                String Shadowcolor=st.nextToken();
                String Pos=st.nextToken();

                try{
                    // The colour is parsed as plain hexadecimal, so a prefix such as "#" throws
                    // and falls into the catch.
                    HCBackground=new Color(Integer.parseInt(Background,16));
                }
                catch(NumberFormatException e)
                {
                    HCBackground=new Color(16777215);
                    System.out.println("addingcolorfulmessage0601 : "+"bg,shadowcolor(color/x/y),pos(x/y) 第１パラメータが不正です。");
                }

                // The shadow part must split into exactly three slash-separated items, or colour
                // and offsets all keep their defaults.
                st=new StringTokenizer(Shadowcolor,"/");
                if(st.countTokens()==3)
                {
                    String Shadowcolor_color=st.nextToken();
                    String Shadow_x=st.nextToken();
                    String Shadow_y=st.nextToken();

                    try{
                        shadow_color=new Color(Integer.parseInt(Shadowcolor_color,16));
                    }
                    catch(NumberFormatException e)
                    {
                        shadow_color=new Color(16777215);
                        System.out.println("addingcolorfulmessage0601 : "+"bg,shadowcolor(color/x/y),pos(x/y) 第２パラメータ１項が不正です。");
                    }
                    try{
                        shadowrect=Integer.parseInt(Shadow_x);
                    }
                    catch(NumberFormatException e)
                    {
                        shadowrect=0;
                        System.out.println("addingcolorfulmessage0601 : "+"bg,shadowcolor(color/x/y),pos(x/y) 第２パラメータ２項が不正です。");
                    }
                    try{
                        shadowrect2=Integer.parseInt(Shadow_y);
                    }
                    catch(NumberFormatException e)
                    {
                        shadowrect2=0;
                        System.out.println("addingcolorfulmessage0601 : "+"bg,shadowcolor(color/x/y),pos(x/y) 第２パラメータ３項が不正です。");
                    }

                }
                else
                {
                    System.out.println("addingcolorfulmessage0601 : "+"bg,shadowcolor(color/x/y),pos(x/y) 第２パラメータ数が不正です。");
                }

                // The position part fills the P_X and P_Y fields, which both the pre-rendering and
                // run use.
                st=new StringTokenizer(Pos,"/");
                if(st.countTokens()==2)
                {
                    String pos_x=st.nextToken();
                    String pos_y=st.nextToken();

                    try{
                        P_X=Integer.parseInt(pos_x);
                    }
                    catch(NumberFormatException e)
                    {
                        P_X=0;
                        System.out.println("addingcolorfulmessage0601 : "+"bg,shadowcolor(color/x/y),pos(x/y) 第３パラメータ１項が不正です");
                    }

                    try{
                        P_Y=Integer.parseInt(pos_y);
                    }
                    catch(NumberFormatException e)
                    {
                        P_Y=0;
                        System.out.println("addingcolorfulmessage0601 : "+"bg,shadowcolor(color/x/y),pos(x/y) 第３パラメータ２項が不正です");
                    }
                }
                else
                {
                    System.out.println("addingcolorfulmessage0601 : "+"bg,shadowcolor(color/x/y),pos(x/y) 第３パラメータ数が不正です。");
                }
            }
            else
            {
                System.out.println("addingcolorfulmessage0601 : "+"bg,shadowcolor(color/x/y),pos(x/y) パラメータ数が不正です。");
            }

        }
        else
        {
            System.out.println("addingcolorfulmessage0601 : "+"bg,shadowcolor(color/x/y),pos(x/y) パラメータがありません。");
        }


        // Defaults used when the font, trimming, resize or bold parts are missing; with
        // font_ascent and font_height left at 0, sc_y falls to half the applet height.
        int font_ascent=0,tr_w=0,font_height=0,tr_h=0;
        double theta_w_d=0.0,theta_h_d=0.0;
        String hidari_hozon_w="x",hidari_hozon_h="y",migi_hozon_w="x";
        int bold_w=1,bold_h=1,bold_w2=1,bold_h2=1;
        String bold_str="";
        int hyoji_w=0,hyoji_h=0;
        int u=0,d=0,r=0,l=0;
        String font_name="normal";
        Color drawcolor=Color.black;
        //文字
        String font=getParameter("font,triming(w/h),resize(+w/+h),color");
        if(font!=null)
        {
            StringTokenizer st=new StringTokenizer(font,",");
            if(st.countTokens()==4)
            {
                String Font_str=st.nextToken();
                String triming=st.nextToken();
                String resize=st.nextToken();
                String Color=st.nextToken();
                st=new StringTokenizer(Font_str,"/");
                if(st.countTokens()==3)//フォント情報の処理
                {
                    String Name=st.nextToken();
                    String Font_style=st.nextToken();
                    String Font_size=st.nextToken();
                    int Font_style_int=Font.PLAIN;
                    Font newFont=messageFont;;
                    // Style names match case-insensitively; an unknown name prints a message and
                    // keeps PLAIN.
                    if(Font_style.equalsIgnoreCase("PLAIN"))
                    {
                        Font_style_int=Font.PLAIN;
                    }
                    else if(Font_style.equalsIgnoreCase("BOLD"))
                    {
                        Font_style_int=Font.BOLD;
                    }
                    else if(Font_style.equalsIgnoreCase("ITALIC"))
                    {
                        Font_style_int=Font.ITALIC;
                    }
                    else if(Font_style.equalsIgnoreCase("BOLDITALIC"))
                    {
                        Font_style_int=Font.BOLD|Font.ITALIC;
                    }
                    else
                    {
                        System.out.println("addingcolorfulmessage0601 : "+"font,triming(w/h),resize(+w/+h),color 第１パラメータ第２項が不正です。");
                    }

                    int fontsize=0;
                    try{
                        fontsize=Integer.parseInt(Font_size);
                    }
                    catch(NumberFormatException e)
                    {
                        // A non-numeric size falls back to 15 points.
                        fontsize=15;
                        System.out.println("addingcolorfulmessage0601 : "+"font,triming(w/h),resize(+w/+h),color 第１パラメータ第３項が不正です。");
                    }

                    newFont=new Font(Name,Font_style_int,fontsize);
                    int font_leading=getFontMetrics(newFont).getLeading();
                    // Metrics come from the new font so the vertical centering below matches the
                    // text actually drawn.
                    font_ascent=getFontMetrics(newFont).getAscent();
          	    font_height=getFontMetrics(newFont).getHeight();
                    int font_descent=getFontMetrics(newFont).getDescent();
                    messageFont=new Font(Name,Font_style_int,fontsize);
                }
                else
                {
                    System.out.println("addingcolorfulmessage0601 : "+"font,triming(w/h),resize(+w/+h),color 第１パラメータ数が不正です。");
                }


                st=new StringTokenizer(triming,"/");
                if(st.countTokens()==2)//トリミング情報の処理
                {
                    String Tr_w=st.nextToken();
                    String Tr_h=st.nextToken();

                    try{
                        // Negative trimming values are clamped to 0, which means no trimming in
                        // trimingImage.
                        tr_w=Integer.parseInt(Tr_w);
                        if(tr_w<0)
                        {
                            tr_w=0;
                        }
                    }
                    catch(NumberFormatException e)
                    {
                        tr_w=0;
                        System.out.println("addingcolorfulmessage0601 : "+"font,triming(w/h),resize(+w/+h),color 第２パラメータ第１項が不正です。");
                    }

                    try{
                        tr_h=Integer.parseInt(Tr_h);
                        if(tr_h<0)
                        {
                            tr_h=0;
                        }
                    }
                    catch(NumberFormatException e)
                    {
                        tr_h=0;
                        System.out.println("addingcolorfulmessage0601 : "+"font,triming(w/h),resize(+w/+h),color 第２パラメータ第２項が不正です。");
                    }
                }
                else
                {
                    System.out.println("addingcolorfulmessage0601 : "+"font,triming(w/h),resize(+w/+h),color 第２パラメータ数が不正です。");
                }

                st=new StringTokenizer(resize,"/");
                if(st.countTokens()==2)//リサイズ情報の処理
                {
                    String hyoji_w_str=st.nextToken();
                    String hyoji_h_str=st.nextToken();

                    try{
                        hyoji_w=Integer.parseInt(hyoji_w_str);
                        // The resize amount is added to the applet size, so it may not shrink
                        // below zero width: with width 200, -250 resets to 0, while -100 scales
                        // the text into a 100-pixel-wide image.
                        if(hyoji_w<-getSize().width)
                        {
                            hyoji_w=0;
                            System.out.println("addingcolorfulmessage0601 : "+"font,triming(w/h),resize(+w/+h),color 第３パラメータ第１項が不正です。（アプレットの幅以下にリサイズできません）");
                        }
                    }
                    catch(NumberFormatException e)
                    {
                        hyoji_w=0;System.out.println("addingcolorfulmessage0601 : "+"font,triming(w/h),resize(+w/+h),color 第３パラメータ第１項が不正です。");
                    }

                    try{
                        hyoji_h=Integer.parseInt(hyoji_h_str);
                        if(hyoji_h<-getSize().height)
                        {
                            hyoji_h=0;
                            System.out.println("addingcolorfulmessage0601 : "+"font,triming(w/h),resize(+w/+h),color 第３パラメータ第１項が不正です。（アプレットの高さ以下にリサイズできません）");
                        }
                    }
                    catch(NumberFormatException e)
                    {
                        hyoji_h=0;System.out.println("addingcolorfulmessage0601 : "+"font,triming(w/h),resize(+w/+h),color 第３パラメータ第２項が不正です。");
                    }
                }
                else
                {
                    System.out.println("addingcolorfulmessage0601 : "+"font,triming(w/h),resize(+w/+h),color 第３パラメータ数が不正です。");
                }

                if(Color!=null)//文字色の処理
                {
                    // "random" picks each component in 0..254, since Math.random() is below 1 and
                    // the cast truncates.
                    if(Color.equalsIgnoreCase("random"))
                    {
                        drawcolor=new Color((int)(Math.random()*255),(int)(Math.random()*255),(int)(Math.random()*255));
                    }
                    else
                    {
                        try{
                            // Any other value is parsed as a hexadecimal RGB number; on failure
                            // the text colour becomes black.
                            drawcolor=new Color(Integer.parseInt(Color,16));
                        }
                        catch(NumberFormatException e)
                        {
                            drawcolor=new Color(0);
                            System.out.println("addingcolorfulmessage0601 : "+"font,triming(w/h),resize(+w/+h),color 第１パラメータが不正です。");
                        }
                    }
                }
                else
                {
                    System.out.println("addingcolorfulmessage0601 : "+"font,triming(w/h),resize(+w/+h),color 第３パラメータが不正です。");
                }
            }
            else
            {
                System.out.println("addingcolorfulmessage0601 : "+"font,triming(w/h),resize(+w/+h),color パラメータ数が不正です。");
            }
        }
        else
        {
            System.out.println("addingcolorfulmessage0601 : "+"font,triming(w/h),resize(+w/+h),color パラメータがありません。");
        }

        // Expected form is three comma-separated parts such as "1/1,2,round/0/0": bold
        // width/height, letter spacing, and bold type with its width/height.
        String normalbold=getParameter("normalbold(w/h),between,boldtype([round,upround,downround,hishigata,uptriangle,downtriangle,runaname,rdnaname]/w/h)");
        if(normalbold!=null)
        {
            StringTokenizer st=new StringTokenizer(normalbold,",");
            if(st.countTokens()==3)
            {
                String Normalbold=st.nextToken();
                String Between_str=st.nextToken();
                String Boldtype=st.nextToken();

                st=new StringTokenizer(Normalbold,"/");
                if(st.countTokens()==2)//ボールドのデータ処理
                {
                    String str=st.nextToken();
                    String str2=st.nextToken();

                    try{
                        // One is added to the typed value, so 0 becomes 1, the value trimingImage
                        // treats as no extra boldness; 2 becomes 3, and anything below -1 is reset
                        // to 1.
                        bold_w=Integer.parseInt(str)+1;
                        if(bold_w<0)
                        {
                            bold_w=1;System.out.println("addingcolorfulmessage0601 : "+"normalbold(w/h),between,boldtype([round,upround,downround,hishigata,uptriangle,downtriangle,runaname,rdnaname]/w/h) 第２パラメータ第１項が不正です。");
                        }
                    }
                    catch(NumberFormatException e)
                    {
                        bold_w=1;System.out.println("addingcolorfulmessage0601 : "+"normalbold(w/h),between,boldtype([round,upround,downround,hishigata,uptriangle,downtriangle,runaname,rdnaname]/w/h) 第２パラメータ第１項が不正です。");
                    }

                    try{
                        bold_h=Integer.parseInt(str2)+1;
                        if(bold_h<0)
                        {
                            bold_h=1;
                            System.out.println("addingcolorfulmessage0601 : "+"normalbold(w/h),between,boldtype([round,upround,downround,hishigata,uptriangle,downtriangle,runaname,rdnaname]/w/h) 第２パラメータ第２項が不正です。");
                        }
                    }
                    catch(NumberFormatException e)
                    {
                        bold_h=1;System.out.println("addingcolorfulmessage0601 : "+"normalbold(w/h),between,boldtype([round,upround,downround,hishigata,uptriangle,downtriangle,runaname,rdnaname]/w/h) 第２パラメータ第２項が不正です。");
                    }
                }
                else
                {
                    System.out.println("addingcolorfulmessage0601 : "+"normalbold(w/h),between,boldtype([round,upround,downround,hishigata,uptriangle,downtriangle,runaname,rdnaname]/w/h) 第２パラメータ数が不正です。");
                }

                try{
                    // A negative spacing is reset to 0, which returns to whole-string drawing.
                    Between=Integer.parseInt(Between_str);
                    if(Between<0)
                    {
                        Between=0;
                        System.out.println("addingcolorfulmessage0601 : "+"normalbold(w/h),between,boldtype([round,upround,downround,hishigata,uptriangle,downtriangle,runaname,rdnaname]/w/h) 第２パラメータ第１項が不正です。");
                    }
                }
                catch(NumberFormatException e)
                {
                    Between=0;
                    System.out.println("addingcolorfulmessage0601 : "+"normalbold(w/h),between,boldtype([round,upround,downround,hishigata,uptriangle,downtriangle,runaname,rdnaname]/w/h) 第２パラメータ第１項が不正です。");
                }

                st=new StringTokenizer(Boldtype,"/");
                if(st.countTokens()==3)//<param name = boldtype value="[round,upround,downround,hishigata,uptriangle,downtriangle,runaname,rdnaname]/bold3/bold4">
                {
                    bold_str=st.nextToken();
                    String str=st.nextToken();
                    String str2=st.nextToken();

                    // An unknown bold type name is only reported; the string is still passed on to
                    // Triming unchanged.
                    if(
                        (
                            !bold_str.equalsIgnoreCase("round")
                        &&!bold_str.equalsIgnoreCase("upround")
                        &&!bold_str.equalsIgnoreCase("downround")
                        &&!bold_str.equalsIgnoreCase("hishigata")
                        &&!bold_str.equalsIgnoreCase("uptriangle")
                        &&!bold_str.equalsIgnoreCase("downtriangle")
                        &&!bold_str.equalsIgnoreCase("runaname")
                        &&!bold_str.equalsIgnoreCase("rdnaname")
                        )
                    )
                    {
                        //bold type が不正です
                        System.out.println("addingcolorfulmessage0601 : "+"normalbold(w/h),between,boldtype([round,upround,downround,hishigata,uptriangle,downtriangle,runaname,rdnaname]/w/h) 第３パラメータ第１項が不正です。");
                    }

                    try{
                        // Unlike the first pair, these values get the +1 but no lower bound check.
                        bold_w2=Integer.parseInt(str)+1;

                    }
                    catch(NumberFormatException e)
                    {
                        bold_w2=1;System.out.println("addingcolorfulmessage0601 : "+"normalbold(w/h),between,boldtype([round,upround,downround,hishigata,uptriangle,downtriangle,runaname,rdnaname]/w/h) 第３パラメータ第２項が不正です。");
                    }

                    try{
                        bold_h2=Integer.parseInt(str2)+1;

                    }
                    catch(NumberFormatException e)
                    {
                        bold_h2=1;System.out.println("addingcolorfulmessage0601 : "+"normalbold(w/h),between,boldtype([round,upround,downround,hishigata,uptriangle,downtriangle,runaname,rdnaname]/w/h) 第３パラメータ第３項が不正です。");
                    }

                }
                else
                {
                    System.out.println("addingcolorfulmessage0601 : "+"normalbold(w/h),between,boldtype([round,upround,downround,hishigata,uptriangle,downtriangle,runaname,rdnaname]/w/h) 第３パラメータ数が不正です。");
                }
            }
            else
            {
                System.out.println("addingcolorfulmessage0601 : "+"normalbold(w/h),between,boldtype([round,upround,downround,hishigata,uptriangle,downtriangle,runaname,rdnaname]/w/h) パラメータ数が不正です。");
            }
        }
        else
        {
            System.out.println("addingcolorfulmessage0601 : "+"normalbold(w/h),between,boldtype([round,upround,downround,hishigata,uptriangle,downtriangle,runaname,rdnaname]/w/h) パラメータがありません。");
        }


        // Counts freepen1, freepen2 and so on until the first missing name, so freepen1, freepen2
        // and freepen4 give two pens.
        int penNo=1;
        while(true)//フリーペンの数を調べる
        {
            String str = getParameter("freepen"+penNo);
            if(str==null)
            {
                break;
            }
            else
            {
                penNo++;
            }
        }
        int free_pen=penNo-1;

        if(free_pen>0)//フリーペンの取得
        {
            Pen=new String[free_pen];
            for(int si=0;si<free_pen;si++ )
            {
                Pen[si]=getParameter("freepen"+(si+1));

                // Tracks the longest row: rows "*.*" and "*" give max_pen_W = 2.
                if(max_pen_W<=Pen[si].length()-1)
                {
                    max_pen_W=Pen[si].length()-1;	//一番横に長いフリーペン文字列を取得
                }
            }
        }
        else
        {
            // The default single "*" draws the text once without shifting and lets trimingImage
            // skip Triming.
            Pen = new String[1];
            Pen[0]="*";//初期ペン
            max_pen_W=0;
            System.out.println("addingcolorfulmessage0601 : "+"freepen パラメータがありません。");
        }


        //フレーム
        int frameNo=1;
         // Frame parameters are counted the same way, stopping at the first missing number.
         while(true)//フレームに使うフレームのパラメータの数を調べる
        {
            String str = getParameter("frame(leftup3dcolor-rightdown3dcolor-size,outframecolor-size)"+frameNo);
            if(str==null)
            {
                break;
            }
            else
            {
                frameNo++;
            }
        }
        int frameCount=frameNo-1;

        // The arrays are always allocated, with length 0 when there are no frames; embossImage
        // relies on that length to decide whether to build a frame.
        Color PassLeftupColor[]=new Color[frameCount],PassRightdownColor[]=new Color[frameCount],PassOutframeColor[]=new Color[frameCount];
        int	PassFrame_size[]=new int[frameCount],PassFrame[]=new int[frameCount];

        if(frameCount>0)//フレームのパラメータの処理
        {
            for(int sww2=0;sww2<frameCount;sww2++)
            {
                // All three colours of an entry start as one shared black instance and keep it if
                // parsing fails.
                PassLeftupColor[sww2]=PassRightdownColor[sww2]=PassOutframeColor[sww2]=new Color(0);
                String PassFrame_str=getParameter("frame(leftup3dcolor-rightdown3dcolor-size,outframecolor-size)"+(sww2+1));

                // Expected form is "leftup-rightdown-size,outcolor-size", for example
                // "ffffff-808080-2,000000-1".
                StringTokenizer st=new StringTokenizer(PassFrame_str,",");
                if(st.countTokens()==2)
                {
                    String LeftupRightdown=st.nextToken();
                    String Outframe=st.nextToken();

                    StringTokenizer st2=new StringTokenizer(LeftupRightdown,"-");
                    if(st2.countTokens()==3)
                    {
                        String Leftup=st2.nextToken();
                        String Rightdown=st2.nextToken();
                        String Size=st2.nextToken();

                        try{
                            PassLeftupColor[sww2]=new Color(Integer.parseInt(Leftup,16));
                        }
                        catch(NumberFormatException e)
                        {
                            PassLeftupColor[sww2]=new Color(0);
                            System.out.println("addingcolorfulmessage0601 : "+"frame(leftup3dcolor-rightdown3dcolor-size,outframecolor-size)"+(sww2+1)+" 第１パラメータ 第２項が不正です。");
                        }

                        try{
                            PassRightdownColor[sww2]=new Color(Integer.parseInt(Rightdown,16));
                        }
                        catch(NumberFormatException e)
                        {
                            PassRightdownColor[sww2]=new Color(0);
                            System.out.println("addingcolorfulmessage0601 : "+"frame(leftup3dcolor-rightdown3dcolor-size,outframecolor-size)"+(sww2+1)+" 第１パラメータ 第３項が不正です。");
                        }

                        try{
                            // The size from the first group goes to PassFrame_size, the outer size
                            // to PassFrame.
                            PassFrame_size[sww2]=Integer.parseInt(Size);
                        }
                        catch(NumberFormatException e)
                        {
                            PassFrame_size[sww2]=0;
                            System.out.println("addingcolorfulmessage0601 : "+"frame(leftup3dcolor-rightdown3dcolor-size,outframecolor-size)"+(sww2+1)+" 第１パラメータ 第２項が不正です。");
                        }
                    }
                    else
                    {
                        System.out.println("addingcolorfulmessage0601 : "+"frame(leftup3dcolor-rightdown3dcolor-size,outframecolor-size)"+(sww2+1)+" 第１パラメータ 項数が不正です。");
                    }

                    st2=new StringTokenizer(Outframe,"-");
                    if(st2.countTokens()==2)
                    {
                        String Outcolor=st2.nextToken();
                        String Size=st2.nextToken();

                        try{
                            PassOutframeColor[sww2]=new Color(Integer.parseInt(Outcolor,16));
                        }
                        catch(NumberFormatException e)
                        {
                            PassOutframeColor[sww2]=new Color(0);
                            System.out.println("addingcolorfulmessage0601 : "+"frame(leftup3dcolor-rightdown3dcolor-size,outframecolor-size)"+(sww2+1)+" 第２パラメータ 第１項が不正です。");
                        }

                        try{
                            PassFrame[sww2]=Integer.parseInt(Size);
                        }
                        catch(NumberFormatException e)
                        {
                            PassFrame[sww2]=0;
                            System.out.println("addingcolorfulmessage0601 : "+"frame(leftup3dcolor-rightdown3dcolor-size,outframecolor-size)"+(sww2+1)+" 第２パラメータ 第２項が不正です。");
                        }
                    }
                    else
                    {
                        System.out.println("addingcolorfulmessage0601 : "+"frame(leftup3dcolor-rightdown3dcolor-size,outframecolor-size)"+(sww2+1)+" 第２パラメータ 項数が不正です。");
                    }
                }
                else
                {
                    System.out.println("addingcolorfulmessage0601 : "+"frame(leftup3dcolor-rightdown3dcolor-size,outframecolor-size)"+(sww2+1)+" パラメータ数が不正です。");
                }
            }

        }
        else
        {
            System.out.println("addingcolorfulmessage0601 : "+"frame(leftup3dcolor-rightdown3dcolor-size,outframecolor-size) パラメータがありません。");
        }


        // Each edge keeps "sin" unless its parameter names another known shape; maxsize is still
        // parsed when the name is unknown.
        String sin_top="sin",sin_bottom="sin",sin_right="sin",sin_left="sin";
        String topline=getParameter("topline([sin,centerstraight,straight]/maxsize)");
        if(topline!=null)
        {
            StringTokenizer st=new StringTokenizer(topline,"/");
            if(st.countTokens()==2)
            {
                String TopLine_str=st.nextToken();
                String maxsize=st.nextToken();

                if(TopLine_str.equalsIgnoreCase("sin"))
                {
                    sin_top="sin";
                }
                else if(TopLine_str.equalsIgnoreCase("centerstraight"))
                {
                    sin_top="centerstraight";
                }
                else if(TopLine_str.equalsIgnoreCase("straight"))
                {
                    sin_top="straight";
                }
                else
                {
                    System.out.println("addingcolorfulmessage0601 : "+"topline([sin,centerstraight,straight]/maxsize) パラメータ 第１項が不正です。");
                }


                try{
                    // Stored in a field rather than a local because run tests all four sizes to
                    // pick its drawing path.
                    FF_T=Integer.parseInt(maxsize);
                }
                catch(NumberFormatException e)
                {
                    FF_T=0;
                    System.out.println("addingcolorfulmessage0601 : "+"topline([sin,centerstraight,straight]/maxsize) パラメータ 第２項が不正です。");
                }
            }
            else
            {
                System.out.println("addingcolorfulmessage0601 : "+"topline([sin,centerstraight,straight]/maxsize) パラメータ項数が不正です。");
            }
        }
        else
        {
            System.out.println("addingcolorfulmessage0601 : "+"topline([sin,centerstraight,straight]/maxsize) パラメータがありません。");
        }


        String bottomline=getParameter("bottomline([sin,centerstraight,straight]/maxsize)");
        if(bottomline!=null)
        {
            StringTokenizer st=new StringTokenizer(bottomline,"/");
            if(st.countTokens()==2)
            {
                String BottomLine_str=st.nextToken();
                String maxsize=st.nextToken();

                if(BottomLine_str.equalsIgnoreCase("sin"))
                {
                    sin_bottom="sin";
                }
                else if(BottomLine_str.equalsIgnoreCase("centerstraight"))
                {
                    sin_bottom="centerstraight";
                }
                else if(BottomLine_str.equalsIgnoreCase("straight"))
                {
                    sin_bottom="straight";
                }
                else
                {
                    System.out.println("addingcolorfulmessage0601 : "+"bottomline([sin,centerstraight,straight]/maxsize) パラメータ 第１項が不正です。");
                }


                try{
                    FF_B=Integer.parseInt(maxsize);
                }
                catch(NumberFormatException e)
                {
                    FF_B=0;
                    System.out.println("addingcolorfulmessage0601 : "+"bottomline([sin,centerstraight,straight]/maxsize) パラメータ 第２項が不正です。");
                }
            }
            else
            {
                System.out.println("addingcolorfulmessage0601 : "+"bottomline([sin,centerstraight,straight]/maxsize) パラメータ項数が不正です。");
            }
        }
        else
        {
            System.out.println("addingcolorfulmessage0601 : "+"bottomline([sin,centerstraight,straight]/maxsize) パラメータがありません。");
        }


        String rightline=getParameter("rightline([sin,centerstraight,straight]/maxsize)");
        if(rightline!=null)
        {
            StringTokenizer st=new StringTokenizer(rightline,"/");
            if(st.countTokens()==2)
            {
                String RightLine_str=st.nextToken();
                String maxsize=st.nextToken();

                if(RightLine_str.equalsIgnoreCase("sin"))
                {
                    sin_right="sin";
                }
                else if(RightLine_str.equalsIgnoreCase("centerstraight"))
                {
                    sin_right="centerstraight";
                }
                else if(RightLine_str.equalsIgnoreCase("straight"))
                {
                    sin_right="straight";
                }
                else
                {
                    System.out.println("addingcolorfulmessage0601 : "+"rightline([sin,centerstraight,straight]/maxsize) パラメータ 第１項が不正です。");
                }


                try{
                    FF_R=Integer.parseInt(maxsize);
                }
                catch(NumberFormatException e)
                {
                    FF_R=0;
                    System.out.println("addingcolorfulmessage0601 : "+"rightline([sin,centerstraight,straight]/maxsize) パラメータ 第２項が不正です。");
                }
            }
            else
            {
                System.out.println("addingcolorfulmessage0601 : "+"rightline([sin,centerstraight,straight]/maxsize) パラメータ項数が不正です。");
            }
        }
        else
        {
            System.out.println("addingcolorfulmessage0601 : "+"rightline([sin,centerstraight,straight]/maxsize) パラメータがありません。");
        }


        String leftline=getParameter("leftline([sin,centerstraight,straight]/maxsize)");
        if(leftline!=null)
        {
            StringTokenizer st=new StringTokenizer(leftline,"/");
            if(st.countTokens()==2)
            {
                String LeftLine_str=st.nextToken();
                String maxsize=st.nextToken();

                if(LeftLine_str.equalsIgnoreCase("sin"))
                {
                    sin_left="sin";
                }
                else if(LeftLine_str.equalsIgnoreCase("centerstraight"))
                {
                    sin_left="centerstraight";
                }
                else if(LeftLine_str.equalsIgnoreCase("straight"))
                {
                    sin_left="straight";
                }
                else
                {
                    System.out.println("addingcolorfulmessage0601 : "+"leftline([sin,centerstraight,straight]/maxsize) パラメータ 第１項が不正です。");
                }


                try{
                    FF_L=Integer.parseInt(maxsize);
                }
                catch(NumberFormatException e)
                {
                    FF_L=0;
                    System.out.println("addingcolorfulmessage0601 : "+"leftline([sin,centerstraight,straight]/maxsize) パラメータ 第２項が不正です。");
                }
            }
            else
            {
                System.out.println("addingcolorfulmessage0601 : "+"leftline([sin,centerstraight,straight]/maxsize) パラメータ項数が不正です。");
            }
        }
        else
        {
            System.out.println("addingcolorfulmessage0601 : "+"leftline([sin,centerstraight,straight]/maxsize) パラメータがありません。");
        }


        String thetawh=getParameter("3droundkakudo(w/h)");
        if(thetawh!=null)
        {
            StringTokenizer st=new StringTokenizer(thetawh,"/");
            if(st.countTokens()==2)
            {
                String Thetaw=st.nextToken();
                String Thetah=st.nextToken();
                try{
                    // Whole degrees become radians: 90 gives 90/180*PI = PI/2, and 18 degrees
                    // reaches the PI/10 threshold used in run.
                    theta_w=(double)(Integer.parseInt(Thetaw)/(double)180)*Math.PI;
                }
                catch(NumberFormatException e)
                {
                    theta_w=0;
                    System.out.println("addingcolorfulmessage0601 : "+"3droundkakudo(w/h) パラメータ 第１項が不正です。");
                }
                try{
                    theta_h=(double)(Integer.parseInt(Thetah)/(double)180)*Math.PI;
                }
                catch(NumberFormatException e)
                {
                    theta_h=0;
                    System.out.println("addingcolorfulmessage0601 : "+"3droundkakudo(w/h) パラメータ 第２項が不正です。");
                }
            }
            else
            {
                System.out.println("addingcolorfulmessage0601 : "+"3droundkakudo(w/h) パラメータ項数が不正です。");
            }
        }
        else
        {
            System.out.println("addingcolorfulmessage0601 : "+"3droundkakudo(w/h) パラメータがありません。");
        }




        int message_w=0;

        String str; //普通の変数

        String wp; //パラメータ名を格納する

        wp = "message"; //パラメータ名を指定する
        str = getParameter(wp); //Appletviewerから送られたパラメータ
        msg=str;

        // With no message, the positions stay 0 and the later msg.length() call throws inside the
        // image try block.
        if(msg!=null)
        {
            char_msg=new char[msg.length()];
            msg.getChars(0, msg.length(), char_msg, 0);
            if(this.Between>0)//文字の位置を色々工夫
            {
                for(int si=0;si<msg.length();si++)
                {
                    // Spaced width sums each character width plus Between, then removes the
                    // trailing gap: three 10-pixel letters with Between 4 give 3*14-4 = 38, so an
                    // applet 200 wide gets sc_x = 81.
                    message_w+=getFontMetrics(this.messageFont).charWidth(char_msg[si])+this.Between;
                }
                message_w-=this.Between;

                this.sc_x = (this.getSize().width - message_w)/2 ;
                //getSize() アプレットが有する空間の横幅を取得して２分の１にすることでまんなかに表示できる
                this.sc_y = font_ascent+(getSize().height-font_height)/2; //フォントの高さ
            }
            else
            {
                message_w=getFontMetrics(this.messageFont).stringWidth(msg);
                this.sc_x = (this.getSize().width - message_w)/2 ;
                //getSize() アプレットが有する空間の横幅を取得して２分の１にすることでまんなかに表示できる
                this.sc_y = font_ascent+(getSize().height-font_height)/2;
            }
        }//本文データ(msg)と表示位置(sc_x,sc_y)の定義
        else
        {
            System.out.println("addingcolorfulmessage0601 : "+"message パラメータがありません。");
        }

        //スレッドのスピードを得る
        str=getParameter("thread(adding,stop)"); //追加時間と休止時間のパラメータを取得
        // Expected form is "adding,stop" in milliseconds, such as "100,2000".
        if(str!=null)
        {
            StringTokenizer st=new StringTokenizer(str,",");
            if(st.countTokens()==2)
            {
                String adding=st.nextToken();
                String stop=st.nextToken();

                try{
                    this.ADDING_TIME = Integer.parseInt(adding);
                    // A negative value becomes 1 and a non-numeric one becomes 50 for adding or
                    // 1000 for stop.
                    if(ADDING_TIME<0)
                    {
                        ADDING_TIME=1;
                        System.out.println("addingcolorfulmessage0601 : "+"thread(adding,stop) 第１パラメータが不正です。");
                    }
                } catch(NumberFormatException e)
                {
                    ADDING_TIME = 50;
                    System.out.println("addingcolorfulmessage0601 : "+"thread(adding,stop) 第１パラメータが不正です。");
                }

                try{
                    this.STOP_TIME = Integer.parseInt(stop);
                    if(STOP_TIME<0)
                    {
                        STOP_TIME=1;
                        System.out.println("addingcolorfulmessage0601 : "+"thread(adding,stop) 第２パラメータが不正です。");
                    }
                } catch(NumberFormatException e)
                {
                    this.STOP_TIME = 1000;
                    System.out.println("addingcolorfulmessage0601 : "+"thread(adding,stop) 第２パラメータが不正です。");
                }
            }
            else
            {
                System.out.println("addingcolorfulmessage0601 : "+"thread(adding,stop) パラメータ数が不正です。");
            }
        }
        else
        {
            System.out.println("addingcolorfulmessage0601 : "+"thread(adding,stop) パラメータがありません。");
        }

        //表示データになるもの、その処理に必要な各種値を求める
        this.ScrImage = this.createImage( this.getSize().width, this.getSize().height ); //追加文字列を格納した画像イメージの大きさ決定
        // The buffer and its Graphics are set before the try block, so run and paint see a
        // non-null buffer even if image building fails later.
        ScrGC = this.ScrImage.getGraphics(); //上の格納庫に文字列をなんとかするときに使う筆を取り出す

        try{
            MediaTracker tracker = new MediaTracker(this);


            // The full message is rendered once; it feeds the frame and coloured layer, while the
            // loop below renders each prefix separately.
            Image ss = trimingImage(msg,this.messageFont,sc_x,sc_y,Between, hyoji_w, hyoji_h,tr_w,tr_h,bold_w,bold_h,bold_str,bold_w2,bold_h2,Pen);
            //transparency処理画像
            Image back = createImage( this.getSize().width, this.getSize().height );
            // With no offset the rendered image is used as is; otherwise it is copied onto a white
            // canvas shifted by P_X and P_Y.
            if(P_X==0&&P_Y==0)
            {
                back=ss;
            }
            else
            {
                Graphics tr_g=back.getGraphics();
                tr_g.setColor(Color.white);

                tr_g.fillRect(0,0,this.getSize().width,this.getSize().height);
                tr_g.drawImage(ss,P_X,P_Y,this);
            }

            ///////passive_frame_data
            Figure f_m = new Figure(this);
            // The same Figure instance shapes the full image here and every prefix image below,
            // using the four edge shapes and sizes.
            Image figure=f_m.figureImage(back,sin_top,sin_bottom,sin_right,sin_left,FF_T,FF_B,FF_R,FF_L);
            // Returns null when there are no frames and no shadow offset, in which case only the
            // background colour sits under the text.
            Image embossed = embossImage(figure,HCBackground,shadow_color,shadowrect,shadowrect2,PassOutframeColor,PassFrame,PassLeftupColor,PassRightdownColor,PassFrame_size);
            /////ここまで

            pixels_adding = new int[msg.length()][]; //本文の文字の個数
            // Each prefix repeats the whole pipeline plus ThreedRound, so memory and time grow
            // with message length: a 20-letter message keeps 20 full-applet pixel arrays.
            for(int si=0;si<msg.length();si++)//メッセージを一文字ずつふやす
            {
                Image sss= trimingImage(msg.substring(0,si+1),messageFont,sc_x,sc_y,Between, hyoji_w, hyoji_h,tr_w,tr_h,bold_w,bold_h,bold_str,bold_w2,bold_h2,Pen);
                //一文字ずつ増やした画像（角度による歪曲あり）
                Image sss_back_trans = createImage( this.getSize().width, this.getSize().height );//transparency処理画像
                if(P_X==0&&P_Y==0)
                {
                    sss_back_trans=sss;
                }
                else
                {
                    Graphics tr_g=back.getGraphics();
                    tr_g=sss_back_trans.getGraphics();
                    tr_g.setColor(Color.white);

                    tr_g.fillRect(0,0,this.getSize().width,this.getSize().height);
                    tr_g.drawImage(sss,P_X,P_Y,this);
                }

                ///////passive_frame_data
                Image figure2=f_m.figureImage(sss_back_trans,sin_top,sin_bottom,sin_right,sin_left,FF_T,FF_B,FF_R,FF_L);
                Image kankakuiti_hyouji2=new ThreedRound(this).threedRoundImage(figure2,theta_w,theta_h);
                Image sss2 = createImage( this.getSize().width, this.getSize().height ); //格納庫
                Graphics gff = sss2.getGraphics();
                //////////////////
                int letterPixels[]=new int[getSize().width*getSize().height];
                // The array is stored before it is filled; grabPixels writes into it in place, and
                // run reads it as y*width+x.
                pixels_adding[si]=letterPixels;
                // The grabber is created before drawing, but grabPixels reads the image when it
                // runs, so the drawImage just below must stay ahead of it.
                PixelGrabber pg = new PixelGrabber(sss2,0,0,this.getSize().width,this.getSize().height,letterPixels,0,this.getSize().width);
                gff.drawImage(kankakuiti_hyouji2, 0, 0, this);
                pg.grabPixels();
            }


            //塗りつぶし

            Image second = createImage( this.getSize().width, this.getSize().height ); //格納庫
            // Layers are built bottom up: background fill, then the embossed frame, then the
            // coloured text.
            Graphics ebase = second.getGraphics();
            ebase.setColor(HCBackground);
            ebase.fillRect(0,0,this.getSize().width, this.getSize().height);
            if(embossed!=null)
            {
                ebase.drawImage(embossed,0, 0, this);
            }



            // The filter is constructed with three RGB triples: black, the chosen text colour, and
            // white.
            ColorChangeToumeiIroSetFilter	c4	=	new	ColorChangeToumeiIroSetFilter(0,0,0,drawcolor.getRed(),drawcolor.getGreen(),drawcolor.getBlue(),255,255,255);
            Image	coloured	=	createImage(	new	FilteredImageSource(figure.getSource(),c4)	);
            // The filtered image is produced asynchronously; waiting on the tracker ensures its
            // pixels exist before drawImage, which otherwise may draw nothing yet.
            tracker.addImage(coloured,0);
            tracker.waitForID(0);
            ebase.drawImage(coloured,0,0,this);

            //////画像処理奥行
            Image kankakuiti_hyouji=new ThreedRound(this).threedRoundImage(second,theta_w,theta_h);
            ///////

            ScrGC.drawImage(kankakuiti_hyouji,0,0,this);//格納庫に追加分の表示イメージを格納

            // getHSBColor is static, so calling it through the still-null field does not throw;
            // the random hue is in [0,1).
            NewColor=NewColor.getHSBColor((float)Math.random(), 1, 1);
            this.ScrGC.setColor(NewColor);

            // The font is needed only by the direct drawString and drawChars path in run.
            this.ScrGC.setFont(this.messageFont);

        }
        catch(Exception e)

        {
            // Any failure in image building only prints, leaving the buffer with whatever was
            // drawn before the failure.
            System.out.println("addingcolorfulmessage0601 : "+"イメージが作成できませんでした。 "+e);
        }
    }


    /**
     * Each step sleeps, draws letters 0..n of the message into the buffer, advances n and requests
     * a repaint, until stop or an interrupt.
     */
    public void run() 
    {
        // Index of the last letter drawn in the current step; it returns to 0 after the final
        // letter.
        int n=0; 
        Thread mythread = Thread.currentThread(); 
        // A restart gives a new thread, so the old thread sees th no longer matching itself and
        // exits.
        while(this.th == mythread) 
	{ 
            try
            { 
                Thread.sleep( this.TIME ); 
            }
            catch ( InterruptedException e) 
            { 
                // Restores the interrupt flag that sleep cleared, so the isInterrupted check below
                // ends the loop.
                Thread.currentThread().interrupt();
            } 
            if (Thread.currentThread().isInterrupted()) 
            { 
                break;
            }
            if( this.ScrImage != null && this.ScrGC != null )
            {  //問題なければ
		// Chooses between plotting precomputed pixels and drawing text directly: an angle of 20
		// degrees (about 0.349 rad) exceeds PI/10 (about 0.314) and plots pixels, while 10 degrees
		// draws text unless all four edge sizes are non-zero.
		if( ( FF_T!=0&&FF_B!=0&&FF_R!=0&&FF_L!=0 )||( theta_w>=Math.PI/10 || theta_h>=Math.PI/10 ))
		{
                    int hh=0,ww=0;
                    for(hh=0;hh<this.getSize().height;hh++)
                    {
                        for(ww=0;ww<this.getSize().width;ww++)
                        {
                            // Only pixels exactly equal to this opaque-black ARGB value are
                            // painted; any other shade, including grey edge pixels, is skipped.
                            if(pixels_adding[n][hh*this.getSize().width+ww]==-16777216)
                            {/*黒*/
                                // A line with equal endpoints plots a single pixel in ScrGC's
                                // current colour, which is NewColor.
                                ScrGC.drawLine(ww, hh, ww, hh);
                            }
                        }
                    }
		}
                else
                {
                    ScrGC.setColor(NewColor);
                    // Centres the pen grid on the offset position: one row "*.*" gives max_pen_W
                    // 2, so x shifts by P_X-1 and the stars at columns 0 and 2 land one pixel
                    // either side of P_X; Pen.length/2 uses integer division.
                    ScrGC.translate(P_X-max_pen_W/2,P_Y-Pen.length/2);
                    if(Between==0)
                    {
                        //ペンの「*」の位置ごとに文字列を重ね描きする
                        for(int si=0;si<Pen.length;si++)
                        {
                            for(int sii=0;sii<Pen[si].length();sii++)
                            {
                                // Only "*" stamps a copy; any other character in a pen row is a
                                // gap.
                                if(Pen[si].substring(sii,sii+1).equalsIgnoreCase("*"))
                                {
                                    // The whole prefix is redrawn each step, so earlier letters
                                    // are painted again in the same colour and only the new letter
                                    // visibly appears.
                                    ScrGC.drawString(this.msg.substring(0, n+1),this.sc_x+sii,this.sc_y+si);
                                }
                            }
                        }
                    }
                    else
                    {
                        //ペンの「*」の位置ごとに一文字ずつ間隔をあけて重ね描きする
                        for(int si=0;si<Pen.length;si++)
                        {
                            for(int sii=0;sii<Pen[si].length();sii++)
                            {
                                if(Pen[si].substring(sii,sii+1).equalsIgnoreCase("*"))
                                {
                                    int lengthsii=0;
                                    // Uses the same charWidth-plus-Between stepping as init, so
                                    // the spaced text starts where the centering assumed.
                                    for(int sv=0;sv<=n;sv++)
                                    {
                                        ScrGC.drawChars(this.char_msg, sv, 1, this.sc_x+lengthsii+sii, this.sc_y+si);
                                        lengthsii+=getFontMetrics(this.messageFont).charWidth(this.char_msg[sv])+this.Between;

                                    }//end of sv

                                }
                            }
                        }
                    }
                    // Undoes the translation because ScrGC is reused each step and translate calls
                    // accumulate.
                    ScrGC.translate(-P_X+max_pen_W/2,-P_Y+Pen.length/2);
                }


		n++;
		// After the final letter, n wraps and a new hue is chosen; because the buffer is never
		// cleared, the next pass repaints the old text letter by letter in the new hue.
		if( n >= msg.length() )
		{
                    n = 0;
                    NewColor=NewColor.getHSBColor((float)Math.random(), 1, 1);
                    ScrGC.setColor(NewColor);

                    // The longer pause follows the completed message, before the first letter of
                    // the next pass.
                    TIME = this.STOP_TIME;//休止時間を設定
		}//end of if;

		else
		{
                    TIME = this.ADDING_TIME;//休止時間を設定
		}//end of else;
	
            	// Repainting goes through update and paint, which only copy the buffer.
            	this.repaint(); //追加文字列を格納した画像を描画する
            }//end of if;
        }//end of while;
    }//end of run;


    /**
     * Overrides the inherited update, which would first fill the area with the background colour,
     * to avoid a visible flash between frames.
     */
    public void update( Graphics g )
    {
	if( this.ScrImage != null && this.ScrGC != null )
        {
            this.paint( g ); //文字列を格納した画像を描画する
        }
    }

    public void paint( Graphics g )
    {
	if( this.ScrImage != null && this.ScrGC != null )
        {
            g.drawImage( this.ScrImage, 0, 0, this ); //追加文字列を格納した画像を描画する
        }
    }

    /**
     * Creates a thread only when none is active; after stop the field is null, so a new thread
     * starts with n back at 0 while the buffer keeps its old drawing.
     */
    public void start()
    {
        if( this.th == null )
        {
            this.th = new Thread(this);
            this.th.start();
        }//end of if;
    }

    public void stop()
    {
        // Only clears the field; the running thread notices when its current sleep ends.
        this.th = null;
    }

    //////

    private Image trimingImage(String str_stringdata_str,Font font_val,int sc_x_val,int sc_y_val,int Between,
    int hyoji_w,int hyoji_h,int tr_w,int tr_h,int bold_w,int bold_h,
    String bold_str,int bold_w2,int bold_h2,String[] Pen
    )
    {
        // Draws the text in black on a white canvas the size of the applet, the input every later
        // stage expects.
        Image dp1 = createImage( this.getSize().width, this.getSize().height );
        Graphics g = dp1.getGraphics();
        g.setColor(Color.white);
        g.fillRect(0,0,this.getSize().width, this.getSize().height);
        g.setFont(font_val);
        g.setColor(Color.black);
        if(Between==0)
        {
            g.drawString(str_stringdata_str,sc_x_val,sc_y_val);
        }
        else
        {
            char[] n_msg=new char[str_stringdata_str.length()];
            str_stringdata_str.getChars(0,str_stringdata_str.length(),n_msg,0);//文字を配列に格納
            int lengthsi=0;
            for(int si=0;si<str_stringdata_str.length();si++)
            {
                g.drawChars(n_msg, si, 1, sc_x_val+lengthsi, sc_y_val);
                // Each character advances by its own width plus Between, matching the width
                // computed in init.
                lengthsi+=getFontMetrics(font_val).charWidth(n_msg[si])+Between;
            }
        }
        Image dp2=null;
        if(hyoji_w!=0||hyoji_h!=0)
        {//リサイズの処理
            // Scales the canvas to the applet size plus the resize amounts: width 200 with hyoji_w
            // 40 draws it 240 wide.
            dp2=createImage( this.getSize().width+hyoji_w, this.getSize().height+hyoji_h );
            Graphics g2 = dp2.getGraphics();

            g2.drawImage(dp1,0,0,this.getSize().width+hyoji_w, this.getSize().height+hyoji_h,0,0,this.getSize().width, this.getSize().height,Color.white,this);
            // The original canvas is cleared first so the unscaled text does not remain under the
            // scaled copy.
            g.setColor(new Color(255,255,255));
            g.fillRect(0,0,this.getSize().width,this.getSize().height);
            // Drawing at minus half the growth keeps the scaled text centred: in the 240-wide
            // example it starts at x = -20, cropping 20 pixels on each side.
            g.drawImage(dp2,-hyoji_w/2,-hyoji_h/2,this);
        }
        Triming i_m = null;
        Image dp1_back_trans =null;//transparency処理画像
        // Triming runs only when some option differs from its default of no trimming, bold 1 and a
        // single one-character pen; any one-row, one-character pen skips it.
        if(tr_w>0||tr_h>0||bold_w>1||bold_h>1||bold_w2>1||bold_h2>1||Pen.length!=1||Pen[0].length()!=1)
        {
            i_m=new Triming(this);
            dp1_back_trans=i_m.trimingImage(dp1,tr_w,tr_h,bold_w,bold_h,bold_str,bold_w2,bold_h2,Pen);
        }
        else
        {
            dp1_back_trans=dp1;
        }
        return dp1_back_trans;
    }
    //

    private Image embossImage(Image src,Color bgColor,Color shadowColor,int shadow_x,int shadow_y,
    Color PassOutframeColor[],int PassFrame_size[],
    Color PassLeftupColor[],Color PassRightdownColor[],int	PassFrame[]
    )
    {
        // Picks a light marker colour that matches no frame colour and not the shadow colour,
        // starting from white.
        Color lightMarker=Color.white;
        boolean bo=false;
        // darker() scales each component by 0.7 and truncates, so candidates run 255, 178, 124 and
        // so on until none of the checks match.
        while(bo==false)
        {
            bo=true;
            for(int m=0;m<PassOutframeColor.length;m++)
            {
                if(PassOutframeColor[m].equals(lightMarker))
                {
                    bo=false;
                    continue;
                }
                if(PassLeftupColor[m].equals(lightMarker))
                {
                    bo=false;
                    continue;
                }
                if(PassRightdownColor[m].equals(lightMarker))
                {
                    bo=false;
                    continue;
                }
            }
            if(shadowColor.equals(lightMarker)==true)
            {
                bo=false;
            }

            if(bo==false)
            {
                lightMarker=lightMarker.darker();
            }
        }


        // The dark marker starts one step below the light marker and must also differ from every
        // frame colour, the shadow and the light marker.
        Color darkMarker=lightMarker.darker();
        boolean bo2=false;
        while(bo2==false)
        {
            bo2=true;
            for(int m=0;m<PassOutframeColor.length;m++)
            {
                if(PassOutframeColor[m].equals(darkMarker)==true)
                {
                    bo2=false;
                    continue;
                }
                if(PassLeftupColor[m].equals(darkMarker)==true)
                {
                    bo2=false;
                    continue;
                }
                if(PassRightdownColor[m].equals(darkMarker)==true)
                {
                    bo2=false;
                    continue;
                }
            }
            if(shadowColor.equals(darkMarker)==true)
            {
                bo2=false;
            }
            else if (lightMarker.equals(darkMarker)==true)
            {
                bo2=false;
            }
            if(bo2==false)
            {
                darkMarker=darkMarker.darker();
            }
        }//フレーム用色を作る

        Image	marked	=	null;
        // The filter pairs white with lightMarker and black with darkMarker, so the image handed
        // to ThreeDFrame uses marker colours chosen to match none of the frame colours.
        TwoColorChangeFilter	c1	=new	TwoColorChangeFilter(255,255,255,lightMarker.getRed(),lightMarker.getGreen(),lightMarker.getBlue(),0,0,0,darkMarker.getRed(),darkMarker.getGreen(),darkMarker.getBlue());
        marked=createImage(	new	FilteredImageSource(src.getSource(),c1)	);

        Image	a2	=	null;
        // A frame is built when any frame parameter exists or the shadow offset is non-zero;
        // otherwise null is returned and init draws only the background under the text.
        if(PassOutframeColor.length>0||shadow_x!=0||shadow_y!=0)//Frameがあったら
        {
            ThreeDFrame	dr =new ThreeDFrame(this);
            a2=dr.makeFrame(marked,bgColor,lightMarker,darkMarker,shadowColor,shadow_x,shadow_y,PassOutframeColor,PassFrame_size,PassLeftupColor,PassRightdownColor,PassFrame);
        }
        else//Frameがなかったら（重ねる画像がない）
        {
            a2=null;
        }
        return a2;
    }

}//end of applet;
