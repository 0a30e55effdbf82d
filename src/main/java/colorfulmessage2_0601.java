/*
 * Builds a decorated picture of a message once in init and then animates a solid background hue
 * behind it. init reads about a dozen applet parameters into locals and fields; each group falls
 * back to defaults and prints a message to standard output when it is missing or malformed. It
 * then runs the image pipeline: trimingImage draws black text on white, Figure reshapes the edges,
 * embossImage recolours and frames, ThreedRound rounds, and a pixel mask turns pure-black mask
 * pixels transparent in RayerFrameMSG. After start launches the thread, run fills ScrImage with
 * the current hue every TIME ms, draws RayerFrameMSG over it and calls repaint, and paint copies
 * ScrImage to the screen. run and paint draw only once ScrImage and ScrGC are both non-null.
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

public class colorfulmessage2_0601 extends Applet implements Runnable {

    /**
     * ScrImage is the off-screen frame buffer that run redraws and paint copies. RayerFrameMSG is
     * the message layer, built once at the end of init, whose transparent pixels let the
     * background fill show through.
     */
    private Image ScrImage,RayerFrameMSG;
    /**
     * Graphics for ScrImage. run and paint skip drawing while it or ScrImage is still null.
     */
    private Graphics ScrGC;
    /**
     * The running animation thread. run loops only while this field still refers to it, so stop
     * ends the loop by clearing it, and start makes a new thread only when it is null.
     */
    private Thread thread;
    /**
     * Delay in milliseconds between animation frames. It stays 50 unless the "thread" parameter
     * parses as an integer.
     */
    private int TIME=50;

    /**
     * Hue_Start and Hue_End bound the background hue that run sweeps. Saturation and Brightness
     * stay fixed for every frame. All four are set from the colorfulhsb parameter.
     */
    private float Hue_Start=0.0f;
    private float Hue_End=1.0f;
    private float Saturation=1.0f;
    private float Brightness=1.0f;

    private MediaTracker MT;

    /**
     * Step added to run's hue position each frame, computed in init as the hue span divided by the
     * speed divisor. It stays 0 unless the colorfulhsb parameter has exactly two comma parts.
     */
    private float sp_param=0.0f;

    /**
     * The parameter names are the literal long strings, parentheses and brackets included, so the
     * page must use them exactly as written. Most values only change locals that feed the image
     * pipeline at the end of this method.
     */
    public void init(){

        String ParameterErrorHeading="colorfulmessage2_0601 : ";

        Color Bgcolor=Color.white;
        Color ShadowColor=Color.gray;
        String tempString;
        int ShadowSx=0;
        int ShadowSy=0;
        int PosSx=0;
        int PosSy=0;


//----------背景色と影色とオフセット描画値の取得

        tempString=getParameter("bg,shadowcolor(color/x/y),pos(x/y)");

        // Expected form is "bghex,shadowhex/x/y,x/y", for example "ffffff,808080/2/2,0/0". Hex
        // colours go through Integer.parseInt with radix 16, and Color(int) uses the low 24 bits
        // as RGB.
        if(tempString!=null){

            StringTokenizer st=new StringTokenizer(tempString,",");

            // StringTokenizer drops empty tokens between adjacent delimiters, so an empty part
            // lowers the count instead of yielding "". Any count other than 3 keeps the white
            // background, gray shadow and zero offsets.
            if(st.countTokens() == 3 ){

                String Ps_1=st.nextToken();
                String Ps_2=st.nextToken();
                String Ps_3=st.nextToken();

                try{ Bgcolor=new Color( Integer.parseInt(Ps_1 ,16)); }
                catch (NumberFormatException ne)
                    {
                        Bgcolor=new Color( 16777215  );
                        System.out.println(ParameterErrorHeading + "bg,shadowcolor(color/x/y),pos(x/y) 第１パラメータが不正です。");
                    }

                // The shadow part must split on "/" into exactly three items. Otherwise the gray
                // colour and zero offsets are kept and only the count message is printed.
                StringTokenizer st_p3=new StringTokenizer(Ps_2,"/");
                if( st_p3.countTokens()==3 ){
                    String Ps_1_p3=st_p3.nextToken();
                    String Ps_2_p3=st_p3.nextToken();
                    String Ps_3_p3=st_p3.nextToken();
                    try{ ShadowColor= new Color( Integer.parseInt(Ps_1_p3 ,16)); }
                    catch (NumberFormatException ne)
                        {
                            ShadowColor= new Color( 16777215  );
                            System.out.println(ParameterErrorHeading + "bg,shadowcolor(color/x/y),pos(x/y) 第２パラメータ１項が不正です。");
                        }
                    try{ ShadowSx=Integer.parseInt(Ps_2_p3);  }
                    catch(NumberFormatException ne)
                        {
                            ShadowSx=0;
                            System.out.println(ParameterErrorHeading + "bg,shadowcolor(color/x/y),pos(x/y) 第２パラメータ２項が不正です。");
                        }
                    try{ ShadowSy=Integer.parseInt(Ps_3_p3);  }
                    catch(NumberFormatException ne)
                        {
                            ShadowSy=0;
                            System.out.println(ParameterErrorHeading + "bg,shadowcolor(color/x/y),pos(x/y) 第２パラメータ３項が不正です。");
                        }
                }else{
                    System.out.println(ParameterErrorHeading + "bg,shadowcolor(color/x/y),pos(x/y) 第２パラメータ数が不正です。");
                }



                // These offsets are added to the centred text origin when the text is drawn. They
                // also decide whether init copies the text image onto a fresh canvas.
                StringTokenizer st_p4=new StringTokenizer(Ps_3,"/");
                if( st_p4.countTokens() == 2 ){
                    String Ps_1_p4=st_p4.nextToken();
                    String Ps_2_p4=st_p4.nextToken();

                    try{ PosSx=Integer.parseInt(Ps_1_p4);  }
                    catch(NumberFormatException ne)
                        {
                            PosSx=0;
                            System.out.println(ParameterErrorHeading + "bg,shadowcolor(color/x/y),pos(x/y) 第３パラメータ１項が不正です");
                        }
                    try{ PosSy=Integer.parseInt(Ps_2_p4);  }
                    catch(NumberFormatException ne)
                        {
                            PosSy=0;
                            System.out.println(ParameterErrorHeading + "bg,shadowcolor(color/x/y),pos(x/y) 第３パラメータ２項が不正です");
                        }

                }else{
                    System.out.println(ParameterErrorHeading + "bg,shadowcolor(color/x/y),pos(x/y) 第３パラメータ数が不正です。");
                }

            }else{
                System.out.println(ParameterErrorHeading + "bg,shadowcolor(color/x/y),pos(x/y) パラメータ数が不正です。");
            }

        }else{
            System.out.println(ParameterErrorHeading + "bg,shadowcolor(color/x/y),pos(x/y) パラメータがありません。");
        }




//----------フォント情報パラメータの取得


        Font myFont=new Font("Serif",Font.PLAIN,10);
        // These metrics stay 0 unless the font part parses. With FontHeight and ascent at 0, the
        // text baseline later falls at half the applet height.
        int leading=0,ascent=0,FontHeight=0,desent=0;
        int Resize_W=0,Resize_H=0,Trim_W=0,Trim_H=0;


        // Expected form is "name/style/size,trimW/trimH,resizeW/resizeH", for example
        // "Serif/BOLD/24,0/0,0/0". Without it, the font stays Serif plain 10 and the trim and
        // resize values stay 0.
        tempString=getParameter("font,triming(w/h),resize(+w/+h)");

        if(tempString!=null){

            StringTokenizer st=new StringTokenizer(tempString,",");

            if(st.countTokens() == 3 ){

                String Ps_1=st.nextToken();
                String Ps_2=st.nextToken();
                String Ps_3=st.nextToken();


                StringTokenizer st_mp1=new StringTokenizer(Ps_1,"/");

                if( st_mp1.countTokens() == 3 ){

                    String fname=st_mp1.nextToken();
                    String fstyle=st_mp1.nextToken();
                    String fsize=st_mp1.nextToken();;
                    int font_style=0,font_size=0;

                    // Style matching ignores case. An unknown style only prints a message and
                    // leaves font_style at 0, which equals Font.PLAIN.
                    if(fstyle.equalsIgnoreCase("PLAIN")) {
                        font_style=Font.PLAIN;
                    }
                    else if(fstyle.equalsIgnoreCase("BOLD")) {
                        font_style=Font.BOLD;
                    }
                    else if(fstyle.equalsIgnoreCase("ITALIC")) {
                        font_style=Font.ITALIC;
                    }
                    else if(fstyle.equalsIgnoreCase("BOLDITALIC")) {
                        font_style=Font.BOLD + Font.ITALIC;
                    }
                    else{
                        System.out.println(ParameterErrorHeading + "font,triming(w/h),resize(+w/+h) 第１パラメータ第２項が不正です。");
                    }

                    // An unparsable size gives 15. That differs from the size 10 used when the
                    // whole parameter is absent.
                    try{ font_size=Integer.parseInt(fsize);  }
                    catch(NumberFormatException ne)
                        {
                            font_size=15;
                            System.out.println(ParameterErrorHeading + "font,triming(w/h),resize(+w/+h) 第１パラメータ第３項が不正です。");
                        }

                    myFont=new Font(fname,font_style,font_size);


                    // Metrics are read only when the font part parses. They feed the vertical
                    // centring of the message baseline.
                    leading=getFontMetrics(myFont).getLeading();
                    ascent=getFontMetrics(myFont).getAscent();
                    FontHeight=getFontMetrics(myFont).getHeight();
                    desent=getFontMetrics(myFont).getDescent();

                }else{
                    System.out.println(ParameterErrorHeading + "font,triming(w/h),resize(+w/+h) 第１パラメータ数が不正です。");
                }


                StringTokenizer st_mp2=new StringTokenizer(Ps_2,"/");

                if( st_mp2.countTokens() == 2 ){
                    String Ts_W=st_mp2.nextToken();
                    String Ts_H=st_mp2.nextToken();

                    // Negative trim values are clamped to 0, so trimingImage sees only zero or
                    // positive trims.
                    try{ Trim_W=Integer.parseInt(Ts_W);
                         if(Trim_W<0){ Trim_W=0; }
                    }catch(NumberFormatException ne){
                            Trim_W=0;
                            System.out.println(ParameterErrorHeading + "font,triming(w/h),resize(+w/+h) 第２パラメータ第１項が不正です。");
                        }
                    try{ Trim_H=Integer.parseInt(Ts_H);
                        if(Trim_H<0){ Trim_H=0; }
                    }catch(NumberFormatException ne){
                            Trim_H=0;
                            System.out.println(ParameterErrorHeading + "font,triming(w/h),resize(+w/+h) 第２パラメータ第２項が不正です。");
                        }
                }else{
                   System.out.println(ParameterErrorHeading + "font,triming(w/h),resize(+w/+h) 第２パラメータ数が不正です。");
                }




                StringTokenizer st_mp3=new StringTokenizer(Ps_3,"/");

                if( st_mp3.countTokens() == 2 ){
                    String RizW=st_mp3.nextToken();
                    String RizH=st_mp3.nextToken();

                    // The check keeps getSize().width + Resize_W at zero or above, because
                    // trimingImage uses that sum as the width of its scaled copy. For an applet
                    // 200 wide, -150 is accepted and -250 falls back to 0. The height check below
                    // works the same way.
                    try{ Resize_W=Integer.parseInt(RizW);
                        if(Resize_W< -getSize().width ){
                            Resize_W=0;
                            System.out.println(ParameterErrorHeading + "font,triming(w/h),resize(+w/+h) 第３パラメータ第１項が不正です。（アプレットの幅以下にリサイズできません）");
                        }
                    }catch(NumberFormatException ne){
                            Resize_W=0;
                            System.out.println(ParameterErrorHeading + "font,triming(w/h),resize(+w/+h) 第３パラメータ第１項が不正です。");
                        }
                    try{ Resize_H=Integer.parseInt(RizH);
                        if(Resize_H< -getSize().height ){
                            Resize_H=0;
                            System.out.println(ParameterErrorHeading + "font,triming(w/h),resize(+w/+h) 第３パラメータ第１項が不正です。（アプレットの高さ以下にリサイズできません）");
                        }
                    }catch(NumberFormatException ne){
                            Resize_H=0;
                            System.out.println(ParameterErrorHeading + "font,triming(w/h),resize(+w/+h) 第３パラメータ第２項が不正です。");
                        }
                }else{
                   System.out.println(ParameterErrorHeading + "font,triming(w/h),resize(+w/+h) 第３パラメータ数が不正です。");
                  }


            }else{
                System.out.println(ParameterErrorHeading + "font,triming(w/h),resize(+w/+h) パラメータ数が不正です。");
            }

        }else{
            System.out.println(ParameterErrorHeading + "font,triming(w/h),resize(+w/+h) パラメータがありません。");
        }


//----------メッセージカラーパラメータの取得

    Color MSG_color_top=Color.black;


        // Expected form is "hstart-hend/s/b,divisor", for example "0.2-0.7/1.0/1.0,25". The values
        // are not range-checked here.
        tempString=getParameter("colorfulhsb(hstart[0.0_1.0]-hend[0.0_1.0]/s[0.0_1.0]/b[0.0_1.0]),speed(devide[1_])");

        if(tempString!=null){

                StringTokenizer st=new StringTokenizer(tempString,",");

              if( st.countTokens() == 2 ){

                String st_hsb=st.nextToken();
                String st_sp=st.nextToken();

                if(st_hsb!=null){
                    StringTokenizer st_mp2=new StringTokenizer(st_hsb,"/");

                    if( st_mp2.countTokens() == 3 ){
                        String Ps_1=st_mp2.nextToken();
                        String Ps_2=st_mp2.nextToken();
                        String Ps_3=st_mp2.nextToken();

                        StringTokenizer st_mp3=new StringTokenizer(Ps_1,"-");

                        if( st_mp3.countTokens() == 2 ){

                            String st_1=st_mp3.nextToken();
                            String st_2=st_mp3.nextToken();

                            // new Float(String) throws NumberFormatException on text it cannot
                            // parse, which is what sends a bad value to its default.
                            try{ Hue_Start= new Float(st_1); }
                              catch(NumberFormatException ne){
                                 Hue_Start=0.0f;
                                 System.out.println(ParameterErrorHeading + "colorfulhsb(hstart[0.0_1.0]-hend[0.0_1.0]/s[0.0_1.0]/b[0.0_1.0]),speed(devide[1_]) 第１パラメータ第１項－１が不正です");
                              }
                            try{ Hue_End= new Float(st_2); }
                              catch(NumberFormatException ne){
                                 Hue_End=1.0f;
                                 System.out.println(ParameterErrorHeading + "colorfulhsb(hstart[0.0_1.0]-hend[0.0_1.0]/s[0.0_1.0]/b[0.0_1.0]),speed(devide[1_]) 第１パラメータ第１項－２が不正です");
                              }
                        }else{
                            System.out.println(ParameterErrorHeading + "colorfulhsb(hstart[0.0_1.0]-hend[0.0_1.0]/s[0.0_1.0]/b[0.0_1.0]),speed(devide[1_]) 第１パラメータ第１項数が不正です");
                        }

                            try{ Saturation= new Float(Ps_2); }
                              catch(NumberFormatException ne){
                                 Saturation=1.0f;
                                 System.out.println(ParameterErrorHeading + "colorfulhsb(hstart[0.0_1.0]-hend[0.0_1.0]/s[0.0_1.0]/b[0.0_1.0]),speed(devide[1_]) 第１パラメータ第２項が不正です");
                              }
                            try{ Brightness= new Float(Ps_3); }
                              catch(NumberFormatException ne){
                                 Brightness=1.0f;
                                 System.out.println(ParameterErrorHeading + "colorfulhsb(hstart[0.0_1.0]-hend[0.0_1.0]/s[0.0_1.0]/b[0.0_1.0]),speed(devide[1_]) 第１パラメータ第３項が不正です");
                              }
                    }else{

                        System.out.println(ParameterErrorHeading + "colorfulhsb(hstart[0.0_1.0]-hend[0.0_1.0]/s[0.0_1.0]/b[0.0_1.0]),speed(devide[1_]) 第１パラメータ数が不正です。");
                    }
                }else{
                        System.out.println(ParameterErrorHeading + "colorfulhsb(hstart[0.0_1.0]-hend[0.0_1.0]/s[0.0_1.0]/b[0.0_1.0]),speed(devide[1_]) 第１パラメータがありません。");
                      }



                // sp_param is |Hue_End - Hue_Start| / divisor. For 0.2-0.7 and 25 that is 0.5/25 =
                // 0.02, so run takes 50 frames to cross the span. Equal hues give 0, and a
                // negative divisor gives a negative result; the clamp raises both to
                // Float.MIN_VALUE. A divisor that does not parse is replaced by 100.
                if(st_sp!=null){
                    try{
                        int st_2=Integer.parseInt(st_sp);
                        sp_param=Math.abs( Hue_End - Hue_Start ) / st_2 ;
                        if( sp_param < Float.MIN_VALUE ){ sp_param= Float.MIN_VALUE; }
                    }catch(NumberFormatException ne){
                        sp_param=Math.abs( Hue_End - Hue_Start ) / 100f;
                        if( sp_param < Float.MIN_VALUE ){ sp_param= Float.MIN_VALUE; }
                        System.out.println(ParameterErrorHeading + "font,triming(w/h),resize(+w/+h) 第２パラメータが不正です。");
                }
                }else{
                    System.out.println(ParameterErrorHeading + "colorfulhsb(hstart[0.0_1.0]-hend[0.0_1.0]/s[0.0_1.0]/b[0.0_1.0]),speed(devide[1_]) 第２パラメータがありません。");
                }

              }else{
                    System.out.println(ParameterErrorHeading + "colorfulhsb(hstart[0.0_1.0]-hend[0.0_1.0]/s[0.0_1.0]/b[0.0_1.0]),speed(devide[1_]) パラメータ数が不正です。");
                  }


            }else{
                System.out.println(ParameterErrorHeading + "colorfulhsb(hstart[0.0_1.0]-hend[0.0_1.0]/s[0.0_1.0]/b[0.0_1.0]),speed(devide[1_]) パラメータがありません。");
            }


//----------字の太さ・字間・太字形状パラメータの取得

        int NormalBold_W=1,NormalBold_H=1,BoldType_W=1,BoldType_H=1;
        // BoldType stays empty unless the third part parses. Triming receives it either way.
        String BoldType="";
        int Between=0;

        // Expected form is "boldW/boldH,between,type/typeW/typeH". Every width and height gets 1
        // added, so an input of 0 becomes 1. trimingImage treats 1 as "nothing extra" when
        // deciding whether to run Triming.
        tempString=getParameter("normalbold(w/h),between,boldtype([round,upround,downround,hishigata,uptriangle,downtriangle,runaname,rdnaname]/w/h)");

        if(tempString!=null){

            StringTokenizer st=new StringTokenizer(tempString,",");

            if(st.countTokens() == 3 ){

                String Ps_1=st.nextToken();
                String Ps_2=st.nextToken();
                String Ps_3=st.nextToken();

                StringTokenizer st_mp1=new StringTokenizer(Ps_1,"/");

                if( st_mp1.countTokens() == 2 ){
                    String Nb_W=st_mp1.nextToken();
                    String Nb_H=st_mp1.nextToken();

                    // With the +1, an input of -1 yields 0, which passes the check. Only inputs of
                    // -2 or lower end up negative and are reset to 1.
                    try{ NormalBold_W=Integer.parseInt(Nb_W)+1;
                        if(NormalBold_W<0){
                            NormalBold_W=1;
                            System.out.println(ParameterErrorHeading + "normalbold(w/h),between,boldtype([round,upround,downround,hishigata,uptriangle,downtriangle,runaname,rdnaname]/w/h) 第２パラメータ第１項が不正です。");
                        }
                    }catch(NumberFormatException ne){
                            NormalBold_W=1;
                            System.out.println(ParameterErrorHeading + "normalbold(w/h),between,boldtype([round,upround,downround,hishigata,uptriangle,downtriangle,runaname,rdnaname]/w/h) 第２パラメータ第１項が不正です。");
                        }
                    try{ NormalBold_H=Integer.parseInt(Nb_H)+1;
                        if(NormalBold_H<0){
                            NormalBold_H=1;
                            System.out.println(ParameterErrorHeading + "normalbold(w/h),between,boldtype([round,upround,downround,hishigata,uptriangle,downtriangle,runaname,rdnaname]/w/h) 第２パラメータ第２項が不正です。");
                        }
                    }catch(NumberFormatException ne){
                            NormalBold_H=1;
                            System.out.println(ParameterErrorHeading + "normalbold(w/h),between,boldtype([round,upround,downround,hishigata,uptriangle,downtriangle,runaname,rdnaname]/w/h) 第２パラメータ第２項が不正です。");
                        }
                }else{
                    System.out.println(ParameterErrorHeading + "normalbold(w/h),between,boldtype([round,upround,downround,hishigata,uptriangle,downtriangle,runaname,rdnaname]/w/h) 第２パラメータ数が不正です。");
                }

                // A negative spacing becomes 0. Zero spacing makes both the centring below and
                // trimingImage use whole-string width and drawString instead of per-character
                // placement.
                try{ Between=Integer.parseInt(Ps_2);
                    if(Between<0){
                        Between=0;
                        System.out.println(ParameterErrorHeading + "normalbold(w/h),between,boldtype([round,upround,downround,hishigata,uptriangle,downtriangle,runaname,rdnaname]/w/h) 第２パラメータ第１項が不正です。");
                    }
                }catch(NumberFormatException ne){
                        Between=0;
                        System.out.println(ParameterErrorHeading + "normalbold(w/h),between,boldtype([round,upround,downround,hishigata,uptriangle,downtriangle,runaname,rdnaname]/w/h) 第２パラメータ第１項が不正です。");
                    }

                StringTokenizer st_mp3=new StringTokenizer(Ps_3,"/");

                if( st_mp3.countTokens() == 3 ){
                    BoldType=st_mp3.nextToken();
                    String Bt_W=st_mp3.nextToken();
                    String Bt_H=st_mp3.nextToken();

                    // An unrecognised bold type is only reported. BoldType keeps the given text
                    // and is still passed on to Triming unchanged.
                    if( !BoldType.equalsIgnoreCase("round") && !BoldType.equalsIgnoreCase("upround")
                        && !BoldType.equalsIgnoreCase("downround") && !BoldType.equalsIgnoreCase("hishigata")
                        && !BoldType.equalsIgnoreCase("uptriangle") && !BoldType.equalsIgnoreCase("downtriangle")
                        && !BoldType.equalsIgnoreCase("runaname") && !BoldType.equalsIgnoreCase("rdnaname") ){
                        System.out.println(ParameterErrorHeading + "normalbold(w/h),between,boldtype([round,upround,downround,hishigata,uptriangle,downtriangle,runaname,rdnaname]/w/h) 第３パラメータ第１項が不正です。");
                    }

                    // These use the same +1 convention as the normal bold sizes, so "0" becomes 1.
                    try{ BoldType_W=Integer.parseInt(Bt_W)+1; }
                    catch(NumberFormatException ne){
                            BoldType_W=1;
                            System.out.println(ParameterErrorHeading + "normalbold(w/h),between,boldtype([round,upround,downround,hishigata,uptriangle,downtriangle,runaname,rdnaname]/w/h) 第３パラメータ第２項が不正です。");
                        }
                    try{ BoldType_H=Integer.parseInt(Bt_H)+1; }
                    catch(NumberFormatException ne){
                            BoldType_H=1;
                            System.out.println(ParameterErrorHeading + "normalbold(w/h),between,boldtype([round,upround,downround,hishigata,uptriangle,downtriangle,runaname,rdnaname]/w/h) 第３パラメータ第３項が不正です。");
                        }
                }else{
                    System.out.println(ParameterErrorHeading + "normalbold(w/h),between,boldtype([round,upround,downround,hishigata,uptriangle,downtriangle,runaname,rdnaname]/w/h) 第３パラメータ数が不正です。");
                }

            }else{
                System.out.println(ParameterErrorHeading + "normalbold(w/h),between,boldtype([round,upround,downround,hishigata,uptriangle,downtriangle,runaname,rdnaname]/w/h) パラメータ数が不正です。");
            }

        }else{
            System.out.println(ParameterErrorHeading + "normalbold(w/h),between,boldtype([round,upround,downround,hishigata,uptriangle,downtriangle,runaname,rdnaname]/w/h) パラメータがありません。");
        }


//----------freepenパラメータの取得

        int FreePenParamater=0;
        int FreePen_System=0;
        int width_Max=0;
        int c=0;

        // The scan probes freepen1, freepen2, ... and stops at the first name with no value, so a
        // gap hides every later row. With freepen1 to freepen3 present, the loop exits at 4 and
        // the decrement below gives 3.
        while(true){
            FreePenParamater++;
            if(getParameter("freepen"+FreePenParamater)==null){ break;}
        }
        FreePenParamater--;
        FreePen_System=FreePenParamater -1;
        String[] free_pen;

        if(FreePenParamater > 0){
             free_pen=new String[FreePenParamater];
             for(c=0;c<FreePenParamater;c++){
                 free_pen[c]=getParameter("freepen"+(c+1));
                 // width_Max ends as the longest row length minus one. For rows "***" and "*****"
                 // it is 4.
                 if(width_Max < free_pen[c].length()-1){
                    width_Max=free_pen[c].length()-1;
                 }
             }
        }else{
            // With no freepen rows, the one-row, one-character array {"*"} is exactly the shape
            // trimingImage's test counts as a default.
            free_pen=new String[1];
            free_pen[0]="*";
            width_Max=0;
            System.out.println(ParameterErrorHeading + "freepen パラメータがありません。");
         }


//----------枠パラメータの取得

        int FrameParameters=0;
        // The frame parameters use the same probing scan as freepen: frame…1, frame…2, up to the
        // first missing index.
        c=0;

        while(true){
              FrameParameters++;
              if( getParameter("frame(leftup3dcolor-rightdown3dcolor-size,outframecolor-size)"+FrameParameters) ==null){ break;}
        }
        FrameParameters--;
        String frameParameter;
        // All five arrays are sized to the frame count and may have length 0. embossImage tests
        // that length to decide whether ThreeDFrame is used at all.
        Color[] Leftup_Color=new Color[FrameParameters];
        Color[] Rightdown_Color=new Color[FrameParameters];
        Color[] Outframe_Color=new Color[FrameParameters];
        int[] Frame3d_width=new int[FrameParameters];
        int[] outer_width=new int[FrameParameters];
        if( FrameParameters >0){

                StringTokenizer st_mp1;
                st_mp1=null;
                String Ts_1="";
                String Ts_2="";
                String Ts_3="";

                for(c=0;c<FrameParameters;c++){
                    // Every entry first gets Color(0), so no colour slot is left null even when
                    // its part fails to parse. embossImage calls equals on every entry.
                    Leftup_Color[c]=Rightdown_Color[c]=Outframe_Color[c]=new Color(0);

                    // Each entry has the form "luhex-rdhex-size,outhex-size": the left-up and
                    // right-down 3D colours with their width, then the outer frame colour with its
                    // width.
                    frameParameter=getParameter("frame(leftup3dcolor-rightdown3dcolor-size,outframecolor-size)"+(c+1));
                    StringTokenizer st=new StringTokenizer(frameParameter,",");
                    if(st.countTokens()==2){

                        String Ps_F1=st.nextToken();
                        String Ps_F2=st.nextToken();

                        st_mp1=new StringTokenizer(Ps_F1,"-");
                        if( st_mp1.countTokens() == 3 ){

                            Ts_1=st_mp1.nextToken();
                            Ts_2=st_mp1.nextToken();
                            Ts_3=st_mp1.nextToken();

                            try{ Leftup_Color[c]=new Color( Integer.parseInt(Ts_1 ,16)); }
                            catch(NumberFormatException ne){
                                Leftup_Color[c]=new Color(0);
                                System.out.println(ParameterErrorHeading +"frame(leftup3dcolor-rightdown3dcolor-size,outframecolor-size)"+(c+1)+ " 第１パラメータ 第１項が不正です。");
                            }
                            try{ Rightdown_Color[c]=new Color( Integer.parseInt(Ts_2 ,16)); }
                            catch(NumberFormatException ne){
                                Rightdown_Color[c]=new Color(0);
                                System.out.println(ParameterErrorHeading +"frame(leftup3dcolor-rightdown3dcolor-size,outframecolor-size)"+(c+1)+ " 第１パラメータ 第２項が不正です。" );
                            }
                            try{ Frame3d_width[c]=Integer.parseInt(Ts_3); }
                            catch(NumberFormatException ne){
                                Frame3d_width[c]=0;
                                System.out.println(ParameterErrorHeading +"frame(leftup3dcolor-rightdown3dcolor-size,outframecolor-size)"+(c+1)+ " 第１パラメータ 第３項が不正です。" );
                            }

                        }else{
                              System.out.println(ParameterErrorHeading +"frame(leftup3dcolor-rightdown3dcolor-size,outframecolor-size)"+(c+1)+ " 第１パラメータ 項数が不正です。" );
                        }

                        st_mp1=new StringTokenizer(Ps_F2,"-");
                        if( st_mp1.countTokens() == 2){

                            Ts_1=st_mp1.nextToken();
                            Ts_2=st_mp1.nextToken();

                            try{ Outframe_Color[c]=new Color( Integer.parseInt(Ts_1 ,16)); }
                            catch(NumberFormatException ne){
                                Outframe_Color[c]=new Color(0);
                                System.out.println(ParameterErrorHeading +"frame(leftup3dcolor-rightdown3dcolor-size,outframecolor-size)"+(c+1)+ " 第２パラメータ 第１項が不正です。");
                            }
                            try{ outer_width[c]=Integer.parseInt(Ts_2); }
                            catch(NumberFormatException ne){
                                outer_width[c]=0;
                                System.out.println(ParameterErrorHeading +"frame(leftup3dcolor-rightdown3dcolor-size,outframecolor-size)"+(c+1)+ " 第２パラメータ 第２項が不正です。" );
                            }

                        }else{
                            System.out.println(ParameterErrorHeading +"frame(leftup3dcolor-rightdown3dcolor-size,outframecolor-size)"+(c+1)+ " 第２パラメータ 項数が不正です。" );
                        }

                    }else{
                        System.out.println(ParameterErrorHeading +"frame(leftup3dcolor-rightdown3dcolor-size,outframecolor-size)"+(c+1)+ " パラメータ数が不正です。");
                    }
                }

        }else{
              System.out.println(ParameterErrorHeading +"frame(leftup3dcolor-rightdown3dcolor-size,outframecolor-size) パラメータがありません。");
        }


//----------上下左右のライン形状パラメータの取得

        int EdgeTrans_1=0,EdgeTrans_2=0,EdgeTrans_3=0,EdgeTrans_4=0;
        // Each edge defaults to "sin" with size 0. The four type strings and four sizes go
        // unchanged to Figure.figureImage in top, bottom, right, left order.
        String EdgeTrans_1_type="sin",EdgeTrans_2_type="sin",EdgeTrans_3_type="sin",EdgeTrans_4_type="sin";

        // Expected form is "type/maxsize", where type is sin, centerstraight or straight, ignoring
        // case. An unknown type keeps "sin" but the size is still parsed. The bottom, right and
        // left parameters below follow the same pattern.
        tempString=getParameter("topline([sin,centerstraight,straight]/maxsize)");

        if(tempString!=null){

            StringTokenizer st=new StringTokenizer(tempString,"/");

            if(st.countTokens() == 2 ){

                String Ps_1=st.nextToken();
                String Ps_2=st.nextToken();

                if(Ps_1.equalsIgnoreCase("sin") ) { EdgeTrans_1_type="sin"; }
                else if(Ps_1.equalsIgnoreCase("centerstraight") ) { EdgeTrans_1_type="centerstraight"; }
                else if(Ps_1.equalsIgnoreCase("straight") ) { EdgeTrans_1_type="straight"; }
                else{ System.out.println(ParameterErrorHeading + "topline([sin,centerstraight,straight]/maxsize) パラメータ 第１項が不正です。"); }

                try{ EdgeTrans_1=Integer.parseInt(Ps_2);  }
                catch(NumberFormatException ne)
                    {
                        EdgeTrans_1=0;
                        System.out.println(ParameterErrorHeading + "topline([sin,centerstraight,straight]/maxsize) パラメータ 第２項が不正です。");
                    }

            }else{
                System.out.println(ParameterErrorHeading + "topline([sin,centerstraight,straight]/maxsize) パラメータ項数が不正です。");
            }

        }else{
            System.out.println(ParameterErrorHeading + "topline([sin,centerstraight,straight]/maxsize) パラメータがありません。");
        }

        tempString=getParameter("bottomline([sin,centerstraight,straight]/maxsize)");

        if(tempString!=null){

            StringTokenizer st=new StringTokenizer(tempString,"/");

            if(st.countTokens() == 2 ){

                String Ps_1=st.nextToken();
                String Ps_2=st.nextToken();

                if(Ps_1.equalsIgnoreCase("sin") ) { EdgeTrans_2_type="sin"; }
                else if(Ps_1.equalsIgnoreCase("centerstraight") ) { EdgeTrans_2_type="centerstraight"; }
                else if(Ps_1.equalsIgnoreCase("straight") ) { EdgeTrans_2_type="straight"; }
                else{ System.out.println(ParameterErrorHeading + "bottomline([sin,centerstraight,straight]/maxsize) パラメータ 第１項が不正です。"); }

                try{ EdgeTrans_2=Integer.parseInt(Ps_2);  }
                catch(NumberFormatException ne)
                    {
                        EdgeTrans_2=0;
                        System.out.println(ParameterErrorHeading + "bottomline([sin,centerstraight,straight]/maxsize) パラメータ 第２項が不正です。");
                    }

            }else{
                System.out.println(ParameterErrorHeading + "bottomline([sin,centerstraight,straight]/maxsize) パラメータ項数が不正です。");
            }

        }else{
            System.out.println(ParameterErrorHeading + "bottomline([sin,centerstraight,straight]/maxsize) パラメータがありません。");
        }

        tempString=getParameter("rightline([sin,centerstraight,straight]/maxsize)");

        if(tempString!=null){

            StringTokenizer st=new StringTokenizer(tempString,"/");

            if(st.countTokens() == 2 ){

                String Ps_1=st.nextToken();
                String Ps_2=st.nextToken();

                if(Ps_1.equalsIgnoreCase("sin") ) { EdgeTrans_3_type="sin"; }
                else if(Ps_1.equalsIgnoreCase("centerstraight") ) { EdgeTrans_3_type="centerstraight"; }
                else if(Ps_1.equalsIgnoreCase("straight") ) { EdgeTrans_3_type="straight"; }
                else{ System.out.println(ParameterErrorHeading + "rightline([sin,centerstraight,straight]/maxsize) パラメータ 第１項が不正です。"); }

                try{ EdgeTrans_3=Integer.parseInt(Ps_2);  }
                catch(NumberFormatException ne)
                    {
                        EdgeTrans_3=0;
                        System.out.println(ParameterErrorHeading + "rightline([sin,centerstraight,straight]/maxsize) パラメータ 第２項が不正です。");
                    }

            }else{
                System.out.println(ParameterErrorHeading + "rightline([sin,centerstraight,straight]/maxsize) パラメータ項数が不正です。");
            }

        }else{
            System.out.println(ParameterErrorHeading + "rightline([sin,centerstraight,straight]/maxsize) パラメータがありません。");
        }

        tempString=getParameter("leftline([sin,centerstraight,straight]/maxsize)");

        if(tempString!=null){

            StringTokenizer st=new StringTokenizer(tempString,"/");

            if(st.countTokens() == 2 ){

                String Ps_1=st.nextToken();
                String Ps_2=st.nextToken();

                if(Ps_1.equalsIgnoreCase("sin") ) { EdgeTrans_4_type="sin"; }
                else if(Ps_1.equalsIgnoreCase("centerstraight") ) { EdgeTrans_4_type="centerstraight"; }
                else if(Ps_1.equalsIgnoreCase("straight") ) { EdgeTrans_4_type="straight"; }
                else{ System.out.println(ParameterErrorHeading + "leftline([sin,centerstraight,straight]/maxsize) パラメータ 第１項が不正です。"); }

                try{ EdgeTrans_4=Integer.parseInt(Ps_2);  }
                catch(NumberFormatException ne)
                    {
                        EdgeTrans_4=0;
                        System.out.println(ParameterErrorHeading + "leftline([sin,centerstraight,straight]/maxsize) パラメータ 第２項が不正です。");
                    }

            }else{
                System.out.println(ParameterErrorHeading + "leftline([sin,centerstraight,straight]/maxsize) パラメータ項数が不正です。");
            }

        }else{
            System.out.println(ParameterErrorHeading + "leftline([sin,centerstraight,straight]/maxsize) パラメータがありません。");
        }


//----------立体的な丸まり具合の取得

        double angle_W=0.0d,angle_H=0.0d;


        // Expected form is "w/h" in whole degrees.
        tempString=getParameter("3droundkakudo(w/h)");

        if(tempString!=null){

            StringTokenizer st=new StringTokenizer(tempString,"/");

            if(st.countTokens() == 2 ){

                String Ps_1=st.nextToken();
                String Ps_2=st.nextToken();

                // The cast to double comes before the division by 180, which avoids integer
                // division: 45/180 would be 0 in int arithmetic. Here 45 becomes 45.0/180*pi,
                // about 0.785 radians.
                try{ angle_W=(double) Integer.parseInt(Ps_1) / 180 * 3.141592653589793d; }
                catch(NumberFormatException ne)
                    {
                        angle_W=0.0d;
                        System.out.println(ParameterErrorHeading + "3droundkakudo(w/h) パラメータ 第１項が不正です。");
                    }
                try{ angle_H=(double) Integer.parseInt(Ps_2) / 180 * 3.141592653589793d;}
                catch(NumberFormatException ne)
                    {
                        angle_H=0.0d;
                        System.out.println(ParameterErrorHeading + "3droundkakudo(w/h) パラメータ 第２項が不正です。");
                }

            }else{
                System.out.println(ParameterErrorHeading + "3droundkakudo(w/h) パラメータ項数が不正です。");
            }

        }else{
            System.out.println(ParameterErrorHeading + "3droundkakudo(w/h) パラメータがありません。");
        }


//----------メッセージ内容の取得と字間技術

        int letter_x=0,letter_y=0;
        // letter_x and letter_y are the centred drawing origin for the message. PosSx and PosSy
        // are added to them when trimingImage is called.
        int letterlen=0;


        // The message text stays in tempString, which is what trimingImage draws later.
        tempString=getParameter("message");

        if(tempString!=null){
            // Spaced text width must be summed character by character, because stringWidth does
            // not include the extra spacing.
            if(Between > 0){

                letterlen=0;
                char[] tempch=new char[tempString.length()];
                tempString.getChars(0,tempString.length(),tempch,0);

                for(c=0;c<tempString.length();c++){
                    letterlen=letterlen + getFontMetrics(myFont).charWidth(tempch[c])+ Between;
                }

                int msgrange=letterlen - Between;//末尾の字間は不要なため除く。
                // Example: three characters 10 px wide with spacing 2 sum to 36, minus the
                // trailing 2 is 34. In an applet 200 wide, letter_x = (200-34)/2 = 83.
                letter_x=(getSize().width - (letterlen - Between) )/2;

                // This centres the font's line box vertically and offsets by ascent to get the
                // baseline. With height 100, FontHeight 20 and ascent 16, the baseline is 16+40 =
                // 56.
                letter_y=ascent+(getSize().height - FontHeight)/2;

            }else{
                letterlen=getFontMetrics(myFont).stringWidth(tempString);
                letter_x=(getSize().width - letterlen )/2;
                letter_y=ascent+(getSize().height - FontHeight)/2;
            }
        }else{
            System.out.println(ParameterErrorHeading + "message パラメータがありません。");
        }


//----------処理速度調整パラメータ（ｍＳ）の取得
        String threadString=getParameter("thread");
        // Any integer string is accepted as the frame delay. Text that does not parse keeps 50.
        if( threadString !=null ){

            try{ TIME = Integer.parseInt(threadString); }
            catch(NumberFormatException ne){
                TIME=50;
                System.out.println(ParameterErrorHeading + "thread パラメータが不正です。");
            }

        }else{
            System.out.println(ParameterErrorHeading + "thread パラメータがありません。");
            }


//_________________________________パラメータ取得ここまで__________________________________________

        ScrImage = createImage(getSize().width, getSize().height);
        // ScrGC exists from here on, so once init reaches this point run and paint can draw, even
        // if the pipeline below fails.
        ScrGC    = ScrImage.getGraphics();

        try{

                    MediaTracker tracker=new MediaTracker(this);

                    // Pipeline step one: the message rendered black on white at the offset origin,
                    // optionally resized and passed through Triming.
                    Image msgimage=trimingImage(tempString,myFont,letter_x+PosSx,letter_y+PosSy,Between ,Resize_W,Resize_H,Trim_W,Trim_H ,NormalBold_W,NormalBold_H,BoldType,BoldType_W,BoldType_H,free_pen);

                    Image markedimg=createImage(getSize().width,getSize().height);

                    // With zero offsets the text image is used as is. Otherwise it is drawn at the
                    // origin onto a new canvas first filled white.
                    if(PosSx==0 && PosSy==0){ markedimg= msgimage; }
                    else{
                        Graphics imggc=markedimg.getGraphics();
                        imggc.setColor(Color.white);
                        imggc.fillRect(0,0,getSize().width,getSize().height);
                        imggc.drawImage( msgimage, 0, 0, this );
                    }

                    // The edge shaping receives the four line types and sizes parsed above.
                    Figure fig=new Figure(this);
                    Image msgfrimg=fig.figureImage( markedimg ,EdgeTrans_1_type,EdgeTrans_2_type,EdgeTrans_3_type,EdgeTrans_4_type , EdgeTrans_1,EdgeTrans_2, EdgeTrans_3, EdgeTrans_4);

                    // Returns null when there are no frames and both shadow offsets are zero. In
                    // that case the decorated layer below is just a Bgcolor fill.
                    Image msgfrimg2=embossImage(msgfrimg,Bgcolor,ShadowColor,ShadowSx,ShadowSy,Outframe_Color,outer_width,Leftup_Color,Rightdown_Color,Frame3d_width);


                    Image decoratedImage;
                    Graphics imageGC;
                    decoratedImage =createImage(getSize().width,getSize().height);
                    imageGC = decoratedImage.getGraphics();
                    ThreedRound tr=new ThreedRound(this);
                    // ThreedRound is applied with the same two angles here and to the mask below,
                    // so both images are rounded the same way and their pixels line up index for
                    // index.
                    if(msgfrimg2!=null){
                        imageGC.drawImage(tr.threedRoundImage(msgfrimg2,angle_W, angle_H), 0, 0, this);
                    }else{
                        imageGC.setColor(Bgcolor);
                        imageGC.fillRect(0,0,getSize().width,getSize().height);
                    }

                    // PixelGrabber fills pix_new in row-major order with scan width equal to the
                    // applet width, giving pixel (x,y) at index y*width+x in the default ARGB
                    // layout.
                    int[] pix_new = new int[getSize().width * getSize().height ];
                    PixelGrabber pg_new = new PixelGrabber(decoratedImage, 0, 0, getSize().width ,getSize().height, pix_new ,0,getSize().width );
                    try {
                       pg_new.grabPixels();
                    } catch (InterruptedException e) { return; }


                    // The mask comes from the shaped text before embossing, where the text is
                    // still black on white, so black pixels mark the text.
                    Image roundMask=tr.threedRoundImage(msgfrimg,angle_W, angle_H);

                    Image maskImage;
                    maskImage=createImage(getSize().width,getSize().height);
                    imageGC = maskImage.getGraphics();
                    int[] pix_new_2 = new int[getSize().width * getSize().height ];
                    // The grabber is created before the mask is drawn, but pixels are fetched only
                    // by grabPixels. It therefore sees the rounded mask drawn on the next line.
                    PixelGrabber pg_new_2 = new PixelGrabber(maskImage, 0, 0, getSize().width ,getSize().height, pix_new_2 ,0,getSize().width );
                    imageGC.drawImage(roundMask, 0, 0, this);

                    try {
                       pg_new_2.grabPixels();
                    } catch (InterruptedException e) { return; }


                    RayerFrameMSG = createImage(getSize().width,getSize().height);


                    // 文字部分（黒）を透明にし、それ以外は装飾済みの画素を使う
                    int[] pix_new_3 = new int[getSize().width * getSize().height ];
                    // Mask and decorated arrays share one layout. For width 200, pixel (5,2) is
                    // index 2*200+5 = 405 in both.
                    for(int y=0;y<getSize().height;y++){
                        for(int x=0;x<getSize().width;x++){
                            // Only exact opaque black 0xff000000 matches, so near-black
                            // anti-aliased mask pixels keep their decorated colour. 0x00ffffff has
                            // alpha 0, which is what lets run's background fill show through the
                            // letters.
                            if( pix_new_2[y*getSize().width+x] == 0xff000000 ){
                                 pix_new_3[y*getSize().width+x] = 0x00ffffff;
                            }else{
                                 pix_new_3[y*getSize().width+x] = pix_new[y*getSize().width+x];
                            }
                        }
                    }

                    // MemoryImageSource builds the layer from pix_new_3 with offset 0 and scan
                    // width equal to the applet width, matching the layout used to fill it.
                    RayerFrameMSG = createImage(new MemoryImageSource(getSize().width,getSize().height,pix_new_3,0, getSize().width));
                    // Waiting on ID 1 ensures the layer is fully produced before the first frame
                    // is drawn just below.
                    tracker.addImage( RayerFrameMSG, 1 );

                    try {
                       tracker.waitForID(1);
                    } catch (InterruptedException e) { return; }


    // The first frame uses a random hue between Hue_Start and Hue_End. run later restarts from the
    // start of the span.
    ScrGC.setColor(Color.getHSBColor(Hue_Start+(float)Math.random()*(Hue_End-Hue_Start),Saturation,Brightness ));
    ScrGC.fillRect(0, 0, getSize().width ,getSize().height);
    ScrGC.drawImage(RayerFrameMSG, 0, 0, this);


        }catch(Exception me){
            // Any exception in the pipeline is printed together with the heading and init returns.
            // ScrImage and ScrGC are already set, so the animation thread still redraws the
            // background.
            System.out.println(ParameterErrorHeading + "イメージが作成できませんでした。 " + me);
            return;
        }
        }


    /**
     * Each pass sleeps TIME ms, fills ScrImage with the current hue, draws the message layer on
     * top and requests a repaint.
     */
    public void run(){

       // hue_sps is the position across the span, where 0 means Hue_Start and 1 means Hue_End.
       // direct is the sign of the next step.
       float hue_sps=0.0f;
           float direct=1.0f;

       Thread _thread = Thread.currentThread();

       // stop sets thread to null, so this comparison ends the loop after the current sleep. A
       // restarted applet gets a new thread that the old one no longer matches.
       while ( thread == _thread ){

          // An interrupt during sleep re-sets the thread's interrupt flag, and the check below
          // then leaves the loop.
          try { Thread.sleep( TIME ); } catch (InterruptedException e) { Thread.currentThread().interrupt(); }

          if( Thread.currentThread().isInterrupted() ){ break; }

          if( ScrImage !=null && ScrGC !=null ){

            // A span other than exactly ±1 sweeps back and forth. A full ±1 span goes to the else
            // branch, which keeps advancing around the hue circle.
            if(Hue_End-Hue_Start!=1.0f && Hue_End-Hue_Start!=-1.0f ){

                ScrGC.setColor(Color.getHSBColor(Hue_Start+(Hue_End-Hue_Start)*hue_sps,Saturation,Brightness ));
                ScrGC.fillRect(0, 0, getSize().width ,getSize().height);
                ScrGC.drawImage( RayerFrameMSG, 0 , 0 ,this);

                // The direction flips only after a drawn value has passed 0 or 1, so one step of
                // overshoot is drawn. With step 0.3 the drawn positions are 0, 0.3, 0.6, 0.9, 1.2,
                // 0.9, ... Color.getHSBColor uses only the fractional part of a hue, so hues past
                // the ends still map to colours.
                if( hue_sps < 0.0f){ direct=1.0f; }
                else if( hue_sps > 1.0f ){ direct= -1.0f; }

                hue_sps += ( direct * sp_param );

            }else{
                // hue_sps grows without bound here. With a span of 1, Hue_Start plus hue_sps
                // cycles steadily around the colour wheel because only the fractional hue matters.
                ScrGC.setColor(Color.getHSBColor(Hue_Start+(Hue_End-Hue_Start)*hue_sps,Saturation,Brightness ));
                ScrGC.fillRect(0, 0, getSize().width ,getSize().height);
                ScrGC.drawImage( RayerFrameMSG, 0 , 0 ,this);

                hue_sps += sp_param;

                if( hue_sps> 1.0f ){ direct=0f; }
                }
              // repaint leads to update, and so to paint, which copies the finished buffer to the
              // screen.
              repaint();
           }
       }
    }


    /**
     * Calling paint directly skips the background clear done by the default Component.update.
     * ScrImage covers the whole area anyway.
     */
    public void update(Graphics g) {paint(g);}

    /**
     * Before init has created the buffer, nothing is drawn.
     */
    public void paint(Graphics gc){

        if( ScrImage !=null && ScrGC !=null ){
               gc.drawImage( ScrImage, 0 , 0 ,this);
            }
        }

    /**
     * The null check keeps repeated start calls from launching a second thread while one is still
     * assigned.
     */
    public void start(){
        if( thread == null){
            thread=new Thread(this);
            thread.start();
        }
    }

    /**
     * Clearing the field is how run learns to stop. The thread itself is not interrupted here.
     */
    public void stop(){
           thread = null;
    }



    /**
     * Returns an applet-sized image with the message in black on white. Zero spacing uses
     * drawString; otherwise each character is placed at its advance plus between. The result is
     * optionally scaled about the centre, and Triming is run only when some trim, bold, bold-type
     * or freepen value differs from its default.
     */
    private Image trimingImage(String message,Font font,int x ,int y ,int between,int resizeW,int resizeH ,int trimW,int trimH ,int boldW,int boldH ,String boldType,
                               int typeW,int typeH,String[] freepen){

        Image img=createImage(getSize().width,getSize().height);

        Graphics gc;
        gc=img.getGraphics();
        gc.setColor(Color.white);
        gc.fillRect(0,0,getSize().width,getSize().height);
        gc.setFont(font);
        gc.setColor(Color.black);

        if(between==0){
            gc.drawString(message,x,y);
        }else{
            int ex_leng=0;
            char[] tempch=new char[message.length()];
            message.getChars(0,message.length(),tempch,0);
            for(int c=0;c<message.length();c++){
               // ex_leng accumulates each character's width plus the spacing. With widths 10 and
               // 12 and spacing 3, the characters start at x, x+13 and x+28.
               gc.drawChars(tempch,c ,1,x+ex_leng,y);
               ex_leng=ex_leng + getFontMetrics(font).charWidth(tempch[c])+ between;
            }
        }

        // The scaled copy is taken from img before img is cleared. Reversing these steps would
        // scale a blank canvas.
        if(resizeW != 0 || resizeH != 0){
            Image tempimg=createImage(getSize().width+resizeW,getSize().height+resizeH);
            tempimg.getGraphics().drawImage(img,0,0,getSize().width+resizeW,getSize().height+resizeH,0,0,getSize().width,getSize().height,Color.white,this);
            gc.setColor(new Color(255,255,255));
            gc.fillRect(0,0,getSize().width,getSize().height);
            // Drawing at minus half the size change centres the scaled picture. With width 200 and
            // resizeW 40, the 240-wide copy is drawn at x = -20, trimming 20 px on each side. With
            // -40, the 160-wide copy sits at x = 20 with white around it.
            gc.drawImage(tempimg,-resizeW/2,-resizeH/2,this);
        }

        // With the defaults — trim 0, bold sizes 1, type sizes 1 and freepen {"*"} — the condition
        // is false and the image is returned without a Triming pass.
        if(trimW>0 || trimH>0 || boldW>1 || boldH>1 || typeW>1 || typeH>1 || freepen.length !=1 || freepen[0].length() !=1){
            Triming trrg= new Triming(this);
            return trrg.trimingImage(img ,trimW,trimH,boldW,boldH ,boldType,typeW,typeH,freepen);
        }else{
             return img;
        }

    }

    /**
     * Chooses a highlight and a shade colour that differ from every frame colour and the shadow
     * colour. It then builds the recoloured image and hands it, with those colours and all frame
     * settings, to ThreeDFrame. It returns null when there is nothing to frame or offset.
     */
    private Image embossImage(Image image,Color EmbossBGcolor,Color ShadowColor,int ShadowSx,int ShadowSy,Color[] Outframe_Color,int[] outer_width,
                              Color[] Leftup_Color,Color[] Rightdown_Color,int[] Frame3d_width ){

        int c,hilightOK,shadeOK;

        Color HilightColor,ShadeColor;
        HilightColor=Color.white;

        hilightOK=0;
        shadeOK=0;

            // 他の指定色と重ならないハイライト色を探す
            while(hilightOK==0 ){

                // Each pass checks all frame entries plus the shadow colour. One match darkens the
                // candidate and repeats the search.
                hilightOK=1;

                hilightcolorLoop:
                for(c=0;c < Outframe_Color.length;c++ ){
                     if( Outframe_Color[c].equals(HilightColor) ){ hilightOK=0; break hilightcolorLoop; }
                     else if( Leftup_Color[c].equals(HilightColor) ){ hilightOK=0; break hilightcolorLoop; }
                     else if( Rightdown_Color[c].equals(HilightColor) ){ hilightOK=0; break hilightcolorLoop; }
                }
                if( ShadowColor.equals(HilightColor) ){ hilightOK=0; }

                // Color.darker scales each channel by 0.7 and truncates, so white goes to 178,
                // then 124, then 86. For example, a white left-up colour makes the highlight
                // (178,178,178).
                if(hilightOK==0){ HilightColor=HilightColor.darker(); }
            }

        // The shade starts one darker than the highlight, which is (124,124,124) in the example
        // above. The loop below also rejects a shade equal to the highlight.
        ShadeColor=HilightColor.darker() ;

            // 他の指定色ともハイライト色とも重ならない影色を探す
            while( shadeOK==0 ){

                shadeOK=1;

                shadecolorLoop:
                for(c=0;c < Outframe_Color.length;c++ ){
                     if( Outframe_Color[c].equals(ShadeColor) ){ shadeOK=0; break shadecolorLoop; }
                     else if( Leftup_Color[c].equals(ShadeColor) ){ shadeOK=0; break shadecolorLoop; }
                     else if( Rightdown_Color[c].equals(ShadeColor) ){ shadeOK=0; break shadecolorLoop; }
                }
                if( ShadowColor.equals(ShadeColor) ){ shadeOK=0; }
                else if( HilightColor.equals(ShadeColor) ){ shadeOK=0; }

                if(shadeOK==0){ ShadeColor=ShadeColor.darker(); }
            }

        // The filter receives white paired with the highlight RGB and black paired with the shade
        // RGB. The shaped text image is black on white, so these are its two colours.
        TwoColorChangeFilter tcf=new TwoColorChangeFilter(255,255,255,
                                                          HilightColor.getRed(),HilightColor.getGreen(),HilightColor.getBlue() ,
                                                          0,0,0,
                                                          ShadeColor.getRed(),ShadeColor.getGreen(),ShadeColor.getBlue() );

        // FilteredImageSource feeds the original image's pixels through the filter lazily, when
        // the new image is produced.
        Image newImage = createImage(new FilteredImageSource( image.getSource(), tcf));

        // A frame pass is made when at least one frame entry exists or either shadow offset is
        // non-zero.
        if( Outframe_Color.length >0 || ShadowSx !=0 || ShadowSy != 0){
            ThreeDFrame tdf=new ThreeDFrame(this);
            return tdf.makeFrame( newImage,EmbossBGcolor,HilightColor,ShadeColor,ShadowColor,ShadowSx,ShadowSy,Outframe_Color,outer_width,Leftup_Color,Rightdown_Color,Frame3d_width);

        }else{
                return null; // 枠も影もない場合は重ねる画像がない

            }
        }

}
